package utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import uk.co.peldaria.music.radio.data.models.Station

/**
 * Hands the station list and start position from RadioMainActivity to PlayerService. Both are
 * also saved, so a service the system restarts (START_STICKY) in a new process finds them.
 */
object StationSource {
    private const val KEY_STATIONS = "stations"
    private const val KEY_START_POSITION = "start_position"

    private var prefs: SharedPreferences? = null
    private var stations: List<Station>? = null

    var startPosition = 0
        set(value) {
            field = value
            prefs?.edit()?.putInt(KEY_START_POSITION, value)?.apply()
        }

    fun register(context: Context) {
        prefs = context.getSharedPreferences("station_source", Context.MODE_PRIVATE)
    }

    /**
     * Keeps a copy, so later changes to the caller's list do not reach the player's list.
     */
    fun setStations(list: List<Station>) {
        stations = list.toList()
        prefs?.edit()?.putString(KEY_STATIONS, Gson().toJson(stations))?.apply()
    }

    /**
     * Reads back the saved list only when this process holds none.
     */
    fun load(context: Context) {
        if (stations != null) return
        register(context)
        val json = prefs?.getString(KEY_STATIONS, null) ?: return
        stations = Gson().fromJson(json, Array<Station>::class.java).toList()
        startPosition = prefs!!.getInt(KEY_START_POSITION, 0)
    }

    fun getStations(): List<Station>? = stations

    /**
     * The start position when it indexes the list, otherwise default.
     */
    fun getStartIndex(default: Int): Int =
        if (startPosition in stations.orEmpty().indices) startPosition else default
}
