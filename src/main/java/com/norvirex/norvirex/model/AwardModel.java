/*
 * Carries one award row for a list and builds it in one of three ways: by Gson, by hand from an
 * org.json object, or from a JSON string that Gson parses and the private constructor then copies.
 * The adapter reads getItemType from MultiItemEntity to choose a row layout. None of the
 * constructors sets itemType, so it stays 0 until setItemType is called.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * An award of a player, in a match or a tournament; item type 1 is an ad row.
 */
public class AwardModel implements com.chad.library.adapter.base.entity.MultiItemEntity {
    @SerializedName("match_id")
    @Expose
    private Integer matchId;
    @SerializedName("tournament_id")
    @Expose
    private Integer tournamentId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("award_name")
    @Expose
    private String awardName;
    @SerializedName("tournament_name")
    @Expose
    private String tournamentName;
    @SerializedName("team_name")
    @Expose
    private String teamName;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("share_text")
    @Expose
    private String shareText;
    /**
     * No Gson annotations; the code that builds the list sets it, and the adapter reads it through
     * getItemType.
     */
    private int itemType;

    public AwardModel() {
    }

    public AwardModel(JSONObject jsonObject) {
        // has() guards each id, so an absent key gives null. A present key goes through optInt, so
        // a JSON null there becomes 0, not null.
        matchId = jsonObject.has("match_id") ? jsonObject.optInt("match_id") : null;
        tournamentId = jsonObject.has("tournament_id") ? jsonObject.optInt("tournament_id") : null;
        // optString returns an empty string for an absent key, so the text fields built here are
        // not null.
        title = jsonObject.optString("title");
        awardName = jsonObject.optString("award_name");
        tournamentName = jsonObject.optString("tournament_name");
        teamName = jsonObject.optString("team_name");
        icon = jsonObject.optString("icon");
        shareText = jsonObject.optString("share_text");
    }

    public AwardModel(String json) {
        // Gson's default settings ignore @Expose. The copy takes only the eight data fields, so
        // itemType stays 0 even when the JSON holds one. A null or empty string makes fromJson
        // return null, and the copy then throws NullPointerException.
        this(new com.google.gson.Gson().fromJson(json, AwardModel.class));
    }

    private AwardModel(AwardModel other) {
        matchId = other.matchId;
        tournamentId = other.tournamentId;
        title = other.title;
        awardName = other.awardName;
        tournamentName = other.tournamentName;
        teamName = other.teamName;
        icon = other.icon;
        shareText = other.shareText;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public Integer getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(Integer tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAwardName() {
        return awardName;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
