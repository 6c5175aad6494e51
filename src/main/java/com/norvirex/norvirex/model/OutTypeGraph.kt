/*
 * Holds one row of out-type chart data, filled by Gson from the JSON keys in each @SerializedName
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * walk the same fifteen fields in the same order, so the parcel is a flat sequence that is read
 * back by position alone. CREATOR is the factory Parcel uses to rebuild instances through that
 * constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OutTypeGraph() : Parcelable {
    @SerializedName("team_id")
    @Expose
    var teamId: Int? = null

    @SerializedName("inning")
    @Expose
    var inning: Int?= null

    @SerializedName("player_id")
    @Expose
    var playerId: Int? = null

    @SerializedName("dismiss_type_id")
    @Expose
    var dismissTypeId:Int? = null

    @SerializedName("dismiss_id")
    @Expose
    var dismissId: Int? = null

    @SerializedName("dismiss_type")
    @Expose
    var dismissType: String? = null

    /**
     * Non-null with a default of 0 rather than null, so when the JSON omits the key the value
     * stays 0. The same holds for totalWickets and both player counts.
     */
    @SerializedName("total_count")
    @Expose
    var totalCount: Int = 0

    @SerializedName("dismisstype_type")
    @Expose
    var dismisstypeType: String? = null

    @SerializedName("total_wickets")
    @Expose
    var totalWickets: Int = 0

    @SerializedName("player_a_total_count")
    @Expose
    var totalCountPlayerA: Int = 0

    @SerializedName("player_b_total_count")
    @Expose
    var totalCountPlayerB: Int = 0

    @SerializedName("fielding_type")
    @Expose
    var fieldingType: String? = null

    @SerializedName("bowling_type_id")
    @Expose
    var bowlingTypeId: String? = null

    @SerializedName("bowling_type_name")
    @Expose
    var bowlingTypeName: String? = null

    @SerializedName("bowling_type_code")
    @Expose
    var bowlingTypeCode: String? = null
    /**
     * Reads fields strictly in writeToParcel's order. The nullable Ints use readValue, so a
     * written null comes back as null, while the non-null counts use readInt. Moving a line on
     * either side shifts every later field onto the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        teamId = parcel.readValue(Int::class.java.classLoader) as? Int
        inning = parcel.readValue(Int::class.java.classLoader) as? Int
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        dismissTypeId = parcel.readValue(Int::class.java.classLoader) as? Int
        dismissId = parcel.readValue(Int::class.java.classLoader) as? Int
        dismissType = parcel.readString()
        totalCount = parcel.readInt()
        dismisstypeType = parcel.readString()
        totalWickets = parcel.readInt()
        totalCountPlayerA = parcel.readInt()
        totalCountPlayerB = parcel.readInt()
        fieldingType = parcel.readString()
        bowlingTypeId = parcel.readString()
        bowlingTypeName = parcel.readString()
        bowlingTypeCode = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeValue tags each nullable Int so that null survives, and writeInt is used only for
     * fields that can never be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(teamId)
        parcel.writeValue(inning)
        parcel.writeValue(playerId)
        parcel.writeValue(dismissTypeId)
        parcel.writeValue(dismissId)
        parcel.writeString(dismissType)
        parcel.writeInt(totalCount)
        parcel.writeString(dismisstypeType)
        parcel.writeInt(totalWickets)
        parcel.writeInt(totalCountPlayerA)
        parcel.writeInt(totalCountPlayerB)
        parcel.writeString(fieldingType)
        parcel.writeString(bowlingTypeId)
        parcel.writeString(bowlingTypeName)
        parcel.writeString(bowlingTypeCode)
    }

    /**
     * Builds a row from the six given values. Every other field keeps its default: null for the
     * nullable ones and 0 for totalWickets and the two player counts.
     */
    constructor(inning: Int?, dismissId: Int?, dismissType: String?, totalCount: Int, bowlingTypeId: String?, bowlingTypeName: String?) : this() {
        this.inning = inning
        this.dismissId = dismissId
        this.dismissType = dismissType
        this.totalCount = totalCount
        this.bowlingTypeId = bowlingTypeId
        this.bowlingTypeName = bowlingTypeName
    }

    /**
     * As a named companion, CREATOR is exposed by Kotlin as a static CREATOR field, which is where
     * Parcel looks for the factory.
     */
    companion object CREATOR : Parcelable.Creator<OutTypeGraph> {
        override fun createFromParcel(parcel: Parcel): OutTypeGraph {
            return OutTypeGraph(parcel)
        }

        override fun newArray(size: Int): Array<OutTypeGraph?> {
            return arrayOfNulls(size)
        }
    }
}
