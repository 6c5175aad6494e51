/*
 * Holds one challenge between teams, built either by Gson from the @SerializedName keys or by hand
 * from a JSONObject; the two paths fill absent values differently.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * One challenge (call out) between teams.
 */
public class ChallengesKt {
    @SerializedName("challenge_id")
    @Expose
    private Integer challengeId;
    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("team_name")
    @Expose
    private String teamName;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("statement")
    @Expose
    private String statement;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("ago")
    @Expose
    private String ago;
    @SerializedName("arrange_match_id")
    @Expose
    private Integer arrangeMatchId;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public ChallengesKt() {
    }

    /** A row of the challenges list, read from its JSON (missing ids are -1). */
    public ChallengesKt(JSONObject json) {
        // Gson leaves an absent key's field null, but this constructor never leaves the ids null:
        // optInt falls back to -1 for a missing or non-numeric value, so callers of this path test
        // for -1 rather than null.
        challengeId = json.optInt("challenge_id", -1);
        arrangeMatchId = json.optInt("arrange_match_id", -1);
        teamId = json.optInt("team_id", -1);
        // optString without a fallback returns an empty string for a missing key, so text fields
        // built here are empty rather than null.
        teamName = json.optString("team_name");
        logo = json.optString("logo");
        statement = json.optString("statement");
        status = json.optString("status");
        ago = json.optString("ago");
        mobile = json.optString("mobile");
    }

    /**
     * Returns null for a Gson-built object whose JSON lacked arrange_match_id, but -1 for one
     * built by the JSON constructor.
     */
    public Integer getArrangeMatchId() {
        return arrangeMatchId;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAgo() {
        return ago;
    }

    public void setAgo(String ago) {
        this.ago = ago;
    }
}
