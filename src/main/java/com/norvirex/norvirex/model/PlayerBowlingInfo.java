/*
 * Holds one bowler's figures for one innings of a match and moves them between SQLite
 * (ContentValues out, Cursor in), JSON objects keyed by the same column names, and Android
 * Parcels. During scoring, updateRunGiven or updateRunGivenSuperOver, updateOvers or updateBalls,
 * updateWickets and updateDots change the counters in memory and stamp modifiedDate. The narrow
 * getContentValue*Update methods then return only the columns those calls touch, for a partial row
 * update. Economy is recomputed from run and balls after every run or ball change, so whichever of
 * the two runs first only affects the interim value. The Parcel constructor and writeToParcel must
 * list the fields in the same order.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row of tbl_MatchPlayerBowl. Its JSON form (sync and resume) uses the column names as keys.
 */
public class PlayerBowlingInfo implements Parcelable {
    private int pkPlayerBowlId;
    private int fkMatchId;
    private int inning;
    private int fkTeamId;
    private int fkPlayerId;
    /**
     * Overs bowled as "overs.balls" text; updateOvers rebuilds it from balls, and updateBalls
     * leaves it untouched.
     */
    private String overs;
    private int balls;
    private int maidens;
    private int run;
    /**
     * Balls on which the bowler conceded nothing, counted by chargeRuns when nothing is charged
     * and also by updateDots.
     */
    private int n0s;
    private int n4s;
    private int n6s;
    private int wickets;
    /**
     * The rn counters are raised only for balls whose run type is "rn"; rn4s and rn6s are also
     * raised on those balls alongside n4s and n6s.
     */
    private int rn0s;
    private int rn4s;
    private int rn6s;
    private int wide;
    private int noBall;
    /**
     * Sum of penalty and run-off extras over all wides and no-balls bowled.
     */
    private int extraRun;
    /**
     * Runs per six balls, two decimals with a dot separator; null until the first run or ball
     * update unless loaded from a row, JSON or Parcel.
     */
    private String economyRate;
    private int bonusRun;
    private int extraTypeRunWide;
    private int extraTypeRunNoBall;
    private String createdDate;
    private String modifiedDate;

    public PlayerBowlingInfo() {
    }

    /**
     * Copies every field one by one; the String fields can share references because Java strings
     * are immutable.
     */
    public PlayerBowlingInfo(PlayerBowlingInfo other) {
        pkPlayerBowlId = other.pkPlayerBowlId;
        fkMatchId = other.fkMatchId;
        inning = other.inning;
        fkTeamId = other.fkTeamId;
        fkPlayerId = other.fkPlayerId;
        overs = other.overs;
        balls = other.balls;
        maidens = other.maidens;
        run = other.run;
        n0s = other.n0s;
        n4s = other.n4s;
        n6s = other.n6s;
        wickets = other.wickets;
        rn0s = other.rn0s;
        rn4s = other.rn4s;
        rn6s = other.rn6s;
        wide = other.wide;
        noBall = other.noBall;
        extraRun = other.extraRun;
        economyRate = other.economyRate;
        bonusRun = other.bonusRun;
        extraTypeRunWide = other.extraTypeRunWide;
        extraTypeRunNoBall = other.extraTypeRunNoBall;
        createdDate = other.createdDate;
        modifiedDate = other.modifiedDate;
    }

    /**
     * Only the timestamp, for touching the row without changing any figure.
     */
    public ContentValues getContentValueDateUpdate() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.MatchPlayerBowl.C_modifiedDate, modifiedDate);
        return values;
    }

    /**
     * Only maidens; no method here changes maidens except setMaidens, so the caller sets it before
     * asking for these values.
     */
    public ContentValues getContentValuesMaidenUpdate() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.MatchPlayerBowl.C_MAIDENS, maidens);
        return values;
    }

    /**
     * Wraps a column name in double quotes so SQLite treats it as a quoted identifier in the
     * generated statement; used for the 0s, 4s and 6s columns.
     */
    private static String quoted(String column) {
        return "\"" + column + "\"";
    }

    /** Charges the ball's runs to the bowler: bat runs, wides and no-balls, not byes. */
    public void updateRunGiven(ScoringRule rule, ScoringRuleData data) {
        BallStatistics ball = data.currentBall;
        // With no current ball nothing is charged, and neither economy nor modifiedDate changes.
        if (ball != null) {
            chargeRuns(rule, ball.getRun(), ball.getExtraRun(), ball.getExtraTypeRun());
        }
    }

    public void updateRunGivenSuperOver(ScoringRule rule, ScoringRuleData data) {
        BallByBallSuperOver ball = data.currentBallSuperOver;
        if (ball != null) {
            chargeRuns(rule, ball.getRun(), ball.getExtraRun(), ball.getExtraTypeRun());
        }
    }

    /**
     * Charges one delivery. A null extra type counts as neither wide nor no-ball. Any bye kind
     * removes the bat run, and on a wide also the run-off extras, from what is charged, but the
     * penalty of a wide or no-ball is always charged.
     */
    private void chargeRuns(ScoringRule rule, int ballRun, int extraRun, int extraTypeRun) {
        String extra = rule.getExtraType() == null ? "" : rule.getExtraType();
        boolean wide = extra.startsWith("wide_ball");
        boolean noBall = extra.startsWith("no_ball");
        boolean byes = rule.isBye() || rule.isWideBye() || rule.isNoBallBye();
        // A wide with penalty 1 and 2 run-off, not a bye, charges 0 + 2 + 1 = 3. A wide-bye with
        // the same figures charges 0 + 0 + 1 = 1. A no-ball hit for 4 with penalty 1 charges 4 + 0
        // + 1 = 5, since extraRun is added only on wides.
        int given = (byes ? 0 : ballRun) + (wide && !byes ? extraRun : 0) + (wide || noBall ? extraTypeRun : 0);
        run += given;
        if (wide) {
            this.wide++;
            extraTypeRunWide += extraTypeRun;
        }
        if (noBall) {
            this.noBall++;
            extraTypeRunNoBall += extraTypeRun;
        }
        if (wide || noBall) {
            // Adds both the penalty and the run-off part, even on byes where the run-off part was
            // not charged to run. The wide-bye above adds 3 here but only 1 to run.
            this.extraRun += extraTypeRun + extraRun;
        }
        // Run type "rn" (any case) marks runs taken by running; a boundary is then inferred from
        // ballRun being 4 or 6.
        boolean ran = "rn".equalsIgnoreCase(rule.getRunType());
        // Exactly one bucket per ball: dot when nothing was charged, else four, else six. A
        // no-ball hit for 4 (charged 5) still counts as a four when the run type is "4". Calling
        // updateDots for a ball already charged 0 here counts it twice.
        if (given == 0) {
            n0s++;
        } else if ("4".equals(rule.getRunType()) || (ran && ballRun == 4)) {
            n4s++;
            if (ran) rn4s++;
        } else if ("6".equals(rule.getRunType()) || (ran && ballRun == 6)) {
            n6s++;
            if (ran) rn6s++;
        }
        // Balls are not counted here, so economy uses the previous ball count until updateOvers or
        // updateBalls runs.
        updateEconomy();
    }

    /** A ball off which the bowler conceded nothing. */
    public void updateDots() {
        // Only the counter and timestamp change; economy is not recomputed because run and balls
        // are unchanged.
        n0s++;
        modifiedDate = com.norvirex.android.util.Utils.INSTANCE.getCurrentDateTime();
    }

    /** One more legal ball (100-ball matches count balls, not overs). */
    public void updateBalls() {
        // Overs text is left as it was, so getContentValueOverUpdate then carries a stale overs
        // value for this mode.
        balls++;
        updateEconomy();
    }

    /** One more legal ball, with the overs as "overs.balls" ("3.4", or "4" for a whole over). */
    public void updateOvers() {
        balls++;
        // Integer division then string concatenation. With 22 balls, 22 / 6 = 3 and 22 % 6 = 4
        // give "3.4"; with 24 balls the remainder is 0, giving "4".
        overs = balls / 6 + (balls % 6 == 0 ? "" : "." + balls % 6);
        updateEconomy();
    }

    /** A dismissal credited to the bowler. */
    public void updateWickets(ScoringRule rule) {
        wickets++;
        modifiedDate = com.norvirex.android.util.Utils.INSTANCE.getCurrentDateTime();
    }

    private void updateEconomy() {
        // Float arithmetic: 27 runs off 22 balls gives 162 / 22 = 7.3636, formatted "7.36". Zero
        // balls gives "0.00" rather than formatting Infinity or NaN. Locale.US keeps the dot
        // whatever the device locale.
        economyRate = balls == 0 ? "0.00" : String.format(java.util.Locale.US, "%.2f", run * 6f / balls);
        modifiedDate = com.norvirex.android.util.Utils.INSTANCE.getCurrentDateTime();
    }

    /**
     * Every column chargeRuns can change (plus rn0s), with economy and timestamp; balls and overs
     * go through getContentValueOverUpdate.
     */
    public ContentValues getContentValueRunGiven() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.MatchPlayerBowl.C_RUNS, run);
        values.put(quoted(NorviRexContract.MatchPlayerBowl.C_0s), n0s);
        values.put(quoted(NorviRexContract.MatchPlayerBowl.C_4s), n4s);
        values.put(quoted(NorviRexContract.MatchPlayerBowl.C_6s), n6s);
        values.put(NorviRexContract.MatchPlayerBowl.C_RN0s, rn0s);
        values.put(NorviRexContract.MatchPlayerBowl.C_RN4s, rn4s);
        values.put(NorviRexContract.MatchPlayerBowl.C_RN6s, rn6s);
        values.put(NorviRexContract.MatchPlayerBowl.C_WIDES, wide);
        values.put(NorviRexContract.MatchPlayerBowl.C_NOBALL, noBall);
        values.put(NorviRexContract.MatchPlayerBowl.C_EXTRARUN, extraRun);
        values.put(NorviRexContract.MatchPlayerBowl.C_EXTRATYPERUN_WIDE, extraTypeRunWide);
        values.put(NorviRexContract.MatchPlayerBowl.C_EXTRATYPERUN_NOBALL, extraTypeRunNoBall);
        values.put(NorviRexContract.MatchPlayerBowl.C_ECONOMYRATE, economyRate);
        values.put(NorviRexContract.MatchPlayerBowl.C_modifiedDate, modifiedDate);
        return values;
    }

    /**
     * Matches what updateOvers and updateBalls change.
     */
    public ContentValues getContentValueOverUpdate() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.MatchPlayerBowl.C_OVERS, overs);
        values.put(NorviRexContract.MatchPlayerBowl.C_BALLS, balls);
        values.put(NorviRexContract.MatchPlayerBowl.C_ECONOMYRATE, economyRate);
        values.put(NorviRexContract.MatchPlayerBowl.C_modifiedDate, modifiedDate);
        return values;
    }

    /**
     * Matches updateWickets.
     */
    public ContentValues getContentValueWicketUpdate() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.MatchPlayerBowl.C_WICKETS, wickets);
        values.put(NorviRexContract.MatchPlayerBowl.C_modifiedDate, modifiedDate);
        return values;
    }

    /**
     * Reads the columns the cursor holds; a column it lacks keeps its default.
     */
    public PlayerBowlingInfo(Cursor cursor) {
        // getColumnIndex returns -1 for a column absent from the cursor's projection, which is the
        // test on each line below.
        int i;
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_PK_PLAYERBOWLID)) != -1) pkPlayerBowlId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_FK_MATCHID)) != -1) fkMatchId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_INNING)) != -1) inning = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_FK_TEAMID)) != -1) fkTeamId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_FK_PLAYERID)) != -1) fkPlayerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_OVERS)) != -1) overs = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_BALLS)) != -1) balls = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_MAIDENS)) != -1) maidens = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_RUNS)) != -1) run = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_0s)) != -1) n0s = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_4s)) != -1) n4s = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_6s)) != -1) n6s = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_WICKETS)) != -1) wickets = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_RN0s)) != -1) rn0s = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_RN4s)) != -1) rn4s = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_RN6s)) != -1) rn6s = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_WIDES)) != -1) wide = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_NOBALL)) != -1) noBall = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_EXTRARUN)) != -1) extraRun = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_ECONOMYRATE)) != -1) economyRate = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_BONUS_RUNS)) != -1) bonusRun = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_EXTRATYPERUN_WIDE)) != -1) extraTypeRunWide = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_EXTRATYPERUN_NOBALL)) != -1) extraTypeRunNoBall = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_createdDate)) != -1) createdDate = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBowl.C_modifiedDate)) != -1) modifiedDate = cursor.getString(i);
    }

    /**
     * optInt yields 0 for a missing or non-numeric key; the string fields get null when their key
     * is missing, the same default an empty constructor gives.
     */
    public PlayerBowlingInfo(JSONObject jsonObject) {
        pkPlayerBowlId = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_PK_PLAYERBOWLID);
        fkMatchId = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_FK_MATCHID);
        inning = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_INNING);
        fkTeamId = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_FK_TEAMID);
        fkPlayerId = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_FK_PLAYERID);
        overs = jsonObject.optString(NorviRexContract.MatchPlayerBowl.C_OVERS, null);
        balls = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_BALLS);
        maidens = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_MAIDENS);
        run = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_RUNS);
        n0s = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_0s);
        n4s = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_4s);
        n6s = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_6s);
        wickets = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_WICKETS);
        rn0s = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_RN0s);
        rn4s = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_RN4s);
        rn6s = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_RN6s);
        wide = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_WIDES);
        noBall = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_NOBALL);
        extraRun = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_EXTRARUN);
        economyRate = jsonObject.optString(NorviRexContract.MatchPlayerBowl.C_ECONOMYRATE, null);
        bonusRun = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_BONUS_RUNS);
        extraTypeRunWide = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_EXTRATYPERUN_WIDE);
        extraTypeRunNoBall = jsonObject.optInt(NorviRexContract.MatchPlayerBowl.C_EXTRATYPERUN_NOBALL);
        createdDate = jsonObject.optString(NorviRexContract.MatchPlayerBowl.C_createdDate, null);
        modifiedDate = jsonObject.optString(NorviRexContract.MatchPlayerBowl.C_modifiedDate, null);
    }

    /**
     * Full row for insert or replace. The id is put only when positive, so an object not yet saved
     * leaves the id column out of the values.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        if (pkPlayerBowlId > 0) {
            values.put(NorviRexContract.MatchPlayerBowl.C_PK_PLAYERBOWLID, pkPlayerBowlId);
        }
        values.put(NorviRexContract.MatchPlayerBowl.C_FK_MATCHID, fkMatchId);
        values.put(NorviRexContract.MatchPlayerBowl.C_INNING, inning);
        values.put(NorviRexContract.MatchPlayerBowl.C_FK_TEAMID, fkTeamId);
        values.put(NorviRexContract.MatchPlayerBowl.C_FK_PLAYERID, fkPlayerId);
        values.put(NorviRexContract.MatchPlayerBowl.C_OVERS, overs);
        values.put(NorviRexContract.MatchPlayerBowl.C_BALLS, balls);
        values.put(NorviRexContract.MatchPlayerBowl.C_MAIDENS, maidens);
        values.put(NorviRexContract.MatchPlayerBowl.C_RUNS, run);
        // Quoted for the same reason as in quoted().
        values.put("\"" + NorviRexContract.MatchPlayerBowl.C_0s + "\"", n0s);
        values.put("\"" + NorviRexContract.MatchPlayerBowl.C_4s + "\"", n4s);
        values.put("\"" + NorviRexContract.MatchPlayerBowl.C_6s + "\"", n6s);
        values.put(NorviRexContract.MatchPlayerBowl.C_WICKETS, wickets);
        values.put(NorviRexContract.MatchPlayerBowl.C_RN0s, rn0s);
        values.put(NorviRexContract.MatchPlayerBowl.C_RN4s, rn4s);
        values.put(NorviRexContract.MatchPlayerBowl.C_RN6s, rn6s);
        values.put(NorviRexContract.MatchPlayerBowl.C_WIDES, wide);
        values.put(NorviRexContract.MatchPlayerBowl.C_NOBALL, noBall);
        values.put(NorviRexContract.MatchPlayerBowl.C_EXTRARUN, extraRun);
        values.put(NorviRexContract.MatchPlayerBowl.C_ECONOMYRATE, economyRate);
        values.put(NorviRexContract.MatchPlayerBowl.C_BONUS_RUNS, bonusRun);
        values.put(NorviRexContract.MatchPlayerBowl.C_EXTRATYPERUN_WIDE, extraTypeRunWide);
        values.put(NorviRexContract.MatchPlayerBowl.C_EXTRATYPERUN_NOBALL, extraTypeRunNoBall);
        values.put(NorviRexContract.MatchPlayerBowl.C_createdDate, createdDate);
        values.put(NorviRexContract.MatchPlayerBowl.C_modifiedDate, modifiedDate);
        return values;
    }

    /** The same columns with the row id, also when it is 0. */
    public ContentValues getContentValuesAll() {
        ContentValues values = getContentValues();
        values.put(NorviRexContract.MatchPlayerBowl.C_PK_PLAYERBOWLID, pkPlayerBowlId);
        return values;
    }

    /**
     * Keys are the plain column names the JSON constructor reads, so toJSON followed by that
     * constructor restores all 25 fields. A null string field removes its key, which the
     * constructor reads back as null.
     */
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_PK_PLAYERBOWLID, pkPlayerBowlId);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_FK_MATCHID, fkMatchId);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_INNING, inning);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_FK_TEAMID, fkTeamId);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_FK_PLAYERID, fkPlayerId);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_OVERS, overs);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_BALLS, balls);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_MAIDENS, maidens);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_RUNS, run);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_0s, n0s);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_4s, n4s);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_6s, n6s);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_WICKETS, wickets);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_RN0s, rn0s);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_RN4s, rn4s);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_RN6s, rn6s);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_WIDES, wide);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_NOBALL, noBall);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_EXTRARUN, extraRun);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_ECONOMYRATE, economyRate);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_BONUS_RUNS, bonusRun);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_EXTRATYPERUN_WIDE, extraTypeRunWide);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_EXTRATYPERUN_NOBALL, extraTypeRunNoBall);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_createdDate, createdDate);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.C_modifiedDate, modifiedDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding, removing or reordering a field in
     * one without the other shifts every later value.
     */
    protected PlayerBowlingInfo(Parcel in) {
        pkPlayerBowlId = in.readInt();
        fkMatchId = in.readInt();
        inning = in.readInt();
        fkTeamId = in.readInt();
        fkPlayerId = in.readInt();
        overs = in.readString();
        balls = in.readInt();
        maidens = in.readInt();
        run = in.readInt();
        n0s = in.readInt();
        n4s = in.readInt();
        n6s = in.readInt();
        wickets = in.readInt();
        rn0s = in.readInt();
        rn4s = in.readInt();
        rn6s = in.readInt();
        wide = in.readInt();
        noBall = in.readInt();
        extraRun = in.readInt();
        economyRate = in.readString();
        bonusRun = in.readInt();
        extraTypeRunWide = in.readInt();
        extraTypeRunNoBall = in.readInt();
        createdDate = in.readString();
        modifiedDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pkPlayerBowlId);
        dest.writeInt(fkMatchId);
        dest.writeInt(inning);
        dest.writeInt(fkTeamId);
        dest.writeInt(fkPlayerId);
        dest.writeString(overs);
        dest.writeInt(balls);
        dest.writeInt(maidens);
        dest.writeInt(run);
        dest.writeInt(n0s);
        dest.writeInt(n4s);
        dest.writeInt(n6s);
        dest.writeInt(wickets);
        dest.writeInt(rn0s);
        dest.writeInt(rn4s);
        dest.writeInt(rn6s);
        dest.writeInt(wide);
        dest.writeInt(noBall);
        dest.writeInt(extraRun);
        dest.writeString(economyRate);
        dest.writeInt(bonusRun);
        dest.writeInt(extraTypeRunWide);
        dest.writeInt(extraTypeRunNoBall);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PlayerBowlingInfo> CREATOR = new Creator<PlayerBowlingInfo>() {
        @Override
        public PlayerBowlingInfo createFromParcel(Parcel in) {
            return new PlayerBowlingInfo(in);
        }

        @Override
        public PlayerBowlingInfo[] newArray(int size) {
            return new PlayerBowlingInfo[size];
        }
    };

    public int getPkPlayerBowlId() {
        return pkPlayerBowlId;
    }

    public void setPkPlayerBowlId(int pkPlayerBowlId) {
        this.pkPlayerBowlId = pkPlayerBowlId;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public int getFkPlayerId() {
        return fkPlayerId;
    }

    public void setFkPlayerId(int fkPlayerId) {
        this.fkPlayerId = fkPlayerId;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public int getBalls() {
        return balls;
    }

    /**
     * Neither overs nor economy is refreshed; the next updateOvers rebuilds overs from this count
     * plus one.
     */
    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getMaidens() {
        return maidens;
    }

    public void setMaidens(int maidens) {
        this.maidens = maidens;
    }

    public int getRun() {
        return run;
    }

    /**
     * Economy is not recomputed here; it catches up on the next run or ball update.
     */
    public void setRun(int run) {
        this.run = run;
    }

    public int getN4s() {
        return n4s;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public int getRn0s() {
        return rn0s;
    }

    public void setRn0s(int rn0s) {
        this.rn0s = rn0s;
    }

    public int getRn4s() {
        return rn4s;
    }

    public void setRn4s(int rn4s) {
        this.rn4s = rn4s;
    }

    public int getRn6s() {
        return rn6s;
    }

    public void setRn6s(int rn6s) {
        this.rn6s = rn6s;
    }

    /**
     * Number of wides bowled, not runs conceded from them; those go to extraTypeRunWide and
     * extraRun.
     */
    public int getWide() {
        return wide;
    }

    public void setWide(int wide) {
        this.wide = wide;
    }

    public void setNoBall(int noBall) {
        this.noBall = noBall;
    }

    /**
     * Penalty plus run-off extras from wides and no-balls, as accumulated by chargeRuns.
     */
    public int getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    /**
     * The formatted string from the last update, or whatever the row, JSON or Parcel supplied,
     * possibly null.
     */
    public String getEconomyRate() {
        return economyRate;
    }

    public void setBonusRun(int bonusRun) {
        this.bonusRun = bonusRun;
    }

    public void setExtraTypeRunWide(int extraTypeRunWide) {
        this.extraTypeRunWide = extraTypeRunWide;
    }

    public void setExtraTypeRunNoBall(int extraTypeRunNoBall) {
        this.extraTypeRunNoBall = extraTypeRunNoBall;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    /**
     * Every update method overwrites this with the current time, so a value set here lasts only
     * until the next update.
     */
    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }
}
