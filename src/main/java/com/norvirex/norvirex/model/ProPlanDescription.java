/*
 * Holds three strings of a plan description line, filled by Gson from the annotated keys and
 * copied through a Parcel in the fixed order title, description, icon.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A line of a pro plan's description.
 */
public class ProPlanDescription implements Parcelable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("icon")
    @Expose
    private String icon;

    public ProPlanDescription() {
    }

    /**
     * The reads must match writeToParcel's order, since swapping two would put each string into
     * the wrong field without any error.
     */
    protected ProPlanDescription(Parcel in) {
        title = in.readString();
        description = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so a missing key survives
        // the round trip.
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProPlanDescription> CREATOR = new Creator<ProPlanDescription>() {
        @Override
        public ProPlanDescription createFromParcel(Parcel in) {
            return new ProPlanDescription(in);
        }

        @Override
        public ProPlanDescription[] newArray(int size) {
            return new ProPlanDescription[size];
        }
    };

    /**
     * Getters and setters hold no checks; any of the three may be null when the response lacked
     * its key.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
