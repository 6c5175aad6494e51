/*
 * Holds a player's registration fields, which Gson fills from the snake_case keys in each
 * @SerializedName, and passes them between Android components as a Parcel. The id, city, gender
 * and consent values are boxed Integers, so a missing JSON key stays null instead of turning into
 * 0. The Parcel code keeps that null through writeValue and readValue. The video list travels as a
 * typed list rebuilt by CricketStarVideosModel's own CREATOR, so that class must stay Parcelable
 * for this one to work.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The player's registration of the cricket-star hunt (carried from the form to the video step).
 */
public class CricketStarPlayerInfoData implements Parcelable {
    /**
     * Boxed so that an absent id stays null rather than reading as 0.
     */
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
    /**
     * May be null when the JSON had no videos key.
     */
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
    /**
     * Kept as a numeric code; nothing in this class maps it to a label.
     */
    @SerializedName("gender")
    @Expose
    private Integer gender;
    @SerializedName("is_post_registration_communication")
    @Expose
    private Integer isPostRegistrationCommunication;

    public CricketStarPlayerInfoData() {
    }

    protected CricketStarPlayerInfoData(Parcel in) {
        // Order mirrors writeToParcel field for field. A change on one side must be made on the
        // other, or every later field reads the wrong bytes.
        cricketStarId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        photo = in.readString();
        playingRole = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so a null list
        // survives the round trip as null.
        videos = in.createTypedArrayList(CricketStarVideosModel.CREATOR);
        email = in.readString();
        mobile = in.readString();
        dob = in.readString();
        cityId = (Integer) in.readValue(Integer.class.getClassLoader());
        gender = (Integer) in.readValue(Integer.class.getClassLoader());
        isPostRegistrationCommunication = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeValue rather than writeInt because it writes a type tag, so a null Integer is
        // kept. writeInt would throw NullPointerException while unboxing it.
        dest.writeValue(cricketStarId);
        dest.writeString(name);
        dest.writeString(photo);
        dest.writeString(playingRole);
        dest.writeTypedList(videos);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeString(dob);
        dest.writeValue(cityId);
        dest.writeValue(gender);
        dest.writeValue(isPostRegistrationCommunication);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static field that Android reads by name to rebuild instances from a Parcel.
     */
    public static final Creator<CricketStarPlayerInfoData> CREATOR = new Creator<CricketStarPlayerInfoData>() {
        @Override
        public CricketStarPlayerInfoData createFromParcel(Parcel in) {
            return new CricketStarPlayerInfoData(in);
        }

        @Override
        public CricketStarPlayerInfoData[] newArray(int size) {
            return new CricketStarPlayerInfoData[size];
        }
    };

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
        // Returns the stored list itself, not a copy, so changes made through it alter this
        // object.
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

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getIsPostRegistrationCommunication() {
        // Null when the key was absent from the JSON; unboxing it without a check throws
        // NullPointerException.
        return isPostRegistrationCommunication;
    }
}
