// Stand-in for the ad library's native ad config.
package adconfig

import adrevenue.CpmListener
import android.app.Activity
import nativead.NativeAdType

class NativeAdConfig private constructor(val tag: String) {
    class Builder(activity: Activity) {
        private var tag = ""

        fun setKeys(remoteKey: String, admostAppPropKey: String, admostZonePropKey: String) = this

        fun setTag(tag: String) = apply { this.tag = tag }

        fun setType(type: NativeAdType) = this

        fun setCpmListener(listener: CpmListener) = this

        fun build() = NativeAdConfig(tag)
    }
}
