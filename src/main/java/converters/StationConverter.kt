/*
 * Room calls fromStation to write a Station as Gson JSON text and toStation to rebuild it when
 * reading.
 */
package converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import uk.co.peldaria.music.radio.data.models.Station

/**
 * Stores a Station as its JSON text.
 */
class StationConverter {
    @TypeConverter
    fun fromStation(station: Station): String = Gson().toJson(station)

    @TypeConverter
    fun toStation(json: String): Station = Gson().fromJson(json, Station::class.java)
}
