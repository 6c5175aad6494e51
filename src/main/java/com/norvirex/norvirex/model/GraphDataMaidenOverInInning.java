/*
 * Carries one row of maiden-over data. Gson fills its fields by reflection from JSON keys such as
 * team_id, bowler_name and maidens. The getters and setters hold no other logic, and unlike the
 * Parcelable models beside it, the class has no Parcel code of its own.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One maiden over of an innings.
 */
public class GraphDataMaidenOverInInning {
    /**
     * The numbers are boxed Integers, so a key missing from the JSON leaves its field null. For
     * example, getOver() on an object parsed from {"inning":1} returns null, and unboxing that
     * into an int throws NullPointerException.
     */
    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("inning")
    @Expose
    private Integer inning;
    @SerializedName("over")
    @Expose
    private Integer over;
    @SerializedName("bowler_name")
    @Expose
    private String bowlerName;
    @SerializedName("player_id")
    @Expose
    private Integer playerId;
    @SerializedName("maidens")
    @Expose
    private Integer maidens;

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Integer getInning() {
        return inning;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    public Integer getOver() {
        return over;
    }

    public void setOver(Integer over) {
        this.over = over;
    }

    public String getBowlerName() {
        return bowlerName;
    }

    public void setBowlerName(String bowlerName) {
        this.bowlerName = bowlerName;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public Integer getMaidens() {
        return maidens;
    }

    public void setMaidens(Integer maidens) {
        this.maidens = maidens;
    }
}
