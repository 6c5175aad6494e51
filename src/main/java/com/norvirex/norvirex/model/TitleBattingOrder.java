/*
 * Holds one column of the batting order as thirteen strings, the title, a key and one text per
 * position from first to eleventh, mapped by Gson and copied through a Parcel. The Parcel path
 * writes and reads all thirteen as strings in the same fixed order, so the reader must mirror any
 * change to the writer field for field.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A column title of the suggested batting order.
 */
public class TitleBattingOrder implements Parcelable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("key")
    @Expose
    private String key;
    /** The title of each batting position, one per entry of the order list. */
    @SerializedName("first")
    @Expose
    private String first;
    @SerializedName("second")
    @Expose
    private String second;
    @SerializedName("third")
    @Expose
    private String third;
    @SerializedName("fourth")
    @Expose
    private String fourth;
    @SerializedName("fifth")
    @Expose
    private String fifth;
    @SerializedName("sixth")
    @Expose
    private String sixth;
    @SerializedName("seventh")
    @Expose
    private String seventh;
    @SerializedName("eighth")
    @Expose
    private String eighth;
    @SerializedName("ninth")
    @Expose
    private String ninth;
    @SerializedName("tenth")
    @Expose
    private String tenth;
    @SerializedName("eleventh")
    @Expose
    private String eleventh;

    public TitleBattingOrder() {
    }

    protected TitleBattingOrder(Parcel in) {
        // readString returns null for a string written as null, so unset positions stay null after
        // the round trip; reading one value out of order would shift every later field into the
        // wrong position.
        title = in.readString();
        key = in.readString();
        first = in.readString();
        second = in.readString();
        third = in.readString();
        fourth = in.readString();
        fifth = in.readString();
        sixth = in.readString();
        seventh = in.readString();
        eighth = in.readString();
        ninth = in.readString();
        tenth = in.readString();
        eleventh = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor relies on: title, key, then
        // first through eleventh.
        dest.writeString(title);
        dest.writeString(key);
        dest.writeString(first);
        dest.writeString(second);
        dest.writeString(third);
        dest.writeString(fourth);
        dest.writeString(fifth);
        dest.writeString(sixth);
        dest.writeString(seventh);
        dest.writeString(eighth);
        dest.writeString(ninth);
        dest.writeString(tenth);
        dest.writeString(eleventh);
    }

    @Override
    public int describeContents() {
        // Returns 0 since only strings are written and no file descriptor is involved.
        return 0;
    }

    public static final Creator<TitleBattingOrder> CREATOR = new Creator<TitleBattingOrder>() {
        @Override
        public TitleBattingOrder createFromParcel(Parcel in) {
            return new TitleBattingOrder(in);
        }

        @Override
        public TitleBattingOrder[] newArray(int size) {
            return new TitleBattingOrder[size];
        }
    };

    public String getTitle() {
        return title;
    }

    /**
     * title and key are the only fields with setters; the eleven positions are set only by Gson or
     * the Parcel constructor.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Getters return the text as stored, with no fallback for positions the server leaves out.
     */
    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public String getThird() {
        return third;
    }

    public String getFourth() {
        return fourth;
    }

    public String getFifth() {
        return fifth;
    }

    public String getSixth() {
        return sixth;
    }

    public String getSeventh() {
        return seventh;
    }

    public String getEighth() {
        return eighth;
    }

    public String getNinth() {
        return ninth;
    }

    public String getTenth() {
        return tenth;
    }

    public String getEleventh() {
        return eleventh;
    }
}
