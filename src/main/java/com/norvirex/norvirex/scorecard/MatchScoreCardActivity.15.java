package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.view.View;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scoring.UndoManager;

/**
 * Scoring screen for a match; handleDisplayRun turns a run entry into a ball record and updates
 * the score through the static scoring state below.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener,
        OnSubSideMenuClick {

    /**
     * Scoring state is kept in static fields, so it is shared by every instance of this activity
     * and stays set after one is finished.
     */
    public static Match match;

    public static BallStatistics currentBall;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public static MatchScore battingTeamMatchDetail;
    public static Player bowler;
    public static Player batsmanA;
    public static Player batsmanB;
    /**
     * Replaced with the rules for each ball handled by handleDisplayRun, except when the button
     * text matches no branch.
     */
    public static ScoringRule scoringRules = new ScoringRule();
    public static UndoRuleData undoRuleData;
    public static UndoManager undoManager = new UndoManager();
    /**
     * Over and super-over counters start at 1.
     */
    public static int over = 1;
    /**
     * A null previous ball means no ball yet; the undo record then uses the current ball's number
     * as the previous one.
     */
    public static BallStatistics previousBall = null;
    public static BallByBallSuperOver previousBallSuperOver = null;
    public static int bowlingSide = 0;


    public static int superOverNumber = 1;
    public static int superOverInnings = 1;

    /**
     * Builds the ball for the pressed button, records an undo step, scores it and moves the over
     * on when the delivery counts. match, battingTeamMatchDetail, bowler, batsmanA, batsmanB and
     * undoRuleData must be set, and data must carry extras.
     */
    public final void handleDisplayRun(String btnText, String run, boolean isBye, boolean isLegBye, boolean isBoundry, Intent data) {

        // The audit log is written before any input is checked, and data.getExtras() must not be
        // null here.
        insertMatchMethAuditLog(this, btnText, run, isBye, isLegBye, isBoundry, data.getExtras().toString());

        // Rule key for the run: an empty entry is 0, boundaries keep 4 or 6, any other run is "rn"
        String tempRun;
        // An empty or null run becomes "0" because every branch calls Integer.parseInt(run); any
        // other non-numeric text throws.
        if (run == null || run.equalsIgnoreCase("")) {
            run = "0";
            tempRun = "0";
        } else if (isBoundry && run.equalsIgnoreCase("4"))
            tempRun = "4";
        else if (isBoundry && run.equalsIgnoreCase("6"))
            tempRun = "6";
        else
            tempRun = "rn";

        // The wide literal has a trailing space and must match the caller's text exactly, as it
        // does again in the branch below. This reset comes after the rule key is chosen, so it
        // also sets tempRun to "0" before the rule lookup.
        if ((btnText.equals("run_type_WIDE ") || btnText.equals("run_type_NB")) && isLastInningLastRun(btnText) && match.isSuperOver == 0) {
            run = "0";//are not allowed to run on Wide and No Ball because it is last ball of match.
            tempRun = "0";
            isBye = false;
        }

        BallTypeText ballTypeText = new BallTypeText();

        // Wagon values arrive as doubles and are cut to int toward zero, for example 87.9 becomes
        // 87; a missing extra gives 0.
        int wagonAngle = (int) data.getDoubleExtra("extra_wagon_angle", 0.0);
        int wagonPercentage = (int) data.getDoubleExtra("extra_wagon_percentage", 0.0);
        int playerId = data.getIntExtra("playerId", 0);
        int rsPlayerId = data.getIntExtra("rs_playerId", 0);
        int runSaved = data.getIntExtra("runs_saved", 0);
        int rmPlayerId = data.getIntExtra("rm_playerId", 0);
        int runMissed = data.getIntExtra("runs_missed", 0);
        int shotTypeId = data.getIntExtra("extra_shot_type_id", 0);

        int extraId;

        // For a wide the entered run goes in the slot after runCount, and the slot before the user
        // id stays 0.
        if (btnText.equals("run_type_WIDE ")) {
            String wideType = "wide_ball_l";
            String extraType = "WD-L";
            int runCount;

            // When the match ignores special rules and is flagged for wide runs, a wide adds a
            // fixed 1. Otherwise it adds the stored per-match count, read for match 42 from
            // "pref_wide_ball_runs-42".
            if (Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail))
                runCount = Utils.isIgnoreForWideBallRun(match.pkMatchId) ? 1 : PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_wide_ball_runs-" + match.pkMatchId);
            else
                runCount = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_wide_ball_runs-" + match.pkMatchId);

            // The wide stays a legal delivery only when the legal-ball setting applies to this match
            boolean ignoreSpecialRule = Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail);
            if ((ignoreSpecialRule || !PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_wide_ball_legal_ball-" + match.pkMatchId, false))
                    && (Utils.isIgnoreForWideLegal(match.pkMatchId) || !PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_wide_ball_legal_ball-" + match.pkMatchId, false))) {
                // The "_l" type survives only when the legal-ball setting is true and at least one
                // of the two ignore checks is false; otherwise the plain wide type is used.
                wideType = "wide_ball";
                extraType = "WD";
            }

            // extraId decides further down whether the wide advances the over.
            extraId = NorviRex.getApp().database.getExtraTypeId(extraType);
            // Rules are looked up by run key, ball type and "0".
            scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(tempRun, wideType, "0");

            // A super-over ball uses superOverInnings and superOverNumber instead of the batting
            // inning, and has no shot type or sync lag. The striker and non-striker are taken from
            // batsmanA when it has the flag, otherwise from batsmanB.
            if (match.isSuperOver == 1)
                currentBallSuperOver =
                        new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, runCount, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0,
                                getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(),
                                wideType, wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                , rmPlayerId, runMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());
            else
                currentBall =
                        new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, runCount, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0,
                                getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(),
                                wideType, wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                , rmPlayerId, runMissed, bowlingSide, getCurrentBallOf100Balls(), 0,
                                shotTypeId, 1, getSyncLagSeconds());

            // Shown as the run followed by the extra tag, for example "2,wd".
            ballTypeText.setText(run + ",wd");
            ballTypeText.setType("extra");
        } else if (btnText.equals("run_type_NB")) {
            int runCount;
            String noBallType;
            String extraType;

            // Same run-count rule as the wide, keyed on "pref_no_ball_runs-" plus the match id.
            if (Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail))
                runCount = Utils.isIgnoreForNoBallRun(match.pkMatchId) ? 1 : PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_no_ball_runs-" + match.pkMatchId);
            else
                runCount = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_no_ball_runs-" + match.pkMatchId);

            // The no ball stays a legal delivery only when the legal-ball setting applies to this match
            boolean ignoreSpecialRule = Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail);
            boolean isLegalNoBall = !((ignoreSpecialRule || !PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.pkMatchId, false))
                    && (Utils.isIgnoreForNoBallLegal(match.pkMatchId) || !PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.pkMatchId, false)));

            // The bye check comes first, so a delivery flagged both bye and leg bye is scored as a
            // no-ball bye. Each of the three kinds takes the "_l" / "-L" type when isLegalNoBall
            // is true.
            if (isBye) {
                if (isLegalNoBall) {
                    noBallType = "no_ball_bye_l";
                    extraType = "NB-B-L";
                } else {
                    noBallType = "no_ball_bye";
                    extraType = "NB-B";
                }
            } else if (isLegBye) {
                if (isLegalNoBall) {
                    noBallType = "no_ball_leg_bye_l";
                    extraType = "NB-LB-L";
                } else {
                    noBallType = "no_ball_leg_bye";
                    extraType = "NB-LB";
                }
            } else {
                if (isLegalNoBall) {
                    noBallType = "no_ball_l";
                    extraType = "NB-L";
                } else {
                    noBallType = "no_ball";
                    extraType = "NB";
                }
            }

            ballTypeText.setText(run + ",nb");
            ballTypeText.setType("extra");

            extraId = NorviRex.getApp().database.getExtraTypeId(extraType);
            scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(tempRun, noBallType, "0");
            // For a no-ball bye or leg bye the entered run goes in the slot after runCount, like a
            // wide.
            if (isBye) {
                if (match.isSuperOver == 1)
                    currentBallSuperOver =
                            new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, runCount, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0, getCurrentBall(
                            ), superOverInnings, scoringRules.getUpdateOver(),
                                    noBallType, wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                    , rmPlayerId, runMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());
                else
                    currentBall =
                            new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, runCount, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0, getCurrentBall(
                            ), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(),
                                    noBallType, wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                    , rmPlayerId, runMissed, bowlingSide, getCurrentBallOf100Balls(), 0,
                                    shotTypeId, 1, getSyncLagSeconds());

            } else if (isLegBye) {
                if (match.isSuperOver == 1)
                    currentBallSuperOver =
                            new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, runCount, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0, getCurrentBall(
                            ), superOverInnings, scoringRules.getUpdateOver(),
                                    noBallType, wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                    , rmPlayerId, runMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());
                else
                    currentBall =
                            new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, runCount, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0, getCurrentBall(
                            ), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(),
                                    noBallType, wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                    , rmPlayerId, runMissed, bowlingSide, getCurrentBallOf100Balls(), 0,
                                    shotTypeId, 1, getSyncLagSeconds());

            } else {
                // For a plain no ball the entered run goes in the slot before the user id, as in
                // the plain-run branch, and the slot after runCount stays 0.
                if (match.isSuperOver == 1)
                    currentBallSuperOver =
                            new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), Integer.parseInt(run), NorviRex.getApp().getCurrentUser().getUserId(), extraId, runCount, 0, 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0,
                                    getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(),
                                    noBallType, wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                    , rmPlayerId, runMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());
                else
                    currentBall =
                            new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), Integer.parseInt(run), NorviRex.getApp().getCurrentUser().getUserId(), extraId, runCount, 0, 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0,
                                    getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(),
                                    noBallType, wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                    , rmPlayerId, runMissed, bowlingSide, getCurrentBallOf100Balls(), 0,
                                    shotTypeId, 1, getSyncLagSeconds());

            }
        } else if (btnText.equals("run_type_LBW")) {
            // Records leg byes with type "LB" and rule type "leg_bye"; the slot that holds
            // runCount for wides and no balls is 0.
            ballTypeText.setText(run + ",lb");
            ballTypeText.setType("extra");
            extraId = NorviRex.getApp().database.getExtraTypeId("LB");
            scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(tempRun, "leg_bye", "0");
            if (match.isSuperOver == 1)
                currentBallSuperOver =
                        new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, 0, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0, getCurrentBall(
                        ), superOverInnings, scoringRules.getUpdateOver(),
                                "leg_bye", wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                , rmPlayerId, runMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());
            else
                currentBall =
                        new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, 0, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0, getCurrentBall(
                        ), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(),
                                "leg_bye", wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                , rmPlayerId, runMissed, bowlingSide, getCurrentBallOf100Balls(), 0,
                                shotTypeId, 1, getSyncLagSeconds());

        } else if (btnText.equals("run_type_FIVEORSEVEN")) {
            // No extra applies here: the rule type is "0", extraId is 0, and the boundary flag is
            // passed as 0 even when isBoundry is set.
            scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(tempRun, "0", "0");
            if (match.isSuperOver == 1)
                currentBallSuperOver =
                        new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), Integer.parseInt(run), NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0, getCurrentOver(), 0,
                                getCurrentBall(
                                ), superOverInnings, scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId, rsPlayerId,
                                runSaved, rmPlayerId, runMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls()
                        );
            else
                currentBall =
                        new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), Integer.parseInt(run), NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0, getCurrentOver(), 0,
                                getCurrentBall(
                                ), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(),
                                "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                , rmPlayerId, runMissed, bowlingSide, getCurrentBallOf100Balls(), 0,
                                shotTypeId, 1, getSyncLagSeconds());


            // Shown as a plain run with no extra tag.
            ballTypeText.setText(run);
            ballTypeText.setType("run");
            extraId = 0;
        } else if (btnText.equals("run_type_BYE")) {
            extraId = NorviRex.getApp().database.getExtraTypeId("B");
            scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(tempRun, "bye", "0");
            if (match.isSuperOver == 1)
                currentBallSuperOver =
                        new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, 0, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0, getCurrentBall(
                        ), superOverInnings, scoringRules.getUpdateOver(),
                                "bye", wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                , rmPlayerId, runMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());
            else
                currentBall =
                        new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, 0, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0, getCurrentBall(
                        ), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(),
                                "bye", wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                , rmPlayerId, runMissed, bowlingSide, getCurrentBallOf100Balls(), 0,
                                shotTypeId, 1, getSyncLagSeconds());


            ballTypeText.setText(run + ",bye");
            ballTypeText.setType("extra");

        } else {
            // For any other button text no ball is built and ballTypeText stays empty, so the
            // steps below work on the ball already held in the static fields.
            extraId = 0;
        }

        // The undo record is created before performScoring runs; keep that order so it is taken
        // ahead of the scoring step.
        if (match.isSuperOver==1){
            undoRuleData.ballStatisticsSuperOver=currentBallSuperOver;
            // With no previous super-over ball, the previous and current ball numbers are the
            // same.
            undoRuleData.previousBallSuperOver=previousBallSuperOver==null?currentBallSuperOver.getBall():previousBallSuperOver.getBall();
            undoRuleData.currentBallSuperOver=currentBallSuperOver.getBall();
            undoManager.createUndoTransactionSuperOver(undoRuleData);

        }else {
            undoRuleData.ballStatistics=currentBall;
            undoRuleData.previousBall=previousBall==null?currentBall.getBall():previousBall.getBall();
            undoRuleData.currentBall=currentBall.getBall();
            undoManager.createUndoTransaction(undoRuleData);

        }

        performScoring(ballTypeText);

        // Bye, five-or-seven and leg-bye entries always move the over on. Wides and no balls do so
        // only when Utils.isExtraLegalDilivery accepts their extraId, which depends on whether the
        // legal or non-legal type was picked above.
        if (btnText.equals("run_type_BYE") || btnText.equals("run_type_FIVEORSEVEN") || btnText.equals("run_type_LBW")) {
            updateOver();
        } else if (Utils.isExtraLegalDilivery(extraId)) {
            updateOver();
        }

        // In pair cricket with bonus runs enabled for this match, a no ball opens the strike
        // dialog after it has been scored and the over updated.
        if (btnText.equals("run_type_NB")) {
            if (Utils.isPairCricket(match)&&PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_enable_bonus_runs-" + match.pkMatchId, false))
                strikeDialog();
        }
    }


}
