/*
 * Describes how one kind of ball is scored, built from a row of the scoring_rules table through
 * the Cursor constructor. The run, extra and out type strings identify the rule. The int columns
 * are read by the scoring code to decide which counters a ball updates. The is* methods classify a
 * rule by its extraType or outType string alone, and runTypeToRun turns a run type into runs.
 */
package com.norvirex.norvirex.model;

import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

/**
 * The rule of the ball being scored, read from the scoring_rules table by run type, extra type
 * and out type. The flags say what the ball counts for: runs and a ball for the bowler and the
 * batsman, the team score, the over, and a change of strike.
 */
public class ScoringRule {
    /**
     * The "0" defaults are the value isOut and isExtra treat as none, so a rule made with the
     * empty constructor is neither an extra nor an out.
     */
    private String runType = "0";
    private String extraType = "0";
    private String outType = "0";
    private int countBowlerRun;
    private int countBallForBowler;
    private int updateBatsmanScore;
    private int countBallForBatsman;
    private int strikeChange;
    private int updateTotalScore;
    private int updateOver;
    private String formula;

    public ScoringRule() {
    }

    public ScoringRule(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is not in the query.
        // The cursor must select every column read here and already be on a row.
        runType = cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.ScoringRules.C_RUN_TYPE));
        extraType = cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.ScoringRules.C_EXTRA_TYPE));
        outType = cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.ScoringRules.C_OUT_TYPE));
        countBowlerRun = cursor.getInt(cursor.getColumnIndexOrThrow(NorviRexContract.ScoringRules.C_COUNT_RUN_BOWLER));
        countBallForBowler = cursor.getInt(cursor.getColumnIndexOrThrow(NorviRexContract.ScoringRules.C_COUNT_BALL_BOWLER));
        updateBatsmanScore = cursor.getInt(cursor.getColumnIndexOrThrow(NorviRexContract.ScoringRules.C_COUNT_RUN_BATSMAN));
        countBallForBatsman = cursor.getInt(cursor.getColumnIndexOrThrow(NorviRexContract.ScoringRules.C_COUNT_BALL_BATSMAN));
        strikeChange = cursor.getInt(cursor.getColumnIndexOrThrow(NorviRexContract.ScoringRules.C_CHANGE_STRIKE));
        updateTotalScore = cursor.getInt(cursor.getColumnIndexOrThrow(NorviRexContract.ScoringRules.C_UPDATE_SCORE_TEAM));
        updateOver = cursor.getInt(cursor.getColumnIndexOrThrow(NorviRexContract.ScoringRules.C_UPDATE_OVER));
        formula = cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.ScoringRules.C_FORMULA));
    }

    /**
     * Runs a run type stands for: "rn" is the runs of the ball itself, any other value is its
     * number ("0", "4", "6").
     */
    public static int runTypeToRun(String runType, BallStatistics stats) {
        // "rn" matches ignoring case and is the only branch that reads stats, so stats may be null
        // for numeric run types. For example, "4" returns 4, while null or "x" makes parseInt
        // throw and returns 0.
        if ("rn".equalsIgnoreCase(runType)) {
            return stats.getRun();
        }
        try {
            return Integer.parseInt(runType);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean isOut() {
        // Null, empty and "0" all mean no dismissal; any other out type counts as out.
        return outType != null && !outType.isEmpty() && !"0".equals(outType);
    }

    public boolean isExtra() {
        // Works like isOut, but "dot_ball" is also excluded, so a dot ball stored as an extra type
        // is not an extra.
        return extraType != null && !extraType.isEmpty() && !"0".equals(extraType) && !"dot_ball".equals(extraType);
    }

    /** A wide or a no-ball, with or without byes. */
    public boolean isExtraWideNoball() {
        // This is a prefix match, so "wide_ball_bye" and any other type starting "wide_ball" or
        // "no_ball" also counts.
        return extraType != null && (extraType.startsWith("wide_ball") || extraType.startsWith("no_ball"));
    }

    public boolean isBye() {
        // This is an exact match on "bye" and "leg_bye" only; "wide_ball_bye" and "no_ball_bye"
        // fall to isWideBye and isNoBallBye. Putting the constant first makes a null extraType
        // give false.
        return "bye".equals(extraType) || "leg_bye".equals(extraType);
    }

    public boolean isWideBye() {
        return extraType != null && extraType.startsWith("wide_ball_bye");
    }

    public boolean isNoBallBye() {
        // Both no-ball bye prefixes are checked, so a plain "no_ball" gives false here but true in
        // isExtraWideNoball.
        return extraType != null && (extraType.startsWith("no_ball_bye") || extraType.startsWith("no_ball_leg_bye"));
    }

    public String getRunType() {
        return runType;
    }

    public String getExtraType() {
        return extraType;
    }

    public String getOutType() {
        return outType;
    }

    public int getCountBowlerRun() {
        return countBowlerRun;
    }

    public int getCountBallForBowler() {
        return countBallForBowler;
    }

    /**
     * Only countBallForBowler, strikeChange and updateOver have setters, so just these three can
     * be changed on the loaded object for one ball; the table row is not touched.
     */
    public void setCountBallForBowler(int countBallForBowler) {
        this.countBallForBowler = countBallForBowler;
    }

    public int getUpdateBatsmanScore() {
        return updateBatsmanScore;
    }

    public int getCountBallForBatsman() {
        return countBallForBatsman;
    }

    public int getStrikeChange() {
        return strikeChange;
    }

    public void setStrikeChange(int strikeChange) {
        this.strikeChange = strikeChange;
    }

    public int getUpdateTotalScore() {
        return updateTotalScore;
    }

    public int getUpdateOver() {
        return updateOver;
    }

    public void setUpdateOver(int updateOver) {
        this.updateOver = updateOver;
    }
}
