// Stand-in for the ad library's stored timestamps: none are stored, so the default is the answer.
package timing

import android.content.Context

object Timestamps {
    fun get(context: Context, default: Long): Long = default
}
