/*
 * Holds the end-of-over summary shown in the commentary: over, score, runs, wickets, run rate, a
 * summary text and text for two bowlers and two batsmen, all as strings. It is filled in one of
 * three ways: by Gson through the @SerializedName keys, by hand from a JSONObject, or from a
 * Parcel written by writeToParcel. On the Parcel path the ten fields are copied in the same order
 * in each direction.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * The end-of-over summary in the commentary.
 */
public class CommentaryMatchOverSummaryModel implements Parcelable {
    /**
     * Counts such as run and wicket are strings, so they are shown as received and must be parsed
     * before any arithmetic.
     */
    @SerializedName("over")
    @Expose
    private String over;
    @SerializedName("score")
    @Expose
    private String score;
    @SerializedName("run")
    @Expose
    private String run;
    @SerializedName("wicket")
    @Expose
    private String wicket;
    @SerializedName("run_rate")
    @Expose
    private String runRate;
    @SerializedName("summary_data")
    @Expose
    private String summaryData;
    @SerializedName("bowler_a_data")
    @Expose
    private String bowlerAData;
    @SerializedName("bowler_b_data")
    @Expose
    private String bowlerBData;
    @SerializedName("batsman_a_data")
    @Expose
    private String batsmanAData;
    @SerializedName("batsman_b_data")
    @Expose
    private String batsmanBData;

    /**
     * The no-argument constructor leaves every field null; Gson can use it before setting fields.
     */
    public CommentaryMatchOverSummaryModel() {
    }

    public CommentaryMatchOverSummaryModel(JSONObject jsonObject) {
        over = jsonObject.optString("over");
        score = jsonObject.optString("score");
        run = jsonObject.optString("run");
        wicket = jsonObject.optString("wicket");
        runRate = jsonObject.optString("run_rate");
        summaryData = jsonObject.optString("summary_data");
        bowlerAData = jsonObject.optString("bowler_a_data");
        bowlerBData = jsonObject.optString("bowler_b_data");
        batsmanAData = jsonObject.optString("batsman_a_data");
        batsmanBData = jsonObject.optString("batsman_b_data");
    }

    /**
     * Reads the ten strings in the order writeToParcel writes them. Changing one method but not
     * the other shifts every later value by one slot; for example, one extra string written before
     * summaryData would be read into summaryData and push its text into bowlerAData.
     */
    protected CommentaryMatchOverSummaryModel(Parcel in) {
        over = in.readString();
        score = in.readString();
        run = in.readString();
        wicket = in.readString();
        runRate = in.readString();
        summaryData = in.readString();
        bowlerAData = in.readString();
        bowlerBData = in.readString();
        batsmanAData = in.readString();
        batsmanBData = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(over);
        dest.writeString(score);
        dest.writeString(run);
        dest.writeString(wicket);
        dest.writeString(runRate);
        dest.writeString(summaryData);
        dest.writeString(bowlerAData);
        dest.writeString(bowlerBData);
        dest.writeString(batsmanAData);
        dest.writeString(batsmanBData);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR field that Android needs to rebuild this model from a Parcel; newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<CommentaryMatchOverSummaryModel> CREATOR = new Creator<CommentaryMatchOverSummaryModel>() {
        @Override
        public CommentaryMatchOverSummaryModel createFromParcel(Parcel in) {
            return new CommentaryMatchOverSummaryModel(in);
        }

        @Override
        public CommentaryMatchOverSummaryModel[] newArray(int size) {
            return new CommentaryMatchOverSummaryModel[size];
        }
    };

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRun() {
        return run;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public String getWicket() {
        return wicket;
    }

    public void setWicket(String wicket) {
        this.wicket = wicket;
    }

    public String getRunRate() {
        return runRate;
    }

    public void setRunRate(String runRate) {
        this.runRate = runRate;
    }

    public String getSummaryData() {
        return summaryData;
    }

    public void setSummaryData(String summaryData) {
        this.summaryData = summaryData;
    }

    public String getBowlerAData() {
        return bowlerAData;
    }

    public void setBowlerAData(String bowlerAData) {
        this.bowlerAData = bowlerAData;
    }

    public String getBowlerBData() {
        return bowlerBData;
    }

    public void setBowlerBData(String bowlerBData) {
        this.bowlerBData = bowlerBData;
    }

    public String getBatsmanAData() {
        return batsmanAData;
    }

    public void setBatsmanAData(String batsmanAData) {
        this.batsmanAData = batsmanAData;
    }

    public String getBatsmanBData() {
        return batsmanBData;
    }

    public void setBatsmanBData(String batsmanBData) {
        this.batsmanBData = batsmanBData;
    }
}
