package uk.co.peldaria.music.radio.data.room.recent

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import converters.StationConverter
import uk.co.peldaria.music.radio.data.models.Station

@Entity(tableName = "recent_station_table")
@TypeConverters(StationConverter::class)
data class RecentModel(
    val station: Station
) {
    /**
     * Left null so that Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var recordId: Int? = null
}
