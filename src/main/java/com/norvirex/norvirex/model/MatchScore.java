/*
 * Holds one team's running score for one inning and lets the scoring flow change it in place, one
 * ball at a time, through updateScore, updateTotalRun, updateOvers, updateBalls and updateWickets.
 * Each of these methods only touches its own fields. After a change, the caller persists just the
 * affected columns with the matching partial getter: score, over, wicket or revised-target
 * ContentValues. getContentValues, the Cursor constructor, the Parcel pair and the JSON pair each
 * list the fields in their own order. Those lists have to stay in step by hand.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.norvirex.database.NorviRexContract;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the score of one team in one inning of a match. The same fields move through SQLite via
 * the NorviRexContract.MatchScore columns, through Parcel and through JSON, so a new field has
 * to be added to each path.
 */
public class MatchScore implements Parcelable {
    /**
     * Row key, handled as a long in every path (getLong, writeLong, getLong from JSON), while the
     * two foreign keys are ints.
     */
    private long pkMatchDetId;
    private int fkMatchId;
    private int fkTeamId;
    private int inning;
    /**
     * Flags stored as ints so they map straight to integer columns. This class only stores and
     * copies them and never tests their values.
     */
    private int isDeclare, isForfeited, isFollowOn;
    private int totalRun;
    private int totalWicket;
    private int totalExtra;
    private int penaltyRun;
    private int leadBy;
    private int trailBy;
    /**
     * Passed through untouched. They stay null after the no-arg or 13-argument constructor, but
     * come back as "" from the JSON constructor when the key is absent, because optString returns
     * an empty string.
     */
    private String inningStartTime, inningEndTime;
    private String createdDate, modifiedDate;
    /**
     * Text of the form "overs" or "overs.balls", for example "12" or "12.3". updateOvers and
     * updateOversForceEnd parse it and rewrite it in that form.
     */
    private String oversPlayed;
    /**
     * Written to the database together with revisedOvers through getContentValueForDL.
     */
    private int revisedTarget;
    private String revisedOvers;
    private int isAllOut;
    /**
     * Counter bumped by updateBalls, separate from the text in oversPlayed. It is persisted with
     * oversPlayed in getContentValueOverUpdate.
     */
    private int ballsPlayed;
    /**
     * Lowered by updateNegativeTotalRun and saved with the score columns.
     */
    private int negativeRun;


    /**
     * Every int is 0 and every String null here. updateOvers and updateOversForceEnd call methods
     * on oversPlayed, so they throw NullPointerException until it is set.
     */
    public MatchScore() {

    }

    /**
     * Sets 13 of the 23 fields and leaves trailBy, the times, the dates, the revised values,
     * isAllOut, ballsPlayed and negativeRun at 0 or null. Note that leadBy comes before totalRun
     * in the argument list.
     */
    public MatchScore(long pkMatchDetId, int fkMatchId, int fkTeamId, int inning, int isDeclare, int isForfeited, int isFollowOn, int leadBy, int totalRun, int totalWicket, int totalExtra, int penaltyRun, String oversPlayed) {
        this.pkMatchDetId = pkMatchDetId;
        this.fkMatchId = fkMatchId;
        this.fkTeamId = fkTeamId;
        this.inning = inning;
        this.isDeclare = isDeclare;
        this.isForfeited = isForfeited;
        this.isFollowOn = isFollowOn;
        this.leadBy = leadBy;
        this.totalRun = totalRun;
        this.totalWicket = totalWicket;
        this.totalExtra = totalExtra;
        this.penaltyRun = penaltyRun;
        this.oversPlayed = oversPlayed;
    }

    /**
     * Copies all 23 fields through the getters. Later update calls on the copy leave the source
     * unchanged, and the String fields point to the same immutable instances.
     */
    public MatchScore(final MatchScore score) {
        this.pkMatchDetId = score.getPkMatchDetId();
        this.fkMatchId = score.getFkMatchId();
        this.fkTeamId = score.getFkTeamId();
        this.inning = score.getInning();
        this.isDeclare = score.getIsDeclare();
        this.isForfeited = score.getIsForfeited();
        this.isFollowOn = score.getIsFollowOn();
        this.totalRun = score.getTotalRun();
        this.totalWicket = score.getTotalWicket();
        this.totalExtra = score.getTotalExtra();
        this.penaltyRun = score.getPenaltyRun();
        this.leadBy = score.getLeadBy();
        this.trailBy = score.getTrailBy();
        this.oversPlayed = score.getOversPlayed();
        this.revisedTarget = score.getRevisedTarget();
        this.revisedOvers = score.getRevisedOvers();
        this.isAllOut = score.getIsAllOut();
        this.inningStartTime = score.getInningStartTime();
        this.inningEndTime = score.getInningEndTime();
        this.ballsPlayed = score.getBallsPlayed();
        this.negativeRun = score.getNegativeRun();
        this.createdDate = score.getCreatedDate();
        this.modifiedDate = score.getModifiedDate();
    }


    /**
     * Reads the row the cursor is positioned on, so the caller must have moved it to a row first.
     * getColumnIndex returns -1 for a column missing from the query's projection, so the query
     * must select every column read here.
     */
    public MatchScore(Cursor cursor) {
        setPkMatchDetId(cursor.getLong(cursor.getColumnIndex(NorviRexContract.MatchScore.C_PK_MATCHDETID)));
        setFkMatchId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_FK_MATCHID)));
        setFkTeamId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_FK_TEAMID)));
        setInning(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_INNING)));
        setIsDeclare(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_ISDECLARE)));
        setIsForfeited(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_ISFORFEITED)));
        setIsFollowOn(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_ISFOLLOWON)));
        setTotalRun(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_TOTALRUN)));
        setTotalWicket(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_TOTALWICKET)));
        setTotalExtra(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_TOTALEXTRA)));
        setPenaltyRun(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_PENALTYRUN)));
        setLeadBy(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_LEADBY)));
        setTrailBy(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_TRAILBY)));
        setInningStartTime(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchScore.C_INNINGSTARTTIME)));
        setInningEndTime(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchScore.C_INNINGENDTIME)));
        setOversPlayed(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchScore.C_OVERSPLAYED)));
        setRevisedTarget(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_REVISED_TARGET)));
        setRevisedOvers(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchScore.C_REVISED_OVERS)));
        setCreatedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchScore.C_CREATEDDATE)));
        setModifiedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchScore.C_MODIFIEDDATE)));
        setIsAllOut(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_IS_ALLOUT)));
        setBallsPlayed(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_BALLSPLAYED)));
        setNegativeRun(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_NEGATIVE_RUN)));
    }

    /**
     * Reads values back in exactly the order writeToParcel writes them. Thirteen leading numbers
     * come first, then five strings, then revisedTarget, revisedOvers and the last three ints.
     * Reordering one side only would shift every later field.
     */
    public MatchScore(Parcel parcel) {
        this.pkMatchDetId = parcel.readLong();
        this.fkMatchId = parcel.readInt();
        this.fkTeamId = parcel.readInt();
        this.inning = parcel.readInt();
        this.isDeclare = parcel.readInt();
        this.isForfeited = parcel.readInt();
        this.isFollowOn = parcel.readInt();
        this.totalRun = parcel.readInt();
        this.totalWicket = parcel.readInt();
        this.totalExtra = parcel.readInt();
        this.penaltyRun = parcel.readInt();
        this.leadBy = parcel.readInt();
        this.trailBy = parcel.readInt();
        this.inningStartTime = parcel.readString();
        this.inningEndTime = parcel.readString();
        this.oversPlayed = parcel.readString();
        this.createdDate = parcel.readString();
        this.modifiedDate = parcel.readString();
        this.revisedTarget = parcel.readInt();
        this.revisedOvers = parcel.readString();
        this.isAllOut = parcel.readInt();
        this.ballsPlayed = parcel.readInt();
        this.negativeRun = parcel.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<MatchScore> CREATOR = new Parcelable.Creator<MatchScore>() {

        @Override
        public MatchScore createFromParcel(Parcel source) {
            return new MatchScore(source);
        }

        @Override
        public MatchScore[] newArray(int size) {
            return new MatchScore[size];
        }
    };

    public long getPkMatchDetId() {
        return pkMatchDetId;
    }

    public void setPkMatchDetId(long pkMatchDetId) {
        this.pkMatchDetId = pkMatchDetId;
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

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getIsDeclare() {
        return isDeclare;
    }

    public void setIsDeclare(int isDeclare) {
        this.isDeclare = isDeclare;
    }

    public int getIsForfeited() {
        return isForfeited;
    }

    public void setIsForfeited(int isForfeited) {
        this.isForfeited = isForfeited;
    }

    public int getIsFollowOn() {
        return isFollowOn;
    }

    public void setIsFollowOn(int isFollowOn) {
        this.isFollowOn = isFollowOn;
    }

    public int getTotalRun() {
        return totalRun;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public int getTotalWicket() {
        return totalWicket;
    }

    public void setTotalWicket(int totalWicket) {
        this.totalWicket = totalWicket;
    }

    public int getTotalExtra() {
        return totalExtra;
    }

    public void setTotalExtra(int totalExtra) {
        this.totalExtra = totalExtra;
    }

    public int getPenaltyRun() {
        return penaltyRun;
    }

    public void setPenaltyRun(int penaltyRun) {
        this.penaltyRun = penaltyRun;
    }

    public int getLeadBy() {
        return leadBy;
    }

    public void setLeadBy(int leadBy) {
        this.leadBy = leadBy;
    }

    public int getTrailBy() {
        return trailBy;
    }

    public void setTrailBy(int trailBy) {
        this.trailBy = trailBy;
    }

    public String getInningStartTime() {
        return inningStartTime;
    }

    public void setInningStartTime(String inningStartTime) {
        this.inningStartTime = inningStartTime;
    }

    public String getInningEndTime() {
        return inningEndTime;
    }

    public void setInningEndTime(String inningEndTime) {
        this.inningEndTime = inningEndTime;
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
        this.modifiedDate = modifiedDate;
    }

    public String getOversPlayed() {
        return oversPlayed;
    }

    public void setOversPlayed(String oversPlayed) {
        this.oversPlayed = oversPlayed;
    }

    public int getRevisedTarget() {
        return revisedTarget;
    }

    public void setRevisedTarget(int revisedTarget) {
        this.revisedTarget = revisedTarget;
    }

    public String getRevisedOvers() {
        return revisedOvers;
    }

    public void setRevisedOvers(String revisedOvers) {
        this.revisedOvers = revisedOvers;
    }

    public int getIsAllOut() {
        return isAllOut;
    }

    public void setIsAllOut(int isAllOut) {
        this.isAllOut = isAllOut;
    }

    public int getBallsPlayed() {
        return ballsPlayed;
    }

    public void setBallsPlayed(int ballsPlayed) {
        this.ballsPlayed = ballsPlayed;
    }

    public int getNegativeRun() {
        return negativeRun;
    }

    public void setNegativeRun(int negativeRun) {
        this.negativeRun = negativeRun;
    }

    /**
     * Write order is the read order used by the Parcel constructor, and both must change together.
     * writeString accepts null and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.pkMatchDetId);
        dest.writeInt(this.fkMatchId);
        dest.writeInt(this.fkTeamId);
        dest.writeInt(this.inning);
        dest.writeInt(this.isDeclare);
        dest.writeInt(this.isForfeited);
        dest.writeInt(this.isFollowOn);
        dest.writeInt(this.totalRun);
        dest.writeInt(this.totalWicket);
        dest.writeInt(this.totalExtra);
        dest.writeInt(this.penaltyRun);
        dest.writeInt(this.leadBy);
        dest.writeInt(this.trailBy);
        dest.writeString(this.inningStartTime);
        dest.writeString(this.inningEndTime);
        dest.writeString(this.oversPlayed);
        dest.writeString(this.createdDate);
        dest.writeString(this.modifiedDate);
        dest.writeInt(this.revisedTarget);
        dest.writeString(this.revisedOvers);
        dest.writeInt(this.isAllOut);
        dest.writeInt(this.ballsPlayed);
        dest.writeInt(this.negativeRun);

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Update scores
     *
     * @param scoringRule rule of the ball
     * @param stats       ball statistics
     */
    public void updateScore(ScoringRule scoringRule, BallStatistics stats) {
        // Works on local copies of total and extras and writes both back only at the end, so the
        // Logger lines show the value before and after each ball.
        int currentTotalRun = getTotalRun();
        int currentExtraRun = getTotalExtra();
        Logger.d("currentExtraRun " + currentExtraRun);
        int newTotalRun;

        // The run-type runs are always added to the total. When this value is 0, most branches
        // below add extraRun to the total instead, so a ball scored only through extras still
        // moves the total.
        int runTypeToRun = ScoringRule.runTypeToRun(scoringRule.getRunType(), stats);
        newTotalRun = currentTotalRun + runTypeToRun;

        // Compared with equalsIgnoreCase against literals. A null or unrecognised extra type
        // matches no branch, and the total then changes only by runTypeToRun plus bonus runs, with
        // extras unchanged.
        String extraType = scoringRule.getExtraType();

        // Example with extraTypeRun 1 and extraRun 2. If runTypeToRun is 0, extras rise by 3 and
        // the total by 1 + 2 = 3. If runTypeToRun is 4, extras still rise by 3 but the total rises
        // by 4 + 1 = 5.
        if ("no_ball".equalsIgnoreCase(extraType) || "no_ball_l".equalsIgnoreCase(extraType)) {
            currentExtraRun = currentExtraRun + stats.getExtraTypeRun() + stats.getExtraRun();
            newTotalRun = newTotalRun + stats.getExtraTypeRun();
            if (runTypeToRun == 0) {
                newTotalRun += stats.getExtraRun();
            }
        } else if ("no_ball_bye".equalsIgnoreCase(extraType) || "no_ball_bye_l".equalsIgnoreCase(extraType)) {
            // Same arithmetic as the plain no-ball branch: extras get extraTypeRun plus extraRun,
            // and the total gets extraTypeRun, plus extraRun only when runTypeToRun is 0.
            currentExtraRun = currentExtraRun + stats.getExtraTypeRun() + stats.getExtraRun();
            newTotalRun = newTotalRun + stats.getExtraTypeRun();
            if (runTypeToRun == 0) {
                newTotalRun += stats.getExtraRun();
            }
        } else if ("no_ball_leg_bye".equalsIgnoreCase(extraType) || "no_ball_leg_bye_l".equalsIgnoreCase(extraType)) {
            // Also the same arithmetic as the plain no-ball branch.
            currentExtraRun = currentExtraRun + stats.getExtraTypeRun() + stats.getExtraRun();
            newTotalRun = newTotalRun + stats.getExtraTypeRun();
            if (runTypeToRun == 0) {
                newTotalRun += stats.getExtraRun();
            }
        } else if ("wide_ball".equalsIgnoreCase(extraType) || "wide_ball_l".equalsIgnoreCase(extraType)) {
            // Same arithmetic as the no-ball branches, with the two addends in the other order.
            currentExtraRun = currentExtraRun + stats.getExtraRun() + stats.getExtraTypeRun();
            newTotalRun = newTotalRun + stats.getExtraTypeRun();
            if (runTypeToRun == 0) {
                newTotalRun += stats.getExtraRun();
            }
        } else if ("wide_ball_bye".equalsIgnoreCase(extraType) || "wide_ball_bye_l".equalsIgnoreCase(extraType)) {
            // Unlike the branches above, both extra amounts always go into the total, whatever
            // runTypeToRun is. For example, extraTypeRun 1, extraRun 2 and runTypeToRun 0 raise
            // both total and extras by 3.
            currentExtraRun = currentExtraRun + stats.getExtraRun() + stats.getExtraTypeRun();
            newTotalRun = newTotalRun + stats.getExtraRun() + stats.getExtraTypeRun();
        } else if ("bye".equalsIgnoreCase(extraType) || "leg_bye".equalsIgnoreCase(extraType)) {
            // Only extraRun counts here, and extraTypeRun is ignored. When runTypeToRun is 0, the
            // total is rebuilt from currentTotalRun, so for a total of 40 and extraRun 2 it
            // becomes 42. Otherwise it stays at currentTotalRun + runTypeToRun.
            currentExtraRun = currentExtraRun + stats.getExtraRun();
            if (runTypeToRun == 0) {
                newTotalRun = currentTotalRun + stats.getExtraRun();
            }
        }
        Logger.d("newExtraRun " + currentExtraRun);
        setTotalExtra(currentExtraRun);
        // Bonus runs are added to the total after every branch, but never to extras.
        setTotalRun(newTotalRun + stats.getBonusRuns());
    }

    /**
     * Update total run
     *
     * @param value      runs to add
     * @param inningMode 1 adds only to total and penalty runs
     */
    public void updateTotalRun(int value, int inningMode) {
        // In every mode, total and penalty runs both rise by value. Only modes other than 1 also
        // move the lead and trail margins.
        if (inningMode == 1) {
            totalRun += value;
            penaltyRun += value;
        } else {
            totalRun += value;
            penaltyRun += value;
            // An existing lead grows by value. With no lead and no trail, the lead starts at
            // value, and trailBy stays 0, so the block below is skipped.
            if (leadBy > 0) {
                leadBy = leadBy + value;
            } else if (trailBy == 0 && leadBy == 0) {
                leadBy = value;
            }

            // Example: trailBy 3 and value 5 give trailBy -2, which flips to leadBy 2 and trailBy
            // 0. With value 2, trailBy just drops to 1.
            if (trailBy > 0) {
                trailBy = trailBy - value;
                if (trailBy < 0) {
                    leadBy = Math.abs(trailBy);
                    trailBy = 0;
                }
            }
        }
    }

    /**
     * for pair cricket
     *
     * @param value runs gained
     */
    public void updateRunGainPairCricket(int value) {
        // Changes only totalRun. Extras, penalty runs and the margins are left as they are.
        setTotalRun(getTotalRun() + value);
    }

    /**
     * for pair cricket
     *
     * @param value runs lost
     */
    public void updateRunLoosePairCricket(int value) {
        // Subtracts without a floor, so the total can go below zero.
        setTotalRun(getTotalRun() - value);
    }


    public void updateNegativeTotalRun(int value, int inningMode) {
        // Both fields drop by value whatever inningMode is. For example, totalRun 50 and
        // negativeRun 0 with value 5 give 45 and -5.
        totalRun -= value;
        negativeRun -= value;
    }

    /**
     * Update overs
     */
    public void updateOvers() {
        // Split takes a regular expression, so the dot is escaped. An unescaped "." would match
        // every character.
        final String DOT_SEPARATOR = "\\.";
        if (oversPlayed.contains(".")) {
            String[] overDetails = oversPlayed.split(DOT_SEPARATOR);
            int overs = Integer.parseInt(overDetails[0]);
            int balls = Integer.parseInt(overDetails[1]);
            // Moves on one ball. The sixth ball rolls over: "3.4" becomes "3.5", and "3.5" becomes
            // "4". Values that do not parse as integers throw NumberFormatException.
            if (balls >= 5) {
                oversPlayed = String.valueOf(overs + 1);
            } else {
                oversPlayed = overs + "." + (balls + 1);
            }
        } else {
            // A whole-over value gets its first ball, so "3" becomes "3.1".
            oversPlayed += ".1";
        }
    }

    /**
     * Update forceEnd Over
     */
    public void updateOversForceEnd() {
        // Closes the current over at once, whatever balls have been bowled. Both "3.2" and "3.5"
        // become "4".
        final String DOT_SEPARATOR = "\\.";
        if (oversPlayed.contains(".")) {
            String[] overDetails = oversPlayed.split(DOT_SEPARATOR);
            int overs = Integer.parseInt(overDetails[0]);
            int balls = Integer.parseInt(overDetails[1]);
            if (balls < 5) {
                oversPlayed = String.valueOf(overs + 1);
            } else {
                oversPlayed = String.valueOf(overs + 1);
            }
        } else {
            // With no ball part, the next whole over is taken, so "3" becomes "4".
            oversPlayed = String.valueOf(Integer.parseInt(oversPlayed) + 1);
        }
    }


    /**
     * Update wickets
     */
    public void updateWickets() {
        // Changes memory only. The caller stores the new count with getContentValueWicketUpdate.
        totalWicket++;
    }

    /**
     * Update balls
     */
    public void updateBalls() {
        // Changes memory only. The new count is stored with getContentValueOverUpdate, together
        // with oversPlayed.
        ballsPlayed++;
    }

    /**
     * DB operation getter
     */
    public ContentValues getContentValues() {
        // Covers all 23 columns, the primary key included, so it suits a full insert or replace of
        // the row.
        final ContentValues values = new ContentValues();
        values.put(NorviRexContract.MatchScore.C_PK_MATCHDETID, getPkMatchDetId());
        values.put(NorviRexContract.MatchScore.C_FK_MATCHID, getFkMatchId());
        values.put(NorviRexContract.MatchScore.C_FK_TEAMID, getFkTeamId());
        values.put(NorviRexContract.MatchScore.C_INNING, getInning());
        values.put(NorviRexContract.MatchScore.C_ISDECLARE, getIsDeclare());
        values.put(NorviRexContract.MatchScore.C_ISFORFEITED, getIsForfeited());
        values.put(NorviRexContract.MatchScore.C_ISFOLLOWON, getIsFollowOn());
        values.put(NorviRexContract.MatchScore.C_TOTALRUN, getTotalRun());
        values.put(NorviRexContract.MatchScore.C_TOTALWICKET, getTotalWicket());
        values.put(NorviRexContract.MatchScore.C_TOTALEXTRA, getTotalExtra());
        values.put(NorviRexContract.MatchScore.C_PENALTYRUN, getPenaltyRun());
        values.put(NorviRexContract.MatchScore.C_LEADBY, getLeadBy());
        values.put(NorviRexContract.MatchScore.C_TRAILBY, getTrailBy());
        values.put(NorviRexContract.MatchScore.C_INNINGSTARTTIME, getInningStartTime());
        values.put(NorviRexContract.MatchScore.C_INNINGENDTIME, getInningEndTime());
        values.put(NorviRexContract.MatchScore.C_OVERSPLAYED, getOversPlayed());
        values.put(NorviRexContract.MatchScore.C_REVISED_TARGET, getRevisedTarget());
        values.put(NorviRexContract.MatchScore.C_REVISED_OVERS, getRevisedOvers());
        values.put(NorviRexContract.MatchScore.C_CREATEDDATE, getCreatedDate());
        values.put(NorviRexContract.MatchScore.C_MODIFIEDDATE, getModifiedDate());
        values.put(NorviRexContract.MatchScore.C_IS_ALLOUT, getIsAllOut());
        values.put(NorviRexContract.MatchScore.C_BALLSPLAYED, getBallsPlayed());
        values.put(NorviRexContract.MatchScore.C_NEGATIVE_RUN, getNegativeRun());
        return values;
    }


    /**
     * DB operation getter
     */
    public ContentValues getContentValueScoreUpdate() {
        // Holds the columns that updateScore, updateTotalRun and updateNegativeTotalRun change,
        // plus isAllOut. Wickets, overs and balls are left out and go through their own getters.
        final ContentValues values = new ContentValues();
        values.put(NorviRexContract.MatchScore.C_TOTALRUN, getTotalRun());
        values.put(NorviRexContract.MatchScore.C_TOTALEXTRA, getTotalExtra());
        values.put(NorviRexContract.MatchScore.C_PENALTYRUN, getPenaltyRun());
        values.put(NorviRexContract.MatchScore.C_LEADBY, getLeadBy());
        values.put(NorviRexContract.MatchScore.C_TRAILBY, getTrailBy());
        values.put(NorviRexContract.MatchScore.C_IS_ALLOUT, getIsAllOut());
        values.put(NorviRexContract.MatchScore.C_NEGATIVE_RUN, getNegativeRun());
        return values;
    }

    /**
     * DB operation getter
     */
    public ContentValues getContentValueOverUpdate() {
        // Pairs with updateOvers, updateOversForceEnd and updateBalls, so the over text and the
        // ball counter are stored together.
        final ContentValues values = new ContentValues();
        values.put(NorviRexContract.MatchScore.C_OVERSPLAYED, getOversPlayed());
        values.put(NorviRexContract.MatchScore.C_BALLSPLAYED, getBallsPlayed());
        return values;
    }

    /**
     * DB operation getter
     */
    public ContentValues getContentValueWicketUpdate() {
        // Pairs with updateWickets.
        final ContentValues values = new ContentValues();
        values.put(NorviRexContract.MatchScore.C_TOTALWICKET, getTotalWicket());
        return values;
    }

    /**
     * DB operation getter
     */
    public ContentValues getContentValueForDL() {
        // Carries only the revised target and overs, leaving the running score columns untouched.
        final ContentValues values = new ContentValues();
        values.put(NorviRexContract.MatchScore.C_REVISED_OVERS, getRevisedOvers());
        values.put(NorviRexContract.MatchScore.C_REVISED_TARGET, getRevisedTarget());
        return values;
    }

    /**
     * JSON representation
     */
    public JSONObject toJSON() {
        // Uses the contract column names as JSON keys, so the JSON constructor reads back the same
        // names.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(NorviRexContract.MatchScore.C_PK_MATCHDETID, getPkMatchDetId());
            jsonObject.put(NorviRexContract.MatchScore.C_FK_MATCHID, getFkMatchId());
            jsonObject.put(NorviRexContract.MatchScore.C_FK_TEAMID, getFkTeamId());
            jsonObject.put(NorviRexContract.MatchScore.C_INNING, getInning());
            jsonObject.put(NorviRexContract.MatchScore.C_ISDECLARE, getIsDeclare());
            jsonObject.put(NorviRexContract.MatchScore.C_ISFORFEITED, getIsForfeited());
            jsonObject.put(NorviRexContract.MatchScore.C_ISFOLLOWON, getIsFollowOn());
            jsonObject.put(NorviRexContract.MatchScore.C_TOTALRUN, getTotalRun());
            jsonObject.put(NorviRexContract.MatchScore.C_TOTALWICKET, getTotalWicket());
            jsonObject.put(NorviRexContract.MatchScore.C_TOTALEXTRA, getTotalExtra());
            jsonObject.put(NorviRexContract.MatchScore.C_PENALTYRUN, getPenaltyRun());
            jsonObject.put(NorviRexContract.MatchScore.C_LEADBY, getLeadBy());
            jsonObject.put(NorviRexContract.MatchScore.C_TRAILBY, getTrailBy());
            // In org.json, putting a null value removes the key. Null strings are therefore left
            // out of the object and come back as "" through optString.
            jsonObject.put(NorviRexContract.MatchScore.C_INNINGSTARTTIME, getInningStartTime());
            jsonObject.put(NorviRexContract.MatchScore.C_INNINGENDTIME, getInningEndTime());
            jsonObject.put(NorviRexContract.MatchScore.C_OVERSPLAYED, getOversPlayed());
            jsonObject.put(NorviRexContract.MatchScore.C_REVISED_TARGET, getRevisedTarget());
            jsonObject.put(NorviRexContract.MatchScore.C_REVISED_OVERS, getRevisedOvers());
            jsonObject.put(NorviRexContract.MatchScore.C_CREATEDDATE, getCreatedDate());
            jsonObject.put(NorviRexContract.MatchScore.C_MODIFIEDDATE, getModifiedDate());
            jsonObject.put(NorviRexContract.MatchScore.C_IS_ALLOUT, getIsAllOut());
            jsonObject.put(NorviRexContract.MatchScore.C_BALLSPLAYED, getBallsPlayed());
            jsonObject.put(NorviRexContract.MatchScore.C_NEGATIVE_RUN, getNegativeRun());
            return jsonObject;
        } catch (JSONException e) {
            // Returns the object filled so far rather than null, so callers always get a
            // JSONObject.
            e.printStackTrace();
            return jsonObject;
        }
    }

    /**
     * The first 13 keys are required and use get. The rest use opt and fall back to 0 or "".
     */
    public MatchScore(JSONObject jsonObject) {
        try {
            // On the first missing or non-numeric required key, getLong or getInt throws. Every
            // field after it keeps its default, because the catch ends the constructor.
            pkMatchDetId = jsonObject.getLong(NorviRexContract.MatchScore.C_PK_MATCHDETID);
            fkTeamId = jsonObject.getInt(NorviRexContract.MatchScore.C_FK_TEAMID);
            fkMatchId = jsonObject.getInt(NorviRexContract.MatchScore.C_FK_MATCHID);
            inning = jsonObject.getInt(NorviRexContract.MatchScore.C_INNING);
            isDeclare = jsonObject.getInt(NorviRexContract.MatchScore.C_ISDECLARE);
            isForfeited = jsonObject.getInt(NorviRexContract.MatchScore.C_ISFORFEITED);
            isFollowOn = jsonObject.getInt(NorviRexContract.MatchScore.C_ISFOLLOWON);
            totalRun = jsonObject.getInt(NorviRexContract.MatchScore.C_TOTALRUN);
            totalWicket = jsonObject.getInt(NorviRexContract.MatchScore.C_TOTALWICKET);
            totalExtra = jsonObject.getInt(NorviRexContract.MatchScore.C_TOTALEXTRA);
            penaltyRun = jsonObject.getInt(NorviRexContract.MatchScore.C_PENALTYRUN);
            leadBy = jsonObject.getInt(NorviRexContract.MatchScore.C_LEADBY);
            trailBy = jsonObject.getInt(NorviRexContract.MatchScore.C_TRAILBY);
            // optString returns "" for a missing key, so these fields are never null after this
            // constructor, unlike after the Cursor or Parcel paths.
            inningStartTime = jsonObject.optString(NorviRexContract.MatchScore.C_INNINGSTARTTIME);
            inningEndTime = jsonObject.optString(NorviRexContract.MatchScore.C_INNINGENDTIME);
            oversPlayed = jsonObject.optString(NorviRexContract.MatchScore.C_OVERSPLAYED);
            revisedTarget = jsonObject.optInt(NorviRexContract.MatchScore.C_REVISED_TARGET);
            revisedOvers = jsonObject.optString(NorviRexContract.MatchScore.C_REVISED_OVERS);
            createdDate = jsonObject.optString(NorviRexContract.MatchScore.C_CREATEDDATE);
            modifiedDate = jsonObject.optString(NorviRexContract.MatchScore.C_MODIFIEDDATE);
            isAllOut = jsonObject.optInt(NorviRexContract.MatchScore.C_IS_ALLOUT);
            ballsPlayed = jsonObject.optInt(NorviRexContract.MatchScore.C_BALLSPLAYED);
            negativeRun = jsonObject.optInt(NorviRexContract.MatchScore.C_NEGATIVE_RUN);
        } catch (JSONException e) {
            // The failure is only printed, and the half-filled object is still returned to the
            // caller.
            e.printStackTrace();
        }
    }
}
