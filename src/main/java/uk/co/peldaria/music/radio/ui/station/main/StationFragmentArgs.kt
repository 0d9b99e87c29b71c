/*
 * Holds the station screen's navigation arguments, each optional and null by default, and reads
 * them from a Bundle by key.
 */
package uk.co.peldaria.music.radio.ui.station.main

import android.os.Bundle
import androidx.navigation.NavArgs
import uk.co.peldaria.music.radio.data.models.Country

data class StationFragmentArgs(
    val tagName: String? = null,
    val country: Country? = null,
    val language: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StationFragmentArgs {
            // Setting the class loader before reading lets the Parcelable Country be rebuilt from
            // the bundle.
            bundle.setClassLoader(StationFragmentArgs::class.java.classLoader)
            return StationFragmentArgs(
                bundle.getString("tagName"),
                bundle.getParcelable("country"),
                bundle.getString("language")
            )
        }
    }
}
