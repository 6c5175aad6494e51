/*
 * Describes an option entry by title and type, together with media, a redirection URL, badge
 * display settings and an app package. Gson reads it from JSON, and it is passed between
 * components as a Parcelable. Every field, String or Int, goes through writeValue and readValue in
 * one fixed order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson finds no no-argument constructor here and skips field initializers. Any key missing from
 * the JSON therefore becomes null, not "" or 0. Only the (title, type) constructor keeps those
 * defaults.
 */
class MoreOptionModel :Parcelable {
    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("type")
    @Expose
    var type: String? = ""

    @SerializedName("media")
    @Expose
    var media: String? = ""

    @SerializedName("redirection_url")
    @Expose
    var redirectionUrl: String? = ""

    @SerializedName("is_show_badge")
    @Expose
    var isShowBadge: Int? = 0

    @SerializedName("badge_text")
    @Expose
    var badgeText: String? = ""

    @SerializedName("badge_color")
    @Expose
    var badgeColor: String? = ""

    @SerializedName("badge_text_color")
    @Expose
    var badgeTextColor: String? = ""

    @SerializedName("app_package")
    @Expose
    var appPackage: String? = ""

    /**
     * The read order must match writeToParcel. If one step drifts, a String slot receives an
     * Integer, and the as String? cast throws ClassCastException.
     */
    constructor(parcel: Parcel) {
        title = parcel.readValue(String::class.java.classLoader) as String?
        type = parcel.readValue(String::class.java.classLoader) as String?
        media = parcel.readValue(String::class.java.classLoader) as String?
        redirectionUrl = parcel.readValue(String::class.java.classLoader) as String?
        isShowBadge = parcel.readValue(Int::class.java.classLoader) as Int?
        badgeText = parcel.readValue(String::class.java.classLoader) as String?
        badgeColor = parcel.readValue(String::class.java.classLoader) as String?
        badgeTextColor = parcel.readValue(String::class.java.classLoader) as String?
        appPackage = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * The fields not passed in keep their defaults, "" for the strings and 0 for isShowBadge, so
     * callers can show a badge-free entry without null checks.
     */
    constructor(title: String?,type:String?){
        this.title = title
        this.type = type
    }

    /**
     * writeValue writes a type tag for each field. This costs a few bytes more than writeString,
     * but it keeps a null isShowBadge intact.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(type)
        parcel.writeValue(media)
        parcel.writeValue(redirectionUrl)
        parcel.writeValue(isShowBadge)
        parcel.writeValue(badgeText)
        parcel.writeValue(badgeColor)
        parcel.writeValue(badgeTextColor)
        parcel.writeValue(appPackage)
    }

    /**
     * 0 means that no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework reflects on this companion, named CREATOR, to unparcel instances and to
     * allocate arrays of nulls.
     */
    companion object CREATOR : Parcelable.Creator<MoreOptionModel> {
        override fun createFromParcel(parcel: Parcel): MoreOptionModel {
            return MoreOptionModel(parcel)
        }

        override fun newArray(size: Int): Array<MoreOptionModel?> {
            return arrayOfNulls(size)
        }
    }
}
