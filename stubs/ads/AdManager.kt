// Stand-in for the ad library's manager: there are no ad settings to show.
package ads

import android.app.Activity
import util.AdLogger

class AdManager private constructor() {
    fun openAdSettings(activity: Activity, fromSettings: Boolean) {
        AdLogger.message("no ad settings", "AdManager")
    }

    fun setAdVisibilityCallback(activity: Activity, callback: (Boolean) -> Unit) {
        callback(false)
    }

    companion object {
        val instance = AdManager()
    }
}
