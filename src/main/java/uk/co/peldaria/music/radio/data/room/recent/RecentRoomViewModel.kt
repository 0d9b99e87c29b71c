package uk.co.peldaria.music.radio.data.room.recent

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.peldaria.music.radio.data.models.Station

/**
 * Writes run on Dispatchers.IO in viewModelScope, so they are tied to this ViewModel's lifetime.
 */
class RecentRoomViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The data source this ViewModel will fetch results from.
     */
    private val recentDao: RecentDao

    /**
     * The repository this ViewModel will fetch results from.
     */
    private val recentRepository: RecentRepository

    val allRecentStations: LiveData<List<RecentModel>>

    init {
        // The database is a process-wide singleton, so every instance of this ViewModel shares one
        // DAO and one table.
        recentDao = RecentDatabase.getDatabase(application.applicationContext).recentRoomDao()
        recentRepository = RecentRepository(recentDao)
        allRecentStations = recentRepository.allRecentStations
    }

    /**
     * Inserts the [RecentModel] through the repository, using a coroutine.
     */
    fun insertRecentStation(recentModel: RecentModel) = viewModelScope.launch(Dispatchers.IO) {
        recentRepository.insertRecentStation(recentModel)
    }

    /**
     * Deletes the recent entries of the [Station] through the repository, using a coroutine.
     */
    fun deleteRecentStation(station: Station) = viewModelScope.launch(Dispatchers.IO) {
        // The IO dispatcher is required here because the DAO delete is a blocking call, not a
        // suspend one.
        recentRepository.deleteRecentStation(station)
    }

}
