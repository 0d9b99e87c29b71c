// Stand-in for the ad library's host of list native ads.
package adhost

import android.app.Activity
import android.widget.LinearLayout

interface NativeListHost {
    fun showListNative(activity: Activity, layout: LinearLayout, index: Int)
}
