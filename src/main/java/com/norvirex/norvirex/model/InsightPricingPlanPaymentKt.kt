/*
 * Holds the content for a pricing or upgrade screen, mapped by Gson from snake_case keys: a list
 * of ProPlanItem plans, feature strings, titles, description, note, button labels and an isUpgrade
 * integer. As a Parcelable, writeToParcel and the Parcel constructor share a fixed order that
 * differs from declaration order. upgradeFeatures travels after upgradeDescription rather than
 * second, so both sides must change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InsightPricingPlanPaymentKt() : Parcelable{

    @Expose
    @SerializedName("plans")
    var plans: ArrayList<ProPlanItem>? = ArrayList()

    @Expose
    @SerializedName("upgrade_features")
    var upgradeFeatures: List<String>? = ArrayList()

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = null

    @Expose
    @SerializedName("upgrade_title")
    var upgradeTitle: String? = null

    @Expose
    @SerializedName("upgrade_description")
    var upgradeDescription: String? = null

    @Expose
    @SerializedName("upgrade_note")
    var upgradeNote: String? = null


    @Expose
    @SerializedName("upgrade_button_text")
    var upgradeButtonText: String? = null

    @Expose
    @SerializedName("is_upgrade")
    var isUpgrade: Int? = null

    constructor(parcel: Parcel) : this() {
        // readList appends into an existing list instead of returning one, so both lists are
        // replaced with fresh empty ones before reading.
        plans = ArrayList<ProPlanItem>()
        upgradeFeatures = ArrayList()
        parcel.readList(this.plans as List<*>, ProPlanItem::class.java.getClassLoader())
        // Strings go through readValue, matching writeValue on the write side, so null values come
        // back as null. The cast restores the String? type.
        this.buttonText = parcel.readValue(String::class.java.getClassLoader()) as String?
        this.upgradeTitle = parcel.readValue(String::class.java.getClassLoader()) as String?
        this.upgradeDescription = parcel.readValue(String::class.java.getClassLoader()) as String?
        this.upgradeFeatures?.let { parcel.readList(it, String::class.java.getClassLoader()) }
        this.upgradeNote = parcel.readValue(String::class.java.getClassLoader()) as String?
        this.upgradeButtonText = parcel.readValue(String::class.java.getClassLoader()) as String?
        this.isUpgrade = parcel.readValue(Int::class.java.getClassLoader()) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The write order is plans, buttonText, upgradeTitle, upgradeDescription,
            // upgradeFeatures, upgradeNote, upgradeButtonText, isUpgrade, and the Parcel
            // constructor reads in this same sequence.
            writeList(plans)
            writeValue(buttonText)
            writeValue(upgradeTitle)
            writeValue(upgradeDescription)
            writeList(upgradeFeatures)
            writeValue(upgradeNote)
            writeValue(upgradeButtonText)
            writeValue(isUpgrade)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InsightPricingPlanPaymentKt> {
        override fun createFromParcel(parcel: Parcel): InsightPricingPlanPaymentKt {
            return InsightPricingPlanPaymentKt(parcel)
        }

        override fun newArray(size: Int): Array<InsightPricingPlanPaymentKt?> {
            return arrayOfNulls(size)
        }
    }
}
