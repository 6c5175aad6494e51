/*
 * Describes one suggestion read by Gson, made of a name, a type and a redirection URL, and each of
 * them may be null.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.SerializedName

data class Suggestions (
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("redirection_url")
    var redirectionUrl: String? = null

)
