/*
 * Holds one selectable template type with an optional id, a name and an image, which Gson fills
 * from JSON and which is carried in Parcels. The layout is a presence int and the id, then the two
 * strings, then isSelected as an int.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TournamentScheduleTemplateTypeModel(
    @SerializedName("type_id")
    var typeId: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("image")
    var image: String? = null,
    var isSelected: Boolean = false,
) : Parcelable {
    /**
     * The read order must mirror writeToParcel, or each later field would read the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        // A presence flag precedes the optional type id
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For typeId = 5 this writes 1 then 5, while for null it writes only 0, which the
        // constructor reads back as null without a second read.
        val id = typeId
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TournamentScheduleTemplateTypeModel> {
        override fun createFromParcel(parcel: Parcel): TournamentScheduleTemplateTypeModel {
            return TournamentScheduleTemplateTypeModel(parcel)
        }

        override fun newArray(size: Int): Array<TournamentScheduleTemplateTypeModel?> {
            return arrayOfNulls(size)
        }
    }
}
