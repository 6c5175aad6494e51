/*
 * Holds one social-media entry that Gson fills from the JSON keys named in @SerializedName. It can
 * be passed between Android components as a Parcelable. The Parcel constructor reads the five
 * fields back in exactly the order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YourAppSocialMediaData() : Parcelable {
    @SerializedName("your_app_social_media_config_id")
    @Expose
    var yourAppSocialMediaConfigId: Int? = 0

    @SerializedName("type")
    @Expose
    var type: String? = ""

    @SerializedName("link")
    @Expose
    var link: String? = ""

    @SerializedName("icon")
    @Expose
    var icon: String? = ""

    @SerializedName("display_name")
    @Expose
    var displayName: String? = ""

    /**
     * readValue pairs with writeValue, so a field written as null comes back as null. Reordering
     * these reads without reordering the writes would put values in the wrong fields.
     */
    constructor(`in`: Parcel) : this() {
        yourAppSocialMediaConfigId = `in`.readValue(Int::class.java.classLoader) as Int?
        type = `in`.readValue(String::class.java.classLoader) as String?
        link = `in`.readValue(String::class.java.classLoader) as String?
        icon = `in`.readValue(String::class.java.classLoader) as String?
        displayName = `in`.readValue(String::class.java.classLoader) as String?
    }

    /**
     * writeValue tags each value with its type, which lets the nullable Int id and the strings
     * keep a null through the trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(yourAppSocialMediaConfigId)
        dest.writeValue(type)
        dest.writeValue(link)
        dest.writeValue(icon)
        dest.writeValue(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YourAppSocialMediaData> {
        override fun createFromParcel(parcel: Parcel): YourAppSocialMediaData {
            return YourAppSocialMediaData(parcel)
        }

        override fun newArray(size: Int): Array<YourAppSocialMediaData?> {
            return arrayOfNulls(size)
        }
    }
}
