// Stand-in for the ad library's session tracking: logs only.
package session

import android.app.Activity
import util.AdLogger

object AppSession {
    fun registerWithLifecycle(activity: Activity) {
        AdLogger.event("session started", activity.javaClass.simpleName)
    }
}
