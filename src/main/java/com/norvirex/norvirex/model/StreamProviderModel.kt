/*
 * Describes a live-stream provider as decoded by Gson from the JSON keys in @SerializedName, and
 * also serves as a list row through the adapter library's MultiItemEntity, whose getItemType
 * returns cardItemType. A row starts as DEFAULT, and BANNER_AD is the other declared kind. The
 * object travels between Android components as a Parcelable: writeToParcel stores each field with
 * writeValue, and the Parcel constructor reads them back in the same order, so nullable numbers
 * and strings keep their null state.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StreamProviderModel() : Parcelable, MultiItemEntity {

    @Expose
    @SerializedName("city_id")
    var cityId: Int? = -1

    @Expose
    @SerializedName("match_count")
    var matchCount: String?=""

    @Expose
    @SerializedName("is_active")
    var isActive: Int? = 0

    @Expose
    @SerializedName("is_publish")
    var isPublish: Int? = 0

    @Expose
    @SerializedName("created_by")
    var createdBy: Int? = 0

    @Expose
    @SerializedName("is_partner")
    var isPartner: Int? = 0

    @Expose
    @SerializedName("partner_help_text")
    var partnerHelpText: String?=""

    @Expose
    @SerializedName("share_message")
    var shareMessage: String?=""

    @Expose
    @SerializedName("per_match_price")
    var pricePerMatch: String?=""

    @Expose
    @SerializedName("per_day_price")
    var pricePerDay: String?=""

    @Expose
    @SerializedName("price")
    var price: String?=""

    @Expose
    @SerializedName("matches_count")
    var matchesCount: Int? = 0

    @Expose
    @SerializedName("streamed_matches_count")
    var streamedMatchesCount: Int? = 0

    @Expose
    @SerializedName("contact_message")
    var contactMessage: String?=""

    var cardItemType: Int = DEFAULT

    @Expose
    @SerializedName("live_stream_provider_id")
    var liveStreamProviderId: Int? = null

    @Expose
    @SerializedName("company_name")
    var companyName: String? = null

    @Expose
    @SerializedName("address")
    var address: String? = null

    @Expose
    @SerializedName("city_name")
    var cityName: String? = null

    @Expose
    @SerializedName("contact_person_name")
    var contactPersonName: String? = null

    @Expose
    @SerializedName("country_code")
    var countryCode: String? = null

    @Expose
    @SerializedName("mobile")
    var mobile: String? = null

    @Expose
    @SerializedName("about_us")
    var aboutUs: String? = null

    @Expose
    @SerializedName("facebook_link")
    var facebookLink: String? = null

    @Expose
    @SerializedName("youtube_link")
    var youtubeLink: String? = null

    @Expose
    @SerializedName("logo")
    var logo: String? = null

    @Expose
    @SerializedName("cover")
    var cover: String? = null

    @Expose
    @SerializedName("rating")
    var rating: Double? = null

    @Expose
    @SerializedName("total_rating")
    var totalRating: Int? = null


    /**
     * Reads fields in writeToParcel's order, not declaration order; cityId, for example, comes
     * fourth, after address. readValue returns a value of whatever type was written, so if the two
     * orders drift apart, a cast here throws ClassCastException or values land in the wrong
     * fields.
     */
    constructor(parcel: Parcel) : this() {
        liveStreamProviderId = parcel.readValue(Int::class.java.classLoader) as Int?
        companyName = parcel.readValue(String::class.java.classLoader) as String?
        address = parcel.readValue(String::class.java.classLoader) as String?
        cityId = parcel.readValue(Int::class.java.classLoader) as Int?
        cityName = parcel.readValue(String::class.java.classLoader) as String?
        contactPersonName = parcel.readValue(String::class.java.classLoader) as String?
        countryCode = parcel.readValue(String::class.java.classLoader) as String?
        mobile = parcel.readValue(String::class.java.classLoader) as String?
        aboutUs = parcel.readValue(String::class.java.classLoader) as String?
        facebookLink = parcel.readValue(String::class.java.classLoader) as String?
        youtubeLink = parcel.readValue(String::class.java.classLoader) as String?
        logo = parcel.readValue(String::class.java.classLoader) as String?
        cover = parcel.readValue(String::class.java.classLoader) as String?
        rating = parcel.readValue(Double::class.java.classLoader) as Double?
        totalRating = parcel.readValue(Int::class.java.classLoader) as Int?
        matchCount = parcel.readValue(String::class.java.classLoader) as String?
        isActive = parcel.readValue(Int::class.java.classLoader) as Int?
        isPublish = parcel.readValue(Int::class.java.classLoader) as Int?
        createdBy = parcel.readValue(Int::class.java.classLoader) as Int?
        isPartner = parcel.readValue(Int::class.java.classLoader) as Int?
        partnerHelpText = parcel.readValue(String::class.java.classLoader) as String?
        shareMessage = parcel.readValue(String::class.java.classLoader) as String?
        pricePerMatch = parcel.readValue(String::class.java.classLoader) as String?
        pricePerDay = parcel.readValue(String::class.java.classLoader) as String?
        matchesCount = parcel.readValue(Int::class.java.classLoader) as Int?
        streamedMatchesCount = parcel.readValue(Int::class.java.classLoader) as Int?
        price = parcel.readValue(String::class.java.classLoader) as String?

        cardItemType = parcel.readValue(Int::class.java.classLoader) as Int

        // contactMessage comes last because writeToParcel writes it after cardItemType, so a new
        // field must go at the same position in both methods.
        contactMessage = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The multi-type adapter uses this value to pick the row kind; it is 1 (DEFAULT) unless
     * cardItemType was changed.
     */
    override fun getItemType(): Int {
        return cardItemType
    }

    /**
     * writeValue writes a type tag before each value, and null gets its own tag, so the reader can
     * restore nullable fields with readValue and nullable casts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(liveStreamProviderId)
        dest.writeValue(companyName)
        dest.writeValue(address)
        dest.writeValue(cityId)
        dest.writeValue(cityName)
        dest.writeValue(contactPersonName)
        dest.writeValue(countryCode)
        dest.writeValue(mobile)
        dest.writeValue(aboutUs)
        dest.writeValue(facebookLink)
        dest.writeValue(youtubeLink)
        dest.writeValue(logo)
        dest.writeValue(cover)
        dest.writeValue(rating)
        dest.writeValue(totalRating)
        dest.writeValue(matchCount)
        dest.writeValue(isActive)
        dest.writeValue(isPublish)
        dest.writeValue(createdBy)
        dest.writeValue(isPartner)
        dest.writeValue(partnerHelpText)
        dest.writeValue(shareMessage)
        dest.writeValue(pricePerMatch)
        dest.writeValue(pricePerDay)
        dest.writeValue(matchesCount)
        dest.writeValue(streamedMatchesCount)
        dest.writeValue(price)
        // Written as a boxed Int and read back with a non-null cast, which holds because the field
        // itself can't be null.
        dest.writeValue(cardItemType)
        dest.writeValue(contactMessage)
    }

    companion object CREATOR : Parcelable.Creator<StreamProviderModel> {

        /**
         * These constants sit in the companion named CREATOR, so callers reach them as
         * StreamProviderModel.DEFAULT and StreamProviderModel.BANNER_AD; they are plain val, not
         * const.
         */
        val DEFAULT = 1

        val BANNER_AD = 2

        override fun createFromParcel(parcel: Parcel): StreamProviderModel {
            return StreamProviderModel(parcel)
        }

        override fun newArray(size: Int): Array<StreamProviderModel?> {
            return arrayOfNulls(size)
        }
    }
}
