/*
 * Loads the country list once, when the view model is created, and exposes it as read-only
 * LiveData holding Resource states. The fetch runs on the IO dispatcher and posts a loading state,
 * then one success or error state.
 */
package uk.co.peldaria.music.radio.ui.home.browse.country

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import remote.ApiClient
import uk.co.peldaria.music.radio.data.models.Country
import utils.Resource

class CountryViewModel : ViewModel() {
    private val _countryList: MutableLiveData<Resource<List<Country>>> = MutableLiveData()
    val countryList: LiveData<Resource<List<Country>>>
        get() = _countryList

    init {
        fillAllCountries()
    }

    /**
     * postValue is needed because this runs off the main thread. Values posted in quick succession
     * may reach observers only as the last one.
     */
    private fun fillAllCountries() = viewModelScope.launch(Dispatchers.IO) {
        _countryList.postValue(Resource.loading(null))
        try {
            val response = ApiClient.getApi().getCountries()
            if (response.isSuccessful) {
                // A successful response with no body is reported as an error, never as a success
                // carrying null.
                response.body()?.let {
                    _countryList.postValue(Resource.success(it))
                } ?: kotlin.run {
                    _countryList.postValue(Resource.error("", null))
                }
            } else {
                _countryList.postValue(Resource.error(response.message(), null))
            }
        } catch (e: Exception) {
            // Any exception becomes an error state. A null exception message turns into the text
            // "null".
            _countryList.postValue(Resource.error(e.message.toString(), null))
        }
    }
}
