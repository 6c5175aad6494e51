/*
 * Saves a JSON snapshot of the scoring tables before a ball is recorded, and writes that snapshot
 * back when the ball is undone, so the database and the in-memory ScoringRuleData return to their
 * earlier state. The create methods read the current rows through the app's shared database
 * object, place them in one JSON object keyed by table name, and insert it as an UndoTransaction.
 * That record is tagged with match, team, inning, ball and a flag, 0 for regular play and 1 for
 * super overs. The matching undo method looks the record up with the same keys and flag, deletes
 * it, and rewrites each saved row inside one database transaction. It also refreshes the caller's
 * ScoringRuleData fields, such as match, bowlers, batsmen, scores and current ball. The super over
 * path saves only the ball row and commentary, so its undo rebuilds batting figures by adding up
 * the remaining balls through getPlayerBatRecord.
 */
package com.norvirex.norvirex.scoring;

import android.app.Activity;
import android.content.ContentValues;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BattingDuration;
import com.norvirex.norvirex.model.FallOfWicket;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchDLS;
import com.norvirex.norvirex.model.MatchNote;
import com.norvirex.norvirex.model.MatchOverSummary;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.model.UndoTransaction;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UndoManager {

    /**
     * Read only by getDataFromUndoTransaction, which resolves the striker, non-striker, out and
     * not-out status strings through it. It is compared against the status stored in each restored
     * batting row.
     */
    public Activity mActivity;
    /**
     * Holds the record built by the latest create call and is replaced on each successful call.
     * The undo methods look their record up in the database and do not read this field.
     */
    public UndoTransaction mUndoTransaction;

    public UndoManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * Leaves mActivity null. An instance built this way can run the create methods, the super over
     * undo and getPlayerBatRecord. Regular undo reads mActivity while sorting the batting rows, so
     * it needs the Activity constructor.
     */
    public UndoManager() {

    }

    /**
     * Takes one snapshot per regular ball. Each call below reads the current rows for the tables
     * the ball can change and stores them under that table's contract name.
     * getDataFromUndoTransaction reads back the same keys, so a key added or renamed here must be
     * matched there. If a key is missing or has the wrong JSON type, getJSONObject or getJSONArray
     * throws on restore and the whole undo returns null.
     */
    public void createUndoTransaction(UndoRuleData undoRuleData) {

        JSONObject jsonUndoTransaction = new JSONObject();
        try {
            JSONArray jsonArrayBowlerInfo = NorviRex.getApp().database.getDataForPlayerBowlInfo(undoRuleData);
            jsonUndoTransaction.put(NorviRexContract.MatchPlayerBowl.TABLE, jsonArrayBowlerInfo);

            // Batting rows are chosen from the ball statistics alone. Bowling, partnership,
            // duration and the other tables receive the whole UndoRuleData.
            JSONArray jsonArrayPlayerBatInfo = NorviRex.getApp().database.getDataForPlayerBatInfo(undoRuleData.ballStatistics);
            jsonUndoTransaction.put(NorviRexContract.MatchPlayerBat.TABLE, jsonArrayPlayerBatInfo);

            JSONObject jsonObjectPartnership = NorviRex.getApp().database.getDataForPartnerShip(undoRuleData);
            jsonUndoTransaction.put(NorviRexContract.Partnership.TABLE, jsonObjectPartnership);

            JSONArray jsonArrayBatDuration = NorviRex.getApp().database.getDataForBattingDuration(undoRuleData);
            jsonUndoTransaction.put(NorviRexContract.BattingDurations.TABLE, jsonArrayBatDuration);

            // Fall of wicket is looked up from the batting side's match detail and stored as a
            // single object. Restore skips it when the object is empty.
            JSONObject jsonObjectFallOfWicket = NorviRex.getApp().database.getDataForFallOfWicket(undoRuleData.battingTeamMatchDetail);
            jsonUndoTransaction.put(NorviRexContract.FallOfWicket.TABLE, jsonObjectFallOfWicket);

            // Pair cricket stores the score rows as an array, which can hold more than one team.
            // Other matches store a single batting side object. Restore chooses its branch with
            // the same test on the Match it has just restored, so the snapshot's own match mode
            // decides how this entry is read back.
            if (Utils.isPairCricket(undoRuleData.match)) {
                JSONArray jsonArrayMatchDetail = NorviRex.getApp().database.getDataForMatchDetail(undoRuleData);
                jsonUndoTransaction.put(NorviRexContract.MatchScore.TABLE, jsonArrayMatchDetail);
            } else {
                JSONObject jsonObjectMatchDetail = NorviRex.getApp().database.getDataForMatchDetail(undoRuleData.battingTeamMatchDetail);
                jsonUndoTransaction.put(NorviRexContract.MatchScore.TABLE, jsonObjectMatchDetail);
            }

            JSONObject jsonObjectBallStatic = NorviRex.getApp().database.getDataForBallStatics(undoRuleData);
            jsonUndoTransaction.put(NorviRexContract.BallByBallStatistic.TABLE, jsonObjectBallStatic);

            JSONObject jsonObjectOverSummary = NorviRex.getApp().database.getDataForOverSummary(undoRuleData);
            jsonUndoTransaction.put(NorviRexContract.MatchOverSummary.TABLE, jsonObjectOverSummary);

            JSONArray jsonArrayMatchNotes = NorviRex.getApp().database.getDataForMatchNotes(undoRuleData);
            jsonUndoTransaction.put(NorviRexContract.MatchNote.TABLE, jsonArrayMatchNotes);

            JSONArray jsonArrayMatchDLS = NorviRex.getApp().database.getDataForMatchDLS(undoRuleData);
            jsonUndoTransaction.put(NorviRexContract.MatchDLS.TABLE, jsonArrayMatchDLS);

            JSONArray jsonArrayBallByBallExtendedCommentary = NorviRex.getApp().database.getDataForBallByBallExtendedCommentary(undoRuleData);
            jsonUndoTransaction.put(NorviRexContract.BallByBallExtendedCommentary.TABLE, jsonArrayBallByBallExtendedCommentary);

            JSONArray jsonArrayPlayingSquad = NorviRex.getApp().database.getDataForPlayingSquad(undoRuleData);
            jsonUndoTransaction.put(NorviRexContract.MatchPlayingSquad.TABLE, jsonArrayPlayingSquad);

            // The Match is serialized from the caller's in-memory object rather than read from the
            // database. Whatever the caller holds at this moment is what undo later writes back
            // with updateMatch.
            JSONObject jsonObjectMatch = undoRuleData.match.toJSON();
            jsonUndoTransaction.put(NorviRexContract.MatchMaster.TABLE, jsonObjectMatch);

            Logger.d("UNDO JSON INSERT FOR BALL " + undoRuleData.currentBall + " JSON " + jsonUndoTransaction.toString());

            // last argument 0 marks a regular match transaction
            mUndoTransaction = new UndoTransaction(undoRuleData.battingTeamMatchDetail.getFkMatchId(), undoRuleData.battingTeamMatchDetail.getFkTeamId(), undoRuleData.battingTeamMatchDetail.getInning(), undoRuleData.currentBall, jsonUndoTransaction.toString(), 0);
            NorviRex.getApp().database.insertUndoMasterData(mUndoTransaction);
        } catch (JSONException je) {
            // A JSONException from any put or serialization lands here before the record is built.
            // No row is inserted, and mUndoTransaction keeps whatever the previous call left in
            // it.
            je.printStackTrace();
        }
    }

    /**
     * Super over snapshots hold only the extended commentary and the super over ball row. Batting
     * and bowling figures are not saved, and the super over undo recomputes them from the
     * remaining balls.
     */
    public void createUndoTransactionSuperOver(UndoRuleData undoRuleData) {

        JSONObject jsonUndoTransaction = new JSONObject();
        try {

            JSONArray jsonArrayBallByBallExtendedCommentary = NorviRex.getApp().database.getDataForBallByBallExtendedCommentary(undoRuleData);
            jsonUndoTransaction.put(NorviRexContract.BallByBallExtendedCommentary.TABLE, jsonArrayBallByBallExtendedCommentary);

            JSONObject jsonObjectBallStatic = NorviRex.getApp().database.getDataForBallStaticsSuperOver(undoRuleData);
            jsonUndoTransaction.put(NorviRexContract.BallByBallSuperOver.TABLE, jsonObjectBallStatic);

            Logger.d("UNDO JSON INSERT FOR BALL " + undoRuleData.currentBall + " JSON " + jsonUndoTransaction.toString());

            // last argument 1 marks a super over transaction
            mUndoTransaction = new UndoTransaction(undoRuleData.match.pkMatchId, undoRuleData.ballStatisticsSuperOver.getFkTeamId(), undoRuleData.ballStatisticsSuperOver.getInning(), undoRuleData.currentBallSuperOver, jsonUndoTransaction.toString(), 1);
            NorviRex.getApp().database.insertUndoMasterData(mUndoTransaction);
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * The batting row is identified by match, team, the third argument's player id and an out-of
     * id taken from the fourth argument. Regular undo passes the current batsman A or B as the
     * third argument and the chosen newBatsman as the fourth.
     */
    public final void deleteNewPlayerBatRecord(int fkTeamId, int fkMatchId, int fkNewPlayerId, Player playerDismiss, int currentInning) {
        //if dismiss player is null then player is not out and we pass out of status = 0;
        int outOfIdPlayerDismiss = 0;
        if (playerDismiss != null) {
            // The player's id becomes the out-of value. A null player keeps it at 0.
            outOfIdPlayerDismiss = playerDismiss.getPkPlayerId();
        }

        Logger.e("DELETE ", "DISMISS PLAYER ID " + playerDismiss.getName());
        //if person got out then delete that entry of player
        NorviRex.getApp().database.deletePlayerBatRecords(fkMatchId, fkTeamId, fkNewPlayerId, outOfIdPlayerDismiss, currentInning);
    }

    /**
     * Reverses the last regular ball for the batting side's match, team and inning. The lookup
     * flag 0 must match the one used when the transaction was inserted. Returns null when the
     * restore fails; the database and the stored transaction are then as they were.
     */
    public ScoringRuleData getDataFromUndoTransaction(String lastBallId, ScoringRuleData mScoringRuleData) {

        // scoringRuleData is the caller's own object, not a copy. Every assignment below is
        // visible to the caller, even when the method leaves through the catch partway; the
        // caller then takes its state back, as the tables are rolled back.
        ScoringRuleData scoringRuleData = mScoringRuleData;
        // The lookup runs before the database transaction begins. If it returns null, the first
        // dereference inside the try throws. The catch then returns null, and the finally block
        // still ends the transaction.
        UndoTransaction lastUndoTransaction = NorviRex.getApp().database.getDataFromUndoTransaction(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(), lastBallId, 0);

        // Everything from here to setTransactionSuccessful follows the begin, mark-successful, end
        // pattern. The success mark is reached only if the try body finishes without any
        // exception.
        NorviRex.getApp().database.beginTransaction();
        try {

            Logger.d("UNDO JSON GET FOR BALL " + lastBallId + "  JSON " + lastUndoTransaction.getTable_old_row());
            // This dereferences currentBall before anything is restored. A caller with no current
            // ball therefore gets null back and nothing is changed.
            Logger.d("" + scoringRuleData.currentBall.getIsOut());

            // When the stored row is null, nothing is restored. The transaction is still marked
            // successful and the caller's object comes back untouched.
            if (lastUndoTransaction.getTable_old_row() != null) {
                // The stored transaction is removed before its JSON is parsed or any row is
                // restored. An exception after this point rolls the removal back with the rows.
                NorviRex.getApp().database.deleteLastTransactionData(lastUndoTransaction.getPk_ID());
                // org.json throws JSONException on malformed text and on any missing key in the
                // getters below. Both are caught by the generic catch.
                JSONObject jsonUndoTransaction = new JSONObject(lastUndoTransaction.getTable_old_row());
                JSONArray jsonArrayScore = new JSONArray();
                JSONObject jsonObjectScore = new JSONObject();
                ContentValues contentValues = new ContentValues();

                //Match update
                JSONObject jsonObjectMatch = jsonUndoTransaction.getJSONObject(NorviRexContract.MatchMaster.TABLE);

                // The restored Match is put into scoringRuleData before any other table is
                // handled. From here on, every isPairCricket test and every currentInning read
                // uses the snapshot's match rather than the caller's.
                Match match = new Match(jsonObjectMatch);
                scoringRuleData.match = match;
                NorviRex.getApp().database.updateMatch(match.pkMatchId, match.getContentValueAll());

                //PlayerBowlInfo update
                JSONArray jsonArrayPlayerBowl = jsonUndoTransaction.getJSONArray(NorviRexContract.MatchPlayerBowl.TABLE);

                // This handles the case where exactly one bowler row was saved and the caller's
                // batting record, not yet replaced, still reads "0.1" overs. If the saved bowler
                // differs from the caller's current bowler, the current bowler's row for this
                // inning is deleted, because the snapshot has no row to restore for them.
                if (jsonArrayPlayerBowl.length() == 1 && scoringRuleData.battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.1")) {
                    if (new PlayerBowlingInfo(jsonArrayPlayerBowl.getJSONObject(0)).getFkPlayerId() != scoringRuleData.bowler.getPkPlayerId()) {
                        NorviRex.getApp().database.deleteBowlerInfo(scoringRuleData.bowlingTeamMatchDetail.getFkMatchId(), scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(), scoringRuleData.match.currentInning, scoringRuleData.bowler.getPkPlayerId());
                    }
                }

                // Every saved bowling row is written back with a fresh modified date. The array
                // order from getDataForPlayerBowlInfo decides the roles: index 0 becomes bowler
                // and index 1 becomes prevBowler. A third or later row is written but not kept in
                // memory.
                for (int index = 0; index < jsonArrayPlayerBowl.length(); index++) {
                    PlayerBowlingInfo playerBowlingInfo = new PlayerBowlingInfo(jsonArrayPlayerBowl.getJSONObject(index));
                    Logger.d("UPDATE PLAYER BOWL ID " + playerBowlingInfo.getPkPlayerBowlId());
                    Logger.d("UPDATE PLAYER ID " + playerBowlingInfo.getFkPlayerId());
                    playerBowlingInfo.setModifiedDate(Utils.getCurrentDateTime());
                    ContentValues uncReplace = playerBowlingInfo.getContentValues();
                    NorviRex.getApp().database.updateBowlInfo(playerBowlingInfo.getPkPlayerBowlId(), uncReplace);
                    if (index == 0) {
                        scoringRuleData.bowler = NorviRex.getApp().database.getPlayerFromID(playerBowlingInfo.getFkPlayerId());
                        scoringRuleData.bowler.setBowlingInfo(playerBowlingInfo);
                    }
                    if (index == 1) {
                        scoringRuleData.prevBowler = NorviRex.getApp().database.getPlayerFromID(playerBowlingInfo.getFkPlayerId());
                        scoringRuleData.prevBowler.setBowlingInfo(playerBowlingInfo);
                    }
                }
                // With one saved row the loop never reaches index 1. Clearing prevBowler stops the
                // caller's previous value from surviving the undo.
                if (jsonArrayPlayerBowl.length() == 1) {
                    scoringRuleData.prevBowler = null;
                }

                //PlayerBatInfo
                JSONArray jsonArrayPlayerBat = jsonUndoTransaction.getJSONArray(NorviRexContract.MatchPlayerBat.TABLE);
                // The steps below read both of these without null checks. The snapshot must
                // therefore hold one row whose status matches the striker string and one matching
                // the non-striker string, or an exception makes the whole undo return null. When
                // two rows share a status, the later one wins.
                PlayerBattingInfo playerBatStriker = null;
                PlayerBattingInfo playerBatNonStriker = null;
                int outOfIdPlayerA = 0, outOfIdPlayerB = 0;
                for (int index = 0; index < jsonArrayPlayerBat.length(); index++) {
                    JSONObject jsonObjectPlayerBatTemp = jsonArrayPlayerBat.getJSONObject(index);
                    PlayerBattingInfo playerBattingInfo = new PlayerBattingInfo(jsonObjectPlayerBatTemp);
                    ContentValues uncReplace = playerBattingInfo.getContentValues();
                    // Every batting row is written back before its status is examined, so rows
                    // with any status are restored.
                    NorviRex.getApp().database.updateBatInfo(playerBattingInfo.getPkPlayerBatId(), uncReplace);

                    if (playerBattingInfo.getStatus().equalsIgnoreCase(mActivity.getString(R.string.playerbat_striker))) {
                        playerBatStriker = playerBattingInfo;
                    } else if (playerBattingInfo.getStatus().equalsIgnoreCase(mActivity.getString(R.string.playerbat_nonstriker))) {
                        playerBatNonStriker = playerBattingInfo;
                    } else if (playerBattingInfo.getStatus().equalsIgnoreCase(mActivity.getString(R.string.playerbat_out))) {
                        // The two dismissal assistant ids come from the out row. Later they are
                        // turned into players only when non-zero. If several rows are out, the
                        // last one's ids are used.
                        outOfIdPlayerA = playerBattingInfo.getFkDAP1PlayerId();
                        outOfIdPlayerB = playerBattingInfo.getFkDAP2PlayerId();
                    } else {
                        playerBattingInfo.getStatus().equalsIgnoreCase(mActivity.getString(R.string.playerbat_not_out));
                    }
                }
                // Partnership and batting durations are restored only outside pair cricket. In
                // pair cricket their saved entries are left unread.
                if (!Utils.isPairCricket(scoringRuleData.match)){
                    //update partnership record
                    JSONObject jsonObjectPartnership = jsonUndoTransaction.getJSONObject(NorviRexContract.Partnership.TABLE);
                    Partnership partnership = new Partnership(jsonObjectPartnership);
                    ContentValues contentValuePartnership = partnership.getContentValues();
                    NorviRex.getApp().database.updatePartnership(partnership.getPkPartnershipId(), contentValuePartnership);
                    scoringRuleData.partnership = partnership;

                    //update batting duration
                    JSONArray jsonArrayBatDuration = jsonUndoTransaction.getJSONArray(NorviRexContract.BattingDurations.TABLE);
                    // Each saved duration row overwrites the row with the same primary key. Rows
                    // created after the snapshot are not removed here.
                    for (int index = 0; index < jsonArrayBatDuration.length(); index++) {
                        JSONObject jsonObjectBatDuration = jsonArrayBatDuration.getJSONObject(index);
                        BattingDuration battingDuration = new BattingDuration(jsonObjectBatDuration);
                        NorviRex.getApp().database.updateBattingDurationUndoNew(battingDuration.getPk_batDurID(), battingDuration.getContentValues());
                    }
                }

                //update fall of wicket
                JSONObject jsonObjectFallOfWicket = jsonUndoTransaction.getJSONObject(NorviRexContract.FallOfWicket.TABLE);
                // An empty object means the snapshot had no fall of wicket row, and nothing is
                // written.
                if (jsonObjectFallOfWicket.length() != 0) {
                    FallOfWicket fallOfWicket = new FallOfWicket(jsonObjectFallOfWicket);
                    contentValues = fallOfWicket.getContentValues();
                    NorviRex.getApp().database.updateFallOfWicket(fallOfWicket.getPkFallWicketId(), contentValues);
                }

                // MatchScore update
                if (Utils.isPairCricket(scoringRuleData.match)) {
                    // Each saved team row is written back. The row whose team matches the batting
                    // side replaces battingTeamMatchDetail, and its revised overs and target are
                    // copied to the other side, which is saved with getContentValueForDL. For
                    // example, with team 7 batting and team 9 bowling, a row for team 9 replaces
                    // bowlingTeamMatchDetail and team 7 takes team 9's revised values.
                    jsonArrayScore = jsonUndoTransaction.getJSONArray(NorviRexContract.MatchScore.TABLE);
                    if (jsonArrayScore.length() != 0) {
                        for (int index = 0; index < jsonArrayScore.length(); index++) {
                            JSONObject jsonObjectMatchScore = jsonArrayScore.getJSONObject(index);
                            MatchScore temp = new MatchScore(jsonObjectMatchScore);
                            ContentValues cValue = temp.getContentValues();
                            NorviRex.getApp().database.updateMatchInfo(temp.getPkMatchDetId(), cValue);
                            if (scoringRuleData.battingTeamMatchDetail.getFkTeamId()==temp.getFkTeamId()){
                                scoringRuleData.battingTeamMatchDetail = temp;
                                scoringRuleData.bowlingTeamMatchDetail.setRevisedOvers(temp.getRevisedOvers());
                                scoringRuleData.bowlingTeamMatchDetail.setRevisedTarget(temp.getRevisedTarget());
                                NorviRex.getApp().database.updateMatchInfo(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueForDL());
                            }
                            else if (scoringRuleData.bowlingTeamMatchDetail.getFkTeamId()==temp.getFkTeamId()){
                                scoringRuleData.bowlingTeamMatchDetail = temp;
                                scoringRuleData.battingTeamMatchDetail.setRevisedOvers(temp.getRevisedOvers());
                                scoringRuleData.battingTeamMatchDetail.setRevisedTarget(temp.getRevisedTarget());
                                NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueForDL());
                            }
                        }
                    }
                } else {
                    // Outside pair cricket the single saved row is treated as the batting side.
                    // Its revised overs and target are then pushed onto the bowling side's record.
                    jsonObjectScore = jsonUndoTransaction.getJSONObject(NorviRexContract.MatchScore.TABLE);
                    if (jsonObjectScore.length() != 0) {
                        MatchScore temp = new MatchScore(jsonObjectScore);
                        ContentValues cValue = temp.getContentValues();
                        NorviRex.getApp().database.updateMatchInfo(temp.getPkMatchDetId(), cValue);
                        scoringRuleData.battingTeamMatchDetail = temp;
                        scoringRuleData.bowlingTeamMatchDetail.setRevisedOvers(temp.getRevisedOvers());
                        scoringRuleData.bowlingTeamMatchDetail.setRevisedTarget(temp.getRevisedTarget());
                        NorviRex.getApp().database.updateMatchInfo(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueForDL());
                    }
                }

                //BallStatistics update
                JSONObject jsonObjectStatistics = jsonUndoTransaction.getJSONObject(NorviRexContract.BallByBallStatistic.TABLE);
                // The previous ball's statistics row is written back with sync status set to 1 and
                // becomes currentBall. An empty snapshot means no earlier ball existed, so
                // currentBall is set to null and the caller must cope with that.
                if (jsonObjectStatistics.length() != 0) {
                    BallStatistics ballStatistics = new BallStatistics(jsonObjectStatistics);
                    ballStatistics.setSyncStatus(1);
                    contentValues = ballStatistics.getContentValues();
                    NorviRex.getApp().database.updateBallStatistics(ballStatistics.getPkMatchStatId(), contentValues);
                    scoringRuleData.currentBall = ballStatistics;
                } else {
                    scoringRuleData.currentBall = null;
                }

                //Update MatchOverSummary
                JSONObject jsonObjectMatchOverSummary = jsonUndoTransaction.getJSONObject(NorviRexContract.MatchOverSummary.TABLE);

                // The saved summary row is written back first, and then deleteOverSummaryRecord is
                // called with the same object. The order matters if the delete depends on the
                // restored values.
                if (jsonObjectMatchOverSummary != null) {
                    if (jsonObjectMatchOverSummary.length() != 0) {
                        MatchOverSummary matchOverSummary = new MatchOverSummary(jsonObjectMatchOverSummary);
                        contentValues = matchOverSummary.getContentValues();
                        NorviRex.getApp().database.updateMatchSummaryWicket(matchOverSummary.getPkMatchOverSummaryID(), contentValues);
                        NorviRex.getApp().database.deleteOverSummaryRecord(matchOverSummary);
                    }
                }

                //update match notes
                JSONArray jsonArrayMatchNote = jsonUndoTransaction.getJSONArray(NorviRexContract.MatchNote.TABLE);
                // Current notes are deleted before the saved ones are bulk-inserted. The delete
                // runs even when the saved array is empty, so an empty snapshot leaves no notes.
                // The DLS and extended commentary blocks below follow the same delete-then-insert
                // order.
                NorviRex.getApp().database.deleteMatchNotes(scoringRuleData);
                if (jsonArrayMatchNote != null){
                    if (jsonArrayMatchNote.length() != 0){
                        ContentValues[] contentValuesMatchNote = new ContentValues[jsonArrayMatchNote.length()];
                        for (int i=0;i<jsonArrayMatchNote.length();i++){
                            JSONObject jsonObject = jsonArrayMatchNote.getJSONObject(i);
                            MatchNote matchNote = new MatchNote(jsonObject);
                            contentValuesMatchNote[i] = matchNote.getContentValues();
                        }
                        NorviRex.getApp().database.insert(NorviRexContract.MatchNote.TABLE, contentValuesMatchNote);
                    }
                }

                //update match dls
                JSONArray jsonArrayMatchDLS = jsonUndoTransaction.getJSONArray(NorviRexContract.MatchDLS.TABLE);
                NorviRex.getApp().database.deleteMatchDLS(scoringRuleData);
                if (jsonArrayMatchDLS != null){
                    if (jsonArrayMatchDLS.length() != 0){
                        ContentValues[] contentValuesMatchDLS = new ContentValues[jsonArrayMatchDLS.length()];
                        for (int i=0;i<jsonArrayMatchDLS.length();i++){
                            JSONObject jsonObject = jsonArrayMatchDLS.getJSONObject(i);
                            MatchDLS matchDLS = new MatchDLS(jsonObject);
                            contentValuesMatchDLS[i] = matchDLS.getContentValues();
                        }
                        NorviRex.getApp().database.insert(NorviRexContract.MatchDLS.TABLE, contentValuesMatchDLS);
                    }
                }

                //update BallByBallExtendedCommentary
                JSONArray jsonArrayBallByBallExtendedCommentary = jsonUndoTransaction.getJSONArray(NorviRexContract.BallByBallExtendedCommentary.TABLE);
                NorviRex.getApp().database.deleteBallByBallExtendedCommentary(scoringRuleData);
                if (jsonArrayBallByBallExtendedCommentary != null){
                    if (jsonArrayBallByBallExtendedCommentary.length() != 0){
                        ContentValues[] contentValueBallByBallExtendedCommentary = new ContentValues[jsonArrayBallByBallExtendedCommentary.length()];
                        for (int i=0;i<jsonArrayBallByBallExtendedCommentary.length();i++){
                            JSONObject jsonObject = jsonArrayBallByBallExtendedCommentary.getJSONObject(i);
                            BallByBallExtendedCommentary ballByBallExtendedCommentary = new BallByBallExtendedCommentary(jsonObject);
                            contentValueBallByBallExtendedCommentary[i] = ballByBallExtendedCommentary.getContentValues();
                        }
                        NorviRex.getApp().database.insert(NorviRexContract.BallByBallExtendedCommentary.TABLE, contentValueBallByBallExtendedCommentary);
                    }
                }

                //update MatchPlayingSquad
                JSONArray jsonArrayMatchPlayingSquad = jsonUndoTransaction.getJSONArray(NorviRexContract.MatchPlayingSquad.TABLE);
                // The playing squad is deleted and reinserted only when the saved array has rows.
                // Unlike notes, DLS and commentary, an empty snapshot leaves the current squad in
                // place.
                if (jsonArrayMatchPlayingSquad != null){
                    if (jsonArrayMatchPlayingSquad.length() != 0){
                        NorviRex.getApp().database.deleteMatchPlayingSquad(scoringRuleData);
                        ContentValues[] contentValueBallByBallExtendedCommentary = new ContentValues[jsonArrayMatchPlayingSquad.length()];
                        for (int i=0;i<jsonArrayMatchPlayingSquad.length();i++){
                            JSONObject jsonObject = jsonArrayMatchPlayingSquad.getJSONObject(i);
                            PlayingSquad playingSquad = new PlayingSquad(jsonObject);
                            contentValueBallByBallExtendedCommentary[i] = playingSquad.getContentValues();
                        }
                        NorviRex.getApp().database.insert(NorviRexContract.MatchPlayingSquad.TABLE, contentValueBallByBallExtendedCommentary);
                    }
                }

                // These branches compare the caller's current batsman A with the restored pair to
                // find who came in or went out on the undone ball. If A is still in the restored
                // pair, nothing is done for A. For example, with restored striker 11, non-striker
                // 12, current A 13 and current B 12, player 13 falls to the last branch.
                if (scoringRuleData.batsmanA != null && (playerBatStriker.getFkPlayerId() == scoringRuleData.batsmanA.getPkPlayerId() || playerBatNonStriker.getFkPlayerId() == scoringRuleData.batsmanA.getPkPlayerId())) {
                    //No need to manage batsman A

                } else if (scoringRuleData.batsmanA == null) {
                    // With no batsman A, nothing is marked dismissed. The restored batter who is
                    // not batsman B becomes newBatsman, and that player's fall of wicket row for
                    // the restored inning is deleted.
                    scoringRuleData.dismissedBatsman = null;
                    if (playerBatStriker.getFkPlayerId() != scoringRuleData.batsmanB.getPkPlayerId()) {
                        scoringRuleData.newBatsman = NorviRex.getApp().database.getPlayerFromID(playerBatStriker.getFkPlayerId());
                        scoringRuleData.newBatsman.setBattingInfo(playerBatStriker);
                    } else {
                        scoringRuleData.newBatsman = NorviRex.getApp().database.getPlayerFromID(playerBatNonStriker.getFkPlayerId());
                        scoringRuleData.newBatsman.setBattingInfo(playerBatNonStriker);
                    }
                    NorviRex.getApp().database.deleteFallOfRecord(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.newBatsman.getPkPlayerId(), scoringRuleData.match.currentInning);
                } else {
                    // Batsman A is recorded as dismissedBatsman. newBatsman is the restored
                    // striker when that player is neither current batter; otherwise it is the
                    // restored non-striker. In the example above, striker 11 is neither 13 nor 12,
                    // so newBatsman is player 11.
                    Logger.d("OUT OTHER A " + scoringRuleData.batsmanA.getBattingInfo().getOutOther());
                    scoringRuleData.dismissedBatsman = scoringRuleData.batsmanA;
                    if (playerBatStriker.getFkPlayerId() != scoringRuleData.batsmanA.getPkPlayerId() && playerBatStriker.getFkPlayerId() != scoringRuleData.batsmanB.getPkPlayerId()) {
                        scoringRuleData.newBatsman = NorviRex.getApp().database.getPlayerFromID(playerBatStriker.getFkPlayerId());
                        scoringRuleData.newBatsman.setBattingInfo(playerBatStriker);
                    } else {
                        scoringRuleData.newBatsman = NorviRex.getApp().database.getPlayerFromID(playerBatNonStriker.getFkPlayerId());
                        scoringRuleData.newBatsman.setBattingInfo(playerBatNonStriker);
                    }

                    // An out-other value of "1" updates batsman A's batting status against
                    // newBatsman's id. Any other value deletes A's batting row through
                    // deleteNewPlayerBatRecord.
                    if (scoringRuleData.batsmanA.getBattingInfo().getOutOther().equalsIgnoreCase("1")) {
                        Logger.d("UPDATE PLAYER A RECORD " + scoringRuleData.batsmanA.getPkPlayerId());

                        Logger.e("UPDATE DISMISS PLAYER NAME " + scoringRuleData.batsmanA.getName());

                        NorviRex.getApp().database.updatePlayerBatStatus(scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.newBatsman.getPkPlayerId(), scoringRuleData.match.currentInning);
                    } else {
                        Logger.d("DELETE PLAYER A RECORD " + scoringRuleData.batsmanA.getPkPlayerId());
                        deleteNewPlayerBatRecord(scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.newBatsman, scoringRuleData.match.currentInning);
                    }

                }

                // The same reconciliation runs for batsman B. This block is also skipped whenever
                // batsman A's out-other value is "1", and that test dereferences batsman A.
                // Because it runs after A's block, its dismissedBatsman and newBatsman assignments
                // replace those made for A.
                if (scoringRuleData.batsmanB != null && (playerBatStriker.getFkPlayerId() == scoringRuleData.batsmanB.getPkPlayerId() || playerBatNonStriker.getFkPlayerId() == scoringRuleData.batsmanB.getPkPlayerId() || scoringRuleData.batsmanA.getBattingInfo().getOutOther().equalsIgnoreCase("1"))) {
                    //No need to manage batsman B

                } else if (scoringRuleData.batsmanB == null) {
                    // This mirrors the null-A case. The restored batter who is not batsman A
                    // becomes newBatsman, and their fall of wicket row is removed.
                    scoringRuleData.dismissedBatsman = null;
                    if (playerBatStriker.getFkPlayerId() != scoringRuleData.batsmanA.getPkPlayerId()) {
                        scoringRuleData.newBatsman = NorviRex.getApp().database.getPlayerFromID(playerBatStriker.getFkPlayerId());
                        scoringRuleData.newBatsman.setBattingInfo(playerBatStriker);
                    } else {
                        scoringRuleData.newBatsman = NorviRex.getApp().database.getPlayerFromID(playerBatNonStriker.getFkPlayerId());
                        scoringRuleData.newBatsman.setBattingInfo(playerBatNonStriker);
                    }
                    NorviRex.getApp().database.deleteFallOfRecord(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.newBatsman.getPkPlayerId(), scoringRuleData.match.currentInning);
                } else {
                    // This mirrors A's branch: B is taken as dismissed, newBatsman is chosen the
                    // same way, and B's row is either status-updated or deleted depending on B's
                    // out-other value.
                    Logger.d("OUT OTHER B " + scoringRuleData.batsmanB.getBattingInfo().getOutOther());
                    scoringRuleData.dismissedBatsman = scoringRuleData.batsmanB;
                    if (playerBatStriker.getFkPlayerId() != scoringRuleData.batsmanA.getPkPlayerId() && playerBatStriker.getFkPlayerId() != scoringRuleData.batsmanB.getPkPlayerId()) {
                        scoringRuleData.newBatsman = NorviRex.getApp().database.getPlayerFromID(playerBatStriker.getFkPlayerId());
                        scoringRuleData.newBatsman.setBattingInfo(playerBatStriker);
                    } else {
                        scoringRuleData.newBatsman = NorviRex.getApp().database.getPlayerFromID(playerBatNonStriker.getFkPlayerId());
                        scoringRuleData.newBatsman.setBattingInfo(playerBatNonStriker);
                    }

                    if (scoringRuleData.batsmanB.getBattingInfo().getOutOther().equalsIgnoreCase("1")) {
                        Logger.d("UPDATE PLAYER B RECORD " + scoringRuleData.batsmanB.getPkPlayerId());
                        Logger.e("UPDATE DISMISS PLAYER NAME " + scoringRuleData.dismissedBatsman.getName());
                        NorviRex.getApp().database.updatePlayerBatStatus(scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.newBatsman.getPkPlayerId(), scoringRuleData.match.currentInning);
                    } else {
                        Logger.d("DELETE PLAYER B RECORD " + scoringRuleData.batsmanB.getPkPlayerId());
                        deleteNewPlayerBatRecord(scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.newBatsman, scoringRuleData.match.currentInning);
                    }
                }

                //Player A/B
                if (scoringRuleData.batsmanA != null && scoringRuleData.batsmanA.getPkPlayerId() == playerBatStriker.getFkPlayerId()) {
                    // The restored striker keeps the A or B slot that batsman A already holds.
                    // Otherwise the striker goes to B and the non-striker goes to A. Both players
                    // are fetched fresh by id and given the restored batting rows. For example,
                    // with current A 11 and restored striker 11, A stays 11; with current A 13, B
                    // becomes 11.
                    scoringRuleData.batsmanA = NorviRex.getApp().database.getPlayerFromID(playerBatStriker.getFkPlayerId());
                    scoringRuleData.batsmanA.setBattingInfo(playerBatStriker);
                    scoringRuleData.batsmanB = NorviRex.getApp().database.getPlayerFromID(playerBatNonStriker.getFkPlayerId());
                    scoringRuleData.batsmanB.setBattingInfo(playerBatNonStriker);
                } else {
                    scoringRuleData.batsmanB = NorviRex.getApp().database.getPlayerFromID(playerBatStriker.getFkPlayerId());
                    scoringRuleData.batsmanB.setBattingInfo(playerBatStriker);
                    scoringRuleData.batsmanA = NorviRex.getApp().database.getPlayerFromID(playerBatNonStriker.getFkPlayerId());
                    scoringRuleData.batsmanA.setBattingInfo(playerBatNonStriker);
                }

                // Assistants are replaced only when the out row supplied a non-zero id. Otherwise
                // the caller's previous dismissAssistantPlayer values stay as they were.
                if (outOfIdPlayerA != 0) {
                    scoringRuleData.dismissAssistantPlayer1 = NorviRex.getApp().database.getPlayerFromID(outOfIdPlayerA);
                }

                if (outOfIdPlayerB != 0) {
                    scoringRuleData.dismissAssistantPlayer2 = NorviRex.getApp().database.getPlayerFromID(outOfIdPlayerB);
                }

                // The cleanup calls run after all rows are restored. They use the restored match
                // and inning and the bowling side's team.
                NorviRex.getApp().database.deleteWrongBowlerInfo(scoringRuleData.match.pkMatchId, scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(), scoringRuleData.match.currentInning);
                if (Utils.isPairCricket(scoringRuleData.match)) {
                    NorviRex.getApp().database.deleteBlankBatsmanInfo(scoringRuleData);
                }
            }
            // This is reached only when every step above finished. An early exit leaves the
            // success mark unset.
            NorviRex.getApp().database.setTransactionSuccessful();
        } catch (Exception e) {
            // The catch takes any Exception, not just JSONException, so a null dereference also
            // returns null. Fields already assigned on the caller's object keep their new values,
            // and the caller has to reload them.
            e.printStackTrace();
            return null;
        } finally {
            // The transaction ends on success and on failure alike, because the return inside the
            // catch still passes through finally.
            NorviRex.getApp().database.endTransaction();
        }
        return scoringRuleData;
    }

    /**
     * Reverses the last super over ball. Flag 1 selects super over transactions, matching
     * createUndoTransactionSuperOver. Returns null when the restore fails, with the database and
     * the stored transaction as they were.
     */
    public ScoringRuleData getDataFromUndoTransactionSuperOver(String lastBallId, ScoringRuleData mScoringRuleData) {
        ScoringRuleData scoringRuleData = mScoringRuleData;
        // The lookup keys come from the current super over ball, so currentBallSuperOver must be
        // non-null. A null lookup result throws at the log line inside the try and yields null, as
        // in regular undo.
        UndoTransaction lastUndoTransaction = NorviRex.getApp().database.getDataFromUndoTransaction(scoringRuleData.currentBallSuperOver.getFkMatchId(), scoringRuleData.currentBallSuperOver.getFkTeamId(), scoringRuleData.currentBallSuperOver.getInning(), lastBallId, 1);

        NorviRex.getApp().database.beginTransaction();
        try {

            Logger.d("UNDO JSON GET FOR BALL " + lastBallId + "  JSON " + lastUndoTransaction.getTable_old_row());
            Logger.d("" + scoringRuleData.currentBallSuperOver.isOut());

            if (lastUndoTransaction.getTable_old_row() != null) {
                // As in regular undo, the stored record is deleted inside the transaction before
                // its JSON is parsed.
                NorviRex.getApp().database.deleteLastTransactionData(lastUndoTransaction.getPk_ID());
                JSONObject jsonUndoTransaction = new JSONObject(lastUndoTransaction.getTable_old_row());
                JSONArray jsonArrayScore = new JSONArray();
                JSONObject jsonObjectScore = new JSONObject();
                ContentValues contentValues = new ContentValues();

                // A value of 0 means no id has been chosen yet. The defaults further down fill in
                // whichever ids are still 0.
                int playerBatStriker = 0;
                int playerBatNonStriker = 0;

                //update ball statistics
                JSONObject jsonObjectStatistics = jsonUndoTransaction.getJSONObject(NorviRexContract.BallByBallSuperOver.TABLE);
                // The saved previous ball is written back. The following tests then decide which
                // batter id carries over from the undone ball: if that ball dismissed its own
                // striker or non-striker, that id is kept. Otherwise, if the restored ball
                // dismissed one of its batters, the undone ball's striker or non-striker is kept.
                if (jsonObjectStatistics.length() != 0) {
                    BallByBallSuperOver ballByBallSuperOver = new BallByBallSuperOver(jsonObjectStatistics);
                    contentValues = ballByBallSuperOver.getContentValues();
                    NorviRex.getApp().database.updateBallStatisticsSuperOver(ballByBallSuperOver.getPkMatchSuperOverBBID(), contentValues);

                    // keep the batsman who was dismissed on the undone ball
                    if (scoringRuleData.currentBallSuperOver.getFkSbPlayerId() == scoringRuleData.currentBallSuperOver.getFkDismissPlayerID())
                        playerBatStriker = scoringRuleData.currentBallSuperOver.getFkSbPlayerId();
                    else if (scoringRuleData.currentBallSuperOver.getFkNsbPlayerId() == scoringRuleData.currentBallSuperOver.getFkDismissPlayerID())
                        playerBatNonStriker = scoringRuleData.currentBallSuperOver.getFkNsbPlayerId();
                    else if (ballByBallSuperOver.getFkSbPlayerId() == ballByBallSuperOver.getFkDismissPlayerID() || ballByBallSuperOver.getFkNsbPlayerId() == ballByBallSuperOver.getFkDismissPlayerID()) {
                        // This runs when the restored ball had a dismissal. If the undone ball's
                        // striker was at neither end on the restored ball, they are the incoming
                        // batter and stay striker; otherwise the undone ball's non-striker is
                        // kept. For example, restored ball 21/22 with 21 out, then undone ball
                        // striker 23: playerBatStriker becomes 23.
                        if (ballByBallSuperOver.getFkSbPlayerId() != scoringRuleData.currentBallSuperOver.getFkSbPlayerId() && ballByBallSuperOver.getFkNsbPlayerId() != scoringRuleData.currentBallSuperOver.getFkSbPlayerId()) {
                            playerBatStriker = scoringRuleData.currentBallSuperOver.getFkSbPlayerId();
                        } else {
                            playerBatNonStriker = scoringRuleData.currentBallSuperOver.getFkNsbPlayerId();
                        }
                    }
                    // The undone ball is replaced only after the tests above. Those tests need
                    // both the undone ball and the restored ball side by side.
                    scoringRuleData.currentBallSuperOver =ballByBallSuperOver;

                } else {
                    scoringRuleData.currentBallSuperOver = null;
                }

                // This runs whether or not a previous ball was restored.
                NorviRex.getApp().database.deleteBallStaticsSuperOver();

                PlayerBattingInfo playerBattingInfoStriker = null;
                PlayerBattingInfo playerBattingInfoNonStriker = null;

                //Update StatsticsSuperOver

                if (scoringRuleData.currentBallSuperOver != null) {
                    Logger.d("strikerBatsmanId "+playerBatStriker+"  nonStrikerBatsmanId "+playerBatNonStriker);
                    // The remaining ids come from the restored ball. Striker defaults to its
                    // striker. Non-striker is the restored ball's non-striker unless that is
                    // already the chosen striker, in which case it is the restored ball's striker.
                    // For example, with 23 kept and a restored ball of 21/22, the non-striker
                    // becomes 22.
                    if (playerBatStriker == 0)
                        playerBatStriker = scoringRuleData.currentBallSuperOver.getFkSbPlayerId();
                    if (playerBatNonStriker ==0) {
                        if (playerBatStriker == scoringRuleData.currentBallSuperOver.getFkNsbPlayerId())
                            playerBatNonStriker = scoringRuleData.currentBallSuperOver.getFkSbPlayerId();
                        else
                            playerBatNonStriker = scoringRuleData.currentBallSuperOver.getFkNsbPlayerId();
                    }
                    Logger.d("strikerBatsmanId- "+playerBatStriker+"  nonStrikerBatsmanId- "+playerBatNonStriker);

                    // Batting figures are not saved in the super over snapshot. Each batter's runs
                    // and balls faced are recomputed from the balls getOverBall returns for that
                    // player id, and each record is then marked striker or non-striker.
                    ArrayList<BallByBallSuperOver> strikerBall = NorviRex.getApp().database.getOverBall(scoringRuleData.currentBallSuperOver, playerBatStriker);
                    ArrayList<BallByBallSuperOver> nonStrikerBall = NorviRex.getApp().database.getOverBall(scoringRuleData.currentBallSuperOver, playerBatNonStriker);

                    playerBattingInfoStriker = getPlayerBatRecord(strikerBall, playerBatStriker);
                    playerBattingInfoStriker.setStriker();

                    playerBattingInfoNonStriker = getPlayerBatRecord(nonStrikerBall, playerBatNonStriker);
                    playerBattingInfoNonStriker.setNonStriker();

                    scoringRuleData.prevBowler = null;

                    // prevBowler is cleared just before this loop so it is set only from these
                    // rows. The row matching the restored ball's bowler becomes bowler, and any
                    // other row becomes prevBowler, with the last such row winning.
                    ArrayList<PlayerBowlingInfo> arrayListPlayerBowlingInfo = NorviRex.getApp().database.getMatchPlayerBowl(scoringRuleData.currentBallSuperOver.getFkMatchId(), scoringRuleData.currentBallSuperOver.getInning(), scoringRuleData.currentBallSuperOver.getFkTeamId());
                    for (int index = 0; index < arrayListPlayerBowlingInfo.size(); index++) {

                        PlayerBowlingInfo playerBowlingInfo = arrayListPlayerBowlingInfo.get(index);
                        if (scoringRuleData.currentBallSuperOver.getFkBowlerPlayerId() == playerBowlingInfo.getFkPlayerId()) {
                            scoringRuleData.bowler = NorviRex.getApp().database.getPlayerFromID(playerBowlingInfo.getFkPlayerId());
                            scoringRuleData.bowler.setBowlingInfo(playerBowlingInfo);
                        } else {
                            scoringRuleData.prevBowler = NorviRex.getApp().database.getPlayerFromID(playerBowlingInfo.getFkPlayerId());
                            scoringRuleData.prevBowler.setBowlingInfo(playerBowlingInfo);
                        }
                    }
                } else {
                    // With no earlier ball, the current bowler's figures are zeroed on the
                    // caller's own bowling info object and prevBowler is cleared. Nothing is
                    // written to the database in this branch.
                    PlayerBowlingInfo playerBowlingInfo = scoringRuleData.bowler.getBowlingInfo();
                    playerBowlingInfo.setOvers("0");
                    playerBowlingInfo.setRun(0);
                    playerBowlingInfo.setWickets(0);
                    playerBowlingInfo.setExtraRun(0);
                    playerBowlingInfo.setWide(0);
                    playerBowlingInfo.setExtraTypeRunWide(0);
                    playerBowlingInfo.setNoBall(0);
                    playerBowlingInfo.setExtraTypeRunNoBall(0);

                    scoringRuleData.bowler.setBowlingInfo(playerBowlingInfo);
                    scoringRuleData.prevBowler = null;

                    // update batting
                    Player player = scoringRuleData.batsmanA.getBattingInfo().isStriker() ? scoringRuleData.batsmanA : scoringRuleData.batsmanB;
                    // The striker is whichever of A or B has the striker flag, falling back to B
                    // when A lacks it. The non-striker is chosen the same way, and both have runs
                    // and balls faced zeroed in place.
                    playerBattingInfoStriker = player.getBattingInfo();
                    playerBattingInfoStriker.setRunScored(0);
                    playerBattingInfoStriker.setBallFaced(0);

                    Player player2 = scoringRuleData.batsmanA.getBattingInfo().isNonStriker() ? scoringRuleData.batsmanA : scoringRuleData.batsmanB;
                    playerBattingInfoNonStriker = player2.getBattingInfo();
                    playerBattingInfoNonStriker.setRunScored(0);
                    playerBattingInfoNonStriker.setBallFaced(0);
                }


                //update BallByBallExtendedCommentary
                JSONArray jsonArrayBallByBallExtendedCommentary = jsonUndoTransaction.getJSONArray(NorviRexContract.BallByBallExtendedCommentary.TABLE);
                // Commentary is restored with the same delete-then-insert order as regular undo.
                // An empty saved array leaves no commentary.
                NorviRex.getApp().database.deleteBallByBallExtendedCommentary(scoringRuleData);
                if (jsonArrayBallByBallExtendedCommentary != null){
                    if (jsonArrayBallByBallExtendedCommentary.length() != 0){
                        ContentValues[] contentValueBallByBallExtendedCommentary = new ContentValues[jsonArrayBallByBallExtendedCommentary.length()];
                        for (int i=0;i<jsonArrayBallByBallExtendedCommentary.length();i++){
                            JSONObject jsonObject = jsonArrayBallByBallExtendedCommentary.getJSONObject(i);
                            BallByBallExtendedCommentary ballByBallExtendedCommentary = new BallByBallExtendedCommentary(jsonObject);
                            contentValueBallByBallExtendedCommentary[i] = ballByBallExtendedCommentary.getContentValues();
                        }
                        NorviRex.getApp().database.insert(NorviRexContract.BallByBallExtendedCommentary.TABLE, contentValueBallByBallExtendedCommentary);
                    }
                }

                // Both records are dereferenced here, but both are assigned in every path through
                // the branches above.
                Logger.d("UNDO NEW playerBatStriker " + playerBattingInfoStriker.getFkPlayerId());
                Logger.d("UNDO NEW playerBatNonStriker " + playerBattingInfoNonStriker.getFkPlayerId());
                //Player A/B
                if (scoringRuleData.batsmanA != null && scoringRuleData.batsmanA.getPkPlayerId() == playerBattingInfoStriker.getFkPlayerId()) {
                    // Slot placement matches regular undo: the striker stays in A only if A
                    // already holds that player id; otherwise the striker goes to B and the
                    // non-striker to A.
                    scoringRuleData.batsmanA = NorviRex.getApp().database.getPlayerFromID(playerBattingInfoStriker.getFkPlayerId());
                    scoringRuleData.batsmanA.setBattingInfo(playerBattingInfoStriker);
                    scoringRuleData.batsmanB = NorviRex.getApp().database.getPlayerFromID(playerBattingInfoNonStriker.getFkPlayerId());
                    scoringRuleData.batsmanB.setBattingInfo(playerBattingInfoNonStriker);
                } else {
                    scoringRuleData.batsmanB = NorviRex.getApp().database.getPlayerFromID(playerBattingInfoStriker.getFkPlayerId());
                    scoringRuleData.batsmanB.setBattingInfo(playerBattingInfoStriker);
                    scoringRuleData.batsmanA = NorviRex.getApp().database.getPlayerFromID(playerBattingInfoNonStriker.getFkPlayerId());
                    scoringRuleData.batsmanA.setBattingInfo(playerBattingInfoNonStriker);
                }
            }
            NorviRex.getApp().database.setTransactionSuccessful();
        } catch (Exception e) {
            // Any exception ends here with null. The transaction ends in finally without being
            // marked successful.
            e.printStackTrace();
            return null;
        } finally {
            NorviRex.getApp().database.endTransaction();
        }
        return scoringRuleData;
    }

    /**
     * Builds a new, unsaved batting record for one player from a list of super over balls. Only
     * runs, balls faced, player id and, when the list is non-empty, match and team are set. An
     * empty list gives 0 runs and 0 balls with only the player id filled in.
     */
    public final PlayerBattingInfo getPlayerBatRecord(ArrayList<BallByBallSuperOver> arrayList, int pkPlayerId) {
        PlayerBattingInfo playerBattingInfo = new PlayerBattingInfo();
        BallByBallSuperOver ballStatistics = null;
        int runPlayerScored = 0;
        int ballFacedByPlayer = 0;
        for (int index = 0; index < arrayList.size(); index++) {
            ballStatistics = arrayList.get(index);
            // extra type ids 1 and 9 are left out of the balls faced count
            if (ballStatistics.isCountBall() == 1 && ballStatistics.getFkExtraTypeId() != 9 || ballStatistics.getFkExtraTypeId() != 1 && ballStatistics.getFkExtraTypeId() != 9) {
                ballFacedByPlayer = ballFacedByPlayer + 1;
            }
            // Runs are added for every ball, whether or not it counted as faced. For example, runs
            // 4, 1 and 2 on the three balls above give 7 runs.
            runPlayerScored = runPlayerScored + ballStatistics.getRun();

        }
        playerBattingInfo.setRunScored(runPlayerScored);
        playerBattingInfo.setBallFaced(ballFacedByPlayer);
        playerBattingInfo.setFkPlayerId(pkPlayerId);
        // Match and team are taken from the last ball in the list, so all balls passed in should
        // share the same match and team.
        if (ballStatistics != null) {
            playerBattingInfo.setFkMatchId(ballStatistics.getFkMatchId());
            playerBattingInfo.setFkTeamId(ballStatistics.getFkTeamId());
        }
        return playerBattingInfo;
    }
}
