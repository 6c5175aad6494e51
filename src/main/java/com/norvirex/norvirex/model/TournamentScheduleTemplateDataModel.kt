/*
 * Describes one schedule banner template, which Gson fills from JSON through the serialized names
 * and which moves between Android components as a Parcelable. writeToParcel and the parcel
 * constructor must keep the same layout: the three strings in order, an int presence flag followed
 * inline by the config's own fields, then isSelected as an int.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TournamentScheduleTemplateDataModel(
    @SerializedName("template_name")
    var templateName: String? = null,
    @SerializedName("thumbnail_image")
    var thumbnailImage: String? = null,
    @SerializedName("template_bg_image")
    var templateBgImage: String? = null,
    @SerializedName("template_config")
    var templateConfig: TournamentScheduleTemplateConfigModel? = TournamentScheduleTemplateConfigModel(),
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them, and the config's CREATOR
     * takes its own fields from the same parcel position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // A presence flag precedes the optional config
        if (parcel.readInt() == 0) null else TournamentScheduleTemplateConfigModel.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templateName)
        parcel.writeString(thumbnailImage)
        parcel.writeString(templateBgImage)
        // A local copy lets the null check smart-cast, since templateConfig is a mutable property.
        val config = templateConfig
        if (config == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            config.writeToParcel(parcel, flags)
        }
        // Written as 1 or 0, and the constructor treats any non-zero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TournamentScheduleTemplateDataModel> {
        override fun createFromParcel(parcel: Parcel): TournamentScheduleTemplateDataModel {
            return TournamentScheduleTemplateDataModel(parcel)
        }

        override fun newArray(size: Int): Array<TournamentScheduleTemplateDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
