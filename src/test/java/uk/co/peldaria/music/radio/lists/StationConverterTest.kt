/*
 * Round-trips a Station through StationConverter's text form and back, with a comma inside its
 * tags field, and expects an equal Station.
 */
package uk.co.peldaria.music.radio.lists

import converters.StationConverter
import org.junit.Assert.assertEquals
import org.junit.Test
import uk.co.peldaria.music.radio.data.models.Station

class StationConverterTest {
    @Test
    fun stationSurvivesTheRoundTripThroughItsStoredText() {
        val station = Station("Elbtal Welle", "http://127.0.0.1/s", "http://127.0.0.1/s.mp3", "", "pop,rock", "Germany", "DE", "german")
        val converter = StationConverter()
        assertEquals(station, converter.toStation(converter.fromStation(station)))
    }
}
