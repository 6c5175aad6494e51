/*
 * Holds one player's batting and bowling figures, read by Gson from JSON keys, and passes them
 * between Android components as a Parcelable. Several fields accept a second JSON key, so one
 * class can read differently shaped responses. The private Parcel constructor reads fields in
 * exactly the order writeToParcel writes them. CREATOR is how the framework rebuilds an instance
 * from a Parcel. isExpand has no SerializedName key and is parcelled along with the stats.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.BestBowlerOutDataModel
import com.google.gson.annotations.SerializedName

/**
 * Every stat is nullable with a null default, so a key missing from a response leaves that field
 * null rather than zero; the key "0s" fills dots.
 */
data class TopBattersData (
    @SerializedName("team_id") val teamId: Int? = null,
    @SerializedName(value = "inning",alternate = ["total_innings"]) val inning: Int? = null,
    @SerializedName("player_id") val playerId: Int? = null,
    @SerializedName("player_name") val playerName: String? = null,
    @SerializedName("team_name") val teamName: String? = null,
    @SerializedName("profile_photo") val profilePhoto: String? = null,
    @SerializedName("total_runs") val totalRuns: Int? = null,
    @SerializedName(value = "balls",alternate = ["total_balls"]) val balls: Int? = null,
    @SerializedName("total_match") val totalMatch: Int? = null,
    @SerializedName(value = "4s",alternate = ["fours"]) val fours: Int? = null,
    @SerializedName("0s") val dots: Int? = null,
    @SerializedName(value = "6s",alternate = ["sixes"]) val sixes: Int? = null,
    @SerializedName("SR") val sR: String? = null,
    @SerializedName("overs") val overs: String? = null,
    @SerializedName("is_out") val isOut: Int? = null,
    @SerializedName("maidens") val maidens: Int? = null,
    @SerializedName("wickets") val wickets: String? = null,
    @SerializedName("economy_rate") val economyRate: String? = null,
    @SerializedName("average") val average: String? = null,
    @SerializedName("scoring_region") val scoringRegion: String? = null,
    @SerializedName("batting_hand") val battingHand: String? = null,
    @SerializedName("bowling_style") val bowlingStyle: String? = null,
    @SerializedName("most_productive_shot") val mostProductiveShot: String? = null,
    @SerializedName("is_player_pro") val isPlayerPro: Int? = null,
    @SerializedName("is_playing_squad") val isPlayingSquad: Int? = null,
    @SerializedName("table_data") val outDataList: ArrayList<BestBowlerOutDataModel>? = arrayListOf(),
    var isExpand: Boolean = false

) : Parcelable {
    // Nullable values are stored as a presence flag (0/1) followed by the value
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // The element count follows the presence flag, so a list written as 1 then 3 reads
            // back three items.
            val size = parcel.readInt()
            val list = ArrayList<BestBowlerOutDataModel>(size)
            for (i in 0 until size) {
                // Each item was written with writeParcelable, which this call reverses. The `!!`
                // throws if an item comes back null.
                list.add(parcel.readParcelable<BestBowlerOutDataModel>(TopBattersData::class.java.classLoader)!!)
            }
            list
        },
        parcel.readInt() != 0
    )

    // Writes must mirror the constructor's reads one for one. Any field added, removed or
    // reordered here must change in the same place there, or every later value shifts. For
    // example, teamId 5 is written as 1 then 5, while a null teamId is written as just 0, which is
    // why the reader checks the flag before reading a value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (teamId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(teamId) }
        if (inning == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(inning) }
        if (playerId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(playerId) }
        parcel.writeString(playerName)
        parcel.writeString(teamName)
        parcel.writeString(profilePhoto)
        if (totalRuns == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(totalRuns) }
        if (balls == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(balls) }
        if (totalMatch == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(totalMatch) }
        if (fours == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(fours) }
        if (dots == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(dots) }
        if (sixes == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(sixes) }
        parcel.writeString(sR)
        parcel.writeString(overs)
        if (isOut == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(isOut) }
        if (maidens == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(maidens) }
        parcel.writeString(wickets)
        parcel.writeString(economyRate)
        parcel.writeString(average)
        parcel.writeString(scoringRegion)
        parcel.writeString(battingHand)
        parcel.writeString(bowlingStyle)
        parcel.writeString(mostProductiveShot)
        if (isPlayerPro == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(isPlayerPro) }
        if (isPlayingSquad == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(isPlayingSquad) }
        // A null list writes only 0, while an empty list writes 1 then a size of 0. An empty list
        // therefore comes back empty, not null.
        if (outDataList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(outDataList.size)
            for (item in outDataList) {
                parcel.writeParcelable(item, flags)
            }
        }
        // Written last as 1 or 0; the constructor turns any nonzero value back into true.
        parcel.writeInt(if (isExpand) 1 else 0)
    }

    // Zero means the parcel carries no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class a static field of that name, which the Parcel
    // framework looks up to rebuild instances.
    companion object CREATOR : Parcelable.Creator<TopBattersData> {
        override fun createFromParcel(parcel: Parcel): TopBattersData {
            return TopBattersData(parcel)
        }

        /**
         * Returns an array of nulls with the requested size.
         */
        override fun newArray(size: Int): Array<TopBattersData?> {
            return arrayOfNulls(size)
        }
    }
}
