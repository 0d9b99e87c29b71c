// Stand-in for the CPM token tracker: logs only, sends nothing.
package tokentracking

import android.util.Log

object CpmTokenTracker {
    fun track(cpmThreshold: Int, admobValue: Double, tokens: Map<Int, String>) {
        Log.i("CpmTokenTracker", "${tokens[cpmThreshold]}: $admobValue")
    }
}
