/*
 * Bundles a share message, an optional banner type and a list of banner templates, which Gson
 * reads from JSON and which travel through Parcels. The parcel layout is the message string, then
 * a presence int followed by the type value, then a count followed by each template's fields
 * written back to back.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TournamentScheduleTemplateModel(
    @SerializedName("share_message")
    var shareMessage: String? = null,
    @SerializedName("banner_type")
    var bannerType: Int? = null,
    @SerializedName("banner_templates")
    var bannerTemplates: ArrayList<TournamentScheduleTemplateDataModel> = ArrayList(),
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A presence flag precedes the optional banner type
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt().let { count ->
            ArrayList<TournamentScheduleTemplateDataModel>(count).apply {
                repeat(count) { add(TournamentScheduleTemplateDataModel.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shareMessage)
        val type = bannerType
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        // Entries are written directly with no class name, so the reader must know that every
        // entry is a TournamentScheduleTemplateDataModel.
        parcel.writeInt(bannerTemplates.size)
        for (template in bannerTemplates) {
            template.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TournamentScheduleTemplateModel> {
        override fun createFromParcel(parcel: Parcel): TournamentScheduleTemplateModel {
            return TournamentScheduleTemplateModel(parcel)
        }

        override fun newArray(size: Int): Array<TournamentScheduleTemplateModel?> {
            return arrayOfNulls(size)
        }
    }
}
