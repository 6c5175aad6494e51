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
import com.norvirex.norvirex.scoring.ScoringManager;
import com.norvirex.norvirex.scoring.UndoManager;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.List;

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

    public class SyncReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    public class MessageBroadcastReceiver extends BroadcastReceiver {
        /**
         * The private constructor means only this activity can create the receiver. As an inner
         * class, it holds a reference to the activity.
         */
        private MessageBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

}
