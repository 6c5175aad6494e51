/*
 * Holds one delivery from a scorecard's ball-by-ball feed, filled by Gson through the
 * SerializedName keys. Every field is nullable, so a key missing from the JSON leaves null. Flags
 * such as isBoundary and isOut arrive as integers, not booleans.
 */
package com.norvirex.norvirex.model.scorecard

import com.google.gson.annotations.SerializedName

/**
 * The property name isBoundary differs from its key "is_boundry", so only the annotation decides
 * the mapping. Renaming the key would leave the field null.
 */
data class BallData(
    @SerializedName("current_over")
    val currentOver: Int?,

    @SerializedName("ball")
    val ball: String?,

    @SerializedName("balls")
    val balls: Int?,

    @SerializedName("run")
    val run: Int?,

    @SerializedName("is_boundry")
    val isBoundary: Int?,

    @SerializedName("extra_type_code")
    val extraTypeCode: String?,

    @SerializedName("extra_run")
    val extraRun: Int?,

    @SerializedName("is_out")
    val isOut: Int?,

    @SerializedName("out_how")
    val outHow: String?,

    @SerializedName("dismiss_type_code")
    val dismissTypeCode: String?,


    @SerializedName("dismiss_type")
    val dismissType: String?,

    @SerializedName("dismiss_player_id")
    val dismissPlayerId: Int?,

    @SerializedName("video_url")
    val videoUrl: String?,

    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,

    @SerializedName("videos_url")
    val videosUrl: List<String>?,

    @SerializedName("commentary")
    val commentary: String?
)
