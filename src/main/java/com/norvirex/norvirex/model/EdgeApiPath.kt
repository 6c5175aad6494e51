/*
 * Holds a base URL and a list of path segments, filled from JSON by the Gson names and passed
 * between Android components as a Parcelable, so writeToParcel and CREATOR must keep the same
 * field order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EdgeApiPath(@field:SerializedName("base_url")
                  var baseUrl: String, @field:SerializedName("path")
                  var path: List<String>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(baseUrl)
        dest.writeStringList(path)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EdgeApiPath> = object : Parcelable.Creator<EdgeApiPath> {
            override fun createFromParcel(`in`: Parcel): EdgeApiPath {
                return EdgeApiPath(`in`.readString()!!, `in`.createStringArrayList()!!)
            }

            override fun newArray(size: Int): kotlin.Array<EdgeApiPath?> {
                return arrayOfNulls(size)
            }
        }
    }
}
