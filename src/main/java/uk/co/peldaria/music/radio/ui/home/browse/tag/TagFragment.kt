/*
 * Genres tab: it feeds BrowseFragment the tags TagViewModel loaded and each row's name and count.
 * A tap opens the station screen with that tag name as its only filter.
 */
package uk.co.peldaria.music.radio.ui.home.browse.tag

import androidx.fragment.app.viewModels
import uk.co.peldaria.music.radio.data.models.Tags
import uk.co.peldaria.music.radio.ui.home.HomeFragmentDirections
import uk.co.peldaria.music.radio.ui.home.browse.BrowseFragment

class TagFragment : BrowseFragment<Tags>() {

    private val tagViewModel: TagViewModel by viewModels()

    override val items get() = tagViewModel.list
    override val clickEvent = "tag_item_clicked"
    override fun name(item: Tags) = item.name
    override fun stationCount(item: Tags) = item.stationcount
    override fun stationList(item: Tags) =
        HomeFragmentDirections.actionHomeFragmentToStationFragment(item.name, null, null)
}
