package uk.co.peldaria.music.radio.ui.home.browse.tag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import remote.ApiClient
import uk.co.peldaria.music.radio.data.models.Tags
import utils.Resource

class TagViewModel : ViewModel() {
    private val _tagList: MutableLiveData<Resource<List<Tags>>> = MutableLiveData()
    val tagList: LiveData<Resource<List<Tags>>>
        get() = _tagList

    init {
        fillAllTags()
    }

    private fun fillAllTags() = viewModelScope.launch(Dispatchers.IO) {
        _tagList.postValue(Resource.loading(null))
        try {
            val response = ApiClient.getApi().getTags()
            if (response.isSuccessful) {
                response.body()?.let {
                    _tagList.postValue(Resource.success(it))
                } ?: kotlin.run {
                    _tagList.postValue(Resource.error("", null))
                }
            } else {
                _tagList.postValue(Resource.error(response.message(), null))
            }
        } catch (e: Exception) {
            _tagList.postValue(Resource.error(e.message.toString(), null))
        }
    }
}
