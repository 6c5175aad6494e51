package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.view.View;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.SetMatchStartInningRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.onMatchEventListener;
import com.orhanobut.logger.Logger;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener,
        ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener,
        ProgressRequestBody.UploadCallbacks,
        onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    /**
     * Static so other screens of the scoring flow can read and replace the current batters and
     * bowler; every render below reads these rather than instance state.
     */
    public static Player batsmanA = null, batsmanB = null, bowler = null;
    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public static Match match;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvBowlerStat)
    TextView tvBowlerStat;
    @BindView(R.id.tvBowlerName)
    TextView tvBowlerName;
    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;
    @BindView(R.id.tvStrikerRunAndBall)
    TextView tvStrikerRunAndBall;
    @BindView(R.id.tvNonStrikerName)
    TextView tvNonStrikerName;
    @BindView(R.id.tvNonStrikerRunAndBall)
    TextView tvNonStrikerRunAndBall;
    @BindView(R.id.tvStrikerName)
    TextView tvStrikerName;

    /**
     * Redraws the scoring header from the static match state. The super-over branch null-checks
     * every piece of batting and bowling info, while the normal branch expects that info to be
     * present once a player is set.
     */
    public void setInitialValues() {
        insertMatchMethAuditLog((Object) this);
        tvTitle.setText(Utils.getTeamName(match, battingTeamMatchDetail));

        if (match.isSuperOver == 1) {//super Over sq details
            if (bowler != null) {
                tvBowlerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvBowlerName.setText(bowler.getName());
                if (bowler.getBowlingInfo() != null) {
                    tvBowlerStat.setText(bowler.getBowlingInfo().getOvers() + "-" + bowler.getBowlingInfo().getMaidens() + "-" +
                            bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
                }
            }

            if (batsmanA != null) {
                tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvStrikerName.setText(batsmanA.getName());
                tvStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, batsmanA.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);
                if (batsmanA.getBattingInfo() != null) {
                    // A batter on 0 runs from 0 balls shows an underlined accent-coloured replace
                    // label instead of "0(0)".
                    if (batsmanA.getBattingInfo().getRunScored() == 0 && batsmanA.getBattingInfo().getBallFaced() == 0) {
                        tvStrikerRunAndBall.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.replace), getString(R.string.replace), CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent), 1f));
                    } else {
                        tvStrikerRunAndBall.setText(batsmanA.getBattingInfo().getRunScored() + "(" + batsmanA.getBattingInfo().getBallFaced() + ")");
                    }
                }
            }
            if (batsmanB != null) {
                tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvNonStrikerName.setText(batsmanB.getName());
                tvNonStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, batsmanB.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);

                if (batsmanB.getBattingInfo() != null) {
                    if (batsmanB.getBattingInfo().getRunScored() == 0 && batsmanB.getBattingInfo().getBallFaced() == 0) {
                        tvNonStrikerRunAndBall.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.replace), getString(R.string.replace), CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent), 1f));
                    } else {
                        tvNonStrikerRunAndBall.setText(batsmanB.getBattingInfo().getRunScored() + "(" + batsmanB.getBattingInfo().getBallFaced() + ")");
                    }
                }
            }
            // Super-over runs and wickets come from the database for the current super-over ball;
            // "0/0" is shown before any ball exists.
            if (currentBallSuperOver != null) {
                tvRunStatics.setText(NorviRex.getApp().getDatabase().getSuperOverRuns(currentBallSuperOver) + "/" + NorviRex.getApp().getDatabase().getSuperOverWickets(currentBallSuperOver));
            } else {
                tvRunStatics.setText("0/0");
            }
        } else {//Normal match sq details
            if (bowler != null) {
                tvBowlerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvBowlerName.setText(bowler.getName());
                // A 100-ball match shows balls-runs-wickets with no maidens; other matches show
                // overs-maidens-runs-wickets.
                if (Utils.is100BallsMatch(match)) {
                    tvBowlerStat.setText(bowler.getBowlingInfo().getBalls() + "-"
                            + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
                } else {
                    tvBowlerStat.setText(bowler.getBowlingInfo().getOvers() + "-"
                            + bowler.getBowlingInfo().getMaidens() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
                }

            }

            if (batsmanA != null) {
                tvStrikerName.setText(batsmanA.getName());
                tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, batsmanA.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);
                // In pair cricket the figure is the database total for the batter's pair in this
                // inning, not the batter's own runs and balls.
                if (Utils.isPairCricket(match)) {
                    PlayerBattingInfo info = NorviRex.getApp().getDatabase().getTotalPairScore(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), batsmanA.getPkPlayerId(), batsmanA.getBattingInfo().getPair());
                    tvStrikerRunAndBall.setText(info.getRunScored() + "(" + info.getBallFaced() + ")");
                } else {
                    if (batsmanA.getBattingInfo().getRunScored() == 0 && batsmanA.getBattingInfo().getBallFaced() == 0) {
                        tvStrikerRunAndBall.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.replace), getString(R.string.replace), CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent), 1f));
                    } else {
                        tvStrikerRunAndBall.setText(batsmanA.getBattingInfo().getRunScored() + "(" + batsmanA.getBattingInfo().getBallFaced() + ")");
                    }
                }
            }
            if (batsmanB != null) {
                tvNonStrikerName.setText(batsmanB.getName());
                tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvNonStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, batsmanB.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);
                if (Utils.isPairCricket(match)) {
                    PlayerBattingInfo info1 = NorviRex.getApp().getDatabase().getTotalPairScore(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), batsmanB.getPkPlayerId(), batsmanB.getBattingInfo().getPair());
                    tvNonStrikerRunAndBall.setText(info1.getRunScored() + "(" + info1.getBallFaced() + ")");
                } else {
                    if (batsmanB.getBattingInfo().getRunScored() == 0 && batsmanB.getBattingInfo().getBallFaced() == 0) {
                        tvNonStrikerRunAndBall.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.replace), getString(R.string.replace), CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent), 1f));
                    } else {
                        tvNonStrikerRunAndBall.setText(batsmanB.getBattingInfo().getRunScored() + "(" + batsmanB.getBattingInfo().getBallFaced() + ")");
                    }
                }
            }
            // This must run after both batter blocks because it overwrites them: when either slot
            // holds player id 1, the other player is shown alone as striker and the non-striker
            // row is blanked.
            if (isLastBatterRuleApply() && batsmanA != null && batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1)) {
                Player lastBatter = batsmanA.getPkPlayerId() == 1 ? batsmanB : batsmanA;
                tvStrikerName.setText(lastBatter.getName());
                tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, lastBatter.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);
                // Always shows "runs(balls)", even 0(0), with no replace label.
                tvStrikerRunAndBall.setText(lastBatter.getBattingInfo().getRunScored() + "(" + lastBatter.getBattingInfo().getBallFaced() + ")");
                tvNonStrikerName.setText("");
                tvNonStrikerRunAndBall.setText("");
            }
            tvRunStatics.setText(battingTeamMatchDetail.getTotalRun() + "/" + battingTeamMatchDetail.getTotalWicket());
        }

        // These run after the texts above are set, on both branches.
        setOverStatistics();
        setCurrentMatchSummary();
        strikerIndication();
    }

    /**
     * Closes the inning on the server, then moves the local flow on. That flow runs whether or not
     * the call failed; an error only adds a toast.
     */
    public final void setMatchEndInning(int matchId, int teamId, boolean isMatchEnd, String reason, boolean isEndInning) {
        insertMatchMethAuditLog((Object) this, matchId, teamId, isMatchEnd, reason, isEndInning);

        SetMatchStartInningRequest request = new SetMatchStartInningRequest(String.valueOf(matchId),
                String.valueOf(teamId), String.valueOf(match.currentInning), isMatchEnd ? "1" : "0");
        Logger.d("request " + request.toString());
        // Shown before the request and hidden first in the callback, so both error and success
        // paths dismiss it.
        Dialog progressDialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("set_end_inning", NorviRex.apiClient.setMatchEndInning(Utils.udid(this), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(progressDialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    Utils.showToast(MatchScoreCardActivity.this, errorResponse.getMessage(), 1, false);
                }

                if (baseResponse != null) {
                    Logger.d("END INNING  " + ((baseResponse.getData())).toString());
                }

                try {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.inning_end), 2, false);
                    if (isMatchEnd) {
                        // On match end, if the bowling side never batted, its start and end times
                        // are both stamped now and saved, and its inning is closed with a second
                        // call. That second call takes the completeMatch branch only if the saved
                        // start time now reads back non-empty; otherwise it would call back into
                        // itself again.
                        if (NorviRex.getApp().getDatabase().getBattingTeamStartTime(bowlingTeamMatchDetail).equalsIgnoreCase("")) {
                            bowlingTeamMatchDetail.setInningStartTime(Utils.getCurrentDateTime());
                            bowlingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());
                            NorviRex.getApp().getDatabase().updateMatchInfo(bowlingTeamMatchDetail.getPkMatchDetId(), bowlingTeamMatchDetail.getContentValues());
                            // This call uses the bowling side's match and team ids, not the ids
                            // passed in.
                            setMatchEndInning(bowlingTeamMatchDetail.getFkMatchId(), bowlingTeamMatchDetail.getFkTeamId(),
                                    isMatchEnd, reason, isEndInning);
                        } else {
                            completeMatch();
                        }

                    } else {
                        sendScoreToBluetoothBoard(R.id.tvInningsScore);
                        // A DL match ending its first inning fetches a revised target before
                        // anything else.
                        if (match.isDL == 1 && match.currentInning == 1) {
                            getDLSRevisedTarget(reason, isEndInning);

                        } else if ((match.isSuperOver == 1) && (currentBallSuperOver != null && currentBallSuperOver.getInning() % 2 == 0)) {
                            checkMatchIsEndOrNot("", reason, 0);
                        } else {
                            // After an odd super-over inning, ending the inning returns RESULT_OK
                            // to the caller; otherwise the next batting side's players are picked.
                            if (match.isSuperOver == 1) {
                                if (isEndInning) {
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    nextInningPlayerSelection();
                                }
                            } else {
                                // An empty start time means the bowling side has not batted yet,
                                // so play moves to its inning; otherwise both sides have batted
                                // and the result is checked.
                                if (NorviRex.getApp().getDatabase().getBattingTeamStartTime(bowlingTeamMatchDetail).equalsIgnoreCase("")) {
                                    //move to next inning selection screen
                                    if (isEndInning) {
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        nextInningPlayerSelection();
                                    }

                                } else {
                                    checkMatchIsEndOrNot("", reason, 0);
                                }
                            }
                        }
                    }
                    FirebaseHelper.getInstance(MatchScoreCardActivity.this).setUserProperty("Stakeholder_Type", "Scorer");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
