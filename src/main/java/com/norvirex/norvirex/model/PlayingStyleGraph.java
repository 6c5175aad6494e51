/*
 * Holds one point of a chart series. Gson fills it from the keys named in the annotations, and the
 * Parcelable methods copy it between Android components field by field in a fixed order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One point of a player's ball-by-ball or over-by-over graph.
 */
public class PlayingStyleGraph implements Parcelable {
    @SerializedName("ball")
    @Expose
    private float ball;
    @SerializedName("over")
    @Expose
    private float over;
    @SerializedName("cruns")
    @Expose
    private float cruns;
    /**
     * Boxed so that a point without runs or total_wickets keeps null instead of 0, which the float
     * fields cannot do.
     */
    @SerializedName("runs")
    @Expose
    private Integer runs;
    @SerializedName("total_wickets")
    @Expose
    private Integer totalWickets;

    public PlayingStyleGraph() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them, so a new field must be added
     * at the same place in both.
     */
    protected PlayingStyleGraph(Parcel in) {
        ball = in.readFloat();
        over = in.readFloat();
        cruns = in.readFloat();
        // readValue pairs with writeValue, which writes a type tag first, so a null Integer comes
        // back as null.
        runs = (Integer) in.readValue(PlayingStyleGraph.class.getClassLoader());
        totalWickets = (Integer) in.readValue(PlayingStyleGraph.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(ball);
        dest.writeFloat(over);
        dest.writeFloat(cruns);
        dest.writeValue(runs);
        dest.writeValue(totalWickets);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayingStyleGraph> CREATOR = new Creator<PlayingStyleGraph>() {
        @Override
        public PlayingStyleGraph createFromParcel(Parcel in) {
            return new PlayingStyleGraph(in);
        }

        @Override
        public PlayingStyleGraph[] newArray(int size) {
            return new PlayingStyleGraph[size];
        }
    };

    public float getBall() {
        return ball;
    }

    public void setBall(float ball) {
        this.ball = ball;
    }

    public float getOver() {
        return over;
    }

    public void setOver(float over) {
        this.over = over;
    }

    /**
     * This class has no setter for it; the value comes from Gson or from the Parcel.
     */
    public float getCruns() {
        return cruns;
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getTotalWickets() {
        return totalWickets;
    }

    public void setTotalWickets(Integer totalWickets) {
        this.totalWickets = totalWickets;
    }
}
