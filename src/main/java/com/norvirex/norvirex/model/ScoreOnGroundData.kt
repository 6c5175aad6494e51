/*
 * Holds one score entry for a multi-type list adapter, parsed from JSON by Gson and passed between
 * components as a Parcelable. The adapter picks the row layout from getItemType, and that result
 * depends only on whether the data list is present. The parcel constructor reads fields in the
 * exact order writeToParcel writes them: the thirteen scalar values first, then the data list.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public class ScoreOnGroundData() : Parcelable, MultiItemEntity {
    @SerializedName("total_run")
    @Expose
    var totalRun: Int? = null

    @SerializedName("total_wicket")
    @Expose
    var totalWicket: Int? = null

    @SerializedName("match_id")
    @Expose
    var matchId: Int? = null

    @SerializedName("score_inning")
    @Expose
    var scoreInning: Int? = null

    @SerializedName("match_inning")
    @Expose
    var matchInning: Int? = null

    @SerializedName("over_played")
    @Expose
    var overPlayed: String? = null

    @SerializedName("team_a_id")
    @Expose
    var teamAId: Int? = null

    @SerializedName("team_b_id")
    @Expose
    var teamBId: Int? = null

    @SerializedName("won_team_id")
    @Expose
    var wonTeamId: Int? = null

    @SerializedName("team_a_name")
    @Expose
    var teamAName: String? = null

    @SerializedName("team_b_name")
    @Expose
    var teamBName: String? = null

    @SerializedName("highlight_team_id")
    @Expose
    var highlightTeamId: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("data")
    @Expose
    var data: List<TitleValueModel>? = null

    /**
     * These are instance properties, not companion constants, so reading them needs an instance.
     */
    val TYPE_LIST:Int = 1
    val TYPE_GRID:Int = 2

    private val itemType = TYPE_LIST

    constructor(parcel: Parcel) : this() {
        // The reads must stay in the same order as the writes in writeToParcel. readValue reads
        // the type tag stored with each value, so a null written by writeValue comes back as null.
        totalRun = parcel.readValue(Int::class.java.classLoader) as Int?
        totalWicket = parcel.readValue(Int::class.java.classLoader) as Int?
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        scoreInning = parcel.readValue(Int::class.java.classLoader) as Int?
        matchInning = parcel.readValue(Int::class.java.classLoader) as Int?
        overPlayed = parcel.readValue(Int::class.java.classLoader) as String?
        teamAId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamBId = parcel.readValue(Int::class.java.classLoader) as Int?
        wonTeamId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamAName = parcel.readValue(String::class.java.classLoader) as String?
        teamBName = parcel.readValue(String::class.java.classLoader) as String?
        highlightTeamId = parcel.readValue(Int::class.java.classLoader) as Int?
        title = parcel.readValue(String::class.java.classLoader) as String?
        @Suppress("UNCHECKED_CAST")
        data = parcel.readArrayList(TitleValueModel::class.java.classLoader) as List<TitleValueModel>?
    }

    /**
     * A data list that is present but empty still counts. With data = [] the result is TYPE_GRID
     * (2), and with data = null it is TYPE_LIST (1).
     */
    override fun getItemType(): Int {
        return if (data!=null) TYPE_GRID else TYPE_LIST
    }

    /**
     * Nullable scalars go through writeValue so that null survives the round trip. The order here
     * fixes the order the parcel constructor must use.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(totalRun)
        parcel.writeValue(totalWicket)
        parcel.writeValue(matchId)
        parcel.writeValue(scoreInning)
        parcel.writeValue(matchInning)
        parcel.writeValue(overPlayed)
        parcel.writeValue(teamAId)
        parcel.writeValue(teamBId)
        parcel.writeValue(wonTeamId)
        parcel.writeValue(teamAName)
        parcel.writeValue(teamBName)
        parcel.writeValue(highlightTeamId)
        parcel.writeValue(title)
        // A null list is read back as null by readArrayList, so getItemType gives the same answer
        // after unparceling.
        parcel.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreOnGroundData> = object : Parcelable.Creator<ScoreOnGroundData> {
            override fun createFromParcel(parcel: Parcel): ScoreOnGroundData {
                return ScoreOnGroundData(parcel)
            }

            override fun newArray(size: Int): Array<ScoreOnGroundData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Every field of the new instance is null, so getItemType reports TYPE_LIST.
         */
        fun newInstance(): ScoreOnGroundData{
            return ScoreOnGroundData()
        }
    }


}
