package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that sets an official on a match. The officials screen reads the sent service
 * type and person back from the request (request.type, request.serviceUserId) to place the answer.
 */
data class SetMatchOfficialRequest(
    @SerializedName("match_id") @JvmField val matchId: Int,
    @SerializedName("service_type") @JvmField val type: Int,
    @SerializedName("service_id") @JvmField val serviceUserId: Int
)
