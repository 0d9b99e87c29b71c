/*
 * Checks the German station list in two ways. Through the screen, the country's eleven stations
 * show and the search narrows them. Straight against StationPagingSource, with no UI, the pages,
 * keys, name filter, refresh keys and error result are checked.
 */
package uk.co.peldaria.music.radio.play

import androidx.appcompat.widget.SearchView
import androidx.paging.PagingConfig
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import remote.ApiClient
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.RadioTestBase
import uk.co.peldaria.music.radio.data.models.Station
import uk.co.peldaria.music.radio.data.paging.StationPagingSource

class StationListTest : RadioTestBase() {
    @Test
    fun aTappedCountryListsItsStationsAndTheSearchFiltersThem() {
        val main = launchPastTutor()
        val fragment = openGermany(main)
        val list = fragment.binding.recyclerViewBase
        assertEquals("Germany", main.supportActionBar!!.title)
        idleUntil { fragment.stationPagingAdapter.itemCount == 11 }
        assertTrue(fragment.stationPagingAdapter.snapshot().items.all { it!!.countrycode == "DE" })
        assertEquals("Elbtal Welle", list.stationRows().keys.first())
        val search = main.binding.toolbar.menu.findItem(R.id.search).actionView as SearchView
        // Matching ignores case.
        search.setQuery("jAzZ", false)
        idleUntil { list.stationRows().keys == setOf("Lindenhof Jazz") }
    }

    @Test
    fun pagingSourceFiltersByNameAndKeysItsPages() = runBlocking {
        var laterPages = 0
        // Each load builds a fresh source for the country code "DE" and asks for a refresh of 66;
        // the lambda counts its calls in laterPages.
        suspend fun load(query: String, key: Int?) = StationPagingSource(null, "DE", null, query) { laterPages++ }
            .load(LoadParams.Refresh(key, 66, false))
        val first = load("", null) as LoadResult.Page
        // No key means the first page: 11 stations, no previous key, next key 1 and no call to the
        // lambda yet.
        assertEquals(listOf(11, null, 1, 0), listOf(first.data.size, first.prevKey, first.nextKey, laterPages))
        // Key 0 with a query keeps only matching names, case ignored.
        val found = load("KLASSIK", 0) as LoadResult.Page
        assertEquals(listOf("Bergland Klassik"), found.data.map { it.name })
        // No name on the server's page matches, but later pages may: paging goes on.
        assertEquals(1, (load("xyz", 0) as LoadResult.Page).nextKey)
        val third = load("", 2) as LoadResult.Page
        // Key 2 holds nothing and ends paging with a null next key. The counter stands at 1 after
        // loads keyed null, 0, 0 and 2, so of these only key 2 called it.
        assertEquals(listOf(0, 1, null, 1), listOf(third.data.size, third.prevKey, third.nextKey, laterPages))

        val source = StationPagingSource(null, null, null, "") {}
        fun refreshKey(page: LoadResult.Page<Int, Station>, anchor: Int?) =
            source.getRefreshKey(PagingState(listOf(page), anchor, PagingConfig(66), 0))
        // With an anchor, the refresh key is prevKey plus one, or nextKey minus one when prevKey
        // is null: a page with prev 2 gives 3, and the first page's next key 1 gives 0.
        assertEquals(3, refreshKey(LoadResult.Page(found.data, 2, 4), 0))
        assertEquals(0, refreshKey(first, 5))
        // No anchor, no refresh key.
        assertEquals(null, refreshKey(first, null))

        ApiClient.baseUrl += "missing/"
        // A bad base URL gives an Error result rather than an exception.
        assertTrue(load("", null) is LoadResult.Error)
    }
}
