package com.norvirex.norvirex.scorecard;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scoring.ScoringManager;
import com.taltetia.resources.YDMDDziGj;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.List;

/**
 * The scoring screen. The static fields hold live match state shared with other screens and
 * fragments, and they survive this activity's recreation until a new inning resets them.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;
    public static Match match;
    public static Player batsmanA;
    public static Player batsmanB;
    public static Partnership partnership;
    public static int totalWicket;
    public static Player bowler;
    public static int syncBall;
    public static int autoBallVideoTime;
    public static int isLiveMatchScoreEdit = 0;
    public static ScoringRule scoringRules = new ScoringRule();
    public static Team battingTeam;
    public static Team bowlingTeam;
    public static boolean overCompleteCheck = false;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static ScoringManager scoringManager;
    public static int bowlingSide = 0;
    public static int isFiveSevenBall = 0;
    public static int superOverInnings = 1;
    public static BallByBallSuperOver currentBallSuperOver = null;
    // for scoring
    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;
    @BindView(R.id.btnNoBall)
    public TextView btnNoBall;
    @BindView(R.id.btnWide)
    public TextView btnWide;
    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;
    @BindView(R.id.rbBetweenWicket)
    RadioButton rbBetweenWicket;
    @BindView(R.id.rbRoundWicket)
    RadioButton rbRoundWicket;
    @BindView(R.id.rbOverWicket)
    RadioButton rbOverWicket;
    public boolean displayOverComplete;
    @BindView(R.id.tvBowlerName)
    TextView tvBowlerName;
    @BindView(R.id.tvBowlerStat)
    TextView tvBowlerStat;
    public String resumeOver;
    public boolean changeBowler;
    public int isMatchEnd;
    // for innings change
    public int playingTeamId;
    public int replaceBatsManId;
    public String endInningReason;
    public boolean callCreate;
    public boolean isOverComplete;
    public boolean isBowlerChanged;
    public int overFinish;
    public static BallStatistics currentBall;
    public static BallStatistics previousBall = null;
    public PhotoOrVideoUploadManager uploadManager;
    public boolean isMatchEvent;
    public String eventName, eventDesc;
    public boolean isInningEnd;
    public int isAllOut;
    public boolean isEndMatchEvent, isDLApplayed;
    public int reCode;
    public int isUpdateSquad;
    public ScoreCardGridButtonAdapter mAdapter;
    public String editChangeData;
    public static int totalRun;
    public static int totalExtra;
    public static int prevBowlerId;
    /**
     * ball and over start at 1. ball 1 is read as the first ball of an over.
     */
    public static int ball = 1;
    public static int over = 1;
    public List currentOverBalls;
    public static UndoRuleData undoRuleData;
    public static int isLiveStreaming = 0;
    public List powerPlayOvers;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is audit-logged before handling, including cancelled and unknown codes. The
        // extras text is empty when there is no intent or no extras.
        insertMatchMethAuditLog(this, requestCode, resultCode, data != null && data.getExtras() != null ? data.getExtras().toString() : "");
        this.reCode = -1;
        Logger.d("Activity State Runs  onActivityResult  " + totalRun);
        if (resultCode == AppCompatActivity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    calculateWagonResult(data);
                    return;
                case 12:
                    // new bowler selected, or an event chosen instead of a bowler
                    displayOverComplete = false;
                    isBowlerChanged = false;
                    // A mid-over change keeps the outgoing bowler's id. At an over end,
                    // prevBowlerId is 0 and overFinish is 1, and the pair cricket check below
                    // relies on that 0.
                    if (changeBowler) {
                        prevBowlerId = bowler.getPkPlayerId();
                    } else {
                        overFinish = 1;
                        prevBowlerId = 0;
                    }
                    Player tmpbowler = data.getExtras().getParcelable("Selected Player");
                    isMatchEvent = false;
                    isInningEnd = false;
                    isEndMatchEvent = false;
                    isDLApplayed = false;
                    // The bowling side resets to 0 with all three options unchecked, so each new
                    // bowler picks a side again.
                    bowlingSide = 0;
                    rbOverWicket.setChecked(false);
                    rbBetweenWicket.setChecked(false);
                    rbRoundWicket.setChecked(false);
                    isUpdateSquad = data.getExtras().getInt("extra_introduce_impact_player", 0);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.select_wicket_type, 0);
                    if (tmpbowler != null) {
                        isAllOut = 0;
                        boolean isFirstInningOver = false;
                        // No active bowler means the innings is starting or an event result
                        // cleared him. Only then is the database strike check below run.
                        if (bowler == null) {
                            isFirstInningOver = true;
                        }
                        bowler = tmpbowler;
                        // Super over bowling info stays in memory only. It is never inserted and
                        // carries no team id or inning.
                        if (match.isSuperOver == 1) {
                            if (tmpbowler.getBowlingInfo() == null) {
                                PlayerBowlingInfo playerBowlingInfo = new PlayerBowlingInfo();
                                playerBowlingInfo.setFkMatchId(match.pkMatchId);
                                playerBowlingInfo.setFkPlayerId(bowler.getPkPlayerId());
                                playerBowlingInfo.setOvers("0");
                                playerBowlingInfo.setRun(0);
                                playerBowlingInfo.setCreatedDate(Utils.getCurrentDateTime());
                                playerBowlingInfo.setModifiedDate(Utils.getCurrentDateTime());
                                bowler.setBowlingInfo(playerBowlingInfo);
                            }
                        } else {
                            if (tmpbowler.getBowlingInfo() == null) {

                                PlayerBowlingInfo playerBowlingInfo = new PlayerBowlingInfo();
                                playerBowlingInfo.setFkTeamId(bowlingTeamMatchDetail.getFkTeamId());
                                playerBowlingInfo.setFkMatchId(bowlingTeamMatchDetail.getFkMatchId());
                                playerBowlingInfo.setFkPlayerId(bowler.getPkPlayerId());
                                playerBowlingInfo.setOvers("0");
                                playerBowlingInfo.setRun(0);
                                playerBowlingInfo.setCreatedDate(Utils.getCurrentDateTime());
                                playerBowlingInfo.setModifiedDate(Utils.getCurrentDateTime());
                                playerBowlingInfo.setInning(battingTeamMatchDetail.getInning());
                                // The inserted row is returned and replaces the local object, so
                                // later updates use its key.
                                playerBowlingInfo = NorviRex.getApp().database.insertPlayerBowlInfo(playerBowlingInfo);
                                bowler.setBowlingInfo(playerBowlingInfo);
                            } else {
                                bowler.getBowlingInfo().setModifiedDate(Utils.getCurrentDateTime());
                                NorviRex.getApp().database.update(NorviRexContract.MatchPlayerBowl.TABLE, bowler.getBowlingInfo().getContentValueDateUpdate(), NorviRexContract.MatchPlayerBowl.C_PK_PLAYERBOWLID + "=='" + bowler.getBowlingInfo().getPkPlayerBowlId() + "'", null);
                            }
                            // record the new bowler in the commentary when he has not bowled yet
                            if (bowler.getBowlingInfo().getOvers().equalsIgnoreCase("") || bowler.getBowlingInfo().getOvers().equalsIgnoreCase("0")) {
                                NorviRex.getApp().database.insertCommentaryData(bowler.getBowlingInfo().getFkMatchId(), bowler.getBowlingInfo().getFkTeamId(), bowler.getBowlingInfo().getFkPlayerId(), currentBall != null ? currentBall.getPkMatchStatId() : 0L, bowler.getBowlingInfo().getInning(), BallByBallExtendedCommentary.Type.NEXT_BOWLER, bowlingSide, match.matchType);
                            }

                        }
                        tvBowlerName.setText(bowler.getName());
                        // 100-ball matches show balls-runs-wickets. Other matches show
                        // overs-maidens-runs-wickets.
                        if (Utils.is100BallsMatch(match)) {
                            tvBowlerStat.setText(bowler.getBowlingInfo().getBalls() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
                        } else {
                            tvBowlerStat.setText(bowler.getBowlingInfo().getOvers() + "-" + bowler.getBowlingInfo().getMaidens() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
                        }
                        tvRunStatics.setText(battingTeamMatchDetail.getTotalRun() + "/" + battingTeamMatchDetail.getTotalWicket());
                        setOverStatistics();
                        Logger.e("CHANGE BOWLER BALL " + ball);
                        Logger.e("CHANGE BOWLER changeBowler " + changeBowler);
                        // ball 1 marks the start of an over. A bowler change at that point only
                        // clears the flag. Otherwise the over just ended, so the ball grid is
                        // emptied and the batsmen swap ends.
                        if (ball == 1) {

                            if (changeBowler) {
                                changeBowler = false;
                            } else {
                                currentOverBalls.clear();
                                mAdapter.addGridButtons(currentOverBalls);
                                Logger.d("updateStrike " + isFirstInningOver);
                                // In the 100-ball format, ends change only when balls played is a
                                // multiple of 10 (after 10, 20, ...). Other formats change ends at
                                // every new over. Neither format changes ends before the match's
                                // first ball.
                                if (Utils.is100BallsMatch(match)&&!isMatchStartFirtsBall()) {
                                    if (batsmanA != null && batsmanB != null && battingTeamMatchDetail.getBallsPlayed() % 10 == 0) {

                                        if (batsmanA.getBattingInfo().isStriker()) {
                                            batsmanA.getBattingInfo().setNonStriker();
                                            batsmanB.getBattingInfo().setStriker();
                                        } else {
                                            batsmanB.getBattingInfo().setNonStriker();
                                            batsmanA.getBattingInfo().setStriker();
                                        }
                                    }

                                } else {
                                  if (!Utils.is100BallsMatch(match)&&!isMatchStartFirtsBall()) {
                                      if (batsmanA != null && batsmanB != null) {
                                          if (batsmanA.getBattingInfo().isStriker()) {
                                              batsmanA.getBattingInfo().setNonStriker();
                                              batsmanB.getBattingInfo().setStriker();
                                          } else {
                                              batsmanB.getBattingInfo().setNonStriker();
                                              batsmanA.getBattingInfo().setStriker();
                                          }
                                      }
                                    }
                                }

                            }
                        } else {
                            // A bowler chosen with ball not equal to 1 replaces the current bowler
                            // mid-over.
                            changeBowler = false;
                            isBowlerChanged = true;
                        }

                        manuallyStrikeChangeEffect();
                        if (isStrikeChangeOutType()) {
                            insertMatchAuditLog("popup_strike_change_bowlser_change_after_out");
                            strikeDialog();
                        } else {
                            if (isFirstInningOver)
                                if (NorviRex.getApp().database.isStrikeChange(scoringRuleData.battingTeamMatchDetail)) {
                                    insertMatchAuditLog("popup_strike_change_bowlser_change_after_out");
                                    strikeDialog();
                                }
                        }
                        setUpdatedValue();
                        checkPowerPlay();
                    } else {
                        // The first flag found decides the event. Match event, inning end and
                        // match end all clear the bowler, so a new bowler must be chosen later. A
                        // DLS result keeps the current bowler.
                        if (data.getBooleanExtra("is_match_event", false)) {
                            bowler = null;
                            isOverComplete = true;
                            isMatchEvent = true;
                            eventName = data.getStringExtra("extra_match_event");
                            eventDesc = data.getStringExtra("extra_match_event_desc");
                            insertMatchAuditLog("bowler_selection_match_event_of_" + eventName);
                        } else if (data.getBooleanExtra("is_inning_end", false)) {
                            bowler = null;
                            isOverComplete = true;
                            isInningEnd = true;
                            isAllOut = data.getIntExtra("inning_end_all_out", 0);
                            endInningReason = data.getStringExtra("extra_end_reason");
                            insertMatchAuditLog("bowler_selection_inning_end");

                        } else if (data.getBooleanExtra("is_match_end", false)) {
                            bowler = null;
                            isOverComplete = true;
                            isEndMatchEvent = true;
                            insertMatchAuditLog("bowler_selection_match_end");
                        } else if (data.getBooleanExtra("is_dl_applyed", false)) {
                            isDLApplayed = true;
                            insertMatchAuditLog("bowler_selection_DLS_method");
                        }
                    }
                    // Runs for a selected bowler and for every event result alike.
                    processEvent(data, true, false);

                    if (scoringRuleData.prevBowler != null) {
                        Logger.d("scoringRuleData prevBowler = " + scoringRuleData.prevBowler.getName());
                    }

                    // Runs only when overs played reads exactly "2" or "2.0".
                    if (battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("2") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("2.0")) {
                        checkGroundLatLong();
                    }

                    displayBowlingSideSelection();

                    // Pair cricket brings in a fresh pair when overs played divide evenly by
                    // oversPerPair and the over ended normally (prevBowlerId 0). With oversPerPair
                    // 2, "4.0" gives 4 % 2 == 0 and both batsmen are cleared, while "3.2" gives
                    // 1.2 and nothing happens. An oversPerPair of 0 gives NaN, which never equals
                    // 0, so the pair is never changed.
                    if (Utils.isPairCricket(match) && !Utils.isEmptyString(battingTeamMatchDetail.getOversPlayed()) && Double.parseDouble(battingTeamMatchDetail.getOversPlayed()) % match.oversPerPair == 0 && prevBowlerId == 0) {
                        batsmanA = null;
                        batsmanB = null;
                        setUpdatedValue();
                        selectBatsman(null);
                    } else {
                        if (bowler != null)
                            if (isSelectBatsman())
                                selectBatsman(null);
                    }
                    break;
                case 2:
                    // new batsman selected, or an event chosen instead of a batsman
                    isEndMatchEvent = false;
                    isMatchEvent = false;
                    isInningEnd = false;
                    isDLApplayed = false;
                    // No player means an event was chosen instead. An all-out extra is handled as
                    // a match end with isAllOut 1.
                    if (!data.hasExtra("Selected Player")) {
                        scoringRuleData.newBatsman = null;
                        if (data.getBooleanExtra("is_match_event", false)) {
                            isMatchEvent = true;
                            eventName = data.getStringExtra("extra_match_event");
                            eventDesc = data.getStringExtra("extra_match_event_desc");
                            insertMatchAuditLog("batsman_selection_match_event_of_" + eventName);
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
                        } else if (data.getBooleanExtra("extra_is_all_out", false)) {
                            isEndMatchEvent = true;
                            isAllOut = 1;
                        }
                        processEvent(data, false, true);
                    } else {
                        // The end over and end inning buttons are hidden once a batsman is chosen.
                        btnEndOverInning.setVisibility(View.GONE);
                        btnEndOverInning1.setVisibility(View.GONE);
                        isAllOut = 0;
                        isUpdateSquad = data.getExtras().getInt(YDMDDziGj.OvibziOgClqY, 0);
                        Player tmpPlayer = data.getExtras().getParcelable("Selected Player");
                        PlayerBattingInfo battingInfo;
                        // Super over batting info stays in memory, with no team, inning or
                        // position.
                        if (match.isSuperOver == 1) {
                            battingInfo = new PlayerBattingInfo();
                            battingInfo.setStatus("");
                            battingInfo.setOutOther("");
                            battingInfo.setFkMatchId(match.pkMatchId);
                            battingInfo.setFkPlayerId(tmpPlayer.getPkPlayerId());
                            battingInfo.setFkDismissTypeId(0);

                        } else {
                            battingInfo = NorviRex.getApp().database.getPlayerBatInfo(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), tmpPlayer.getPkPlayerId(), match.currentInning);
                            // At a pair boundary a new row is always inserted, even if the player
                            // already has one. Position is the existing row count plus 1, so 5
                            // rows give position 6. The first batsman of a pair gets last pair +
                            // 1, and the second joins batsmanA's pair.
                            if (Utils.isPairCricket(match) && !Utils.isEmptyString(battingTeamMatchDetail.getOversPlayed()) && Double.parseDouble(battingTeamMatchDetail.getOversPlayed()) % match.oversPerPair == 0) {
                                battingInfo = new PlayerBattingInfo();
                                battingInfo.setStatus("");
                                battingInfo.setOutOther("");
                                battingInfo.setFkTeamId(battingTeamMatchDetail.getFkTeamId());
                                battingInfo.setFkMatchId(match.pkMatchId);
                                battingInfo.setFkPlayerId(tmpPlayer.getPkPlayerId());
                                battingInfo.setInning(battingTeamMatchDetail.getInning());
                                battingInfo.setPosition(NorviRex.getApp().database.getMatchPlayerBatRecordCount(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()) + 1);
                                int pair;
                                if (batsmanA == null)
                                    pair = NorviRex.getApp().database.getLastPairNumber(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), match.currentInning) + 1;
                                else
                                    pair = batsmanA.getBattingInfo().getPair();

                                battingInfo.setPair(pair);
                                battingInfo = NorviRex.getApp().database.insertPlayerBatInfo(battingInfo);
                            } else if (battingInfo == null) {
                                battingInfo = new PlayerBattingInfo();
                                battingInfo.setStatus("");
                                battingInfo.setOutOther("");
                                battingInfo.setFkTeamId(battingTeamMatchDetail.getFkTeamId());
                                battingInfo.setFkMatchId(match.pkMatchId);
                                battingInfo.setFkPlayerId(tmpPlayer.getPkPlayerId());
                                battingInfo.setInning(battingTeamMatchDetail.getInning());
                                battingInfo.setPosition(NorviRex.getApp().database.getMatchPlayerBatRecordCount(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()) + 1);
                                battingInfo = NorviRex.getApp().database.insertPlayerBatInfo(battingInfo);
                            } else {
                                battingInfo.setStatus("");
                                battingInfo.setFkDismissTypeId(0);
                                NorviRex.getApp().database.updateBatInfo(battingInfo.getPkPlayerBatId(), battingInfo.getContentValueOutUpdate());
                            }

                            // NEXT_BATSMAN commentary is written only for normal matches, always
                            // with side 0.
                            NorviRex.getApp().database.insertCommentaryData(battingInfo.getFkMatchId(), battingInfo.getFkTeamId(), battingInfo.getFkPlayerId(), currentBall != null ? currentBall.getPkMatchStatId() : 0L, battingInfo.getInning(), BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0, match.matchType);

                        }
                        tmpPlayer.setBattingInfo(battingInfo);
                        // Slot A is filled first, otherwise slot B. The new batsman takes strike
                        // unless his partner already holds it. Filling slot B reads slot A's
                        // striker flag, so slot A must already be set there.
                        if (scoringRuleData.batsmanA == null) {
                            scoringRuleData.batsmanA = tmpPlayer;
                            if (scoringRuleData.batsmanB != null && scoringRuleData.batsmanB.getBattingInfo().isStriker())
                                scoringRuleData.batsmanA.getBattingInfo().setNonStriker();
                            else
                                scoringRuleData.batsmanA.getBattingInfo().setStriker();

                            NorviRex.getApp().database.updateBatInfo(scoringRuleData.batsmanA.getBattingInfo().getPkPlayerBatId(), scoringRuleData.batsmanA.getBattingInfo().getContentValueStrikeUpdate());
                            // Batting duration and a partnership start only outside pair cricket.
                            // From slot A they also need batsman B to be present.
                            if (!Utils.isPairCricket(match) && scoringRuleData.batsmanB != null) {
                                NorviRex.getApp().database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.match.currentInning);
                                scoringRuleData.partnership = NorviRex.getApp().database.insertPartnership(scoringRuleData);
                            }
                        } else {
                            scoringRuleData.batsmanB = tmpPlayer;
                            if (scoringRuleData.batsmanA.getBattingInfo().isStriker())
                                scoringRuleData.batsmanB.getBattingInfo().setNonStriker();
                            else
                                scoringRuleData.batsmanB.getBattingInfo().setStriker();

                            NorviRex.getApp().database.updateBatInfo(scoringRuleData.batsmanB.getBattingInfo().getPkPlayerBatId(), scoringRuleData.batsmanB.getBattingInfo().getContentValueStrikeUpdate());
                            if (!Utils.isPairCricket(match)) {
                                NorviRex.getApp().database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.match.currentInning);
                                scoringRuleData.partnership = NorviRex.getApp().database.insertPartnership(scoringRuleData);
                            }
                        }
                        getUpdatedValue();

                        // Both batsmen are in but no bowler is active, so a bowler is asked for
                        // next.
                        if (bowler == null && batsmanA != null && batsmanB != null) {
                            selectBowler();
                        } else {
                            if (!Utils.isPairCricket(match))
                                if (NorviRex.getApp().database.isStrikeChange(scoringRuleData.battingTeamMatchDetail)) {
                                    // The strike popup is held back while the over is marked
                                    // complete.
                                    if (!isOverComplete)
                                        if (batsmanA != null && batsmanB != null) {
                                            insertMatchAuditLog("popup_strike_change_batsman_select");
                                            strikeDialog();
                                        }
                                }
                            syncDataStart(false, isMatchEnd, false);

                            // One slot still empty means another batsman is needed. In pair
                            // cricket, the strike dialog always follows a complete pair.
                            if (batsmanA == null || batsmanB == null)
                                selectBatsman(null);
                            else if (Utils.isPairCricket(match)) {
                                if (batsmanA != null && batsmanB != null)
                                    strikeDialog();
                            }

                        }
                    }
                    break;
                case 6:
                    Utils.showToast(this, getString(R.string.msg_moment_captured), 2, false);
                    break;
                case 99:
                    // an out was chosen: pass it through the wagon wheel when its run needs a direction
                    String outType = data.getExtras().getString("out_type", "");
                    Bundle outExtras = data.getExtras();
                    Intent wagonIntent = new Intent(this, WagonWheelActivityKt.class);
                    // The out's run count is passed as a string, defaulting to "0".
                    outExtras.putString("extra_wagon_run", String.valueOf(outExtras.getInt("run", 0)));
                    outExtras.putBoolean("extra_is_out", true);
                    outExtras.putString("out_type", outType);
                    outExtras.putParcelable("striker", batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB);
                    outExtras.putInt("match_id", match.pkMatchId);
                    if (data.hasExtra("run")) {
                        outExtras.putBoolean("wagon_is_boundary", data.getBooleanExtra("extra_is_boundary", false));
                    }
                    wagonIntent.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
                    wagonIntent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
                    wagonIntent.putExtra("bowler_id", 0);
                    wagonIntent.putExtra("bowler_id_previous", prevBowlerId);
                    wagonIntent.putExtra("select_bowler", "Drop catch player select");
                    wagonIntent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
                    wagonIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
                    wagonIntent.putExtra("match", match);
                    wagonIntent.putExtra("current_inning", match.currentInning);
                    wagonIntent.putExtra("extra_bowling_type_id", bowler != null ? bowler.getFkBowlingTypeId() : -1);
                    wagonIntent.putExtras(outExtras);
                    if (isDisableWagonWheelForAll()) {
                        calculateWagonResult(wagonIntent);
                        break;
                    }
                    // A per-match preference that defaults to on when never set.
                    if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("waagon_eneble_boundaries-" + match.pkMatchId, true)) {
                        String extraType = data.getExtras().getString("extra_type", "");
                        int outRun = data.getExtras().getInt("run", 0);
                        insertMatchAuditLog("select_out_of_" + outType + "_" + extraType + "_" + outRun);
                        // Branch order matters. Retired or obstructing outs with no runs skip the
                        // wheel. Run outs always open it, even on byes or wides, because they are
                        // tested before the extra types. Byes, leg byes, wides and dots skip it,
                        // and so does a no ball with 0 runs.
                        if ((outType.equalsIgnoreCase("retired_hurt") || outType.equalsIgnoreCase("retired_out") || outType.equalsIgnoreCase("obstructing_the_field")) && outRun == 0) {
                            calculateWagonResult(wagonIntent);
                        } else if (outType.equalsIgnoreCase("run_out") || outType.equalsIgnoreCase("run_out_by_sub")) {
                            startWagonWheelSelection(wagonIntent);
                        } else if (extraType.equalsIgnoreCase("bye") || extraType.equalsIgnoreCase("leg_bye") || extraType.equalsIgnoreCase("wide_ball") || extraType.equalsIgnoreCase("wide_ball_l") || extraType.equalsIgnoreCase("dot_ball")) {
                            calculateWagonResult(wagonIntent);
                        } else if ((extraType.equalsIgnoreCase("no_ball") || extraType.equalsIgnoreCase("no_ball_l")) && outRun == 0) {
                            calculateWagonResult(wagonIntent);
                        } else if (!isRecordWagonData(outType)) {
                            calculateWagonResult(wagonIntent);
                        } else if (data.hasExtra("run")) {
                            boolean isByeRun = data.getBooleanExtra("extra_is_bye_run", false);
                            boolean isLegByeRun = data.getBooleanExtra("extra_is_leg_bye_run", false);
                            if (!isByeRun && (!isLegByeRun || !outType.equalsIgnoreCase("retired_hurt") && !outType.equalsIgnoreCase("retired_out") || !extraType.equalsIgnoreCase("no_ball"))) {
                                startWagonWheelSelection(wagonIntent);
                            } else {
                                calculateWagonResult(wagonIntent);
                            }
                        } else {
                            startWagonWheelSelection(wagonIntent);
                        }
                    } else {
                        insertMatchAuditLog("select_out_of_" + outType + "_");
                        calculateWagonResult(wagonIntent);
                    }
                    break;
                // An impact player result marks the squad updated and syncs.
                case 24:
                case 28:
                    Logger.d("ResultImpact player");
                    isUpdateSquad = 1;
                    syncDataStart(false, isMatchEnd, false);
                    break;
                case 25:
                    // Re-runs the Wide button's click handling.
                    btnWide.callOnClick();
                    break;
                case 26:
                    // Re-runs the No Ball button's click handling.
                    btnNoBall.callOnClick();
                    break;
                case 23:
                    getPowerPlayOvers();
                    break;
                case 22:
                    Logger.d("Activity result change inning Activity State Runs " + totalRun);
                    // A finish flag closes the screen. Otherwise the result extras are merged into
                    // this activity's intent, because the reset below reads everything back from
                    // getIntent().
                    if (data != null) {
                        if (data.getExtras().getBoolean("isFinishActivity")) {
                            finish();
                            return;
                        } else {
                            getIntent().putExtras(data.getExtras());
                        }
                    }
                    callCreate = false;

                    // Every static counter and model goes back to its start state before init(),
                    // so nothing from the finished inning carries over.
                    over = 1;
                    ball = 1;
                    totalRun = 0;
                    totalExtra = 0;
                    totalWicket = 0;
                    overCompleteCheck = false;

                    scoringRules = new ScoringRule();
                    match = getIntent().getParcelableExtra("match");
                    batsmanA = getIntent().getParcelableExtra("striker");

                    batsmanB = getIntent().getParcelableExtra("non_striker");
                    bowler = getIntent().getParcelableExtra("select_bowler");

                    battingTeam = getIntent().getParcelableExtra("team_A");
                    bowlingTeam = getIntent().getParcelableExtra("team_B");
                    scoringRuleData = new ScoringRuleData();
                    currentBall = null;
                    partnership = null;
                    undoRuleData = null;
                    previousBall = null;
                    prevBowlerId = 0;

                    battingTeamMatchDetail = getIntent().getParcelableExtra("bat_match_detail");
                    playingTeamId = battingTeamMatchDetail.getFkTeamId();
                    resumeOver = battingTeamMatchDetail.getOversPlayed();
                    bowlingTeamMatchDetail = getIntent().getParcelableExtra("bowl_match_detail");
                    // Defaults are sync ball 1 and auto ball video time 10000 when the intent
                    // lacks them.
                    syncBall = getIntent().getIntExtra("match_sync_ball", 1);
                    autoBallVideoTime = getIntent().getIntExtra("extra_auto_ball_video_time", 10000);
                    isFiveSevenBall = getIntent().getIntExtra("extra_five_seven_ball", 0);
                    isLiveMatchScoreEdit = getIntent().getIntExtra("is_live_match_edit_score", 0);
                    isLiveStreaming = getIntent().getIntExtra("extra_is_live_streaming", 0);
                    powerPlayOvers = new ArrayList<Integer>();
                    init();
                    break;
                case 29:
                    reInitNavigationMenu();
                    break;
                case 21:
                    int penaltyRun = data.getExtras().getInt("run");
                    int teamId = data.getExtras().getInt("teamId");
                    String reason = data.getExtras().getString("extra_end_reason");
                    setUpdatedValue();
                    String temTeam = Utils.getTeamName(match, battingTeamMatchDetail.getFkTeamId() == teamId ? battingTeamMatchDetail : bowlingTeamMatchDetail);
                    // The note is written before either total changes.
                    NorviRex.getApp().database.insertMatchNoteOfPanaltyRun(match, scoringRuleData.battingTeamMatchDetail, scoringRuleData.currentBall, penaltyRun, teamId, temTeam, reason);

                    if (scoringRuleData.battingTeamMatchDetail.getFkTeamId() == teamId) {
                        // Runs awarded to the bowling team also shift the batting team's lead or
                        // trail in inning 2. Lead 10 with penalty 15 gives runGap -5, so trail
                        // becomes 5 and lead 0. With lead 0 and trail 0, a penalty of 4 sets trail
                        // to 4. With trail 3, a penalty of 4 makes trail 7. A team id matching
                        // neither side only writes the note.
                        scoringRuleData.battingTeamMatchDetail.updateTotalRun(penaltyRun, match.inning);
                        NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
                    } else if (scoringRuleData.bowlingTeamMatchDetail.getFkTeamId() == teamId) {
                        scoringRuleData.bowlingTeamMatchDetail.updateTotalRun(penaltyRun, match.inning);
                        if (match.inning == 2) {
                            if (scoringRuleData.battingTeamMatchDetail.getLeadBy() > 0) {
                                int runGap = scoringRuleData.battingTeamMatchDetail.getLeadBy() - penaltyRun;
                                if (runGap >= 0) {
                                    scoringRuleData.battingTeamMatchDetail.setLeadBy(runGap);
                                } else {
                                    scoringRuleData.battingTeamMatchDetail.setTrailBy(Math.abs(runGap));
                                    scoringRuleData.battingTeamMatchDetail.setLeadBy(0);
                                }
                            } else {
                                if (scoringRuleData.battingTeamMatchDetail.getTrailBy() == 0 && scoringRuleData.battingTeamMatchDetail.getLeadBy() == 0)
                                    scoringRuleData.battingTeamMatchDetail.setTrailBy(penaltyRun);
                                else if (scoringRuleData.battingTeamMatchDetail.getTrailBy() > 0)
                                    scoringRuleData.battingTeamMatchDetail.setTrailBy(scoringRuleData.battingTeamMatchDetail.getTrailBy() + penaltyRun);
                            }
                            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());

                        }
                        NorviRex.getApp().database.updateMatchInfo(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueScoreUpdate());
                    }
                    getUpdatedValue();
                    refreshView();
                    // The added runs can complete the inning, so the end-of-inning check runs
                    // after the refresh.
                    if (isInningComplete()) {
                        checkForInningComplete();
                    }
                    break;
                case 20:
                    editChangeData = data.getExtras().getString("filter_data_list");
                    setNewDataAfterEditScore();
                    break;
                case 100:
                    if (resultCode == AppCompatActivity.RESULT_OK) {
                        BaseBundle mediaData = data.getExtras();
                        if (mediaData != null) {
                            mediaData.getString("media_url");
                        }

                        // The score is recalculated with the match overs after a media result.
                        scoringManager.updateScore(scoringRules, scoringRuleData, match.overs);
                    }
                    break;
                case 8:
                    // new wicket keeper selected
                    if (data.hasExtra("Selected Player")) {
                        Player keeper = data.getExtras().getParcelable("Selected Player");

                        // The new keeper is saved for the bowling team, then pushed to any open
                        // bye/leg bye or wide/no ball fragment so it uses the current keeper.
                        NorviRex.getApp().database.updateChangeKeeperData(bowlingTeamMatchDetail.getFkTeamId(), match.pkMatchId, keeper);
                        for (Fragment f : getSupportFragmentManager().getFragments()) {
                            if (f != null && f instanceof ByeLegByeRunFragmentKt) {
                                ByeLegByeRunFragmentKt fm = (ByeLegByeRunFragmentKt) f;

                                fm.setKeeper(keeper);
                            } else {
                                if (f != null && f instanceof WideNoBallRunFragmentKt) {
                                    WideNoBallRunFragmentKt fm = (WideNoBallRunFragmentKt) f;
                                    fm.setKeeper(keeper);
                                }
                            }
                        }
                        Utils.showToast(this, getString(R.string.new_wicket_keeper, keeper.getName()), 2, true);
                    }
                    break;
                // Nothing changes until the dialog's action button is pressed. The fielder takes
                // over the batting info so the innings figures continue. An id that does not match
                // batsmanA replaces batsmanB.
                case 5:
                    // replacement for one of the batsmen at the crease
                    Player fielder = data.getExtras().getParcelable("Selected Player");
                    View.OnClickListener callback = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view.getId() != R.id.btnAction) {
                                return;
                            }
                            if (batsmanA.getPkPlayerId() == replaceBatsManId) {
                                fielder.setBattingInfo(batsmanA.getBattingInfo());
                                batsmanA = fielder;
                            } else {
                                fielder.setBattingInfo(batsmanB.getBattingInfo());
                                batsmanB = fielder;
                            }

                            NorviRex.getApp().database.replaceBatsman(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), replaceBatsManId, fielder.getPkPlayerId(), match.currentInning);

                            setUpdatedValue();
                            getUpdatedValue();

                            syncDataStart(false, isMatchEnd, false);
                        }
                    };

                    Player replace = null;
                    if (batsmanA.getPkPlayerId() == replaceBatsManId)
                        replace = batsmanA;
                    else
                        replace = batsmanB;

                    Utils.showAlertNew(this, getString(R.string.title_replace_batsman), getString(R.string.replace_batsman_confirm_msg, replace.getName(), fielder.getName()), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), callback, false);

                    break;
                case 27:
                    int negativeRun = data.getExtras().getInt("run");
                    int negativeTeamId = data.getExtras().getInt("teamId");
                    String negativeReason = data.getExtras().getString("extra_end_reason");

                    setUpdatedValue();
                    String temNTeam = Utils.getTeamName(match, battingTeamMatchDetail.getFkTeamId() == negativeTeamId ? battingTeamMatchDetail : bowlingTeamMatchDetail);
                    NorviRex.getApp().database.insertMatchNoteOfNegativeRun(match, scoringRuleData.battingTeamMatchDetail, scoringRuleData.currentBall, negativeRun, negativeTeamId, temNTeam, negativeReason);

                    // Negative runs reduce the named team's total. Unlike penalty runs, lead and
                    // trail are never adjusted here. A team id matching neither side only writes
                    // the note.
                    if (scoringRuleData.battingTeamMatchDetail.getFkTeamId() == negativeTeamId) {
                        scoringRuleData.battingTeamMatchDetail.updateNegativeTotalRun(negativeRun, match.inning);
                        NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
                    } else if (scoringRuleData.bowlingTeamMatchDetail.getFkTeamId() == negativeTeamId) {
                        scoringRuleData.bowlingTeamMatchDetail.updateNegativeTotalRun(negativeRun, match.inning);
                        NorviRex.getApp().database.updateMatchInfo(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueScoreUpdate());
                    }

                    getUpdatedValue();
                    refreshView();
                    if (isInningComplete()) {
                        checkForInningComplete();
                    }

                    break;
                default:
                    // Unhandled request codes go to the upload manager when one exists.
                    if (uploadManager != null) {
                        uploadManager.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        } else if (resultCode == AppCompatActivity.RESULT_CANCELED) {
            // Cancelling the next-inning screen resumes the current inning.
            if (requestCode == 22) {
                Logger.d("Activity result resume inning");
                if (match.isSuperOver == 1) {
                    // A super over swaps batting and bowling back only when superOverInnings is
                    // even (2, 4). When it is odd, the sides are left as they are.
                    if (superOverInnings % 2 == 0) {
                        MatchScore matchScore = battingTeamMatchDetail;
                        battingTeamMatchDetail = bowlingTeamMatchDetail;
                        bowlingTeamMatchDetail = matchScore;
                        Team tmpTeam = battingTeam;
                        battingTeam = bowlingTeam;
                        bowlingTeam = tmpTeam;
                        scoringRuleData.battingTeamMatchDetail = battingTeamMatchDetail;
                        scoringRuleData.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
                    }
                    if (currentBallSuperOver == null)
                        currentBallSuperOver = NorviRex.getApp().database.getCurrentBallOfSuperOver(match.pkMatchId);
                    if (currentBallSuperOver != null) {
                        Logger.d("set Ball list " + currentOverBalls.size());
                        currentOverBalls.clear();
                        setBallList();
                        Logger.d("set Ball list size " + currentOverBalls.size());
                        mAdapter.addGridButtons(currentOverBalls);

                    }
                } else {
                    // The sides are swapped back before the updates below, so they apply to the
                    // resumed batting team. Its all-out flag and end time are cleared, its notes
                    // for the inning are deleted, and currentInning steps back by one.
                    MatchScore matchScore = battingTeamMatchDetail;
                    battingTeamMatchDetail = bowlingTeamMatchDetail;
                    bowlingTeamMatchDetail = matchScore;
                    Team tmpTeam = battingTeam;
                    battingTeam = bowlingTeam;
                    bowlingTeam = tmpTeam;
                    battingTeamMatchDetail.setIsAllOut(0);
                    battingTeamMatchDetail.setInningEndTime("");
                    scoringRuleData.battingTeamMatchDetail = battingTeamMatchDetail;
                    scoringRuleData.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
                    NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
                    NorviRex.getApp().database.deleteMatchNotes(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
                    match.currentInning--;
                    NorviRex.getApp().database.updateMatch(match.pkMatchId, match.getContentValueInning());
                    setMatchResumeInning(false);
                    // The last ball is loaded only when none is held, using the current over
                    // derived from overs played.
                    if (currentBall == null)
                        currentBall = NorviRex.getApp().database.getLastBall(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), Utils.getCurrentOver(battingTeamMatchDetail.getOversPlayed()), match.currentInning);

                    if (currentBall != null) {
                        Logger.d("set Ball list " + currentOverBalls.size());
                        currentOverBalls.clear();
                        setBallList();
                        Logger.d("set Ball list size " + currentOverBalls.size());
                        mAdapter.addGridButtons(currentOverBalls);
                    }
                }
                // Runs after a resumed inning in both super over and normal matches.
                setInitialValues();
            } else if (requestCode == 12) {
                // A cancelled bowler selection abandons the mid-over change.
                if (changeBowler)
                    changeBowler = false;
            }
        }

    }
}
