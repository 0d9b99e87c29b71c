/*
 * Room data access for the recent-stations table, with inserts, an observable read of every row,
 * and deletion by station.
 */
package uk.co.peldaria.music.radio.data.room.recent

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import converters.StationConverter
import uk.co.peldaria.music.radio.data.models.Station

@Dao
interface RecentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(record: RecentModel)

    @Query("SELECT * FROM recent_station_table")
    fun getAllRecent(): LiveData<List<RecentModel>>

    /**
     * The Station argument goes through StationConverter so it matches the stored converted
     * column, and every matching row is removed.
     */
    @Query("DELETE FROM recent_station_table WHERE station = :station")
    @TypeConverters(StationConverter::class)
    fun deleteByStation(station: Station)
}
