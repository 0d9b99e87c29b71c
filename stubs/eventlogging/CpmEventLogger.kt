// Stand-in for the CPM event logger: logs only, sends nothing.
package eventlogging

import android.util.Log

object CpmEventLogger {
    fun log(cpmThreshold: Int, admobValue: Double, labels: Map<Int, String>) {
        Log.i("CpmEventLogger", "${labels[cpmThreshold]}: $admobValue")
    }
}
