/*
 * Holds a tag's name and station count and writes them to an Android Parcel. createFromParcel
 * reads them back in the same order: name first, then stationcount.
 */
package uk.co.peldaria.music.radio.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Tags(val name:String, val stationcount:Int):Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(stationcount)
    }
    companion object CREATOR : Parcelable.Creator<Tags> {
        /**
         * The !! throws if the name read from the parcel is null.
         */
        override fun createFromParcel(parcel: Parcel) = Tags(
            parcel.readString()!!,
            parcel.readInt()
        )
        override fun newArray(size: Int) = arrayOfNulls<Tags>(size)
    }
}
