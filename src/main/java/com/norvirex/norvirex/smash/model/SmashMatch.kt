/*
 * Holds one match and its per-set results as Gson-mapped fields, with the JSON keys given by
 * SerializedName, and passes both through an Android Parcel. SmashMatch writes its fields in a
 * fixed order, with the set list written as a count followed by each MatchSetData inline. The
 * Parcel constructor reads them back in the same order, and the nested class follows the same
 * pattern for its six fields. A change to any field's position must be made in both the writer and
 * the Parcel constructor, or later values are read from the wrong slots.
 */
package com.norvirex.norvirex.smash.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SmashMatch(
    @SerializedName("match_id")
    val matchId: String,
    @SerializedName("match_set_data")
    val matchSetData: List<MatchSetData>,
    @SerializedName("match_start_date")
    val matchStartDate: String,
    @SerializedName("match_status")
    val matchStatus: Int,
    @SerializedName("team_a_name")
    val teamAName: String,
    @SerializedName("team_b_name")
    val teamBName: String,
    @SerializedName("youtube_video_id")
    val youtubeVideoId: String,
    @SerializedName("created_by")
    val createdBy: Int
):Parcelable {
    class MatchSetData(
        @SerializedName("set_no")
        private val setNumber: Int,
        @SerializedName("team_a_wins")
        val teamAWins: Int,
        @SerializedName("team_b_wins")
        val teamBWins: Int,
        @SerializedName("team_a_tie_wins")
        val teamATieWins: Int,
        @SerializedName("team_b_tie_wins")
        val teamBTieWins: Int,
        @JvmField
        var setWinner: String
    ) :Parcelable {
        /**
         * Reads in exactly the order writeToParcel writes; the !! on readString throws if
         * setWinner was written as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(setNumber)
            parcel.writeInt(teamAWins)
            parcel.writeInt(teamBWins)
            parcel.writeInt(teamATieWins)
            parcel.writeInt(teamBTieWins)
            parcel.writeString(setWinner)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the platform finds it as the class's static CREATOR field when
         * unparceling.
         */
        companion object CREATOR : Parcelable.Creator<MatchSetData> {
            override fun createFromParcel(parcel: Parcel): MatchSetData {
                return MatchSetData(parcel)
            }

            override fun newArray(size: Int): Array<MatchSetData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Rebuilds the set list by reading the count that writeToParcel wrote, then that many
     * MatchSetData records through the nested creator; a count of zero gives an empty list. Each
     * !! throws if the matching string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        arrayListOf<MatchSetData>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(MatchSetData.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(matchId)
        // The count goes first so the reader knows how many inline set records follow.
        parcel.writeInt(matchSetData.size)
        matchSetData.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(matchStartDate)
        parcel.writeInt(matchStatus)
        parcel.writeString(teamAName)
        parcel.writeString(teamBName)
        parcel.writeString(youtubeVideoId)
        parcel.writeInt(createdBy)
    }

    /**
     * Zero, because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmashMatch> {
        override fun createFromParcel(parcel: Parcel): SmashMatch {
            return SmashMatch(parcel)
        }

        override fun newArray(size: Int): Array<SmashMatch?> {
            return arrayOfNulls(size)
        }
    }
}
