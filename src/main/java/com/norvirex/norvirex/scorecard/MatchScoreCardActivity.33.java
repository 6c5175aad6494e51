package com.norvirex.norvirex.scorecard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.SetMatchStartInningRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.onMatchEventListener;
import com.orhanobut.logger.Logger;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scoring screen for a live match. It handles pause, resume, inning start, edited-score reload and
 * the overs display.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, View.OnClickListener,
        EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener
        , PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks,
        onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    @BindView(R.id.tvOverStatics)
    TextView tvOverStatics;

    /**
     * Static scoring state is shared by every instance and by other classes reading these fields.
     * It must be replaced, not assumed fresh, when a match is reloaded.
     */
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();

    public static Match match;
    public static Player batsmanA, batsmanB, bowler;
    /**
     * previousBall is cleared after a score edit, so it never refers to a ball before the edit.
     */
    public static BallStatistics currentBall, previousBall = null;

    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public static Partnership partnership;

    public List currentOverBalls;

    public ScoreCardGridButtonAdapter mAdapter;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public String resumeBall;
    public int isEditScore, isMatchEnd;
    public boolean isOverComplete, isMatchEvent;

    @SuppressLint("WrongConstant")
    public final void setMatchPauseInning(final String event, final String eventDesc, final boolean isLeaveScoring) {
        insertMatchMethAuditLog(this, event, eventDesc, isLeaveScoring);

        MatchPauseRequest request = new MatchPauseRequest(String.valueOf(match.pkMatchId),
                event, eventDesc);

        Logger.d("request " + request.toString());

        final Dialog dialog = Utils.showProgress(MatchScoreCardActivity.this, true);
        ApiCallManager.enqueue("set_pause_inning", NorviRex.apiClient.matchPause(Utils.udid(this), NorviRex.getApp().getAccessToken(), request),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                        Utils.hideProgress(dialog);
                        if (error != null) {
                            Logger.d("err " + error);
                            Utils.showToast(MatchScoreCardActivity.this, error.getMessage(), Toast.LENGTH_LONG, false);

                            // On failure the match event dialog is reopened when the pause came
                            // from it, so the event is not silently lost.
                            if (isMatchEvent) {
                                openMatchEventDialog(true);
                            }
                        } else {
                            setBattingTimeOfBatsman();
                            if (baseResponse.getData() != null) {
                                com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject) baseResponse.getData();
                                Logger.d("jsonObject " + jsonObject.toString());
                            }

                            // Lunch, stumps, "other", or an explicit leave request end the scoring
                            // session. Any other event offers to minimise or resume instead.
                            boolean isLeave = false;
                            if (event.equalsIgnoreCase(getString(R.string.opt_event_Lunch)) || event.equalsIgnoreCase(getString(R.string.opt_event_stumps)) ||
                                    event.equalsIgnoreCase(getString(R.string.opt_event_other)) || isLeaveScoring) {
                                isLeave = true;
                            }

                            // The local note and the sync run only when the app database exists.
                            // Without it, no interval note is saved.
                            if (NorviRex.getApp().database != null) {
                                String interval = event;
                                int isStumps = 0;

                                // Stumps in inning 2 is stored as an "End Of Day" note with
                                // isStumps set to 1. An "other" event stores the scorer's own
                                // description as the interval.
                                if (match.inning == 2 && event.equalsIgnoreCase(getString(R.string.opt_event_stumps))) {
                                    isStumps = 1;
                                    interval = "End Of Day";
                                } else if (event.equalsIgnoreCase(getString(R.string.opt_event_other))) {
                                    interval = eventDesc;
                                }
                                NorviRex.getApp().database.insertMatchNoteOfInterval(scoringRuleData, interval, isStumps);
                                syncDataStart(false, isMatchEnd, false);
                            }
                            final boolean finalIsLeave = isLeave;
                            View.OnClickListener onClickListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.btnPositive:
                                            // For a leaving event, the positive button syncs with
                                            // the leave flag and returns before the home-screen
                                            // intent.
                                            if (finalIsLeave) {
                                                syncDataStart(true, isMatchEnd, false);
                                                return;
                                            }

                                            if (isOverComplete) {
                                                isOverComplete = false;
                                            }
                                            syncDataStart(false, isMatchEnd, false);
                                            // Minimising sends the user to the launcher without
                                            // finishing this activity, so scoring state stays in
                                            // memory.
                                            Intent startMain = new Intent(Intent.ACTION_MAIN);
                                            startMain.addCategory(Intent.CATEGORY_HOME);
                                            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(startMain);


                                            break;
                                        case R.id.btnNatural:
                                            syncDataStart(true, isMatchEnd, false);
                                            break;
                                        case R.id.btnNegative:
                                            if (isOverComplete) {
                                                isOverComplete = false;
                                            }

                                            // Resuming calls the resume API with isUndo true,
                                            // which then prompts for a missing batter or bowler.
                                            setMatchResumeInning(true);
                                            break;
                                    }
                                }
                            };

                            // A direct leave request syncs at once with no confirmation dialog.
                            if (isLeaveScoring) {
                                syncDataStart(true, isMatchEnd, false);
                            } else if (isLeave) {
                                Utils.ShowAlertCustom(MatchScoreCardActivity.this, getString(R.string.title_match_event)
                                        , getString(R.string.inning_pause_leave), "*You can resume later", "LEAVE SCORING", "", ""
                                        , false, onClickListener, true);
                            } else {
                                Utils.ShowAlertCustom(MatchScoreCardActivity.this, getString(R.string.title_match_event)
                                        , getString(R.string.inning_pause_minimise), "*You will lose UNDO operations, if you leave scoring now." +
                                                " But you can resume scoring in any case."
                                        , "MINIMISE THE APP", "RESUME SCORING", "LEAVE SCORING"
                                        , false, onClickListener, false);
                            }

                        }
                    }
                });
    }


    /**
     * Clears the server pause, then restarts batting-time tracking for batters already at the
     * crease.
     */
    public final void setMatchResumeInning(final boolean isUndo) {
        insertMatchMethAuditLog(this, isUndo);

        CheckUserTokenRequest request = new CheckUserTokenRequest(String.valueOf(match.pkMatchId), 0);

        Logger.d("request " + request.toString());
        final Dialog dialog = Utils.showProgress(MatchScoreCardActivity.this, true);
        ApiCallManager.enqueue("set_pause_inning", NorviRex.apiClient.matchResume(Utils.udid(this), NorviRex.getApp().getAccessToken(), request),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                        Utils.hideProgress(dialog);
                        if (error != null) {
                            Logger.d("err " + error);
                            Utils.showToast(MatchScoreCardActivity.this, error.getMessage(), Toast.LENGTH_LONG, false);
                        } else {
                            if (!Utils.isPairCricket(match)) {
                                // A duration row is inserted only when setBattingDurationRecord
                                // returns a non-empty value. Pair cricket matches skip this for
                                // both batters.
                                if (scoringRuleData.batsmanA != null) {
                                    if (!Utils.isEmptyString(NorviRex.getApp().database.setBattingDurationRecord(scoringRuleData.match.pkMatchId,
                                            scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanA.getPkPlayerId()))) {
                                        NorviRex.getApp().database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                                                scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                                                scoringRuleData.batsmanA.getPkPlayerId(), match.currentInning);
                                    }
                                }
                            }


                            if (!Utils.isPairCricket(match)) {
                                if (scoringRuleData.batsmanB != null) {
                                    if (!Utils.isEmptyString(NorviRex.getApp().database.setBattingDurationRecord(scoringRuleData.match.pkMatchId,
                                            scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanB.getPkPlayerId()))) {
                                        NorviRex.getApp().database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                                                scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                                                scoringRuleData.batsmanB.getPkPlayerId(), match.currentInning);
                                    }
                                }
                            }

                            if (baseResponse.getData() != null) {
                                com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject) baseResponse.getData();
                                Logger.d("jsonObject " + jsonObject.toString());
                            }

                            // After an undo-style resume, a batter selection takes precedence. A
                            // bowler is asked for only when no batter is needed and none is set.
                            if (isUndo) {
                                if (isSelectBatsman()) {
                                    selectBatsman(null);
                                } else {
                                    if (bowler == null) {
                                        selectBowler();
                                    }
                                }
                            }

                        }
                    }
                });
    }

    public final void setMatchStartInning() {

        insertMatchMethAuditLog(this);

        SetMatchStartInningRequest request = new SetMatchStartInningRequest(String.valueOf(match.pkMatchId),
                String.valueOf(battingTeamMatchDetail.getFkTeamId()), String.valueOf(match.currentInning), "0");

        Logger.d("request " + request.toString());

        // The innings note is written locally before the request is sent, so it exists even if the
        // server call fails. The first inning gets no note.
        if (match.currentInning > 1) {
            /*insert local db innings*/
            NorviRex.getApp().database.insertMatchNoteOfInning(scoringRuleData, "Innings Started", 0);
        }

        final Dialog dialog = Utils.showProgress(MatchScoreCardActivity.this, true);
        ApiCallManager.enqueue("set_start_inning", NorviRex.apiClient.setMatchStartInning(Utils.udid(this), NorviRex.getApp().getAccessToken(), request),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                        // The progress dialog is hidden on both paths. On an error the toast
                        // replaces the start message and no sync runs.
                        if (error != null) {
                            Utils.hideProgress(dialog);
                            Logger.d("err " + error);
                            Utils.showToast(MatchScoreCardActivity.this, error.getMessage(), Toast.LENGTH_LONG, false);
                        } else {
                            com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject) baseResponse.getData();
                            Logger.d("jsonObject " + jsonObject.toString());
                            try {
                                Utils.hideProgress(dialog);
                                // The parse result is unused. A JSONException here skips both the
                                // toast and the sync.
                                new JSONObject(jsonObject.toString());

                                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.let_s_play), 2, false);

                                syncDataStart(false, isMatchEnd, false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Rebuilds in-memory scoring state from the local database after a score edit, then resyncs
     * and asks for strike.
     */
    public final void setNewDataAfterEditScore() {

        insertMatchMethAuditLog(this);

        // Marking the edit first lets code run below see that the state came from an edited score.
        isEditScore = 1;
        // getLastBall is keyed on the over of the ball held before the edit. That means
        // currentBall must be non-null on entry, and this read must come before currentBall is
        // replaced.
        currentBall = NorviRex.getApp().database.getLastBall(match.pkMatchId,
                battingTeamMatchDetail.getFkTeamId(), currentBall.getCurrentOver(),
                match.currentInning);

        if (currentBall != null) {
            resumeBall = "" + currentBall.getPkMatchStatId();
        }
        // Both team details are reloaded by the inning of the object being replaced. Each
        // getInning() call reads the old value before the assignment.
        battingTeamMatchDetail = NorviRex.getApp().database.getMatchScoreLastBat(match.pkMatchId,
                battingTeamMatchDetail.getInning());

        bowlingTeamMatchDetail = NorviRex.getApp().database.getMatchScoreLastBat(match.pkMatchId,
                bowlingTeamMatchDetail.getInning());

        // After a dismissal, only the surviving batter is restored. If the striker was out, the
        // non-striker is kept and batsmanA is cleared. Otherwise the striker is kept and batsmanB
        // is cleared, leaving the empty end for the scorer to fill.
        if (currentBall != null && currentBall.getFkDismissTypeID() != 0) {
            if (currentBall.getFkDismissPlayerID() == currentBall.getFkSbPlayerId()) {
                batsmanB = NorviRex.getApp().database.getSbNsbBatsman(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(),
                        battingTeamMatchDetail.getInning(), "NSB");
                if (batsmanB != null) {
                    batsmanB.getBattingInfo().setNonStriker();
                }
                batsmanA = null;
            } else {
                batsmanA = NorviRex.getApp().database.getSbNsbBatsman(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(),
                        battingTeamMatchDetail.getInning(), "SB");
                if (batsmanA != null) {
                    batsmanA.getBattingInfo().setStriker();
                }
                batsmanB = null;
            }
        } else {
            batsmanA = NorviRex.getApp().database.getSbNsbBatsman(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(),
                    battingTeamMatchDetail.getInning(), "SB");

            batsmanB = NorviRex.getApp().database.getSbNsbBatsman(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(),
                    battingTeamMatchDetail.getInning(), "NSB");
            batsmanB.getBattingInfo().setNonStriker();
            batsmanA.getBattingInfo().setStriker();
        }

        if (currentBall != null) {
            bowler = NorviRex.getApp().database.getBowler(match.pkMatchId, bowlingTeamMatchDetail.getFkTeamId(),
                    battingTeamMatchDetail.getInning(), currentBall.getFkBowlerPlayerId());
        }

        partnership = NorviRex.getApp().database.getLastPartnership(match.pkMatchId, battingTeamMatchDetail.getFkTeamId());

        manuallyStrikeChangeEffect();
        getUndoValue();

        // Edited history makes older undo steps invalid. The previous ball and the stored undo
        // transactions are dropped, so undo cannot cross the edit.
        previousBall = null;
        NorviRex.getApp().database.deleteUndoTransaction(match.pkMatchId);
        // The grid is always cleared first. It is refilled from the database only when a last ball
        // exists.
        if (currentBall != null) {
            currentOverBalls.clear();
            setBallList();
            mAdapter.addGridButtons(currentOverBalls);

        } else {
            currentOverBalls.clear();
            mAdapter.addGridButtons(currentOverBalls);
        }
        setInitialValues();

        syncDataStart(false, isMatchEnd, false);

        // The strike dialog is skipped only when the last-batter rule applies, both batters are
        // set and one of them has player id 1. In every other case the scorer is asked to confirm
        // strike.
        if (!isLastBatterRuleApply() || (batsmanA == null || batsmanB == null || !(batsmanA.getPkPlayerId() == 1 || batsmanB.getPkPlayerId() == 1))) {
            strikeDialog();
        }
    }

    /*set over statics*/
    public final void setOverStatistics() {
        insertMatchMethAuditLog(this);
        // Only the first inning shows a target such as total overs, DLS, VJD or reduced overs.
        // Later innings show overs played alone.
        if (match.inning == 1) {
            if (match.isSuperOver == 1) {
                if (currentBallSuperOver != null) {
                    if (currentBallSuperOver.isCountBall() == 0) {
                        // In a 100-ball match a super over is five balls. A non-counting delivery
                        // with getBalls() of 4 shows "(3/5)".
                        if (Utils.is100BallsMatch(match)) {
                            tvOverStatics.setText("(" + (currentBallSuperOver.getBalls() - 1) + "/5)");
                        } else {
                            // A ball that does not count is shown one step back. For example,
                            // "0.3" displays as "(0.2/1)". A value without a dot displays as
                            // "(0.5/1)".
                            if (currentBallSuperOver.getBall().contains(".")) {
                                int completeOver = 1;
                                String[] arrScore = currentBallSuperOver.getBall().split("\\.");
                                int ball = Integer.parseInt(arrScore[1]);
                                ball = ball - 1;
                                tvOverStatics.setText("(0." + ball + "/" + completeOver + ")");
                            } else {
                                tvOverStatics.setText("(0.5/1)");
                            }
                        }
                    } else {
                        if (Utils.is100BallsMatch(match)) {
                            tvOverStatics.setText("(" + currentBallSuperOver.getBalls() + "/5)");
                        } else {
                            tvOverStatics.setText("(" + currentBallSuperOver.getBall() + "/1)");
                        }
                    }
                } else {
                    if (Utils.is100BallsMatch(match)) {
                        tvOverStatics.setText("(0/5)");
                    } else {
                        tvOverStatics.setText("(0/1)");
                    }
                }
            } else if (match.isDL == 1) {
                tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed()
                        + "/" + battingTeamMatchDetail.getRevisedOvers() + "-DLS)");
            } else if (match.isVJD == 1) {
                tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed()
                        + "/" + battingTeamMatchDetail.getRevisedOvers() + "-VJD/Oth)");
            } else {
                // A non-empty overReduce takes priority over the normal overs or balls limit.
                if (!Utils.isEmptyString(match.overReduce)) {
                    tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed()
                            + "/" + match.overReduce + "-RO)");
                } else {
                    if (Utils.is100BallsMatch(match)) {
                        tvOverStatics.setText("(" + battingTeamMatchDetail.getBallsPlayed() + "/" + match.balls + ")");
                    } else {
                        tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed() + "/" + match.overs + ")");
                    }
                }
            }
        } else {
            tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed() + ")");
        }

    }

}
