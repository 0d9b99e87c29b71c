// Stand-in for the ad library's native ad sizes.
package nativead

enum class NativeAdType {
    NATIVE_XL
}
