/*
 * Keeps player state that several screens observe, each value held in a private MutableLiveData
 * and exposed only as read-only LiveData. Every setter launches a coroutine on Dispatchers.IO that
 * posts the value, so observers get updates asynchronously on the main thread.
 */
package uk.co.peldaria.music.radio.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import uk.co.peldaria.music.radio.data.models.Station

class PlayerViewModel : ViewModel() {

    private val _curStationPosition = MutableLiveData<Int>()
    val curStationPosition: LiveData<Int> get() = _curStationPosition

    private val _stationPositionForPlayStop = MutableLiveData<Int>()
    val stationPositionForPlayStop: LiveData<Int> get() = _stationPositionForPlayStop

    private val _isRadioPlaying = MutableLiveData<Boolean>()
    val isRadioPlaying: LiveData<Boolean> get() = _isRadioPlaying

    private val _curStationList = MutableLiveData<List<Station>>()
    val curStationList: LiveData<List<Station>> get() = _curStationList

    /**
     * postValue defers delivery to the main thread, so if two posts to one holder land before it
     * runs, only the last is seen. The returned Job belongs to viewModelScope and is cancelled
     * when the ViewModel is cleared.
     */
    fun configureCurStationPosition(pos: Int) = viewModelScope.launch(Dispatchers.IO) {
        _curStationPosition.postValue(pos)
    }

    fun configureStationPositionForPlayStop(pos: Int) = viewModelScope.launch(Dispatchers.IO) {
        _stationPositionForPlayStop.postValue(pos)
    }

    fun configureIsRadioPlaying(isPlaying: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        _isRadioPlaying.postValue(isPlaying)
    }

    fun fillCurStationList(list: List<Station>) = viewModelScope.launch(Dispatchers.IO) {
        _curStationList.postValue(list)
    }

}
