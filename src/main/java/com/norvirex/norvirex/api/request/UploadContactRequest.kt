package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonArray

/**
 * Body of the contact upload.
 */
data class UploadContactRequest(
    @SerializedName("contacts") val contacts: JsonArray
)
