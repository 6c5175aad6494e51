/*
 * Models a trial location that Gson fills from JSON and that can be passed through a Parcel. Gson
 * sets fields directly through their SerializedName keys, while writeToParcel and the Parcel
 * constructor copy the same three fields in a fixed order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TrialLocationModel() : Parcelable {
    /**
     * Expose matters only when Gson is built to exclude unannotated fields. The field target puts
     * the annotations on the backing field that Gson reads. An id of -1 marks a location that was
     * never filled.
     */
    @Expose @field:SerializedName("location_id") var locationId: Int? = -1
    @Expose @field:SerializedName("location_name") var locationName: String? = ""
    @Expose @field:SerializedName("location_description") var locationDescription: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue accepts null, and this matches the nullable casts in the Parcel constructor.
        dest.writeValue(locationId)
        dest.writeValue(locationName)
        dest.writeValue(locationDescription)
    }

    /**
     * Runs the primary constructor first, so the defaults are set before the parceled values
     * replace them.
     */
    constructor(`in`: Parcel) : this() {
        this.locationId = `in`.readValue(Int::class.java.classLoader) as Int?
        this.locationName = `in`.readValue(String::class.java.classLoader) as String?
        this.locationDescription = `in`.readValue(String::class.java.classLoader) as String?
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrialLocationModel> =
            object : Parcelable.Creator<TrialLocationModel> {
                override fun createFromParcel(`in`: Parcel): TrialLocationModel {
                    return TrialLocationModel(`in`)
                }

                override fun newArray(size: Int): Array<TrialLocationModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
