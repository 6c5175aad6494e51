/*
 * Text styling settings parsed from JSON by Gson; @Parcelize generates the Parcel code, so every
 * field is nullable and defaults to null.
 */
package com.norvirex.norvirex.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextFontConfig(
    @SerializedName("font_family")
    var fontFamily: String? = null,

    @SerializedName("font_size")
    var fontSize: Int? = null,

    @SerializedName("text_color")
    var textColor: String? = null,
) : Parcelable
