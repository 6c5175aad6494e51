package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A top batsman or bowler of the match or tournament insights.
 */
public class TopBatsman {
    @SerializedName("player_name")
    @Expose
    private String playerName;
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;
    @SerializedName("batting_hand")
    @Expose
    private String battingHand;
    @SerializedName("bowling_style")
    @Expose
    private String bowlingStyle;
    @SerializedName("scoring_region")
    @Expose
    private String scoringRegion;
    @SerializedName("is_player_pro")
    @Expose
    private int isPlayerPro;
    @SerializedName("is_out")
    @Expose
    private int isOut;
    @SerializedName("total_match")
    @Expose
    private String totalMatch;
    @SerializedName("total_runs")
    @Expose
    private String totalRuns;
    @SerializedName("balls")
    @Expose
    private String balls;
    @SerializedName("average")
    @Expose
    private String average;
    @SerializedName("sr")
    @Expose
    private String sR;
    @SerializedName("0s")
    @Expose
    private String _0s;
    @SerializedName("4s")
    @Expose
    private String _4s;
    @SerializedName("6s")
    @Expose
    private String _6s;
    @SerializedName("overs")
    @Expose
    private String overs;
    @SerializedName("maidens")
    @Expose
    private String maidens;
    @SerializedName("wickets")
    @Expose
    private String wickets;
    @SerializedName("economy_rate")
    @Expose
    private String economyRate;

    public String get4s() {
        return _4s;
    }

    public String get6s() {
        return _6s;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    public String getBowlingStyle() {
        return bowlingStyle;
    }

    public void setBowlingStyle(String bowlingStyle) {
        this.bowlingStyle = bowlingStyle;
    }

    public String getScoringRegion() {
        return scoringRegion;
    }

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public void setIsPlayerPro(int isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public String getTotalMatch() {
        return totalMatch;
    }

    public void setTotalMatch(String totalMatch) {
        this.totalMatch = totalMatch;
    }

    public String getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(String totalRuns) {
        this.totalRuns = totalRuns;
    }

    public String getBalls() {
        return balls;
    }

    public void setBalls(String balls) {
        this.balls = balls;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getSR() {
        return sR;
    }

    public void setSR(String sR) {
        this.sR = sR;
    }

    public String get_0s() {
        return _0s;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getMaidens() {
        return maidens;
    }

    public void setMaidens(String maidens) {
        this.maidens = maidens;
    }

    public String getWickets() {
        return wickets;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public String getEconomyRate() {
        return economyRate;
    }
}
