/*
 * Describes one theme entry that Gson deserialises from JSON keys such as theme_name and
 * primary_color, made Parcelable so it can travel in Intents or Bundles. Every field defaults to
 * null, so a key missing from the JSON stays null, and the Parcel constructor reads the fields
 * back in exactly the order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppThemeModel() : Parcelable {

    @Expose
    @SerializedName("theme_name")
    var themeName: String? = null

    @Expose
    @SerializedName("theme_type")
    var themeType: String? = null

    @Expose
    @SerializedName("media")
    var media: String? = null

    /**
     * Height is kept as a String, so any conversion to a number is left to callers.
     */
    @Expose
    @SerializedName("height")
    var height: String? = null

    @Expose
    @SerializedName("primary_color")
    var primaryColor: String? = null

    @Expose
    @SerializedName("secondary_color")
    var secondaryColor: String? = null

    @Expose
    @SerializedName("is_selected")
    var isSelected: Int? = null

    /**
     * Seven reads matching the seven writes below; writeValue's type tags let null strings and a
     * null isSelected survive the round trip.
     */
    constructor(parcel: Parcel) : this() {
        themeName = parcel.readValue(String::class.java.classLoader) as String?
        themeType = parcel.readValue(String::class.java.classLoader) as String?
        media = parcel.readValue(String::class.java.classLoader) as String?
        height = parcel.readValue(String::class.java.classLoader) as String?
        primaryColor = parcel.readValue(String::class.java.classLoader) as String?
        secondaryColor = parcel.readValue(String::class.java.classLoader) as String?
        isSelected = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(themeName)
        parcel.writeValue(themeType)
        parcel.writeValue(media)
        parcel.writeValue(height)
        parcel.writeValue(primaryColor)
        parcel.writeValue(secondaryColor)
        parcel.writeValue(isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppThemeModel> {
        override fun createFromParcel(parcel: Parcel): AppThemeModel {
            return AppThemeModel(parcel)
        }

        override fun newArray(size: Int): Array<AppThemeModel?> {
            return arrayOfNulls(size)
        }
    }


}
