/*
 * Describes one named date range with slot settings. Gson fills it from JSON, and it travels
 * between components as a Parcelable. The Parcel constructor reads the six fields in exactly the
 * order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RangeListModel() : Parcelable {
    /**
     * Defaults to -1 when the key is absent, while the other fields default to an empty string or
     * 0.0.
     */
    @SerializedName("slot_config_id")
    @Expose
    var slotConfigId: Int? = -1

    @SerializedName("from_date")
    @Expose
    var fromDate: String? = ""

    @SerializedName("to_date")
    @Expose
    var toDate: String? = ""

    @SerializedName("range_name")
    @Expose
    var rangeName: String? = ""

    /**
     * Stored as a String, not a number type, so it must be parsed before any arithmetic.
     */
    @SerializedName("slot_book_count")
    @Expose
    var slotBookCount: String? = ""

    @SerializedName("slot_size")
    @Expose
    var slotSize: Double? = 0.0

    constructor(parcel: Parcel) : this() {
        // readValue returns whatever was written, so a null slotConfigId comes back as null, not
        // -1.
        slotConfigId = parcel.readValue(Int::class.java.classLoader) as Int?
        fromDate = parcel.readValue(String::class.java.classLoader) as String?
        toDate = parcel.readValue(String::class.java.classLoader) as String?
        rangeName = parcel.readValue(String::class.java.classLoader) as String?
        slotBookCount = parcel.readValue(String::class.java.classLoader) as String?
        slotSize = parcel.readValue(Double::class.java.classLoader) as Double?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(slotConfigId)
        parcel.writeValue(fromDate)
        parcel.writeValue(toDate)
        parcel.writeValue(rangeName)
        parcel.writeValue(slotBookCount)
        parcel.writeValue(slotSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RangeListModel> {
        override fun createFromParcel(parcel: Parcel): RangeListModel {
            return RangeListModel(parcel)
        }

        override fun newArray(size: Int): Array<RangeListModel?> {
            return arrayOfNulls(size)
        }
    }

}
