package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The player's registration of the cricket-star hunt.
 */
public class CricketStarPlayerInfoData {
    @SerializedName("cricket_star_id")
    @Expose
    private Integer cricketStarId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("playing_role")
    @Expose
    private String playingRole;
    @SerializedName("videos")
    @Expose
    private List<CricketStarVideosModel> videos;

    public Integer getCricketStarId() {
        return cricketStarId;
    }

    public void setCricketStarId(Integer cricketStarId) {
        this.cricketStarId = cricketStarId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPlayingRole() {
        return playingRole;
    }

    public void setPlayingRole(String playingRole) {
        this.playingRole = playingRole;
    }

    public List<CricketStarVideosModel> getVideos() {
        return videos;
    }

    public void setVideos(List<CricketStarVideosModel> videos) {
        this.videos = videos;
    }
}
