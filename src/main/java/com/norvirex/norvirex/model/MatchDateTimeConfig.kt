/*
 * Parcelable, Gson-mapped style settings for a match date and time view: background image and
 * colour, border colour, a rounded flag stored as a nullable Int, and font settings. Unlike the
 * other fields, fontConfig defaults to a new TextFontConfig instead of null.
 */
package com.norvirex.norvirex.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchDateTimeConfig(
        @SerializedName("bg_image")
        var bgImage: String? = null,

        @SerializedName("is_rounded_background")
        var isRoundedBackground: Int? = null,

        @SerializedName("border_color")
        var borderColor: String? = null,

        @SerializedName("bg_color")
        var bgColor: String? = null,

        @SerializedName("font_config")
        var fontConfig: TextFontConfig? = TextFontConfig()
) : Parcelable
