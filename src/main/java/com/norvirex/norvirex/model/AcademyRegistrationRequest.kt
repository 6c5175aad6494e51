package com.norvirex.norvirex.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the academy registration and update calls; academyId 0 registers a new academy. The
 * fee rows travel as the JSON text in price, the place's position, id and rating as text.
 */
data class AcademyRegistrationRequest(
    @SerializedName("name") val name: String?,
    @SerializedName("fees") val fees: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("contact_person") val contactName: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("facilities") val facilities: String?,
    @SerializedName("latitude") val latitude: String?,
    @SerializedName("longitude") val longitude: String?,
    @SerializedName("place_id") val placeId: String?,
    @SerializedName("rating") val rating: String?,
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("academy_id") val academyId: Int = 0
)
