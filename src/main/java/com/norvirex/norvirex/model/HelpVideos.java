package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Help video ids of the app settings.
 */
public class HelpVideos {
    @SerializedName("start_match_video")
    @Expose
    private String startMatchVideo;

    public String getStartMatchVideo() {
        return startMatchVideo;
    }

    public void setStartMatchVideo(String startMatchVideo) {
        this.startMatchVideo = startMatchVideo;
    }
}
