/*
 * Carries per-match scoring permissions as integer flags plus a shared error message, mapped from
 * JSON by Gson and passed between Android components as a Parcelable. Every flag defaults to 1
 * when the constructor is called without it. writeToParcel and CREATOR must stay in lockstep: the
 * string goes first, then the nine ints in constructor order.
 */
package com.norvirex.norvirex.model.scoring

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MatchLevelScoringAccess(
    @SerializedName("common_error_message")
    var commonErrorMessage: String,
    @SerializedName("edit_city_ground_ball_type")
    var editCityGroundBallType: Int = 1,
    @SerializedName("edit_match_rules")
    var editMatchRules: Int = 1,
    @SerializedName("edit_overs")
    var editOvers: Int = 1,
    @SerializedName("edit_playing_squad")
    var editPlayingSquad: Int = 1,
    @SerializedName("live_edit_scorecard")
    var liveEditScorecard: Int = 1,
    @SerializedName("match_sheet_upload")
    var matchSheetUpload: Int = 1,
    @SerializedName("past_match_edit_scorecard")
    var pastMatchEditScorecard: Int = 1,
    @SerializedName("start_scoring")
    var startScoring: Int = 1,
    @SerializedName("start_streaming")
    var startStreaming: Int = 1
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes fields in exactly the order createFromParcel reads them back. Adding, removing or
     * reordering a field on one side only would shift every later int into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(commonErrorMessage)
        writeInt(editCityGroundBallType)
        writeInt(editMatchRules)
        writeInt(editOvers)
        writeInt(editPlayingSquad)
        writeInt(liveEditScorecard)
        writeInt(matchSheetUpload)
        writeInt(pastMatchEditScorecard)
        writeInt(startScoring)
        writeInt(startStreaming)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MatchLevelScoringAccess> {
            // Rebuilds the object by position through the primary constructor. The !! throws
            // NullPointerException if the string read back is null.
            override fun createFromParcel(parcel: Parcel) = MatchLevelScoringAccess(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<MatchLevelScoringAccess>(size)
        }
    }
}
