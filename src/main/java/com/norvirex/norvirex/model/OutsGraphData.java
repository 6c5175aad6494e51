package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * How the face-off's outs came, by type.
 */
public class OutsGraphData {
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    @SerializedName("data")
    @Expose
    private ArrayList<TypeOfWicketsModel> data;

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public ArrayList<TypeOfWicketsModel> getData() {
        return data;
    }

    public void setData(ArrayList<TypeOfWicketsModel> data) {
        this.data = data;
    }
}
