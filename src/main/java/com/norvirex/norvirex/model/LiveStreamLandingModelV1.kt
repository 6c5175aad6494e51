/*
 * Holds landing-screen content that Gson fills from JSON keys, and lets the same object travel
 * inside an Android Parcel. The Parcel constructor and writeToParcel form one protocol: the
 * constructor reads exactly the sequence of fields that writeToParcel writes, so both must be
 * changed together, field for field and at the same position. The parcel order is not the
 * declaration order; it is the order written in writeToParcel. The CREATOR companion is how the
 * platform rebuilds instances from a Parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The empty primary constructor lets Gson create instances and apply the property defaults below,
 * so keys missing from the JSON keep those defaults while an explicit JSON null replaces them.
 */
class LiveStreamLandingModelV1() : Parcelable {

    /**
     * Parceled last with writeValue, which stores the whole list; reading it back yields an
     * ArrayList, or null if null was written.
     */
    @Expose
    @SerializedName("ticker_themes")
    var tickerThemes: ArrayList<TickerThemeVideoModel>?=null

    /**
     * Starts as an empty section rather than null, but the Parcel constructor overwrites it with
     * whatever was written, so a null that was written stays null after unparceling.
     */
    @Expose
    @SerializedName("contact_us_section")
    var premiumFeaturesContactUsSection: PremiumFeaturesContactUsSection? = PremiumFeaturesContactUsSection()

    /**
     * These three text fields default to an empty string; as with the section above, a null
     * written to a Parcel comes back as null, not as the default.
     */
    @Expose
    @SerializedName("whatsapp_contact_number")
    var whatsAppContactNumber: String? = ""

    @Expose
    @SerializedName("whatsapp_contact_message")
    var whatsAppContactMessage: String? = ""

    @Expose
    @SerializedName("offer_note")
    var offerNote: String? = ""


    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("title_media")
    var titleMedia: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("media")
    var media: String? = null

    @Expose
    @SerializedName("terms_condition_title")
    var termsConditionTitle: String? = null

    @Expose
    @SerializedName("terms_condition_thank_you_msg")
    var termsConditionThankYouMsg: String? = null

    @Expose
    @SerializedName("terms_condition_para_1")
    var termsConditionPara1: String? = null

    @Expose
    @SerializedName("terms_condition_para_2")
    var termsConditionPara2: String? = null

    @Expose
    @SerializedName("terms_condition_helpline_text")
    var termsConditionHelplineText: String? = null

    @Expose
    @SerializedName("terms_condition_helpline_number")
    var termsConditionHelplineNumber: String? = null

    @Expose
    @SerializedName("contact_number")
    var contactNumber: String? = null

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = null

    @Expose
    @SerializedName("is_enable_for_payment")
    var isEnableForPayment: Int? = null

    @Expose
    @SerializedName("error_msg")
    var errorMessage: String? = null

    @Expose
    @SerializedName("warning_msg")
    var warningMsg: String? = null

    @Expose
    @SerializedName("warning_balance_note")
    var warningBalanceNote: String? = null

    @Expose
    @SerializedName("positive_button_text")
    var positiveButtonText: String? = null

    @Expose
    @SerializedName("negative_button_text")
    var negativeButtonText: String? = null

    @Expose
    @SerializedName("help_video")
    var helpVideo: String? = null

    @Expose
    @SerializedName("buy_button_text")
    var buyButtonText: String? = null

    @Expose
    @SerializedName("coupon_code")
    var couponCode: String? = null

    @Expose
    @SerializedName("coupon_code_text")
    var couponCodeText: String? = null

    @Expose
    @SerializedName("is_autoplay_ticker_theme_video")
    var isAutoplayTickerThemeVideo: Int? = null


    /**
     * Reads in the exact order of writeToParcel. Fields written with writeString must be read with
     * readString, and those written with writeValue must be read with readValue, because
     * writeValue puts a type tag before the data and readString does not expect one. For example,
     * reading title with readValue would take the first string's bytes as a tag and shift every
     * field after it.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        titleMedia = parcel.readString()
        description = parcel.readString()
        media = parcel.readString()
        termsConditionTitle = parcel.readString()
        termsConditionThankYouMsg = parcel.readString()
        termsConditionPara1 = parcel.readString()
        termsConditionPara2 = parcel.readString()
        termsConditionHelplineText = parcel.readString()
        termsConditionHelplineNumber = parcel.readString()
        contactNumber = parcel.readString()
        buttonText = parcel.readString()
        // readValue returns the boxed integer or null, so a null that was written comes back as
        // null; the safe cast also yields null for a value of any other type.
        isEnableForPayment = parcel.readValue(Int::class.java.classLoader) as? Int
        errorMessage = parcel.readString()
        // The class loader given here is used by readValue when it rebuilds the stored section
        // object.
        premiumFeaturesContactUsSection = parcel.readValue(PremiumFeaturesContactUsSection::class.java.classLoader) as PremiumFeaturesContactUsSection?
        warningMsg = parcel.readString()
        warningBalanceNote = parcel.readString()
        positiveButtonText = parcel.readString()
        negativeButtonText = parcel.readString()
        helpVideo = parcel.readString()
        buyButtonText = parcel.readString()
        couponCode = parcel.readString()
        couponCodeText = parcel.readString()
        // These four strings are read with readValue because writeToParcel stores them with
        // writeValue, unlike the earlier strings that use writeString.
        whatsAppContactNumber = parcel.readValue(String::class.java.classLoader) as String?
        whatsAppContactMessage = parcel.readValue(String::class.java.classLoader) as String?
        offerNote = parcel.readValue(String::class.java.classLoader) as String?
        isAutoplayTickerThemeVideo = parcel.readValue(Int::class.java.classLoader) as? Int
        // The cast checks only that an ArrayList came back; its elements are taken as
        // TickerThemeVideoModel without a check, which is why the unchecked warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        tickerThemes = parcel.readValue(TickerThemeVideoModel::class.java.classLoader) as? ArrayList<TickerThemeVideoModel>
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order defines the parcel format. The flags argument is not used, and writeValue
     * writes the section and the list whole.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(titleMedia)
        parcel.writeString(description)
        parcel.writeString(media)
        parcel.writeString(termsConditionTitle)
        parcel.writeString(termsConditionThankYouMsg)
        parcel.writeString(termsConditionPara1)
        parcel.writeString(termsConditionPara2)
        parcel.writeString(termsConditionHelplineText)
        parcel.writeString(termsConditionHelplineNumber)
        parcel.writeString(contactNumber)
        parcel.writeString(buttonText)
        parcel.writeValue(isEnableForPayment)
        parcel.writeString(errorMessage)
        parcel.writeValue(premiumFeaturesContactUsSection)
        parcel.writeString(warningMsg)
        parcel.writeString(warningBalanceNote)
        parcel.writeString(positiveButtonText)
        parcel.writeString(negativeButtonText)
        parcel.writeString(helpVideo)
        parcel.writeString(buyButtonText)
        parcel.writeString(couponCode)
        parcel.writeString(couponCodeText)
        parcel.writeValue(whatsAppContactNumber)
        parcel.writeValue(whatsAppContactMessage)
        parcel.writeValue(offerNote)
        parcel.writeValue(isAutoplayTickerThemeVideo)
        parcel.writeValue(tickerThemes)
    }

    /**
     * The companion is named CREATOR so the platform finds it as the static field every Parcelable
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<LiveStreamLandingModelV1> {
        override fun createFromParcel(parcel: Parcel): LiveStreamLandingModelV1 {
            return LiveStreamLandingModelV1(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the platform to populate.
         */
        override fun newArray(size: Int): Array<LiveStreamLandingModelV1?> {
            return arrayOfNulls(size)
        }
    }


}
