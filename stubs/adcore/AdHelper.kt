// Stand-in for the ad library's native ad helper: keeps the preloaded config, shows no ad.
package adcore

import adconfig.NativeAdConfig
import android.app.Activity
import android.view.ViewGroup
import util.AdLogger

class AdHelper(private val config: NativeAdConfig) {
    fun loadNativeAd(activity: Activity, layout: ViewGroup) {
        AdLogger.message("no native ad, layout left empty", config.tag)
    }
}
