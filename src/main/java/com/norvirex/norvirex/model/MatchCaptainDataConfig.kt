/*
 * Parcelable data class that Gson fills from snake_case JSON keys, holding each team's captain
 * name and profile image plus the tournament logo. Every field is nullable and defaults to null,
 * so a missing key leaves that value null.
 */
package com.norvirex.norvirex.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchCaptainDataConfig(
        @SerializedName("captain_name_team_a")
        var captainNameTeamA: String? = null,

        @SerializedName("captain_profile_image_team_a")
        var captainProfileImageTeamA: String? = null,

        @SerializedName("captain_name_team_b")
        var captainNameTeamB: String? = null,

        @SerializedName("captain_profile_image_team_b")
        var captainProfileImageTeamB: String? = null,

        @SerializedName("tournament_logo")
        var tournamentLogo: String? = null,
): Parcelable
