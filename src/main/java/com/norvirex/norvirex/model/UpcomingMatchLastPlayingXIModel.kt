/*
 * Pairs the "graph_data" JSON object with its "graph_config" and carries both through a Parcel.
 * The data is read into the same UpcomingMatchLast5MatchesResultData type that
 * UpcomingMatchLast5MatchesResultModel uses. Writing and reading both follow the order
 * groundInsightsData, then graphConfig.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpcomingMatchLastPlayingXIModel() : Parcelable {

    @Expose
    @SerializedName("graph_data")
    var groundInsightsData: UpcomingMatchLast5MatchesResultData? = null

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        // A null written for either field reads back as null. The safe cast also turns an object
        // of another class into null instead of throwing.
        groundInsightsData = parcel.readValue(UpcomingMatchLast5MatchesResultData::class.java.classLoader) as? UpcomingMatchLast5MatchesResultData
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as? GraphConfig
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(groundInsightsData)
        parcel.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpcomingMatchLastPlayingXIModel> {
        override fun createFromParcel(parcel: Parcel): UpcomingMatchLastPlayingXIModel {
            return UpcomingMatchLastPlayingXIModel(parcel)
        }

        override fun newArray(size: Int): Array<UpcomingMatchLastPlayingXIModel?> {
            return arrayOfNulls(size)
        }
    }
}
