/*
 * Holds four CPM listeners that each pass a threshold and value to CpmEventLogger.log with the
 * shared cpmLabels map. Three of them first call CpmTokenTracker.track with their own
 * threshold-keyed map and differ only in which private map they pass. The fourth only logs. All
 * state is immutable maps built once when the object is first accessed.
 */
package app.radio.support

import adrevenue.CpmListener
import eventlogging.CpmEventLogger
import tokentracking.CpmTokenTracker

object CpmRegistry {
    /**
     * Keys 5, 10 and 100 match the keys of the three private maps.
     */
    val cpmLabels = mapOf(5 to "cpm_5", 10 to "cpm_10", 100 to "cpm_100")

    private val primaryMap = mapOf(5 to "z7f4c0", 10 to "dpevij", 100 to "cyzksv")
    val primaryListener = object : CpmListener {
        override fun onCpm(cpmThreshold: Int, admobValue: Double) {
            CpmTokenTracker.track(cpmThreshold, admobValue, primaryMap)
            CpmEventLogger.log(cpmThreshold, admobValue, cpmLabels)
        }
    }

    private val secondaryMap = mapOf(5 to "ien5i0", 10 to "6frl6l", 100 to "1mwe32")
    val secondaryListener = object : CpmListener {
        override fun onCpm(cpmThreshold: Int, admobValue: Double) {
            CpmTokenTracker.track(cpmThreshold, admobValue, secondaryMap)
            CpmEventLogger.log(cpmThreshold, admobValue, cpmLabels)
        }
    }

    private val tertiaryMap = mapOf(5 to "5ojrmy", 10 to "9hmm0s", 100 to "cguey3")
    val tertiaryListener = object : CpmListener {
        override fun onCpm(cpmThreshold: Int, admobValue: Double) {
            CpmTokenTracker.track(cpmThreshold, admobValue, tertiaryMap)
            CpmEventLogger.log(cpmThreshold, admobValue, cpmLabels)
        }
    }

    /**
     * Skips the tracker entirely and logs through the shared labels alone.
     */
    val defaultListener = object : CpmListener {
        override fun onCpm(cpmThreshold: Int, admobValue: Double) {
            CpmEventLogger.log(cpmThreshold, admobValue, cpmLabels)
        }
    }
}
