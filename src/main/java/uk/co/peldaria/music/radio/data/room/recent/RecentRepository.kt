/*
 * Passes calls straight through to RecentDao; the LiveData is fetched once at construction and the
 * same object is handed to every caller.
 */
package uk.co.peldaria.music.radio.data.room.recent

import androidx.lifecycle.LiveData
import uk.co.peldaria.music.radio.data.models.Station

class RecentRepository(private val recentDao: RecentDao) {

    val allRecentStations: LiveData<List<RecentModel>> = recentDao.getAllRecent()

    suspend fun insertRecentStation(station: RecentModel) {
        recentDao.insert(station)
    }

    suspend fun deleteRecentStation(station: Station) {
        recentDao.deleteByStation(station)
    }
}
