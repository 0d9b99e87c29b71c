/*
 * Holds a language's name, code and station count in a form that can be stored in an Android
 * Parcel. writeToParcel and createFromParcel depend on the same order: name, code, stationcount.
 */
package uk.co.peldaria.music.radio.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Language(val name:String,val code:String,val stationcount:Int):Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(code)
        out.writeInt(stationcount)
    }
    companion object CREATOR : Parcelable.Creator<Language> {
        /**
         * A null string read from the parcel makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = Language(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )
        override fun newArray(size: Int) = arrayOfNulls<Language>(size)
    }
}
