/*
 * Describes a service provider record. Gson fills it from the JSON keys on its annotated fields, a
 * multi-type list adapter reads it through getItemType, and it can be passed in a Parcel.
 * cardItemType has no JSON key and starts at DEFAULT. writeToParcel and the parcel constructor go
 * through the same 26 values in the same order, so adding, removing or moving a field means
 * changing both lists together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OtherServiceProviderModel() : Parcelable, MultiItemEntity {
    /**
     * Stays -1 until JSON or a parcel gives a value.
     */
    @Expose
    @SerializedName(value = "city_id")
    var cityId: Int? = -1

    @Expose
    @SerializedName(value = "rating")
    var rating: String? = ""

    @Expose
    @SerializedName(value = "match_count")
    var matchCount: String? = ""

    @Expose
    @SerializedName(value = "is_active")
    var isActive: Int? = 0

    @Expose
    @SerializedName(value = "is_publish")
    var isPublish: Int? = 0

    @Expose
    @SerializedName(value = "created_by")
    var createdBy: Int? = 0

    @Expose
    @SerializedName(value = "is_partner")
    var isPartner: Int? = 0

    @Expose
    @SerializedName(value = "partner_help_text")
    var partnerHelpText: String? = ""

    @Expose
    @SerializedName(value = "share_message")
    var shareMessage: String? = ""

    @Expose
    @SerializedName(value = "facebook_link")
    var facebookLink: String? = ""

    @Expose
    @SerializedName(value = "youtube_link")
    var youtubeLink: String? = ""

    /**
     * Starts as an empty list. The parcel constructor appends the parceled Media items into this
     * same instance.
     */
    @Expose
    @SerializedName(value = "media")
    var marketPlaceMedia: MutableList<Media>? = ArrayList()

    var cardItemType: Int = DEFAULT


    /**
     * The fields from here to totalRating default to null rather than to an empty string or 0.
     */
    @Expose
    @SerializedName(value = "service_provider_id")
    var serviceProviderId: Int? = null
    @Expose
    @SerializedName(value = "service_type")
    var serviceType: String? = null
    @Expose
    @SerializedName(value = "service_name")
    var serviceName: String? = null
    @Expose
    @SerializedName(value = "name")
    var name: String? = null
    @Expose
    @SerializedName(value = "address")
    var address: String? = null
    @Expose
    @SerializedName(value = "city_name")
    var cityName: String? = null
    @Expose
    @SerializedName(value = "contact_person_name")
    var contactPersonName: String? = null
    @Expose
    @SerializedName(value = "country_code")
    var countryCode: String? = null
    @Expose
    @SerializedName(value = "mobile")
    var mobile: String? = null
    @Expose
    @SerializedName(value = "about_us")
    var aboutUs: String? = null
    @Expose
    @SerializedName(value = "logo")
    var logo: String? = null
    @Expose
    @SerializedName(value = "cover")
    var cover: String? = null
    @Expose
    @SerializedName(value = "total_rating")
    var totalRating: Int? = null


    /**
     * The adapter calls this to pick a layout. It returns cardItemType, which is DEFAULT (1)
     * unless changed.
     */
    override fun getItemType(): Int {
        return cardItemType
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. A single mismatch shifts every
     * later field onto the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        // Takes the new empty default list so that readList below fills that instance.
        val marketPlaceMedia = this.marketPlaceMedia
        // readValue gives back null for a value written as null, so the nullable casts keep nulls
        // intact.
        serviceProviderId = parcel.readValue(Int::class.java.classLoader) as Int?
        serviceType = parcel.readValue(String::class.java.classLoader) as String?
        serviceName = parcel.readValue(String::class.java.classLoader) as String?
        name = parcel.readValue(String::class.java.classLoader) as String?
        address = parcel.readValue(String::class.java.classLoader) as String?
        cityId = parcel.readValue(Int::class.java.classLoader) as Int?
        cityName = parcel.readValue(String::class.java.classLoader) as String?
        contactPersonName = parcel.readValue(String::class.java.classLoader) as String?
        countryCode = parcel.readValue(String::class.java.classLoader) as String?
        mobile = parcel.readValue(String::class.java.classLoader) as String?
        aboutUs = parcel.readValue(String::class.java.classLoader) as String?
        logo = parcel.readValue(String::class.java.classLoader) as String?
        cover = parcel.readValue(String::class.java.classLoader) as String?
        rating = parcel.readValue(String::class.java.classLoader) as String?
        totalRating = parcel.readValue(Int::class.java.classLoader) as Int?
        matchCount = parcel.readValue(String::class.java.classLoader) as String?
        isActive = parcel.readValue(Int::class.java.classLoader) as Int?
        isPublish = parcel.readValue(Int::class.java.classLoader) as Int?
        createdBy = parcel.readValue(Int::class.java.classLoader) as Int?
        isPartner = parcel.readValue(Int::class.java.classLoader) as Int?
        partnerHelpText = parcel.readValue(String::class.java.classLoader) as String?
        shareMessage = parcel.readValue(String::class.java.classLoader) as String?
        facebookLink = parcel.readValue(String::class.java.classLoader) as String?
        youtubeLink = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(marketPlaceMedia as MutableList<*>, Media::class.java.classLoader)
        // cardItemType is always a non-null Int when written, so the plain as Int cast matches it.
        cardItemType = parcel.readValue(Int::class.java.classLoader) as Int
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses type-tagged writeValue so nullable fields survive the trip. The media list goes through
     * writeList, between youtubeLink and cardItemType.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(serviceProviderId)
        dest.writeValue(serviceType)
        dest.writeValue(serviceName)
        dest.writeValue(name)
        dest.writeValue(address)
        dest.writeValue(cityId)
        dest.writeValue(cityName)
        dest.writeValue(contactPersonName)
        dest.writeValue(countryCode)
        dest.writeValue(mobile)
        dest.writeValue(aboutUs)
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
        dest.writeValue(facebookLink)
        dest.writeValue(youtubeLink)
        // This position must match the readList call in the parcel constructor.
        dest.writeList(marketPlaceMedia)
        dest.writeValue(cardItemType)
    }

    /**
     * The platform uses this CREATOR to rebuild instances from a Parcel or to create arrays of
     * nullable entries.
     */
    companion object CREATOR : Parcelable.Creator<OtherServiceProviderModel> {
        override fun createFromParcel(parcel: Parcel): OtherServiceProviderModel {
            return OtherServiceProviderModel(parcel)
        }

        override fun newArray(size: Int): Array<OtherServiceProviderModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Item-type codes that cardItemType holds and that getItemType hands to the adapter.
         */
        val DEFAULT = 1
        val BANNER_AD = 2
    }


}
