/*
 * Holds one batter's line in an innings scorecard, filled either from a database cursor row or
 * from a JSON object and then read through getters. The cursor path reads match and team ids,
 * separate counts of ones, twos and threes, and the captain flag. The JSON path reads team name,
 * status, bonus runs, pair, times out, impact-player-in, is_out and highlight data. A field that
 * only one source sets keeps its initial value when the other source is used. Both paths derive
 * strike rate: the cursor path always computes it from runs and balls, while the JSON path prefers
 * a supplied value.
 */
package com.norvirex.norvirex.model;

import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;
import com.google.gson.Gson;

import org.json.JSONObject;

public class InningBattingDetail {
    private int matchId;
    private int playerId;
    private int teamId;
    private String playerName;
    private String status;
    private String teamName;
    private int oneRun;
    private int twoRun;
    private int threeRun;
    private int fourRun;
    private int sixRun;
    private int totalRun;
    private int totalBall;
    private String outType;
    private int inning;
    private int minutes;
    private int pair;
    private int isCaptain;
    private int bonusRuns;
    private float strick;
    /**
     * Neither constructor sets this; only setUserFollowPlayer does.
     */
    boolean isUserFollowPlayer;
    /**
     * Starts at 1. The cursor constructor leaves it at 1, and the JSON constructor uses 1 when
     * is_out is absent.
     */
    private int isOut = 1;
    private int howManyTimeOut;
    /**
     * Neither constructor reads this; only its setter sets it.
     */
    private int impactPlayerOut;
    private int impactPlayerIn;

    private String highlightType;
    private String highlightSubType;
    int isAiHighlights;

    /**
     * Expects the cursor to be positioned on a row that holds the batting, playing-squad and
     * user-name columns named below, as from a query joining those tables. The status column must
     * be non-null, because the SB/NSB check calls a method on it.
     */
    public InningBattingDetail(Cursor cursor) {
        setMatchId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_FK_MATCHID)));
        setTeamId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_FK_TEAMID)));
        setPlayerId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_FK_PLAYERID)));
        setOneRun(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RN1S)));
        setTwoRun(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RN2S)));
        setThreeRun(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RN3S)));
        setFourRun(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RN4S)));
        setSixRun(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RN6S)));
        setOutType(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_STATUS)));
        setTotalRun(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RUNSCORED)));
        setTotalBall(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_BALLFACED)));
        setInning(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_INNING)));
        setMinutes(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_MINUTESBATTED)));
        // The codes SB and NSB, in any case, become "Not Out"; any other code is kept as read.
        if (getOutType().equalsIgnoreCase("SB") || getOutType().equalsIgnoreCase("NSB"))
            setOutType("Not Out");

        setIsCaptain(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_ISCAPTAIN)));
        // A captain flag of 1 appends " (c)" to the name; any other value keeps the plain name.
        if (getIsCaptain() == 1)
            setPlayerName(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_NAME)) + " (c)");
        else
            setPlayerName(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_NAME)));

        // The zero check avoids dividing by zero balls. The arithmetic is integer, so the fraction
        // is dropped before the result widens to float: 50 runs off 30 balls gives 5000 / 30 =
        // 166, not 166.67.
        if (getTotalRun() != 0 && getTotalBall() != 0) {
            setStrick(((getTotalRun() * 100) / getTotalBall()));
        } else
            setStrick(0);
    }

    public InningBattingDetail(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {

            // A missing numeric key reads as 0 through optInt, and a missing string key reads as
            // the empty string through optString.
            setPlayerId(jsonObject.optInt("player_id"));

            // player_name wins whenever the key is present, even if its value is empty; otherwise
            // name is used.
            if (jsonObject.has("player_name"))
                setPlayerName(jsonObject.optString("player_name"));
            else
                setPlayerName(jsonObject.optString("name"));
            setOutType(jsonObject.optString("how_to_out"));
            setTotalRun(jsonObject.optInt("runs"));
            setTotalBall(jsonObject.optInt("balls"));
            setFourRun(jsonObject.optInt("4s"));
            setSixRun(jsonObject.optInt("6s"));
            setMinutes(jsonObject.optInt("minutes"));
            setHowManyTimeOut(jsonObject.optInt("how_many_time_out"));
            setPair(jsonObject.optInt("pair"));
            setBonusRuns(jsonObject.optInt("bonus_run"));
            setInning(jsonObject.optInt("inning"));
            setTeamName(jsonObject.optString("team_name"));
            setStatus(jsonObject.optString("status"));
            setImpactPlayerIn(jsonObject.optInt("is_impact_player_in"));
            setIsOut(jsonObject.optInt("is_out", 1));
            // optString gives "" for a missing key, so the length check decides whether SR was
            // supplied. An SR of exactly "0.00" counts as unset and is recomputed from runs and
            // balls with the same integer division as the cursor path, so 45 runs off 30 balls
            // gives 150.
            if (jsonObject.optString("SR") != null && jsonObject.optString("SR").length() > 0) {
                if (jsonObject.optString("SR").equalsIgnoreCase("0.00")) {
                    if (getTotalRun() != 0 && getTotalBall() != 0) {
                        setStrick(((getTotalRun() * 100) / getTotalBall()));
                    } else
                        setStrick(0);
                } else
                    try {
                        // Commas are stripped before parsing, so "1,250.00" becomes 1250.0; text
                        // that still fails to parse gives 0.
                        setStrick(Float.parseFloat(jsonObject.optString("SR").replace(",", "")));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        setStrick(0);
                    }
            } else if (jsonObject.optString("strike_rate") != null && jsonObject.optString("strike_rate").length() > 0) {
                try {
                    setStrick(Float.parseFloat(jsonObject.optString("strike_rate").replace(",", "")));
                } catch (Exception exception) {
                    exception.printStackTrace();
                    setStrick(0);
                }
            } else {
                setStrick(0);
            }

            // The highlight fields are set only when an ai_highlight object exists.
            // is_ai_highlights comes from the outer object, and the two highlight types come from
            // the nested one.
            JSONObject objAiHighlight=jsonObject.optJSONObject("ai_highlight");
            if (objAiHighlight!=null){
                setIsAiHighlights(jsonObject.optInt("is_ai_highlights"));
                setHighlightType(objAiHighlight.optString("highlight_type"));
                setHighlightSubType(objAiHighlight.optString("highlight_sub_type"));

            }

        } catch (Exception e) {
            // An exception stops parsing at that point: fields already set keep their values, and
            // the rest keep their initial values.
            e.printStackTrace();
        }
    }

    /**
     * Leaves isOut at 1 and every other field at zero, false or null, to be filled through
     * setters.
     */
    public InningBattingDetail() {

    }

    public int getBonusRuns() {
        return bonusRuns;
    }

    public void setBonusRuns(int bonusRuns) {
        this.bonusRuns = bonusRuns;
    }


    public int getFourRun() {
        return fourRun;
    }

    public void setFourRun(int fourRun) {
        this.fourRun = fourRun;
    }


    public String getHighlightSubType() {
        return highlightSubType;
    }

    public void setHighlightSubType(String highlightSubType) {
        this.highlightSubType = highlightSubType;
    }

    public String getHighlightType() {
        return highlightType;
    }

    public void setHighlightType(String highlightType) {
        this.highlightType = highlightType;
    }

    public int getHowManyTimeOut() {
        return howManyTimeOut;
    }

    public void setHowManyTimeOut(int howManyTimeOut) {
        this.howManyTimeOut = howManyTimeOut;
    }

    public int getImpactPlayerIn() {
        return impactPlayerIn;
    }

    public void setImpactPlayerIn(int impactPlayerIn) {
        this.impactPlayerIn = impactPlayerIn;
    }

    public int getImpactPlayerOut() {
        return impactPlayerOut;
    }

    public void setImpactPlayerOut(int impactPlayerOut) {
        this.impactPlayerOut = impactPlayerOut;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getIsAiHighlights() {
        return isAiHighlights;
    }

    public void setIsAiHighlights(int isAiHighlights) {
        this.isAiHighlights = isAiHighlights;
    }

    public int getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(int isCaptain) {
        this.isCaptain = isCaptain;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getOneRun() {
        return oneRun;
    }

    public void setOneRun(int oneRun) {
        this.oneRun = oneRun;
    }

    public String getOutType() {
        return outType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    public int getPair() {
        return pair;
    }

    public void setPair(int pair) {
        this.pair = pair;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getSixRun() {
        return sixRun;
    }

    public void setSixRun(int sixRun) {
        this.sixRun = sixRun;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public float getStrick() {
        return strick;
    }

    public void setStrick(float strick) {
        this.strick = strick;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getThreeRun() {
        return threeRun;
    }

    public void setThreeRun(int threeRun) {
        this.threeRun = threeRun;
    }

    public int getTotalBall() {
        return totalBall;
    }

    public void setTotalBall(int totalBall) {
        this.totalBall = totalBall;
    }

    public int getTotalRun() {
        return totalRun;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public int getTwoRun() {
        return twoRun;
    }

    public void setTwoRun(int twoRun) {
        this.twoRun = twoRun;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public boolean getIsUserFollowPlayer() {
        return isUserFollowPlayer;
    }

    public void setUserFollowPlayer(boolean userFollowPlayer) {
        isUserFollowPlayer = userFollowPlayer;
    }
}
