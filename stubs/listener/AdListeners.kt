// Stand-in for the ad library's listeners of interstitial controllers.
package listener

fun interface AdCallback {
    fun onLoaded()
}

interface AdEventListener {
    fun onAdClicked()
}

interface AdSettings

interface RevenueListener {
    fun onRevenue(precision: Int, revenue: Double)
}
