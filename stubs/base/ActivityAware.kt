// Stand-in for the ad library's base of ad controllers: holds the host activity and hears activity lifecycles.
package base

import adcore.RemoteConfig
import android.app.Activity
import android.app.Application
import android.os.Bundle
import util.AdLogger

abstract class ActivityAware(activity: Activity) : Application.ActivityLifecycleCallbacks {
    protected val hostActivity: Activity = activity
    protected val config: RemoteConfig = RemoteConfig.getInstance(activity)
    protected val logName: String = javaClass.simpleName

    init {
        activity.application.registerActivityLifecycleCallbacks(this)
    }

    protected fun checkKey(key: String, logKey: String): Boolean {
        val enabled = config.isEnabled(key)
        AdLogger.debug("$key enabled: $enabled", logKey)
        return enabled
    }

    protected fun isBlocked(key: String): Boolean = !config.isEnabled(key)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (activity === hostActivity) activity.application.unregisterActivityLifecycleCallbacks(this)
    }
}
