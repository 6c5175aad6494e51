/*
 * Holds one text, value and image line of a scorer's quality-score details. Gson fills it through
 * the serialized names, and it moves between components as a Parcelable. value is a string, so it
 * is shown as given with no number parsing. The Parcel constructor reads text, value and image in
 * the order writeToParcel writes them, and both must change together. readString returns null for
 * a string written as null, so absent fields stay null across the round trip.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A line of a scorer's quality score details.
 */
public class ScorerLeaderboardDetails implements Parcelable {
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("image")
    @Expose
    private String image;

    public ScorerLeaderboardDetails() {
    }

    protected ScorerLeaderboardDetails(Parcel in) {
        text = in.readString();
        value = in.readString();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(value);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild a details line from a Parcel.
     */
    public static final Creator<ScorerLeaderboardDetails> CREATOR = new Creator<ScorerLeaderboardDetails>() {
        @Override
        public ScorerLeaderboardDetails createFromParcel(Parcel in) {
            return new ScorerLeaderboardDetails(in);
        }

        @Override
        public ScorerLeaderboardDetails[] newArray(int size) {
            return new ScorerLeaderboardDetails[size];
        }
    };

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
