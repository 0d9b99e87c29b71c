/*
 * Subclasses supply the item LiveData and how to read each item. This class observes that LiveData
 * and the shared search query. It keeps the last successful list in curList and refilters it
 * whenever either one changes. Each tap is logged to Firebase Analytics under clickEvent before
 * the rate step.
 */
package uk.co.peldaria.music.radio.ui.home.browse

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.Locale
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.helper.LoadState
import uk.co.peldaria.music.radio.ui.BaseListFragment
import utils.Resource
import utils.hide
import utils.show
import utils.showError

/**
 * A home tab that does for its items what CountryFragment does for countries: fewer than 5 stations dropped, the
 * home search query, sorted by station count, and a tap through configureRate/showInters to the station list.
 */
abstract class BrowseFragment<T> : BaseListFragment() {
    abstract val items: LiveData<Resource<List<T>>>
    abstract val clickEvent: String
    abstract fun name(item: T): String
    abstract fun stationCount(item: T): Int
    abstract fun stationList(item: T): NavDirections

    /**
     * Holds the last list from a SUCCESS result, so a query change can refilter without reloading.
     */
    private var curList: List<T> = emptyList()
    private lateinit var browseAdapter: BrowseAdapter<T>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity as RadioMainActivity
        browseAdapter = BrowseAdapter(activity, ::name, ::stationCount) { item ->
            Firebase.analytics.logEvent(clickEvent, null)
            // A dismissed rate prompt navigates at once. Otherwise showInters runs first and
            // navigates from its callback.
            activity.configureRate { dismissed ->
                if (dismissed) {
                    redirect(item)
                } else {
                    activity.showInters {
                        redirect(item)
                    }
                }
            }
        }

        binding.recyclerViewBase.setHasFixedSize(true)
        binding.recyclerViewBase.layoutManager = GridLayoutManager(binding.recyclerViewBase.context, 3)
        binding.recyclerViewBase.adapter = browseAdapter

        items.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                LoadState.LOADING -> binding.progressBar.show()

                LoadState.SUCCESS -> {
                    // A SUCCESS with null data leaves curList and the spinner unchanged.
                    result.data?.let {
                        curList = it
                        // Applies the current query, so a reload does not undo an active search.
                        updateData(queryViewModel.query.value ?: "")
                        binding.progressBar.hide()
                    }
                }

                LoadState.ERROR -> {
                    binding.progressBar.hide()
                    context?.showError(result.message!!)
                }
            }
        }

        // A null query is ignored, keeping the last filtered list.
        queryViewModel.query.observe(viewLifecycleOwner) { query ->
            query?.let { updateData(it) }
        }
    }

    /**
     * Both sides of the match are lowercased with Locale.ROOT. Example: query "Ro" keeps rock (40
     * stations) and retro (8), but drops romance (3) for having under 5. Rock is listed before
     * retro.
     */
    private fun updateData(query: String) {
        browseAdapter.setData(curList.filter {
            name(it).lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT)) && stationCount(it) >= 5
        }.sortedByDescending { stationCount(it) })
    }

    private fun redirect(item: T) {
        // Navigation happens only while isHomeFragment returns true. Otherwise the tap ends after
        // the ad step.
        if (isHomeFragment()) {
            findNavController().navigate(stationList(item))
        }
    }
}
