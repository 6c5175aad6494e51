/*
 * Gson maps the API's snake_case keys onto these nullable fields, and the class is also
 * hand-written as Parcelable so a shot can be sent through a Parcel. The parcel constructor reads
 * the fields in the same fixed order that writeToParcel writes them. The Int fields go through
 * writeValue/readValue so that a null survives the round trip, while the String fields go through
 * writeString/readString. Unlike the property declarations, which follow API key order, the parcel
 * order starts with the city and ground fields.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The no-argument primary constructor sets the defaults (empty strings and zeros), and the parcel
 * constructor then overwrites every field.
 */
class ShotsVideoModel() : Parcelable {

    @SerializedName("_id")
    var id: String? = ""

    @SerializedName("match_id")
    var matchId: Int? = 0

    @SerializedName("match_overs")
    var matchOvers: Int? = 0

    @SerializedName("match_type_id")
    var matchTypeId: Int? = 0

    @SerializedName("team_a_id")
    var teamAId: Int? = 0

    @SerializedName("team_a_name")
    var teamAName: String? = ""

    @SerializedName("team_b_id")
    var teamBId: Int? = 0

    @SerializedName("team_b_name")
    var teamBName: String? = ""

    @SerializedName("city_id")
    var cityId: Int? = 0

    @SerializedName("city_name")
    var cityName: String? = ""

    @SerializedName("ground_id")
    var groundId: Int? = 0

    @SerializedName("ground_name")
    var groundName: String? = ""

    @SerializedName("shot_url")
    var shotUrl: String? = ""

    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = ""

    /**
     * View and like counts arrive as strings rather than numbers, so they are parcelled with
     * writeString.
     */
    @SerializedName("total_view")
    var totalView: String? = ""

    @SerializedName("total_like")
    var totalLike: String? = ""

    @SerializedName("share_text")
    var shareText: String? = ""

    @SerializedName("is_liked")
    var isLike: Int? = 0

    @SerializedName("title")
    var title: String? = ""

    @SerializedName("description")
    var description: String? = ""

    // Read order must match the write order in writeToParcel
    constructor(parcel: Parcel) : this() {
        // readValue returns the typed value that writeValue recorded, including null. The as? Int
        // cast yields null rather than throwing if anything other than an Int comes back.
        cityId = parcel.readValue(Int::class.java.classLoader) as? Int
        cityName = parcel.readString()
        groundId = parcel.readValue(Int::class.java.classLoader) as? Int
        groundName = parcel.readString()
        id = parcel.readString()
        matchId = parcel.readValue(Int::class.java.classLoader) as? Int
        matchOvers = parcel.readValue(Int::class.java.classLoader) as? Int
        matchTypeId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamAId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamAName = parcel.readString()
        teamBId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamBName = parcel.readString()
        shotUrl = parcel.readString()
        thumbnailUrl = parcel.readString()
        totalView = parcel.readString()
        totalLike = parcel.readString()
        shareText = parcel.readString()
        isLike = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        description = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue puts a type tag before each value, which is what lets a null Int be written
        // at all. writeInt would not accept a null Int? without a check.
        parcel.writeValue(cityId)
        parcel.writeString(cityName)
        parcel.writeValue(groundId)
        parcel.writeString(groundName)
        parcel.writeString(id)
        parcel.writeValue(matchId)
        parcel.writeValue(matchOvers)
        parcel.writeValue(matchTypeId)
        parcel.writeValue(teamAId)
        parcel.writeString(teamAName)
        parcel.writeValue(teamBId)
        parcel.writeString(teamBName)
        parcel.writeString(shotUrl)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(totalView)
        parcel.writeString(totalLike)
        parcel.writeString(shareText)
        parcel.writeValue(isLike)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the platform
     * looks up when unparcelling. createFromParcel simply delegates to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ShotsVideoModel> {
        override fun createFromParcel(parcel: Parcel): ShotsVideoModel {
            return ShotsVideoModel(parcel)
        }

        override fun newArray(size: Int): Array<ShotsVideoModel?> {
            return arrayOfNulls(size)
        }
    }


}
