/*
 * Describes one video entry with four string fields, id, video_id, title and media, which Gson
 * reads from JSON, and passes it between Android components as a Parcelable. The Parcel
 * constructor reads the strings back in the order writeToParcel wrote them: id, videoId, title,
 * media.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A help or feature video (id and media).
 */
public class InsightVideos implements Parcelable {
    /**
     * id and videoId are separate keys, and both are held as strings. Gson reads a JSON number
     * into a String field as its text, so an id sent as 5 arrives as "5".
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("video_id")
    @Expose
    private String videoId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("media")
    @Expose
    private String media;

    public InsightVideos() {
    }

    protected InsightVideos(Parcel in) {
        id = in.readString();
        videoId = in.readString();
        title = in.readString();
        media = in.readString();
    }

    /**
     * Any new field must be written here and read in the Parcel constructor at the same position.
     * Otherwise every field after it is read into the wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(videoId);
        dest.writeString(title);
        dest.writeString(media);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InsightVideos> CREATOR = new Creator<InsightVideos>() {
        @Override
        public InsightVideos createFromParcel(Parcel in) {
            return new InsightVideos(in);
        }

        @Override
        public InsightVideos[] newArray(int size) {
            return new InsightVideos[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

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
}
