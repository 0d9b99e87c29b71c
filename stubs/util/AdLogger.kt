// Stand-in for the ad library's logger.
package util

import android.util.Log

object AdLogger {
    fun error(message: String, tag: String) {
        Log.e(tag, message)
    }

    fun debug(message: String, tag: String) {
        Log.d(tag, message)
    }

    fun event(message: String, tag: String) {
        Log.i(tag, message)
    }

    fun message(message: String, tag: String) {
        Log.v(tag, message)
    }
}
