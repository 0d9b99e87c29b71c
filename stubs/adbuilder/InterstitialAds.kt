// Stand-in for the ad library's interstitial builder: its controller gets no fill, so InterstitialAdController's own rules run on.
package adbuilder

import adlistener.LoadCallback
import adrevenue.CpmListener
import ads.interstitial.InterstitialAdController
import android.app.Activity
import listener.AdCallback

class InterstitialAds private constructor(params: InterstitialAdController.Params) : InterstitialAdController(params) {
    class Builder(activity: Activity) : InterstitialAdController.BaseBuilder<Builder>(activity) {
        fun setRemoteKeys(remoteKey: String, appKey: String, zoneKey: String) = enableKey(remoteKey)

        fun setPlacement(placement: String) = tag(placement)

        fun setListener(listener: CpmListener) = this

        fun setLoadCallback(loadCallback: LoadCallback) = callback(AdCallback { loadCallback.onLoadFinished() })

        fun build(): InterstitialAdController = InterstitialAds(params)
    }

    init {
        loadWithTimeout()
    }

    override val isAdLoaded: Boolean
        get() = false

    override fun requestLoad() = onAdError("no fill")

    override fun showAd(tag: String?) {}

    override fun getFrequency(key: String?): Int = config.getInt(key ?: "")
}
