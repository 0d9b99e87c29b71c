/*
 * Points BrowseViewModel at the API's language list, which is fetched once when the view model is
 * created.
 */
package uk.co.peldaria.music.radio.ui.home.browse.lang

import remote.ApiClient
import uk.co.peldaria.music.radio.data.models.Language
import uk.co.peldaria.music.radio.ui.home.browse.BrowseViewModel

class LangViewModel : BrowseViewModel<Language>({ ApiClient.getApi().getLanguages() })
