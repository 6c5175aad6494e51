/*
 * Wraps a Gson-read "graph_data" block of type UpcomingMatchLast5MatchesResultData together with
 * its "graph_config", so both can pass through a Parcel. Both nested objects are written with
 * writeValue, which records each class name before its content, and they are read back in the same
 * order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpcomingMatchLast5MatchesResultModel() : Parcelable {

    @Expose
    @SerializedName("graph_data")
    var upcomingMatchLast5MatchesResultData: UpcomingMatchLast5MatchesResultData? = null

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        upcomingMatchLast5MatchesResultData = parcel.readValue(UpcomingMatchLast5MatchesResultData::class.java.classLoader) as? UpcomingMatchLast5MatchesResultData
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as? GraphConfig
    }

    /**
     * Data is written before config. Swapping these two lines without swapping the reads would
     * leave both safe casts giving null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(upcomingMatchLast5MatchesResultData)
        parcel.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpcomingMatchLast5MatchesResultModel> {
        override fun createFromParcel(parcel: Parcel): UpcomingMatchLast5MatchesResultModel {
            return UpcomingMatchLast5MatchesResultModel(parcel)
        }

        override fun newArray(size: Int): Array<UpcomingMatchLast5MatchesResultModel?> {
            return arrayOfNulls(size)
        }
    }

}
