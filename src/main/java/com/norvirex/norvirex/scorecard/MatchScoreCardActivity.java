package com.norvirex.norvirex.scorecard;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.MqttManager;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity;
import com.norvirex.norvirex.matches.MatchTeamActivity;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchAuditLog;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.model.scoring.ScoringMenu;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scoring.DeepCopyUtil;
import com.norvirex.norvirex.scoring.ScoringManager;
import com.norvirex.norvirex.scoring.UndoManager;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.List;
import android.animation.ObjectAnimator;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.scoring.ScoringOption;
import com.norvirex.norvirex.model.scoring.ScoringSideMenu;
import com.google.gson.JsonObject;
import org.json.JSONException;
import org.json.JSONObject;
import android.os.Bundle;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;
import android.os.SystemClock;
import androidx.fragment.app.DialogFragment;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.scoring.OutHowBottomSheetFragmentKt;
import com.norvirex.norvirex.model.MatchNote;
import com.norvirex.norvirex.model.BallTypeText;
import org.apache.commons.io.filefilter.constants.MixedLiterals;
import androidx.appcompat.app.AlertDialog;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.model.PowerPlayOver;
import org.json.JSONArray;
import android.os.Handler;
import androidx.fragment.app.FragmentTransaction;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt;
import android.widget.CompoundButton;
import android.content.ContentValues;
import com.norvirex.norvirex.model.InsightVideos;
import com.norvirex.norvirex.model.MatchDLS;
import com.norvirex.norvirex.model.scoring.PlayerMilestone;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import android.net.Uri;
import androidx.recyclerview.widget.LinearLayoutManager;
import java.util.Date;
import com.norvirex.norvirex.model.ScoringSummaryData;
import android.os.BaseBundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.taltetia.constants.SharedStrings;
import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.content.IntentFilter;
import android.view.Menu;
import android.view.WindowManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import butterknife.ButterKnife;
import com.google.android.datatransport.runtime.scheduling.constants.SharedKeys;
import androidx.core.view.GravityCompat;
import com.norvirex.norvirex.api.GlobalConstant;
import com.google.android.exoplayer2.metadata.constants.MiscStrings;
import com.norvirex.norvirex.insights.DroppedCatchPlayerSelectionDialogFragmentKt;
import com.norvirex.norvirex.matches.PowerPlaySelectionActivity;
import com.norvirex.norvirex.chat.adapter.constants.ImageCategory;
import android.os.Build;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Iterator;
import com.norvirex.norvirex.api.request.SetGroundLatLongRequest;
import com.norvirex.norvirex.api.request.SetMatchStartInningRequest;
import android.annotation.SuppressLint;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import android.os.Environment;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.model.User;
import java.io.File;
import android.view.LayoutInflater;
import com.norvirex.norvirex.scoring.WagonWheelBottomSheetFragmentKt;
import com.norvirex.norvirex.sync.SyncJobIntentService;
import retrofit2.Call;
import android.content.ActivityNotFoundException;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.request.UpdateMatchOversRequest;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Scoring screen for a live match. Menu actions, strike changes and Bluetooth scoreboard binding
 * are handled here.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity
        implements OverCompleteFragment.StartNextOverListener, View.OnClickListener,
        EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {


    /**
     * Static scoring state is held per process, not per activity instance. Other scoring classes
     * read and write it through the class name, and it outlives a recreated activity.
     */
    public static ScoringRule scoringRules = new ScoringRule();
    public static ScoringMenu scoringMenuOptions;
    public static boolean overCompleteCheck = false;
    public static int totalExtra, totalRun, totalWicket;
    /**
     * Ball and over counters are 1-based, so the first delivery is over 1, ball 1.
     */
    public static int prevBowlerId, ball = 1, over = 1;
    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public static Team battingTeam, bowlingTeam;
    public static BallStatistics currentBall;
    public static MatchOfficials newScorerOfficial;
    public static int isFiveSevenBall, syncBall;
    public static int isLiveStreaming, isLiveMatchScoreEdit;
    public static ScoringManager scoringManager;
    public static int autoBallVideoTime;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static Match match;
    public static Partnership partnership;
    public static Player newScorer, batsmanA, batsmanB, bowler;
    /**
     * Created eagerly so undo handling has a manager before any ball is scored.
     */
    public static UndoManager undoManager = new UndoManager();
    public static UndoRuleData undoRuleData;
    /**
     * These start null and stay null until a ball is stored in them.
     */
    public static BallStatistics previousBall = null;
    public static BallByBallSuperOver previousBallSuperOver = null;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public final String EXTRA_SHARE_MEDIA_URL = "media_url";
    public BroadcastReceiver mBatterybroadcastreceiver;
    public boolean fisrtTimeBatteryCheck;
    public boolean secondTimeBatteryCheck;
    @BindView(R.id.lvItems)
    RecyclerView lvItems;
    /**
     * Request codes must stay distinct so result callbacks can tell the screens apart. They must
     * also fit in 16 bits for activity results routed through fragments.
     */
    public final int RC_OUT_CODE = 99;
    public final int RC_SHARE_CODE = 100;
    public final int RC_OPEN_CAMERA = 6;
    public final int RC_SELECT_BATSMAN = 5;
    public final int RC_PERMISSIONS = 7469;
    public final int RC_SELECT_STRIKER = 2;
    public final int RC_CHANGE_KEEPER = 8;
    public final int RQ_WAGON_RESULT = 10;
    public final int RQ_EDIT_MACH = 20;
    /**
     * The values are not in code order: 28 is followed by 25–27. Pick a new code not already used
     * by any constant here.
     */
    public final int RQ_PENALTY_RUN = 21, RQ_INNING_CHANGE = 22, RQ_POWER_PLAY_SELECTION = 23, REQUEST_CHANGE_PLAYING_SQUAD = 24, REQUEST_INTRODUCE_IMPACT_PLAYER = 28,
            RQ_WD_SETTINGS = 25, RQ_NB_SETTINGS = 26, RQ_NEGATIVE_RUN = 27;
    public final int RC_SELECT_BOWLER_OVER = 12;
    public static int bowlingSide = 0;
    /**
     * Super over number and innings count from 1.
     */
    public static int superOverNumber = 1;
    public static int superOverInnings = 1;
    public MqttManager mqttManager;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.laySigns)
    LinearLayout laySigns;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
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
    @BindView(R.id.btnUndo)
    public TextView btnUndo;
    @BindView(R.id.btnWide)
    public TextView btnWide;
    @BindView(R.id.btnBYE)
    public TextView btnBYE;
    @BindView(R.id.btnLB)
    public TextView btnLB;
    @BindView(R.id.btnNoBall)
    public TextView btnNoBall;
    @BindView(R.id.btnFiveOrSeven)
    public TextView btnFiveOrSeven;
    @BindView(R.id.btnOut)
    public TextView btnOut;
    @BindView(R.id.btnHighlightStriker)
    CircleImageView btnHighlightStriker;
    @BindView(R.id.btnHighlightNonStriker)
    CircleImageView btnHighlightNonStriker;
    @BindView(R.id.btnQuickAction)
    TextView btnQuickAction;
    @BindView(R.id.btn_setting)
    ImageButton btnSetting;
    @BindView(R.id.btnShare)
    ImageButton btnShare;
    @BindView(R.id.btnLiveStream)
    ImageButton btnLiveStream;
    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;
    @BindView(R.id.tvTarget)
    TextView tvTarget;
    @BindView(R.id.tvPowerPlay)
    TextView tvPowerPlay;
    @BindView(R.id.tvCall)
    TextView tvCall;
    @BindView(R.id.tvAtThisTime)
    TextView tvAtThisTime;
    @BindView(R.id.layScoring)
    public LinearLayout layScoring;
    @BindView(R.id.layPlayerA)
    public RelativeLayout layPlayerA;
    @BindView(R.id.tvStrikerName)
    TextView tvStrikerName;
    @BindView(R.id.tvStrikerRunAndBall)
    TextView tvStrikerRunAndBall;
    @BindView(R.id.layPlayerB)
    public RelativeLayout layPlayerB;
    @BindView(R.id.tvNonStrikerName)
    TextView tvNonStrikerName;
    @BindView(R.id.tvNonStrikerRunAndBall)
    TextView tvNonStrikerRunAndBall;
    @BindView(R.id.layBowler)
    public RelativeLayout layBowler;
    @BindView(R.id.tvBowlerName)
    TextView tvBowlerName;
    @BindView(R.id.tvBowlerStat)
    TextView tvBowlerStat;
    @BindView(R.id.recyclerViewSideMenu)
    RecyclerView recyclerViewSideMenu;
    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;
    @BindView(R.id.tvOverStatics)
    TextView tvOverStatics;
    @BindView(R.id.lnr_botom)
    LinearLayout lnrBotom;

    @BindView(R.id.tv_help_line)
    TextView tv_help_line;
    @BindView(R.id.tvShowHideVideos)
    TextView tvShowHideVideos;
    @BindView(R.id.lnrShowHelpVideos)
    LinearLayout lnrShowHelpVideos;
    @BindView(R.id.pagerVideos)
    ViewPager pagerVideos;
    @BindView(R.id.indicatorVideos)
    CircleIndicator indicatorVideos;
    @BindView(R.id.lnrHelpVideos)
    LinearLayout lnrHelpVideos;
    @BindView(R.id.drawer_layout_match_settings)
    DrawerLayout drawer;
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @BindView(R.id.progressBarSync)
    ProgressBar progressBarSync;
    @BindView(R.id.rgBowlingSide)
    RadioGroup rgBowlingSide;
    @BindView(R.id.rbOverWicket)
    RadioButton rbOverWicket;
    @BindView(R.id.rbRoundWicket)
    RadioButton rbRoundWicket;
    @BindView(R.id.rbBetweenWicket)
    RadioButton rbBetweenWicket;
    /**
     * This one has no BindView, so view binding leaves it null until code assigns it.
     */
    public LinearLayout layFooter;

    public List powerPlayOvers = new ArrayList<>();
    public ScoreCardGridButtonAdapter mAdapter;
    public int reCode = -1;
    public int isUpdateSquad = 1;
    public MatchScore batTeamScore, bowlTeamScore;
    public List currentOverBalls;
    public Team batTeam, bowlTeam;
    public PhotoOrVideoUploadManager uploadManager;
    public Dialog dailog, dialogSync;
    @BindView(R.id.ivLowBattery)
    ImageView ivLowBattery;
    public ArrayList helpVideos = new ArrayList();
    public long syncLag;
    public boolean isBowlerChanged = false;
    public int playingTeamId = 0;
    public String resumeOver = "", resumeBall = "";
    public boolean changeBowler = false;
    public String notifyEvent;
    public long winTeamMatchDetailId = 0;
    public int isMatchEnd = 0;
    public MatchAuditLog matchAuditLog;
    public int replaceBatsManId = 0;
    public String replaceBatsmanName = "";
    public String endInningReason = "";
    public boolean callCreate = false;
    public ShowcaseViewBuilder showcaseViewBuilder;
    public ScoringSideMenuAdapterKt scoringSideMenuAdapterKt;
    public String city;
    /**
     * Drives the step-by-step guide. Tapping a highlighted area moves to the next step keyed by
     * that area's id.
     */
    public ShowcaseListener showcaseListener = new ShowcaseListener() {
        @Override
        public void onViewClick(int viewId, View view) {
            switch (viewId) {
                case R.id.layScoring:
                case R.id.layPlayerA:
                case R.id.btn_setting:
                case R.id.layBowler:
                case R.id.rgBowlingSide:
                case R.id.layPlayerB:
                    showNextShowCase(viewId);
                    break;
                case R.id.tvShowCaseLanguage:
                    // After switching the guide language, the current step is hidden and the guide
                    // restarts from the scoring-help step, so the text is shown in the new
                    // language.
                    Utils.setAppGuideLanguage(MatchScoreCardActivity.this);
                    showcaseViewBuilder.hide();
                    showScoringHelp(layScoring, 1, -3, R.string.scoring_help_title, R.string.scoring_help, true, true);
                    break;
                case R.id.btnSkip:
                    // Skip only hides the guide and does not advance to any further step.
                    hideShowCase();
                    break;
                case R.id.btnNext:
                    // Hide first so only one showcase is on screen when the next step opens.
                    hideShowCase();
                    showNextShowCase(view.getId());
                    break;
            }
        }
    };
    public boolean isBluetoothConnected = false;
    public BluetoothService bluetoothService;
    public boolean bound = false;
    public boolean isOverComplete;
    public int overFinish = 0;
    public boolean isMatchEvent;
    public String eventName = "", eventDesc = "";
    public boolean isInningEnd = false, isEndMatchEvent;
    public boolean isDLApplayed = false;
    public boolean isOutApply = false;
    public boolean isChangeScorer = false;
    public int isAllOut = 0;
    public boolean isSelectNoForSuperOver = false;
    public long mLastClickTime = 0;
    public boolean isRetiredHurt = false;
    public int batSelected = 0, isEditScore = 0;
    public boolean isAddAnotherBall = false;
    public boolean isForceEndOver = false;
    public boolean batsman1Striker, displayOverComplete;
    public boolean isActivityPaused;

    public boolean isContinueOver = false;
    public String undoBall = "";
    public String editChangeData = "";
    public String tournamentName = "";
    public boolean isFinishScreen;
    public boolean isEndMatch;
    public HelpVideoDataPagerAdapter helpVideoDataPagerAdapter;
    public MessageBroadcastReceiver mMessageReceiver;
    public SyncReceiver syncReceiver;
    /**
     * Callbacks for the Bluetooth service binding
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Cast the IBinder and get the BluetoothService instance
            BluetoothService.LocalBinder binder = (BluetoothService.LocalBinder) service;
            bluetoothService = binder.getService();
            // Register before the permission check so the service can report Bluetooth status back
            // to this activity even when no device gets started below.
            bluetoothService.registerCallback(MatchScoreCardActivity.this);

            // Set before the permission check, so the service counts as bound even when the early
            // return below skips connecting to a device.
            bound = true;
            Logger.d("BluetoothService     " + "onServiceConnected " + BluetoothService.deviceName);
            final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            int hasPermission = ContextCompat.checkSelfPermission(MatchScoreCardActivity.this, Manifest.permission.BLUETOOTH_CONNECT);
            // Without BLUETOOTH_CONNECT, reading bonded devices and their names is refused on
            // newer Android. The method returns with the service bound but idle.
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                Logger.d("BluetoothService     " + "onServiceConnected " + "Permission not granted");
                return;
            }
            // Copy the bonded set into a list so it can be walked in a fixed order.
            final List<BluetoothDevice> devices = new ArrayList<>(bluetoothAdapter.getBondedDevices());
            if (!devices.isEmpty()) {
                // Connect to the remembered device, or else to the first paired HC-05 module
                for (BluetoothDevice device : devices) {
                    // The first bonded device that matches either test wins, in the order the
                    // adapter reports them. A remembered device name is tried on each device
                    // before the HC-05 test, but an HC-05 earlier in the list is still picked over
                    // a remembered device later in it.
                    if (!Utils.isEmptyString(BluetoothService.deviceName) && device.getName().equals(BluetoothService.deviceName)) {

                        // Start the service explicitly with the chosen device's name and address.
                        // Binding alone does not pass the device to connect to.
                        Intent serviceIntent = new Intent(MatchScoreCardActivity.this, BluetoothService.class);
                        serviceIntent.putExtra("extra_device_name", device.getName());
                        serviceIntent.putExtra("extra_device_Address", device.getAddress());

                        startService(serviceIntent);
                        // Stop after the first match so only one device is ever handed to the
                        // service per connection.
                        break;
                    } else if (device.getName().equals("HC-05")) {
                        Intent serviceIntent = new Intent(MatchScoreCardActivity.this, BluetoothService.class);
                        serviceIntent.putExtra("extra_device_name", device.getName());
                        serviceIntent.putExtra("extra_device_Address", device.getAddress());

                        startService(serviceIntent);
                        break;
                    }
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the flag is cleared. The bluetoothService reference stays set, so callers
            // should check bound before using it.
            bound = false;
            Logger.d("BluetoothService     " + "onServiceDisconnected");
        }
    };


    /**
     * Listens on the local "intent_sync_event_broadcast" action. It is registered in onCreate and
     * unregistered in onDestroy.
     */
    public class SyncReceiver extends BroadcastReceiver {
        /**
         * The scoring screen the sync dialogs' buttons act on.
         */
        public MatchScoreCardActivity activity = MatchScoreCardActivity.this;

        /**
         * This method is called when the BroadcastReceiver is receiving an Intent
         * broadcast.
         *
         * @param context the Context in which the receiver is running.
         * @param intent  the Intent being received.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            progressBarSync.setVisibility(View.GONE);
            Utils.hideProgress(dailog);
            Utils.hideProgress(dialogSync);
            boolean isSynced = intent.getBooleanExtra("sync_status", false);
            boolean isLeaveScoring = intent.getBooleanExtra("leave_scoring", false);
            boolean isInningEndSync = intent.getBooleanExtra("is_inning_end", false);
            // A sync of single balls needs no answer. Ending an innings or the match, and leaving
            // scoring, wait for the server.
            if (!isInningEndSync && !isLeaveScoring) {
                return;
            }
            if (!isSynced) {
                if (isChangeScorer) {
                    Utils.showAlertNew(activity, getString(R.string.sync_fail_no_internet), getString(R.string.sync_fail_msg_no_internet), "", false, 3,
                            getString(R.string.btn_ok), getString(R.string.call_support), new SyncReceiverActionListener(this), false);
                } else {
                    Utils.ShowAlertCustom(activity, getString(R.string.sync_fail_no_internet), getString(R.string.sync_fail_msg_no_internet), "",
                            "OK, minimise", "Try Again Now", "", true, new SyncReceiverButtonListener(this), true);
                }
                return;
            }
            if (isInningEndSync) {
                if (isEndMatch) {
                    openScoreBoardScreen();
                } else {
                    nextInningPlayerSelection();
                }
            } else if (isChangeScorer) {
                transferScoringRights();
            } else {
                Utils.ShowAlertCustom(activity, getString(R.string.leave_scoring), getString(R.string.scoring_data_synced), "",
                        getString(R.string.btn_ok), "", "", false, new SyncReceiverPositiveListener(this), false);
            }
        }
    }

    /*************************************************************************************************************************
     Broadcast receiver for MQTT data
     *************************************************************************************************************************/
    public class MessageBroadcastReceiver extends BroadcastReceiver {
        /**
         * The private constructor means only this activity can create the receiver. As an inner
         * class, it holds a reference to the activity.
         */
        private MessageBroadcastReceiver() {
        }

        /**
         * Messages of this match's scorer topics: an alert to the scorer ("matchScorerAlert-" +
         * match id, for example from the match's admins or another scorer) is shown as a dialog
         * the scorer acknowledges; a scorer notification ("scorernotification-" + match id) as a
         * toast. The text is "message" (with an optional "title"), of the message or of its
         * "data" object. Other topics and unreadable messages are ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String topic = intent.getStringExtra("extra_topic");
            String msg = intent.getStringExtra("extra_mqtt_msg");
            if (topic == null || msg == null || match == null || isFinishing()) {
                return;
            }
            boolean isAlert = topic.equalsIgnoreCase(mqttManager.getTopicMatchScorerAlert() + match.pkMatchId);
            boolean isNotification = topic.equalsIgnoreCase(mqttManager.getTopicMatchScorerNotification() + match.pkMatchId);
            if (!isAlert && !isNotification) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(msg);
                JSONObject data = jsonObject.optJSONObject("data") != null ? jsonObject.optJSONObject("data") : jsonObject;
                String message = data.optString("message", "");
                if (Utils.isEmptyString(message)) {
                    return;
                }
                insertMatchAuditLog("mqtt_" + (isAlert ? "scorer_alert" : "scorer_notification"));
                if (isAlert) {
                    new AlertDialog.Builder(MatchScoreCardActivity.this, R.style.CustomAlertDialogStyle)
                            .setTitle(data.optString("title", ""))
                            .setMessage(message)
                            .setPositiveButton(R.string.btn_ok, null)
                            .show();
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, message, 2, false);
                }
            } catch (JSONException e) {
                Logger.d("scorer message not read " + e);
            }
        }
    }


    private void getMiniScorecardApi() {
        insertMatchMethAuditLog(this);
        // If the call fails, the error is only logged. If the data is null, nothing happens.
        // Otherwise share_message is passed to shareLiveScore, and a missing key yields an empty
        // string from optString.
        ApiCallManager.enqueue("get_mini_score", NorviRex.apiClient.getMiniScorecard(Utils.udid(this), NorviRex.getApp().getAccessToken(), "" + match.pkMatchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    return;
                }

                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                if (jsonObject == null) {
                    return;
                }
                Logger.d("jsonObject " + jsonObject.toString());
                try {
                    JSONObject jo = new JSONObject(jsonObject.toString());
                    String liveTitle = jo.optString("share_message");
                    shareLiveScore(liveTitle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    //Init views and variables
    private void init() {
        insertMatchMethAuditLog(this);

        // The super-over fields are static, so they are reset here for each super-over match.
        // Missing intent extras fall back to innings 1 and super over 1. For other matches the
        // statics keep whatever they last held.
        if (match.isSuperOver == 1) {
            currentBallSuperOver = null;
            superOverInnings = getIntent().getIntExtra("extra_super_over_innings", 1);
            superOverNumber = getIntent().getIntExtra("extra_super_over_number", 1);
        }

        // powerPlayOvers must already exist, because it is cleared rather than created.
        powerPlayOvers.clear();
        tvPowerPlay.setText("");
        tvPowerPlay.setVisibility(View.GONE);

        btnEndOverInning.setVisibility(View.GONE);
        btnEndOverInning1.setVisibility(View.GONE);

        imgBg.setImageResource(R.drawable.scoring_header_bg);

        initialiseInning();

        layFooter = navigationView.findViewById(R.id.layFooter);

        // The side menu is configured here only if its adapter was built earlier.
        if (scoringSideMenuAdapterKt != null) {
            configureMatchSideMenuBasedOnMatchType();
        }

        displayScoreHelp();
        // The city name is looked up by match.fkCityId and kept for later use.
        city = NorviRex.getApp().database.getCityFromId(match.fkCityId);

    }

    private void initWidgetControl() {
        insertMatchMethAuditLog(this);
        // Selection is what lets a single-line TextView with marquee ellipsizing scroll long
        // names.
        tvStrikerName.setSelected(true);
        tvStrikerName.setSingleLine(true);
        tvNonStrikerName.setSelected(true);
        tvNonStrikerName.setSingleLine(true);
        tvTitle.setSelected(true);
        tvTitle.setSingleLine(true);

        btnZero.setOnClickListener(this);
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
        btnThree.setOnClickListener(this);
        btnFour.setOnClickListener(this);
        btnFiveOrSeven.setOnClickListener(this);
        btnSix.setOnClickListener(this);
        laySix.setOnClickListener(this);
        layFour.setOnClickListener(this);
        btnOut.setOnClickListener(this);
        btnUndo.setOnClickListener(this);
        btnWide.setOnClickListener(this);
        btnNoBall.setOnClickListener(this);

        btnBYE.setOnClickListener(this);
        btnLB.setOnClickListener(this);
        btnQuickAction.setOnClickListener(this);
        lnrBotom.setOnClickListener(this);
        tvRunStatics.setOnClickListener(this);
        layPlayerA.setOnClickListener(this);
        layPlayerB.setOnClickListener(this);
        ivLowBattery.setOnClickListener(this);
        rbOverWicket.setOnClickListener(this);
        rbBetweenWicket.setOnClickListener(this);
        rbRoundWicket.setOnClickListener(this);
        tvBowlerName.setOnClickListener(this);
        btnEndOverInning.setOnClickListener(this);
        btnEndOverInning1.setOnClickListener(this);
        btnLiveStream.setOnClickListener(this);

        // Player and bowler areas also get long-click handling, separate from their tap handling.
        layBowler.setOnLongClickListener(this);
        layPlayerA.setOnLongClickListener(this);
        layPlayerB.setOnLongClickListener(this);
        tvBowlerName.setOnLongClickListener(this);

        tvStrikerRunAndBall.setOnClickListener(this);
        tvNonStrikerRunAndBall.setOnClickListener(this);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                laySigns.setVisibility(View.GONE);
                // Closing the help stores a flag so the dismissal persists in app preferences.
                PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_streaming_sign_help", true);
            }
        });

        recyclerViewSideMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                super.onItemChildClick(baseQuickAdapter, view, position);

                // Only taps on the main row of a side-menu item are handled. Other child clicks
                // and simple item clicks do nothing.
                if (view.getId() == R.id.lnrMainMenu) {

                    ScoringSideMenu scoringMenu = scoringSideMenuAdapterKt.getData().get(position);

                    if (scoringMenu != null) {
                        insertMatchMethAuditLog(this, position, scoringMenu.getTitle());
                        // Only menus that have options can expand. A tap on a menu with no options
                        // is just logged.
                        if (scoringMenu.getOptions() != null && scoringMenu.getOptions().size() > 0) {
                            View v = baseQuickAdapter.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu);
                            // If the row's nested list view isn't available, nothing is resized,
                            // animated or flagged. The menu keeps its previous state.
                            if (v == null) return;
                            Logger.d("sideMenuOptions.isExpand() " + scoringMenu.isExpand());
                            // Rotate the arrow from its current angle by half a turn
                            int startValue = 0;
                            // The expand flag is an int (0 collapsed, anything else expanded). It
                            // is flipped right after the view is resized so the next tap reverses
                            // the action.
                            if (scoringMenu.isExpand() == 0) {
                                Utils.expand(scoringSideMenuAdapterKt.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu));

                                scoringSideMenuAdapterKt.getData().get(position).setExpand(1);
                            } else {
                                Utils.collapse(scoringSideMenuAdapterKt.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu));

                                scoringSideMenuAdapterKt.getData().get(position).setExpand(0);
                                // Collapsing starts the arrow at 180, so it turns 180→360 and ends
                                // looking like 0. Expanding turns 0→180. The arrow stays in step
                                // with the expand flag as long as both are toggled together.
                                startValue = 180;
                            }


                            ObjectAnimator animator = ObjectAnimator.ofFloat(baseQuickAdapter.getViewByPosition(recyclerViewSideMenu, position, R.id.imgExpandCollapse), "rotation", startValue, startValue + 180);
                            animator.setDuration(500);
                            animator.start();
                        }
                    }
                }
            }

            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {

            }
        });

    }

    /**
     * The view must be a CardView containing imgSelected and cvSelectedBackground. Deselecting
     * also drops elevation from 10 to 4.
     */
    private void deselectTeamView(View view) {
        CardView cvSelectTeam = (CardView) view;
        cvSelectTeam.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grayscale10));

        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cvSelectTeam.setCardElevation(4.0f);
    }

    /**
     * Mirror of deselectTeamView: accent background, selection marks shown, elevation raised to
     * 10.
     */
    private void selectTeamView(View view) {
        CardView cvSelectTeam = (CardView) view;
        cvSelectTeam.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));

        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cvSelectTeam.setCardElevation(10);
    }

    /**
     * Hides both end over/inning buttons every time, even when the guard below stops the call.
     */
    public final void addAnotherBall() {
        insertMatchMethAuditLog(this);
        btnEndOverInning.setVisibility(View.GONE);
        btnEndOverInning1.setVisibility(View.GONE);

        // Re-entry guard: once isAddAnotherBall is set, later calls only hide the end buttons. The
        // extra ball is set up once until that flag is cleared elsewhere.
        if (isAddAnotherBall) return;
        isAddAnotherBall = true;

        setBallAndOverForAddAnotherBall();

    }

    public final void addAnotherBallMenu() {
        insertMatchMethAuditLog(this);
        try {
            // An analytics failure is caught so the add-another-ball prompt still appears.
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_add_another_ball");
        } catch (Exception e) {
            e.printStackTrace();
        }

        View.OnClickListener positiveButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the confirm button (btnAction) adds a ball. Cancel just closes the alert.
                switch (view.getId()) {
                    case R.id.btnAction:
                        addAnotherBall();
                        break;
                }
            }
        };
        Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.title_add_another_ball), getString(R.string.alert_msg_confirmed_add_another_ball), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), positiveButtonListener, false);
    }

    public final void addAnotherBallVisibility(boolean visible) {
        insertMatchMethAuditLog(this, visible);
        // Runs only for matches with isFiveSevenBall == 1 and loaded menu options. Every side menu
        // must have an option list, and every option value must name a ScoringSideMenuOptions
        // constant, or valueOf throws IllegalArgumentException.
        if (scoringMenuOptions != null && isFiveSevenBall == 1) {
            for (int menu = 0; menu < scoringMenuOptions.getSideMenu().size(); menu++) {
                ScoringSideMenu sideMenu = scoringMenuOptions.getSideMenu().get(menu);
                for (int j = 0; j < sideMenu.getOptions().size(); j++) {
                    ScoringOption sideMenuOption = sideMenu.getOptions().get(j);

                    if (Utils.ScoringSideMenuOptions.valueOf(sideMenuOption.getValue()) == Utils.ScoringSideMenuOptions.ADD_ANOTHER_BALL) {
                        sideMenuOption.setEnable(visible);
                    }
                }
            }
            if (scoringSideMenuAdapterKt != null) {
                // The whole list is refreshed because the toggled option can sit in any menu
                // group.
                scoringSideMenuAdapterKt.notifyDataSetChanged();
            }

        }

    }

    public final void addForceOverEndVisibility(boolean visible) {
        insertMatchMethAuditLog(this, visible);
        // Same preconditions as addAnotherBallVisibility: five/seven-ball matches only, options
        // loaded, and every option value a valid enum name.
        if (scoringMenuOptions != null && isFiveSevenBall == 1) {
            for (int menu = 0; menu < scoringMenuOptions.getSideMenu().size(); menu++) {
                ScoringSideMenu sideMenu = scoringMenuOptions.getSideMenu().get(menu);
                for (int j = 0; j < sideMenu.getOptions().size(); j++) {
                    ScoringOption sideMenuOption = sideMenu.getOptions().get(j);

                    if (Utils.ScoringSideMenuOptions.valueOf(sideMenuOption.getValue()) == Utils.ScoringSideMenuOptions.FORCE_END_OVER) {
                        sideMenuOption.setEnable(visible);
                    }
                }
            }
            if (scoringSideMenuAdapterKt != null) {
                scoringSideMenuAdapterKt.notifyDataSetChanged();
            }

        }

    }

    public final void addMaidenOver() {
        insertMatchMethAuditLog(this);
        // With no current bowler, no maiden is recorded.
        if (bowler != null) {
            EndOverSummary overSummary = NorviRex.getApp().database.getOverSummaryForMaiden(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(),
                    bowler.getPkPlayerId(), currentBall.getCurrentOver(), battingTeamMatchDetail.getInning());
            if (overSummary != null) {
                int maiden = 0;
                // An over counts here only when its summary shows exactly 6 balls and no
                // extra-type runs. The maiden total is then re-read from the database rather than
                // incremented.
                if (overSummary.getBalls() == 6 && overSummary.getExtraTypeRuns() == 0) {
                    maiden = NorviRex.getApp().database.getBowlerMaidenOver(battingTeamMatchDetail.getFkTeamId(), bowler.getBowlingInfo().getFkMatchId(),
                            bowler.getBowlingInfo().getFkPlayerId(), battingTeamMatchDetail.getInning());

                    bowler.getBowlingInfo().setMaidens(maiden);

                    // This writes the maiden count only to the bowling row whose id and inning
                    // both match. The values are quoted into the where clause, and SQLite treats
                    // == like =.
                    NorviRex.getApp().database.update(NorviRexContract.MatchPlayerBowl.TABLE, bowler.getBowlingInfo().getContentValuesMaidenUpdate(),
                            NorviRexContract.MatchPlayerBowl.C_PK_PLAYERBOWLID + "=='" + bowler.getBowlingInfo().getPkPlayerBowlId() + "' And " + NorviRexContract.MatchPlayerBowl.C_INNING + "=='" + bowler.getBowlingInfo().getInning() + "'", null);
                }
            }

        }

    }

    public final void addScorerNoteMenu() {
        insertMatchMethAuditLog(this);
        try {
            // Analytics failures are caught and only printed, so the menu action still runs.
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_match_notes");
        } catch (Exception e) {
            e.printStackTrace();
        }
        insertMatchAuditLog("menu_match_note");
        FragmentManager fm = getSupportFragmentManager();

        String message = getString(R.string.add_scorer_notes);
        MatchNotesDialogFragment alertDialog = MatchNotesDialogFragment.newInstance(message);
        Bundle b = new Bundle();
        b.putParcelable("bat_match_detail", battingTeamMatchDetail);
        b.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        b.putParcelable("match", match);
        alertDialog.setArguments(b);
        // The notes dialog cannot be dismissed by back or an outside tap. It is given the current
        // batting and bowling details and the match under fixed keys.
        alertDialog.setCancelable(false);
        alertDialog.show(fm, "fragment_alert");
    }

    public final void addOfficialsMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_match_officials");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Officials, events and squad changes require a network connection. Offline they only show
        // a long toast, with no audit entry. Notes and bonus runs do not check.
        if (Utils.isNetworkAvailable(this)) {
            insertMatchAuditLog("menu_match_officials");

            Intent iteamScreen = new Intent(this, MatchOfficialSelectionActivity.class);
            iteamScreen.putExtra("match_id", match.pkMatchId);
            iteamScreen.putExtra("extra_ground_id", match.fkGroundId);
            iteamScreen.putExtra("extra_from_scource", "scoring");
            startActivity(iteamScreen);
            Utils.activityChangeAnimationSlide(this, true);
        } else {

            String message = getString(R.string.alert_no_internet_found);
            Utils.showToast(this, message, Toast.LENGTH_LONG, true);
        }
    }

    public final void afterPerformScoringCheckOverComplete() {
        insertMatchMethAuditLog(this);
        // Extra deliveries never reach the over-complete check. They can only trigger the
        // strike-change prompt, and the method then returns.
        if (scoringRules.isExtra()) {
            if (isStrikeChangeOutType()) {
                insertMatchAuditLog("popup_strike_change_after_out");
                strikeDialog();
            }
            return;
        }
        // On a legal ball the strike prompt appears only when the over is not complete. An
        // over-complete ball is left to the over-complete flow instead.
        if (!checkForOverComplete(ball) && isStrikeChangeOutType()) {
            insertMatchAuditLog("popup_strike_change_after_out");
            strikeDialog();
        } else if (Utils.isPairCricket(match) && scoringRules.isOut()
                && Double.parseDouble(battingTeamMatchDetail.getOversPlayed()) % match.oversPerPair != 0.0) {
            // In pair cricket, an out in the middle of a pair asks for the new striker
            strikeDialog();
        }
    }

    @Override
    public void applyBottomQuickAction(ScoringOption scoringOption) {
        // Bottom-bar options share the side-menu handler, so both entry points behave the same.
        insertMatchMethAuditLog(this, scoringOption.getTitle());
        Logger.d("Bottom menu type " + scoringOption.getValue());
        onSideMenuItemClick(scoringOption);
    }

    @Override
    public void applyQuickAction(Integer id) {
        insertMatchMethAuditLog(this);
        // A null id does nothing.
        if (id != null) {
            switch (id) {
                case R.id.tvChangeKeeper:
                    try {
                        FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_keeper");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    insertMatchAuditLog("menu_change_keeper");
                    Intent intentKeeper = new Intent(this, TeamPlayerActivity.class);
                    intentKeeper.putExtra("select_bowler", "Change Keeper");
                    intentKeeper.putExtra("team_name", Utils.getTeamName(match, MatchScoreCardActivity.bowlingTeamMatchDetail));
                    intentKeeper.putExtra("teamId", MatchScoreCardActivity.bowlingTeamMatchDetail.getFkTeamId());
                    // With no bowler selected yet, 0 is sent as the bowler id.
                    intentKeeper.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
                    intentKeeper.putExtra("next_over", MatchScoreCardActivity.battingTeamMatchDetail.getOversPlayed());
                    intentKeeper.putExtra("match_id", MatchScoreCardActivity.bowlingTeamMatchDetail.getFkMatchId());
                    intentKeeper.putExtra("bat_match_detail", MatchScoreCardActivity.battingTeamMatchDetail);
                    intentKeeper.putExtra("match", match);
                    intentKeeper.putExtra("current_inning", match.currentInning);

                    // reCode mirrors the request code just used. Keep the two values equal when
                    // changing either one.
                    startActivityForResult(intentKeeper, 8);
                    this.reCode = 8;
                    break;
                case R.id.tvEvent:
                    try {
                        FirebaseHelper.getInstance(this).logEvent("scoring_menu_interval");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (Utils.isNetworkAvailable(this)) {
                        insertMatchAuditLog("menu_match_event");
                        openMatchEventDialog(false);
                    } else {

                        String message = getString(R.string.alert_no_internet_found);
                        Utils.showToast(this, message, Toast.LENGTH_LONG, true);
                    }

                    break;
                case R.id.tvMatchSettings:
                    // Match settings has no action here.
                    break;
                case R.id.tvDropCatch:
                    try {
                        FirebaseHelper.getInstance(this).logEvent("scoring_menu_drop_catch");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Super overs read the ball from currentBallSuperOver and normal play reads it
                    // from currentBall. Both branches must keep the same rules. A dropped catch
                    // needs extra type 0 or 5 plus one of the listed dismiss types. Any other
                    // case, or no ball yet, shows the warning.
                    if (match.isSuperOver == 1) {
                        if (MatchScoreCardActivity.currentBallSuperOver != null) {
                            if ((MatchScoreCardActivity.currentBallSuperOver.getFkExtraTypeId() == 0) || MatchScoreCardActivity.currentBallSuperOver.getFkExtraTypeId() == 5) {
                                // && binds tighter than ||, so each "!= 1" test pairs only with
                                // the dismiss type just before it.
                                if (MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 0 ||
                                        MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 3 && MatchScoreCardActivity.currentBallSuperOver.getFkExtraTypeId() != 1 ||
                                        MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 6 ||
                                        MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 17 && MatchScoreCardActivity.currentBallSuperOver.getFkExtraTypeId() != 1 ||
                                        MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 18) {
                                    String freiderString = getString(R.string.select_feieder_for_drop_catch);
                                    openPlayerSelectionDialog(freiderString, "dropped_catch");
                                } else {
                                    String message = getString(R.string.warning_brilliant_catch);
                                    Utils.showToast(this, message, 3, true);
                                }
                            } else {
                                String message = getString(R.string.warning_brilliant_catch);
                                Utils.showToast(this, message, 3, true);
                            }
                        } else {
                            String message = getString(R.string.warning_brilliant_catch);
                            Utils.showToast(this, message, 3, true);
                        }
                    } else {


                        if (MatchScoreCardActivity.currentBall != null) {
                            if ((MatchScoreCardActivity.currentBall.getFkExtraTypeId() == 0) || MatchScoreCardActivity.currentBall.getFkExtraTypeId() == 5) {
                                if (MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 0 ||
                                        MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 3 && MatchScoreCardActivity.currentBall.getFkExtraTypeId() != 1 ||
                                        MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 6 ||
                                        MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 17 && MatchScoreCardActivity.currentBall.getFkExtraTypeId() != 1 ||
                                        MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 18) {
                                    String freiderString = getString(R.string.select_feieder_for_drop_catch);
                                    openPlayerSelectionDialog(freiderString, "dropped_catch");
                                } else {
                                    String message = getString(R.string.warning_brilliant_catch);
                                    Utils.showToast(this, message, 3, true);
                                }
                            } else {
                                String message = getString(R.string.warning_brilliant_catch);
                                Utils.showToast(this, message, 3, true);
                            }
                        } else {
                            String message = getString(R.string.warning_brilliant_catch);
                            Utils.showToast(this, message, 3, true);
                        }
                    }
                    break;
                case R.id.tvRunSavedMissed:
                    try {
                        FirebaseHelper.getInstance(this).logEvent("scoring_menu_save_miss_run");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs saved or missed checks only the dismiss type, with no extra-type
                    // condition. Rejection reuses the same warning string as the dropped-catch
                    // case.
                    if (match.isSuperOver == 1) {
                        if (MatchScoreCardActivity.currentBallSuperOver != null) {
                            if (MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 0 ||
                                    MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 2 ||
                                    MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 4 ||
                                    MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 6 ||
                                    MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 11 ||
                                    MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 16 ||
                                    MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 18 ||
                                    MatchScoreCardActivity.currentBallSuperOver.getFkDismissTypeID() == 19) {
                                String freiderString = getString(R.string.runs_saved_missed);
                                openPlayerSelectionDialog(freiderString, "runs_saved_missed");
                            } else {
                                String message = getString(R.string.warning_brilliant_catch);
                                Utils.showToast(this, message, 3, true);
                            }
                        } else {
                            String message = getString(R.string.warning_brilliant_catch);
                            Utils.showToast(this, message, 3, true);
                        }
                    } else {

                        if (MatchScoreCardActivity.currentBall != null) {
                            if (MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 0 ||
                                    MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 2 ||
                                    MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 4 ||
                                    MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 6 ||
                                    MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 11 ||
                                    MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 16 ||
                                    MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 18 ||
                                    MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 19) {
                                String freiderString = getString(R.string.runs_saved_missed);
                                openPlayerSelectionDialog(freiderString, "runs_saved_missed");
                            } else {
                                String message = getString(R.string.warning_brilliant_catch);
                                Utils.showToast(this, message, 3, true);
                            }

                        } else {
                            String message = getString(R.string.warning_brilliant_catch);
                            Utils.showToast(this, message, 3, true);
                        }
                    }
                    break;
                case R.id.tvChangeSquad:

                    {
                        // The squad cannot be changed while the last-batter rule applies and
                        // either batsman has player id 1. The return leaves the whole method. The
                        // break below sits in the else block, so neither path falls through into
                        // tvChangeScorer.
                        if (isLastBatterRuleApply() && MatchScoreCardActivity.batsmanA != null && MatchScoreCardActivity.batsmanB != null && (MatchScoreCardActivity.batsmanB.getPkPlayerId() == 1 || MatchScoreCardActivity.batsmanA.getPkPlayerId() == 1)) {
                            Utils.showToast(this, getString(R.string.alert_no_squad_change_last_batter), Toast.LENGTH_LONG, true);
                            return;
                        } else {
                            try {
                                FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_squad");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (!Utils.isNetworkAvailable(this)) {
                                String message = getString(R.string.alert_no_internet_found);
                                Utils.showToast(this, message, Toast.LENGTH_LONG, true);
                            } else {
                                insertMatchAuditLog("menu_change_squad");
                                Intent intentTeam = new Intent(this, MatchTeamActivity.class);
                                intentTeam.putExtra("matchId", match.pkMatchId);
                                intentTeam.putExtra("team1", Utils.getTeamName(match, MatchScoreCardActivity.battingTeamMatchDetail));
                                intentTeam.putExtra("team2", Utils.getTeamName(match, MatchScoreCardActivity.bowlingTeamMatchDetail));
                                intentTeam.putExtra("team_A", MatchScoreCardActivity.battingTeamMatchDetail.getFkTeamId());
                                intentTeam.putExtra("team_B", MatchScoreCardActivity.bowlingTeamMatchDetail.getFkTeamId());
                                intentTeam.putExtra("change_playing_squad", true);
                                intentTeam.putExtra("extra_match_innings", MatchScoreCardActivity.battingTeamMatchDetail.getInning());

                                // Request code 24 is recorded in reCode so the squad result can be
                                // matched later.
                                startActivityForResult(intentTeam, 24);
                                this.reCode = 24;
                            }

                            break;
                        }
                    }
                case R.id.tvChangeScorer:
                    try {
                        FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_scorer");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    openChangeScorerDialog(getString(R.string.change_scorer), getString(R.string.bottom_quick_menu));
                    break;
                case R.id.tvScorecard:
                    try {
                        FirebaseHelper.getInstance(this).logEvent("scoring_menu_fullscoreboard");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    insertMatchAuditLog("menu_score_board");
                    matchScoreCardScreen();
                    break;

                default:
                    // Any id not handled above is sent to the Bluetooth scoreboard.
                    sendScoreToBluetoothBoard(id);
                    break;
            }
        }
    }

    /**
     * i == 1 makes batsmanA the striker and i == 2 makes batsmanB the striker. Any other value
     * only persists the run flags. Both batsmen are dereferenced without a null check on those two
     * paths.
     */
    public void applyStrikeChangeEffect(int i, boolean declareRun, boolean shortRun) {
        insertMatchMethAuditLog(this, i, declareRun, shortRun);
        // The declare and short flags are set only when the ball has runs. The sync status and
        // local save still happen whenever either flag was requested, even with 0 runs.
        if (MatchScoreCardActivity.currentBall != null && (declareRun || shortRun)) {
            if (MatchScoreCardActivity.currentBall.getRun() > 0) {
                if (declareRun) {
                    MatchScoreCardActivity.currentBall.setIsDeclareRun(1);
                }
                if (shortRun) {
                    MatchScoreCardActivity.currentBall.setIsShortRun(1);
                }
            }

            MatchScoreCardActivity.currentBall.setSyncStatus(1);
            // The rule data is pointed at the same ball before the row is written. Later scoring
            // logic and the database then see the same flags.
            MatchScoreCardActivity.scoringRuleData.currentBall = MatchScoreCardActivity.currentBall;
            // save ball by ball to local db
            NorviRex.getApp();
            NorviRex.database.updateBallStatistics(MatchScoreCardActivity.currentBall.getPkMatchStatId(), MatchScoreCardActivity.currentBall.getContentValues());
        }

        if (i == 1) {
            MatchScoreCardActivity.batsmanA.getBattingInfo().setStriker();
            MatchScoreCardActivity.batsmanB.getBattingInfo().setNonStriker();
            manuallyStrikeChangeEffect();
        } else if (i == 2) {
            MatchScoreCardActivity.batsmanB.getBattingInfo().setStriker();
            MatchScoreCardActivity.batsmanA.getBattingInfo().setNonStriker();
            manuallyStrikeChangeEffect();
        }
    }

    public final void bindBluetoothService() {
        insertMatchMethAuditLog(this);
        Intent intent = new Intent(this, BluetoothService.class);
        // BIND_AUTO_CREATE starts the service if it is not running. Results arrive through
        // serviceConnection.
        bindService(intent, serviceConnection,
                Context.BIND_AUTO_CREATE);
    }

    public final void bonusRunMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_bonus_run");
        } catch (Exception e) {
            e.printStackTrace();
        }
        insertMatchAuditLog("menu_penalty_run");
        // Bonus runs open the penalty-run screen with extra_is_bonus set. The audit tag stays
        // "menu_penalty_run". Request code 21 is recorded in reCode.
        Intent penaltyRun = new Intent(this, PenaltyRunActivityKt.class);
        penaltyRun.putExtra("bat_match_detail", MatchScoreCardActivity.battingTeamMatchDetail);
        penaltyRun.putExtra("bowl_match_detail", MatchScoreCardActivity.bowlingTeamMatchDetail);
        penaltyRun.putExtra("match", match);
        penaltyRun.putExtra("extra_is_bonus", true);
        startActivityForResult(penaltyRun, 21);
        this.reCode = 21;
    }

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

    /**
     * Handles the undo button: asks for a missing batsman or bowler, returns to innings setup
     * when no players are set, otherwise confirms and undoes the last ball.
     *
     * @param view the clicked view
     */
    public void btnUndoClick(View view) {
        // The audit log is written before any check, so every tap is recorded, even one that only
        // leads to player selection.
        insertMatchMethAuditLog(this);
        // A pending batsman choice is resolved first and consumes the tap. The user must tap undo
        // again once players are set.
        if (isSelectBatsman()) {
            selectBatsman(null);
            return;
        } else if (null == bowler) {
            selectBowler();
            return;
        } else if (null == bowler && null == batsmanA && null == batsmanB) {
            if (dailog != null)
                Utils.hideProgress(dailog);


            updateToEndPartnership(scoringRuleData.partnership);

            syncDataStart(false, isMatchEnd, false);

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
            if (match.inning == 1) {
                intent.putExtra("extra_change_inning_from_scoring", true);
                startActivityForResult(intent, 22);
                reCode = 22;
            } else {
                startActivity(intent);
                finish();
            }
            return;
        } else {

            Logger.e("resumeOver= " + resumeOver);
            // At the first ball of the match there is nothing to undo, so only a toast is shown.
            if (isMatchStartFirtsBall()) {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.undo_mesg), 1, false);
            } else {
                if (hasMoreUndoOperations()) {
                    // Runs once the impact-player warning is acknowledged. It flags the squad for
                    // update before undoing, so the reverted impact change is picked up.
                    View.OnClickListener listenerImpact = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.btnAction:
                                    isUpdateSquad = 1;
                                    undoCalculation();
                                    break;
                            }
                        }
                    };
                    View.OnClickListener o = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.btnAction:
                                    // An empty undoBall falls back to the current ball. Super
                                    // overs keep their own current ball, so the source depends on
                                    // isSuperOver. A value set earlier is kept.
                                    if (Utils.isEmptyString(undoBall)) {
                                        if (match.isSuperOver == 1)
                                            undoBall = currentBallSuperOver.getBall();
                                        else
                                            undoBall = currentBall.getBall();
                                    }

                                    // The impact-player check runs only when this per-match
                                    // preference (key suffixed with the match id) is on. It
                                    // defaults to off.
                                    if (PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule-" + match.pkMatchId, false)) {

                                        // An impact player change on the ball being undone needs its own confirmation
                                        ArrayList<MatchNote> matchNotes = NorviRex.getApp().getDatabase().getMatchNoteForImpactPlayer(match.pkMatchId, match.currentInning);
                                        if (matchNotes.size() > 0 && currentBall != null) {
                                            // The first impact-player note on the same ball
                                            // (compared case-insensitively) shows a warning and
                                            // returns. The undo then happens only when that
                                            // warning is acknowledged. If no note matches, the
                                            // undo runs after the loop.
                                            for (int i = 0; i < matchNotes.size(); i++) {

                                                if (currentBall.getBall().equalsIgnoreCase(matchNotes.get(i).getBall())) {
                                                    Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.impact_player), getString(R.string.impact_player_changes_remove_undo_message), "", true, 3, getString(R.string.btn_ok), "", listenerImpact, false);
                                                    return;
                                                }

                                            }
                                            undoCalculation();
                                        } else
                                            undoCalculation();
                                    } else {
                                        undoCalculation();
                                    }
                                    break;
                            }
                        }
                    };


                    // The undo runs only from the confirm button. Cancel leaves the score
                    // untouched.
                    Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.undo_title), getString(R.string.alert_msg_confirmed_undo), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), o, false);

                } else {
                    // No undo history is left, so the same message as at the first ball is shown.
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.undo_mesg), 1, false);
                }
            }
        }


    }

    /**
     * Records one ball from the result of the wagon wheel screen. The view id of the button that
     * opened it decides the runs: 0 to 4 or 6. Any extra that is missing reads as 0, so the ids,
     * runs saved and runs missed default to 0.
     */
    public void calculateWagonResult(Intent data) {
        // The audit entry is an empty string when the intent carries no extras.
        insertMatchMethAuditLog(this, data.getExtras() != null ? data.getExtras().toString() : "");
        int viewId = data.getIntExtra("extra_view_id", 0);
        // The double extras are cast to int, which drops the fraction. For example, an angle of
        // 47.9 is stored as 47 and a percentage of 63.2 as 63.
        int wagonAngle = (int) data.getDoubleExtra("extra_wagon_angle", 0.0);
        int wagonPercentage = (int) data.getDoubleExtra("extra_wagon_percentage", 0.0);
        int playerId = data.getIntExtra("playerId", 0);
        int rsPlayerId = data.getIntExtra("rs_playerId", 0);
        int runsSaved = data.getIntExtra("runs_saved", 0);
        int rmPlayerId = data.getIntExtra("rm_playerId", 0);
        int runsMissed = data.getIntExtra("runs_missed", 0);
        int bonusRuns = data.getIntExtra("extra_bonus_runs", 0);
        int shotType = data.getIntExtra("extra_shot_type_id", 0);
        // An empty value means no hand was picked, and both batsmen keep their hands.
        String battingHand = data.getExtras().getString("extra_batting_hand", "");
        // Batting hand chosen on the wagon wheel goes to the striker
        if (!Utils.isEmptyString(battingHand)) {
            // The hand goes to batsmanB whenever batsmanA is null or is not marked striker. It is
            // not set on anyone when both batsmen are null.
            if (batsmanA != null && batsmanA.getBattingInfo().isStriker()) {
                batsmanA.setBattingHand(battingHand);
            } else if (batsmanB != null) {
                batsmanB.setBattingHand(battingHand);
            }
        }
        // The six and four cases accept either the layout or the button inside it. The other run
        // buttons have no layout alias.
        switch (viewId) {
            case R.id.laySix:
            case R.id.btnSix:
                // Runs before the new ball is built, so the undo data starts from the state in
                // place before this ball.
                getUpdatedValueForUndoRuleData();
                // The rule key is the run value "6". The one to three run cases all share the key
                // "rn".
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("6", "0", "0");
                // A super over ball stores superOverInnings and superOverNumber. It has no bonus
                // runs, shot type or sync lag, so those extras are read but not kept for super
                // over balls.
                if (match.isSuperOver == 1) {
                    //Super Over
                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            6, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 1, getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(),
                            "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    //UNDO NEED
                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    // On the first ball the previous ball equals the current ball.
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    // The undo transaction is created before performScoring and updateOver run.
                    // Keep this order so the transaction holds data from before the ball was
                    // applied.
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    // A new ball always starts with id 0L and takes its inning from the batting
                    // team's match detail. The striker is batsmanA only when A is flagged striker,
                    // and otherwise batsmanB. The non-striker is chosen the same way.
                    currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            6, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 1, getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(),
                            "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, getCurrentBallOf100Balls(), bonusRuns, shotType, 1, getSyncLagSeconds());

                    //UNDO NEED
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                // The text and the type go to performScoring. Boundaries use the types "six" and
                // "four", and every other button uses "run".
                BallTypeText ballTypeText = new BallTypeText();
                ballTypeText.setText("6");
                ballTypeText.setType("six");

                // The ball is scored first and the over is updated after it. updateOver then sees
                // the ball that was just added.
                performScoring(ballTypeText);
                updateOver();
                break;
            case R.id.layFour:
            case R.id.btnFour:
                getUpdatedValueForUndoRuleData();
                // Same steps as the six case, with 4 runs and the rule key "4".
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("4", "0", "0");

                if (match.isSuperOver == 1) {
                    //Super Over
                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            4, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 1, getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(),
                            "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    //UNDO NEED
                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            4, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 1, getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, getCurrentBallOf100Balls(), bonusRuns, shotType, 1, getSyncLagSeconds());

                    //UNDO NEED
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                ballTypeText = new BallTypeText();
                ballTypeText.setText("4");
                ballTypeText.setType("four");
                performScoring(ballTypeText);
                updateOver();

                break;
            case R.id.btnThree:
                getUpdatedValueForUndoRuleData();
                // Three runs always change strike. This forces strike change to 1, whatever the
                // looked-up rule holds.
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("rn", "0", "0");
                scoringRules.setStrikeChange(1);
                if (match.isSuperOver == 1) {
                    //Super Over
                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            3, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 0, getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(),
                            "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    //UNDO NEED
                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            3, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 0, getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, getCurrentBallOf100Balls(), bonusRuns, shotType, 1, getSyncLagSeconds());

                    //UNDO NEED
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                ballTypeText = new BallTypeText();
                ballTypeText.setText("3");
                ballTypeText.setType("run");
                performScoring(ballTypeText);
                updateOver();

                break;
            // Two runs keep the rule's strike change unchanged, because an even run count leaves
            // the batsmen at their ends.
            case R.id.btnTwo:
                getUpdatedValueForUndoRuleData();
                // The shared "rn" rule is used without an override here.
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("rn", "0", "0");
                if (match.isSuperOver == 1) {
                    //Super Over
                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            2, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 0, getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(),
                            "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    //UNDO NEED
                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            2, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 0, getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, getCurrentBallOf100Balls(), bonusRuns, shotType, 1, getSyncLagSeconds());

                    //UNDO NEED
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                ballTypeText = new BallTypeText();
                ballTypeText.setText("2");
                ballTypeText.setType("run");
                performScoring(ballTypeText);
                updateOver();

                break;
            case R.id.btnOne:
                getUpdatedValueForUndoRuleData();
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("rn", "0", "0");
                // One run is odd, so strike change is forced to 1, as in the three run case.
                scoringRules.setStrikeChange(1);
                // Debug log of the rule in effect after the override.
                Logger.d("RULE " + scoringRules);
                if (match.isSuperOver == 1) {
                    //Super Over
                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            1, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 0, getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(),
                            "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    //UNDO NEED
                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            1, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 0, getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), MixedLiterals.defaultBallType, wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, getCurrentBallOf100Balls(), bonusRuns, shotType, 1, getSyncLagSeconds());

                    //UNDO NEED
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                ballTypeText = new BallTypeText();
                ballTypeText.setText("1");
                ballTypeText.setType("run");
                performScoring(ballTypeText);
                updateOver();
                break;

            // A dot ball uses the rule key "0" and records 0 runs. It still counts as a ball
            // through getCurrentBall and updateOver.
            case R.id.btnZero:
                getUpdatedValueForUndoRuleData();
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("0", "0", "0");

                if (match.isSuperOver == 1) {
                    //Super Over
                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            0, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 0, getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(),
                            "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    //UNDO NEED
                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                            batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                            0, NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 0, getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed,
                            bowlingSide, getCurrentBallOf100Balls(), bonusRuns, shotType, 1, getSyncLagSeconds());

                    //UNDO NEED
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                ballTypeText = new BallTypeText();
                ballTypeText.setText("0");
                ballTypeText.setType("run");
                performScoring(ballTypeText);
                updateOver();

                break;
            // Any other view id passes the whole intent to handleDefaultWagonResult. The batting
            // hand has already been applied at this point, and no undo data or ball is built here.
            default:
                handleDefaultWagonResult(data);
                break;
        }
    }

    /*
     * Shows a dialog to pick the batting team of the next inning
     * */

    public final void changeInningDialog() {
        insertMatchMethAuditLog(this);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
        View v = getLayoutInflater().inflate(R.layout.raw_dialog_end_match, null);
        builder.setView(v);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        final TextView tvMessage1 = v.findViewById(R.id.tvMessage1);
        final TextView tvMessage2 = v.findViewById(R.id.tvMessage2);
        final EditText edtReason = (EditText) v.findViewById(R.id.edtReason);
        final CheckBox cbMatchDrawn = v.findViewById(R.id.cbMatchDrawn);
        edtReason.setVisibility(View.GONE);
        cbMatchDrawn.setChecked(false);
        cbMatchDrawn.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.start_next_inning_title));
        View viewTeam1 = v.findViewById(R.id.viewBatsman1);
        View viewTeam2 = v.findViewById(R.id.viewBatsman2);
        viewTeam1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                batTeamScore = null;
                bowlTeamScore = null;
                batTeam = null;
                bowlTeam = null;
                batTeamScore = battingTeamMatchDetail;
                batTeam = battingTeam;
                bowlTeamScore = bowlingTeamMatchDetail;
                bowlTeam = bowlingTeam;
                tvMessage1.setVisibility(View.VISIBLE);
                selectTeamView(viewTeam1);
                deselectTeamView(viewTeam2);
            }
        });

        viewTeam2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                batTeamScore = null;
                bowlTeamScore = null;
                batTeam = null;
                bowlTeam = null;
                batTeamScore = bowlingTeamMatchDetail;
                batTeam = bowlingTeam;
                bowlTeamScore = battingTeamMatchDetail;;
                bowlTeam = battingTeam;
                tvMessage1.setVisibility(View.INVISIBLE);
                selectTeamView(viewTeam2);
                deselectTeamView(viewTeam1);
            }
        });

        ImageView imgTeam1 = (ImageView) viewTeam1.findViewById(R.id.imgPlayer);
        ImageView imgTeam2 = (ImageView) viewTeam2.findViewById(R.id.imgPlayer);

        TextView tvTeam1Name = (TextView) viewTeam1.findViewById(R.id.tvPlayerName);
        TextView tvTeam2Name = (TextView) viewTeam2.findViewById(R.id.tvPlayerName);

        tvTeam1Name.setText(battingTeam.getName());
        tvTeam2Name.setText(bowlingTeam.getName());

        Utils.setImageFromUrl(this, battingTeam.getTeamLogoUrl(), imgTeam1, false, false, -1, false, null, "m", "team_logo/");
        Utils.setImageFromUrl(this, bowlingTeam.getTeamLogoUrl(), imgTeam2, false, false, -1, false, null, "m", "team_logo/");

        Button btnNegative = (Button) v.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.btnPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the selection is checked, so with no team picked only
                // the toast remains and changeInningDialog must be called again.
                dialog.dismiss();


                if (batTeamScore != null) {
                    // Choosing the team that is already batting takes the first branch, with 0 and
                    // getTrailBy(). Choosing the other team passes getTrailBy() and getLeadBy()
                    // instead.
                    if (battingTeamMatchDetail.getFkTeamId() == batTeamScore.getFkTeamId()) {
                        createNewInning(0, battingTeamMatchDetail.getTrailBy(), true);
                    } else {
                        createNewInning(battingTeamMatchDetail.getTrailBy(), battingTeamMatchDetail.getLeadBy(), false);
                    }
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.select_next_bat_team), 1, false);
                }
            }
        });
        dialog.show();
    }

    public final void changeKeeperMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_keeper");
        } catch (Exception e) {
            e.printStackTrace();
        }

        insertMatchAuditLog("menu_change_keeper");
        Intent i = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
        i.putExtra("select_bowler", "Change Keeper");
        i.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
        i.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        // Without a current bowler, 0 is sent as bowler_id.
        i.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
        i.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        i.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
        i.putExtra("bat_match_detail", battingTeamMatchDetail);
        i.putExtra("match", match);
        i.putExtra("current_inning", match.currentInning);
        // reCode mirrors the request code so the result can be told apart later. It is set right
        // after the launch.
        startActivityForResult(i, 8);
        reCode = 8;
    }

    /*
    * Opens the dialog to change the max overs of the match
    * */
    public final void changeMatchOverBAll() {
        insertMatchMethAuditLog(this);
        // Max overs can change only while getBattingTeamStartTime for bowlingTeamMatchDetail
        // returns an empty string, and never for DL or VJD matches. Each refusal shows its own
        // toast, with the wording picked for 100-ball or over-based matches.
        if (NorviRex.database.getBattingTeamStartTime(bowlingTeamMatchDetail).equalsIgnoreCase("")) {
            if (match.isDL != 1 && match.isVJD != 1) {
                insertMatchAuditLog("menu_change_max_over");
                FragmentManager fm = getSupportFragmentManager();
                ChangeMaxOverFragment overFragment = ChangeMaxOverFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putParcelable("match", match);
                bundle.putParcelable("extra_ball_statistics", currentBall);
                overFragment.setArguments(bundle);
                overFragment.setCancelable(false);
                overFragment.show(fm, "fragment_alert");
            } else {
                String msg = getString(R.string.max_over_change_dls_vjd_msg);
                Utils.showToast(this, msg, Toast.LENGTH_LONG, false);
            }
        } else {
            String msg = getString(Utils.is100BallsMatch(match) ? R.string.max_balls_change_validation_msg : R.string.max_over_change_validation_msg);
            Utils.showToast(this, msg, Toast.LENGTH_LONG, false);
        }
    }

    public final void changePlayingSquadMenu() {
        insertMatchMethAuditLog(this);
        // When the last-batter rule applies and either batsman has player id 1, squad changes are
        // refused before any logging.
        if (isLastBatterRuleApply() && batsmanA != null && batsmanB != null) {
            if (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1) {
                Utils.showToast(this, getString(R.string.alert_no_squad_change_last_batter), Toast.LENGTH_LONG, true);
                return;
            }
        }
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_squad");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A squad change needs a network connection. Request code 24 is kept in reCode to match
        // the result.
        if (Utils.isNetworkAvailable(this)) {
            insertMatchAuditLog("menu_change_squad");
            Intent i = new Intent(this, MatchTeamActivity.class);
            i.putExtra("matchId", match.pkMatchId);
            i.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
            i.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
            i.putExtra("team_A", battingTeamMatchDetail.getFkTeamId());
            i.putExtra("team_B", bowlingTeamMatchDetail.getFkTeamId());
            i.putExtra("change_playing_squad", true);
            i.putExtra("extra_match_innings", battingTeamMatchDetail.getInning());
            startActivityForResult(i, 24);
            reCode = 24;
        } else {
            Utils.showToast(this, getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, true);
        }
    }

    public final void changeScorerMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_scorer");
        } catch (Exception e) {
            e.printStackTrace();
        }
        openChangeScorerDialog(getString(R.string.change_scorer), getString(R.string.side_menu));
    }

    public final void changeStrikeDialog(int switchTo) {
        // Both batsmen must be set before strike can be switched.
        if (batsmanA == null || batsmanB == null) {
            Utils.showToast(this, getString(R.string.err_msg_strike_change), Toast.LENGTH_LONG, true);
            return;
        }
        insertMatchMethAuditLog(this, switchTo);
        new StrikeChangeBottomSheetFragmentKt();
        DialogFragment fragmentStrikeChangeBottomSheet = StrikeChangeBottomSheetFragmentKt.Companion.newInstance(switchTo);
        fragmentStrikeChangeBottomSheet.setCancelable(true);
        fragmentStrikeChangeBottomSheet.show(getSupportFragmentManager(), "");
    }

    public final void checkForInningComplete() {
        insertMatchMethAuditLog(this);
        // The over-complete flag is reset whenever an inning-completion check runs.
        overCompleteCheck = false;
        // Maiden-over and batting-time bookkeeping is skipped in super overs. A maiden over is
        // recorded only when both a current ball and a bowler exist.
        if (match.isSuperOver == 0) {
            if (currentBall != null && bowler != null) {
                addMaidenOver();
            }
            setBattingTimeOfBatsman();
        }
        // Exactly one of the end-match or end-inning dialogs is shown.
        if (isMatchEnd()) {
            endMatchDialog();
        } else {
            endInningDialog();
        }
    }

    /**
     * Returns true only after showing the over-complete popup. A pending isContinueOver swallows
     * exactly one call: it is cleared and false is returned, so the next call is checked normally.
     */
    public final boolean checkForOverComplete(int ballRun) {
        insertMatchMethAuditLog(this, ballRun);
        if (isContinueOver) {
            isContinueOver = false;
            return false;
        }
        if (Utils.is100BallsMatch(match)) {
            // In a 100-ball match the popup is due when ballRun is 0, 5 or at least 10, over is
            // above 1, and no end-match event is pending. For example, ballRun 5 with over 3 shows
            // it, while ballRun 3 returns false. isAddAnotherBall overrides every one of these
            // conditions.
            if ((ballRun != 0 && ballRun != 5 && ballRun < 10) || over <= 1 || isEndMatchEvent) {
                if (!isAddAnotherBall) {
                    return false;
                }
            }
            overCompletePopup();
            return true;
        } else {
            // Same rule for a normal match, but the due counts are 0 or 6. For example, ballRun 6
            // with over 2 shows the popup, and ballRun 6 with over 1 does not unless
            // isAddAnotherBall is set.
            if ((ballRun != 0 && ballRun != 6) || over <= 1 || isEndMatchEvent) {
                if (!isAddAnotherBall) {
                    return false;
                }
            }
            overCompletePopup();
            return true;
        }
    }

    public void checkGroundLatLong() {
        insertMatchMethAuditLog(this);
        NorviRex.apiClient.checkGroundLatLong(Utils.udid(this)//deviceId
                , NorviRex.getApp().getAccessToken(), "" + match.fkGroundId).enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                // An error opens an alert, and only its btnAction button starts location updates.
                // A successful response is only logged, and a JSON parse failure is printed and
                // ignored.
                if (error != null) {
                    Logger.d(" checkGroundLatLong err " + error);
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.btnAction) {
                                startLocationUpdates();
                            }
                        }
                    };
                    Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.ground_lat_long_title), getString(R.string.ground_lat_long_msg), "", true, 3, getString(R.string.btn_yes_sure), getString(R.string.btn_cancel), listener, false);
                } else {
                    try {
                        JSONObject json = new JSONObject(baseResponse.getData().toString());
                        Logger.d("checkGroundLatLong " + json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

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
            enableOrDisableOptions(scoringMenuOptions.getBottomMenu().getQuickOption().get(i));
        }

        for (int i = 0; i < scoringMenuOptions.getBottomMenu().getMoreOption().size(); i++) {
            enableOrDisableOptions(scoringMenuOptions.getBottomMenu().getMoreOption().get(i));
        }
    }

    /**
     * The side menu and the bottom menu are both re-enabled for the match type. The adapter is
     * refreshed once after all options are updated.
     */
    public final void configureMatchSideMenuBasedOnMatchType() {
        insertMatchMethAuditLog(this);
        for (int i = 0; i < scoringMenuOptions.getSideMenu().size(); i++) {
            ScoringSideMenu scoringSideMenu = scoringMenuOptions.getSideMenu().get(i);
            for (int j = 0; j < scoringSideMenu.getOptions().size(); j++) {
                enableOrDisableOptions(scoringSideMenu.getOptions().get(j));
            }
        }

        configureMatchBottomMenuBasedOnMatchType();
        scoringSideMenuAdapterKt.notifyDataSetChanged();

    }

    /**
     * Asks which team won the super five. This flow always stores the chosen team's match detail
     * id, whatever match.isSuperOver says.
     */
    public final void confirmSuperFive() {
        insertMatchMethAuditLog(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(MatchScoreCardActivity.this, R.style.CustomAlertDialogStyle);
        View convertView = getLayoutInflater().inflate(R.layout.raw_dialog_confirm_super_over, null);
        builder.setView(convertView);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        TextView tvTitle = convertView.findViewById(R.id.tvTitle);
        TextView tvDesc = convertView.findViewById(R.id.tvDesc);
        tvTitle.setText(getString(R.string.super_five));
        tvDesc.setText(getString(R.string.which_team_won_by_super_five));
        tvDesc.setVisibility(View.VISIBLE);
        View viewTeamA = convertView.findViewById(R.id.viewBatsman1);
        View viewTeamB = convertView.findViewById(R.id.viewBatsman2);
        // A one-element array lets the anonymous click listeners write the result label, since
        // captured locals must be effectively final.
        final String[] wonBy = {""};
        // Zero means no team has been picked yet. The positive button checks for it, so the reset
        // keeps a choice from an earlier dialog from carrying over.
        winTeamMatchDetailId = 0;
        viewTeamA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wonBy[0] = getString(R.string.super_five);
                selectTeamView(viewTeamA);
                deselectTeamView(viewTeamB);
                winTeamMatchDetailId = battingTeamMatchDetail.getPkMatchDetId();
            }
        });
        viewTeamB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wonBy[0] = getString(R.string.super_five);
                selectTeamView(viewTeamB);
                deselectTeamView(viewTeamA);
                winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
            }
        });
        ImageView ivTeamA = viewTeamA.findViewById(R.id.imgPlayer);
        ImageView ivTeamB = viewTeamB.findViewById(R.id.imgPlayer);
        TextView tvTeamA = viewTeamA.findViewById(R.id.tvPlayerName);
        TextView tvTeamB = viewTeamB.findViewById(R.id.tvPlayerName);

        tvTeamA.setText(battingTeam.getName());
        tvTeamB.setText(bowlingTeam.getName());

        Utils.setImageFromUrl(this, battingTeam.getTeamLogoUrl(), ivTeamA, false, false, -1, false, null, "s", "team_logo/");
        Utils.setImageFromUrl(this, bowlingTeam.getTeamLogoUrl(), ivTeamB, false, false, -1, false, null, "s", "team_logo/");

        Button btnNegative = convertView.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Declining the result only closes the dialog, unless the inning is complete. In
                // that case the flag is set before checkForInningComplete runs again, so that
                // check can see the super option was refused.
                if (isInningComplete()) {
                    isSelectNoForSuperOver = true;
                    checkForInningComplete();
                }
            }
        });

        Button btnPositive = (Button) convertView.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("WIN ID >> " + winTeamMatchDetailId);
                // With no team picked the dialog stays open and only a toast is shown. It cannot
                // be cancelled, so the only other way out is the negative button.
                if (winTeamMatchDetailId != 0) {
                    dialog.dismiss();
                    checkMatchIsEndOrNot(wonBy[0], "Resulted", winTeamMatchDetailId);

                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team_for_super_five), 1, false);
                }
            }
        });
        dialog.show();
    }

    /**
     * Same dialog as confirmSuperFive, but the stored id depends on match.isSuperOver.
     */
    public final void confirmSuperOver() {
        insertMatchMethAuditLog(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(MatchScoreCardActivity.this, R.style.CustomAlertDialogStyle);
        View convertView = getLayoutInflater().inflate(R.layout.raw_dialog_confirm_super_over, null);
        builder.setView(convertView);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        TextView tvTitle = convertView.findViewById(R.id.tvTitle);
        TextView tvDesc = convertView.findViewById(R.id.tvDesc);
        tvTitle.setText(getString(R.string.super_over));
        tvDesc.setText(getString(R.string.which_team_won_by_super_over));
        tvDesc.setVisibility(View.VISIBLE);
        View viewTeamA = convertView.findViewById(R.id.viewBatsman1);
        View viewTeamB = convertView.findViewById(R.id.viewBatsman2);
        final String[] wonBy = {""};
        winTeamMatchDetailId = 0;
        viewTeamA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wonBy[0] = getString(R.string.super_over);
                selectTeamView(viewTeamA);
                deselectTeamView(viewTeamB);
                // When match.isSuperOver is 1 the winner is stored as the team id from
                // getFkTeamId, not the match detail id, so winTeamMatchDetailId holds a different
                // kind of id in each branch. Whatever reads it in checkMatchIsEndOrNot has to
                // expect the same kind.
                if (match.isSuperOver == 1) {
                    winTeamMatchDetailId = battingTeamMatchDetail.getFkTeamId();
                } else {
                    winTeamMatchDetailId = battingTeamMatchDetail.getPkMatchDetId();
                }
            }
        });
        viewTeamB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wonBy[0] = getString(R.string.super_over);
                selectTeamView(viewTeamB);
                deselectTeamView(viewTeamA);
                if (match.isSuperOver == 1) {
                    winTeamMatchDetailId = bowlingTeamMatchDetail.getFkTeamId();
                } else {
                    winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
                }
            }
        });
        ImageView ivTeamA = viewTeamA.findViewById(R.id.imgPlayer);
        ImageView ivTeamB = viewTeamB.findViewById(R.id.imgPlayer);
        TextView tvTeamA = viewTeamA.findViewById(R.id.tvPlayerName);
        TextView tvTeamB = viewTeamB.findViewById(R.id.tvPlayerName);

        tvTeamA.setText(battingTeam.getName());
        tvTeamB.setText(bowlingTeam.getName());

        Utils.setImageFromUrl(this, battingTeam.getTeamLogoUrl(), ivTeamA, false, false, -1, false, null, "s", "team_logo/");
        Utils.setImageFromUrl(this, bowlingTeam.getTeamLogoUrl(), ivTeamB, false, false, -1, false, null, "s", "team_logo/");

        Button btnNegative = convertView.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (isInningComplete()) {
                    isSelectNoForSuperOver = true;
                    checkForInningComplete();
                }
            }
        });

        Button btnPositive = (Button) convertView.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("WIN ID >> " + winTeamMatchDetailId);
                if (winTeamMatchDetailId != 0) {
                    dialog.dismiss();
                    checkMatchIsEndOrNot(wonBy[0], "Resulted", winTeamMatchDetailId);

                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team_for_super_over), 1, false);
                }
            }
        });
        dialog.show();
    }

    /**
     * Asks whether to score the super over (or super five for 100-ball matches) ball by ball, or
     * just record the winner.
     */
    public final void confirmSuperOverScoring() {
        insertMatchMethAuditLog(this);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = view.getId();
                if (i != R.id.btnAction) {
                    if (i != R.id.btnCancel) {
                        return;
                    } else if (Utils.is100BallsMatch(match)) {
                        confirmSuperFive();
                    } else {
                        confirmSuperOver();
                    }
                } else if (currentBallSuperOver == null) {
                    startNextInningForSuperOver(1, 1);
                } else {
                    startNextInningForSuperOver(currentBallSuperOver.getInning() + 1, currentBallSuperOver.getSuperOverNumber() + 1);
                }
            }
        };
        if (Utils.is100BallsMatch(match)) {
            Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.super_five_title), getString(R.string.score_super_five_msg), getString(R.string.score_super_five_msg_info), true, 3, getString(R.string.btn_yes_score), getString(R.string.btn_no), onClickListener, false);
        } else {
            Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.super_over_title), getString(R.string.score_super_over_msg), getString(R.string.score_super_over_msg_info), true, 3, getString(R.string.btn_yes_score), getString(R.string.btn_no), onClickListener, false);
        }
    }

    /**
     * Adds a fresh score row for the next inning, numbered match.currentInning + 1, with every
     * counter at zero. leadBy and trailBy are stored as given, and isFollowOn is stored as 1 or 0.
     */
    public final void createNewInning(int leadBy, int trailBy, boolean isFollowOn) {
        insertMatchMethAuditLog(this, leadBy, trailBy, isFollowOn);
        insertMatchMethAuditLog(this);
        MatchScore battingMatchDetailsObj = new MatchScore();
        battingMatchDetailsObj.setFkMatchId(match.pkMatchId);
        battingMatchDetailsObj.setFkTeamId(batTeamScore.getFkTeamId());
        battingMatchDetailsObj.setInning(match.currentInning + 1);
        // Overs played is stored as a string, so it starts as "0" and not as a number.
        battingMatchDetailsObj.setOversPlayed("0");
        battingMatchDetailsObj.setTotalRun(0);
        battingMatchDetailsObj.setTotalExtra(0);
        battingMatchDetailsObj.setTotalWicket(0);
        battingMatchDetailsObj.setPenaltyRun(0);
        battingMatchDetailsObj.setTrailBy(trailBy);
        battingMatchDetailsObj.setLeadBy(leadBy);
        battingMatchDetailsObj.setIsDeclare(0);
        battingMatchDetailsObj.setIsForfeited(0);
        battingMatchDetailsObj.setIsFollowOn(isFollowOn ? 1 : 0);
        NorviRex.getApp();
        MatchScore matchScore = NorviRex.database.insertMatchScore(battingMatchDetailsObj);
        // The static current-innings fields are switched to the new row before startNextInning
        // runs, so it works on the new inning. The bowling side reuses its existing bowlTeamScore
        // row instead of getting a new one.
        bowlingTeamMatchDetail = bowlTeamScore;
        battingTeamMatchDetail = matchScore;
        battingTeam = batTeam;
        bowlingTeam = bowlTeam;
        startNextInning();
    }

    /**
     * Builds one JSON snapshot of the local match data, including the end and over-finish flags,
     * and writes it to a file.
     */
    public final void createSyncRequest() {
        insertMatchMethAuditLog(this);
        JSONObject matchObject = new JSONObject();
        try {
            // The JSON keys are the contract table names, so renaming a table in
            // NorviRexContract changes the sync payload.
            matchObject.put("match_id", match.pkMatchId);
            matchObject.put("teamId_A", match.fkATeamID);
            matchObject.put("teamId_B", match.fkBTeamID);
            matchObject.put("is_match_end", isMatchEnd);
            matchObject.put("current_inning", match.currentInning);
            matchObject.put("is_over_finish", isOverComplete);

            NorviRex.getApp();
            // This local array shadows the static match field, so the match itself is reached
            // through this.match from here on.
            JSONArray match = NorviRex.database.getSyncDataOfMatch(this.match.pkMatchId);
            // The match and match-detail rows are fetched for the whole match. Every table after
            // them is fetched only for match.currentInning.
            matchObject.put(NorviRexContract.MatchMaster.TABLE, match);
            NorviRex.getApp();
            JSONArray matchScore = NorviRex.database.getSyncDataOfMatchDetail(this.match.pkMatchId);
            matchObject.put(NorviRexContract.MatchScore.TABLE, matchScore);

            NorviRex.getApp();
            JSONArray matchPlayerBat = NorviRex.database.getSyncDataOfMatchPlayerBat(this.match.pkMatchId, this.match.currentInning);
            matchObject.put(NorviRexContract.MatchPlayerBat.TABLE, matchPlayerBat);

            NorviRex.getApp();
            JSONArray matchPlayerBowl = NorviRex.database.getSyncDataOfMatchPlayerBowl(this.match.pkMatchId, this.match.currentInning);
            matchObject.put(NorviRexContract.MatchPlayerBowl.TABLE, matchPlayerBowl);

            NorviRex.getApp();
            JSONArray ballByBall = NorviRex.database.getSyncDataOfBallStatistics(this.match.pkMatchId, this.match.currentInning);
            matchObject.put(NorviRexContract.BallByBallStatistic.TABLE, ballByBall);

            NorviRex.getApp();
            JSONArray battingDuration = NorviRex.database.getSyncDataOfBattingDuration(this.match.pkMatchId, this.match.currentInning);
            matchObject.put(NorviRexContract.BattingDurations.TABLE, battingDuration);

            NorviRex.getApp();
            JSONArray fallOfWicket = NorviRex.database.getSyncDataOfFallOfWicket(this.match.pkMatchId, this.match.currentInning);
            matchObject.put(NorviRexContract.FallOfWicket.TABLE, fallOfWicket);

            NorviRex.getApp();
            JSONArray partnership = NorviRex.database.getSyncDataOfPartnership(this.match.pkMatchId, this.match.currentInning);
            matchObject.put(NorviRexContract.Partnership.TABLE, partnership);

            NorviRex.getApp();
            JSONArray matchNotes = NorviRex.database.getSyncDataOfMatchNotes(this.match.pkMatchId, this.match.currentInning);
            matchObject.put(NorviRexContract.MatchNote.TABLE, matchNotes);

            NorviRex.getApp();
            JSONArray matchOverSummary = NorviRex.database.getSyncDataOfOverSummary(this.match.pkMatchId, this.match.currentInning);
            matchObject.put(NorviRexContract.MatchOverSummary.TABLE, matchOverSummary);

            NorviRex.getApp();
            JSONArray matchPlayingSquad = NorviRex.database.getSyncDataOfPlayingSquad(this.match.pkMatchId, this.match.currentInning);
            matchObject.put(NorviRexContract.MatchPlayingSquad.TABLE, matchPlayingSquad);

            Logger.d(matchObject.toString());

            writeToFile(matchObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the declare dialog without a title. It is shown under the tag "fragment_alert".
     */
    public final void declareInning() {
        insertMatchMethAuditLog(this);
        FragmentManager fm = getSupportFragmentManager();
        DeclareInningFragment declareInningFragment = DeclareInningFragment.newInstance(MatchScoreCardActivity.this);
        declareInningFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        declareInningFragment.show(fm, "fragment_alert");
    }

    public final void deleteMatch() {
        insertMatchMethAuditLog(this);
        final Dialog dialog = Utils.showProgress(this, true);
        // The match id is sent as a string.
        CheckUserTokenRequest deleteMatchRequest = new CheckUserTokenRequest(match.pkMatchId + "", match.fkTournamentId);
        ApiCallManager.enqueue("delete_match", NorviRex.apiClient.deleteMatch(Utils.udid(this), NorviRex.getApp().getAccessToken(), deleteMatchRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                // The progress dialog is hidden before either branch runs, so it closes on error
                // too.
                Utils.hideProgress(dialog);
                if (error != null) {
                    Logger.d("err " + error);
                    CommonUtilsKt.showBottomErrorBar(MatchScoreCardActivity.this, error.getMessage());
                } else {
                    try {
                        JSONObject data = new JSONObject(response.getData().toString());
                        Logger.d("deleteMatch " + data);
                        Utils.showToast(MatchScoreCardActivity.this, data.optString("message"), 2, false);
                        Intent intent = new Intent(MatchScoreCardActivity.this, NewsFeedActivity.class);
                        // Clearing the task ends the scoring screens, so back navigation cannot
                        // return to the deleted match.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(MatchScoreCardActivity.this, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void deleteMatchAuditLog() {
        // Without a database nothing is deleted, and no error is raised.
        if (NorviRex.getApp().getDatabase() != null) {
            NorviRex.getApp().getDatabase().deleteMatchAuditLog();
        }
    }

    public final void deleteMatchPopup(final String event, final String desc, final boolean isLeaveScoring) {
        insertMatchMethAuditLog(this, event, desc, isLeaveScoring);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.btnAction) {
                    deleteMatch();
                } else if (id == R.id.btnCancel) {
                    // Cancelling does not just close the dialog. It pauses the inning with the
                    // same event, description and leave-scoring flag.
                    setMatchPauseInning(event, desc, isLeaveScoring);
                }
            }
        };
        Utils.showAlertNew(this, getString(R.string.delete_match_title), getString(R.string.alert_msg_confirmed_delete_testing_match), "", true, 3, getString(R.string.btn_delete), getString(R.string.btn_no), listener, false);
    }

    public final void displayBowlingSideSelection() {
        insertMatchMethAuditLog(this);
        // Side selection needs a known bowling type. A type of 15 takes the same path as an unset
        // one and falls to the style dialog below, unless the match is box or pair cricket.
        if (bowler != null && bowler.getFkBowlingTypeId() > 0 && bowler.getFkBowlingTypeId() != 15) {
            if (!Utils.isBoxCricket(match) && !Utils.isPairCricket(match))
                rgBowlingSide.setVisibility(View.VISIBLE);
            if (isRightHandBowler()) {
                rbOverWicket.setText(R.string.over_the_wicket);
                rbRoundWicket.setText(R.string.round_the_wicket);
                if (bowlingSide == 1)
                    rbOverWicket.setChecked(true);
                else if (bowlingSide == 2)
                    rbBetweenWicket.setChecked(true);
                else if (bowlingSide == 3) rbRoundWicket.setChecked(true);
            } else {
                // For a bowler who is not right-handed the two outer labels are swapped.
                // bowlingSide then still means 1 = over, 2 = between and 3 = round the wicket, so
                // value 1 checks rbRoundWicket, which now reads "over the wicket".
                rbOverWicket.setText(R.string.round_the_wicket);
                rbRoundWicket.setText(R.string.over_the_wicket);
                if (bowlingSide == 1)
                    rbRoundWicket.setChecked(true);
                else if (bowlingSide == 2)
                    rbBetweenWicket.setChecked(true);
                else if (bowlingSide == 3) {
                    rbOverWicket.setChecked(true);
                }
            }
            // The group is hidden again after 5 s whether or not a side was picked. If bowlingSide
            // is still 0 by then, the bowler name gets the select-wicket drawable as a prompt.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bowlingSide == 0)
                        tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.select_wicket_type, 0);
                    rgBowlingSide.setVisibility(View.GONE);
                }

            }, 5000);
        } else if (bowler != null && !Utils.isBoxCricket(match) && !Utils.isPairCricket(match)) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.addToBackStack(null);
            BowlingStyleFragment fragment = BowlingStyleFragment.newInstance(bowler, 0);

            // Not cancelable, so the scorer must choose a bowling style before carrying on.
            fragment.setCancelable(false);
            fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            fragment.show(getSupportFragmentManager(), getString(R.string.verify));
        }
    }

    public void displayRun(String runType, String wagonRun, boolean isBye, boolean isLegBye, boolean isBoundary) {

        insertMatchAuditLog(getUserEventOfExtra(runType, wagonRun, isBye, isLegBye, isBoundary));
        insertMatchMethAuditLog(this, runType, wagonRun, isBye, isLegBye, isBoundary);
        Intent runActivityIntent = new Intent();
        runActivityIntent.putExtra("run_type", runType);
        runActivityIntent.putExtra("extra_wagon_run", wagonRun);

        // The striker is batsmanA if its batting info says so, otherwise batsmanB. Both must be
        // non-null here.
        runActivityIntent.putExtra("striker", batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB);
        runActivityIntent.putExtra("extra_is_bye", isBye);
        runActivityIntent.putExtra("extra_is_leg_bye", isLegBye);
        runActivityIntent.putExtra("extra_is_boundary", isBoundary);
        runActivityIntent.putExtra("wagon_is_boundary", isBoundary);
        runActivityIntent.putExtra("extra_is_extra_runs", true);
        runActivityIntent.putExtra("match_id", match.pkMatchId);
        runActivityIntent.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
        runActivityIntent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());

        runActivityIntent.putExtra("bowler_id", 0);
        runActivityIntent.putExtra("bowler_id_previous", prevBowlerId);
        runActivityIntent.putExtra("select_bowler", "Drop catch player select");
        runActivityIntent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        runActivityIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
        runActivityIntent.putExtra("match", match);
        runActivityIntent.putExtra("current_inning", match.currentInning);

        // -1 is sent when no bowler is set.
        runActivityIntent.putExtra("extra_bowling_type_id", bowler != null ? bowler.getFkBowlingTypeId() : -1);

        // When isDisableWagonWheelForAll() holds, every run goes straight to calculateWagonResult.
        if (isDisableWagonWheelForAll()) {
            calculateWagonResult(runActivityIntent);
        } else if (!Utils.isEmptyString(wagonRun) && Integer.parseInt(wagonRun) > 0) {
            // Only no-balls and five-or-seven runs may open the wagon wheel
            if (runType.equalsIgnoreCase("run_type_WIDE ") || runType.equalsIgnoreCase("run_type_BYE") || runType
                    .equalsIgnoreCase("run_type_LBW") || !((runType.equalsIgnoreCase("run_type_NB")) || runType.equalsIgnoreCase("run_type_FIVEORSEVEN"))) {
                calculateWagonResult(runActivityIntent);
            } else if ((runType.equalsIgnoreCase("run_type_NB") && (isBye || isLegBye))) {
                calculateWagonResult(runActivityIntent);
            } else if (wagonRun.equalsIgnoreCase("0") && !PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("waagon_eneble_dot_ball-" + match.pkMatchId, true)) {
                startWagonWheelSelection(runActivityIntent);
            } else if (!wagonRun.equalsIgnoreCase("0") && !PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("waagon_eneble_small_runs-" + match.pkMatchId, true)) {
                startWagonWheelSelection(runActivityIntent);
            } else if (isBoundary) {
                startWagonWheelSelection(runActivityIntent);
            } else {
                calculateWagonResult(runActivityIntent);
            }
        } else {
            calculateWagonResult(runActivityIntent);
        }
    }

    public final void displayScoreHelp() {
        insertMatchMethAuditLog(this);
        boolean isHelpDisplayed = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean(AppConstants.KEY_SCORE_HELP, false);
        if (isHelpDisplayed)
            return;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showScoringHelp(layScoring, 1, -3, R.string.scoring_help_title, R.string.scoring_help, true, true);
            }

        }, 1000);
        // The flag is stored at once, before the delayed help appears. The help therefore shows at
        // most once, even if the screen closes within that second.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean(AppConstants.KEY_SCORE_HELP, true);
    }

    public final void dropCatchMenu() {
        insertMatchMethAuditLog(this);
        // An analytics failure is only logged, so it never stops the drop-catch flow.
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_drop_catch");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A drop catch is allowed only when the current ball's extra and dismissal types permit it
        if (match.isSuperOver == 1) {
            if (currentBallSuperOver != null && (currentBallSuperOver.getFkExtraTypeId() == 0 || currentBallSuperOver.getFkExtraTypeId() == 5) && (currentBallSuperOver.getFkDismissTypeID() == 0 || (currentBallSuperOver.getFkDismissTypeID() == 3 && currentBallSuperOver.getFkExtraTypeId() != 1) || currentBallSuperOver.getFkDismissTypeID() == 6 || (currentBallSuperOver.getFkDismissTypeID() == 17 && currentBallSuperOver.getFkExtraTypeId() != 1) || currentBallSuperOver.getFkDismissTypeID() == 18)) {
                openPlayerSelectionDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
            } else {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
            }
        } else if (currentBall != null && (currentBall.getFkExtraTypeId() == 0 || currentBall.getFkExtraTypeId() == 5) && (currentBall.getFkDismissTypeID() == 0 || (currentBall.getFkDismissTypeID() == 3 && currentBall.getFkExtraTypeId() != 1) || currentBall.getFkDismissTypeID() == 6 || (currentBall.getFkDismissTypeID() == 17 && currentBall.getFkExtraTypeId() != 1) || currentBall.getFkDismissTypeID() == 18)) {
            openPlayerSelectionDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
        } else {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
        }
    }

    public final void editScoreMatchPopup(final String event) {
        insertMatchMethAuditLog(this, event);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.btnAction) {
                    // Same guard as editScorecardMenu. Under the last-batter rule, a batter with
                    // player id 1 at either end blocks editing.
                    if (isLastBatterRuleApply() && batsmanA != null && batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1)) {
                        Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_edit_scorecard_last_batter), 1, true);
                        return;
                    }

                    if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                        // Editing needs a network connection and at least one scored ball.
                        if (currentBall == null) {
                            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.start_scoring_first), 3, true);
                        } else {
                            MatchScoreCardActivity.this.insertMatchAuditLog("menu_edit_live_score");
                            Intent intent = new Intent(MatchScoreCardActivity.this, ScoreboardEditActivityKt.class);
                            intent.putExtra("match_id", match.pkMatchId);
                            intent.putExtra("match_inning", match.inning);
                            intent.putExtra("extra_is_live", true);
                            intent.putExtra("extra_match_result", tvTarget.getText().toString());
                            intent.putExtra("team_A", match.teamAName);
                            intent.putExtra("team_B", match.teamBName);
                            intent.putExtra("teamId_A", match.fkATeamID);
                            intent.putExtra("teamId_B", match.fkBTeamID);
                            intent.putExtra("current_inning", match.currentInning);
                            intent.putExtra("extra_is_super_over", 0);
                            startActivityForResult(intent, 20);
                            // reCode mirrors the request code passed to startActivityForResult.
                            reCode = 20;
                        }
                    } else {
                        Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
                    }

                } else if (id == R.id.btnCancel) {

                    // Choosing "No" does not just dismiss the dialog. It sends the testing message
                    // for the same event.
                    sendTestingMsg(event);

                }
            }
        };
        Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.edit_scorecard), getString(R.string.alert_msg_confirmed_edit_scorecard), "", true, 3, getString(R.string.btn_yes), getString(R.string.btn_no), listener, false);
    }

    public final void editScorecardMenu() {
        insertMatchMethAuditLog(this);
        // Kept in step with the popup handler in editScoreMatchPopup, which repeats this guard and
        // the intent below.
        if (isLastBatterRuleApply() && batsmanA != null && batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1)) {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_edit_scorecard_last_batter), 1, true);
            return;
        }

        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_edit_score");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
            if (currentBall == null) {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.start_scoring_first), 3, true);
            } else {
                MatchScoreCardActivity.this.insertMatchAuditLog("menu_edit_live_score");
                Intent intent = new Intent(MatchScoreCardActivity.this, ScoreboardEditActivityKt.class);
                intent.putExtra("match_id", match.pkMatchId);
                intent.putExtra("match_inning", match.inning);
                intent.putExtra("extra_is_live", true);
                intent.putExtra("extra_match_result", tvTarget.getText().toString());
                intent.putExtra("team_A", match.teamAName);
                intent.putExtra("team_B", match.teamBName);
                intent.putExtra("teamId_A", match.fkATeamID);
                intent.putExtra("teamId_B", match.fkBTeamID);
                intent.putExtra("current_inning", match.currentInning);
                // The live edit screen is always opened for the main innings here, never for a
                // super over.
                intent.putExtra("extra_is_super_over", 0);
                startActivityForResult(intent, 20);
                reCode = 20;
            }
        } else {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
        }
    }


    /**
     * Options are matched by their position in the enum, so reordering or inserting a constant in
     * Utils.ScoringSideMenuOptions changes which rule applies. valueOf throws
     * IllegalArgumentException when the value is not a constant name. Positions without a case,
     * such as 12, 16 and 17, keep whatever enable state they already had.
     */
    public final void enableOrDisableOptions(ScoringOption scoringOption) {
        // options are matched by their position in Utils.ScoringSideMenuOptions
        switch (Utils.ScoringSideMenuOptions.valueOf(scoringOption.getValue()).ordinal()) {
            case 0:
            case 1:
                scoringOption.setEnable(false);
                break;
            case 2:
                scoringOption.setEnable(isLiveMatchScoreEdit == 1 && !Utils.is100BallsMatch(match) && match.isSuperOver == 0 && !Utils.isPairCricket(match));
                break;
            case 3:
            case 18:
                scoringOption.setEnable(match.inning == 1 && !Utils.is100BallsMatch(match) && match.isSuperOver == 0 && !Utils.isPairCricket(match));
                break;
            case 4:
                scoringOption.setEnable(match.isSuperOver == 0);
                break;
            case 5:
                scoringOption.setEnable(match.inning == 1 && match.isSuperOver == 0 && !Utils.isPairCricket(match) && !Utils.is100BallsMatch(match));
                break;
            case 6:
            case 9:
                scoringOption.setEnable(match.isSuperOver == 0);
                break;
            case 7:
                scoringOption.setEnable(match.isSuperOver == 0 && !Utils.isBoxCricket(match));
                break;
            case 8:
                // Disabled when inning is 1 and currentInning is 2, or when inning is 2 and
                // currentInning is 4. Otherwise it is enabled only outside a super over.
                scoringOption.setEnable((match.inning != 1 || match.currentInning != 2) && (match.inning != 2 || match.currentInning != 4) && match.isSuperOver == 0);
                break;
            case 10:
                scoringOption.setEnable(match.inning == 1 && Utils.is100BallsMatch(match) && match.isSuperOver == 0 && !Utils.isPairCricket(match));
                break;
            case 11:
                scoringOption.setEnable(match.isSuperOver == 0);
                break;
            case 13:
                scoringOption.setEnable(match.isSuperOver == 0 && !Utils.isPairCricket(match));
                break;
            case 14:
                scoringOption.setEnable(!Utils.isPairCricket(match));
                break;
            case 15:
                // The impact player flag is stored per match under a key ending in pkMatchId. It
                // defaults to false, so the option stays off unless that match set it.
                scoringOption.setEnable(match.inning == 1 && PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule-" + match.pkMatchId, false) && match.isSuperOver == 0);
                break;
            case 20:
                scoringOption.setEnable(match.isSuperOver == 0);
                break;
            case 29:
                scoringOption.setEnable(Utils.isBoxCricket(match) && match.isSuperOver == 0 && !Utils.is100BallsMatch(match));
                break;
            default:
                break;
        }
    }

    public final void endInningDialog() {
        insertMatchMethAuditLog(this);

        // DialogFragment.show() will safely take care of FragmentTransaction that should be committed as a result of show().
        OverCompleteFragment alertDialog = OverCompleteFragment.newInstance();
        // Not cancelable, so the scorer must act in the dialog before scoring continues.
        alertDialog.setCancelable(false);
        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle argument = new Bundle();
        argument.putParcelable("bat_match_detail", battingTeamMatchDetail);
        argument.putParcelable("select_bowler", bowler);
        argument.putParcelable("striker", batsmanA);
        argument.putParcelable("non_striker", batsmanB);
        argument.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        argument.putParcelable("extra_ball_statistics", currentBall);
        // Super over ball data is added only in a super over. The fragment gets no such key
        // otherwise.
        if (match.isSuperOver == 1)
            argument.putParcelable("extra_ball_statistics_super_over", currentBallSuperOver);
        argument.putParcelable("match", match);
        argument.putBoolean("is_over_complete", false);

        alertDialog.setArguments(argument);
        alertDialog.show(getSupportFragmentManager(), "Dialog Fragment");
    }

    public final void endInningMenu() {
        insertMatchMethAuditLog(this);
        // Inning 1 asks for confirmation through a dialog. Any other inning declares straight away
        // without asking.
        if (match.inning == 1) {
            insertMatchAuditLog("menu_end_inning_one_day");
            FragmentManager fm = getSupportFragmentManager();
            EndInningDialogFragment alertDialog = EndInningDialogFragment.newInstance(getString(R.string.end_innings));
            Bundle argument = new Bundle();
            argument.putParcelable("bat_match_detail", battingTeamMatchDetail);
            argument.putParcelable("match", match);
            alertDialog.setArguments(argument);
            alertDialog.setCancelable(false);
            alertDialog.show(fm, "fragment_alert");
        } else {
            insertMatchAuditLog("menu_end_inning_test");
            declareInning();
        }
    }

    public final void endMatchMenu() {
        insertMatchMethAuditLog(this);
        // An analytics failure is only logged, so ending the match still goes ahead.
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_end_match");
        } catch (Exception e) {
            e.printStackTrace();
        }
        insertMatchAuditLog("menu_end_match");
        gaveUpDialog();
    }

    public final void endMatchDialog() {
        insertMatchMethAuditLog(this);
        checkMatchIsEndOrNot("", "", 0);
    }

    public final void forceEndOverMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_force_end_over");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //show confirmation
        View.OnClickListener mClickAction = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the action button forces the end of the over. Clicks from any other view
                // leave the over as it is.
                if (v.getId() == R.id.btnAction) {
                    forceEndOver();
                }
            }
        };

        Utils.showAlertNew(this, getString(R.string.title_fore_end_over), getString(R.string.alert_msg_confirmed_force_end_over), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), mClickAction, false);
    }

    public final void forceEndOver() {
        insertMatchMethAuditLog(this);

        //code for update over in database
        setUpdatedValue();

        scoringRuleData.battingTeamMatchDetail.updateOversForceEnd();

        // When there is no database, only the in-memory figures change and nothing is persisted.
        if (NorviRex.getApp().database != null)
            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueOverUpdate());
        if (scoringRuleData.bowler.getBowlingInfo().getOvers().contains(".")) {
            // The split takes a regex, so the dot is escaped; an unescaped "." would match every
            // character. For example, "3.5" gives ballDone 5. A non-numeric part after the dot
            // throws NumberFormatException.
            int ballDone = Integer.parseInt(scoringRuleData.bowler.getBowlingInfo().getOvers().split("\\.")[1]);
            // The bowler's overs are advanced only at five balls done; "3.2" leaves them as they
            // are.
            if (ballDone == 5) {
                scoringRuleData.bowler.getBowlingInfo().updateOvers();
                if (NorviRex.getApp().database != null)
                    NorviRex.getApp().database.updateBowlInfo(scoringRuleData.bowler.getBowlingInfo().getPkPlayerBowlId(), scoringRuleData.bowler.getBowlingInfo().getContentValueOverUpdate());
            }
        }
        // An over summary is written only when the forced end leaves the overs played as a whole
        // number, with no ".".
        if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
            Logger.d("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
            if (NorviRex.getApp().database != null) {
                EndOverSummary endOverSummary = NorviRex.getApp().database.getOverSummary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());
                Player previousBowler = NorviRex.getApp().database.getPreviousBowler(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail);
                NorviRex.getApp().database.insertOverSummary(scoringRuleData, endOverSummary, previousBowler);
            }
        }

        //getUpdatedValue() to get updated value
        getUpdatedValue();
        // The ball counter restarts at 1 for the next over, whether or not the inning has ended.
        ball = 1;
        isForceEndOver = true;

        boolean isInningCompleted = isInningComplete();
        if (isInningCompleted) {
            isSelectNoForSuperOver = false;
            checkForInningComplete();
        } else {

            // The static flag and the instance flag are both set, since each is read on its own.
            overCompleteCheck = true;
            isOverComplete = true;

            FragmentManager fm = getSupportFragmentManager();
            OverCompleteFragment alertDialog = OverCompleteFragment.newInstance();
            alertDialog.setCancelable(false);
            alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            Bundle argument = new Bundle();
            argument.putParcelable("bat_match_detail", battingTeamMatchDetail);
            argument.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
            argument.putParcelable("select_bowler", bowler);
            argument.putParcelable("striker", batsmanA);
            argument.putParcelable("non_striker", batsmanB);
            argument.putParcelable("extra_ball_statistics", currentBall);
            argument.putParcelable("match", match);
            // tvTarget must already be bound, or getText fails here.
            argument.putString("extra_match_summary", tvTarget.getText().toString());
            // true marks a completed over. endInningDialog passes false to the same fragment.
            argument.putBoolean("is_over_complete", true);

            alertDialog.setArguments(argument);
            alertDialog.show(fm, "Dialog Fragment");
        }
    }

    // End match dialog
    public final void gaveUpDialog() {

        insertMatchMethAuditLog(this);
        isEndMatchEvent = false;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);

        View dialogView = getLayoutInflater().inflate(R.layout.raw_dialog_end_match, null);
        dialogBuilder.setView(dialogView);

        AlertDialog alertDialog = dialogBuilder.create();
        // The dialog is not cancelable, so it closes only through its two buttons.
        alertDialog.setCancelable(false);

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        TextView tvSubTitle = (TextView) dialogView.findViewById(R.id.tvDesc);
        TextView tvDrawnTitle = (TextView) dialogView.findViewById(R.id.tvDrawnTitle);
        EditText edtReason = (EditText) dialogView.findViewById(R.id.edtReason);
        CheckBox cbMatchDrawn = (CheckBox) dialogView.findViewById(R.id.cbMatchDrawn);

        CheckBox cbIsAllOut = (CheckBox) dialogView.findViewById(R.id.cbIsAllOut);
        RadioGroup rgMatchDrawn = (RadioGroup) dialogView.findViewById(R.id.rgMatchDrawn);
        RadioButton rbMatchDrawn = (RadioButton) dialogView.findViewById(R.id.rbMatchDrawn);
        RadioButton rbTeamAWin = (RadioButton) dialogView.findViewById(R.id.rbTeamAWin);
        RadioButton rbTeamBWin = (RadioButton) dialogView.findViewById(R.id.rbTeamBWin);

        edtReason.setVisibility(View.VISIBLE);
        cbMatchDrawn.setChecked(false);
        cbMatchDrawn.setVisibility(View.VISIBLE);
        cbMatchDrawn.setText(getString(match.inning == 1 ? R.string.mnu_abandon : R.string.opt_match_drawn));
        tvTitle.setText(getString(R.string.title_match_result));

        tvSubTitle.setText(getString(R.string.title_select_won_team));
        tvSubTitle.setVisibility(View.VISIBLE);
        tvDrawnTitle.setVisibility(View.VISIBLE);

        View viewTeamA = dialogView.findViewById(R.id.viewBatsman1);
        View viewTeamB = dialogView.findViewById(R.id.viewBatsman2);


        if (match.inning == 2) {
            cbMatchDrawn.setVisibility(View.GONE);
            rgMatchDrawn.setVisibility(View.VISIBLE);
            rbTeamAWin.setText(getString(R.string.team_win_inning_lead, battingTeam.getName()));
            rbTeamBWin.setText(getString(R.string.team_win_inning_lead, bowlingTeam.getName()));

            rgMatchDrawn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any change in the lead or drawn radios drops the team-card winner, so the
                    // positive button takes the "Drawn" path with the radio label as the reason.
                    winTeamMatchDetailId = 0;
                    if (group.getCheckedRadioButtonId() == rbTeamAWin.getId()) {
                        edtReason.setText(rbTeamAWin.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    } else if (group.getCheckedRadioButtonId() == rbTeamBWin.getId()) {
                        edtReason.setText(rbTeamBWin.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    } else {
                        edtReason.setText(rbMatchDrawn.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    }

                    Logger.d("WIN ID " + winTeamMatchDetailId);

                    deselectTeamView(viewTeamA);
                    deselectTeamView(viewTeamB);
                }
            });
        } else {
            cbMatchDrawn.setVisibility(View.VISIBLE);
            cbIsAllOut.setVisibility(View.VISIBLE);
            cbIsAllOut.setChecked(true);
            rgMatchDrawn.setVisibility(View.GONE);
        }
        // This is a one-element array so the anonymous listeners can overwrite the margin text.
        final String[] wonBy = {""};

        winTeamMatchDetailId = 0;
        viewTeamA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wickets in hand = playing squad size - 1 - wickets fallen. For example, a squad
                // of 11 with 4 down gives "6 wickets". Only values above 1 get the plural, so 1
                // reads "1 wicket" and 0 reads "0 wicket".
                int runLeft = NorviRex.getApp().database.getPlayingSquadSize(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId()) - 1 - battingTeamMatchDetail.getTotalWicket();
                wonBy[0] = runLeft > 1 ? runLeft + " wickets" : runLeft + " wicket";

                if (match.inning == 1) {
                    // Unchecking a checked drawn box fires its listener, which empties edtReason.
                    cbMatchDrawn.setChecked(false);
                } else {
                    rbMatchDrawn.setChecked(false);
                    rbTeamAWin.setChecked(false);
                    rbTeamBWin.setChecked(false);
                    // When a radio was checked, clearCheck fires the group listener, which zeroes
                    // winTeamMatchDetailId and refills edtReason with the drawn label. That is why
                    // the reason is cleared after this call and the winner id is assigned last.
                    rgMatchDrawn.clearCheck();
                    edtReason.setText("");
                }

                selectTeamView(viewTeamA);
                deselectTeamView(viewTeamB);
                winTeamMatchDetailId = battingTeamMatchDetail.getPkMatchDetId();
            }
        });

        viewTeamB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int runLeft = bowlingTeamMatchDetail.getRevisedTarget();

                if (match.inning == 1) {
                    // A positive revised target replaces the bowling side's total. For example, no
                    // revision, bowling total 180 and batting total 150 gives "30 runs". A
                    // negative margin is clamped to 0.
                    runLeft = (runLeft > 0 ? runLeft : bowlingTeamMatchDetail.getTotalRun()) - battingTeamMatchDetail.getTotalRun();
                    runLeft = runLeft < 0 ? 0 : runLeft;
                } else {
                    // In the second inning, each side's match total is read from the database
                    // rather than from the in-memory MatchScore objects.
                    runLeft = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.pkMatchId) - NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.pkMatchId);
                    runLeft = runLeft < 0 ? 0 : runLeft;
                }
                wonBy[0] = runLeft > 1 ? runLeft + " runs" : runLeft + " run";
                if (match.inning == 1) {
                    cbMatchDrawn.setChecked(false);
                } else {
                    rbMatchDrawn.setChecked(false);
                    rbTeamAWin.setChecked(false);
                    rbTeamBWin.setChecked(false);
                    // Same order as for team A: the group listener triggered by clearCheck runs
                    // first, then the reason is cleared and the winner id is set.
                    rgMatchDrawn.clearCheck();
                    edtReason.setText("");
                }

                selectTeamView(viewTeamB);
                deselectTeamView(viewTeamA);
                winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
            }
        });

        cbMatchDrawn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The drawn box and a team winner exclude each other. Checking the box also
                    // clears all-out, and checking all-out clears the box.
                    winTeamMatchDetailId = 0;
                    deselectTeamView(viewTeamA);
                    deselectTeamView(viewTeamB);
                    cbIsAllOut.setChecked(false);
                } else {
                    edtReason.setText("");
                }

            }
        });

        cbIsAllOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbMatchDrawn.setChecked(false);
                }
            }
        });

        ImageView imgViewTeamA = (ImageView) viewTeamA.findViewById(R.id.imgPlayer);
        ImageView imgViewTeamB = (ImageView) viewTeamB.findViewById(R.id.imgPlayer);
        TextView tvViewTeamA = (TextView) viewTeamA.findViewById(R.id.tvPlayerName);
        TextView tvViewTeamB = (TextView) viewTeamB.findViewById(R.id.tvPlayerName);

        tvViewTeamA.setText(battingTeam != null ? battingTeam.getName() : "");
        tvViewTeamB.setText(bowlingTeam != null ? bowlingTeam.getName() : "");


        Utils.setImageFromUrl(MatchScoreCardActivity.this, battingTeam != null ? battingTeam.getTeamLogoUrl() : "", imgViewTeamA, false, false, -1, false, null, "m", "team_logo/");
        Utils.setImageFromUrl(MatchScoreCardActivity.this, bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "", imgViewTeamB, false, false, -1, false, null, "m", "team_logo/");

        Button btnNegative = (Button) dialogView.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        Button btnPositive = (Button) dialogView.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The all-out flag is written before the winner check, so it is saved even when
                // the press ends in a toast and the dialog stays open.
                if (match.inning == 1 && cbIsAllOut.isChecked()) {
                    battingTeamMatchDetail.setIsAllOut(1);
                    NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
                }
                Logger.d("WIN ID >> " + winTeamMatchDetailId);

                if (winTeamMatchDetailId != 0) {
                    //Team win game
                    alertDialog.dismiss();
                    // The result text is the margin plus the typed reason in brackets when one is
                    // given, e.g. "30 runs (rain)".
                    checkMatchIsEndOrNot(wonBy[0] + (!Utils.isEmptyString(edtReason.getText().toString()) ? " (" + edtReason.getText().toString() + ")" : ""), "Resulted", winTeamMatchDetailId);

                } else {
                    if (match.inning == 1) {
                        if (cbMatchDrawn.isChecked()) {
                            // In the first inning, ending without a winner requires the abandon
                            // box. An empty reason falls back to "Abandoned".
                            String strReason = (!Utils.isEmptyString(edtReason.getText().toString()) ? edtReason.getText().toString() : "Abandoned");
                            alertDialog.dismiss();
                            checkMatchIsEndOrNot(strReason, "Abandoned", 0);
                        } else {
                            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team), Toast.LENGTH_LONG, false);
                        }
                    } else {
                        // In the second inning, any of the three radios ends the match as "Drawn"
                        // with winner id 0. The reason text, normally the radio label, must not be
                        // empty.
                        if (rbMatchDrawn.isChecked() || rbTeamAWin.isChecked() || rbTeamBWin.isChecked()) {
                            if (!Utils.isEmptyString(edtReason.getText().toString())) {
                                alertDialog.dismiss();
                                String strWonBy = edtReason.getText().toString();
                                checkMatchIsEndOrNot(strWonBy, "Drawn", 0);
                            } else {
                                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team), Toast.LENGTH_LONG, false);
                            }
                        } else {
                            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team), Toast.LENGTH_LONG, false);
                        }
                    }
                }
            }
        });

        alertDialog.show();
    }

    public final String getBallText(BallTypeText ballTypeText) {
        insertMatchMethAuditLog(this, ballTypeText.toString());
        if (ballTypeText.getType().equalsIgnoreCase("extra")) {
            // Extra text is "a,b" and is shown as "b+a". The text must contain a comma, or
            // indexing [1] throws.
            return ballTypeText.getText().split(",")[1] + "+" + ballTypeText.getText().split(",")[0];
        } else if (ballTypeText.getType().equalsIgnoreCase("wicket")) {
            return "W";
        } else
            return ballTypeText.getText();
    }

    public String getCurrentBall() {
        insertMatchMethAuditLog(this);
        // over is 1-based and ball is the position within it. For example, over=3, ball=2 gives
        // "2.2". ball=0 means the over is complete and gives "2".
        String currentBall = ((over - 1) + (ball != 0 ? ("." + ball) : ""));
        Logger.d("Current BALL " + currentBall);
        return currentBall;
    }

    /**
     * Returns 0 unless the match is a 100-balls match.
     */
    public int getCurrentBallOf100Balls() {

        insertMatchMethAuditLog(this);
        int currentBall = 0;

        if (Utils.is100BallsMatch(match)) {
            if (match.isSuperOver == 1) {

                // With no super-over ball yet, the next ball is 1.
                if (currentBallSuperOver == null) {
                    currentBall = 1;
                } else {
                    // If the last super-over ball did not count, the next ball keeps its number.
                    // Otherwise it is the next one.
                    if (currentBallSuperOver.isCountBall() != 1) {
                        currentBall = currentBallSuperOver.getBalls();
                    } else {
                        currentBall = (currentBallSuperOver.getBalls() + 1);
                    }
                }
            } else {
                // Outside a super over, the next ball is balls played + 1.
                currentBall = (battingTeamMatchDetail.getBallsPlayed() + 1);
            }
        }
        Logger.d("Current BALL of 100 balls" + currentBall);
        return currentBall;
    }

    public final int getCurrentOver() {
        insertMatchMethAuditLog(this);
        // ball=0 means the over just finished, so the completed over is reported. For example,
        // over=5, ball=0 gives 4.
        int currentOver = (ball == 0 ? over - 1 : over);
        Logger.d("Current OVER  " + currentOver);
        return currentOver;
    }

    /**
     * Revises the target after an innings ends, then continues to the next innings or the
     * match-end check.
     */
    public final void getDLSRevisedTarget(final String message, final boolean isFinish) {
        insertMatchMethAuditLog(this, message, isFinish);

        MatchDLS matchDLS = NorviRex.getApp().getDatabase().getOverLost(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
        // With no over-lost record for this batting innings, no revised target is requested and
        // the flow goes straight to the innings/match decision.
        if (matchDLS == null) {
            // An empty start time for the bowling side means it has not batted yet, so the innings
            // just closed was the first one: finish with RESULT_OK or move to selecting the next
            // innings' players. Otherwise the chase is under way and the match-end check decides
            // what follows.
            if (NorviRex.getApp().database.getBattingTeamStartTime(bowlingTeamMatchDetail).equalsIgnoreCase("")) {
                if (isFinish) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    nextInningPlayerSelection();
                }
            } else {
                checkMatchIsEndOrNot("", message, 0);
            }
            return;
        }

        JsonObject params = new JsonObject();
        params.addProperty("match_id", match.pkMatchId);
        params.addProperty("over_lost", "0");
        Logger.d("request " + params);
        ApiCallManager.enqueue("get_dls_score",
                NorviRex.apiClient.getRevisedTarget(Utils.udid(MatchScoreCardActivity.this),
                        NorviRex.getApp().getAccessToken(),
                        params), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse br) {
                if (err != null) {
                    Logger.d("err " + err);
                } else {
                    JsonObject jsonObject = (JsonObject) br.getData();
                    if (jsonObject == null) {
                        return;
                    }
                    Logger.d("jsonObject " + jsonObject.toString());
                    try {
                        JSONObject jo = new JSONObject(jsonObject.toString());
                        // optInt gives 0 when "target" is absent, and that 0 is then stored as the
                        // revised target.
                        int target = jo.optInt("target");
                        // Both sides get the same revised target so either match-detail row can be
                        // read for it.
                        bowlingTeamMatchDetail.setRevisedTarget(target);
                        battingTeamMatchDetail.setRevisedTarget(target);

                        NorviRex.getApp().database
                                .updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(),
                                        battingTeamMatchDetail.getContentValueForDL());
                        NorviRex.getApp().database
                                .updateMatchInfo(bowlingTeamMatchDetail.getPkMatchDetId(),
                                        bowlingTeamMatchDetail.getContentValueForDL());

                        // Snapshots runs, wickets and overs at the moment of revision, together
                        // with the over-lost value from the record found before the call.
                        MatchDLS matchDL = new MatchDLS(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), battingTeamMatchDetail.getTotalRun(), battingTeamMatchDetail.getTotalWicket(), battingTeamMatchDetail.getOversPlayed(), matchDLS.getOverLost());
                        NorviRex.getApp().database.insert(NorviRexContract.MatchDLS.TABLE, new ContentValues[]{matchDL.getContentValues()});

                        MatchScoreCardActivity.this.insertMatchNoteDLSFirst(target);

                        // Same decision as the no-record branch above, but reached only after the
                        // revised target is stored. If the call fails or returns no data, neither
                        // finish nor next-innings selection happens here.
                        if (NorviRex.getApp().database.getBattingTeamStartTime(bowlingTeamMatchDetail).equalsIgnoreCase("")) {
                            if (isFinish) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                nextInningPlayerSelection();
                            }
                        } else {
                            checkMatchIsEndOrNot("", message, 0);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns totalInner unchanged when there is no current ball.
     */
    public final int getLatestSquadSize(int totalInner) {
        insertMatchMethAuditLog(this, totalInner);
        // A current ball with dismissal type 13 leaves the squad one player short
        return currentBall != null && currentBall.getFkDismissTypeID() == 13 ? totalInner - 1 : totalInner;
    }

    /**
     * Copies the server's scoring settings for this match into preferences.
     */
    public final void getMatchSettings() {
        insertMatchMethAuditLog(this);
        ApiCallManager.enqueue("get_match_settings", NorviRex.apiClient.getMatchScoringSettings(Utils.udid(MatchScoreCardActivity.this),
                NorviRex.getApp().getAccessToken(),
                match.pkMatchId),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse br) {
                        if (err != null) {
                            Logger.d("err " + err);
                            Utils.showToast(MatchScoreCardActivity.this, err.getMessage(), Toast.LENGTH_LONG, false);
                            // On failure only no-ball and wide runs get a default of 1. The flag
                            // settings keep whatever was stored for this match before.
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("pref_no_ball_runs-" + match.pkMatchId, 1);
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("pref_wide_ball_runs-" + match.pkMatchId, 1);
                        } else {
                            if (br.getData() != null) {
                                try {
                                    JSONObject jo = br.getJsonObject();
                                    Logger.d("getMatchSettings " + jo.toString());
                                    // Every key ends with the match id, so settings are kept per
                                    // match. The key strings are lookup keys, so changing their
                                    // spelling would orphan values already stored. Missing fields
                                    // read as 0, which stores false or 0.
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("waagon_eneble_small_runs-" + match.pkMatchId, (jo.optInt("wagon_wheel_disable_small_runs") == 1));
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("waagon_eneble_dot_ball-" + match.pkMatchId, (jo.optInt("wagon_wheel_disable_dot_ball") == 1));
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_disable_wagon_for_all-" + match.pkMatchId, jo.optInt("wagon_wheel_disable_all_runs") == 1);
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_wide_ball_legal_ball-" + match.pkMatchId, jo.optInt("wides_legal_delivery") == 1);
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_no_ball_legal_ball-" + match.pkMatchId, jo.optInt("no_balls_legal_delivery") == 1);
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("pref_no_ball_runs-" + match.pkMatchId, jo.optInt("no_balls_runs"));
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("pref_wide_ball_runs-" + match.pkMatchId, jo.optInt("wides_runs"));
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putString("key_wide_no_ball_ingnor_these_overs-" + match.pkMatchId, jo.optString("wide_no_balls_ignore_for_these_overs"));
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putString("key_wide_no_balls_ignore_rules-" + match.pkMatchId, jo.optString("wide_no_balls_ignore_rules"));
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_desable_shot_selection-" + match.pkMatchId, jo.optInt("disable_shot_selection") == 1);
                                    // The impact player rule is forced off for the second innings,
                                    // pair cricket and 100-ball matches, whatever the server
                                    // sends.
                                    if (match.inning == 2 || Utils.isPairCricket(match) || Utils.is100BallsMatch(match)) {
                                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_impact_player_rule-" + match.pkMatchId, false);
                                    } else {
                                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_impact_player_rule-" + match.pkMatchId, jo.optInt("enable_impact_player_rule") == 1);
                                    }

                                    // Written only for box cricket; for other formats any value
                                    // already stored under this key stays as it was.
                                    if (Utils.isBoxCricket(match)) {
                                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_last_batter_batting_rule-" + match.pkMatchId, (jo.optInt("enable_last_batter_batting_rule") == 1));
                                    }
                                    // Pair-cricket run gain/loss, penalties and starting score are
                                    // stored only for pair cricket matches.
                                    if (Utils.isPairCricket(match)) {
                                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("kay_run_gain-" + match.pkMatchId, jo.optInt("runs_gained_per_wicket_pair"));
                                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("kay_run_loose-" + match.pkMatchId, jo.optInt("runs_loos_per_wicket_pair"));
                                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("kay_penalise_per_wicket-" + match.pkMatchId, jo.optInt("penalised_wickets_per_player_pair"));
                                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("kay_start_inning_run-" + match.pkMatchId, jo.optInt("innings_score_start_from_pair"));
                                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("kay_same_pair_allow_in_same_inning-" + match.pkMatchId, jo.optInt("same_pair_allow_in_same_innings_pair") == 1);
                                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_bonus_runs-" + match.pkMatchId, jo.optInt("enable_bonus_runs") == 1);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Replaces the stored milestone rows for this match with the server list.
     */
    public final void getPlayerMilestoneData() {
        ApiCallManager.enqueue("get_player_milestone_data",
                NorviRex.apiClient.getPlayerMilestoneData(Utils.udid(this),
                        NorviRex.getApp().getAccessToken(),
                        match.pkMatchId, match.matchTypeID), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse br) {
                        if (err != null) {
                            Logger.d("get_player_milestone_data err " + err);
                        } else {
                            try {
                                JSONArray jsonArray = br.getJsonArray();
                                Logger.d("get_player_milestone_data " + jsonArray);
                                if (jsonArray != null) {
                                    // Existing milestone rows for this match are deleted first, so
                                    // a repeat fetch replaces them instead of adding duplicates. A
                                    // null array leaves the stored rows untouched. An empty array
                                    // clears them.
                                    NorviRex.getApp().database.deleteMatchdata(NorviRexContract.PlayerMilestone.TABLE, match.pkMatchId);
                                    Gson gson = new Gson();
                                    ContentValues[] values = new ContentValues[jsonArray.length()];
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        PlayerMilestone playerMilestone = gson.fromJson(jsonArray.getJSONObject(i).toString(), PlayerMilestone.class);
                                        values[i] = playerMilestone.getContentValue();
                                    }
                                    NorviRex.getApp().database.insert(NorviRexContract.PlayerMilestone.TABLE, values);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Loads power play overs for the current innings and updates the label.
     */
    public final void getPowerPlayOvers(){
        insertMatchMethAuditLog(this);
        ApiCallManager.enqueue("get_power_play_data", NorviRex.apiClient.getPowerPlayDataNew(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), match.pkMatchId, match.currentInning), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse br) {
                if (err != null) {
                    // On error the power play list is emptied and the label hidden and cleared, so
                    // power play overs from an earlier fetch are not shown.
                    powerPlayOvers.clear();
                    tvPowerPlay.setVisibility(View.GONE);
                    tvPowerPlay.setText("");
                    Logger.d("err " + err);
                } else {
                    JsonArray jsonArray = (JsonArray) br.getData();
                    Logger.d("JSON " + jsonArray);
                    powerPlayOvers.clear();
                    try {
                        // The Gson array is reparsed as org.json so each element can be handed
                        // back to Gson as a string for PowerPlayOver.
                        JSONArray ja = new JSONArray(jsonArray.toString());
                        if (ja.length() > 0) {
                            for (int i = 0; i < ja.length(); i++) {
                                PowerPlayOver powerPlayOver = new Gson().fromJson(ja.get(i).toString(), PowerPlayOver.class);
                                powerPlayOvers.add(powerPlayOver);
                            }
                        }
                        // Runs even when the server returns no overs, so the display is refreshed
                        // against an empty list.
                        checkPowerPlay();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Loads scoring help videos and updates their display.
     */
    public final void getScoringHelpVideos() {
        insertMatchMethAuditLog(this);
        ApiCallManager.enqueue("get_scoring_help_videos", NorviRex.apiClient.getScoringHelpVideos(Utils.udid(this),
                NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse br) {
                if (err != null) {
                    // Unlike power play, an error keeps the previously loaded help videos.
                    Logger.d("Scoring Help Videos err " + err);
                } else {
                    JsonArray jsonArray = (JsonArray) br.getData();
                    Logger.d("Scoring Help Videos " + jsonArray);
                    helpVideos.clear();
                    try {
                        JSONArray ja = new JSONArray(jsonArray.toString());
                        if (ja.length() > 0) {
                            for (int i = 0; i < ja.length(); i++) {
                                InsightVideos helpVideo = new Gson().fromJson(ja.get(i).toString(), InsightVideos.class);
                                helpVideos.add(helpVideo);
                            }
                        }
                        // Called after every successful response, including an empty one.
                        setHelpVideoData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void getScoringMenuData() {
        insertMatchMethAuditLog(this);

        String key = Utils.udid(this);

        ApiCallManager.enqueue("get_scoring_menu", NorviRex.apiClient.getScoringSideMenuData(key, NorviRex.getApp().getAccessToken(), match.pkMatchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.d("get_scoring_menu err " + errorResponse);
                    // Fall back to the last cached side menu when the request fails
                    String responseOfScoringMenu = PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getString("pref_key_scoring_side_menu_data");
                    // With nothing cached, the side menu is left without an adapter.
                    if (!Utils.isEmptyString(responseOfScoringMenu)) {
                        scoringMenuOptions = new Gson().fromJson(responseOfScoringMenu, ScoringMenu.class);
                        scoringSideMenuAdapterKt = new ScoringSideMenuAdapterKt(R.layout.raw_scoring_side_menu_item, scoringMenuOptions.getSideMenu(), MatchScoreCardActivity.this);
                        recyclerViewSideMenu.setAdapter(scoringSideMenuAdapterKt);
                        // Runs after the adapter is set, since it configures the menu that was
                        // just attached.
                        configureMatchSideMenuBasedOnMatchType();
                    }
                    return;
                } else {
                    try {
                        JSONObject response = baseResponse.getJsonObject();
                        Logger.d("get_scoring_menu " + response);
                        // The raw response is cached under this key so the error path above can
                        // rebuild the menu without the network.
                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putString("pref_key_scoring_side_menu_data", response.toString());
                        scoringMenuOptions = new Gson().fromJson(response.toString(), ScoringMenu.class);
                        scoringSideMenuAdapterKt = new ScoringSideMenuAdapterKt(R.layout.raw_scoring_side_menu_item, scoringMenuOptions.getSideMenu(), MatchScoreCardActivity.this);
                        recyclerViewSideMenu.setAdapter(scoringSideMenuAdapterKt);
                        configureMatchSideMenuBasedOnMatchType();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final int getSyncLagSeconds() {
        insertMatchMethAuditLog(this);
        int syncLagSec = 0;
        if (syncLag > 0) {
            Logger.d("syncLag " + syncLag);
            // A timestamp 4500 ms ago gives 4, since integer division drops the fraction.
            syncLagSec = (int) ((System.currentTimeMillis() - syncLag) / 1000);
            // Reset so each pending lag is reported only once; the next call returns 0.
            syncLag = 0;
        }
        Logger.d("syncLagSec " + syncLagSec);
        return syncLagSec;
    }

    public final String getTossDetail() {
        return Utils.getTeamNameTossWon(match) + " " + getString(R.string.toss_detail) + " " + Utils.getTossWonTeamDisision(match);
    }

    public final void getTournamentName() {
        insertMatchMethAuditLog(this);

        // Only matches linked to a tournament have a name to fetch.
        if (match.fkTournamentId > 0) {
            String key = Utils.udid(this);
            ApiCallManager.enqueue("get_tournament_name_videos", NorviRex.apiClient.getTournamentNameFromId(key, NorviRex.getApp().getAccessToken(), match.fkTournamentId), new CallbackAdapter() {
                @Override
                public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                    if (errorResponse != null) {
                        Logger.d("get_tournament_name_videos err " + errorResponse);
                        return;
                    } else {
                        try {
                            JSONObject response = baseResponse.getJsonObject();
                            Logger.d("get_tournament_name_videos " + response);
                            tournamentName = response.optString("tournament_name");
                            // The board is refreshed only after the name arrives; a failed request
                            // leaves the previous name in place.
                            sendScoreToBluetoothBoard(R.id.tvTournamentName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    public final void getUndoValue() {
        insertMatchMethAuditLog(this);
        // Unlike getUpdatedValueForUndoRuleData, this leaves previousBowler untouched.
        undoRuleData.bowler = scoringRuleData.bowler;
        undoRuleData.playerA = scoringRuleData.batsmanA;
        undoRuleData.playerB = scoringRuleData.batsmanB;
        undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
        undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
        undoRuleData.match = scoringRuleData.match;
    }

    public final void getUpdatedValue() {
        insertMatchMethAuditLog(this);
        // Totals are read before the static references are replaced, and setInitialValues runs
        // last so it sees the new state.
        totalWicket = scoringRuleData.battingTeamMatchDetail.getTotalWicket();
        totalRun = scoringRuleData.battingTeamMatchDetail.getTotalRun();
        totalExtra = scoringRuleData.battingTeamMatchDetail.getTotalExtra();

        batsmanA = scoringRuleData.batsmanA;
        batsmanB = scoringRuleData.batsmanB;
        bowler = scoringRuleData.bowler;
        battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
        bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
        match = scoringRuleData.match;
        partnership = scoringRuleData.partnership;

        // These are plain reference assignments, so undoRuleData points at the same objects as the
        // live static fields.
        undoRuleData.bowler = bowler;
        undoRuleData.playerA = batsmanA;
        undoRuleData.playerB = batsmanB;
        undoRuleData.battingTeamMatchDetail = battingTeamMatchDetail;
        undoRuleData.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
        undoRuleData.match = match;

        setInitialValues();
    }

    public final void getUpdatedValueForUndoRuleData() {
        insertMatchMethAuditLog(this);

        // Ball 1 of any over after the first is the start of a new over, so the outgoing bowler is
        // kept as previousBowler before the snapshot moves on.
        if (ball == 1 && over > 1) {
            undoRuleData.previousBowler = undoRuleData.bowler;
            undoRuleData.bowler = scoringRuleData.bowler;
            undoRuleData.playerA = scoringRuleData.batsmanA;
            undoRuleData.playerB = scoringRuleData.batsmanB;
            undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
            undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
            undoRuleData.match = scoringRuleData.match;

        } else if (over >= 1 && isBowlerChanged) {
            isBowlerChanged = false;
            undoRuleData.previousBowler = undoRuleData.bowler;
            undoRuleData.bowler = scoringRuleData.bowler;
            undoRuleData.playerA = scoringRuleData.batsmanA;
            undoRuleData.playerB = scoringRuleData.batsmanB;
            undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
            undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
            undoRuleData.match = scoringRuleData.match;

        } else {
            // Otherwise no bowler changed, so nothing must be restored on undo.
            undoRuleData.previousBowler = null;
        }
    }

    public final String getUserEvent(int id) {
        insertMatchMethAuditLog(this, id);
        String event = null;

        // Any id not listed here, such as 5, yields null.
        if (id == 0) {
            event = "btn_run_zero";
        } else if (id == 1) {
            event = "btn_run_one";
        } else if (id == 2) {
            event = "btn_run_two";
        } else if (id == 3) {
            event = "btn_run_three";
        } else if (id == 4) {
            event = "btn_run_four";
        } else if (id == 6) {
            event = "btn_run_six";
        }

        return event;
    }

    public final String getUserEventOfExtra(String runType, String wagonExtraRun, boolean isBye, boolean isLegBye, boolean isBoundary) {
        insertMatchMethAuditLog(this, runType, wagonExtraRun, isBye, isLegBye, isBoundary);
        String event = null;

        // runType must not be null. For wide and no-ball, wagonExtraRun must not be null either.
        if (runType.equalsIgnoreCase("run_type_FIVEORSEVEN")) {
            event = "btn_run_five_seven";
        } else if (runType.equalsIgnoreCase("run_type_WIDE ")) {
            // An empty string and "0" both count as a wide with no extra runs.
            if (wagonExtraRun.equalsIgnoreCase("") || wagonExtraRun.equalsIgnoreCase("0")) {
                event = "btn_wide_zero";
            } else {
                event = "btn_wide_run";
            }
        } else if (runType.equalsIgnoreCase("run_type_NB")) {
            // Bye is tested before leg bye, so if both flags are set the result is "btn_NB_bye".
            if (isBye) {
                event = "btn_NB_bye";
            } else if (isLegBye) {
                event = "btn_NB_legbye";
            } else if (wagonExtraRun.equalsIgnoreCase("") || wagonExtraRun.equalsIgnoreCase("0")) {
                event = "btn_NB_zero";
            } else {
                event = "btn_NB_run";
            }
        } else if (runType.equalsIgnoreCase("run_type_LBW")) {
            event = "btn_leg_bye";
        } else if (runType.equalsIgnoreCase("run_type_BYE")) {
            event = "btn_bye";
        }

        return event;
    }

    public final void handleDefaultWagonResult(Intent data) {
        Bundle bundle = data.getExtras();
        // A result without extras is ignored.
        if (bundle != null) {
            insertMatchMethAuditLog(this, bundle.toString());
            // The extra-runs flag is checked first, so a result that sets both flags is handled
            // only as runs. If neither flag is set, nothing happens.
            if (bundle.getBoolean("extra_is_extra_runs", false)) {
                handleDisplayRun(bundle.getString("run_type"), bundle.getString("extra_wagon_run"), bundle.getBoolean("extra_is_bye"), bundle.getBoolean("extra_is_leg_bye"), bundle.getBoolean("extra_is_boundary"), data);
            } else if (bundle.getBoolean("extra_is_out", false)) {
                handleOutResult(data);
            }
        }
    }

    /**
     * Builds the ball for the pressed button, records an undo step, scores it and moves the over
     * on when the delivery counts. match, battingTeamMatchDetail, bowler, batsmanA, batsmanB and
     * undoRuleData must be set, and data must carry extras.
     */
    public final void handleDisplayRun(String btnText, String run, boolean isBye, boolean isLegBye, boolean isBoundry, Intent data) {

        // The audit log is written before any input is checked, and data.getExtras() must not be
        // null here.
        insertMatchMethAuditLog(this, btnText, run, isBye, isLegBye, isBoundry, data.getExtras().toString());

        // Rule key for the run: an empty entry is 0, boundaries keep 4 or 6, any other run is "rn"
        String tempRun;
        // An empty or null run becomes "0" because every branch calls Integer.parseInt(run); any
        // other non-numeric text throws.
        if (run == null || run.equalsIgnoreCase("")) {
            run = "0";
            tempRun = "0";
        } else if (isBoundry && run.equalsIgnoreCase("4"))
            tempRun = "4";
        else if (isBoundry && run.equalsIgnoreCase("6"))
            tempRun = "6";
        else
            tempRun = "rn";

        // The wide literal has a trailing space and must match the caller's text exactly, as it
        // does again in the branch below. This reset comes after the rule key is chosen, so it
        // also sets tempRun to "0" before the rule lookup.
        if ((btnText.equals("run_type_WIDE ") || btnText.equals("run_type_NB")) && isLastInningLastRun(btnText) && match.isSuperOver == 0) {
            run = "0";//are not allowed to run on Wide and No Ball because it is last ball of match.
            tempRun = "0";
            isBye = false;
        }

        BallTypeText ballTypeText = new BallTypeText();

        // Wagon values arrive as doubles and are cut to int toward zero, for example 87.9 becomes
        // 87; a missing extra gives 0.
        int wagonAngle = (int) data.getDoubleExtra("extra_wagon_angle", 0.0);
        int wagonPercentage = (int) data.getDoubleExtra("extra_wagon_percentage", 0.0);
        int playerId = data.getIntExtra("playerId", 0);
        int rsPlayerId = data.getIntExtra("rs_playerId", 0);
        int runSaved = data.getIntExtra("runs_saved", 0);
        int rmPlayerId = data.getIntExtra("rm_playerId", 0);
        int runMissed = data.getIntExtra("runs_missed", 0);
        int shotTypeId = data.getIntExtra("extra_shot_type_id", 0);

        int extraId;

        // For a wide the entered run goes in the slot after runCount, and the slot before the user
        // id stays 0.
        if (btnText.equals("run_type_WIDE ")) {
            String wideType = "wide_ball_l";
            String extraType = "WD-L";
            int runCount;

            // When the match ignores special rules and is flagged for wide runs, a wide adds a
            // fixed 1. Otherwise it adds the stored per-match count, read for match 42 from
            // "pref_wide_ball_runs-42".
            if (Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail))
                runCount = Utils.isIgnoreForWideBallRun(match.pkMatchId) ? 1 : PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_wide_ball_runs-" + match.pkMatchId);
            else
                runCount = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_wide_ball_runs-" + match.pkMatchId);

            // The wide stays a legal delivery only when the legal-ball setting applies to this match
            boolean ignoreSpecialRule = Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail);
            if ((ignoreSpecialRule || !PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_wide_ball_legal_ball-" + match.pkMatchId, false))
                    && (Utils.isIgnoreForWideLegal(match.pkMatchId) || !PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_wide_ball_legal_ball-" + match.pkMatchId, false))) {
                // The "_l" type survives only when the legal-ball setting is true and at least one
                // of the two ignore checks is false; otherwise the plain wide type is used.
                wideType = "wide_ball";
                extraType = "WD";
            }

            // extraId decides further down whether the wide advances the over.
            extraId = NorviRex.getApp().database.getExtraTypeId(extraType);
            // Rules are looked up by run key, ball type and "0".
            scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(tempRun, wideType, "0");

            // A super-over ball uses superOverInnings and superOverNumber instead of the batting
            // inning, and has no shot type or sync lag. The striker and non-striker are taken from
            // batsmanA when it has the flag, otherwise from batsmanB.
            if (match.isSuperOver == 1)
                currentBallSuperOver =
                        new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, runCount, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0,
                                getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(),
                                wideType, wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                , rmPlayerId, runMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());
            else
                currentBall =
                        new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, runCount, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0,
                                getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(),
                                wideType, wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                , rmPlayerId, runMissed, bowlingSide, getCurrentBallOf100Balls(), 0,
                                shotTypeId, 1, getSyncLagSeconds());

            // Shown as the run followed by the extra tag, for example "2,wd".
            ballTypeText.setText(run + ",wd");
            ballTypeText.setType("extra");
        } else if (btnText.equals("run_type_NB")) {
            int runCount;
            String noBallType;
            String extraType;

            // Same run-count rule as the wide, keyed on "pref_no_ball_runs-" plus the match id.
            if (Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail))
                runCount = Utils.isIgnoreForNoBallRun(match.pkMatchId) ? 1 : PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_no_ball_runs-" + match.pkMatchId);
            else
                runCount = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_no_ball_runs-" + match.pkMatchId);

            // The no ball stays a legal delivery only when the legal-ball setting applies to this match
            boolean ignoreSpecialRule = Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail);
            boolean isLegalNoBall = !((ignoreSpecialRule || !PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.pkMatchId, false))
                    && (Utils.isIgnoreForNoBallLegal(match.pkMatchId) || !PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.pkMatchId, false)));

            // The bye check comes first, so a delivery flagged both bye and leg bye is scored as a
            // no-ball bye. Each of the three kinds takes the "_l" / "-L" type when isLegalNoBall
            // is true.
            if (isBye) {
                if (isLegalNoBall) {
                    noBallType = "no_ball_bye_l";
                    extraType = "NB-B-L";
                } else {
                    noBallType = "no_ball_bye";
                    extraType = "NB-B";
                }
            } else if (isLegBye) {
                if (isLegalNoBall) {
                    noBallType = "no_ball_leg_bye_l";
                    extraType = "NB-LB-L";
                } else {
                    noBallType = "no_ball_leg_bye";
                    extraType = "NB-LB";
                }
            } else {
                if (isLegalNoBall) {
                    noBallType = "no_ball_l";
                    extraType = "NB-L";
                } else {
                    noBallType = "no_ball";
                    extraType = "NB";
                }
            }

            ballTypeText.setText(run + ",nb");
            ballTypeText.setType("extra");

            extraId = NorviRex.getApp().database.getExtraTypeId(extraType);
            scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(tempRun, noBallType, "0");
            // For a no-ball bye or leg bye the entered run goes in the slot after runCount, like a
            // wide.
            if (isBye) {
                if (match.isSuperOver == 1)
                    currentBallSuperOver =
                            new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, runCount, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0, getCurrentBall(
                            ), superOverInnings, scoringRules.getUpdateOver(),
                                    noBallType, wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                    , rmPlayerId, runMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());
                else
                    currentBall =
                            new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, runCount, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0, getCurrentBall(
                            ), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(),
                                    noBallType, wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                    , rmPlayerId, runMissed, bowlingSide, getCurrentBallOf100Balls(), 0,
                                    shotTypeId, 1, getSyncLagSeconds());

            } else if (isLegBye) {
                if (match.isSuperOver == 1)
                    currentBallSuperOver =
                            new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, runCount, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0, getCurrentBall(
                            ), superOverInnings, scoringRules.getUpdateOver(),
                                    noBallType, wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                    , rmPlayerId, runMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());
                else
                    currentBall =
                            new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, runCount, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0, getCurrentBall(
                            ), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(),
                                    noBallType, wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                    , rmPlayerId, runMissed, bowlingSide, getCurrentBallOf100Balls(), 0,
                                    shotTypeId, 1, getSyncLagSeconds());

            } else {
                // For a plain no ball the entered run goes in the slot before the user id, as in
                // the plain-run branch, and the slot after runCount stays 0.
                if (match.isSuperOver == 1)
                    currentBallSuperOver =
                            new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), Integer.parseInt(run), NorviRex.getApp().getCurrentUser().getUserId(), extraId, runCount, 0, 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0,
                                    getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(),
                                    noBallType, wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                    , rmPlayerId, runMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());
                else
                    currentBall =
                            new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                    (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), Integer.parseInt(run), NorviRex.getApp().getCurrentUser().getUserId(), extraId, runCount, 0, 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0,
                                    getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(),
                                    noBallType, wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                    , rmPlayerId, runMissed, bowlingSide, getCurrentBallOf100Balls(), 0,
                                    shotTypeId, 1, getSyncLagSeconds());

            }
        } else if (btnText.equals("run_type_LBW")) {
            // Records leg byes with type "LB" and rule type "leg_bye"; the slot that holds
            // runCount for wides and no balls is 0.
            ballTypeText.setText(run + ",lb");
            ballTypeText.setType("extra");
            extraId = NorviRex.getApp().database.getExtraTypeId("LB");
            scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(tempRun, "leg_bye", "0");
            if (match.isSuperOver == 1)
                currentBallSuperOver =
                        new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, 0, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0, getCurrentBall(
                        ), superOverInnings, scoringRules.getUpdateOver(),
                                "leg_bye", wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                , rmPlayerId, runMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());
            else
                currentBall =
                        new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, 0, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0, getCurrentBall(
                        ), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(),
                                "leg_bye", wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                , rmPlayerId, runMissed, bowlingSide, getCurrentBallOf100Balls(), 0,
                                shotTypeId, 1, getSyncLagSeconds());

        } else if (btnText.equals("run_type_FIVEORSEVEN")) {
            // No extra applies here: the rule type is "0", extraId is 0, and the boundary flag is
            // passed as 0 even when isBoundry is set.
            scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(tempRun, "0", "0");
            if (match.isSuperOver == 1)
                currentBallSuperOver =
                        new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), Integer.parseInt(run), NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0, getCurrentOver(), 0,
                                getCurrentBall(
                                ), superOverInnings, scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId, rsPlayerId,
                                runSaved, rmPlayerId, runMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls()
                        );
            else
                currentBall =
                        new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), Integer.parseInt(run), NorviRex.getApp().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0, getCurrentOver(), 0,
                                getCurrentBall(
                                ), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(),
                                "0", wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                , rmPlayerId, runMissed, bowlingSide, getCurrentBallOf100Balls(), 0,
                                shotTypeId, 1, getSyncLagSeconds());


            // Shown as a plain run with no extra tag.
            ballTypeText.setText(run);
            ballTypeText.setType("run");
            extraId = 0;
        } else if (btnText.equals("run_type_BYE")) {
            extraId = NorviRex.getApp().database.getExtraTypeId("B");
            scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(tempRun, "bye", "0");
            if (match.isSuperOver == 1)
                currentBallSuperOver =
                        new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, 0, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0, getCurrentBall(
                        ), superOverInnings, scoringRules.getUpdateOver(),
                                "bye", wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                , rmPlayerId, runMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());
            else
                currentBall =
                        new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.pkMatchId, bowler.getPkPlayerId(),
                                (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(), extraId, 0, Integer.parseInt(run), 0, 0, 0, getCurrentOver(), isBoundry ? 1 : 0, getCurrentBall(
                        ), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(),
                                "bye", wagonAngle, wagonPercentage, playerId, rsPlayerId, runSaved
                                , rmPlayerId, runMissed, bowlingSide, getCurrentBallOf100Balls(), 0,
                                shotTypeId, 1, getSyncLagSeconds());


            ballTypeText.setText(run + ",bye");
            ballTypeText.setType("extra");

        } else {
            // For any other button text no ball is built and ballTypeText stays empty, so the
            // steps below work on the ball already held in the static fields.
            extraId = 0;
        }

        // The undo record is created before performScoring runs; keep that order so it is taken
        // ahead of the scoring step.
        if (match.isSuperOver==1){
            undoRuleData.ballStatisticsSuperOver=currentBallSuperOver;
            // With no previous super-over ball, the previous and current ball numbers are the
            // same.
            undoRuleData.previousBallSuperOver=previousBallSuperOver==null?currentBallSuperOver.getBall():previousBallSuperOver.getBall();
            undoRuleData.currentBallSuperOver=currentBallSuperOver.getBall();
            undoManager.createUndoTransactionSuperOver(undoRuleData);

        }else {
            undoRuleData.ballStatistics=currentBall;
            undoRuleData.previousBall=previousBall==null?currentBall.getBall():previousBall.getBall();
            undoRuleData.currentBall=currentBall.getBall();
            undoManager.createUndoTransaction(undoRuleData);

        }

        performScoring(ballTypeText);

        // Bye, five-or-seven and leg-bye entries always move the over on. Wides and no balls do so
        // only when Utils.isExtraLegalDilivery accepts their extraId, which depends on whether the
        // legal or non-legal type was picked above.
        if (btnText.equals("run_type_BYE") || btnText.equals("run_type_FIVEORSEVEN") || btnText.equals("run_type_LBW")) {
            updateOver();
        } else if (Utils.isExtraLegalDilivery(extraId)) {
            updateOver();
        }

        // In pair cricket with bonus runs enabled for this match, a no ball opens the strike
        // dialog after it has been scored and the over updated.
        if (btnText.equals("run_type_NB")) {
            if (Utils.isPairCricket(match)&&PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_enable_bonus_runs-" + match.pkMatchId, false))
                strikeDialog();
        }
    }

    public void handleHowOutResult(Intent data) {
        // Empty when there is no data or no extras, so the audit log is written even for a
        // cancelled selection.
        String outTypeString = data != null && data.getExtras() != null ? data.getExtras().toString() : "";
        insertMatchMethAuditLog(MatchScoreCardActivity.this, outTypeString);

        if (data != null) {
            String outType = data.getExtras().getString("out_type", "");

            Bundle bundle = data.getExtras();
            Intent wagonIntent = new Intent(MatchScoreCardActivity.this, WagonWheelActivityKt.class);

                /*
                    Adding extra properties in wagon result activity
                 */

            bundle.putString("extra_wagon_run", String.valueOf(bundle.getInt("run", 0)));
            bundle.putBoolean("extra_is_out", true);
            bundle.putString("out_type", outType);
            // Falls back to batsmanB whenever batsmanA is not flagged as striker.
            bundle.putParcelable("striker", batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB);
            bundle.putInt("match_id", match.pkMatchId);
            if (data.hasExtra("run")) {
                // Set only when the result carries a run value.
                bundle.putBoolean("wagon_is_boundary", data.getBooleanExtra("extra_is_boundary", false));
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
            // -1 marks that no bowler is selected.
            wagonIntent.putExtra("extra_bowling_type_id", bowler != null ? bowler.getFkBowlingTypeId() : -1);
            // The result bundle is merged last, so any key it carries overrides the same key put
            // on wagonIntent above.
            wagonIntent.putExtras(bundle);
            // When the wheel is disabled globally, every dismissal is scored without asking for a
            // shot direction.
            if (isDisableWagonWheelForAll()) {
                calculateWagonResult(wagonIntent);
            } else if (PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("waagon_eneble_boundaries-" + match.pkMatchId, true)) {
                String extraType = data.getExtras().getString("extra_type", "");
                int run = data.getExtras().getInt("run", 0);
                //log the selected dismissal
                insertMatchAuditLog("select_out_of_" + outType + "_" + extraType + "_" + run);
                // Retirements and obstruction with zero runs involve no shot to place, so the
                // result is computed without the wheel.
                if ((outType.equalsIgnoreCase("retired_hurt") || outType.equalsIgnoreCase("retired_out") || outType.equalsIgnoreCase("obstructing_the_field")) && (run == 0))
                    calculateWagonResult(wagonIntent);
                else if (outType.equalsIgnoreCase("run_out") || outType.equalsIgnoreCase("run_out_by_sub"))
                    startWagonWheelSelection(wagonIntent);
                else if (extraType.equalsIgnoreCase("bye") || extraType.equalsIgnoreCase("leg_bye") || extraType.equalsIgnoreCase("wide_ball")
                        || extraType.equalsIgnoreCase("wide_ball_l") || extraType.equalsIgnoreCase("dot_ball"))
                    calculateWagonResult(wagonIntent);
                else if ((extraType.equalsIgnoreCase("no_ball") || extraType.equalsIgnoreCase("no_ball_l")) && (run == 0))
                    calculateWagonResult(wagonIntent);
                else if (isRecordWagonData(outType)) {
                    if (outType.equalsIgnoreCase("run_out") || outType.equalsIgnoreCase("run_out_by_sub"))
                        startWagonWheelSelection(wagonIntent);
                    else if (data.hasExtra("run")) {
                        boolean isByeRun = data.getBooleanExtra("extra_is_bye_run", false);
                        boolean isLegByeRun = data.getBooleanExtra("extra_is_leg_bye_run", false);
                        // Bye runs, and leg byes on a retirement off a no-ball, are not the
                        // batter's shots, so they skip the wheel. Any other dismissal carrying
                        // runs opens it.
                        if (isByeRun || (isLegByeRun && (outType.equalsIgnoreCase("retired_hurt")
                                || outType.equalsIgnoreCase("retired_out")) && extraType.equalsIgnoreCase("no_ball")))
                            calculateWagonResult(wagonIntent);
                        else
                            startWagonWheelSelection(wagonIntent);
                    } else {
                        startWagonWheelSelection(wagonIntent);
                    }
                } else {
                    calculateWagonResult(wagonIntent);
                }
            } else {
                //log the selected dismissal
                insertMatchAuditLog("select_out_of_" + outType + "_");
                // With the wheel off for this match, the audit entry omits extra type and runs,
                // and the result is computed directly.
                calculateWagonResult(wagonIntent);
            }
        }
    }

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
        // The dismissal is recorded on a copy, as on a result parcelled from another screen: the
        // out sheet hands over the batter at the crease himself, whose striker flag the incoming
        // batter takes after the dismissal.
        scoringRuleData.dismissedBatsman = DeepCopyUtil.deepCopy(data.getExtras().<Player>getParcelable("dismissed_batsman"), Player.class);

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
    public void hanndleBonusRunForPairCricket(int runs, int viewId, int bonusRuns) {
        insertMatchMethAuditLog(this, runs,viewId, bonusRuns);
        insertMatchAuditLog(getUserEvent(runs));
        Intent intent = new Intent();
        intent.putExtra("extra_view_id", viewId);
        intent.putExtra("match_id", match.pkMatchId);
        // batsmanA must be non-null. Its striker flag alone decides which batsman is sent.
        Player selectedPlayer = batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB;
        intent.putExtra("striker", selectedPlayer);
        intent.putExtra("extra_wagon_run", String.valueOf(runs));
        // Any run count above 3 is flagged as a boundary, so 4 gives true and 3 gives false.
        intent.putExtra("wagon_is_boundary", runs > 3);
        intent.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
        intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        // No bowler is preselected. Only the previous bowler's id is passed along.
        intent.putExtra("bowler_id", 0);
        intent.putExtra("bowler_id_previous", prevBowlerId);
        intent.putExtra("select_bowler", "Drop catch player select");
        intent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("match", match);
        intent.putExtra("current_inning", match.currentInning);
        intent.putExtra("extra_bonus_runs",bonusRuns);
        intent.putExtra("extra_bowling_type_id", bowler != null ? bowler.getFkBowlingTypeId() : -1);

        // Order matters. The global switch wins first. Next come the per-match preferences for dot
        // balls and small runs, keyed by match id so they never carry over to another match. Any
        // run above 3 then always opens the wheel.
        if (isDisableWagonWheelForAll())
            calculateWagonResult(intent);
        else if (runs == 0 && !PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("waagon_eneble_dot_ball-" + match.pkMatchId, true))
            startWagonWheelSelection(intent);
        else if (runs != 0 && !PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("waagon_eneble_small_runs-" + match.pkMatchId, true))
            startWagonWheelSelection(intent);
        else if (runs > 3)
            startWagonWheelSelection(intent);
        else calculateWagonResult(intent);
    }
    /**
     * Tells whether undo may step further back. The super-over branch and the normal branch run
     * the same checks on different current-ball objects.
     */
    public final boolean hasMoreUndoOperations() {
        insertMatchMethAuditLog(this);
        String currentOverCompare = "";
        if (match.isSuperOver == 1) {
            if (currentBallSuperOver != null) {
                currentOverCompare = currentBallSuperOver.getBall();
                // resumeBall holds the id of the ball this session resumed at. Once undo gets back
                // to that ball, nothing earlier can be undone.
                if (resumeBall.length() > 0 && resumeBall.equalsIgnoreCase(currentBallSuperOver.getPkMatchSuperOverBBID() + ""))
                    return false;

                // Whole-over values such as "3" become "3.0" so they compare equal with
                // resumeOver.
                if (!currentBallSuperOver.getBall().contains("."))
                    currentOverCompare = currentBallSuperOver.getBall() + ".0";
            }

            // If the same team is still batting and no ball has been bowled yet, there is nothing
            // to undo.
            if (battingTeam != null && battingTeam.getPk_teamID() == playingTeamId && currentBallSuperOver == null)
                return false;
            else if (battingTeam == null || battingTeam.getPk_teamID() != playingTeamId || !resumeOver.equalsIgnoreCase(currentOverCompare)) {
                return true;
            }
        } else {
            if (currentBall != null) {
                currentOverCompare = currentBall.getBall();
                if (resumeBall.length() > 0 && resumeBall.equalsIgnoreCase(currentBall.getPkMatchStatId() + ""))
                    return false;

                if (!currentBall.getBall().contains("."))
                    currentOverCompare = currentBall.getBall() + ".0";
            }

            if (battingTeam != null && battingTeam.getPk_teamID() == playingTeamId && currentBall == null)
                return false;
            else if (battingTeam == null || battingTeam.getPk_teamID() != playingTeamId || !resumeOver.equalsIgnoreCase(currentOverCompare)) {
                return true;
            }
        }

        return false;
    }


    public final void hidePopup() {
        insertMatchMethAuditLog(this);
        List list = getSupportFragmentManager().getFragments();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Only dialog fragments are dismissed. Other fragments stay attached.
                if (list.get(i) instanceof DialogFragment) {
                    ((DialogFragment) list.get(i)).dismiss();
                }
            }
        }
    }

    public void hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
    }

    public final void initSideMenuBottomView() {
        insertMatchMethAuditLog(this);
        getScoringMenuData();
        lnrShowHelpVideos.setOnClickListener(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back stops at the first page. Next needs no check because ViewPager clamps the
                // index to its last page.
                if (pagerVideos.getCurrentItem() != 0) {
                    pagerVideos.setCurrentItem(pagerVideos.getCurrentItem() - 1);
                }
            }
        });
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pagerVideos.setCurrentItem(pagerVideos.getCurrentItem() + 1);
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + getString(R.string.contact_phone_number)));
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(callIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtilsKt.showBottomErrorBar(MatchScoreCardActivity.this, getString(R.string.error_device_not_supported));
                }
            }
        });

        getScoringHelpVideos();
    }

    /**
     * Initial method to call for match events.
     */
    public final void initialiseInning() {
        insertMatchMethAuditLog(this);
        // These counters are static and outlive the activity, so every new inning resets them
        // here.
        ball = 1;
        over = 1;
        overCompleteCheck = false;
        // scoringRuleData shares these same object references, so changes made through either one
        // are seen by both.
        scoringRuleData.batsmanB = batsmanB;
        scoringRuleData.batsmanA = batsmanA;
        scoringRuleData.bowler = bowler;
        scoringRuleData.battingTeamMatchDetail = battingTeamMatchDetail;
        scoringRuleData.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
        scoringRuleData.match = match;

        // The undo state is built from the same objects after they are assigned above.
        undoRuleData = new UndoRuleData(match, battingTeamMatchDetail, bowlingTeamMatchDetail, batsmanA, batsmanB, bowler);

        if (scoringSideMenuAdapterKt != null) {
            configureMatchSideMenuBasedOnMatchType();
        }

        undoBall = "";
        setInitialValues();
        currentOverBalls = new ArrayList();
        getMatchSettings();
        // Resuming a match rebuilds the score from stored balls. The extra is cleared so a later
        // call on the same intent starts a fresh inning instead.
        if (getIntent().getBooleanExtra("overData", false)) {
            setResumeScore();
            getIntent().putExtra("overData", false);
            // The previous inning's end time is set to this inning's start time.
            if (match.currentInning > 1) {
                NorviRex.getApp().database.getAndSetMatchScoreInningEndTime(match.currentInning - 1, match.pkMatchId, battingTeamMatchDetail.getInningStartTime());
            }
            syncDataStart(false, 0, false);
        } else {
            // Super overs skip partnership, start-time and start-note setup.
            if (match.isSuperOver==0) {
                if (batsmanA != null && batsmanB != null) {
                    insertPartnershipAndDuration();
                }



                // The start time is saved locally first, so only the server call is lost when
                // offline.
                battingTeamMatchDetail.setInningStartTime(Utils.getCurrentDateTime());
                NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
                if (Utils.isNetworkAvailable(this))
                    setMatchStartInning();
                else
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);

                // Only the first inning writes a start note. Later innings close the previous
                // inning instead.
                if (match.currentInning == 1) {
                    insertMatchStartEndNote(11);
                } else {
                    NorviRex.getApp().database.getAndSetMatchScoreInningEndTime(match.currentInning - 1, match.pkMatchId, battingTeamMatchDetail.getInningStartTime());
                }
            }

        }
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        lvItems.setLayoutManager(llm);
        mAdapter = new ScoreCardGridButtonAdapter(this, R.layout.raw_scorecard_grid_buttons, currentOverBalls, false);
        lvItems.setAdapter(mAdapter);

        //scroll recyclerview to last item
        if (lvItems != null && currentOverBalls != null && currentOverBalls.size() > 1) {
            lvItems.scrollToPosition(currentOverBalls.size() - 1);
        }
        //if first inning then check inning start time before match start time
        if (match.currentInning == 1) {
            Date matchDate = Utils.getDateFromString(match.matchDateTime, "yyyy-MM-dd'T'HH:mm:ss");
            Date inningStartDate = Utils.getDateFromString(battingTeamMatchDetail.getInningStartTime(), "yyyy-MM-dd'T'HH:mm:ss");
            if (matchDate != null && inningStartDate != null) {
                //its inning start time before match start time then change match start time with the inning start time
                if (Utils.getDateFromString(match.matchDateTime, "yyyy-MM-dd'T'HH:mm:ss").after(Utils.getDateFromString(battingTeamMatchDetail.getInningStartTime(), "yyyy-MM-dd'T'HH:mm:ss"))) {
                    //change match date time with inning 1 start time
                    match.matchDateTime = battingTeamMatchDetail.getInningStartTime();
                    NorviRex.getApp().database.update(NorviRexContract.MatchMaster.TABLE, match.getContentValueAll(), NorviRexContract.MatchMaster.C_PK_MACTHID + "=='" + match.pkMatchId + "'", null);
                }
            }
        }


        displayBowlingSideSelection();
        if(match.isSuperOver == 0) {
            getPowerPlayOvers();
        } else {
            // In a super over the undo limit is the current ball, or "0" when none has been
            // bowled.
            resumeOver = currentBallSuperOver == null ? "0" : currentBallSuperOver.getBall();
        }
    }

    /**
     * Any failure while logging is printed and dropped.
     */
    public void insertMatchAuditLog(String userEventString){
        try {
            matchAuditLog = new MatchAuditLog(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), match.currentInning, over, battingTeamMatchDetail.getOversPlayed(), String.valueOf(ball), userEventString);
            NorviRex.getApp().database.insert(NorviRexContract.MatchAuditLog.TABLE, new ContentValues[]{matchAuditLog.getContentValues()});
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Logs the caller's method, class and arguments as "a, b". With no arguments, params stays
     * empty. Failures are swallowed so logging never stops scoring.
     */
    public void insertMatchMethAuditLog(Object classObject, Object...args){
        String className=classObject.getClass().getSimpleName();
        // Index 3 skips the VM and Thread.getStackTrace frames and this method's own frame on
        // Android, so it names the method that called this one. Calling this through another
        // helper would log the helper's name instead.
        String methodName=Thread.currentThread().getStackTrace()[3].getMethodName();
        StringBuilder params= new StringBuilder();
        for(Object param : args){
            params.append(param).append(", ");
        }
        if (params.length() > 0) {
            params.setLength(params.length() - 2); // Remove the trailing ", "
        }
        try {
            matchAuditLog = new MatchAuditLog(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), match.currentInning, over, battingTeamMatchDetail.getOversPlayed(), String.valueOf(ball), "", methodName,className, params.toString());
            NorviRex.getApp().database.insert(NorviRexContract.MatchAuditLog.TABLE, new ContentValues[]{matchAuditLog.getContentValues()});
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stores the revised target with the overs played when it was set.
     */
    public final void insertMatchNoteDLSFirst(int dls) {
        insertMatchMethAuditLog(this, dls);
        JSONObject json = new JSONObject();
        try {
            json.put("overs", battingTeamMatchDetail.getOversPlayed());
            json.put("revised_target", dls);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getApp().database.insertMatchNoteScorer(match, battingTeamMatchDetail, json.toString(), 29);
    }

    public final void insertMatchStartEndNote(int type) {
        insertMatchMethAuditLog(this, type);
        JSONObject json = new JSONObject();
        try {
            json.put("time", Utils.getMyCurrentDateTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getApp().database.insertMatchNoteScorer(match, battingTeamMatchDetail, json.toString(), type);
    }



    /**
     * Does nothing for pair cricket. scoringRuleData's batsmen, bowler and team details must
     * already be set, as initialiseInning does before calling this.
     */
    public final void insertPartnershipAndDuration() {
        if (!Utils.isPairCricket(match)) {
            insertMatchMethAuditLog(this);
            //insert duration of batsmanA
            NorviRex.getApp().database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), match.currentInning);

            //insert duration of batsmanB
            NorviRex.getApp().database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(), match.currentInning);

            //insert new partnership if required
            partnership = NorviRex.getApp().database.insertPartnership(scoringRuleData);
            // Keeps the static partnership and the rule data pointing at the same record.
            scoringRuleData.partnership = partnership;

            //insert batsmanA data in commentary
            NorviRex.getApp().database.insertCommentaryData(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), 0L, match.currentInning, BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0, match.matchType);

            //insert batsmanB data in commentary
            NorviRex.getApp().database.insertCommentaryData(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(), 0L, match.currentInning, BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0, match.matchType);

            //insert new bowler data in commentary
            NorviRex.getApp().database.insertCommentaryData(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), 0L, match.currentInning, BallByBallExtendedCommentary.Type.NEXT_BOWLER, bowlingSide, match.matchType);
        }
    }

    public final void introduceImpactPlayer() {

        insertMatchMethAuditLog(MatchScoreCardActivity.this);

        // A failure in analytics logging is caught so it cannot stop the menu action.
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_introduce-impact_player");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utils.isNetworkAvailable(this)) {
            // This is set before launching so the result handler knows the squad may have changed.
            isUpdateSquad = 1;
            insertMatchAuditLog("menu_introduce_impact_player");
            Intent intent = new Intent(this, MatchTeamActivity.class);
            intent.putExtra("matchId", match.pkMatchId);
            intent.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
            intent.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
            intent.putExtra("team_A", battingTeamMatchDetail.getFkTeamId());
            intent.putExtra("team_B", bowlingTeamMatchDetail.getFkTeamId());
            intent.putExtra("extra_introduce_impact_player", true);
            intent.putExtra("change_playing_squad", true);
            // A missing bowler or batsman is sent as id 0.
            intent.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
            intent.putExtra("striker", batsmanA != null ? batsmanA.getPkPlayerId() : 0);
            intent.putExtra("non_striker", batsmanB != null ? batsmanB.getPkPlayerId() : 0);
            intent.putExtra("extra_match_innings", battingTeamMatchDetail.getInning());
            startActivityForResult(intent, 28);
            // reCode mirrors the request code passed to startActivityForResult just above. The two
            // must stay equal.
            reCode = 28;
        } else {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
        }
    }

    public final boolean isDisableWagonWheelForAll() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);

        // Box and pair cricket always turn off the wagon wheel. Other formats use a per-match
        // preference that defaults to false.
        return Utils.isBoxCricket(match) || Utils.isPairCricket(match) || PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("pref_disable_wagon_for_all-" + match.pkMatchId, false);
    }

    public final boolean isInningComplete() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);

        if (match.isSuperOver == 1) {
            if (currentBallSuperOver != null) {
                ScoringSummaryData inningDetailOfSuperOver = NorviRex.getApp().database.getSuperOverScoringSummary(currentBallSuperOver);
                int target = inningDetailOfSuperOver.getTargetRun();
                // A super over ends after a full counted over, at two wickets, or in an even
                // (chasing) inning once runs pass the summary target.
                return ((Double.parseDouble(currentBallSuperOver.getBall()) >= 1 && currentBallSuperOver.isCountBall() == 1) || inningDetailOfSuperOver.getBattingTeamWickets() >= 2 || (currentBallSuperOver.getInning() % 2) == 0 && inningDetailOfSuperOver.getTotalRun() > target);
            }
            return false;
        } else if (Utils.isPairCricket(match)) {
            return checkOverConditionForInning();
        } else {
            int squadSize = getLatestSquadSize(NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()));

            int target = 0;
            if (match.isDL == 1 || match.isVJD == 1) {
                if (battingTeamMatchDetail.getRevisedTarget() == 0) {
                    target = bowlingTeamMatchDetail.getTotalRun();
                } else {
                    // A revised target is the run count needed to win, so one is taken off to
                    // match the strict "greater than" test in isTargetChased. A revised target of
                    // 150 gives 149, and 150 runs completes the chase.
                    target = battingTeamMatchDetail.getRevisedTarget() - 1;
                }

            } else {
                target = bowlingTeamMatchDetail.getTotalRun();
            }

            // Without overs done, an all-out or a fourth-innings lead, the innings ends only in a
            // first-innings match whose target is already passed.
            if (!(checkOverConditionForInning() || battingTeamMatchDetail.getTotalWicket() >= squadSize - 1 || (match.currentInning == 4 && battingTeamMatchDetail.getLeadBy() > 0))) {
                return match.inning == 1 && isTargetChased(target);
            }
            // Once one of those holds, the innings ends unless the last batter rule keeps it open.
            // With the rule, all-out needs squadSize wickets instead of squadSize - 1, so with 8
            // players the 7th wicket no longer ends it.
            return !isLastBatterRuleApply() || battingTeamMatchDetail.getTotalWicket() >= squadSize || checkOverConditionForInning()
                    || match.inning != 1 || isTargetChased(target);
        }
    }

    /**
     * @return true when the match is box cricket and the last batter batting rule is enabled for it
     */
    public final boolean isLastBatterRuleApply() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        return Utils.isBoxCricket(match) && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_enable_last_batter_batting_rule-" + match.pkMatchId, false);
    }

    public final boolean isLastInningLastRun(String runType) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this, runType);
        // A no-ball returns false whenever the preference keyed by the bare match id is true,
        // before any target check runs.
        if (runType.equals("run_type_NB") && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean(match.pkMatchId + "", false)) {
            return false;
        }

        int target = 0;
        if (match.isDL == 1 || match.isVJD == 1) {
            if (battingTeamMatchDetail.getRevisedTarget() == 0) {
                target = bowlingTeamMatchDetail.getTotalRun();
            } else {
                target = battingTeamMatchDetail.getRevisedTarget() - 1;
            }
        } else {
            target = bowlingTeamMatchDetail.getTotalRun();
        }

        // True when the chasing side is exactly level, one run short of winning. With a target of
        // 149 and 149 runs this returns true.
        if (match.inning == 1 && match.currentInning == 2 && (battingTeamMatchDetail.getTotalRun() - target) == 0) {
            return true;
        } else if (match.inning == 2 && match.currentInning == 4 && battingTeamMatchDetail.getTrailBy() == 0) {
            return true;
        }
        return false;
    }

    public final boolean isMatchEnd() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);

        int targetRun = 0;
        boolean result = false;
        if (match.isSuperOver == 1) {
            // In a super over, any even inning is treated as the final one, so every check there
            // counts as match end.
            if (currentBallSuperOver != null && currentBallSuperOver.getInning() % 2 == 0) {
                return true;
            }
        } else {
            int squadSize = 0;
            if (match.inning == 1) {
                // In a first-innings match the end is reached once the bowling team has a batting
                // start time, meaning both sides have batted.
                if (!NorviRex.getApp().database.getBattingTeamStartTime(bowlingTeamMatchDetail).equalsIgnoreCase(""))
                    result = true;
            }
            if (match.inning == 2) {
                squadSize = getLatestSquadSize(NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()));
                // A retired hurt batter does not count as out, so one fewer wicket is needed to
                // end the innings.
                if (scoringRules != null && scoringRules.getOutType().equalsIgnoreCase("retired_hurt")) {
                    squadSize--;
                }
                if (match.currentInning == 3) {
                    // The third innings ends the match when the batting side is all out and the
                    // bowling team's total exceeds the run total read for the batting team.
                    if (battingTeamMatchDetail.getTotalWicket() >= squadSize - 1) {
                        targetRun = NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.pkMatchId);
                        if (bowlingTeamMatchDetail.getTotalRun() > targetRun) {
                            result = true;
                        }
                    }
                } else if (match.currentInning == 4) {
                    targetRun = NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.pkMatchId);
                    int previousInningRun = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.pkMatchId);
                    // In the fourth innings the match ends when the batting team's total passes
                    // the other team's total, or when the batting team is all out.
                    if (targetRun > previousInningRun) {
                        result = true;
                    } else if (battingTeamMatchDetail.getTotalWicket() >= squadSize - 1) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    public final boolean isMatchStartFirtsBall() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        if (Utils.is100BallsMatch(match)) {
            // In a 100-ball match, the first-ball check uses balls played instead of the overs
            // string.
            return battingTeamMatchDetail.getTotalRun() == 0 && battingTeamMatchDetail.getBallsPlayed() == 0 && currentOverBalls.size() == 0;
        } else if (Utils.isPairCricket(match)) {
            // Pair cricket ignores the run total and looks only at overs played and the current
            // over's balls.
            return (battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0")) && currentOverBalls.size() == 0;
        } else {
            // Overs played may be stored as "0" or "0.0", so both forms count as the start.
            return battingTeamMatchDetail.getTotalRun() == 0 && (battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0")) && currentOverBalls.size() == 0;
        }
    }

    public final boolean isRecordWagonData(String outType) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this, outType);

        // Null gives false. Only the listed out types record wagon data.
        return outType != null && (outType.equalsIgnoreCase("retired_hurt") || outType.equalsIgnoreCase("caught_and_bowled")
                || outType.equalsIgnoreCase("caught_out") || outType.equalsIgnoreCase("caught_out_by_sub")
                || outType.equalsIgnoreCase("run_out") || outType.equalsIgnoreCase("run_out_by_sub") || outType.equalsIgnoreCase("retired_out") || outType.equalsIgnoreCase("obstructing_the_field"));
    }

    public final boolean isRightHandBowler() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        // The bowler must be set, because this dereferences it without a null check.
        return bowler.getFkBowlingTypeId() == 1 || bowler.getFkBowlingTypeId() == 4 || bowler.getFkBowlingTypeId() == 13 || bowler.getFkBowlingTypeId() == 14;
    }

    public final boolean isSelectBatsman() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);

        if (match.isSuperOver == 1) {
            boolean result = false;
            if (currentBallSuperOver != null) {
                ScoringSummaryData inningDetailOfSuperOver = NorviRex.getApp().database.getSuperOverScoringSummary(currentBallSuperOver);
                int maxWicketSuperOver = 2;
                // A super over allows 2 wickets, so 3 batters. 0 wickets gives 3 left, 1 gives 2,
                // and 2 gives 1, which means no new batter is asked for.
                int suggestedPlayer = (maxWicketSuperOver + 1) - (inningDetailOfSuperOver.getBattingTeamWickets());
                // A new batter is asked for only before the over is complete and while a crease
                // slot is empty.
                if (suggestedPlayer >= 2 && Double.parseDouble(currentBallSuperOver.getBall()) < 1) {
                    if (scoringRuleData.batsmanA == null || scoringRuleData.batsmanB == null)
                        result = true;
                }
            }
            return result;
        } else {
            int squadSize = getLatestSquadSize(NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()));
            // At least two batters must remain and the overs must not be used up before new
            // batters are requested. The overs check is an exact string match against match.overs.
            int suggestedPlayer = squadSize - battingTeamMatchDetail.getTotalWicket();
            if (suggestedPlayer >= 2 && !(battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase(match.overs))) {
                if (scoringRuleData.batsmanA == null || scoringRuleData.batsmanB == null) {
                    return true;
                }
            }

            return false;
        }
    }

    public final boolean isStrikeChangeOutType() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);

        if (scoringRules != null && (scoringRules.getOutType().equalsIgnoreCase("caught_out")
                || scoringRules.getOutType().equalsIgnoreCase("caught_out_by_sub")
                || scoringRules.getOutType().equalsIgnoreCase("run_out")
                || scoringRules.getOutType().equalsIgnoreCase("run_out_by_sub")
                || scoringRules.getOutType().equalsIgnoreCase("caught_and_bowled")
                || scoringRules.getOutType().equalsIgnoreCase("caught_behind")
                || scoringRules.getOutType().equalsIgnoreCase("caught_behind_by_sub")
                || scoringRules.getOutType().equalsIgnoreCase("obstructing_the_field"))) {
            // Under the last batter rule, the strike does not change when either batsman at the
            // crease has player id 1.
            if (isLastBatterRuleApply() && (batsmanA != null && batsmanB != null && (batsmanA.getPkPlayerId() == 1 || batsmanB.getPkPlayerId() == 1))) {
                return false;
            } else {
                return true;
            }

        } else {
            return false;
        }
    }

    /**
     * @param totalRun target
     * @return true when the other team has batted and the batting team has passed the target
     */
    public final boolean isTargetChased(int totalRun) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this, totalRun);
        boolean result = false;
        // The target counts only after the bowling team has a batting start time, and it must be
        // strictly exceeded. Level scores return false.
        if (!NorviRex.getApp().database.getBattingTeamStartTime(bowlingTeamMatchDetail).equalsIgnoreCase("")) {
            if (battingTeamMatchDetail.getTotalRun() > totalRun) {
                result = true;
            }
        }
        return result;
    }

    /**
     * This will execute when scorer press change scorer menu
     *
     * @param newScorer         new scorer which selected
     * @param newScorerOfficial new match scorer which selected
     */
    public void leaveScoringAfterChangeScorer(Player newScorer, MatchOfficials newScorerOfficial) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this, newScorer != null ? newScorer.toString() : "", newScorerOfficial != null ? newScorerOfficial.toString() : "");

        // The new scorer is stored statically before the network check, so it is kept even when
        // going offline blocks the handover.
        MatchScoreCardActivity.newScorer = newScorer;
        MatchScoreCardActivity.newScorerOfficial = newScorerOfficial;

        // Drop the local bowler info once runs and overs have been recorded
        if (bowler != null && battingTeamMatchDetail.getTotalRun() != 0 && !battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") && !battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0")) {
            NorviRex.getApp().database.deleteWrongBowlerInfo(bowler.getBowlingInfo().getFkMatchId(), bowler.getBowlingInfo().getFkTeamId(), match.currentInning);
        }

        if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
            // This is set before syncing so the sync result can tell that a scorer handover is in
            // progress.
            isChangeScorer = true;

            dialogSync = Utils.showProgress(MatchScoreCardActivity.this, true);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("title", getString(R.string.change_scorer));

                if (newScorer != null)
                    jsonObject.put("detail", getString(R.string.change_scorer_note_detail, NorviRex.getApp().getCurrentUser().getName(), newScorer.getName(), String.valueOf(battingTeamMatchDetail.getTotalRun()), String.valueOf(battingTeamMatchDetail.getTotalWicket()), battingTeamMatchDetail.getOversPlayed()));

                // When both a player and an official are given, this detail replaces the player's
                // detail.
                if (newScorerOfficial != null)
                    jsonObject.put("detail", getString(R.string.change_scorer_note_detail, NorviRex.getApp().getCurrentUser().getName(), newScorerOfficial.getName(), String.valueOf(battingTeamMatchDetail.getTotalRun()), String.valueOf(battingTeamMatchDetail.getTotalWicket()), battingTeamMatchDetail.getOversPlayed()));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The note is saved even when building the JSON failed. In that case it holds only the
            // keys put before the error.
            NorviRex.getApp().database.insertMatchNoteScorer(match, battingTeamMatchDetail, jsonObject.toString(), 30);

            // The sync starts only after the scorer note is saved locally, so the note is part of
            // this sync.
            syncDataStart(true, isMatchEnd, false);
        } else {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
        }
    }

    /**
     * this method will execute the strike change action for manually
     */
    public final void manuallyStrikeChangeEffect() {
        // The database is updated first, so the refreshed values and the striker indicator read
        // the new strike.
        updateDatabseStrikeChangeEffect();
        setUpdatedValue();
        strikerIndication();
    }

    /**
     * This will execute when open match event menu
     */
    public final void matchBreakMenu() {

        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_interval");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
            insertMatchAuditLog("menu_match_event");
            openMatchEventDialog(false);
        } else {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
        }
    }

    /**
     * Open score card screen from scoring when select text of score button
     */
    public final void matchScoreCardScreen() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        Intent intent = new Intent(MatchScoreCardActivity.this, ScoreBoardActivity.class);
        intent.putExtra("isLiveMatch", false);
        intent.putExtra("extra_from_scoring", true);
        intent.putExtra("is_match_player", true);
        intent.putExtra("match", match);
        intent.putExtra("groundName", NorviRex.getApp().database.getGroundFromId(match.fkGroundId));
        intent.putExtra("match_id", match.pkMatchId);
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);

        // team1 and teamId_A always carry the team that batted first, whichever side is batting
        // now.
        if (match.fkBatFirstTeamID == battingTeamMatchDetail.getFkTeamId()) {
            intent.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
            intent.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
            intent.putExtra("teamId_A", battingTeamMatchDetail.getFkTeamId());
            intent.putExtra("teamId_B", bowlingTeamMatchDetail.getFkTeamId());
            intent.putExtra("team_A_logo", battingTeam != null ? battingTeam.getTeamLogoUrl() : "");
            intent.putExtra("team_B_logo", bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "");
        } else {
            intent.putExtra("team2", Utils.getTeamName(match, battingTeamMatchDetail));
            intent.putExtra("team1", Utils.getTeamName(match, bowlingTeamMatchDetail));
            intent.putExtra("teamId_A", bowlingTeamMatchDetail.getFkTeamId());
            intent.putExtra("teamId_B", battingTeamMatchDetail.getFkTeamId());
            intent.putExtra("team_A_logo", bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "");
            intent.putExtra("team_B_logo", battingTeam != null ? battingTeam.getTeamLogoUrl() : "");
        }
        startActivity(intent);
        Utils.activityChangeAnimationSlide(MatchScoreCardActivity.this, true);
    }

    /**
     * This will execute when open negative run menu
     */
    public final void negativeRunMenu() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_negative_run");
        } catch (Exception e) {
            e.printStackTrace();
        }
        insertMatchAuditLog("menu_penalty_run");
        // This launch has no network check, unlike the other menu actions here.
        Intent intent = new Intent(this, NegativeRunActivityKt.class);
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
        intent.putExtra("match", match);
        startActivityForResult(intent, 27);
        // This is kept equal to the request code 27 used above.
        reCode = 27;
    }

    public final void nextInningPlayerSelection() {
        insertMatchMethAuditLog(this);

        // When match.inning is 1, the sides simply swap, or a super over advances. Otherwise
        // currentInning picks the path.
        if (match.inning == 1) {


            if (match.isSuperOver == 1) {
                // With no super-over ball yet, start inning 1 of super over 1. Otherwise continue
                // the same super over with its next inning.
                if (currentBallSuperOver == null) {
                    startNextInningForSuperOver(1, 1);
                } else {

                    startNextInningForSuperOver(currentBallSuperOver.getInning() + 1, currentBallSuperOver.getSuperOverNumber());
                }
            } else {

                // teams will switch
                MatchScore ms = battingTeamMatchDetail;
                // The score and its team are swapped together so each MatchScore stays paired with
                // its Team.
                battingTeamMatchDetail = bowlingTeamMatchDetail;
                bowlingTeamMatchDetail = ms;


                Team tm = battingTeam;

                battingTeam = bowlingTeam;
                bowlingTeam = tm;

                startNextInning();

            }
        } else if (match.currentInning == 2) {
            //check for trail by
            if (battingTeamMatchDetail.getTrailBy() > 0) {
                // The batting side still trails, so the user decides how the inning changes
                // instead of a new inning being created.
                changeInningDialog();
            } else {
                //copy data to variable
                batTeamScore = bowlingTeamMatchDetail;
                batTeam = bowlingTeam;

                bowlTeamScore = battingTeamMatchDetail;
                bowlTeam = battingTeam;

                createNewInning(bowlTeamScore.getTrailBy(), bowlTeamScore.getLeadBy(), false);
            }
        } else if (match.currentInning == 3) {
            //third inning: create new innings
            //copy data to variable
            batTeamScore = bowlingTeamMatchDetail;
            batTeam = bowlingTeam;

            bowlTeamScore = battingTeamMatchDetail;
            bowlTeam = battingTeam;

            createNewInning(bowlTeamScore.getTrailBy(), bowlTeamScore.getLeadBy(), false);
        } else {
            // teams will switch
            MatchScore ms = battingTeamMatchDetail;
            battingTeamMatchDetail = bowlingTeamMatchDetail;
            bowlingTeamMatchDetail = ms;

            Team tm = battingTeam;
            battingTeam = bowlingTeam;
            bowlingTeam = tm;

            // After the swap, trail is the previous batting total minus the new batting total. For
            // example, 250 and 180 give 70 with lead 0, and 250 and 300 give -50 with lead 50.
            battingTeamMatchDetail.setTrailBy((bowlingTeamMatchDetail.getTotalRun() - battingTeamMatchDetail.getTotalRun()));

            // assign lead by from trail by
            if (battingTeamMatchDetail.getTrailBy() < 0)
                battingTeamMatchDetail.setLeadBy(Math.abs(battingTeamMatchDetail.getTrailBy()));
            else
                battingTeamMatchDetail.setLeadBy(0);

            NorviRex.getApp();
            // The trail and lead are saved before the next inning starts.
            NorviRex.database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValueScoreUpdate());
            startNextInning();
        }
    }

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
                        isUpdateSquad = data.getExtras().getInt(SharedStrings.extraIntroduceImpactPlayer, 0);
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
        overCompleteCheck = false;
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

    /**
     * Registered in onCreate for ACTION_BATTERY_CHANGED and unregistered in onDestroy.
     */
    public class BatteryBroadcastReceiver extends BroadcastReceiver {

        private BatteryBroadcastReceiver() {
        }

        /**
         * Below 20% the low-battery sign shows and the scorer is warned once; below 10% once
         * more. The warning offers to hand scoring to another phone.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level < 0 || scale <= 0) {
                return;
            }
            int percent = level * 100 / scale;
            ivLowBattery.setVisibility(percent <= 20 ? View.VISIBLE : View.GONE);
            if (percent <= 10 && !secondTimeBatteryCheck) {
                secondTimeBatteryCheck = true;
                fisrtTimeBatteryCheck = true;
                showBatteryDialog();
            } else if (percent <= 20 && !fisrtTimeBatteryCheck) {
                fisrtTimeBatteryCheck = true;
                showBatteryDialog();
            }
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
            Logger.d(SharedKeys.recreatedLogMessage);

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

    @Override
    public void onMatchComplete(String result, final String winBy, final long winTeamId) {
        insertMatchAuditLog("popup_end_match_btn_end_match");
        insertMatchMethAuditLog(this, result, winBy, winTeamId);
        Logger.d("onMatchComplete is Supper Over " + match.isSuperOver + " Won team Id" + winTeamId);
        // In a super over, winTeamId is used as the team id directly. Otherwise it is a
        // match-detail id, mapped to its team id, with 0 when it matches neither side.
        if (match.isSuperOver == 1) {
            match.fkWonTeamID = (int) winTeamId;
        } else {
            if (winTeamId == battingTeamMatchDetail.getPkMatchDetId()) {
                match.fkWonTeamID = battingTeamMatchDetail.getFkTeamId();
            } else if (winTeamId == bowlingTeamMatchDetail.getPkMatchDetId()) {
                match.fkWonTeamID = bowlingTeamMatchDetail.getFkTeamId();
            } else {
                match.fkWonTeamID = 0;
            }

            //first inning is all out when the remaining wickets are absent or hurt players
            int size = getLatestSquadSize(NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()));
            // The all-out threshold is the latest squad size less one, or less two under the
            // "retired_hurt" rule. A squad of 11 needs 10 wickets, or 9 under that rule.
            if (scoringRules != null && scoringRules.getOutType().equalsIgnoreCase("retired_hurt"))
                size = size - 2;
            else
                size = size - 1;
            if (match.inning == 1) {
                // All out is only flagged in the first inning. It also needs the threshold reached
                // and at least one absent or hurt player counted out.
                if (battingTeamMatchDetail.getTotalWicket() >= size) {
                    if (NorviRex.getApp().database.getAbsentHurPlayerOutCount(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()) > 0) {
                        battingTeamMatchDetail.setIsAllOut(1);
                    }
                }
            }

            // Batting times and the inning end time are stamped only outside a super over.
            setBattingTimeOfBatsman();
            battingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());
            NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
        }


        // The result is saved locally before the network check, so it is kept even on the offline
        // path.
        match.matchResult = result;
        match.winBy = winBy;
        NorviRex.getApp().database.updateMatch(match.pkMatchId, match.getContentValue());

        if (isAddAnotherBall) {
            isAddAnotherBall = false;
            setUpdatedValue();
            // A whole-number overs value such as "4" (not "4.3") means the extra ball closed the
            // over.
            if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
                // over is complete, so record its summary
                Logger.d("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
                if (NorviRex.getApp().database != null) {
                    EndOverSummary overSummaryDetail = NorviRex.getApp().database.getOverSummary(
                            scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                            scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                            scoringRuleData.bowler.getPkPlayerId(),
                            scoringRuleData.currentBall.getCurrentOver(),
                            scoringRuleData.battingTeamMatchDetail.getInning());
                    Player prevBowler = NorviRex.getApp().database.getPreviousBowler(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail);
                    NorviRex.getApp().database.insertOverSummary(scoringRuleData, overSummaryDetail, prevBowler);
                }
            }

            // The over summary is written between setUpdatedValue and getUpdatedValue, the same
            // bracket used around scoringRuleData edits in onPenaltyRunAdded. Only then do the
            // counters move to ball 1 of the next over.
            getUpdatedValue();
            ball = 1;
            over++;
        }

        if (Utils.isNetworkAvailable(this)) {
            dailog = Utils.showProgress(this, true);
            //calling API
            Logger.d("battingTeamMatchDetail.getFkMatchId() " + battingTeamMatchDetail.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingTeamMatchDetail.getFkTeamId());
            // These fields are set before syncDataStart is called, so they are already in place
            // when the sync runs.
            isEndMatch = true;
            endInningReason = result;
            isFinishScreen = false;
            syncDataStart(false, isMatchEnd, true);
        } else {
            onBackNoInternet();
        }
    }

    @Override
    public void onMatchEvent(String msg, String value, boolean isEnded) {
        insertMatchMethAuditLog(this, msg, value, isEnded);
        if (isEnded) {

            // In pair cricket, wrong batsman rows are cleared only on a whole pair boundary. With
            // oversPerPair 2, "4" or "4.0" gives a remainder of 0, but "4.2" gives 0.2 and is
            // skipped. If oversPerPair is 0 the remainder is NaN, so nothing is deleted.
            if (Utils.isPairCricket(match) && !Utils.isEmptyString(battingTeamMatchDetail.getOversPlayed()) && (Double.parseDouble(battingTeamMatchDetail.getOversPlayed()) % match.oversPerPair == 0))
                NorviRex.getApp().database.deleteWrongBatsmanInfo(scoringRuleData);
            // Bowler cleanup needs a current bowler, a nonzero total, and at least one ball
            // played. Both "0" and "0.0" mean no ball has been played.
            if (bowler != null && battingTeamMatchDetail.getTotalRun() != 0 && !battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") && !battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0")) {
                NorviRex.getApp().database.deleteWrongBowlerInfo(bowler.getBowlingInfo().getFkMatchId(), bowler.getBowlingInfo().getFkTeamId(), match.currentInning);
            }
            // An ended event with no message only syncs and returns. It skips the dispatch below
            // and the audit entry.
            if (Utils.isEmptyString(msg)) {
                if (Utils.isNetworkAvailable(this)) {
                    syncDataStart(true, isMatchEnd, false);
                } else {
                    onBackNoInternet();
                }
                return;
            }
        }
        // Events are matched against localized strings, ignoring case. Anything unmatched is
        // treated as a pause or inning event.
        if (msg.equalsIgnoreCase(getString(R.string.scoring_mistake))) {
            // The edit-score popup is offered only with live editing on (value 1) and outside
            // 100-ball and pair cricket. Otherwise the message is sent instead.
            if (isLiveMatchScoreEdit == 1 && !Utils.is100BallsMatch(match) && !Utils.isPairCricket(match))
                editScoreMatchPopup(msg);
            else
                sendTestingMsg(msg);
        } else if (msg.equalsIgnoreCase(getString(R.string.change_scorer))) {
            openChangeScorerDialog(msg, getString(R.string.on_back_pressed));
        } else if (msg.equalsIgnoreCase(getString(R.string.facing_problem))) {
            sendTestingMsg(msg);
        } else if (msg.equalsIgnoreCase(getString(R.string.testing))) {
            deleteMatchPopup(msg, value, isEnded);
        } else {
            setMatchPauseInning(msg, value, isEnded);
        }
        insertMatchAuditLog("set_match_event_of_" + msg);
    }

    @Override
    public void onMaxOverChanged(String maxOver) {
        insertMatchMethAuditLog(this, maxOver);
        // A null value changes nothing. A 100-ball match stores a ball count, which must parse as
        // an int. Other matches store the overs string as given.
        if (maxOver != null) {
            if (Utils.is100BallsMatch(match))
                match.balls = Integer.parseInt(maxOver);
            else
                match.overs = maxOver;

            // The new limit is saved locally even offline. Only the server update and over
            // statistics wait for a connection.
            NorviRex.getApp().database.updateMatch(match.pkMatchId, match.getContentValue());
            if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                setOverStatistics();
                updateMaxOverApiCall();
            } else {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);

            }

        }
    }

    public void onOptionsItemSelected(View menuItems) {
        insertMatchMethAuditLog(this);
        int id = menuItems.getId();
        if (id == R.id.btn_back) {
            onBackPress();
        } else if (id == R.id.btn_setting) {
            // toggle the settings drawer on the end side
            if (drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.closeDrawer(GravityCompat.END);
            } else {
                drawer.openDrawer(GravityCompat.END);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The paused flag is set before the teardown, so it holds even if disconnecting throws. A
        // throw from disconnectClient skips the unregister.
        isActivityPaused = true;
        try {
            mqttManager.disconnectClient();
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPenaltyRunAdded(int teamId, int runs) {
        insertMatchMethAuditLog(this, teamId, runs);
        setUpdatedValue();
        // teamId is compared with team ids, not match-detail ids. Any id that is not the batting
        // team's gets the bowling team's name.
        String teamName = Utils.getTeamName(match, battingTeamMatchDetail.getFkTeamId() == teamId ? battingTeamMatchDetail : bowlingTeamMatchDetail);

        // The note is inserted before the team check, so it is written even when teamId matches
        // neither side.
        NorviRex.getApp().database.insertMatchNoteOfPanaltyRun(match, scoringRuleData.battingTeamMatchDetail, scoringRuleData.currentBall, runs, teamId, teamName, "");

        if (scoringRuleData.battingTeamMatchDetail.getFkTeamId() == teamId) {
            scoringRuleData.battingTeamMatchDetail.updateTotalRun(runs, match.inning);

            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
        } else if (scoringRuleData.bowlingTeamMatchDetail.getFkTeamId() == teamId) {
            scoringRuleData.bowlingTeamMatchDetail.updateTotalRun(runs, match.inning);
            if (match.inning == 2) {
                if (scoringRuleData.battingTeamMatchDetail.getLeadBy() > 0) {
                    // A penalty to the fielding side in inning 2 eats into the batting side's
                    // lead. With leadBy 5 and 8 runs, leadBy becomes -3, which is stored as
                    // trailBy 3 and leadBy 0.
                    int leadBy = scoringRuleData.battingTeamMatchDetail.getLeadBy() - runs;
                    if (leadBy >= 0) {
                        scoringRuleData.battingTeamMatchDetail.setLeadBy(leadBy);
                    } else {
                        scoringRuleData.battingTeamMatchDetail.setTrailBy(Math.abs(leadBy));
                        scoringRuleData.battingTeamMatchDetail.setLeadBy(0);
                    }
                } else if (scoringRuleData.battingTeamMatchDetail.getTrailBy() == 0 && scoringRuleData.battingTeamMatchDetail.getLeadBy() == 0) {
                    scoringRuleData.battingTeamMatchDetail.setTrailBy(runs);
                } else if (scoringRuleData.battingTeamMatchDetail.getTrailBy() > 0) {
                    scoringRuleData.battingTeamMatchDetail.setTrailBy(scoringRuleData.battingTeamMatchDetail.getTrailBy() + runs);

                }
                // The batting row is rewritten only in inning 2, since only there do its lead and
                // trail change.
                NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
            }

            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueScoreUpdate());
        }
        getUpdatedValue();
        refreshView();
        //check if inning is complete or not?
        if (isInningComplete()) {
            checkForInningComplete();
        }

    }

    @Override
    public void onPlayerSelect(String title, Player selectedPlayer, Integer saveRuns) {
        // selectedPlayer is dereferenced here, so it must not be null.
        insertMatchMethAuditLog(this, title, selectedPlayer.toString(), saveRuns);
        if (match.isSuperOver == 1) {
            if (title != null && currentBallSuperOver != null) {
                switch (title) {
                    case "runs_saved":
                        // Saved or missed runs are recorded only for a positive count. A dropped
                        // catch always records the fielder and writes the row, and adds missed
                        // runs only when positive.
                        if (saveRuns != null && saveRuns > 0) {
                            currentBallSuperOver.setFkRSPlayerId(selectedPlayer.getPkPlayerId());
                            currentBallSuperOver.setSavedRuns(saveRuns);
                            scoringRuleData.currentBallSuperOver = currentBallSuperOver;
                            NorviRex.getApp().database.updateBallStatisticsSuperOver(currentBallSuperOver.getPkMatchSuperOverBBID(), currentBallSuperOver.getContentValues());
                        }
                        break;
                    case "runs_missed":
                        if (saveRuns != null && saveRuns > 0) {
                            currentBallSuperOver.setFkRMPlayerId(selectedPlayer.getPkPlayerId());
                            currentBallSuperOver.setMissedRuns(saveRuns);
                            scoringRuleData.currentBallSuperOver = currentBallSuperOver;
                            NorviRex.getApp().database.updateBallStatisticsSuperOver(currentBallSuperOver.getPkMatchSuperOverBBID(), currentBallSuperOver.getContentValues());
                        }
                        break;
                    case "dropped_catch":
                        currentBallSuperOver.setFkDropPlayerId(selectedPlayer.getPkPlayerId());
                        if (saveRuns != null && saveRuns > 0) {
                            currentBallSuperOver.setFkRMPlayerId(selectedPlayer.getPkPlayerId());
                            currentBallSuperOver.setMissedRuns(saveRuns);
                            scoringRuleData.currentBallSuperOver = currentBallSuperOver;
                        }
                        NorviRex.getApp().database.updateBallStatisticsSuperOver(currentBallSuperOver.getPkMatchSuperOverBBID(), currentBallSuperOver.getContentValues());
                        break;
                    default:
                        break;
                }
            }
        } else if (title != null && currentBall != null) {
            switch (title) {
                case "runs_saved":
                    if (saveRuns != null && saveRuns > 0) {
                        currentBall.setFkRSPlayerId(selectedPlayer.getPkPlayerId());
                        currentBall.setSavedRuns(saveRuns);
                        // Unlike the super-over branch, a regular ball is also flagged with sync
                        // status 1 when changed.
                        currentBall.setSyncStatus(1);
                        scoringRuleData.currentBall = currentBall;
                        NorviRex.getApp().database.updateBallStatistics(currentBall.getPkMatchStatId(), currentBall.getContentValues());
                    }
                    break;
                case "runs_missed":
                    if (saveRuns != null && saveRuns > 0) {
                        currentBall.setFkRMPlayerId(selectedPlayer.getPkPlayerId());
                        currentBall.setMissedRuns(saveRuns);
                        currentBall.setSyncStatus(1);
                        scoringRuleData.currentBall = currentBall;
                        NorviRex.getApp().database.updateBallStatistics(currentBall.getPkMatchStatId(), currentBall.getContentValues());
                    }
                    break;
                case "dropped_catch":
                    currentBall.setFkDropPlayerId(selectedPlayer.getPkPlayerId());
                    if (saveRuns != null && saveRuns > 0) {
                        currentBall.setFkRMPlayerId(selectedPlayer.getPkPlayerId());
                        currentBall.setMissedRuns(saveRuns);
                        currentBall.setSyncStatus(1);
                        scoringRuleData.currentBall = currentBall;
                    }
                    NorviRex.getApp().database.updateBallStatistics(currentBall.getPkMatchStatId(), currentBall.getContentValues());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onProgressUpdate(int percentage) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        Logger.d("STATE RESTORE");
        Logger.d("Activity State --- onRestoreInstanceState ");
        if (uploadManager != null)
            uploadManager.onRestoreInstanceState(savedInstanceState);
        // callCreate is cleared in onSaveInstanceState, so scoring state is read back from the
        // bundle only after a save has happened in this instance's lifecycle; otherwise the static
        // fields are left as they are.
        if (!callCreate) {
            over = savedInstanceState.getInt("over");
            ball = savedInstanceState.getInt("ball");
            totalRun = savedInstanceState.getInt("run");
            totalExtra = savedInstanceState.getInt("extra");
            totalWicket = savedInstanceState.getInt("wicket");
            match = savedInstanceState.getParcelable("match");
            batsmanA = savedInstanceState.getParcelable("striker");
            batsmanB = savedInstanceState.getParcelable("non_striker");
            bowler = savedInstanceState.getParcelable("select_bowler");
            battingTeam = savedInstanceState.getParcelable("team_A");
            bowlingTeam = savedInstanceState.getParcelable("team_B");
            battingTeamMatchDetail = savedInstanceState.getParcelable("bat_match_detail");
            // Must follow the restore of battingTeamMatchDetail, since playingTeamId is taken from
            // it.
            playingTeamId = battingTeamMatchDetail.getFkTeamId();
            resumeOver = savedInstanceState.getString("resume_over");
            bowlingTeamMatchDetail = savedInstanceState.getParcelable("bowl_match_detail");
            // These keys are never written by onSaveInstanceState, so after a restore the defaults
            // apply: syncBall 1, autoBallVideoTime 10 * 1000 = 10000, isFiveSevenBall 0.
            syncBall = savedInstanceState.getInt("match_sync_ball", 1);
            autoBallVideoTime = savedInstanceState.getInt("extra_auto_ball_video_time", 10 * 1000);
            isFiveSevenBall = savedInstanceState.getInt("extra_five_seven_ball", 0);
            isLiveMatchScoreEdit = savedInstanceState.getInt("is_live_match_edit_score", 0);
            isLiveStreaming = savedInstanceState.getInt("extra_is_live_streaming", 0);
            currentBall = savedInstanceState.getParcelable("extra_ball_statistics");
            reCode = savedInstanceState.getInt("extra_request_code");
            bowlingSide = savedInstanceState.getInt("extra_bowling_side");
            // The extra is set on the intent before init() runs, so init() sees it on this restore
            // path.
            getIntent().putExtra("overData", true);
            init();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("Activity State onResume  ");
        // Retired-hurt mode is reset on every return to the screen.
        isRetiredHurt = false;
        isActivityPaused = false;
        try {
            // An existing MQTT connection only needs the match topics subscribed; otherwise the
            // client is initialised for this match.
            if (mqttManager.isMqttConnected()) {
                mqttManager.subscribeAllTopic(MqttManager.MqttType.SCORING_MATCH, match.pkMatchId);
            } else {
                mqttManager.initMqtt(MqttManager.MqttType.SCORING_MATCH, GlobalConstant.MQTT_URL, match.pkMatchId);
            }

            // One receiver instance is created and reused across resumes.
            if (mMessageReceiver == null) {
                mMessageReceiver = new MessageBroadcastReceiver();
            }
            LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("intent_filter_mqtt_data"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        Logger.d("Activity State RUNS ---  onSaveInstanceState " + totalRun);
        // Clearing callCreate lets onRestoreInstanceState reload the fields saved below; each key
        // here must match the key read there.
        callCreate = false;
        outState.putBoolean("stateSave", true);
        outState.putInt("over", over);
        outState.putInt("ball", ball);
        outState.putInt("run", totalRun);
        outState.putInt("extra", totalExtra);
        outState.putInt("wicket", totalWicket);
        outState.putString("resume_over", resumeOver);
        outState.putParcelable("match", match);
        outState.putParcelable("striker", batsmanA);
        outState.putParcelable("non_striker", batsmanB);
        outState.putParcelable("select_bowler", bowler);
        outState.putParcelable("team_A", battingTeam);
        outState.putParcelable("team_B", bowlingTeam);
        outState.putParcelable("bat_match_detail", battingTeamMatchDetail);
        outState.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        outState.putInt("is_live_match_edit_score", isLiveMatchScoreEdit);
        outState.putInt("extra_is_live_streaming", isLiveStreaming);
        outState.putParcelable("extra_ball_statistics", currentBall);
        outState.putInt("extra_request_code", reCode);
        outState.putInt("extra_bowling_side", bowlingSide);
        Logger.d("STATE SAVE");

        if (uploadManager != null)
            uploadManager.onSaveInstanceState(outState);
    }

    @Override
    public void onSelectBowler() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);

        isOverComplete = false;
        overCompleteCheck = false;

        // Bowling rows for the current bowler in this match, team and innings are deleted before a
        // new bowler is chosen.
        NorviRex.getApp().database.deleteWrongBowlerInfo(bowler.getBowlingInfo().getFkMatchId(),
                bowler.getBowlingInfo().getFkTeamId(), match.currentInning);

        if (isForceEndOver) {
            isForceEndOver = false;
        }

        if (isAddAnotherBall) {
            isAddAnotherBall = false;
            // setUpdatedValue() runs before scoringRuleData is read below, and getUpdatedValue()
            // runs after the summary insert.
            setUpdatedValue();
            MatchScore battingTeamDetail = scoringRuleData.battingTeamMatchDetail;
            // An over summary is stored only when oversPlayed is a whole number of overs, such as
            // "4" rather than "4.3".
            if (!battingTeamDetail.getOversPlayed().contains(".")) {
                Logger.d("OVER SUMMARY ENTRY " + battingTeamDetail.getOversPlayed());
                if (NorviRex.getApp().database != null) {
                    EndOverSummary overSummary = NorviRex.getApp().database.getOverSummary(battingTeamDetail.getFkMatchId(), battingTeamDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.currentBall.getCurrentOver(), battingTeamDetail.getInning());
                    Player previousBowler = NorviRex.getApp().database.getPreviousBowler(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail);
                    NorviRex.getApp().database.insertOverSummary(scoringRuleData, overSummary, previousBowler);
                }
            }
            getUpdatedValue();

            // The extra ball closed the over, so the counters move to ball 1 of the next over
            // before the bowler picker opens.
            ball = 1;
            over++;
        }

        String teamName = "";
        // In the first innings the picker title is the batting team's name; later innings reuse
        // whatever tvTarget currently shows.
        if (match.currentInning == 1)
            teamName = Utils.getTeamName(match, battingTeamMatchDetail);
        else
            teamName = tvTarget.getText().toString();

        addAnotherBallVisibility(false);
        addForceOverEndVisibility(false);

        Intent intent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
        intent.putExtra("team_name", teamName);
        intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        intent.putExtra("bowler_id", bowler.getPkPlayerId());
        intent.putExtra("bowler_id_previous", prevBowlerId);
        intent.putExtra("select_bowler", "BowlerSelectionOverComplete");
        intent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("match", match);
        intent.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
        intent.putExtra("current_inning", match.currentInning);
        startActivityForResult(intent, 12);
        // The request code is kept in reCode so it is saved and restored with the rest of the
        // scoring state.
        reCode = 12;
    }

    @Override
    public void onSettingOpen(String shortcut) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this, shortcut);
        addAnotherBallVisibility(true);
        drawer.openDrawer(GravityCompat.END);
        btnEndOverInning.setVisibility(View.VISIBLE);
        btnEndOverInning1.setVisibility(View.VISIBLE);
        // The shortcut label becomes the end-over/innings button text; forced end-over is reset
        // each time the drawer opens.
        btnEndOverInning.setText(shortcut);
        isForceEndOver = false;
    }

    public final void onSideMenuItemClick(ScoringOption option) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this, option.getTitle());

        // valueOf throws IllegalArgumentException if the option value is not an enum constant
        // name, and NullPointerException if it is null.
        switch (Utils.ScoringSideMenuOptions.valueOf(option.getValue())) {
            case MATCH_SETTINGS:
                openMatchSettings();
                break;
            case FULL_SCORECARD:
                openScoreBoardMenu();
                break;
            case FORCE_END_OVER:
                forceEndOverMenu();
                break;
            case ADD_ANOTHER_BALL:
                addAnotherBallMenu();
                break;
            case EDIT_SCORECARD:
                editScorecardMenu();
                break;
            case CHANGE_BOWLER:
                replaceBowler();
                break;
            case CHANGE_PLAYING_SQUAD:
                changePlayingSquadMenu();
                break;
            case RETIRED_HURT_BATTER:
                retiredHurtMenu();
                break;
            case SET_MATCH_BREAKS:
                matchBreakMenu();
                break;
            case SELECT_POWER_PLAY_OVERS:
                powerPlayMenu();
                break;
            case DROPPED_CATCH:
                dropCatchMenu();
                break;
            case RUNS_SAVED_MISSED:
                savedMissedRunMenu();
                break;
            // Changing overs and changing balls share one handler.
            case CHANGE_MATCH_OVERS:
            case CHANGE_MATCH_BALLS:
                changeMatchOverBAll();
                break;
            case INTRODUCE_IMPACT_PLAYER:
                introduceImpactPlayer();
                break;
            case REVISE_TARGET:
                revisedTargetDLSMenu();
                break;
            case END_INNINGS:
                endInningMenu();
                break;
            case PENALTY_RUNS:
                penaltyRunMenu();
                break;
            case BONUS_RUNS:
                bonusRunMenu();
                break;
            case NEGATIVE_RUNS:
                negativeRunMenu();
                break;
            case END_MATCH:
                endMatchMenu();
                break;
            case CHANGE_SCORER:
                changeScorerMenu();
                break;
            case SWAP_BATTERS:
                replaceBatter(null);
                break;
            case CHANGE_KEEPER:
                changeKeeperMenu();
                break;
            case ADD_MATCH_OFFICIAL_STREAMER:
                addOfficialsMenu();
                break;
            case ADD_SCORER_NOTES:
                addScorerNoteMenu();
                break;
            case SHARE_THE_APP:
                shareAppMenu();
                break;
            case SCORING_HELP:
                showHelpIntro();
                break;
            case NEED_HELP:
                whatsAppOrCall();
                break;
            case SHARE_SYNC_FILE:
                shareSyncFileMenu();
                break;
            // These entries push a single score view, picked by its id, to the Bluetooth board.
            case TOURNAMENT_NAME:
                sendScoreToBluetoothBoard(R.id.tvTournamentName);
                break;
            case TEAMS_NAME:
                sendScoreToBluetoothBoard(R.id.tvTeamNames);
                break;
            case BATTER_NAME:
                sendScoreToBluetoothBoard(R.id.tvBattersName);
                break;
            case BATTING_SCORE:
                sendScoreToBluetoothBoard(R.id.tvBattingScore);
                break;
            case BOWLER_SCORE:
                sendScoreToBluetoothBoard(R.id.tvBowlerScore);
                break;
            case TARGET_SCORE:
                sendScoreToBluetoothBoard(R.id.tvTargetScore);
                break;
            case LAST_BATTER_SCORE:
                sendScoreToBluetoothBoard(R.id.tvLastBattingScore);
                break;
            case INNINGS_SCORE:
                sendScoreToBluetoothBoard(R.id.tvInningsScore);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // The tagged API calls are cancelled before super.onStop() so no response arrives for a
        // stopped screen.
        ApiCallManager.cancelCall("update_match_over");
        ApiCallManager.cancelCall("upload_media");
        ApiCallManager.cancelCall("set_start_inning");
        ApiCallManager.cancelCall("set_end_inning");
        ApiCallManager.cancelCall("set_pause_inning");
        ApiCallManager.cancelCall("generateScoringToken");
        ApiCallManager.cancelCall("get_scoring_help_videos");
        super.onStop();

    }

    public void onStrikeChangeClick(View view) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        switch (view.getId()) {
            case R.id.layPlayerA:
                // A batter's tile opens the strike dialog only when that batter is the
                // non-striker; 1 means batsman A, 2 means batsman B.
                if (batsmanA.getBattingInfo().isNonStriker()) {
                    insertMatchAuditLog(MiscStrings.strikeChangeManualEvent);
                    changeStrikeDialog(1);
                }
                break;
            case R.id.layPlayerB:
                if (batsmanB.getBattingInfo().isNonStriker()) {
                    insertMatchAuditLog(MiscStrings.strikeChangeManualEvent);
                    changeStrikeDialog(2);
                }
        }
    }

    @Override
    public void onSubSideMenuClick(ScoringOption scoringOption) {
        Logger.d("Side menu type " + scoringOption.getValue());
        insertMatchMethAuditLog(MatchScoreCardActivity.this, scoringOption.getTitle());
        // The drawer closes before the chosen option is handled.
        drawer.closeDrawer(navigationView);
        onSideMenuItemClick(scoringOption);
    }

    @Override
    public void onSuperOver() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        Logger.d("Super over dialog open");
        View.OnClickListener yesNoCallBack = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        // A fresh super-over ball is cleared only when the match is not already in
                        // a super over; otherwise the current one is kept.
                        if (match.isSuperOver == 0)//Yes super over
                            currentBallSuperOver = null;
                        confirmSuperOverScoring();
                        break;
                    case R.id.btnCancel:
                        // Choosing No is recorded only if the innings is complete, and then the
                        // innings-complete check runs.
                        if (isInningComplete()) {
                            isSelectNoForSuperOver = true;
                            checkForInningComplete();
                        }
                        break;
                }
            }
        };
        // A 100-balls match uses super-five wording; both alerts use the same Yes/No callback.
        if (Utils.is100BallsMatch(match)) {
            Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.super_five), getString(R.string.is_there_super_five_to_decide_the_result_of_match), "", Boolean.TRUE,
                    3, getString(R.string.btn_yes), getString(R.string.btn_no), yesNoCallBack, false);
        } else {
            // Pair cricket never shows the super-over prompt and goes straight to the No path.
            if (Utils.isPairCricket(match)) {
                if (isInningComplete()) {
                    isSelectNoForSuperOver = true;
                    checkForInningComplete();
                }
            } else {
                Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.super_over), getString(R.string.is_there_super_over_to_decide_the_result_of_match), "", Boolean.TRUE,
                        3, getString(R.string.btn_yes), getString(R.string.btn_no), yesNoCallBack, false);
            }
        }

    }

    public final void openChangeScorerDialog(String menu, String msg) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this, menu, msg);
        insertMatchAuditLog("menu_change_scorer");
        ChangeScorerDialogFragmentKt newFragment = ChangeScorerDialogFragmentKt.Companion.newInstance();

        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", menu);
        bundle.putParcelable("match", match);
        bundle.putString("extra_from_scource", msg);
        newFragment.setArguments(bundle);
        newFragment.setCancelable(true);
        newFragment.show(getSupportFragmentManager(), "fragment_alert");
    }

    public final void openEndMatchDialog(String wonBy, String reason) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this, wonBy, reason);
        EndMatchDialogFragment newFragment = EndMatchDialogFragment.newInstance();
        newFragment.setCancelable(false);
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
        bundle.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        bundle.putParcelable("match", match);
        if (reason != null)
            bundle.putString("extra_end_reason", reason);
        if (wonBy != null) {
            bundle.putString("wonBy", wonBy);
            String teamName = "";
            // A team name is added only when a winning match-detail id is set; any id other than
            // the batting side's is treated as the bowling side.
            if (winTeamMatchDetailId != 0) {
                if (winTeamMatchDetailId == battingTeamMatchDetail.getPkMatchDetId())
                    teamName = Utils.getTeamName(match, battingTeamMatchDetail);
                else
                    teamName = Utils.getTeamName(match, bowlingTeamMatchDetail);
                bundle.putString("team_name", teamName);
                bundle.putLong("win_team_match_detail_id", winTeamMatchDetailId);
            }
            // With no winning team, tvTarget shows only wonBy, for example a tie text; otherwise
            // it reads "<team> won by <wonBy>".
            if (teamName.equalsIgnoreCase(""))
                tvTarget.setText(wonBy);
            else
                tvTarget.setText(teamName + " won by " + wonBy);

        }
        newFragment.setArguments(bundle);
        newFragment.setCancelable(false);
        // The dialog is not shown once the activity is finishing.
        if (!isFinishing())
            newFragment.show(getSupportFragmentManager(), "Dialog Fragment");
    }

    /**
     * This method stores one delivery, updates the score and then decides between the end of the
     * inning, the end of the over and a strike popup after an out. Super over balls and regular
     * balls are stored and scored separately.
     */
    public final void performScoring(BallTypeText ballTypeText) {
        insertMatchMethAuditLog(this, ballTypeText);
        if (match.isSuperOver == 1) {
            Logger.d("RULE " + scoringRules + " RUN " + currentBallSuperOver.getRun());
            currentOverBalls.add(ballTypeText);
            scoringRuleData.currentBallSuperOver = currentBallSuperOver;
            setUpdatedValue();

            NorviRex.getApp();
            // The ball is inserted before the score update so that it carries its new row id when
            // the manager receives it.
            scoringRuleData.currentBallSuperOver.setPkMatchSuperOverBBID(NorviRex.database.insertSuperOverBall(scoringRuleData.currentBallSuperOver));
            scoringRuleData = scoringManager.updateSuperOverScore(scoringRules, scoringRuleData, match.overs);
            currentBallSuperOver = scoringRuleData.currentBallSuperOver;
            getUpdatedValue();
            refreshView();

            // a retired hurt batter lowers the number of wickets that ends the super over inning
            int wktLimit = 1;
            if (scoringRules.getOutType().equalsIgnoreCase("retired_hurt")) {
                wktLimit = 2;
            }
            NorviRex.getApp();
            ScoringSummaryData scoringSummaryData = NorviRex.database.getSuperOverScoringSummary(currentBallSuperOver);
            // The end-of-inning, over and strike checks below run only when match.inning is 1. In
            // other super over innings the method ends after the refresh.
            if (match.inning == 1) {
                int targetRun = scoringSummaryData.getTargetRun();
                // The super over inning ends once the ball value reaches 1 on a counted ball, once
                // wickets reach 3 minus wktLimit, or when an even-numbered inning's total passes
                // the target. For example, 2 wickets end it normally and 1 after a retired hurt.
                if ((Double.parseDouble(currentBallSuperOver.getBall()) >= 1 && currentBallSuperOver.isCountBall() == 1) || scoringSummaryData.getBattingTeamWickets() >= (3 - wktLimit) || ((currentBallSuperOver.getInning() % 2 == 0) && (scoringSummaryData.getTotalRun() > targetRun))) {
                    checkForInningComplete();
                    return;
                } else {
                    // Extras never complete an over, so for them only the strike popup after an
                    // out is considered.
                    if (!scoringRules.isExtra()) {
                        boolean isEndInningComplete = checkForOverComplete(ball);

                        if (!isEndInningComplete) {
                            if (isStrikeChangeOutType()) {
                                insertMatchAuditLog("popup_strike_change_after_out");
                                strikeDialog();
                                return;
                            }
                        }
                    } else {
                        if (isStrikeChangeOutType()) {
                            insertMatchAuditLog("popup_strike_change_after_out");
                            strikeDialog();
                            return;
                        }
                    }
                }
            }


        } else {
            Logger.d("RULE " + scoringRules + " RUN " + currentBall.getRun());
            // An added ball neither moves the over forward nor counts against the bowler.
            if (isAddAnotherBall) {
                scoringRules.setUpdateOver(0);
                scoringRules.setCountBallForBowler(0);
            }
            currentOverBalls.add(ballTypeText);
            scoringRuleData.currentBall = currentBall;
            setUpdatedValue();


            // The strike change is dropped for this ball when batsmanB has player id 1. For
            // batsmanA this only applies when the last-batter rule is on.
            if (isLastBatterRuleApply() && batsmanA != null && batsmanA.getPkPlayerId() == 1) {
                scoringRules.setStrikeChange(0);
            } else if (batsmanB != null && batsmanB.getPkPlayerId() == 1) {
                scoringRules.setStrikeChange(0);
            }

            NorviRex.getApp();
            // Insert first so the stored row id is on the ball passed to updateScore.
            scoringRuleData.currentBall.setPkMatchStatId(NorviRex.database.insertBall(scoringRuleData.currentBall));
            scoringRuleData = scoringManager.updateScore(scoringRules, scoringRuleData, match.overs);
            currentBall = scoringRuleData.currentBall;
            getUpdatedValue();
            refreshView();

            NorviRex.getApp();
            // The squad size read from the database is passed through getLatestSquadSize before it
            // is compared with wickets.
            int playingSquadSizeWithExtra = NorviRex.database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
            int playersSquadSize = getLatestSquadSize(playingSquadSizeWithExtra);
            if (match.inning == 1) {
                int totalRunT = 0;
                // Under DL or VJD the revised target minus one is the score to pass, so a revised
                // target of 150 gives 149. A revised target of 0 means none was set, and the
                // bowling side's total is used.
                if (match.isDL == 1 || match.isVJD == 1) {
                    if (battingTeamMatchDetail.getRevisedTarget() == 0)
                        totalRunT = bowlingTeamMatchDetail.getTotalRun();
                    else
                        totalRunT = battingTeamMatchDetail.getRevisedTarget() - 1;
                } else {
                    totalRunT = bowlingTeamMatchDetail.getTotalRun();
                }

                if (Utils.isPairCricket(match) && checkOverConditionForInning()) {
                    checkForInningComplete();
                } else if (Utils.isPairCricket(match) || (!checkOverConditionForInning() && battingTeamMatchDetail.getTotalWicket() < (playersSquadSize - 1) && !isTargetChased(totalRunT))) {
                    afterPerformScoringCheckOverComplete();
                } else {
                    // With the last-batter rule, batting goes on past squad minus one wickets
                    // until every squad player is out. In a squad of 11 the inning would otherwise
                    // close at 10 wickets.
                    if (isLastBatterRuleApply() && battingTeamMatchDetail.getTotalWicket() != playersSquadSize && !checkOverConditionForInning() && !isTargetChased(totalRunT)) {

                        Logger.d("Last batter batting " + playersSquadSize + " Wickets " + battingTeamMatchDetail.getTotalWicket());
                        afterPerformScoringCheckOverComplete();
                    } else
                        checkForInningComplete();
                }
            } else {
                // This branch covers every inning value other than 1. Wickets close the inning,
                // and so does any lead in the fourth inning.
                if (battingTeamMatchDetail.getTotalWicket() >= (playersSquadSize - 1) || (match.currentInning == 4 && battingTeamMatchDetail.getLeadBy() > 0)) {
                    checkForInningComplete();
                } else {
                    if (!scoringRules.isExtra()) {
                        boolean isEndInningComplete = checkForOverComplete(ball);
                        if (!isEndInningComplete) {
                            if (isStrikeChangeOutType()) {
                                insertMatchAuditLog("popup_strike_change_after_out");
                                strikeDialog();
                                return;
                            }
                        }
                    } else {
                        if (isStrikeChangeOutType()) {
                            insertMatchAuditLog("popup_strike_change_after_out");
                            strikeDialog();
                        }
                    }
                }
            }
        }
    }

    /**
     * At the end of an over, the method records a maiden check and swaps the striker with the
     * non-striker, then applies the strike change. In a 100 ball match the swap depends on balls
     * played and no maiden is added.
     */
    public final void overCompleteEffect() {
        insertMatchMethAuditLog(this);
        // A ballsPlayed of 0 also passes the modulo check. Between multiples of 10 nothing is
        // swapped and no maiden is added.
        if (Utils.is100BallsMatch(match) && battingTeamMatchDetail.getBallsPlayed() % 10 == 0) {
            // in a 100 balls match the batters swap ends after every 10 balls
            if (batsmanA != null) {
                if (batsmanA.getBattingInfo().isStriker()) {
                    batsmanA.getBattingInfo().setNonStriker();
                } else {
                    batsmanA.getBattingInfo().setStriker();
                }
            }
            if (batsmanB != null) {
                if (batsmanB.getBattingInfo().isStriker()) {
                    batsmanB.getBattingInfo().setNonStriker();
                } else {
                    batsmanB.getBattingInfo().setStriker();
                }
            }
        } else if (!Utils.is100BallsMatch(match)) {
            addMaidenOver();
            // When a player with id 1 is at the crease under the last-batter rule, ends are not
            // swapped. The early return keeps manuallyStrikeChangeEffect from running twice.
            if (isLastBatterRuleApply()) {
                if ((batsmanA != null && batsmanA.getPkPlayerId() == 1) || (batsmanB != null && batsmanB.getPkPlayerId() == 1)) {
                    manuallyStrikeChangeEffect();
                    return;
                }
            }
            if (batsmanA != null) {
                if (batsmanA.getBattingInfo().isStriker()) {
                    batsmanA.getBattingInfo().setNonStriker();
                } else {
                    batsmanA.getBattingInfo().setStriker();
                }
            }
            if (batsmanB != null) {
                if (batsmanB.getBattingInfo().isStriker()) {
                    batsmanB.getBattingInfo().setNonStriker();
                } else {
                    batsmanB.getBattingInfo().setStriker();
                }
            }
        }
        // Reached on every path except the last-batter return above, including 100 ball overs that
        // are not multiples of 10.
        manuallyStrikeChangeEffect();
    }

    /**
     * Shows the over-complete dialog with the current batting, bowling and ball state.
     */
    public final void overCompletePopup() {
        insertMatchMethAuditLog(this);
        // The flags are set before the dialog opens. The dialog cannot be cancelled, so scoring
        // resumes only through the StartNextOverListener callback.
        overCompleteCheck = true;
        addMaidenOver();
        isOverComplete = true;
        overFinish = 1;
        FragmentManager fm = getSupportFragmentManager();
        OverCompleteFragment overCompleteFragment = OverCompleteFragment.newInstance();
        overCompleteFragment.setCancelable(false);
        // Style 1 is DialogFragment.STYLE_NO_TITLE.
        overCompleteFragment.setStyle(1, 0);

        Bundle bundle = new Bundle();
        bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
        bundle.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        bundle.putParcelable("select_bowler", bowler);

        bundle.putParcelable("striker", batsmanA);
        bundle.putParcelable("non_striker", batsmanB);
        bundle.putParcelable("extra_ball_statistics", currentBall);
        bundle.putParcelable("match", MatchScoreCardActivity.match);
        // The summary shown in tvTarget at this moment is passed on as plain text.
        bundle.putString("extra_match_summary", tvTarget.getText().toString());
        bundle.putBoolean("is_over_complete", true);
        overCompleteFragment.setArguments(bundle);
        overCompleteFragment.show(fm, "Dialog Fragment");
    }

    /**
     * showAssignPlayerOut is passed both to the factory and as "leave_scoring" in the arguments.
     */
    public final void openMatchEventDialog(boolean showAssignPlayerOut) {
        insertMatchMethAuditLog(this, showAssignPlayerOut);
        FragmentManager fm = getSupportFragmentManager();
        MatchEventBottomSheetFragment matchEventFragment = MatchEventBottomSheetFragment.Companion.newInstance(match, showAssignPlayerOut);
        matchEventFragment.setStyle(1, 0);
        Bundle bundle = new Bundle();

        bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
        bundle.putParcelable("match", match);
        bundle.putBoolean("leave_scoring", showAssignPlayerOut);
        matchEventFragment.setArguments(bundle);

        matchEventFragment.show(fm, "fragment_alert");
    }

    public void openSettingForExtraRun(String actionType) {
        insertMatchMethAuditLog(this, actionType);
        Intent extraSettingIntent = new Intent(this, MatchSettingsActivityKt.class);
        extraSettingIntent.putExtra("match_id", match.pkMatchId);
        extraSettingIntent.putExtra("match_overs", Integer.valueOf(match.overs));
        // Only actionType equal to "run_type_WIDE " ignoring case, trailing space included, opens
        // the wide setting with request 25. Any other value opens the no-ball setting with request
        // 26.
        extraSettingIntent.putExtra("extra_setting_type", actionType.equalsIgnoreCase("run_type_WIDE ") ? "SETTING_WD" : "SETTING_NB");
        extraSettingIntent.putExtra("match_type", match.matchType);
        startActivityForResult(extraSettingIntent, actionType.equalsIgnoreCase("run_type_WIDE ") ? 25 : 26);
        Utils.activityChangeAnimationSlide(this, true);
        // This keeps the same request code passed to startActivityForResult above.
        reCode = actionType.equalsIgnoreCase("run_type_WIDE ") ? 25 : 26;
    }

    public final void powerPlayMenu() {
        insertMatchMethAuditLog(this);
        try {
            // An analytics failure is printed and ignored so that the menu action still runs.
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_power_play");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The power play screen opens only with a network connection. Otherwise a toast is shown
        // and nothing starts.
        if (Utils.isNetworkAvailable(this)) {
            insertMatchAuditLog("menu_power_play");
            Intent intent = new Intent(this, PowerPlaySelectionActivity.class);
            intent.putExtra("match_id", match.pkMatchId);
            intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
            intent.putExtra("current_inning", match.currentInning);
            // match.overs is a String, so a non-numeric value throws here. Integer.valueOf at the
            // settings screens behaves the same way.
            intent.putExtra("match_overs", Integer.parseInt(match.overs));
            startActivityForResult(intent, 23);
            Utils.activityChangeAnimationSlide(this, true);
        } else {
            Utils.showToast(this, this.getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, true);
        }
    }

    public final void openMatchSettings() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_match_settings");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent expireIntent = new Intent(this, MatchSettingsActivityKt.class);
        expireIntent.putExtra("match_id", match.pkMatchId);
        expireIntent.putExtra("match_overs", Integer.valueOf(match.overs));
        expireIntent.putExtra("match_type", match.matchType);
        startActivityForResult(expireIntent, 29);
        reCode = 29;
        Utils.activityChangeAnimationSlide(this, true);
    }

    public final void openScoreBoardMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_fullscoreboard");
        } catch (Exception e) {
            e.printStackTrace();
        }
        matchScoreCardScreen();
    }

    public final void openScoreBoardScreen() {
        insertMatchMethAuditLog(this);
        // The progress dialog is hidden before this screen finishes, since finish follows the new
        // activity start.
        if (dailog != null) {
            Utils.hideProgress(dailog);
        }
        Intent scoreboard = new Intent(this, ScoreBoardActivity.class);
        scoreboard.putExtra("isLiveMatch", false);
        scoreboard.putExtra("showHeroes", true);
        scoreboard.putExtra("extra_delete_match_db", true);
        scoreboard.putExtra("extra_from_scoring", true);
        scoreboard.putExtra("is_match_player", true);
        scoreboard.putExtra("match", match);
        NorviRex.getApp();
        scoreboard.putExtra("groundName", NorviRex.database.getGroundFromId(match.fkGroundId));
        scoreboard.putExtra("match_id", match.pkMatchId);
        scoreboard.putExtra("bat_match_detail", battingTeamMatchDetail);
        scoreboard.putExtra("bowl_match_detail", bowlingTeamMatchDetail);

        // team1, teamId_A and team_A_logo always describe the side that batted first, so the
        // values swap when the current batting side batted second.
        if (match.fkBatFirstTeamID == battingTeamMatchDetail.getFkTeamId()) {
            scoreboard.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
            scoreboard.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
            scoreboard.putExtra("teamId_A", battingTeamMatchDetail.getFkTeamId());
            scoreboard.putExtra("teamId_B", bowlingTeamMatchDetail.getFkTeamId());
            scoreboard.putExtra("team_A_logo", battingTeam != null ? battingTeam.getTeamLogoUrl() : "");
            scoreboard.putExtra("team_B_logo", bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "");
        } else {
            scoreboard.putExtra("team2", Utils.getTeamName(match, battingTeamMatchDetail));
            scoreboard.putExtra("team1", Utils.getTeamName(match, bowlingTeamMatchDetail));
            scoreboard.putExtra("teamId_A", bowlingTeamMatchDetail.getFkTeamId());
            scoreboard.putExtra("teamId_B", battingTeamMatchDetail.getFkTeamId());
            scoreboard.putExtra("team_A_logo", bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "");
            scoreboard.putExtra("team_B_logo", battingTeam != null ? battingTeam.getTeamLogoUrl() : "");
        }
        startActivity(scoreboard);
        // The scoring screen closes once the scoreboard starts, so back does not return here.
        finish();
        Utils.activityChangeAnimationSlide(this, true);
    }

    public final void openPlayerSelectionDialog(String title, String playerFilterTeamType) {
        insertMatchMethAuditLog(this, title, playerFilterTeamType);
        // If either team's match detail is null, nothing opens.
        if (bowlingTeamMatchDetail != null && battingTeamMatchDetail != null) {
            DroppedCatchPlayerSelectionDialogFragmentKt dialog = DroppedCatchPlayerSelectionDialogFragmentKt.Companion.newInstance();

            Bundle bundle = new Bundle();
            bundle.putString("dialog_title", title);
            bundle.putString("filterType", playerFilterTeamType);
            //Fielding team Id
            bundle.putInt("teamId", bowlingTeamMatchDetail.getFkTeamId());
            bundle.putInt("match_id", match.pkMatchId);
            bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);

            dialog.setArguments(bundle);
            dialog.setCancelable(true);
            dialog.show(getSupportFragmentManager(), "fragment_alert");
        }
    }


    public final void penaltyRunMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_penalty_run");
        } catch (Exception e) {
            e.printStackTrace();
        }
        insertMatchAuditLog("menu_penalty_run");
        // Penalty runs open only outside a super over. In a super over just the analytics event
        // and the audit log are written.
        if (match.isSuperOver == 0) {
            Intent intent = new Intent(this, PenaltyRunActivityKt.class);
            intent.putExtra("bat_match_detail", battingTeamMatchDetail);
            intent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
            intent.putExtra("match", match);
            intent.putExtra("extra_is_bonus", false);
            startActivityForResult(intent, 21);
            reCode = 21;
        }
    }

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

    /*
     * method is used to replace current bowler
     */
    public final void replaceBowler() {
        insertMatchMethAuditLog(this);
        // Analytics failures are caught so the menu action still runs.
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_replace_bowler");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replacing needs an existing bowler because the lines below read its bowling info; with
        // none, this falls back to the normal next-bowler picker.
        if (bowler == null) {
            selectBowler();
            return;
        }
        insertMatchAuditLog("menu_replace_bowler");
        // This removes the stored bowling row for the current bowler in this match, team and
        // inning before a replacement is picked, so it runs even if the picker is later dismissed.
        NorviRex.getApp().database.deleteWrongBowlerInfo(bowler.getBowlingInfo().getFkMatchId(), bowler.getBowlingInfo().getFkTeamId(), match.currentInning);
        changeBowler = true;
        Intent intent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
        intent.putExtra("select_bowler", "ReplaceBowler");
        intent.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
        intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        intent.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
        intent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        intent.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("match", match);
        intent.putExtra("current_inning", match.currentInning);
        // Request code 12 is shared with selectBowler; changeBowler is set only on this path, and
        // selectBowler does not set it, so the flag is what separates a replacement from a normal
        // next-over pick.
        startActivityForResult(intent, 12);
        reCode = 12;
    }

    /**
     * Mark player as retire hurt and mark as Got out
     */
    public final void retiredHurtMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_retired_hurt");
        } catch (Exception e) {
            e.printStackTrace();
        }
        insertMatchAuditLog("menu_retired_hurt");
        // The flag must be set before callOnClick, which runs the Out button's listener at once,
        // so that handler sees the retired-hurt case.
        isRetiredHurt = true;
        btnOut.callOnClick();
    }

    /*
     * method is used to select revised target dls method
     */
    public final void revisedTargetDLSMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_DLS");
        } catch (Exception e) {
            e.printStackTrace();
        }
        insertMatchAuditLog("menu_dls_method");
        FragmentManager fm = getSupportFragmentManager();
        DLMethodDialogFragment editNameDialogFragment = DLMethodDialogFragment.newInstance(getString(R.string.add_scorer_notes));
        Bundle bundle = new Bundle();
        bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
        bundle.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        bundle.putParcelable("match", match);
        // team_A carries the batting side and team_B the bowling side.
        bundle.putParcelable("team_A", battingTeam);
        bundle.putParcelable("team_B", bowlingTeam);
        editNameDialogFragment.setArguments(bundle);
        // The dialog cannot be dismissed by back or an outside tap, so it closes only through its
        // own controls.
        editNameDialogFragment.setCancelable(false);
        editNameDialogFragment.show(fm, "fragment_alert");
    }


    /**
     * Saved missed run menu
     */
    public final void savedMissedRunMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_save_miss_run");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Super overs check currentBallSuperOver, other innings check currentBall; both accept
        // only dismiss types 0, 2, 4, 6, 11, 16, 18 and 19. Any other type, or no current ball,
        // shows the warning toast instead.
        if (match.isSuperOver == 1) {
            if (currentBallSuperOver != null &&
                    (currentBallSuperOver.getFkDismissTypeID() == 0 || currentBallSuperOver.getFkDismissTypeID() == 2 ||
                            currentBallSuperOver.getFkDismissTypeID() == 4 || currentBallSuperOver.getFkDismissTypeID() == 6 ||
                            currentBallSuperOver.getFkDismissTypeID() == 11 || currentBallSuperOver.getFkDismissTypeID() == 16 || currentBallSuperOver.getFkDismissTypeID() == 18 || currentBallSuperOver.getFkDismissTypeID() == 19)) {
                openPlayerSelectionDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
            } else {
                Utils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
            }
        } else {
            if (currentBall != null && (currentBall.getFkDismissTypeID() == 0 || currentBall.getFkDismissTypeID() == 2 ||
                    currentBall.getFkDismissTypeID() == 4 || currentBall.getFkDismissTypeID() == 6 ||
                    currentBall.getFkDismissTypeID() == 11 || currentBall.getFkDismissTypeID() == 16 || currentBall.getFkDismissTypeID() == 18
                    || currentBall.getFkDismissTypeID() == 19)) {
                openPlayerSelectionDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
            } else {
                Utils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
            }
        }
    }


    /*
     * method is used to select batsman to strike.
     * @param view clicked view
     */
    public final void selectBatsman(View view) {
        insertMatchMethAuditLog(this);
        String teamName;
        // In the first inning the title comes from the batting team's match detail; in later
        // innings it reuses whatever text tvTarget currently shows.
        if (match.currentInning == 1) {
            teamName = Utils.getTeamName(match, battingTeamMatchDetail);
        } else {
            teamName = tvTarget.getText().toString();
        }

        Intent intent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
        intent.putExtra("select_bowler", "PlayerSelectionOut");
        intent.putExtra(ImageCategory.MATCH_ID_EXTRA, match.pkMatchId);
        intent.putExtra("match", match);
        // Dismiss type 13 preselects the dismissed player; otherwise pair cricket preselects
        // batsmanA when one is set.
        if (currentBall != null && currentBall.getFkDismissTypeID() == 13) {
            Logger.d("select bat " + currentBall.getFkDismissTypeID() + "and player id " + currentBall.getFkDismissPlayerID());
            intent.putExtra("playerId", currentBall.getFkDismissPlayerID());
        } else if (Utils.isPairCricket(match) && batsmanA != null) {
            intent.putExtra("playerId", batsmanA.getPkPlayerId());
        }
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("team_name", teamName);
        intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
        intent.putExtra("current_inning", match.currentInning);
        intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket());
        intent.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun());
        // For 100-ball matches this extra holds balls played as a string, for example "57",
        // instead of the overs value.
        intent.putExtra("totalOver", Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : battingTeamMatchDetail.getOversPlayed());
        if (match.isSuperOver == 1) {
            intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
        }
        // In pair cricket the title asks for the striker when both batsmen are empty, or for the
        // non-striker when only batsmanB is empty; otherwise the picker keeps its default title.
        if (Utils.isPairCricket(match)) {
            if (batsmanA == null && batsmanB == null)
                // both null
                intent.putExtra("activity_title", getString(R.string.select_striker));
            else if (batsmanB == null)
                // Non striker case
                intent.putExtra("activity_title", getString(R.string.select_non_striker));
        }
        startActivityForResult(intent, 2);
        reCode = 2;
    }

    /**
     * method is used to select next bowler
     */
    public final void selectBowler() {
        insertMatchMethAuditLog(this);
        String teamName;
        int bowlerId = 0;
        if (bowler != null)
            bowlerId = bowler.getPkPlayerId();
        // The same rule as selectBatsman applies: the first inning uses the batting team's detail,
        // later innings use tvTarget's text.
        if (match.currentInning == 1) {
            teamName = Utils.getTeamName(match, battingTeamMatchDetail);
        } else {
            teamName = tvTarget.getText().toString();
        }

        Intent intent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
        intent.putExtra("team_name", teamName);
        intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        intent.putExtra("bowler_id", bowlerId);
        // Both the current and the previous bowler ids are passed so the picker can take the last
        // two bowlers into account.
        intent.putExtra("bowler_id_previous", prevBowlerId);
        intent.putExtra("select_bowler", "BowlerSelectionOverComplete");
        intent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("match", match);
        intent.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
        intent.putExtra("current_inning", match.currentInning);

        startActivityForResult(intent, 12);
        reCode = 12;
    }


    /**
     * method is select wicket keeper.
     */
    public void selectWicketKeeper() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("popup_bye_change_keeper");
        } catch (Exception e) {
            e.printStackTrace();
        }

        insertMatchAuditLog("popup_bye_change_keeper");

        Intent intent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
        intent.putExtra("select_bowler", "Change Keeper");
        intent.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
        intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        intent.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
        intent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        intent.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("match", match);
        intent.putExtra("current_inning", match.currentInning);
        // Request code 8 identifies the keeper change when the result comes back.
        startActivityForResult(intent, 8);
        reCode = 8;
    }


    /*
     * method is used to send data to bluetooth devices.
     * @param scoreString string
     */
    public final void sendDataToBluetoothDevice(String scoreString) {
        insertMatchMethAuditLog(this, scoreString);
        // Check that the service is bound before trying anything
        if (bound && bluetoothService != null) {
            // No charset is given, so the platform default is used, which is UTF-8 on Android.
            byte[] send = scoreString.getBytes();
            bluetoothService.sendData(send);
            Logger.d("scoreString Data sent: " + scoreString);
        } else {
            Logger.e("scoreString Bluetooth service not bound or null connection is " + BluetoothService.isConnected);
            if (BluetoothService.isConnected)
                bindBluetoothService();
        }
    }

    /**
     * send match live event to the live support of the scorer
     *
     * @param event event name
     * @param text  message text
     */
    public final void sendMatchEventToSlack(final String event, String text) {
        insertMatchMethAuditLog(this, event, text);
        JsonObject object = new JsonObject();
        // Matching ignores case and uses the localized string, so every other event value is
        // reported as FACING_A_PROBLEM.
        if (event.equalsIgnoreCase(getString(R.string.scoring_mistake))) {
            object.addProperty("event", "SCORING_MISTAKE");
        } else {
            object.addProperty("event", "FACING_A_PROBLEM");
        }
        object.addProperty("text", text);
        object.addProperty("match_id", match.pkMatchId);

        Logger.d("request " + object.toString());

        ApiCallManager.enqueue("set_start_inning", NorviRex.apiClient.liveSupportMatchScorer(Utils.udid(this), NorviRex.getApp().getAccessToken(), object), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Failures are only logged; the scorer gets no feedback and the request is not
                // retried.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                } else {
                    try {
                        JSONObject response = new JSONObject(baseResponse.getData().toString());
                        Logger.d("Live match support " + response);
                        // The analytics event is logged only after the response data parses, and
                        // its failure is caught separately so it cannot hide a parse error.
                        try {
                            FirebaseHelper.getInstance(MatchScoreCardActivity.this)
                                          .logEvent("leave_scoring_notification", "match_id",
                                                    String.valueOf(match.pkMatchId), "event_name", event);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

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

    /**
     * set match summary like bowler figures, required run, run rate, projected score, lead/trail or toss detail
     */
    public final void setCurrentMatchSummary() {
        insertMatchMethAuditLog(this);

        if (bowler != null && bowler.getBowlingInfo() != null) {
            // The 100-ball format shows balls-runs-wickets with no maidens, for example "20-28-2".
            // Other formats show overs-maidens-runs-wickets, for example "4-0-32-2".
            if (Utils.is100BallsMatch(match))
                tvBowlerStat.setText(
                        bowler.getBowlingInfo().getBalls()
                                + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
            else
                tvBowlerStat.setText(
                        bowler.getBowlingInfo().getOvers()
                                + "-" + bowler.getBowlingInfo().getMaidens() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
        } else {
            // Clears stale figures when no bowler or bowling info is set yet.
            tvBowlerStat.setText("");
        }


        // Super over branch. The "at this time" comparison is always hidden here.
        if (match.isSuperOver == 1) {
            tvAtThisTime.setVisibility(View.GONE);
            if (currentBallSuperOver != null && (currentBallSuperOver == null || currentBallSuperOver.getInning() != 1)) {
                NorviRex.getApp();
                ScoringSummaryData scoringSummaryData = NorviRex.database.getSuperOverScoringSummary(currentBallSuperOver);

                // An even super over inning is the chasing side.
                if (currentBallSuperOver.getInning() % 2 == 0) {
                    // Balls left is 6 minus the balls already bowled, or 5 in the 100-ball format.
                    // For example, 2 balls bowled gives "in 4 balls".
                    tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " runs in " + (((Utils.is100BallsMatch(match)) ? 5 : 6) - scoringSummaryData.getBalls()) + " balls");

                } else {
                    tvTarget.setText((Utils.is100BallsMatch(match)) ? R.string.title_match_tie_super_five_to_follow : R.string.title_match_tie_super_over_to_follow);
                }
            } else if (currentBallSuperOver == null && superOverInnings % 2 == 0) {
                // second super over inning (chasing side), no ball scored yet
                NorviRex.getApp();
                // Reads the previous super over inning. The target is one more than this value, so
                // 12 shows "Need 13 runs to win". A value of zero or less shows the tie message
                // instead.
                int runRequired = NorviRex.database.getRequiredRun(match.pkMatchId, superOverInnings - 1);
                if (runRequired > 0)
                    tvTarget.setText("Need " + (runRequired + 1) + " runs to win");
                else
                    tvTarget.setText((Utils.is100BallsMatch(match)) ? R.string.title_match_tie_super_five_to_follow : R.string.title_match_tie_super_over_to_follow);
            } else
                tvTarget.setText((Utils.is100BallsMatch(match)) ? R.string.title_match_tie_super_five_to_follow : R.string.title_match_tie_super_over_to_follow);
        } else {
            // From the second innings on. Inning 1 means one innings per side; other matches use
            // the lead/trail branch below.
            if (match.currentInning > 1) {
                if (match.inning == 1) {
                    ScoringSummaryData scoringSummaryData = Utils.getScoringSummaryData(scoringRuleData);
                    // A positive required run means the target is not reached yet. Otherwise the
                    // chasing side has won and the text becomes a wickets margin.
                    if (scoringSummaryData.getRequiredRun() > 0) {
                        if (!Utils.isEmptyString(scoringSummaryData.getScotAt())) {
                            tvAtThisTime.setVisibility(View.VISIBLE);
                            // Over counts from 1, so over - 1 is the number of overs completed at
                            // which the opponent's score is compared.
                            tvAtThisTime.setText(getString(R.string.at_this_time, String.valueOf((over - 1)), Utils.getTeamName(match, bowlingTeamMatchDetail.getFkTeamId()), scoringSummaryData.getScotAt()));
                        }

                        if (Utils.is100BallsMatch(match))
                            tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " + (scoringSummaryData.getBallsOf100Balls()) + " (RRR: " + Utils.getRunRateBallsString(scoringSummaryData.getBallsOf100Balls(), scoringSummaryData.getRequiredRun()) + ")");
                        else {
                            if (!Utils.isPairCricket(match)) {
                                tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " + (scoringSummaryData.getBalls()) + " (RRR: " + Utils.getRunRateString(scoringSummaryData.getBalls(), scoringSummaryData.getRequiredRun()) + ")");
                            } else {
                                // Pair cricket shows the pair number of whichever batsman is
                                // present. If both are null, the target text keeps its previous
                                // value.
                                if (batsmanA != null)
                                    tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " + (scoringSummaryData.getBalls()) + " (" + getString(R.string.current_pair_number, String.valueOf(batsmanA.getBattingInfo().getPair())) + ")");
                                else if (batsmanB != null)
                                    tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " + (scoringSummaryData.getBalls()) + " (" + getString(R.string.current_pair_number, String.valueOf(batsmanB.getBattingInfo().getPair())) + ")");
                            }
                        }
                    } else {
                        if (!Utils.isPairCricket(match)) {
                            NorviRex.getApp();
                            int playingSquadSize = NorviRex.database.getPlayingSquadSize(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId());

                            // Wickets in hand are the playing squad minus one, minus wickets lost.
                            // A squad of 11 with 3 down gives "7 wickets". Values of 1 or less use
                            // the singular.
                            String winWicket = ((playingSquadSize - 1) - battingTeamMatchDetail.getTotalWicket()) > 1 ? ((playingSquadSize - 1) - battingTeamMatchDetail.getTotalWicket()) + " wickets" : ((playingSquadSize - 1) - battingTeamMatchDetail.getTotalWicket()) + " wicket";
                            tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " won by " + winWicket);
                        } else {
                            // by run
                            if (batsmanA != null)
                                tvTarget.setText("Need " + (bowlingTeamMatchDetail.getTotalRun() + 1) + " or more after " + match.overs + " Overs (" + getString(R.string.current_pair_number, String.valueOf(batsmanA.getBattingInfo().getPair())) + ")");
                            else if (batsmanB != null)
                                tvTarget.setText("Need " + (bowlingTeamMatchDetail.getTotalRun() + 1) + " or more after " + match.overs + " Overs (" + getString(R.string.current_pair_number, String.valueOf(batsmanB.getBattingInfo().getPair())) + ")");

                        }

                    }
                } else {
                    if (match.currentInning == 4) {
                        // The fourth innings needs one more than the deficit. Trailing by 45 gives
                        // "require 46 runs to win".
                        int needRun = battingTeamMatchDetail.getTrailBy() + 1;
                        tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " require " + needRun + " runs to win");
                    } else {
                        if (battingTeamMatchDetail.getLeadBy() > 0) {
                            tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " lead by " + battingTeamMatchDetail.getLeadBy());
                        } else if (battingTeamMatchDetail.getTrailBy() > 0) {
                            tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " trail by " + battingTeamMatchDetail.getTrailBy());
                        } else if (battingTeamMatchDetail.getLeadBy() == 0 && battingTeamMatchDetail.getTrailBy() == 0) {
                            tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " lead by " + battingTeamMatchDetail.getLeadBy());
                        }
                    }
                }
            } else {
                // The run rate and projected score appear only once the first over is past. Before
                // that, the toss detail is shown.
                if (match.inning == 1 && currentBall != null && currentBall.getCurrentOver() > 1) {
                    float crr;
                    if (Utils.is100BallsMatch(match)) {
                        crr = Utils.getRunRate100Balls(battingTeamMatchDetail.getTotalRun(), battingTeamMatchDetail.getBallsPlayed());
                        DecimalFormat format = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                        String runRate = format.format(crr);
                        // Forces a dot decimal separator, because the formatted rate string is
                        // passed on to the projected score calculation.
                        runRate = runRate.replace(",", ".");
                        tvTarget.setText(getString(R.string.projecte_score_text_100_balls, runRate, Utils.getProjectedScore100Balls(match.balls, runRate)));
                    } else {
                        if (Utils.isPairCricket(match)) {
                            if (batsmanA != null)
                                tvTarget.setText(getString(R.string.current_pair_number, String.valueOf(batsmanA.getBattingInfo().getPair())));
                            else
                                tvTarget.setText("");
                        } else {
                            crr = Utils.getRunRate(battingTeamMatchDetail.getTotalRun(), Utils.getOverToBalls(battingTeamMatchDetail.getOversPlayed()));
                            DecimalFormat format = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                            String runRate = format.format(crr);
                            runRate = runRate.replace(",", ".");
                            // Revised overs take precedence over the match overs when they are
                            // set.
                            tvTarget.setText(getString(R.string.projecte_score_text, runRate, Utils.getProjectedScore(Utils.isEmptyString(battingTeamMatchDetail.getRevisedOvers()) ? match.overs : battingTeamMatchDetail.getRevisedOvers(), runRate)));
                        }
                    }
                } else
                    tvTarget.setText(getTossDetail());
            }
        }

    }

    /**
     * Save ground latitude and longitude in server.
     *
     * @param latitude  ground latitude
     * @param longitude ground longitude
     */
    public final void setGroundLatLong(final String latitude, final String longitude) {

        insertMatchMethAuditLog(this);

        // The ground id comes from the static match, which must be set before this call.
        SetGroundLatLongRequest request = new SetGroundLatLongRequest(latitude, longitude, String.valueOf(match.fkGroundId));

        NorviRex.apiClient.setGroundLatLong(Utils.udid(this), NorviRex.getApp().getAccessToken(), request).enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Errors are only logged; the user sees nothing.
                if (errorResponse != null) {
                    Logger.d(" setGroundLatLong err " + errorResponse);
                    return;
                }

                try {
                    // A JSON parse failure is logged, and no toast is shown.
                    JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                    Logger.d("setGroundLatLong " + jsonObject);

                    Utils.showToast(MatchScoreCardActivity.this, jsonObject.optString("message"), 2, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void setHelpVideoData() {
        insertMatchMethAuditLog(this);
        helpVideoDataPagerAdapter = new HelpVideoDataPagerAdapter(helpVideos);

        pagerVideos.setAdapter(helpVideoDataPagerAdapter);
        // Keeps every video page alive instead of recreating pages on swipe. ViewPager raises a
        // limit below 1, such as an empty list, to 1.
        pagerVideos.setOffscreenPageLimit(helpVideos.size());
        pagerVideos.setClipToPadding(false);
        // The indicator is bound after the adapter is set, so it reads the final page count.
        indicatorVideos.setViewPager(pagerVideos);
    }

    /**
     * Redraws the scoring header from the static match state. The super-over branch null-checks
     * every piece of batting and bowling info, while the normal branch expects that info to be
     * present once a player is set.
     */
    public void setInitialValues() {
        insertMatchMethAuditLog((Object) this);
        tvTitle.setText(Utils.getTeamName(match, battingTeamMatchDetail));

        if (match.isSuperOver == 1) {//super Over sq details
            if (bowler != null) {
                tvBowlerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvBowlerName.setText(bowler.getName());
                if (bowler.getBowlingInfo() != null) {
                    tvBowlerStat.setText(bowler.getBowlingInfo().getOvers() + "-" + bowler.getBowlingInfo().getMaidens() + "-" +
                            bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
                }
            }

            if (batsmanA != null) {
                tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvStrikerName.setText(batsmanA.getName());
                tvStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, batsmanA.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);
                if (batsmanA.getBattingInfo() != null) {
                    // A batter on 0 runs from 0 balls shows an underlined accent-coloured replace
                    // label instead of "0(0)".
                    if (batsmanA.getBattingInfo().getRunScored() == 0 && batsmanA.getBattingInfo().getBallFaced() == 0) {
                        tvStrikerRunAndBall.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.replace), getString(R.string.replace), CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent), 1f));
                    } else {
                        tvStrikerRunAndBall.setText(batsmanA.getBattingInfo().getRunScored() + "(" + batsmanA.getBattingInfo().getBallFaced() + ")");
                    }
                }
            }
            if (batsmanB != null) {
                tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvNonStrikerName.setText(batsmanB.getName());
                tvNonStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, batsmanB.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);

                if (batsmanB.getBattingInfo() != null) {
                    if (batsmanB.getBattingInfo().getRunScored() == 0 && batsmanB.getBattingInfo().getBallFaced() == 0) {
                        tvNonStrikerRunAndBall.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.replace), getString(R.string.replace), CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent), 1f));
                    } else {
                        tvNonStrikerRunAndBall.setText(batsmanB.getBattingInfo().getRunScored() + "(" + batsmanB.getBattingInfo().getBallFaced() + ")");
                    }
                }
            }
            // Super-over runs and wickets come from the database for the current super-over ball;
            // "0/0" is shown before any ball exists.
            if (currentBallSuperOver != null) {
                tvRunStatics.setText(NorviRex.getApp().getDatabase().getSuperOverRuns(currentBallSuperOver) + "/" + NorviRex.getApp().getDatabase().getSuperOverWickets(currentBallSuperOver));
            } else {
                tvRunStatics.setText("0/0");
            }
        } else {//Normal match sq details
            if (bowler != null) {
                tvBowlerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvBowlerName.setText(bowler.getName());
                // A 100-ball match shows balls-runs-wickets with no maidens; other matches show
                // overs-maidens-runs-wickets.
                if (Utils.is100BallsMatch(match)) {
                    tvBowlerStat.setText(bowler.getBowlingInfo().getBalls() + "-"
                            + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
                } else {
                    tvBowlerStat.setText(bowler.getBowlingInfo().getOvers() + "-"
                            + bowler.getBowlingInfo().getMaidens() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
                }

            }

            if (batsmanA != null) {
                tvStrikerName.setText(batsmanA.getName());
                tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, batsmanA.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);
                // In pair cricket the figure is the database total for the batter's pair in this
                // inning, not the batter's own runs and balls.
                if (Utils.isPairCricket(match)) {
                    PlayerBattingInfo info = NorviRex.getApp().getDatabase().getTotalPairScore(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), batsmanA.getPkPlayerId(), batsmanA.getBattingInfo().getPair());
                    tvStrikerRunAndBall.setText(info.getRunScored() + "(" + info.getBallFaced() + ")");
                } else {
                    if (batsmanA.getBattingInfo().getRunScored() == 0 && batsmanA.getBattingInfo().getBallFaced() == 0) {
                        tvStrikerRunAndBall.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.replace), getString(R.string.replace), CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent), 1f));
                    } else {
                        tvStrikerRunAndBall.setText(batsmanA.getBattingInfo().getRunScored() + "(" + batsmanA.getBattingInfo().getBallFaced() + ")");
                    }
                }
            }
            if (batsmanB != null) {
                tvNonStrikerName.setText(batsmanB.getName());
                tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvNonStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, batsmanB.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);
                if (Utils.isPairCricket(match)) {
                    PlayerBattingInfo info1 = NorviRex.getApp().getDatabase().getTotalPairScore(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), batsmanB.getPkPlayerId(), batsmanB.getBattingInfo().getPair());
                    tvNonStrikerRunAndBall.setText(info1.getRunScored() + "(" + info1.getBallFaced() + ")");
                } else {
                    if (batsmanB.getBattingInfo().getRunScored() == 0 && batsmanB.getBattingInfo().getBallFaced() == 0) {
                        tvNonStrikerRunAndBall.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.replace), getString(R.string.replace), CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent), 1f));
                    } else {
                        tvNonStrikerRunAndBall.setText(batsmanB.getBattingInfo().getRunScored() + "(" + batsmanB.getBattingInfo().getBallFaced() + ")");
                    }
                }
            }
            // This must run after both batter blocks because it overwrites them: when either slot
            // holds player id 1, the other player is shown alone as striker and the non-striker
            // row is blanked.
            if (isLastBatterRuleApply() && batsmanA != null && batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1)) {
                Player lastBatter = batsmanA.getPkPlayerId() == 1 ? batsmanB : batsmanA;
                tvStrikerName.setText(lastBatter.getName());
                tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, lastBatter.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);
                // Always shows "runs(balls)", even 0(0), with no replace label.
                tvStrikerRunAndBall.setText(lastBatter.getBattingInfo().getRunScored() + "(" + lastBatter.getBattingInfo().getBallFaced() + ")");
                tvNonStrikerName.setText("");
                tvNonStrikerRunAndBall.setText("");
            }
            tvRunStatics.setText(battingTeamMatchDetail.getTotalRun() + "/" + battingTeamMatchDetail.getTotalWicket());
        }

        // These run after the texts above are set, on both branches.
        setOverStatistics();
        setCurrentMatchSummary();
        strikerIndication();
    }

    /**
     * Closes the inning on the server, then moves the local flow on. That flow runs whether or not
     * the call failed; an error only adds a toast.
     */
    public final void setMatchEndInning(int matchId, int teamId, boolean isMatchEnd, String reason, boolean isEndInning) {
        insertMatchMethAuditLog((Object) this, matchId, teamId, isMatchEnd, reason, isEndInning);

        SetMatchStartInningRequest request = new SetMatchStartInningRequest(String.valueOf(matchId),
                String.valueOf(teamId), String.valueOf(match.currentInning), isMatchEnd ? "1" : "0");
        Logger.d("request " + request.toString());
        // Shown before the request and hidden first in the callback, so both error and success
        // paths dismiss it.
        Dialog progressDialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("set_end_inning", NorviRex.apiClient.setMatchEndInning(Utils.udid(this), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(progressDialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    Utils.showToast(MatchScoreCardActivity.this, errorResponse.getMessage(), 1, false);
                }

                if (baseResponse != null) {
                    Logger.d("END INNING  " + ((baseResponse.getData())).toString());
                }

                try {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.inning_end), 2, false);
                    if (isMatchEnd) {
                        // On match end, if the bowling side never batted, its start and end times
                        // are both stamped now and saved, and its inning is closed with a second
                        // call. That second call takes the completeMatch branch only if the saved
                        // start time now reads back non-empty; otherwise it would call back into
                        // itself again.
                        if (NorviRex.getApp().getDatabase().getBattingTeamStartTime(bowlingTeamMatchDetail).equalsIgnoreCase("")) {
                            bowlingTeamMatchDetail.setInningStartTime(Utils.getCurrentDateTime());
                            bowlingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());
                            NorviRex.getApp().getDatabase().updateMatchInfo(bowlingTeamMatchDetail.getPkMatchDetId(), bowlingTeamMatchDetail.getContentValues());
                            // This call uses the bowling side's match and team ids, not the ids
                            // passed in.
                            setMatchEndInning(bowlingTeamMatchDetail.getFkMatchId(), bowlingTeamMatchDetail.getFkTeamId(),
                                    isMatchEnd, reason, isEndInning);
                        } else {
                            completeMatch();
                        }

                    } else {
                        sendScoreToBluetoothBoard(R.id.tvInningsScore);
                        // A DL match ending its first inning fetches a revised target before
                        // anything else.
                        if (match.isDL == 1 && match.currentInning == 1) {
                            getDLSRevisedTarget(reason, isEndInning);

                        } else if ((match.isSuperOver == 1) && (currentBallSuperOver != null && currentBallSuperOver.getInning() % 2 == 0)) {
                            checkMatchIsEndOrNot("", reason, 0);
                        } else {
                            // After an odd super-over inning, ending the inning returns RESULT_OK
                            // to the caller; otherwise the next batting side's players are picked.
                            if (match.isSuperOver == 1) {
                                if (isEndInning) {
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    nextInningPlayerSelection();
                                }
                            } else {
                                // An empty start time means the bowling side has not batted yet,
                                // so play moves to its inning; otherwise both sides have batted
                                // and the result is checked.
                                if (NorviRex.getApp().getDatabase().getBattingTeamStartTime(bowlingTeamMatchDetail).equalsIgnoreCase("")) {
                                    //move to next inning selection screen
                                    if (isEndInning) {
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        nextInningPlayerSelection();
                                    }

                                } else {
                                    checkMatchIsEndOrNot("", reason, 0);
                                }
                            }
                        }
                    }
                    FirebaseHelper.getInstance(MatchScoreCardActivity.this).setUserProperty("Stakeholder_Type", "Scorer");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressLint("WrongConstant")
    public final void setMatchPauseInning(final String event, final String eventDesc, final boolean isLeaveScoring) {
        insertMatchMethAuditLog(this, event, eventDesc, isLeaveScoring);

        MatchPauseRequest request = new MatchPauseRequest(String.valueOf(match.pkMatchId),
                event, eventDesc);

        Logger.d("request " + request.toString());

        final Dialog dialog = Utils.showProgress(MatchScoreCardActivity.this, true);
        ApiCallManager.enqueue("set_pause_inning", NorviRex.apiClient.matchPause(Utils.udid(this), NorviRex.getApp().getAccessToken(), request),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                        Utils.hideProgress(dialog);
                        if (error != null) {
                            Logger.d("err " + error);
                            Utils.showToast(MatchScoreCardActivity.this, error.getMessage(), Toast.LENGTH_LONG, false);

                            // On failure the match event dialog is reopened when the pause came
                            // from it, so the event is not silently lost.
                            if (isMatchEvent) {
                                openMatchEventDialog(true);
                            }
                        } else {
                            setBattingTimeOfBatsman();
                            if (baseResponse.getData() != null) {
                                com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject) baseResponse.getData();
                                Logger.d("jsonObject " + jsonObject.toString());
                            }

                            // Lunch, stumps, "other", or an explicit leave request end the scoring
                            // session. Any other event offers to minimise or resume instead.
                            boolean isLeave = false;
                            if (event.equalsIgnoreCase(getString(R.string.opt_event_Lunch)) || event.equalsIgnoreCase(getString(R.string.opt_event_stumps)) ||
                                    event.equalsIgnoreCase(getString(R.string.opt_event_other)) || isLeaveScoring) {
                                isLeave = true;
                            }

                            // The local note and the sync run only when the app database exists.
                            // Without it, no interval note is saved.
                            if (NorviRex.getApp().database != null) {
                                String interval = event;
                                int isStumps = 0;

                                // Stumps in inning 2 is stored as an "End Of Day" note with
                                // isStumps set to 1. An "other" event stores the scorer's own
                                // description as the interval.
                                if (match.inning == 2 && event.equalsIgnoreCase(getString(R.string.opt_event_stumps))) {
                                    isStumps = 1;
                                    interval = "End Of Day";
                                } else if (event.equalsIgnoreCase(getString(R.string.opt_event_other))) {
                                    interval = eventDesc;
                                }
                                NorviRex.getApp().database.insertMatchNoteOfInterval(scoringRuleData, interval, isStumps);
                                syncDataStart(false, isMatchEnd, false);
                            }
                            final boolean finalIsLeave = isLeave;
                            View.OnClickListener onClickListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.btnPositive:
                                            // For a leaving event, the positive button syncs with
                                            // the leave flag and returns before the home-screen
                                            // intent.
                                            if (finalIsLeave) {
                                                syncDataStart(true, isMatchEnd, false);
                                                return;
                                            }

                                            if (isOverComplete) {
                                                isOverComplete = false;
                                            }
                                            syncDataStart(false, isMatchEnd, false);
                                            // Minimising sends the user to the launcher without
                                            // finishing this activity, so scoring state stays in
                                            // memory.
                                            Intent startMain = new Intent(Intent.ACTION_MAIN);
                                            startMain.addCategory(Intent.CATEGORY_HOME);
                                            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(startMain);


                                            break;
                                        case R.id.btnNatural:
                                            syncDataStart(true, isMatchEnd, false);
                                            break;
                                        case R.id.btnNegative:
                                            if (isOverComplete) {
                                                isOverComplete = false;
                                            }

                                            // Resuming calls the resume API with isUndo true,
                                            // which then prompts for a missing batter or bowler.
                                            setMatchResumeInning(true);
                                            break;
                                    }
                                }
                            };

                            // A direct leave request syncs at once with no confirmation dialog.
                            if (isLeaveScoring) {
                                syncDataStart(true, isMatchEnd, false);
                            } else if (isLeave) {
                                Utils.ShowAlertCustom(MatchScoreCardActivity.this, getString(R.string.title_match_event)
                                        , getString(R.string.inning_pause_leave), "*You can resume later", "LEAVE SCORING", "", ""
                                        , false, onClickListener, true);
                            } else {
                                Utils.ShowAlertCustom(MatchScoreCardActivity.this, getString(R.string.title_match_event)
                                        , getString(R.string.inning_pause_minimise), "*You will lose UNDO operations, if you leave scoring now." +
                                                " But you can resume scoring in any case."
                                        , "MINIMISE THE APP", "RESUME SCORING", "LEAVE SCORING"
                                        , false, onClickListener, false);
                            }

                        }
                    }
                });
    }


    /**
     * Clears the server pause, then restarts batting-time tracking for batters already at the
     * crease.
     */
    public final void setMatchResumeInning(final boolean isUndo) {
        insertMatchMethAuditLog(this, isUndo);

        CheckUserTokenRequest request = new CheckUserTokenRequest(String.valueOf(match.pkMatchId), 0);

        Logger.d("request " + request.toString());
        final Dialog dialog = Utils.showProgress(MatchScoreCardActivity.this, true);
        ApiCallManager.enqueue("set_pause_inning", NorviRex.apiClient.matchResume(Utils.udid(this), NorviRex.getApp().getAccessToken(), request),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                        Utils.hideProgress(dialog);
                        if (error != null) {
                            Logger.d("err " + error);
                            Utils.showToast(MatchScoreCardActivity.this, error.getMessage(), Toast.LENGTH_LONG, false);
                        } else {
                            if (!Utils.isPairCricket(match)) {
                                // A duration row is inserted only when setBattingDurationRecord
                                // returns a non-empty value. Pair cricket matches skip this for
                                // both batters.
                                if (scoringRuleData.batsmanA != null) {
                                    if (!Utils.isEmptyString(NorviRex.getApp().database.setBattingDurationRecord(scoringRuleData.match.pkMatchId,
                                            scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanA.getPkPlayerId()))) {
                                        NorviRex.getApp().database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                                                scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                                                scoringRuleData.batsmanA.getPkPlayerId(), match.currentInning);
                                    }
                                }
                            }


                            if (!Utils.isPairCricket(match)) {
                                if (scoringRuleData.batsmanB != null) {
                                    if (!Utils.isEmptyString(NorviRex.getApp().database.setBattingDurationRecord(scoringRuleData.match.pkMatchId,
                                            scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanB.getPkPlayerId()))) {
                                        NorviRex.getApp().database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                                                scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                                                scoringRuleData.batsmanB.getPkPlayerId(), match.currentInning);
                                    }
                                }
                            }

                            if (baseResponse.getData() != null) {
                                com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject) baseResponse.getData();
                                Logger.d("jsonObject " + jsonObject.toString());
                            }

                            // After an undo-style resume, a batter selection takes precedence. A
                            // bowler is asked for only when no batter is needed and none is set.
                            if (isUndo) {
                                if (isSelectBatsman()) {
                                    selectBatsman(null);
                                } else {
                                    if (bowler == null) {
                                        selectBowler();
                                    }
                                }
                            }

                        }
                    }
                });
    }

    public final void setMatchStartInning() {

        insertMatchMethAuditLog(this);

        SetMatchStartInningRequest request = new SetMatchStartInningRequest(String.valueOf(match.pkMatchId),
                String.valueOf(battingTeamMatchDetail.getFkTeamId()), String.valueOf(match.currentInning), "0");

        Logger.d("request " + request.toString());

        // The innings note is written locally before the request is sent, so it exists even if the
        // server call fails. The first inning gets no note.
        if (match.currentInning > 1) {
            /*insert local db innings*/
            NorviRex.getApp().database.insertMatchNoteOfInning(scoringRuleData, "Innings Started", 0);
        }

        final Dialog dialog = Utils.showProgress(MatchScoreCardActivity.this, true);
        ApiCallManager.enqueue("set_start_inning", NorviRex.apiClient.setMatchStartInning(Utils.udid(this), NorviRex.getApp().getAccessToken(), request),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                        // The progress dialog is hidden on both paths. On an error the toast
                        // replaces the start message and no sync runs.
                        if (error != null) {
                            Utils.hideProgress(dialog);
                            Logger.d("err " + error);
                            Utils.showToast(MatchScoreCardActivity.this, error.getMessage(), Toast.LENGTH_LONG, false);
                        } else {
                            com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject) baseResponse.getData();
                            Logger.d("jsonObject " + jsonObject.toString());
                            try {
                                Utils.hideProgress(dialog);
                                // The parse result is unused. A JSONException here skips both the
                                // toast and the sync.
                                new JSONObject(jsonObject.toString());

                                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.let_s_play), 2, false);

                                syncDataStart(false, isMatchEnd, false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Rebuilds in-memory scoring state from the local database after a score edit, then resyncs
     * and asks for strike.
     */
    public final void setNewDataAfterEditScore() {

        insertMatchMethAuditLog(this);

        // Marking the edit first lets code run below see that the state came from an edited score.
        isEditScore = 1;
        // getLastBall is keyed on the over of the ball held before the edit. That means
        // currentBall must be non-null on entry, and this read must come before currentBall is
        // replaced.
        currentBall = NorviRex.getApp().database.getLastBall(match.pkMatchId,
                battingTeamMatchDetail.getFkTeamId(), currentBall.getCurrentOver(),
                match.currentInning);

        if (currentBall != null) {
            resumeBall = "" + currentBall.getPkMatchStatId();
        }
        // Both team details are reloaded by the inning of the object being replaced. Each
        // getInning() call reads the old value before the assignment.
        battingTeamMatchDetail = NorviRex.getApp().database.getMatchScoreLastBat(match.pkMatchId,
                battingTeamMatchDetail.getInning());

        bowlingTeamMatchDetail = NorviRex.getApp().database.getMatchScoreLastBat(match.pkMatchId,
                bowlingTeamMatchDetail.getInning());

        // After a dismissal, only the surviving batter is restored. If the striker was out, the
        // non-striker is kept and batsmanA is cleared. Otherwise the striker is kept and batsmanB
        // is cleared, leaving the empty end for the scorer to fill.
        if (currentBall != null && currentBall.getFkDismissTypeID() != 0) {
            if (currentBall.getFkDismissPlayerID() == currentBall.getFkSbPlayerId()) {
                batsmanB = NorviRex.getApp().database.getSbNsbBatsman(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(),
                        battingTeamMatchDetail.getInning(), "NSB");
                if (batsmanB != null) {
                    batsmanB.getBattingInfo().setNonStriker();
                }
                batsmanA = null;
            } else {
                batsmanA = NorviRex.getApp().database.getSbNsbBatsman(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(),
                        battingTeamMatchDetail.getInning(), "SB");
                if (batsmanA != null) {
                    batsmanA.getBattingInfo().setStriker();
                }
                batsmanB = null;
            }
        } else {
            batsmanA = NorviRex.getApp().database.getSbNsbBatsman(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(),
                    battingTeamMatchDetail.getInning(), "SB");

            batsmanB = NorviRex.getApp().database.getSbNsbBatsman(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(),
                    battingTeamMatchDetail.getInning(), "NSB");
            batsmanB.getBattingInfo().setNonStriker();
            batsmanA.getBattingInfo().setStriker();
        }

        if (currentBall != null) {
            bowler = NorviRex.getApp().database.getBowler(match.pkMatchId, bowlingTeamMatchDetail.getFkTeamId(),
                    battingTeamMatchDetail.getInning(), currentBall.getFkBowlerPlayerId());
        }

        partnership = NorviRex.getApp().database.getLastPartnership(match.pkMatchId, battingTeamMatchDetail.getFkTeamId());

        manuallyStrikeChangeEffect();
        getUndoValue();

        // Edited history makes older undo steps invalid. The previous ball and the stored undo
        // transactions are dropped, so undo cannot cross the edit.
        previousBall = null;
        NorviRex.getApp().database.deleteUndoTransaction(match.pkMatchId);
        // The grid is always cleared first. It is refilled from the database only when a last ball
        // exists.
        if (currentBall != null) {
            currentOverBalls.clear();
            setBallList();
            mAdapter.addGridButtons(currentOverBalls);

        } else {
            currentOverBalls.clear();
            mAdapter.addGridButtons(currentOverBalls);
        }
        setInitialValues();

        syncDataStart(false, isMatchEnd, false);

        // The strike dialog is skipped only when the last-batter rule applies, both batters are
        // set and one of them has player id 1. In every other case the scorer is asked to confirm
        // strike.
        if (!isLastBatterRuleApply() || (batsmanA == null || batsmanB == null || !(batsmanA.getPkPlayerId() == 1 || batsmanB.getPkPlayerId() == 1))) {
            strikeDialog();
        }
    }

    /*set over statics*/
    public final void setOverStatistics() {
        insertMatchMethAuditLog(this);
        // Only the first inning shows a target such as total overs, DLS, VJD or reduced overs.
        // Later innings show overs played alone.
        if (match.inning == 1) {
            if (match.isSuperOver == 1) {
                if (currentBallSuperOver != null) {
                    if (currentBallSuperOver.isCountBall() == 0) {
                        // In a 100-ball match a super over is five balls. A non-counting delivery
                        // with getBalls() of 4 shows "(3/5)".
                        if (Utils.is100BallsMatch(match)) {
                            tvOverStatics.setText("(" + (currentBallSuperOver.getBalls() - 1) + "/5)");
                        } else {
                            // A ball that does not count is shown one step back. For example,
                            // "0.3" displays as "(0.2/1)". A value without a dot displays as
                            // "(0.5/1)".
                            if (currentBallSuperOver.getBall().contains(".")) {
                                int completeOver = 1;
                                String[] arrScore = currentBallSuperOver.getBall().split("\\.");
                                int ball = Integer.parseInt(arrScore[1]);
                                ball = ball - 1;
                                tvOverStatics.setText("(0." + ball + "/" + completeOver + ")");
                            } else {
                                tvOverStatics.setText("(0.5/1)");
                            }
                        }
                    } else {
                        if (Utils.is100BallsMatch(match)) {
                            tvOverStatics.setText("(" + currentBallSuperOver.getBalls() + "/5)");
                        } else {
                            tvOverStatics.setText("(" + currentBallSuperOver.getBall() + "/1)");
                        }
                    }
                } else {
                    if (Utils.is100BallsMatch(match)) {
                        tvOverStatics.setText("(0/5)");
                    } else {
                        tvOverStatics.setText("(0/1)");
                    }
                }
            } else if (match.isDL == 1) {
                tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed()
                        + "/" + battingTeamMatchDetail.getRevisedOvers() + "-DLS)");
            } else if (match.isVJD == 1) {
                tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed()
                        + "/" + battingTeamMatchDetail.getRevisedOvers() + "-VJD/Oth)");
            } else {
                // A non-empty overReduce takes priority over the normal overs or balls limit.
                if (!Utils.isEmptyString(match.overReduce)) {
                    tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed()
                            + "/" + match.overReduce + "-RO)");
                } else {
                    if (Utils.is100BallsMatch(match)) {
                        tvOverStatics.setText("(" + battingTeamMatchDetail.getBallsPlayed() + "/" + match.balls + ")");
                    } else {
                        tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed() + "/" + match.overs + ")");
                    }
                }
            }
        } else {
            tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed() + ")");
        }

    }

    /**
     * Restores scoring state from the local database when a match is resumed. It expects match to
     * be set, the intent to carry extras, and battingTeamMatchDetail to be set when it is not a
     * super over. resumeBall falls back to "" when the extra is absent.
     */
    public final void setResumeScore() {
        insertMatchMethAuditLog(this);

        resumeBall = getIntent().getExtras().getString("resume_ball", "");

        if (MatchScoreCardActivity.match.isSuperOver == 1) {

            currentBallSuperOver = NorviRex.getApp().database.getCurrentBallOfSuperOver(MatchScoreCardActivity.match.pkMatchId);
            scoringRuleData.currentBallSuperOver = currentBallSuperOver;
            if (currentBallSuperOver != null) {
                setBallAndOver();
                Logger.d("RESUME " + currentBallSuperOver.getBall());
                if (currentBallSuperOver.getBall().contains(".")) {
                    // The dot is escaped because split takes a regex, and a bare "." would match
                    // every character. For example, "3.4" gives ["3", "4"]. Since 4 <= 5, the
                    // current over's balls are loaded. A part that is not numeric makes parseInt
                    // throw.
                    String[] balls = currentBallSuperOver.getBall().split("\\.");
                    if (balls.length > 1 && Integer.parseInt(balls[1]) <= 5) {
                        setBallList();
                    }
                }

                // This is a second chance to load the list. It applies when nothing was loaded
                // above, the ball string has no fraction part, and the ball is not counted
                // (isCountBall 0).
                if (currentOverBalls != null && currentOverBalls.size() == 0 && (!currentBallSuperOver.getBall().contains(".") && currentBallSuperOver.isCountBall() == 0)) {
                    setBallList();
                }

            }
            Logger.d("reCode " + reCode);
            // When reCode is 22, no player popup opens. Otherwise at most one popup opens per
            // call, asking for batters before the bowler.
            if (reCode != 22) {
                if (isSelectBatsman()) {
                    selectBatsman(null);
                } else if (bowler == null) {
                    selectBowler();
                }
            }
            // Only the super over path calls setInitialValues. The normal path does not reload a
            // partnership either.
            setInitialValues();

        } else {
            // The current ball is looked up by match, batting team, overs played and current
            // inning. All four must match what was saved.
            currentBall = NorviRex.getApp().database.getCurrentOver(MatchScoreCardActivity.match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getOversPlayed(), MatchScoreCardActivity.match.currentInning);
            scoringRuleData.currentBall = currentBall;

            partnership = NorviRex.getApp().database.getLastPartnership(MatchScoreCardActivity.match.pkMatchId, battingTeamMatchDetail.getFkTeamId());
            scoringRuleData.partnership = partnership;

            if (currentBall != null) {
                setBallAndOver();
                Logger.d("RESUME " + currentBall.getBall());

                // In 100-ball matches, counts are checked modulo 5 instead of parsing an over
                // string. For example, getBalls() 7 and ballsPlayed 12 both leave 2, so the list
                // is loaded. A count of 10 loads only when the ball is not counted.
                if (Utils.is100BallsMatch(match)) {
                    if ((currentBall.getBalls() % 5 != 0) && currentBall.getBalls() % 5 != 0 && battingTeamMatchDetail.getBallsPlayed() % 5 != 0) {
                        setBallList();

                    }
                    if (currentBall.getBalls() % 5 == 0 && currentBall.getIsCountBall() == 0) {
                        setBallList();
                    }
                } else {
                    if (currentBall.getBall().contains(".") || currentBall.getBall().equalsIgnoreCase(battingTeamMatchDetail.getOversPlayed())) {
                        String[] balls = currentBall.getBall().split("\\.");
                        String[] oversPlayedArrays = (battingTeamMatchDetail.getOversPlayed()).split("\\.");
                        // A fraction from 0 to 5 is a ball inside a six-ball over. For example,
                        // ball "4.3" with oversPlayed "4.3" loads, because 3 > 0. With oversPlayed
                        // "5.0" it loads only for a non-counting ball. With oversPlayed "5" (no
                        // dot) it always loads.
                        if (balls.length > 1 && Integer.parseInt(balls[1]) <= 5) {
                            if (oversPlayedArrays.length > 1) {
                                if (Integer.parseInt(oversPlayedArrays[1]) > 0) {
                                    setBallList();
                                } else if (Integer.parseInt(oversPlayedArrays[1]) == 0 && currentBall.getIsCountBall() == 0) {
                                    setBallList();
                                }
                            } else {
                                setBallList();
                            }
                        }
                    }
                    //check balls available
                    if (currentOverBalls != null && currentOverBalls.size() == 0 && (!currentBall.getBall().contains(".") && currentBall.getIsCountBall() == 0)) {
                        setBallList();
                    } else if (currentOverBalls != null && currentOverBalls.size() == 0 && (currentBall.getBall().equalsIgnoreCase("0.1") && currentBall.getIsCountBall() == 0)) {
                        setBallList();
                    }
                }


            }
            Logger.d("reCode " + reCode);

            // open player selection popup
            if (reCode != 22) {
                // Pair cricket asks for the bowler before the batters, the reverse of the normal
                // order. Only the first missing role is prompted in this call.
                if (Utils.isPairCricket(match)) {
                    if (bowler == null) {
                        selectBowler();
                    } else if (isSelectBatsman()) {
                        selectBatsman(null);
                    }
                } else {
                    if (isSelectBatsman()) {
                        selectBatsman(null);
                    } else if (bowler == null) {
                        selectBowler();
                    }
                }
                // This runs only when reCode is not 22, after any selection popup has been
                // requested.
                setMatchResumeInning(false);
            }
        }
    }

    /**
     * Copies the static state into scoringRuleData. Call it after any of these fields is
     * reassigned, or the rules keep working on the old objects.
     */
    public final void setUpdatedValue() {
        insertMatchMethAuditLog(this);
        scoringRuleData.bowler = bowler;
        scoringRuleData.batsmanA = batsmanA;
        scoringRuleData.batsmanB = batsmanB;
        scoringRuleData.currentBall = currentBall;
        scoringRuleData.currentBallSuperOver = currentBallSuperOver;
        scoringRuleData.battingTeamMatchDetail = battingTeamMatchDetail;
        scoringRuleData.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
        scoringRuleData.match = match;
        scoringRuleData.partnership = partnership;
    }

    public final void shareAppMenu() {
        insertMatchMethAuditLog(this);
        // An analytics failure is caught so the share sheet still opens.
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_share_app");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance((android.graphics.Bitmap) null);
        Bundle args = new Bundle();
        args.putString("extra_share_type", "text/plain");
        args.putString("dialog_title", "Share via");
        args.putString("extra_share_text", getString(R.string.share_app_text));
        args.putBoolean("extra_is_share", true);
        args.putString("extra_share_content_type", "App share");
        args.putString("extra_share_content_name", getString(R.string.app_name));
        shareBottomSheetFragment.setArguments(args);

        shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
    }

    public final void shareLiveScore(final String shareText) {
        insertMatchMethAuditLog(this, shareText);

        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only btnAction opens the share sheet. No other button does anything here.
                switch (v.getId()) {
                    case R.id.btnAction:
                        ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance((android.graphics.Bitmap) null);
                        Bundle args = new Bundle();
                        args.putString("extra_share_type", "text/plain");
                        args.putString("dialog_title", "Share via");
                        args.putString("extra_share_text", shareText);
                        args.putBoolean("extra_is_share", true);
                        args.putString("extra_share_content_type", "Score share");
                        args.putString("extra_share_content_name", getString(R.string.tab_title_scorecard));
                        shareBottomSheetFragment.setArguments(args);
                        shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
                        break;
                }
            }
        };

        // shareText is shown as the dialog message and passed unchanged to the share sheet.
        Utils.showAlertNew(this, getString(R.string.alert_title_share_score), shareText, "", Boolean.TRUE, 4, getString(R.string.share), "", onClickListener, false);
    }

    public void shareScore() {
        insertMatchMethAuditLog(this);
        // The mini scorecard is fetched only when a network is available. Offline, only a toast is
        // shown.
        if (Utils.isNetworkAvailable(this))
            getMiniScorecardApi();
        else
            Utils.showToast(this, getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, true);
    }

    public final void shareSyncFileMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_share_sync_file");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sync folder is named NorviRexSyncFile and sits under the app's own Downloads
        // directory. Only the folder's existence is checked before syncRequest.zip is handed to
        // the share intent.
        File SYNCFileInDocument = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "NorviRexSyncFile");
        Logger.d("exist  " + SYNCFileInDocument.exists());
        Logger.d("path " + SYNCFileInDocument.getAbsolutePath());
        Logger.d("NAME " + SYNCFileInDocument.getName());
        Logger.d("lenth " + SYNCFileInDocument.length());
        if (SYNCFileInDocument.exists()) {
            File syncFile = new File(SYNCFileInDocument.getPath() + File.separator + "syncRequest.zip");

            Logger.d("sync zip file exist " + syncFile.exists());
            Logger.d("sync zip file size  " + syncFile.length());

            Utils.shareWithFile(MatchScoreCardActivity.this, "application/zip", syncFile, getString(R.string.share_image));
        }
    }

    public final void showBatteryDialog() {
        insertMatchMethAuditLog(this);
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current user is read on each click and must be non-null, since its name and
                // number go into the event.
                User user = NorviRex.getApp().getCurrentUser();
                switch (v.getId()) {
                    case R.id.btnAction:
                        openChangeScorerDialog(getString(R.string.change_scorer), getString(R.string.low_battery));

                        // Both buttons log the same event and fields and differ only in "source".
                        // match_type is individual_match when tournamentName is empty.
                        FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("low_battery_scoring_screen",
                                "scorer_name", user.getName(),
                                "scorer_number", user.getCountryCode() + user.getMobile(),
                                "match_type", Utils.isEmptyString(tournamentName) ? getString(R.string.individual_match) : getString(R.string.tournament_name),
                                "match_over", match.overs,
                                "match_score", "" + battingTeamMatchDetail.getTotalRun(),
                                "match_id", "" + match.pkMatchId,
                                "source", "btn_change_mobile");
                        break;
                    case R.id.btnCancel:
                        FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("low_battery_scoring_screen",
                                "scorer_name", user.getName(),
                                "scorer_number", user.getCountryCode() + user.getMobile(),
                                "match_type", Utils.isEmptyString(tournamentName) ? getString(R.string.individual_match) : getString(R.string.tournament_name),
                                "match_over", match.overs,
                                "match_score", battingTeamMatchDetail.getTotalRun() + "",
                                "match_id", match.pkMatchId + "",
                                "source", "btn_cancel");
                        break;
                }
            }
        };

        Utils.showAlertNew(this, getString(R.string.batter_low_title), getString(R.string.batter_low_message), "", Boolean.TRUE, 4, getString(R.string.change_mobile), getString(R.string.not_now), onClickListener, false);
    }

    public final void showHelpIntro() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_help");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the KEY_SCORE_HELP flag before displayScoreHelp runs, so help can be replayed
        // from the menu.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean(AppConstants.KEY_SCORE_HELP, false);
        displayScoreHelp();
    }

    /**
     * resId is the view whose step just ended. The chain runs layScoring, layPlayerA, layPlayerB,
     * layBowler, btn_setting, rgBowlingSide and stops at rgBowlingSide. Any other id only hides
     * the current overlay.
     */
    public final void showNextShowCase(int resId) {
        hideShowCase();
        switch (resId) {
            case R.id.layScoring:
                showScoringHelp(layPlayerA, 1, -3, R.string.strike_help_title, R.string.strike_help, true, true);
                break;
            case R.id.layPlayerA:
                showScoringHelp(layPlayerB, 1, 0, R.string.edit_batter_title, R.string.edit_batter_help, true, true);
                break;
            case R.id.layPlayerB:
                showScoringHelp(layBowler, 1, 0, R.string.edit_bowler_title, R.string.edit_bowler_help, true, true);
                break;
            case R.id.layBowler:
                showScoringHelp(btnSetting, 1, 0, R.string.settings_title, R.string.scoring_settings_help, true, true);
                break;
            case R.id.btn_setting:
                // The bowling side selection is displayed before rgBowlingSide is highlighted.
                // This last step ignores clicks on the view and outside it.
                displayBowlingSideSelection();
                showScoringHelp(rgBowlingSide, 1, 0, R.string.bowling_side_help_title, R.string.scoring_bowling_side_help, false, false);
                break;
            case R.id.rgBowlingSide:
                hideShowCase();
                break;
        }
    }


    /**
     * A null target returns with nothing shown. The previous overlay is hidden first, so at most
     * one is on screen. margin is in dp and converted to pixels. Errors are swallowed, which can
     * leave no overlay at all.
     */
    public final void showScoringHelp(View showCaseView, int type, int margin, int title, int description, boolean isClickOnView, boolean isClickOutside) {
        if (showCaseView == null)
            return;

        try {

            if (showcaseViewBuilder != null)
                showcaseViewBuilder.hide();

            showcaseViewBuilder = new ShowcaseViewBuilder(this, showCaseView);

            showcaseViewBuilder.setShowcaseShape(type)
                    .setTitle(Utils.getLocaleString(this, title))
                    .setDescription(Utils.getLocaleString(this, description))
                    .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                    .setShowcaseMargin(Utils.convertDp2Pixels(this, margin))
                    .addClickListenerOnView(showCaseView.getId(), showcaseListener);
            showcaseViewBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This and the three streaming alerts below share one form: a graphic, a title, a message and
     * an OK button whose listener adds no action of its own.
     */
    public final void showStreaminPhoneBatterLow() {
        insertMatchMethAuditLog(this);
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        break;
                }
            }
        };

        Utils.showNewPermission(this, R.drawable.live_stream_battery_low_graphic, getString(R.string.batter_low), getString(R.string.alert_msg_streaming_phone_battery_low), getString(R.string.btn_ok), "", onClickListener, false);
    }

    public final void showStreamingBadHealth() {
        insertMatchMethAuditLog(this);
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        break;
                }
            }
        };

        Utils.showNewPermission(this, R.drawable.live_streaming_stopped_graphic, getString(R.string.streaming_stops), getString(R.string.alert_msg_streaming_bad), getString(R.string.btn_ok), "", onClickListener, false);
    }

    public final void showStreamingInactive() {
        insertMatchMethAuditLog(this);
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        break;
                }
            }
        };

        Utils.showNewPermission(this, R.drawable.live_streaming_stopped_graphic, getString(R.string.streaming_stops), getString(R.string.alert_msg_streaming_inactive), getString(R.string.btn_ok), "", onClickListener, false);
    }

    public final void showStreamingStops() {
        insertMatchMethAuditLog(this);
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        break;
                }
            }
        };

        Utils.showNewPermission(this, R.drawable.live_streaming_stopped_graphic, getString(R.string.streaming_stops), getString(R.string.alert_msg_streaming_stops), getString(R.string.btn_ok), "", onClickListener, false);
    }


    /**
     * Ends the current inning, syncs the data and opens the screen to start the next inning.
     */
    public final void startNextInning() {
        insertMatchMethAuditLog(this);
        if (dailog != null)
            Utils.hideProgress(dailog);
        hidePopup();
        // Per-inning score and team references are cleared so the next inning cannot reuse the
        // finished inning's objects.
        batTeamScore = null;
        bowlTeamScore = null;
        batTeam = null;
        bowlTeam = null;

        // Advance the inning before persisting and syncing, so the stored row and the sync bundle
        // both carry the new inning number.
        match.currentInning++;
        updateToEndPartnership(scoringRuleData.partnership);
        NorviRex.getApp().database.updateMatch(match.pkMatchId, match.getContentValueInning());

        syncDataStart(false, isMatchEnd, false);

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

        // When match.inning is 1, this screen stays open and waits for StartInningsActivity to
        // return under request code 22, which is kept in reCode. Otherwise this screen finishes
        // and is replaced.
        if (match.inning == 1) {
            intent.putExtra("extra_change_inning_from_scoring", true);
            startActivityForResult(intent, 22);
            reCode = 22;
        } else {
            startActivity(intent);
            finish();
        }
    }

    /**
     * Starts the next super over inning; teams swap batting and bowling on every even super over inning.
     */
    public final void startNextInningForSuperOver(int superOverInning, int superOverNumber) {
        insertMatchMethAuditLog(this, superOverInning, superOverNumber);
        if (dailog != null)
            Utils.hideProgress(dailog);
        hidePopup();
        // These parameters shadow the static fields, so the assignments need the explicit
        // qualifier. Without it, superOverNumber would only be assigned to itself.
        this.superOverInnings = superOverInning;
        this.superOverNumber = superOverNumber;
        batTeamScore = null;
        bowlTeamScore = null;
        batTeam = null;
        bowlTeam = null;

        Team tmp;
        MatchScore tmpScore;
        // Sides swap on even super over innings only. For example, inning 2 swaps the teams and
        // inning 3 keeps them as they are. The swap happens before the extras are filled, so
        // team_A is always the side batting next.
        if (superOverInning % 2 == 0) {
            tmpScore = battingTeamMatchDetail;
            battingTeamMatchDetail = bowlingTeamMatchDetail;
            bowlingTeamMatchDetail = tmpScore;
            tmp = battingTeam;
            battingTeam = bowlingTeam;
            bowlingTeam = tmp;
        }
        // Persist the super over flag before syncing, so the background sync reads the updated
        // match row.
        match.isSuperOver = 1;
        updateToEndPartnership(scoringRuleData.partnership);

        NorviRex.getApp().database.updateMatch(match.pkMatchId, match.getContentValueSuperOver());
        syncDataStart(false, isMatchEnd, false);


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
        intent.putExtra("extra_super_over_innings", superOverInning);
        intent.putExtra("extra_super_over_number", superOverNumber);

        // Unlike startNextInning, this always finishes and never waits for a result.
        startActivity(intent);
        finish();

    }





    /**
     * start wagon wheel to select the shot
     *
     * @param scoringRuleData
     */
    public final void startWagonWheelSelection(Intent scoringRuleData) {
        insertMatchMethAuditLog(this);
        WagonWheelBottomSheetFragmentKt.Companion.newInstance(scoringRuleData).show(getSupportFragmentManager(), "");
    }

    /**
     * Does nothing unless both batters are set. Each call resets batSelected, so confirming needs
     * a fresh choice in this dialog.
     */
    public final void strikeDialog() {
        if (null != batsmanA && null != batsmanB) {
            insertMatchMethAuditLog(this);
            batSelected = 0;
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
            LayoutInflater inflater = this.getLayoutInflater();
            final View viewInflated = inflater.inflate(R.layout.raw_dialog_strike_change, null);
            builder.setView(viewInflated);

            final AlertDialog dialog = builder.create();
            // The dialog cannot be dismissed by back or an outside tap; only the positive button
            // closes it once a batter is chosen.
            dialog.setCancelable(false);

            TextView tvTitle = (TextView) viewInflated.findViewById(R.id.tvTitle);
            tvTitle.setText(getString(R.string.title_select_striker));

            final View viewBatsman1 = viewInflated.findViewById(R.id.viewBatsman1);
            final View viewBatsman2 = viewInflated.findViewById(R.id.viewBatsman2);

            viewBatsman1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    batSelected = 1;
                    batsman1Striker = true;
                    selectTeamView(viewBatsman1);
                    deselectTeamView(viewBatsman2);
                }
            });

            viewBatsman2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    batSelected = 2;
                    batsman1Striker = false;
                    selectTeamView(viewBatsman2);
                    deselectTeamView(viewBatsman1);
                }
            });

            ImageView imgBatsman1 = (ImageView) viewBatsman1.findViewById(R.id.imgPlayer);
            ImageView imgBatsman2 = (ImageView) viewBatsman2.findViewById(R.id.imgPlayer);
            TextView tvBatsman1Name = (TextView) viewBatsman1.findViewById(R.id.tvPlayerName);
            TextView tvBatsman2Name = (TextView) viewBatsman2.findViewById(R.id.tvPlayerName);

            tvBatsman1Name.setText(batsmanA.getName());

            Utils.setImageFromUrl(this, batsmanA.getPhoto(), imgBatsman1, false, false, -1, false, null, "m", "user_profile/");
            Utils.setImageFromUrl(this, batsmanB.getPhoto(), imgBatsman2, false, false, -1, false, null, "m", "user_profile/");
            tvBatsman2Name.setText(batsmanB.getName());


            // After a catch on the last ball, preselect the current striker
            if (NorviRex.getApp().getDatabase().isCaughtOutLastBall(scoringRuleData.battingTeamMatchDetail)) {
                // callOnClick runs the listeners above, so batSelected and batsman1Striker are set
                // just as if the user had tapped the batter.
                if (batsmanA.getBattingInfo().isStriker())
                    viewBatsman1.callOnClick();
                else
                    viewBatsman2.callOnClick();
            }

            Button btnNegative = (Button) viewInflated.findViewById(R.id.btnNegative);
            btnNegative.setVisibility(View.GONE);
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    if (bowler == null) {


                        selectBowler();
                    }


                }
            });

            Button btnPositive = (Button) viewInflated.findViewById(R.id.btnPositive);
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // batSelected stays 0 until one of the two batter views is clicked, either by
                    // the user or by the preselect above.
                    if (batSelected == 0) {
                        Utils.showToast(MatchScoreCardActivity.this, getString(R.string.error_msg_please_select_any_player), 1, true);
                    } else {
                        dialog.dismiss();
                        if (batsman1Striker) {
                            batsmanA.getBattingInfo().setStriker();
                            batsmanB.getBattingInfo().setNonStriker();
                        } else {
                            batsmanB.getBattingInfo().setStriker();
                            batsmanA.getBattingInfo().setNonStriker();
                        }

                        //Update UI to reflect the strike change
                        manuallyStrikeChangeEffect();

                        // Bowler selection follows the strike choice only while no bowler is set.
                        if (bowler == null) {


                            selectBowler();
                        }

                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Indicate which player is strike and non strike.
     */
    public final void strikerIndication() {
        insertMatchMethAuditLog(this);
        // Null checks use the copies in scoringRuleData, while the non-striker colour checks use
        // the static batsmanA and batsmanB fields.
        if (scoringRuleData.batsmanA != null && scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
            btnHighlightStriker.setImageResource(R.color.colorAccent30);
            btnHighlightNonStriker.setImageResource(R.color.white_20_opacity);
            tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.colorAccent30));
            if (batsmanB != null)
                tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (scoringRuleData.batsmanB != null && scoringRuleData.batsmanB.getBattingInfo().isStriker()) {
            btnHighlightNonStriker.setImageResource(R.color.colorAccent30);
            btnHighlightStriker.setImageResource(R.color.white_20_opacity);
            tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.colorAccent30));
            if (batsmanA != null)
                tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
        }

        // Only one layout is hidden per call. If both batters are null, only layPlayerA is hidden.
        // A hidden layout is shown again only once both batters are non-null.
        if (scoringRuleData.batsmanA == null) {
            layPlayerA.setVisibility(View.INVISIBLE);
        } else if (scoringRuleData.batsmanB == null) {
            layPlayerB.setVisibility(View.INVISIBLE);
        } else {
            layPlayerA.setVisibility(View.VISIBLE);
            layPlayerB.setVisibility(View.VISIBLE);

        }

        // With the last batter rule, the real batter keeps the strike and the placeholder (id 1) is hidden
        if (isLastBatterRuleApply() && batsmanA != null && batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1)) {
            if (batsmanB.getPkPlayerId() == 1) {
                batsmanA.getBattingInfo().setStriker();
                batsmanB.getBattingInfo().setNonStriker();
            } else {
                batsmanB.getBattingInfo().setStriker();
                batsmanA.getBattingInfo().setNonStriker();
            }

            // The highlight always goes to the striker slot here, whichever batter was made
            // striker above.
            btnHighlightStriker.setImageResource(R.color.colorAccent30);
            btnHighlightNonStriker.setImageResource(R.color.white_20_opacity);
            tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.colorAccent30));
            if (batsmanB != null)
                tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
            layPlayerB.setVisibility(View.INVISIBLE);

            // Persist the forced strike so the stored ball data matches the screen.
            updateDatabseStrikeChangeEffect();
        }

    }


    /**
     * Start background service to sync local data to the server
     */
    public final void syncDataStart(boolean leaveScoring, int isMatchEnd, boolean isInningEnd) {
        insertMatchMethAuditLog(this, leaveScoring, isMatchEnd, isInningEnd);
        // Any non-empty undoBall marks this sync as an undo.
        int isUndo = 1;
        if (Utils.isEmptyString(undoBall)) {
            isUndo = 0;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("is_undo", isUndo);
        // Everything the service needs is copied into the bundle now, so later changes to these
        // fields do not affect this queued job.
        bundle.putInt("extra_is_squade_update", isUpdateSquad);
        bundle.putInt("match_id", match.pkMatchId);
        bundle.putInt("teamId_A", battingTeamMatchDetail.getFkTeamId());
        bundle.putInt("teamId_B", bowlingTeamMatchDetail.getFkTeamId());
        bundle.putInt("is_match_end", isMatchEnd);
        bundle.putInt("current_inning", match.currentInning);
        bundle.putBoolean("leave_scoring", leaveScoring);
        bundle.putBoolean("is_inning_end", isInningEnd);
        bundle.putInt("is_over_complete", overFinish);
        bundle.putInt("is_edit_score", isEditScore);
        bundle.putString("filter_data_list", editChangeData);
        // The summary text is taken from the target view as currently displayed.
        bundle.putString("extra_match_summary", tvTarget.getText().toString());
        bundle.putString("access_token", NorviRex.getApp().getAccessToken());
        bundle.putBoolean("extra_is_change_scorer", isChangeScorer);

        Intent sendIntent = new Intent(this, SyncJobIntentService.class);
        sendIntent.putExtra("bundle", bundle);
        SyncJobIntentService.enqueueWork(this, sendIntent);

        // The over-complete flag is sent once, then cleared so the next sync does not report the
        // same over again.
        if (overFinish == 1)
            overFinish = 0;

        // The scoreboard is updated only while the Bluetooth link is up; otherwise the score is
        // only queued for sync.
        if (BluetoothService.isConnected) {
            updateScoreToBoard();
        }
    }

    public final void transferScoringRights() {

        // There is nothing to transfer without a match and at least one target. The change-scorer
        // flag is cleared so a later sync does not report a scorer change.
        if (match == null || (newScorer == null && newScorerOfficial == null)) {
            isChangeScorer = false;
            return;
        }
        insertMatchMethAuditLog(this);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("match_id", match.pkMatchId);
        // If both a player and an official are set, both ids are sent in the same request.
        if (newScorer != null)
            jsonObject.addProperty("to_player_id", newScorer.getPkPlayerId());

        if (newScorerOfficial != null)
            jsonObject.addProperty("to_match_official_id", newScorerOfficial.getMatchOfficialId());
        Logger.d("request " + jsonObject.toString());
        final Dialog dialog = Utils.showProgress(this, true);
        Call<JsonObject> call = NorviRex.apiClient.generateScoringToken(Utils.udid(this), NorviRex.getApp().getAccessToken(), jsonObject);
        ApiCallManager.enqueue("generateScoringToken", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                // On error the activity stays open and the change-scorer flag is cleared.
                if (error != null) {
                    Utils.hideProgress(dialog);
                    isChangeScorer = false;
                    Logger.d("generateScoringToken err " + error);
                    Utils.showToast(MatchScoreCardActivity.this, error.getMessage(), 1, false);
                } else {
                    Utils.hideProgress(dialog);
                    JsonObject jsonObject = (JsonObject) response.getData();
                    Logger.d("generateScoringToken jsonObject " + jsonObject.toString());
                    try {
                        JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                        Utils.showToast(MatchScoreCardActivity.this, jsonObject1.optString("message"), 2, false);
                        // RESULT_OK tells the caller that scoring rights moved. finish() does not
                        // stop this method, so the audit log below still runs.
                        setResult(RESULT_OK);
                        finish();
                        insertMatchAuditLog("leave_scoring_sync_success_change_scorer");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }

    public final void unbindBluetoothService() {
        // unbindService throws IllegalArgumentException for a connection that is not bound, so the
        // flag guards repeated calls.
        if (bound) {
            insertMatchMethAuditLog(this, bound);
            unbindService(serviceConnection);
            // Cleared after unbinding so a second call is a no-op.
            bound = false;
        }
    }

    /**
     * A failed undo restore leaves the database as it was: the rules data takes the screen's
     * state back, the ball stays and the scorer is told.
     */
    private void keepBallAfterFailedUndo() {
        setUpdatedValue();
        Utils.showToast(this, getString(R.string.something_wrong), Toast.LENGTH_LONG, false);
    }

    public final void undoCalculation() {
        insertMatchMethAuditLog(this);
        // Normal innings undo from currentBall, and super overs undo from currentBallSuperOver. If
        // the matching ball is null, only a toast is shown.
        if (currentBall != null && match.isSuperOver == 0) {
            btnEndOverInning.setVisibility(View.GONE);
            btnEndOverInning1.setVisibility(View.GONE);

            Logger.d("BEFORE UNDO BALL " + ball);
            Logger.d("BEFORE UNDO OVER " + over);

            ScoringRuleData restored = undoManager.getDataFromUndoTransaction(currentBall.getBall(), scoringRuleData);
            if (restored == null) {
                keepBallAfterFailedUndo();
                return;
            }
            scoringRuleData = restored;
            // Only when the restored data names a previous bowler and its ball counts as a legal
            // delivery does undo also flip the strike and hand the ball back to the previous
            // bowler. undoRuleData records the batsmen after the flip, but the bowler before the
            // swap.
            if (scoringRuleData.prevBowler != null && scoringRuleData.currentBall != null && scoringRuleData.currentBall.getIsCountBall() == 1) {
                Logger.d("scoringRuleData.prevBowler " + scoringRuleData.prevBowler.getName());
                if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                    scoringRuleData.batsmanA.getBattingInfo().setNonStriker();
                    scoringRuleData.batsmanB.getBattingInfo().setStriker();
                } else {
                    scoringRuleData.batsmanA.getBattingInfo().setStriker();
                    scoringRuleData.batsmanB.getBattingInfo().setNonStriker();
                }

                // The previous bowler is held locally because prevBowler is cleared below.
                // Clearing it means the restored state carries no previous bowler afterwards.
                Player pv = scoringRuleData.prevBowler;
                undoRuleData.previousBowler = scoringRuleData.prevBowler;
                undoRuleData.bowler = scoringRuleData.bowler;
                undoRuleData.playerA = scoringRuleData.batsmanA;
                undoRuleData.playerB = scoringRuleData.batsmanB;
                undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
                undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
                undoRuleData.match = scoringRuleData.match;
                scoringRuleData.bowler = pv;
                scoringRuleData.prevBowler = null;
            }
            // Only the normal-innings branch clears the ball statistics before reloading values.
            NorviRex.getApp().database.deleteBallStatics();
            getUpdatedValue();
            // currentBall now points at the ball restored from the transaction, so a further undo
            // steps back from there.
            currentBall = scoringRuleData.currentBall;
            setBallAndOverFromUndo();
            strikerIndication();
            tvRunStatics.setText(battingTeamMatchDetail.getTotalRun() + "/" + battingTeamMatchDetail.getTotalWicket());
            setOverStatistics();
            setCurrentMatchSummary();

            // Drops the last shown delivery of the current over. An empty list is left as it is.
            if (currentOverBalls.size() > 0) {
                currentOverBalls.remove(currentOverBalls.size() - 1);
            }

            // After this block scoringRules is always null. When more undo steps remain it is
            // cleared first and the ball list is rebuilt once. Otherwise the list is rebuilt only
            // if rules were pending, and they are then cleared. Either way setBallList runs at
            // most once.
            if (hasMoreUndoOperations()) {
                scoringRules = null;
                setBallList();
            }

            if (scoringRules != null) {
                setBallList();
                if (!hasMoreUndoOperations())
                    scoringRules = null;
            }

            refreshGridView();

            Logger.d("AFTER UNDO BALL " + ball);
            Logger.d("AFTER UNDO OVER " + over);
        } else if (currentBallSuperOver != null && match.isSuperOver == 1) {
            btnEndOverInning.setVisibility(View.GONE);
            btnEndOverInning1.setVisibility(View.GONE);

            Logger.d("BEFORE UNDO BALL " + ball);
            Logger.d("BEFORE UNDO OVER " + over);

            ScoringRuleData restored = undoManager.getDataFromUndoTransactionSuperOver(currentBallSuperOver.getBall(), scoringRuleData);
            if (restored == null) {
                keepBallAfterFailedUndo();
                return;
            }
            scoringRuleData = restored;
            getUpdatedValue();
            currentBallSuperOver = scoringRuleData.currentBallSuperOver;
            setBallAndOverFromUndo();
            strikerIndication();

            // Super-over runs and wickets come from the database for the restored ball. They read
            // 0/0 once no super-over ball remains.
            if (currentBallSuperOver != null)
                tvRunStatics.setText(NorviRex.getApp().getDatabase().getSuperOverRuns(currentBallSuperOver) + "/" + NorviRex.getApp().getDatabase().getSuperOverWickets(currentBallSuperOver));
            else
                tvRunStatics.setText("0/0");

            setOverStatistics();
            setCurrentMatchSummary();

            if (currentOverBalls.size() > 0) {
                currentOverBalls.remove(currentOverBalls.size() - 1);
            }

            if (hasMoreUndoOperations()) {
                scoringRules = null;
                setBallList();
            }

            if (scoringRules != null) {
                setBallList();
                if (!hasMoreUndoOperations())
                    scoringRules = null;
            }

            refreshGridView();

            Logger.d("AFTER UNDO BALL " + ball);
            Logger.d("AFTER UNDO OVER " + over);
        } else {
            Utils.showToast(this, getString(R.string.undo_mesg), Toast.LENGTH_LONG, false);
        }
        // Power play is rechecked even when undo was refused.
        checkPowerPlay();
    }

    /**
     * Applies a DLS update to the current match.
     *
     * @param dlMethodsEnum 1 or 2 update the match and sync it, 3 ends the inning, 4 ends the match
     * @param winByRuns     winning margin in runs used for the match result, -1 for a tie
     */
    public void updateDLrevisedTarget(int dlMethodsEnum, Match matchObj, MatchScore battingMatchScoreObj, MatchScore bowlMatchScoreObj, long matchId, int winByRuns) {
        insertMatchMethAuditLog(this, dlMethodsEnum, matchId, winByRuns);
        match = matchObj;
        battingTeamMatchDetail = battingMatchScoreObj;
        // The bowling score goes into the instance field bowlTeamScore, not the static
        // bowlingTeamMatchDetail.
        bowlTeamScore = bowlMatchScoreObj;

        // Any other value changes only the fields assigned above. Case 4 ends the match without
        // calling setUpdatedValue or refreshView.
        switch (dlMethodsEnum) {
            case 1:
            case 2:
                setUpdatedValue();
                refreshView();
                syncDataStart(false, 0, false);
                break;
            case 3:
                setUpdatedValue();
                refreshView();
                onInningEnd("DLS", 0);
                break;
            case 4:
                if (winByRuns == -1) {
                    checkMatchIsEndOrNot("Tie " + getString(R.string.match_result_end_inning_by_run), "Tie", matchId);
                } else {
                    // Singular only for exactly 1: 1 gives "1 run ", 5 gives "5 runs ", and 0
                    // gives "0 run ".
                    String runs = winByRuns + (winByRuns > 1 ? " runs " : " run ");
                    // A positive revised target adds the revised overs and target to the result
                    // text. Otherwise the plain by-runs text is used.
                    if (battingTeamMatchDetail.getRevisedTarget() > 0) {
                        String msg = getString(R.string.match_result_end_inning, battingTeamMatchDetail.getRevisedOvers(), "" + battingTeamMatchDetail.getRevisedTarget());
                        checkMatchIsEndOrNot(runs + msg, "Resulted", matchId);
                    } else {
                        checkMatchIsEndOrNot(runs + getString(R.string.match_result_end_inning_by_run), "Resulted", matchId);
                    }
                }
                break;
        }
    }

    /**
     * Persists only the striker and non-striker flags of both batsmen. It does nothing without a
     * database, and skips a null batsman.
     */
    public final void updateDatabseStrikeChangeEffect() {
        insertMatchMethAuditLog(this);
        if (NorviRex.getApp().database != null) {
            if (batsmanA != null) {
                NorviRex.getApp().database.updateBatInfo(batsmanA.getBattingInfo().getPkPlayerBatId(), batsmanA.getBattingInfo().getContentValueStrikeUpdate());
            }
            if (batsmanB != null) {
                NorviRex.getApp().database.updateBatInfo(batsmanB.getBattingInfo().getPkPlayerBatId(), batsmanB.getBattingInfo().getContentValueStrikeUpdate());
            }
        }
    }

    public final void updateMaxOverApiCall() {
        insertMatchMethAuditLog(this);
        // The match id and balls are sent as strings, and the overs value as it is stored.
        UpdateMatchOversRequest updateMatchOversRequest = new UpdateMatchOversRequest(String.valueOf(match.pkMatchId), match.overs, String.valueOf(match.balls));
        Logger.d("request " + updateMatchOversRequest.toString());
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("update_match_over", NorviRex.apiClient.updateMatchOvers(
                Utils.udid(this),
                NorviRex.getApp().getAccessToken(),
                updateMatchOversRequest), new CallbackAdapter() {

            @Override
            public void onApiResponse(final ErrorResponse err, final BaseResponse successResponse) {
                if (err != null) {
                    // The progress dialog is closed on both the error and the success path.
                    Utils.hideProgress(dialog);
                    Logger.d("err " + err);
                    Utils.showToast(MatchScoreCardActivity.this, err.getMessage(), Toast.LENGTH_LONG, false);
                    return;
                }
                Utils.hideProgress(dialog);
                // The success data is expected to be a Gson JsonObject. It is re-parsed with
                // org.json only to read "message", which is empty when absent.
                JsonObject jsonObject = (JsonObject) successResponse.getData();
                Logger.d("jsonObject " + jsonObject.toString());
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                    Utils.showToast(MatchScoreCardActivity.this, jsonObject1.optString("message"), 2, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    public final void updateOver() {
        insertMatchMethAuditLog(this);
        // ball is incremented before the end-of-over check. In the six-ball format, the sixth
        // delivery resets ball to 0 and advances over. While isAddAnotherBall is set, ball is
        // never reset, so it can go past 6.
        ball++;

        if (Utils.is100BallsMatch(MatchScoreCardActivity.match)) {
            // 100-ball format: an over ends after 5 balls, or after 10 when the bowler continues
            if (ball == 5 || ball >= 10) {
                ball = 0;
                over++;
            }
        } else {
            if (!isAddAnotherBall) {
                if (ball >= 6) {
                    ball = 0;
                    over++;
                }
            }

            // The force-over-end control is hidden for balls 1 to 5. It is shown at 0, just after
            // an over closes, and above 5, when extra balls are being added. The 100-ball branch
            // leaves it unchanged.
            if (ball <= 5 && ball != 0)
                addForceOverEndVisibility(false);
            else
                addForceOverEndVisibility(true);
        }
    }

    public final void updateScoreToBoard() {
        insertMatchMethAuditLog(this);

        sendScoreToBluetoothBoard(R.id.tvBattingScore);
        sendScoreToBluetoothBoard(R.id.tvBattersName);
        sendScoreToBluetoothBoard(R.id.tvBowlerScore);
        sendScoreToBluetoothBoard(R.id.tvTargetScore);
        sendScoreToBluetoothBoard(-1);
        sendScoreToBluetoothBoard(-2);
        sendScoreToBluetoothBoard(R.id.tvTournamentName);
        sendScoreToBluetoothBoard(R.id.tvTeamNames);
        sendScoreToBluetoothBoard(R.id.tvLastBattingScore);
        sendScoreToBluetoothBoard(R.id.tvInningsScore);
    }

    public final void updateToEndPartnership(Partnership partnership) {
        // A null partnership is only logged. Otherwise its end time is stamped and the row with
        // that partnership id is updated.
        insertMatchMethAuditLog(this, partnership != null ? partnership.toString() : "");
        if (partnership != null) {
            partnership.setEndDateTime(Utils.getCurrentDateTime());
            NorviRex.getApp().database.update(NorviRexContract.Partnership.TABLE,
                    partnership.getContentValuesEnd(),
                    NorviRexContract.Partnership.C_PK_PARTNERSHIPID + "=='" + partnership.getPkPartnershipId() + "'", null);
        }
    }

    public final void whatsAppOrCall() {
        insertMatchMethAuditLog(this);
        // Support goes through WhatsApp when it is installed, else through the phone dialer.
        if (Utils.isWhatsappInstall(this)) {
            // The match is labelled as a tournament match when fkTournamentId is above 0.
            String type = getString(MatchScoreCardActivity.match.fkTournamentId > 0 ? R.string.tournament : R.string.individual);
            // Spaces in team names become hyphens, so "Red Lions" becomes "Red-Lions".
            String url = "https://cricket.example/scorecard/" + MatchScoreCardActivity.match.pkMatchId + "/" + type + "/" + MatchScoreCardActivity.match.teamAName.replace(" ", "-") + "-vs-" + MatchScoreCardActivity.match.teamBName.replace(" ", "-");
            String overs;
            if (Utils.is100BallsMatch(match)) {
                overs = match.balls + " (Balls)";
            } else {
                // inning equal to 2 is reported as a test match instead of an over count.
                overs = match.inning == 2 ? "Test Match" : match.overs;
            }

            String device = Build.MANUFACTURER + "-" + Build.MODEL + "-" + Utils.getAndroidVersion();
            // Guest users send an empty user field.
            String user = NorviRex.getApp().isGuestUser() ? "" : NorviRex.getApp().getCurrentUser().getName() + "(" + NorviRex.getApp().getCurrentUser().getMobile() + ")";

            String message = getString(R.string.testing_whatsapp_msg, "Live Match Support", String.valueOf(MatchScoreCardActivity.match.pkMatchId), type, overs, String.valueOf(MatchScoreCardActivity.match.currentInning), tvRunStatics.getText().toString() + tvOverStatics.getText().toString(), url, device, "12.9-(454)", user);
            Utils.startShareWhatsAppStatus(this, message, scoringMenuOptions.getWhatsappNumber());
        } else {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in. It places no call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + scoringMenuOptions.getCallingNumber()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_device_not_supported));
            }
        }
    }

    public final void writeToFile(String data) {
        insertMatchMethAuditLog(this);
        // Each match gets its own folder under the app's external downloads directory, created
        // with any missing parents.
        File root = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "NorviRexSyncFile" + File.separator + match.pkMatchId + File.separator);
        if (!root.exists()) {
            root.mkdirs();
        }

        File gpxfile = new File(root, "syncRequest.json");
        try {
            gpxfile.createNewFile();
            // FileOutputStream truncates the file, so each call replaces the previous request.
            // Write failures are only logged.
            FileOutputStream fos = new FileOutputStream(gpxfile);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.append(data);
            osw.close();
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            Logger.e("ExceptionFile write failed: " + e.getMessage());
        }
    }

    public class HelpVideoDataPagerAdapter extends PagerAdapter {
        /**
         * The count is fixed at construction. Later changes to the list do not change getCount.
         */
        public int size = 0;
        public List<InsightVideos> helpVideosArrayList = new ArrayList<>();

        public HelpVideoDataPagerAdapter(List<InsightVideos> videos) {
            size = videos.size();
            helpVideosArrayList = videos;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(MatchScoreCardActivity.this).inflate(R.layout.raw_help_video_tournament, container, false);
            final ImageView thumbnailImge = view.findViewById(R.id.ivVideos);
            thumbnailImge.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Videos without media show the default player image as the thumbnail.
            if (Utils.isEmptyString(helpVideosArrayList.get(position).getMedia()))
                Utils.setImageFromUrl(MatchScoreCardActivity.this, "", thumbnailImge, true, true, R.drawable.player_male_default, false, null, "", "");
            else {
                Logger.d("Images Path:" + helpVideosArrayList.get(position).getMedia());
                Utils.setImageFromUrl(MatchScoreCardActivity.this, helpVideosArrayList.get(position).getMedia(), thumbnailImge, true, true, -1, false, null, "", "");
            }

            view.findViewById(R.id.ivVideos).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Logger.d("Video id " + helpVideosArrayList.get(position).getId());
                        Intent intent = new Intent(MatchScoreCardActivity.this, VideoYouTubePlayerActivity.class);
                        // A tap opens the player with the id of the video at this page position.
                        intent.putExtra("extra_video_id", helpVideosArrayList.get(position).getId());
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });

            // The inflated view itself is the page key, which isViewFromObject compares by
            // identity and destroyItem removes.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return size;
        }
    }
}
