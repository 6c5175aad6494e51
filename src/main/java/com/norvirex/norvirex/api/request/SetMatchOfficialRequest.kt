package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that sets an official on a match.
 */
data class SetMatchOfficialRequest(
    @SerializedName("match_id") val matchId: Int,
    @SerializedName("service_type") val serviceType: Int,
    @SerializedName("service_id") val serviceId: Int
)
