package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One row of a leaderboard (batting, bowling, fielding). Callers fill it from the JSON row; item type 3 is the challenges card.
 */
public class LeaderBoardModel implements MultiItemEntity {
    @SerializedName("player_id")
    @Expose
    private int playerId;
    @SerializedName("team_id")
    @Expose
    private int teamId;
    @SerializedName("rank")
    @Expose
    private int rank;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("team_name")
    @Expose
    private String teamName;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;
    @SerializedName("association_tag")
    @Expose
    private String associationTag;
    @SerializedName("is_player_pro")
    @Expose
    private int isPlayerPro;
    @SerializedName("detail")
    @Expose
    private String detail;
    @SerializedName("more_details")
    @Expose
    private String moreDetails;
    @SerializedName("progress_rate")
    @Expose
    private int progressRate;
    @SerializedName("total_match")
    @Expose
    private String totalMatch;
    @SerializedName("total_innings")
    @Expose
    private String totalInnings;
    @SerializedName("total_runs")
    @Expose
    private String totalRuns;
    @SerializedName("total_wickets")
    @Expose
    private String totalWickets;
    @SerializedName("runs")
    @Expose
    private String runs;
    @SerializedName("balls")
    @Expose
    private String balls;
    @SerializedName("average")
    @Expose
    private String average;
    @SerializedName("strike_rate")
    @Expose
    private String strikeRate;
    @SerializedName("economy")
    @Expose
    private String economy;
    @SerializedName("maiden")
    @Expose
    private String maiden;
    @SerializedName("highest_run")
    @Expose
    private String highestRun;
    @SerializedName("highest_run_not_out")
    @Expose
    private String highestRunNotOut;
    @SerializedName("highest_wicket")
    @Expose
    private String highestWicket;
    @SerializedName("high_score")
    @Expose
    private String highScore;
    @SerializedName("not_out")
    @Expose
    private String notOut;
    @SerializedName("fours")
    @Expose
    private String fours;
    @SerializedName("sixes")
    @Expose
    private String sixes;
    @SerializedName("fifties")
    @Expose
    private String fifties;
    @SerializedName("centuries")
    @Expose
    private String centuries;
    @SerializedName("t50_plus")
    @Expose
    private String t50Plus;
    @SerializedName("t100_plus")
    @Expose
    private String t100Plus;
    @SerializedName("most3_wicket")
    @Expose
    private String most3Wicket;
    @SerializedName("most5_wicket")
    @Expose
    private String most5Wicket;
    @SerializedName("catches")
    @Expose
    private String catches;
    @SerializedName("caught_behind")
    @Expose
    private String caughtBehind;
    @SerializedName("caught_and_bowled")
    @Expose
    private String caughtAndBowled;
    @SerializedName("run_outs")
    @Expose
    private String runOuts;
    @SerializedName("assist_run_outs")
    @Expose
    private String assistRunOuts;
    @SerializedName("stumpings")
    @Expose
    private String stumpings;
    @SerializedName("dismissal")
    @Expose
    private String dismissal;
    private boolean expand;
    private boolean expandLock;
    @SerializedName("challenges_data")
    @Expose
    private ChallengesData challengesData;
    @SerializedName("match_info_array_list")
    @Expose
    private ArrayList<LeaderBoardMatchInfo> matchInfoArrayList;
    private int itemType = 1;

    public LeaderBoardModel() {
    }

    public LeaderBoardModel(int itemType, ChallengesData challengesData) {
        this.itemType = itemType;
        this.challengesData = challengesData;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getAssociationTag() {
        return associationTag;
    }

    public void setAssociationTag(String associationTag) {
        this.associationTag = associationTag;
    }

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public void setIsPlayerPro(int isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getMoreDetails() {
        return moreDetails;
    }

    public void setMoreDetails(String moreDetails) {
        this.moreDetails = moreDetails;
    }

    public int getProgressRate() {
        return progressRate;
    }

    public void setProgressRate(int progressRate) {
        this.progressRate = progressRate;
    }

    public String getTotalMatch() {
        return totalMatch;
    }

    public void setTotalMatch(String totalMatch) {
        this.totalMatch = totalMatch;
    }

    public String getTotalInnings() {
        return totalInnings;
    }

    public void setTotalInnings(String totalInnings) {
        this.totalInnings = totalInnings;
    }

    public String getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(String totalRuns) {
        this.totalRuns = totalRuns;
    }

    public String getTotalWickets() {
        return totalWickets;
    }

    public void setTotalWickets(String totalWickets) {
        this.totalWickets = totalWickets;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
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

    public String getStrikeRate() {
        return strikeRate;
    }

    public void setStrikeRate(String strikeRate) {
        this.strikeRate = strikeRate;
    }

    public String getEconomy() {
        return economy;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }

    public String getMaiden() {
        return maiden;
    }

    public void setMaiden(String maiden) {
        this.maiden = maiden;
    }

    public String getHighestRun() {
        return highestRun;
    }

    public void setHighestRun(String highestRun) {
        this.highestRun = highestRun;
    }

    public String getHighestRunNotOut() {
        return highestRunNotOut;
    }

    public void setHighestRunNotOut(String highestRunNotOut) {
        this.highestRunNotOut = highestRunNotOut;
    }

    public String getHighestWicket() {
        return highestWicket;
    }

    public void setHighestWicket(String highestWicket) {
        this.highestWicket = highestWicket;
    }

    public String getHighScore() {
        return highScore;
    }

    public void setHighScore(String highScore) {
        this.highScore = highScore;
    }

    public String getNotOut() {
        return notOut;
    }

    public void setNotOut(String notOut) {
        this.notOut = notOut;
    }

    public String getFours() {
        return fours;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public String getSixes() {
        return sixes;
    }

    public void setSixes(String sixes) {
        this.sixes = sixes;
    }

    public String getFifties() {
        return fifties;
    }

    public void setFifties(String fifties) {
        this.fifties = fifties;
    }

    public String getCenturies() {
        return centuries;
    }

    public void setCenturies(String centuries) {
        this.centuries = centuries;
    }

    public String getT50Plus() {
        return t50Plus;
    }

    public void setT50Plus(String t50Plus) {
        this.t50Plus = t50Plus;
    }

    public String getT100Plus() {
        return t100Plus;
    }

    public void setT100Plus(String t100Plus) {
        this.t100Plus = t100Plus;
    }

    public String getMost3Wicket() {
        return most3Wicket;
    }

    public void setMost3Wicket(String most3Wicket) {
        this.most3Wicket = most3Wicket;
    }

    public String getMost5Wicket() {
        return most5Wicket;
    }

    public void setMost5Wicket(String most5Wicket) {
        this.most5Wicket = most5Wicket;
    }

    public String getCatches() {
        return catches;
    }

    public void setCatches(String catches) {
        this.catches = catches;
    }

    public String getCaughtBehind() {
        return caughtBehind;
    }

    public void setCaughtBehind(String caughtBehind) {
        this.caughtBehind = caughtBehind;
    }

    public String getCaughtAndBowled() {
        return caughtAndBowled;
    }

    public void setCaughtAndBowled(String caughtAndBowled) {
        this.caughtAndBowled = caughtAndBowled;
    }

    public String getRunOuts() {
        return runOuts;
    }

    public void setRunOuts(String runOuts) {
        this.runOuts = runOuts;
    }

    public String getAssistRunOuts() {
        return assistRunOuts;
    }

    public void setAssistRunOuts(String assistRunOuts) {
        this.assistRunOuts = assistRunOuts;
    }

    public String getStumpings() {
        return stumpings;
    }

    public void setStumpings(String stumpings) {
        this.stumpings = stumpings;
    }

    public String getDismissal() {
        return dismissal;
    }

    public void setDismissal(String dismissal) {
        this.dismissal = dismissal;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isExpandLock() {
        return expandLock;
    }

    public ChallengesData getChallengesData() {
        return challengesData;
    }

    public void setChallengesData(ChallengesData challengesData) {
        this.challengesData = challengesData;
    }

    public ArrayList<LeaderBoardMatchInfo> getMatchInfoArrayList() {
        return matchInfoArrayList;
    }

    public void setMatchInfoArrayList(ArrayList<LeaderBoardMatchInfo> matchInfoArrayList) {
        this.matchInfoArrayList = matchInfoArrayList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
