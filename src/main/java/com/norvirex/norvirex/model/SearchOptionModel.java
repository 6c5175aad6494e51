/*
 * Carries one search option, which Gson fills from the title, type, icon and redirection_url keys,
 * and passes between Android components as a Parcelable. The parcel constructor reads the four
 * strings in the same order writeToParcel writes them, and CREATOR is what the platform uses to
 * rebuild an instance.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A quick search option of the global search.
 */
public class SearchOptionModel implements Parcelable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("redirection_url")
    @Expose
    private String redirectionUrl;

    public SearchOptionModel() {
    }

    /**
     * Parcels hold no field names, so this read order must match writeToParcel exactly; a new
     * field has to be added at the same position in both.
     */
    protected SearchOptionModel(Parcel in) {
        title = in.readString();
        type = in.readString();
        icon = in.readString();
        redirectionUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps null, so a key the server left out stays null after a parcel round
        // trip.
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(icon);
        dest.writeString(redirectionUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchOptionModel> CREATOR = new Creator<SearchOptionModel>() {
        @Override
        public SearchOptionModel createFromParcel(Parcel in) {
            return new SearchOptionModel(in);
        }

        @Override
        public SearchOptionModel[] newArray(int size) {
            return new SearchOptionModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRedirectionUrl() {
        return redirectionUrl;
    }

    public void setRedirectionUrl(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }
}
