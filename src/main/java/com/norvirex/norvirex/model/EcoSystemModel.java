/*
 * Holds one ecosystem entry, which Gson fills from the snake_case keys, and passes it between
 * components as a Parcel. The two display flags are boxed Integers, so a missing key stays null,
 * and writeValue/readValue keep that null through the Parcel.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ecosystem entry (academies, grounds, shops, ...) of the booking home.
 */
public class EcoSystemModel implements Parcelable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("my_title")
    @Expose
    private String myTitle;
    /**
     * Public, and also reachable through its getter and setter, so code can change it directly
     * without going through setTypeText.
     */
    @SerializedName("type")
    @Expose
    public String typeText;
    @SerializedName("is_my_display")
    @Expose
    private Integer isMyDisplay;
    @SerializedName("is_special_eco_system")
    @Expose
    private Integer isSpecialEcoSystem;
    @SerializedName("media")
    @Expose
    private String media;

    public EcoSystemModel() {
    }

    /**
     * Order must mirror writeToParcel exactly: three strings, two tagged values, then media.
     */
    protected EcoSystemModel(Parcel in) {
        title = in.readString();
        myTitle = in.readString();
        typeText = in.readString();
        // readValue returns null when null was written, so an unset flag is still unset after the
        // trip.
        isMyDisplay = (Integer) in.readValue(EcoSystemModel.class.getClassLoader());
        isSpecialEcoSystem = (Integer) in.readValue(EcoSystemModel.class.getClassLoader());
        media = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(myTitle);
        dest.writeString(typeText);
        // writeValue writes a type tag ahead of the value, which lets a null Integer through where
        // writeInt would throw on unboxing.
        dest.writeValue(isMyDisplay);
        dest.writeValue(isSpecialEcoSystem);
        dest.writeString(media);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EcoSystemModel> CREATOR = new Creator<EcoSystemModel>() {
        @Override
        public EcoSystemModel createFromParcel(Parcel in) {
            return new EcoSystemModel(in);
        }

        @Override
        public EcoSystemModel[] newArray(int size) {
            return new EcoSystemModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMyTitle() {
        return myTitle;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public Integer getIsMyDisplay() {
        // Null when the key was absent; unboxing the result without a check throws
        // NullPointerException.
        return isMyDisplay;
    }

    public Integer getIsSpecialEcoSystem() {
        return isSpecialEcoSystem;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }
}
