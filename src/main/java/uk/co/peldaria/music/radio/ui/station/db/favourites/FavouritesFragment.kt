/*
 * Shows the favourite stations from the Room view model, filters them by the search query and
 * passes taps to the player. Each emission rebuilds stationList, copies it into allStationList and
 * resubmits the filtered list. Adapter positions index the shown list, so they are mapped into
 * allStationList before reaching the player. The first tap, and the first tap after a removal
 * while the player runs, loads the whole list into the player view model; other taps only move its
 * position.
 */
package uk.co.peldaria.music.radio.ui.station.db.favourites

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.data.models.Station
import uk.co.peldaria.music.radio.data.room.favourites.FavouritesModel
import uk.co.peldaria.music.radio.data.room.favourites.FavouritesRoomViewModel
import uk.co.peldaria.music.radio.ui.station.db.RoomStationListFragment
import utils.AppUtils
import utils.hide
import utils.show
import utils.toFavouriteModels
import java.util.Locale

class FavouritesFragment : RoomStationListFragment() {

    private val favViewModel: FavouritesRoomViewModel by viewModels()

    private var allStationList = mutableListOf<Station>()
    private var shownStationList = listOf<Station>()

    private var isFirstClick = true
    private var isAnyItemRemoved = false

    private var allFavList = listOf<FavouritesModel>()

    /**
     * This is the index in allStationList of the last play/stop tap; -1 means there has been no
     * tap yet.
     */
    private var curPosition: Int = -1

    override fun isStationList(): Boolean = false

    override fun isCurPageFavOrRecent(): Boolean = true

    /**
     * Removes the station after confirmation if allFavList contains it, judged by Station
     * equality; otherwise it adds the station as a favourite.
     */
    override fun curFavClicked(station: Station) {
        var isFav = false
        allFavList.forEach { favModel ->
            if (favModel.station == station) {
                isFav = true
            }
        }
        if (isFav) {
            context?.let {
                showDeletePopup(it, getString(R.string.radio_remove_station)) {
                    favouritesViewModel.deleteFavStation(station)
                    if (RadioMainActivity.isPlayerStarted) {
                        // After a removal while the player runs, the next tap reloads the player's
                        // list, and the observer selects the first remaining station.
                        isFirstClick = true
                        isAnyItemRemoved = true
                    }
                }
            }
        } else {
            favouritesViewModel.insertFavStation(
                FavouritesModel(
                    station,
                ),
            )
        }
    }

    override fun playStopClicked(
        station: Station,
        position: Int,
    ) {
        // If the query "jazz" shows only the third stored station at row 0, position 0 maps to
        // index 2.
        val index = allStationList.indexOf(shownStationList[position])
        stationItemClicked(index)
        RadioMainActivity.playerService?.let {
            // Tapping the same station as before toggles play/stop, and any other station starts
            // it. curPosition starts at -1, so the first tap never toggles.
            it.toggleOrPlay(curPosition == index)
        }
        curPosition = index
    }

    override fun textClicked(
        position: Int,
    ) {
        stationItemClicked(allStationList.indexOf(shownStationList[position]))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        favViewModel.allFavStations.observe(
            viewLifecycleOwner,
        ) { dbStations ->

            dbStations?.let {
                stationList.clear()
                it.forEach { favouritesModel ->
                    stationList.add(favouritesModel.station)
                }
                // A copy: the list handed to the player must not change with the next emission.
                allStationList = stationList.toMutableList()
                // An empty query keeps every station, so any typed filter is dropped on each
                // emission until the text changes again.
                updateData("")
                allFavList = toFavouriteModels(stationList)
                stationRoomAdapter.setFavList(allFavList)

                binding.progressBar.hide()
                if (stationList.isEmpty()) {
                    binding.layoutEmptyFavRecent.show()
                    binding.textEmpty.text = getString(2131951944)
                    binding.textStartBrowsing.setOnClickListener {
                        findNavController().navigateUp()
                    }
                } else {
                    binding.layoutEmptyFavRecent.hide()
                }
                if (isAnyItemRemoved) {
                    isAnyItemRemoved = false
                    if (allStationList.isNotEmpty()) {
                        // Row 0 of the shown list is the first stored favourite here, because
                        // updateData("") has just made the shown list equal to allStationList.
                        textClicked(0)
                    }
                }
            }
        }

        subscribePlayerViewModel()
    }

    /**
     * position indexes allStationList; a tapped row of the shown list, which the search may have
     * narrowed, is looked up there first.
     */
    private fun stationItemClicked(position: Int) {
        context?.apply {
            AppUtils.log(this, "isFirstClick:$isFirstClick")
        }
        if (isFirstClick) {
            // Only a first tap records the start position and loads the list. Later changes to
            // allStationList reach the player only after isFirstClick is set again.
            RadioMainActivity.playerStartPosition = position
            playerViewModel.fillCurStationList(allStationList)

            isFirstClick = false
        }
        playerViewModel.configureCurStationPosition(position)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let {
            updateData(it)
        }
        // Returning false leaves the SearchView's default handling of the event in place.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let {
            updateData(it)
        }

        return false
    }

    private fun updateData(query: String) {
        val resultList = mutableListOf<Station>()
        // Matches a case-insensitive substring under Locale.ROOT, so "jazz" matches "Smooth Jazz
        // FM". An empty query matches every name.
        allStationList.forEach { station ->
            if (station.name.lowercase(Locale.ROOT)
                    .contains(query.lowercase(Locale.ROOT))
            ) {
                resultList.add(station)
            }
        }
        stationRoomAdapter.submitList(resultList)
        // Kept to map adapter positions back to allStationList.
        shownStationList = resultList
    }
}
