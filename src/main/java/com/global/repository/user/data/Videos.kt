/*
 * Parcelable data class. The parcel holds videoUrl then coverUrl, and createFromParcel must read
 * them in that same order.
 */
package com.global.repository.user.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One video of a user: the video and its cover image.
 */
data class Videos(
    var videoUrl: String = "",
    var coverUrl: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl)
        parcel.writeString(coverUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Videos> {
            override fun createFromParcel(parcel: Parcel): Videos =
                Videos(parcel.readString() ?: "", parcel.readString() ?: "")

            override fun newArray(size: Int): Array<Videos?> = arrayOfNulls(size)
        }
    }
}
