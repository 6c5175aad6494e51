/*
 * Holds one testimonial entry: Gson fills the fields from JSON by their serialized keys, and the
 * class passes itself between Android components as a Parcel. The Parcel constructor reads the
 * fields back in exactly the order writeToParcel writes them, and CREATOR calls that constructor
 * to rebuild the object.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Testimonials() : Parcelable {

    @Expose
    @SerializedName("player_id")
    var playerId: Int? = null

    /**
     * The JSON keys "ratting" and "rating" map to two separate fields, so each keeps its own value
     * and both are parceled.
     */
    @Expose
    @SerializedName("ratting")
    var ratting: Int? = null

    @Expose
    @SerializedName("rating")
    var rating: Int? = null

    @Expose
    @SerializedName("body_content")
    var bodyContent: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("profile_photo")
    var profilePhoto: String? = null

    @Expose
    @SerializedName("is_player_pro")
    var isPlayerPro: Int? = null

    // Reads back the values in the same form writeToParcel writes them (writeValue)
    constructor(parcel: Parcel) : this() {
        // Each read must line up with the write at the same position in writeToParcel, or values
        // land in the wrong fields; `as? Int` turns a null or wrongly typed entry into null rather
        // than throwing.
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        ratting = parcel.readValue(Int::class.java.classLoader) as? Int
        rating = parcel.readValue(Int::class.java.classLoader) as? Int
        bodyContent = parcel.readValue(String::class.java.classLoader) as? String
        name = parcel.readValue(String::class.java.classLoader) as? String
        profilePhoto = parcel.readValue(String::class.java.classLoader) as? String
        isPlayerPro = parcel.readValue(Int::class.java.classLoader) as? Int
    }


    /**
     * 0 means the parceled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores a type tag before each value, so null fields come back as null.
        parcel.writeValue(playerId)
        parcel.writeValue(ratting)
        parcel.writeValue(rating)
        parcel.writeValue(bodyContent)
        parcel.writeValue(name)
        parcel.writeValue(profilePhoto)
        parcel.writeValue(isPlayerPro)
    }

    /**
     * Android finds the rebuild factory by the name CREATOR, so the companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<Testimonials> {
        override fun createFromParcel(parcel: Parcel): Testimonials {
            return Testimonials(parcel)
        }

        override fun newArray(size: Int): Array<Testimonials?> {
            return arrayOfNulls(size)
        }
    }
}
