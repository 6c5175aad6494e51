/*
 * Holds the "graph_data" and "graph_config" objects of a JSON response, which Gson fills through
 * the serialized names, and lets the pair pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the two fields in the same order. The CREATOR
 * companion is how Android rebuilds an instance.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpcomingMatchHighestScoreModel() : Parcelable {

    constructor(parcel: Parcel) : this() {
        // readValue needs the nested class's loader to find its CREATOR. The safe cast leaves the
        // field null when null was written.
        highestScoreGraphData = parcel.readValue(UpcomingMatchHighestScoreGraphData::class.java.classLoader) as? UpcomingMatchHighestScoreGraphData
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as? GraphConfig
    }

    @Expose
    @SerializedName("graph_data")
    var highestScoreGraphData: UpcomingMatchHighestScoreGraphData? = null

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(highestScoreGraphData)
        parcel.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpcomingMatchHighestScoreModel> {
        override fun createFromParcel(parcel: Parcel): UpcomingMatchHighestScoreModel {
            return UpcomingMatchHighestScoreModel(parcel)
        }

        override fun newArray(size: Int): Array<UpcomingMatchHighestScoreModel?> {
            return arrayOfNulls(size)
        }
    }

}
