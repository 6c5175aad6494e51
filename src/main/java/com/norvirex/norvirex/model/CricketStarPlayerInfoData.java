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
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("is_post_registration_communication")
    @Expose
    private Integer isPostRegistrationCommunication;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Integer getIsPostRegistrationCommunication() {
        return isPostRegistrationCommunication;
    }

    public void setIsPostRegistrationCommunication(Integer isPostRegistrationCommunication) {
        this.isPostRegistrationCommunication = isPostRegistrationCommunication;
    }
}
