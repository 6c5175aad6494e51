package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wagon wheel points of a player, all and by off and on side.
 */
public class WagonWheelArea implements Parcelable {
    @SerializedName("all")
    @Expose
    private List<WagonWheelDataItem> all;
    @SerializedName("off_side")
    @Expose
    private List<WagonWheelDataItem> offSide;
    @SerializedName("on_side")
    @Expose
    private List<WagonWheelDataItem> onSide;

    public WagonWheelArea() {
    }

    protected WagonWheelArea(Parcel in) {
        all = (List<WagonWheelDataItem>) in.readValue(WagonWheelArea.class.getClassLoader());
        offSide = (List<WagonWheelDataItem>) in.readValue(WagonWheelArea.class.getClassLoader());
        onSide = (List<WagonWheelDataItem>) in.readValue(WagonWheelArea.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(all);
        dest.writeValue(offSide);
        dest.writeValue(onSide);
    }

    @Override
    public int describeContents() {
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

    public List<WagonWheelDataItem> getAll() {
        return all;
    }

    public void setAll(List<WagonWheelDataItem> all) {
        this.all = all;
    }

    public List<WagonWheelDataItem> getOffSide() {
        return offSide;
    }

    public void setOffSide(List<WagonWheelDataItem> offSide) {
        this.offSide = offSide;
    }

    public List<WagonWheelDataItem> getOnSide() {
        return onSide;
    }

    public void setOnSide(List<WagonWheelDataItem> onSide) {
        this.onSide = onSide;
    }
}
