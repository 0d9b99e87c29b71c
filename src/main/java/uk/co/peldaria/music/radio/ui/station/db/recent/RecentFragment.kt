/*
 * Shows the recently played stations stored in Room, de-duplicated by name, capped at 20 and
 * narrowed by the search text, and passes taps on to the player. Each Room emission rebuilds
 * stationList, allStationList and allRecentList, then updateData("") resets the adapter and
 * shownStationList to the full list. Taps arrive as positions in the shown list and are mapped
 * back to allStationList indexes. The first tap after a reset hands the whole list to the player
 * view model. A confirmed delete while the player runs makes the next emission select the first
 * station again.
 */
package uk.co.peldaria.music.radio.ui.station.db.recent

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import utils.hide
import utils.logDebug
import utils.show
import utils.toRecentList
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.data.models.Station
import uk.co.peldaria.music.radio.data.room.recent.RecentModel
import uk.co.peldaria.music.radio.ui.station.db.RoomStationListFragment
import java.util.ArrayList
import java.util.Locale

class RecentFragment : RoomStationListFragment() {

    /**
     * Set only when a recent is deleted while the player is running, and cleared by the next Room
     * emission.
     */
    private var isAnyItemRemoved = false
    /**
     * Parallel to allStationList; used for the membership test in curFavClicked and passed to the
     * adapter.
     */
    private var allRecentList = listOf<RecentModel>()
    /**
     * While true, the next tap first refills the player's station list; it is reset after a delete
     * so the player picks up the shorter list.
     */
    private var isFirstClick = true
    private var allStationList: List<Station> = listOf()
    /**
     * The subset that updateData last submitted to the adapter; tapped positions index this list.
     */
    private var shownStationList: List<Station> = listOf()
    /**
     * Index in allStationList of the last play/stop tap; -1 means none yet, so the first tap never
     * counts as a repeat.
     */
    private var curPosition = -1

    /**
     * position indexes allStationList; a tapped row of the shown list, which the filter may have
     * narrowed, is looked up there first.
     */
    private fun stationItemClicked(position: Int) {
        context?.let {
            logDebug(
                it,
                "isFirstClick:$isFirstClick"
            )
        }

        if (isFirstClick) {
            // Records where playback started only on the tap that also fills the player list.
            RadioMainActivity.playerStartPosition = position
            playerViewModel.fillCurStationList(allStationList)
            isFirstClick = false
        }

        playerViewModel.configureCurStationPosition(position)
    }

    /**
     * Matching is a case-insensitive substring test under Locale.ROOT, so "rock" keeps "Classic
     * Rock FM", and an empty query keeps every station.
     */
    private fun updateData(s: String) {
        val list: MutableList<Station> = ArrayList()
        for (station in allStationList) {
            val stationName = station.name.lowercase(Locale.ROOT)
            if (stationName.contains(s.lowercase(Locale.ROOT))) list.add(station)
        }
        stationRoomAdapter.submitList(list)
        shownStationList = list
    }

    override fun curFavClicked(station: Station) {
        var alreadyInRecent = false
        // Scans every entry with Station equality, so any match sets the flag.
        for (recent in allRecentList) if (recent.station == station) {
            alreadyInRecent = true
        }
        if (alreadyInRecent) {
            context?.let {
                val message =
                    getString(R.string.radio_remove_station_from_recent)
                // Nothing is deleted until the popup is confirmed; the Room emission that follows
                // then rebuilds the list.
                showDeletePopup(it, message) {
                    recentViewModel.deleteRecentStation(station)
                    if (RadioMainActivity.isPlayerStarted) {
                        isFirstClick = true
                        isAnyItemRemoved = true
                    }
                }
            }
        } else {
            // The insert is picked up by the allRecentStations observer, which refreshes the
            // screen.
            recentViewModel.insertRecentStation(RecentModel(station))
        }
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let { updateData(it) }
        // Returning false leaves the search view's default handling in place.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let { updateData(query) }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recentViewModel.allRecentStations.observe(
            viewLifecycleOwner
        ) { recentList: List<RecentModel>? ->
            recentList?.let {
                // update RecyclerView
                stationList.clear()
                for (r in recentList) stationList.add(r.station)
                // Ensure we have no duplicates
                val tmpList =
                    stationList.distinctBy { s: Station -> s.name }.toList()
                // Only the first 20 are kept: with 25 distinct stations, the last 5 are dropped
                // from both lists.
                if (tmpList.size > 20) {
                    val list: List<Station> = tmpList.take(20)
                    allRecentList = list.toRecentList()
                    allStationList = list
                    updateData("")
                } else {
                    allRecentList = tmpList.toRecentList()
                    allStationList = tmpList
                    updateData("")
                }
                context?.let {
                    logDebug(
                        it,
                        "allStationList.size:${allStationList.size}"
                    )
                }

                if (isAnyItemRemoved) {
                    isAnyItemRemoved = false
                    if (allStationList.isNotEmpty()) {
                        // updateData("") has just made the shown list equal the full list, so
                        // position 0 maps to index 0 and, with isFirstClick true, the player gets
                        // the new list.
                        textClicked(0)
                    }
                }

                stationRoomAdapter.setRecentList(allRecentList)
                binding.progressBar.hide()

                // The empty view is shown only when Room returned no recents at all, and hidden
                // otherwise.
                if (stationList.isEmpty()) {
                    binding.layoutEmptyFavRecent.show()
                    binding.textEmpty.text =
                        getString(R.string.radio_recent_empty_text)
                    binding.textStartBrowsing.setOnClickListener {
                        findNavController().navigateUp()
                    }
                } else {
                    binding.layoutEmptyFavRecent.hide()
                }
            }
        }

        subscribePlayerViewModel()
    }

    override fun playStopClicked(station: Station, position: Int) {
        // With a filter showing only the 2nd and 5th stations, tapping shown row 1 gives index 4,
        // which is also the value kept in curPosition.
        val index = allStationList.indexOf(shownStationList[position])
        stationItemClicked(index)
        // Pressing the station that was pressed last passes true; any other station passes false.
        RadioMainActivity.playerService?.toggleOrPlay(curPosition == index)
        curPosition = index
    }

    override fun textClicked(position: Int) {
        // Only selects the station in the player; unlike playStopClicked it does not call
        // toggleOrPlay or update curPosition.
        stationItemClicked(allStationList.indexOf(shownStationList[position]))
    }

    override fun isCurPageFavOrRecent(): Boolean = true

    override fun isStationList(): Boolean = false

}
