/*
 * Groups greeting strings by time of day; Gson maps the four JSON keys to lists, and @Parcelize
 * generates the Parcelable code from the constructor properties.
 */
package com.norvirex.norvirex.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WelcomeMessage(
    @SerializedName("afternoon")
    var afternoon: List<String>,
    @SerializedName("evening")
    var evening: List<String>,
    @SerializedName("morning")
    var morning: List<String>,
    @SerializedName("night")
    var night: List<String>
):Parcelable
