/*
 * Exercises the menu notification posted under id 543. Each of its five entries is tapped on the
 * inflated view and must start an activity showing the matching home tab, the favourites screen or
 * the recent screen. The builder's limits on list size and the enabled switch are checked directly
 * against StaticNotif.
 */
package uk.co.peldaria.music.radio.lists

import android.app.Activity
import android.app.NotificationManager
import android.view.View
import android.widget.FrameLayout
import app.radio.support.MenuUtils
import com.google.android.material.tabs.TabLayout
import com.utils.R.id as Slot
import notification.StaticNotif
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.RadioTestBase
import uk.co.peldaria.music.radio.play.shown
import uk.co.peldaria.music.radio.ui.station.db.favourites.FavouritesFragment
import uk.co.peldaria.music.radio.ui.station.db.recent.RecentFragment

class StaticNotifTest : RadioTestBase() {
    /**
     * Fetched again on every read, so each use sees the manager's current state.
     */
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun menuPostedAtStartOpensTheTabsFavouritesAndRecent() {
        // Applying the remote views to a parent gives real views whose clicks fire the entries'
        // intents.
        val menu = posted.getNotification(543).contentView.apply(app, FrameLayout(app))
        val slots = listOf(Slot.layout_1, Slot.layout_2, Slot.layout_3, Slot.layout_4, Slot.layout_5)
        // Entries 0 to 2 select the tab at that index; entries 3 and 4 open the favourites and
        // recent screens.
        for ((entry, slot) in slots.withIndex()) {
            menu.findViewById<View>(slot).performClick()
            // The click only records the intent, so the activity it asked for is launched here by
            // hand.
            val main = launch(shadowOf(app).nextStartedActivity)
            when (entry) {
                3 -> idleUntil { main.shown() is FavouritesFragment }
                4 -> idleUntil { main.shown() is RecentFragment }
                else -> idleUntil { main.findViewById<TabLayout>(R.id.tab_layout)?.selectedTabPosition == entry }
            }
            // tutor(main) gives null for every entry.
            assertNull(tutor(main))
        }
    }

    @Test
    fun menuTakesThreeToSixEntriesAndPostsNothingWhileSwitchedOff() {
        val entries = MenuUtils.buildMenuItems(app)
        val builder = StaticNotif.NotifBuilder(app)
        // Two and seven entries both throw; doubling the list lets take ask for more than one copy
        // holds.
        for (size in listOf(2, 7)) assertThrows(IllegalArgumentException::class.java) {
            builder.setListContent(R.drawable.logo, (entries + entries).take(size), null, null).show()
        }
        // Six and three, the bounds, go through.
        builder.setListContent(R.drawable.logo, (entries + entries).take(6), null, null).show()
        builder.setListContent(R.drawable.logo, entries.take(3), null, null).show()

        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // Switching off cancels the menu already posted, and show posts nothing while it stays
        // off.
        StaticNotif.setStaticEnabled(activity, false)
        assertNull(posted.getNotification(543))
        builder.show()
        assertNull(posted.getNotification(543))
        assertFalse(StaticNotif.isStaticEnabled(activity))
    }
}
