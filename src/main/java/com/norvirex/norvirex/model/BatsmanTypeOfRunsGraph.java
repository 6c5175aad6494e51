/*
 * Carries one row of a batsman's run breakdown from JSON or from the app's own counts to the
 * screens. Gson fills it from JSON through the @SerializedName keys, while the counting
 * constructor builds a row from counts inside the app. Either way it can be passed as a
 * Parcelable, and the Parcel constructor must read fields in exactly the order writeToParcel
 * writes them. Every numeric field is boxed, so any of them can be null, and unboxing a null one
 * into a primitive throws NullPointerException.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Types of runs a batsman scored against one bowler or bowling type.
 */
public class BatsmanTypeOfRunsGraph implements Parcelable {
    @SerializedName("bowling_type_id")
    @Expose
    private String bowlingTypeId;
    @SerializedName("bowling_type_name")
    @Expose
    private String bowlingTypeName;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("average")
    @Expose
    private Double average;
    @SerializedName("strike_rate")
    @Expose
    private Double strikeRate;
    @SerializedName("total_runs")
    @Expose
    private Integer totalRuns;
    @SerializedName("total_balls")
    @Expose
    private Integer totalBalls;
    @SerializedName("dot_balls")
    @Expose
    private Integer dotBalls;
    /**
     * The percentage fields are Float and their counts are Integer, and nothing here derives one
     * from the other, so a percentage holds only what the JSON or a setter put in.
     */
    @SerializedName("dot_balls_per")
    @Expose
    private Float dotBallsPer;
    @SerializedName("total1s")
    @Expose
    private Integer total1s;
    @SerializedName("total1s_per")
    @Expose
    private Float total1sPer;
    @SerializedName("total2s")
    @Expose
    private Integer total2s;
    @SerializedName("total2s_per")
    @Expose
    private Float total2sPer;
    @SerializedName("total3s")
    @Expose
    private Integer total3s;
    @SerializedName("total3s_per")
    @Expose
    private Float total3sPer;
    @SerializedName("total4s")
    @Expose
    private Integer total4s;
    @SerializedName("total4s_per")
    @Expose
    private Float total4sPer;
    @SerializedName("total6s")
    @Expose
    private Integer total6s;
    @SerializedName("total6s_per")
    @Expose
    private Float total6sPer;

    /**
     * Used by Gson and by callers that fill fields through setters; every field starts null.
     */
    public BatsmanTypeOfRunsGraph() {
    }

    /** A row made by the app itself, e.g. the sum over every bowling type, starting from its counts. */
    public BatsmanTypeOfRunsGraph(String bowlingTypeId, String bowlingTypeName, String title, Integer totalRuns,
                                  Integer totalBalls, Integer dotBalls, Integer total1s, Integer total2s,
                                  Integer total3s, Integer total4s, Integer total6s) {
        // Only the ids, title and counts are set here; value, average, strikeRate and all six
        // percentage fields stay null, so a screen showing such a row must compute them or skip
        // them.
        this.bowlingTypeId = bowlingTypeId;
        this.bowlingTypeName = bowlingTypeName;
        this.title = title;
        this.totalRuns = totalRuns;
        this.totalBalls = totalBalls;
        this.dotBalls = dotBalls;
        this.total1s = total1s;
        this.total2s = total2s;
        this.total3s = total3s;
        this.total4s = total4s;
        this.total6s = total6s;
    }

    /**
     * Reads fields back in the same order writeToParcel wrote them. Adding or reordering a field
     * in one method but not the other shifts every later value into the wrong field, and the casts
     * can then throw ClassCastException.
     */
    protected BatsmanTypeOfRunsGraph(Parcel in) {
        bowlingTypeId = in.readString();
        bowlingTypeName = in.readString();
        title = in.readString();
        value = in.readString();
        // readValue, unlike readDouble or readInt, keeps a null written by writeValue, which is
        // why every boxed field is read this way.
        average = (Double) in.readValue(BatsmanTypeOfRunsGraph.class.getClassLoader());
        strikeRate = (Double) in.readValue(BatsmanTypeOfRunsGraph.class.getClassLoader());
        totalRuns = (Integer) in.readValue(BatsmanTypeOfRunsGraph.class.getClassLoader());
        totalBalls = (Integer) in.readValue(BatsmanTypeOfRunsGraph.class.getClassLoader());
        dotBalls = (Integer) in.readValue(BatsmanTypeOfRunsGraph.class.getClassLoader());
        dotBallsPer = (Float) in.readValue(BatsmanTypeOfRunsGraph.class.getClassLoader());
        total1s = (Integer) in.readValue(BatsmanTypeOfRunsGraph.class.getClassLoader());
        total1sPer = (Float) in.readValue(BatsmanTypeOfRunsGraph.class.getClassLoader());
        total2s = (Integer) in.readValue(BatsmanTypeOfRunsGraph.class.getClassLoader());
        total2sPer = (Float) in.readValue(BatsmanTypeOfRunsGraph.class.getClassLoader());
        total3s = (Integer) in.readValue(BatsmanTypeOfRunsGraph.class.getClassLoader());
        total3sPer = (Float) in.readValue(BatsmanTypeOfRunsGraph.class.getClassLoader());
        total4s = (Integer) in.readValue(BatsmanTypeOfRunsGraph.class.getClassLoader());
        total4sPer = (Float) in.readValue(BatsmanTypeOfRunsGraph.class.getClassLoader());
        total6s = (Integer) in.readValue(BatsmanTypeOfRunsGraph.class.getClassLoader());
        total6sPer = (Float) in.readValue(BatsmanTypeOfRunsGraph.class.getClassLoader());
    }

    /**
     * writeValue tags each value with its type, so a null or a boxed number round-trips; the
     * string fields use writeString, which also accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bowlingTypeId);
        dest.writeString(bowlingTypeName);
        dest.writeString(title);
        dest.writeString(value);
        dest.writeValue(average);
        dest.writeValue(strikeRate);
        dest.writeValue(totalRuns);
        dest.writeValue(totalBalls);
        dest.writeValue(dotBalls);
        dest.writeValue(dotBallsPer);
        dest.writeValue(total1s);
        dest.writeValue(total1sPer);
        dest.writeValue(total2s);
        dest.writeValue(total2sPer);
        dest.writeValue(total3s);
        dest.writeValue(total3sPer);
        dest.writeValue(total4s);
        dest.writeValue(total4sPer);
        dest.writeValue(total6s);
        dest.writeValue(total6sPer);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so it must
     * keep that name.
     */
    public static final Creator<BatsmanTypeOfRunsGraph> CREATOR = new Creator<BatsmanTypeOfRunsGraph>() {
        @Override
        public BatsmanTypeOfRunsGraph createFromParcel(Parcel in) {
            return new BatsmanTypeOfRunsGraph(in);
        }

        @Override
        public BatsmanTypeOfRunsGraph[] newArray(int size) {
            // The array slots start null for the caller to fill.
            return new BatsmanTypeOfRunsGraph[size];
        }
    };

    public String getBowlingTypeId() {
        return bowlingTypeId;
    }

    public void setBowlingTypeId(String bowlingTypeId) {
        this.bowlingTypeId = bowlingTypeId;
    }

    public String getBowlingTypeName() {
        return bowlingTypeName;
    }

    public void setBowlingTypeName(String bowlingTypeName) {
        this.bowlingTypeName = bowlingTypeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * value is a free String kept apart from the numeric fields, and nothing here parses it.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Double getAverage() {
        return average;
    }

    public void setAverage(Double average) {
        this.average = average;
    }

    public Double getStrikeRate() {
        return strikeRate;
    }

    public void setStrikeRate(Double strikeRate) {
        this.strikeRate = strikeRate;
    }

    /**
     * Returns null when the JSON lacked total_runs, when the counting constructor was given null,
     * or when a setter cleared it; callers that sum rows must guard before unboxing.
     */
    public Integer getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(Integer totalRuns) {
        this.totalRuns = totalRuns;
    }

    public Integer getTotalBalls() {
        return totalBalls;
    }

    public void setTotalBalls(Integer totalBalls) {
        this.totalBalls = totalBalls;
    }

    public Integer getDotBalls() {
        return dotBalls;
    }

    public void setDotBalls(Integer dotBalls) {
        this.dotBalls = dotBalls;
    }

    /**
     * Returned as stored, with no scaling or rounding here.
     */
    public Float getDotBallsPer() {
        return dotBallsPer;
    }

    public void setDotBallsPer(Float dotBallsPer) {
        this.dotBallsPer = dotBallsPer;
    }

    public Integer getTotal1s() {
        return total1s;
    }

    public void setTotal1s(Integer total1s) {
        this.total1s = total1s;
    }

    public Float getTotal1sPer() {
        return total1sPer;
    }

    public void setTotal1sPer(Float total1sPer) {
        this.total1sPer = total1sPer;
    }

    public Integer getTotal2s() {
        return total2s;
    }

    public void setTotal2s(Integer total2s) {
        this.total2s = total2s;
    }

    public Float getTotal2sPer() {
        return total2sPer;
    }

    public void setTotal2sPer(Float total2sPer) {
        this.total2sPer = total2sPer;
    }

    public Integer getTotal3s() {
        return total3s;
    }

    public void setTotal3s(Integer total3s) {
        this.total3s = total3s;
    }

    public Float getTotal3sPer() {
        return total3sPer;
    }

    public void setTotal3sPer(Float total3sPer) {
        this.total3sPer = total3sPer;
    }

    public Integer getTotal4s() {
        return total4s;
    }

    public void setTotal4s(Integer total4s) {
        this.total4s = total4s;
    }

    public Float getTotal4sPer() {
        return total4sPer;
    }

    public void setTotal4sPer(Float total4sPer) {
        this.total4sPer = total4sPer;
    }

    public Integer getTotal6s() {
        return total6s;
    }

    public void setTotal6s(Integer total6s) {
        this.total6s = total6s;
    }

    public Float getTotal6sPer() {
        return total6sPer;
    }

    public void setTotal6sPer(Float total6sPer) {
        this.total6sPer = total6sPer;
    }
}
