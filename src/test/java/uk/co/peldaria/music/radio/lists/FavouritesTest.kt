/*
 * Drives the favourites screen through the app's own views under Robolectric. One test stars a
 * station in the Germany list, finds it on the favourites screen reached from the home menu,
 * narrows it with the toolbar search and removes it through the confirmation popup. The other
 * stores two favourites up front, plays one picked through the search and unstars it from the mini
 * player. Every wait goes through idleUntil, because the Room writes and list diffs land after the
 * click that starts them.
 */
package uk.co.peldaria.music.radio.lists

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.RadioTestBase
import uk.co.peldaria.music.radio.data.room.favourites.FavouritesDatabase
import uk.co.peldaria.music.radio.data.room.favourites.FavouritesModel
import uk.co.peldaria.music.radio.play.drawn
import uk.co.peldaria.music.radio.play.openGermany
import uk.co.peldaria.music.radio.play.stationRows

class FavouritesTest : RadioTestBase() {
    @Test
    fun starredRowIsListedFilteredAndRemovedAfterConfirmationLeavingTheEmptyText() {
        val main = launchPastTutor()
        val stations = openGermany(main).binding.recyclerViewBase
        // Waiting for the clicked star before leaving keeps the favourites screen from opening
        // ahead of the change this click starts.
        stations.stationRows().getValue("Elbtal Welle").imageFavIcon.performClick()
        idleUntil {
            stations.stationRows().getValue("Elbtal Welle").imageFavIcon.drawn() == R.drawable.ic_queue_favourites_clicked
        }
        val screen = openFromMenu(main, R.id.stations_item, 1).binding
        val favourites = screen.recyclerViewBase
        assertEquals("Elbtal Welle", favourites.row(0).textStationName.text.toString())

        val search = main.binding.toolbar.menu.findItem(R.id.search).actionView as SearchView
        // The filter ignores case: "welle!" hides the only row and "WELLE" brings it back.
        search.setQuery("welle!", false)
        idleUntil { favourites.adapter!!.itemCount == 0 }
        search.setQuery("WELLE", false)
        idleUntil { favourites.adapter!!.itemCount == 1 }

        removeOnlyRow(screen, R.string.radio_remove_station, R.string.radio_fav_empty_text)
    }

    @Test
    fun aFilteredRowPlaysItsOwnStationAndTheMiniPlayerTakesItOut() {
        val dao = FavouritesDatabase.getInstance(app).favouritesRoomDao()
        // Observing forever keeps the Room LiveData active, so its value fills in without a
        // lifecycle owner.
        val stored = dao.getAllStations().apply { observeForever {} }
        runBlocking {
            for (name in listOf("Elbtal Welle", "Hafenfunk Nord")) dao.insert(FavouritesModel(served(name)))
        }
        val main = launchPastTutor()
        // Count 2 waits for both stored rows before the query "NORD" narrows them to one.
        playFilteredRow(main, openFromMenu(main, R.id.stations_item, 2).binding, "NORD", "Hafenfunk Nord")

        main.binding.imageFav.performClick()
        // Unstarring from the mini player deletes only the playing station and leaves the other
        // stored favourite.
        idleUntil { stored.value?.map { it.station.name } == listOf("Elbtal Welle") }
        assertEquals(R.drawable.ic_queue_favourites_bg, main.binding.imageFav.drawn())
        // The player's list stays as it was handed over.
        main.binding.imageNext.performClick()
        idleUntil { main.binding.textRadioName.text == "Hafenfunk Nord" }
    }
}
