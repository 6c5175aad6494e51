/*
 * Holds twenty-six display strings for one line of a hero's figures, in groups for match and team,
 * batting, bowling and fielding. It has no JSON mapping, Parcel support or parsing. A caller makes
 * an instance with the empty constructor, sets only the fields it needs, and a screen reads them
 * back through the getters. Nothing is derived or checked between fields, so values that belong
 * together, such as overs and balls, must be kept consistent by whoever sets them.
 */
package com.norvirex.norvirex.model;


/**
 * One line of a tournament hero's figures, each value already formatted with its label.
 */
public class ScoreInfo {
    /**
     * The match title and team name say which match and side this line belongs to; both are free
     * text.
     */
    private String matchTitle;
    private String teamName;
    /**
     * innings is a string like every other field, so any count shown must be formatted by the
     * caller before it is set.
     */
    private String innings;
    /**
     * Batting values run from here through onlyRuns; each is stored exactly as given, with no
     * rounding or number checks.
     */
    private String batRun;
    private String batFour;
    private String batSix;
    private String batAvg;
    private String batHighScore;
    private String strikeRate;
    /**
     * onlyRuns is separate from batRun; the class never fills one from the other, so a caller
     * needing both must set both.
     */
    private String onlyRuns;
    /**
     * Bowling values run from here through onlyWickets; bowlOver and bowlBalls are separate
     * strings, and no conversion between them happens here.
     */
    private String bowlOver;
    private String bowlBalls;
    private String bowlRun;
    private String bowlWicket;
    private String bowlEco;
    /**
     * The field keeps its spelling as it stands, and so do its getter and setter; renaming one
     * means renaming the others.
     */
    private String bowlHeighestWicket;
    private String maidenOvers;
    private String dotBalls;
    /**
     * Like onlyRuns, onlyWickets is independent of bowlWicket and must be set on its own.
     */
    private String onlyWickets;
    /**
     * Fielding values run from here through stumpings; cathches keeps its spelling in the field
     * and its accessors.
     */
    private String cathches;
    private String caughtBehind;
    private String caughtAndBowled;
    private String brilliantCatches;
    private String runOuts;
    private String runSaved;
    private String stumpings;

    /**
     * Every field starts null, so a getter for a field never set returns null, and a screen must
     * handle that before showing it.
     */
    public ScoreInfo() {
    }

    public String getMatchTitle() {
        return matchTitle;
    }

    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getInnings() {
        return innings;
    }

    public void setInnings(String innings) {
        this.innings = innings;
    }

    public String getBatRun() {
        return batRun;
    }

    public void setBatRun(String batRun) {
        this.batRun = batRun;
    }

    public String getBatFour() {
        return batFour;
    }

    public void setBatFour(String batFour) {
        this.batFour = batFour;
    }

    public String getBatSix() {
        return batSix;
    }

    public void setBatSix(String batSix) {
        this.batSix = batSix;
    }

    public String getBatAvg() {
        return batAvg;
    }

    public void setBatAvg(String batAvg) {
        this.batAvg = batAvg;
    }

    public String getBatHighScore() {
        return batHighScore;
    }

    public void setBatHighScore(String batHighScore) {
        this.batHighScore = batHighScore;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public void setStrikeRate(String strikeRate) {
        this.strikeRate = strikeRate;
    }

    public String getOnlyRuns() {
        return onlyRuns;
    }

    public void setOnlyRuns(String onlyRuns) {
        this.onlyRuns = onlyRuns;
    }

    public String getBowlOver() {
        return bowlOver;
    }

    public void setBowlOver(String bowlOver) {
        this.bowlOver = bowlOver;
    }

    public String getBowlBalls() {
        return bowlBalls;
    }

    public void setBowlBalls(String bowlBalls) {
        this.bowlBalls = bowlBalls;
    }

    public String getBowlRun() {
        return bowlRun;
    }

    public void setBowlRun(String bowlRun) {
        this.bowlRun = bowlRun;
    }

    public String getBowlWicket() {
        return bowlWicket;
    }

    public void setBowlWicket(String bowlWicket) {
        this.bowlWicket = bowlWicket;
    }

    public String getBowlEco() {
        return bowlEco;
    }

    public void setBowlEco(String bowlEco) {
        this.bowlEco = bowlEco;
    }

    public String getBowlHeighestWicket() {
        return bowlHeighestWicket;
    }

    public void setBowlHeighestWicket(String bowlHeighestWicket) {
        this.bowlHeighestWicket = bowlHeighestWicket;
    }

    public String getMaidenOvers() {
        return maidenOvers;
    }

    public void setMaidenOvers(String maidenOvers) {
        this.maidenOvers = maidenOvers;
    }

    public String getDotBalls() {
        return dotBalls;
    }

    public void setDotBalls(String dotBalls) {
        this.dotBalls = dotBalls;
    }

    public String getOnlyWickets() {
        return onlyWickets;
    }

    public void setOnlyWickets(String onlyWickets) {
        this.onlyWickets = onlyWickets;
    }

    public String getCathches() {
        return cathches;
    }

    public void setCathches(String cathches) {
        this.cathches = cathches;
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

    public String getBrilliantCatches() {
        return brilliantCatches;
    }

    public void setBrilliantCatches(String brilliantCatches) {
        this.brilliantCatches = brilliantCatches;
    }

    public String getRunOuts() {
        return runOuts;
    }

    public void setRunOuts(String runOuts) {
        this.runOuts = runOuts;
    }

    public String getRunSaved() {
        return runSaved;
    }

    public void setRunSaved(String runSaved) {
        this.runSaved = runSaved;
    }

    public String getStumpings() {
        return stumpings;
    }

    public void setStumpings(String stumpings) {
        this.stumpings = stumpings;
    }
}
