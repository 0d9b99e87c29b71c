package uk.co.peldaria.music.radio.lists

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import remote.ApiClient
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.RadioTestBase
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.data.models.Station
import uk.co.peldaria.music.radio.databinding.RadioBaseListBinding
import uk.co.peldaria.music.radio.databinding.RadioRemoveItemPopupLayoutBinding
import uk.co.peldaria.music.radio.databinding.RadioRowStationBinding
import uk.co.peldaria.music.radio.play.shown
import uk.co.peldaria.music.radio.ui.home.HomeFragment
import uk.co.peldaria.music.radio.ui.station.db.RoomStationListFragment

/** Back to home, then [item] of the home menu; returns the favourites or recent screen once it shows [count] rows. */
fun RadioTestBase.openFromMenu(main: RadioMainActivity, item: Int, count: Int): RoomStationListFragment {
    main.onBackPressedDispatcher.onBackPressed()
    idleUntil { (main.shown() as? HomeFragment)?.view != null }
    shadowOf(main).clickMenuItem(item)
    idleUntil { (main.shown() as? RoomStationListFragment)?.view != null }
    val screen = main.shown() as RoomStationListFragment
    idleUntil { screen.binding.recyclerViewBase.adapter!!.itemCount == count }
    return screen
}

fun RecyclerView.row(position: Int) = RadioRowStationBinding.bind(findViewHolderForAdapterPosition(position)!!.itemView)

/**
 * Taps the first row's icon, confirms the popup asking [question], then waits until the screen is empty and says
 * [emptyText].
 */
fun RadioTestBase.removeOnlyRow(screen: RadioBaseListBinding, question: Int, emptyText: Int) {
    screen.recyclerViewBase.row(0).imageFavIcon.performClick()
    val popup = RadioRemoveItemPopupLayoutBinding.bind(
        ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.custom).getChildAt(0)
    )
    assertEquals(app.getString(question), popup.textMessage.text.toString())
    popup.textRemove.performClick()
    // The empty view shows at once; the adapter takes the empty list once its diff, run off the main thread, is in.
    idleUntil {
        screen.layoutEmptyFavRecent.visibility == View.VISIBLE && screen.recyclerViewBase.adapter!!.itemCount == 0
    }
    assertEquals(app.getString(emptyText), screen.textEmpty.text.toString())
}

/** Filters [screen] by [query] down to one row, taps it and plays it as the host does; the player bar names [name]. */
fun RadioTestBase.playFilteredRow(main: RadioMainActivity, screen: RadioBaseListBinding, query: String, name: String) {
    (main.binding.toolbar.menu.findItem(R.id.search).actionView as SearchView).setQuery(query, false)
    val list = screen.recyclerViewBase
    idleUntil { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
    list.row(0).textStationName.performClick()
    hostPlayerService()
    idleUntil { main.binding.textRadioName.text == name }
}

/** A station named [name] whose stream the API stand-in serves. */
fun served(name: String) = "${ApiClient.baseUrl}stream/${name.replace(' ', '-')}".let { Station(name, it, it, "", "", "", "", "") }
