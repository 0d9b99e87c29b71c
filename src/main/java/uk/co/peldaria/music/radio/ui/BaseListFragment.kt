/*
 * Base for list screens that bind the radio_base_list layout and read search text from the
 * QueryViewModel scoped to the hosting RadioMainActivity, which is the same instance HomeFragment
 * writes queries into.
 */
package uk.co.peldaria.music.radio.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.databinding.RadioBaseListBinding
import uk.co.peldaria.music.radio.ui.home.QueryViewModel

abstract class BaseListFragment : Fragment(R.layout.radio_base_list) {
    lateinit var binding: RadioBaseListBinding
    lateinit var queryViewModel: QueryViewModel

    companion object {
        const val ITEM_PER_PAGE: Int = 99
        const val START_SEARCH_PAGE: Int = 0
    }

    /**
     * Starts at START_SEARCH_PAGE and is kept per instance, so each subclass tracks its own
     * paging.
     */
    var searchPage: Int = START_SEARCH_PAGE


    fun isHomeFragment(): Boolean {
        if (findNavController().currentDestination?.id == R.id.homeFragment) {
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RadioBaseListBinding.bind(view)
        // The cast to RadioMainActivity makes any other host activity throw ClassCastException
        // here.
        queryViewModel = ViewModelProvider(activity as RadioMainActivity)[QueryViewModel::class.java]
    }
}
