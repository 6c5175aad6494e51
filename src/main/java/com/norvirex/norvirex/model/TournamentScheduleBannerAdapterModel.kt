/*
 * Carries a tournament's banner title, logo and schedule list; @Parcelize generates the parcel
 * code from the constructor properties, and localeUri alone has no @SerializedName key.
 */
package com.norvirex.norvirex.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.File

@Parcelize
data class TournamentScheduleBannerAdapterModel(
	@SerializedName("title")
	var title: String? = null,
	@SerializedName("tournament_id")
	var tournamentId: Int? = null,
	@SerializedName("tournament_name")
	var tournamentName: String? = null,
	@SerializedName("tournament_logo")
	var tournamentLogo: String? = null,
	@SerializedName("schedule")
	var schedule: ArrayList<ScheduleMatchesListModel>? = null,
	var localeUri:File? =null
) :
	Parcelable
