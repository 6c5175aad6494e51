/*
 * Keeps one batsman's innings in a match current as balls are scored. The scoring calls
 * updateRunScored, updateDotBall, updateBallFaced, updateRunPairCricket, setOut and setNotOut
 * change fields in memory, and each one stamps modifiedDate. Most of them also recompute the
 * strike rate. A matching getContentValue…Update method then returns only the columns that kind of
 * change touches, ready for a database update. Whole rows move in through the Cursor and
 * JSONObject constructors and out through getContentValues and toJSON. The object also travels
 * between Android components as a Parcelable. The striker, non-striker and out states all live in
 * the one status string, so setting one replaces the others.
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
 * Row of tbl_MatchPlayerBat. Its JSON form (sync and resume) uses the column names as keys.
 */
public class PlayerBattingInfo implements Parcelable {
    /**
     * Row id. A value of 0 or below makes getContentValues leave the column out, while
     * getContentValuesAll writes it in every case.
     */
    private int pkPlayerBatId;
    private int fkMatchId;
    private int fkTeamId;
    private int fkPlayerId;
    private int pair;
    private int position;
    private int inning;
    /**
     * Tallies of balls by the runs they gave the batsman: n1s to n6s count balls worth 1, 2, 3, 4
     * and 6, and n0s counts balls worth nothing.
     */
    private int n1s;
    private int n2s;
    private int n3s;
    private int n4s;
    private int n6s;
    private int n0s;
    /**
     * The rn tallies count the subset of those balls scored under the "rn" run type. While only
     * the scoring methods change them, each rn count stays at or below its n count.
     */
    private int rn1s;
    private int rn2s;
    private int rn3s;
    private int rn4s;
    private int rn6s;
    private int rn0s;
    private int runScored;
    /**
     * Strike rate as text with two decimals, rewritten by updateStrikeRate after each scoring
     * change.
     */
    private String sr;
    /**
     * Bonus runs are stored and sent, but this class never adds them to runScored or the strike
     * rate.
     */
    private int bonusRun;
    /**
     * Divisor of the strike rate. Among the scoring methods, only updateBallFaced raises it.
     */
    private int ballFaced;
    private int minutesBatted;
    private String outOther;
    private int fkBowlerId;
    private int fkWKPlayerId;
    private int fkDismissTypeId;
    private int fkDAP1PlayerId;
    private int fkDAP2PlayerId;
    /**
     * The values this class writes are "SB", "NSB", "OUT" and "NOT OUT". Anything else arrives
     * only through a cursor, JSON, a parcel or setStatus.
     */
    private String status;
    private int isBrilliantCatch;
    private String createdDate;
    private String modifiedDate;

    public PlayerBattingInfo() {
    }

    /**
     * Copies every field. All of them are primitives or immutable Strings, so later changes to the
     * copy never reach the original.
     */
    public PlayerBattingInfo(PlayerBattingInfo other) {
        pkPlayerBatId = other.pkPlayerBatId;
        fkMatchId = other.fkMatchId;
        fkTeamId = other.fkTeamId;
        fkPlayerId = other.fkPlayerId;
        pair = other.pair;
        position = other.position;
        inning = other.inning;
        n1s = other.n1s;
        n2s = other.n2s;
        n3s = other.n3s;
        n4s = other.n4s;
        n6s = other.n6s;
        n0s = other.n0s;
        rn1s = other.rn1s;
        rn2s = other.rn2s;
        rn3s = other.rn3s;
        rn4s = other.rn4s;
        rn6s = other.rn6s;
        rn0s = other.rn0s;
        runScored = other.runScored;
        sr = other.sr;
        bonusRun = other.bonusRun;
        ballFaced = other.ballFaced;
        minutesBatted = other.minutesBatted;
        outOther = other.outOther;
        fkBowlerId = other.fkBowlerId;
        fkWKPlayerId = other.fkWKPlayerId;
        fkDismissTypeId = other.fkDismissTypeId;
        fkDAP1PlayerId = other.fkDAP1PlayerId;
        fkDAP2PlayerId = other.fkDAP2PlayerId;
        status = other.status;
        isBrilliantCatch = other.isBrilliantCatch;
        createdDate = other.createdDate;
        modifiedDate = other.modifiedDate;
    }

    /**
     * The striker state is kept in the status column: "SB" for the striker, "NSB" for the
     * non-striker, otherwise empty or the way the batsman went out.
     */
    public boolean isStriker() {
        // Calling equalsIgnoreCase on the constant means a null status returns false instead of
        // throwing.
        return "SB".equalsIgnoreCase(status);
    }

    public boolean isNonStriker() {
        return "NSB".equalsIgnoreCase(status);
    }

    /**
     * Overwrites status, so an out state or the other striker mark is lost. The partner's row is
     * untouched, so swapping ends takes one call on each batsman.
     */
    public void setStriker() {
        status = "SB";
    }

    public void setNonStriker() {
        status = "NSB";
    }

    /**
     * Only the status column, so a change of strike can be saved without rewriting the scores.
     */
    public ContentValues getContentValueStrikeUpdate() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.MatchPlayerBat.C_STATUS, status);
        return values;
    }

    /**
     * The dismissal columns that setOut and setNotOut change. fkWKPlayerId is written here even
     * though neither method sets it, so it carries whatever value the object already held.
     */
    public ContentValues getContentValueOutUpdate() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.MatchPlayerBat.C_STATUS, status);
        values.put(NorviRexContract.MatchPlayerBat.C_FK_DISMISSTYPEID, fkDismissTypeId);
        values.put(NorviRexContract.MatchPlayerBat.C_FK_BOWLERID, fkBowlerId);
        values.put(NorviRexContract.MatchPlayerBat.C_FK_WK_PLAYERID, fkWKPlayerId);
        values.put(NorviRexContract.MatchPlayerBat.C_FK_DAP1_PLAYERID, fkDAP1PlayerId);
        values.put(NorviRexContract.MatchPlayerBat.C_FK_DAP2_PLAYERID, fkDAP2PlayerId);
        values.put(NorviRexContract.MatchPlayerBat.C_OUTOTHER, outOther);
        values.put(NorviRexContract.MatchPlayerBat.C_IS_BRILLIANT_CATCH, isBrilliantCatch);
        values.put(NorviRexContract.MatchPlayerBat.C_modifiedDate, modifiedDate);
        return values;
    }

    /**
     * Wraps a column name in double quotes, the SQL form of a quoted identifier. The score update
     * and full-row ContentValues use quoted keys for the six n tally columns, while toJSON and
     * both reading constructors use the bare names.
     */
    private static String quoted(String column) {
        return "\"" + column + "\"";
    }

    /** Adds the runs of the ball to the batsman; "4" and "6" are boundaries, "rn" runs taken. */
    public void updateRunScored(ScoringRule rule, BallStatistics ball) {
        // A null ball counts as 0 runs, which matters only for the "rn" type. The ball is not
        // counted as faced here; that takes a separate updateBallFaced call.
        addRuns(rule.getRunType(), ball == null ? 0 : ball.getRun());
    }

    /**
     * Same as the other overload but for a super-over ball; both reduce to addRuns.
     */
    public void updateRunScored(ScoringRule rule, BallByBallSuperOver ball) {
        addRuns(rule.getRunType(), ball == null ? 0 : ball.getRun());
    }

    /**
     * For "rn" the runs are the ball's own run value; any other run type is turned into a run
     * count by ScoringRule.runTypeToRun. Example: type "rn" with a ball of 3 adds 3 to runScored
     * and bumps n3s and rn3s. A type that runTypeToRun maps to 4 adds 4 and bumps n4s only.
     */
    private void addRuns(String runType, int ballRun) {
        boolean ran = "rn".equalsIgnoreCase(runType);
        int runs = ran ? ballRun : ScoringRule.runTypeToRun(runType, null);
        runScored += runs;
        switch (runs) {
            case 0:
                n0s++;
                if (ran) rn0s++;
                break;
            case 1:
                n1s++;
                if (ran) rn1s++;
                break;
            case 2:
                n2s++;
                if (ran) rn2s++;
                break;
            case 3:
                n3s++;
                if (ran) rn3s++;
                break;
            case 4:
                n4s++;
                if (ran) rn4s++;
                break;
            case 6:
                n6s++;
                if (ran) rn6s++;
                break;
            // Runs of 5, above 6 or below 0 still reach runScored but have no tally to bump.
            default:
                break;
        }
        // Recomputed even though ballFaced did not change, so the rate reflects the new runs at
        // once.
        updateStrikeRate();
    }

    /** A ball the batsman faced without scoring from the bat. */
    public void updateDotBall() {
        // Bumps n0s only. rn0s, runScored and ballFaced stay as they are, so the faced ball still
        // needs updateBallFaced.
        n0s++;
        updateStrikeRate();
    }

    public void updateBallFaced() {
        // Runs and balls are counted by separate calls. The strike rate is refreshed here because
        // its divisor has just changed.
        ballFaced++;
        updateStrikeRate();
    }

    /** Pair cricket: the runs a dismissal costs the batsman. */
    public void updateRunPairCricket(int runLoose) {
        // Nothing stops runScored going below zero: 3 runs less a loss of 5 leaves -2, and once
        // balls have been faced the strike rate turns negative too.
        runScored -= runLoose;
        updateStrikeRate();
    }

    private void updateStrikeRate() {
        // Runs per 100 balls to two places, formatted with Locale.US so the decimal mark is a dot.
        // For example, 27 runs off 20 balls gives 27*100/20, stored as "135.00". With no balls
        // faced the division is skipped and "0.00" is stored.
        sr = ballFaced == 0 ? "0.00" : String.format(java.util.Locale.US, "%.2f", runScored * 100f / ballFaced);
        // Each strike rate refresh also stamps the current time, so any scoring change marks the
        // row as modified.
        modifiedDate = com.norvirex.android.util.Utils.INSTANCE.getCurrentDateTime();
    }

    /** Records how the batsman went out; a dismissal that is no wicket keeps him "NOT OUT". */
    public void setOut(int dismissTypeId, int bowlerId, int dap1PlayerId, int dap2PlayerId, String outOther) {
        fkDismissTypeId = dismissTypeId;
        fkBowlerId = bowlerId;
        fkDAP1PlayerId = dap1PlayerId;
        fkDAP2PlayerId = dap2PlayerId;
        this.outOther = outOther;
        // Dismissal type ids 13, 15 and 21 give "NOT OUT"; any other id gives "OUT". Either way
        // the "SB" or "NSB" mark is replaced, so isStriker and isNonStriker return false
        // afterwards.
        status = dismissTypeId == 13 || dismissTypeId == 15 || dismissTypeId == 21 ? "NOT OUT" : "OUT";
        modifiedDate = com.norvirex.android.util.Utils.INSTANCE.getCurrentDateTime();
    }

    /** A batsman who leaves without losing his wicket (retired): recorded like a dismissal, status "NOT OUT". */
    public void setNotOut(int dismissTypeId, int bowlerId, int dap1PlayerId, int dap2PlayerId, String outOther) {
        setOut(dismissTypeId, bowlerId, dap1PlayerId, dap2PlayerId, outOther);
        // Runs after setOut, so the forced status wins over whatever setOut chose for the id.
        status = "NOT OUT";
    }

    /**
     * The columns changed by updateRunScored, updateDotBall and updateRunPairCricket. ballFaced is
     * left out, so a ball that both scores and is faced needs this and getContentValueBallUpdate.
     */
    public ContentValues getContentValueScoreUpdate() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.MatchPlayerBat.C_RUNSCORED, runScored);
        values.put(quoted(NorviRexContract.MatchPlayerBat.C_0S), n0s);
        values.put(quoted(NorviRexContract.MatchPlayerBat.C_1S), n1s);
        values.put(quoted(NorviRexContract.MatchPlayerBat.C_2S), n2s);
        values.put(quoted(NorviRexContract.MatchPlayerBat.C_3S), n3s);
        values.put(quoted(NorviRexContract.MatchPlayerBat.C_4S), n4s);
        values.put(quoted(NorviRexContract.MatchPlayerBat.C_6S), n6s);
        values.put(NorviRexContract.MatchPlayerBat.C_RN0S, rn0s);
        values.put(NorviRexContract.MatchPlayerBat.C_RN1S, rn1s);
        values.put(NorviRexContract.MatchPlayerBat.C_RN2S, rn2s);
        values.put(NorviRexContract.MatchPlayerBat.C_RN3S, rn3s);
        values.put(NorviRexContract.MatchPlayerBat.C_RN4S, rn4s);
        values.put(NorviRexContract.MatchPlayerBat.C_RN6S, rn6s);
        values.put(NorviRexContract.MatchPlayerBat.C_SR, sr);
        values.put(NorviRexContract.MatchPlayerBat.C_modifiedDate, modifiedDate);
        return values;
    }

    /**
     * Pairs with updateBallFaced. sr is sent here too, because a new ball changes it.
     */
    public ContentValues getContentValueBallUpdate() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.MatchPlayerBat.C_BALLFACED, ballFaced);
        values.put(NorviRexContract.MatchPlayerBat.C_SR, sr);
        values.put(NorviRexContract.MatchPlayerBat.C_modifiedDate, modifiedDate);
        return values;
    }

    /**
     * Reads the columns the cursor holds; a column it lacks keeps its default.
     */
    public PlayerBattingInfo(Cursor cursor) {
        int i;
        // getColumnIndex returns -1 for a column outside the cursor's projection, so a partial
        // query fills only the fields it selected. The cursor must already be positioned on a row.
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_PK_PLAYERBATID)) != -1) pkPlayerBatId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_FK_MATCHID)) != -1) fkMatchId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_FK_TEAMID)) != -1) fkTeamId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_FK_PLAYERID)) != -1) fkPlayerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_BAT_PAIR)) != -1) pair = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_BAT_POSITION)) != -1) position = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_INNING)) != -1) inning = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_1S)) != -1) n1s = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_2S)) != -1) n2s = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_3S)) != -1) n3s = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_4S)) != -1) n4s = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_6S)) != -1) n6s = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_0S)) != -1) n0s = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RN1S)) != -1) rn1s = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RN2S)) != -1) rn2s = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RN3S)) != -1) rn3s = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RN4S)) != -1) rn4s = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RN6S)) != -1) rn6s = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RN0S)) != -1) rn0s = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RUNSCORED)) != -1) runScored = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_SR)) != -1) sr = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_BONUS_RUNS)) != -1) bonusRun = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_BALLFACED)) != -1) ballFaced = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_MINUTESBATTED)) != -1) minutesBatted = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_OUTOTHER)) != -1) outOther = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_FK_BOWLERID)) != -1) fkBowlerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_FK_WK_PLAYERID)) != -1) fkWKPlayerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_FK_DISMISSTYPEID)) != -1) fkDismissTypeId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_FK_DAP1_PLAYERID)) != -1) fkDAP1PlayerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_FK_DAP2_PLAYERID)) != -1) fkDAP2PlayerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_STATUS)) != -1) status = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_IS_BRILLIANT_CATCH)) != -1) isBrilliantCatch = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_createdDate)) != -1) createdDate = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_modifiedDate)) != -1) modifiedDate = cursor.getString(i);
    }

    public PlayerBattingInfo(JSONObject jsonObject) {
        // optInt yields 0 for a missing or unconvertible value. optString with a null fallback
        // leaves absent text fields null, which matches the keys toJSON omits.
        pkPlayerBatId = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_PK_PLAYERBATID);
        fkMatchId = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_FK_MATCHID);
        fkTeamId = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_FK_TEAMID);
        fkPlayerId = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_FK_PLAYERID);
        pair = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_BAT_PAIR);
        position = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_BAT_POSITION);
        inning = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_INNING);
        n1s = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_1S);
        n2s = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_2S);
        n3s = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_3S);
        n4s = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_4S);
        n6s = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_6S);
        n0s = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_0S);
        rn1s = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_RN1S);
        rn2s = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_RN2S);
        rn3s = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_RN3S);
        rn4s = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_RN4S);
        rn6s = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_RN6S);
        rn0s = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_RN0S);
        runScored = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_RUNSCORED);
        sr = jsonObject.optString(NorviRexContract.MatchPlayerBat.C_SR, null);
        bonusRun = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_BONUS_RUNS);
        ballFaced = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_BALLFACED);
        minutesBatted = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_MINUTESBATTED);
        outOther = jsonObject.optString(NorviRexContract.MatchPlayerBat.C_OUTOTHER, null);
        fkBowlerId = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_FK_BOWLERID);
        fkWKPlayerId = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_FK_WK_PLAYERID);
        fkDismissTypeId = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_FK_DISMISSTYPEID);
        fkDAP1PlayerId = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_FK_DAP1_PLAYERID);
        fkDAP2PlayerId = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_FK_DAP2_PLAYERID);
        status = jsonObject.optString(NorviRexContract.MatchPlayerBat.C_STATUS, null);
        isBrilliantCatch = jsonObject.optInt(NorviRexContract.MatchPlayerBat.C_IS_BRILLIANT_CATCH);
        createdDate = jsonObject.optString(NorviRexContract.MatchPlayerBat.C_createdDate, null);
        modifiedDate = jsonObject.optString(NorviRexContract.MatchPlayerBat.C_modifiedDate, null);
    }

    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // A row id of 0 or below is left out, so an insert with these values does not set that
        // column itself.
        if (pkPlayerBatId > 0) {
            values.put(NorviRexContract.MatchPlayerBat.C_PK_PLAYERBATID, pkPlayerBatId);
        }
        values.put(NorviRexContract.MatchPlayerBat.C_FK_MATCHID, fkMatchId);
        values.put(NorviRexContract.MatchPlayerBat.C_FK_TEAMID, fkTeamId);
        values.put(NorviRexContract.MatchPlayerBat.C_FK_PLAYERID, fkPlayerId);
        values.put(NorviRexContract.MatchPlayerBat.C_BAT_PAIR, pair);
        values.put(NorviRexContract.MatchPlayerBat.C_BAT_POSITION, position);
        values.put(NorviRexContract.MatchPlayerBat.C_INNING, inning);
        // The same quoted keys that quoted() builds, written out inline.
        values.put("\"" + NorviRexContract.MatchPlayerBat.C_1S + "\"", n1s);
        values.put("\"" + NorviRexContract.MatchPlayerBat.C_2S + "\"", n2s);
        values.put("\"" + NorviRexContract.MatchPlayerBat.C_3S + "\"", n3s);
        values.put("\"" + NorviRexContract.MatchPlayerBat.C_4S + "\"", n4s);
        values.put("\"" + NorviRexContract.MatchPlayerBat.C_6S + "\"", n6s);
        values.put("\"" + NorviRexContract.MatchPlayerBat.C_0S + "\"", n0s);
        values.put(NorviRexContract.MatchPlayerBat.C_RN1S, rn1s);
        values.put(NorviRexContract.MatchPlayerBat.C_RN2S, rn2s);
        values.put(NorviRexContract.MatchPlayerBat.C_RN3S, rn3s);
        values.put(NorviRexContract.MatchPlayerBat.C_RN4S, rn4s);
        values.put(NorviRexContract.MatchPlayerBat.C_RN6S, rn6s);
        values.put(NorviRexContract.MatchPlayerBat.C_RN0S, rn0s);
        values.put(NorviRexContract.MatchPlayerBat.C_RUNSCORED, runScored);
        values.put(NorviRexContract.MatchPlayerBat.C_SR, sr);
        values.put(NorviRexContract.MatchPlayerBat.C_BONUS_RUNS, bonusRun);
        values.put(NorviRexContract.MatchPlayerBat.C_BALLFACED, ballFaced);
        values.put(NorviRexContract.MatchPlayerBat.C_MINUTESBATTED, minutesBatted);
        values.put(NorviRexContract.MatchPlayerBat.C_OUTOTHER, outOther);
        values.put(NorviRexContract.MatchPlayerBat.C_FK_BOWLERID, fkBowlerId);
        values.put(NorviRexContract.MatchPlayerBat.C_FK_WK_PLAYERID, fkWKPlayerId);
        values.put(NorviRexContract.MatchPlayerBat.C_FK_DISMISSTYPEID, fkDismissTypeId);
        values.put(NorviRexContract.MatchPlayerBat.C_FK_DAP1_PLAYERID, fkDAP1PlayerId);
        values.put(NorviRexContract.MatchPlayerBat.C_FK_DAP2_PLAYERID, fkDAP2PlayerId);
        values.put(NorviRexContract.MatchPlayerBat.C_STATUS, status);
        values.put(NorviRexContract.MatchPlayerBat.C_IS_BRILLIANT_CATCH, isBrilliantCatch);
        // createdDate is copied as held; none of the scoring methods sets it, they stamp only
        // modifiedDate.
        values.put(NorviRexContract.MatchPlayerBat.C_createdDate, createdDate);
        values.put(NorviRexContract.MatchPlayerBat.C_modifiedDate, modifiedDate);
        return values;
    }

    /** The same columns with the row id, also when it is 0. */
    public ContentValues getContentValuesAll() {
        // Builds on getContentValues and then puts the id again, overwriting the same key when it
        // was already present.
        ContentValues values = getContentValues();
        values.put(NorviRexContract.MatchPlayerBat.C_PK_PLAYERBATID, pkPlayerBatId);
        return values;
    }

    /**
     * org.json's put removes the key for a null value, so unset strings such as outOther are
     * absent from the output. The JSON constructor reads that absence back as null.
     */
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_PK_PLAYERBATID, pkPlayerBatId);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_FK_MATCHID, fkMatchId);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_FK_TEAMID, fkTeamId);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_FK_PLAYERID, fkPlayerId);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_BAT_PAIR, pair);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_BAT_POSITION, position);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_INNING, inning);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_1S, n1s);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_2S, n2s);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_3S, n3s);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_4S, n4s);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_6S, n6s);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_0S, n0s);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_RN1S, rn1s);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_RN2S, rn2s);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_RN3S, rn3s);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_RN4S, rn4s);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_RN6S, rn6s);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_RN0S, rn0s);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_RUNSCORED, runScored);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_SR, sr);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_BONUS_RUNS, bonusRun);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_BALLFACED, ballFaced);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_MINUTESBATTED, minutesBatted);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_OUTOTHER, outOther);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_FK_BOWLERID, fkBowlerId);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_FK_WK_PLAYERID, fkWKPlayerId);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_FK_DISMISSTYPEID, fkDismissTypeId);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_FK_DAP1_PLAYERID, fkDAP1PlayerId);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_FK_DAP2_PLAYERID, fkDAP2PlayerId);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_STATUS, status);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_IS_BRILLIANT_CATCH, isBrilliantCatch);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_createdDate, createdDate);
            jsonObject.put(NorviRexContract.MatchPlayerBat.C_modifiedDate, modifiedDate);
        } catch (JSONException e) {
            // If any put throws, the trace is printed and the returned object holds only the keys
            // put before it.
            e.printStackTrace();
        }
        return jsonObject;
    }

    protected PlayerBattingInfo(Parcel in) {
        // The field order here must match writeToParcel exactly. sr, outOther, status and the two
        // dates are strings; the rest are ints.
        pkPlayerBatId = in.readInt();
        fkMatchId = in.readInt();
        fkTeamId = in.readInt();
        fkPlayerId = in.readInt();
        pair = in.readInt();
        position = in.readInt();
        inning = in.readInt();
        n1s = in.readInt();
        n2s = in.readInt();
        n3s = in.readInt();
        n4s = in.readInt();
        n6s = in.readInt();
        n0s = in.readInt();
        rn1s = in.readInt();
        rn2s = in.readInt();
        rn3s = in.readInt();
        rn4s = in.readInt();
        rn6s = in.readInt();
        rn0s = in.readInt();
        runScored = in.readInt();
        sr = in.readString();
        bonusRun = in.readInt();
        ballFaced = in.readInt();
        minutesBatted = in.readInt();
        outOther = in.readString();
        fkBowlerId = in.readInt();
        fkWKPlayerId = in.readInt();
        fkDismissTypeId = in.readInt();
        fkDAP1PlayerId = in.readInt();
        fkDAP2PlayerId = in.readInt();
        status = in.readString();
        isBrilliantCatch = in.readInt();
        createdDate = in.readString();
        modifiedDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is written, in the order the parcel constructor reads them.
        dest.writeInt(pkPlayerBatId);
        dest.writeInt(fkMatchId);
        dest.writeInt(fkTeamId);
        dest.writeInt(fkPlayerId);
        dest.writeInt(pair);
        dest.writeInt(position);
        dest.writeInt(inning);
        dest.writeInt(n1s);
        dest.writeInt(n2s);
        dest.writeInt(n3s);
        dest.writeInt(n4s);
        dest.writeInt(n6s);
        dest.writeInt(n0s);
        dest.writeInt(rn1s);
        dest.writeInt(rn2s);
        dest.writeInt(rn3s);
        dest.writeInt(rn4s);
        dest.writeInt(rn6s);
        dest.writeInt(rn0s);
        dest.writeInt(runScored);
        dest.writeString(sr);
        dest.writeInt(bonusRun);
        dest.writeInt(ballFaced);
        dest.writeInt(minutesBatted);
        dest.writeString(outOther);
        dest.writeInt(fkBowlerId);
        dest.writeInt(fkWKPlayerId);
        dest.writeInt(fkDismissTypeId);
        dest.writeInt(fkDAP1PlayerId);
        dest.writeInt(fkDAP2PlayerId);
        dest.writeString(status);
        dest.writeInt(isBrilliantCatch);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayerBattingInfo> CREATOR = new Creator<PlayerBattingInfo>() {
        @Override
        public PlayerBattingInfo createFromParcel(Parcel in) {
            return new PlayerBattingInfo(in);
        }

        @Override
        public PlayerBattingInfo[] newArray(int size) {
            return new PlayerBattingInfo[size];
        }
    };

    public int getPkPlayerBatId() {
        return pkPlayerBatId;
    }

    public void setPkPlayerBatId(int pkPlayerBatId) {
        this.pkPlayerBatId = pkPlayerBatId;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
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

    public int getPair() {
        return pair;
    }

    public void setPair(int pair) {
        this.pair = pair;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    /**
     * Among the n tallies only n4s has a getter; the others leave the object only through
     * ContentValues, JSON or a parcel.
     */
    public int getN4s() {
        return n4s;
    }

    public int getRn1s() {
        return rn1s;
    }

    public void setRn1s(int rn1s) {
        this.rn1s = rn1s;
    }

    public int getRn2s() {
        return rn2s;
    }

    public void setRn2s(int rn2s) {
        this.rn2s = rn2s;
    }

    public int getRn3s() {
        return rn3s;
    }

    public void setRn3s(int rn3s) {
        this.rn3s = rn3s;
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

    public int getRn0s() {
        return rn0s;
    }

    public void setRn0s(int rn0s) {
        this.rn0s = rn0s;
    }

    public int getRunScored() {
        return runScored;
    }

    public void setRunScored(int runScored) {
        this.runScored = runScored;
    }

    public String getSr() {
        return sr;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }

    /** The bonus runs, under the name the scorecard editor reads and sets. */
    public int getBonusRuns() {
        return bonusRun;
    }

    public void setBonusRuns(int bonusRuns) {
        this.bonusRun = bonusRuns;
    }

    /**
     * setBonusRun and setBonusRuns both write the same field.
     */
    public void setBonusRun(int bonusRun) {
        this.bonusRun = bonusRun;
    }

    public int getBallFaced() {
        return ballFaced;
    }

    public void setBallFaced(int ballFaced) {
        this.ballFaced = ballFaced;
    }

    public int getMinutesBatted() {
        return minutesBatted;
    }

    public void setMinutesBatted(int minutesBatted) {
        this.minutesBatted = minutesBatted;
    }

    public String getOutOther() {
        return outOther;
    }

    public void setOutOther(String outOther) {
        this.outOther = outOther;
    }

    public int getFkBowlerId() {
        return fkBowlerId;
    }

    public void setFkBowlerId(int fkBowlerId) {
        this.fkBowlerId = fkBowlerId;
    }

    public int getFkWKPlayerId() {
        return fkWKPlayerId;
    }

    public void setFkWKPlayerId(int fkWKPlayerId) {
        this.fkWKPlayerId = fkWKPlayerId;
    }

    public int getFkDismissTypeId() {
        return fkDismissTypeId;
    }

    public void setFkDismissTypeId(int fkDismissTypeId) {
        this.fkDismissTypeId = fkDismissTypeId;
    }

    public int getFkDAP1PlayerId() {
        return fkDAP1PlayerId;
    }

    public void setFkDAP1PlayerId(int fkDAP1PlayerId) {
        this.fkDAP1PlayerId = fkDAP1PlayerId;
    }

    public int getFkDAP2PlayerId() {
        return fkDAP2PlayerId;
    }

    public void setFkDAP2PlayerId(int fkDAP2PlayerId) {
        this.fkDAP2PlayerId = fkDAP2PlayerId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        // Setting status directly bypasses the striker and out helpers, and any value is kept as
        // given.
        this.status = status;
    }

    public int getIsBrilliantCatch() {
        return isBrilliantCatch;
    }

    public void setIsBrilliantCatch(int isBrilliantCatch) {
        this.isBrilliantCatch = isBrilliantCatch;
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

    public void setModifiedDate(String modifiedDate) {
        // The scoring methods overwrite this with the current time, so a value set here lasts only
        // until the next scoring change.
        this.modifiedDate = modifiedDate;
    }
}
