/*
 * Shows paged stations as rows, each with a name, a favourite icon and a play or stop icon, and
 * passes taps to a StationListener. Rows are diffed by the companion callback. Two pieces of
 * outside state, the favourites list and the playing station's name, are set through setters that
 * rebind every row. The icons therefore follow those values and not the paged data.
 */
package uk.co.peldaria.music.radio.ui.station.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.data.models.Station
import uk.co.peldaria.music.radio.data.room.favourites.FavouritesModel
import uk.co.peldaria.music.radio.databinding.RadioRowStationBinding

class StationPagingAdapter(
    private val stationListener: StationListener,
) : PagingDataAdapter<Station, StationPagingAdapter.MyViewHolder>(Companion) {

    /**
     * Starts empty, so no row is marked as a favourite until setFavList is called.
     */
    private var curFavList = listOf<FavouritesModel>()
    private var curPlayingStationName = ""

    inner class MyViewHolder(val binding: RadioRowStationBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface StationListener {
        fun textClicked(station: Station, position: Int)
        fun curFavClicked(station: Station)
        fun playStopClicked(station: Station, position: Int)
    }

    fun setCurPlayingStationName(name: String) {
        curPlayingStationName = name
        // Any row's icon may change, so every row is rebound rather than a single position.
        notifyDataSetChanged()
    }

    fun setFavList(favList: List<FavouritesModel>) {
        curFavList = favList
        notifyDataSetChanged()
    }

    /**
     * Stations are treated as the same row when their names match, and as unchanged when their
     * URLs match. A change to any other field therefore does not rebind a row.
     */
    companion object : DiffUtil.ItemCallback<Station>() {
        override fun areItemsTheSame(oldItem: Station, newItem: Station): Boolean =
            oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: Station, newItem: Station): Boolean =
            oldItem.url == newItem.url
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            RadioRowStationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A null item, which is a paging placeholder, binds nothing.
        getItem(position)?.let { station ->
            holder.binding.textStationName.text = station.name

            // Matches by Station equality against each favourite, so the cost grows with the size
            // of the favourites list for every bound row.
            val isFav = curFavList.any { it.station == station }
            holder.binding.imageFavIcon.setBackgroundResource(
                if (isFav) R.drawable.ic_queue_favourites_clicked else R.drawable.ic_queue_favourites_bg
            )
            // Only the row whose name equals the playing name gets ic_play; every other row gets
            // ic_stop.
            holder.binding.imagePlayStop.setBackgroundResource(
                if (curPlayingStationName == station.name) R.drawable.ic_play else R.drawable.ic_stop
            )

            holder.binding.imagePlayStop.setOnClickListener {
                // The position is read when the tap happens, not at bind time, so it stays correct
                // after items move. RecyclerView reports NO_POSITION (-1) for a holder that is no
                // longer bound.
                stationListener.playStopClicked(station, holder.bindingAdapterPosition)
            }
            holder.binding.textStationName.setOnClickListener {
                stationListener.textClicked(station, holder.bindingAdapterPosition)
            }
            holder.binding.imageFavIcon.setOnClickListener {
                stationListener.curFavClicked(station)
            }
        }
    }
}
