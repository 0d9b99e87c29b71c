/*
 * Shows items of any type T through name, stationCount and itemClicked functions supplied by the
 * caller, so BrowseFragment can reuse it for each tab. The NativeAdAdapter base passes each item
 * to onBindViewHolder.
 */
package uk.co.peldaria.music.radio.ui.home.browse

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.byelab_core.adapter.NativeAdAdapter
import java.util.Locale
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.databinding.RadioRowCountryBinding

/**
 * The country row for a genre or a language: its name, its station count and a placeholder image.
 */
class BrowseAdapter<T>(
    val activity: RadioMainActivity,
    val name: (T) -> String,
    val stationCount: (T) -> Int,
    val itemClicked: (T) -> Unit
) : NativeAdAdapter<T, BrowseAdapter<T>.MyViewHolder>(activity) {

    override fun getPositions(): IntArray = intArrayOf(2)

    override fun onCreateViewHolder(parent: ViewGroup?): MyViewHolder {
        return MyViewHolder(RadioRowCountryBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    /**
     * Nothing is bound when holder or item is null. Example: name "jazz" with count 12 shows
     * "Jazz" and "12 Stations". A name starting with a digit or a capital is left as it is.
     */
    override fun onBindViewHolder(holder: MyViewHolder?, position: Int, data: T?) {
        if (holder != null && data != null) {
            holder.binding.textCountryName.text =
                name(data).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            holder.binding.textStationCount.text = stationCount(data).toString() + " Stations"
            holder.binding.imageRightTop.setImageResource(R.drawable.ic_month_dateneutral)
            holder.binding.root.setOnClickListener {
                itemClicked(data)
            }
        }
    }

    /**
     * Declared inner so its type carries this adapter's T, matching the base class's second type
     * argument.
     */
    inner class MyViewHolder(val binding: RadioRowCountryBinding) : RecyclerView.ViewHolder(binding.root)
}
