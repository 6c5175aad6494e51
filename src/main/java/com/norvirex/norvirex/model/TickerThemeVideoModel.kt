/*
 * A titled video entry from JSON; @Parcelize generates its Parcel code from the constructor
 * properties.
 */
package com.norvirex.norvirex.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * isPremium defaults to 0 rather than null when built in Kotlin without that argument.
 */
@Parcelize
data class TickerThemeVideoModel(
    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("video_id")
    var videoId: String? = null,

    @Expose
    @SerializedName("is_premium")
    var isPremium: Int? = 0,
):Parcelable
