/*
 * Gives debug-only logging and a RecyclerView style setting. logDebug is a top-level shortcut to
 * AppUtils.log.
 */
package utils

import android.content.Context
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.radio.support.MenuUtils

object AppUtils {
    /**
     * Writes to logcat only in debuggable builds.
     */
    fun log(context: Context, message: String) {
        if (MenuUtils.isDebuggable(context)) Log.d("RadioApp", message)
    }

    fun applyRecyclerStyle(recyclerView: RecyclerView) {
        // This removes the overscroll glow and stretch effect.
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }
}

fun logDebug(context: Context, message: String) = AppUtils.log(context, message)
