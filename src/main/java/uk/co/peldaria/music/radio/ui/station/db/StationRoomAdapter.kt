/*
 * Binds Station rows in a RecyclerView through a ListAdapter. Its diff treats stations with the
 * same name as one row, and treats that row as unchanged while its url matches. Each row's icons
 * depend on three pieces of state held beside the list: the favourites, the recents and the
 * playing station's name. Each setter replaces one of these and redraws every row. Taps on the
 * name, the play/stop image and the icon go to the StationListener together with the station bound
 * to that row.
 */
package uk.co.peldaria.music.radio.ui.station.db

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uk.co.peldaria.music.radio.data.models.Station
import uk.co.peldaria.music.radio.data.room.favourites.FavouritesModel
import uk.co.peldaria.music.radio.data.room.recent.RecentModel
import uk.co.peldaria.music.radio.databinding.RadioRowStationBinding

class StationRoomAdapter(
    private val stationListener: StationListener,
) : ListAdapter<Station, StationRoomAdapter.MyViewHolder>(Companion) {

    private var curFavList = listOf<FavouritesModel>()
    private var curRecentList = listOf<RecentModel>()
    /**
     * Compared with each row's station name to pick the play/stop image, so only rows with exactly
     * this name get the playing image.
     */
    private var curPlayingStationNameForPlayStop = ""

    inner class MyViewHolder(val binding: RadioRowStationBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface StationListener {
        fun onPlayStopClick(
            station: Station,
            position: Int,
        )

        fun onStationNameClick(
            station: Station,
            position: Int,
        )

        fun onFavIconClick(
            station: Station,
        )
    }

    fun setCurPlayingStationName(name: String) {
        curPlayingStationNameForPlayStop = name
        // Every row is rebound because this state is not part of the submitted list, so the diff
        // would never see the change.
        notifyDataSetChanged()
    }

    fun setFavList(favList: List<FavouritesModel>) {
        curFavList = favList
        notifyDataSetChanged()
    }

    fun setRecentList(recentList: List<RecentModel>) {
        curRecentList = recentList
        notifyDataSetChanged()
    }

    companion object : DiffUtil.ItemCallback<Station>() {
        override fun areItemsTheSame(
            oldItem: Station,
            newItem: Station,
        ): Boolean {
            // The name is the identity key, so two stations with equal names count as the same
            // row.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: Station,
            newItem: Station,
        ): Boolean {
            // Only the url is compared, so a station that changes other fields but keeps its url
            // is not rebound by the diff.
            return oldItem.url == newItem.url
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MyViewHolder {
        val binding = RadioRowStationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int,
    ) {
        getItem(position)?.let { station ->
            holder.binding.textStationName.text = station.name

            var isFav = false
            // This is a linear scan using Station's equals, and it does not stop at a match. With
            // 3 favourites, each bind makes 3 comparisons.
            curFavList.forEach { favModel ->
                if (favModel.station == station) {
                    isFav = true
                }
            }

            var isRecent = false
            curRecentList.forEach { recentModel ->
                if (recentModel.station == station) {
                    isRecent = true
                }
            }

            // drawable resource ids for the favourite icon state
            val iconDrawable = if (isFav || isRecent) {
                // This id is chosen when the station is in either list, so a recent station shows
                // the same icon as a favourite.
                2131231093
            } else {
                2131231088
            }

            holder.binding.imageFavIcon.setBackgroundResource(iconDrawable)

            // drawable resource ids for the play/stop button state
            val playStop = if (curPlayingStationNameForPlayStop == station.name) {
                2131231004
            } else {
                2131231096
            }

            holder.binding.imagePlayStop.setBackgroundResource(
                playStop,
            )
            holder.binding.imagePlayStop.setOnClickListener {
                // The row's position is read on click: a diff moves rows without binding them again.
                stationListener.onPlayStopClick(station, holder.bindingAdapterPosition)
            }
            holder.binding.textStationName.setOnClickListener {
                stationListener.onStationNameClick(station, holder.bindingAdapterPosition)
            }
            // Unlike the other two taps, this one passes no position.
            holder.binding.imageFavIcon.setOnClickListener {
                stationListener.onFavIconClick(station)
            }
        }
    }
}
