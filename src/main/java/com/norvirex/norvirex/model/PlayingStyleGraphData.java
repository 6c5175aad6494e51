/*
 * Gathers what a playing-style chart needs: a config, caption statements and several lists of
 * PlayingStyleGraph points under separate keys. Gson fills the fields from the annotated keys, and
 * any key absent from the response leaves its field null. The Parcelable methods copy every field
 * with writeValue and readValue in one fixed order, so the two must change together.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * How a player scored by playing style, for the whole career and in phases.
 */
public class PlayingStyleGraphData implements Parcelable {
    /**
     * Parcelled with writeValue, so its type must be one that Parcel.writeValue accepts, or
     * writing throws at runtime.
     */
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    @SerializedName("graph_data")
    @Expose
    private List<PlayingStyleGraph> graphData;
    @SerializedName("statements")
    @Expose
    private List<TitleValueModel> statements;
    /**
     * Point lists under player_a and player_b, read and parcelled the same way as graphData.
     */
    @SerializedName("player_a")
    @Expose
    private List<PlayingStyleGraph> playerA;
    @SerializedName("player_b")
    @Expose
    private List<PlayingStyleGraph> playerB;
    @SerializedName("all")
    @Expose
    private List<PlayingStyleGraph> all;
    @SerializedName("one")
    @Expose
    private List<PlayingStyleGraph> one;
    @SerializedName("two")
    @Expose
    private List<PlayingStyleGraph> two;
    @SerializedName("three")
    @Expose
    private List<PlayingStyleGraph> three;
    @SerializedName("four")
    @Expose
    private List<PlayingStyleGraph> four;

    public PlayingStyleGraphData() {
    }

    /**
     * Reads back in the order writeToParcel wrote; the class loader lets readValue find and build
     * the Parcelable elements of each list by their recorded class names.
     */
    protected PlayingStyleGraphData(Parcel in) {
        graphConfig = (GraphConfig) in.readValue(PlayingStyleGraphData.class.getClassLoader());
        // The casts are unchecked: readValue returns a list whose element types are not verified
        // here, so a mismatch would only show when an element is used.
        graphData = (List<PlayingStyleGraph>) in.readValue(PlayingStyleGraphData.class.getClassLoader());
        statements = (List<TitleValueModel>) in.readValue(PlayingStyleGraphData.class.getClassLoader());
        playerA = (List<PlayingStyleGraph>) in.readValue(PlayingStyleGraphData.class.getClassLoader());
        playerB = (List<PlayingStyleGraph>) in.readValue(PlayingStyleGraphData.class.getClassLoader());
        all = (List<PlayingStyleGraph>) in.readValue(PlayingStyleGraphData.class.getClassLoader());
        one = (List<PlayingStyleGraph>) in.readValue(PlayingStyleGraphData.class.getClassLoader());
        two = (List<PlayingStyleGraph>) in.readValue(PlayingStyleGraphData.class.getClassLoader());
        three = (List<PlayingStyleGraph>) in.readValue(PlayingStyleGraphData.class.getClassLoader());
        four = (List<PlayingStyleGraph>) in.readValue(PlayingStyleGraphData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes each list element with its own type tag and a null field as a null
        // value, so null lists stay null after the round trip.
        dest.writeValue(graphConfig);
        dest.writeValue(graphData);
        dest.writeValue(statements);
        dest.writeValue(playerA);
        dest.writeValue(playerB);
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

    public static final Creator<PlayingStyleGraphData> CREATOR = new Creator<PlayingStyleGraphData>() {
        @Override
        public PlayingStyleGraphData createFromParcel(Parcel in) {
            return new PlayingStyleGraphData(in);
        }

        @Override
        public PlayingStyleGraphData[] newArray(int size) {
            return new PlayingStyleGraphData[size];
        }
    };

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    /**
     * Returns the held list itself, not a copy, so adding to it changes this object.
     */
    public List<PlayingStyleGraph> getGraphData() {
        return graphData;
    }

    /**
     * Stores the given list itself; later changes by the caller show here.
     */
    public void setGraphData(List<PlayingStyleGraph> graphData) {
        this.graphData = graphData;
    }

    public List<TitleValueModel> getStatements() {
        return statements;
    }

    public void setStatements(List<TitleValueModel> statements) {
        this.statements = statements;
    }

    public List<PlayingStyleGraph> getPlayerA() {
        return playerA;
    }

    public void setPlayerA(List<PlayingStyleGraph> playerA) {
        this.playerA = playerA;
    }

    public List<PlayingStyleGraph> getPlayerB() {
        return playerB;
    }

    public void setPlayerB(List<PlayingStyleGraph> playerB) {
        this.playerB = playerB;
    }

    /**
     * Like the other list getters, this returns null if the response had no such key.
     */
    public List<PlayingStyleGraph> getAll() {
        return all;
    }

    public void setAll(List<PlayingStyleGraph> all) {
        this.all = all;
    }

    public List<PlayingStyleGraph> getOne() {
        return one;
    }

    public void setOne(List<PlayingStyleGraph> one) {
        this.one = one;
    }

    public List<PlayingStyleGraph> getTwo() {
        return two;
    }

    public void setTwo(List<PlayingStyleGraph> two) {
        this.two = two;
    }

    public List<PlayingStyleGraph> getThree() {
        return three;
    }

    public void setThree(List<PlayingStyleGraph> three) {
        this.three = three;
    }

    public List<PlayingStyleGraph> getFour() {
        return four;
    }

    public void setFour(List<PlayingStyleGraph> four) {
        this.four = four;
    }
}
