/*
 * Carries the run-comparison chart response: graph settings, the graph data list, match info,
 * summary lines as title/value pairs, and float axis values. Only Gson fills it, through the
 * serialized names. There is no constructor beyond the default, so any field whose key is absent
 * stays null. The getters return the stored lists themselves, so a change made through a returned
 * list changes this model.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Run comparison (worm) of both innings of a match.
 */
public class RunComparisionModel {
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    @SerializedName("graph_data")
    @Expose
    private List<GraphDataRunComparision> graphData;
    @SerializedName("match_info")
    @Expose
    private MatchInfo matchInfo;
    @SerializedName("statement")
    @Expose
    private List<TitleValueModel> statement;
    /**
     * Both axes are List<Float>, so Gson reads each JSON number in "x_axis" and "y_axis" as a
     * float.
     */
    @SerializedName("x_axis")
    @Expose
    private List<Float> xAxis;
    @SerializedName("y_axis")
    @Expose
    private List<Float> yAxis;

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public List<GraphDataRunComparision> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<GraphDataRunComparision> graphData) {
        this.graphData = graphData;
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public List<TitleValueModel> getStatement() {
        return statement;
    }

    public void setStatement(List<TitleValueModel> statement) {
        this.statement = statement;
    }

    public List<Float> getXAxis() {
        return xAxis;
    }

    public void setXAxis(List<Float> xAxis) {
        this.xAxis = xAxis;
    }

    public List<Float> getYAxis() {
        return yAxis;
    }

    public void setYAxis(List<Float> yAxis) {
        this.yAxis = yAxis;
    }
}
