/*
 * Describes one purchasable plan, with display texts, price and currency, feature lines, a
 * popularity flag and product identifiers, mapped by Gson from the snake_case keys in the
 * annotations. writeToParcel and the Parcel constructor share one fixed field order that differs
 * from the declaration order. Any added field must therefore go at the same position on both
 * sides.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProLandingV3Plan() : Parcelable {


    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("note")
    @Expose
    var note: String? = ""

    @SerializedName("duration")
    @Expose
    var duration: String? = ""

    /**
     * planId and isPopular are boxed Int? values: writeValue stores them as Integer and readValue
     * returns Integer, so the Int? casts hold.
     */
    @SerializedName("plan_id")
    @Expose
    var planId: Int? = 0

    @SerializedName("features")
    @Expose
    var features: ArrayList<String>? = ArrayList()

    @SerializedName("is_popular")
    @Expose
    var isPopular: Int? = 0

    @SerializedName("price")
    @Expose
    var price: String? = ""

    @SerializedName("currency")
    @Expose
    var currency: String? = ""

    @SerializedName("tag_text")
    @Expose
    var tagText: String? = ""

    @SerializedName("button_text")
    @Expose
    var buttonText: String? = ""

    @SerializedName("product_description")
    @Expose
    var productDescription: String? = ""

    @SerializedName("product_id")
    @Expose
    var productId: String? = ""

    @SerializedName("discount_product_id")
    @Expose
    var discountProductId: String? = ""

    @SerializedName("coins")
    @Expose
    var coins: String? = ""

    @SerializedName("coins_description")
    @Expose
    var coinsDescription: String? = ""

    var formattedPrice: String? = ""
    var discountedPrice: String? = ""

    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        duration = parcel.readValue(String::class.java.classLoader) as String?
        planId = parcel.readValue(Int::class.java.classLoader) as Int?
        parcel.readList(features!!, String::class.java.classLoader)
        isPopular = parcel.readValue(Int::class.java.classLoader) as Int?
        price = parcel.readValue(String::class.java.classLoader) as String?
        currency = parcel.readValue(String::class.java.classLoader) as String?
        tagText = parcel.readValue(String::class.java.classLoader) as String?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        productId = parcel.readValue(String::class.java.classLoader) as String?
        discountProductId = parcel.readValue(String::class.java.classLoader) as String?
        coins = parcel.readValue(String::class.java.classLoader) as String?
        coinsDescription = parcel.readValue(String::class.java.classLoader) as String?
        productDescription = parcel.readValue(String::class.java.classLoader) as String?
        formattedPrice = parcel.readValue(String::class.java.classLoader) as String?
        discountedPrice = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(note)
        parcel.writeValue(duration)
        parcel.writeValue(planId)
        parcel.writeList(features)
        parcel.writeValue(isPopular)
        parcel.writeValue(price)
        parcel.writeValue(currency)
        parcel.writeValue(tagText)
        parcel.writeValue(buttonText)
        parcel.writeValue(productId)
        parcel.writeValue(discountProductId)
        parcel.writeValue(coins)
        parcel.writeValue(coinsDescription)
        parcel.writeValue(productDescription)
        parcel.writeValue(formattedPrice)
        parcel.writeValue(discountedPrice)
    }

    companion object CREATOR : Parcelable.Creator<ProLandingV3Plan> {
        override fun createFromParcel(parcel: Parcel): ProLandingV3Plan {
            return ProLandingV3Plan(parcel)
        }

        override fun newArray(size: Int): Array<ProLandingV3Plan?> {
            return arrayOfNulls(size)
        }
    }


}
