package uk.co.peldaria.music.radio.data.room.favourites

import androidx.lifecycle.LiveData

import uk.co.peldaria.music.radio.data.models.Station

class FavouritesRepository (private val favouritesRoomDao: FavouritesDao) {

    /**
     * One LiveData is created here and shared by every caller of getAllStations.
     */
    private val allStations: LiveData<List<FavouritesModel>> = favouritesRoomDao.getAllStations()

    // some suspend methods have to be invoked from coroutine scope
    //You write suspend functions using the suspend keyword and suspend functions
    //can be called only from other suspend functions or ViewModel coroutines

    suspend fun insertStation(favouritesModel: FavouritesModel){
        favouritesRoomDao.insert(favouritesModel)
    }
    suspend fun deleteStation(station: Station){
        // This call blocks until the delete finishes, so callers must already be off the main
        // thread.
        favouritesRoomDao.deleteStation(station)
    }

    fun getAllStations(): LiveData<List<FavouritesModel>> {
        return allStations
    }

}
