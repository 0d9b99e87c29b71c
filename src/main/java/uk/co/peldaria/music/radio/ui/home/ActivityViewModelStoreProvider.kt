/*
 * Lazily supplies the host activity's ViewModelStore, so ViewModels built with it are shared
 * activity-wide.
 */
package uk.co.peldaria.music.radio.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
