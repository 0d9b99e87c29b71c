/*
 * Opens the settings screen from the menu and checks that its notification switch cancels and then
 * reposts the menu notification under id 543, while the ad settings button stays gone.
 */
package uk.co.peldaria.music.radio.lists

import android.app.NotificationManager
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.RadioTestBase
import uk.co.peldaria.music.radio.databinding.FragmentSettingsBinding
import uk.co.peldaria.music.radio.play.shown
import uk.co.peldaria.music.radio.ui.settings.SettingsFragment

class SettingsTest : RadioTestBase() {
    @Test
    fun notificationSwitchCancelsAndPostsTheMenuAndAdSettingsStayHidden() {
        val main = launchPastTutor()
        shadowOf(main).clickMenuItem(R.id.settings_item)
        idleUntil { (main.shown() as? SettingsFragment)?.view != null }
        val settings = FragmentSettingsBinding.bind(main.shown()!!.requireView())
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(View.GONE, settings.btnAdSettings.visibility)

        // The menu notification is already posted when the app starts, so the first click turns it
        // off and the second brings it back.
        settings.switchNotif.performClick()
        assertNull(posted.getNotification(543))
        settings.switchNotif.performClick()
        assertNotNull(posted.getNotification(543))
    }
}
