// Stand-in for the ad library's load callback.
package adlistener

interface LoadCallback {
    fun onLoadFinished()
}
