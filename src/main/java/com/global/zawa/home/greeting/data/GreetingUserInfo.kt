/*
 * Holds one user that can be greeted, with a mutable selected flag that defaults to true, and lets
 * the user be passed between Android components as a Parcelable. writeToParcel writes the four
 * strings and then the flag, and the nested creator reads them back in that same order, so both
 * lists must change together.
 */
package com.global.zawa.home.greeting.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * @Desc 用户信息信息
 */
@SuppressLint("ParcelCreator")
data class GreetingUserInfo(
    val userId: String = "",
    val nickname: String = "",
    val profilePhoto: String = "",
    val script: String = "",
    var selected: Boolean = true
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(nickname)
        parcel.writeString(profilePhoto)
        parcel.writeString(script)
        // The flag goes out as 1 or 0, and createFromParcel reads any nonzero int as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    class GreetingUserInfoParcelCreator : Parcelable.Creator<GreetingUserInfo> {

        override fun createFromParcel(parcel: Parcel): GreetingUserInfo {
            // The !! is fine only because every field is a non-null String, so writeToParcel never
            // writes a null string.
            return GreetingUserInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GreetingUserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GreetingUserInfo> = GreetingUserInfoParcelCreator()
    }
}
