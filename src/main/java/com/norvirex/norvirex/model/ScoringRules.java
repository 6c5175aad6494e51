/*
 * Holds one seed rule and turns it into ContentValues for an insert into scoring_rules. It has
 * only setters and getContentValues, no getters. Each field goes to the NorviRexContract column
 * that ScoringRule reads back through the same constant.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;

import com.norvirex.norvirex.database.NorviRexContract;

/**
 * One seed rule of the raw scoring_rules resource, as NorviRexDbHelper writes it into the
 * scoring_rules table.
 */
public class ScoringRules {
    private String runType;
    private String extraType;
    private String outType;
    private int countBowlerRun;
    private int countBallForBowler;
    private int updateBatsmanScore;
    private int countBallForBatsman;
    private int strikeChange;
    private int updateToScore;
    private int updateOver;
    /**
     * A string never set is put as a null value, and an int never set is put as 0.
     */
    private String formula;

    /**
     * Each call builds a new ContentValues, so changing the result does not change this rule.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.ScoringRules.C_RUN_TYPE, runType);
        values.put(NorviRexContract.ScoringRules.C_EXTRA_TYPE, extraType);
        values.put(NorviRexContract.ScoringRules.C_OUT_TYPE, outType);
        values.put(NorviRexContract.ScoringRules.C_COUNT_RUN_BOWLER, countBowlerRun);
        values.put(NorviRexContract.ScoringRules.C_COUNT_BALL_BOWLER, countBallForBowler);
        // updateBatsmanScore goes to C_COUNT_RUN_BATSMAN, the same column ScoringRule reads into
        // its own updateBatsmanScore.
        values.put(NorviRexContract.ScoringRules.C_COUNT_RUN_BATSMAN, updateBatsmanScore);
        values.put(NorviRexContract.ScoringRules.C_COUNT_BALL_BATSMAN, countBallForBatsman);
        values.put(NorviRexContract.ScoringRules.C_CHANGE_STRIKE, strikeChange);
        // updateToScore is stored under C_UPDATE_SCORE_TEAM, which ScoringRule reads as
        // updateTotalScore. The field names differ, so the constant is what links the two sides.
        values.put(NorviRexContract.ScoringRules.C_UPDATE_SCORE_TEAM, updateToScore);
        values.put(NorviRexContract.ScoringRules.C_UPDATE_OVER, updateOver);
        values.put(NorviRexContract.ScoringRules.C_FORMULA, formula);
        return values;
    }

    public void setRunType(String runType) {
        this.runType = runType;
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    public void setCountBowlerRun(int countBowlerRun) {
        this.countBowlerRun = countBowlerRun;
    }

    public void setCountBallForBowler(int countBallForBowler) {
        this.countBallForBowler = countBallForBowler;
    }

    public void setUpdateBatsmanScore(int updateBatsmanScore) {
        this.updateBatsmanScore = updateBatsmanScore;
    }

    public void setCountBallForBatsman(int countBallForBatsman) {
        this.countBallForBatsman = countBallForBatsman;
    }

    public void setStrikeChange(int strikeChange) {
        this.strikeChange = strikeChange;
    }

    public void setUpdateToScore(int updateToScore) {
        this.updateToScore = updateToScore;
    }

    public void setUpdateOver(int updateOver) {
        this.updateOver = updateOver;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }
}
