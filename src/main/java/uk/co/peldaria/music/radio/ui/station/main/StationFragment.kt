/*
 * Shows a paged list of stations filtered by the tag, country or language navigation arguments and
 * by the search text, and lets the user toggle favourites. subscribeStations requests fresh paging
 * data for each query and feeds it to stationPagingAdapter. Its callback sets isFirstClick, so the
 * next tap copies the adapter's loaded items into the player. The favourites observer keeps
 * allFavList and the adapter's favourite markers in step. Both kinds of tap select the station and
 * then play it or toggle playback.
 */
package uk.co.peldaria.music.radio.ui.station.main

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import utils.logDebug
import kotlinx.coroutines.launch
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.data.models.Station
import uk.co.peldaria.music.radio.data.room.favourites.FavouritesModel
import uk.co.peldaria.music.radio.ui.station.BaseStationListFragment
import java.util.Locale

class StationFragment : BaseStationListFragment() {

    companion object {
        private const val TAG = "XStationFragment"
    }

    private val args: StationFragmentArgs by navArgs()
    private var allFavList = listOf<FavouritesModel>()
    private var allStationList = listOf<Station>()
    private var isFirstClick = true
    private var curPosition = -1

    private fun configureTitle() {
        // The first non-null argument wins, in this order: language, then country name, then tag;
        // the generic string is used only when all three are null.
        val title = when {
            args.language != null -> args.language!!
            args.country != null -> args.country!!.name
            args.tagName != null -> args.tagName!!
            else -> getString(R.string.radio_station_list)
        }

        val titleConfigured = when {
            // Only the first character is title-cased, so "jazz" becomes "Jazz"; an empty title is
            // passed through unchanged.
            title.isNotEmpty() -> title.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            else -> title
        }
        (activity as RadioMainActivity).supportActionBar?.title = titleConfigured
    }

    private fun stationItemClicked(position: Int) {
        context?.let { logDebug(it, "isFirstClick:${isFirstClick}") }

        if (isFirstClick) {
            // A paging snapshot holds only the pages loaded so far, so the player's list covers
            // just those stations.
            val stationList = stationPagingAdapter.snapshot().items
            allStationList = stationList
            RadioMainActivity.playerStartPosition = position
            playerViewModel.fillCurStationList(stationList)
            isFirstClick = false
        }

        playerViewModel.configureCurStationPosition(position)
    }

    private fun subscribeStations(name: String) {
        stationViewModel.fillStations(args.tagName, args.country?.code, args.language, name) {
            // Rebuild the current station list on the next click
            isFirstClick = true
        }.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                // submitData suspends while the data is being collected, so it runs in the
                // lifecycle scope rather than blocking the observer.
                stationPagingAdapter.submitData(it)
            }
        }
    }

    override fun curFavClicked(station: Station) {
        var alreadyInFav = false
        // Every favourite is compared, so a station matching any entry is treated as already
        // favourited.
        for (fav in allFavList) {
            if (fav.station == station) {
                alreadyInFav = true
            }
        }
        if (alreadyInFav) {
            // The favourites observer then delivers the new list to allFavList and the adapter.
            favouritesViewModel.deleteFavStation(station)
        } else {
            favouritesViewModel.insertFavStation(
                FavouritesModel(station)
            )
        }
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let { subscribeStations(it) }
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let { subscribeStations(query) }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureTitle()

        stationPagingAdapter.addLoadStateListener { loadState ->
            // Show loading spinner during initial load or refresh.
            binding.progressBar.isVisible = loadState.source.refresh is LoadState.Loading
        }

        subscribeStations("")

        favouritesViewModel.allFavStations.observe(
            viewLifecycleOwner
        ) {
            it?.let {
                allFavList = it
                stationPagingAdapter.setFavList(it)
            }
        }

        subscribePlayerViewModel()
    }

    override fun playStopClicked(station: Station, position: Int) {
        stationItemClicked(position)
        // toggleOrPlay gets true only when the same position is tapped twice in a row; any other
        // position gets false.
        RadioMainActivity.playerService?.toggleOrPlay(curPosition == position)
        curPosition = position
    }

    override fun textClicked(position: Int) {
        stationItemClicked(position)
        // Unlike RecentFragment, a tap on the text also starts or toggles playback.
        RadioMainActivity.playerService?.toggleOrPlay(curPosition == position)
        curPosition = position
    }

    override fun isCurPageFavOrRecent(): Boolean = false

    override fun isStationList(): Boolean = true

}
