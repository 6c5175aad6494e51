/*
 * Describes a sponsored promotion that Gson fills from JSON. It holds the sponsor name, the
 * redirection target and type, app and web images, a screen location and numeric ids for the
 * listing ad and the newsfeed content. It also crosses Android component boundaries as a
 * Parcelable: writeToParcel flattens all fifteen fields, and CREATOR passes the Parcel to the
 * primary constructor, whose init block reads them back. Every property default of 0 or empty
 * string is replaced when the object comes from a Parcel, because the init block assigns each
 * field.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SponsorPromotion(parcel: Parcel) : Parcelable {
    @SerializedName("listing_ad_master_id")
    @Expose
    var listingAdMasterId: Int? = 0

    @SerializedName("listing_ad_transaction_id")
    @Expose
    var listingAdTransactionId: Int? = 0

    @SerializedName("newsfeed_content_id")
    @Expose
    var newsfeedContentId: Int? = 0

    @SerializedName("position")
    @Expose
    var position: Int? = 0

    /**
     * This field is private and is reached only through isExternalLink() and setExternalLink().
     * Those return and store the nullable Int unchanged, with no conversion to Boolean.
     */
    @SerializedName("is_external_link")
    @Expose
    private var isExternalLink: Int? = 0

    @SerializedName("redirection_type")
    @Expose
    var redirectionType: String? = ""

    @SerializedName("redirection_id")
    @Expose
    var redirectionId: String? = ""

    @SerializedName("sponsor_name")
    @Expose
    var sponsorName: String? = null

    @SerializedName("redirection_url")
    @Expose
    var redirectionUrl: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("sponsor_app_top_image")
    @Expose
    var sponsorAppTopImage: String? = null

    @SerializedName("sponsor_web_top_image")
    @Expose
    var sponsorWebTopImage: String? = null

    @SerializedName("sponsor_app_card_image")
    @Expose
    var sponsorAppCardImage: String? = null

    @SerializedName("sponsor_web_card_image")
    @Expose
    var sponsorWebCardImage: String? = null

    @SerializedName("screen_location")
    @Expose
    var screenLocation: String? = null

    override fun describeContents(): Int {
        return 0
    }

    fun isExternalLink(): Int? {
        return isExternalLink
    }

    fun setExternalLink(isExternalLink: Int?) {
        this.isExternalLink = isExternalLink
    }

    /**
     * Eight strings come first, then seven tagged values. The init block must read them in exactly
     * this sequence, or every later field picks up the wrong data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sponsorName)
        parcel.writeString(redirectionUrl)
        parcel.writeString(type)
        parcel.writeString(sponsorAppTopImage)
        parcel.writeString(sponsorWebTopImage)
        parcel.writeString(sponsorAppCardImage)
        parcel.writeString(sponsorWebCardImage)
        parcel.writeString(screenLocation)
        // writeValue puts a type tag in front of each value. That lets a null Int survive the
        // round trip, while writeInt could only carry a number.
        parcel.writeValue(position)
        parcel.writeValue(isExternalLink)
        // Both redirection strings go through writeValue, not writeString, so the init block must
        // read them with readValue and a String cast.
        parcel.writeValue(redirectionType)
        parcel.writeValue(redirectionId)
        parcel.writeValue(listingAdMasterId)
        parcel.writeValue(listingAdTransactionId)
        parcel.writeValue(newsfeedContentId)

    }

    companion object CREATOR : Parcelable.Creator<SponsorPromotion> {
        override fun createFromParcel(parcel: Parcel): SponsorPromotion {
            return SponsorPromotion(parcel)
        }

        override fun newArray(size: Int): Array<SponsorPromotion?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Kotlin runs this block after the property initializers above, so the parceled values
     * overwrite the defaults. Its read sequence mirrors writeToParcel one to one.
     */
    init {
        // readString returns null where writeString wrote null, so absent images or URLs stay
        // null.
        sponsorName = parcel.readString()
        redirectionUrl = parcel.readString()
        type = parcel.readString()
        sponsorAppTopImage = parcel.readString()
        sponsorWebTopImage = parcel.readString()
        sponsorAppCardImage = parcel.readString()
        sponsorWebCardImage = parcel.readString()
        screenLocation = parcel.readString()
        // Here as? gives null if the slot does not hold an Int. The casts below use as and would
        // throw ClassCastException on a mismatch.
        position = parcel.readValue(Int::class.java.classLoader) as? Int
        isExternalLink = parcel.readValue(Int::class.java.classLoader) as Int?
        redirectionType = parcel.readValue(String::class.java.classLoader) as String?
        redirectionId = parcel.readValue(String::class.java.classLoader) as String?
        listingAdMasterId = parcel.readValue(Int::class.java.classLoader) as Int?
        listingAdTransactionId = parcel.readValue(Int::class.java.classLoader) as Int?
        newsfeedContentId = parcel.readValue(Int::class.java.classLoader) as Int?
    }
}
