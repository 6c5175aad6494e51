package com.norvirex.norvirex.scorecard;

import android.content.ContentValues;
import android.view.View;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.onMatchEventListener;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This is the scoring screen for a match. It listens for over, innings, penalty, upload, player
 * selection, Bluetooth and side menu events.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity
        implements
        OverCompleteFragment.StartNextOverListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener,
        ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks,
        onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    /**
     * These fields are static. They are shared by all instances and outlive any one activity while
     * the process runs.
     */
    public static Match match;
    public List currentOverBalls;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static Player bowler;
    /**
     * over and ball both count from 1, and undo resets them to 1, 1 when there is no last ball.
     */
    public static int ball = 1, over = 1;
    public static MatchScore battingTeamMatchDetail;
    public static BallStatistics currentBall;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public boolean isAddAnotherBall;

    /**
     * Rebuilds the static over and ball counters after an undo, from whichever last ball is
     * current. It needs match to be set. In the no-dot path it also needs battingTeamMatchDetail,
     * or currentBallSuperOver in a super over.
     */
    public final void setBallAndOverFromUndo() {
        insertMatchMethAuditLog(this);
        Logger.e("setBallAndOverFromUndo= " + over);
        if (currentBall != null && match.isSuperOver == 0) {
            Logger.e("currentBall= " + currentBall.getBall());
            if (currentBall.getBall().contains(".")) {
                // The ball string is split with an escaped dot because split takes a regex, and a
                // bare "." would match every character and leave no parts. "3.4" gives over 3 and
                // ball 4. The over is then raised to 4, since over holds the over being bowled,
                // counted from 1. Both parts must be integers or parseInt throws.
                String[] ballArray = currentBall.getBall().split("\\.");
                over = Integer.parseInt(ballArray[0]);
                ball = Integer.parseInt(ballArray[1]);
                over = over + 1;
                // The add-another-ball flag is cleared only while the parsed ball is 5 or less. At
                // ball 6 or higher any earlier value is kept.
                if (ball <= 5) {
                    if (isAddAnotherBall)
                        isAddAnotherBall = false;
                }
                Logger.e("SETBALLANDOVERFROMUNDO BALL " + ball);
                //increase ball when Run or Lb or Bye or Noball run is taken
                Logger.d("currentBall.getExtraTypeRun() RUN " + currentBall.getExtraTypeRun());
                Logger.d("currentBall.getFk_DismissTypeID()DismissTypeID " + currentBall.getFkDismissTypeID());

                // The ball number is moved on only when the undone-to ball counts as a legal
                // delivery. Balls with getIsCountBall() other than 1 leave ball as parsed, so the
                // next entry reuses that slot.
                if (currentBall.getIsCountBall() == 1)
                    updateOver();

                Logger.e("SETBALLANDOVERFROMUNDO BALL>> " + ball);
            } else {
                //when last ball is 6 then
                over = Integer.parseInt(currentBall.getBall());
                Logger.d("currentBall done operation = " + over);

                Logger.v("currentBall= " + currentBall.getBall());

                // Matches of 100 balls use their own query for the ball position. Every other
                // format uses the standard one, with the same match, team, inning and over
                // arguments.
                if (Utils.is100BallsMatch(match)) {
                    ball = NorviRex.getApp().database.getCurrentOverBallOf100Balls(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), over);
                } else {
                    ball = NorviRex.getApp().database.getCurrentOverBall(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), over);
                }

                over = over + 1;
                Logger.v("ball", "= " + ball);

            }
        } else if (currentBallSuperOver != null && match.isSuperOver == 1) {

            Logger.e("currentBall= " + currentBallSuperOver.getBall());
            if (currentBallSuperOver.getBall().contains(".")) {
                String[] ballArray = currentBallSuperOver.getBall().split("\\.");
                over = Integer.parseInt(ballArray[0]);
                ball = Integer.parseInt(ballArray[1]);
                over = over + 1;
                if (ball <= 5) {
                    if (isAddAnotherBall)
                        isAddAnotherBall = false;
                }
                Logger.e("SETBALLANDOVERFROMUNDO BALL " + ball);
                //increase ball when Run or Lb or Bye or Noball run is taken
                Logger.d("currentBall.getExtraTypeRun() RUN " + currentBallSuperOver.getExtraTypeRun());
                Logger.d("currentBall.getFk_DismissTypeID()DismissTypeID " + currentBallSuperOver.getFkDismissTypeID());

                if (currentBallSuperOver.isCountBall() == 1)
                    updateOver();


                Logger.e("SETBALLANDOVERFROMUNDO BALL>> " + ball);
            } else {
                //when last ball is 6 then
                over = Integer.parseInt(currentBallSuperOver.getBall());
                Logger.d("currentBall done operation = " + over);

                Logger.v("currentBall= " + currentBallSuperOver.getBall());


                // In a super over the ball position is looked up by super-over number, not by the
                // parsed over. The team and inning come from the super-over ball itself, not from
                // battingTeamMatchDetail.
                ball = NorviRex.getApp().database.getCurrentOverBallSuperOver(match.pkMatchId, currentBallSuperOver.getFkTeamId(), currentBallSuperOver.getInning(), currentBallSuperOver.getSuperOverNumber());

                over = over + 1;
                Logger.v("ball", "= " + ball);

            }
        } else {
            // With no ball to go back to, or when the super-over flag does not match the ball that
            // is set, scoring restarts at over 1, ball 1.
            ball = 1;
            over = 1;
        }
        Logger.d("done undo operation OverFromUndo = " + over);
        Logger.d("done undo operation BallFromUndo= " + ball);

    }

    /**
     * Fills currentOverBalls with one display entry per stored ball of the current over, in query
     * order. It does nothing when the list already has entries, so calling it twice adds no
     * duplicates. To rebuild, the caller must clear the list first.
     */
    public final void setBallList() {
        insertMatchMethAuditLog(this);
        //if current over and innnig list size is equal to zero then get ball for current over
        if (match.isSuperOver == 1) {
            // Super-over balls are read through the ids on currentBallSuperOver. Normal balls use
            // battingTeamMatchDetail together with match.currentInning.
            if (currentOverBalls.size() == 0 && currentBallSuperOver != null) {
                ArrayList<BallByBallSuperOver> currentOvers = NorviRex.getApp().database.getBallStatisticsForSuperOver(currentBallSuperOver.getFkMatchId(),
                        currentBallSuperOver.getFkTeamId(), currentBallSuperOver.getSuperOverNumber(), currentBallSuperOver.getInning());
                Iterator<BallByBallSuperOver> itr = currentOvers.iterator();
                while (itr.hasNext()) {
                    BallByBallSuperOver overData = itr.next();
                    BallTypeText ballTypeData = new BallTypeText();
                    // The wide and no-ball checks go through Utils before the extra type ids 3 and
                    // 4 are compared. Ids 3 and 4 are shown as leg_bye and bye here. Extra type 0
                    // has no extra.
                    if (Utils.isExtraTypeWide(overData.getFkExtraTypeId())) {
                        if (overData.isOut() == 1) {
                            ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                            ballTypeData.setType("wicket");
                            ballTypeData.setExtraType("wide_ball");
                            ballTypeData.setExtraRun(overData.getExtraRun());
                        } else if (overData.getFkDismissTypeID() == 13) {
                            ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                            ballTypeData.setType("wicket");
                            ballTypeData.setExtraType("wide_ball");
                            ballTypeData.setExtraRun(overData.getExtraRun());
                        } else {
                            ballTypeData.setText(overData.getExtraRun() + ",wd");
                            ballTypeData.setType("extra");
                        }
                    } else if (Utils.isExtraTypeNoBall(overData.getFkExtraTypeId())) {
                        if (overData.isOut() == 1) {
                            ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                            ballTypeData.setType("wicket");
                            ballTypeData.setExtraType("no_ball");
                            ballTypeData.setExtraRun(overData.getExtraRun());
                        } else if (overData.getFkDismissTypeID() == 13) {
                            ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                            ballTypeData.setType("wicket");
                            ballTypeData.setExtraType("no_ball");
                            ballTypeData.setExtraRun(overData.getExtraRun());
                        } else {
                            // A no-ball shows its extra run when that is positive, and the
                            // batsman's run otherwise. With extraRun 0 and run 4 the text is
                            // "4,nb".
                            ballTypeData.setText((overData.getExtraRun() > 0 ? overData.getExtraRun() : overData.getRun()) + ",nb");
                            ballTypeData.setType("extra");
                        }
                    } else if (overData.getFkExtraTypeId() == 3) {
                        if (overData.isOut() == 1) {
                            ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                            ballTypeData.setType("wicket");
                            ballTypeData.setExtraType("leg_bye");
                            ballTypeData.setExtraRun(overData.getExtraRun());
                        } else if (overData.getFkDismissTypeID() == 13) {
                            ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                            ballTypeData.setType("wicket");
                            ballTypeData.setExtraType("leg_bye");
                            ballTypeData.setExtraRun(overData.getExtraRun());
                        } else {
                            ballTypeData.setText(overData.getExtraRun() + ",lb");
                            ballTypeData.setType("extra");
                        }
                    } else if (overData.getFkExtraTypeId() == 4) {
                        if (overData.isOut() == 1) {
                            ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                            ballTypeData.setType("wicket");
                            ballTypeData.setExtraType("bye");
                            ballTypeData.setExtraRun(overData.getExtraRun());
                        } else if (overData.getFkDismissTypeID() == 13) {
                            ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                            ballTypeData.setType("wicket");
                            ballTypeData.setExtraType("bye");
                            ballTypeData.setExtraRun(overData.getExtraRun());
                        } else {
                            ballTypeData.setText(overData.getExtraRun() + ",bye");
                            ballTypeData.setType("extra");
                        }
                    } else if (overData.getFkExtraTypeId() == 0) {
                        if (overData.isOut() == 1) {
                            if (overData.getFkDismissTypeID() == 15) {
                                ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                                ballTypeData.setType("wicket");
                            } else
                            {
                                ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                                ballTypeData.setType("wicket");
                            }
                        } else if (overData.getFkDismissTypeID() == 13) {
                            ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                            ballTypeData.setType("wicket");
                        } else if (overData.getFkDismissTypeID() == 15) {
                            ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                            ballTypeData.setType("wicket");
                        } else {
                            ballTypeData.setText(String.valueOf(overData.getRun()));
                            // A ball marked as a boundary gets type "four" or "six" only for 4 or
                            // 6 runs. For any other run count on a boundary ball the type is left
                            // unset.
                            if (overData.isBoundary() == 1) {
                                if (overData.getRun() == 4) {
                                    ballTypeData.setType("four");
                                } else if (overData.getRun() == 6) {
                                    ballTypeData.setType("six");
                                }
                            } else {
                                ballTypeData.setType("run");
                            }
                        }
                    }

                    // This runs after the branches above and replaces their text for dismiss types
                    // 6 and 18. The type set earlier is kept. With 2 runs the text becomes
                    // "2,RNO".
                    if (overData.getFkDismissTypeID() == 6 || overData.getFkDismissTypeID() == 18) {
                        ballTypeData.setText(overData.getRun() + ",RNO");
                    }

                    // Every row is appended, including rows whose extra type matched none of the
                    // branches. Those are added with no text or type set.
                    currentOverBalls.add(ballTypeData);
                }
            }
        }else{
            if (currentOverBalls.size() == 0 && currentBall != null) {
            ArrayList<BallStatistics> currentOvers = NorviRex.getApp().database.getBallStatisticsForOver(battingTeamMatchDetail.getFkMatchId(),
                    battingTeamMatchDetail.getFkTeamId(), currentBall.getCurrentOver(), match.currentInning);
            Iterator<BallStatistics> itr = currentOvers.iterator();
            while (itr.hasNext()) {
                BallStatistics overData = itr.next();
                BallTypeText ballTypeData = new BallTypeText();
                if (Utils.isExtraTypeWide(overData.getFkExtraTypeId())) {
                    if (overData.getIsOut() == 1) {
                        ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                        ballTypeData.setType("wicket");
                        ballTypeData.setExtraType("wide_ball");
                        ballTypeData.setExtraRun(overData.getExtraRun());
                    } else if (overData.getFkDismissTypeID() == 13) {
                        ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                        ballTypeData.setType("wicket");
                        ballTypeData.setExtraType("wide_ball");
                        ballTypeData.setExtraRun(overData.getExtraRun());
                    } else {
                        ballTypeData.setText(overData.getExtraRun() + ",wd");
                        ballTypeData.setType("extra");
                    }
                } else if (Utils.isExtraTypeNoBall(overData.getFkExtraTypeId())) {
                    if (overData.getIsOut() == 1) {
                        ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                        ballTypeData.setType("wicket");
                        ballTypeData.setExtraType("no_ball");
                        ballTypeData.setExtraRun(overData.getExtraRun());
                    } else if (overData.getFkDismissTypeID() == 13) {
                        ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                        ballTypeData.setType("wicket");
                        ballTypeData.setExtraType("no_ball");
                        ballTypeData.setExtraRun(overData.getExtraRun());
                    } else {
                        ballTypeData.setText((overData.getExtraRun() > 0 ? overData.getExtraRun() : overData.getRun()) + ",nb");
                        ballTypeData.setType("extra");
                    }
                } else if (overData.getFkExtraTypeId() == 3) {
                    if (overData.getIsOut() == 1) {
                        ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                        ballTypeData.setType("wicket");
                        ballTypeData.setExtraType("leg_bye");
                        ballTypeData.setExtraRun(overData.getExtraRun());
                    } else if (overData.getFkDismissTypeID() == 13) {
                        ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                        ballTypeData.setType("wicket");
                        ballTypeData.setExtraType("leg_bye");
                        ballTypeData.setExtraRun(overData.getExtraRun());
                    } else {
                        ballTypeData.setText(overData.getExtraRun() + ",lb");
                        ballTypeData.setType("extra");
                    }
                } else if (overData.getFkExtraTypeId() == 4) {
                    if (overData.getIsOut() == 1) {
                        ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                        ballTypeData.setType("wicket");
                        ballTypeData.setExtraType("bye");
                        ballTypeData.setExtraRun(overData.getExtraRun());
                    } else if (overData.getFkDismissTypeID() == 13) {
                        ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                        ballTypeData.setType("wicket");
                        ballTypeData.setExtraType("bye");
                        ballTypeData.setExtraRun(overData.getExtraRun());
                    } else {
                        ballTypeData.setText(overData.getExtraRun() + ",bye");
                        ballTypeData.setType("extra");
                    }
                } else if (overData.getFkExtraTypeId() == 0) {
                    if (overData.getIsOut() == 1) {
                        if (overData.getFkDismissTypeID() == 15) {
                            ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                            ballTypeData.setType("wicket");
                        } else
                        {
                            ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                            ballTypeData.setType("wicket");
                        }
                    } else if (overData.getFkDismissTypeID() == 13) {
                        ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                        ballTypeData.setType("wicket");
                    } else if (overData.getFkDismissTypeID() == 15) {
                        ballTypeData.setText(NorviRex.getApp().database.getDismissTypeCode(overData.getFkDismissTypeID()));
                        ballTypeData.setType("wicket");
                    } else {
                        ballTypeData.setText(String.valueOf(overData.getRun()));
                        if (overData.getIsBoundary() == 1) {
                            if (overData.getRun() == 4) {
                                ballTypeData.setType("four");
                            } else if (overData.getRun() == 6) {
                                ballTypeData.setType("six");
                            }
                        } else {
                            ballTypeData.setType("run");
                        }
                    }
                }

                if (overData.getFkDismissTypeID() == 6 || overData.getFkDismissTypeID() == 18) {
                    ballTypeData.setText(overData.getRun() + ",RNO");
                }

                currentOverBalls.add(ballTypeData);
            }
        }
        }
    }

    /**
     * Records the end time and the minutes batted for the batsmen at the crease. It does nothing
     * for pair cricket.
     */
    public final void setBattingTimeOfBatsman() {
        insertMatchMethAuditLog(this);
        if (!Utils.isPairCricket(scoringRuleData.match)) {
            //update end date time
            ContentValues values = new ContentValues();
            values.put(NorviRexContract.BattingDurations.C_ENDDATETIME, Utils.getCurrentDateTime());

            // Each batsman slot is handled only when it is set, so a single batsman at the crease
            // still gets updated.
            if (scoringRuleData.batsmanA != null) {
                //update end date time on database
                NorviRex.getApp().database.updateBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), values);

                //set minite of ended batsmen on its object
                NorviRex.getApp().database.updateMinuteBated(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanA.getBattingInfo());
            }

            if (scoringRuleData.batsmanB != null) {
                //update end date time on database
                NorviRex.getApp().database.updateBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), values);

                //set minite of ended batsmen on its object
                NorviRex.getApp().database.updateMinuteBated(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanB.getBattingInfo());
            }
        }
    }

    public void setBowler(Player bowler) {
        // bowler must not be null, because toString is called on it for the audit log before the
        // field is assigned.
        insertMatchMethAuditLog(this, bowler.toString());
        // The bowler is written to a static field, so it is shared with every instance of this
        // activity. Bowling side selection is refreshed only after the assignment.
        MatchScoreCardActivity.bowler = bowler;

        displayBowlingSideSelection();
    }


}
