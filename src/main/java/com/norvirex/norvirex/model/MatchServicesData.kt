/*
 * Holds one rateable service entry for a match, with ids for a ground, match official, country,
 * service and rating, plus display text, photo, a rating and a comment. Gson fills it from JSON
 * keys and, because a no-argument constructor exists, keeps the declared defaults for keys that
 * are absent. For Parcel transfer, writeToParcel writes every field with writeValue and the Parcel
 * constructor reads them back in the identical sequence.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MatchServicesData() : Parcelable {

    /**
     * Ids default to -1 and strings to empty, so a missing key leaves -1 rather than 0; an
     * explicit JSON null still replaces the default with null.
     */
    @SerializedName("ground_id")
    @Expose
    var groundId: Int? =-1

    @SerializedName("media")
    @Expose
    var media: String? =""

    @SerializedName("match_official_id")
    @Expose
    var matchOfficialId: Int? =-1

    @SerializedName("country_id")
    @Expose
    var countryId: Int? =-1

    @SerializedName("match_service_type")
    @Expose
    var matchServiceType: Int? =-1

    @SerializedName("match_service_type_name")
    @Expose
    var matchServiceTypeName: String? =""

    @SerializedName("header_title")
    @Expose
    var headerTitle: String? =""

    /**
     * Gson maps either a name key or a ground_name key to this field, so both kinds of record fill
     * the same display name.
     */
    @SerializedName(value = "name", alternate = ["ground_name"])
    @Expose
    var name: String? =""

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? =""

    @SerializedName("service_id")
    @Expose
    var serviceId: Int? =-1

    @SerializedName("rating_id")
    @Expose
    var ratingId: Int?=-1

    /**
     * Defaults to 0f when the key is absent; a JSON value such as 4.5 is stored as the Float 4.5.
     */
    @SerializedName("rating")
    @Expose
    var rating: Float? = 0f


    @SerializedName("comment")
    @Expose
    var comment: String?=""

    constructor(parcel: Parcel) : this() {
        // Each readValue returns the boxed value tagged by writeValue, null included, so each cast
        // must match the written type and each read must keep its position from writeToParcel;
        // boxed numbers and strings are decoded from their type tag whatever loader is passed.
        groundId = parcel.readValue(Int::class.java.classLoader) as Int?
        matchOfficialId = parcel.readValue(Int::class.java.classLoader) as Int?
        media= parcel.readValue((Int::class.java.classLoader)) as String?
        countryId = parcel.readValue((Int::class.java.classLoader)) as Int?
        matchServiceType = parcel.readValue((Int::class.java.classLoader)) as Int?
        matchServiceTypeName= parcel.readValue((String::class.java.classLoader)) as String?
        headerTitle = parcel.readValue((String::class.java.classLoader)) as String?
        name = parcel.readValue((String::class.java.classLoader)) as String?
        profilePhoto = parcel.readValue((String::class.java.classLoader)) as String?
        serviceId = parcel.readValue(Int::class.java.classLoader) as Int?
        ratingId = parcel.readValue(Int::class.java.classLoader) as Int?
        rating = parcel.readValue(Int::class.java.classLoader) as Float?
        comment= parcel.readValue((String::class.java.classLoader)) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(groundId)
        dest.writeValue(matchOfficialId)
        dest.writeValue(media)
        dest.writeValue(countryId)
        dest.writeValue(matchServiceType)
        dest.writeValue(matchServiceTypeName)
        dest.writeValue(headerTitle)
        dest.writeValue(name)
        dest.writeValue(profilePhoto)
        dest.writeValue(serviceId)
        dest.writeValue(ratingId)
        dest.writeValue(rating)
        dest.writeValue(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchServicesData> {
        override fun createFromParcel(parcel: Parcel): MatchServicesData {
            return MatchServicesData(parcel)
        }

        override fun newArray(size: Int): Array<MatchServicesData?> {
            return arrayOfNulls(size)
        }
    }
}
