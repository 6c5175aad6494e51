package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A player of a team's best combination.
 */
public class TeamPlayerCombination {
    @SerializedName("player_id")
    @Expose
    private Integer playerId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("player_skill")
    @Expose
    private String playerSkill;
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;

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

    public String getPlayerSkill() {
        return playerSkill;
    }

    public void setPlayerSkill(String playerSkill) {
        this.playerSkill = playerSkill;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }
}
