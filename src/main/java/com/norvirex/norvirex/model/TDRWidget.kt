/*
 * Describes a widget by its height, name and url as read by Gson; @Parcelize builds the Parcel
 * code from these three constructor properties.
 */
package com.norvirex.norvirex.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class TDRWidget(
    @SerializedName("height")
    var height: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("url")
    var url: String,

    ) : Parcelable
