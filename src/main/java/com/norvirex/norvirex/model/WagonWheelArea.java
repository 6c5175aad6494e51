/*
 * Carries three OnOffSide groups read from the keys "all", "off_side" and "on_side", and moves
 * them between components as a Parcel. The parcel constructor reads the groups in the same order
 * that writeToParcel writes them, which keeps each value in its own field.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


/**
 * A player's wagon wheel runs and scoring areas: all of them, and by off and on side.
 */
public class WagonWheelArea implements Parcelable {
    @SerializedName("all")
    @Expose
    private OnOffSide all;
    @SerializedName("off_side")
    @Expose
    private OnOffSide offSide;
    @SerializedName("on_side")
    @Expose
    private OnOffSide onSide;

    public WagonWheelArea() {
    }

    protected WagonWheelArea(Parcel in) {
        // Each group is read with OnOffSide's class loader so that its CREATOR can be found; a
        // null written by writeParcelable reads back as null.
        all = in.readParcelable(OnOffSide.class.getClassLoader());
        offSide = in.readParcelable(OnOffSide.class.getClassLoader());
        onSide = in.readParcelable(OnOffSide.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(all, flags);
        dest.writeParcelable(offSide, flags);
        dest.writeParcelable(onSide, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<WagonWheelArea> CREATOR = new Creator<WagonWheelArea>() {
        @Override
        public WagonWheelArea createFromParcel(Parcel in) {
            return new WagonWheelArea(in);
        }

        @Override
        public WagonWheelArea[] newArray(int size) {
            return new WagonWheelArea[size];
        }
    };

    public OnOffSide getAll() {
        return all;
    }

    public void setAll(OnOffSide all) {
        this.all = all;
    }

    public OnOffSide getOffSide() {
        return offSide;
    }

    public OnOffSide getOnSide() {
        return onSide;
    }
}
