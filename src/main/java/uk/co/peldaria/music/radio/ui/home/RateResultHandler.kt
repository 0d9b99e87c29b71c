/*
 * Callback given to RadioMainActivity.configureRate. When the result is not rated, it calls
 * showInters on the fragment's activity, and otherwise it does nothing.
 */
package uk.co.peldaria.music.radio.ui.home

import uk.co.peldaria.music.radio.activity.RadioMainActivity

class RateResultHandler(private val fragment: HomeFragment): (Boolean) -> Unit {
    override fun invoke(rated: Boolean) {
        onRateResult(rated)
    }

   private fun onRateResult(rated: Boolean) {
        if (!rated) {
            (fragment.activity as RadioMainActivity).showInters()
        }
    }
}
