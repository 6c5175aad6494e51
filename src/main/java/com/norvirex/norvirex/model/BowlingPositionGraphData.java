/*
 * Holds a bowler's figures as graph data: graph settings, a list of position points, text
 * statements and five lists of over-by-over points split by innings. Gson fills the fields from
 * the JSON keys. The Parcelable methods write all eight fields with writeValue and read them back
 * with readValue in the same order, so each list and nested object is rebuilt using this class's
 * class loader.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A bowler's figures by over or by spell position.
 */
public class BowlingPositionGraphData implements Parcelable {
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    /**
     * Any of these lists is null when its key is absent from the JSON, so code that picks a list
     * by innings must check for null before iterating.
     */
    @SerializedName("graph_data")
    @Expose
    private List<PlayingPositionGraph> graphData;
    @SerializedName("statements")
    @Expose
    private List<TitleValueModel> statements;
    // The same graph split by innings: every innings, then the first to the fourth.
    @SerializedName("all")
    @Expose
    private List<PlayerOverRunsGraph> all;
    @SerializedName("one")
    @Expose
    private List<PlayerOverRunsGraph> one;
    @SerializedName("two")
    @Expose
    private List<PlayerOverRunsGraph> two;
    @SerializedName("three")
    @Expose
    private List<PlayerOverRunsGraph> three;
    @SerializedName("four")
    @Expose
    private List<PlayerOverRunsGraph> four;

    public BowlingPositionGraphData() {
    }

    /**
     * The order must match writeToParcel slot for slot; the list casts are unchecked, so the
     * element type is tested only when an element is taken out.
     */
    protected BowlingPositionGraphData(Parcel in) {
        graphConfig = (GraphConfig) in.readValue(BowlingPositionGraphData.class.getClassLoader());
        graphData = (List<PlayingPositionGraph>) in.readValue(BowlingPositionGraphData.class.getClassLoader());
        statements = (List<TitleValueModel>) in.readValue(BowlingPositionGraphData.class.getClassLoader());
        all = (List<PlayerOverRunsGraph>) in.readValue(BowlingPositionGraphData.class.getClassLoader());
        one = (List<PlayerOverRunsGraph>) in.readValue(BowlingPositionGraphData.class.getClassLoader());
        two = (List<PlayerOverRunsGraph>) in.readValue(BowlingPositionGraphData.class.getClassLoader());
        three = (List<PlayerOverRunsGraph>) in.readValue(BowlingPositionGraphData.class.getClassLoader());
        four = (List<PlayerOverRunsGraph>) in.readValue(BowlingPositionGraphData.class.getClassLoader());
    }

    /**
     * writeValue tags each value with its type and accepts null; it throws for a value Parcel
     * cannot write, so the nested graph and statement types must be ones Parcel supports.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(graphConfig);
        dest.writeValue(graphData);
        dest.writeValue(statements);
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
     * CREATOR lets Android rebuild instances from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<BowlingPositionGraphData> CREATOR = new Creator<BowlingPositionGraphData>() {
        @Override
        public BowlingPositionGraphData createFromParcel(Parcel in) {
            return new BowlingPositionGraphData(in);
        }

        @Override
        public BowlingPositionGraphData[] newArray(int size) {
            return new BowlingPositionGraphData[size];
        }
    };

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public List<PlayingPositionGraph> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<PlayingPositionGraph> graphData) {
        this.graphData = graphData;
    }

    public List<TitleValueModel> getStatements() {
        return statements;
    }

    public void setStatements(List<TitleValueModel> statements) {
        this.statements = statements;
    }

    /**
     * The innings lists have no setters, so they are set only by Gson or by the Parcel
     * constructor.
     */
    public List<PlayerOverRunsGraph> getAll() {
        return all;
    }

    public List<PlayerOverRunsGraph> getOne() {
        return one;
    }

    public List<PlayerOverRunsGraph> getTwo() {
        return two;
    }

    public List<PlayerOverRunsGraph> getThree() {
        return three;
    }

    public List<PlayerOverRunsGraph> getFour() {
        return four;
    }
}
