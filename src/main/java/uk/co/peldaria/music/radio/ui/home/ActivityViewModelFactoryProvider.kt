/*
 * Lazily supplies the host activity's default ViewModel factory, so createViewModelLazy resolves
 * it only on first access.
 */
package uk.co.peldaria.music.radio.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
