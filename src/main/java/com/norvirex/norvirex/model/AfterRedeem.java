/*
 * Holds three strings read by Gson and passed between screens as a Parcelable. The parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What the refer-and-earn step shows after redeeming.
 */
public class AfterRedeem implements Parcelable {
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("button_text")
    @Expose
    private String buttonText;
    @SerializedName("date_time")
    @Expose
    private String dateTime;

    public AfterRedeem() {
    }

    /**
     * Reads in the order writeToParcel writes: text, buttonText, dateTime. Reordering only one
     * side would swap values between fields.
     */
    protected AfterRedeem(Parcel in) {
        text = in.readString();
        buttonText = in.readString();
        dateTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(buttonText);
        dest.writeString(dateTime);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this static field by its name, CREATOR, to rebuild objects and make typed
     * arrays from a parcel.
     */
    public static final Creator<AfterRedeem> CREATOR = new Creator<AfterRedeem>() {
        @Override
        public AfterRedeem createFromParcel(Parcel in) {
            return new AfterRedeem(in);
        }

        @Override
        public AfterRedeem[] newArray(int size) {
            return new AfterRedeem[size];
        }
    };

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
