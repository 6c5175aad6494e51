/*
 * Pairs a chart configuration with the list of title and value entries to plot, as Gson reads them
 * from graph_config and graph_data, and lets the pair cross Android components as a Parcelable.
 * Both fields go out through Parcel.writeValue and come back through readValue in the same order,
 * config first, then list.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Suggested batting order graph of a team.
 */
public class GraphDataSuggestedBatting implements Parcelable {
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    @SerializedName("graph_data")
    @Expose
    private List<TitleValueModel> graphData;

    public GraphDataSuggestedBatting() {
    }

    protected GraphDataSuggestedBatting(Parcel in) {
        // readValue needs a class loader to rebuild a Parcelable value. writeValue accepts a
        // GraphConfig only if it is a type Parcel supports, such as Parcelable or Serializable,
        // and otherwise throws at runtime.
        graphConfig = (GraphConfig) in.readValue(GraphDataSuggestedBatting.class.getClassLoader());
        // readValue hands back a list as a new ArrayList with each element rebuilt, so a null list
        // stays null and an empty list stays empty.
        graphData = (List<TitleValueModel>) in.readValue(GraphDataSuggestedBatting.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(graphConfig);
        dest.writeValue(graphData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GraphDataSuggestedBatting> CREATOR = new Creator<GraphDataSuggestedBatting>() {
        @Override
        public GraphDataSuggestedBatting createFromParcel(Parcel in) {
            return new GraphDataSuggestedBatting(in);
        }

        @Override
        public GraphDataSuggestedBatting[] newArray(int size) {
            return new GraphDataSuggestedBatting[size];
        }
    };

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public List<TitleValueModel> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<TitleValueModel> graphData) {
        this.graphData = graphData;
    }
}
