/*
 * Holds one count row of a wickets graph: the team and innings, a dismissal type, how many wickets
 * fell that way, and commentary text. Gson can fill it through the @SerializedName keys, and the
 * JSONObject constructor reads the same keys. Unlike MatchGraphDataWickets, it carries a count of
 * wickets rather than a single dismissed player.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * Wickets of one dismissal type in an innings of a match.
 */
public class MatchGraphWickets {
    @SerializedName("team_id")
    @Expose
    private int teamId;
    @SerializedName("inning")
    @Expose
    private int inning;
    @SerializedName("dismiss_type")
    @Expose
    private String dismissType;
    @SerializedName("total_count")
    @Expose
    private int totalCount;
    @SerializedName("commentary")
    @Expose
    private String commentary;

    public MatchGraphWickets() {
    }

    /**
     * Missing integer keys such as total_count give 0, so an absent count reads as no wickets of
     * that type. Missing text keys give the empty string.
     */
    public MatchGraphWickets(JSONObject jsonObject) {
        teamId = jsonObject.optInt("team_id");
        inning = jsonObject.optInt("inning");
        dismissType = jsonObject.optString("dismiss_type");
        totalCount = jsonObject.optInt("total_count");
        commentary = jsonObject.optString("commentary");
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public String getDismissType() {
        return dismissType;
    }

    public void setDismissType(String dismissType) {
        this.dismissType = dismissType;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getCommentary() {
        return commentary;
    }

    public void setCommentary(String commentary) {
        this.commentary = commentary;
    }
}
