/*
 * Pairs a title with its list of SearchOptionModel choices, as Gson reads them from JSON.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.SerializedName

data class QuickOptions(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("options")
        var options: ArrayList<SearchOptionModel> = ArrayList()
)
