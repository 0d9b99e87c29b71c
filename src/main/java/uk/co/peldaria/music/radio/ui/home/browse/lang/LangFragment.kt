/*
 * Languages tab: it feeds BrowseFragment the languages LangViewModel loaded and each row's name
 * and station count. A tapped language opens the station screen with the language name as its only
 * filter.
 */
package uk.co.peldaria.music.radio.ui.home.browse.lang

import androidx.fragment.app.viewModels
import uk.co.peldaria.music.radio.data.models.Language
import uk.co.peldaria.music.radio.ui.home.HomeFragmentDirections
import uk.co.peldaria.music.radio.ui.home.browse.BrowseFragment

class LangFragment : BrowseFragment<Language>() {

    private val langViewModel: LangViewModel by viewModels()

    override val items get() = langViewModel.list
    override val clickEvent = "language_item_clicked"
    override fun name(item: Language) = item.name
    override fun stationCount(item: Language) = item.stationcount
    /**
     * The name goes in the third argument, while TagFragment puts its name in the first.
     */
    override fun stationList(item: Language) =
        HomeFragmentDirections.actionHomeFragmentToStationFragment(null, null, item.name)
}
