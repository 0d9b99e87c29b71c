// Stand-in for the consent library: no consent form, ads can't be requested.
package consent

import android.app.Activity

object ConsentManager {
    interface Callback {
        fun onComplete()
    }

    fun requestConsent(activity: Activity, onResult: (Boolean) -> Unit) {
        onResult(false)
    }

    fun showPrompt(activity: Activity, callback: Callback) {
        callback.onComplete()
    }
}
