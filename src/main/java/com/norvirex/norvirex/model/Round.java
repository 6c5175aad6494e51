/*
 * Describes one tournament round, filled by Gson through the serialized names or from a
 * JSONObject, and Serializable so it can be passed whole. The JSON constructor never reads
 * isSelected, which has no serialized name. That flag is screen state only, starts false and is
 * changed only through setSelected. masterRoundId has a getter but no setter, so only Gson or the
 * JSON constructor sets it.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A round of a tournament.
 */
public class Round implements Serializable {
    @SerializedName("round_id")
    @Expose
    private int roundId;
    @SerializedName("round_name")
    @Expose
    private String roundName;
    /**
     * has_group arrives as an int, not a boolean; the JSON constructor stores 0 when the key is
     * absent.
     */
    @SerializedName("has_group")
    @Expose
    private int hasGroup;
    /** The round of the master list (league, quarter-final, ...) this tournament round was made from. */
    @SerializedName("master_round_id")
    @Expose
    private int masterRoundId;
    /** Picked in a list of rounds to choose from. */
    private boolean isSelected;

    public Round() {
    }

    public Round(JSONObject jsonObject) {
        // Each optInt returns 0 for a missing key, so a round without "round_id" gets id 0.
        roundId = jsonObject.optInt("round_id");
        roundName = jsonObject.optString("round_name");
        hasGroup = jsonObject.optInt("has_group");
        masterRoundId = jsonObject.optInt("master_round_id");
    }

    public int getRoundId() {
        return roundId;
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    public int getHasGroup() {
        return hasGroup;
    }

    public void setHasGroup(int hasGroup) {
        this.hasGroup = hasGroup;
    }

    public int getMasterRoundId() {
        return masterRoundId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
