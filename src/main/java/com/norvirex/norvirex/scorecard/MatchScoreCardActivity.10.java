package com.norvirex.norvirex.scorecard;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt;
import com.orhanobut.logger.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements  OverCompleteFragment.StartNextOverListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    @BindView(R.id.rbOverWicket)
    RadioButton rbOverWicket;
    @BindView(R.id.rbBetweenWicket)
    RadioButton rbBetweenWicket;
    @BindView(R.id.rbRoundWicket)
    RadioButton rbRoundWicket;
    @BindView(R.id.rgBowlingSide)
    RadioGroup rgBowlingSide;

    @BindView(R.id.tvTarget)
    TextView tvTarget;

    @BindView(R.id.tvBowlerName)
    TextView tvBowlerName;
    @BindView(R.id.layScoring)
    public LinearLayout layScoring;
    /**
     * Static match state is shared by every instance in the process and outlives this activity
     * instance.
     */
    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;
    public static Player bowler;
    public static int prevBowlerId;
    public static Player batsmanA;
    public static Player batsmanB;
    public static BallStatistics currentBall;
    public static Match match;
    /**
     * 0 means no side chosen. 1, 2 and 3 are over, between and round the wicket, whatever the
     * bowler's hand.
     */
    public static int bowlingSide = 0;
    public int reCode;
    public static BallByBallSuperOver currentBallSuperOver = null;

    public final void deleteMatch() {
        insertMatchMethAuditLog(this);
        final Dialog dialog = Utils.showProgress(this, true);
        // The match id is sent as a string.
        CheckUserTokenRequest deleteMatchRequest = new CheckUserTokenRequest(match.pkMatchId + "", match.fkTournamentId);
        ApiCallManager.enqueue("delete_match", NorviRex.apiClient.deleteMatch(Utils.udid(this), NorviRex.getApp().getAccessToken(), deleteMatchRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                // The progress dialog is hidden before either branch runs, so it closes on error
                // too.
                Utils.hideProgress(dialog);
                if (error != null) {
                    Logger.d("err " + error);
                    CommonUtilsKt.showBottomErrorBar(MatchScoreCardActivity.this, error.getMessage());
                } else {
                    try {
                        JSONObject data = new JSONObject(response.getData().toString());
                        Logger.d("deleteMatch " + data);
                        Utils.showToast(MatchScoreCardActivity.this, data.optString("message"), 2, false);
                        Intent intent = new Intent(MatchScoreCardActivity.this, NewsFeedActivity.class);
                        // Clearing the task ends the scoring screens, so back navigation cannot
                        // return to the deleted match.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(MatchScoreCardActivity.this, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void deleteMatchAuditLog() {
        // Without a database nothing is deleted, and no error is raised.
        if (NorviRex.getApp().getDatabase() != null) {
            NorviRex.getApp().getDatabase().deleteMatchAuditLog();
        }
    }

    public final void deleteMatchPopup(final String event, final String desc, final boolean isLeaveScoring) {
        insertMatchMethAuditLog(this, event, desc, isLeaveScoring);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.btnAction) {
                    deleteMatch();
                } else if (id == R.id.btnCancel) {
                    // Cancelling does not just close the dialog. It pauses the inning with the
                    // same event, description and leave-scoring flag.
                    setMatchPauseInning(event, desc, isLeaveScoring);
                }
            }
        };
        Utils.showAlertNew(this, getString(R.string.delete_match_title), getString(R.string.alert_msg_confirmed_delete_testing_match), "", true, 3, getString(R.string.btn_delete), getString(R.string.btn_no), listener, false);
    }

    public final void displayBowlingSideSelection() {
        insertMatchMethAuditLog(this);
        // Side selection needs a known bowling type. A type of 15 takes the same path as an unset
        // one and falls to the style dialog below, unless the match is box or pair cricket.
        if (bowler != null && bowler.getFkBowlingTypeId() > 0 && bowler.getFkBowlingTypeId() != 15) {
            if (!Utils.isBoxCricket(match) && !Utils.isPairCricket(match))
                rgBowlingSide.setVisibility(View.VISIBLE);
            if (isRightHandBowler()) {
                rbOverWicket.setText(R.string.over_the_wicket);
                rbRoundWicket.setText(R.string.round_the_wicket);
                if (bowlingSide == 1)
                    rbOverWicket.setChecked(true);
                else if (bowlingSide == 2)
                    rbBetweenWicket.setChecked(true);
                else if (bowlingSide == 3) rbRoundWicket.setChecked(true);
            } else {
                // For a bowler who is not right-handed the two outer labels are swapped.
                // bowlingSide then still means 1 = over, 2 = between and 3 = round the wicket, so
                // value 1 checks rbRoundWicket, which now reads "over the wicket".
                rbOverWicket.setText(R.string.round_the_wicket);
                rbRoundWicket.setText(R.string.over_the_wicket);
                if (bowlingSide == 1)
                    rbRoundWicket.setChecked(true);
                else if (bowlingSide == 2)
                    rbBetweenWicket.setChecked(true);
                else if (bowlingSide == 3) {
                    rbOverWicket.setChecked(true);
                }
            }
            // The group is hidden again after 5 s whether or not a side was picked. If bowlingSide
            // is still 0 by then, the bowler name gets the select-wicket drawable as a prompt.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bowlingSide == 0)
                        tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.select_wicket_type, 0);
                    rgBowlingSide.setVisibility(View.GONE);
                }

            }, 5000);
        } else if (bowler != null && !Utils.isBoxCricket(match) && !Utils.isPairCricket(match)) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.addToBackStack(null);
            BowlingStyleFragment fragment = BowlingStyleFragment.newInstance(bowler, 0);

            // Not cancelable, so the scorer must choose a bowling style before carrying on.
            fragment.setCancelable(false);
            fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            fragment.show(getSupportFragmentManager(), getString(R.string.verify));
        }
    }

    public void displayRun(String runType, String wagonRun, boolean isBye, boolean isLegBye, boolean isBoundary) {

        insertMatchAuditLog(getUserEventOfExtra(runType, wagonRun, isBye, isLegBye, isBoundary));
        insertMatchMethAuditLog(this, runType, wagonRun, isBye, isLegBye, isBoundary);
        Intent runActivityIntent = new Intent();
        runActivityIntent.putExtra("run_type", runType);
        runActivityIntent.putExtra("extra_wagon_run", wagonRun);

        // The striker is batsmanA if its batting info says so, otherwise batsmanB. Both must be
        // non-null here.
        runActivityIntent.putExtra("striker", batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB);
        runActivityIntent.putExtra("extra_is_bye", isBye);
        runActivityIntent.putExtra("extra_is_leg_bye", isLegBye);
        runActivityIntent.putExtra("extra_is_boundary", isBoundary);
        runActivityIntent.putExtra("wagon_is_boundary", isBoundary);
        runActivityIntent.putExtra("extra_is_extra_runs", true);
        runActivityIntent.putExtra("match_id", match.pkMatchId);
        runActivityIntent.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
        runActivityIntent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());

        runActivityIntent.putExtra("bowler_id", 0);
        runActivityIntent.putExtra("bowler_id_previous", prevBowlerId);
        runActivityIntent.putExtra("select_bowler", "Drop catch player select");
        runActivityIntent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        runActivityIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
        runActivityIntent.putExtra("match", match);
        runActivityIntent.putExtra("current_inning", match.currentInning);

        // -1 is sent when no bowler is set.
        runActivityIntent.putExtra("extra_bowling_type_id", bowler != null ? bowler.getFkBowlingTypeId() : -1);

        // When isDisableWagonWheelForAll() holds, every run goes straight to calculateWagonResult.
        if (isDisableWagonWheelForAll()) {
            calculateWagonResult(runActivityIntent);
        } else if (!Utils.isEmptyString(wagonRun) && Integer.parseInt(wagonRun) > 0) {
            // Only no-balls and five-or-seven runs may open the wagon wheel
            if (runType.equalsIgnoreCase("run_type_WIDE ") || runType.equalsIgnoreCase("run_type_BYE") || runType
                    .equalsIgnoreCase("run_type_LBW") || !((runType.equalsIgnoreCase("run_type_NB")) || runType.equalsIgnoreCase("run_type_FIVEORSEVEN"))) {
                calculateWagonResult(runActivityIntent);
            } else if ((runType.equalsIgnoreCase("run_type_NB") && (isBye || isLegBye))) {
                calculateWagonResult(runActivityIntent);
            } else if (wagonRun.equalsIgnoreCase("0") && !PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("waagon_eneble_dot_ball-" + match.pkMatchId, true)) {
                startWagonWheelSelection(runActivityIntent);
            } else if (!wagonRun.equalsIgnoreCase("0") && !PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("waagon_eneble_small_runs-" + match.pkMatchId, true)) {
                startWagonWheelSelection(runActivityIntent);
            } else if (isBoundary) {
                startWagonWheelSelection(runActivityIntent);
            } else {
                calculateWagonResult(runActivityIntent);
            }
        } else {
            calculateWagonResult(runActivityIntent);
        }
    }

    public final void displayScoreHelp() {
        insertMatchMethAuditLog(this);
        boolean isHelpDisplayed = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean(AppConstants.KEY_SCORE_HELP, false);
        if (isHelpDisplayed)
            return;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showScoringHelp(layScoring, 1, -3, R.string.scoring_help_title, R.string.scoring_help, true, true);
            }

        }, 1000);
        // The flag is stored at once, before the delayed help appears. The help therefore shows at
        // most once, even if the screen closes within that second.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean(AppConstants.KEY_SCORE_HELP, true);
    }

    public final void dropCatchMenu() {
        insertMatchMethAuditLog(this);
        // An analytics failure is only logged, so it never stops the drop-catch flow.
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_drop_catch");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A drop catch is allowed only when the current ball's extra and dismissal types permit it
        if (match.isSuperOver == 1) {
            if (currentBallSuperOver != null && (currentBallSuperOver.getFkExtraTypeId() == 0 || currentBallSuperOver.getFkExtraTypeId() == 5) && (currentBallSuperOver.getFkDismissTypeID() == 0 || (currentBallSuperOver.getFkDismissTypeID() == 3 && currentBallSuperOver.getFkExtraTypeId() != 1) || currentBallSuperOver.getFkDismissTypeID() == 6 || (currentBallSuperOver.getFkDismissTypeID() == 17 && currentBallSuperOver.getFkExtraTypeId() != 1) || currentBallSuperOver.getFkDismissTypeID() == 18)) {
                openPlayerSelectionDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
            } else {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
            }
        } else if (currentBall != null && (currentBall.getFkExtraTypeId() == 0 || currentBall.getFkExtraTypeId() == 5) && (currentBall.getFkDismissTypeID() == 0 || (currentBall.getFkDismissTypeID() == 3 && currentBall.getFkExtraTypeId() != 1) || currentBall.getFkDismissTypeID() == 6 || (currentBall.getFkDismissTypeID() == 17 && currentBall.getFkExtraTypeId() != 1) || currentBall.getFkDismissTypeID() == 18)) {
            openPlayerSelectionDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
        } else {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
        }
    }

    public final void editScoreMatchPopup(final String event) {
        insertMatchMethAuditLog(this, event);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.btnAction) {
                    // Same guard as editScorecardMenu. Under the last-batter rule, a batter with
                    // player id 1 at either end blocks editing.
                    if (isLastBatterRuleApply() && batsmanA != null && batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1)) {
                        Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_edit_scorecard_last_batter), 1, true);
                        return;
                    }

                    if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                        // Editing needs a network connection and at least one scored ball.
                        if (currentBall == null) {
                            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.start_scoring_first), 3, true);
                        } else {
                            MatchScoreCardActivity.this.insertMatchAuditLog("menu_edit_live_score");
                            Intent intent = new Intent(MatchScoreCardActivity.this, ScoreboardEditActivityKt.class);
                            intent.putExtra("match_id", match.pkMatchId);
                            intent.putExtra("match_inning", match.inning);
                            intent.putExtra("extra_is_live", true);
                            intent.putExtra("extra_match_result", tvTarget.getText().toString());
                            intent.putExtra("team_A", match.teamAName);
                            intent.putExtra("team_B", match.teamBName);
                            intent.putExtra("teamId_A", match.fkATeamID);
                            intent.putExtra("teamId_B", match.fkBTeamID);
                            intent.putExtra("current_inning", match.currentInning);
                            intent.putExtra("extra_is_super_over", 0);
                            startActivityForResult(intent, 20);
                            // reCode mirrors the request code passed to startActivityForResult.
                            reCode = 20;
                        }
                    } else {
                        Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
                    }

                } else if (id == R.id.btnCancel) {

                    // Choosing "No" does not just dismiss the dialog. It sends the testing message
                    // for the same event.
                    sendTestingMsg(event);

                }
            }
        };
        Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.edit_scorecard), getString(R.string.alert_msg_confirmed_edit_scorecard), "", true, 3, getString(R.string.btn_yes), getString(R.string.btn_no), listener, false);
    }

    public final void editScorecardMenu() {
        insertMatchMethAuditLog(this);
        // Kept in step with the popup handler in editScoreMatchPopup, which repeats this guard and
        // the intent below.
        if (isLastBatterRuleApply() && batsmanA != null && batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1)) {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_edit_scorecard_last_batter), 1, true);
            return;
        }

        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_edit_score");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
            if (currentBall == null) {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.start_scoring_first), 3, true);
            } else {
                MatchScoreCardActivity.this.insertMatchAuditLog("menu_edit_live_score");
                Intent intent = new Intent(MatchScoreCardActivity.this, ScoreboardEditActivityKt.class);
                intent.putExtra("match_id", match.pkMatchId);
                intent.putExtra("match_inning", match.inning);
                intent.putExtra("extra_is_live", true);
                intent.putExtra("extra_match_result", tvTarget.getText().toString());
                intent.putExtra("team_A", match.teamAName);
                intent.putExtra("team_B", match.teamBName);
                intent.putExtra("teamId_A", match.fkATeamID);
                intent.putExtra("teamId_B", match.fkBTeamID);
                intent.putExtra("current_inning", match.currentInning);
                // The live edit screen is always opened for the main innings here, never for a
                // super over.
                intent.putExtra("extra_is_super_over", 0);
                startActivityForResult(intent, 20);
                reCode = 20;
            }
        } else {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
        }
    }
}
