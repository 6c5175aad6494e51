/*
 * Represents a user who can be mentioned in text, exposing name, city and avatar through the
 * Mentionable interface. It is built from a user id and name, from a JSONObject using the same
 * keys Gson maps, or from a Parcel. writeToParcel writes the four fields in the order the Parcel
 * constructor reads them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.android.socialview.autocomplete.Mentionable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class UserMention : Parcelable, Mentionable {

    @Expose
    @SerializedName("player_id")
    var userId = 0

    @JvmField
    @Expose
    @SerializedName("name")
    var displayName: String? = null

    @JvmField
    @Expose
    @SerializedName("city_name")
    var cityName: String? = null

    @JvmField
    @Expose
    @SerializedName("profile_photo")
    var avatar: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun getAvatar(): String? {
        return avatar
    }

    override fun getCityName(): CharSequence? {
        return cityName
    }

    /**
     * A null displayName gives the text "null", since toString is called on a nullable value.
     */
    override fun getUsername(): CharSequence {
        return displayName.toString()
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(userId)
        parcel.writeString(displayName)
        parcel.writeString(cityName)
        parcel.writeString(avatar)
    }

    constructor(userId: Int, displayName: String?) {
        this.userId = userId
        this.displayName = displayName
    }

    constructor(parcel: Parcel) {
        userId = parcel.readInt()
        displayName = parcel.readString()
        cityName = parcel.readString()
        avatar = parcel.readString()
    }

    /**
     * Removes every space from the username, so "Ann Lee" prints as "AnnLee".
     */
    override fun toString(): String {
        val str = username.toString().replace(" ","")
        return str
    }

    /**
     * Missing keys give 0 for player_id and empty strings for the text fields.
     */
    constructor(obj: JSONObject) {
        userId = obj.optInt("player_id")
        displayName = obj.optString("name")
        avatar = obj.optString("profile_photo")
        cityName = obj.optString("city_name")

    }

    companion object CREATOR : Parcelable.Creator<UserMention> {
        override fun createFromParcel(parcel: Parcel): UserMention {
            return UserMention(parcel)
        }

        override fun newArray(size: Int): Array<UserMention?> {
            return arrayOfNulls(size)
        }
    }

}
