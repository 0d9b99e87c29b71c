/*
 * Wraps the station search in an androidx Pager exposed as LiveData. The filters and the query are
 * fixed per call, so a changed search needs a new createPagingData call.
 */
package pager

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import uk.co.peldaria.music.radio.data.models.Station
import uk.co.peldaria.music.radio.data.paging.StationPagingSource

class StationPager {
    fun createPagingData(
        tags: String?,
        countryCode: String?,
        language: String?,
        query: String,
        updateFirstClick: () -> Unit
    ): LiveData<PagingData<Station>> =
        Pager(PagingConfig(pageSize = StationPagingSource.ITEM_PER_PAGE)) {
            // Pager runs this factory each time it needs a fresh source.
            StationPagingSource(tags, countryCode, language, query, updateFirstClick)
        }.liveData
}
