package utils

import uk.co.peldaria.music.radio.helper.LoadState

/**
 * A load result with its state; message is set only for ERROR.
 */
data class Resource<out T>(val state: LoadState, val data: T?, val message: String?) {
    companion object {
        fun <T> loading(data: T?): Resource<T> = Resource(LoadState.LOADING, data, null)

        fun <T> success(data: T): Resource<T> = Resource(LoadState.SUCCESS, data, null)

        fun <T> error(message: String, data: T?): Resource<T> = Resource(LoadState.ERROR, data, message)
    }
}
