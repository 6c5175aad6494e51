package com.norvirex.norvirex.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The share sheet the server configures for a share source: its title and the apps it offers.
 */
@Parcelize
data class ShareSheetConfig(
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("share_sheet_options")
    @Expose
    var shareSheetOptions: ArrayList<MoreOptionModel>? = null
) : Parcelable
