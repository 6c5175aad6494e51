package com.norvirex.norvirex.scorecard;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scoring.OutHowBottomSheetFragmentKt;
import com.orhanobut.logger.Logger;
import java.util.List;

/**
 * Scoring screen. Match, teams, batsmen, bowler and ball state live in static fields, so other
 * screens and fragments see the same values while this activity is in use.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener,
        PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    public static Match match;
    @BindView(R.id.btnZero)
    public TextView btnZero;
    @BindView(R.id.btnOne)
    public TextView btnOne;
    @BindView(R.id.btnTwo)
    public TextView btnTwo;
    @BindView(R.id.btnThree)
    public TextView btnThree;
    @BindView(R.id.btnFour)
    public TextView btnFour;
    @BindView(R.id.btnSix)
    public TextView btnSix;
    @BindView(R.id.btnWide)
    public TextView btnWide;
    @BindView(R.id.btnNoBall)
    public TextView btnNoBall;
    @BindView(R.id.btnBYE)
    public TextView btnBYE;
    @BindView(R.id.btnLB)
    public TextView btnLB;
    @BindView(R.id.layFour)
    public LinearLayout layFour;
    @BindView(R.id.laySix)
    public LinearLayout laySix;
    @BindView(R.id.btnFiveOrSeven)
    public TextView btnFiveOrSeven;
    @BindView(R.id.btnOut)
    public TextView btnOut;
    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    public static int autoBallVideoTime;
    public static int isFiveSevenBall;
    public static BallByBallSuperOver  previousBallSuperOver = null;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public static int syncBall;
    public List currentOverBalls;
    public Dialog dailog;
    public long syncLag;
    public int isMatchEnd;

    public static Team battingTeam;
    public static Team bowlingTeam;
    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public static Partnership partnership;
    public static Player batsmanA;
    public static Player batsmanB;
    public static Player bowler;
    public static int prevBowlerId;
    public static int isLiveStreaming;
    public static int isLiveMatchScoreEdit;
    public static int ball = 1;
    public static int over = 1;
    public static BallStatistics currentBall;
    public static BallStatistics previousBall = null;
    public static UndoRuleData undoRuleData;
    public static ScoringRule scoringRules = new ScoringRule();
    public static boolean overCompleteCheck = false;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();

    @BindView(R.id.laySigns)
    LinearLayout laySigns;

    public boolean isSelectNoForSuperOver;
    public long mLastClickTime;
    public boolean isRetiredHurt;
    public int reCode;
    public boolean isAddAnotherBall;
    public String undoBall;

    /**
     * Single handler for every scoring button. The guards run in a fixed order: sign help,
     * double-tap, batsman, bowler, innings change, innings end, over end. Each guard returns
     * before anything is recorded.
     */
    public void btnRunClick(View view) {
        FragmentManager fm = getSupportFragmentManager();
        int runs = -1;
        insertMatchMethAuditLog(this,(view.getTag() != null) ? view.getTag().toString() : "");

        // While the sign help overlay is showing, the first tap only hides it and stores that it
        // was seen. No ball is recorded for that tap.
        if (laySigns.getVisibility() == View.VISIBLE) {
            laySigns.setVisibility(View.GONE);
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_streaming_sign_help", true);
            return;
        }

        // Taps less than 1000 ms after the last accepted tap are rejected with a toast. For
        // example, taps at 5000 ms and 5600 ms record only the first. mLastClickTime is updated
        // only for accepted taps.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            Utils.showToast(this, getString(R.string.wrong_click), 3, false);
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if (isSelectBatsman()) {
            selectBatsman(null);

            return;
        }

        if (bowler == null) {
            selectBowler();

            return;
        }

        Logger.d("RUN CLICK BALL " + ball);
        Logger.d("RUN CLICK OVER " + over);


        if (bowler == null && batsmanA == null && batsmanB == null) {
            if (dailog != null)
                Utils.hideProgress(dailog);
            updateToEndPartnership(scoringRuleData.partnership);
            syncDataStart(false, isMatchEnd,false);
            Intent intent = new Intent(this, StartInningsActivity.class);
            intent.putExtra("match", match);
            intent.putExtra("bat_match_detail", battingTeamMatchDetail);
            intent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
            intent.putExtra("team_A", battingTeam);
            intent.putExtra("team_B", bowlingTeam);
            intent.putExtra("FromStartMatch", true);
            intent.putExtra("extra_change_inning", true);
            intent.putExtra("match_sync_ball", syncBall);
            intent.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
            intent.putExtra("extra_five_seven_ball", isFiveSevenBall);
            intent.putExtra("is_live_match_edit_score", isLiveMatchScoreEdit);
            intent.putExtra("extra_is_live_streaming", isLiveStreaming);
            // In the first innings the start-innings screen is opened for a result, and request
            // code 22 is kept in reCode. In later innings this activity is replaced instead.
            if (match.inning == 1) {
                intent.putExtra("extra_change_inning_from_scoring", true);
                startActivityForResult(intent, 22);
                reCode = 22;
            } else {
                startActivity(intent);
                finish();
            }


            return;
        }

        // While an over-complete check is pending, every button is ignored.
        if (overCompleteCheck == false) {
            if (isInningComplete()) {
                // Once the innings is complete, scoring continues only if the over condition
                // allows it and another ball is being added. Otherwise the innings-end flow runs.
                if (!checkOverConditionForInning() || !isAddAnotherBall) {

                    isSelectNoForSuperOver = false;
                    checkForInningComplete();
                    return;
                }

            }


            if (batsmanA == null || batsmanB == null) {
                selectBatsman(null);

                return;
            }

            // The over-end check applies only after a counted, non-dot ball when the current rule
            // is not an extra. The next branch does the same check when no rule is loaded.
            if (currentOverBalls.size() > 0 && scoringRules != null && !scoringRules.isExtra() && currentBall != null && currentBall.getIsCountBall() == 1
                    && !currentBall.getBallType().equalsIgnoreCase("dot_ball")) {
                // An over boundary is an oversPlayed value with no decimal part, "0", or a ".0"
                // part. For example, "4.0" splits into "4" and "0", but "4.3" does not qualify.
                // The check is skipped while adding another ball, unless End Over/Innings was
                // pressed.
                if((!battingTeamMatchDetail.getOversPlayed().contains(".") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0")
                        || (battingTeamMatchDetail.getOversPlayed().contains(".") && battingTeamMatchDetail.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0"))) && (!isAddAnotherBall || view.getId() == R.id.btnEndOverInning)) {

                    // Passes ball - 1, the last ball already recorded, and not the ball about to
                    // be scored.
                    if (checkForOverComplete(ball - 1)) {
                        return;
                    }
                }
            } else if (currentOverBalls.size() > 0 && scoringRules == null && currentBall != null && currentBall.getIsCountBall() == 1
                    && !currentBall.getBallType().equalsIgnoreCase("dot_ball")) {
                if((!battingTeamMatchDetail.getOversPlayed().contains(".") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0")
                        || (battingTeamMatchDetail.getOversPlayed().contains(".") && battingTeamMatchDetail.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0"))) && (!isAddAnotherBall || view.getId() == R.id.btnEndOverInning)) {

                    if (checkForOverComplete(ball - 1)) {
                        return;
                    }
                }
            }

        } else {
            return;
        }

        // The current ball is copied to the previous-ball fields before any dialog changes it, so
        // undo can restore it.
        int runId = view.getId();
        previousBall = null;
        if (currentBall != null) {
            previousBall = currentBall;
        }

        previousBallSuperOver = null;
        if (currentBallSuperOver != null) {
            previousBallSuperOver = currentBallSuperOver;
        }

        // Keeps the bowler already stored for undo and only fills it when it is empty.
        if (undoRuleData.bowler == null)
            undoRuleData.bowler = bowler;

        isSelectNoForSuperOver = false;
        // A pending undo marker is cleared once the current ball (super-over ball in a super over)
        // matches it again.
        if (match.isSuperOver == 1) {
            if (currentBallSuperOver != null && !Utils.isEmptyString(undoBall) && currentBallSuperOver.getBall().equalsIgnoreCase(undoBall))
                undoBall = "";

        } else if (currentBall != null && !Utils.isEmptyString(undoBall) && currentBall.getBall().equalsIgnoreCase(undoBall))
            undoBall = "";

        switch (runId) {

            // run buttons fall through so each keeps the first run value set and shares the handling below
            case R.id.btnZero:
                // Only the first case entered assigns a value. For example, btnTwo leaves runs at
                // 2 through the later cases, and layFour or btnFour give 4.
                runs = 0;
            case R.id.btnOne:
                runs = (runs == -1 ? 1 : runs);
            case R.id.btnTwo:
                runs = (runs == -1 ? 2 : runs);
            case R.id.btnThree:
                runs = (runs == -1 ? 3 : runs);
            case R.id.btnFour:
            case R.id.layFour:
                runs = (runs == -1 ? 4 : runs);
            case R.id.btnSix:
            case R.id.laySix:
                runs = (runs == -1 ? 6 : runs);
                syncLag = System.currentTimeMillis();
                // In pair cricket with bonus runs enabled for this match, runs other than 4 and 6
                // go to the bonus dialog, and no audit entry or wagon step happens here.
                if (Utils.isPairCricket(match) && runs != 4 && runs != 6 && PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .getBoolean("pref_key_enable_bonus_runs-" + match.pkMatchId, false)) {
                    BonusRunFragment bonusRunFragment = BonusRunFragment.Companion.newInstance(runs, runId);
                    bonusRunFragment.setStyle(1, 0);
                    bonusRunFragment.setCancelable(false);
                    bonusRunFragment.show(getSupportFragmentManager(), "");
                } else {
                    insertMatchAuditLog(getUserEvent(runs));
                    Intent intent = new Intent();

                    intent.putExtra("extra_view_id", runId);
                    intent.putExtra("match_id", match.pkMatchId);
                    intent.putExtra("striker", batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB);
                    intent.putExtra("extra_wagon_run", String.valueOf(runs));
                    // Runs of 4 and 6 count as boundaries.
                    intent.putExtra("wagon_is_boundary", runs > 3 ? true : false);
                    intent.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
                    intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
                    intent.putExtra("select_bowler", "Drop catch player select");
                    intent.putExtra("bowler_id", 0);
                    intent.putExtra("bowler_id_previous", prevBowlerId);
                    intent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
                    intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                    intent.putExtra("match", match);
                    intent.putExtra("current_inning", match.currentInning);
                    intent.putExtra("extra_bowling_type_id", bowler != null ? bowler.getFkBowlingTypeId() : -1);
                    // When the wagon wheel is disabled for everyone, the result is calculated
                    // directly. Otherwise 4 and 6 always open wheel selection, and other runs
                    // depend on the per-match dot-ball and small-runs preferences, both defaulting
                    // to true.
                    if (isDisableWagonWheelForAll()) {
                        calculateWagonResult(intent);
                    } else if ((runs == 0 && !PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("waagon_eneble_dot_ball-" + match.pkMatchId, true))
                            || (runs != 0 && !PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("waagon_eneble_small_runs-" + match.pkMatchId, true))
                            || (runs > 3)) {
                        startWagonWheelSelection(intent);
                    } else {
                        calculateWagonResult(intent);
                    }
                }

                break;
            case R.id.btnWide:
                syncLag = System.currentTimeMillis();
                // Undo data is refreshed before each extras dialog opens. The Out button does not
                // refresh it.
                getUpdatedValueForUndoRuleData();

                DialogFragment wideFragment = WideNoBallRunFragmentKt.Companion.newInstance("run_type_WIDE ", "", match, battingTeamMatchDetail);
                wideFragment.setStyle(1, 0);
                wideFragment.setCancelable(true);
                wideFragment.show(fm, "run_type_WIDE ");

                break;
            case R.id.btnNoBall:
                syncLag = System.currentTimeMillis();
                getUpdatedValueForUndoRuleData();

                DialogFragment noBallFragment = WideNoBallRunFragmentKt.Companion.newInstance("run_type_NB", "", match, battingTeamMatchDetail);
                noBallFragment.setStyle(1, 0);
                noBallFragment.setCancelable(true);
                noBallFragment.show(fm, "run_type_NB");
                break;
            case R.id.btnBYE:
                syncLag = System.currentTimeMillis();
                getUpdatedValueForUndoRuleData();

                NorviRex.getApp();
                // The bowling side's keeper name is passed to the bye dialog. An empty name is
                // used when no keeper is found.
                PlayingSquad keeper = NorviRex.database.getKeeper(scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(), scoringRuleData.match.pkMatchId);
                DialogFragment dialogFragment = ByeLegByeRunFragmentKt.Companion.newInstance("run_type_BYE", keeper != null ? keeper.getPlayerName() : "");
                dialogFragment.setStyle(1, 0);
                dialogFragment.setCancelable(true);
                dialogFragment.show(fm, "run_type_BYE");
                break;
            case R.id.btnLB:
                syncLag = System.currentTimeMillis();
                getUpdatedValueForUndoRuleData();

                dialogFragment = ByeLegByeRunFragmentKt.Companion.newInstance("run_type_LBW", "");
                dialogFragment.setStyle(1, 0);
                dialogFragment.setCancelable(true);
                dialogFragment.show(fm, "run_type_LBW");
                break;
            case R.id.btnOut:
                syncLag = System.currentTimeMillis();

                Intent intent = new Intent();
                intent.putExtra("team_name", Utils.getTeamName(match, battingTeamMatchDetail));
                // The striker is chosen from batsmanA's striker flag, and the other batsman
                // becomes the non-striker.
                intent.putExtra("striker", batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB);
                intent.putExtra("non_striker", batsmanA.getBattingInfo().isStriker() ? batsmanB : batsmanA);
                intent.putExtra("select_bowler", bowler);
                intent.putExtra("extra_is_retired_hurt", isRetiredHurt);
                Logger.e("btnOut bowler", "=" + bowler.getName());
                intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                intent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
                intent.putExtra("match", match);
                intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);


// create instance of the BottomSheetDialogFragment
// show dialog by calling show method
                OutHowBottomSheetFragmentKt bottomSheetDialogFragment = new OutHowBottomSheetFragmentKt();
                // Replaces the instance created on the line above.
                bottomSheetDialogFragment = OutHowBottomSheetFragmentKt.Companion.newInstance(intent);
                bottomSheetDialogFragment.show(getSupportFragmentManager(), "");
                break;

            case R.id.btnFiveOrSeven:
                syncLag = System.currentTimeMillis();
                getUpdatedValueForUndoRuleData();

                dialogFragment = FiveSevenRunFragmentKt.Companion.newInstance();
                dialogFragment.setStyle(1, 0);
                dialogFragment.setCancelable(true);
                dialogFragment.show(fm, "run_type_FIVEORSEVEN");
                break;
        }

        // Sync starts when oversPlayed is "0.0" or "0.1", at the start of an innings. At this
        // point dialogs have only been shown, so the value reflects the state before the ball is
        // recorded.
        if (battingTeamMatchDetail != null)
            if (battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.1") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0")) {
                syncDataStart(false, isMatchEnd,false);
            }


    }

    /**
     * Sharing needs a network connection. Without one, only a toast is shown.
     */
    public void btnShareClick(View view) {
        insertMatchMethAuditLog(this);

        if (Utils.isNetworkAvailable(this))
            shareScore();
        else
            Utils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
    }

}
