/*
 * Holds one point of a match's over-by-over graph: the team, the innings, the over number, the
 * runs in that over, the running total, the run rate as text and the wickets that fell. It can be
 * filled by Gson through the @SerializedName keys or by the JSONObject constructor, which reads
 * the same keys. In both paths the wicket array is parsed by Gson into MatchGraphDataWickets
 * objects.
 */
package com.norvirex.norvirex.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

/**
 * One over of the worm and manhattan graphs of a match.
 */
public class MatchGraphData {
    @SerializedName("team_id")
    @Expose
    private int teamId;
    @SerializedName("inning")
    @Expose
    private int inning;
    @SerializedName("over")
    @Expose
    private int over;
    @SerializedName("runs")
    @Expose
    private int runs;
    @SerializedName("total_score")
    @Expose
    private int totalScore;
    @SerializedName("wicket")
    @Expose
    private List<MatchGraphDataWickets> wicket;
    @SerializedName("run_rate")
    @Expose
    private String runRate;

    public MatchGraphData() {
    }

    /**
     * A missing numeric key gives 0 and a missing run_rate gives the empty string, because these
     * are the defaults of org.json's opt getters.
     */
    public MatchGraphData(JSONObject jsonObject) {
        teamId = jsonObject.optInt("team_id");
        inning = jsonObject.optInt("inning");
        over = jsonObject.optInt("over");
        runs = jsonObject.optInt("runs");
        totalScore = jsonObject.optInt("total_score");
        // When the wicket key is absent, opt returns null, String.valueOf turns it into the text
        // null, and Gson parses that as a null list, so getWicket can return null. A present array
        // is parsed from its JSON text into MatchGraphDataWickets objects by their @SerializedName
        // keys.
        wicket = new Gson().fromJson(String.valueOf(jsonObject.opt("wicket")), new TypeToken<List<MatchGraphDataWickets>>() { }.getType());
        runRate = jsonObject.optString("run_rate");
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

    public int getOver() {
        return over;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public List<MatchGraphDataWickets> getWicket() {
        return wicket;
    }

    public void setWicket(List<MatchGraphDataWickets> wicket) {
        this.wicket = wicket;
    }

    public String getRunRate() {
        return runRate;
    }

    public void setRunRate(String runRate) {
        this.runRate = runRate;
    }
}
