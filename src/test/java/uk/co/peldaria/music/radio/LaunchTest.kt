/*
 * Checks how StartActivity hands off to RadioMainActivity. A launcher start goes through the intro
 * and passes STATIC_MENU_KEY as -1. A static-menu start skips the intro and passes on its own menu
 * id. Both starts must finish StartActivity.
 */
package uk.co.peldaria.music.radio

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.activity.StartActivity

class LaunchTest : RadioTestBase() {
    @Test
    fun launcherGoesThroughTheIntroToTheMainScreen() {
        val start = Robolectric.buildActivity(StartActivity::class.java, launcherIntent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val main = shadowOf(start).nextStartedActivity
        assertEquals(RadioMainActivity::class.java.name, main.component!!.className)
        // The -1 must be written by StartActivity, because the default given here is 0.
        assertEquals(-1, main.getIntExtra("STATIC_MENU_KEY", 0))
        assertTrue(start.isFinishing)
        // The intro's load timer ticking later does not open the main screen a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(null, shadowOf(start).nextStartedActivity)
    }

    @Test
    fun staticMenuLaunchSkipsTheIntroAndPassesItsKey() {
        val menuIntent = Intent(app, StartActivity::class.java).putExtra("STATIC_MENU_KEY", R.id.menu_tags)
        intents.IntentUtil.prepare(menuIntent)
        // Only create() is run and the looper is not idled, so the hand-off must happen inside
        // onCreate.
        val start = Robolectric.buildActivity(StartActivity::class.java, menuIntent).create().get()
        val main = shadowOf(start).nextStartedActivity
        assertEquals(R.id.menu_tags, main.getIntExtra("STATIC_MENU_KEY", 0))
        assertTrue(start.isFinishing)
    }
}
