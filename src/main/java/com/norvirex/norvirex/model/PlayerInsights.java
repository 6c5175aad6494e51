/*
 * Holds one compared player, which Gson fills from JSON by the @SerializedName keys and which
 * travels between Android components as a Parcelable. The Parcel constructor reads fields in the
 * same order writeToParcel writes them. Here that order matches declaration order, and both
 * methods must change together.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The compared player of the insights comparison screens.
 */
public class PlayerInsights implements Parcelable {
    @SerializedName("player_id")
    @Expose
    private Integer playerId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("name")
    @Expose
    private String name;
    private String playerName;
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;
    @SerializedName("batting_hand")
    @Expose
    private String battingHand;
    /**
     * This is a String here, while playerId and userId are Integers, so it is written with
     * writeString and read with readString.
     */
    @SerializedName("team_id")
    @Expose
    private String teamId;
    @SerializedName("team_name")
    @Expose
    private String teamName;

    public PlayerInsights() {
    }

    /**
     * Integers go through readValue, so a null written by writeValue comes back as null. Strings
     * use readString, which also keeps null.
     */
    protected PlayerInsights(Parcel in) {
        playerId = (Integer) in.readValue(PlayerInsights.class.getClassLoader());
        userId = (Integer) in.readValue(PlayerInsights.class.getClassLoader());
        name = in.readString();
        playerName = in.readString();
        profilePhoto = in.readString();
        battingHand = in.readString();
        teamId = in.readString();
        teamName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(playerId);
        dest.writeValue(userId);
        dest.writeString(name);
        dest.writeString(playerName);
        dest.writeString(profilePhoto);
        dest.writeString(battingHand);
        dest.writeString(teamId);
        dest.writeString(teamName);
    }

    /**
     * Returns 0: nothing in the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds PlayerInsights from a parcel through this CREATOR. newArray only allocates
     * an empty array of the given size.
     */
    public static final Creator<PlayerInsights> CREATOR = new Creator<PlayerInsights>() {
        @Override
        public PlayerInsights createFromParcel(Parcel in) {
            return new PlayerInsights(in);
        }

        @Override
        public PlayerInsights[] newArray(int size) {
            return new PlayerInsights[size];
        }
    };

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
