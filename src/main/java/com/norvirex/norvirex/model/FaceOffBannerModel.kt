/*
 * Holds the captain names and photos for two teams, a tournament logo, banner templates and share
 * messages, with each property mapped by Gson to its snake_case JSON key.
 */
package com.norvirex.norvirex.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor properties. The template list
 * starts empty but stays nullable, because JSON can set it to null.
 */
@Parcelize
data class FaceOffBannerModel(
    @SerializedName("team_a_captain_name") var captainNameTeamA: String? = null,
    @SerializedName("team_a_captain_profile_photo") var captainProfileImageTeamA: String? = null,
    @SerializedName("team_b_captain_name") var captainNameTeamB: String? = null,
    @SerializedName("team_b_captain_profile_photo") var captainProfileImageTeamB: String? = null,
    @SerializedName("tournament_logo") var tournamentLogo: String? = null,
    @SerializedName("banner_templates") var bannerTemplate: ArrayList<FaceOffBannerListModel>? = arrayListOf(),
    @SerializedName("individual_match_share_message") var individualMatchShareMessage: String? = null,
    @SerializedName("share_message") var shareMessage: String? = null
) : Parcelable
