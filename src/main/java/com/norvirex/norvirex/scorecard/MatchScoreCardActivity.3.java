package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity;
import com.norvirex.norvirex.matches.MatchTeamActivity;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.scoring.ScoringOption;
import com.norvirex.norvirex.onMatchEventListener;
import com.orhanobut.logger.Logger;

/**
 * Scoring screen for a live match. Menu actions, strike changes and Bluetooth scoreboard binding
 * are handled here.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener,
        PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    /**
     * These fields are static, so there is one copy per process. Other screens read and change the
     * same match, batsmen, bowler and current ball. Replacing one here affects every reader.
     */
    public static Match match;
    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;
    public static Player batsmanA;
    public static Player batsmanB;
    public static Player bowler;
    public static ScoringRule scoringRules = new ScoringRule();
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    /**
     * Starts at 1. It is the value checkForOverComplete is asked about after each scored ball.
     */
    public static int ball = 1;
    /**
     * Filled only for super overs and null otherwise. Super-over code checks it before use.
     */
    public static BallByBallSuperOver currentBallSuperOver = null;
    public static BallStatistics currentBall;
    public final ServiceConnection serviceConnection;
    public int reCode;

    public final void addScorerNoteMenu() {
        insertMatchMethAuditLog(this);
        try {
            // Analytics failures are caught and only printed, so the menu action still runs.
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_match_notes");
        } catch (Exception e) {
            e.printStackTrace();
        }
        insertMatchAuditLog("menu_match_note");
        FragmentManager fm = getSupportFragmentManager();

        String message = getString(R.string.add_scorer_notes);
        MatchNotesDialogFragment alertDialog = MatchNotesDialogFragment.newInstance(message);
        Bundle b = new Bundle();
        b.putParcelable("bat_match_detail", battingTeamMatchDetail);
        b.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        b.putParcelable("match", match);
        alertDialog.setArguments(b);
        // The notes dialog cannot be dismissed by back or an outside tap. It is given the current
        // batting and bowling details and the match under fixed keys.
        alertDialog.setCancelable(false);
        alertDialog.show(fm, "fragment_alert");
    }

    public final void addOfficialsMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_match_officials");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Officials, events and squad changes require a network connection. Offline they only show
        // a long toast, with no audit entry. Notes and bonus runs do not check.
        if (Utils.isNetworkAvailable(this)) {
            insertMatchAuditLog("menu_match_officials");

            Intent iteamScreen = new Intent(this, MatchOfficialSelectionActivity.class);
            iteamScreen.putExtra("match_id", match.pkMatchId);
            iteamScreen.putExtra("extra_ground_id", match.fkGroundId);
            iteamScreen.putExtra("extra_from_scource", "scoring");
            startActivity(iteamScreen);
            Utils.activityChangeAnimationSlide(this, true);
        } else {

            String message = getString(R.string.alert_no_internet_found);
            Utils.showToast(this, message, Toast.LENGTH_LONG, true);
        }
    }

    public final void afterPerformScoringCheckOverComplete() {
        insertMatchMethAuditLog(this);
        // Extra deliveries never reach the over-complete check. They can only trigger the
        // strike-change prompt, and the method then returns.
        if (scoringRules.isExtra()) {
            if (isStrikeChangeOutType()) {
                insertMatchAuditLog("popup_strike_change_after_out");
                strikeDialog();
            }
            return;
        }
        // On a legal ball the strike prompt appears only when the over is not complete. An
        // over-complete ball is left to the over-complete flow instead.
        if (!checkForOverComplete(ball) && isStrikeChangeOutType()) {
            insertMatchAuditLog("popup_strike_change_after_out");
            strikeDialog();
        } else if (Utils.isPairCricket(match) && scoringRules.isOut()
                && Double.parseDouble(battingTeamMatchDetail.getOversPlayed()) % match.oversPerPair != 0.0) {
            // In pair cricket, an out in the middle of a pair asks for the new striker
            strikeDialog();
        }
    }

    @Override
    public void applyBottomQuickAction(ScoringOption scoringOption) {
        // Bottom-bar options share the side-menu handler, so both entry points behave the same.
        insertMatchMethAuditLog(this, scoringOption.getTitle());
        Logger.d("Bottom menu type " + scoringOption.getValue());
        onSideMenuItemClick(scoringOption);
    }

    @Override
    public void applyQuickAction(Integer id) {
        insertMatchMethAuditLog(this);
        // A null id does nothing.
        if (id != null) {
            switch (id) {
                case R.id.tvChangeKeeper:
                    try {
                        FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_keeper");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    insertMatchAuditLog("menu_change_keeper");
                    Intent intentKeeper = new Intent(this, TeamPlayerActivity.class);
                    intentKeeper.putExtra("select_bowler", "Change Keeper");
                    intentKeeper.putExtra("team_name", Utils.getTeamName(match, MatchScoreCardActivity.bowlingTeamMatchDetail));
                    intentKeeper.putExtra("teamId", MatchScoreCardActivity.bowlingTeamMatchDetail.getFkTeamId());
                    // With no bowler selected yet, 0 is sent as the bowler id.
                    intentKeeper.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
                    intentKeeper.putExtra("next_over", MatchScoreCardActivity.battingTeamMatchDetail.getOversPlayed());
                    intentKeeper.putExtra("match_id", MatchScoreCardActivity.bowlingTeamMatchDetail.getFkMatchId());
                    intentKeeper.putExtra("bat_match_detail", MatchScoreCardActivity.battingTeamMatchDetail);
                    intentKeeper.putExtra("match", match);
                    intentKeeper.putExtra("current_inning", match.currentInning);

                    // reCode mirrors the request code just used. Keep the two values equal when
                    // changing either one.
                    startActivityForResult(intentKeeper, 8);
                    this.reCode = 8;
                    break;
                case R.id.tvEvent:
                    try {
                        FirebaseHelper.getInstance(this).logEvent("scoring_menu_interval");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (Utils.isNetworkAvailable(this)) {
                        insertMatchAuditLog("menu_match_event");
                        openMatchEventDialog(false);
                    } else {

                        String message = getString(R.string.alert_no_internet_found);
                        Utils.showToast(this, message, Toast.LENGTH_LONG, true);
                    }

                    break;
                case R.id.tvMatchSettings:
                    // Match settings has no action here.
                    break;
                case R.id.tvDropCatch:
                    try {
                        FirebaseHelper.getInstance(this).logEvent("scoring_menu_drop_catch");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Super overs read the ball from currentBallSuperOver and normal play reads it
                    // from currentBall. Both branches must keep the same rules. A dropped catch
                    // needs extra type 0 or 5 plus one of the listed dismiss types. Any other
                    // case, or no ball yet, shows the warning.
                    if (match.isSuperOver == 1) {
                        if (MatchScoreCardActivity.currentBallSuperOver != null) {
                            if ((MatchScoreCardActivity.currentBallSuperOver.getFkExtraTypeId() == 0) || MatchScoreCardActivity.currentBallSuperOver.getFkExtraTypeId() == 5) {
                                // && binds tighter than ||, so each "!= 1" test pairs only with
                                // the dismiss type just before it.
                                if (MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 0 ||
                                        MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 3 && MatchScoreCardActivity.currentBallSuperOver.getFkExtraTypeId() != 1 ||
                                        MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 6 ||
                                        MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 17 && MatchScoreCardActivity.currentBallSuperOver.getFkExtraTypeId() != 1 ||
                                        MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 18) {
                                    String freiderString = getString(R.string.select_feieder_for_drop_catch);
                                    openPlayerSelectionDialog(freiderString, "dropped_catch");
                                } else {
                                    String message = getString(R.string.warning_brilliant_catch);
                                    Utils.showToast(this, message, 3, true);
                                }
                            } else {
                                String message = getString(R.string.warning_brilliant_catch);
                                Utils.showToast(this, message, 3, true);
                            }
                        } else {
                            String message = getString(R.string.warning_brilliant_catch);
                            Utils.showToast(this, message, 3, true);
                        }
                    } else {


                        if (MatchScoreCardActivity.currentBall != null) {
                            if ((MatchScoreCardActivity.currentBall.getFkExtraTypeId() == 0) || MatchScoreCardActivity.currentBall.getFkExtraTypeId() == 5) {
                                if (MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 0 ||
                                        MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 3 && MatchScoreCardActivity.currentBall.getFkExtraTypeId() != 1 ||
                                        MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 6 ||
                                        MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 17 && MatchScoreCardActivity.currentBall.getFkExtraTypeId() != 1 ||
                                        MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 18) {
                                    String freiderString = getString(R.string.select_feieder_for_drop_catch);
                                    openPlayerSelectionDialog(freiderString, "dropped_catch");
                                } else {
                                    String message = getString(R.string.warning_brilliant_catch);
                                    Utils.showToast(this, message, 3, true);
                                }
                            } else {
                                String message = getString(R.string.warning_brilliant_catch);
                                Utils.showToast(this, message, 3, true);
                            }
                        } else {
                            String message = getString(R.string.warning_brilliant_catch);
                            Utils.showToast(this, message, 3, true);
                        }
                    }
                    break;
                case R.id.tvRunSavedMissed:
                    try {
                        FirebaseHelper.getInstance(this).logEvent("scoring_menu_save_miss_run");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs saved or missed checks only the dismiss type, with no extra-type
                    // condition. Rejection reuses the same warning string as the dropped-catch
                    // case.
                    if (match.isSuperOver == 1) {
                        if (MatchScoreCardActivity.currentBallSuperOver != null) {
                            if (MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 0 ||
                                    MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 2 ||
                                    MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 4 ||
                                    MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 6 ||
                                    MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 11 ||
                                    MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 16 ||
                                    MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 18 ||
                                    MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 19) {
                                String freiderString = getString(R.string.runs_saved_missed);
                                openPlayerSelectionDialog(freiderString, "runs_saved_missed");
                            } else {
                                String message = getString(R.string.warning_brilliant_catch);
                                Utils.showToast(this, message, 3, true);
                            }
                        } else {
                            String message = getString(R.string.warning_brilliant_catch);
                            Utils.showToast(this, message, 3, true);
                        }
                    } else {

                        if (MatchScoreCardActivity.currentBall != null) {
                            if (MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 0 ||
                                    MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 2 ||
                                    MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 4 ||
                                    MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 6 ||
                                    MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 11 ||
                                    MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 16 ||
                                    MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 18 ||
                                    MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 19) {
                                String freiderString = getString(R.string.runs_saved_missed);
                                openPlayerSelectionDialog(freiderString, "runs_saved_missed");
                            } else {
                                String message = getString(R.string.warning_brilliant_catch);
                                Utils.showToast(this, message, 3, true);
                            }

                        } else {
                            String message = getString(R.string.warning_brilliant_catch);
                            Utils.showToast(this, message, 3, true);
                        }
                    }
                    break;
                case R.id.tvChangeSquad:

                    {
                        // The squad cannot be changed while the last-batter rule applies and
                        // either batsman has player id 1. The return leaves the whole method. The
                        // break below sits in the else block, so neither path falls through into
                        // tvChangeScorer.
                        if (isLastBatterRuleApply() && MatchScoreCardActivity.batsmanA != null && MatchScoreCardActivity.batsmanB != null && (MatchScoreCardActivity.batsmanB.getPkPlayerId() == 1 || MatchScoreCardActivity.batsmanA.getPkPlayerId() == 1)) {
                            Utils.showToast(this, getString(R.string.alert_no_squad_change_last_batter), Toast.LENGTH_LONG, true);
                            return;
                        } else {
                            try {
                                FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_squad");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (!Utils.isNetworkAvailable(this)) {
                                String message = getString(R.string.alert_no_internet_found);
                                Utils.showToast(this, message, Toast.LENGTH_LONG, true);
                            } else {
                                insertMatchAuditLog("menu_change_squad");
                                Intent intentTeam = new Intent(this, MatchTeamActivity.class);
                                intentTeam.putExtra("matchId", match.pkMatchId);
                                intentTeam.putExtra("team1", Utils.getTeamName(match, MatchScoreCardActivity.battingTeamMatchDetail));
                                intentTeam.putExtra("team2", Utils.getTeamName(match, MatchScoreCardActivity.bowlingTeamMatchDetail));
                                intentTeam.putExtra("team_A", MatchScoreCardActivity.battingTeamMatchDetail.getFkTeamId());
                                intentTeam.putExtra("team_B", MatchScoreCardActivity.bowlingTeamMatchDetail.getFkTeamId());
                                intentTeam.putExtra("change_playing_squad", true);
                                intentTeam.putExtra("extra_match_innings", MatchScoreCardActivity.battingTeamMatchDetail.getInning());

                                // Request code 24 is recorded in reCode so the squad result can be
                                // matched later.
                                startActivityForResult(intentTeam, 24);
                                this.reCode = 24;
                            }

                            break;
                        }
                    }
                case R.id.tvChangeScorer:
                    try {
                        FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_scorer");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    openChangeScorerDialog(getString(R.string.change_scorer), getString(R.string.bottom_quick_menu));
                    break;
                case R.id.tvScorecard:
                    try {
                        FirebaseHelper.getInstance(this).logEvent("scoring_menu_fullscoreboard");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    insertMatchAuditLog("menu_score_board");
                    matchScoreCardScreen();
                    break;

                default:
                    // Any id not handled above is sent to the Bluetooth scoreboard.
                    sendScoreToBluetoothBoard(id);
                    break;
            }
        }
    }

    /**
     * i == 1 makes batsmanA the striker and i == 2 makes batsmanB the striker. Any other value
     * only persists the run flags. Both batsmen are dereferenced without a null check on those two
     * paths.
     */
    public void applyStrikeChangeEffect(int i, boolean declareRun, boolean shortRun) {
        insertMatchMethAuditLog(this, i, declareRun, shortRun);
        // The declare and short flags are set only when the ball has runs. The sync status and
        // local save still happen whenever either flag was requested, even with 0 runs.
        if (MatchScoreCardActivity.currentBall != null && (declareRun || shortRun)) {
            if (MatchScoreCardActivity.currentBall.getRun() > 0) {
                if (declareRun) {
                    MatchScoreCardActivity.currentBall.setIsDeclareRun(1);
                }
                if (shortRun) {
                    MatchScoreCardActivity.currentBall.setIsShortRun(1);
                }
            }

            MatchScoreCardActivity.currentBall.setSyncStatus(1);
            // The rule data is pointed at the same ball before the row is written. Later scoring
            // logic and the database then see the same flags.
            MatchScoreCardActivity.scoringRuleData.currentBall = MatchScoreCardActivity.currentBall;
            // save ball by ball to local db
            NorviRex.getApp();
            NorviRex.database.updateBallStatistics(MatchScoreCardActivity.currentBall.getPkMatchStatId(), MatchScoreCardActivity.currentBall.getContentValues());
        }

        if (i == 1) {
            MatchScoreCardActivity.batsmanA.getBattingInfo().setStriker();
            MatchScoreCardActivity.batsmanB.getBattingInfo().setNonStriker();
            manuallyStrikeChangeEffect();
        } else if (i == 2) {
            MatchScoreCardActivity.batsmanB.getBattingInfo().setStriker();
            MatchScoreCardActivity.batsmanA.getBattingInfo().setNonStriker();
            manuallyStrikeChangeEffect();
        }
    }

    public final void bindBluetoothService() {
        insertMatchMethAuditLog(this);
        Intent intent = new Intent(this, BluetoothService.class);
        // BIND_AUTO_CREATE starts the service if it is not running. Results arrive through
        // serviceConnection.
        bindService(intent, serviceConnection,
                Context.BIND_AUTO_CREATE);
    }

    public final void bonusRunMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_bonus_run");
        } catch (Exception e) {
            e.printStackTrace();
        }
        insertMatchAuditLog("menu_penalty_run");
        // Bonus runs open the penalty-run screen with extra_is_bonus set. The audit tag stays
        // "menu_penalty_run". Request code 21 is recorded in reCode.
        Intent penaltyRun = new Intent(this, PenaltyRunActivityKt.class);
        penaltyRun.putExtra("bat_match_detail", MatchScoreCardActivity.battingTeamMatchDetail);
        penaltyRun.putExtra("bowl_match_detail", MatchScoreCardActivity.bowlingTeamMatchDetail);
        penaltyRun.putExtra("match", match);
        penaltyRun.putExtra("extra_is_bonus", true);
        startActivityForResult(penaltyRun, 21);
        this.reCode = 21;
    }


}
