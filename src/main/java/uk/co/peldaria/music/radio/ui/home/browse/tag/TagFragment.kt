package uk.co.peldaria.music.radio.ui.home.browse.tag

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.Locale
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.data.models.Tags
import uk.co.peldaria.music.radio.helper.LoadState
import uk.co.peldaria.music.radio.ui.BaseListFragment
import uk.co.peldaria.music.radio.ui.home.HomeFragmentDirections
import utils.hide
import utils.show
import utils.showError

class TagFragment : BaseListFragment() {

    private val tagViewModel: TagViewModel by viewModels()
    private var curTagList: List<Tags> = emptyList()
    private lateinit var tagAdapter: TagAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity as RadioMainActivity
        tagAdapter = TagAdapter(activity) { tag ->
            Firebase.analytics.logEvent("tag_item_clicked", null)
            activity.configureRate { dismissed ->
                if (dismissed) {
                    redirect(tag)
                } else {
                    activity.showInters {
                        redirect(tag)
                    }
                }
            }
        }

        binding.recyclerViewBase.setHasFixedSize(true)
        binding.recyclerViewBase.layoutManager = GridLayoutManager(binding.recyclerViewBase.context, 3)
        binding.recyclerViewBase.adapter = tagAdapter

        tagViewModel.tagList.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                LoadState.LOADING -> binding.progressBar.show()

                LoadState.SUCCESS -> {
                    result.data?.let {
                        curTagList = it
                        updateData("")
                        binding.progressBar.hide()
                    }
                }

                LoadState.ERROR -> {
                    binding.progressBar.hide()
                    context?.showError(result.message!!)
                }
            }
        }

        queryViewModel.query.observe(viewLifecycleOwner) { query ->
            query?.let { updateData(it) }
        }
    }

    private fun updateData(query: String) {
        val curList = curTagList.filter {
            it.name.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT)) && it.stationcount >= 5
        }.sortedByDescending { it.stationcount }
        tagAdapter.setData(curList)
    }

    private fun redirect(tag: Tags) {
        if (isHomeFragment()) {
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToStationFragment(tag.name, null, null)
            )
        }
    }
}
