package uk.co.peldaria.music.radio.ui.home.browse.lang

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import remote.ApiClient
import uk.co.peldaria.music.radio.data.models.Language
import utils.Resource

class LangViewModel : ViewModel() {
    private val _langList: MutableLiveData<Resource<List<Language>>> = MutableLiveData()
    val langList: LiveData<Resource<List<Language>>>
        get() = _langList

    init {
        fillAllLanguages()
    }

    private fun fillAllLanguages() = viewModelScope.launch(Dispatchers.IO) {
        _langList.postValue(Resource.loading(null))
        try {
            val response = ApiClient.getApi().getLanguages()
            if (response.isSuccessful) {
                response.body()?.let {
                    _langList.postValue(Resource.success(it))
                } ?: kotlin.run {
                    _langList.postValue(Resource.error("", null))
                }
            } else {
                _langList.postValue(Resource.error(response.message(), null))
            }
        } catch (e: Exception) {
            _langList.postValue(Resource.error(e.message.toString(), null))
        }
    }
}
