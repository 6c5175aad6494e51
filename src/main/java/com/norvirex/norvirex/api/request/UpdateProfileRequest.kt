package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the profile update.
 */
data class UpdateProfileRequest(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("city_id") val cityId: String?,
    @SerializedName("skills") val skills: String?,
    @SerializedName("gender") val gender: Int,
    @SerializedName("email") val email: String?,
    @SerializedName("promo_code") val promoCode: String?,
    @SerializedName("pin") val pin: String?,
    @SerializedName("is_whatsapp_update") val isWhatsappUpdate: Int
)
