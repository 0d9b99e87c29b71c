/*
 * Points BrowseViewModel at the API's tag list, which is loaded once on creation.
 */
package uk.co.peldaria.music.radio.ui.home.browse.tag

import remote.ApiClient
import uk.co.peldaria.music.radio.data.models.Tags
import uk.co.peldaria.music.radio.ui.home.browse.BrowseViewModel

class TagViewModel : BrowseViewModel<Tags>({ ApiClient.getApi().getTags() })
