/*
 * Pairs a graph config with a MatchInfo read from the key "data" and passes both between
 * components as a Parcel. They are written and read back in a fixed order: graphConfig, then data.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


/**
 * Win counts (batting first, bowling first) of a tournament or ground.
 */
public class WinningCounts implements Parcelable {
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    @SerializedName("data")
    @Expose
    private MatchInfo data;

    public WinningCounts() {
    }

    protected WinningCounts(Parcel in) {
        // Both values go through readValue and writeValue, so MatchInfo and GraphConfig must be
        // types that Parcel can encode. A null field is written as null and comes back null.
        graphConfig = (GraphConfig) in.readValue(WinningCounts.class.getClassLoader());
        data = (MatchInfo) in.readValue(WinningCounts.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(graphConfig);
        dest.writeValue(data);
    }

    @Override
    public int describeContents() {
        // Returns 0 since no file descriptors are written.
        return 0;
    }

    public static final Creator<WinningCounts> CREATOR = new Creator<WinningCounts>() {
        @Override
        public WinningCounts createFromParcel(Parcel in) {
            return new WinningCounts(in);
        }

        @Override
        public WinningCounts[] newArray(int size) {
            return new WinningCounts[size];
        }
    };

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public MatchInfo getData() {
        return data;
    }

    public void setData(MatchInfo data) {
        this.data = data;
    }
}
