package com.norvirex.norvirex.scorecard;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.insights.DroppedCatchPlayerSelectionDialogFragmentKt;
import com.norvirex.norvirex.matches.PowerPlaySelectionActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scoring.ScoringManager;
import com.orhanobut.logger.Logger;
import java.util.List;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    /**
     * These are static fields, so their values outlive this activity instance and persist until
     * they are reassigned.
     */
    public static Match match;
    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;
    public static Player batsmanA;
    public static Player batsmanB;
    public static Player bowler;
    public static BallStatistics currentBall;

    public static Team battingTeam;
    public static Team bowlingTeam;
    public static int totalRun;
    public static ScoringRule scoringRules = new ScoringRule();
    public static ScoringManager scoringManager;
    public static boolean overCompleteCheck = false;
    /**
     * The ball counter starts at 1, and this value is passed to checkForOverComplete.
     */
    public static int ball = 1;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static BallByBallSuperOver currentBallSuperOver = null;

    public List currentOverBalls;
    public Dialog dailog;

    @BindView(R.id.tvTarget)
    com.norvirex.android.view.TextView tvTarget;

    public boolean isOverComplete;
    public int overFinish;
    public int reCode;
    public boolean isAddAnotherBall;

    /**
     * This method stores one delivery, updates the score and then decides between the end of the
     * inning, the end of the over and a strike popup after an out. Super over balls and regular
     * balls are stored and scored separately.
     */
    public final void performScoring(BallTypeText ballTypeText) {
        insertMatchMethAuditLog(this, ballTypeText);
        if (match.isSuperOver == 1) {
            Logger.d("RULE " + scoringRules + " RUN " + currentBallSuperOver.getRun());
            currentOverBalls.add(ballTypeText);
            scoringRuleData.currentBallSuperOver = currentBallSuperOver;
            setUpdatedValue();

            NorviRex.getApp();
            // The ball is inserted before the score update so that it carries its new row id when
            // the manager receives it.
            scoringRuleData.currentBallSuperOver.setPkMatchSuperOverBBID(NorviRex.database.insertSuperOverBall(scoringRuleData.currentBallSuperOver));
            scoringRuleData = scoringManager.updateSuperOverScore(scoringRules, scoringRuleData, match.overs);
            currentBallSuperOver = scoringRuleData.currentBallSuperOver;
            getUpdatedValue();
            refreshView();

            // a retired hurt batter lowers the number of wickets that ends the super over inning
            int wktLimit = 1;
            if (scoringRules.getOutType().equalsIgnoreCase("retired_hurt")) {
                wktLimit = 2;
            }
            NorviRex.getApp();
            ScoringSummaryData scoringSummaryData = NorviRex.database.getSuperOverScoringSummary(currentBallSuperOver);
            // The end-of-inning, over and strike checks below run only when match.inning is 1. In
            // other super over innings the method ends after the refresh.
            if (match.inning == 1) {
                int targetRun = scoringSummaryData.getTargetRun();
                // The super over inning ends once the ball value reaches 1 on a counted ball, once
                // wickets reach 3 minus wktLimit, or when an even-numbered inning's total passes
                // the target. For example, 2 wickets end it normally and 1 after a retired hurt.
                if ((Double.parseDouble(currentBallSuperOver.getBall()) >= 1 && currentBallSuperOver.isCountBall() == 1) || scoringSummaryData.getBattingTeamWickets() >= (3 - wktLimit) || ((currentBallSuperOver.getInning() % 2 == 0) && (scoringSummaryData.getTotalRun() > targetRun))) {
                    checkForInningComplete();
                    return;
                } else {
                    // Extras never complete an over, so for them only the strike popup after an
                    // out is considered.
                    if (!scoringRules.isExtra()) {
                        boolean isEndInningComplete = checkForOverComplete(ball);

                        if (!isEndInningComplete) {
                            if (isStrikeChangeOutType()) {
                                insertMatchAuditLog("popup_strike_change_after_out");
                                strikeDialog();
                                return;
                            }
                        }
                    } else {
                        if (isStrikeChangeOutType()) {
                            insertMatchAuditLog("popup_strike_change_after_out");
                            strikeDialog();
                            return;
                        }
                    }
                }
            }


        } else {
            Logger.d("RULE " + scoringRules + " RUN " + currentBall.getRun());
            // An added ball neither moves the over forward nor counts against the bowler.
            if (isAddAnotherBall) {
                scoringRules.setUpdateOver(0);
                scoringRules.setCountBallForBowler(0);
            }
            currentOverBalls.add(ballTypeText);
            scoringRuleData.currentBall = currentBall;
            setUpdatedValue();


            // The strike change is dropped for this ball when batsmanB has player id 1. For
            // batsmanA this only applies when the last-batter rule is on.
            if (isLastBatterRuleApply() && batsmanA != null && batsmanA.getPkPlayerId() == 1) {
                scoringRules.setStrikeChange(0);
            } else if (batsmanB != null && batsmanB.getPkPlayerId() == 1) {
                scoringRules.setStrikeChange(0);
            }

            NorviRex.getApp();
            // Insert first so the stored row id is on the ball passed to updateScore.
            scoringRuleData.currentBall.setPkMatchStatId(NorviRex.database.insertBall(scoringRuleData.currentBall));
            scoringRuleData = scoringManager.updateScore(scoringRules, scoringRuleData, match.overs);
            currentBall = scoringRuleData.currentBall;
            getUpdatedValue();
            refreshView();

            NorviRex.getApp();
            // The squad size read from the database is passed through getLatestSquadSize before it
            // is compared with wickets.
            int playingSquadSizeWithExtra = NorviRex.database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
            int playersSquadSize = getLatestSquadSize(playingSquadSizeWithExtra);
            if (match.inning == 1) {
                int totalRunT = 0;
                // Under DL or VJD the revised target minus one is the score to pass, so a revised
                // target of 150 gives 149. A revised target of 0 means none was set, and the
                // bowling side's total is used.
                if (match.isDL == 1 || match.isVJD == 1) {
                    if (battingTeamMatchDetail.getRevisedTarget() == 0)
                        totalRunT = bowlingTeamMatchDetail.getTotalRun();
                    else
                        totalRunT = battingTeamMatchDetail.getRevisedTarget() - 1;
                } else {
                    totalRunT = bowlingTeamMatchDetail.getTotalRun();
                }

                if (Utils.isPairCricket(match) && checkOverConditionForInning()) {
                    checkForInningComplete();
                } else if (Utils.isPairCricket(match) || (!checkOverConditionForInning() && battingTeamMatchDetail.getTotalWicket() < (playersSquadSize - 1) && !isTargetChased(totalRunT))) {
                    afterPerformScoringCheckOverComplete();
                } else {
                    // With the last-batter rule, batting goes on past squad minus one wickets
                    // until every squad player is out. In a squad of 11 the inning would otherwise
                    // close at 10 wickets.
                    if (isLastBatterRuleApply() && battingTeamMatchDetail.getTotalWicket() != playersSquadSize && !checkOverConditionForInning() && !isTargetChased(totalRunT)) {

                        Logger.d("Last batter batting " + playersSquadSize + " Wickets " + battingTeamMatchDetail.getTotalWicket());
                        afterPerformScoringCheckOverComplete();
                    } else
                        checkForInningComplete();
                }
            } else {
                // This branch covers every inning value other than 1. Wickets close the inning,
                // and so does any lead in the fourth inning.
                if (battingTeamMatchDetail.getTotalWicket() >= (playersSquadSize - 1) || (match.currentInning == 4 && battingTeamMatchDetail.getLeadBy() > 0)) {
                    checkForInningComplete();
                } else {
                    if (!scoringRules.isExtra()) {
                        boolean isEndInningComplete = checkForOverComplete(ball);
                        if (!isEndInningComplete) {
                            if (isStrikeChangeOutType()) {
                                insertMatchAuditLog("popup_strike_change_after_out");
                                strikeDialog();
                                return;
                            }
                        }
                    } else {
                        if (isStrikeChangeOutType()) {
                            insertMatchAuditLog("popup_strike_change_after_out");
                            strikeDialog();
                        }
                    }
                }
            }
        }
    }

    /**
     * At the end of an over, the method records a maiden check and swaps the striker with the
     * non-striker, then applies the strike change. In a 100 ball match the swap depends on balls
     * played and no maiden is added.
     */
    public final void overCompleteEffect() {
        insertMatchMethAuditLog(this);
        // A ballsPlayed of 0 also passes the modulo check. Between multiples of 10 nothing is
        // swapped and no maiden is added.
        if (Utils.is100BallsMatch(match) && battingTeamMatchDetail.getBallsPlayed() % 10 == 0) {
            // in a 100 balls match the batters swap ends after every 10 balls
            if (batsmanA != null) {
                if (batsmanA.getBattingInfo().isStriker()) {
                    batsmanA.getBattingInfo().setNonStriker();
                } else {
                    batsmanA.getBattingInfo().setStriker();
                }
            }
            if (batsmanB != null) {
                if (batsmanB.getBattingInfo().isStriker()) {
                    batsmanB.getBattingInfo().setNonStriker();
                } else {
                    batsmanB.getBattingInfo().setStriker();
                }
            }
        } else if (!Utils.is100BallsMatch(match)) {
            addMaidenOver();
            // When a player with id 1 is at the crease under the last-batter rule, ends are not
            // swapped. The early return keeps manuallyStrikeChangeEffect from running twice.
            if (isLastBatterRuleApply()) {
                if ((batsmanA != null && batsmanA.getPkPlayerId() == 1) || (batsmanB != null && batsmanB.getPkPlayerId() == 1)) {
                    manuallyStrikeChangeEffect();
                    return;
                }
            }
            if (batsmanA != null) {
                if (batsmanA.getBattingInfo().isStriker()) {
                    batsmanA.getBattingInfo().setNonStriker();
                } else {
                    batsmanA.getBattingInfo().setStriker();
                }
            }
            if (batsmanB != null) {
                if (batsmanB.getBattingInfo().isStriker()) {
                    batsmanB.getBattingInfo().setNonStriker();
                } else {
                    batsmanB.getBattingInfo().setStriker();
                }
            }
        }
        // Reached on every path except the last-batter return above, including 100 ball overs that
        // are not multiples of 10.
        manuallyStrikeChangeEffect();
    }

    /**
     * Shows the over-complete dialog with the current batting, bowling and ball state.
     */
    public final void overCompletePopup() {
        insertMatchMethAuditLog(this);
        // The flags are set before the dialog opens. The dialog cannot be cancelled, so scoring
        // resumes only through the StartNextOverListener callback.
        overCompleteCheck = true;
        addMaidenOver();
        isOverComplete = true;
        overFinish = 1;
        FragmentManager fm = getSupportFragmentManager();
        OverCompleteFragment overCompleteFragment = OverCompleteFragment.newInstance();
        overCompleteFragment.setCancelable(false);
        // Style 1 is DialogFragment.STYLE_NO_TITLE.
        overCompleteFragment.setStyle(1, 0);

        Bundle bundle = new Bundle();
        bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
        bundle.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        bundle.putParcelable("select_bowler", bowler);

        bundle.putParcelable("striker", batsmanA);
        bundle.putParcelable("non_striker", batsmanB);
        bundle.putParcelable("extra_ball_statistics", currentBall);
        bundle.putParcelable("match", MatchScoreCardActivity.match);
        // The summary shown in tvTarget at this moment is passed on as plain text.
        bundle.putString("extra_match_summary", tvTarget.getText().toString());
        bundle.putBoolean("is_over_complete", true);
        overCompleteFragment.setArguments(bundle);
        overCompleteFragment.show(fm, "Dialog Fragment");
    }

    /**
     * showAssignPlayerOut is passed both to the factory and as "leave_scoring" in the arguments.
     */
    public final void openMatchEventDialog(boolean showAssignPlayerOut) {
        insertMatchMethAuditLog(this, showAssignPlayerOut);
        FragmentManager fm = getSupportFragmentManager();
        MatchEventBottomSheetFragment matchEventFragment = MatchEventBottomSheetFragment.Companion.newInstance(match, showAssignPlayerOut);
        matchEventFragment.setStyle(1, 0);
        Bundle bundle = new Bundle();

        bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
        bundle.putParcelable("match", match);
        bundle.putBoolean("leave_scoring", showAssignPlayerOut);
        matchEventFragment.setArguments(bundle);

        matchEventFragment.show(fm, "fragment_alert");
    }

    public void openSettingForExtraRun(String actionType) {
        insertMatchMethAuditLog(this, actionType);
        Intent extraSettingIntent = new Intent(this, MatchSettingsActivityKt.class);
        extraSettingIntent.putExtra("match_id", match.pkMatchId);
        extraSettingIntent.putExtra("match_overs", Integer.valueOf(match.overs));
        // Only actionType equal to "run_type_WIDE " ignoring case, trailing space included, opens
        // the wide setting with request 25. Any other value opens the no-ball setting with request
        // 26.
        extraSettingIntent.putExtra("extra_setting_type", actionType.equalsIgnoreCase("run_type_WIDE ") ? "SETTING_WD" : "SETTING_NB");
        extraSettingIntent.putExtra("match_type", match.matchType);
        startActivityForResult(extraSettingIntent, actionType.equalsIgnoreCase("run_type_WIDE ") ? 25 : 26);
        Utils.activityChangeAnimationSlide(this, true);
        // This keeps the same request code passed to startActivityForResult above.
        reCode = actionType.equalsIgnoreCase("run_type_WIDE ") ? 25 : 26;
    }

    public final void powerPlayMenu() {
        insertMatchMethAuditLog(this);
        try {
            // An analytics failure is printed and ignored so that the menu action still runs.
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_power_play");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The power play screen opens only with a network connection. Otherwise a toast is shown
        // and nothing starts.
        if (Utils.isNetworkAvailable(this)) {
            insertMatchAuditLog("menu_power_play");
            Intent intent = new Intent(this, PowerPlaySelectionActivity.class);
            intent.putExtra("match_id", match.pkMatchId);
            intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
            intent.putExtra("current_inning", match.currentInning);
            // match.overs is a String, so a non-numeric value throws here. Integer.valueOf at the
            // settings screens behaves the same way.
            intent.putExtra("match_overs", Integer.parseInt(match.overs));
            startActivityForResult(intent, 23);
            Utils.activityChangeAnimationSlide(this, true);
        } else {
            Utils.showToast(this, this.getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, true);
        }
    }

    public final void openMatchSettings() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_match_settings");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent expireIntent = new Intent(this, MatchSettingsActivityKt.class);
        expireIntent.putExtra("match_id", match.pkMatchId);
        expireIntent.putExtra("match_overs", Integer.valueOf(match.overs));
        expireIntent.putExtra("match_type", match.matchType);
        startActivityForResult(expireIntent, 29);
        reCode = 29;
        Utils.activityChangeAnimationSlide(this, true);
    }

    public final void openScoreBoardMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_fullscoreboard");
        } catch (Exception e) {
            e.printStackTrace();
        }
        matchScoreCardScreen();
    }

    public final void openScoreBoardScreen() {
        insertMatchMethAuditLog(this);
        // The progress dialog is hidden before this screen finishes, since finish follows the new
        // activity start.
        if (dailog != null) {
            Utils.hideProgress(dailog);
        }
        Intent scoreboard = new Intent(this, ScoreBoardActivity.class);
        scoreboard.putExtra("isLiveMatch", false);
        scoreboard.putExtra("showHeroes", true);
        scoreboard.putExtra("extra_delete_match_db", true);
        scoreboard.putExtra("extra_from_scoring", true);
        scoreboard.putExtra("is_match_player", true);
        scoreboard.putExtra("match", match);
        NorviRex.getApp();
        scoreboard.putExtra("groundName", NorviRex.database.getGroundFromId(match.fkGroundId));
        scoreboard.putExtra("match_id", match.pkMatchId);
        scoreboard.putExtra("bat_match_detail", battingTeamMatchDetail);
        scoreboard.putExtra("bowl_match_detail", bowlingTeamMatchDetail);

        // team1, teamId_A and team_A_logo always describe the side that batted first, so the
        // values swap when the current batting side batted second.
        if (match.fkBatFirstTeamID == battingTeamMatchDetail.getFkTeamId()) {
            scoreboard.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
            scoreboard.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
            scoreboard.putExtra("teamId_A", battingTeamMatchDetail.getFkTeamId());
            scoreboard.putExtra("teamId_B", bowlingTeamMatchDetail.getFkTeamId());
            scoreboard.putExtra("team_A_logo", battingTeam != null ? battingTeam.getTeamLogoUrl() : "");
            scoreboard.putExtra("team_B_logo", bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "");
        } else {
            scoreboard.putExtra("team2", Utils.getTeamName(match, battingTeamMatchDetail));
            scoreboard.putExtra("team1", Utils.getTeamName(match, bowlingTeamMatchDetail));
            scoreboard.putExtra("teamId_A", bowlingTeamMatchDetail.getFkTeamId());
            scoreboard.putExtra("teamId_B", battingTeamMatchDetail.getFkTeamId());
            scoreboard.putExtra("team_A_logo", bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "");
            scoreboard.putExtra("team_B_logo", battingTeam != null ? battingTeam.getTeamLogoUrl() : "");
        }
        startActivity(scoreboard);
        // The scoring screen closes once the scoreboard starts, so back does not return here.
        finish();
        Utils.activityChangeAnimationSlide(this, true);
    }

    public final void openPlayerSelectionDialog(String title, String playerFilterTeamType) {
        insertMatchMethAuditLog(this, title, playerFilterTeamType);
        // If either team's match detail is null, nothing opens.
        if (bowlingTeamMatchDetail != null && battingTeamMatchDetail != null) {
            DroppedCatchPlayerSelectionDialogFragmentKt dialog = DroppedCatchPlayerSelectionDialogFragmentKt.Companion.newInstance();

            Bundle bundle = new Bundle();
            bundle.putString("dialog_title", title);
            bundle.putString("filterType", playerFilterTeamType);
            //Fielding team Id
            bundle.putInt("teamId", bowlingTeamMatchDetail.getFkTeamId());
            bundle.putInt("match_id", match.pkMatchId);
            bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);

            dialog.setArguments(bundle);
            dialog.setCancelable(true);
            dialog.show(getSupportFragmentManager(), "fragment_alert");
        }
    }


    public final void penaltyRunMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_penalty_run");
        } catch (Exception e) {
            e.printStackTrace();
        }
        insertMatchAuditLog("menu_penalty_run");
        // Penalty runs open only outside a super over. In a super over just the analytics event
        // and the audit log are written.
        if (match.isSuperOver == 0) {
            Intent intent = new Intent(this, PenaltyRunActivityKt.class);
            intent.putExtra("bat_match_detail", battingTeamMatchDetail);
            intent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
            intent.putExtra("match", match);
            intent.putExtra("extra_is_bonus", false);
            startActivityForResult(intent, 21);
            reCode = 21;
        }
    }
}
