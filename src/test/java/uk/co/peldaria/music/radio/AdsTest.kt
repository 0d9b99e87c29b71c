package uk.co.peldaria.music.radio

import ads.interstitial.InterstitialAdController
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AdsTest : RadioTestBase() {
    /** An interstitial that always loads, so InterstitialAdController's own rules decide what is shown. */
    class LoadedAd(activity: Activity, var frequency: Int) :
        InterstitialAdController(Params(activity, enableKey = "main_inters_enabled", disableLoadingAnim = true)) {
        var shown = 0
        init { loadWithTimeout() }
        override val isAdLoaded = true
        override fun requestLoad() = onAdLoaded("test", 0)
        override fun showAd(tag: String?) { shown++ }
        override fun getFrequency(key: String?) = frequency
    }

    @Test
    fun bannerIsShownOffHomeAndTheCountryListHoldsANativeSlot() {
        val main = launchPastTutor()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view_base)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Two countries have 5 stations or more; the slot at position 2 follows them.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(View.GONE, main.binding.bannerTopContainer.visibility)
        shadowOf(main).clickMenuItem(R.id.settings_item)
        idleUntil { main.binding.bannerTopContainer.visibility == View.VISIBLE }
    }

    @Test
    fun interstitialFrequencySessionAndRepeatRules() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = LoadedAd(activity, 3)
        var afterAd = 0
        InterstitialAdController.setSessionLimit(1)
        try {
            for (request in 1..3) {
                Thread.sleep(760)
                ad.displayOne("freq") { afterAd++ }
            }
            // The first two requests run on without an ad; the third shows one.
            assertEquals(1, ad.shown)
            assertEquals(2, afterAd)
            // A request within 750 ms of the last is dropped with its runnable.
            ad.displayOne("freq") { afterAd++ }
            assertEquals(2, afterAd)
            // Past the session limit no ad is shown, and the caller goes on.
            ad.frequency = 1
            Thread.sleep(760)
            ad.displayOne("freq") { afterAd++ }
            assertEquals(1, ad.shown)
            assertEquals(3, afterAd)
        } finally {
            InterstitialAdController.setSessionLimit(8)
        }
    }
}
