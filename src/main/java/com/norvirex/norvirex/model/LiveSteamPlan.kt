/*
 * Describes a live-stream plan as Gson reads it from JSON: its price and product fields, its
 * innings and over limits, its offer and popup text, and its feature list. The same object can
 * then cross Android component boundaries as a Parcelable. writeToParcel and the Parcel
 * constructor move every field in one shared order. Each read must match its write in both
 * position and method (writeValue/readValue, writeString/readString, writeInt/readInt,
 * writeStringList/readStringList). Changing the order or method on only one side shifts every
 * later field.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The no-argument primary constructor lets Gson build an instance with the declared defaults in
 * place before it sets fields from JSON.
 */
class LiveSteamPlan() : Parcelable {
    @SerializedName("plan_id")
    @Expose
    var planId: Int? = null

    @SerializedName("renew_plan_note")
    @Expose
    var renewPlanNote: String? = null

    @SerializedName("plan_name")
    @Expose
    var planName: String? = null

    @SerializedName("plan_note")
    @Expose
    var planNote: String? = null

    @SerializedName("plan_type")
    @Expose
    var planType: String? = null

    /**
     * Gson fills this from either "plan_price" or "price", whichever key the JSON carries.
     */
    @SerializedName(value = "plan_price", alternate = ["price"])
    @Expose
    var planPrice: String? = null

    @SerializedName("plan_actual_price")
    @Expose
    var planActualPrice: String? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null

    @SerializedName("is_plan")
    @Expose
    var isPlan: Int? = null

    var isCheck: Int? = null

    @SerializedName("streaming_paid_transaction_id")
    @Expose
    var transactionId: Int? = null

    @SerializedName("limit_innings")
    @Expose
    var limitInnings: Int? = null

    @SerializedName("limit_max_overs")
    @Expose
    var limitMaxOvers: Int? = null

    @SerializedName("is_free_plan")
    @Expose
    var isFreePlan: Int? = null

    @SerializedName("is_eligible_for_fifty_off")
    @Expose
    var isEligibleForFiftyOff: Int? = null

    @SerializedName("is_recommended")
    @Expose
    var isRecommended: Int? = null

    @SerializedName("is_disable_for_payment")
    @Expose
    var isDisableForPayment: Int? = null

    @SerializedName("product_id")
    @Expose
    var productId: String? = null

    @SerializedName("product_description")
    @Expose
    var productDescription: String? = null

    @SerializedName("product_title")
    @Expose
    var productTitle: String? = null

    @SerializedName("save_text")
    @Expose
    var saveText: String? = null

    @SerializedName("plan_offer_price")
    @Expose
    var planOfferPrice: String? = null

    @SerializedName("plan_features")
    @Expose
    var planFeatures: ArrayList<String>? = null

    /**
     * Unlike the other Int flags, this one is parcelled as a plain int, so a null value comes back
     * as 0 after a round trip.
     */
    @SerializedName("is_discount")
    @Expose
    var isDiscount: Int? = 0

    @SerializedName("date_selection_popup_title")
    @Expose
    var dateSelectionPopupTitle: String? = ""

    @SerializedName("date_selection_popup_desc")
    @Expose
    var dateSelectionPopupDesc: String? = ""

    @SerializedName("date_selection_popup_note")
    @Expose
    var dateSelectionPopupNote: String? = ""

    @SerializedName("actual_product_id")
    @Expose
    var actualProductId: String? = ""

    @SerializedName("note")
    @Expose
    var note: String? = ""

    /**
     * Each Int? flag is read with readValue and a safe cast, so a null written by writeValue is
     * restored as null rather than throwing.
     */
    constructor(parcel: Parcel) : this() {
        planId = parcel.readValue(Int::class.java.classLoader) as? Int
        renewPlanNote = parcel.readString()
        planName = parcel.readString()
        planNote = parcel.readString()
        planType = parcel.readString()
        planPrice = parcel.readString()
        planActualPrice = parcel.readString()
        currency = parcel.readString()
        isPlan = parcel.readValue(Int::class.java.classLoader) as? Int
        isCheck = parcel.readValue(Int::class.java.classLoader) as? Int
        transactionId = parcel.readValue(Int::class.java.classLoader) as? Int
        limitInnings = parcel.readValue(Int::class.java.classLoader) as? Int
        limitMaxOvers = parcel.readValue(Int::class.java.classLoader) as? Int
        isFreePlan = parcel.readValue(Int::class.java.classLoader) as? Int
        isEligibleForFiftyOff = parcel.readValue(Int::class.java.classLoader) as? Int
        isRecommended = parcel.readValue(Int::class.java.classLoader) as? Int
        isDisableForPayment = parcel.readValue(Int::class.java.classLoader) as? Int
        productId = parcel.readString()
        productDescription = parcel.readString()
        productTitle = parcel.readString()
        saveText = parcel.readString()
        planOfferPrice = parcel.readString()
        // Pairs with writeInt(isDiscount ?: 0); a readValue here would misread the stream.
        isDiscount = parcel.readInt()
        dateSelectionPopupTitle = parcel.readString()
        dateSelectionPopupDesc = parcel.readString()
        dateSelectionPopupNote = parcel.readString()
        actualProductId = parcel.readString()
        note = parcel.readString()

        // planFeatures is written last, so it is read last. readStringList fills the supplied
        // list, which leaves planFeatures non-null after unparcelling even when it was null
        // before.
        val list = arrayListOf<String>()
        parcel.readStringList(list)
        planFeatures = list
    }

    /**
     * Write order here is the contract the Parcel constructor reads against. Add new fields at the
     * same position on both sides, with matching write and read methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(planId)
        parcel.writeString(renewPlanNote)
        parcel.writeString(planName)
        parcel.writeString(planNote)
        parcel.writeString(planType)
        parcel.writeString(planPrice)
        parcel.writeString(planActualPrice)
        parcel.writeString(currency)
        parcel.writeValue(isPlan)
        parcel.writeValue(isCheck)
        parcel.writeValue(transactionId)
        parcel.writeValue(limitInnings)
        parcel.writeValue(limitMaxOvers)
        parcel.writeValue(isFreePlan)
        parcel.writeValue(isEligibleForFiftyOff)
        parcel.writeValue(isRecommended)
        parcel.writeValue(isDisableForPayment)
        parcel.writeString(productId)
        parcel.writeString(productDescription)
        parcel.writeString(productTitle)
        parcel.writeString(saveText)
        parcel.writeString(planOfferPrice)
        // A null isDiscount is written as 0 because writeInt takes only a non-null Int.
        parcel.writeInt(isDiscount ?: 0)
        parcel.writeString(dateSelectionPopupTitle)
        parcel.writeString(dateSelectionPopupDesc)
        parcel.writeString(dateSelectionPopupNote)
        parcel.writeString(actualProductId)
        parcel.writeString(note)
        // Kept last to match the final readStringList in the Parcel constructor.
        parcel.writeStringList(planFeatures)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static CREATOR field by name when it rebuilds a LiveSteamPlan, so this
     * companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<LiveSteamPlan> {
        override fun createFromParcel(parcel: Parcel): LiveSteamPlan {
            return LiveSteamPlan(parcel)
        }

        /**
         * Returns an array of nulls, which the framework then fills when it unparcels arrays of
         * plans.
         */
        override fun newArray(size: Int): Array<LiveSteamPlan?> {
            return arrayOfNulls(size)
        }
    }
}
