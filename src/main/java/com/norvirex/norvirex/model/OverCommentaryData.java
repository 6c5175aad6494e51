package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One over of the scorecard editor: its balls and the batsmen and bowlers in it.
 */
public class OverCommentaryData {
    @SerializedName("over_number")
    @Expose
    private Integer overNumber;
    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("inning")
    @Expose
    private Integer inning;
    @SerializedName("balls")
    @Expose
    private ArrayList<OverBall> balls;
    @SerializedName("batsmen")
    @Expose
    private ArrayList<OverPlayer> batsmen;
    @SerializedName("bowlers")
    @Expose
    private ArrayList<OverPlayer> bowlers;

    /**
     * A batsman or bowler of the over; edited marks one the editor replaced.
     */
    public static class OverPlayer {
        @SerializedName("player_id")
        @Expose
        private Integer playerId;
        @SerializedName("player_name")
        @Expose
        private String playerName;
        @SerializedName("team_id")
        @Expose
        private Integer teamId;
        private boolean edited;

        public Integer getPlayerId() {
            return playerId;
        }

        public void setPlayerId(Integer playerId) {
            this.playerId = playerId;
        }

        public String getPlayerName() {
            return playerName;
        }

        public void setPlayerName(String playerName) {
            this.playerName = playerName;
        }

        public Integer getTeamId() {
            return teamId;
        }

        public void setTeamId(Integer teamId) {
            this.teamId = teamId;
        }

        public boolean getEdited() {
            return edited;
        }

        public void setEdited(boolean edited) {
            this.edited = edited;
        }
    }

    public Integer getOverNumber() {
        return overNumber;
    }

    /** The over number as text, as the editor screens show and parse it (null when unknown). */
    public String getOver() {
        return overNumber == null ? null : String.valueOf(overNumber);
    }

    public void setOverNumber(Integer overNumber) {
        this.overNumber = overNumber;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Integer getInning() {
        return inning;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    public ArrayList<OverBall> getBalls() {
        return balls;
    }

    public void setBalls(ArrayList<OverBall> balls) {
        this.balls = balls;
    }

    public ArrayList<OverPlayer> getBatsmen() {
        return batsmen;
    }

    public void setBatsmen(ArrayList<OverPlayer> batsmen) {
        this.batsmen = batsmen;
    }

    public ArrayList<OverPlayer> getBowlers() {
        return bowlers;
    }

    public void setBowlers(ArrayList<OverPlayer> bowlers) {
        this.bowlers = bowlers;
    }
}
