/*
 * Describes one selectable banner template: a background image string, a template id, its nested
 * FaceOffBannerConfigModel and an isSelected flag, parcelled in the same order the parcel
 * constructor reads them. isSelected has no serialized name, so Gson matches it by the property
 * name.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FaceOffBannerListModel(
    @SerializedName("template_bg_image") var templateBgImage: String? = null,
    @SerializedName("template_config") var templateConfig: FaceOffBannerConfigModel? = FaceOffBannerConfigModel(),
    @SerializedName("template_id") var templateId: String? = null,
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Strings are read with readString, which gives back null for a null written by writeString,
     * so they need no presence flag; the config does.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else FaceOffBannerConfigModel.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templateBgImage)
        // Presence flag: 0 for null, 1 when the config follows.
        val templateConfig = this.templateConfig
        if (templateConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            templateConfig.writeToParcel(parcel, flags)
        }
        parcel.writeString(templateId)
        // The Boolean goes out as 1 or 0, and the constructor treats any nonzero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaceOffBannerListModel> {
        override fun createFromParcel(parcel: Parcel): FaceOffBannerListModel {
            return FaceOffBannerListModel(parcel)
        }

        override fun newArray(size: Int): Array<FaceOffBannerListModel?> {
            return arrayOfNulls(size)
        }
    }
}
