/*
 * Gson-mapped search feature holding a name, a type, text lines and a redirection URL; text
 * defaults to an empty list.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.SerializedName

data class SearchFeature(
        @SerializedName("name") var name: String? = null,
        @SerializedName("type") var type: String? = null,
        @SerializedName("text") var text: ArrayList<String> = arrayListOf(),
        @SerializedName("redirection_url") var redirectionUrl: String? = null
)
