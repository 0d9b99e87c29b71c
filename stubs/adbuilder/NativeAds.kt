// Stand-in for the ad library's native ad builder.
package adbuilder

import adrevenue.CpmListener
import android.app.Activity
import nativead.NativeAd
import nativead.NativeAdType

object NativeAds {
    class Builder(activity: Activity) {
        private var placement = ""

        fun setRemoteKeys(remoteKey: String, appKey: String, zoneKey: String) = this

        fun setPlacement(placement: String) = apply { this.placement = placement }

        fun setType(type: NativeAdType) = this

        fun setListener(listener: CpmListener) = this

        fun build() = NativeAd(placement)
    }
}
