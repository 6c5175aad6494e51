/*
 * Represents one row of a team ranking table. Gson fills the team statistics from JSON, and the
 * same type also serves as a list item whose view type is one of the CREATOR constants. Rows can
 * be parceled, but the parcel carries only the statistics and challengesData, not the view type.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

class TableTopper() : Parcelable, MultiItemEntity {

    @SerializedName("team_id")
    var teamId: Int? = 0

    @SerializedName("team_name")
    var name: String? = ""

    @SerializedName("team_logo")
    var teamLogo: String? = ""

    @SerializedName("matches")
    var matches: Int? = 0

    @SerializedName("won")
    var won: Int? = 0

    @SerializedName("lost")
    var lost: Int? = 0

    @SerializedName("drawn")
    var drawn: Int? = 0

    @SerializedName("tie")
    var tie: Int? = 0

    @SerializedName("nr")
    var nr: Int? = 0

    @SerializedName("percentage")
    var winPercentage: String? = ""

    @SerializedName("since_date")
    var sinceDate: String? = ""

    @SerializedName("is_verified")
    var isVerified: Int? = 0

    @SerializedName("rank")
    var rank: Int? = 0


    /**
     * Starts at DEFAULT (1). It changes only through setItemType or the two-argument constructor,
     * and both take a non-null Int, so the !! in getItemType does not fail for values set that
     * way. It is not written to the Parcel, so a row restored from one starts as DEFAULT again.
     */
    private var itemType: Int? = DEFAULT

    var challengesData: ChallengesData? = null

    fun setItemType(type: Int) {
        itemType = type
    }

    /**
     * MultiItemEntity exposes this view type to the list adapter so it can choose the row layout.
     */
    override fun getItemType(): Int = itemType!!

    companion object CREATOR : Parcelable.Creator<TableTopper> {
        val DEFAULT = 1
        val BANNER_AD = 2
        val CHALLANGES = 3
        override fun createFromParcel(parcel: Parcel): TableTopper {
            return TableTopper(parcel)
        }

        override fun newArray(size: Int): Array<TableTopper?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        // as? yields null instead of throwing when the value at this position has another type. If
        // these reads fall out of order with writeToParcel, fields are silently nulled or swapped
        // rather than crashing. Strings use readString to match writeString.
        drawn = parcel.readValue(Int::class.java.classLoader) as? Int
        isVerified = parcel.readValue(Int::class.java.classLoader) as? Int
        lost = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        nr = parcel.readValue(Int::class.java.classLoader) as? Int
        rank = parcel.readValue(Int::class.java.classLoader) as? Int
        sinceDate = parcel.readString()
        teamId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamLogo = parcel.readString()
        tie = parcel.readValue(Int::class.java.classLoader) as? Int
        winPercentage = parcel.readString()
        won = parcel.readValue(Int::class.java.classLoader) as? Int
        matches = parcel.readValue(Int::class.java.classLoader) as? Int
        challengesData = parcel.readParcelable(ChallengesData::class.java.classLoader)
    }

    /**
     * Builds a row that is not a team: only the view type and challengesData are set, and every
     * statistic keeps its default of 0 or an empty string.
     */
    constructor(viewtype: Int, challengesData: ChallengesData) : this() {
        this.itemType = viewtype
        this.challengesData = challengesData
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(drawn)
        parcel.writeValue(isVerified)
        parcel.writeValue(lost)
        parcel.writeString(name)
        parcel.writeValue(nr)
        parcel.writeValue(rank)
        parcel.writeString(sinceDate)
        parcel.writeValue(teamId)
        parcel.writeString(teamLogo)
        parcel.writeValue(tie)
        parcel.writeString(winPercentage)
        parcel.writeValue(won)
        parcel.writeValue(matches)
        // flags is forwarded so that challengesData writes itself with the same flags. A null
        // challengesData is written as a null marker, and readParcelable turns that back into
        // null.
        parcel.writeParcelable(challengesData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
