// Stand-in for the ad library's local frequency caps: none are set, and there is no debug mode.
package config

import android.app.Activity

class FrequencyCap private constructor() {
    fun frequencyOf(key: String): Int = 0

    fun isDebugMode(): Boolean = false

    companion object {
        fun of(activity: Activity) = FrequencyCap()
    }
}
