package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that sets a ground's position.
 */
data class SetGroundLatLongRequest(
    @SerializedName("latitude") val latitude: String?,
    @SerializedName("longitude") val longitude: String?,
    @SerializedName("ground_id") val groundId: String?
)
