/*
 * Passes only the rating dialog's store-opened flag to the given callback, dropping the rating
 * value.
 */
package uk.co.peldaria.music.radio.activity

import rating.RateListener

internal class RateResultListener(private val isStoreOpened: (Boolean) -> Unit) : RateListener {
    override fun onRated(rating: Float, opened: Boolean) {
        isStoreOpened.invoke(opened)
    }
}
