/*
 * Holds a phases-of-play payload of text statements, match details, chart configuration and the
 * chart data object, filled by Gson and sent through a Parcel. Only statements starts as an empty
 * list; the other three stay null until JSON or a parcel sets them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhasesOfPlayModel() : Parcelable {

    @SerializedName("statements")
    @Expose
    var statements: ArrayList<String>? = ArrayList()

    @SerializedName("match_info")
    @Expose
    var matchInfo: MatchInfo? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("graph_data")
    @Expose
    var graphData: PhaseOfPlayGraphData? = null

    constructor(parcel: Parcel) : this() {
        // Reads in the order writeToParcel writes: match info, config, graph data, then statements
        // last, which differs from the declaration order. The nullable casts let a parcelled null
        // come back as null.
        matchInfo = parcel.readValue(MatchInfo::class.java.classLoader) as MatchInfo?
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        graphData = parcel.readValue(PhaseOfPlayGraphData::class.java.classLoader) as PhaseOfPlayGraphData?
        statements?.let { parcel.readList(it, GraphDataBoundaryComparison::class.java.classLoader) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(matchInfo)
        parcel.writeValue(graphConfig)
        parcel.writeValue(graphData)
        parcel.writeList(statements)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhasesOfPlayModel> {
        override fun createFromParcel(parcel: Parcel): PhasesOfPlayModel {
            return PhasesOfPlayModel(parcel)
        }

        override fun newArray(size: Int): Array<PhasesOfPlayModel?> {
            return arrayOfNulls(size)
        }
    }

}
