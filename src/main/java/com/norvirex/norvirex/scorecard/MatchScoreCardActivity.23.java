package com.norvirex.norvirex.scorecard;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MqttManager;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scoring.ScoringManager;
import com.norvirex.norvirex.scoring.UndoManager;
import com.google.android.datatransport.runtime.scheduling.aQj.LHKCwAiJxPQI;
import com.orhanobut.logger.Logger;

/**
 * Scoring screen for a live match. Most scoring state is held in static fields, so onCreate must
 * either reload it from the saved bundle or reset it for a new session.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements
        OverCompleteFragment.StartNextOverListener,
        View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener,
        ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener,
        BluetoothStatusCallback,
        View.OnLongClickListener, OnSubSideMenuClick {

    /**
     * The Match.
     */
    public static Match match;
    /**
     * The constant currentBall.
     */
    public static BallStatistics currentBall;
    /**
     * The constant partnership.
     */
    public static Partnership partnership;
    /**
     * The constant scoringRules.
     */
    public static ScoringRule scoringRules = new ScoringRule();
    /**
     * The constant over complete flag.
     */
    public static boolean overCompleteCheck = false;

    /**
     * The constant scoringRuleData.
     */
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();

    /**
     * The constant undoManager.
     */
    public static UndoManager undoManager = new UndoManager();

    /**
     * The constant previousBall.
     */
    public static BallStatistics previousBall = null;
    /**
     * The constant previousBallSuperOver.
     */
    public static BallByBallSuperOver previousBallSuperOver = null;
    /**
     * The constant bowlingSide.
     */
    public static int bowlingSide = 0;
    /**
     * The constant superOverNumber.
     */
    public static int superOverNumber = 1;
    /**
     * The constant superOverInnings.
     */
    public static int superOverInnings = 1;
    /**
     * The constant currentBallSuperOver.
     */
    public static BallByBallSuperOver currentBallSuperOver = null;
    /**
     * The Is update squad.
     */
    public int isUpdateSquad;
    /**
     * The Sync receiver.
     */
    public SyncReceiver syncReceiver;
    /**
     * The Is live streaming.
     */
    public static int isLiveStreaming;
    /**
     * The Call create.
     */
    public boolean callCreate;
    /**
     * The Re code.
     */
    public int reCode;
    /**
     * The Btn ivClose.
     */
    @BindView(R.id.ivClose)
    ImageView ivClose;
    /**
     * The Lay side button.
     */
    @BindView(R.id.laySigns)
    LinearLayout laySigns;
    public BroadcastReceiver mBatterybroadcastreceiver;
    public PhotoOrVideoUploadManager uploadManager;
    public String resumeOver;
    public int playingTeamId;
    public MqttManager mqttManager;
    public long winTeamMatchDetailId;

    /**
     * The Is add another ball.
     */
    public boolean isAddAnotherBall;

    /**
     * These statics outlive any single activity instance. onCreate reassigns them from the saved
     * bundle or the launching intent, and other scoring code reads them directly.
     */
    public static Team battingTeam;
    public static Team bowlingTeam;
    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;
    public static int ball = 1;
    public static int over = 1;
    public static int totalRun;
    public static int totalExtra;
    public static int totalWicket;
    public static Player bowler;
    public static Player batsmanA;
    public static Player batsmanB;
    public static ScoringManager scoringManager;
    public static UndoRuleData undoRuleData;
    public static int syncBall;
    public static int autoBallVideoTime;
    public static int isFiveSevenBall;
    public static int isLiveMatchScoreEdit;
    public Dialog dailog;
    /**
     * Set just before each syncDataStart call so the sync result can decide whether to end the
     * match, show the inning-end reason or finish the screen.
     */
    public boolean isEndMatch, isFinishScreen;
    public String endInningReason;
    public int isMatchEnd;
    public static int prevBowlerId;

    /**
     * Registered in onCreate for ACTION_BATTERY_CHANGED and unregistered in onDestroy.
     */
    public class BatteryBroadcastReceiver extends BroadcastReceiver {
        private BatteryBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }


    /**
     * Listens on the local "intent_sync_event_broadcast" action. It is registered in onCreate and
     * unregistered in onDestroy.
     */
    public class SyncReceiver extends BroadcastReceiver {
        /**
         * This method is called when the BroadcastReceiver is receiving an Intent
         * broadcast.
         *
         * @param context the Context in which the receiver is running.
         * @param intent  the Intent being received.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        Utils.enableWebDebuging();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The layout must be inflated before ButterKnife.bind, or the bound views stay null and
        // the ivClose listener below throws.
        setContentView(R.layout.activity_match_score_card);
        FirebaseHelper.getInstance(this);
        insertMatchMethAuditLog(MatchScoreCardActivity.this);

        // Keeps the display awake while scoring is in progress.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ButterKnife.bind(this);

        //Setup mqtt connection
        mqttManager = MqttManager.Companion.getInstance(getApplicationContext());


        mBatterybroadcastreceiver = new BatteryBroadcastReceiver();
        // ACTION_BATTERY_CHANGED is a sticky broadcast. This registration must be paired with the
        // unregister in onDestroy.
        registerReceiver(mBatterybroadcastreceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);

        initWidgetControl();

        //init undo manager
        undoManager = new UndoManager(MatchScoreCardActivity.this);

        //init utility toManager
        scoringManager = new ScoringManager();
        // Recreated after a process or configuration change. Values come from the bundle rather
        // than the intent, so edits made since launch are kept. superOverNumber and
        // superOverInnings are not reset here and keep their static values.
        if (savedInstanceState != null) {
            // restore state after the activity was recreated
            isUpdateSquad = 0;
            Logger.d("RECALL");
            Logger.d(LHKCwAiJxPQI.olLLoJ);

            callCreate = true;
            // Cleared on both paths so a recreated screen does not behave as if an over had just
            // ended.
            overCompleteCheck = false;

            over = savedInstanceState.getInt("over");
            ball = savedInstanceState.getInt("ball");
            totalRun = savedInstanceState.getInt("run");
            Logger.d("Activity State RUNS--- onctreate saved instance not null  " + totalRun);
            totalExtra = savedInstanceState.getInt("extra");
            totalWicket = savedInstanceState.getInt("wicket");
            match = savedInstanceState.getParcelable("match");
            batsmanA = savedInstanceState.getParcelable("striker");
            batsmanB = savedInstanceState.getParcelable("non_striker");
            bowler = savedInstanceState.getParcelable("select_bowler");
            battingTeam = savedInstanceState.getParcelable("team_A");
            bowlingTeam = savedInstanceState.getParcelable("team_B");
            battingTeamMatchDetail = savedInstanceState.getParcelable("bat_match_detail");
            // battingTeamMatchDetail must be present in the bundle, or this line throws.
            playingTeamId = battingTeamMatchDetail.getFkTeamId();
            resumeOver = savedInstanceState.getString("resume_over");

            bowlingTeamMatchDetail = savedInstanceState.getParcelable("bowl_match_detail");
            syncBall = savedInstanceState.getInt("match_sync_ball", 1);
            // The default is 10 * 1000 = 10000 when the key is absent.
            autoBallVideoTime = savedInstanceState.getInt("extra_auto_ball_video_time", 10 * 1000);
            isFiveSevenBall = savedInstanceState.getInt("extra_five_seven_ball", 0);
            isLiveMatchScoreEdit = savedInstanceState.getInt("is_live_match_edit_score", 0);
            isLiveStreaming = savedInstanceState.getInt("extra_is_live_streaming", 0);
            currentBall = savedInstanceState.getParcelable("extra_ball_statistics");
            getIntent().putExtra("overData", true);
            reCode = savedInstanceState.getInt("extra_request_code");
            bowlingSide = savedInstanceState.getInt("extra_bowling_side");
        } else {
            // Fresh launch: every static is reset so nothing from a previous match in the same
            // process leaks into this one.
            Logger.d("Activity State --- onctreate saved instance is null");
            callCreate = false;
            superOverInnings = 1;
            superOverNumber = 1;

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
            previousBallSuperOver = null;
            currentBallSuperOver = null;
            prevBowlerId = 0;


            battingTeamMatchDetail = getIntent().getParcelableExtra("bat_match_detail");
            // The launching intent must carry "bat_match_detail", or this throws.
            playingTeamId = battingTeamMatchDetail.getFkTeamId();
            // On a fresh start the resume point is the overs already recorded for the batting
            // side. On restore it is the saved string.
            resumeOver = battingTeamMatchDetail.getOversPlayed();

            bowlingTeamMatchDetail = getIntent().getParcelableExtra("bowl_match_detail");
            syncBall = getIntent().getIntExtra("match_sync_ball", 1);
            autoBallVideoTime = getIntent().getIntExtra("extra_auto_ball_video_time", 10 * 1000);
            isFiveSevenBall = getIntent().getIntExtra("extra_five_seven_ball", 0);
            isLiveMatchScoreEdit = getIntent().getIntExtra("is_live_match_edit_score", 0);
            isLiveStreaming = getIntent().getIntExtra("extra_is_live_streaming", 0);
        }

        syncReceiver = new SyncReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, new IntentFilter("intent_sync_event_broadcast"));

        init();
        // match must be set by one of the branches above, because its id is dereferenced here.
        uploadManager = new PhotoOrVideoUploadManager(MatchScoreCardActivity.this, match.pkMatchId, false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                laySigns.setVisibility(View.GONE);
                // save it in common prefrence
                PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_streaming_sign_help", true);
            }
        });
        initSideMenuBottomView();
        bindBluetoothService();
        deleteMatchAuditLog();
        int matchTypeID = match.matchTypeID;
        // Milestone data is fetched only for match types 1 and 2, and only when nothing is already
        // stored locally for this match.
        if ((matchTypeID == 1 || matchTypeID == 2)
                && NorviRex.getApp().getDatabase().getSyncDataOfPlayerMilestone(match.pkMatchId).length() == 0) {
            getPlayerMilestoneData();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_score_card, menu);
        return true;
    }

    /**
     * Only a declaration does anything. A declaration in the third inning while the batting side
     * still trails ends the match rather than the inning.
     */
    public void onDeclareResult(boolean isDeclare, int reason) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this, isDeclare, reason);
        if (isDeclare) {
            setBattingTimeOfBatsman();
            if (match.currentInning == 3 && battingTeamMatchDetail.getTrailBy() > 0) {
                int batTeamRun, bowlTeamRun, finalRunDiff;
                String statusNote, result;
                NorviRex.getApp();
                bowlTeamRun = NorviRex.database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.pkMatchId);
                NorviRex.getApp();
                batTeamRun = NorviRex.database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.pkMatchId);
                // Example: the bowling side has 350 runs and the batting side has 300 across both
                // its innings, so the diff is 50 and the result reads "an innings and 50 runs". A
                // diff of 1 uses the singular "run".
                finalRunDiff = bowlTeamRun - batTeamRun;

                if (finalRunDiff == 0) {
                    result = "Drawn";
                    statusNote = "Drawn";
                    // A diff of zero is a draw, so there is no winning match-detail id.
                    winTeamMatchDetailId = 0;
                } else {
                    winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
                    statusNote = "an innings and " + (finalRunDiff) + (finalRunDiff > 1 ? " runs" : " run");
                    result = "Resulted";
                }

                openEndMatchDialog(statusNote, result);
                // Skips the inning-end bookkeeping below, because the end-match dialog takes over.
                return;
            }
            // The declaration is written to the local database before any sync. Offline, the flow
            // continues to next-inning selection without syncing.
            battingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());
            battingTeamMatchDetail.setIsDeclare(reason);
            NorviRex.getApp();
            NorviRex.database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());

            if (Utils.isNetworkAvailable(this)) {
                dailog = Utils.showProgress(MatchScoreCardActivity.this, true);

                Logger.d("battingTeamMatchDetail.getFkMatchId() " + battingTeamMatchDetail.getFkMatchId()
                        + "  battingTeamMatchDetail.getFkTeamId() " + battingTeamMatchDetail.getFkTeamId());

                isEndMatch = false;
                endInningReason = getString(R.string.opt_innings_declared);
                isFinishScreen = false;
                syncDataStart(false, isMatchEnd, true);
            } else {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, false);
                nextInningPlayerSelection();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        Logger.d("Activity State onDestroy  ");

        // The null checks cover a destroy that happens before onCreate reached the registrations.
        if (syncReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
        }

        if (mBatterybroadcastreceiver != null) {
            unregisterReceiver(mBatterybroadcastreceiver);
        }
        unbindBluetoothService();

    }

    @Override
    public void onInningComplete(boolean isFinishScreen) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this, isFinishScreen);
        int latestSquadSize = 0;
        // Squad and all-out checks apply only outside a super over. The sync below runs either
        // way.
        if (match.isSuperOver == 0) {
            NorviRex.getApp();
            latestSquadSize = NorviRex.database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(),
                    battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());


            latestSquadSize = getLatestSquadSize(latestSquadSize);

            int excludeCount = 0;
            // A retired-hurt dismissal excludes one more player. Example: with 11 in the squad,
            // the side counts as all out at 10 wickets, or at 9 when the out type is retired_hurt.
            if (scoringRules != null && scoringRules.getOutType().equalsIgnoreCase("retired_hurt")) {
                excludeCount = 2;
            } else {
                excludeCount = 1;
            }
            if (match.inning == 1 && battingTeamMatchDetail.getTotalWicket() >= latestSquadSize - excludeCount) {
                NorviRex.getApp();
                int playerAbsentHurtCount = NorviRex.database.getAbsentHurPlayerOutCount(battingTeamMatchDetail.getFkMatchId(),
                        battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
                // All out is flagged in the first inning only if at least one absent-hurt player
                // counts as out.
                if (playerAbsentHurtCount > 0) {
                    battingTeamMatchDetail.setIsAllOut(1);
                }

            }

            setBattingTimeOfBatsman();
            battingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());
            NorviRex.getApp();
            NorviRex.database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());

            // One-shot flag for an extra ball added after the inning seemed over. It is cleared
            // first so it cannot run twice.
            if (isAddAnotherBall) {
                isAddAnotherBall = false;
                setUpdatedValue();
                // Overs played without a "." (for example "5" rather than "4.3") means a whole
                // over was completed, so its summary must be stored.
                if (!(scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains("."))) {
                    Logger.d("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
                    //-----------ADD OVER SUMMARY DATA INTO DB-------------------------------------
                    NorviRex.getApp();
                    if (NorviRex.database != null) {
                        NorviRex.getApp();
                        EndOverSummary endOverSummary = NorviRex.database.getOverSummary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                                scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(),
                                scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());
                        NorviRex.getApp();
                        Player previousBowler = NorviRex.database.getPreviousBowler(scoringRuleData.battingTeamMatchDetail,
                                scoringRuleData.bowlingTeamMatchDetail);
                        NorviRex.getApp();
                        NorviRex.database.insertOverSummary(scoringRuleData, endOverSummary, previousBowler);
                    }
                    //-----------------------------------------------------------------------------
                }

                getUpdatedValue();
                // Advances to ball 1 of the next over after the extra ball has been recorded.
                ball = 1;
                over++;
            }
            // Hidden on every non-super-over path once the inning is complete.
            addAnotherBallVisibility(false);
        }
        if (Utils.isNetworkAvailable(this)) {
            dailog = Utils.showProgress(MatchScoreCardActivity.this, true);

            isEndMatch = false;
            endInningReason = "";
            // Stored in the field so the sync completion can read it. The parameter shadows the
            // field.
            this.isFinishScreen = isFinishScreen;
            syncDataStart(false, isMatchEnd, true);
        } else {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, false);
            nextInningPlayerSelection();
        }
    }

    @Override
    public void onInningEnd(String reason, int manOfMatchId) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this, reason, manOfMatchId);
        insertMatchAuditLog("inning_end_event_of_" + reason);
        setBattingTimeOfBatsman();
        battingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());
        // Declared and forfeited flags are set only in the second inning. reason is compared
        // case-insensitively with localized string resources, so callers must pass those exact
        // strings.
        if (match.inning == 2) {
            if (reason.equalsIgnoreCase(getString(R.string.opt_innings_declared))) {
                battingTeamMatchDetail.setIsDeclare(1);
            } else if (reason.equalsIgnoreCase(getString(R.string.forieted))) {
                battingTeamMatchDetail.setIsForfeited(1);
            }
        }

        // In the first inning, a positive manOfMatchId marks the batting side as all out.
        if (match.inning == 1 && manOfMatchId > 0) {
            battingTeamMatchDetail.setIsAllOut(1);
        }

        NorviRex.getApp();
        NorviRex.database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
        // Offline, the end is saved only to the local database, and the flow moves on to
        // next-inning player selection.
        if (Utils.isNetworkAvailable(this)) {
            dailog = Utils.showProgress(MatchScoreCardActivity.this, true);
            Logger.d("battingTeamMatchDetail.getFkMatchId() " + battingTeamMatchDetail.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingTeamMatchDetail.getFkTeamId());
            isEndMatch = false;
            endInningReason = reason;
            isFinishScreen = false;
            syncDataStart(false, isMatchEnd, true);
        } else {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, false);
            nextInningPlayerSelection();
        }

    }

    @Override
    public void onLocationUpdate(double lat, double lng) {
        super.onLocationUpdate(lat, lng);
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        Logger.d("Found location " + lat + " " + lng);
        // Coordinates are passed on as strings.
        setGroundLatLong(String.valueOf(lat), String.valueOf(lng));
    }

    @Override
    public boolean onLongClick(View v) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        switch (v.getId()) {
            case R.id.layPlayerA:
                // Batters cannot be replaced by long press in pair cricket.
                if (!Utils.isPairCricket(match)) {
                    replaceBatter(batsmanA);
                }
                break;
            case R.id.layPlayerB:
                if (!Utils.isPairCricket(match)) {
                    replaceBatter(batsmanB);
                }
                break;
            case R.id.layBowler:
            case R.id.tvBowlerName:
                replaceBowler();
                break;
            default:
                break;
        }
        // Returning false leaves the long press unconsumed, so the view may also deliver its
        // normal click.
        return false;
    }


}
