/*
 * Holds the bowling insights response, which Gson fills from the JSON keys named in each
 * @SerializedName, and passes it between Android components as a Parcelable. The graph config and
 * list fields start non-null, as a default GraphConfig and empty ArrayLists, so with Gson using
 * the no-argument constructor they stay empty rather than null when their key is missing. The
 * other graph sections start null. Parcel reads and writes follow one fixed order that differs
 * from the declaration order, and the constructor must mirror writeToParcel field for field.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BowlingInsightsModel() : Parcelable {

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = GraphConfig()

    @Expose
    @SerializedName("current_form_graph_data")
    var currentFormGraphData: MutableList<LastMatch> = ArrayList()

    @Expose
    @SerializedName("shot_outs_graph_data")
    var shotOutsGraphData: MutableList<ShotType> = ArrayList()

    @Expose
    @SerializedName("shot_runs_graph_data")
    var shotRunsGraphData: MutableList<ShotType> = ArrayList()

    @Expose
    @SerializedName("wagon_wheel_graph_data")
    var wagonWheelGraphData: MutableList<WagonWheelDataItem> = ArrayList()

    @Expose
    @SerializedName("bowling_stats_graph_data")
    var overAllGraphData: List<TitleValueModel> = ArrayList()

    @Expose
    @SerializedName("statements")
    var statements: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("over_wise_graph_data")
    var bowlingPositionOverWiseGraphData: BowlingPositionGraphData? = null

    @Expose
    @SerializedName("slot_wise_graph_data")
    var bowlingPositionSlotWiseGraphData: BowlingPositionGraphData? = null

    @Expose
    @SerializedName("type_of_wickets_graph_data")
    var typesOfWicketGraphData: PlayerTypeOfWicketGraph? = null

    @Expose
    @SerializedName("batting_position_wise_wicket_graph_data")
    var positionWiseWicketGraphData: PlayingPositionGraphData? = null

    @Expose
    @SerializedName("bowler_wickets_in_inning_graph_data")
    var wicketsInInningsGraphData: WicketsInMatchGraphData? = null

    @Expose
    @SerializedName("type_of_runs_graph_data")
    var typesOfRunsGraphData: TypesOfRunsGraphData? = null

    @Expose
    @SerializedName("extras_graph_data")
    var extrasGraphData: ExtrasGraphData? = null

    /**
     * Delegating to the primary constructor first makes the lists exist, because readList appends
     * into the list it is given instead of returning a new one.
     */
    constructor(parcel: Parcel) : this() {
        // This replaces the default GraphConfig with whatever was written, so a written null
        // overrides it.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(currentFormGraphData, LastMatch::class.java.classLoader)
        bowlingPositionOverWiseGraphData = parcel.readValue(BowlingPositionGraphData::class.java.classLoader) as BowlingPositionGraphData?
        bowlingPositionSlotWiseGraphData = parcel.readValue(BowlingPositionGraphData::class.java.classLoader) as BowlingPositionGraphData?
        typesOfWicketGraphData = parcel.readValue(PlayerTypeOfWicketGraph::class.java.classLoader) as PlayerTypeOfWicketGraph?
        parcel.readList(shotOutsGraphData, ShotType::class.java.classLoader)
        parcel.readList(shotRunsGraphData, ShotType::class.java.classLoader)
        positionWiseWicketGraphData = parcel.readValue(PlayingPositionGraphData::class.java.classLoader) as PlayingPositionGraphData?
        wicketsInInningsGraphData = parcel.readValue(WicketsInMatchGraphData::class.java.classLoader) as WicketsInMatchGraphData?
        typesOfRunsGraphData = parcel.readValue(TypesOfRunsGraphData::class.java.classLoader) as TypesOfRunsGraphData?
        parcel.readList(wagonWheelGraphData, WagonWheelDataItem::class.java.classLoader)
        extrasGraphData = parcel.readValue(ExtrasGraphData::class.java.classLoader) as ExtrasGraphData?
        parcel.readList(overAllGraphData, TitleValueModel::class.java.classLoader)
        // After this(), statements is still the empty ArrayList from its initialiser, so the cast
        // to List succeeds and readList fills that same instance.
        parcel.readList(statements as List<*>, TitleValueModel::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is graphConfig, current form, over-wise, slot-wise, wicket types, shot outs,
     * shot runs, position-wise, wickets in innings, run types, wagon wheel, extras, overall stats,
     * statements. Adding a field anywhere means adding the matching read at the same position in
     * the constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(currentFormGraphData)
        dest.writeValue(bowlingPositionOverWiseGraphData)
        dest.writeValue(bowlingPositionSlotWiseGraphData)
        dest.writeValue(typesOfWicketGraphData)
        dest.writeList(shotOutsGraphData)
        dest.writeList(shotRunsGraphData)
        dest.writeValue(positionWiseWicketGraphData)
        dest.writeValue(wicketsInInningsGraphData)
        dest.writeValue(typesOfRunsGraphData)
        dest.writeList(wagonWheelGraphData)
        dest.writeValue(extrasGraphData)
        dest.writeList(overAllGraphData)
        dest.writeList(statements)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Android
     * framework looks up to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BowlingInsightsModel> {
        override fun createFromParcel(parcel: Parcel): BowlingInsightsModel {
            return BowlingInsightsModel(parcel)
        }

        override fun newArray(size: Int): Array<BowlingInsightsModel?> {
            return arrayOfNulls(size)
        }
    }
}
