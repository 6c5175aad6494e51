/*
 * Holds one feed card's text, video reference and button settings, and passes it between
 * components as a Parcel. The fields are filled either by Gson through the annotated fields or by
 * hand from a JSONObject, and the two paths leave different values for a missing key. currentTime
 * has no JSON key: only its setter or the Parcel pair, which writes it last, ever changes it.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * A cricket tip or video card of the feed.
 */
public class CricketTips implements Parcelable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("video_id")
    @Expose
    private String videoId;
    @SerializedName("seek_to_time")
    @Expose
    private float seekToTime;
    @SerializedName("action_text")
    @Expose
    private String actionText;
    @SerializedName("action_button_color")
    @Expose
    private String actionButtonColor;
    @SerializedName("action_button_text_color")
    @Expose
    private String actionButtonTextColor;
    @SerializedName("redirect_url")
    @Expose
    private String redirectUrl;
    /**
     * Absent from the JSON and from both parsing paths, so it starts at 0 and carries the playback
     * position only once set.
     */
    private float currentTime;

    public CricketTips() {
    }

    public CricketTips(JSONObject jsonObject) {
        // optString without a fallback returns an empty string for a missing key. These strings
        // are never null on this path, while Gson leaves them null.
        title = jsonObject.optString("title");
        description = jsonObject.optString("description");
        videoId = jsonObject.optString("video_id");
        // optDouble gives NaN for a missing or non-numeric key, and the float cast keeps NaN. A
        // card without seek_to_time therefore carries NaN, not 0.
        seekToTime = (float) jsonObject.optDouble("seek_to_time");
        actionText = jsonObject.optString("action_text");
        actionButtonColor = jsonObject.optString("action_button_color");
        actionButtonTextColor = jsonObject.optString("action_button_text_color");
        redirectUrl = jsonObject.optString("redirect_url");
    }

    /**
     * Reads back in writeToParcel's exact order and ends with currentTime, which no JSON path
     * sets.
     */
    protected CricketTips(Parcel in) {
        title = in.readString();
        description = in.readString();
        videoId = in.readString();
        seekToTime = in.readFloat();
        actionText = in.readString();
        actionButtonColor = in.readString();
        actionButtonTextColor = in.readString();
        redirectUrl = in.readString();
        currentTime = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(videoId);
        dest.writeFloat(seekToTime);
        dest.writeString(actionText);
        dest.writeString(actionButtonColor);
        dest.writeString(actionButtonTextColor);
        dest.writeString(redirectUrl);
        dest.writeFloat(currentTime);
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Static field that Android reads by name to rebuild cards from a Parcel.
     */
    public static final Creator<CricketTips> CREATOR = new Creator<CricketTips>() {
        @Override
        public CricketTips createFromParcel(Parcel in) {
            return new CricketTips(in);
        }

        @Override
        public CricketTips[] newArray(int size) {
            return new CricketTips[size];
        }
    };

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

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public float getSeekToTime() {
        // May be NaN when the card was built from JSON without the key. Test it with Float.isNaN,
        // since NaN compares unequal even to itself.
        return seekToTime;
    }

    public String getActionText() {
        return actionText;
    }

    public String getActionButtonColor() {
        return actionButtonColor;
    }

    public String getActionButtonTextColor() {
        return actionButtonTextColor;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public float getCurrentTime() {
        // Zero on a fresh or JSON-built card until setCurrentTime or a Parcel supplies a value.
        return currentTime;
    }

    public void setCurrentTime(float currentTime) {
        this.currentTime = currentTime;
    }
}
