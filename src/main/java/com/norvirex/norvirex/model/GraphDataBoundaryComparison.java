/*
 * Holds one title and value pair of text, which Gson fills from the keys title and value, and lets
 * it pass between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * move the two strings in the same order, title then value, and the CREATOR relies on that order
 * to rebuild the object.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A statement of the phase or boundary comparison.
 */
public class GraphDataBoundaryComparison implements Parcelable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("value")
    @Expose
    private String value;

    public GraphDataBoundaryComparison() {
    }

    /**
     * Reads in the order writeToParcel wrote. Swapping the two reads would put the title into
     * value and the value into title, with no error, since both are strings.
     */
    protected GraphDataBoundaryComparison(Parcel in) {
        title = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GraphDataBoundaryComparison> CREATOR = new Creator<GraphDataBoundaryComparison>() {
        @Override
        public GraphDataBoundaryComparison createFromParcel(Parcel in) {
            return new GraphDataBoundaryComparison(in);
        }

        @Override
        public GraphDataBoundaryComparison[] newArray(int size) {
            return new GraphDataBoundaryComparison[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
