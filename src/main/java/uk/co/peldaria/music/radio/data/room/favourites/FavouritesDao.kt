package uk.co.peldaria.music.radio.data.room.favourites

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters

import converters.StationConverter

import uk.co.peldaria.music.radio.data.models.Station

// DAO = Data Access Object
// Basically this class contains of methods that give access to the database
@Dao
interface FavouritesDao {
    /** CREATE */
    //OnConflict =  Instruct Room what to do in case of a conflict with a new inserted item
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favouritesModel: FavouritesModel)

    /** READ*/
    @Query("SELECT * FROM fav_station_table")
    // LiveData helps setup observer that observe the database tables for changes -
    //(a) when users input data we add it to database and update anything that changed
    //(b) this notifies the observers about changes -
    //(c) and then its decided what should be updated
    fun getAllStations(): LiveData<List<FavouritesModel>>

    /** DELETE */
    @Query("DELETE FROM fav_station_table WHERE station = :station")
    @TypeConverters(StationConverter::class)
    fun deleteStation(station: Station)

}
