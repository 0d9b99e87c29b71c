// Stand-in for the ad library's banner builder.
package adbuilder

import adrevenue.CpmListener
import android.app.Activity
import banner.BannerAd

object BannerAds {
    class Builder(activity: Activity) {
        private var placement = ""

        fun setRemoteKeys(remoteKey: String, appKey: String, zoneKey: String) = this

        fun setPlacement(placement: String) = apply { this.placement = placement }

        fun setRefreshEnabled(enabled: Boolean) = this

        fun setListener(listener: CpmListener) = this

        fun build() = BannerAd(placement)
    }
}
