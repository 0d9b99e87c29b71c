/*
 * Drives the home toolbar menu on a main screen that is past the tutorial. Favourites, recent and
 * settings each become the nav host's primary fragment, and back returns to HomeFragment with no
 * dialog. Rate shows an AlertDialog, and share starts a chooser around a plain-text intent. Back
 * on home asks first: cancel keeps the activity open, and continue finishes it.
 */
package uk.co.peldaria.music.radio.home

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.RadioTestBase
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.ui.home.HomeFragment
import uk.co.peldaria.music.radio.ui.settings.SettingsFragment
import uk.co.peldaria.music.radio.ui.station.db.favourites.FavouritesFragment
import uk.co.peldaria.music.radio.ui.station.db.recent.RecentFragment

class HomeMenuTest : RadioTestBase() {
    @Test
    fun menuOpensFavouritesRecentSettingsRateAndShare() {
        val main = launchPastTutor()
        // Each pass starts from home, because the previous pass ends by popping back to it.
        for ((item, screen) in listOf(
            R.id.stations_item to FavouritesFragment::class.java,
            R.id.recent_item to RecentFragment::class.java,
            R.id.settings_item to SettingsFragment::class.java
        )) {
            tap(main, item)
            assertEquals(screen, screen(main))
            // Back off home pops to home without asking.
            main.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(HomeFragment::class.java, screen(main))
            // The elvis operator covers the case where no dialog has been shown in this test.
            assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
        }
        tap(main, R.id.rateItem)
        val rate = ShadowDialog.getLatestDialog()
        // This is the framework android.app.AlertDialog, not the AppCompat one.
        assertTrue(rate is AlertDialog && rate.isShowing)
        rate.dismiss()
        tap(main, R.id.shareItem)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real share intent as its EXTRA_INTENT.
        assertEquals("text/plain", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }

    @Test
    fun backOnHomeAsksBeforeClosing() {
        val main = launchPastTutor()
        main.onBackPressed()
        // The latest dialog is the one this back press opened. Its cancel view closes it and
        // leaves the activity open.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.text_cancel).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        // The second back press opens a new dialog, and continue finishes the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.text_continue).performClick()
        assertTrue(main.isFinishing)
    }

    private fun tap(main: RadioMainActivity, item: Int) {
        // This runs the item as though the user had picked it, and the idle lets the navigation
        // finish.
        main.binding.toolbar.menu.performIdentifierAction(item, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The nav host's primary navigation fragment is the screen on top. The !! makes the test fail
     * if there is none.
     */
    private fun screen(main: RadioMainActivity) = main.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager.primaryNavigationFragment!!.javaClass
}
