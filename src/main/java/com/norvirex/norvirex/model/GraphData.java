/*
 * Holds one entry of a batting-versus-bowling graph: a team id, batsman and bowler ids, and the
 * runs scored. It is filled either by Gson from the annotated keys or by the JSONObject
 * constructor, which uses the same keys. It has no parcel form, unlike the other chart models.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * One ball of the batsman-versus-bowler graph of a match.
 */
public class GraphData {
    @SerializedName("team_id")
    @Expose
    private int teamId;
    @SerializedName("bat_player_id")
    @Expose
    private int batPlayerId;
    @SerializedName("bowl_player_id")
    @Expose
    private int bowlPlayerId;
    @SerializedName("run")
    @Expose
    private int run;

    public GraphData() {
    }

    /**
     * optInt gives 0 for a key that is missing or not numeric, so an absent id or run count reads
     * as 0 without an exception.
     */
    public GraphData(JSONObject jsonObject) {
        teamId = jsonObject.optInt("team_id");
        batPlayerId = jsonObject.optInt("bat_player_id");
        bowlPlayerId = jsonObject.optInt("bowl_player_id");
        run = jsonObject.optInt("run");
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getBatPlayerId() {
        return batPlayerId;
    }

    public void setBatPlayerId(int batPlayerId) {
        this.batPlayerId = batPlayerId;
    }

    public int getBowlPlayerId() {
        return bowlPlayerId;
    }

    public void setBowlPlayerId(int bowlPlayerId) {
        this.bowlPlayerId = bowlPlayerId;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }
}
