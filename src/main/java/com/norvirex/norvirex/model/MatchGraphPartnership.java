/*
 * Holds one batting partnership of an innings for the partnership graph. It carries each batter's
 * name, runs and balls under the A and B suffixes, the pair's total runs and balls, the run rate
 * as text and the wickets attached. It is built either by Gson from the @SerializedName keys or by
 * the JSONObject constructor, and in both paths the wicket list is parsed by Gson into
 * MatchGraphDataWickets. The A and B batter fields have getters but no setters, so they keep the
 * values they were built with.
 */
package com.norvirex.norvirex.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

/**
 * One partnership of the partnership graph of a match.
 */
public class MatchGraphPartnership {
    @SerializedName("team_id")
    @Expose
    private int teamId;
    @SerializedName("inning")
    @Expose
    private int inning;
    @SerializedName("player_name_a")
    @Expose
    private String playerNameA;
    @SerializedName("player_run_a")
    @Expose
    private int playerRunA;
    @SerializedName("player_ball_a")
    @Expose
    private int playerBallA;
    @SerializedName("player_name_b")
    @Expose
    private String playerNameB;
    @SerializedName("player_run_b")
    @Expose
    private int playerRunB;
    @SerializedName("player_ball_b")
    @Expose
    private int playerBallB;
    @SerializedName("total_runs")
    @Expose
    private int totalRuns;
    @SerializedName("total_balls")
    @Expose
    private int totalBalls;
    @SerializedName("run_rate")
    @Expose
    private String runRate;
    @SerializedName("wicket")
    @Expose
    private List<MatchGraphDataWickets> wicket;

    public MatchGraphPartnership() {
    }

    /**
     * A missing integer key gives 0 and a missing text key gives the empty string. An absent
     * second batter therefore shows as an empty name with 0 runs and 0 balls.
     */
    public MatchGraphPartnership(JSONObject jsonObject) {
        teamId = jsonObject.optInt("team_id");
        inning = jsonObject.optInt("inning");
        playerNameA = jsonObject.optString("player_name_a");
        playerRunA = jsonObject.optInt("player_run_a");
        playerBallA = jsonObject.optInt("player_ball_a");
        playerNameB = jsonObject.optString("player_name_b");
        playerRunB = jsonObject.optInt("player_run_b");
        playerBallB = jsonObject.optInt("player_ball_b");
        // total_runs and total_balls are taken as sent; they are not summed from the A and B
        // fields.
        totalRuns = jsonObject.optInt("total_runs");
        totalBalls = jsonObject.optInt("total_balls");
        runRate = jsonObject.optString("run_rate");
        // A missing wicket key becomes the text null, which Gson parses to a null list, so
        // getWicket can return null. A present array becomes a list of MatchGraphDataWickets built
        // from their @SerializedName keys.
        wicket = new Gson().fromJson(String.valueOf(jsonObject.opt("wicket")), new TypeToken<List<MatchGraphDataWickets>>() { }.getType());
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

    public String getPlayerNameA() {
        return playerNameA;
    }

    public int getPlayerRunA() {
        return playerRunA;
    }

    public int getPlayerBallA() {
        return playerBallA;
    }

    public String getPlayerNameB() {
        return playerNameB;
    }

    public int getPlayerRunB() {
        return playerRunB;
    }

    public int getPlayerBallB() {
        return playerBallB;
    }

    public int getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(int totalRuns) {
        this.totalRuns = totalRuns;
    }

    public int getTotalBalls() {
        return totalBalls;
    }

    public void setTotalBalls(int totalBalls) {
        this.totalBalls = totalBalls;
    }

    public String getRunRate() {
        return runRate;
    }

    public void setRunRate(String runRate) {
        this.runRate = runRate;
    }

    public List<MatchGraphDataWickets> getWicket() {
        return wicket;
    }

    public void setWicket(List<MatchGraphDataWickets> wicket) {
        this.wicket = wicket;
    }
}
