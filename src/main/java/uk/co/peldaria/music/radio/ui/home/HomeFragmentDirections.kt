/*
 * Builds NavDirections for the three actions that leave the home fragment. Only the station-list
 * action carries arguments, and they are packed into a Bundle when navigation reads getArguments.
 */
package uk.co.peldaria.music.radio.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.data.models.Country

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class HomeFragmentDirections private constructor() {
    private data class ActionHomeFragmentToStationFragment(
        val tagName: String? = null,
        val country: Country? = null,
        val language: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeFragment_to_stationFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Every key is written even when its value is null, so the Bundle always holds all
            // three.
            result.putString("tagName", this.tagName)
            result.putParcelable("country", this.country)
            result.putString("language", this.language)
            return result
        }
    }

    companion object {
        fun actionHomeFragmentToStationFragment(
            tagName: String? = null,
            country: Country? = null,
            language: String? = null
        ): NavDirections = ActionHomeFragmentToStationFragment(tagName, country, language)

        /**
         * Takes no arguments; ActionOnlyNavDirections supplies an empty Bundle.
         */
        fun actionHomeFragmentToFavouritesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_favouritesFragment)

        fun actionHomeFragmentToRecentFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_recentFragment)
    }
}
