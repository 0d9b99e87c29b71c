// Stand-in for the rating library's listener.
package rating

interface RateListener {
    fun onRated(rating: Float, opened: Boolean)
}
