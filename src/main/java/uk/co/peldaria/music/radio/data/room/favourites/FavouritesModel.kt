/*
 * Room entity holding one favourite Station in fav_station_table. StationConverter stores the
 * station as a column.
 */
package uk.co.peldaria.music.radio.data.room.favourites

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import converters.StationConverter

import uk.co.peldaria.music.radio.data.models.Station

@Entity(tableName = "fav_station_table")
@TypeConverters(StationConverter::class)
data class FavouritesModel(val station: Station) {
    /**
     * A null id lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
