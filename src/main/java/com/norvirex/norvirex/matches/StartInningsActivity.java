/*
 * Runs the screen where a scorer picks the opening striker, non-striker and bowler, both at the
 * start of a match and between innings. onCreate fills the match, the two score details and the
 * teams from intent extras or saved state. Player picks come back through onActivityResult, and
 * btnStartInnings writes their batting and bowling rows, then either opens the scoring screen or
 * returns them as a result. Between innings the toolbar menu also offers forfeits, penalties,
 * match events, scorer changes and ending the match; each updates the local database and then
 * queues a SyncJobIntentService job through syncDataStart. A SyncReceiver, registered only in
 * change-inning mode, waits for syncs that leave scoring or end the match, and only then closes
 * the screen, transfers scoring rights or opens the scoreboard.
 */
package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.SetMatchStartInningRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.model.scoring.PlayerMilestone;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scorecard.ChangeScorerDialogFragmentKt;
import com.norvirex.norvirex.scorecard.EndMatchDialogFragment;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;
import com.norvirex.norvirex.scorecard.MatchSettingsActivityKt;
import com.norvirex.norvirex.scorecard.MatchEventBottomSheetFragment;
import com.norvirex.norvirex.scorecard.OverCompleteFragment;
import com.norvirex.norvirex.scorecard.PenaltyRunActivityKt;
import com.norvirex.norvirex.scorecard.PhotoOrVideoUploadManager;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt;
import com.norvirex.norvirex.sync.SyncJobIntentService;
import com.fasterxml.jackson.core.json.constants.GeneralStrings;
import com.google.android.gms.flags.literals.MatchStateStrings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the match-event and over-complete listener interfaces so that dialogs and bottom
 * sheets opened from here can call back into the activity; several of those callbacks are left
 * empty because this screen has no over or batter in progress.
 */
public class StartInningsActivity extends MultiLingualBaseActivity implements View.OnClickListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, OverCompleteFragment.StartNextOverListener {
    @BindView(R.id.viewScorer)
    View viewScorer;
    @BindView(R.id.tvScorerTitle)
    TextView tvScorerTitle;
    @BindView(R.id.btnForfeit)
    Button btnForfeit;
    @BindView(R.id.layScorer)
    LinearLayout layScorer;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.fabCamera)
    FloatingActionButton fabCamera;
    /**
     * These int flags (five-seven ball, video analyst, ball video, live streaming) are copied from
     * the incoming intent into the scoring screen's intent and the saved state; this screen does
     * not act on their values itself.
     */
    private int isFiveSevenBall;
    private int isVideoAnalyst;
    private int isBallVideoEnable;
    private int isLiveStreaming;
    /**
     * Read by nearly every method without a null check, so onCreate must assign it before
     * initPicker runs.
     */
    private Match match;
    /**
     * teamA and teamB are the two sides as received; teamBating and teamBowling point at the same
     * objects by role. In change-inning mode the extras team_A and team_B already hold the batting
     * and bowling teams, so there teamA is also the batting side.
     */
    private Team teamBating, teamBowling, teamA, teamB;
    /**
     * Copied from the FromStartMatch extra and kept across recreation; btnStartInnings reads the
     * extra straight from the intent rather than this field.
     */
    private boolean fromStartMatch;
    private TextView tvPlayerName1, tvPlayerName2, tvFielder;
    private SquaredImageView imgPlayer1, imgPlayer2, imgFielder, imgScorer;
    private Player strikerPlayer, nonStrikerPlayer, bowlerPlayer;
    private TextView tvScorerName;
    /**
     * Score details of the two sides before roles are assigned; only the fresh start-match path of
     * onCreate fills them, and they are kept in the saved state.
     */
    private MatchScore matchDetailTeamA;
    private MatchScore matchDetailTeamB;
    /**
     * True while this screen sits between innings: it registers SyncReceiver, shows the settings
     * submenu and the scorer row, and makes back navigation sync before leaving.
     */
    private boolean changeInning = false;
    /**
     * True when the scoring screen opened this one for a result; starting the innings then returns
     * the scoring intent through setResult instead of launching a new activity, and back asks to
     * resume the previous inning.
     */
    private boolean changeInningFromScoring;
    /**
     * Temporary holders filled by swapTeamDetail for createNewInning; startNextInning sets all
     * four back to null once the new inning exists.
     */
    private MatchScore bowlTeamScore,
            batTeamScore;
    /**
     * Edit payload returned by the scorecard editor (request code 6); it is sent with every later
     * sync as filter_data_list.
     */
    private String editChangeData;
    private Team batTeam, bowlTeam;
    /**
     * Score rows of the sides currently bowling and batting. Intents, syncs and menu actions all
     * read these two, and syncDataStart enqueues nothing unless both are non-null.
     */
    private MatchScore matchDetailBowlingTeam;
    private MatchScore matchDetailBattingTeam;
    /**
     * Created and registered only in change-inning mode; onDestroy unregisters it when it is
     * non-null.
     */
    private SyncReceiver syncReceiver;
    /**
     * Set from the resume_score extra; when true, onCreate treats side A as batting instead of
     * deciding from the bat-first team id.
     */
    private boolean resumeScore;
    @BindView(R.id.btnStartInnings)
    Button btnStartInnings;
    @BindView(R.id.viewBatsman1)
    View viewBatsman1;
    @BindView(R.id.viewBatsman2)
    View viewBatsman2;
    @BindView(R.id.viewFielder1)
    View viewFielder1;
    @BindView(R.id.tvBattingTeam)
    TextView tvBatingTeam;
    @BindView(R.id.tvBowlingTeam)
    TextView tvBowlingTeam;
    private PhotoOrVideoUploadManager uploadManager;
    /**
     * Holds a match detail primary key, not a team id, so onMatchComplete and checkMatchIsEndOrNot
     * compare it with getPkMatchDetId of each side; 0 means no winner has been picked.
     */
    private long winTeamMatchDetailId = 0;
    private int syncBall;
    /**
     * Set by onMatchComplete before an online sync so that SyncReceiver, seeing is_inning_end,
     * opens the scoreboard.
     */
    private boolean isEndMatch;
    private String endInningReason;
    private int autoBallVideoTime = 0;
    /**
     * Value 0 or 1 sent as is_match_end; the forfeit and delete-inning paths set it to 1, and
     * SyncReceiver's retry sends the current field value again.
     */
    private int isMatchEnd = 0;
    /**
     * Guards against restoring the saved state twice: onCreate sets it when it has already
     * restored, so onRestoreInstanceState skips its own copy; onSaveInstanceState clears it.
     */
    private boolean callCreate = false;
    private boolean isFinishScreen;
    /**
     * Becomes 1 after a successful scorecard edit and is sent as is_edit_score with every later
     * sync from this screen.
     */
    private int isEditScore = 0;
    /**
     * Target of a scorer change; at most one of newScorer and newScorerOfficial is expected, and
     * transferScoringRights sends whichever is set.
     */
    private Player newScorer;
    private MatchOfficials newScorerOfficial;
    /**
     * Set when a scorer change must wait for a leaving sync, so SyncReceiver transfers scoring
     * rights instead of just closing.
     */
    private boolean isChangeScorer = false;
    private int isLiveMatchEditScore;
    /**
     * Only one showcase is shown at a time; each show method hides the previous builder before
     * replacing it.
     */
    private ShowcaseViewBuilder showcaseViewBuilder;

    /**
     * Super-over counters passed on to player picking and the scoring screen; they stay 1 unless
     * the change-inning extras supply values.
     */
    private int superOverInnings = 1;
    private int superOverNumber = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        Utils.enableWebDebuging();
        setContentView(R.layout.activity_start_innings);
        // Views must be bound before initPageControls, which reads the bound slot views to find
        // their image and name children.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initPageControls();

        setTitle(getString(R.string.title_start_innings_activity));
        // Recreated activity: restore from the bundle rather than the intent, because the fields
        // may have changed since launch.
        if (savedInstanceState != null) {
            Logger.d("RECALL");
            callCreate = true;
            fromStartMatch = savedInstanceState.getBoolean("FromStartMatch", false);
            changeInning = savedInstanceState.getBoolean("extra_change_inning", false);
            changeInningFromScoring = savedInstanceState.getBoolean("extra_change_inning_from_scoring", false);
            matchDetailBattingTeam = savedInstanceState.getParcelable("bat_match_detail");
            matchDetailBowlingTeam = savedInstanceState.getParcelable("bowl_match_detail");
            matchDetailTeamA = savedInstanceState.getParcelable("matchScoreA");
            matchDetailTeamB = savedInstanceState.getParcelable("matchScoreB");
            match = savedInstanceState.getParcelable("match");
            teamBating = savedInstanceState.getParcelable("team_A");
            teamBowling = savedInstanceState.getParcelable("team_B");
            teamA = savedInstanceState.getParcelable("teamA");
            teamB = savedInstanceState.getParcelable("teamB");
            strikerPlayer = savedInstanceState.getParcelable("striker");
            nonStrikerPlayer = savedInstanceState.getParcelable("nonStriker");
            bowlerPlayer = savedInstanceState.getParcelable("bowler");
            // The defaults here (1 for sync ball, 10000 for auto ball video time, 0 for the rest)
            // are the same ones used when the intent lacks the extra.
            syncBall = savedInstanceState.getInt("match_sync_ball", 1);
            autoBallVideoTime = savedInstanceState.getInt("extra_auto_ball_video_time", 10000);
            isFiveSevenBall = savedInstanceState.getInt("extra_five_seven_ball", 0);
            isLiveMatchEditScore = savedInstanceState.getInt("is_live_match_edit_score", 0);
            isVideoAnalyst = savedInstanceState.getInt("extra_is_video_analyst", 0);
            isBallVideoEnable = savedInstanceState.getInt("extra_is_ball_video_enable", 0);
            isLiveStreaming = savedInstanceState.getInt("extra_is_live_streaming", 0);
            resumeScore = savedInstanceState.getBoolean("resume_score", false);

            // Only a between-innings screen listens for sync results; a start-of-match screen
            // fetches the per-match scoring settings again instead.
            if (changeInning) {
                syncReceiver = new SyncReceiver();
                LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver,
                        new IntentFilter("intent_sync_event_broadcast"));
            } else {
                getMatchSettings();
            }

            // The menu's contents depend on changeInning and match, which were only just restored.
            invalidateOptionsMenu();

            // Re-show players already picked before recreation; slots left null keep the
            // placeholders set in initPageControls.
            if (strikerPlayer != null) {
                Utils.setImageFromUrl(this, strikerPlayer.getPhoto(), imgPlayer1, true, false, -1, false, null, "m", "user_profile/");
                tvPlayerName1.setText(strikerPlayer.getName());
            }

            if (nonStrikerPlayer != null) {
                Utils.setImageFromUrl(this, nonStrikerPlayer.getPhoto(), imgPlayer2, true, false, -1, false, null, "m", "user_profile/");
                tvPlayerName2.setText(nonStrikerPlayer.getName());
            }

            if (bowlerPlayer != null) {
                Utils.setImageFromUrl(this, bowlerPlayer.getPhoto(), imgFielder, true, false, -1, false, null, "m", "user_profile/");
                tvFielder.setText(bowlerPlayer.getName());
            }
        } else {
            callCreate = false;
            // getExtras() is dereferenced directly, so this activity must always be launched with
            // extras.
            fromStartMatch = getIntent().getExtras().getBoolean("FromStartMatch", false);
            changeInning = getIntent().getExtras().getBoolean("extra_change_inning", false);
            changeInningFromScoring = getIntent().getExtras().getBoolean("extra_change_inning_from_scoring", false);

            // Three launch cases: a new inning started from this screen or the scoring screen, the
            // very first inning of a match, and a non-match caller that wants the picks as a
            // result.
            if (fromStartMatch) {
                // Change-inning launch: the extras already carry sides by role, with team_A
                // batting and team_B bowling, as startNextInning and the scoring screen send them.
                if (changeInning) {
                    matchDetailBattingTeam = getIntent().getParcelableExtra("bat_match_detail");
                    matchDetailBowlingTeam = getIntent().getParcelableExtra("bowl_match_detail");
                    match = getIntent().getParcelableExtra("match");
                    teamBating = getIntent().getParcelableExtra("team_A");
                    teamBowling = getIntent().getParcelableExtra("team_B");
                    teamA = teamBating;
                    teamB = teamBowling;
                    syncReceiver = new SyncReceiver();
                    syncBall = getIntent().getIntExtra("match_sync_ball", 1);
                    autoBallVideoTime = getIntent().getIntExtra("extra_auto_ball_video_time", 10000);
                    isFiveSevenBall = getIntent().getIntExtra("extra_five_seven_ball", 0);
                    isLiveMatchEditScore = getIntent().getIntExtra("is_live_match_edit_score", 0);
                    isVideoAnalyst = getIntent().getIntExtra("extra_is_video_analyst", 0);
                    isBallVideoEnable = getIntent().getIntExtra("extra_is_ball_video_enable", 0);
                    isLiveStreaming = getIntent().getIntExtra("extra_is_live_streaming", 0);

                    // Here the super-over extras default to 0, whereas the fields start at 1 when
                    // this path is not taken.
                    superOverInnings = getIntent().getIntExtra("extra_super_over_innings", 0);
                    superOverNumber = getIntent().getIntExtra("extra_super_over_number", 0);

                    // Registered before any sync is enqueued from this screen, so leaving and
                    // end-of-match results are not missed.
                    LocalBroadcastManager.getInstance(StartInningsActivity.this).registerReceiver(syncReceiver,
                            new IntentFilter("intent_sync_event_broadcast"));
                } else {
                    // First inning of a match: sides arrive as A and B and the roles are worked
                    // out below.
                    teamA = getIntent().getParcelableExtra("team_A");
                    teamB = getIntent().getParcelableExtra("team_B");
                    match = getIntent().getParcelableExtra("match");
                    matchDetailTeamA = getIntent().getParcelableExtra("bat_match_detail");
                    matchDetailTeamB = getIntent().getParcelableExtra("bowl_match_detail");
                    syncBall = getIntent().getIntExtra("match_sync_ball", 1);
                    autoBallVideoTime = getIntent().getIntExtra("extra_auto_ball_video_time", 10000);
                    isFiveSevenBall = getIntent().getIntExtra("extra_five_seven_ball", 0);
                    isLiveMatchEditScore = getIntent().getIntExtra("is_live_match_edit_score", 0);
                    isVideoAnalyst = getIntent().getIntExtra("extra_is_video_analyst", 0);
                    isBallVideoEnable = getIntent().getIntExtra("extra_is_ball_video_enable", 0);
                    isLiveStreaming = getIntent().getIntExtra("extra_is_live_streaming", 0);

                    // A resumed match keeps A as batting and B as bowling as passed in, without
                    // touching currentInning.
                    resumeScore = getIntent().getExtras().getBoolean("resume_score", false);
                    if (resumeScore) {
                        teamBating = teamA;
                        teamBowling = teamB;
                        matchDetailBattingTeam = matchDetailTeamA;
                        matchDetailBowlingTeam = matchDetailTeamB;

                    } else {
                        // A new match always opens in inning 1 with type 1.
                        match.currentInning = 1;
                        match.type = 1;
                        // Batting side follows the bat-first team: with fkBatFirstTeamID 7 and
                        // detail A for team 7, detail A bats; otherwise detail B does.
                        if (match.fkBatFirstTeamID == matchDetailTeamA.getFkTeamId()) {
                            matchDetailBattingTeam = matchDetailTeamA;
                            matchDetailBowlingTeam = matchDetailTeamB;

                            // The Team objects are matched to the batting detail by team id, since
                            // team A need not be the side of detail A.
                            if (matchDetailBattingTeam.getFkTeamId() == teamA.getPk_teamID()) {
                                teamBating = teamA;
                                teamBowling = teamB;
                            } else {
                                teamBating = teamB;
                                teamBowling = teamA;
                            }


                        } else {
                            matchDetailBattingTeam = matchDetailTeamB;
                            matchDetailBowlingTeam = matchDetailTeamA;

                            if (matchDetailBattingTeam.getFkTeamId() == teamA.getPk_teamID()) {
                                teamBating = teamA;
                                teamBowling = teamB;
                            } else {
                                teamBating = teamB;
                                teamBowling = teamA;
                            }

                        }
                    }
                    // Loads per-match scoring rules into preferences before scoring starts; see
                    // getMatchSettings.
                    getMatchSettings();
                }

            } else {
                // Any other caller gets the picks back through setResult, so no receiver is
                // registered and no settings are fetched.
                matchDetailBattingTeam = getIntent().getParcelableExtra("bat_match_detail");
                matchDetailBowlingTeam = getIntent().getParcelableExtra("bowl_match_detail");
                match = getIntent().getParcelableExtra("match");
                teamBating = getIntent().getParcelableExtra("team_A");
                teamBowling = getIntent().getParcelableExtra("team_B");
                teamA = teamBating;
                teamB = teamBowling;
            }

        }


        // Runs after the roles are set because it labels both sides and builds the upload manager
        // from match.
        initPicker();

        //set title
        if (match.inning == 1 && changeInning && matchDetailBowlingTeam != null) {
            // Only a between-innings screen in a one-innings match (inning == 1) with a known
            // bowling side gets a special title: the super over name, or a chase target.
            if (match.isSuperOver == 1) {
                setTitle(getString(Utils.is100BallsMatch(match) ? R.string.super_five : R.string.super_over));
            } else {
                // Target is the revised target when set, else the first side's total plus one:
                // bowling total 150 with no revision shows Target: 151, and a revised target of
                // 180 shows 180.
                setTitle(getString(R.string.title_start_innings_activity) + " (Target: " + (matchDetailBowlingTeam.getRevisedTarget() == 0 ? matchDetailBowlingTeam.getTotalRun() + 1 : matchDetailBowlingTeam.getRevisedTarget()) + ")");
            }
        }
    }

    /**
     * initialize control to this page
     */
    private void initPageControls() {
        // All four slot views route taps through onClick, which opens the matching picker or the
        // scorer dialog.
        viewFielder1.setOnClickListener(this);
        viewBatsman1.setOnClickListener(this);
        viewBatsman2.setOnClickListener(this);
        viewScorer.setOnClickListener(this);

        // Each slot reuses one layout, so the same child ids are resolved inside each container.
        imgPlayer1 = viewBatsman1.findViewById(R.id.imgPlayer);
        imgPlayer2 = viewBatsman2.findViewById(R.id.imgPlayer);
        imgFielder = viewFielder1.findViewById(R.id.imgPlayer);
        imgScorer = viewScorer.findViewById(R.id.imgPlayer);

        tvPlayerName1 = viewBatsman1.findViewById(R.id.tvPlayerName);
        tvPlayerName2 = viewBatsman2.findViewById(R.id.tvPlayerName);
        tvFielder = viewFielder1.findViewById(R.id.tvPlayerName);
        tvScorerName = viewScorer.findViewById(R.id.tvPlayerName);

        // Placeholder labels and images show until a player comes back from TeamPlayerActivity.
        tvPlayerName1.setText(getString(R.string.select_striker));
        tvPlayerName2.setText(getString(R.string.select_non_striker));
        tvFielder.setText(getString(R.string.select_bowler));
        Utils.setImageFromUrl(this, "https://media.scorer.example/android_resources/striker.png", imgPlayer1, true, false, -1, false, null, "m", "user_profile/");
        Utils.setImageFromUrl(this, "https://media.scorer.example/android_resources/non-striker.png", imgPlayer2, true, false, -1, false, null, "m", "user_profile/");
        Utils.setImageFromUrl(this, "https://media.scorer.example/android_resources/bowler.png", imgFielder, true, false, -1, false, null, "m", "user_profile/");
    }

    /**
     * initialize picker
     */
    private void initPicker() {
        // Labels both sides by role using Utils.getTeamName with the match and the side's score
        // detail.
        tvBatingTeam.setText(getString(R.string.start_inning_batting, Utils.getTeamName(match, matchDetailBattingTeam)));
        tvBowlingTeam.setText(getString(R.string.start_inning_bowling, Utils.getTeamName(match, matchDetailBowlingTeam)));
        fabCamera.setVisibility(View.VISIBLE);
        fabCamera.setOnClickListener(this);

        // The floating camera button takes the app config's accent colour when a config is loaded;
        // otherwise it keeps its theme tint.
        if (NorviRex.getApp().getYourAppConfig() != null) {
            fabCamera.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NorviRex.getApp().getYourAppConfig().getColorAccent())));
        }

        //show forfeit only if team is batting second with a lead in the second or third inning
        if (match.inning == 2 && matchDetailBattingTeam != null && matchDetailBattingTeam.getIsFollowOn() == 0 && matchDetailBattingTeam.getLeadBy() > 0 && (match.currentInning == 2 || match.currentInning == 3)) {
            // The same button doubles as the forfeit action; btnForfeit tells the two modes apart
            // by comparing this label text.
            btnForfeit.setText(getString(R.string.btn_forfeit));
        } else {
            // In every other case the button opens match settings and may show its one-time help
            // showcase.
            btnForfeit.setText(getString(R.string.mnu_match_settings));
            displayHelpForMatchSetrings(btnForfeit);
        }
        // Created here, so the upload manager exists only once initPicker has run; callbacks that
        // forward to it check for null.
        uploadManager = new PhotoOrVideoUploadManager(StartInningsActivity.this, match.pkMatchId, false);
    }

    @OnClick(R.id.btnForfeit)
    public void btnForfeit(View view) {
        //forfeit popup
        if (btnForfeit.getText().equals(getString(R.string.btn_forfeit))) {
            // Only the positive button acts; the forfeit is stored locally before any network
            // call, so it survives going offline.
            View.OnClickListener buttonListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.btnPositive:
                            // A forfeited inning gets identical start and end times of now,
                            // marking it as played with no balls.
                            matchDetailBattingTeam.setIsForfeited(1);
                            matchDetailBattingTeam.setInningEndTime(Utils.getCurrentDateTime());
                            matchDetailBattingTeam.setInningStartTime(Utils.getCurrentDateTime());
                            NorviRex.getApp().database.updateMatchInfo(matchDetailBattingTeam.getPkMatchDetId(), matchDetailBattingTeam.getContentValues());
                            // Online, the server is told the inning started and ended before the
                            // teams swap; offline, the swap happens at once and only local data
                            // changes.
                            if (Utils.isNetworkAvailable(StartInningsActivity.this)) {
                                setMatchStartInning();
                            } else {
                                Utils.showToast(StartInningsActivity.this, getString(R.string.alert_no_internet_found), 1, false);
                                swapTeamDetail();
                            }

                            break;
                        default:
                            break;

                    }
                }
            };

            // The two-innings forfeit confirmation; button labels are passed literally, not from
            // resources.
            Utils.ShowAlertCustom(this, getString(R.string.forfeit_title), getString(R.string.forfeit_info_msg),
                    "", "YES, Forfeit Innings", "NO, Take me back", "", true, buttonListener, true);

        } else {
            // Settings mode: opens match settings with the match id, overs parsed as an integer,
            // and the match type.
            Intent i = new Intent(this, MatchSettingsActivityKt.class);
            i.putExtra("match_id", match.pkMatchId);
            i.putExtra("match_overs", Integer.valueOf(match.overs));
            i.putExtra("match_type", match.matchType);
            startActivity(i);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    /**
     * swaping team data
     */
    public final void swapTeamDetail() {
        // Only a forfeit in inning 2 or 3 leads to a new inning; in any other inning this method
        // does nothing.
        if (match.currentInning == 2 || match.currentInning == 3) {
            // In this swap, batTeamScore and batTeam take the side that was bowling, and
            // bowlTeamScore and bowlTeam take the side that was batting. createNewInning reads
            // batTeamScore's team id, keeps bowlTeamScore as the new bowling detail and makes
            // batTeam and bowlTeam the batting and bowling teams.
            batTeamScore = matchDetailBowlingTeam;
            batTeam = teamBowling;
            bowlTeamScore = matchDetailBattingTeam;
            bowlTeam = teamBating;

            // createNewInning takes (leadBy, trailBy), so the old batting side's trail is passed
            // as the new side's lead: if the old side trailed by 50, the side now batting leads by
            // 50.
            createNewInning(matchDetailBattingTeam.getTrailBy(), matchDetailBattingTeam.getLeadBy(), false);
        }
    }

    /**
     * create new inning of match
     *
     * @param leadBy    inning lead by
     * @param trailBy   inning trail by
     * @param isfollowon is team takes follow on action or not.
     */
    private void createNewInning(int leadBy, int trailBy, boolean isfollowon) {
        // Builds an empty score row for the side about to bat: zero runs, extras, wickets and
        // penalty, overs "0", not declared or forfeited.
        MatchScore matchScore = new MatchScore();
        matchScore.setFkMatchId(match.pkMatchId);
        matchScore.setFkTeamId(batTeamScore.getFkTeamId());
        // The row belongs to the next inning, one past currentInning, which startNextInning then
        // increments to match.
        matchScore.setInning(match.currentInning + 1);
        matchScore.setOversPlayed("0");
        matchScore.setTotalRun(0);
        matchScore.setTotalExtra(0);
        matchScore.setTotalWicket(0);
        matchScore.setPenaltyRun(0);
        matchScore.setTrailBy(trailBy);
        matchScore.setLeadBy(leadBy);
        matchScore.setIsDeclare(0);
        matchScore.setIsForfeited(0);
        matchScore.setIsFollowOn(isfollowon ? 1 : 0);

        // The object returned by the insert replaces the local one and becomes the batting detail
        // passed on.
        matchScore = NorviRex.getApp().database.insertMatchScore(matchScore);
        // Roles are switched from the swap holders before startNextInning reads them into the
        // relaunch intent.
        matchDetailBowlingTeam = bowlTeamScore;
        matchDetailBattingTeam = matchScore;
        teamBating = batTeam;
        teamBowling = bowlTeam;

        startNextInning();
    }

    /**
     * move to next inning and reopen this screen for it
     */
    private void startNextInning() {
        // The swap holders are cleared once their values have been copied into the role fields.
        batTeamScore = null;
        bowlTeamScore = null;
        batTeam = null;
        bowlTeam = null;
        // currentInning moves forward and is stored before the sync, so the queued job sends the
        // new inning number.
        match.currentInning++;
        NorviRex.getApp().database.updateMatch(match.pkMatchId, match.getContentValueInning());
        // Not a leaving sync, so SyncReceiver ignores its result and this screen can finish right
        // away.
        syncDataStart(false, 0, false);

        // Reopens this activity as a fresh between-innings screen; only these extras travel, so
        // settings such as match_sync_ball fall back to their defaults in the new instance.
        Intent intent = new Intent(this, StartInningsActivity.class);
        intent.putExtra("match", match);
        intent.putExtra("bat_match_detail", matchDetailBattingTeam);
        intent.putExtra("bowl_match_detail", matchDetailBowlingTeam);
        intent.putExtra("team_A", teamBating);
        intent.putExtra("team_B", teamBowling);
        intent.putExtra("FromStartMatch", true);
        intent.putExtra("extra_change_inning", true);
        intent.putExtra("extra_change_inning_from_scoring", changeInningFromScoring);
        startActivity(intent);
        finish();
        // Zero transition animations make the relaunch look like the same screen updating.
        overridePendingTransition(0, 0);
    }


    public void btnSelectStriker(View view) {
        // Request code 1 marks the striker pick in onActivityResult; codes 2 and 3 mark the
        // non-striker and bowler.
        Intent i = new Intent(this, TeamPlayerActivity.class);
        i.putExtra("select_bowler", GeneralStrings.strikerValue);
        i.putExtra("match_id", match.pkMatchId);
        i.putExtra(GeneralStrings.matchKey, match);
        i.putExtra("bat_match_detail", matchDetailBattingTeam);
        i.putExtra("team_name", Utils.getTeamName(match, matchDetailBattingTeam));
        // Team id falls back to 0 when no batting detail is known.
        i.putExtra("teamId", matchDetailBattingTeam == null ? 0 : matchDetailBattingTeam.getFkTeamId());
        i.putExtra("current_inning", match.currentInning);
        // Passes the other opener's id, or an empty string when none is picked yet, so the picker
        // knows who is already chosen.
        i.putExtra("player_ids", nonStrikerPlayer == null ? "" : String.valueOf(nonStrikerPlayer.getPkPlayerId()));
        i.putExtra("extra_super_over_innings", superOverInnings);
        startActivityForResult(i, 1);
    }

    public void btnSelectNonStriker(View view) {
        Intent i = new Intent(this, TeamPlayerActivity.class);
        // Same as the striker pick, with the striker's id as the other opener.
        i.putExtra("select_bowler", "Non-striker");
        i.putExtra("match_id", match.pkMatchId);
        i.putExtra("match", match);
        i.putExtra("bat_match_detail", matchDetailBattingTeam);
        i.putExtra("team_name", Utils.getTeamName(match, matchDetailBattingTeam));
        i.putExtra("teamId", matchDetailBattingTeam == null ? 0 : matchDetailBattingTeam.getFkTeamId());
        i.putExtra("current_inning", match.currentInning);
        i.putExtra("player_ids", strikerPlayer == null ? "" : String.valueOf(strikerPlayer.getPkPlayerId()));
        i.putExtra("extra_super_over_innings", superOverInnings);
        startActivityForResult(i, 2);
    }

    public void btnSelectBowler(View view) {
        Intent i = new Intent(this, TeamPlayerActivity.class);
        i.putExtra("select_bowler", "Bowler");
        i.putExtra("match_id", match.pkMatchId);
        i.putExtra("match", match);
        i.putExtra("bat_match_detail", matchDetailBattingTeam);
        // The bowler comes from the bowling side, so team name and id are taken from the bowling
        // detail while bat_match_detail is still the batting one.
        i.putExtra("team_name", Utils.getTeamName(match, matchDetailBowlingTeam));
        i.putExtra("teamId", matchDetailBowlingTeam == null ? 0 : matchDetailBowlingTeam.getFkTeamId());
        i.putExtra("current_inning", match.currentInning);
        i.putExtra("extra_super_over_innings", superOverInnings);
        startActivityForResult(i, 3);
    }

    @OnClick(R.id.btnStartInnings)
    public void btnStartInnings(View view) {
        // Super overs need only the three players picked; the player rows are not written here,
        // unlike the normal path below.
        if (match.isSuperOver == 1) {

            if (bowlerPlayer != null && strikerPlayer != null && nonStrikerPlayer != null) {
                // Disabled at once so a second tap cannot start the innings twice.
                btnStartInnings.setEnabled(false);

                // Start-match flow hands over to the scoring screen; other callers get the picks
                // back as a result.
                if (getIntent().getExtras().getBoolean("FromStartMatch")) {
                    Intent intent = new Intent(this, MatchScoreCardActivity.class);
                    intent.putExtra("team_name", Utils.getTeamName(match, matchDetailBattingTeam));
                    intent.putExtra("match", match);
                    intent.putExtra("striker", strikerPlayer);
                    intent.putExtra("non_striker", nonStrikerPlayer);
                    intent.putExtra("select_bowler", bowlerPlayer);
                    intent.putExtra("team_A", teamBating);
                    intent.putExtra("team_B", teamBowling);
                    intent.putExtra("bat_match_detail", matchDetailBattingTeam);
                    intent.putExtra("bowl_match_detail", matchDetailBowlingTeam);
                    intent.putExtra("match_sync_ball", syncBall);
                    intent.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
                    intent.putExtra("extra_five_seven_ball", isFiveSevenBall);
                    intent.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
                    intent.putExtra("extra_is_video_analyst", isVideoAnalyst);
                    intent.putExtra("extra_is_ball_video_enable", isBallVideoEnable);
                    intent.putExtra("extra_is_live_streaming", isLiveStreaming);
                    intent.putExtra("extra_super_over_innings", superOverInnings);
                    intent.putExtra("extra_super_over_number", superOverNumber);

                    // Opened from scoring: the scoring intent becomes this screen's result instead
                    // of a new activity; otherwise the scoring screen is launched on top of a
                    // cleared stack.
                    if (changeInningFromScoring) {
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                    Utils.activityChangeAnimationSlide(this, true);
                } else {
                    // Result-only callers get the three players, both score details and the
                    // batting team name.
                    Intent i = new Intent();
                    i.putExtra("striker", strikerPlayer);
                    i.putExtra("non_striker", nonStrikerPlayer);
                    i.putExtra("select_bowler", bowlerPlayer);
                    i.putExtra("bat_match_detail", matchDetailBattingTeam);
                    i.putExtra("bowl_match_detail", matchDetailBowlingTeam);
                    i.putExtra("team_name", Utils.getTeamName(match, matchDetailBattingTeam));
                    setResult(RESULT_OK, i);
                    finish();
                }


            } else {
                Utils.showToast(StartInningsActivity.this, getString(R.string.player_selection_validation), 1, false);
            }
            // Event logging is wrapped so a failure there never blocks starting the innings.
            try {
                FirebaseHelper.getInstance(StartInningsActivity.this).logEvent("start_a_match_start_innings");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Each player must exist and carry an info row with a non-zero player id, which
            // onActivityResult sets when a pick returns.
            if (bowlerPlayer == null || bowlerPlayer.getBowlingInfo().getFkPlayerId() == 0) {
                Utils.showToast(StartInningsActivity.this, getString(R.string.player_selection_validation), 1, false);
            } else if (strikerPlayer == null || strikerPlayer.getBattingInfo().getFkPlayerId() == 0) {
                Utils.showToast(StartInningsActivity.this, getString(R.string.player_selection_validation), 1, false);
            } else if (nonStrikerPlayer == null || nonStrikerPlayer.getBattingInfo().getFkPlayerId() == 0) {
                Utils.showToast(StartInningsActivity.this, getString(R.string.player_selection_validation), 1, false);
            } else {

                // Disabled before the inserts so repeated taps cannot write duplicate batting and
                // bowling rows.
                btnStartInnings.setEnabled(false);

                // Each inserted row is written back into its player, so the scoring screen
                // receives the stored rows.
                if (bowlerPlayer != null) {
                    bowlerPlayer.setBowlingInfo(NorviRex.getApp().database.insertPlayerBowlInfo(bowlerPlayer.getBowlingInfo()));
                }

                if (strikerPlayer != null) {
                    strikerPlayer.setBattingInfo(NorviRex.getApp().database.insertPlayerBatInfo(strikerPlayer.getBattingInfo()));
                }

                if (nonStrikerPlayer != null) {
                    nonStrikerPlayer.setBattingInfo(NorviRex.getApp().database.insertPlayerBatInfo(nonStrikerPlayer.getBattingInfo()));
                }
                // Stores the current inning fields of the match before scoring begins.
                NorviRex.getApp().database.updateMatch(match.pkMatchId, match.getContentValueInning());

                // Same hand-off as the super-over branch but without the super-over extras.
                if (getIntent().getExtras().getBoolean("FromStartMatch")) {
                    Intent intent = new Intent(this, MatchScoreCardActivity.class);
                    intent.putExtra("team_name", Utils.getTeamName(match, matchDetailBattingTeam));
                    intent.putExtra("match", match);
                    intent.putExtra("striker", strikerPlayer);
                    intent.putExtra("non_striker", nonStrikerPlayer);
                    intent.putExtra("select_bowler", bowlerPlayer);
                    intent.putExtra("team_A", teamBating);
                    intent.putExtra("team_B", teamBowling);
                    intent.putExtra("bat_match_detail", matchDetailBattingTeam);
                    intent.putExtra("bowl_match_detail", matchDetailBowlingTeam);
                    intent.putExtra("match_sync_ball", syncBall);
                    intent.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
                    intent.putExtra("extra_five_seven_ball", isFiveSevenBall);
                    intent.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
                    intent.putExtra("extra_is_video_analyst", isVideoAnalyst);
                    intent.putExtra("extra_is_ball_video_enable", isBallVideoEnable);
                    intent.putExtra("extra_is_live_streaming", isLiveStreaming);

                    if (changeInningFromScoring) {
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                    Utils.activityChangeAnimationSlide(this, true);
                } else {
                    Intent i = new Intent();
                    i.putExtra("striker", strikerPlayer);
                    i.putExtra("non_striker", nonStrikerPlayer);
                    i.putExtra("select_bowler", bowlerPlayer);
                    i.putExtra("bat_match_detail", matchDetailBattingTeam);
                    i.putExtra("bowl_match_detail", matchDetailBowlingTeam);
                    i.putExtra("team_name", Utils.getTeamName(match, matchDetailBattingTeam));
                    setResult(RESULT_OK, i);
                    finish();
                }
            }


            // Logged whether or not validation passed, as in the super-over branch.
            try {
                FirebaseHelper.getInstance(StartInningsActivity.this).logEvent("start_a_match_start_innings");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 to 3 come from the player pickers, 6 from the scorecard editor, and 21
        // from the penalty or bonus screen.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The picked player arrives under the key "Selected Player"; a batting row
                        // is built locally and only inserted when the innings starts.
                        strikerPlayer = extras.getParcelable("Selected Player");
                        PlayerBattingInfo battingInfo = new PlayerBattingInfo();
                        // Status SB marks the striker and position 1 the opener; the non-striker
                        // below uses NSB and position 2.
                        battingInfo.setStatus("SB");
                        battingInfo.setOutOther("");
                        battingInfo.setFkTeamId(matchDetailBattingTeam.getFkTeamId());
                        battingInfo.setFkMatchId(match.pkMatchId);
                        battingInfo.setFkPlayerId(strikerPlayer.getPkPlayerId());
                        battingInfo.setInning(matchDetailBattingTeam.getInning());
                        battingInfo.setPosition(1);
                        // In pair cricket the opening pair is numbered 1.
                        if (Utils.isPairCricket(match)) {
                            battingInfo.setPair(1);
                        }
                        strikerPlayer.setBattingInfo(battingInfo);
                        Utils.setImageFromUrl(this, strikerPlayer.getPhoto(), imgPlayer1, true, false, -1, false, null, "m", "user_profile/");
                        tvPlayerName1.setText(strikerPlayer.getName());
                    }

                }
                break;

            case 2:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        nonStrikerPlayer = extras.getParcelable("Selected Player");
                        PlayerBattingInfo battingInfo = new PlayerBattingInfo();
                        battingInfo.setStatus("NSB");
                        battingInfo.setOutOther("");
                        battingInfo.setFkTeamId(matchDetailBattingTeam.getFkTeamId());
                        battingInfo.setFkMatchId(match.pkMatchId);
                        battingInfo.setFkPlayerId(nonStrikerPlayer.getPkPlayerId());
                        battingInfo.setInning(matchDetailBattingTeam.getInning());
                        battingInfo.setPosition(2);
                        if (Utils.isPairCricket(match)) {
                            battingInfo.setPair(1);
                        }
                        nonStrikerPlayer.setBattingInfo(battingInfo);
                        Utils.setImageFromUrl(this, nonStrikerPlayer.getPhoto(), imgPlayer2, true, false, -1, false, null, "m", "user_profile/");
                        tvPlayerName2.setText(nonStrikerPlayer.getName());
                    }
                }
                break;

            case 3:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        bowlerPlayer = extras.getParcelable("Selected Player");
                        PlayerBowlingInfo bowlingInfo = new PlayerBowlingInfo();
                        // The bowling row starts at overs "0" and 0 runs, with created and
                        // modified dates set to now.
                        bowlingInfo.setFkTeamId(matchDetailBowlingTeam.getFkTeamId());
                        bowlingInfo.setFkMatchId(match.pkMatchId);
                        bowlingInfo.setFkPlayerId(bowlerPlayer.getPkPlayerId());
                        bowlingInfo.setOvers("0");
                        bowlingInfo.setRun(0);
                        bowlingInfo.setCreatedDate(Utils.getCurrentDateTime());
                        bowlingInfo.setModifiedDate(Utils.getCurrentDateTime());
                        // Inning comes from the batting detail, or from the match's currentInning
                        // when no batting detail is known.
                        bowlingInfo.setInning(matchDetailBattingTeam != null ? matchDetailBattingTeam.getInning() : match.currentInning);
                        bowlerPlayer.setBowlingInfo(bowlingInfo);
                        Utils.setImageFromUrl(this, bowlerPlayer.getPhoto(), imgFielder, true, false, -1, false, null, "m", "user_profile/");

                        tvFielder.setText(bowlerPlayer.getName());
                    }

                }
                break;
            // A successful edit marks later syncs as edit syncs and carries the editor's change
            // list.
            case 6:
                if (resultCode == RESULT_OK) {
                    isEditScore = 1;
                    editChangeData = data.getExtras().getString("filter_data_list");
                    syncDataStart(false, 0, false);
                }
                break;
            // Java matches case 21 below even though it follows default; any code not listed goes
            // to the upload manager, which handles camera and gallery results.
            default:
                if (uploadManager != null) {
                    uploadManager.onActivityResult(requestCode, resultCode, data);
                }
                break;

            // Penalty or bonus runs: a match note is written first, then the runs go to whichever
            // side's team id matches.
            case 21:
                if (resultCode == RESULT_OK) {
                    int totalRun = data.getExtras().getInt("run");
                    int teamId = data.getExtras().getInt("teamId");
                    String reason = data.getExtras().getString("extra_end_reason");
                    // The note names the side by team id; when it is not the batting side, the
                    // bowling side's name is used.
                    String teamName = Utils.getTeamName(match, matchDetailBattingTeam.getFkTeamId() == teamId ? matchDetailBattingTeam : matchDetailBowlingTeam);
                    NorviRex.getApp().database.insertMatchNoteOfPanaltyRun(match, matchDetailBattingTeam, null, totalRun, teamId, teamName, reason);

                    // If teamId matches neither side, no score changes, though the sync below
                    // still runs.
                    if (matchDetailBattingTeam.getFkTeamId() == teamId) {
                        matchDetailBattingTeam.updateTotalRun(totalRun, match.inning);
                        NorviRex.getApp().database.updateMatchInfo(matchDetailBattingTeam.getPkMatchDetId(), matchDetailBattingTeam.getContentValueScoreUpdate());
                    } else if (matchDetailBowlingTeam.getFkTeamId() == teamId) {
                        matchDetailBowlingTeam.updateTotalRun(totalRun, match.inning);
                        // In two-innings matches, runs given to the bowling side shift the batting
                        // side's lead or trail.
                        if (match.inning == 2) {
                            if (matchDetailBattingTeam.getLeadBy() > 0) {
                                // Lead shrinks by the runs: lead 30 with 10 runs leaves lead 20;
                                // lead 30 with 50 runs gives r = -20, so trail 20 and lead 0.
                                int r = matchDetailBattingTeam.getLeadBy() - totalRun;
                                if (r >= 0) {
                                    matchDetailBattingTeam.setLeadBy(r);
                                } else {
                                    matchDetailBattingTeam.setTrailBy(Math.abs(r));
                                    matchDetailBattingTeam.setLeadBy(0);
                                }

                            } else {
                                // With no lead and no trail the runs become the trail; an existing
                                // trail of 15 plus 10 runs becomes 25.
                                if (matchDetailBattingTeam.getTrailBy() == 0 && matchDetailBattingTeam.getLeadBy() == 0) {
                                    matchDetailBattingTeam.setTrailBy(totalRun);
                                } else if (matchDetailBattingTeam.getTrailBy() > 0) {
                                    matchDetailBattingTeam.setTrailBy(matchDetailBattingTeam.getTrailBy() + totalRun);
                                }

                            }
                            NorviRex.getApp().database.updateMatchInfo(matchDetailBattingTeam.getPkMatchDetId(), matchDetailBattingTeam.getContentValueScoreUpdate());

                        }
                        // The bowling side's new total is stored whether or not the lead and trail
                        // changed.
                        NorviRex.getApp().database.updateMatchInfo(matchDetailBowlingTeam.getPkMatchDetId(), matchDetailBowlingTeam.getContentValueScoreUpdate());

                    }
                    // Plain sync with no leave or end flags, so SyncReceiver ignores its result.
                    syncDataStart(false, 0, false);
                }
                break;


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Forwarded before super so the upload manager can continue a camera or storage request it
        // started.
        if (uploadManager != null) {
            uploadManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Upload progress is not shown on this screen.
     */
    @Override
    public void onProgressUpdate(int percentage) {

    }

    @Override
    public void onBackPressed() {
        // From scoring, back offers to resume the previous inning; between innings, it leaves
        // through a sync once both sides are known; otherwise it asks for confirmation.
        if (changeInningFromScoring) {
            backToScoring();
        } else if (changeInning) {
            if (matchDetailBattingTeam != null && matchDetailBowlingTeam != null) {
                // Leaving sync; SyncReceiver closes the screen only after the sync reports
                // success.
                syncDataStart(true, 0, false);
            } else {
                onBackPress();
            }
        } else {
            onBackPress();
        }
    }

    public void onBackPress() {
        {
            // Only the action button closes the screen; any other button just dismisses the
            // prompt.
            View.OnClickListener buttonListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.btnAction:
                            finish();
                            break;
                        default:
                            break;

                    }
                }
            };


            Utils.showAlertNew(this, getString(R.string.leve_start_match_title),
                    getString(R.string.alert_msg_confirmed_leave_start_match),
                    "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), buttonListener, false);
        }
    }

    /**
     * ask to go back to the previous inning scoring
     */
    public final void backToScoring() {
        View.OnClickListener buttonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        // RESULT_CANCELED tells the scoring screen that opened this one that no
                        // new inning was started.
                        setResult(RESULT_CANCELED);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        };

        Utils.showAlertNew(this, getString(R.string.resume_previous_inning_title),
                getString(R.string.resume_previous_inning_msg),
                "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), buttonListener, false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scorecard, menu);
        // Help is always visible; the settings submenu only appears between innings.
        menu.findItem(R.id.action_help).setVisible(true);
        MenuItem menuItem = menu.findItem(R.id.action_settings);
        menuItem.setVisible(true);
        Menu subMenu = menuItem.getSubMenu();
        MenuItem navEvent = subMenu.findItem(R.id.navEvent);
        MenuItem navEndMatch = subMenu.findItem(R.id.navEndMatch);
        MenuItem editScorecard = subMenu.findItem(R.id.action_edit_scorecard);
        MenuItem action_resume_inning = subMenu.findItem(R.id.action_resume_inning);
        MenuItem action_change_scorer = subMenu.findItem(R.id.action_change_scorer);
        MenuItem action_give_penalty = subMenu.findItem(R.id.action_give_penalty);
        MenuItem action_add_bonus = subMenu.findItem(R.id.action_add_bonus);
        MenuItem navPowerPlay = subMenu.findItem(R.id.navPowerPlay);

        // A start-of-match screen hides the whole settings submenu (see the else branch below).
        if (changeInning) {
            // Super overs hide every submenu item listed here.
            if (match.isSuperOver == 1) {

                action_change_scorer.setVisible(false);
                editScorecard.setVisible(false);
                navEvent.setVisible(false);
                navEndMatch.setVisible(false);
                action_give_penalty.setVisible(false);
                action_add_bonus.setVisible(false);
                action_resume_inning.setVisible(false);
                navPowerPlay.setVisible(false);
            } else {
                action_change_scorer.setVisible(true);
                // Scorecard edit needs live editing allowed (isLiveMatchEditScore == 1) and is off
                // for 100-ball matches.
                editScorecard.setVisible(!Utils.is100BallsMatch(match) && isLiveMatchEditScore == 1);
                navEvent.setVisible(true);
                navEndMatch.setVisible(true);
                // Penalty and bonus runs are offered only when currentInning is 2.
                action_give_penalty.setVisible(match.currentInning == 2);
                action_add_bonus.setVisible(match.currentInning == 2);

                // Two-innings matches never offer resuming the previous inning; one-innings
                // matches offer it only when opened from scoring and also decide power play here.
                if (match.inning == 2) {
                    action_resume_inning.setVisible(false);
                } else {
                    action_resume_inning.setVisible(changeInningFromScoring);
                    navPowerPlay.setVisible(!Utils.is100BallsMatch(match));
                }

                // Posted so the settings item's view is looked up after this method returns and
                // the menu is built; if it is still missing, the help is only marked as seen.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        View menuSetings = findViewById(R.id.action_settings);
                        if (changeInningFromScoring && match != null && match.inning == 1) {
                            displayHelpForSetings(menuSetings);
                        }
                    }
                });

                // Pair cricket overrides the choices above by hiding edit, power play and events.
                if (Utils.isPairCricket(match)) {
                    editScorecard.setVisible(false);
                    navPowerPlay.setVisible(false);
                    navEvent.setVisible(false);
                }
            }

            // The scorer row shows the signed-in user as the current scorer; tapping it opens the
            // change-scorer dialog.
            tvInfo.setVisibility(View.VISIBLE);
            layScorer.setVisibility(View.VISIBLE);
            tvScorerName.setVisibility(View.VISIBLE);


            User user = NorviRex.getApp().getCurrentUser();
            tvScorerName.setText(user.getName());
            Utils.setImageFromUrl(this, user.getProfilePhoto(), imgScorer, true, false, -1, false, null, "m", "user_profile/");

        } else {
            // Outside change-inning mode the submenu stays hidden.
            menuItem.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation follows the same three paths as back, without the check for both sides in
        // the change-inning case.
        if (id == android.R.id.home) {
            if (changeInningFromScoring) {
                backToScoring();
            } else if (changeInning) {
                syncDataStart(true, 0, false);
            } else {
                onBackPress();
            }
        } else if (id == R.id.action_help) {
            // Opens the start-match help page in the in-app browser.
            Utils.openInAppBrowser(this, GlobalConstant.START_MATCH_FAQ_URL);
        } else if (id == R.id.action_scorecard) {
            matchScoreCardScreen();
        } else if (id == R.id.navEvent) {
            FragmentManager fm = getSupportFragmentManager();
            // Match events open as a bottom sheet; the chosen event comes back through
            // onMatchEvent.
            MatchEventBottomSheetFragment matchEvent = MatchEventBottomSheetFragment.Companion.newInstance(match, false);
            matchEvent.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            Bundle args = new Bundle();
            args.putParcelable("match", match);
            args.putBoolean("leave_scoring", false);
            matchEvent.setArguments(args);
            matchEvent.show(fm, "fragment_alert");
        } else if (id == R.id.navEndMatch) {
            gaveUpDialog();
        } else if (id == R.id.action_give_penalty) {
            // Penalty and bonus share request code 21 and differ only in extra_is_bonus.
            Intent i = new Intent(this, PenaltyRunActivityKt.class);
            i.putExtra("bat_match_detail", matchDetailBattingTeam);
            i.putExtra("bowl_match_detail", matchDetailBowlingTeam);
            i.putExtra("match", match);
            i.putExtra("extra_is_bonus", false);
            startActivityForResult(i, 21);
        } else if (id == R.id.action_add_bonus) {
            Intent i = new Intent(this, PenaltyRunActivityKt.class);
            i.putExtra("bat_match_detail", matchDetailBattingTeam);
            i.putExtra("bowl_match_detail", matchDetailBowlingTeam);
            i.putExtra("match", match);
            i.putExtra("extra_is_bonus", true);
            startActivityForResult(i, 21);
        } else if (id == R.id.action_edit_scorecard) {
            // Scorecard editing needs a connection; on success, case 6 in onActivityResult syncs
            // the edit.
            if (Utils.isNetworkAvailable(StartInningsActivity.this)) {
                Intent editScorecardIntent = new Intent(this, ScoreboardEditActivityKt.class);
                editScorecardIntent.putExtra("match_id", match.pkMatchId);
                editScorecardIntent.putExtra("match_inning", match.inning);
                editScorecardIntent.putExtra("extra_is_live", true);
                editScorecardIntent.putExtra("extra_match_result", getString(R.string.inning_break));
                editScorecardIntent.putExtra("team_A", match.teamAName);
                editScorecardIntent.putExtra("team_B", match.teamBName);
                editScorecardIntent.putExtra("teamId_A", match.fkATeamID);
                editScorecardIntent.putExtra("teamId_B", match.fkBTeamID);
                editScorecardIntent.putExtra("current_inning", match.currentInning);
                editScorecardIntent.putExtra("extra_is_super_over", 0);
                startActivityForResult(editScorecardIntent, 6);
            } else {
                Utils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (id == R.id.action_resume_inning) {
            // Same confirmation as back when opened from scoring.
            backToScoring();
        } else if (id == R.id.action_change_scorer) {
            // The second argument tells the change-scorer dialog which entry point opened it.
            openChangeScorerDialog(getString(R.string.change_scorer), getString(R.string.inning_chage_top_menu));
        } else if (id == R.id.navPowerPlay) {
            // Power play setup needs a connection and uses the batting side's team and inning.
            if (Utils.isNetworkAvailable(StartInningsActivity.this)) {
                Intent i = new Intent(StartInningsActivity.this, PowerPlaySelectionActivity.class);
                i.putExtra("match_id", match.pkMatchId);
                i.putExtra("teamId", matchDetailBattingTeam.getFkTeamId());
                i.putExtra("current_inning", matchDetailBattingTeam.getInning());
                i.putExtra("match_overs", Integer.parseInt(match.overs));

                startActivity(i);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                Utils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * show match scorecard screen
     */
    private void matchScoreCardScreen() {
        if (match != null) {
            // The scoreboard opens only once both sides are known.
            if (matchDetailBattingTeam != null && matchDetailBowlingTeam != null) {
                startActivity(ScoreBoardActivity.Companion.getStartIntent(this, match.pkMatchId, null));
                Utils.activityChangeAnimationSlide(this, true);
            }
        }
    }

    @Override
    public void onAddNextBatter() {

    }

    @Override
    public void onContinueOver(String matchInning) {

    }

    @Override
    public void onMatchComplete(String matchResult, String wonBy, long winTeamId) {
        // Nothing can be recorded without a batting side.
        if (matchDetailBattingTeam == null) {

            return;
        }

        // The batting detail is stored before the result so the server sync sees both.
        NorviRex.getApp().database.updateMatchInfo(matchDetailBattingTeam.getPkMatchDetId(), matchDetailBattingTeam.getContentValues());

        match.matchResult = matchResult;
        match.winBy = wonBy;
        winTeamMatchDetailId = winTeamId;


        // The winner arrives as a match detail id and is turned into a team id: batting detail id
        // gives its team, bowling detail id gives the other, and anything else (such as 0 for a
        // draw) stores 0.
        if (winTeamMatchDetailId == matchDetailBattingTeam.getPkMatchDetId()) {
            match.fkWonTeamID = matchDetailBattingTeam.getFkTeamId();
        } else if (winTeamMatchDetailId == matchDetailBowlingTeam.getPkMatchDetId()) {
            match.fkWonTeamID = matchDetailBowlingTeam.getFkTeamId();
        } else {
            match.fkWonTeamID = 0;
        }

        NorviRex.getApp().database.updateMatch(match.pkMatchId, match.getContentValue());

        // Online: an end-of-inning sync whose success SyncReceiver answers by opening the
        // scoreboard, since isEndMatch is set.
        if (Utils.isNetworkAvailable(this)) {
            isEndMatch = true;
            endInningReason = matchResult;
            isFinishScreen = false;
            // Passes the isMatchEnd field, which stays 0 unless a forfeit or inning deletion has
            // set it.
            syncDataStart(false, isMatchEnd, true);
        } else {
            // Offline: the user can minimise or try again; trying again reruns this whole method
            // with the same result values.
            View.OnClickListener buttonListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.btnPositive:
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            break;
                        case R.id.btnNegative:
                            onMatchComplete(matchResult, wonBy, winTeamMatchDetailId);
                            break;
                        default:
                            break;
                    }
                }
            };
            Utils.ShowAlertCustom(this, getString(R.string.sync_fail_no_internet), getString(R.string.sync_fail_msg_no_internet), "", "OK, minimise", "Try Again Now", "", true, buttonListener, true);


        }


    }

    @Override
    public void onInningComplete(boolean isFollowOn) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only registered in change-inning mode, so it may be null here.
        if (syncReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
        }
    }

    @Override
    public void onMatchEvent(String event, String desc, boolean isCancelMatch) {
        // Events are matched by comparing, ignoring case, with the localised option strings.
        if (event.equalsIgnoreCase(getString(R.string.scoring_mistake))) {
            if (isLiveMatchEditScore == 1 && !Utils.is100BallsMatch(match) && !Utils.isPairCricket(match)) {
                editScoreMatchPopup(event);
            } else {
                sendTestingMsg(event);
            }
        } else if (event.equalsIgnoreCase(getString(R.string.change_scorer))) {
            // A scorer change chosen from events opens the same dialog, with the back-press source
            // tag.
            openChangeScorerDialog(event, getString(R.string.on_back_pressed));
        } else if (event.equalsIgnoreCase(getString(R.string.facing_problem))) {
            sendTestingMsg(event);
        } else if (event.equalsIgnoreCase(getString(R.string.testing))) {
            // The testing event offers to delete the match; declining falls back to an ordinary
            // pause.
            deleteMatchPopup(event, desc);
        } else {
            // Any other event (lunch, stumps, other and similar) is sent as a match pause.
            setMatchPauseInning(event, desc);
        }
    }

    @Override
    public void onSuperOver() {

    }

    @Override
    public void onSelectBowler() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The upload manager keeps its own state in the same bundle.
        if (uploadManager != null) {
            uploadManager.onSaveInstanceState(outState);
        }
        // Cleared so that a recreated instance which did not restore in onCreate will restore in
        // onRestoreInstanceState.
        callCreate = false;
        outState.putBoolean("extra_change_inning", changeInning);
        outState.putBoolean("extra_change_inning_from_scoring", changeInningFromScoring);
        outState.putBoolean("FromStartMatch", fromStartMatch);
        outState.putParcelable("bat_match_detail", matchDetailBattingTeam);
        outState.putParcelable("bowl_match_detail", matchDetailBowlingTeam);
        outState.putParcelable("matchScoreA", matchDetailTeamA);
        outState.putParcelable("matchScoreB", matchDetailTeamB);
        outState.putParcelable("match", match);
        outState.putParcelable("team_A", teamBating);
        outState.putParcelable("team_B", teamBowling);
        outState.putParcelable("teamA", teamA);
        outState.putParcelable("teamB", teamB);
        outState.putInt("match_sync_ball", syncBall);
        outState.putInt("extra_auto_ball_video_time", autoBallVideoTime);
        outState.putInt("extra_five_seven_ball", isFiveSevenBall);
        outState.putInt("is_live_match_edit_score", isLiveMatchEditScore);
        outState.putInt("extra_is_video_analyst", isVideoAnalyst);
        outState.putInt("extra_is_ball_video_enable", isBallVideoEnable);
        outState.putInt("extra_is_live_streaming", isLiveStreaming);
        outState.putBoolean("resume_score", resumeScore);
        outState.putParcelable("striker", strikerPlayer);
        outState.putParcelable("nonStriker", nonStrikerPlayer);
        outState.putParcelable("bowler", bowlerPlayer);
        Logger.d("STATE SAVE");
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);

        Logger.d("STATE RESTORE");
        if (uploadManager != null) {
            uploadManager.onRestoreInstanceState(savedInstanceState);
        }


        // Runs only if onCreate has not already restored; it repeats that restore and also re-runs
        // initPicker.
        if (!callCreate) {

            callCreate = true;
            fromStartMatch = savedInstanceState.getBoolean("FromStartMatch", false);
            changeInning = savedInstanceState.getBoolean("extra_change_inning", false);
            changeInningFromScoring = savedInstanceState.getBoolean("extra_change_inning_from_scoring", false);
            matchDetailBattingTeam = savedInstanceState.getParcelable("bat_match_detail");
            matchDetailBowlingTeam = savedInstanceState.getParcelable("bowl_match_detail");
            matchDetailTeamA = savedInstanceState.getParcelable("matchScoreA");
            matchDetailTeamB = savedInstanceState.getParcelable("matchScoreB");
            match = savedInstanceState.getParcelable(MatchStateStrings.matchKey);
            teamBating = savedInstanceState.getParcelable("team_A");
            teamBowling = savedInstanceState.getParcelable("team_B");
            teamA = savedInstanceState.getParcelable("teamA");
            teamB = savedInstanceState.getParcelable("teamB");
            syncBall = savedInstanceState.getInt("match_sync_ball", 1);
            autoBallVideoTime = savedInstanceState.getInt("extra_auto_ball_video_time", 10000);
            isFiveSevenBall = savedInstanceState.getInt("extra_five_seven_ball", 0);
            isLiveMatchEditScore = savedInstanceState.getInt("is_live_match_edit_score", 0);
            isVideoAnalyst = savedInstanceState.getInt("extra_is_video_analyst", 0);
            isBallVideoEnable = savedInstanceState.getInt("extra_is_ball_video_enable", 0);
            isLiveStreaming = savedInstanceState.getInt("extra_is_live_streaming", 0);
            resumeScore = savedInstanceState.getBoolean("resume_score", false);
            strikerPlayer = savedInstanceState.getParcelable("striker");
            nonStrikerPlayer = savedInstanceState.getParcelable("nonStriker");
            bowlerPlayer = savedInstanceState.getParcelable("bowler");

            if (changeInning) {
                syncReceiver = new SyncReceiver();
                LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver,
                        new IntentFilter("intent_sync_event_broadcast"));
            }

            invalidateOptionsMenu();

            initPicker();

            if (strikerPlayer != null) {
                Utils.setImageFromUrl(this, strikerPlayer.getPhoto(), imgPlayer1, true, false, -1, false, null, "m", "user_profile/");
                tvPlayerName1.setText(strikerPlayer.getName());
            }

            if (nonStrikerPlayer != null) {
                Utils.setImageFromUrl(this, nonStrikerPlayer.getPhoto(), imgPlayer2, true, false, -1, false, null, "m", "user_profile/");
                tvPlayerName2.setText(nonStrikerPlayer.getName());
            }

            if (bowlerPlayer != null) {
                Utils.setImageFromUrl(this, bowlerPlayer.getPhoto(), imgFielder, true, false, -1, false, null, "m", "user_profile/");
                tvFielder.setText(bowlerPlayer.getName());
            }
        }

    }

    @Override
    public void onStop() {
        // Cancels any media upload still in flight, by its request tag, when the screen stops.
        ApiCallManager.cancelCall("upload_media");
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * set inning start marker
     */
    private void setMatchStartInning() {
        // Tells the server the forfeited inning started; the last argument "0" marks it as not
        // ending the match.
        SetMatchStartInningRequest request = new SetMatchStartInningRequest(String.valueOf(match.pkMatchId),
                String.valueOf(matchDetailBattingTeam.getFkTeamId()), String.valueOf(match.currentInning), "0");
        Logger.d("request " + request.toString());
        final Dialog dialog = Utils.showProgress(this, true);

        ApiCallManager.enqueue("set_start_inning", NorviRex.apiClient.setMatchStartInning(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                // On failure only a toast appears; the forfeit already stored locally stays.
                if (error != null) {
                    Utils.hideProgress(dialog);
                    Logger.d("err " + error);
                    Utils.showToast(StartInningsActivity.this, error.getMessage(), 1, false);
                } else {

                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    Logger.d("jsonObject " + jsonObject.toString());
                    Utils.hideProgress(dialog);

                    // The start is followed at once by the end call for the same team, with
                    // isForfit false, which leads to swapTeamDetail.
                    setMatchEndInning(match.pkMatchId,
                            matchDetailBattingTeam.getFkTeamId(), false);
                }
            }
        });
    }

    /**
     * set inning end on server
     *
     * @param matchId  match id
     * @param teamId   team id
     * @param isForfit whether the match ends with this inning
     */
    public final void setMatchEndInning(int matchId, final int teamId, final boolean isForfit) {

        // The same request type as the start call, with "1" or "0" for whether this inning ends
        // the match.
        SetMatchStartInningRequest request = new SetMatchStartInningRequest(String.valueOf(matchId),
                String.valueOf(teamId), String.valueOf(match.currentInning), isForfit ? "1" : "0");
        Logger.d("request " + request.toString());
        final Dialog dialog = Utils.showProgress(this, true);

        ApiCallManager.enqueue("set_end_inning", NorviRex.apiClient.setMatchEndInning(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                if (error != null) {
                    Utils.hideProgress(dialog);
                    Logger.d("err " + error);
                    Utils.showToast(StartInningsActivity.this, error.getMessage(), 1, false);
                } else {

                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    Logger.d("jsonObject " + jsonObject.toString());
                    Utils.hideProgress(dialog);

                    // Match-ending path: both sides must have an inning marked before the match
                    // closes.
                    if (isForfit) {

                        // An empty start time means the bowling side has no inning start stored
                        // yet.
                        String startTime = NorviRex.getApp().database.getBattingTeamStartTime(matchDetailBowlingTeam);

                        // Stamps that side's inning start and end with now and repeats this call
                        // for it; the repeat finds the start time stored and goes on to close the
                        // match.
                        if (startTime.equalsIgnoreCase("")) {
                            matchDetailBowlingTeam.setInningStartTime(Utils.getCurrentDateTime());
                            matchDetailBowlingTeam.setInningEndTime(Utils.getCurrentDateTime());
                            NorviRex.getApp().database.updateMatchInfo(matchDetailBowlingTeam.getPkMatchDetId(), matchDetailBowlingTeam.getContentValues());

                            setMatchEndInning(matchDetailBowlingTeam.getFkMatchId(),
                                    matchDetailBowlingTeam.getFkTeamId(), isForfit);
                        } else {
                            // Notes "End of Day" against the last batting detail of the previous
                            // inning (currentInning - 1); no note is written when none is found.
                            ScoringRuleData scoringRuleData = new ScoringRuleData();
                            scoringRuleData.battingTeamMatchDetail = NorviRex.getApp().database.getMatchScoreLastBat(match.pkMatchId, match.currentInning - 1);

                            if (scoringRuleData.battingTeamMatchDetail != null) {
                                scoringRuleData.match = match;
                                scoringRuleData.batsmanA = NorviRex.getApp().database.getLastPlayerStrikerNonStriker(scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                                        scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(),
                                        "SB");
                                scoringRuleData.batsmanB = NorviRex.getApp().database.getLastPlayerStrikerNonStriker(scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                                        scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(),
                                        "NSB");
                                NorviRex.getApp().database.insertMatchNoteOfInterval(scoringRuleData, "End of Day", 1);
                            }
                            // Leaving sync that also marks the match ended.
                            isMatchEnd = 1;
                            syncDataStart(true, isMatchEnd, false);
                        }
                    } else {
                        // Ordinary forfeit: the other side bats next.
                        swapTeamDetail();
                    }
                }
            }
        });
    }

    /**
     * go back one inning; beyond the second inning the current inning is deleted on server first
     */
    public final void deleteMatchInning() {
        // Beyond the second inning the server deletes the current inning first; from inning 2 or
        // below only local data changes.
        if (match.currentInning > 2) {
            final Dialog dialog = Utils.showProgress(this, true);

            ApiCallManager.enqueue("set_end_inning", NorviRex.apiClient.deleteMatchInning(Utils.udid(this),
                    NorviRex.getApp().getAccessToken(), match.pkMatchId, match.currentInning), new CallbackAdapter() {
                @Override
                public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                    if (error != null) {
                        Utils.hideProgress(dialog);
                        Logger.d("err " + error);
                    } else {
                        JsonObject jsonObject = (JsonObject) baseResponse.getData();
                        Logger.d("jsonObject " + jsonObject.toString());
                        // The inning never drops below 1: from 3 it becomes 2, and the note is
                        // then written against inning 1.
                        if (match.currentInning > 1) {
                            match.currentInning = match.currentInning - 1;
                        }
                        NorviRex.getApp().database.updateMatch(match.pkMatchId, match.getContentValueInning());
                        Utils.hideProgress(dialog);

                        ScoringRuleData scoringRuleData = new ScoringRuleData();
                        // Looks up the last batting detail of the inning before the now-current
                        // one for the End of Day note.
                        scoringRuleData.battingTeamMatchDetail = NorviRex.getApp().database.getMatchScoreLastBat(match.pkMatchId, match.currentInning - 1);

                        if (scoringRuleData.battingTeamMatchDetail != null) {
                            scoringRuleData.match = match;
                            scoringRuleData.batsmanA = NorviRex.getApp().database.getLastPlayerStrikerNonStriker(scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                                    scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(),
                                    "SB");
                            scoringRuleData.batsmanB = NorviRex.getApp().database.getLastPlayerStrikerNonStriker(scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                                    scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(),
                                    "NSB");
                            NorviRex.getApp().database.insertMatchNoteOfInterval(scoringRuleData, "End of Day", 1);
                        }
                        // Both branches end with a leaving sync flagged as match end.
                        isMatchEnd = 1;
                        syncDataStart(true, isMatchEnd, false);
                    }
                }
            });
        } else {
            // Local path, same steps as after the server call: step back one inning, store it,
            // write the note and leave.
            if (match.currentInning > 1) {
                match.currentInning = match.currentInning - 1;
            }
            NorviRex.getApp().database.updateMatch(match.pkMatchId, match.getContentValueInning());

            ScoringRuleData scoringRuleData = new ScoringRuleData();
            scoringRuleData.battingTeamMatchDetail = NorviRex.getApp().database.getMatchScoreLastBat(match.pkMatchId, match.currentInning - 1);

            if (scoringRuleData.battingTeamMatchDetail != null) {
                scoringRuleData.match = match;
                scoringRuleData.batsmanA = NorviRex.getApp().database.getLastPlayerStrikerNonStriker(scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                        scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(),
                        "SB");
                scoringRuleData.batsmanB = NorviRex.getApp().database.getLastPlayerStrikerNonStriker(scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                        scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(),
                        "NSB");
                NorviRex.getApp().database.insertMatchNoteOfInterval(scoringRuleData, "End of Day", 1);
            }
            isMatchEnd = 1;
            syncDataStart(true, 1, false);
        }
    }

    /**
     * set pause inning event
     *
     * @param event     event name
     * @param eventDesc event detail
     */
    public final void setMatchPauseInning(final String event, final String eventDesc) {

        MatchPauseRequest request = new MatchPauseRequest(String.valueOf(match.pkMatchId), event, eventDesc);
        Logger.d("request " + request.toString());
        final Dialog dialog = Utils.showProgress(this, true);

        ApiCallManager.enqueue("set_pause_inning", NorviRex.apiClient.matchPause(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                // The progress dialog is hidden before either outcome is handled.
                Utils.hideProgress(dialog);

                if (error != null) {
                    Logger.d("err " + error);
                    Utils.showToast(StartInningsActivity.this, error.getMessage(), 1, false);
                } else {
                    if (baseResponse.getData() != null) {
                        JsonObject jsonObject = (JsonObject) baseResponse.getData();
                        Logger.d("jsonObject " + jsonObject.toString());
                    }
                    // Lunch, stumps and other pauses let the scorer leave; any other event offers
                    // to minimise the app.
                    boolean isLeave = false;
                    if (event.equalsIgnoreCase(getString(R.string.opt_event_Lunch))
                            || event.equalsIgnoreCase(getString(R.string.opt_event_stumps))
                            || event.equalsIgnoreCase(getString(R.string.opt_event_other))) {

                        isLeave = true;
                    }
                    // The pause is recorded as a match note and synced before the dialog appears.
                    if (NorviRex.getApp().database != null) {
                        String eventMsg = event;
                        int isNotify = 0;
                        // Stumps is stored as "End of Day" and flagged for notification (1);
                        // "other" stores the user's description as the note text.
                        if (event.equalsIgnoreCase(getString(R.string.opt_event_stumps))) {
                            eventMsg = "End of Day";
                            isNotify = 1;
                        } else if (event.equalsIgnoreCase(getString(R.string.opt_event_other))) {
                            eventMsg = eventDesc;
                        }

                        ScoringRuleData scoringRuleData = new ScoringRuleData();
                        // The note attaches to the last batting detail of the previous inning
                        // (currentInning - 1); no note is written when none is found.
                        scoringRuleData.battingTeamMatchDetail = NorviRex.getApp().database.getMatchScoreLastBat(match.pkMatchId, match.currentInning - 1);

                        if (scoringRuleData.battingTeamMatchDetail != null) {
                            scoringRuleData.match = match;
                            scoringRuleData.batsmanA = NorviRex.getApp().database.getLastPlayerStrikerNonStriker(scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                                    scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(),
                                    "SB");
                            scoringRuleData.batsmanB = NorviRex.getApp().database.getLastPlayerStrikerNonStriker(scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                                    scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(),
                                    "NSB");
                            NorviRex.getApp().database.insertMatchNoteOfInterval(scoringRuleData, eventMsg, isNotify);
                        }
                        // Plain sync; the leaving sync happens only if the user chooses to leave.
                        syncDataStart(false, isMatchEnd, false);
                    }
                    View.OnClickListener buttonListener = null;
                    boolean finalIsLeave = isLeave;
                    buttonListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                // The natural button always leaves scoring through a leaving sync.
                                case R.id.btnNatural:
                                    syncDataStart(true, 0, false);
                                    break;

                                // The positive button leaves for leave-type pauses; otherwise it
                                // syncs and sends the app to the home screen. Buttons with no case
                                // here take no action.
                                case R.id.btnPositive:
                                    if (finalIsLeave) {
                                        syncDataStart(true, 0, false);
                                    } else {
                                        syncDataStart(false, 0, false);
                                        Intent intent = new Intent(Intent.ACTION_MAIN);
                                        intent.addCategory(Intent.CATEGORY_HOME);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                    break;
                            }
                        }
                    };

                    // Leave-type pauses show a single-button dialog with a resume-later hint;
                    // others show minimise, resume and leave choices.
                    if (isLeave) {
                        Utils.ShowAlertCustom(StartInningsActivity.this, getString(R.string.title_match_event),
                                getString(R.string.inning_pause_leave), "*You can resume later",
                                "LEAVE SCORING", "", "", false,
                                buttonListener, true);
                    } else {
                        Utils.ShowAlertCustom(StartInningsActivity.this, getString(R.string.title_match_event),
                                getString(R.string.inning_pause_minimise), "", "MINIMISE THE APP",
                                "RESUME SCORING", "LEAVE SCORING", false,
                                buttonListener, false);
                    }
                }
            }
        });
    }

    /**
     * end match deletion match flow and request to server and delete match
     */
    private void deleteMatch() {
        final Dialog dialog = Utils.showProgress(this, true);
        // The delete request carries the match id as a string and the tournament id.
        CheckUserTokenRequest request = new CheckUserTokenRequest(match.pkMatchId + "", match.fkTournamentId);

        ApiCallManager.enqueue("delete_match", NorviRex.apiClient.deleteMatch(Utils.udid(this), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (error != null) {
                    Logger.d("err " + error);
                    CommonUtilsKt.showBottomErrorBar(StartInningsActivity.this, error.getMessage());
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                        Logger.d("deleteMatch " + jsonObject);

                        Utils.showToast(StartInningsActivity.this, jsonObject.optString("message"), 2, false);

                        // After deletion the news feed opens with CLEAR_TOP in a new task, using
                        // the server's message as the toast.
                        Intent intent = new Intent(StartInningsActivity.this, NewsFeedActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(StartInningsActivity.this, true);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * show popup and delete match
     *
     * @param event     delete acction
     * @param eventDesc deletion reason
     */
    public final void deleteMatchPopup(final String event, final String eventDesc) {
        {
            View.OnClickListener buttonListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.btnAction:
                            // DELETE API Integration
                            deleteMatch();
                            break;
                        // Declining the delete records the testing event as an ordinary pause.
                        case R.id.btnCancel:
                            setMatchPauseInning(event, eventDesc);
                            break;
                        default:
                            break;

                    }
                }
            };


            Utils.showAlertNew(this, getString(R.string.delete_match_title),
                    getString(R.string.alert_msg_confirmed_delete_testing_match),
                    "", true, 3, getString(R.string.btn_delete), getString(R.string.btn_no), buttonListener, false);
        }
    }

    /**
     * sync the data to server
     * like match innning,score
     *
     * @param backToActinng leave scoring after sync
     * @param isMatchEnd    is match end
     * @param isInningEnd   is inning end
     */
    final void syncDataStart(boolean backToActinng, int isMatchEnd, boolean isInningEnd) {


        Bundle params = new Bundle();

        // Without the match and both sides, nothing is enqueued and no sync result is broadcast.
        if (match != null && matchDetailBattingTeam != null && matchDetailBowlingTeam != null) {
            params.putInt("match_id", this.match.pkMatchId);
            params.putInt("current_inning", this.match.currentInning);

            // teamId_A is the batting side and teamId_B the bowling side at the time of the call,
            // not the match's A and B teams.
            params.putInt("teamId_A", matchDetailBattingTeam.getFkTeamId());
            params.putInt("teamId_B", matchDetailBowlingTeam.getFkTeamId());

            // The isMatchEnd parameter is sent here, not the field of the same name.
            params.putInt("is_match_end", isMatchEnd);
            params.putBoolean("leave_scoring", backToActinng);
            params.putBoolean("is_inning_end", isInningEnd);
            // Edit flag and change list from the last scorecard edit travel with every sync.
            params.putInt("is_edit_score", isEditScore);
            params.putString("filter_data_list", editChangeData);
            params.putString("access_token", NorviRex.getApp().getAccessToken());

            Intent intent = new Intent(this, SyncJobIntentService.class);
            intent.putExtra("bundle", params);
            // Work runs in SyncJobIntentService; leave and end results come back through
            // SyncReceiver.
            SyncJobIntentService.enqueueWork(this, intent);

        }
    }

    @Override
    public void onSettingOpen(String view) {

    }

    /**
     * board screen intent
     */
    private void openScoreBoardScreen() {
        // Replaces this screen with the match scoreboard.
        startActivity(ScoreBoardActivity.Companion.getStartIntent(this, match.pkMatchId, null));
        finish();
        Utils.activityChangeAnimationSlide(StartInningsActivity.this, true);
    }

    /**
     * show gave up dialog for end innings
     */
    private void gaveUpDialog() {
        // Builds the end-match dialog: the upper card is the batting side, the lower card the
        // bowling side, with draw controls that depend on the innings format.
        final Match matchInn = match;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);

        View dialoglayout = getLayoutInflater().inflate(R.layout.raw_dialog_end_match, null);
        builder.setView(dialoglayout);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);

        TextView tvTitle = dialoglayout.findViewById(R.id.tvTitle);
        TextView tvDesc = dialoglayout.findViewById(R.id.tvDesc);
        TextView tvDrawnTitle = dialoglayout.findViewById(R.id.tvDrawnTitle);

        final EditText edtReason = dialoglayout.findViewById(R.id.edtReason);

        CheckBox cbMatchDrawn = dialoglayout.findViewById(R.id.cbMatchDrawn);
        CheckBox cbIsAllOut = dialoglayout.findViewById(R.id.cbIsAllOut);
        RadioGroup rgMatchDrawn = dialoglayout.findViewById(R.id.rgMatchDrawn);
        final RadioButton rbMatchDrawn = dialoglayout.findViewById(R.id.rbMatchDrawn);
        final RadioButton rbTeamAWin = dialoglayout.findViewById(R.id.rbTeamAWin);
        final RadioButton rbTeamBWin = dialoglayout.findViewById(R.id.rbTeamBWin);

        edtReason.setVisibility(View.VISIBLE);
        cbMatchDrawn.setChecked(false);
        cbMatchDrawn.setVisibility(View.VISIBLE);
        // One-innings matches label the checkbox as abandon, two-innings matches as drawn.
        cbMatchDrawn.setText(getString(matchInn.inning == 1 ? R.string.mnu_abandon : R.string.opt_match_drawn));

        tvTitle.setText(getString(R.string.title_match_result));
        tvDesc.setText(getString(R.string.title_select_won_team));
        tvDesc.setVisibility(View.VISIBLE);

        tvDrawnTitle.setVisibility(View.VISIBLE);
        final View viewTeam1 = dialoglayout.findViewById(R.id.viewBatsman1);
        final View viewTeam2 = dialoglayout.findViewById(R.id.viewBatsman2);

        // Two-innings matches pick draw or a lead win from radio buttons; one-innings matches use
        // the abandon checkbox plus an all-out box checked by default.
        if (matchInn.inning == 2) {
            cbMatchDrawn.setVisibility(View.GONE);
            rgMatchDrawn.setVisibility(View.VISIBLE);
            rbTeamAWin.setText(getString(R.string.team_win_inning_lead, teamBating.getName()));
            rbTeamBWin.setText(getString(R.string.team_win_inning_lead, teamBowling.getName()));

            RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {

                    // Any radio choice clears a picked team and fills the reason with the chosen
                    // label.
                    winTeamMatchDetailId = 0;

                    if (radioGroup.getCheckedRadioButtonId() == rbTeamAWin.getId()) {
                        edtReason.setText(rbTeamAWin.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());

                    } else if (radioGroup.getCheckedRadioButtonId() == rbTeamBWin.getId()) {
                        edtReason.setText(rbTeamBWin.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());

                    } else {
                        edtReason.setText(rbMatchDrawn.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());

                    }

                    deselectTeamView(viewTeam1);
                    deselectTeamView(viewTeam2);
                }
            };
            rgMatchDrawn.setOnCheckedChangeListener(onCheckedChangeListener);
        } else {
            cbMatchDrawn.setVisibility(View.VISIBLE);
            cbIsAllOut.setVisibility(View.VISIBLE);
            cbIsAllOut.setChecked(true);
            rgMatchDrawn.setVisibility(View.GONE);
        }

        // A one-element array so the click listeners can set the result text the positive button
        // later reads.
        final String[] matchResult = {""};

        // Reset each time the dialog opens so a winner from an earlier dialog is not reused.
        winTeamMatchDetailId = 0;
        viewTeam1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Neither winner card works without a batting side.
                if (matchDetailBattingTeam == null) {
                    Utils.showToast(StartInningsActivity.this, getString(R.string.something_wrong_try_other), 1, true);
                    return;
                }
                // Wickets in hand are the squad size minus one minus wickets lost: squad 11 with 3
                // down gives 7.
                int wicketsRemaining = NorviRex.getApp().database.getPlayingSquadSize(matchDetailBattingTeam.getFkMatchId(),
                        matchDetailBattingTeam.getFkTeamId()) - 1 - matchDetailBattingTeam.getTotalWicket(); // Its required as wicket number is start with 1.

                // Plural only above 1, so 1 gives "1 wicket" and 0 gives "0 wicket".
                matchResult[0] = wicketsRemaining > 1 ? (wicketsRemaining + " wickets") : (wicketsRemaining + " wicket");

                // Picking a team clears any draw choice and, in two-innings matches, the reason
                // text.
                if (matchInn.inning == 1) {
                    cbMatchDrawn.setChecked(false);
                } else {
                    rbMatchDrawn.setChecked(false);
                    rbTeamAWin.setChecked(false);
                    rbTeamBWin.setChecked(false);
                    rgMatchDrawn.clearCheck();
                    edtReason.setText("");
                }

                selectTeamView(viewTeam1);
                deselectTeamView(viewTeam2);
                // The batting side is recorded as winner by its match detail id.
                winTeamMatchDetailId = matchDetailBattingTeam.getPkMatchDetId();

            }
        });

        viewTeam2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (matchDetailBattingTeam == null) {
                    Utils.showToast(StartInningsActivity.this, getString(R.string.something_wrong_try_other), 1, true);
                    return;
                }

                int runRemaining;
                // A revised target above 0 replaces the first side's total as the figure to chase.
                int targetScore = matchDetailBowlingTeam.getRevisedTarget();
                if (matchInn.inning == 1) {

                    // One-innings margin: target or total minus the batting side's runs, floored
                    // at 0; bowling total 180 against 150 gives 30, revised target 170 gives 20.
                    runRemaining = (targetScore > 0 ? targetScore : matchDetailBowlingTeam.getTotalRun()) - matchDetailBattingTeam.getTotalRun();
                    if (runRemaining < 0) {
                        runRemaining = 0;
                    }
                } else {
                    // Two-innings margin uses each team's total runs across the whole match from
                    // the database, floored at 0.
                    runRemaining = NorviRex.getApp().database.getTotalRun(matchDetailBowlingTeam.getFkTeamId() ,matchInn.pkMatchId) - NorviRex.getApp().database.getTotalRun(matchDetailBattingTeam.getFkTeamId(), matchInn.pkMatchId);
                    if (runRemaining < 0) {
                        runRemaining = 0;
                    }

                }

                // Same plural rule as wickets: above 1 gives "runs", otherwise "run".
                matchResult[0] = runRemaining > 1 ? (runRemaining + " runs") : (runRemaining + " run");

                if (matchInn.inning == 1) {
                    cbMatchDrawn.setChecked(false);
                } else {
                    rbMatchDrawn.setChecked(false);
                    rbTeamAWin.setChecked(false);
                    rbTeamBWin.setChecked(false);
                    rgMatchDrawn.clearCheck();
                    edtReason.setText("");
                }

                selectTeamView(viewTeam2);
                deselectTeamView(viewTeam1);

                // The bowling side is recorded as winner by its match detail id.
                winTeamMatchDetailId = matchDetailBowlingTeam.getPkMatchDetId();
            }
        });

        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Checking draw or abandon clears any winner and the all-out box; unchecking it
                // clears the reason.
                if (b) {
                    winTeamMatchDetailId = 0;
                    deselectTeamView(viewTeam1);
                    deselectTeamView(viewTeam2);
                    // Draw and all-out are mutually exclusive: each checkbox unchecks the other
                    // when checked.
                    cbIsAllOut.setChecked(false);
                    if (matchInn.inning == 1) {
                        edtReason.setText(cbMatchDrawn.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    }
                } else {
                    edtReason.setText("");
                }
            }
        };
        cbMatchDrawn.setOnCheckedChangeListener(onCheckedChangeListener);

        cbIsAllOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    cbMatchDrawn.setChecked(false);
                }
            }
        });


        ImageView imgTeam1 = viewTeam1.findViewById(R.id.imgPlayer);
        ImageView imgTeam2 = viewTeam2.findViewById(R.id.imgPlayer);

        TextView tvTeam1Name = viewTeam1.findViewById(R.id.tvPlayerName);
        TextView tvTeam2Name = viewTeam2.findViewById(R.id.tvPlayerName);

        // Cards show both sides' names and logos by role.
        tvTeam1Name.setText(teamBating.getName());
        tvTeam2Name.setText(teamBowling.getName());

        Utils.setImageFromUrl(this, teamBating.getTeamLogoUrl(), imgTeam1, true, false, -1, false, null, "m", "team_logo/");
        Utils.setImageFromUrl(this, teamBowling.getTeamLogoUrl(), imgTeam2, true, false, -1, false, null, "m", "team_logo/");


        final Button btnNegative = dialoglayout.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Button btnPositive = dialoglayout.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The all-out flag is stored as soon as confirm is tapped in a one-innings match,
                // before the other choices are validated.
                if (matchInn.inning == 1 && cbIsAllOut.isChecked()) {
                    matchDetailBattingTeam.setIsAllOut(1);
                    NorviRex.getApp().database.updateMatchInfo(matchDetailBattingTeam.getPkMatchDetId(), matchDetailBattingTeam.getContentValues());
                }

                // A winner gives a result such as "7 wickets (reason)", with the bracket only when
                // a reason was typed.
                if (winTeamMatchDetailId != 0) {
                    dialog.dismiss();
                    checkMatchIsEndOrNot(matchResult[0] + (!Utils.isEmptyString(edtReason.getText().toString()) ? " (" + edtReason.getText().toString() + ")" : ""), "Resulted", winTeamMatchDetailId);
                } else {

                    if (matchInn.inning == 1) {
                        if (cbMatchDrawn.isChecked()) {
                            // An abandon with no typed reason uses "Abandoned" as the text.
                            String reason = !Utils.isEmptyString(edtReason.getText().toString()) ? edtReason.getText().toString() : "Abandoned";
                            dialog.dismiss();
                            checkMatchIsEndOrNot(reason, "Abandoned", 0);
                        } else {
                            Utils.showToast(StartInningsActivity.this, getString(R.string.select_win_team), 1, false);
                        }
                    } else {
                        // Two-innings choices need a radio pick and a non-empty reason; every
                        // choice, lead wins included, is sent as "Drawn" with no winner, the label
                        // surviving only in the reason text.
                        if (rbMatchDrawn.isChecked() || rbTeamAWin.isChecked() || rbTeamBWin.isChecked()) {
                            if (!Utils.isEmptyString(edtReason.getText().toString())) {
                                dialog.dismiss();
                                String reason = edtReason.getText().toString();
                                checkMatchIsEndOrNot(reason, "Drawn", 0);
                            } else {
                                Utils.showToast(StartInningsActivity.this, getString(R.string.select_win_team), 1, false);
                            }
                        } else {
                            Utils.showToast(StartInningsActivity.this, getString(R.string.select_win_team), 1, false);
                        }
                    }
                }

            }
        });

        dialog.show();
    }

    /**
     * check match end team and score point
     *
     * @param matchResult result of match
     * @param endReason   match end reason name
     * @param winTeamId   winer team id of the match
     */
    private void checkMatchIsEndOrNot(String matchResult, String endReason, long winTeamId) {

        // One-innings matches always go to the end-match dialog with whatever result was chosen.
        if (match.inning == 1) {


            EndMatchDialogFragment endMatchDialogFragment = EndMatchDialogFragment.newInstance();
            endMatchDialogFragment.setCancelable(false);
            endMatchDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            Bundle args = new Bundle();
            args.putParcelable("bat_match_detail", matchDetailBattingTeam);
            args.putParcelable("bowl_match_detail", matchDetailBowlingTeam);
            args.putParcelable("match", match);

            if (endReason != null) {
                args.putString("extra_end_reason", endReason);
            }
            if (matchResult != null) {
                args.putString("wonBy", matchResult);
            }

            // The winner name comes from the side whose match detail id matches; any other
            // non-zero id is treated as the bowling side.
            if (winTeamId != 0) {
                String winTeamName;
                if (winTeamId == matchDetailBattingTeam.getPkMatchDetId()) {
                    winTeamName = Utils.getTeamName(match, matchDetailBattingTeam);
                } else {
                    winTeamName = Utils.getTeamName(match, matchDetailBowlingTeam);
                }

                args.putString("team_name", winTeamName);
                args.putLong("win_team_match_detail_id", winTeamId);
            }
            endMatchDialogFragment.setArguments(args);
            endMatchDialogFragment.show(getSupportFragmentManager(), "Dialog Fragment");
        } else if (match.inning == 2) {
            boolean isMatchEnd = false;
            // Drawn or abandoned always ends the match as passed in.
            if ((endReason != null && (endReason.equalsIgnoreCase("Drawn") || endReason.equalsIgnoreCase("Abandoned")))) {
                isMatchEnd = true;
            } else {
                // playerNo is the playing squad size, used for wickets in hand; squadSize counts
                // for the current inning and marks all out at squadSize - 1 wickets.
                int playerNo = NorviRex.getApp().database.getPlayingSquadSize(matchDetailBattingTeam.getFkMatchId(), matchDetailBattingTeam.getFkTeamId());
                int squadSize = NorviRex.getApp().database.getPlayingSquadSizeForOut(matchDetailBattingTeam.getFkMatchId(), matchDetailBattingTeam.getFkTeamId(), matchDetailBattingTeam.getInning());
                endReason = "Resulted";
                if (winTeamId == 0) {
                    // Follow-on side in inning 3 still trailing: the match ends on the run
                    // difference over the whole match.
                    if (matchDetailBattingTeam.getIsFollowOn() == 1 && match.currentInning == 3 && matchDetailBattingTeam.getTrailBy() > 0) {
                        isMatchEnd = true;
                        int diff = NorviRex.getApp().database.getTotalRun(matchDetailBowlingTeam.getFkTeamId(), match.pkMatchId) - NorviRex.getApp().database.getTotalRun(matchDetailBattingTeam.getFkTeamId(), match.pkMatchId);

                        if (diff == 0) {
                            winTeamId = 0;
                            matchResult = "Drawn";
                            endReason = "Drawn";
                        } else {
                            winTeamId = matchDetailBowlingTeam.getPkMatchDetId();
                            String run = diff > 1 ? diff + " runs" : diff + " run";
                            // Since this branch needs currentInning 3, the result always starts
                            // "an innings and": bowling side 400 against 320 gives "an innings and
                            // 80 runs".
                            matchResult = (match.currentInning == 3 ? "an innings and " : "") + run;
                        }
                        Logger.d("reason-1 " + endReason);
                        Logger.d("wonBy-1 " + matchResult);

                    } else if ((match.currentInning == 3) && matchDetailBattingTeam.getIsFollowOn() == 0 && matchDetailBattingTeam.getTrailBy() > 0 && matchDetailBattingTeam.getTotalWicket() >= (squadSize - 1)) {
                        // Without a follow-on, a trailing side bowled out in inning 3 also loses
                        // by an innings, or draws when the run totals are equal.
                        isMatchEnd = true;
                        int diff = NorviRex.getApp().database.getTotalRun(matchDetailBowlingTeam.getFkTeamId(), match.pkMatchId) - NorviRex.getApp().database.getTotalRun(matchDetailBattingTeam.getFkTeamId(), match.pkMatchId);
                        if (diff == 0) {
                            winTeamId = 0;
                            matchResult = "Drawn";
                            endReason = "Drawn";
                        } else {
                            winTeamId = matchDetailBowlingTeam.getPkMatchDetId();
                            matchResult = "an innings and " + (diff > 1 ? diff + " runs" : diff + " run");
                        }
                    } else if ((match.currentInning == 4) && NorviRex.getApp().database.getTotalRun(matchDetailBattingTeam.getFkTeamId(), match.pkMatchId) > NorviRex.getApp().database.getTotalRun(matchDetailBowlingTeam.getFkTeamId(), match.pkMatchId)) {
                        // In inning 4, a batting side ahead on total runs wins by wickets in hand:
                        // squad 11 with 4 down gives "6 wickets".
                        isMatchEnd = true;
                        winTeamId = matchDetailBattingTeam.getPkMatchDetId();
                        int remaining = (playerNo - 1) - matchDetailBattingTeam.getTotalWicket();
                        matchResult = (remaining > 1 ? remaining + " wickets" : remaining + " wicket");

                        Logger.d("reason-2 " + endReason);
                        Logger.d("wonBy-2 " + matchResult);

                    } else if (match.currentInning != 4) {
                        // Before inning 4 with no winner picked and none of the cases above, the
                        // match continues.
                        isMatchEnd = false;
                    } else if (matchDetailBattingTeam.getTotalWicket() < (squadSize - 1)) {
                        // In inning 4 the match continues while the batting side still has
                        // wickets.
                        isMatchEnd = false;
                    } else {
                        // Inning 4 with the batting side all out and not ahead: equal totals tie,
                        // otherwise the bowling side wins by the run difference.
                        isMatchEnd = true;
                        int diff = NorviRex.getApp().database.getTotalRun(matchDetailBowlingTeam.getFkTeamId(), match.pkMatchId) - NorviRex.getApp().database.getTotalRun(matchDetailBattingTeam.getFkTeamId(), match.pkMatchId);
                        if (diff == 0) {
                            matchResult = "Tie";
                            endReason = "Tie";
                            winTeamId = 0;
                        } else {
                            winTeamId = matchDetailBowlingTeam.getPkMatchDetId();
                            matchResult = diff > 1 ? diff + " runs" : diff + " run";
                        }
                        Logger.d("reason-3 " + endReason);
                        Logger.d("wonBy-3 " + matchResult);
                    }

                } else {

                    // A chosen winner keeps the match ending: batting side by wickets in hand,
                    // bowling side by runs floored at 0.
                    if (winTeamId == matchDetailBattingTeam.getPkMatchDetId()) {
                        isMatchEnd = true;
                        int remaining = (playerNo - 1) - matchDetailBattingTeam.getTotalWicket();
                        matchResult = (remaining > 1 ? remaining + " wickets" : remaining + " wicket");
                    } else if (winTeamId == matchDetailBowlingTeam.getPkMatchDetId()) {
                        isMatchEnd = true;
                        int diff = NorviRex.getApp().database.getTotalRun(matchDetailBowlingTeam.getFkTeamId(), match.pkMatchId) - NorviRex.getApp().database.getTotalRun(matchDetailBattingTeam.getFkTeamId(), match.pkMatchId);
                        if (diff < 0) {
                            diff = 0;
                        }
                        matchResult = diff > 1 ? diff + " runs" : diff + " run";
                    } else {
                        // An id matching neither side ends nothing.
                        isMatchEnd = false;
                    }
                }
            }

            // When the match does not end, no dialog is shown, even though the end-match dialog
            // has already closed.
            if (isMatchEnd) {
                EndMatchDialogFragment endMatchDialogFragment = EndMatchDialogFragment.newInstance();
                endMatchDialogFragment.setCancelable(false);
                endMatchDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                Bundle args = new Bundle();
                args.putParcelable("bat_match_detail", matchDetailBattingTeam);
                args.putParcelable("bowl_match_detail", matchDetailBowlingTeam);
                args.putParcelable("match", match);
                if (endReason != null) {
                    args.putString("extra_end_reason", endReason);
                }
                if (matchResult != null) {
                    args.putString("wonBy", matchResult);
                    if (winTeamId != 0) {
                        String winTeamName;
                        if (winTeamId == matchDetailBattingTeam.getPkMatchDetId()) {
                            winTeamName = Utils.getTeamName(match, matchDetailBattingTeam);
                        } else {
                            winTeamName = Utils.getTeamName(match, matchDetailBowlingTeam);
                        }

                        args.putString("team_name", winTeamName);
                        args.putLong("win_team_match_detail_id", winTeamId);
                    }

                }

                endMatchDialogFragment.setArguments(args);
                endMatchDialogFragment.show(getSupportFragmentManager(), "Dialog Fragment");
            }
        }
    }

    public void leaveScoringAfterChangeScorer(Player scorerFrom, MatchOfficials officialsFrom) {
        // Called with the chosen new scorer, either a player or a match official.
        this.newScorer = scorerFrom;
        this.newScorerOfficial = officialsFrom;
        JSONObject obj = new JSONObject();
        try {
            obj.put("title", getString(R.string.change_scorer));

            // The note names the current user, the new scorer and the score, runs/wickets and
            // overs, at the change; if both were set, the official's detail overwrites the
            // player's.
            if (newScorer != null) {
                obj.put("detail", getString(R.string.change_scorer_note_detail, NorviRex.getApp().getCurrentUser().getName(), newScorer
                        .getName(), String.valueOf(matchDetailBattingTeam.getTotalRun()),
                        String.valueOf(matchDetailBattingTeam.getTotalWicket()),
                        matchDetailBattingTeam.getOversPlayed()));
            }

            if (newScorerOfficial != null) {
                obj.put("detail", getString(R.string.change_scorer_note_detail, NorviRex.getApp().getCurrentUser().getName(), newScorerOfficial
                        .getName(), String.valueOf(matchDetailBattingTeam.getTotalRun()),
                        String.valueOf(matchDetailBattingTeam.getTotalWicket()),
                        matchDetailBattingTeam.getOversPlayed()));
            }

            // The note is stored locally with the match and batting detail, so it is synced along
            // with the score.
            NorviRex.getApp().database.insertMatchNoteScorer(match, matchDetailBattingTeam,
                    obj.toString(), 30);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Between innings with both sides known, the score is synced first; SyncReceiver then sees
        // isChangeScorer and calls transferScoringRights.
        if (changeInning && matchDetailBattingTeam != null && matchDetailBowlingTeam != null) {
            isChangeScorer = true;
            Logger.d(" Activity State SYNC START ");
            StartInningsActivity.this.syncDataStart(true, 0, false);
        } else {
            Logger.d(" Activity State TRANSFER rights ");
            // Otherwise rights move at once without a sync.
            transferScoringRights();
        }
    }

    /**
     * transfer scoring rights to the new scorer or match official
     */
    private void transferScoringRights() {
        // Needs the match and at least one target; otherwise nothing is sent.
        if (match == null || ((newScorer == null) && (newScorerOfficial == null))) {
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("match_id", match.pkMatchId);

        // The request names the player, the official or both, as set.
        if (newScorer != null) {
            jsonObject.addProperty("to_player_id", newScorer.getPkPlayerId());
        }

        if (newScorerOfficial != null) {
            jsonObject.addProperty("to_match_official_id", newScorerOfficial.getMatchOfficialId());
        }

        Logger.d("request " + jsonObject.toString());
        final Dialog dialog = Utils.showProgress(StartInningsActivity.this, true);
        ApiCallManager.enqueue("generateScoringToken", NorviRex.apiClient.generateScoringToken(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), jsonObject), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                if (error != null) {
                    Utils.hideProgress(dialog);
                    Logger.d("generateScoringToken err " + error);
                    Utils.showToast(StartInningsActivity.this, error.getMessage(), 1, false);
                } else {
                    Utils.hideProgress(dialog);
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    Logger.d("generateScoringToken jsonObject " + jsonObject.toString());

                    try {
                        JSONObject jsonObjResponse = new JSONObject(jsonObject.toString());
                        Utils.showToast(StartInningsActivity.this, jsonObjResponse.optString("message"), 2, false);

                        // isFinishActivity tells the caller that this scorer no longer has rights
                        // and scoring should close too.
                        Intent intent = new Intent();
                        intent.putExtra("isFinishActivity", true);
                        Logger.d("Activity State Set result OK  ");
                        setResult(RESULT_OK, intent);
                        finish();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        });
    }

    /**
     * edit score popup
     *
     * @param event selected match event
     */
    private void editScoreMatchPopup(final String event) {
        {
            View.OnClickListener buttonListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        // Confirming opens the scorecard editor with request code 6, the same as
                        // the menu action; it needs a connection.
                        case R.id.btnAction:
                            if (Utils.isNetworkAvailable(StartInningsActivity.this)) {
                                Intent editScorecardIntent = new Intent(StartInningsActivity.this, ScoreboardEditActivityKt.class);
                                editScorecardIntent.putExtra("match_id", match.pkMatchId);
                                editScorecardIntent.putExtra("match_inning", match.inning);
                                editScorecardIntent.putExtra("extra_is_live", true);
                                editScorecardIntent.putExtra("extra_match_result", getString(R.string.inning_break));
                                editScorecardIntent.putExtra("team_A", match.teamAName);
                                editScorecardIntent.putExtra("team_B", match.teamBName);
                                editScorecardIntent.putExtra("teamId_A", match.fkATeamID);
                                editScorecardIntent.putExtra("teamId_B", match.fkBTeamID);
                                editScorecardIntent.putExtra("current_inning", match.currentInning);
                                editScorecardIntent.putExtra("extra_is_super_over", 0);
                                startActivityForResult(editScorecardIntent, 6);
                            } else {
                                Utils.showToast(StartInningsActivity.this, getString(R.string.alert_no_internet_found), 1, true);
                            }
                            break;
                    }
                }
            };

            Utils.showAlertNew(this, getString(R.string.edit_scorecard),
                    getString(R.string.alert_msg_confirmed_edit_scorecard), "", true,
                    3, getString(R.string.btn_yes), getString(R.string.btn_no), buttonListener, false);
        }
    }

    /**
     * Send testing msg for tournament or match
     *
     * @param eventValue event key
     */
    private void sendTestingMsg(String eventValue) {

        // Tournament matches (fkTournamentId > 0) and individual matches use different type
        // labels, in both the message and the link.
        String matchType = getString(match.fkTournamentId > 0 ? R.string.tournament : R.string.individual);
        // Spaces in team names become hyphens in the scorecard link.
        String url = "https://scorer.example/scorecard/" + match.pkMatchId + "/" + matchType + "/" + match.teamAName.replace(" ", "-") + "-vs-" + match.teamBName.replace(" ", "-");
        String overs;

        // The overs label is the ball count for 100-ball matches, "Test Match" for two-innings
        // matches, otherwise the overs.
        if (Utils.is100BallsMatch(match)) {
            overs = match.balls + " (Balls)";
        } else {
            overs = match.inning == 2 ? "Test Match" : match.overs;
        }
        // Score is shown as runs/wickets then overs played/total overs, e.g. 120/3 14.2/20.
        String message = getString(R.string.testing_whatsapp_msg,
                eventValue, String.valueOf(match.pkMatchId), matchType,
                overs, String.valueOf(match.currentInning)
                , matchDetailBattingTeam.getTotalRun() + "/" + matchDetailBattingTeam.getTotalWicket() + " " + (matchDetailBattingTeam.getOversPlayed()) + "/" + match.overs
                , url);
        // A help number stored in preferences wins; otherwise the app's default scoring help
        // number is used.
        String customWhatsAppno = PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).getString("key_pref_tournament_help_numner");
        Utils.startShareWhatsAppStatus(StartInningsActivity.this, message, Utils.isEmptyString(customWhatsAppno) ? getString(R.string.scoring_help_number) : customWhatsAppno);

    }

    /**
     * Registered only in change-inning mode, for the sync-event broadcast that
     * SyncJobIntentService sends.
     */
    public class SyncReceiver extends BroadcastReceiver {

        /**
         * Only syncs that end the match or leave scoring wait for an answer: a finished match
         * opens its scoreboard, leaving hands scoring to the new scorer or closes the screen, and
         * a failed sync offers to try again.
         */
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            // The flags are read back from the broadcast, so they match the sync that finished
            // rather than the current fields.
            final boolean isLeave = arg1.getBooleanExtra("leave_scoring", false);
            final boolean isInningEnd = arg1.getBooleanExtra("is_inning_end", false);
            if (!isLeave && !isInningEnd) {
                return;
            }
            // A failed sync offers the same minimise or try-again dialog as onMatchComplete;
            // retrying sends the current isMatchEnd field.
            if (!arg1.getBooleanExtra("sync_status", false)) {
                View.OnClickListener retryListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.btnNegative) {
                            syncDataStart(isLeave, isMatchEnd, isInningEnd);
                        } else if (view.getId() == R.id.btnPositive) {
                            Intent home = new Intent(Intent.ACTION_MAIN);
                            home.addCategory(Intent.CATEGORY_HOME);
                            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(home);
                        }
                    }
                };
                Utils.ShowAlertCustom(StartInningsActivity.this, getString(R.string.sync_fail_no_internet), getString(R.string.sync_fail_msg_no_internet), "", "OK, minimise", "Try Again Now", "", true, retryListener, true);
                return;
            }
            // The scoreboard opens only for the end-of-match sync started by onMatchComplete,
            // which sets isEndMatch.
            if (isInningEnd && isEndMatch) {
                openScoreBoardScreen();
            } else if (isLeave) {
                // A leaving sync after a scorer change goes on to transfer rights; any other
                // leaving sync returns RESULT_OK and closes.
                if (isChangeScorer) {
                    transferScoringRights();
                } else {
                    StartInningsActivity.this.setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches taps from the camera button and the four slot views set up in
        // initPageControls and initPicker.
        switch (view.getId()) {
            case R.id.fabCamera:
                if (uploadManager != null) {
                    uploadManager.selectImage();
                }
                break;
            case R.id.viewBatsman1:
                btnSelectStriker(view);
                break;
            case R.id.viewBatsman2:
                btnSelectNonStriker(view);
                break;
            case R.id.viewFielder1:
                btnSelectBowler(view);
                break;
            case R.id.viewScorer:
                openChangeScorerDialog(getString(R.string.change_scorer), getString(R.string.inning_chage_scorer_name));
                break;
        }
    }

    private void openChangeScorerDialog(String title, String from) {
        // Needs a match, which the dialog receives in its arguments.
        if (match == null) {
            return;
        }
        ChangeScorerDialogFragmentKt changeScorerDialogFragment = ChangeScorerDialogFragmentKt.Companion.newInstance();

        Bundle arguments = new Bundle();
        arguments.putString("dialog_title", title);
        arguments.putParcelable("match", match);
        // The source tag tells the dialog which entry point opened it: the scorer row, the menu or
        // a match event.
        arguments.putString("extra_from_scource", from);
        changeScorerDialogFragment.setArguments(arguments);

        changeScorerDialogFragment.setCancelable(true);
        changeScorerDialogFragment.show(getSupportFragmentManager(), "fragment_alert");
    }

    private void deselectTeamView(View teamView) {
        // Team cards must be CardView instances; unselected cards are white with elevation 4 and
        // no tick.
        CardView cardView = (CardView) teamView;
        cardView.setCardBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        teamView.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        teamView.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4);

    }

    private void selectTeamView(View teamView) {
        // The selected card takes the accent colour, shows the tick and its background, and rises
        // to elevation 10.
        CardView cardView = (CardView) teamView;
        cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        teamView.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        teamView.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10);

    }

    public final void showHelpForMatchSettings(View view) {

        // Marked as seen before the null check, so a missing view still counts as shown and the
        // help never returns.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_key_innings_start_match_settings_help", true);

        if (view == null) {
            return;
        }

        ShowcaseListener listener = new ShowcaseListener() {


            @Override
            public void onViewClick(int viewId, View view1) {
                // Switching the guide language hides the showcase and shows it again in the new
                // language; tapping the target just hides it.
                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(StartInningsActivity.this);
                    hideShowCase();

                    showHelpForMatchSettings(view);
                } else if (viewId == view.getId()) {
                    hideShowCase();
                }
            }
        };

        // Replaces any showcase on screen so two never overlap.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }

        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);

        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.mnu_match_settings))
                .setDescription(Utils.getLocaleString(this, R.string.match_settings_help_detail))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                .setHideOnTargetClick(view.getId(), listener)
                .setShowcaseMargin(Utils.convertDp2Pixels(this, -4));

        showcaseViewBuilder.show();
    }

    public void displayHelpForMatchSetrings(View view) {
        // Shown once per install: the preference set in showHelpForMatchSettings stops later
        // calls.
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_innings_start_match_settings_help", false)) {
            return;
        }
        try {
            // A 100 ms delay lets the target view finish layout before the showcase measures it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showHelpForMatchSettings(view);
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void displayHelpForSetings(View view) {
        // Same one-time rule and delay as the match-settings help, with its own preference key.
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_innings_changes_settings_help", false)) {
            return;
        }
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showHelpForSetings(view);
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showHelpForSetings(View view) {

        // Marked as seen first, as in showHelpForMatchSettings, so a null view also counts as
        // shown.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_key_innings_changes_settings_help", true);

        if (view == null) {
            return;
        }

        ShowcaseListener listener = new ShowcaseListener() {


            @Override
            public void onViewClick(int viewId, View view1) {
                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(StartInningsActivity.this);
                    hideShowCase();

                    showHelpForSetings(view);
                } else if (viewId == view.getId()) {
                    hideShowCase();
                }
            }
        };

        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }

        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);

        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.settings_title))
                .setDescription(Utils.getLocaleString(this, R.string.settings_help_detail))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                .setHideOnTargetClick(view.getId(), listener)
                .setShowcaseMargin(Utils.convertDp2Pixels(this, -4));

        showcaseViewBuilder.show();
    }

    public void hideShowCase() {
        // Safe to call with no showcase shown.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
    }

    private void getMatchSettings() {
        ApiCallManager.enqueue("get_match_settings", NorviRex.apiClient.getMatchScoringSettings(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), match.pkMatchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                // On failure no-ball and wide runs default to 1 for this match, and milestones are
                // still fetched for match type ids 1 and 2.
                if (error != null) {
                    Logger.d("err " + error);
                    Utils.showToast(StartInningsActivity.this, error.getMessage(), 1, false);
                    // Every setting is stored in preferences under a key ending in "-" plus the
                    // match id, so matches never share rules.
                    PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putInteger("pref_no_ball_runs-" + match.pkMatchId, 1);
                    PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putInteger("pref_wide_ball_runs-" + match.pkMatchId, 1);

                    if (match.matchTypeID == 1 || match.matchTypeID == 2) {
                        getPlayerMilestoneData();
                    }
                } else {
                    if (baseResponse.getData() != null) {
                        try {
                            JSONObject objData = baseResponse.getJsonObject();
                            Logger.d("getMatchSettings " + objData.toString());
                            // Server flags arrive as 0 or 1 integers and are stored as booleans by
                            // comparing with 1.
                            PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("waagon_eneble_small_runs-" + match.pkMatchId, objData.optInt("wagon_wheel_disable_small_runs") == 1);
                            PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("waagon_eneble_dot_ball-" + match.pkMatchId, objData.optInt("wagon_wheel_disable_dot_ball") == 1);

                            PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("pref_disable_wagon_for_all-" + match.pkMatchId, objData.optInt("wagon_wheel_disable_all_runs") == 1);

                            PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("pref_wide_ball_legal_ball-" + match.pkMatchId, objData.optInt("wides_legal_delivery") == 1);
                            PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("pref_no_ball_legal_ball-" + match.pkMatchId, objData.optInt("no_balls_legal_delivery") == 1);
                            // No-ball and wide run values are stored as the integers the server
                            // sends; optInt gives 0 when a field is missing.
                            PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putInteger("pref_no_ball_runs-" + match.pkMatchId, objData.optInt("no_balls_runs"));
                            PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putInteger("pref_wide_ball_runs-" + match.pkMatchId, objData.optInt("wides_runs"));

                            // Ignore-overs and ignore-rules strings are stored as received for the
                            // scoring screen to read.
                            PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putString("key_wide_no_ball_ingnor_these_overs-" + match.pkMatchId, objData.optString("wide_no_balls_ignore_for_these_overs"));
                            PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putString("key_wide_no_balls_ignore_rules-" + match.pkMatchId, objData.optString("wide_no_balls_ignore_rules"));

                            PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_desable_shot_selection-" + match.pkMatchId, objData.optInt("disable_shot_selection") == 1);

                            //Set impact player rule
                            if (match.inning == 2 || Utils.is100BallsMatch(match) || Utils.isPairCricket(match)) {
                                // The impact player rule is forced off for two-innings, 100-ball
                                // and pair-cricket matches whatever the server says.
                                PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_impact_player_rule-" + match.pkMatchId, false);
                            } else {
                                PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_impact_player_rule-" + match.pkMatchId, objData.optInt("enable_impact_player_rule") == 1);
                            }

                            // Pair-cricket run, penalty and starting-score rules are stored only
                            // for pair-cricket matches.
                            if (Utils.isPairCricket(match)) {
                                PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putInteger("kay_run_gain-" + match.pkMatchId, objData.optInt("runs_gained_per_wicket_pair"));
                                PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putInteger("kay_run_loose-" + match.pkMatchId, objData.optInt("runs_loos_per_wicket_pair"));
                                PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putInteger("kay_penalise_per_wicket-" + match.pkMatchId, objData.optInt("penalised_wickets_per_player_pair"));
                                PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putInteger("kay_start_inning_run-" + match.pkMatchId, objData.optInt("innings_score_start_from_pair"));
                                PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("kay_same_pair_allow_in_same_inning-" + match.pkMatchId, objData.optInt("same_pair_allow_in_same_innings_pair") == 1);
                                PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_bonus_runs-" + match.pkMatchId, objData.optInt("enable_bonus_runs") == 1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Milestones are fetched even when parsing the settings threw, since this
                        // check sits after the catch; a null data payload skips them.
                        if (match.matchTypeID == 1 || match.matchTypeID == 2) {
                            getPlayerMilestoneData();
                        }
                    }

                }
            }
        });
    }

    private void getPlayerMilestoneData() {
        ApiCallManager.enqueue("get_player_milestone_data", NorviRex.apiClient.getPlayerMilestoneData(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), match.pkMatchId, match.matchTypeID), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {

                // A failed fetch only logs and leaves any stored milestones as they are.
                if (error != null) {
                    Logger.d("get_player_milestone_data err " + error);
                } else {
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        Logger.d("get_player_milestone_data " + jsonArray);

                        // A null array keeps existing rows; otherwise the match's milestone rows
                        // are replaced wholesale.
                        if (jsonArray != null) {
                            // Old rows for this match are deleted before the new ones are
                            // inserted, so a re-fetch cannot leave duplicates.
                            NorviRex.getApp().database.deleteMatchdata(NorviRexContract.PlayerMilestone.TABLE, match.pkMatchId);

                            Gson gson = new Gson();
                            // Each array element is parsed with Gson into PlayerMilestone and
                            // turned into one row of the bulk insert.
                            ContentValues[] rows = new ContentValues[jsonArray.length()];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                PlayerMilestone playerMilestone = gson.fromJson(jsonArray.getJSONObject(i).toString(), PlayerMilestone.class);
                                rows[i] = playerMilestone.getContentValue();
                            }
                            // All rows go in with one insert call into the PlayerMilestone table.
                            NorviRex.getApp().database.insert(NorviRexContract.PlayerMilestone.TABLE, rows);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
