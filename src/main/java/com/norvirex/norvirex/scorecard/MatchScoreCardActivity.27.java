package com.norvirex.norvirex.scorecard;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;
import com.orhanobut.logger.Logger;
import java.util.List;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements
        OverCompleteFragment.StartNextOverListener,
        View.OnClickListener,
        EndInningDialogFragment.onInningOrMatchEndListener,
        ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener,
        ProgressRequestBody.UploadCallbacks,
        onMatchEventListener,
        PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    /**
     * Static fields are shared by every instance for the life of the process, so values from an
     * earlier match stay until they are overwritten.
     */
    public static Player batsmanA = null;
    public static MatchScore battingTeamMatchDetail = null;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    public ScoreCardGridButtonAdapter mAdapter;
    public int isAllOut;
    public int reCode;
    public boolean isEndMatch = false;
    public boolean isFinishScreen = false;
    @BindView(R.id.tvTarget)
    TextView tvTarget;
    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;
    @BindView(R.id.lvItems)
    RecyclerView lvItems;
    @BindView(R.id.progressBarSync)
    ProgressBar progressBarSync;
    public boolean isDLApplayed, isOutApply;
    public int isMatchEnd = 0;
    public boolean isMatchEvent;
    public String eventName;
    public String eventDesc;
    public boolean isInningEnd;
    public boolean isEndMatchEvent;
    public int replaceBatsManId;
    public long winTeamMatchDetailId;
    public String replaceBatsmanName;
    public String endInningReason;
    public List currentOverBalls;
    public Dialog dailog;

    public static Player batsmanB = null;
    public static Team battingTeam;
    public static Team bowlingTeam;
    public static Match match;
    /**
     * This starts non-null, so replaceBatter can read its batsmen without a null check.
     */
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();

    public static MatchScore bowlingTeamMatchDetail = null;
    public static BallByBallSuperOver currentBallSuperOver = null;

    public static int totalRun = 0;
    public static int isLiveMatchScoreEdit = 0;

    /**
     * This is the number of balls between syncs. refreshGridView treats 0 as 1.
     */
    public static int syncBall = 0;

    public final void reInitNavigationMenu() {

        insertMatchMethAuditLog(this);
        configureMatchSideMenuBasedOnMatchType();
    }

    public final void refreshGridView() {
        insertMatchMethAuditLog(this);

        // The adapter is updated even for a null or empty list. Scrolling and syncing need at
        // least one ball.
        mAdapter.addGridButtons(currentOverBalls);

        if (currentOverBalls != null && currentOverBalls.size() > 0) {
            lvItems.scrollToPosition(currentOverBalls.size() - 1);

            Logger.d("SYNC BALL " + syncBall);

            // Zero is treated as one because it is used as a modulus just below. The static field
            // itself is changed, so the value stays 1 for later calls.
            if (syncBall == 0)
                syncBall = 1;

            Logger.d("SYNC COND " + currentOverBalls.size() % syncBall);

            // A sync starts only when the current over's ball count is a multiple of syncBall.
            // With syncBall = 2, it syncs at 2, 4 and 6 balls but not at 3.
            if (currentOverBalls.size() % syncBall == 0) {
                if (Utils.isNetworkAvailable(this)) {
                    Logger.d("SYNC INTERNET " + currentOverBalls.size() % syncBall);
                    progressBarSync.setVisibility(View.VISIBLE);
                    syncDataStart(false, isMatchEnd, false);
                } else {
                    // Offline, the sync is queued instead. The Bluetooth score board is updated
                    // only on this offline path.
                    createSyncRequest();
                    if (BluetoothService.isConnected) {
                        updateScoreToBoard();
                    }

                }
            }
        }
    }

    public final void refreshView() {
        insertMatchMethAuditLog(this);

        strikerIndication();

        // In a super over the tally is read from the database for the current super-over ball. It
        // shows 0/0 before the first ball.
        if (match.isSuperOver == 1) {

            if (currentBallSuperOver != null) {
                tvRunStatics.setText(NorviRex.getApp().getDatabase().getSuperOverRuns(currentBallSuperOver) + "/" + NorviRex.getApp().getDatabase().getSuperOverWickets(currentBallSuperOver));
            } else {
                tvRunStatics.setText("0/0");
            }
        } else {
            // battingTeamMatchDetail must be non-null outside a super over.
            tvRunStatics.setText(battingTeamMatchDetail.getTotalRun() + "/" + battingTeamMatchDetail.getTotalWicket());
        }

        setOverStatistics();
        setCurrentMatchSummary();
        // The grid refresh runs last because it may start a sync.
        refreshGridView();

    }

    public final void replaceBatsManDialog(Player player) {

        insertMatchMethAuditLog(this, player != null ? player.toString() : "");

        // Both batsmen are needed because the dialog and its handlers dereference both.
        if (batsmanA == null || batsmanB == null) {
            Utils.showToast(this, getString(R.string.error_replace_batsman), 1, true);
            return;
        }

        // The previous choice is cleared. The OK handler treats an id of 0 as "nothing selected".
        replaceBatsManId = 0;
        replaceBatsmanName = "";

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
        View dialogLayout = getLayoutInflater().inflate(R.layout.raw_dialog_strike_change, null);
        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();
        // The dialog closes only through its buttons.
        dialog.setCancelable(false);

        TextView tvTitle = (TextView) dialogLayout.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.title_select_batsman_for_replace));

        final View viewBatsman1 = dialogLayout.findViewById(R.id.viewBatsman1);
        final View viewBatsman2 = dialogLayout.findViewById(R.id.viewBatsman2);

        /*Click on Batsman*/
        viewBatsman1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceBatsManId = batsmanA.getPkPlayerId();
                replaceBatsmanName = batsmanA.getName();
                selectTeamView(viewBatsman1);
                deselectTeamView(viewBatsman2);
            }
        });

        viewBatsman2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceBatsManId = batsmanB.getPkPlayerId();
                replaceBatsmanName = batsmanB.getName();
                selectTeamView(viewBatsman2);
                deselectTeamView(viewBatsman1);
            }
        });

        // A preselection goes through the click handler, so the id, name and highlight are set as
        // if tapped. A player matching neither batsman leaves nothing selected.
        if (player != null) {
            if (player.getPkPlayerId() == batsmanA.getPkPlayerId())
                viewBatsman1.callOnClick();
            else if (player.getPkPlayerId() == batsmanB.getPkPlayerId())
                viewBatsman2.callOnClick();
        }

        ImageView imgPlayer1 = (ImageView) viewBatsman1.findViewById(R.id.imgPlayer);
        ImageView imgPlayer2 = (ImageView) viewBatsman2.findViewById(R.id.imgPlayer);
        TextView tvPlayerName1 = (TextView) viewBatsman1.findViewById(R.id.tvPlayerName);
        TextView tvPlayerName2 = (TextView) viewBatsman2.findViewById(R.id.tvPlayerName);

        tvPlayerName1.setText(batsmanA.getName());
        tvPlayerName2.setText(batsmanB.getName());

        Utils.setImageFromUrl(this, batsmanA.getPhoto(), imgPlayer1, false, false, -1, false, null, "m", "user_profile/");
        Utils.setImageFromUrl(this, batsmanB.getPhoto(), imgPlayer2, false, false, -1, false, null, "m", "user_profile/");

        Button btnCancel = (Button) dialogLayout.findViewById(R.id.btnNegative);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button btnOk = (Button) dialogLayout.findViewById(R.id.btnPositive);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before validation, so an empty choice closes it with
                // only a toast.
                dialog.dismiss();
                if (replaceBatsManId != 0) {
                    // In the first inning the name comes from the match detail. Otherwise it is
                    // the text shown in tvTarget.
                    String teamName = match.currentInning == 1 ? Utils.getTeamName(match, battingTeamMatchDetail) : tvTarget.getText().toString();

                    Intent iTeamPlayer = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
                    iTeamPlayer.putExtra("select_bowler", "ReplaceBatsman");
                    iTeamPlayer.putExtra("team_name", teamName);
                    iTeamPlayer.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
                    iTeamPlayer.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
                    iTeamPlayer.putExtra("bat_match_detail", battingTeamMatchDetail);
                    iTeamPlayer.putExtra("extra_batsman_name", replaceBatsmanName);
                    iTeamPlayer.putExtra("match", match);
                    iTeamPlayer.putExtra("current_inning", match.currentInning);
                    if (match.isSuperOver == 1)
                        iTeamPlayer.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                    // Request code 5 is also kept in reCode.
                    startActivityForResult(iTeamPlayer, 5);
                    reCode = 5;
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.msg_select_batsman_for_replace), 1, false);
                }
            }
        });

        dialog.show();
    }

    public final void replaceBatter(Player player) {
        insertMatchMethAuditLog(this, player != null ? player.toString() : "");

        try {
            // A failure in event logging must not stop the replacement.
            FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(MatchScoreCardActivity.this);
            firebaseHelper.logEvent("scoring_menu_replace_batsman");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no batsmen in scoringRuleData, there is nothing to replace, so the flow goes
        // straight to batsman selection.
        if (scoringRuleData.batsmanA == null && scoringRuleData.batsmanB == null) {
            insertMatchAuditLog("menu_replace_batsman");
            selectBatsman(null);
        } else {
            replaceBatsManDialog(player);
        }
    }

    /**
     * Only the first set flag is handled, in this order: isMatchEvent, isInningEnd,
     * isEndMatchEvent, isDLApplayed, isOutApply. Only the last fallback checks isClick before
     * syncing.
     */
    public final void processEvent(Intent data, boolean isClick, boolean isCallOver) {
        insertMatchMethAuditLog(this, data != null && data.getExtras() != null ? data.getExtras().toString() : "", isClick, isCallOver);
        if (isMatchEvent) {
            setBattingTimeOfBatsman();

            if (isCallOver) {
                checkOverComplete();
            }

            // eventName must be non-null. It is matched case-insensitively against localized
            // strings, so the match depends on the device language.
            if (eventName.equalsIgnoreCase(getString(R.string.scoring_mistake))) {
                // Live score editing is offered only when it is enabled and the match is neither a
                // 100-ball nor a pair-cricket match.
                if (isLiveMatchScoreEdit == 1 && !Utils.is100BallsMatch(match) && !Utils.isPairCricket(match)) {
                    editScoreMatchPopup(eventName);
                } else {
                    sendTestingMsg(eventName);
                }
            } else if (eventName.equalsIgnoreCase(getString(R.string.change_scorer))) {
                openChangeScorerDialog(eventName, getString(R.string.on_back_pressed));
            } else if (eventName.equalsIgnoreCase(getString(R.string.facing_problem))) {
                sendTestingMsg(eventName);
            } else if (eventName.equalsIgnoreCase(getString(R.string.testing))) {
                deleteMatchPopup(eventName, eventDesc, false);
            } else {
                setMatchPauseInning(eventName, eventDesc, false);
            }
        } else if (isInningEnd) {
            setBattingTimeOfBatsman();

            if (isCallOver) {
                checkOverComplete();
            }

            /**single-innings match**/
            if (match.inning == 1) {
                /**set inning end time**/
                battingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());
                if (match.inning == 1 && isAllOut > 0) {
                    battingTeamMatchDetail.setIsAllOut(1);
                }

                /**Update in database**/
                NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
                /**sync when internet is available**/
                if (Utils.isNetworkAvailable(this)) {
                    Logger.d("battingTeamMatchDetail.getFkMatchId() " + battingTeamMatchDetail.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingTeamMatchDetail.getFkTeamId());
                    isEndMatch = false;
                    isFinishScreen = false;
                    // Both inning-end syncs pass true as the last argument. Routine ball syncs
                    // pass false.
                    syncDataStart(false, isMatchEnd, true);
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
                }
            } else {
                setBattingTimeOfBatsman();
                /**two-innings match: third inning ends while batting team still trails**/
                if (match.currentInning == 3 && battingTeamMatchDetail.getTrailBy() > 0) {

                    // The trail is recomputed from both teams' database run totals for the match.
                    // For example, bowling side 350 and batting side 320 give 30, so the result is
                    // "an innings and 30 runs".
                    int trailBy = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.pkMatchId) -
                            NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.pkMatchId);


                    String win = "";
                    String winner = "";
                    // A zero trail ends the match drawn, and winTeamMatchDetailId 0 means no
                    // winner.
                    if (trailBy == 0) {
                        winner = "Drawn";
                        win = "Drawn";
                        this.winTeamMatchDetailId = 0;
                    } else {
                        this.winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();

                        win = "an innings and " + (trailBy > 1 ? trailBy + " runs" : trailBy + " run");
                        winner = "Resulted";
                    }

                    openEndMatchDialog(win, winner);

                } else {
                    /**end inning when declared or forfeited**/
                    battingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());
                    // data must be non-null here. A missing extra counts as 1.
                    int result = data.getIntExtra("end_or_declare_result", 1);
                    // Declared and any unlisted reason both store the declare result. Only a
                    // forfeit sets the forfeited flag.
                    if (endInningReason.equalsIgnoreCase(getString(R.string.opt_innings_declared))) {
                        battingTeamMatchDetail.setIsDeclare(result);
                    } else if (endInningReason.equalsIgnoreCase(getString(R.string.forieted))) {
                        battingTeamMatchDetail.setIsForfeited(1);//1 = forfeit
                    } else {
                        battingTeamMatchDetail.setIsDeclare(result);
                    }

                    /**Update in database**/
                    NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
                    /**sync when internet is available**/
                    if (Utils.isNetworkAvailable(this)) {
                        // The progress dialog is kept in dailog so it can be closed after the
                        // sync.
                        dailog = Utils.showProgress(MatchScoreCardActivity.this, true);
                        Logger.d("battingTeamMatchDetail.getFkMatchId() " + battingTeamMatchDetail.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingTeamMatchDetail.getFkTeamId());
                        isEndMatch = false;
                        // The reason is reset to "declared" before the sync, whatever it was.
                        endInningReason = getString(R.string.opt_innings_declared);
                        isFinishScreen = false;
                        syncDataStart(false, isMatchEnd, true);
                    } else {
                        Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
                        // Offline, scoring still moves to the next inning's player selection. The
                        // single-innings branch above only shows the toast.
                        nextInningPlayerSelection();
                    }

                }
            }
        } else if (isEndMatchEvent) {
            setBattingTimeOfBatsman();

            if (isCallOver) {
                checkOverComplete();
            }

            if (isAllOut > 0) {
                // The all-out flag is cleared before use, so a later end-match event does not
                // reuse it.
                isAllOut = 0;
                if (match.inning == 1) {
                    battingTeamMatchDetail.setIsAllOut(1);
                    NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
                }

                int run = 0;

                // This is the final inning: inning 2 of a single-innings match or inning 4 of a
                // two-innings match. Any other all-out goes to gaveUpDialog.
                if ((match.inning == 1 && match.currentInning == 2)
                        || (match.inning == 2 && match.currentInning == 4)) {

                    /*Last inning of the match*/
                    int bowlingTeamRun = bowlingTeamMatchDetail.getRevisedTarget();
                    if (match.inning == 1) { //single-innings match
                        // A revised target above zero replaces the bowling side's total. For
                        // example, with no revised target, 180 against 150 gives "30 runs".
                        // Negative margins are clamped to 0.
                        bowlingTeamRun = bowlingTeamRun <= 0 ? bowlingTeamMatchDetail.getTotalRun() : bowlingTeamRun;

                        run = bowlingTeamRun - battingTeamMatchDetail.getTotalRun();
                        run = run < 0 ? 0 : run;
                    } else {//two-innings match
                        run = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.pkMatchId) -
                                NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.pkMatchId);
                        run = run < 0 ? 0 : run;
                    }

                    // Singular is used for 0 and 1, as in "1 run" and "0 run".
                    String win = run > 1 ? run + " runs" : run + " run";
                    String winner = "Resulted";
                    // On this path the bowling side is always recorded as the winner.
                    this.winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();

                    checkMatchIsEndOrNot(win, winner, winTeamMatchDetailId);
                } else {
                    gaveUpDialog();
                }

            } else {
                gaveUpDialog();
            }

        } else if (isDLApplayed) {
            // The flag is cleared before the dialog opens, so the D/L dialog is shown once per
            // event. The return skips everything below.
            isDLApplayed = false;

            FragmentManager fm = getSupportFragmentManager();
            DLMethodDialogFragment alertDialog = DLMethodDialogFragment.newInstance(getString(R.string.add_scorer_notes));
            Bundle bundle = new Bundle();
            bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
            bundle.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
            bundle.putParcelable("match", match);
            bundle.putParcelable("team_A", battingTeam);
            bundle.putParcelable("team_B", bowlingTeam);
            alertDialog.setArguments(bundle);
            alertDialog.setCancelable(false);
            alertDialog.show(fm, "fragment_alert");
            return;
        } else if (isOutApply) {
            // The flag is cleared first. The ball is then synced before a new batsman is picked.
            isOutApply = false;
            /** Sync data**/
            syncDataStart(false, isMatchEnd, false);
            Logger.d("new batsman selection proccess event");
            selectBatsman(null);

        } else {
            /** Sync data**/
            if (isClick)
                syncDataStart(false, isMatchEnd, false);
        }

    }


}
