package uk.co.peldaria.music.radio.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped values handed from RadioMainActivity to its screens: the static menu entry that
 * opened the app, and whether the tutor interstitial has finished loading.
 */
class ShareViewModel : ViewModel() {

    private val _intExtra = MutableLiveData<Int>()
    val intExtra: LiveData<Int> get() = _intExtra

    private val _tutorIntersLoaded = MutableLiveData<Boolean>()
    val tutorIntersLoaded: LiveData<Boolean> get() = _tutorIntersLoaded

    fun setIntExtra(intExtra: Int) {
        _intExtra.value = intExtra
    }

    /**
     * Ad callbacks may arrive on any thread, so the value is posted.
     */
    fun tutorIntersLoadingFinished(loaded: Boolean) {
        _tutorIntersLoaded.postValue(loaded)
    }
}
