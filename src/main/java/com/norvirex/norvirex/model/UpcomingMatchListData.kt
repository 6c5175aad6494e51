/*
 * Holds one list block from the JSON: recent matches, a playing squad, a win/lost list, a name, a
 * logo and two win counts. The Parcel order does not follow the declaration order of the fields.
 * It runs name, logo, winLost, the two counts, matchList, then playingSquad, and writeToParcel and
 * the Parcel constructor both keep that sequence.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpcomingMatchListData() : Parcelable {

    @Expose
    @SerializedName("match_list")
    var matchList: ArrayList<UpcomingMatchLast5MatchData>? = null

    @Expose
    @SerializedName("playing_squad")
    var playingSquad: ArrayList<PlayerDataItem>? = null

    @Expose
    @SerializedName("win_lost")
    var winLost: List<String>? = null

    @Expose
    @SerializedName("team_name")
    var teamName: String? = null

    @Expose
    @SerializedName("logo")
    var logo: String? = null

    @Expose
    @SerializedName("team_a_won_count")
    var teamAWonCount: Int? = null

    @Expose
    @SerializedName("team_b_won_count")
    var teamBWonCount: Int? = null

    constructor(parcel: Parcel) : this() {
        teamName = parcel.readValue(String::class.java.classLoader) as? String
        logo = parcel.readValue(String::class.java.classLoader) as? String
        // For a null list, writeList writes -1 as its size and readList then adds nothing. So a
        // null list comes back as an empty ArrayList, not null, and the same holds for matchList
        // and playingSquad.
        winLost = ArrayList<String>().also { parcel.readList(it, String::class.java.classLoader) }
        teamAWonCount = parcel.readValue(Int::class.java.classLoader) as? Int
        teamBWonCount = parcel.readValue(Int::class.java.classLoader) as? Int
        matchList = ArrayList<UpcomingMatchLast5MatchData>().also { parcel.readList(it, UpcomingMatchLast5MatchData::class.java.classLoader) }
        playingSquad = ArrayList<PlayerDataItem>().also { parcel.readList(it, PlayerDataItem::class.java.classLoader) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(teamName)
        parcel.writeValue(logo)
        // writeList writes each element with writeValue, so every element must be a type Parcel
        // can write. UpcomingMatchLast5MatchData meets this as a Parcelable.
        parcel.writeList(winLost)
        parcel.writeValue(teamAWonCount)
        parcel.writeValue(teamBWonCount)
        parcel.writeList(matchList)
        parcel.writeList(playingSquad)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpcomingMatchListData> {
        override fun createFromParcel(parcel: Parcel): UpcomingMatchListData {
            return UpcomingMatchListData(parcel)
        }

        override fun newArray(size: Int): Array<UpcomingMatchListData?> {
            return arrayOfNulls(size)
        }
    }

}
