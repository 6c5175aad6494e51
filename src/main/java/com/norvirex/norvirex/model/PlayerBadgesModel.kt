/*
 * Holds a player's badge card read from JSON by the Gson keys. @Parcelize generates the parcel
 * code from these constructor properties, so the whole card passes between Android components as
 * one value.
 */
package com.norvirex.norvirex.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerBadgesModel(
    @SerializedName("cardTitle")
    var cardTitle: String? = null,
    @SerializedName("player_id")
    val playerId: Int? = null,
    @SerializedName("sub_title")
    var subTitle: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("total_unlocked")
    var totalUnlocked: Int? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("badge_list")
    val badgeList: MutableList<PlayerBadgeData>? = arrayListOf()
) : Parcelable
