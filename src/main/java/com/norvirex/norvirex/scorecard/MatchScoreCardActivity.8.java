package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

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
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.PowerPlayOver;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.scoring.ScoringMenu;
import com.norvirex.norvirex.model.scoring.ScoringOption;
import com.norvirex.norvirex.model.scoring.ScoringSideMenu;
import com.norvirex.norvirex.onMatchEventListener;
import com.orhanobut.logger.Logger;
import java.util.List;

/**
 * Scoring state lives in static fields, so any screen or fragment that reads them sees the same
 * match, innings and ball. Reset or replace them together when a new match is loaded.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;
    public static ScoringMenu scoringMenuOptions;
    public static ScoringRule scoringRules = new ScoringRule();
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static int over = 1, ball = 1;
    public static Match match;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public static BallStatistics currentBall;
    public static int totalRun = 0;
    @BindView(R.id.progressBarSync)
    ProgressBar progressBarSync;
    public boolean isSelectNoForSuperOver = false;
    public List currentOverBalls;
    public List powerPlayOvers;

    @BindView(R.id.tvPowerPlay)
    TextView tvPowerPlay;
    public long winTeamMatchDetailId;
    public int isMatchEnd = 0;
    public ScoringSideMenuAdapterKt scoringSideMenuAdapterKt;

    /**
     * Check for match end
     */
    public final void checkMatchIsEndOrNot(String wonBy, String result, long winTeamMatchDetailId) {
        insertMatchMethAuditLog(this, wonBy, result, winTeamMatchDetailId);
        if (match.inning == 1) {

            Logger.d("end match isSelectNoForSuperOver " + isSelectNoForSuperOver);
            EndMatchDialogFragment newFragment = EndMatchDialogFragment.newInstance();
            newFragment.setCancelable(false);
            newFragment.setStyle(1, 0);

            Bundle bundle = new Bundle();
            bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
            bundle.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
            bundle.putParcelable("match", match);
            bundle.putBoolean("No", isSelectNoForSuperOver);

            if (match.isSuperOver == 1) {
                bundle.putParcelable("extra_ball_statistics_super_over", currentBallSuperOver);
            }

            if (result != null) {
                bundle.putString("extra_end_reason", result);
            }

            if (wonBy != null) {
                bundle.putString("wonBy", wonBy);
            }

            // An id of 0 means no winner. A super over compares the id with team ids (fkATeamID),
            // while a normal match compares it with match detail ids.
            if (winTeamMatchDetailId != 0) {
                if (match.isSuperOver == 1) {
                    bundle.putString("team_name", winTeamMatchDetailId == match.fkATeamID ? match.teamAName : match.teamBName);
                } else {
                    bundle.putString("team_name", winTeamMatchDetailId == battingTeamMatchDetail.getPkMatchDetId() ? Utils.getTeamName(match, battingTeamMatchDetail) : Utils.getTeamName(match, bowlingTeamMatchDetail));
                }

                bundle.putLong("win_team_match_detail_id", winTeamMatchDetailId);
            }

            newFragment.setArguments(bundle);
            if (!isFinishing())
                newFragment.show(getSupportFragmentManager(), "Dialog Fragment");
        } else if (match.inning == 2) {

            boolean isMatchEnd = false;
            // A result already fixed by the caller, either Drawn, Abandoned, or a wonBy with a
            // positive winner id, ends the match without recomputing anything.
            if ((result != null && (result.equalsIgnoreCase("Drawn") || result.equalsIgnoreCase("Abandoned"))) || (!Utils.isEmptyString(wonBy) && winTeamMatchDetailId > 0)) {
                isMatchEnd = true;
            } else {
                NorviRex.getApp();
                int noOfPlayingSquad = NorviRex.database.getPlayingSquadSize(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId());
                NorviRex.getApp();
                int squadSize = getLatestSquadSize(NorviRex.database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()));
                // This is the default result. It changes only to Drawn or Tie below.
                result = "Resulted";
                if (winTeamMatchDetailId == 0) {
                    // With the follow-on enforced and the batting side still trailing after the
                    // third innings, the bowling side wins. For example, 400 bowling runs against
                    // 350 batting runs gives "an innings and 50 runs". Equal totals give Drawn.
                    if (battingTeamMatchDetail.getIsFollowOn() == 1 && match.currentInning == 3 && battingTeamMatchDetail.getTrailBy() > 0) {
                        isMatchEnd = true;

                        NorviRex.getApp();
                        int bowlingTeamRuns = NorviRex.database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.pkMatchId);
                        NorviRex.getApp();
                        int score = bowlingTeamRuns - NorviRex.database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.pkMatchId);

                        if (score == 0) {
                            this.winTeamMatchDetailId = 0L;
                            wonBy = "Drawn";
                            result = "Drawn";
                        } else {

                            this.winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();

                            // The singular applies only when the margin is exactly 1. A margin of
                            // 0 never reaches here because it takes the Drawn branch.
                            String str = score > 1 ? (score + " runs") : (score + " run");
                            wonBy = (match.currentInning == 3 ? "an innings and " : "") + str;
                        }
                        Logger.d("reason-1 " + result);
                        Logger.d("wonBy-1 " + wonBy);

                    } else if (match.currentInning == 3 && battingTeamMatchDetail.getIsFollowOn() == 0 && battingTeamMatchDetail.getTrailBy() > 0 && battingTeamMatchDetail.getTotalWicket() >= (squadSize - 1)) {
                        isMatchEnd = true;

                        NorviRex.getApp();
                        int bowlingTeamRuns = NorviRex.database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.pkMatchId);
                        NorviRex.getApp();
                        int score = bowlingTeamRuns - NorviRex.database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.pkMatchId);

                        if (score == 0) {
                            this.winTeamMatchDetailId = 0L;
                            wonBy = "Drawn";
                            result = "Drawn";
                        } else {

                            this.winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
                            String str = score > 1 ? (score + " runs") : (score + " run");
                            wonBy = "an innings and " + str;
                        }

                    } else if (match.currentInning == 4) {
                        // In the fourth innings, the wicket margin counts from the playing squad.
                        // With 11 players and 4 wickets down, the margin is 10 - 4 = 6, shown as
                        // "6 wickets".
                        int maxWicketInInning = noOfPlayingSquad - 1;
                        NorviRex.getApp();
                        int score = NorviRex.database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.pkMatchId);
                        NorviRex.getApp();
                        int bowlingTeamRuns = NorviRex.database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.pkMatchId);
                        // The chase is won only by passing the other total. Drawing level does not
                        // win.
                        if (score > bowlingTeamRuns) {
                            isMatchEnd = true;

                            String str;
                            this.winTeamMatchDetailId = battingTeamMatchDetail.getPkMatchDetId();
                            int wicket = maxWicketInInning - battingTeamMatchDetail.getTotalWicket();
                            str = wicket > 1 ? (wicket + " wickets") : (wicket + " wicket");
                            wonBy = "" + str;
                            Logger.d("reason-2 " + result);
                            Logger.d("wonBy-2 " + wonBy);

                        } else if (battingTeamMatchDetail.getTotalWicket() >= (squadSize - 1)) {
                            isMatchEnd = true;

                            NorviRex.getApp();
                            bowlingTeamRuns = NorviRex.database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.pkMatchId);
                            NorviRex.getApp();
                            // From here, score holds the margin rather than the batting side's
                            // total.
                            score = bowlingTeamRuns - NorviRex.database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.pkMatchId);

                            if (score == 0) {
                                this.winTeamMatchDetailId = 0L;
                                wonBy = "Tie";
                                result = "Tie";
                            } else {
                                this.winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
                                String str = score > 1 ? (score + " runs") : (score + " run");
                                wonBy = "" + str;
                            }

                            Logger.d("reason-3 " + result);
                            Logger.d("wonBy-3 " + wonBy);
                        }
                    }
                } else {
                    // A winner supplied by the caller needs only its margin: wickets left if the
                    // batting side won, runs if the bowling side won.
                    if (winTeamMatchDetailId == battingTeamMatchDetail.getPkMatchDetId()) {
                        isMatchEnd = true;
                        int wicket = (noOfPlayingSquad - 1) - battingTeamMatchDetail.getTotalWicket();
                        String str = wicket > 1 ? (wicket + " wickets") : (wicket + " wicket");
                        wonBy = "" + str;

                    } else if (winTeamMatchDetailId == bowlingTeamMatchDetail.getPkMatchDetId()) {
                        isMatchEnd = true;

                        NorviRex.getApp();
                        int bowlingTeamRuns = NorviRex.database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.pkMatchId);
                        NorviRex.getApp();
                        int score = bowlingTeamRuns - NorviRex.database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.pkMatchId);

                        // The run margin is clamped at 0 so it never shows as negative.
                        if (score < 0) {
                            score = 0;
                        }

                        String str = score > 1 ? (score + " runs") : (score + " run");
                        wonBy = "" + str;
                    }
                }
            }


            // If no end condition matched, play moves on to the next innings.
            if (isMatchEnd) {

                Logger.d("result-3 " + result);
                Logger.d("wonBy-3 " + wonBy);
                Logger.d("winTeamMatchDetailId-3 " + winTeamMatchDetailId);
                openEndMatchDialog(wonBy, result);
            } else {
                nextInningPlayerSelection();
            }
        }
    }

    // Show the over complete effect once the current over is finished
    public final void checkOverComplete() {
        insertMatchMethAuditLog(this);
        // With scoring rules present, a legal ball that is not a dot ball can complete an over.
        if (currentOverBalls.size() > 0 && scoringRules != null && !scoringRules.isExtra() && currentBall != null && currentBall.getExtraTypeRun() == 0 && !currentBall.getBallType().equalsIgnoreCase("dot_ball")) {
            // An overs value with a non-zero part after the dot, such as "3.2", is mid-over, so
            // nothing is shown. Values like "3" or "3.0" fall through.
            if (battingTeamMatchDetail.getOversPlayed().contains(".") && !battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") && (!battingTeamMatchDetail.getOversPlayed().contains(".") || !battingTeamMatchDetail.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0"))) {
                return;
            }
            // The effect fires only when ball - 1 is 0 or 6 and the first over is finished.
            // Checking over > 1 keeps it from firing at the very start.
            if ((ball - 1 == 0 || ball - 1 == 6) && over > 1) {
                overCompleteEffect();
            }
            return;
        }
        // This repeats the same check for when no scoring rules are loaded.
        if (currentOverBalls.size() > 0 && scoringRules == null && currentBall != null && currentBall.getExtraTypeRun() == 0 && !currentBall.getBallType().equalsIgnoreCase("dot_ball") && (!battingTeamMatchDetail.getOversPlayed().contains(".") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") || (battingTeamMatchDetail.getOversPlayed().contains(".") && battingTeamMatchDetail.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0")))) {
            if ((ball - 1 == 0 || ball - 1 == 6) && over > 1) {
                overCompleteEffect();
                return;
            }
        }
    }

    /**
     * Returns true once the first-innings over limit is reached. The limit is, in order of
     * priority: revised overs under DL/VJD, the reduced overs, the ball count for 100-ball
     * matches, and the match overs. Any other inning count always returns false.
     */
    public final boolean checkOverConditionForInning() {
        insertMatchMethAuditLog(this);
        // Overs strings are compared as doubles. For example, "19.5" < "20". This ordering holds
        // only while the part after the dot is a single ball digit.
        if ((match.inning == 1) && ((match.isDL == 1 || match.isVJD == 1) && !Utils.isEmptyString(battingTeamMatchDetail.getRevisedOvers()) && !Utils.isEmptyString(battingTeamMatchDetail.getOversPlayed()) && Double.parseDouble(battingTeamMatchDetail.getOversPlayed()) >= Double.parseDouble(battingTeamMatchDetail.getRevisedOvers()))) {
            return true;
        } else if ((match.inning == 1) && (!(match.isDL == 1 || match.isVJD == 1) && (!Utils.isEmptyString(match.overReduce) && !Utils.isEmptyString(battingTeamMatchDetail.getOversPlayed()) && Double.parseDouble(battingTeamMatchDetail.getOversPlayed()) >= Double.parseDouble(match.overReduce)))) {
            return true;
        } else if ((match.inning == 1) && (!(match.isDL == 1 || match.isVJD == 1) && Utils.isEmptyString(match.overReduce))) {
            if (Utils.is100BallsMatch(match)) {
                if (battingTeamMatchDetail.getBallsPlayed() >= match.balls) {
                    return true;
                }
            } else if ((Double.parseDouble(battingTeamMatchDetail.getOversPlayed())) >= (Double.parseDouble(match.overs))) {
                return true;
            }
        }
        return false;
    }

    // Show the power play label for the current over, hide it otherwise
    public final void checkPowerPlay() {
        // An empty power play list leaves the label exactly as it was.
        if (powerPlayOvers.size() > 0) {
            insertMatchMethAuditLog(this);
            // The integer part of the overs played plus one is the over now being bowled. For
            // example, "4.3" gives over 5, and "4" also gives 5.
            int oversPlayed = (battingTeamMatchDetail.getOversPlayed().contains(".")) ? Integer.parseInt(battingTeamMatchDetail.getOversPlayed().split("\\.")[0]) : (int) Double.parseDouble(battingTeamMatchDetail.getOversPlayed());
            if (++oversPlayed > 0) {
                // Entries that do not match hide the label until a match is found. If no entry
                // matches, the label stays hidden.
                for (PowerPlayOver powerPlayOver : (List<PowerPlayOver>) powerPlayOvers) {
                    if (oversPlayed == powerPlayOver.getOver()) {
                        tvPowerPlay.setVisibility(View.VISIBLE);
                        tvPowerPlay.setText("P" + powerPlayOver.getPowerPlayNumber());
                        break;
                    } else {
                        tvPowerPlay.setVisibility(View.GONE);
                    }
                }
            } else {
                tvPowerPlay.setVisibility(View.GONE);
                tvPowerPlay.setText("");
            }
        }
    }




    /**
     * Complete the match and start syncing its data
     */
    public final void completeMatch() {
        insertMatchMethAuditLog(this);
        if (Utils.isNetworkAvailable(this)) {
            progressBarSync.setVisibility(View.VISIBLE);
        }

        // This is set before syncing so that syncDataStart receives the end-of-match flag.
        isMatchEnd = 1;
        // No partnership is closed for a super over.
        if (match.isSuperOver == 0) {
            updateToEndPartnership(scoringRuleData.partnership);
        }
        NorviRex.getApp();
        NorviRex.database.insertMatchNoteOfInterval(scoringRuleData, "End of Day", 1);
        insertMatchStartEndNote(12);
        syncDataStart(true, isMatchEnd, false);

    }

    public final void configureMatchBottomMenuBasedOnMatchType() {
        insertMatchMethAuditLog(this);
        for (int i = 0; i < scoringMenuOptions.getBottomMenu().getQuickOption().size(); i++) {
            enableOrDisableOptions((ScoringOption) scoringMenuOptions.getBottomMenu().getQuickOption().get(i));
        }

        for (int i = 0; i < scoringMenuOptions.getBottomMenu().getMoreOption().size(); i++) {
            enableOrDisableOptions((ScoringOption) scoringMenuOptions.getBottomMenu().getMoreOption().get(i));
        }
    }

    /**
     * The side menu and the bottom menu are both re-enabled for the match type. The adapter is
     * refreshed once after all options are updated.
     */
    public final void configureMatchSideMenuBasedOnMatchType() {
        insertMatchMethAuditLog(this);
        for (int i = 0; i < scoringMenuOptions.getSideMenu().size(); i++) {
            ScoringSideMenu scoringSideMenu = (ScoringSideMenu) scoringMenuOptions.getSideMenu().get(i);
            for (int j = 0; j < scoringSideMenu.getOptions().size(); j++) {
                enableOrDisableOptions((ScoringOption) scoringSideMenu.getOptions().get(j));
            }
        }

        configureMatchBottomMenuBasedOnMatchType();
        scoringSideMenuAdapterKt.notifyDataSetChanged();

    }
}
