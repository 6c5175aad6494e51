/*
 * Bundles what a playing-position graph needs: its GraphConfig, the main point list, text
 * statements, and the same points split into an all list and one list per innings from one to
 * four. Gson fills each field from its JSON key. The object travels as a Parcelable whose reader
 * and writer handle the eight fields in one shared order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Graph of a player by playing position with its statements.
 */
public class PlayingPositionGraphData implements Parcelable {
    /**
     * This is parcelled with writeValue, so GraphConfig must be a type that Parcel.writeValue can
     * write.
     */
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    /**
     * Kept apart from all and the one-to-four lists; nothing in this class fills one list from
     * another.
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
    private List<PlayingPositionGraph> all;
    @SerializedName("one")
    @Expose
    private List<PlayingPositionGraph> one;
    @SerializedName("two")
    @Expose
    private List<PlayingPositionGraph> two;
    @SerializedName("three")
    @Expose
    private List<PlayingPositionGraph> three;
    @SerializedName("four")
    @Expose
    private List<PlayingPositionGraph> four;

    public PlayingPositionGraphData() {
    }

    /**
     * Every field goes through readValue with this class's loader, which loads the classes of
     * parcelled values. The casts are unchecked and hold as long as writeToParcel wrote the same
     * eight values in this order.
     */
    protected PlayingPositionGraphData(Parcel in) {
        graphConfig = (GraphConfig) in.readValue(PlayingPositionGraphData.class.getClassLoader());
        graphData = (List<PlayingPositionGraph>) in.readValue(PlayingPositionGraphData.class.getClassLoader());
        statements = (List<TitleValueModel>) in.readValue(PlayingPositionGraphData.class.getClassLoader());
        all = (List<PlayingPositionGraph>) in.readValue(PlayingPositionGraphData.class.getClassLoader());
        one = (List<PlayingPositionGraph>) in.readValue(PlayingPositionGraphData.class.getClassLoader());
        two = (List<PlayingPositionGraph>) in.readValue(PlayingPositionGraphData.class.getClassLoader());
        three = (List<PlayingPositionGraph>) in.readValue(PlayingPositionGraphData.class.getClassLoader());
        four = (List<PlayingPositionGraph>) in.readValue(PlayingPositionGraphData.class.getClassLoader());
    }

    /**
     * Writes graphConfig, graphData and statements first, then the innings lists. A null field is
     * written as a null value and read back as null.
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

    /**
     * Returns 0: no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this CREATOR to rebuild the object; newArray allocates an empty array of the
     * given size.
     */
    public static final Creator<PlayingPositionGraphData> CREATOR = new Creator<PlayingPositionGraphData>() {
        @Override
        public PlayingPositionGraphData createFromParcel(Parcel in) {
            return new PlayingPositionGraphData(in);
        }

        @Override
        public PlayingPositionGraphData[] newArray(int size) {
            return new PlayingPositionGraphData[size];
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

    public List<PlayingPositionGraph> getAll() {
        return all;
    }

    public void setAll(List<PlayingPositionGraph> all) {
        this.all = all;
    }

    /**
     * Each innings list is null when its key is missing from the JSON, so callers check before
     * use.
     */
    public List<PlayingPositionGraph> getOne() {
        return one;
    }

    public void setOne(List<PlayingPositionGraph> one) {
        this.one = one;
    }

    public List<PlayingPositionGraph> getTwo() {
        return two;
    }

    public void setTwo(List<PlayingPositionGraph> two) {
        this.two = two;
    }

    public List<PlayingPositionGraph> getThree() {
        return three;
    }

    public void setThree(List<PlayingPositionGraph> three) {
        this.three = three;
    }

    public List<PlayingPositionGraph> getFour() {
        return four;
    }

    public void setFour(List<PlayingPositionGraph> four) {
        this.four = four;
    }
}
