/*
 * Carries one option with an id, its text, a nullable checked flag and two optional
 * PerMatchAndDayRange values, filled by Gson from JSON and passed between components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so adding a field means changing both in step.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A selectable option: id, text and whether it is checked, with optional fee ranges.
 */
public class TextIdModel implements Parcelable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("is_check")
    @Expose
    private Boolean isCheck;
    @SerializedName("per_day")
    @Expose
    private PerMatchAndDayRange perDay;
    @SerializedName("per_match")
    @Expose
    private PerMatchAndDayRange perMatch;

    public TextIdModel() {
    }

    protected TextIdModel(Parcel in) {
        id = in.readString();
        text = in.readString();
        // readValue and writeValue keep a null Boolean as null, which readByte and writeByte could
        // not; an unset is_check therefore survives the trip unchanged.
        isCheck = (Boolean) in.readValue(TextIdModel.class.getClassLoader());
        perDay = (PerMatchAndDayRange) in.readValue(TextIdModel.class.getClassLoader());
        perMatch = (PerMatchAndDayRange) in.readValue(TextIdModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(text);
        dest.writeValue(isCheck);
        // writeValue accepts only types Parcel knows, such as Parcelable or Serializable;
        // PerMatchAndDayRange must be one of them or this call throws at write time.
        dest.writeValue(perDay);
        dest.writeValue(perMatch);
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the written values.
        return 0;
    }

    public static final Creator<TextIdModel> CREATOR = new Creator<TextIdModel>() {
        @Override
        public TextIdModel createFromParcel(Parcel in) {
            return new TextIdModel(in);
        }

        @Override
        public TextIdModel[] newArray(int size) {
            return new TextIdModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(Boolean isCheck) {
        this.isCheck = isCheck;
    }

    public PerMatchAndDayRange getPerDay() {
        return perDay;
    }

    public void setPerDay(PerMatchAndDayRange perDay) {
        this.perDay = perDay;
    }

    public PerMatchAndDayRange getPerMatch() {
        return perMatch;
    }

    public void setPerMatch(PerMatchAndDayRange perMatch) {
        this.perMatch = perMatch;
    }
}
