/*
 * Holds one representative entry parsed by Gson and passes it between components as a Parcelable.
 * The id is written as a raw int and the texts as plain strings, with no type tags, so both parcel
 * methods must keep the same six-field order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RepresentativeListModel() : Parcelable {

    @SerializedName("service_id")
    @Expose
    var serviceId: Int? = -1

    @SerializedName("name")
    @Expose
    var name: String? = ""

    @SerializedName("designation")
    @Expose
    var designation: String? = ""

    @SerializedName("city_name")
    @Expose
    var cityName: String? = ""

    @SerializedName("officials_name")
    @Expose
    var officialsName: String? = ""

    @SerializedName("photo")
    @Expose
    var photo: String? = ""

    constructor(parcel: Parcel) : this() {
        serviceId = parcel.readInt()
        name = parcel.readString()
        designation = parcel.readString()
        cityName = parcel.readString()
        officialsName = parcel.readString()
        photo = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // A null serviceId is written as -1, so after a round trip null and -1 look the same and
        // the read side always yields a non-null Int.
        parcel.writeInt(serviceId ?: -1)
        parcel.writeString(name)
        parcel.writeString(designation)
        parcel.writeString(cityName)
        parcel.writeString(officialsName)
        parcel.writeString(photo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepresentativeListModel> {
        override fun createFromParcel(parcel: Parcel): RepresentativeListModel {
            return RepresentativeListModel(parcel)
        }

        override fun newArray(size: Int): Array<RepresentativeListModel?> {
            return arrayOfNulls(size)
        }
    }
}
