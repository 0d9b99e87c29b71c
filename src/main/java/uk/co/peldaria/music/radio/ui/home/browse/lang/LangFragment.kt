package uk.co.peldaria.music.radio.ui.home.browse.lang

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.Locale
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.data.models.Language
import uk.co.peldaria.music.radio.helper.LoadState
import uk.co.peldaria.music.radio.ui.BaseListFragment
import uk.co.peldaria.music.radio.ui.home.HomeFragmentDirections
import utils.hide
import utils.show
import utils.showError

class LangFragment : BaseListFragment() {

    private val langViewModel: LangViewModel by viewModels()
    private var curLangList: List<Language> = emptyList()
    private lateinit var langAdapter: LangAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity as RadioMainActivity
        langAdapter = LangAdapter(activity) { language ->
            Firebase.analytics.logEvent("language_item_clicked", null)
            activity.configureRate { dismissed ->
                if (dismissed) {
                    redirect(language)
                } else {
                    activity.showInters {
                        redirect(language)
                    }
                }
            }
        }

        binding.recyclerViewBase.setHasFixedSize(true)
        binding.recyclerViewBase.layoutManager = GridLayoutManager(binding.recyclerViewBase.context, 3)
        binding.recyclerViewBase.adapter = langAdapter

        langViewModel.langList.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                LoadState.LOADING -> binding.progressBar.show()

                LoadState.SUCCESS -> {
                    result.data?.let {
                        curLangList = it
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
        val curList = curLangList.filter {
            it.name.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT)) && it.stationcount >= 5
        }.sortedByDescending { it.stationcount }
        langAdapter.setData(curList)
    }

    private fun redirect(language: Language) {
        if (isHomeFragment()) {
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToStationFragment(null, null, language.name)
            )
        }
    }
}
