/*
 * Holds a graph configuration and a list of past-match rows, mapped from JSON by their Gson field
 * names and passed between Android components as a Parcelable. Writing flattens the config and
 * each row into the parcel in a fixed order. The Parcel constructors read them back in that same
 * order, so a change to one side must be made on the other too.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.annotations.SerializedName

data class GroundLastMatchesModel(
    @SerializedName("graph_config")
    val graphConfig: GraphConfig? = GraphConfig(),
    @SerializedName("graph_data")
    val graphData: List<GraphData?>? = listOf()
) : Parcelable {
    // Each nullable value is preceded by an int flag: 0 for null, 1 when the value follows.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else GraphConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            if (parcel.readInt() == 0) null else GraphData.CREATOR.createFromParcel(parcel)
        }) {
    }

    /**
     * Layout is config flag and config, then list flag, list size, and a flag plus body per
     * element; for example, the list [null, row] adds 1, 2, 0, 1 and then row's fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (graphConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            graphConfig.writeToParcel(dest, flags)
        }
        if (graphData == null) {
            dest.writeInt(0)
            // graphData is the last value, so nothing more is written; the constructor reads no
            // size when this flag is 0.
            return
        }
        dest.writeInt(1)
        // The size comes before the elements so the constructor can build a list of that length
        // with List(size).
        dest.writeInt(graphData.size)
        for (data in graphData) {
            if (data == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                data.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static CREATOR field when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<GroundLastMatchesModel> {
        override fun createFromParcel(parcel: Parcel): GroundLastMatchesModel {
            return GroundLastMatchesModel(parcel)
        }

        override fun newArray(size: Int): Array<GroundLastMatchesModel?> {
            return arrayOfNulls(size)
        }
    }

    data class GraphData(
        @SerializedName("match_date_time")
        val matchDateTime: String? = "",
        @SerializedName("match_id")
        val matchId: Int? = 0,
        @SerializedName("match_inning")
        val matchInning: Int? = 0,
        @SerializedName("match_result")
        val matchResult: String? = "",
        @SerializedName("overs")
        val overs: String? = "",
        @SerializedName("team_a_name")
        val teamAName: String? = "",
        @SerializedName("team_b_name")
        val teamBName: String? = "",
        @SerializedName("toss_winning_type")
        val tossWinningType: String? = "",
        @SerializedName("toss_won_team_name")
        val tossWonTeamName: String? = "",
        @SerializedName("win_by")
        val winBy: String? = "",
        @SerializedName("winning_team_name")
        val winningTeamName: String? = ""
    ) : Parcelable {
        /**
         * Arguments follow the write order of writeToParcel, and reading out of order would shift
         * every later value. readString returns null or the string as written, matching
         * writeString.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
        }

        override fun writeToParcel(dest: Parcel, flags: Int){
            dest.writeString(matchDateTime)
            // An Int alone cannot carry null, so a 0/1 flag comes first; a null matchId writes
            // only the 0, and the constructor then skips the second read.
            dest.writeInt(if (matchId == null) 0 else 1)
            if (matchId != null) dest.writeInt(matchId)
            dest.writeInt(if (matchInning == null) 0 else 1)
            if (matchInning != null) dest.writeInt(matchInning)
            dest.writeString(matchResult)
            dest.writeString(overs)
            dest.writeString(teamAName)
            dest.writeString(teamBName)
            dest.writeString(tossWinningType)
            dest.writeString(tossWonTeamName)
            dest.writeString(winBy)
            dest.writeString(winningTeamName)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The outer constructor uses this for each list element whose flag is 1.
         */
        companion object CREATOR : Parcelable.Creator<GraphData> {
            override fun createFromParcel(parcel: Parcel): GraphData {
                return GraphData(parcel)
            }

            override fun newArray(size: Int): Array<GraphData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
