/*
 * Holds a country's name, code and station count and lets it be passed through an Android Parcel.
 * The read order in createFromParcel must match the write order: name, code, then stationcount.
 */
package uk.co.peldaria.music.radio.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Country(val name:String, val code:String, val stationcount:Int):Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(code)
        out.writeInt(stationcount)
    }
    companion object CREATOR : Parcelable.Creator<Country> {
        /**
         * The !! throws if readString returns null.
         */
        override fun createFromParcel(parcel: Parcel) = Country(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )
        override fun newArray(size: Int) = arrayOfNulls<Country>(size)
    }
}
