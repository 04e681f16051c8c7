/*
 * Carries chat and video matching counts and writes them to a Parcel as two ints, chat first. The
 * nested creator reads them back in that same order.
 */
package com.global.zawa.home.match.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class MatchingCountData(
    var chatCount: Int = 0,
    var videoCount: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(chatCount)
        parcel.writeInt(videoCount)
    }

    class MatchingCountDataCreator : Parcelable.Creator<MatchingCountData> {
        override fun createFromParcel(`in`: Parcel): MatchingCountData {
            // Kotlin evaluates arguments left to right, so the first readInt fills chatCount,
            // matching the write order in writeToParcel.
            return MatchingCountData(`in`.readInt(), `in`.readInt())
        }

        override fun newArray(size: Int): Array<MatchingCountData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchingCountData> = MatchingCountDataCreator()
    }
}
