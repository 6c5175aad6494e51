/*
 * Maps a team's id, name and logo from JSON, and @Parcelize generates the Parcelable code from the
 * constructor properties.
 */
package com.norvirex.norvirex.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamsScheduleBannerModel(
    @SerializedName("team_id")
    var teamId: Int? = null,
    @SerializedName("team_name")
    var teamName: String? = null,
    @SerializedName("team_logo")
    var teamLogo: String? = null
) : Parcelable
