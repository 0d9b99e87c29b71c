/*
 * Loads a list once for a home tab and publishes each stage as a Resource through list. The load
 * runs when the view model is constructed, and it runs off the main thread. The result is loading
 * first, then exactly one of success or error. Subclasses choose only which suspend call fetches
 * the list.
 */
package uk.co.peldaria.music.radio.ui.home.browse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import utils.Resource

/**
 * Loads a home tab's items once, as CountryViewModel loads the countries.
 */
open class BrowseViewModel<T>(private val load: suspend () -> Response<List<T>>) : ViewModel() {
    private val _list: MutableLiveData<Resource<List<T>>> = MutableLiveData()
    val list: LiveData<Resource<List<T>>>
        get() = _list

    /**
     * Starting the load from init means observers that attach later still get the latest posted
     * value, and a configuration change does not fetch the list again.
     */
    init {
        fillAll()
    }

    /**
     * Runs on the IO dispatcher, so every update goes through postValue; setValue would throw off
     * the main thread.
     */
    private fun fillAll() = viewModelScope.launch(Dispatchers.IO) {
        _list.postValue(Resource.loading(null))
        try {
            val response = load()
            if (response.isSuccessful) {
                // A successful response with a null body is reported as an error with no data.
                response.body()?.let {
                    _list.postValue(Resource.success(it))
                } ?: kotlin.run {
                    _list.postValue(Resource.error("", null))
                }
            } else {
                // An HTTP failure passes the status message on, for example "Not Found" for a 404.
                _list.postValue(Resource.error(response.message(), null))
            }
        } catch (e: Exception) {
            // A thrown exception with a null message becomes the text "null", because toString on
            // a null String yields that.
            _list.postValue(Resource.error(e.message.toString(), null))
        }
    }
}
