// Stand-in for the ad library's loading dialog shown before an interstitial: shows nothing and goes on.
package com.github.byelab_core.inters

import android.app.Activity

object AdLoadingDialog {
    fun show(activity: Activity, onShown: () -> Unit) {
        onShown()
    }
}
