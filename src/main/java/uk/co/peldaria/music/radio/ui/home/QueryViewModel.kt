/*
 * Holds the current search text. fillQuery sets it synchronously, so it must be called on the main
 * thread.
 */
package uk.co.peldaria.music.radio.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class QueryViewModel: ViewModel() {

    private val _query = MutableLiveData<String>()
    val query: LiveData<String> get() = _query

    fun fillQuery(q: String) {
        _query.value = q
    }

}
