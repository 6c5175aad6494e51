/*
 * Pairs a graph config with the WicketMatchInfoGraph points and TitleValueModel insight rows that
 * Gson reads from "graph_config", "data" and "insights". The object carries them across components
 * as a Parcel. The three fields are written and read back in one fixed order (graphConfig, data,
 * insights) because the Parcel stores values by position only.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wickets by match graph of the bowling comparison.
 */
public class WicketMatchInfoGraphGraphData implements Parcelable {
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    @SerializedName("data")
    @Expose
    private List<WicketMatchInfoGraph> data;
    @SerializedName("insights")
    @Expose
    private List<TitleValueModel> insights;

    public WicketMatchInfoGraphGraphData() {
    }

    protected WicketMatchInfoGraphGraphData(Parcel in) {
        // Each readValue uses this class's loader to rebuild Parcelable values. Lists come back as
        // ArrayList, and a null field stays null.
        graphConfig = (GraphConfig) in.readValue(WicketMatchInfoGraphGraphData.class.getClassLoader());
        data = (List<WicketMatchInfoGraph>) in.readValue(WicketMatchInfoGraphGraphData.class.getClassLoader());
        insights = (List<TitleValueModel>) in.readValue(WicketMatchInfoGraphGraphData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue throws a RuntimeException for any value or list element of a type that Parcel
        // cannot encode.
        dest.writeValue(graphConfig);
        dest.writeValue(data);
        dest.writeValue(insights);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WicketMatchInfoGraphGraphData> CREATOR = new Creator<WicketMatchInfoGraphGraphData>() {
        @Override
        public WicketMatchInfoGraphGraphData createFromParcel(Parcel in) {
            return new WicketMatchInfoGraphGraphData(in);
        }

        @Override
        public WicketMatchInfoGraphGraphData[] newArray(int size) {
            return new WicketMatchInfoGraphGraphData[size];
        }
    };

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
