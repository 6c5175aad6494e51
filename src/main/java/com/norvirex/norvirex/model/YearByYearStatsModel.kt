/*
 * Holds one year-by-year stats payload that Gson fills from the graph_config, graph_data and
 * statements keys, and lets it pass between Android components as a Parcelable. CREATOR rebuilds
 * it through the Parcel constructor, which must read the three values in the same order that
 * writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YearByYearStatsModel() : Parcelable {

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = GraphConfig()

    @SerializedName("graph_data")
    @Expose
    var graphData: MutableList<YearByYearStatsData>? = mutableListOf()

    @SerializedName("statements")
    @Expose
    var statements: List<TitleValueModel>? = mutableListOf()

    constructor(parcelData: Parcel) : this() {
        // readList appends items to the lists made by the property initializers, so graphData and
        // statements must still be non-null when these reads run.
        graphConfig = parcelData.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcelData.readList(graphData as List<*>, YearByYearStatsData::class.java.classLoader)
        parcelData.readList(statements as List<*>, TitleValueModel::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(destination: Parcel, flag: Int) {
        destination.apply {
            // The config goes first through writeValue and the two lists follow through writeList,
            // which is the order the Parcel constructor reads them back.
            writeValue(graphConfig)
            writeList(graphData)
            writeList(statements)
        }
    }

    companion object CREATOR : Parcelable.Creator<YearByYearStatsModel> {
        override fun createFromParcel(parcel: Parcel): YearByYearStatsModel {
            return YearByYearStatsModel(parcel)
        }

        override fun newArray(size: Int): Array<YearByYearStatsModel?> {
            return arrayOfNulls(size)
        }
    }
}
