/*
 * Describes one fee bracket with optional lower and upper bounds and a display text, read from
 * JSON by Gson. The bounds have no setters, so they come only from JSON or a parcel. A selection
 * flag lets a list of ranges mark the one picked; that flag is kept only in memory.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A fee range of officials, per match or per day.
 */
public class PerMatchAndDayRange implements Parcelable {
    @SerializedName("min_range")
    @Expose
    private Integer minRange;
    @SerializedName("max_range")
    @Expose
    private Integer maxRange;
    @SerializedName("text")
    @Expose
    private String text;
    /** Picked among the ranges offered (not sent or parcelled). */
    private boolean isSelected;

    public PerMatchAndDayRange() {
    }

    /**
     * readValue must run in the same order as writeValue. It returns the boxed Integer that was
     * written, or null.
     */
    protected PerMatchAndDayRange(Parcel in) {
        minRange = (Integer) in.readValue(PerMatchAndDayRange.class.getClassLoader());
        maxRange = (Integer) in.readValue(PerMatchAndDayRange.class.getClassLoader());
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeInt, so a null bound survives the parcel instead of
        // becoming 0.
        dest.writeValue(minRange);
        dest.writeValue(maxRange);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PerMatchAndDayRange> CREATOR = new Creator<PerMatchAndDayRange>() {
        @Override
        public PerMatchAndDayRange createFromParcel(Parcel in) {
            return new PerMatchAndDayRange(in);
        }

        @Override
        public PerMatchAndDayRange[] newArray(int size) {
            return new PerMatchAndDayRange[size];
        }
    };

    public Integer getMinRange() {
        return minRange;
    }

    public Integer getMaxRange() {
        return maxRange;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * isSelected is not written to the parcel and the parcel constructor never sets it, so an
     * unparcelled copy starts unselected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
