/*
 * Records one past match of a player: match id and team names, overs as text, lists of out types
 * and spell entries, a highlights flag, and run and wicket totals. Gson fills it from JSON, and as
 * a Parcelable its write order and read order must stay in step. getRuns and getWickets turn a
 * missing total into 0, so code that sums them across matches needs no null check.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One of a player's last matches on the insights.
 */
public class LastMatch implements Parcelable {
    @SerializedName("match_id")
    @Expose
    private Integer matchId;
    @SerializedName("match_date_time")
    @Expose
    private String matchDateTime;
    @SerializedName("team_a_name")
    @Expose
    private String teamAName;
    @SerializedName("team_b_name")
    @Expose
    private String teamBName;
    @SerializedName("player_team_name")
    @Expose
    private String playerTeamName;
    @SerializedName("overs")
    @Expose
    private String overs;
    /**
     * Both are lists of strings taken as sent. Each is null when its key is absent and empty when
     * the JSON sends [].
     */
    @SerializedName("out_type")
    @Expose
    private List<String> outTypeList;
    @SerializedName("spell")
    @Expose
    private List<String> spell;
    /**
     * An Integer flag with no default, so unlike runs and wickets it can be null.
     */
    @SerializedName("match_has_highlights")
    @Expose
    private Integer matchHasHighlights;
    /**
     * The 0 default holds when the key is missing, because Gson builds the object through the
     * public no-argument constructor and then sets only the keys it finds. An explicit null in the
     * JSON still overwrites it with null.
     */
    @SerializedName("runs")
    @Expose
    private Integer runs = 0;
    @SerializedName("wickets")
    @Expose
    private Integer wickets = 0;

    public LastMatch() {
    }

    /**
     * The field initializers run before this body, but every field is then replaced by what was
     * read, in exactly the order writeToParcel writes. The lists come back from readValue as new
     * ArrayList objects, or as null.
     */
    protected LastMatch(Parcel in) {
        matchId = (Integer) in.readValue(LastMatch.class.getClassLoader());
        matchDateTime = in.readString();
        teamAName = in.readString();
        teamBName = in.readString();
        playerTeamName = in.readString();
        overs = in.readString();
        outTypeList = (List<String>) in.readValue(LastMatch.class.getClassLoader());
        spell = (List<String>) in.readValue(LastMatch.class.getClassLoader());
        matchHasHighlights = (Integer) in.readValue(LastMatch.class.getClassLoader());
        // For example, an object whose runs is null is written by writeValue as a null marker and
        // read back here as null; getRuns() then returns 0.
        runs = (Integer) in.readValue(LastMatch.class.getClassLoader());
        wickets = (Integer) in.readValue(LastMatch.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(matchId);
        dest.writeString(matchDateTime);
        dest.writeString(teamAName);
        dest.writeString(teamBName);
        dest.writeString(playerTeamName);
        dest.writeString(overs);
        dest.writeValue(outTypeList);
        dest.writeValue(spell);
        dest.writeValue(matchHasHighlights);
        dest.writeValue(runs);
        dest.writeValue(wickets);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LastMatch> CREATOR = new Creator<LastMatch>() {
        @Override
        public LastMatch createFromParcel(Parcel in) {
            return new LastMatch(in);
        }

        @Override
        public LastMatch[] newArray(int size) {
            return new LastMatch[size];
        }
    };

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public String getPlayerTeamName() {
        return playerTeamName;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public List<String> getOutTypeList() {
        return outTypeList;
    }

    public List<String> getSpell() {
        return spell;
    }

    public Integer getMatchHasHighlights() {
        return matchHasHighlights;
    }

    /** Runs the player scored in the match (the batting current form adds them up). */
    public Integer getRuns() {
        // For example, runs null gives 0 and runs 42 gives 42. The field itself is left unchanged.
        return runs == null ? 0 : runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    /** Wickets the player took in the match (the bowling current form adds them up). */
    public Integer getWickets() {
        // Handles null the same way as getRuns, without changing the stored field.
        return wickets == null ? 0 : wickets;
    }

    public void setWickets(Integer wickets) {
        this.wickets = wickets;
    }
}
