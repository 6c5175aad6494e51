/*
 * Holds one team's toss and match statistics, parsed from JSON under their snake_case keys, with
 * every value kept as a nullable string so it can cross Android component or process boundaries as
 * a Parcelable. writeToParcel writes the eighteen strings in declaration order. The Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order, so
 * both lists must change together whenever a field is added, removed or moved. Nulls survive the
 * round trip because Parcel stores a null string separately from an empty one.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The empty-string defaults apply only when a caller leaves out an argument. Counts and
 * percentages stay as text, so any arithmetic must parse them first.
 */
data class TossInsights(
    @SerializedName("bat_first")
    val batFirst: String? = "",
    @SerializedName("field_first")
    val fieldFirst: String? = "",
    @SerializedName("loss")
    val loss: String? = "",
    @SerializedName("lost_bat_first")
    val lostBatFirst: String? = "",
    @SerializedName("lost_field_first")
    val lostFieldFirst: String? = "",
    @SerializedName("lost_matches")
    val lostMatches: String? = "",
    @SerializedName("lost_toss")
    val lostToss: String? = "",
    @SerializedName("matches")
    val matches: String? = "",
    @SerializedName("team_id")
    val teamId: String? = "",
    @SerializedName("team_name")
    val teamName: String? = "",
    @SerializedName("win")
    val win: String? = "",
    @SerializedName("winning_bat_first_perc")
    val winningBatFirstPerc: String? = "",
    @SerializedName("won_bat_first")
    val wonBatFirst: String? = "",
    @SerializedName("won_bat_first_matches")
    val wonBatFirstMatches: String? = "",
    @SerializedName("won_field_first")
    val wonFieldFirst: String? = "",
    @SerializedName("won_field_first_matches")
    val wonFieldFirstMatches: String? = "",
    @SerializedName("won_matches")
    val wonMatches: String? = "",
    @SerializedName("won_toss")
    val wonToss: String? = ""
) : Parcelable {
    /**
     * Reading is purely positional: the first readString fills batFirst and the last fills
     * wonToss. Swapping two writes in writeToParcel would quietly put, for example, the team name
     * into teamId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * flags is not needed here because every field is a plain string with nothing nested.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(batFirst)
        parcel.writeString(fieldFirst)
        parcel.writeString(loss)
        parcel.writeString(lostBatFirst)
        parcel.writeString(lostFieldFirst)
        parcel.writeString(lostMatches)
        parcel.writeString(lostToss)
        parcel.writeString(matches)
        parcel.writeString(teamId)
        parcel.writeString(teamName)
        parcel.writeString(win)
        parcel.writeString(winningBatFirstPerc)
        parcel.writeString(wonBatFirst)
        parcel.writeString(wonBatFirstMatches)
        parcel.writeString(wonFieldFirst)
        parcel.writeString(wonFieldFirstMatches)
        parcel.writeString(wonMatches)
        parcel.writeString(wonToss)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the compiled class exposes the static CREATOR field that
     * the Android Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<TossInsights> {
        override fun createFromParcel(parcel: Parcel): TossInsights {
            return TossInsights(parcel)
        }

        override fun newArray(size: Int): Array<TossInsights?> {
            return arrayOfNulls(size)
        }
    }
}
