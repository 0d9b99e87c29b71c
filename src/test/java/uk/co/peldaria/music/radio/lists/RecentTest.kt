/*
 * Checks the recent screen against the Room table behind it. Playing a station records it, and its
 * row can be removed through the confirmation popup. Rows stored straight into the table are
 * capped at twenty and kept once per name. A row picked through the search plays. Helpers shared
 * with the favourites tests open the screen from the home menu and drive the popup and the search.
 */
package uk.co.peldaria.music.radio.lists

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.RadioTestBase
import uk.co.peldaria.music.radio.data.models.Station
import uk.co.peldaria.music.radio.data.room.recent.RecentDatabase
import uk.co.peldaria.music.radio.data.room.recent.RecentModel
import uk.co.peldaria.music.radio.play.openGermany
import uk.co.peldaria.music.radio.play.play
import uk.co.peldaria.music.radio.ui.station.db.StationRoomAdapter

class RecentTest : RadioTestBase() {
    @Test
    fun playedStationIsListedAndRemovedAfterConfirmationLeavingTheEmptyText() {
        val main = launchPastTutor()
        val stored = RecentDatabase.getDatabase(app).recentRoomDao().getAllRecent().apply { observeForever {} }
        play(main, openGermany(main), "Hafenfunk Nord")
        // One play gives exactly one stored entry.
        idleUntil { stored.value?.size == 1 }
        val screen = openFromMenu(main, R.id.recent_item, 1).binding
        assertEquals("Hafenfunk Nord", screen.recyclerViewBase.row(0).textStationName.text.toString())

        removeOnlyRow(screen, R.string.radio_remove_station_from_recent, R.string.radio_recent_empty_text)
        // Removal clears the table as well as the screen.
        assertEquals(0, stored.value!!.size)
    }

    @Test
    fun recentScreenKeepsTheFirstTwentyNamesWithoutRepeats() {
        val played = (1..22).map { Station("Station $it", "http://127.0.0.1/$it", "", "", "", "", "", "") }
        val dao = RecentDatabase.getDatabase(app).recentRoomDao()
        runBlocking {
            dao.insert(RecentModel(played[0]))
            // Same name with another url: 23 inserts hold 22 names, and the screen must still show
            // twenty rows, Station 1 to Station 20, with Station 1 keeping its first url.
            dao.insert(RecentModel(played[0].copy(url = "http://127.0.0.1/other")))
            played.drop(1).forEach { dao.insert(RecentModel(it)) }
        }
        val main = launchPastTutor()
        val list = openFromMenu(main, R.id.recent_item, 20).binding.recyclerViewBase
        // Comparing whole Station values also checks which of the two Station 1 rows is kept and
        // that the order follows insertion.
        assertEquals(played.take(20), (list.adapter as StationRoomAdapter).currentList)
    }

    @Test
    fun aFilteredRowPlaysItsOwnStation() {
        val dao = RecentDatabase.getDatabase(app).recentRoomDao()
        runBlocking {
            for (name in listOf("Elbtal Welle", "Hafenfunk Nord")) dao.insert(RecentModel(served(name)))
        }
        val main = launchPastTutor()
        playFilteredRow(main, openFromMenu(main, R.id.recent_item, 2).binding, "NORD", "Hafenfunk Nord")
    }
}
