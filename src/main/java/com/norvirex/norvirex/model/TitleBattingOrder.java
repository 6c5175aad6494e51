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

    public TitleBattingOrder() {
    }

    protected TitleBattingOrder(Parcel in) {
        title = in.readString();
        key = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(key);
    }

    @Override
    public int describeContents() {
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

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
