// Stand-in for the ad library's native ad: loads none and leaves the layout empty.
package nativead

import android.app.Activity
import android.view.ViewGroup
import util.AdLogger

class NativeAd(private val placement: String) {
    fun load(activity: Activity, layout: ViewGroup) {
        AdLogger.message("no native ad, layout left empty", placement)
    }
}
