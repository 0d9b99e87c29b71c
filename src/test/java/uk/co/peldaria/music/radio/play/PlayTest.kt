/*
 * Plays stations from the Germany list under Robolectric and follows the playback through
 * PlayerService, the mini player bar, the full player screen and the media notification. play taps
 * a row and hosts the service as the app would; idleUntilPlaying then moves the clock until the
 * service reports playing. One test starts the service with no station list at all. The
 * TimedAudioTrack shadow replaces Robolectric's AudioTrack for the whole class, so an endless
 * stream keeps playing as the clock moves.
 */
package uk.co.peldaria.music.radio.play

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.RadioTestBase
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.activity.StartActivity
import uk.co.peldaria.music.radio.data.room.favourites.FavouritesDatabase
import uk.co.peldaria.music.radio.data.room.recent.RecentDatabase
import uk.co.peldaria.music.radio.databinding.RadioFragmentPlayerBinding
import uk.co.peldaria.music.radio.player.PlayerService
import uk.co.peldaria.music.radio.player.PlayerViewModel
import uk.co.peldaria.music.radio.ui.player.PlayerFragment
import uk.co.peldaria.music.radio.ui.station.main.StationFragment

@Config(shadows = [TimedAudioTrack::class])
class PlayTest : RadioTestBase() {
    @Test
    fun aTappedStationPlaysInTheMiniPlayer() {
        val main = launchPastTutor()
        val list = openGermany(main)
        val recents = RecentDatabase.getDatabase(app).recentRoomDao().getAllRecent().apply { observeForever {} }
        val service = play(main, list, "Hafenfunk Nord")
        val bar = main.binding
        // Tapping a row starts PlayerService before binding to it.
        assertEquals(PlayerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // The bound service is also held in RadioMainActivity.playerService.
        assertSame(service, RadioMainActivity.playerService)
        // The player gets the whole list of eleven German stations, not only the tapped one, and
        // next and previous step through that list.
        assertEquals(11, ViewModelProvider(main)[PlayerViewModel::class.java].curStationList.value!!.size)
        assertEquals(View.VISIBLE, bar.playerLayout.visibility)
        // Observing from before the tap catches the recent entry that the play writes.
        idleUntil { recents.value?.map { it.station.name } == listOf("Hafenfunk Nord") }
        idleUntil { bar.imageRadio.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_radio }

        val rows = list.binding.recyclerViewBase
        idleUntilPlaying(service)
        // While playing, the playing row and the bar show ic_play and every other row shows
        // ic_stop.
        idleUntil { rows.stationRows().getValue("Hafenfunk Nord").imagePlayStop.drawn() == R.drawable.ic_play }
        assertEquals(R.drawable.ic_play, bar.imagePlayStop.drawn())
        assertEquals(R.drawable.ic_stop, rows.stationRows().getValue("Elbtal Welle").imagePlayStop.drawn())
        // Tapping the bar's button stops playback, and the row and the bar both go back to
        // ic_stop.
        bar.imagePlayStop.performClick()
        idleUntil { service.getPlayingState().value == false }
        idleUntil { rows.stationRows().getValue("Hafenfunk Nord").imagePlayStop.drawn() == R.drawable.ic_stop }
        assertEquals(R.drawable.ic_stop, bar.imagePlayStop.drawn())
        // Lindenhof Jazz follows Hafenfunk Nord in the handed list, and previous steps back.
        bar.imageNext.performClick()
        idleUntil { bar.textRadioName.text == "Lindenhof Jazz" }
        bar.imagePrev.performClick()
        idleUntil { bar.textRadioName.text == "Hafenfunk Nord" }
    }

    @Test
    fun thePlayerScreenShowsAndControlsTheStation() {
        val main = launchPastTutor()
        val service = play(main, openGermany(main), "Hafenfunk Nord")
        // Tapping the bar opens the full player and hides the bar until back is pressed.
        main.binding.playerLayout.performClick()
        idleUntil { main.shown() is PlayerFragment && main.shown()!!.view != null }
        val player = RadioFragmentPlayerBinding.bind(main.shown()!!.requireView())
        idleUntil { player.textRadioName.text == "Hafenfunk Nord" }
        assertEquals(View.GONE, main.binding.playerLayout.visibility)
        idleUntilPlaying(service)
        // The full player uses pause and play arrow icons rather than the bar's.
        idleUntil { player.imagePlayStop.drawn() == R.drawable.ic_baseline_pause_24 }
        player.imagePlayStop.performClick()
        idleUntil { player.imagePlayStop.drawn() == R.drawable.ic_baseline_play_arrow_24 }
        player.imageNext.performClick()
        idleUntil { player.textRadioName.text == "Lindenhof Jazz" }
        player.imagePrev.performClick()
        idleUntil { player.textRadioName.text == "Hafenfunk Nord" }

        val favourites = FavouritesDatabase.getInstance(app).favouritesRoomDao().getAllStations().apply { observeForever {} }
        // The heart toggles the stored favourite both ways, and its icon follows.
        player.imageFav.performClick()
        idleUntil { player.imageFav.drawn() == R.drawable.ic_baseline_favorite_24 }
        assertEquals(listOf("Hafenfunk Nord"), favourites.value!!.map { it.station.name })
        player.imageFav.performClick()
        idleUntil { player.imageFav.drawn() == R.drawable.ic_baseline_favorite_border_24 && favourites.value!!.isEmpty() }

        // Back returns to the station list and brings the bar back.
        player.imageBack.performClick()
        idleUntil { main.shown() is StationFragment }
        assertEquals(View.VISIBLE, main.binding.playerLayout.visibility)

        // Left before its service connection arrives, the player screen still unbinds it.
        val bound = shadowOf(app).boundServiceConnections.size
        val screens = main.shown()!!.parentFragmentManager
        main.binding.playerLayout.performClick()
        // executePendingTransactions runs the fragment changes without running the looper's queue,
        // so the screen opens and closes before the bind can call back.
        screens.executePendingTransactions()
        RadioFragmentPlayerBinding.bind(main.shown()!!.requireView()).imageBack.performClick()
        screens.executePendingTransactions()
        // Equal counts mean the bind the screen made was undone.
        assertEquals(bound, shadowOf(app).boundServiceConnections.size)
    }

    @Test
    fun aServiceStartedWithNoStationListHandedOverPlaysNothing() {
        // As when the system starts it again and no list was saved.
        val service = Robolectric.buildService(PlayerService::class.java).create().startCommand(0, 1)
        // Null, not false: with no list, the playing state is never set.
        assertNull(service.get().getPlayingState().value)
        service.destroy()
    }

    @Test
    fun playingPostsAMediaNotificationThatOpensTheAppAndEndsTheServiceWhenDismissed() {
        val main = launchPastTutor()
        val service = play(main, openGermany(main), "Hafenfunk Nord")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Title of the media notification posted under id 153, or null once it is gone.
        fun title() = notifications.getNotification(153)?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString()
        idleUntil { title() == "Hafenfunk Nord" }
        val notification = notifications.getNotification(153)
        assertEquals("radio_channel_id", notification.channelId)
        // Tapping the notification opens StartActivity, not the main activity directly.
        assertEquals(StartActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        // The service runs in the foreground with that same notification.
        assertEquals(153, shadowOf(service).lastForegroundNotificationId)
        main.binding.imageNext.performClick()
        idleUntil { title() == "Lindenhof Jazz" }

        // Sending the delete intent acts as a swipe away: the service stops itself, drops the
        // notification and leaves the foreground.
        notifications.getNotification(153).deleteIntent.send()
        idleUntil { shadowOf(service).isStoppedBySelf }
        assertNull(notifications.getNotification(153))
        assertTrue(shadowOf(service).isForegroundStopped)
    }
}
