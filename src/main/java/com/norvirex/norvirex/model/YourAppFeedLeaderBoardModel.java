/*
 * One leaderboard row that Gson fills from server JSON under the keys in @SerializedName; @Expose
 * marks every field for Gson builds that skip unmarked ones. Fields whose keys are absent stay
 * null, playerId included, since it is a boxed Integer.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A row of the association home's leaderboard.
 */
public class YourAppFeedLeaderBoardModel {
    @SerializedName("player_id")
    @Expose
    private Integer playerId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;
    @SerializedName("team_name")
    @Expose
    private String teamName;
    /**
     * The row's stat is kept as the server's text, so nothing here parses, ranks or formats it;
     * sorting by it as a number needs parsing first.
     */
    @SerializedName("value")
    @Expose
    private String value;

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
