// Stand-in for the rating library's dialog: asks on its own for nothing; on request, offers the app's store page.
package com.rate

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import rating.RateListener

class RateDialog(private val activity: Activity) {
    private var listener: RateListener? = null

    fun setRateListener(listener: RateListener): RateDialog {
        this.listener = listener
        return this
    }

    /** Shows nothing: reports no rating and no store page opened. */
    fun show(key: String, first: Int, second: Int) {
        listener?.onRated(0f, false)
    }

    fun show(force: Boolean) {
        AlertDialog.Builder(activity)
            .setTitle(activity.applicationInfo.loadLabel(activity.packageManager))
            .setMessage("Enjoying the app? Rate it on the store.")
            .setPositiveButton("Rate") { _, _ ->
                val storePage = "https://play.google.com/store/apps/details?id=${activity.packageName}"
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storePage)))
                listener?.onRated(0f, true)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
