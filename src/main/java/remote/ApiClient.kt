package remote

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uk.co.peldaria.music.radio.network.Api

object ApiClient {
    /**
     * The radio API server. Set with the system property radio.api.url, or assigned directly.
     */
    var baseUrl: String = System.getProperty("radio.api.url") ?: "http://127.0.0.1:8080/"

    fun getApi(): Api = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(Api::class.java)
}
