/*
 * Loads stations from the remote API one page at a time, keyed by page index, and keeps only those
 * whose name contains the filter text, ignoring case. The Paging library calls load with the key
 * of each page it wants. The previous and next keys returned with each page drive scrolling in
 * both directions. Any load past the first page also calls the updateFirstClick callback.
 */
package uk.co.peldaria.music.radio.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import java.util.ArrayList
import java.util.Locale

import remote.ApiClient

import uk.co.peldaria.music.radio.data.models.Station

class StationPagingSource(
    private val tags: String?,
    private val countryCode: String?,
    private val language: String?,
    private val filterQuery: String,
    private val updateFirstClick: () -> Unit
) : PagingSource<Int, Station>() {

    companion object {
        const val STATION_STARTING_PAGE_INDEX = 0
        const val ITEM_PER_PAGE = 66
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Station> {
        return try {
            // A null key means the first load, which starts at page 0.
            val position = params.key ?: STATION_STARTING_PAGE_INDEX
            if (position > STATION_STARTING_PAGE_INDEX) updateFirstClick()
            val response = ApiClient.getApi().getStations(
                tags, countryCode, language, ITEM_PER_PAGE, position
            )

            // keep only the stations whose name contains the filter query
            val filteredResponse = ArrayList<Station>()
            for (item in response){
                // An empty filterQuery matches every name, because contains("") is always true.
                if (item.name.toLowerCase(Locale.ROOT).contains(filterQuery.toLowerCase(Locale.ROOT))){
                    filteredResponse.add(item)
                }
            }


            // Only an empty server page ends forward paging: a page with no matching station goes
            // on to the next one.
            LoadResult.Page(
                data = filteredResponse,
                prevKey = if (position == STATION_STARTING_PAGE_INDEX) null else position - 1,
                nextKey = if (response.isEmpty()) null else position + 1
            )
        } catch (e: Exception) {
            // Any failure, such as a network error, becomes an Error result instead of being
            // thrown.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Station>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // For example, an anchor page with prevKey 2 gives 3. A first page (prevKey null,
            // nextKey 1) gives 0.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
