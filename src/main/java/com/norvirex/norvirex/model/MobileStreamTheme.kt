/*
 * Describes a selectable stream theme: URL, name, images, ticker ids, a premium flag and an
 * Android display scale, filled from JSON by Gson. isSelected has no JSON key annotation, so it is
 * normally set in code. The parcel constructor and writeToParcel share a fixed field order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * There is no no-argument constructor, so Gson creates instances without running any constructor.
 * Field initializers are therefore skipped, and a JSON object without "image" yields null rather
 * than "".
 */
class MobileStreamTheme : Parcelable {

    @SerializedName("url")
    @Expose
    var url: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = ""

    @SerializedName("ticker_id")
    @Expose
    var tickerId: Int? = null

    @SerializedName("is_premium")
    @Expose
    var isPremium: Int? = null

    var isSelected: Int? = 0

    /**
     * Strings are read with readString and numbers with readValue, in writeToParcel's order. The
     * as? casts turn a mismatched value into null instead of throwing.
     */
    constructor(parcel: Parcel) {
        url = parcel.readString()
        name = parcel.readString()
        image = parcel.readString()
        tickerId = parcel.readValue(Int::class.java.classLoader) as? Int
        isPremium = parcel.readValue(Int::class.java.classLoader) as? Int
        isSelected = parcel.readValue(Int::class.java.classLoader) as? Int
        previewImage = parcel.readString()
        androidScale = parcel.readValue(Double::class.java.classLoader) as? Double
        tickerThemeId = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * This leaves the other fields at their initializers: image "", isSelected 0, and the rest
     * null.
     */
    constructor(url:String?,name:String?){
        this.url = url
        this.name = name
    }

    /**
     * Although these are declared below the constructors, their initializers run before either
     * constructor body, so values assigned from the parcel are not overwritten with null.
     */
    @SerializedName("preview_image")
    @Expose
    var previewImage :String? = null

    @SerializedName("android_scale")
    @Expose
    var androidScale :Double? = null

    @SerializedName("ticker_theme_id")
    @Expose
    var tickerThemeId :Int? = null

    /**
     * A fresh default Gson is built on each call. It has no expose-only filter, so the output also
     * includes isSelected under its field name.
     */
    override fun toString(): String {
        return GsonBuilder().create().toJson(this,MobileStreamTheme::class.java)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeValue(tickerId)
        parcel.writeValue(isPremium)
        parcel.writeValue(isSelected)
        parcel.writeString(previewImage)
        parcel.writeValue(androidScale)
        parcel.writeValue(tickerThemeId)
    }

    /**
     * The companion named CREATOR is the static field the framework uses to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MobileStreamTheme> {
        override fun createFromParcel(parcel: Parcel): MobileStreamTheme {
            return MobileStreamTheme(parcel)
        }

        override fun newArray(size: Int): Array<MobileStreamTheme?> {
            return arrayOfNulls(size)
        }
    }
}
