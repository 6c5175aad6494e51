/*
 * Gson-mapped display settings for a template, parcelled by @Parcelize.
 */
package com.norvirex.norvirex.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TemplateConfig(
    @SerializedName("is_dark")
    var isDark: Int? = null,
    @SerializedName("is_player_img_circular")
    var isPlayerImgCircular: Int? = null,
    @SerializedName("tournament_font_config")
    var tournamentFontConfig: TextFontConfig? = TextFontConfig(),
    @SerializedName("team_font_config")
    var teamFontConfig: TextFontConfig? = TextFontConfig(),
    @SerializedName("player_font_config")
    var playerFontConfig: TextFontConfig? = TextFontConfig()
) : Parcelable
