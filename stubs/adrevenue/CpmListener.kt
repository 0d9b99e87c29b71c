// Stand-in for the ad library's CPM listener.
package adrevenue

interface CpmListener {
    fun onCpm(cpmThreshold: Int, admobValue: Double)
}
