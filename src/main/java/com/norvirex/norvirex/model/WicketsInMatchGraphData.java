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
    @SerializedName("all")
    @Expose
    private List<TitleValueModel> all;
    @SerializedName("one")
    @Expose
    private List<TitleValueModel> one;
    @SerializedName("two")
    @Expose
    private List<TitleValueModel> two;
    @SerializedName("three")
    @Expose
    private List<TitleValueModel> three;
    @SerializedName("four")
    @Expose
    private List<TitleValueModel> four;

    public WicketsInMatchGraphData() {
    }

    protected WicketsInMatchGraphData(Parcel in) {
        graphConfig = (GraphConfig) in.readValue(WicketsInMatchGraphData.class.getClassLoader());
        all = (List<TitleValueModel>) in.readValue(WicketsInMatchGraphData.class.getClassLoader());
        one = (List<TitleValueModel>) in.readValue(WicketsInMatchGraphData.class.getClassLoader());
        two = (List<TitleValueModel>) in.readValue(WicketsInMatchGraphData.class.getClassLoader());
        three = (List<TitleValueModel>) in.readValue(WicketsInMatchGraphData.class.getClassLoader());
        four = (List<TitleValueModel>) in.readValue(WicketsInMatchGraphData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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

    public List<TitleValueModel> getAll() {
        return all;
    }

    public void setAll(List<TitleValueModel> all) {
        this.all = all;
    }

    public List<TitleValueModel> getOne() {
        return one;
    }

    public void setOne(List<TitleValueModel> one) {
        this.one = one;
    }

    public List<TitleValueModel> getTwo() {
        return two;
    }

    public void setTwo(List<TitleValueModel> two) {
        this.two = two;
    }

    public List<TitleValueModel> getThree() {
        return three;
    }

    public void setThree(List<TitleValueModel> three) {
        this.three = three;
    }

    public List<TitleValueModel> getFour() {
        return four;
    }

    public void setFour(List<TitleValueModel> four) {
        this.four = four;
    }
}
