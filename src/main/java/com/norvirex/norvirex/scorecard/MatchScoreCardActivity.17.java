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
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scoring.UndoManager;
import com.orhanobut.logger.Logger;

/**
 * Scoring screen whose ball state lives in static fields, so it is shared across instances and
 * outlives any one activity; every handler reads and overwrites the same values.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements
        OverCompleteFragment.StartNextOverListener,
        View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener,
        ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener,
        ProgressRequestBody.UploadCallbacks, onMatchEventListener,
        PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    public static Match match;

    public static MatchScore battingTeamMatchDetail;

    public static MatchScore bowlingTeamMatchDetail;

    public static Player batsmanA, batsmanB, bowler;

    public static BallStatistics currentBall;

    public static int over = 1;

    /**
     * stored scoring rules value
     */
    public static ScoringRule scoringRules = new ScoringRule();

    /**
     * stored scoring rules data value
     */
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();

    public static UndoRuleData undoRuleData;

    public static UndoManager undoManager = new UndoManager();

    /**
     * previous ball before current ball
     */
    public static BallStatistics previousBall = null;

    public static BallByBallSuperOver previousBallSuperOver = null;

    public static int bowlingSide = 0;

    public static int superOverNumber = 1;

    public static int superOverInnings = 1;

    public static BallByBallSuperOver currentBallSuperOver = null;

    public boolean isInningEnd;

    public String endInningReason;

    public boolean isEndMatchEvent;

    public boolean isDLApplayed;

    public boolean isMatchEvent;

    public String eventName, eventDesc;

    public boolean isOutApply = false;

    public int isAllOut;

    public boolean isRetiredHurt;

    public int isUpdateSquad;

    /**
     * handle the result of the wicket (out) selection.
     *
     * @param data the result
     */
    public final void handleOutResult(Intent data) {
        // No result means nothing was chosen, so no scoring state is touched.
        if (data == null) {
            return;
        }

        insertMatchMethAuditLog(this, data.getExtras() != null ? data.getExtras().toString() : "");
        scoringRuleData.isNotOut = false;
        isRetiredHurt = false;
        scoringRuleData.dismissedBatsman = data.getExtras().getParcelable("dismissed_batsman");

        // Default wicket text is the dismissed batsman's dismiss-type code; retired, time out and
        // run out replace it further down.
        String code = NorviRex.database.getDismissTypeCode(scoringRuleData.dismissedBatsman.getBattingInfo().getFkDismissTypeId());

        // These flags are reset on every call so a flag from an earlier wicket cannot carry over;
        // at most one is set again below.
        isEndMatchEvent = false;
        isMatchEvent = false;
        isInningEnd = false;
        isDLApplayed = false;
        isOutApply = false;

        // Once a new batsman is picked, no match, inning or all-out event is raised for this ball.
        if (data.hasExtra("Selected Player")) {
            isAllOut = 0;
            scoringRuleData.newBatsman = (Player) data.getExtras().getParcelable("Selected Player");
            isUpdateSquad = data.getExtras().getInt("extra_introduce_impact_player", 0);
        } else {
            scoringRuleData.newBatsman = null;

            // check match event / end conditions
            if (data.getBooleanExtra("is_match_event", false)) {
                isMatchEvent = true;
                eventName = data.getStringExtra("extra_match_event");
                eventDesc = data.getStringExtra("extra_match_event_desc");
                insertMatchAuditLog("batsman_selection_match_event_of_"+eventName);
            } else if (data.getBooleanExtra("is_inning_end", false)) {
                isInningEnd = true;
                isAllOut = data.getIntExtra("inning_end_all_out", 0);
                endInningReason = data.getStringExtra("extra_end_reason");
                insertMatchAuditLog("batsman_selection_inning_end");
            } else if (data.getBooleanExtra("is_match_end", false)) {
                isEndMatchEvent = true;
                insertMatchAuditLog("batsman_selection_match_end");
            } else if (data.getBooleanExtra("is_dl_applyed", false)) {
                isDLApplayed = true;
                insertMatchAuditLog("batsman_selection_DLS_method");
            } else if (data.getBooleanExtra("extra_out_apply", false)) {
                isOutApply = true;
            }

            // check is player out by all out action
            else if (data.getBooleanExtra("extra_is_all_out", false)) {
                isEndMatchEvent = true;
                isAllOut = 1;
            }
        }

        String outType = null;
        // "0" means no run type and no extra type; these strings feed the rule lookup and the over
        // check at the end.
        String runType = "0";
        String extraType = "0";
        int run = 0;
        int extraTypeId = 0;
        int extraTypeRun = 0;

        if (data.hasExtra("out_type")) {
            outType = data.getExtras().getString("out_type");
        }
        if (data.hasExtra("run_type")) {
            runType = data.getExtras().getString("run_type");
        }

        if(data.getExtras()!=null && data.getExtras().getString("extra_type") !=null){
            extraType = data.getExtras().getString("extra_type");
        }

        // Fielders are cleared when absent so the previous dismissal's fielders are never credited
        // again.
        if (data.hasExtra("fielder1")) {
            scoringRuleData.dismissAssistantPlayer1 = data.getExtras().getParcelable("fielder1");
        } else {
            scoringRuleData.dismissAssistantPlayer1 = null;
        }

        if (data.hasExtra("fielder2")) {
            scoringRuleData.dismissAssistantPlayer2 = data.getExtras().getParcelable("fielder2");
        } else {
            scoringRuleData.dismissAssistantPlayer2 = null;
        }

        boolean isBoundary = false;
        boolean isBye = false;
        boolean isLegBye = false;

        int isWKID = 0;

        // get extra run added for extra type
        int extraRun=0;

        // Boundary, bye and leg-bye flags are only read when a run count was sent; otherwise they
        // stay false.
        if (data.hasExtra("run")) {
            run = data.getExtras().getInt("run");
            isBoundary = data.getBooleanExtra("extra_is_boundary", false);
            isBye = data.getBooleanExtra("extra_is_bye_run", false);
            isLegBye = data.getBooleanExtra("extra_is_leg_bye_run", false);
        }

        if (data.hasExtra("extra_type")) {
            extraType = data.getExtras().getString("extra_type");
            extraTypeRun = data.getExtras().getInt("extra_type_run");
            extraTypeId = data.getExtras().getInt("extra_type_ID");
            // A no-ball plus byes or leg byes moves the runs off the bat into extras, e.g. run 2
            // becomes extraRun 2 and run 0. A plain no-ball keeps the runs on the bat and leaves
            // extraRun at 0.
            if (extraType.equals("no_ball") || extraType.equals("no_ball_l")) {
                if (isBye) {
                    extraType = "no_ball_bye";
                    String code1;
                    // The "-L" code is used when the legal-ball preference for this match is on.
                    // The ignore-for-legal check only forces the plain code when the special rule
                    // is ignored.
                    if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)
                            && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.pkMatchId, false)) {
                        code1 = "NB-B-L";   // NB B L
                    } else if (Utils.isIgnoreForNoBallLegal(match.pkMatchId)) {
                        code1 = "NB-B";
                    } else if (PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.pkMatchId, false)) {
                        code1 = "NB-B-L";
                    } else {
                        code1 = "NB-B";
                    }

                    extraTypeId = NorviRex.database.getExtraTypeId(code1);
                    extraRun = run;
                    run = 0;

                } else if (isLegBye) {
                    extraType = "no_ball_leg_bye";
                    String code1;
                    if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)
                            && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.pkMatchId, false)) {
                        code1 = "NB-LB-L";  // NB LB L
                    } else if (Utils.isIgnoreForNoBallLegal(match.pkMatchId)) {
                        code1 = "NB-LB";
                    } else if (PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.pkMatchId, false)) {
                        code1 = "NB-LB-L";
                    } else {
                        code1 = "NB-LB";
                    }
                    extraTypeId = NorviRex.database.getExtraTypeId(code1);
                    extraRun = run;
                    run = 0;
                }
            } else if (extraType.equals("wide_ball") || extraType.equals("wide_ball_l")) {
                // Wides, byes and leg byes put every run into extras; none go to the batsman.
                extraRun = run;
                run = 0;
            } else if (extraType.equals("bye")) {
                extraRun = run;
                run = 0;
            } else if (extraType.equals("leg_bye")) {
                extraRun = run;
                run = 0;
            } else {
                // Any other extra type counts the runs twice, as extras and still on the bat.
                extraRun = run;
            }
        }

        // For retired or retired hurt, the screen decides not-out and supplies the text shown for
        // the ball.
        if (outType != null && (outType.equalsIgnoreCase("retired_hurt") || outType.equalsIgnoreCase("retired"))) {
            boolean isNotOut = data.getExtras().getBoolean("extra_is_not_out");
            scoringRuleData.isNotOut = isNotOut;
            code = data.getExtras().getString("extra_out_text");
        } else if (outType != null && outType.equalsIgnoreCase("time_out")) {
            code = "TMO";
        } else if (outType != null && (outType.equalsIgnoreCase("run_out") || outType.equalsIgnoreCase("run_out_by_sub"))) {

            // Run-out text is "runs,RNO". Runs come from the bat, or from extras when the bat has
            // none. Two runs off a wide give "2,RNO".
            int runCount = 0;
            if (run == 0) {
                runCount = extraRun;
            } else {
                runCount = run;
            }
            code = runCount + ",RNO";


            // check if wk was fielder in run out
            PlayingSquad wk = NorviRex.database.getKeeper(scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(), scoringRuleData.match.pkMatchId);
            // The keeper is credited when either fielder is the keeper, with fielder 1 checked
            // first; otherwise isWKID stays 0.
            if (wk != null && scoringRuleData.dismissAssistantPlayer1 != null && scoringRuleData.dismissAssistantPlayer1.getPkPlayerId() == wk.getFkPlayerId()) {
                isWKID = scoringRuleData.dismissAssistantPlayer1.getPkPlayerId();
            } else if (wk != null && scoringRuleData.dismissAssistantPlayer2 != null && scoringRuleData.dismissAssistantPlayer2.getPkPlayerId() == wk.getFkPlayerId()) {
                isWKID = scoringRuleData.dismissAssistantPlayer2.getPkPlayerId();
            }
        }


        Logger.d("isNotOut " + scoringRuleData.isNotOut);
        Logger.d("extraType " + extraType);
        Logger.d("runType " + runType);
        Logger.d("outType " + outType);
        Logger.d("isBoundary " + isBoundary);
        Logger.d("isBye " + isBye);
        Logger.d("new batsman is null " + (scoringRuleData.newBatsman == null));

        if (scoringRuleData.newBatsman != null) {
            PlayerBattingInfo bsInfo=null;
            // In a super over the new batsman's info is built in memory only, without team id,
            // database row or commentary.
            if(match.isSuperOver==1) {

                bsInfo = new PlayerBattingInfo();

                bsInfo.setStatus("");
                bsInfo.setOutOther("");
                bsInfo.setFkMatchId(match.pkMatchId);
                bsInfo.setFkPlayerId(scoringRuleData.newBatsman.getPkPlayerId());
                bsInfo.setFkDismissTypeId(0);

            }else {
                bsInfo = NorviRex.database.getPlayerBatInfo(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), scoringRuleData.newBatsman.getPkPlayerId(), match.currentInning);
                // An existing row for this batsman in this inning is reused, with status and
                // dismiss type cleared. In pair cricket a new row is always inserted.
                if (bsInfo != null && !Utils.isPairCricket(match)) {
                    bsInfo.setStatus("");
                    bsInfo.setFkDismissTypeId(0);
                    NorviRex.database.updateBatInfo(bsInfo.getPkPlayerBatId(), bsInfo.getContentValueOutUpdate());
                } else {
                    bsInfo = new PlayerBattingInfo();
                    bsInfo.setStatus("");
                    bsInfo.setOutOther("");
                    bsInfo.setFkTeamId(battingTeamMatchDetail.getFkTeamId());
                    bsInfo.setFkMatchId(match.pkMatchId);
                    bsInfo.setFkPlayerId(scoringRuleData.newBatsman.getPkPlayerId());
                    bsInfo.setInning(battingTeamMatchDetail.getInning());
                    if (Utils.isPairCricket(match)) {
                        // In pair cricket the new batsman takes the pair of the batsman who was
                        // out.
                        bsInfo.setPair(scoringRuleData.dismissedBatsman.getBattingInfo().getPair());
                    }

                    // Position is the next slot after the rows already stored, e.g. 5 existing
                    // rows give position 6.
                    bsInfo.setPosition(NorviRex.database.getMatchPlayerBatRecordCount(battingTeamMatchDetail.getFkMatchId(),
                            battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()) + 1);
                    bsInfo = NorviRex.database.insertPlayerBatInfo(bsInfo);
                }

                // insert next batsman commentary
                NorviRex.database.insertCommentaryData(bsInfo.getFkMatchId(), bsInfo.getFkTeamId(), bsInfo.getFkPlayerId(),
                        currentBall != null ? currentBall.getPkMatchStatId() : 0,
                        bsInfo.getInning(), BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0, match.matchType);
            }

            scoringRuleData.newBatsman.setBattingInfo(bsInfo);

        }
        getUpdatedValueForUndoRuleData();

        /* get scoring rules for parameters */
        scoringRules = NorviRex.database.getRulesForCurrentBall(runType, extraType, outType);

        // Wagon values arrive as doubles and are truncated, e.g. 45.9 becomes 45.
        int wagonAngle = (int) data.getDoubleExtra("extra_wagon_angle", 0);
        int wagonPercentage = (int) data.getDoubleExtra("extra_wagon_percentage", 0);

        int wagonPlayerId = data.getIntExtra("playerId", 0);
        int rsPlayerId = data.getIntExtra("rs_playerId", 0);
        int runsSaved = data.getIntExtra("runs_saved", 0);
        int rmPlayerId = data.getIntExtra("rm_playerId", 0);
        int runsMissed = data.getIntExtra("runs_missed", 0);
        int brillianceCatch = data.getIntExtra("is_brilliant_catch", 0);

        int pressedShortcutKeyId = data.getIntExtra("extra_shot_type_id", 0);

        // Super-over balls carry superOverInnings and superOverNumber instead of the team inning
        // and go into a separate undo transaction.
        if (match.isSuperOver == 1) {
            currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId,
                    bowler.getPkPlayerId(),
                    batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                    batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(), run,
                    NorviRex.getApp().getCurrentUser().getUserId(), extraTypeId, extraTypeRun, extraRun, scoringRuleData.isNotOut ? 0 : 1,
                    scoringRuleData.dismissedBatsman.getBattingInfo().getFkDismissTypeId(), scoringRuleData.dismissedBatsman.getPkPlayerId(),
                    getCurrentOver(), (isBoundary) ? 1 : 0, getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(),
                    extraType, wagonAngle, wagonPercentage, wagonPlayerId,
                    rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());
            currentBallSuperOver.setBrilliantCatch(brillianceCatch);
            currentBallSuperOver.setFkWKPlayerId(isWKID);

            if (scoringRuleData.dismissAssistantPlayer1 != null) {
                currentBallSuperOver.setFkDAP1PlayerId(scoringRuleData.dismissAssistantPlayer1.getPkPlayerId());
            }
            if (scoringRuleData.dismissAssistantPlayer2 != null) {
                currentBallSuperOver.setFkDAP2PlayerId(scoringRuleData.dismissAssistantPlayer2.getPkPlayerId());
            }

            undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
            // On the first ball there is no previous ball, so the previous ball number falls back
            // to the current one.
            undoRuleData.previousBallSuperOver=previousBallSuperOver!=null?previousBallSuperOver.getBall():undoRuleData.ballStatisticsSuperOver.getBall();
            undoRuleData.currentBallSuperOver=currentBallSuperOver.getBall();
            undoManager.createUndoTransactionSuperOver(undoRuleData);

        } else {

            // If either batsman is missing, the user is sent to select one and no ball is
            // recorded. The flags, rules and batting rows written above are left as they are.
            if (batsmanA == null | batsmanB == null) {
                selectBatsman(null);
                return;
            }

            currentBall = new BallStatistics(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId,
                    bowler.getPkPlayerId(),
                    batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                    batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(), run,
                    NorviRex.getApp().getCurrentUser().getUserId(), extraTypeId, extraTypeRun, extraRun, scoringRuleData.isNotOut ? 0 : 1,
                    scoringRuleData.dismissedBatsman.getBattingInfo().getFkDismissTypeId(), scoringRuleData.dismissedBatsman.getPkPlayerId(),
                    getCurrentOver(), (isBoundary) ? 1 : 0, getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(),
                    extraType, wagonAngle, wagonPercentage, wagonPlayerId,
                    rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, getCurrentBallOf100Balls(),
                    0, pressedShortcutKeyId, 1, getSyncLagSeconds());
            currentBall.setIsBrilliantCatch(brillianceCatch);
            currentBall.setFkWKPlayerId(isWKID);

            undoRuleData.ballStatistics = currentBall;
            undoRuleData.previousBall=previousBall!=null?previousBall.getBall():undoRuleData.ballStatistics.getBall();
            undoRuleData.currentBall=currentBall.getBall();
            undoManager.createUndoTransaction(undoRuleData);

        }


        // The wicket text and extras travel together so scoring can show and total them in one
        // step.
        BallTypeText ballScoreTypeText = new BallTypeText();
        ballScoreTypeText.setText(code);
        ballScoreTypeText.setType("wicket");
        ballScoreTypeText.setExtraType(extraType);
        ballScoreTypeText.setExtraRun(extraRun);

        performScoring(ballScoreTypeText);


        // The over advances only for a legal delivery: no extra, a bye or leg bye, or an extra id
        // marked legal. Wides and no-balls otherwise do not advance it.
        if (extraType.equalsIgnoreCase("0") || extraType.equalsIgnoreCase("leg_bye") || extraType.equalsIgnoreCase("bye") || Utils.isExtraLegalDilivery(extraTypeId)) {
            updateOver();
        }

        // Event handling runs after scoring so it sees this ball's totals and the flags set above.
        processEvent(data, true, true);
        // The dismissed batsman is cleared only after scoring and event handling have run.
        scoringRuleData.dismissedBatsman = null;
    }

}
