package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wickets by match graph of the bowling comparison.
 */
public class WicketMatchInfoGraphGraphData {
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    @SerializedName("data")
    @Expose
    private List<WicketMatchInfoGraph> data;
    @SerializedName("insights")
    @Expose
    private List<TitleValueModel> insights;

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public List<WicketMatchInfoGraph> getData() {
        return data;
    }

    public void setData(List<WicketMatchInfoGraph> data) {
        this.data = data;
    }

    public List<TitleValueModel> getInsights() {
        return insights;
    }

    public void setInsights(List<TitleValueModel> insights) {
        this.insights = insights;
    }
}
