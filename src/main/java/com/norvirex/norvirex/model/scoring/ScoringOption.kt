/*
 * Gson-mapped menu option with nullable title, value and tag_media strings.
 */
package com.norvirex.norvirex.model.scoring

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScoringOption {
    @SerializedName("title")
    @Expose
    var title: String?=null

    @SerializedName("value")
    @Expose
    var value: String?=null

    @SerializedName("tag_media")
    @Expose
    var tagMedia: String?=null

    /**
     * Unlike the other fields it has no Gson annotations; it defaults to true.
     */
    var isEnable: Boolean ?= true
}
