package uk.co.peldaria.music.radio

import adbuilder.InterstitialAds
import ads.interstitial.InterstitialAdController
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import java.time.Duration

class AdsTest : RadioTestBase() {
    /** An interstitial that always loads, so InterstitialAdController's own rules decide what is shown. */
    class LoadedAd(activity: Activity, var frequency: Int, private val answersAtOnce: Boolean = true) :
        InterstitialAdController(Params(activity, enableKey = "main_inters_enabled", disableLoadingAnim = true)) {
        var shown = 0
        init { loadWithTimeout() }
        override val isAdLoaded = true
        override fun requestLoad() { if (answersAtOnce) answer() }
        fun answer() = onAdLoaded("test", 0)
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

    @Test
    fun aDisplayWaitingForTheLoadOutlivesAPauseAndAnIntentOpensOnce() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = LoadedAd(host, 1, answersAtOnce = false)
        // Another screen's pause cancels the load timer; its resume starts it again.
        Robolectric.buildActivity(Activity::class.java).setup().pause().resume()
        ad.displayOne(Intent(app, RadioMainActivity::class.java))
        ad.answer()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, ad.shown)

        // With no fill the intent opens at once, and a return to the host does not open it again.
        val intro = Robolectric.buildActivity(Activity::class.java).setup()
        InterstitialAds.Builder(intro.get()).enableKey("intro_inters_enabled").build()
            .displayOne(Intent(app, RadioMainActivity::class.java))
        assertNotNull(shadowOf(intro.get()).nextStartedActivity)
        intro.pause().resume()
        assertNull(shadowOf(intro.get()).nextStartedActivity)
    }
}
