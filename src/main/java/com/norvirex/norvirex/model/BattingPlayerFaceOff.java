/*
 * A Gson-filled response holder with no constructor logic; any key the JSON lacks leaves its field
 * null, lists included.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A batsman's face-off with a bowler: his figures, outs and wagon wheel.
 */
public class BattingPlayerFaceOff {
    /**
     * Boxed Integer, so an absent total_outs is null, and unboxing it throws NullPointerException.
     */
    @SerializedName("total_outs")
    @Expose
    private Integer totalOuts;
    @SerializedName("batting_stat")
    @Expose
    private ArrayList<TitleValueModel> battingStat;
    @SerializedName("outs_graph_data")
    @Expose
    private List<OutsGraphData> outsGraphData;
    @SerializedName("outs_between_graph_data")
    @Expose
    private List<OutBetweenGraph> outsBetweenGraphData;
    @SerializedName("wagon_wheel_data")
    @Expose
    private ArrayList<WagonWheelDataItem> wagonWheelData;

    public Integer getTotalOuts() {
        return totalOuts;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this model too.
     */
    public ArrayList<TitleValueModel> getBattingStat() {
        return battingStat;
    }

    public List<OutsGraphData> getOutsGraphData() {
        return outsGraphData;
    }

    /**
     * Only the outs graph and wagon wheel lists have setters; the other fields are set only by
     * Gson.
     */
    public void setOutsGraphData(List<OutsGraphData> outsGraphData) {
        this.outsGraphData = outsGraphData;
    }

    public List<OutBetweenGraph> getOutsBetweenGraphData() {
        return outsBetweenGraphData;
    }

    public ArrayList<WagonWheelDataItem> getWagonWheelData() {
        return wagonWheelData;
    }

    public void setWagonWheelData(ArrayList<WagonWheelDataItem> wagonWheelData) {
        this.wagonWheelData = wagonWheelData;
    }
}
