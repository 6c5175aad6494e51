package com.norvirex.norvirex.scorecard;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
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
import com.orhanobut.logger.Logger;

import org.apache.commons.io.filefilter.YKY.RCizhFFO;

/**
 * Scoring screen for a live match. The scoring state sits in static fields so that the fragments
 * and dialogs this class listens to share one copy, and it survives while the activity is rebuilt.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener
        , ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks
        , onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    /**
     * Replaced by a database lookup on every ball. Each run button then may change it, as the one
     * and three run cases do with strike change.
     */
    public static ScoringRule scoringRules = new ScoringRule();
    public static BallStatistics currentBall;
    public static UndoRuleData undoRuleData;
    /**
     * Receives one undo transaction per recorded ball, built before the ball is scored.
     */
    public static UndoManager undoManager = new UndoManager();
    public static Match match;
    public static Player batsmanA;
    public static Player batsmanB;
    public static Player bowler;
    /**
     * Starts at 1, not 0.
     */
    public static int over = 1;
    /**
     * Stays null until a ball has been recorded. The undo steps then use the current ball as its
     * own previous ball.
     */
    public static BallStatistics previousBall = null;

    /**
     * Super over counterpart of previousBall, with the same null rule.
     */
    public static BallByBallSuperOver previousBallSuperOver = null;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public static int bowlingSide = 0;
    /**
     * Super over number and super over innings both start at 1. They are used in place of the
     * team's inning when the match is a super over.
     */
    public static int superOverNumber = 1;
    public static int superOverInnings = 1;
    public static MatchScore battingTeamMatchDetail;

    @BindView(R.id.btnZero)
    public TextView btnZero;

    @BindView(R.id.btnOne)
    public TextView btnOne;

    @BindView(R.id.btnTwo)
    public TextView btnTwo;

    @BindView(R.id.btnThree)
    public TextView btnThree;

    @BindView(R.id.laySix)
    public LinearLayout laySix;

    @BindView(R.id.btnSix)
    public TextView btnSix;

    @BindView(R.id.layFour)
    public LinearLayout layFour;

    @BindView(R.id.btnFour)
    public TextView btnFour;

    /**
     * Records one ball from the result of the wagon wheel screen. The view id of the button that
     * opened it decides the runs: 0 to 4 or 6. Any extra that is missing reads as 0, so the ids,
     * runs saved and runs missed default to 0.
     */
    public void calculateWagonResult(Intent data) {
        // The audit entry is an empty string when the intent carries no extras.
        insertMatchMethAuditLog(this, data.getExtras() != null ? data.getExtras().toString() : "");
        int viewId = data.getIntExtra("extra_view_id", 0);
        // The double extras are cast to int, which drops the fraction. For example, an angle of
        // 47.9 is stored as 47 and a percentage of 63.2 as 63.
        int wagonAngle = (int) data.getDoubleExtra("extra_wagon_angle", 0.0);
        int wagonPercentage = (int) data.getDoubleExtra("extra_wagon_percentage", 0.0);
        int playerId = data.getIntExtra("playerId", 0);
        int rsPlayerId = data.getIntExtra("rs_playerId", 0);
        int runsSaved = data.getIntExtra("runs_saved", 0);
        int rmPlayerId = data.getIntExtra("rm_playerId", 0);
        int runsMissed = data.getIntExtra("runs_missed", 0);
        int bonusRuns = data.getIntExtra("extra_bonus_runs", 0);
        int shotType = data.getIntExtra("extra_shot_type_id", 0);
        // An empty value means no hand was picked, and both batsmen keep their hands.
        String battingHand = data.getExtras().getString("extra_batting_hand", "");
        // Batting hand chosen on the wagon wheel goes to the striker
        if (!Utils.isEmptyString(battingHand)) {
            // The hand goes to batsmanB whenever batsmanA is null or is not marked striker. It is
            // not set on anyone when both batsmen are null.
            if (batsmanA != null && batsmanA.getBattingInfo().isStriker()) {
                batsmanA.setBattingHand(battingHand);
            } else if (batsmanB != null) {
                batsmanB.setBattingHand(battingHand);
            }
        }
        // The six and four cases accept either the layout or the button inside it. The other run
        // buttons have no layout alias.
        switch (viewId) {
            case R.id.laySix:
            case R.id.btnSix:
                // Runs before the new ball is built, so the undo data starts from the state in
                // place before this ball.
                getUpdatedValueForUndoRuleData();
                // The rule key is the run value "6". The one to three run cases all share the key
                // "rn".
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("6", "0", "0");
                // A super over ball stores superOverInnings and superOverNumber. It has no bonus
                // runs, shot type or sync lag, so those extras are read but not kept for super
                // over balls.
                if (match.isSuperOver == 1) {
                    //Super Over
                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            6, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 1, getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(),
                            "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    //UNDO NEED
                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    // On the first ball the previous ball equals the current ball.
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    // The undo transaction is created before performScoring and updateOver run.
                    // Keep this order so the transaction holds data from before the ball was
                    // applied.
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    // A new ball always starts with id 0L and takes its inning from the batting
                    // team's match detail. The striker is batsmanA only when A is flagged striker,
                    // and otherwise batsmanB. The non-striker is chosen the same way.
                    currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            6, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 1, getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(),
                            "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, getCurrentBallOf100Balls(), bonusRuns, shotType, 1, getSyncLagSeconds());

                    //UNDO NEED
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                // The text and the type go to performScoring. Boundaries use the types "six" and
                // "four", and every other button uses "run".
                BallTypeText ballTypeText = new BallTypeText();
                ballTypeText.setText("6");
                ballTypeText.setType("six");

                // The ball is scored first and the over is updated after it. updateOver then sees
                // the ball that was just added.
                performScoring(ballTypeText);
                updateOver();
                break;
            case R.id.layFour:
            case R.id.btnFour:
                getUpdatedValueForUndoRuleData();
                // Same steps as the six case, with 4 runs and the rule key "4".
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("4", "0", "0");

                if (match.isSuperOver == 1) {
                    //Super Over
                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            4, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 1, getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(),
                            "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    //UNDO NEED
                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            4, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 1, getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, getCurrentBallOf100Balls(), bonusRuns, shotType, 1, getSyncLagSeconds());

                    //UNDO NEED
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                ballTypeText = new BallTypeText();
                ballTypeText.setText("4");
                ballTypeText.setType("four");
                performScoring(ballTypeText);
                updateOver();

                break;
            case R.id.btnThree:
                getUpdatedValueForUndoRuleData();
                // Three runs always change strike. This forces strike change to 1, whatever the
                // looked-up rule holds.
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("rn", "0", "0");
                scoringRules.setStrikeChange(1);
                if (match.isSuperOver == 1) {
                    //Super Over
                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            3, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 0, getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(),
                            "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    //UNDO NEED
                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            3, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 0, getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, getCurrentBallOf100Balls(), bonusRuns, shotType, 1, getSyncLagSeconds());

                    //UNDO NEED
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                ballTypeText = new BallTypeText();
                ballTypeText.setText("3");
                ballTypeText.setType("run");
                performScoring(ballTypeText);
                updateOver();

                break;
            // Two runs keep the rule's strike change unchanged, because an even run count leaves
            // the batsmen at their ends.
            case R.id.btnTwo:
                getUpdatedValueForUndoRuleData();
                // The shared "rn" rule is used without an override here.
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("rn", "0", "0");
                if (match.isSuperOver == 1) {
                    //Super Over
                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            2, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 0, getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(),
                            "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    //UNDO NEED
                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            2, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 0, getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, getCurrentBallOf100Balls(), bonusRuns, shotType, 1, getSyncLagSeconds());

                    //UNDO NEED
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                ballTypeText = new BallTypeText();
                ballTypeText.setText("2");
                ballTypeText.setType("run");
                performScoring(ballTypeText);
                updateOver();

                break;
            case R.id.btnOne:
                getUpdatedValueForUndoRuleData();
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("rn", "0", "0");
                // One run is odd, so strike change is forced to 1, as in the three run case.
                scoringRules.setStrikeChange(1);
                // Debug log of the rule in effect after the override.
                Logger.d("RULE " + scoringRules);
                if (match.isSuperOver == 1) {
                    //Super Over
                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            1, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 0, getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(),
                            "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    //UNDO NEED
                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            1, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 0, getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), RCizhFFO.EgxiwhjdoCR, wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, getCurrentBallOf100Balls(), bonusRuns, shotType, 1, getSyncLagSeconds());

                    //UNDO NEED
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                ballTypeText = new BallTypeText();
                ballTypeText.setText("1");
                ballTypeText.setType("run");
                performScoring(ballTypeText);
                updateOver();
                break;

            // A dot ball uses the rule key "0" and records 0 runs. It still counts as a ball
            // through getCurrentBall and updateOver.
            case R.id.btnZero:
                getUpdatedValueForUndoRuleData();
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("0", "0", "0");

                if (match.isSuperOver == 1) {
                    //Super Over
                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            0, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 0, getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(),
                            "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    //UNDO NEED
                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            0, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 0, getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, getCurrentBallOf100Balls(), bonusRuns, shotType, 1, getSyncLagSeconds());

                    //UNDO NEED
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                ballTypeText = new BallTypeText();
                ballTypeText.setText("0");
                ballTypeText.setType("run");
                performScoring(ballTypeText);
                updateOver();

                break;
            // Any other view id passes the whole intent to handleDefaultWagonResult. The batting
            // hand has already been applied at this point, and no undo data or ball is built here.
            default:
                handleDefaultWagonResult(data);
                break;
        }
    }
}
