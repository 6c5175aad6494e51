/*
 * Describes one wicket inside a graph over or partnership: the dismissed player's id, the
 * dismissal type and commentary text. Gson fills it by reflection when it parses the wicket arrays
 * of MatchGraphData and MatchGraphPartnership, and the JSONObject constructor reads the same keys.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * One wicket fallen in an over of the worm or manhattan graph.
 */
public class MatchGraphDataWickets {
    @SerializedName("player_id")
    @Expose
    private int playerId;
    @SerializedName("dismiss_type")
    @Expose
    private String dismissType;
    @SerializedName("commentary")
    @Expose
    private String commentary;

    public MatchGraphDataWickets() {
    }

    /**
     * A missing player_id gives 0, and missing text keys give the empty string rather than null.
     */
    public MatchGraphDataWickets(JSONObject jsonObject) {
        playerId = jsonObject.optInt("player_id");
        dismissType = jsonObject.optString("dismiss_type");
        commentary = jsonObject.optString("commentary");
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getDismissType() {
        return dismissType;
    }

    public void setDismissType(String dismissType) {
        this.dismissType = dismissType;
    }

    public String getCommentary() {
        return commentary;
    }

    public void setCommentary(String commentary) {
        this.commentary = commentary;
    }
}
