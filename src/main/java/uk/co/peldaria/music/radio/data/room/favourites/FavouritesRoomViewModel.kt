/*
 * Gives the UI the favourite stations. It takes the DAO from the shared database singleton and
 * wraps it in a repository. Writes run on the IO dispatcher in viewModelScope, so they are
 * cancelled when the ViewModel is cleared.
 */
package uk.co.peldaria.music.radio.data.room.favourites

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import uk.co.peldaria.music.radio.data.models.Station

//Using AndroidViewModel so we could get the context of application

class FavouritesRoomViewModel(application: Application): AndroidViewModel(application) {

    private val favouritesDao = FavouritesDatabase.getInstance(
        application.applicationContext
    ).favouritesRoomDao()
    private val favRepository: FavouritesRepository = FavouritesRepository(favouritesDao)
    val allFavStations: LiveData<List<FavouritesModel>> = favRepository.getAllStations()

    fun insertFavStation(favouritesModel: FavouritesModel) = viewModelScope.launch(Dispatchers.IO) {
        favRepository.insertStation(favouritesModel)
    }

    /**
     * The DAO delete is not a suspend function, so running it on IO keeps the blocking query off
     * the main thread.
     */
    fun deleteFavStation(station: Station) = viewModelScope.launch(Dispatchers.IO) {
        favRepository.deleteStation(station)
    }

}
