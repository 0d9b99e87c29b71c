/*
 * Shows countries in a three-column grid, filtered by the shared search query and ordered by
 * station count. Each successful load result is stored in curCountryList, and both that result and
 * every query change re-run updateData over the stored list. A tap logs an analytics event and
 * goes through the activity's configureRate and possibly showInters before navigating to the
 * station screen.
 */
package uk.co.peldaria.music.radio.ui.home.browse.country

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.Locale
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.data.models.Country
import uk.co.peldaria.music.radio.helper.LoadState
import uk.co.peldaria.music.radio.ui.BaseListFragment
import uk.co.peldaria.music.radio.ui.home.HomeFragmentDirections
import utils.hide
import utils.show
import utils.showError

class CountryFragment : BaseListFragment() {
    companion object {
        private const val TAG = "XCountryFragment"
    }

    /**
     * The view model is scoped to this fragment and is first created when onViewCreated reads it,
     * which starts the country request.
     */
    private val countryViewModel: CountryViewModel by viewModels()
    /**
     * Holds the unfiltered last successful result, and updateData always filters from it, so both
     * narrowing and widening the query work. It stays empty until the first success, so a query
     * set earlier shows nothing.
     */
    private var curCountryList: List<Country> = emptyList()
    /**
     * Assigned in onViewCreated before either observer is registered, so updateData never reads it
     * uninitialised.
     */
    private lateinit var countryAdapter: CountryAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity as RadioMainActivity
        // configureRate is asked first. If its callback reports dismissed, the fragment navigates
        // at once; otherwise showInters runs and navigation waits for its callback.
        countryAdapter = CountryAdapter(activity) { country ->
            Firebase.analytics.logEvent("country_item_clicked", null)
            activity.configureRate { dismissed ->
                if (dismissed) {
                    redirect(country)
                } else {
                    activity.showInters {
                        redirect(country)
                    }
                }
            }
        }

        binding.recyclerViewBase.setHasFixedSize(true)
        binding.recyclerViewBase.layoutManager = GridLayoutManager(binding.recyclerViewBase.context, 3)
        binding.recyclerViewBase.adapter = countryAdapter

        // LiveData hands its latest value to a new observer, so a recreated view receives the
        // existing result without a new request.
        countryViewModel.countryList.observe(viewLifecycleOwner) { result ->
            result?.let {
                when (result.state) {
                    LoadState.LOADING -> {
                        binding.progressBar.show()
                    }

                    LoadState.SUCCESS -> {
                        // A success with null data leaves the spinner visible and the previous
                        // list unchanged.
                        result.data?.let {
                            curCountryList = it.toList()
                            // A fresh result is shown filtered by the query already set.
                            updateData(queryViewModel.query.value ?: "")

                            binding.progressBar.hide()
                        }
                    }

                    LoadState.ERROR -> {
                        // The spinner is hidden, but the list already shown stays on screen.
                        binding.progressBar.hide()
                        context?.showError(result.message!!)
                    }
                }
            }
        }

        // This runs on each query change, and also once at registration if a query is already set,
        // re-filtering the stored list.
        queryViewModel.query.observe(viewLifecycleOwner) { query ->
            query?.let {
                updateData(it)
            }
        }
    }

    /**
     * Keeps a country only if its lower-cased name contains the lower-cased query and it has at
     * least 5 stations. For example, the query "an" keeps France with 40 stations but drops
     * Andorra with 3. An empty query matches every name, so only the station threshold applies.
     */
    private fun updateData(query: String) {
        val curList = mutableListOf<Country>()

        curCountryList.forEach {
            if (it.name.lowercase(Locale.ROOT)
                    .contains(query.lowercase(Locale.ROOT)) && it.stationcount >= 5
            ) {
                curList.add(it)
            }
        }

        // Lists with zero or one item are left as they are. Longer lists are ordered by station
        // count, highest first, so counts 12, 40, 7 become 40, 12, 7.
        if (curList.size > 1) {
            curList.sortByDescending { it.stationcount }
        }

        countryAdapter.setData(curList)
    }

    /**
     * Navigates only while isHomeFragment() holds; otherwise the tap does nothing. The Country
     * fills the middle navigation argument, and the other two are null.
     */
    fun redirect(country: Country) {
        if (isHomeFragment()) {
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToStationFragment(
                    null, country, null
                )
            )
        }
    }
}
