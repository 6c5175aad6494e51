/*
 * Holds one graph config and five lists of WicketMatchInfoGraph points, which Gson reads from the
 * keys "all", "one", "two", "three" and "four". The object moves them between components as a
 * Parcel. Each list is filled independently, so a key missing from the response leaves only that
 * list null. The parcel constructor reads the six values in exactly the order writeToParcel writes
 * them, so a new field must go at the same position in both.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wickets a bowler took in an innings, by count.
 */
public class WicketsInMatchGraphData implements Parcelable {
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    /**
     * The class keeps the five lists apart and never derives one from another, so each list must
     * arrive complete in the response.
     */
    @SerializedName("all")
    @Expose
    private List<WicketMatchInfoGraph> all;
    @SerializedName("one")
    @Expose
    private List<WicketMatchInfoGraph> one;
    @SerializedName("two")
    @Expose
    private List<WicketMatchInfoGraph> two;
    @SerializedName("three")
    @Expose
    private List<WicketMatchInfoGraph> three;
    @SerializedName("four")
    @Expose
    private List<WicketMatchInfoGraph> four;

    public WicketsInMatchGraphData() {
    }

    protected WicketsInMatchGraphData(Parcel in) {
        // readValue with this class's loader rebuilds Parcelable elements, and each list comes
        // back as an ArrayList. The casts are unchecked, so values read in the wrong order would
        // fail only when an element is used.
        graphConfig = (GraphConfig) in.readValue(WicketsInMatchGraphData.class.getClassLoader());
        all = (List<WicketMatchInfoGraph>) in.readValue(WicketsInMatchGraphData.class.getClassLoader());
        one = (List<WicketMatchInfoGraph>) in.readValue(WicketsInMatchGraphData.class.getClassLoader());
        two = (List<WicketMatchInfoGraph>) in.readValue(WicketsInMatchGraphData.class.getClassLoader());
        three = (List<WicketMatchInfoGraph>) in.readValue(WicketsInMatchGraphData.class.getClassLoader());
        four = (List<WicketMatchInfoGraph>) in.readValue(WicketsInMatchGraphData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list element must be a type that Parcel can encode; otherwise writeValue throws a
        // RuntimeException.
        dest.writeValue(graphConfig);
        dest.writeValue(all);
        dest.writeValue(one);
        dest.writeValue(two);
        dest.writeValue(three);
        dest.writeValue(four);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this field by the name CREATOR to rebuild the object after parceling.
     */
    public static final Creator<WicketsInMatchGraphData> CREATOR = new Creator<WicketsInMatchGraphData>() {
        @Override
        public WicketsInMatchGraphData createFromParcel(Parcel in) {
            return new WicketsInMatchGraphData(in);
        }

        @Override
        public WicketsInMatchGraphData[] newArray(int size) {
            return new WicketsInMatchGraphData[size];
        }
    };

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public List<WicketMatchInfoGraph> getAll() {
        return all;
    }

    public void setAll(List<WicketMatchInfoGraph> all) {
        this.all = all;
    }

    public List<WicketMatchInfoGraph> getOne() {
        return one;
    }

    public void setOne(List<WicketMatchInfoGraph> one) {
        this.one = one;
    }

    public List<WicketMatchInfoGraph> getTwo() {
        return two;
    }

    public void setTwo(List<WicketMatchInfoGraph> two) {
        this.two = two;
    }

    public List<WicketMatchInfoGraph> getThree() {
        return three;
    }

    public void setThree(List<WicketMatchInfoGraph> three) {
        this.three = three;
    }

    public List<WicketMatchInfoGraph> getFour() {
        return four;
    }

    public void setFour(List<WicketMatchInfoGraph> four) {
        this.four = four;
    }
}
