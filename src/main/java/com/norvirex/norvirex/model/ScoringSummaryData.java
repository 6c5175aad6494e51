/*
 * Holds the figures of one scoring summary as plain settable values, with no parsing, parcelling
 * or arithmetic of its own. Every int starts at 0 and scotAt at null until a caller sets them.
 */
package com.norvirex.norvirex.model;


/**
 * Score summary of the innings being scored: runs, wickets, balls and the chase.
 */
public class ScoringSummaryData {
    private int totalRun;
    private int battingTeamWickets;
    private int balls;
    /**
     * Kept apart from balls and set on its own; nothing here derives one from the other.
     */
    private int ballsOf100Balls;
    private int targetRun;
    /**
     * Stored as given rather than computed from targetRun and totalRun, so changing either of
     * those leaves this value as it was.
     */
    private int requiredRun;
    private String scotAt;

    public ScoringSummaryData() {
    }

    public int getTotalRun() {
        return totalRun;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public int getBattingTeamWickets() {
        return battingTeamWickets;
    }

    public void setBattingTeamWickets(int battingTeamWickets) {
        this.battingTeamWickets = battingTeamWickets;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getBallsOf100Balls() {
        return ballsOf100Balls;
    }

    public void setBallsOf100Balls(int ballsOf100Balls) {
        this.ballsOf100Balls = ballsOf100Balls;
    }

    public int getTargetRun() {
        return targetRun;
    }

    public void setTargetRun(int targetRun) {
        this.targetRun = targetRun;
    }

    public int getRequiredRun() {
        return requiredRun;
    }

    public void setRequiredRun(int requiredRun) {
        this.requiredRun = requiredRun;
    }

    public String getScotAt() {
        return scotAt;
    }

    public void setScotAt(String scotAt) {
        this.scotAt = scotAt;
    }
}
