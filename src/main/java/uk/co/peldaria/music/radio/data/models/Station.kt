/*
 * Holds one radio station's name, stream URLs, favicon, tags, country and language as eight
 * strings that can be passed through an Android Parcel. writeToParcel and createFromParcel must
 * list the fields in the same order.
 */
package uk.co.peldaria.music.radio.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Station(val name: String, val url: String, val url_resolved: String, val favicon: String,
                   val tags: String, val country:String, val countrycode:String, val lang:String):Parcelable{
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(url)
        out.writeString(url_resolved)
        out.writeString(favicon)
        out.writeString(tags)
        out.writeString(country)
        out.writeString(countrycode)
        out.writeString(lang)
    }
    companion object CREATOR : Parcelable.Creator<Station> {
        /**
         * All eight fields are strings, so reading them in a different order gives no error and
         * only fills the wrong fields. Any null read makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = Station(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )
        override fun newArray(size: Int) = arrayOfNulls<Station>(size)
    }
}
