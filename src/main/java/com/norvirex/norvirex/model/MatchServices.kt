/*
 * Models one service section of a match, read by Gson from the JSON keys data, value, title and
 * ecosystem_type, and lets it cross component boundaries as a Parcelable. Fields are written with
 * writeValue and writeList and read back in the same order: title, ecosystem type, service
 * entries, then official ratings.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.norvirex.norvirex.model.scorecard.MatchOfficialsRattingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MatchServices() : Parcelable {

    @SerializedName("data")
    @Expose
    var data: List<MatchServicesData>? = ArrayList()

    @SerializedName("value")
    @Expose
    var values: List<MatchOfficialsRattingData>? = ArrayList()

    @SerializedName("title")
    @Expose
    var title: String?=null

    @SerializedName("ecosystem_type")
    @Expose
    var ecosystemType: String?=null

    /**
     * Both readList calls fill the lists made by the property initializers, so they run only when
     * those lists are non-null, which they are when this constructor starts.
     */
    constructor(parcel: Parcel) : this() {
        title= parcel.readValue((String::class.java.classLoader)) as String?
        ecosystemType= parcel.readValue((String::class.java.classLoader)) as String?
        data?.let { parcel.readList(it, MatchServicesData::class.java.classLoader) }
        values?.let { parcel.readList(it, MatchOfficialsRattingData::class.java.classLoader) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(ecosystemType)
        dest.writeList(data)
        dest.writeList(values)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchServices> {
        override fun createFromParcel(parcel: Parcel): MatchServices {
            return MatchServices(parcel)
        }

        override fun newArray(size: Int): Array<MatchServices?> {
            return arrayOfNulls(size)
        }
    }
}
