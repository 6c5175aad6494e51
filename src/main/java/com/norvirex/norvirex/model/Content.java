package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A photo of a premium feature's example, and what a tap on it opens.
 */
public class Content implements Parcelable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("media")
    @Expose
    private String media;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("action_type")
    @Expose
    private String actionType;

    public Content() {
    }

    protected Content(Parcel in) {
        title = in.readString();
        media = in.readString();
        action = in.readString();
        actionType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(media);
        dest.writeString(action);
        dest.writeString(actionType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    /** What a tap on the example opens: a match, tournament or news id, or a link. */
    public String getAction() {
        return action;
    }

    /** How the action is read: "match", "tournament", "news_details", "url", "pdf" or "app". */
    public String getActionType() {
        return actionType;
    }
}
