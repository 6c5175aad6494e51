/*
 * Carries the list of ApiConfig entries from the api_config key and parcels it with one presence
 * flag for the list and another for each entry, since both the list and its items may be null.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiDataChangeModel(
    @SerializedName("api_config")
    val apiConfig : List<ApiConfig?>? = emptyList()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes a single 0 and returns early; .run {} makes the expression Unit so it
        // fits the return.
        val nulms = apiConfig ?: return dest.writeInt(0).run {}
        dest.writeInt(1)
        dest.writeInt(nulms.size)
        // Example: [a, null] writes 1, 2, 1, a's two strings, then 0.
        nulms.forEach {
            if (it == null) {
                return@forEach dest.writeInt(0).run {}
            }
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiDataChangeModel> {
        override fun createFromParcel(parcel: Parcel): ApiDataChangeModel {
            // Reads the same layout. Each entry's flag decides between parsing an ApiConfig and
            // adding null, so the list keeps its length and its null positions.
            val apiConfig = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<ApiConfig?>(size).apply {
                    repeat(size) {
                        add(if (parcel.readInt() != 0) ApiConfig.CREATOR.createFromParcel(parcel) else null)
                    }
                }
            } else {
                null
            }
            return ApiDataChangeModel(apiConfig)
        }

        override fun newArray(size: Int): Array<ApiDataChangeModel?> {
            return arrayOfNulls(size)
        }
    }

}
