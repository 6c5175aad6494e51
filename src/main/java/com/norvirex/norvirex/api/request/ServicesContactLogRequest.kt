package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that logs a contact made with a service provider.
 */
data class ServicesContactLogRequest(
    @SerializedName("service_id") val serviceId: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("name") val name: String?
)
