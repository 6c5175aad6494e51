/*
 * Holds one plan entry that Gson fills from the JSON keys named in each @SerializedName and that
 * moves between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * walk the fields in the same order, because each read takes the next value in the stream. That
 * order does not match declaration order: currency sits between actualPrice and discountedPrice.
 * The companion CREATOR rebuilds instances through the Parcel constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProPlanItem : Parcelable {

    @SerializedName("title")
    @Expose
    var title = ""

    @SerializedName("price")
    @Expose
    var price = ""

    @SerializedName("plan_text")
    @Expose
    var planText = ""

    @SerializedName("plan_type")
    @Expose
    var planType = ""

    @SerializedName("card_background_color")
    @Expose
    var cardBackgroundColor = ""

    @SerializedName("title_color")
    @Expose
    var titleColor = ""

    @SerializedName("plan_price_color")
    @Expose
    var planPriceColor = ""

    @SerializedName("plan_desc_color")
    @Expose
    var planDescColor = ""

    @SerializedName("icon")
    @Expose
    var icon = ""

    /**
     * Keeps its ArrayList default when JSON omits the key, because Gson builds through the no-arg
     * constructor and only overwrites keys that are present.
     */
    @SerializedName("description")
    @Expose
    var proPlanDescription: List<ProPlanDescription> = ArrayList()

    /**
     * The -1 default survives when plan_id is absent in the JSON, for the same reason.
     */
    @SerializedName("plan_id")
    @Expose
    var planId: Int? = -1

    @SerializedName("is_user_current_plan")
    @Expose
    var isUserCurrentPlan: Int? = 0

    @SerializedName("is_display")
    @Expose
    var isDisplay: Int? = 0

    @SerializedName("actual_price")
    @Expose
    var actualPrice: String = ""

    @SerializedName("discount_price")
    @Expose
    var discountedPrice: String = ""

    @SerializedName("footer_text")
    @Expose
    var footerText: String = ""

    @SerializedName("note")
    @Expose
    var note: String = ""

    @SerializedName("tag_text")
    @Expose
    var tagText: String = ""

    @SerializedName("product_id")
    @Expose
    var productId: String? = null

    @SerializedName("product_description")
    @Expose
    var productDescription: String? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null

    /**
     * Not mapped to any JSON key, so it round-trips only through the parcel.
     */
    var formattedPrice: String? = null

    constructor()

    /**
     * Every read must mirror the write at the same position in writeToParcel. The non-null `as
     * String` casts expect a non-null value there. Only currency and formattedPrice are read with
     * nullable casts.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String
        price = parcel.readValue(String::class.java.classLoader) as String
        planText = parcel.readValue(String::class.java.classLoader) as String
        planType = parcel.readValue(String::class.java.classLoader) as String
        cardBackgroundColor = parcel.readValue(String::class.java.classLoader) as String
        titleColor = parcel.readValue(String::class.java.classLoader) as String
        planPriceColor = parcel.readValue(String::class.java.classLoader) as String
        planDescColor = parcel.readValue(String::class.java.classLoader) as String
        icon = parcel.readValue(String::class.java.classLoader) as String
        // Appends into the list already created by the field initializer rather than assigning a
        // new one, so it depends on that default ArrayList.
        parcel.readList(proPlanDescription, ProPlanDescription::class.java.classLoader)
        planId = parcel.readValue(Int::class.java.classLoader) as Int
        isUserCurrentPlan = parcel.readValue(Int::class.java.classLoader) as Int
        isDisplay = parcel.readValue(Int::class.java.classLoader) as Int
        actualPrice = parcel.readValue(String::class.java.classLoader) as String
        // Read here, not after icon, to match the write position used for currency in
        // writeToParcel.
        currency = parcel.readValue(String::class.java.classLoader) as String?
        discountedPrice = parcel.readValue(String::class.java.classLoader) as String
        footerText = parcel.readValue(String::class.java.classLoader) as String
        note = parcel.readValue(String::class.java.classLoader) as String
        tagText = parcel.readValue(String::class.java.classLoader) as String
        formattedPrice = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * writeValue tags each value with its type, which lets readValue on the other side return the
     * right boxed type, including null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(price)
        dest.writeValue(planText)
        dest.writeValue(planType)
        dest.writeValue(cardBackgroundColor)
        dest.writeValue(titleColor)
        dest.writeValue(planPriceColor)
        dest.writeValue(planDescColor)
        dest.writeValue(icon)
        // Writes the size and then each element with writeValue; readList restores them using
        // ProPlanDescription's class loader.
        dest.writeList(proPlanDescription)
        dest.writeValue(planId)
        dest.writeValue(isUserCurrentPlan)
        dest.writeValue(isDisplay)
        dest.writeValue(actualPrice)
        dest.writeValue(currency)
        dest.writeValue(discountedPrice)
        dest.writeValue(footerText)
        dest.writeValue(note)
        dest.writeValue(tagText)
        dest.writeValue(formattedPrice)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static CREATOR when unparcelling, which is why the companion carries that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<ProPlanItem> {

        override fun createFromParcel(parcel: Parcel): ProPlanItem {
            return ProPlanItem(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ProPlanItem?> {
            return arrayOfNulls(size)
        }

    }
}
