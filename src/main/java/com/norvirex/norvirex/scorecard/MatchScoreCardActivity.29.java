package com.norvirex.norvirex.scorecard;

import android.os.Build;
import android.view.View;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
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
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.norvirex.norvirex.onMatchEventListener;
import com.orhanobut.logger.Logger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    /**
     * The Match.
     */
    public static Match match;
    /**
     * The Ball.
     */
    public static int ball = 1;
    /**
     * The Over.
     */
    public static int over = 1;
    /**
     * The Batsman a.
     */
    public static Player batsmanA;
    /**
     * The Batsman b.
     */
    public static Player batsmanB;
    /**
     * The Bowler.
     */
    public static Player bowler;
    /**
     * The Batting team match detail.
     */
    public static MatchScore battingTeamMatchDetail;
    /**
     * The Bowling team match detail.
     */
    public static MatchScore bowlingTeamMatchDetail;
    /**
     * The Current ball.
     */
    public static BallStatistics currentBall;
    /**
     * These fields are static, so every instance of this activity shares one scoring state.
     */
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    /**
     * This stays null until a super-over ball is loaded, and setBallAndOver reads it whenever
     * match.isSuperOver is 1.
     */
    public static BallByBallSuperOver currentBallSuperOver = null;
    public String tournamentName;
    /**
     * Raw list; its elements are read back as BallTypeText when the current over is sent to the
     * board.
     */
    public List currentOverBalls;
    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;
    @BindView(R.id.tvOverStatics)
    TextView tvOverStatics;

    /**
     * Sends the score line for the given view id to the connected Bluetooth board.
     * -2 sends the balls of the current over, -1 sends the common inning line.
     */
    public void sendScoreToBluetoothBoard(final Integer btnId) {
        if (BluetoothService.isConnected) {
            insertMatchMethAuditLog(this, btnId);

            StringBuilder scoreString = new StringBuilder();
            try {

                switch (btnId) {
                    case R.id.tvBattersName:
                        scoreString = new StringBuilder(getString(R.string.string_of_batters_name, batsmanA.getName(), batsmanB.getName()));
                        break;
                    case R.id.tvBowlerScore:
                        scoreString = new StringBuilder(getString(R.string.string_of_bowlers_score, bowler.getName(), bowler.getBowlingInfo().getOvers(), String.valueOf(bowler.getBowlingInfo().getMaidens()), String.valueOf(bowler.getBowlingInfo().getRun()), String.valueOf(bowler.getBowlingInfo().getWickets())));
                        break;
                    case R.id.tvTeamNames:
                        scoreString = new StringBuilder(getString(R.string.string_of_teams_name, Utils.getTeamName(match, match.fkBatFirstTeamID), Utils.getTeamName(match, match.fkFieldFirstTeamID)));
                        break;
                    case R.id.tvInningsScore:
                        ArrayList<MatchScore> scoreList = NorviRex.getApp().getDatabase().getMatchInningsByTeam(match.pkMatchId);
                        int firstInningBatFirst = 0;
                        int secondInningBatFirst = 0;
                        int firstInningBatSecond = 0;
                        int SecondInningBatSecond = 0;

                        String ballPlayed = "";

                        // Balls played are shown only after the first innings of a match with one
                        // innings per team. The count is reduced by one before it is converted to
                        // overs.
                        if (match.currentInning > 1 && match.inning == 1)
                            ballPlayed = Utils.getBallToOver(Utils.getScoringSummaryData(scoringRuleData).getBalls() - 1);

                        for (int i = 0; i < scoreList.size(); i++) {
                            MatchScore battingScoreCard = scoreList.get(i);
                            // Each team's first innings fills its first slot and any later innings
                            // fills its second. A slot counts as unfilled while it holds 0, so the
                            // list order decides which slot a total lands in.
                            if (match.fkBatFirstTeamID == battingScoreCard.getFkTeamId()) {
                                if (firstInningBatFirst == 0)
                                    firstInningBatFirst = battingScoreCard.getTotalRun();
                                else
                                    secondInningBatFirst = battingScoreCard.getTotalRun();
                            } else {
                                if (firstInningBatSecond == 0)
                                    firstInningBatSecond = battingScoreCard.getTotalRun();
                                else
                                    SecondInningBatSecond = battingScoreCard.getTotalRun();
                            }
                        }

                        scoreString = new StringBuilder(getString(R.string.string_of_match_innings, String.valueOf(firstInningBatFirst), String.valueOf(secondInningBatFirst), String.valueOf(firstInningBatSecond), String.valueOf(SecondInningBatSecond), ballPlayed));
                        break;
                    case R.id.tvTargetScore:
                        if (match.currentInning > 1) {
                            if (match.inning == 1) {
                                // With a revised target, target holds one less than it so that
                                // target + 1 below is the revised figure. Otherwise the target is
                                // the opponent's total plus one. For example, an opponent total of
                                // 150 against a current 90 sends a target of 151 and 61 needed.
                                int target = (match.isDL == 1 || match.isVJD == 1) ? (battingTeamMatchDetail.getRevisedTarget() == 0 ? bowlingTeamMatchDetail.getTotalRun() : battingTeamMatchDetail.getRevisedTarget() - 1) : bowlingTeamMatchDetail.getTotalRun();

                                String revisedOvers = match.overs;
                                if (!Utils.isEmptyString(battingTeamMatchDetail.getRevisedOvers())) {
                                    revisedOvers = battingTeamMatchDetail.getRevisedOvers();
                                }

                                ScoringSummaryData scoringSummaryData = Utils.getScoringSummaryData(scoringRuleData);
                                String runRate = "";

                                // A required run rate is sent only while runs are still needed,
                                // and 100-ball matches compute it from balls.
                                if (scoringSummaryData.getRequiredRun() > 0) {
                                    if (Utils.is100BallsMatch(match)) {
                                        runRate = Utils.getRunRateBallsString(scoringSummaryData.getBallsOf100Balls(), scoringSummaryData.getRequiredRun());
                                    } else {
                                        runRate = Utils.getRunRateString(scoringSummaryData.getBalls(), scoringSummaryData.getRequiredRun());
                                    }
                                }

                                float currentRunRateValue = Utils.getRunRate(battingTeamMatchDetail.getTotalRun(), Utils.getOverToBalls(battingTeamMatchDetail.getOversPlayed()));
                                // The English symbols and the comma replacement keep the decimal
                                // separator a dot on every device locale.
                                String currentRunRate = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(currentRunRateValue).replace(",", ".");
                                scoreString = new StringBuilder(getString(R.string.string_of_targetScore, revisedOvers, String.valueOf(target + 1), String.valueOf((target + 1) - battingTeamMatchDetail.getTotalRun()), currentRunRate, runRate));
                            } else if (match.currentInning == 4) {
                                // In the fourth innings the target is the current runs plus the
                                // trail. For example, 200 runs trailing by 50 gives a target of
                                // 251 and 51 needed, and "-1" is sent in the overs field.
                                int target = battingTeamMatchDetail.getTotalRun() + battingTeamMatchDetail.getTrailBy();
                                scoreString = new StringBuilder(getString(R.string.string_of_targetScore, "-1", String.valueOf(target + 1), String.valueOf(battingTeamMatchDetail.getTrailBy() + 1), "", ""));
                            } else {
                                scoreString = new StringBuilder(getString(R.string.string_of_targetScore, "", "", "", "", ""));
                            }
                        } else {
                            scoreString = new StringBuilder(getString(R.string.string_of_targetScore, "", "", "", "", ""));
                        }

                        break;
                    case R.id.tvLastBattingScore:
                        // No wicket has fallen yet, so the last-wicket fields go out blank.
                        if (battingTeamMatchDetail.getTotalWicket() > 0) {
                            Player lastBatsmanOut = NorviRex.getApp().getDatabase().getLastWicket(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
                            if (lastBatsmanOut != null) {
                                int runsAtWicket = NorviRex.getApp().getDatabase().getRunsAtWicket(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), lastBatsmanOut.getPkPlayerId());
                                scoreString = new StringBuilder(getString(R.string.string_of_last_wicket, String.valueOf(lastBatsmanOut.getBattingInfo().getRunScored()), String.valueOf(runsAtWicket)));
                            } else {
                                scoreString = new StringBuilder(getString(R.string.string_of_last_wicket, "", ""));
                            }
                        } else
                            scoreString = new StringBuilder(getString(R.string.string_of_last_wicket, "", ""));
                        break;
                    case R.id.tvBattingScore:
                        if (batsmanA != null && batsmanB != null) {
                            // Batting positions are sent one lower than stored.
                            scoreString = new StringBuilder(getString(R.string.string_of_batting_score, String.valueOf(batsmanA.getBattingInfo().getPosition() - 1), String.valueOf(batsmanA.getBattingInfo().getRunScored()), String.valueOf(batsmanB.getBattingInfo().getPosition() - 1), String.valueOf(batsmanB.getBattingInfo().getRunScored()), String.valueOf(battingTeamMatchDetail.getTotalRun()), battingTeamMatchDetail.getOversPlayed(), String.valueOf(battingTeamMatchDetail.getTotalWicket())));
                        }
                        break;
                    case R.id.tvTournamentName:
                        if (Utils.isEmptyString(tournamentName)) {
                            // When the name is not loaded yet it is only requested here, and
                            // scoreString stays empty, so nothing is sent on this call.
                            getTournamentName();
                        } else {
                            scoreString = new StringBuilder("*01," + tournamentName + "#");
                        }
                        break;
                    case -2:
                        // balls of the current over
                        if (currentOverBalls != null && currentOverBalls.size() > 0) {
                            // The frame reads "*10", then each ball text preceded by a comma, and
                            // ends with "#". Every element of currentOverBalls must be a
                            // BallTypeText.
                            scoreString = new StringBuilder("*10");
                            for (int i = 0; i < currentOverBalls.size(); i++) {
                                BallTypeText item = (BallTypeText) currentOverBalls.get(i);
                                String text = getBallText(item);
                                scoreString.append(",");
                                scoreString.append(text);
                            }
                            scoreString.append("#");
                        }
                        break;
                    case -1:
                        // common line: inning, overs, balls faced and striker
                        if (batsmanA != null && batsmanB != null) {
                            scoreString = new StringBuilder(getString(R.string.string_of_common, String.valueOf(match.currentInning), match.inning == 1 ? match.overs : "", String.valueOf(batsmanA.getBattingInfo().getBallFaced()), String.valueOf(batsmanB.getBattingInfo().getBallFaced()), batsmanA.getBattingInfo().isStriker() ? "A" : "B"));
                        }
                        break;
                    default:
                        break;
                }

                // Any exception while building the line, such as a missing player or database row,
                // ends the call without sending anything.
                Logger.d("scoreString " + scoreString);

                if (!Utils.isEmptyString(scoreString.toString())) {
                    sendDataToBluetoothDevice(scoreString.toString());
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Shares a support message describing the current match and device to the help number. The
     * message includes the signed-in user's name and mobile, or no user for guests.
     */
    public final void sendTestingMsg(String text) {
        insertMatchMethAuditLog(this, text);

        String tournamentOrIndividual = getString(match.fkTournamentId > 0 ? R.string.tournament : R.string.individual);
        // Spaces in team names become hyphens so that the names fit in the link path.
        String matchLink = "https://scoring-app.example/scorecard/" + match.pkMatchId + "/" + tournamentOrIndividual + "/" + match.teamAName.replace(" ", "-") + "-vs-" + match.teamBName.replace(" ", "-");

        String over = "";

        if (Utils.is100BallsMatch(match)) {
            over = match.balls + " (Balls)";
        } else {
            // For matches with two innings per side the overs field reads "Test Match" instead of
            // an over count.
            over = match.inning == 2 ? "Test Match" : match.overs;
        }

        String mobileDetail = Build.MANUFACTURER + "-" + Build.MODEL + "-" + Utils.getAndroidVersion();
        String user = "";

        if (NorviRex.getApp().isGuestUser()) {
            user = "";
        } else {
            user = NorviRex.getApp().getCurrentUser().getName() + "(" + NorviRex.getApp().getCurrentUser().getMobile() + ")";
        }

        String appVersion = "12.9-(454)";

        String msg = getString(R.string.testing_whatsapp_msg, text, String.valueOf(match.pkMatchId), tournamentOrIndividual, over, String.valueOf(match.currentInning), tvRunStatics.getText().toString() + tvOverStatics.getText().toString(), matchLink, mobileDetail, appVersion, user);

        String helpNumber = PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getString("key_pref_tournament_help_numner");
        // The stored help number is used when present, and the bundled string resource is used
        // otherwise.
        Utils.startShareWhatsAppStatus(this, msg, Utils.isEmptyString(helpNumber) ? getString(R.string.scoring_help_number) : helpNumber);

        sendMatchEventToSlack(text, msg);
    }

    /**
     * Rebuilds the static over and ball counters from the last stored delivery. The super-over
     * branch needs currentBallSuperOver and the other branches need currentBall and
     * battingTeamMatchDetail. A ball string that is not numeric throws NumberFormatException.
     */
    public final void setBallAndOver() {
        insertMatchMethAuditLog(this);

        Logger.e("setBallAndOver= " + over);

        if (match.isSuperOver == 1) {
            // The ball string is "over.ball"; a fraction above 0 moves to the next 1-based over
            // and a fraction of 0 moves ahead two overs. For example, "0.3" gives over 1, ball 3,
            // and "1.0" gives over 3, ball 0.
            if (currentBallSuperOver.getBall().contains(".")) {
                over = Integer.parseInt(currentBallSuperOver.getBall().split("\\.")[0]);
                ball = Integer.parseInt(currentBallSuperOver.getBall().split("\\.")[1]);
                if (Integer.parseInt(currentBallSuperOver.getBall().split("\\.")[1]) > 0) {
                    if (ball >= 6)
                        ball = 0;

                    over = over + 1;
                } else {
                    ball = 0;
                    over = over + 2;
                }
            } else {
                over = Integer.parseInt(currentBallSuperOver.getBall()) + 1;
                ball = 0;
            }

            Logger.e("RESUME BALL " + ball);

            if (currentBallSuperOver.isCountBall() == 1)
                ball = ball + 1;

            Logger.e("RESUME BALL>> " + ball);

            // A counted sixth ball rolls into the next over. For example, "0.5" followed by a
            // counted ball gives ball 6, which becomes over 2, ball 0.
            if (ball >= 6) {
                ball = 0;
                over = over + 1;
            }

            Logger.e("end setBallAndOver= " + over);

            // The force-over-end control is hidden only in the middle of an over, when ball is 1
            // to 5.
            if (ball <= 5 && ball != 0)
                addForceOverEndVisibility(false);
            else
                addForceOverEndVisibility(true);
        } else if (Utils.is100BallsMatch(match)) {
            // Sets here are 5 balls long, so any multiple of 5 balls played starts a fresh set.
            // This includes 0 at the start of the innings.
            if (battingTeamMatchDetail.getBallsPlayed() % 5 == 0) {
                ball = 0;

                if (currentBall.getBall().contains(".")) {
                    over = Integer.parseInt(currentBall.getBall().split("\\.")[0]);
                } else {
                    over = Integer.parseInt(currentBall.getBall());
                }

                over = over + 1;
            } else {
                if (currentBall.getBall().contains(".")) {
                    over = Integer.parseInt(currentBall.getBall().split("\\.")[0]);
                    ball = Integer.parseInt(currentBall.getBall().split("\\.")[1]);

                    if (Integer.parseInt(currentBall.getBall().split("\\.")[1]) > 0) {
                        if (ball >= 10)
                            ball = 0;

                        over = over + 1;
                    } else {
                        ball = 0;
                        over = over + 2;
                    }
                } else {
                    over = Integer.parseInt(currentBall.getBall()) + 1;
                    ball = 0;
                }
            }

            Logger.e("RESUME BALL " + ball);

            if (currentBall.getIsCountBall() == 1)
                ball = ball + 1;

            Logger.e("RESUME BALL>> " + ball);

            // A set closes after 5 or 10 counted balls. For example, ball 4 plus a counted ball
            // gives ball 5, which becomes ball 0 of the next over.
            if (ball == 5 || ball == 10) {
                ball = 0;
                over = over + 1;
            }
        } else {
            // The innings total in oversPlayed, not the current ball's string, decides whether an
            // over is in progress.
            if (battingTeamMatchDetail.getOversPlayed().contains(".")) {
                if (currentBall.getBall().contains(".")) {
                    over = Integer.parseInt(currentBall.getBall().split("\\.")[0]);
                    ball = Integer.parseInt(currentBall.getBall().split("\\.")[1]);

                    if (Integer.parseInt(battingTeamMatchDetail.getOversPlayed().split("\\.")[1]) > 0) {
                        if (ball >= 6)
                            ball = 0;

                        over = over + 1;
                    } else {
                        // The over is complete but the last delivery was not counted, so play
                        // resumes at ball 1 of the next over.
                        if (Integer.parseInt(battingTeamMatchDetail.getOversPlayed().split("\\.")[1]) == 0 && currentBall.getIsCountBall() == 0) {
                            ball = 1;
                            over = over + 1;
                        } else {
                            // At "0.0" the innings is just starting and is pinned to over 1, ball
                            // 1.
                            if (battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0")) {
                                ball = 1;
                                over = 1;
                            } else {
                                ball = 0;
                                over = over + 2;
                            }
                        }
                    }
                } else {
                    over = Integer.parseInt(currentBall.getBall()) + 1;
                    ball = 0;
                }
            } else {
                ball = 0;

                if (currentBall.getBall().contains(".")) {
                    over = Integer.parseInt(currentBall.getBall().split("\\.")[0]);
                } else {
                    over = Integer.parseInt(currentBall.getBall());
                }

                over = over + 1;
            }

            Logger.e("RESUME BALL " + ball);

            if (currentBall.getIsCountBall() == 1)
                ball = ball + 1;

            Logger.e("RESUME BALL>> " + ball);

            if (ball >= 6) {
                ball = 0;
                over = over + 1;
            }

            Logger.e("end setBallAndOver= " + over);

            if (ball <= 5 && ball != 0)
                addForceOverEndVisibility(false);
            else
                addForceOverEndVisibility(true);
        }
    }

    public final void setBallAndOverForAddAnotherBall() {
        insertMatchMethAuditLog(this);

        if (currentBall != null) {
            if (currentBall.getBall().contains(".")) {
                over = Integer.parseInt(currentBall.getBall().split("\\.")[0]);
                ball = Integer.parseInt(currentBall.getBall().split("\\.")[1]);
                over = over + 1;
            } else {
                over = Integer.parseInt(currentBall.getBall());
                Logger.d("currentBall done operation = " + over);
                Logger.v("currentBall= " + currentBall.getBall());
                // A whole-over string or a missing current ball leaves ball at 7, past the 6-ball
                // range, and does not advance over. For example, "4" gives over 4, ball 7, while
                // "4.2" gives over 5, ball 2.
                ball = 7;
                Logger.v("ball= " + ball);
            }
        } else {
            over = 1;
            ball = 7;
        }

        Logger.d("done operation BallAndOverFromUndoE = " + over);
    }
}
