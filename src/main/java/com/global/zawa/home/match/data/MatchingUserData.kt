/*
 * Holds one matched user's id, nickname, photo, type, video URL and greeting, and writes them to a
 * Parcel field by field. The nested creator rebuilds the object by reading the same fields in the
 * same order.
 */
package com.global.zawa.home.match.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class MatchingUserData(
    val matchedUserId: String = "",
    val nickname: String = "",
    val profilePhoto: String = "",
    val type: Int = 0,
    val videoUrl: String = "",
    val greetingScript: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match createFromParcel: five strings and one int, with type written fourth.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(matchedUserId)
        parcel.writeString(nickname)
        parcel.writeString(profilePhoto)
        parcel.writeInt(type)
        parcel.writeString(videoUrl)
        parcel.writeString(greetingScript)
    }

    class MatchingUserDataCreator: Parcelable.Creator<MatchingUserData> {
        override fun createFromParcel(`in`: Parcel): MatchingUserData {
            // The properties are non-null Strings, so writeToParcel never writes a null, and the
            // !! assertions hold for parcels it produced.
            return MatchingUserData(
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readString()!!,
                `in`.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MatchingUserData?> {
            return arrayOfNulls(size)
        }

    }

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<MatchingUserData> = MatchingUserDataCreator()
    }
}
