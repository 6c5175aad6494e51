/*
 * Carries seven badge-related fields (two ids, match type, badge type, name, description and a
 * default flag), read by Gson and carried across Android components as a Parcelable. The only
 * constructor takes a Parcel. The init block fills every field from it in the same order that
 * writeToParcel writes them, so a new field has to be added at the same position in both.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BadgeFilterModel(parcel: Parcel) : Parcelable {

    @SerializedName("id")
    @Expose
    var id: Int? = 0

    @SerializedName("match_type_id")
    @Expose
    var matchTypeId: Int? = 0

    @SerializedName("match_type")
    @Expose
    var matchType: String? = ""

    @SerializedName("badge_type")
    @Expose
    var badgeType: String? = ""

    @SerializedName("badge_name")
    @Expose
    var badgeName: String? = ""

    @SerializedName("description")
    @Expose
    var description: String? = ""

    @SerializedName("is_default")
    @Expose
    var isDefault: Int? = 0

    init {
        // readValue returns null when null was written, and as? keeps that as a null Int.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        matchTypeId = parcel.readValue(Int::class.java.classLoader) as? Int
        matchType = parcel.readString()
        badgeType = parcel.readString()
        badgeName = parcel.readString()
        description = parcel.readString()
        isDefault = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(matchTypeId)
        parcel.writeString(matchType)
        parcel.writeString(badgeType)
        parcel.writeString(badgeName)
        parcel.writeString(description)
        parcel.writeValue(isDefault)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android expects for a
     * Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<BadgeFilterModel> {
        override fun createFromParcel(parcel: Parcel): BadgeFilterModel {
            return BadgeFilterModel(parcel)
        }

        override fun newArray(size: Int): Array<BadgeFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
