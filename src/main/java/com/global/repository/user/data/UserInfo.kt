/*
 * Holds one user's profile, account and media fields as a mutable data class and passes it across
 * Android Parcels. writeToParcel flattens every constructor property in a fixed order, and
 * UserInfoCreator.createFromParcel reads them back in exactly that order before calling the
 * constructor, so the two sequences must always change together. The nullable videos and media
 * lists are written as a presence flag, then a count, then each element's own parcel data, handing
 * the element work to Videos and MediaData. Properties declared in the class body are never
 * parcelled, so a rebuilt copy has their defaults.
 */
package com.global.repository.user.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class UserInfo(
    var userId: String = "", // 您的编码
    var userToken: String = "", // 您的userToken
    var nickname: String = "", // 昵称
    var age: Int = 0, // 年龄
    var gender: Int = 0, // 性别
    var profilePhoto: String = "", // 头像
    var bio: String = "", // 简介
    var weight: Float = 0F, // 体重
    var height: Float = 0F, // 身高
    var country: String = "", // 国家
    var email: String = "", // 邮箱
    var followedStatus: Int = 0, // 关注状态
    var myself: Boolean = false, // 是否是自己

    var imageUrls: MutableList<String>? = null, // 图片列表
    var videos: MutableList<Videos>? = null, // 视频集合

    var charge: Int = 0,
    var registered: Boolean = false, // 是否已注册

    var userLevel: Int = 0, // 用户等级
    var goldenCoin: Int = 0, // 金币数量
    var onlineStatus: Int = 0, // 在线状态
    var userType: Int = 0, // 用户类型
    var originUserId: String = "",
    var id: Int = 0,

    var loginType: Int = 0,
    var scriptId: Int = 0,
    var strategyId: Int = 0,

    var audioUrl:String = "",
    var audioDur:Int = 0,

    var selfIntroduction:MutableList<String>? = null,
    var baseInfo:MutableList<String>? =null,
    var nationalFlagUrl:String = "",
    var media:MutableList<MediaData>?=null,
    var answerRate: String = "",
    var distance: String = "",
    var yxToken: String? = ""
) : Parcelable {

    // Not part of equals/hashCode/copy and not parcelled
    var extData: Any? = null
    /**
     * After a parcel round trip these flags and sayHi come back as false and 0, whatever the
     * sender held.
     */
    var hasLoadImage:Boolean = false
    var hasShown: Boolean = false
    var sayHi: Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(userToken)
        parcel.writeString(nickname)
        parcel.writeInt(age)
        parcel.writeInt(gender)
        parcel.writeString(profilePhoto)
        parcel.writeString(bio)
        parcel.writeFloat(weight)
        parcel.writeFloat(height)
        parcel.writeString(country)
        parcel.writeString(email)
        parcel.writeInt(followedStatus)
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (myself) 1 else 0)
        // A null list is written so that createStringArrayList returns null again, and an empty
        // list stays empty, so the reader can tell the two apart.
        parcel.writeStringList(imageUrls)

        // Layout is presence flag, size, then elements. For example, null writes just 0, while two
        // videos write 1, 2, then each video's fields in list order.
        videos?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { video ->
                video.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)

        parcel.writeInt(charge)
        parcel.writeInt(if (registered) 1 else 0)

        parcel.writeInt(userLevel)
        parcel.writeInt(goldenCoin)
        parcel.writeInt(onlineStatus)
        parcel.writeInt(userType)
        parcel.writeString(originUserId)
        parcel.writeInt(id)

        parcel.writeInt(loginType)
        parcel.writeInt(scriptId)
        parcel.writeInt(strategyId)
        parcel.writeString(audioUrl)
        parcel.writeInt(audioDur)
        parcel.writeStringList(selfIntroduction)
        parcel.writeStringList(baseInfo)
        parcel.writeString(nationalFlagUrl)

        // Uses the same flag-count-elements layout as videos, and the reader must mirror it at the
        // matching position.
        media?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { mediaData ->
                mediaData.writeToParcel(parcel,0)
            }
        }?:parcel.writeInt(0)
        parcel.writeString(answerRate)
        parcel.writeString(distance)
        // yxToken is the only nullable string, so it is the only one the reader takes without a
        // non-null assertion.
        parcel.writeString(yxToken)
    }

    companion object {
        /**
         * Rebuilds a UserInfo by reading values in the same order writeToParcel wrote them. Any
         * mismatch shifts every later read.
         */
        class UserInfoCreator : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo {
                // Each non-null String property is read with !!, so a null in any of these
                // positions throws a NullPointerException instead of yielding an empty string.
                val userId = parcel.readString()!!
                val userToken = parcel.readString()!!
                val nickname = parcel.readString()!!
                val age = parcel.readInt()
                val gender = parcel.readInt()
                val profilePhoto = parcel.readString()!!
                val bio = parcel.readString()!!
                val weight = parcel.readFloat()
                val height = parcel.readFloat()
                val country = parcel.readString()!!
                val email = parcel.readString()!!
                val followedStatus = parcel.readInt()
                val myself = parcel.readInt() != 0
                val imageUrls = parcel.createStringArrayList()

                var videos: MutableList<Videos>? = null
                if (parcel.readInt() != 0) {
                    videos = mutableListOf()
                    // The count is read once, when the range is built and before the first
                    // element. With a flag of 1 and a count of 0, videos becomes an empty list
                    // rather than null.
                    for (i in 0 until parcel.readInt()) {
                        videos.add(Videos.CREATOR.createFromParcel(parcel))
                    }
                }

                val charge = parcel.readInt()
                val registered = parcel.readInt() != 0

                val userLevel = parcel.readInt()
                val goldenCoin = parcel.readInt()
                val onlineStatus = parcel.readInt()
                val userType = parcel.readInt()
                val originUserId = parcel.readString()!!
                val id = parcel.readInt()
                val loginType = parcel.readInt()
                val scriptId = parcel.readInt()
                val strategyId = parcel.readInt()
                val audioUrl = parcel.readString()!!
                val audioDur = parcel.readInt()
                val selfIntroduction = parcel.createStringArrayList()
                val baseInfo = parcel.createStringArrayList()
                val nationalFlagUrl = parcel.readString()!!
                var media:MutableList<MediaData>? = null
                if (parcel.readInt() !=0){
                    media = mutableListOf()
                    for (i in 0 until parcel.readInt()){
                        media.add(MediaData.CREATOR.createFromParcel(parcel))
                    }
                }
                val answerRate = parcel.readString()!!
                val distance = parcel.readString()!!
                val yxToken = parcel.readString()

                // The first twenty-two arguments are positional and must stay in constructor
                // order. The rest are named.
                return UserInfo(
                    userId,
                    userToken,
                    nickname,
                    age,
                    gender,
                    profilePhoto,
                    bio,
                    weight,
                    height,
                    country,
                    email,
                    followedStatus,
                    myself,
                    imageUrls,
                    videos,
                    charge,
                    registered,
                    userLevel,
                    goldenCoin,
                    onlineStatus,
                    userType,
                    originUserId,
                    id = id,
                    loginType = loginType,
                    scriptId = scriptId,
                    strategyId=strategyId,
                    audioUrl = audioUrl,
                    audioDur = audioDur,
                    selfIntroduction=selfIntroduction,
                    baseInfo=baseInfo,
                    nationalFlagUrl=nationalFlagUrl,
                    media=media,
                    answerRate=answerRate,
                    distance = distance,
                    yxToken=yxToken
                )
            }

            /**
             * Returns a null-filled array of the requested size, as the Creator contract expects
             * for typed arrays.
             */
            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = UserInfoCreator()
    }

    /**
     * Returns 0 to report no special contents, such as file descriptors, for this class's own
     * fields.
     */
    override fun describeContents(): Int {
        return 0
    }
}
