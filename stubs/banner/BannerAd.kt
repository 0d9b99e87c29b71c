// Stand-in for the ad library's banner: loads none and leaves the container empty.
package banner

import android.app.Activity
import android.view.ViewGroup
import util.AdLogger

class BannerAd(private val placement: String) {
    fun load(activity: Activity, container: ViewGroup) {
        AdLogger.message("no banner, container left empty", placement)
    }
}
