/*
 * Names the three outcomes a load reports: finished, failed, or still in progress.
 */
package uk.co.peldaria.music.radio.helper

enum class LoadState {
    SUCCESS, ERROR, LOADING
}
