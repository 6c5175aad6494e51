/*
 * Holds the texts, price strings and WhatsApp contact details of a contact section, filled from
 * JSON by Gson and moved between Android components as a Parcelable. Each of the nine string
 * fields is written with writeValue and read back with readValue in the same order, so the two
 * lists must change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The no-arg primary constructor lets Gson create instances with the empty-string defaults already
 * set.
 */
class PremiumFeaturesContactUsSection() : Parcelable {

    @Expose
    @SerializedName("title")
    var title: String? = ""

    /**
     * Price is kept as text, so no number parsing or currency handling happens here.
     */
    @Expose
    @SerializedName("price")
    var price: String? = ""

    @Expose
    @SerializedName("price_text")
    var priceText: String? = ""

    @Expose
    @SerializedName("button_pre_text")
    var buttonPreText: String? = ""

    @Expose
    @SerializedName("note")
    var note: String? = ""

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = ""


    @Expose
    @SerializedName("whatsapp_button_text")
    var whatsAppButtonText: String? = ""

    /**
     * Stored exactly as given, with no formatting or checks.
     */
    @Expose
    @SerializedName("whatsapp_contact_number")
    var whatsAppContactNumber: String? = ""

    @Expose
    @SerializedName("whatsapp_contact_message")
    var whatsAppContactMessage: String? = ""

    /**
     * readValue returns null for a value that was written as null, so a null field stays null
     * instead of going back to an empty string.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        price = parcel.readValue(String::class.java.classLoader) as String?
        priceText = parcel.readValue(String::class.java.classLoader) as String?
        buttonPreText = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        whatsAppButtonText = parcel.readValue(String::class.java.classLoader) as String?
        whatsAppContactNumber = parcel.readValue(String::class.java.classLoader) as String?
        whatsAppContactMessage = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * This order is the wire format. If price and priceText were swapped here, a reader would
     * assign each one to the other field without any error, because both are strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(price)
        parcel.writeValue(priceText)
        parcel.writeValue(buttonPreText)
        parcel.writeValue(note)
        parcel.writeValue(buttonText)
        parcel.writeValue(whatsAppButtonText)
        parcel.writeValue(whatsAppContactNumber)
        parcel.writeValue(whatsAppContactMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PremiumFeaturesContactUsSection> {
        override fun createFromParcel(parcel: Parcel): PremiumFeaturesContactUsSection {
            return PremiumFeaturesContactUsSection(parcel)
        }

        override fun newArray(size: Int): Array<PremiumFeaturesContactUsSection?> {
            return arrayOfNulls(size)
        }
    }
}
