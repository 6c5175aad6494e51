/*
 * Holds the chart feeds for batting insights: a shared config; lists for current form, shot outs
 * and runs, wagon wheel, run types, dismissals, overall batting and statements; and two single
 * objects for playing style and batting position. Gson fills the fields from the JSON keys in the
 * annotations. For Parcel transfer, writeToParcel and the Parcel constructor walk the fields in
 * one fixed order that differs from declaration order. Any field that is added or moved must be
 * written and read at the same position, or later values are read as the wrong type.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BattingInsightsModel() : Parcelable {

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = GraphConfig()

    @SerializedName("current_form_graph_data")
    @Expose
    var currentFormGraphData:List<LastMatch>? = ArrayList()

    @SerializedName("shot_outs_graph_data")
    @Expose
    var shotOutsGraphData:List<ShotType>? = ArrayList()

    @SerializedName("shot_runs_graph_data")
    @Expose
    var shotRunsGraphData:List<ShotType>? = ArrayList()

    @SerializedName("wagon_wheel_graph_data")
    @Expose
    var wagonWheelGraphData:List<WagonWheelDataItem>? = ArrayList()

    @SerializedName("types_of_runs_graph_data")
    @Expose
    var typesOfRunsGraphData:List<BatsmanTypeOfRunsGraph>? = ArrayList()

    @SerializedName("batting_out_graph_data")
    @Expose
    var outTypeGraphData:List<OutTypeGraph>? = ArrayList()

    /**
     * Defaults to null, unlike the lists; a null value is parcelled and read back as null.
     */
    @SerializedName("playing_style_graph_data")
    @Expose
    var playingStyleGraphData:PlayingStyleGraphData? = null

    @SerializedName("statements")
    @Expose
    var statements:List<TitleValueModel>? = ArrayList()

    @SerializedName("batting_graph_data")
    @Expose
    var overAllGraphData:List<TitleValueModel>? = ArrayList()

    @SerializedName("batting_position_graph_data")
    @Expose
    var battingPositionGraphData:PlayingPositionGraphData? = null

    /**
     * Reads mirror writeToParcel one for one: config, current form, playing style, shot outs, shot
     * runs, wagon wheel, run types, batting position, out types, overall, statements.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig=parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig
        // Each readList appends into the empty ArrayList created by the field initializer during
        // this().
        parcel.readList(currentFormGraphData as List<*>, LastMatch::class.java.classLoader)
        playingStyleGraphData = parcel.readValue(PlayingStyleGraphData::class.java.classLoader) as PlayingStyleGraphData?
        parcel.readList(shotOutsGraphData as List<*>, ShotType::class.java.classLoader)
        parcel.readList(shotRunsGraphData as List<*>, ShotType::class.java.classLoader)
        parcel.readList(wagonWheelGraphData as List<*>, WagonWheelDataItem::class.java.classLoader)
        parcel.readList(typesOfRunsGraphData as List<*>, BatsmanTypeOfRunsGraph::class.java.classLoader)
        // Read with a nullable cast, so a null written for battingPositionGraphData comes back as
        // null.
        battingPositionGraphData=parcel.readValue(PlayingPositionGraphData::class.java.classLoader) as PlayingPositionGraphData?
        parcel.readList(outTypeGraphData as List<*>, OutTypeGraph::class.java.classLoader)
        parcel.readList(overAllGraphData as List<*>, TitleValueModel::class.java.classLoader)
        parcel.readList(statements as List<*>, TitleValueModel::class.java.classLoader)
    }

    /**
     * Single objects go through writeValue, which records a type tag so readValue can rebuild them
     * with the given class loader; lists go through writeList.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeList(currentFormGraphData)
        parcel.writeValue(playingStyleGraphData)
        parcel.writeList(shotOutsGraphData)
        parcel.writeList(shotRunsGraphData)
        parcel.writeList(wagonWheelGraphData)
        parcel.writeList(typesOfRunsGraphData)
        parcel.writeValue(battingPositionGraphData)
        parcel.writeList(outTypeGraphData)
        parcel.writeList(overAllGraphData)
        parcel.writeList(statements)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR becomes the static field Android reads to create instances and
     * arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BattingInsightsModel> {
        override fun createFromParcel(parcel: Parcel): BattingInsightsModel {
            return BattingInsightsModel(parcel)
        }

        override fun newArray(size: Int): Array<BattingInsightsModel?> {
            return arrayOfNulls(size)
        }
    }
}
