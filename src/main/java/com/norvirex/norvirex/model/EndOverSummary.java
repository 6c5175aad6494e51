/*
 * Mutable holder of five int counters that are set one by one and read back through getters; a
 * fresh instance reports zero for each.
 */
package com.norvirex.norvirex.model;


/**
 * Totals of one bowler's over, read from the ball rows when the over ends.
 */
public class EndOverSummary {
    /**
     * Plain counters with no checks: a setter accepts any int, negatives included, and nothing
     * ties runs to extraRuns or balls to wickets.
     */
    private int runs;
    private int balls;
    private int wickets;
    private int extraTypeRuns;
    private int extraRuns;

    public EndOverSummary() {
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public int getExtraTypeRuns() {
        return extraTypeRuns;
    }

    public void setExtraTypeRuns(int extraTypeRuns) {
        this.extraTypeRuns = extraTypeRuns;
    }

    public int getExtraRuns() {
        return extraRuns;
    }

    public void setExtraRuns(int extraRuns) {
        this.extraRuns = extraRuns;
    }
}
