/*
 * Groups three match lists from the "graph_data" JSON, one for each side and one for their
 * head-to-head record, each an UpcomingMatchListData. The three are parcelled as nested
 * Parcelables in the order teamA, teamB, headToHead, and the Parcel constructor repeats that
 * order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpcomingMatchLast5MatchesResultData() : Parcelable {

    @Expose
    @SerializedName("team_a")
    var teamA: UpcomingMatchListData? = null

    @Expose
    @SerializedName("team_b")
    var teamB: UpcomingMatchListData? = null

    @Expose
    @SerializedName("head_to_head")
    var headToHead: UpcomingMatchListData? = null

    constructor(parcel: Parcel) : this() {
        // The loader lets readValue find UpcomingMatchListData's CREATOR. Any of the three fields
        // comes back null if it was null when written.
        teamA = parcel.readValue(UpcomingMatchListData::class.java.classLoader) as? UpcomingMatchListData
        teamB = parcel.readValue(UpcomingMatchListData::class.java.classLoader) as? UpcomingMatchListData
        headToHead = parcel.readValue(UpcomingMatchListData::class.java.classLoader) as? UpcomingMatchListData
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(teamA)
        parcel.writeValue(teamB)
        parcel.writeValue(headToHead)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpcomingMatchLast5MatchesResultData> {
        override fun createFromParcel(parcel: Parcel): UpcomingMatchLast5MatchesResultData {
            return UpcomingMatchLast5MatchesResultData(parcel)
        }

        override fun newArray(size: Int): Array<UpcomingMatchLast5MatchesResultData?> {
            return arrayOfNulls(size)
        }
    }

}
