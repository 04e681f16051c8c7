/*
 * Carries one purchasable product's details between Android components as a Parcelable. Only the
 * eight constructor fields are written to and read from the parcel, and the reads use the same
 * order as the writes.
 */
package com.global.zawa.payment.request

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.android.billingclient.api.SkuDetails

@SuppressLint("ParcelCreator")
data class PaymentData(
    val productId: String,
    val name: String, // Name продукта
    val price: Double, // Price цена продукта
    val type: Int,
    var desc: String? = "",
    val showInStrategy: Boolean,
    val bestDeal: Boolean, // лучшее предложение
    var exchangePrice: String? = "") : Parcelable {


    /**
     * These body properties are never parceled, so a copy rebuilt by ParcelCreator has isSub
     * false, skuDetails null and priceCurrencyCode "".
     */
    var isSub: Boolean = false
    var skuDetails: SkuDetails? = null

    var priceCurrencyCode: String? = ""

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentData> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(productId)
        parcel.writeString(name)
        parcel.writeDouble(price)
        parcel.writeInt(type)
        parcel.writeString(desc)
        // Booleans are stored as 1 or 0 ints, and createFromParcel maps any nonzero value back to
        // true.
        parcel.writeInt(if (showInStrategy) 1 else 0)
        parcel.writeInt(if (bestDeal) 1 else 0)
        parcel.writeString(exchangePrice)

    }

    class ParcelCreator : Parcelable.Creator<PaymentData> {
        override fun createFromParcel(parcel: Parcel): PaymentData {
            // The reads must follow the order of writeToParcel exactly. productId and name use !!,
            // so a null string at either position throws.
            val payment = PaymentData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()
            )
            return payment
        }

        override fun newArray(i: Int): Array<PaymentData?> {
            return arrayOfNulls(i)
        }
    }
}
