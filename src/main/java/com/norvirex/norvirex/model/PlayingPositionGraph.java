/*
 * One point of a per-position or ball-by-ball graph, which Gson fills from JSON and Android passes
 * between components as a Parcelable. Points order by position through compareTo, so a list of
 * them can be sorted with Collections.sort before drawing. The Parcel constructor and
 * writeToParcel share one field order, the declaration order, and every change must be made in
 * both.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One point of a playing-position or ball-by-ball graph.
 */
public class PlayingPositionGraph implements Parcelable, Comparable<PlayingPositionGraph> {
    /**
     * This is a float, so a missing position key leaves 0, and that point sorts ahead of every
     * positive position.
     */
    @SerializedName("position")
    @Expose
    private float position;
    @SerializedName("runs")
    @Expose
    private Integer runs;
    /**
     * avg, sr and outCountPer arrive as text and are kept as the server formats them.
     */
    @SerializedName("avg")
    @Expose
    private String avg;
    @SerializedName("sr")
    @Expose
    private String sR;
    /**
     * totalMatch, outCount and totalWickets are Integers, so they stay null when the JSON omits
     * them.
     */
    @SerializedName("total_match")
    @Expose
    private Integer totalMatch;
    @SerializedName("out_count")
    @Expose
    private Integer outCount;
    @SerializedName("out_count_per")
    @Expose
    private String outCountPer;
    @SerializedName("total_wickets")
    @Expose
    private Integer totalWickets;
    /**
     * ball, cruns and over are primitives like position. Absent keys leave 0, and they are
     * parcelled with writeFloat, which has no null marker.
     */
    @SerializedName("ball")
    @Expose
    private float ball;
    @SerializedName("cruns")
    @Expose
    private float cruns;
    @SerializedName("over")
    @Expose
    private float over;
    @SerializedName("player_name")
    @Expose
    private String playerName;
    /**
     * runScored and ballFaced are nullable Integers, so callers must check for null before
     * unboxing.
     */
    @SerializedName("run_scored")
    @Expose
    private Integer runScored;
    @SerializedName("ball_faced")
    @Expose
    private Integer ballFaced;

    public PlayingPositionGraph() {
    }

    /**
     * Float fields use readFloat, and the boxed Integers use readValue, which returns null when
     * null was written. The order must match writeToParcel call for call.
     */
    protected PlayingPositionGraph(Parcel in) {
        position = in.readFloat();
        runs = (Integer) in.readValue(PlayingPositionGraph.class.getClassLoader());
        avg = in.readString();
        sR = in.readString();
        totalMatch = (Integer) in.readValue(PlayingPositionGraph.class.getClassLoader());
        outCount = (Integer) in.readValue(PlayingPositionGraph.class.getClassLoader());
        outCountPer = in.readString();
        totalWickets = (Integer) in.readValue(PlayingPositionGraph.class.getClassLoader());
        ball = in.readFloat();
        cruns = in.readFloat();
        over = in.readFloat();
        playerName = in.readString();
        runScored = (Integer) in.readValue(PlayingPositionGraph.class.getClassLoader());
        ballFaced = (Integer) in.readValue(PlayingPositionGraph.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(position);
        dest.writeValue(runs);
        dest.writeString(avg);
        dest.writeString(sR);
        dest.writeValue(totalMatch);
        dest.writeValue(outCount);
        dest.writeString(outCountPer);
        dest.writeValue(totalWickets);
        dest.writeFloat(ball);
        dest.writeFloat(cruns);
        dest.writeFloat(over);
        dest.writeString(playerName);
        dest.writeValue(runScored);
        dest.writeValue(ballFaced);
    }

    /**
     * Returns 0: there are no file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this CREATOR to rebuild points; createFromParcel hands off to the Parcel
     * constructor.
     */
    public static final Creator<PlayingPositionGraph> CREATOR = new Creator<PlayingPositionGraph>() {
        @Override
        public PlayingPositionGraph createFromParcel(Parcel in) {
            return new PlayingPositionGraph(in);
        }

        @Override
        public PlayingPositionGraph[] newArray(int size) {
            return new PlayingPositionGraph[size];
        }
    };

    public float getPosition() {
        return position;
    }

    /** Points are drawn in batting-position order. */
    @Override
    public int compareTo(PlayingPositionGraph another) {
        // Float.compare orders by numeric value. For example, positions 3.0 and 1.0 give a
        // positive result, so 3.0 sorts after 1.0. Equal positions give 0, and NaN sorts after
        // every number.
        return Float.compare(position, another.position);
    }

    public void setPosition(float position) {
        this.position = position;
    }

    /** How many times a batter at this position was dismissed. */
    public Integer getOutCount() {
        return outCount;
    }

    public void setOutCount(Integer outCount) {
        this.outCount = outCount;
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public String getAvg() {
        return avg;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public String getSR() {
        return sR;
    }

    public void setSR(String sR) {
        this.sR = sR;
    }

    public Integer getTotalMatch() {
        return totalMatch;
    }

    public void setTotalMatch(Integer totalMatch) {
        this.totalMatch = totalMatch;
    }

    public String getOutCountPer() {
        return outCountPer;
    }

    public Integer getTotalWickets() {
        return totalWickets;
    }

    public void setTotalWickets(Integer totalWickets) {
        this.totalWickets = totalWickets;
    }

    public float getBall() {
        return ball;
    }

    public void setBall(float ball) {
        this.ball = ball;
    }

    /**
     * cruns has no setter, so it changes only through Gson or the parcel.
     */
    public float getCruns() {
        return cruns;
    }

    public float getOver() {
        return over;
    }

    public void setOver(float over) {
        this.over = over;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public Integer getRunScored() {
        return runScored;
    }

    public void setRunScored(Integer runScored) {
        this.runScored = runScored;
    }

    public Integer getBallFaced() {
        return ballFaced;
    }

    public void setBallFaced(Integer ballFaced) {
        this.ballFaced = ballFaced;
    }
}
