/*
 * Holds one promotional ad that Gson fills from the JSON keys named in each @SerializedName, and
 * lets it pass between Android components as a Parcelable. writeToParcel writes sixteen fields
 * with writeValue, and the Parcel constructor reads them back in that same order, so the two lists
 * must be kept in step. That order is not the declaration order: bannerType comes right after
 * isBrandPromotion. CREATOR is what Android calls to rebuild single instances and arrays from a
 * Parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromotionAdModel() : Parcelable {

    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("media")
    @Expose
    var media: String? = ""

    @SerializedName("height")
    @Expose
    var height: Int? = 0

    @SerializedName("promotion_id")
    @Expose
    var promotionId: String? = ""

    @SerializedName("default_ad_display_duration")
    @Expose
    var defaultAdDisplayDuration: Int? = 0

    @SerializedName("timer_second")
    @Expose
    var timerSecond: Int? = 0

    /**
     * Flag fields like this one are Ints, not Booleans, so they keep whatever number the JSON
     * sends; a missing key leaves 0.
     */
    @SerializedName("is_external_link")
    @Expose
    var isExternalLink: Int? = 0

    @SerializedName("is_display_close_button")
    @Expose
    var isDisplayCloseButton: Int? = 0

    @SerializedName("is_auto_collapse")
    @Expose
    var isAutoCollapse: Int? = 0

    @SerializedName("auto_collapse_second")
    @Expose
    var autoCollapseSecond: Int? = 0

    @SerializedName("is_brand_promotion")
    @Expose
    var isBrandPromotion: Int? = 0

    @SerializedName("redirection_type")
    @Expose
    var redirectionType: String? = ""

    @SerializedName("redirection_id")
    @Expose
    var redirectionId: String? = ""

    /**
     * Gson fills this from either redirection_url or the alternate key redirect_url; if one JSON
     * object has both, the one that appears later wins.
     */
    @SerializedName(value = "redirection_url", alternate = ["redirect_url"])
    @Expose
    var redirectionUrl: String? = ""

    @SerializedName("icon_tint_color")
    @Expose
    var iconTintColor: String? = ""

    @SerializedName("timer_text_color")
    @Expose
    var timerTextColor: String? = ""

    /**
     * Unlike the other strings this defaults to null, so a missing key leaves it null rather than
     * empty.
     */
    @SerializedName("banner_type")
    @Expose
    var bannerType: String? = null

    // Title is not part of the parcel
    constructor(parcel: Parcel) : this() {
        // Each readValue reads the type tag that writeValue stored, so a field written as null
        // comes back as null, not as its default; the cast only matches if this sequence lines up
        // with writeToParcel.
        media = parcel.readValue(String::class.java.classLoader) as String?
        height = parcel.readValue(Int::class.java.classLoader) as Int?
        promotionId = parcel.readValue(String::class.java.classLoader) as String?
        defaultAdDisplayDuration = parcel.readValue(Int::class.java.classLoader) as Int?
        timerSecond = parcel.readValue(Int::class.java.classLoader) as Int?
        isExternalLink = parcel.readValue(Int::class.java.classLoader) as Int?
        isDisplayCloseButton = parcel.readValue(Int::class.java.classLoader) as Int?
        isAutoCollapse = parcel.readValue(Int::class.java.classLoader) as Int?
        autoCollapseSecond = parcel.readValue(Int::class.java.classLoader) as Int?
        isBrandPromotion = parcel.readValue(Int::class.java.classLoader) as Int?
        bannerType = parcel.readValue(String::class.java.classLoader) as String?
        redirectionType = parcel.readValue(String::class.java.classLoader) as String?
        redirectionId = parcel.readValue(String::class.java.classLoader) as String?
        redirectionUrl = parcel.readValue(String::class.java.classLoader) as String?
        iconTintColor = parcel.readValue(String::class.java.classLoader) as String?
        timerTextColor = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order is the parcel layout: a new field must be written here and read at the same
        // position in the Parcel constructor.
        parcel.writeValue(media)
        parcel.writeValue(height)
        parcel.writeValue(promotionId)
        parcel.writeValue(defaultAdDisplayDuration)
        parcel.writeValue(timerSecond)
        parcel.writeValue(isExternalLink)
        parcel.writeValue(isDisplayCloseButton)
        parcel.writeValue(isAutoCollapse)
        parcel.writeValue(autoCollapseSecond)
        parcel.writeValue(isBrandPromotion)
        parcel.writeValue(bannerType)
        parcel.writeValue(redirectionType)
        parcel.writeValue(redirectionId)
        parcel.writeValue(redirectionUrl)
        parcel.writeValue(iconTintColor)
        parcel.writeValue(timerTextColor)
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionAdModel> {
        override fun createFromParcel(parcel: Parcel): PromotionAdModel {
            return PromotionAdModel(parcel)
        }

        override fun newArray(size: Int): Array<PromotionAdModel?> {
            return arrayOfNulls(size)
        }
    }
}
