// Stand-in for the ad library's remote config: answers from the defaults the app hands it, fetches nothing.
package adcore

import android.content.Context

class RemoteConfig private constructor() {
    private var defaults: Map<String, Any>? = null

    fun setDefaults(defaults: Map<String, Any>) {
        this.defaults = defaults
    }

    fun isReady(): Boolean = defaults != null

    fun isEnabled(key: String): Boolean = defaults?.get(key) == true

    fun getInt(key: String): Int = defaults?.get(key) as? Int ?: 0

    companion object {
        private val instance = RemoteConfig()

        fun getInstance(context: Context): RemoteConfig = instance
    }
}
