/*
 * Holds one player's figures for one innings and is built from one of three sources. The first is
 * a bowling cursor row, for which it also computes economy. The second is a fall-of-wicket cursor
 * row. The third is an API JSON object, which uses org.json opt defaults and takes economy from
 * the response or derives it. Each constructor fills only the fields its source provides; the rest
 * keep Java defaults, which are 0, null or false. After construction the getters and setters only
 * read and assign fields.
 */
package com.norvirex.norvirex.model;

import android.database.Cursor;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.database.NorviRexContract;
import com.google.gson.Gson;

import org.json.JSONObject;

public class InningBowlingDetail {

    private int    matchId;
    private int    inning;
    private String playerName;
    private int    plyearId;
    private int    teamId;
    private int    totalRun;
    private int    totalWkt;
    private String totalOver;
    private String totalBalls;
    private String dotBalls;
    private int    maiden;
    private int    extraTypeRunWide;
    private int    extraTypeRunNoBall;
    private int    extraRun;
    private float  economy;
    private String wd;
    private String nb;
    private int    bonusRuns;
    private String dimisType;
    private String teamName;
    private int    impactPlayerIn;
    private int    impactPlayerOut;
    /**
     * These two fields are package-private rather than private. No constructor ever sets
     * isUserFollowPlayer, so it stays false until setUserFollowPlayer is called.
     */
    int    isAiHighlights;
    boolean isUserFollowPlayer;
    private String highlightType;
    private String highlightSubType;


    public InningBowlingDetail() {
    }

    /**
     * Expects a cursor row that has the MatchPlayerBowl columns plus the UserMaster name column.
     * Fields this source lacks, such as totalBalls, dotBalls, wd, nb and teamName, stay null.
     */
    public InningBowlingDetail(Cursor cursor) {
        setMatchId(cursor.getInt(cursor
                .getColumnIndex(NorviRexContract.MatchPlayerBowl.C_FK_MATCHID)));
        setTeamId(cursor.getInt(cursor
                .getColumnIndex(NorviRexContract.MatchPlayerBowl.C_FK_TEAMID)));
        setPlyearId(cursor.getInt(cursor
                .getColumnIndex(NorviRexContract.MatchPlayerBowl.C_FK_PLAYERID)));
        setPlayerName(cursor.getString(cursor
                .getColumnIndex(NorviRexContract.UserMaster.C_NAME)));
        setTotalRun(cursor.getInt(cursor
                .getColumnIndex(NorviRexContract.MatchPlayerBowl.C_RUNS)));
        setTotalOver(cursor.getString(cursor
                .getColumnIndex(NorviRexContract.MatchPlayerBowl.C_OVERS)));
        setMaiden(cursor.getInt(cursor
                .getColumnIndex(NorviRexContract.MatchPlayerBowl.C_MAIDENS)));
        setTotalWkt(cursor.getInt(cursor
                .getColumnIndex(NorviRexContract.MatchPlayerBowl.C_WICKETS)));
        setInning(cursor.getInt(cursor
                .getColumnIndex(NorviRexContract.MatchPlayerBowl.C_INNING)));
        setExtraTypeRunWide(cursor.getInt(cursor
                .getColumnIndex(NorviRexContract.MatchPlayerBowl.C_EXTRATYPERUN_WIDE)));
        setExtraTypeRunNoBall(cursor.getInt(cursor
                .getColumnIndex(NorviRexContract.MatchPlayerBowl.C_EXTRATYPERUN_NOBALL)));
        setExtraRun(cursor.getInt(cursor
                .getColumnIndex(NorviRexContract.MatchPlayerBowl.C_EXTRARUN)));
        // Economy is computed only when the overs string is non-empty, parses to a non-zero number
        // and runs are non-zero; otherwise it is 0. Because && short-circuits, Float.valueOf is
        // never reached on empty overs. Example: overs "4" with 0 runs gives 0 without calling
        // Utils.getEconomy. A non-numeric overs string throws NumberFormatException, and this
        // constructor does not catch it.
        if (!Utils.isEmptyString(getTotalOver()) && (Float.valueOf(getTotalOver()) != 0 && getTotalRun()!=0)) {
            setEconomy(Utils.getEconomy(getTotalRun(), getTotalOver()));
        } else {
            setEconomy(0);
        }
    }

    /**
     * Only the presence of the boolean selects this overload; its value is never read. It fills
     * run, overs and wicket from FallOfWicket columns, and the dismissal type from DismissType.
     * Maiden, extras and economy keep their default of 0.
     */
    public InningBowlingDetail(Cursor cursor, boolean isFow) {
        setMatchId(cursor.getInt(cursor
                .getColumnIndex(NorviRexContract.FallOfWicket.C_FK_MATCHID)));
        setTeamId(cursor.getInt(cursor
                .getColumnIndex(NorviRexContract.FallOfWicket.C_FK_TEAMID)));
        setPlyearId(cursor.getInt(cursor
                .getColumnIndex(NorviRexContract.UserMaster.C_PK_USERID)));
        setPlayerName(cursor.getString(cursor
                .getColumnIndex(NorviRexContract.UserMaster.C_NAME)));
        setTotalRun(cursor.getInt(cursor
                .getColumnIndex(NorviRexContract.FallOfWicket.C_RUN)));
        setTotalOver(cursor.getString(cursor
                .getColumnIndex(NorviRexContract.FallOfWicket.C_OVERS)));
        setDimisType(cursor.getString(cursor
                .getColumnIndex(NorviRexContract.DismissType.C_TYPE)));
        setTotalWkt(cursor.getInt(cursor
                .getColumnIndex(NorviRexContract.FallOfWicket.C_WICKET)));
        setInning(cursor.getInt(cursor
                .getColumnIndex(NorviRexContract.FallOfWicket.C_INNING)));
    }

    public InningBowlingDetail(JSONObject json) {
        Gson gson = new Gson();
        try {
            // org.json opt getters return 0 or "" for a missing key, so absent values become 0 or
            // an empty string here rather than null.
            setPlyearId(json.optInt("player_id"));
            // Prefers player_name and falls back to name. If neither key exists, the name becomes
            // "".
            if(json.has("player_name")) {
                setPlayerName(json.optString("player_name"));
            } else {
                setPlayerName(json.optString("name"));
            }

            setTotalRun(json.optInt("runs"));
            setTotalWkt(json.optInt("wickets",0));
            setTotalOver(json.optString("overs"));
            setTotalBalls(json.optString("balls"));
            // The JSON key "0s" is stored as the dotBalls string.
            setDotBalls(json.optString("0s"));
            setMaiden(json.optInt("maidens"));
            setExtraTypeRunWide(json.optInt("extra_type_run_wide"));
            setExtraTypeRunNoBall(json.optInt("extra_type_run_noball"));
            setWd(json.optString("wide"));
            setNb(json.optString("noball"));
            setExtraRun(json.optInt("extra_run"));
            setBonusRuns(json.optInt("bonus_run"));
            setInning(json.optInt("inning"));
            setTeamName(json.optString("team_name"));
            setImpactPlayerIn(json.optInt("is_impact_player_in"));
            setImpactPlayerOut(json.optInt("is_impact_player_out"));
            // A missing or empty economy_rate gives 0. The value "0.00" (any case) is treated as
            // unset. In that case economy is 0 when overs parses to zero, and otherwise it is
            // recomputed by Utils.getEconomy. Any other value is parsed with commas removed, so
            // "1,234.50" becomes 1234.5.
            if (json.optString("economy_rate") != null && json.optString("economy_rate").length() > 0) {
                if(json.optString("economy_rate").equalsIgnoreCase("0.00")){
                    if(getTotalOver().length() > 0 && Float.valueOf(getTotalOver())==0) {
                        setEconomy(0);
                    } else {
                        setEconomy(Utils.getEconomy(getTotalRun(), getTotalOver()));
                    }
                }else {
                    setEconomy(Float.parseFloat(json.optString("economy_rate").replace(",", "")));
                }
            }else{
                setEconomy(0);
            }

            // Highlight fields are filled only when the nested ai_highlight object exists. The
            // is_ai_highlights flag itself is read from the outer object, not from the nested one.
            JSONObject object = json.optJSONObject("ai_highlight");

            if(object!=null) {
                setIsAiHighlights(json.optInt("is_ai_highlights"));
                setHighlightType(object.optString("highlight_type"));
                setHighlightSubType(object.optString("highlight_sub_type"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getPlyearId() {
        return plyearId;
    }

    public void setPlyearId(int plyearId) {
        this.plyearId = plyearId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getTotalRun() {
        return totalRun;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public int getTotalWkt() {
        return totalWkt;
    }

    public void setTotalWkt(int totalWkt) {
        this.totalWkt = totalWkt;
    }

    public String getTotalOver() {
        return totalOver;
    }

    public void setTotalOver(String totalOver) {
        this.totalOver = totalOver;
    }

    public int getMaiden() {
        return maiden;
    }

    public void setMaiden(int maiden) {
        this.maiden = maiden;
    }

    public String getTotalBalls() {
        return totalBalls;
    }

    public void setTotalBalls(String totalBalls) {
        this.totalBalls = totalBalls;
    }

    public String getDotBalls() {
        return dotBalls;
    }

    public void setDotBalls(String dotBalls) {
        this.dotBalls = dotBalls;
    }

    public int getExtraTypeRunWide() {
        return extraTypeRunWide;
    }

    public void setExtraTypeRunWide(int extraTypeRunWide) {
        this.extraTypeRunWide = extraTypeRunWide;
    }

    public int getExtraTypeRunNoBall() {
        return extraTypeRunNoBall;
    }

    public void setExtraTypeRunNoBall(int extraTypeRunNoBall) {
        this.extraTypeRunNoBall = extraTypeRunNoBall;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public float getEconomy() {
        return economy;
    }

    public void setEconomy(float economy) {
        this.economy = economy;
    }

    public String getDimisType() {
        return dimisType;
    }

    public void setDimisType(String dimisType) {
        this.dimisType = dimisType;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getNb() {
        return nb;
    }

    public void setNb(String nb) {
        this.nb = nb;
    }

    public int getBonusRuns() {
        return bonusRuns;
    }

    public void setBonusRuns(int bonusRuns) {
        this.bonusRuns = bonusRuns;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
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

    public int getIsAiHighlights() {
        return isAiHighlights;
    }

    public void setIsAiHighlights(int isAiHighlights) {
        this.isAiHighlights = isAiHighlights;
    }

    public String getHighlightType() {
        return highlightType;
    }

    public void setHighlightType(String highlightType) {
        this.highlightType = highlightType;
    }

    public String getHighlightSubType() {
        return highlightSubType;
    }

    public void setHighlightSubType(String highlightSubType) {
        this.highlightSubType = highlightSubType;
    }

    /**
     * This getter is named getIsUserFollowPlayer while its setter is setUserFollowPlayer. Code
     * that pairs accessors by name will not match the two.
     */
    public boolean getIsUserFollowPlayer() {
        return isUserFollowPlayer;
    }

    public void setUserFollowPlayer(boolean userFollowPlayer) {
        isUserFollowPlayer = userFollowPlayer;
    }
}
