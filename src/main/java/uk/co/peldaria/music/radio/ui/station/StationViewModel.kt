/*
 * Builds paged station data for the list screens.
 */
package uk.co.peldaria.music.radio.ui.station

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import pager.StationPager

import uk.co.peldaria.music.radio.data.models.Station

class StationViewModel : ViewModel() {

    fun fillStations(filter: String?,
                     country: String?,
                     language: String?,
                     query: String,
                     updateFirstClick: () -> Unit
    ): LiveData<PagingData<Station>> {
        // Every call creates a new StationPager and stream, and cachedIn keeps its loaded pages
        // for as long as viewModelScope lives.
        return StationPager().createPagingData(filter, country, language, query, updateFirstClick)
            .cachedIn(viewModelScope)
    }

    companion object {
        private const val TAG = "StationViewModel"
    }
}
