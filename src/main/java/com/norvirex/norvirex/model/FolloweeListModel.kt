/*
 * Holds one followee entry that Gson fills from the serialized JSON names, and it travels between
 * Android components as a Parcelable generated by Parcelize.
 */
package com.norvirex.norvirex.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class FolloweeListModel(@SerializedName("id")val id: Int,
                             @SerializedName("name")val name: String,
                             @SerializedName("is_follow")var isFollow: Int,
                             @SerializedName("type")var type: String,
                             @SerializedName("is_suggested")var isSuggested: Int) : Parcelable
