/*
 * Binds Country rows for a list whose base adapter is given the activity and the data. Each row
 * shows a capitalised name, a station count and a circle-cropped flag image that Coil fetches by
 * country code. A tap passes the row's Country to the itemClicked callback.
 */
package uk.co.peldaria.music.radio.ui.home.browse.country

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.github.byelab_core.adapter.NativeAdAdapter
import java.util.Locale
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.data.models.Country
import uk.co.peldaria.music.radio.databinding.RadioRowCountryBinding

class CountryAdapter(val activity: RadioMainActivity, val itemClicked: (Country) -> Unit) : NativeAdAdapter<Country, CountryAdapter.MyViewHolder>(activity) {

    override fun getPositions(): IntArray = intArrayOf(2)

    override fun onCreateViewHolder(parent: ViewGroup?): MyViewHolder {
        return MyViewHolder(RadioRowCountryBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    /**
     * Binding is skipped when either holder or data is null, so such a row keeps whatever its
     * recycled view last showed.
     */
    override fun onBindViewHolder(holder: MyViewHolder?, position: Int, data: Country?) {
        if (holder != null && data != null) {
            // Only the first character is title-cased, using the device locale, so "france"
            // becomes "France" while "uNITED" becomes "UNITED".
            holder.binding.textCountryName.text =
                data.name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            // The label is never singularised, so a count of 1 shows "1 Stations".
            holder.binding.textStationCount.text = data.stationcount.toString() + " Stations"

            loadFlagImage(holder.binding.imageRightTop, data.code)

            holder.binding.root.setOnClickListener {
                itemClicked(data)
            }
        }
    }

    private fun loadFlagImage(imageView: ImageView, countryCode: String) {
        // The country code is lower-cased to form the image file name, so "GB" requests "gb.png".
        val countryFlagUrl = "https://raw.githubusercontent.com/flag-images/country-flags/main/png100px/${countryCode.lowercase()}.png"
        // The request is queued on the context's shared Coil loader and targets the view directly.
        // The placeholder drawable shows until the image loads, and the circle crop is applied to
        // the loaded image.
        imageView.context.imageLoader.enqueue(ImageRequest.Builder(imageView.context)
            .data(countryFlagUrl)
            .target(imageView)
            .crossfade(true)
            .placeholder(R.drawable.ic_month_dateneutral)
            .transformations(CircleCropTransformation())
            .build())
    }

    inner class MyViewHolder(val binding: RadioRowCountryBinding) : RecyclerView.ViewHolder(binding.root)
}
