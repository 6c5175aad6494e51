/*
 * Pairs an API name with its last modified date, read from JSON and passed as a Parcelable. The
 * companion named CREATOR is the required creator, and it reads the two strings back in the order
 * writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiConfig(
    @SerializedName("api_name")
    val apiName: String? = "",
    @SerializedName("last_modified_date")
    val lastModifiedDate: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiName)
        parcel.writeString(lastModifiedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiConfig> {
        override fun createFromParcel(parcel: Parcel): ApiConfig {
            return ApiConfig(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ApiConfig?> {
            return arrayOfNulls(size)
        }
    }

}
