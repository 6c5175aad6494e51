package com.norvirex.norvirex.scorecard;
import android.app.Dialog;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MqttManager;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.onMatchEventListener;
import com.orhanobut.logger.Logger;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    /**
     * These static fields hold the live scoring state at class level, so every instance sees the
     * same values.
     */
    public static Player bowler;
    public static ScoringRule scoringRules = new ScoringRule();
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();//holds all the current run change states
    public static int over = 1, ball = 1;
    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public static Match match;
    public static BallStatistics currentBall;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public static int isLiveMatchScoreEdit;
    @BindView(R.id.drawer_layout_match_settings)
    DrawerLayout drawer;
    public boolean isActivityPaused;
    public Dialog dailog;
    public int isMatchEnd;
    public String endInningReason;
    public MqttManager mqttManager;
    public boolean isEndMatch, isAddAnotherBall;
    public boolean isFinishScreen;
    public MessageBroadcastReceiver mMessageReceiver;

    @Override
    public void onMatchComplete(String result, final String winBy, final long winTeamId) {
        insertMatchAuditLog("popup_end_match_btn_end_match");
        insertMatchMethAuditLog(this, result, winBy, winTeamId);
        Logger.d("onMatchComplete is Supper Over " + match.isSuperOver + " Won team Id" + winTeamId);
        // In a super over, winTeamId is used as the team id directly. Otherwise it is a
        // match-detail id, mapped to its team id, with 0 when it matches neither side.
        if (match.isSuperOver == 1) {
            match.fkWonTeamID = (int) winTeamId;
        } else {
            if (winTeamId == battingTeamMatchDetail.getPkMatchDetId()) {
                match.fkWonTeamID = battingTeamMatchDetail.getFkTeamId();
            } else if (winTeamId == bowlingTeamMatchDetail.getPkMatchDetId()) {
                match.fkWonTeamID = bowlingTeamMatchDetail.getFkTeamId();
            } else {
                match.fkWonTeamID = 0;
            }

            //first inning is all out when the remaining wickets are absent or hurt players
            int size = getLatestSquadSize(NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()));
            // The all-out threshold is the latest squad size less one, or less two under the
            // "retired_hurt" rule. A squad of 11 needs 10 wickets, or 9 under that rule.
            if (scoringRules != null && scoringRules.getOutType().equalsIgnoreCase("retired_hurt"))
                size = size - 2;
            else
                size = size - 1;
            if (match.inning == 1) {
                // All out is only flagged in the first inning. It also needs the threshold reached
                // and at least one absent or hurt player counted out.
                if (battingTeamMatchDetail.getTotalWicket() >= size) {
                    if (NorviRex.getApp().database.getAbsentHurPlayerOutCount(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()) > 0) {
                        battingTeamMatchDetail.setIsAllOut(1);
                    }
                }
            }

            // Batting times and the inning end time are stamped only outside a super over.
            setBattingTimeOfBatsman();
            battingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());
            NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
        }


        // The result is saved locally before the network check, so it is kept even on the offline
        // path.
        match.matchResult = result;
        match.winBy = winBy;
        NorviRex.getApp().database.updateMatch(match.pkMatchId, match.getContentValue());

        if (isAddAnotherBall) {
            isAddAnotherBall = false;
            setUpdatedValue();
            // A whole-number overs value such as "4" (not "4.3") means the extra ball closed the
            // over.
            if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
                // over is complete, so record its summary
                Logger.d("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
                if (NorviRex.getApp().database != null) {
                    EndOverSummary overSummaryDetail = NorviRex.getApp().database.getOverSummary(
                            scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                            scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                            scoringRuleData.bowler.getPkPlayerId(),
                            scoringRuleData.currentBall.getCurrentOver(),
                            scoringRuleData.battingTeamMatchDetail.getInning());
                    Player prevBowler = NorviRex.getApp().database.getPreviousBowler(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail);
                    NorviRex.getApp().database.insertOverSummary(scoringRuleData, overSummaryDetail, prevBowler);
                }
            }

            // The over summary is written between setUpdatedValue and getUpdatedValue, the same
            // bracket used around scoringRuleData edits in onPenaltyRunAdded. Only then do the
            // counters move to ball 1 of the next over.
            getUpdatedValue();
            ball = 1;
            over++;
        }

        if (Utils.isNetworkAvailable(this)) {
            dailog = Utils.showProgress(this, true);
            //calling API
            Logger.d("battingTeamMatchDetail.getFkMatchId() " + battingTeamMatchDetail.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingTeamMatchDetail.getFkTeamId());
            // These fields are set before syncDataStart is called, so they are already in place
            // when the sync runs.
            isEndMatch = true;
            endInningReason = result;
            isFinishScreen = false;
            syncDataStart(false, isMatchEnd, true);
        } else {
            onBackNoInternet();
        }
    }

    @Override
    public void onMatchEvent(String msg, String value, boolean isEnded) {
        insertMatchMethAuditLog(this, msg, value, isEnded);
        if (isEnded) {

            // In pair cricket, wrong batsman rows are cleared only on a whole pair boundary. With
            // oversPerPair 2, "4" or "4.0" gives a remainder of 0, but "4.2" gives 0.2 and is
            // skipped. If oversPerPair is 0 the remainder is NaN, so nothing is deleted.
            if (Utils.isPairCricket(match) && !Utils.isEmptyString(battingTeamMatchDetail.getOversPlayed()) && (Double.parseDouble(battingTeamMatchDetail.getOversPlayed()) % match.oversPerPair == 0))
                NorviRex.getApp().database.deleteWrongBatsmanInfo(scoringRuleData);
            // Bowler cleanup needs a current bowler, a nonzero total, and at least one ball
            // played. Both "0" and "0.0" mean no ball has been played.
            if (bowler != null && battingTeamMatchDetail.getTotalRun() != 0 && !battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") && !battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0")) {
                NorviRex.getApp().database.deleteWrongBowlerInfo(bowler.getBowlingInfo().getFkMatchId(), bowler.getBowlingInfo().getFkTeamId(), match.currentInning);
            }
            // An ended event with no message only syncs and returns. It skips the dispatch below
            // and the audit entry.
            if (Utils.isEmptyString(msg)) {
                if (Utils.isNetworkAvailable(this)) {
                    syncDataStart(true, isMatchEnd, false);
                } else {
                    onBackNoInternet();
                }
                return;
            }
        }
        // Events are matched against localized strings, ignoring case. Anything unmatched is
        // treated as a pause or inning event.
        if (msg.equalsIgnoreCase(getString(R.string.scoring_mistake))) {
            // The edit-score popup is offered only with live editing on (value 1) and outside
            // 100-ball and pair cricket. Otherwise the message is sent instead.
            if (isLiveMatchScoreEdit == 1 && !Utils.is100BallsMatch(match) && !Utils.isPairCricket(match))
                editScoreMatchPopup(msg);
            else
                sendTestingMsg(msg);
        } else if (msg.equalsIgnoreCase(getString(R.string.change_scorer))) {
            openChangeScorerDialog(msg, getString(R.string.on_back_pressed));
        } else if (msg.equalsIgnoreCase(getString(R.string.facing_problem))) {
            sendTestingMsg(msg);
        } else if (msg.equalsIgnoreCase(getString(R.string.testing))) {
            deleteMatchPopup(msg, value, isEnded);
        } else {
            setMatchPauseInning(msg, value, isEnded);
        }
        insertMatchAuditLog("set_match_event_of_" + msg);
    }

    @Override
    public void onMaxOverChanged(String maxOver) {
        insertMatchMethAuditLog(this, maxOver);
        // A null value changes nothing. A 100-ball match stores a ball count, which must parse as
        // an int. Other matches store the overs string as given.
        if (maxOver != null) {
            if (Utils.is100BallsMatch(match))
                match.balls = Integer.parseInt(maxOver);
            else
                match.overs = maxOver;

            // The new limit is saved locally even offline. Only the server update and over
            // statistics wait for a connection.
            NorviRex.getApp().database.updateMatch(match.pkMatchId, match.getContentValue());
            if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                setOverStatistics();
                updateMaxOverApiCall();
            } else {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);

            }

        }
    }

    public void onOptionsItemSelected(View menuItems) {
        insertMatchMethAuditLog(this);
        int id = menuItems.getId();
        if (id == R.id.btn_back) {
            onBackPress();
        } else if (id == R.id.btn_setting) {
            // toggle the settings drawer on the end side
            if (drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.closeDrawer(GravityCompat.END);
            } else {
                drawer.openDrawer(GravityCompat.END);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The paused flag is set before the teardown, so it holds even if disconnecting throws. A
        // throw from disconnectClient skips the unregister.
        isActivityPaused = true;
        try {
            mqttManager.disconnectClient();
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPenaltyRunAdded(int teamId, int runs) {
        insertMatchMethAuditLog(this, teamId, runs);
        setUpdatedValue();
        // teamId is compared with team ids, not match-detail ids. Any id that is not the batting
        // team's gets the bowling team's name.
        String teamName = Utils.getTeamName(match, battingTeamMatchDetail.getFkTeamId() == teamId ? battingTeamMatchDetail : bowlingTeamMatchDetail);

        // The note is inserted before the team check, so it is written even when teamId matches
        // neither side.
        NorviRex.getApp().database.insertMatchNoteOfPanaltyRun(match, scoringRuleData.battingTeamMatchDetail, scoringRuleData.currentBall, runs, teamId, teamName, "");

        if (scoringRuleData.battingTeamMatchDetail.getFkTeamId() == teamId) {
            scoringRuleData.battingTeamMatchDetail.updateTotalRun(runs, match.inning);

            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
        } else if (scoringRuleData.bowlingTeamMatchDetail.getFkTeamId() == teamId) {
            scoringRuleData.bowlingTeamMatchDetail.updateTotalRun(runs, match.inning);
            if (match.inning == 2) {
                if (scoringRuleData.battingTeamMatchDetail.getLeadBy() > 0) {
                    // A penalty to the fielding side in inning 2 eats into the batting side's
                    // lead. With leadBy 5 and 8 runs, leadBy becomes -3, which is stored as
                    // trailBy 3 and leadBy 0.
                    int leadBy = scoringRuleData.battingTeamMatchDetail.getLeadBy() - runs;
                    if (leadBy >= 0) {
                        scoringRuleData.battingTeamMatchDetail.setLeadBy(leadBy);
                    } else {
                        scoringRuleData.battingTeamMatchDetail.setTrailBy(Math.abs(leadBy));
                        scoringRuleData.battingTeamMatchDetail.setLeadBy(0);
                    }
                } else if (scoringRuleData.battingTeamMatchDetail.getTrailBy() == 0 && scoringRuleData.battingTeamMatchDetail.getLeadBy() == 0) {
                    scoringRuleData.battingTeamMatchDetail.setTrailBy(runs);
                } else if (scoringRuleData.battingTeamMatchDetail.getTrailBy() > 0) {
                    scoringRuleData.battingTeamMatchDetail.setTrailBy(scoringRuleData.battingTeamMatchDetail.getTrailBy() + runs);

                }
                // The batting row is rewritten only in inning 2, since only there do its lead and
                // trail change.
                NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
            }

            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueScoreUpdate());
        }
        getUpdatedValue();
        refreshView();
        //check if inning is complete or not?
        if (isInningComplete()) {
            checkForInningComplete();
        }

    }

    @Override
    public void onPlayerSelect(String title, Player selectedPlayer, Integer saveRuns) {
        // selectedPlayer is dereferenced here, so it must not be null.
        insertMatchMethAuditLog(this, title, selectedPlayer.toString(), saveRuns);
        if (match.isSuperOver == 1) {
            if (title != null && currentBallSuperOver != null) {
                switch (title) {
                    case "runs_saved":
                        // Saved or missed runs are recorded only for a positive count. A dropped
                        // catch always records the fielder and writes the row, and adds missed
                        // runs only when positive.
                        if (saveRuns != null && saveRuns > 0) {
                            currentBallSuperOver.setFkRSPlayerId(selectedPlayer.getPkPlayerId());
                            currentBallSuperOver.setSavedRuns(saveRuns);
                            scoringRuleData.currentBallSuperOver = currentBallSuperOver;
                            NorviRex.getApp().database.updateBallStatisticsSuperOver(currentBallSuperOver.getPkMatchSuperOverBBID(), currentBallSuperOver.getContentValues());
                        }
                        break;
                    case "runs_missed":
                        if (saveRuns != null && saveRuns > 0) {
                            currentBallSuperOver.setFkRMPlayerId(selectedPlayer.getPkPlayerId());
                            currentBallSuperOver.setMissedRuns(saveRuns);
                            scoringRuleData.currentBallSuperOver = currentBallSuperOver;
                            NorviRex.getApp().database.updateBallStatisticsSuperOver(currentBallSuperOver.getPkMatchSuperOverBBID(), currentBallSuperOver.getContentValues());
                        }
                        break;
                    case "dropped_catch":
                        currentBallSuperOver.setFkDropPlayerId(selectedPlayer.getPkPlayerId());
                        if (saveRuns != null && saveRuns > 0) {
                            currentBallSuperOver.setFkRMPlayerId(selectedPlayer.getPkPlayerId());
                            currentBallSuperOver.setMissedRuns(saveRuns);
                            scoringRuleData.currentBallSuperOver = currentBallSuperOver;
                        }
                        NorviRex.getApp().database.updateBallStatisticsSuperOver(currentBallSuperOver.getPkMatchSuperOverBBID(), currentBallSuperOver.getContentValues());
                        break;
                    default:
                        break;
                }
            }
        } else if (title != null && currentBall != null) {
            switch (title) {
                case "runs_saved":
                    if (saveRuns != null && saveRuns > 0) {
                        currentBall.setFkRSPlayerId(selectedPlayer.getPkPlayerId());
                        currentBall.setSavedRuns(saveRuns);
                        // Unlike the super-over branch, a regular ball is also flagged with sync
                        // status 1 when changed.
                        currentBall.setSyncStatus(1);
                        scoringRuleData.currentBall = currentBall;
                        NorviRex.getApp().database.updateBallStatistics(currentBall.getPkMatchStatId(), currentBall.getContentValues());
                    }
                    break;
                case "runs_missed":
                    if (saveRuns != null && saveRuns > 0) {
                        currentBall.setFkRMPlayerId(selectedPlayer.getPkPlayerId());
                        currentBall.setMissedRuns(saveRuns);
                        currentBall.setSyncStatus(1);
                        scoringRuleData.currentBall = currentBall;
                        NorviRex.getApp().database.updateBallStatistics(currentBall.getPkMatchStatId(), currentBall.getContentValues());
                    }
                    break;
                case "dropped_catch":
                    currentBall.setFkDropPlayerId(selectedPlayer.getPkPlayerId());
                    if (saveRuns != null && saveRuns > 0) {
                        currentBall.setFkRMPlayerId(selectedPlayer.getPkPlayerId());
                        currentBall.setMissedRuns(saveRuns);
                        currentBall.setSyncStatus(1);
                        scoringRuleData.currentBall = currentBall;
                    }
                    NorviRex.getApp().database.updateBallStatistics(currentBall.getPkMatchStatId(), currentBall.getContentValues());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onProgressUpdate(int percentage) {

    }

}
