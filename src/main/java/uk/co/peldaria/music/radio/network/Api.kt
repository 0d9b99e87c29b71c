/*
 * Declares the Retrofit suspend calls to a radio directory: lists of countries, languages and
 * tags, and pages of stations filtered by those values.
 */
package uk.co.peldaria.music.radio.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import uk.co.peldaria.music.radio.data.models.Country
import uk.co.peldaria.music.radio.data.models.Language
import uk.co.peldaria.music.radio.data.models.Station
import uk.co.peldaria.music.radio.data.models.Tags

interface Api {
    @GET("v1/countries")
    suspend fun getCountries(): Response<List<Country>>

    @GET("v1/langs")
    suspend fun getLanguages(): Response<List<Language>>

    @GET("v1/tags")
    suspend fun getTags(): Response<List<Tags>>

    /**
     * Unlike the other calls, this returns the parsed body, not a Response, so an HTTP failure
     * reaches the caller as an exception.
     */
    @GET("v1/stations_new")
    suspend fun getStations(
        @Query("tags") tags: String? = "",
        @Query("countrycode") countryCode: String? = "",
        @Query("lang") language: String? = "",
        @Query("_l") limit: Int,
        @Query("_p") page: Int //page number
    ): List<Station>
}
