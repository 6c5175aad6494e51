/*
 * Holds eight figures of one row, kept as the strings the response gives, and moves them between
 * components as a Parcel. Nothing is parsed here, so a caller that needs numbers must convert the
 * strings itself and handle any text it cannot parse. writeToParcel and the parcel constructor use
 * the same order, year through economy. A Parcel has no field names, so swapping two lines on one
 * side only would silently exchange those values.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A player's figures of one year.
 */
public class YearByYearStatsData implements Parcelable {
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("matches")
    @Expose
    private String matches;
    @SerializedName("innings")
    @Expose
    private String innings;
    @SerializedName("runs")
    @Expose
    private String runs;
    @SerializedName("average")
    @Expose
    private String average;
    @SerializedName("sr")
    @Expose
    private String sr;
    @SerializedName("wickets")
    @Expose
    private String wickets;
    @SerializedName("economy")
    @Expose
    private String economy;

    public YearByYearStatsData() {
    }

    protected YearByYearStatsData(Parcel in) {
        // readString returns null where writeString wrote null, so missing figures survive the
        // round trip as null rather than as empty strings.
        year = in.readString();
        matches = in.readString();
        innings = in.readString();
        runs = in.readString();
        average = in.readString();
        sr = in.readString();
        wickets = in.readString();
        economy = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, matches "12" with runs null writes "12" and then a null string, and the
        // constructor restores matches "12" and runs null.
        dest.writeString(year);
        dest.writeString(matches);
        dest.writeString(innings);
        dest.writeString(runs);
        dest.writeString(average);
        dest.writeString(sr);
        dest.writeString(wickets);
        dest.writeString(economy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<YearByYearStatsData> CREATOR = new Creator<YearByYearStatsData>() {
        @Override
        public YearByYearStatsData createFromParcel(Parcel in) {
            return new YearByYearStatsData(in);
        }

        @Override
        public YearByYearStatsData[] newArray(int size) {
            return new YearByYearStatsData[size];
        }
    };

    /**
     * Plain accessors with no validation; the setters accept any string, including null.
     */
    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMatches() {
        return matches;
    }

    public void setMatches(String matches) {
        this.matches = matches;
    }

    public String getInnings() {
        return innings;
    }

    public void setInnings(String innings) {
        this.innings = innings;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getSr() {
        return sr;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }

    public String getWickets() {
        return wickets;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public String getEconomy() {
        return economy;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }
}
