/*
 * Holds the colors, text, target plan id, redirection type and button label for a pro upgrade
 * prompt, filled by Gson from JSON.
 */
package com.norvirex.norvirex.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProConfig(
    @SerializedName("text_color")
    @Expose
    var textColor: String? = null,

    @SerializedName("separator_color")
    @Expose
    var separatorColor: String? = null,

    @SerializedName("background_color")
    @Expose
    var backgroundColor: String? = null,

    @SerializedName("upgrade_to_pro_text")
    @Expose
    var upgradeToProText: String? = "",

    @SerializedName("plan_id")
    @Expose
    var planId: Int? = -1,

    @SerializedName("redirection_type")
    @Expose
    var redirectionType: String? = "",

    @SerializedName("button_text")
    @Expose
    var buttonText: String? = "",

    ) : Parcelable
