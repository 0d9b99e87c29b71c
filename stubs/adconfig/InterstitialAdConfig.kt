// Stand-in for the ad library's interstitial config; interstitial.show runs it.
package adconfig

import adrevenue.CpmListener
import android.app.Activity

class InterstitialAdConfig private constructor(val activity: Activity, val remoteKey: String, val tag: String) {
    class Builder(private val activity: Activity) {
        private var remoteKey = ""
        private var tag = ""

        fun setKeys(remoteKey: String, admostAppPropKey: String, admostZonePropKey: String) =
            apply { this.remoteKey = remoteKey }

        fun setTag(tag: String) = apply { this.tag = tag }

        // No ad is shown, so neither the timestamp nor the CPM listener is used.
        fun setTimestampProvider(provider: () -> Long) = this

        fun setCpmListener(listener: CpmListener) = this

        fun build() = InterstitialAdConfig(activity, remoteKey, tag)
    }
}
