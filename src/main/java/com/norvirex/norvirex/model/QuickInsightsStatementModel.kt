/*
 * Bundles match info, graph settings, head-to-head stats and text statements for one
 * quick-insights view, parsed by Gson and passed as a Parcelable. writeToParcel writes the two
 * objects with writeValue and the two lists with writeList, and the Parcel constructor reads them
 * back in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuickInsightsStatementModel() : Parcelable {
    @SerializedName("match_info")
    @Expose
    var matchInfo: MatchInfo? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("graph_data")
    @Expose
    var teamHeadToHeadStats: List<TeamHeadToHeadStat>? = ArrayList()

    @SerializedName("statements")
    @Expose
    var statements: ArrayList<String>? = ArrayList()

    /**
     * The no-arg constructor runs first, so both lists start as empty ArrayLists, and readList
     * appends the parcelled items into them rather than replacing them.
     */
    constructor(parcel: Parcel) : this() {
        matchInfo = parcel.readValue(MatchInfo::class.java.classLoader) as MatchInfo?
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(teamHeadToHeadStats!!, TeamHeadToHeadStat::class.java.classLoader)
        statements?.let { parcel.readList(it, GraphDataBoundaryComparison::class.java.classLoader) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(matchInfo)
        parcel.writeValue(graphConfig)
        parcel.writeList(teamHeadToHeadStats)
        parcel.writeList(statements)
    }

    companion object CREATOR : Parcelable.Creator<QuickInsightsStatementModel> {
        override fun createFromParcel(parcel: Parcel): QuickInsightsStatementModel {
            return QuickInsightsStatementModel(parcel)
        }

        override fun newArray(size: Int): Array<QuickInsightsStatementModel?> {
            return arrayOfNulls(size)
        }
    }


}
