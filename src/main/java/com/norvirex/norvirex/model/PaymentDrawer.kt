/*
 * Describes one purchasable plan offer, with its prices, product identifiers and display texts.
 * Gson deserializes it, and it passes between components as a Parcelable. All values enter through
 * the primary constructor. writeToParcel writes them in parameter order, and createFromParcel
 * reads them back positionally into the same constructor, so the three orders must stay identical.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PaymentDrawer(
    @field:SerializedName("actual_price")
    var actualPrice: String?,
    @field:SerializedName("amount")
    var amount: Int,
    @field:SerializedName("button_text")
    var buttonText: String?,
    @field:SerializedName("cover")
    var cover: String?,
    @field:SerializedName("currency")
    var currency: String?,
    @field:SerializedName("currency_symbol")
    var currencySymbol: String?,
    @field:SerializedName("icon")
    var icon: String?,
    @field:SerializedName("is_free_claim_available")
    var isFreeClaimAvailable: Int,
    @field:SerializedName("plan_id")
    var planId: Int,
    @field:SerializedName("plan_name")
    var planName: String?,
    @field:SerializedName("price")
    var price: String?,
    @field:SerializedName("product_description")
    var productDescription: String?,
    @field:SerializedName("product_id")
    var productId: String?,
    @field:SerializedName("product_name")
    var productName: String?,
    @field:SerializedName("product_offer_id")
    var productOfferId: String?,
    @field:SerializedName("tag_text")
    var tagText: String?,
    @field:SerializedName("title")
    var title: String?,
    @field:SerializedName("disclaimer_text")
    var disclaimerText: String?,
    @field:SerializedName("disclaimer_link")
    var disclaimerLink: String?,
    var priceFormated: String?,
    var actualPriceFormated: String?
) : Parcelable {
    /**
     * 0 means no file descriptors are in the flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * amount, isFreeClaimAvailable and planId are non-null Ints written with writeInt. Every other
     * value is a nullable String, which writeString can store as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actualPrice)
        dest.writeInt(amount)
        dest.writeString(buttonText)
        dest.writeString(cover)
        dest.writeString(currency)
        dest.writeString(currencySymbol)
        dest.writeString(icon)
        dest.writeInt(isFreeClaimAvailable)
        dest.writeInt(planId)
        dest.writeString(planName)
        dest.writeString(price)
        dest.writeString(productDescription)
        dest.writeString(productId)
        dest.writeString(productName)
        dest.writeString(productOfferId)
        dest.writeString(tagText)
        dest.writeString(title)
        dest.writeString(disclaimerText)
        dest.writeString(disclaimerLink)
        dest.writeString(priceFormated)
        dest.writeString(actualPriceFormated)
    }

    companion object CREATOR : Parcelable.Creator<PaymentDrawer> {
        override fun createFromParcel(parcel: Parcel): PaymentDrawer {
            // Arguments are positional. The 21 reads follow the write order, with readInt in the
            // 2nd, 8th and 9th places to match the Int parameters. Swapping a String read with an
            // Int read would misalign every value after it.
            return PaymentDrawer(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Every slot starts null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<PaymentDrawer?> {
            return arrayOfNulls(size)
        }
    }
}
