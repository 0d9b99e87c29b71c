// Stand-in for the ad library's helpers.
package util

import android.app.Activity
import android.content.Intent

object AdUtils {
    enum class ErrorCode(val message: String) {
        NULL_ENABLE_KEY("enable key is null")
    }

    /** Opens the next screen and closes the host, so the host leaves the back stack. */
    fun launchIntent(activity: Activity, intent: Intent?) {
        intent?.let {
            activity.startActivity(it)
            activity.finish()
        }
    }

    /** The precision is in micros. */
    fun calculateRevenue(precision: Int): Double = precision / 1_000_000.0

    fun isSameActivity(first: Activity, second: Activity): Boolean = first === second
}
