/*
 * Carries titles, texts, product ids, a card list and nested section objects, filled from JSON by
 * Gson and passed between Android components as a Parcelable. The nested sections and the cards
 * are themselves Parcelable values written inside this one. A Parcel holds no field names, so the
 * constructor and writeToParcel must walk the fields in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PremiumFeatureDetailsData : Parcelable
{
    // Each string defaults to empty, which Gson keeps when the key is missing from the JSON, but
    // an explicit JSON null still sets the field to null.
    @Expose
    @SerializedName("main_title")
    var mainTitle: String? = ""

    @Expose
    @SerializedName("description")
    var description: String? = ""

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = ""

    @Expose
    @SerializedName("sub_title")
    var subTitle: String? = ""

    // Starts as an empty list so that the Parcel constructor has a list to fill in place.
    @Expose
    @SerializedName("cards")
    var cards: MutableList<Card>? = mutableListOf()

    //example section
    @Expose
    @SerializedName("example_section")
    var premiumFeaturesExampleSection: PremiumFeaturesExampleSection? = PremiumFeaturesExampleSection()


    //contact us section
    @Expose
    @SerializedName("contact_us_section")
    var premiumFeaturesContactUsSection: PremiumFeaturesContactUsSection? = PremiumFeaturesContactUsSection()

    @Expose
    @SerializedName("plan_data")
    var proPlanData: ProPlanData?= ProPlanData()


    // Unlike the text fields, both product ids default to null rather than to an empty string.
    @Expose
    @SerializedName("product_id")
    var productId: String? = null

    @Expose
    @SerializedName("offer_product_id")
    var offerProductId: String? = null

    constructor()

    // Reads the fields back in the order writeToParcel wrote them, so a new field must go at the
    // same position in both places.
    constructor(parcel: Parcel) : this() {
        mainTitle = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        subTitle = parcel.readValue(String::class.java.classLoader) as String?
        cards?.let { parcel.readList(it, Card::class.java.classLoader) }
        // Cards were read just above by appending into the default empty list. A null list is
        // written as a negative count, so it comes back as an empty list, not null.
        premiumFeaturesExampleSection = parcel.readValue(PremiumFeaturesExampleSection::class.java.classLoader) as PremiumFeaturesExampleSection?
        premiumFeaturesContactUsSection = parcel.readValue(PremiumFeaturesContactUsSection::class.java.classLoader) as PremiumFeaturesContactUsSection?
        val tmpProPlanData = parcel.readValue(ProPlanData::class.java.classLoader) as ProPlanData?
        proPlanData = tmpProPlanData

        productId = parcel.readValue(String::class.java.classLoader) as String?
        offerProductId = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(mainTitle)
        parcel.writeValue(description)
        parcel.writeValue(buttonText)
        parcel.writeValue(subTitle)
        // writeList stores the size and then each card, or a negative count when cards is null.
        parcel.writeList(cards)
        // writeValue records each section's class, so readValue can rebuild it through that
        // class's CREATOR.
        parcel.writeValue(premiumFeaturesExampleSection)
        parcel.writeValue(premiumFeaturesContactUsSection)
        parcel.writeValue(proPlanData)
        parcel.writeValue(productId)
        parcel.writeValue(offerProductId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PremiumFeatureDetailsData> {
        override fun createFromParcel(parcel: Parcel): PremiumFeatureDetailsData {
            return PremiumFeatureDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<PremiumFeatureDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
