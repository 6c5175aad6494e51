package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the push-token update, with whether notifications are enabled.
 */
data class UpdatePushToken(
    @SerializedName("token") val token: String?,
    @SerializedName("is_notification_enabled") val isNotificationEnabled: Boolean
)
