// Stand-in for the ad library's interstitial launcher: shows the config's interstitial, then opens the intent.
package interstitial

import adbuilder.InterstitialAds
import adconfig.InterstitialAdConfig
import android.content.Intent

fun InterstitialAdConfig.show(intent: Intent) {
    InterstitialAds.Builder(activity)
        .enableKey(remoteKey)
        .tag(tag)
        .build()
        .displayOne(intent, tag)
}
