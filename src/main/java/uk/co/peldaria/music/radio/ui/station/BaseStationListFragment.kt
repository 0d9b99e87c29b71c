/*
 * Provides the shared list screen for station pages, with subclasses supplying the click actions
 * and choosing which list is shown. onViewCreated builds a paged adapter and a Room adapter. Each
 * wraps its clicks in the subclass hooks, and only the adapter picked by isStationList is attached
 * to the RecyclerView. subscribePlayerViewModel must run after onViewCreated, because it uses
 * viewLifecycleOwner and the player view model set there. It caches the playing flag and the
 * station position, and once both are known it marks the playing station in the adapter of the
 * current page.
 */
package uk.co.peldaria.music.radio.ui.station

import uk.co.peldaria.music.radio.R

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import utils.AppUtils
import utils.StationSource

import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.data.models.Station
import uk.co.peldaria.music.radio.data.room.favourites.FavouritesRoomViewModel
import uk.co.peldaria.music.radio.data.room.recent.RecentModel
import uk.co.peldaria.music.radio.data.room.recent.RecentRoomViewModel
import uk.co.peldaria.music.radio.helper.SimpleDividerItemDecoration
import uk.co.peldaria.music.radio.player.PlayerViewModel
import uk.co.peldaria.music.radio.ui.BaseListFragment
import uk.co.peldaria.music.radio.ui.station.db.StationRoomAdapter
import uk.co.peldaria.music.radio.ui.station.main.StationLoadStateAdapter
import uk.co.peldaria.music.radio.ui.station.main.StationPagingAdapter

abstract class BaseStationListFragment : BaseListFragment(), SearchView.OnQueryTextListener {

    /**
     * Decides which adapter configurePlayStopIcon updates: true sends the name to
     * stationRoomAdapter, false sends it to stationPagingAdapter.
     */
    abstract fun isCurPageFavOrRecent(): Boolean

    abstract fun playStopClicked(station: Station, position: Int)
    abstract fun textClicked(position: Int)
    abstract fun curFavClicked(station: Station)

    /**
     * Decides which adapter is attached: true attaches the paging adapter with load-state header
     * and footer, false attaches the Room adapter.
     */
    abstract fun isStationList(): Boolean

    /**
     * Taken from the activity scope in onViewCreated, so this instance is shared with the host
     * activity instead of being owned by this fragment.
     */
    lateinit var playerViewModel: PlayerViewModel

    lateinit var stationPagingAdapter: StationPagingAdapter
    lateinit var stationRoomAdapter: StationRoomAdapter

    /**
     * These three are scoped to this fragment through viewModels(), so each fragment instance gets
     * its own.
     */
    val stationViewModel: StationViewModel by viewModels()
    val recentViewModel by viewModels<RecentRoomViewModel>()
    val favouritesViewModel by viewModels<FavouritesRoomViewModel>()

    /**
     * Last values seen from the player view model; each stays null until its LiveData first emits
     * a non-null value.
     */
    var curStationPosition: Int? = null
    var isCurStationPlaying: Boolean? = null
    /**
     * Refilled from StationSource on every icon update, not taken from either adapter's data.
     */
    var curStationList: List<Station>? = null

    lateinit var mLayoutManager: LinearLayoutManager

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate menu to add items to action bar if it is present.
        inflater.inflate(R.menu.menu_search, menu)
        // The cast throws ClassCastException unless the search item's action view is an appcompat
        // SearchView.
        val searchView = menu.findItem(R.id.search).actionView as SearchView
        // The inner text field is found by appcompat's own id so that its text and hint colours
        // can be set.
        val searchText: EditText =
            searchView.findViewById(androidx.appcompat.R.id.search_src_text)
        searchText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        searchText.setHint(R.string.radio_search)
        searchText.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        // Query callbacks come to this fragment, and since this class does not implement them,
        // concrete subclasses must.
        searchView.setOnQueryTextListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as RadioMainActivity).configureBackIcon()

        // The cast assumes the host activity is RadioMainActivity, and it fails otherwise.
        playerViewModel = ViewModelProvider(activity as RadioMainActivity)[PlayerViewModel::class.java]

        stationPagingAdapter = StationPagingAdapter(object : StationPagingAdapter.StationListener {
            override fun textClicked(station: Station, position: Int) {
                // Name clicks and play/stop clicks record the station as recent before calling the
                // subclass hook, while favourite clicks record nothing.
                recentViewModel.insertRecentStation(RecentModel(station))
                this@BaseStationListFragment.textClicked(position)
            }

            override fun curFavClicked(station: Station) {
                this@BaseStationListFragment.curFavClicked(station)
            }

            override fun playStopClicked(station: Station, position: Int) {
                recentViewModel.insertRecentStation(RecentModel(station))
                this@BaseStationListFragment.playStopClicked(station, position)
            }
        })

        // Gives the Room adapter's callbacks the same behaviour as the paging listener, so the
        // subclass hooks act the same for either list.
        stationRoomAdapter = StationRoomAdapter(object : StationRoomAdapter.StationListener {
            override fun onStationNameClick(station: Station, position: Int) {
                recentViewModel.insertRecentStation(RecentModel(station))
                this@BaseStationListFragment.textClicked(position)
            }

            override fun onFavIconClick(station: Station) {
                this@BaseStationListFragment.curFavClicked(station)
            }

            override fun onPlayStopClick(station: Station, position: Int) {
                recentViewModel.insertRecentStation(RecentModel(station))
                this@BaseStationListFragment.playStopClicked(station, position)
            }
        })

        mLayoutManager = LinearLayoutManager(context)
        binding.recyclerViewBase.apply {
            setHasFixedSize(true)
            layoutManager = mLayoutManager
            AppUtils.applyRecyclerStyle(this)
            addItemDecoration(SimpleDividerItemDecoration(Color.GRAY, 1))
            if (isStationList()) {
                // Two separate StationLoadStateAdapter instances are created, one for the header
                // and one for the footer.
                this.adapter = stationPagingAdapter.withLoadStateHeaderAndFooter(
                    StationLoadStateAdapter(),
                    StationLoadStateAdapter()
                )
            } else {
                this.adapter = stationRoomAdapter
            }
        }

        // Makes the host call onCreateOptionsMenu above, which adds the search action.
        setHasOptionsMenu(true)
    }

    fun subscribePlayerViewModel() {
        // Null emissions are ignored, so the cached value from the last non-null emission stays.
        playerViewModel.isRadioPlaying.observe(viewLifecycleOwner) {
            if (it != null) {
                isCurStationPlaying = it
                if (curStationPosition != null) {
                    configurePlayStopIcon(it, curStationPosition!!)
                }
            }
        }

        // For example, if true was cached from isRadioPlaying and position 3 arrives now, the icon
        // update runs for position 3 with playing set to true.
        playerViewModel.stationPositionForPlayStop.observe(viewLifecycleOwner) {
            if (it != null) {
                curStationPosition = it
                if (isCurStationPlaying != null) {
                    configurePlayStopIcon(isCurStationPlaying!!, it)
                }
            }
        }
    }

    /**
     * The position indexes StationSource.getStations(), not the adapter's own list. An out-of-range
     * position is logged by the catch block below, and the icon is left as it was.
     */
    private fun configurePlayStopIcon(playing: Boolean, position: Int) {
        try {
            curStationList = StationSource.getStations()
            if (curStationList != null && position > curStationList!!.size) {
                return
            }
            if (playing) {
                // A null list or null name leaves the adapter unchanged.
                val curStationName: String? = curStationList?.get(position)?.name
                if (curStationName != null) {
                    if (isCurPageFavOrRecent()) {
                        stationRoomAdapter.setCurPlayingStationName(curStationName)
                    } else {
                        stationPagingAdapter.setCurPlayingStationName(curStationName)
                    }
                }
            } else {
                if (isCurPageFavOrRecent()) {
                    // When stopped, an empty name is passed to the adapter of the current page in
                    // place of a station name.
                    stationRoomAdapter.setCurPlayingStationName("")
                } else {
                    stationPagingAdapter.setCurPlayingStationName("")
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
