package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the add- and update-official calls (scorer, umpire, commentator; serviceId 0 adds one).
 */
data class AddUmpireRequest(
    @SerializedName("name") val name: String?,
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("service_id") val serviceId: Int,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("matches") val matches: String?,
    @SerializedName("months") val months: String?,
    @SerializedName("days") val days: String?,
    @SerializedName("experience") val experience: String?,
    @SerializedName("type") val type: Int
)
