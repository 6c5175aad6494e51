/*
 * Holds one squad template that Gson fills from snake_case JSON keys, and passes it between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must use the same
 * order: three strings, then an int presence flag followed by the nested config when present, then
 * the tag line, then the selection flag as 0 or 1. equals and hashCode both use the same six
 * constructor fields, including isSelected.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * isSelected is the only field without a SerializedName key. It still takes part in parcelling,
 * equals and hashCode.
 */
data class SquadTemplateModel constructor(@SerializedName("template_name") var templateName: String? = null,
                                          @SerializedName("thumbnail_image") var thumbnailImage: String? = null,
                                          @SerializedName("template_bg_image") var templateBgImage: String? = null,
                                          @SerializedName("template_config") var templateConfig: TemplateConfig? = TemplateConfig(),
                                          @SerializedName("tag_line") var tagLine: String? = null,
var isSelected: Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templateName)
        parcel.writeString(thumbnailImage)
        parcel.writeString(templateBgImage)
        // Presence flag precedes the optional template config
        val config = templateConfig
        if (config == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            config.writeToParcel(parcel, flags)
        }
        parcel.writeString(tagLine)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SquadTemplateModel) return false

        if (templateName != other.templateName) return false
        if (thumbnailImage != other.thumbnailImage) return false
        if (templateBgImage != other.templateBgImage) return false
        if (templateConfig != other.templateConfig) return false
        if (tagLine != other.tagLine) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable strings hash through Kotlin's Any?.hashCode(), which gives 0 for null. With
        // every field null and isSelected false, the result is 1237, the hash of false.
        var result = templateName.hashCode()
        result = 31 * result + thumbnailImage.hashCode()
        result = 31 * result + templateBgImage.hashCode()
        result = 31 * result + (templateConfig?.hashCode() ?: 0)
        result = 31 * result + tagLine.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<SquadTemplateModel> {
        override fun createFromParcel(parcel: Parcel): SquadTemplateModel {
            return SquadTemplateModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<TemplateConfig>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SquadTemplateModel?> {
            return arrayOfNulls(size)
        }
    }
}
