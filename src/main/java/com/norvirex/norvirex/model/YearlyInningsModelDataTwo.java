/*
 * Holds one page's seven text fields and three lists, which Gson fills from the response keys, and
 * passes them between components as a Parcel. The strings go through writeString and the lists
 * through writeValue. The parcel constructor reads all ten values in the same order they are
 * written. Statistics are title-value rows, while the batting and bowling statistics are bare
 * strings, and the class never derives one list from another.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the year-in-cricket story with a list of statistics.
 */
public class YearlyInningsModelDataTwo implements Parcelable {
    @SerializedName("inning_type_title")
    @Expose
    private String inningTypeTitle;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("count_value")
    @Expose
    private String countValue;
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    /**
     * Kept as the raw string from the response; nothing here checks or parses it as a colour.
     */
    @SerializedName("bg_color")
    @Expose
    private String bgColor;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("tag")
    @Expose
    private String tag;
    @SerializedName("statistics")
    @Expose
    private List<TitleValueModel> statistics;
    @SerializedName("batting_statistics")
    @Expose
    private List<String> battingStatistics;
    @SerializedName("bowling_statistics")
    @Expose
    private List<String> bowlingStatistics;

    public YearlyInningsModelDataTwo() {
    }

    /**
     * Strings are read first and lists last to match writeToParcel; reading a list where a string
     * was written would shift every later value.
     */
    protected YearlyInningsModelDataTwo(Parcel in) {
        inningTypeTitle = in.readString();
        title = in.readString();
        countValue = in.readString();
        subTitle = in.readString();
        bgColor = in.readString();
        note = in.readString();
        tag = in.readString();
        // readValue uses this class's loader to rebuild TitleValueModel elements. Each list comes
        // back as an ArrayList, and a null list stays null.
        statistics = (List<TitleValueModel>) in.readValue(YearlyInningsModelDataTwo.class.getClassLoader());
        battingStatistics = (List<String>) in.readValue(YearlyInningsModelDataTwo.class.getClassLoader());
        bowlingStatistics = (List<String>) in.readValue(YearlyInningsModelDataTwo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(inningTypeTitle);
        dest.writeString(title);
        dest.writeString(countValue);
        dest.writeString(subTitle);
        dest.writeString(bgColor);
        dest.writeString(note);
        dest.writeString(tag);
        // writeValue encodes the list element by element, so every TitleValueModel must be a type
        // Parcel can write; otherwise this throws a RuntimeException. The string lists need
        // nothing more.
        dest.writeValue(statistics);
        dest.writeValue(battingStatistics);
        dest.writeValue(bowlingStatistics);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<YearlyInningsModelDataTwo> CREATOR = new Creator<YearlyInningsModelDataTwo>() {
        @Override
        public YearlyInningsModelDataTwo createFromParcel(Parcel in) {
            return new YearlyInningsModelDataTwo(in);
        }

        @Override
        public YearlyInningsModelDataTwo[] newArray(int size) {
            return new YearlyInningsModelDataTwo[size];
        }
    };

    public String getInningTypeTitle() {
        return inningTypeTitle;
    }

    public void setInningTypeTitle(String inningTypeTitle) {
        this.inningTypeTitle = inningTypeTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCountValue() {
        return countValue;
    }

    public void setCountValue(String countValue) {
        this.countValue = countValue;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<TitleValueModel> getStatistics() {
        return statistics;
    }

    public void setStatistics(List<TitleValueModel> statistics) {
        this.statistics = statistics;
    }

    /**
     * The two string lists have getters only, so apart from the parcel constructor, Gson is what
     * fills them.
     */
    public List<String> getBattingStatistics() {
        return battingStatistics;
    }

    public List<String> getBowlingStatistics() {
        return bowlingStatistics;
    }
}
