/*
 * Describes a club: image URLs, name, city, creation date, match totals and the club and
 * association ids. Gson fills it from JSON, and it travels between components as a Parcelable.
 * writeToParcel and the Parcel constructor use one fixed order, eight strings then two ints, and
 * CREATOR links them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Club() : Parcelable {

    @SerializedName("logo")
    var logo: String? = ""

    @SerializedName("cover")
    var cover: String? = ""

    @SerializedName("club_name")
    var clubName: String? = ""

    @SerializedName("city_name")
    var city: String? = ""

    @SerializedName("created_date")
    var date: String? = ""

    /**
     * Match totals are kept as strings exactly as they arrive, so any arithmetic on them needs a
     * conversion first.
     */
    @SerializedName("matches_played")
    var matchesPlayed: String? = ""

    @SerializedName("matches_won")
    var matchesWon: String? = ""

    @SerializedName("matches_loss")
    var matchesLoss: String? = ""

    /**
     * A non-null Int, so a missing key leaves 0 rather than null. Both ids are written with
     * writeInt and never carry null.
     */
    @SerializedName("club_id")
    var clubId: Int = 0

    @SerializedName("association_id")
    var associationId: Int = 0


    /**
     * Read order must mirror writeToParcel: eight strings, then clubId, then associationId. A null
     * written by writeString reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        logo = parcel.readString()
        cover = parcel.readString()
        clubName = parcel.readString()
        city = parcel.readString()
        date = parcel.readString()
        matchesPlayed = parcel.readString()
        matchesWon = parcel.readString()
        matchesLoss = parcel.readString()
        clubId = parcel.readInt()
        associationId = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each writeString here pairs with a readString at the same position in the Parcel
     * constructor. Inserting a field in only one place shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logo)
        parcel.writeString(cover)
        parcel.writeString(clubName)
        parcel.writeString(city)
        parcel.writeString(date)
        parcel.writeString(matchesPlayed)
        parcel.writeString(matchesWon)
        parcel.writeString(matchesLoss)
        parcel.writeInt(clubId)
        parcel.writeInt(associationId)
    }

    companion object CREATOR : Parcelable.Creator<Club> {
        override fun createFromParcel(parcel: Parcel): Club {
            return Club(parcel)
        }

        override fun newArray(size: Int): Array<Club?> {
            return arrayOfNulls(size)
        }
    }

}
