package com.norvirex.norvirex.scorecard;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.scoring.ScoringMenu;
import com.norvirex.norvirex.onMatchEventListener;
import com.orhanobut.logger.Logger;

/**
 * Scoring screen for a live match. Match, batting side, current ball, players, over and ball
 * counters, menu options and bowling side are static, so they are shared by every instance of this
 * activity.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks,
        onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    @BindView(R.id.ivLowBattery)
    ImageView ivLowBattery;
    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;
    @BindView(R.id.layPlayerA)
    public RelativeLayout layPlayerA;
    @BindView(R.id.tvStrikerRunAndBall)
    TextView tvStrikerRunAndBall;
    @BindView(R.id.layPlayerB)
    public RelativeLayout layPlayerB;
    @BindView(R.id.tvBowlerName)
    TextView tvBowlerName;
    @BindView(R.id.tvNonStrikerRunAndBall)
    TextView tvNonStrikerRunAndBall;
    @BindView(R.id.btnZero)
    public TextView btnZero;
    @BindView(R.id.btnOne)
    public TextView btnOne;
    @BindView(R.id.btnTwo)
    public TextView btnTwo;
    @BindView(R.id.btnThree)
    public TextView btnThree;
    @BindView(R.id.layFour)
    public LinearLayout layFour;
    @BindView(R.id.btnFour)
    public TextView btnFour;
    @BindView(R.id.laySix)
    public LinearLayout laySix;
    @BindView(R.id.btnSix)
    public TextView btnSix;
    @BindView(R.id.btnWide)
    public TextView btnWide;
    @BindView(R.id.btnLB)
    public TextView btnLB;
    @BindView(R.id.btnBYE)
    public TextView btnBYE;
    @BindView(R.id.btnNoBall)
    public TextView btnNoBall;
    @BindView(R.id.btnFiveOrSeven)
    public TextView btnFiveOrSeven;
    @BindView(R.id.btnOut)
    public TextView btnOut;
    @BindView(R.id.btnUndo)
    public TextView btnUndo;
    @BindView(R.id.btnQuickAction)
    TextView btnQuickAction;
    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;
    @BindView(R.id.btnLiveStream)
    ImageButton btnLiveStream;
    @BindView(R.id.lnrShowHelpVideos)
    LinearLayout lnrShowHelpVideos;
    @BindView(R.id.tvShowHideVideos)
    TextView tvShowHideVideos;
    @BindView(R.id.lnrHelpVideos)
    LinearLayout lnrHelpVideos;
    @BindView(R.id.rgBowlingSide)
    RadioGroup rgBowlingSide;
    @BindView(R.id.drawer_layout_match_settings)
    DrawerLayout drawer;
    @BindView(R.id.rbOverWicket)
    RadioButton rbOverWicket;
    @BindView(R.id.rbBetweenWicket)
    RadioButton rbBetweenWicket;
    @BindView(R.id.rbRoundWicket)
    RadioButton rbRoundWicket;
    public static Match match;
    public static MatchScore battingTeamMatchDetail;
    public static BallStatistics currentBall;
    public static Player batsmanA, batsmanB, bowler;
    public int isMatchEnd;
    /**
     * Both counters start at 1. onContinueOver can move over back by one and set ball to 6.
     */
    public static int over = 1, ball = 1;
    public boolean isOverComplete;
    public boolean isForceEndOver;
    public boolean isSelectNoForSuperOver;
    public boolean isContinueOver;
    public boolean isBluetoothConnected;
    public static ScoringMenu scoringMenuOptions;

    public String notifyEvent;
    /**
     * Set only by the bowling-side handlers: 2 for between the wicket. Over the wicket is 1 for a
     * right-hand bowler and 3 otherwise, and round the wicket is the reverse.
     */
    public static int bowlingSide = 0;
    public long mLastClickTime;
    public long syncLag;

    @Override
    public void onAddNextBatter() {
        insertMatchMethAuditLog(this);
        // Fills batter A first, then B. If both are already set, nothing is selected.
        if (batsmanA == null) {
            selectBatsman(layPlayerA);
        } else if (batsmanB == null) {
            selectBatsman(layPlayerB);
        }
    }

    public void onBackInningComplete() {
        insertMatchMethAuditLog(this);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        // Ending the innings needs a connection. Offline, only a toast is shown
                        // and the innings stays open.
                        if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                            onInningComplete(true);
                        } else {
                            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
                        }
                        break;
                }
            }
        };

        String msg;
        NorviRex.getApp();
        // Squad size drives the all-out wording below. For example, with 11 players, 10 or more
        // wickets gives the all-out message.
        int playerSize = getLatestSquadSize(NorviRex.database
                .getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(),
                        battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()));

        // All out when every batter but the last one is dismissed
        if (battingTeamMatchDetail.getTotalWicket() >= (playerSize - 1)) {
            msg = getString(R.string.want_end_inning_all_out, Utils.getTeamName(match, battingTeamMatchDetail));
        } else {
            msg = getString(R.string.want_end_inning);
        }

        String toolBarTitle = getString(R.string.leve_scoring_title);
        Utils.showAlertNew(this, toolBarTitle, msg, "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), clickListener, false);
    }

    public void onBackNoInternet() {
        insertMatchMethAuditLog(this);
        insertMatchAuditLog("leave_scoring_no_internet");

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnNegative:
                        // Leaving still reports RESULT_OK to the caller.
                        setResult(Activity.RESULT_OK);
                        finish();
                        break;
                    case R.id.btnPositive:
                        // Send the app to the background by opening the home screen
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        // NEW_TASK is needed to start the home activity in its own task.
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startMain);
                        break;
                }
            }
        };
        // The sync request is made before the dialog appears, so it runs whichever button is
        // chosen.
        createSyncRequest();
        String toolBarTitle = getString(R.string.leve_scoring_no_internet_title);
        Utils.ShowAlertCustom(this, toolBarTitle, getString(R.string.leve_scoring_no_internet_msg), "", "OK, minimise", "", "", true, clickListener, true);
    }

    public void onBackPress() {
        insertMatchMethAuditLog(this);
        insertMatchAuditLog("btn_back_pressed");

        // A back press always clears the super-over "No" choice, even when the drawer is only
        // closed.
        isSelectNoForSuperOver = false;

        // A completed innings takes priority over the drawer. While the innings is complete, back
        // opens the end-match or end-innings dialog even if the drawer is open.
        if (isInningComplete()) {
            if (isMatchEnd()) {
                endMatchDialog();
            } else {
                onBackInningComplete();
            }
            return;
        }

        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawers();
            return;
        }

        // Back never finishes the activity directly. It opens the match event dialog.
        openMatchEventDialog(true);
    }

    @Override
    public void onBackPressed() {
        insertMatchMethAuditLog(this);
        onBackPress();
    }

    @Override
    public void onBluetoothStatusChanged(boolean isBluetoothConnected, String deviceName) {
        insertMatchMethAuditLog(this, isBluetoothConnected, deviceName);
        this.isBluetoothConnected = isBluetoothConnected;
        Logger.d("isBluetoothConnected " + this.isBluetoothConnected + " deviceName " + deviceName);
        // When a device reconnects, the current score is pushed to the board right away.
        if (isBluetoothConnected) {
            updateScoreToBoard();
        }
    }

    @Override
    public void onClick(View view) {
        insertMatchMethAuditLog(this);
        switch (view.getId()) {
            case R.id.lnr_botom:
            case R.id.btnQuickAction: {
                // The bottom area and the quick action button open the same menu, which is given
                // the current Bluetooth state.
                BottomScoringMenuBottomSheetFragmentKt.Companion.newInstance(match, BluetoothService.isConnected, scoringMenuOptions.getBottomMenu()).show(getSupportFragmentManager(), "");
                return;
            }

            case R.id.btnOne:
            case R.id.btnTwo:
            case R.id.btnThree:
            case R.id.btnZero:
            case R.id.btnFour:
            case R.id.layFour:
            case R.id.btnSix:
            case R.id.laySix:
            case R.id.btnFiveOrSeven:
            case R.id.btnNoBall:
            case R.id.btnWide:
            case R.id.btnBYE:
            case R.id.btnLB:
            case R.id.btnOut:
            case R.id.btnEndOverInning1:
            case R.id.btnEndOverInning:
                // Any scoring or end-over tap hides both end-over buttons before the ball is
                // processed. This includes taps on the end-over buttons themselves.
                btnEndOverInning.setVisibility(View.GONE);
                btnEndOverInning1.setVisibility(View.GONE);
                btnRunClick(view);
                break;

            case R.id.layPlayerA:
            case R.id.layPlayerB:
                // One tap on a player area does the first pending step: pick a missing batter,
                // then pick the bowler if none is set, and only then change strike.
                if (isSelectBatsman()) {
                    selectBatsman(view);
                } else {
                    if (bowler == null) {
                        selectBowler();
                    } else {
                        onStrikeChangeClick(view);
                    }
                }
                break;

            case R.id.tvStrikerRunAndBall:
                Logger.d("text " + tvStrikerRunAndBall.getText());
                if (!Utils.isPairCricket(match)) {
                    // Replace is offered only when the label currently reads the replace string
                    // (case-insensitive). It is never offered in pair cricket.
                    if (tvStrikerRunAndBall.getText().toString().equalsIgnoreCase(getString(R.string.replace))) {
                        replaceBatter(batsmanA);
                    }
                }
                break;
            case R.id.tvNonStrikerRunAndBall:
                Logger.d("text " + tvNonStrikerRunAndBall.getText());
                if (!Utils.isPairCricket(match)) {
                    if (tvNonStrikerRunAndBall.getText().toString().equalsIgnoreCase(getString(R.string.replace))) {
                        replaceBatter(batsmanB);
                    }
                }
                break;
            case R.id.ivLowBattery:
                showBatteryDialog();
                break;
            case R.id.btnLiveStream:
                // Only the streamInactive and badHealth events show a dialog. Other or empty
                // events are ignored.
                if (!Utils.isEmptyString(notifyEvent)) {
                    if (notifyEvent.equalsIgnoreCase("streamInactive")) {
                        showStreamingInactive();
                    } else if (notifyEvent.equalsIgnoreCase("badHealth")) {
                        showStreamingBadHealth();
                    }
                }
                break;
            case R.id.btnUndo:
                syncLag = 0;
                // Debounce: a tap less than 1000 ms after mLastClickTime is rejected. For example,
                // 5000 - 4400 = 600 ms is rejected. elapsedRealtime is monotonic, so changing the
                // wall clock cannot bypass the check. syncLag is cleared even for a rejected tap.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    Utils.showToast(this, getString(R.string.wrong_click), 3, false);
                    return;
                }
                isContinueOver = false;
                addForceOverEndVisibility(false);
                addAnotherBallVisibility(false);
                insertMatchAuditLog("btn_undo");
                btnUndoClick(view);

                break;

            case com.norvirex.norvirex.R.id.lnrShowHelpVideos:
                if (lnrHelpVideos.getVisibility() == View.GONE) {
                    Utils.expand(lnrHelpVideos);
                    tvShowHideVideos.setText(getString(R.string.label_hide));
                } else {
                    Utils.collapse(lnrHelpVideos);
                    tvShowHideVideos.setText(getString(R.string.label_show));
                }
                break;
            case R.id.rbRoundWicket:
                // pkMatchStatId is used as the stat id when no ball has been bowled yet. Its scope
                // is the whole switch, which is why the other bowling-side cases assign it without
                // declaring it.
                long pkMatchStatId = 0;
                // The same radio button maps to a different bowlingSide depending on bowling hand.
                // With no bowler, nothing changes and the radio group stays visible.
                if (bowler != null && isRightHandBowler()) {
                    bowlingSide = 3;
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_round_the_wicket, 0);

                } else if (bowler != null && !isRightHandBowler()) {
                    bowlingSide = 1;
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_round_the_wicket, 0);
                }

                // The side choice is stored as ball-by-ball commentary against the current ball
                // before a sync starts, so the sync includes it.
                if (bowler != null) {

                    NorviRex.getApp().getDatabase().insertCommentaryData(match.pkMatchId,
                            bowler.getBowlingInfo().getFkTeamId(),
                            bowler.getPkPlayerId(),
                            (currentBall == null ? pkMatchStatId : currentBall.getPkMatchStatId()),
                            match.currentInning,
                            BallByBallExtendedCommentary.Type.BOWLING_SIDE,
                            bowlingSide, match.matchType);

                    syncDataStart(false, isMatchEnd, false);
                }
                break;
            case R.id.rbOverWicket:
                pkMatchStatId = 0;
                if (bowler != null && isRightHandBowler()) {
                    bowlingSide = 1;
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_over_the_wicket, 0);
                } else if (bowler != null && !isRightHandBowler()) {
                    bowlingSide = 3;
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_over_the_wicket, 0);
                }

                if (bowler != null) {

                    NorviRex.getApp().getDatabase().insertCommentaryData(match.pkMatchId,
                            bowler.getBowlingInfo().getFkTeamId(),
                            bowler.getPkPlayerId(),
                            (currentBall == null ? pkMatchStatId : currentBall.getPkMatchStatId()),
                            match.currentInning,
                            BallByBallExtendedCommentary.Type.BOWLING_SIDE,
                            bowlingSide, match.matchType);

                    syncDataStart(false, isMatchEnd, false);
                }
                break;

            case R.id.rbBetweenWicket:
                pkMatchStatId = 0;
                if (bowler != null) {
                    bowlingSide = 2;
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_between_the_wicket, 0);

                    NorviRex.getApp().getDatabase().insertCommentaryData(match.pkMatchId,
                            bowler.getBowlingInfo().getFkTeamId(),
                            bowler.getPkPlayerId(),
                            (currentBall == null ? pkMatchStatId : currentBall.getPkMatchStatId()),
                            match.currentInning, BallByBallExtendedCommentary.Type.BOWLING_SIDE,
                            bowlingSide, match.matchType);

                    syncDataStart(false, isMatchEnd, false);
                }
                break;
            case R.id.tvBowlerName:
                displayBowlingSideSelection();
                break;
            case R.id.tvRunStatics:
                matchScoreCardScreen();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onContinueOver(String buttonString) {
        insertMatchMethAuditLog(this, buttonString);
        // Outside 100-ball matches, the end-over buttons are always shown with the given text, and
        // an extra ball can be added.
        if (Utils.is100BallsMatch(match)) {
            isOverComplete = false;
            isForceEndOver = false;
            NorviRex.getApp();
            int ballsInOver = NorviRex.database.getThisOverBalls(match, battingTeamMatchDetail,
                    currentBall != null ? currentBall.getCurrentOver() : 1);
            // In a 100-ball match, an over of exactly 5 balls either ends (the last ball of the
            // match) or continues as a sixth ball. Continuing moves the counters back one over, so
            // over 4 ball 1 becomes over 3 ball 6.
            if (ballsInOver == 5) {
                // Reaching match.balls on the fifth ball of the over shows the end buttons instead
                // of continuing.
                if (currentBall != null && currentBall.getBalls() == match.balls) {
                    btnEndOverInning.setVisibility(View.VISIBLE);
                    btnEndOverInning1.setVisibility(View.VISIBLE);
                    btnEndOverInning.setText(buttonString);
                } else {
                    ball = 6;
                    over -= 1;
                    isContinueOver = true;
                }

            } else {
                btnEndOverInning.setVisibility(View.VISIBLE);
                btnEndOverInning1.setVisibility(View.VISIBLE);
                btnEndOverInning.setText(buttonString);
            }
            // Runs in both 100-ball branches, after the counters or buttons have been updated.
            overCompleteEffect();

        } else {
            addAnotherBallVisibility(true);
            insertMatchAuditLog("popup_every_continue_last_ball");
            isOverComplete = false;
            btnEndOverInning.setVisibility(View.VISIBLE);
            btnEndOverInning1.setVisibility(View.VISIBLE);
            btnEndOverInning.setText(buttonString);
            isForceEndOver = false;

        }
    }

}
