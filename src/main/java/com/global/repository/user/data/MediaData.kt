/*
 * Parcelable data class. writeToParcel and CREATOR must keep the same field order (type, url,
 * coverUrl), because the parcel is read back by position and a mismatch would swap fields.
 */
package com.global.repository.user.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One item of a user's media list: its type (1 image, 2 video), its url and, for a video, the
 * cover image.
 */
data class MediaData(
    var type: Int = 0,
    var url: String = "",
    var coverUrl: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(url)
        parcel.writeString(coverUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaData> {
            override fun createFromParcel(parcel: Parcel): MediaData =
                MediaData(parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: "")

            override fun newArray(size: Int): Array<MediaData?> = arrayOfNulls(size)
        }
    }
}
