/*
 * Holds one step record that Gson parses from JSON, and carries it between Android components as a
 * Parcelable. Gson fills each nullable property from its serialized JSON key, so a key missing
 * from the response leaves that property null. writeToParcel and the Parcel constructor walk the
 * same sixteen fields in the same order. writeValue and readValue store a type tag with each
 * value, so nulls survive the round trip. CREATOR is what the platform calls to rebuild instances.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson and the Parcel constructor both start from this no-argument primary constructor, so every
 * property starts out null.
 */
class ReferEarnStep() : Parcelable {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("photo")
    @Expose
    var photo: String? = null

    @SerializedName("active_photo")
    @Expose
    var activePhoto: String? = null

    @SerializedName("button_text")
    @Expose
    var buttonText: String? = null

    @SerializedName("remaining_text")
    @Expose
    var remainingText: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    /**
     * These flag-like fields arrive as JSON numbers and stay nullable, so callers must handle null
     * as well as each numeric value.
     */
    @SerializedName("is_unlock")
    @Expose
    var isUnlock: Int? = null

    @SerializedName("is_redeem")
    @Expose
    var isRedeem: Int? = null

    @SerializedName("is_display_refer_now")
    @Expose
    var isDisplayReferNow: Int? = null

    @SerializedName("plan_id")
    @Expose
    var planId: Int? = null

    @SerializedName("ios_plan_id")
    @Expose
    var iosPlanId: Int? = null

    @SerializedName("payment_id")
    @Expose
    var paymentId: Int? = null

    @SerializedName("price")
    @Expose
    var price: Int? = null

    @SerializedName("ios_price")
    @Expose
    var iosPrice: Int? = null

    @SerializedName("expire_day")
    @Expose
    var expireDay: Int? = null

    @SerializedName("after_redeem")
    @Expose
    var afterRedeem: AfterRedeem? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a property on only one side shifts every later value, so casts fail or the wrong data is
     * assigned.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        photo = parcel.readValue(String::class.java.classLoader) as String?
        activePhoto = parcel.readValue(String::class.java.classLoader) as String?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        remainingText = parcel.readValue(String::class.java.classLoader) as String?
        type = parcel.readValue(String::class.java.classLoader) as String?
        isUnlock = parcel.readValue(Int::class.java.classLoader) as Int?
        isRedeem = parcel.readValue(Int::class.java.classLoader) as Int?
        isDisplayReferNow = parcel.readValue(Int::class.java.classLoader) as Int?
        planId = parcel.readValue(Int::class.java.classLoader) as Int?
        iosPlanId = parcel.readValue(Int::class.java.classLoader) as Int?
        paymentId = parcel.readValue(Int::class.java.classLoader) as Int?
        price = parcel.readValue(Int::class.java.classLoader) as Int?
        iosPrice = parcel.readValue(Int::class.java.classLoader) as Int?
        expireDay = parcel.readValue(Int::class.java.classLoader) as Int?
        afterRedeem = parcel.readValue(AfterRedeem::class.java.classLoader) as AfterRedeem?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(photo)
        parcel.writeValue(activePhoto)
        parcel.writeValue(buttonText)
        parcel.writeValue(remainingText)
        parcel.writeValue(type)
        parcel.writeValue(isUnlock)
        parcel.writeValue(isRedeem)
        parcel.writeValue(isDisplayReferNow)
        parcel.writeValue(planId)
        parcel.writeValue(iosPlanId)
        parcel.writeValue(paymentId)
        parcel.writeValue(price)
        parcel.writeValue(iosPrice)
        parcel.writeValue(expireDay)
        // afterRedeem is written last, so its contents follow all scalar fields in the parcel and
        // are read back with the AfterRedeem class loader.
        parcel.writeValue(afterRedeem)
    }

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferEarnStep> {
        override fun createFromParcel(parcel: Parcel): ReferEarnStep {
            return ReferEarnStep(parcel)
        }

        override fun newArray(size: Int): Array<ReferEarnStep?> {
            return arrayOfNulls(size)
        }
    }
}
