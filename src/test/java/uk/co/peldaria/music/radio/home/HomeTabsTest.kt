package uk.co.peldaria.music.radio.home

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import remote.ApiClient
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.RadioTestBase
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.databinding.RadioRowCountryBinding
import uk.co.peldaria.music.radio.ui.BaseListFragment
import uk.co.peldaria.music.radio.ui.home.browse.country.CountryFragment
import uk.co.peldaria.music.radio.ui.home.browse.lang.LangFragment
import uk.co.peldaria.music.radio.ui.home.browse.tag.TagFragment
import java.io.File

/**
 * A 360 by 640 dp phone screen gives the cells a real width to be checked against.
 */
@Config(qualifiers = "w360dp-h640dp")
class HomeTabsTest : RadioTestBase() {
    /** The stand-in's stations in reverse, so its lists come smallest first and only the app's sort puts them right. */
    @Before
    fun reverseData() {
        val data = File.createTempFile("stations", ".json").apply { deleteOnExit() }
        // The file's top-level JSON array is reversed by element, so each station keeps its own
        // fields.
        data.writeText(Gson().toJson(JsonParser.parseString(File("../stubs/server/stations.json").readText()).asJsonArray.reversed()))
        // The server started by the base class is replaced with one serving the reversed file. It
        // gets a new port, so the base URL is set again.
        api.stop(0)
        api = server.start(0, data)
        ApiClient.baseUrl = "http://127.0.0.1:${api.address.port}/"
    }

    @Test
    fun countriesTabShowsCountriesOfFiveOrMoreStationsByCountAndTheSearchBoxFilters() {
        val main = launchPastTutor()
        // The list waits on its exact contents because the API answers on an IO thread.
        idleUntil { rows(main, CountryFragment::class.java) == listOf("Germany 11 Stations", "United Kingdom 8 Stations") }
        // Each name and count view must have a width and lie inside its cell.
        for (cell in cells(main, CountryFragment::class.java)!!) for (text in listOf(cell.textCountryName, cell.textStationCount)) {
            assertTrue(text.width > 0 && text.left >= 0 && text.right <= cell.root.width)
        }
        // "KING" matching "United Kingdom" shows that the filter ignores case.
        search(main, "KING")
        assertEquals(listOf("United Kingdom 8 Stations"), rows(main, CountryFragment::class.java))
        // A query that matches no country leaves the page with no cells, not a null.
        search(main, "austria")
        assertEquals(emptyList<String>(), rows(main, CountryFragment::class.java))
    }

    @Test
    fun genresAndLanguagesTabsShowTheirListsTheSameWay() {
        val main = launchPastTutor()
        // Tab positions are 0 for countries, 1 for genres and 2 for languages.
        tab(main, 1)
        idleUntil { rows(main, TagFragment::class.java) == listOf("Pop 9 Stations", "Rock 6 Stations") }
        tab(main, 2)
        idleUntil { rows(main, LangFragment::class.java) == listOf("German 15 Stations", "English 11 Stations") }
        // "eng" matches English but not German, so the filter matches anywhere in the name.
        search(main, "eng")
        assertEquals(listOf("English 11 Stations"), rows(main, LangFragment::class.java))
    }

    @Test
    fun serverErrorOnTheCountryListShowsItsMessage() {
        ApiClient.baseUrl += "missing/"
        val main = launchPastTutor()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast())
        // After the error the progress bar must be hidden, not just covered by the toast.
        assertEquals(View.GONE, list(main, CountryFragment::class.java)!!.binding.progressBar.visibility)
    }

    /**
     * The home fragment is the first child of the nav host.
     */
    private fun home(main: RadioMainActivity): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager.fragments[0]

    private fun list(main: RadioMainActivity, page: Class<out BaseListFragment>) =
        home(main).childFragmentManager.fragments.filterIsInstance(page).firstOrNull()?.takeIf { it.view != null }

    /** The cells on the page, as laid out across the phone's screen (the ad slot is no cell). */
    private fun cells(main: RadioMainActivity, page: Class<out BaseListFragment>): List<RadioRowCountryBinding>? {
        val recycler = list(main, page)?.binding?.recyclerViewBase ?: return null
        // Robolectric does not lay out views, so the list is measured and laid out here. The width
        // comes from the configured screen.
        recycler.measure(0, 0)
        recycler.layout(0, 0, recycler.resources.displayMetrics.widthPixels, 1920)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }.filterIsInstance<ConstraintLayout>()
            .map { RadioRowCountryBinding.bind(it) }
    }

    /** Name and count of each cell on the page. */
    private fun rows(main: RadioMainActivity, page: Class<out BaseListFragment>) =
        cells(main, page)?.map { "${it.textCountryName.text} ${it.textStationCount.text}" }

    private fun tab(main: RadioMainActivity, position: Int) =
        home(main).requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(position)!!.view.performClick()

    private fun search(main: RadioMainActivity, text: String) =
        (main.binding.toolbar.menu.findItem(R.id.search_menu_item).actionView as SearchView).setQuery(text, false)
}
