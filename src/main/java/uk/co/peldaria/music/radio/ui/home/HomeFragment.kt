/*
 * Hosts the home screen, a three-page ViewPager2 of country, genre and language lists with
 * matching tabs, plus an options menu for search, navigation, rating, sharing and settings. Search
 * text flows from the menu's SearchView into the activity-scoped QueryViewModel, where list pages
 * can read it. Tab selections are logged to Firebase Analytics, and each one reconfigures rating
 * on RadioMainActivity. Menu ids posted to the activity-scoped ShareViewModel from elsewhere drive
 * tab changes or navigation once the view exists.
 */
package uk.co.peldaria.music.radio.ui.home

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.rate.RateDialog

import share.ShareHelper

import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.databinding.RadioFragmentHomeBinding
import uk.co.peldaria.music.radio.viewmodel.ShareViewModel

class HomeFragment: Fragment(R.layout.radio_fragment_home),
    SearchView.OnQueryTextListener {

    /**
     * Built lazily from the activity's store and factory, so this fragment shares one
     * ShareViewModel with the other fragments of RadioMainActivity. First access must happen while
     * the fragment is attached.
     */
    private val shareViewModel:
            ShareViewModel by createViewModelLazy(
                ShareViewModel::class,
                ActivityViewModelStoreProvider(this),
                ActivityViewModelFactoryProvider(this)
            )
    private var recentMenuItem: MenuItem? = null


    private lateinit var binding: RadioFragmentHomeBinding

    private lateinit var queryViewModel: QueryViewModel

    /**
     * Guards navigation, because navigating by a generated action from any other destination
     * throws, for example on a second quick tap after the first has already left home.
     */
    private fun isHomeFragment(): Boolean {
        if (findNavController().currentDestination?.id == R.id.homeFragment) {
            return true
        }
        return false
    }


    private fun openFavourites() {
        if (isHomeFragment()) {
            val direction =
                HomeFragmentDirections.actionHomeFragmentToFavouritesFragment()
            findNavController().navigate(direction)
        }
    }

    private fun openRecent() {
        if (isHomeFragment()) {
            val direction = HomeFragmentDirections.actionHomeFragmentToRecentFragment()
            findNavController().navigate(direction)
        }
    }

    /**
     * The search field's text and hint are tinted amber_200. This fragment becomes the query
     * listener, so every edit reaches queryViewModel.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
        recentMenuItem = menu.findItem(R.id.recent_item)
        val search = menu.findItem(R.id.search_menu_item)
        val searchView = search.actionView as SearchView
        val searchEditText =
            searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        with(searchEditText) {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.amber_200))
            setHint(R.string.radio_search)
            setHintTextColor(ContextCompat.getColor(requireContext(), R.color.amber_200))
        }

        searchView.setOnQueryTextListener(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Every selection is logged under the item's resource entry name, matched below or not.
        // For example, the item with id recent_item logs the event recent_item.
        val menuKey = resources.getResourceEntryName(item.itemId)
        Firebase.analytics.logEvent(menuKey, null)

        when (item.itemId) {
            R.id.stations_item -> {
                openFavourites()
            }
            R.id.recent_item -> {
                openRecent()
            }
            R.id.rateItem -> {
                activity?.let { RateDialog(it).show(true) }
            }
            R.id.shareItem -> {
                activity?.let { ShareHelper.share(it) }
            }
            // Settings is reached by destination id rather than by a generated action, with the
            // same home-only check written inline.
            R.id.settings_item -> {
                val curLocation =
                    findNavController().currentDestination?.id
                if (curLocation == R.id.homeFragment) {
                    findNavController().navigate(R.id.settingsFragment)
                }
            }
        }


        // Returning true marks every item as consumed, even ids not matched above.
        return true
    }

    /**
     * Each keystroke replaces the stored query. Returning false keeps the SearchView's default
     * suggestion behaviour.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText != null) {
            queryViewModel.fillQuery(newText)
        }
        return false
    }

    /**
     * Returning false lets the SearchView run its default submit action after the query is stored.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        if (query!= null) {
            queryViewModel.fillQuery(query)
        }

        return false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RadioFragmentHomeBinding.bind(view)

        binding.viewPager.adapter = HomePagerAdapter(this)

        // Titles must follow HomePagerAdapter's order: 0 is country, 1 is genre (TagFragment) and
        // 2 is language. Any other position gets an empty title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.radio_country)
                1 -> getString(R.string.radio_genre)
                2 -> getString(R.string.radio_language)
                else -> ""
            }
        }.attach()

        binding.tabLayout
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                // Fires for user taps and for the select() calls below, but not when the selected
                // tab is picked again, which goes to onTabReselected. Every selection hands the
                // activity a new RateResultHandler.
                override fun onTabSelected(tab: TabLayout.Tab?) {

                    when (tab?.position) {
                        0 -> Firebase.analytics.logEvent("tab_country_clicked", null)
                        1 -> Firebase.analytics.logEvent("tab_genre_clicked", null)
                        2 -> Firebase.analytics.logEvent("tab_language_clicked", null)
                    }

                    (activity as RadioMainActivity).configureRate(RateResultHandler(this@HomeFragment))
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })

        // Assigned before setHasOptionsMenu, so the lateinit is ready before any search callback
        // can arrive.
        queryViewModel = ViewModelProvider(activity as RadioMainActivity)[QueryViewModel::class.java]

        setHasOptionsMenu(true)

        // Static menu ids posted from elsewhere switch the tab or open favourites or recent. Any
        // other value is ignored.
        shareViewModel.intExtra.observe(viewLifecycleOwner) {
            when (it) {
                R.id.menu_countries -> {
                    binding.tabLayout.getTabAt(0)?.select()
                }
                R.id.menu_tags -> {
                    binding.tabLayout.getTabAt(1)?.select()
                }
                R.id.menu_languages -> {
                    binding.tabLayout.getTabAt(2)?.select()
                }
                R.id.menu_favourites -> openFavourites()
                R.id.menu_recents -> openRecent()
            }
            // Handled once, so coming back to this screen does not repeat it.
            if (it != -1) shareViewModel.setIntExtra(-1)
        }
    }


}
