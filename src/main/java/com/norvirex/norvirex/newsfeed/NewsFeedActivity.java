/*
 * Runs the app's home screen for both guests and signed-in users. onCreate binds the views, sets
 * up the side drawer and the hidden more-options sheet, and reads any deep link. It then applies
 * the cached menu and requests a fresh one, and the bottom menu is built from it so that
 * setFragment can swap one fragment per tab type in a single container. Drawer entries, more-sheet
 * entries, tab taps and deep links all end in setFragment, openMenuType or a started screen. Many
 * server requests begin in onCreate, and their callbacks reach the screen's private state (counts,
 * deep-link type, version and email flags) through the static access methods. Work tied to an
 * account is skipped for guests.
 */
package com.norvirex.norvirex.newsfeed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvirex.android.flashbar.Flashbar;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AESUtils;
import com.norvirex.android.util.ApiExtensionKt;
import com.norvirex.android.util.AppConstants.HomeNavigationTypes;
import com.norvirex.android.util.AppConstants.SideMenuNavigationTypes;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.GlobalSearchActivityV2;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.NewsListingActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.RateNorvirexFragment;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.association.ClubsActivityKt;
import com.norvirex.norvirex.association.LeagueActivityKt;
import com.norvirex.norvirex.booking.BookingFragmentHome;
import com.norvirex.norvirex.capture.CaptureCameraShareQrActivity;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.findfriend.FindFriendActivityKt;
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.home.HomeFragmentKt;
import com.norvirex.norvirex.insights.MyInsightsLandingActivityKt;
import com.norvirex.norvirex.insights.ProPrivilegesActivityKt;
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.DailyTopPerformersActivityKt;
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.ScorerLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.lookingfor.LookingForFragmentKt;
import com.norvirex.norvirex.marketplace.MarketPlaceFragmentKt;
import com.norvirex.norvirex.model.AiHighlight;
import com.norvirex.norvirex.model.MoreOptionModel;
import com.norvirex.norvirex.model.SideMenuModel;
import com.norvirex.norvirex.model.SideMenuOptions;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.premium.LiveStreamLandingActivityKtV1;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.norvirex.norvirex.quiz.AllQuizPollActivityKt;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.norvirex.norvirex.team.YourExpenseHistoryActivityKt;
import com.norvirex.norvirex.user.AppCodeBottomSheetFragmentKt;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The home screen. Its bottom tabs come from the server's home-screen menu (getHomeScreenMenu,
 * cached in "pref_home_screen_menu_data"); each tab type hosts one fragment in fragmentContainer:
 * HOME (HomeFragmentKt, with the "For You" feed), WATCH (HomeVideosFragment), MY_CRICKET
 * (MyCricketFragmentHome), ECOSYSTEM (BookingFragmentHome), LOOKING (LookingForFragmentKt), MARKET
 * (MarketPlaceFragmentKt), and MORE opens the more-options sheet. The side drawer and the sheet are
 * server-driven too. A deep link (intent data) picks the tab to open. The anonymous classes of this
 * screen stand in their own files (NewsFeedActivity$1 ... $69); the access$NNN methods below are
 * the entry points they use.
 */
public class NewsFeedActivity extends MultiLingualBaseActivity implements InsightsFilter {

    /** The version reported to the server (the white-label home reports the same). */
    private static final String APP_VERSION = "12.9";

    // ------------------------------------------------------------------ views (ButterKnife)
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.layMain)
    public RelativeLayout layMain;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    /**
     * The row that initAd fills with a banner ad for the current placement.
     */
    @BindView(R.id.lnr_btm)
    public LinearLayout lnrBtm;
    @BindView(R.id.btn_Login)
    public TextView btnLogin;
    @BindView(R.id.ivAppLogo)
    public ImageView ivAppLogo;
    /**
     * Its menu has five fixed item ids. access$000 relabels them, or hides them, to match the
     * server's tab list by position.
     */
    @BindView(R.id.navigation)
    public BottomNavigationView bottomNavigationView;
    @BindView(R.id.lnrAdHolder)
    public LinearLayout lnrAdHolder;
    @BindView(R.id.lnrAdView)
    public LinearLayout lnrAdView;
    @BindView(R.id.tvRemoveAds)
    public TextView tvRemoveAds;
    @BindView(R.id.adView)
    public View adView;
    @BindView(R.id.rtlBottomSheet)
    public RelativeLayout rtlBottomSheet;
    @BindView(R.id.rtlBottomSheetData)
    public RelativeLayout rtlBottomSheetData;
    @BindView(R.id.recyclerViewMenu)
    public RecyclerView recyclerViewMenu;
    @BindView(R.id.fragmentContainer)
    public FrameLayout fragmentContainer;
    @BindView(R.id.recyclerViewSideMenu)
    public RecyclerView recyclerViewSideMenu;
    @BindView(R.id.nestedScrollViewSideMenu)
    public NestedScrollView nestedScrollViewSideMenu;
    @BindView(R.id.imgDividerOne)
    public AppCompatImageView imgDividerOne;
    @BindView(R.id.tvPro)
    public TextView tvPro;
    /**
     * Shown only when no cached menu exists. access$000 hides it as soon as any menu, cached or
     * fresh, is applied.
     */
    @BindView(R.id.shimmerView)
    public ShimmerFrameLayout shimmerView;

    // ------------------------------------------------------------------ side drawer
    private DrawerLayout drawer;
    /** The signed-in user's block of the drawer header (photo, name, profile progress). */
    private View layUserHeader;
    /**
     * These drawer-header views are not bound by ButterKnife. initSideMenu looks them up, and the
     * profile-progress callbacks reach some of them through the access methods.
     */
    private LinearLayout layProgress;
    private TextView tvPercentage;
    private TextView tvProExpiryNote;
    public ProgressBar progressBarProfile;
    public ImageView check;
    public CircleImageView imgUser;
    public ImageView imgPlayerBorder;
    public TextView tvUsername;
    public TextView tvUserPhone;
    public TextView tvVerifyEmail;
    /**
     * The profile completion percentage from the player-progress reply. access$500 draws it,
     * treats 100 as a complete profile, and leaves the bar untouched for 0.
     */
    public int progress;
    public SideMenuModel sideMenuModel;
    public JSONObject sideMenuResponse;
    public int matchCount;
    public int userYearStory;
    public String proFeedCardType = "";
    public boolean isProFeedCardLoad = false;

    /** Sub-items of the side menu open like top-level ones. */
    public OnSubSideMenuClick onSubSideMenuClick = new OnSubSideMenuClick() {
        @Override
        public void onSubSideMenuClick(SideMenuOptions sideMenuOptions) {
            access$100(NewsFeedActivity.this, sideMenuOptions);
        }
    };

    // ------------------------------------------------------------------ tabs
    /** The tab types of the bottom menu, in menu order. */
    public ArrayList<MoreOptionModel> bottomMenuList = new ArrayList<>();
    /**
     * Replaced as a whole, never merged. It is first filled from the cached
     * "pref_key_more_option_menu" in initBottomSheet, then from "more_app_menu" in each applied
     * home-screen menu.
     */
    public ArrayList<MoreOptionModel> moreOptionMenuList = new ArrayList<>();
    /**
     * Created in initBottomSheet, which onCreate runs before any menu is applied. onBackPressed
     * still checks it for null before reading the sheet state.
     */
    public BottomSheetBehavior<RelativeLayout> bottomSheetBehavior;
    /**
     * The tab item that setFragment selected last. The selection listener compares the tapped item
     * with it to tell a re-tap of the shown tab from a switch.
     */
    public MenuItem prevMenuItem;
    /**
     * The type of the tab currently shown. It starts as HOME before any tab is set, which is why
     * onBackPressed skips its return-to-home step when the first tab shown is HOME.
     */
    public String activeFragmentTabType = "HOME";
    public boolean isResetup = false;
    public View filterView;

    /**
     * One fragment per tab type, created by setFragment the first time its tab opens and reused
     * after that. A null field means the tab has not been opened yet.
     */
    public HomeFragmentKt homeFragmentKt;
    public NewsFeedFragment newsFeedFragment;
    public HomeVideosFragment homeVideosFragment;
    public MyCricketFragmentHome myCricketFragmentHome;
    public BookingFragmentHome bookingFragmentHome;
    public LookingForFragmentKt lookingForFragmentKt;
    public MarketPlaceFragmentKt marketPlaceFragmentKt;

    /**
     * The upper-case, underscore forms of the first two path segments of the last deep link, for
     * example MY_CRICKET and MY_MATCHES. parseDeepLink resets both to empty on every intent.
     */
    private String deepLinkType = "";
    private String deepLinkSubType = "";
    /** The MY_CRICKET streamer filter a deep link asks for, handed to the tab once. */
    private int myCricketFilter = 0;

    // ------------------------------------------------------------------ state of the calls
    private int unreadChatCount = 0;
    private int notificationCount = 0;
    /**
     * True when the version stored for this package differs from APP_VERSION, as decided in
     * checkIsAppVersionSet. access$2702 lets a callback clear it.
     */
    private boolean isUpdateAppVersion = false;
    private String emergingFeedUrl = "";
    private String shareAppMessage = "";
    /**
     * 1 once setEmailGone runs, meaning the email is verified. The side-menu callbacks can also
     * set it through access$3302.
     */
    private int isEmailVerified = 0;
    /**
     * The pending scoring request set through access$3402. Values of 0 or less mean none.
     */
    private int scoringRequestId = 0;
    /**
     * Set by the first back press that reaches the exit step. Any back press while it is true
     * finishes the screen.
     */
    public boolean doubleBackToExitPressedOnce = false;

    public AppUpdateManager appUpdateManager;
    public BillingClient billingClient;
    public List<Purchase> purchaseList = new ArrayList<>();
    public JSONArray purchaseRequestArray = new JSONArray();
    public ShowcaseViewBuilder showcaseViewBuilder;
    /**
     * Created only for signed-in users, so onDestroy checks it for null before unregistering.
     */
    private NotificationUpdateReceiver updateReceiver;

    // ================================================================== life cycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A notification tap starts this screen with extras that name the screen to open. That
        // screen opens over the home, which is still built below.
        Bundle extras = getIntent().getExtras();
        // A notification tap carries the type and id of the screen it names: that screen opens
        // over this one.
        if (extras != null && extras.getString("id") != null && !extras.getBoolean("extra_is_quiz", false)) {
            // The intent can be null when Utils finds no screen for the type, so it is started
            // only when present. A missing "eco_type" is passed as an empty string.
            Intent intent = Utils.startNotificationActivity(this, extras.getString("type"),
                    extras.containsKey("eco_type") ? extras.getString("eco_type") : "", extras.getString("id"), 0, true, true, null);
            Utils.removeNotifications(this);
            if (intent != null) {
                startActivity(intent);
            }
        }
        // The layout has to be set before ButterKnife.bind and the findViewById calls in
        // initSideMenu, because both look up views in it.
        setContentView(R.layout.activity_news_feed);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The drawer and the sheet are set up, and the deep link parsed, before any menu is
        // applied, so access$000 can pick the linked tab and wire the sheet.
        initSideMenu();
        initBottomSheet();
        parseDeepLink(getIntent());

        // The cached menu draws the tabs right away. The fresh reply requested below then runs
        // through access$000 again, which returns early when the tab types match, so an unchanged
        // menu does not rebuild the tabs.
        String cachedMenu = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_home_screen_menu_data");
        if (!Utils.isEmptyString(cachedMenu)) {
            try {
                access$000(this, new JSONObject(cachedMenu), savedInstanceState);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Without a cached menu the shimmer covers the screen until the first reply is
            // applied.
            shimmerView.setVisibility(View.VISIBLE);
        }
        getHomeScreenMenu(savedInstanceState);
        getAppSideMenuConfigData();
        getAppConfigData();
        // The paywall settings are requested for guests as well as signed-in users.
        ApiExtensionKt.getPaywallConfigData(this, null);
        ApiExtensionKt.getInsightsPaywallConfig(this, null);

        // Every call in this block uses the current user's data or account, so guests skip all of
        // them, including billing reconciliation and the count refresh.
        if (!NorviRex.getApp().isGuestUser()) {
            checkIsAppVersionSet();
            getSideMenuData();
            getDressingRoomConfigData();
            getAppAdsConfig();
            updatePushToken();
            getAiHighlightNudge();
            getYearInningData();
            startBillingConnection();
            updateReceiver = new NotificationUpdateReceiver();
            // Registered with LocalBroadcastManager, so only in-process broadcasts with this
            // action refresh the counts. It is unregistered in onDestroy.
            LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, new IntentFilter("intent_notification_broadcast"));
            if (getIntent().hasExtra("extra_capture_device_id")) {
                getCaptureAccessRequestDetails(getIntent().getStringExtra("extra_capture_device_id"));
            }
        }
        // Only guests see the login button, because they have no account to sign out of.
        btnLogin.setVisibility(NorviRex.getApp().isGuestUser() ? View.VISIBLE : View.GONE);
        // The delayed tasks run at 2, 3 and 5 seconds after onCreate, in that order of firing. The
        // $34 task gets its outer reference through a field, not a constructor.
        new Handler(Looper.getMainLooper()).postDelayed(new NewsFeedActivity$7(this), 3000);
        NewsFeedActivity$34 languageHelp = new NewsFeedActivity$34();
        languageHelp.this$0 = this;
        new Handler(Looper.getMainLooper()).postDelayed(languageHelp, 2000);
        new Handler(Looper.getMainLooper()).postDelayed(new NewsFeedActivity$58(this), 5000);
        // Every onCreate adds one launch, including the restart after a language change.
        int launches = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("key_app_launch");
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putInteger("key_app_launch", launches + 1);
    }

    /** The language picked in the language popup: the screen starts again in it. */
    @Override
    public void onApplyFilter(Integer multiLang, String tag) {
        // The activity restarts instead of recreating itself, so every view and server request is
        // rebuilt in the new language. The zero transition makes the swap look like it happens in
        // place.
        Utils.setMultiLang(this, multiLang);
        Intent intent = new Intent(this, NewsFeedActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new deep link and not the one that first
        // started the screen.
        setIntent(intent);
        isResetup = true;
        parseDeepLink(intent);
        // Before any menu exists there are no tabs to open. access$000 then posts the same $17
        // task itself once the menu arrives.
        if (bottomMenuList.size() > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new NewsFeedActivity$17(this), 300);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counts refresh on every resume, so badges reflect messages read on other screens.
        if (!NorviRex.getApp().isGuestUser()) {
            access$3000(this);
        }
    }

    @Override
    public void onDestroy() {
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        }
        if (billingClient != null) {
            billingClient.endConnection();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes things in a set order, one per press: the drawer, then the more sheet, then
        // a non-HOME tab goes back to HOME, then the two-press exit. For example, with the WATCH
        // tab shown and nothing open, the first press shows HOME, the second shows the warning,
        // and a third press while the flag is set finishes.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }
        // The return to HOME needs a HOME tab in the menu. Without one, access$700 gives -1 and
        // back goes straight to the exit step.
        if (!"HOME".equalsIgnoreCase(activeFragmentTabType) && access$700(this, "HOME") >= 0) {
            setFragment(access$700(this, "HOME"), false);
            return;
        }
        if (doubleBackToExitPressedOnce) {
            finish();
            return;
        }
        doubleBackToExitPressedOnce = true;
        CommonUtilsKt.showBottomWarningBar(this, getString(R.string.back_press_exit, getString(R.string.app_name)));
        // The exit warning asks for a second press. The $32 task runs after 2 seconds.
        new Handler(Looper.getMainLooper()).postDelayed(new NewsFeedActivity$32(this), 2000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to every attached fragment, hidden tab fragments included, so each must
        // ignore request codes it did not start.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    // ================================================================== drawer

    private void initSideMenu() {
        // These views live in the drawer layout outside ButterKnife's bindings, so they are looked
        // up by id here.
        drawer = findViewById(R.id.drawer_layout);
        layUserHeader = findViewById(R.id.layUserHeader);
        layProgress = findViewById(R.id.layProgress);
        tvPercentage = findViewById(R.id.tvPercentage);
        tvProExpiryNote = findViewById(R.id.tvProExpiryNote);
        progressBarProfile = findViewById(R.id.progressBarProfile);
        check = findViewById(R.id.check);
        imgUser = findViewById(R.id.imgVUser);
        imgPlayerBorder = findViewById(R.id.imgPlayerBorder);
        tvUsername = findViewById(R.id.tvUname);
        tvUserPhone = findViewById(R.id.tvUserPhone);
        tvVerifyEmail = findViewById(R.id.tvVerifyEmail);

        toolbar.setNavigationIcon(R.drawable.ic_menu_white);
        toolbar.setNavigationOnClickListener(new NewsFeedActivity$5(this));
        drawer.addDrawerListener(new NewsFeedActivity$6(this));
        recyclerViewSideMenu.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSideMenu.setNestedScrollingEnabled(false);
        recyclerViewSideMenu.addOnItemTouchListener(new NewsFeedActivity$10(this));

        // The user is read only in the signed-in branch. For guests the header is hidden and the
        // name row becomes a sign-in prompt.
        User user = NorviRex.getApp().getCurrentUser();
        if (NorviRex.getApp().isGuestUser()) {
            layUserHeader.setVisibility(View.GONE);
            tvUsername.setText(getString(R.string.welcome_guest));
            tvUserPhone.setText(getString(R.string.sign_in));
            tvUserPhone.setOnClickListener(new NewsFeedActivity$25(this));
            tvVerifyEmail.setVisibility(View.GONE);
        } else {
            layUserHeader.setVisibility(View.VISIBLE);
            tvUsername.setText(user.getName());
            tvUserPhone.setText(user.getMobile());
            Utils.setImageFromUrl(this, user.getProfilePhoto(), imgUser, false, false, -1, false, null, "s", "user_profile/");
            imgUser.setOnClickListener(v -> openMyProfile());
            tvUsername.setOnClickListener(v -> openMyProfile());
            tvVerifyEmail.setOnClickListener(v -> {
                Intent intent = new Intent(this, com.norvirex.norvirex.user.EditUserProfileActivityKt.class);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            });
            // The Pro band comes from the stored user. access$400 with false then asks the server
            // for the profile progress.
            setProNonProSideView(user);
            access$400(this, false);
        }
    }

    private void openMyProfile() {
        drawer.closeDrawer(GravityCompat.START);
        Intent intent = new Intent(this, com.norvirex.norvirex.login.PlayerProfileActivity.class);
        intent.putExtra("myProfile", true);
        intent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
        startActivity(intent);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /** The drawer's Pro band shows for Pro users; others see the become-Pro prompt. */
    public void setProNonProSideView(User user) {
        // A null user hides the Pro band entirely. Otherwise only getIsPro() == 1 counts as Pro,
        // and the divider shows only for non-Pro users.
        if (user == null) {
            tvPro.setVisibility(View.GONE);
            return;
        }
        boolean isPro = user.getIsPro() == 1;
        tvPro.setVisibility(View.VISIBLE);
        tvPro.setText(isPro ? getString(R.string.pro_member) : getString(R.string.become_pro));
        imgDividerOne.setVisibility(isPro ? View.GONE : View.VISIBLE);
    }

    /** Called by VerifyEmailDialogFragment once the email is verified. */
    public void setEmailGone() {
        isEmailVerified = 1;
        if (tvVerifyEmail != null) {
            tvVerifyEmail.setVisibility(View.GONE);
        }
    }

    public static DrawerLayout access$200(NewsFeedActivity activity) {
        return activity.drawer;
    }

    public static View access$300(NewsFeedActivity activity) {
        return activity.layUserHeader;
    }

    /** Opens a side-menu entry by its redirection: an app screen, or a web page. */
    public static void access$100(NewsFeedActivity activity, SideMenuOptions option) {
        // The drawer closes first, so it does not stay open behind whatever opens. The checks then
        // run in order: the login requirement, LOGOUT, SHARE_APP, a type openMenuType knows, a
        // redirection intent, and finally a web link.
        activity.drawer.closeDrawer(GravityCompat.START);
        // Only an explicit flag of 1 blocks guests. A null or 0 flag lets them through.
        if (option.isLoginRequired() != null && option.isLoginRequired() == 1 && NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(activity, activity.getString(R.string.please_login_msg));
            return;
        }
        if ("LOGOUT".equalsIgnoreCase(option.getType())) {
            logout(activity);
            return;
        }
        if ("SHARE_APP".equalsIgnoreCase(option.getType())) {
            Utils.shareText(activity, activity.shareAppMessage);
            return;
        }
        // The redirection type is first tried as a known app screen. When openMenuType answers,
        // the link fields are never read.
        if (activity.openMenuType(option.getRedirectionType(), "side_menu", option.getYoutubeVideoId())) {
            return;
        }
        Intent intent = null;
        if (!Utils.isEmptyString(option.getRedirectionType())) {
            intent = Utils.getIntentSponsorRedirection(activity, option.getRedirectionType(), option.getLink(), option.getWebLink(), "side_menu", 0);
        }
        if (intent != null) {
            activity.startActivity(intent);
            Utils.activityChangeAnimationSlide(activity, true);
        } else if (!Utils.isEmptyString(option.getWebLink())) {
            if (option.getOpenInApp() != null && option.getOpenInApp()) {
                Utils.openInAppBrowser(activity, option.getWebLink());
            } else {
                Utils.openDefaultAppBrowser(activity, option.getWebLink());
            }
        }
    }

    /**
     * Opens what a side-menu entry (SideMenuNavigationTypes) or a More-sheet entry
     * (HomeNavigationTypes.OPTION_*) names by its type, as the app's other callers open it: a tab
     * page, a sheet or a screen. False for a type no part of the app answers; the caller then opens
     * the entry's link.
     */
    public boolean openMenuType(String type, String source, String videoId) {
        Intent intent;
        // String.valueOf turns a null type into the text "null", which matches no case, so a null
        // type returns false instead of throwing. Side-menu and home-navigation constants share a
        // switch, so no two of them may hold the same text, because duplicate case labels do not
        // compile.
        switch (String.valueOf(type)) {
            case SideMenuNavigationTypes.APP_CODE:
            case HomeNavigationTypes.OPTION_APP_CODE:
                AppCodeBottomSheetFragmentKt sheet = AppCodeBottomSheetFragmentKt.Companion.newInstance(NewsFeedActivity.class.getSimpleName());
                sheet.show(getSupportFragmentManager(), sheet.getTag());
                return true;
            case SideMenuNavigationTypes.CHANGE_LANGUAGE:
            case HomeNavigationTypes.OPTION_LANGUAGE:
                Utils.openMultiLanguagePopup(this);
                return true;
            case SideMenuNavigationTypes.SHARE_APP:
            case HomeNavigationTypes.OPTION_SHARE_APP:
                Utils.shareText(this, shareAppMessage);
                return true;
            case SideMenuNavigationTypes.RATE_APP:
            case HomeNavigationTypes.OPTION_RATE_THE_APP:
                showRateAppDialog(this, getSupportFragmentManager());
                return true;
            // The MY_* entries do not start screens. They switch to the MY_CRICKET tab and let a
            // delayed task pick the sub-page.
            case SideMenuNavigationTypes.MY_MATCHES:
                setMyMatchesTab();
                return true;
            case SideMenuNavigationTypes.MY_TOURNAMENTS:
                setMyTournamentsTab();
                return true;
            case SideMenuNavigationTypes.MY_TEAMS:
                setMyTeamsTab();
                return true;
            case SideMenuNavigationTypes.MY_HIGHLIGHTS:
                setMyHighlightsTab();
                return true;
            case SideMenuNavigationTypes.LOOKING_FOR:
            case HomeNavigationTypes.OPTION_LOOKING:
                setLookingTab(source);
                return true;
            case SideMenuNavigationTypes.COMMUNITY:
            case HomeNavigationTypes.OPTION_COMMUNITY:
                access$1200(this);
                return true;
            case SideMenuNavigationTypes.START_MATCH:
                startMatchFromMatchesTab();
                return true;
            case SideMenuNavigationTypes.ADD_TOURNAMENT:
                registerTournament();
                return true;
            case HomeNavigationTypes.OPTION_MATCHES:
                intent = new Intent(this, ExploreHomeActivityKt.class).putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES);
                break;
            case HomeNavigationTypes.OPTION_TOURNAMENT:
                intent = new Intent(this, ExploreHomeActivityKt.class).putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT);
                break;
            case HomeNavigationTypes.OPTION_HIGHLIGHTS:
                intent = new Intent(this, ExploreHomeActivityKt.class).putExtra("Content Type", ExploreHomeActivityKt.ContentType.HIGHLIGHTS);
                break;
            case SideMenuNavigationTypes.QUIZZES:
            case SideMenuNavigationTypes.POLLS:
                // Quizzes and polls open the same screen. The extra is true only for QUIZZES.
                intent = new Intent(this, AllQuizPollActivityKt.class).putExtra("extra_is_quiz", SideMenuNavigationTypes.QUIZZES.equals(type));
                break;
            case SideMenuNavigationTypes.FIND_FRIENDS:
            case HomeNavigationTypes.OPTION_FIND_FRIEND:
                intent = new Intent(this, FindFriendActivityKt.class).putExtra("isFromSource", source);
                break;
            case SideMenuNavigationTypes.TABLE_TOPPERS:
            case HomeNavigationTypes.OPTION_TABLE_TOPPERS:
                intent = new Intent(this, TableToppersActivityKt.class);
                break;
            case SideMenuNavigationTypes.SCORER_LEADERBOARD:
                intent = new Intent(this, ScorerLeaderBoardActivityKt.class);
                break;
            case SideMenuNavigationTypes.BADGE_LEADERBOARD:
            case HomeNavigationTypes.OPTION_BADGE_LEADERBOARD:
                intent = new Intent(this, BadgesLeaderBoardActivityKt.class);
                break;
            case SideMenuNavigationTypes.CH_LEADERBOARD:
            case HomeNavigationTypes.OPTION_CH_LEADERBOARD:
                intent = new Intent(this, GlobalLeaderBoardActivityKt.class).putExtra("isFromSource", source);
                break;
            case SideMenuNavigationTypes.TOP_PERFORMERS:
            case HomeNavigationTypes.OPTION_TOP_PERFORMERS:
                intent = new Intent(this, DailyTopPerformersActivityKt.class);
                break;
            case SideMenuNavigationTypes.MY_STATS:
            case HomeNavigationTypes.OPTION_MY_STATS:
                // Guests get the warning, and true is still returned so the caller does not fall
                // back to the entry's link.
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                    return true;
                }
                intent = new Intent(this, PlayerProfileActivity.class).putExtra("myProfile", true).putExtra("position", 1)
                        .putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                break;
            case SideMenuNavigationTypes.MY_PERFORMANCE:
                intent = new Intent(this, MyInsightsLandingActivityKt.class);
                break;
            case SideMenuNavigationTypes.NEWS:
                intent = new Intent(this, NewsListingActivity.class);
                break;
            case SideMenuNavigationTypes.GROUND_BOOKING:
                intent = new Intent(this, BookAGroundListActivityKt.class)
                        .putExtra("city_id", NorviRex.getApp().isGuestUser() ? -1 : NorviRex.getApp().getCurrentUser().getCityId());
                break;
            case SideMenuNavigationTypes.CHALLENGES:
            case SideMenuNavigationTypes.CHALLENGE_TEAMS:
            case HomeNavigationTypes.OPTION_CHALLENGE_TEAM:
                intent = new Intent(this, ArrangeMatchActivityKt.class);
                break;
            case SideMenuNavigationTypes.CRICKET_CLUBS:
                intent = new Intent(this, ClubsActivityKt.class);
                break;
            case SideMenuNavigationTypes.CRICKET_LEAGUE:
                intent = new Intent(this, LeagueActivityKt.class);
                break;
            case SideMenuNavigationTypes.CONTACT_US:
            case HomeNavigationTypes.OPTION_SUPPORT:
                intent = new Intent(this, ContactUsActivity.class);
                break;
            case SideMenuNavigationTypes.GO_LIVE:
            case HomeNavigationTypes.OPTION_GO_LIVE:
                intent = new Intent(this, LiveStreamLandingActivityKtV1.class);
                break;
            case SideMenuNavigationTypes.PREMIUM_FEATURES:
            case HomeNavigationTypes.OPTION_PREMIUM:
                intent = new Intent(this, PremiumFeatureActivity.class);
                break;
            case SideMenuNavigationTypes.PRO:
            case SideMenuNavigationTypes.PRO_LANDING:
            case HomeNavigationTypes.OPTION_GO_PRO:
                intent = Utils.goCricInsightsPro(this, source, "", false, false);
                break;
            case HomeNavigationTypes.OPTION_PRO_BENEFITS:
                intent = new Intent(this, ProPrivilegesActivityKt.class).putExtra("pro_from_tag", source);
                break;
            case HomeNavigationTypes.OPTION_DM:
                intent = new Intent(this, ChatUserModulesActivity.class).putExtra("isFromSource", source);
                break;
            case HomeNavigationTypes.OPTION_SCAN_CODE:
                intent = new Intent(this, BarcodeScannerActivityKt.class).putExtra("isPlayer", true).putExtra("barcodeScanType", "globalScan");
                break;
            case HomeNavigationTypes.OPTION_CRICPAY:
                intent = new Intent(this, YourExpenseHistoryActivityKt.class);
                break;
            case SideMenuNavigationTypes.PLAY_VIDEO:
                intent = new Intent(this, VideoYouTubePlayerActivity.class).putExtra("extra_video_id", videoId);
                break;
            default:
                return false;
        }
        // Every case that breaks out of the switch has built an intent. Only those reach this
        // start and its slide animation; sheets, tabs and dialogs return true earlier.
        startActivity(intent);
        Utils.activityChangeAnimationSlide(this, true);
        return true;
    }

    /** Signs out on the server, then locally ($33), and opens sign-in (also once the own account is deleted). */
    public static void logout(Activity activity) {
        // The progress dialog is handed to the $33 callback together with the activity, so the
        // callback can dismiss it when the sign-out reply arrives.
        ProgressDialog progressDialog = Utils.showProgress(activity, activity.getString(R.string.please_wait), false);
        NewsFeedActivity$33 callback = new NewsFeedActivity$33();
        callback.this$0 = activity;
        callback.val$progressDialog = progressDialog;
        ApiCallManager.enqueue("sign_out", NorviRex.apiClient.signOutV2(Utils.udid(activity), NorviRex.getApp().getAccessToken()), callback);
    }

    public void btn_Login(View view) {
        // The login button reuses the same click listener as the guest's sign-in row in the
        // drawer.
        new NewsFeedActivity$25(this).onClick(view);
    }

    // ================================================================== profile progress

    public static void access$400(NewsFeedActivity activity, boolean isSetProgress) {
        // The flag is passed on to the $56 callback unchanged, and the request uses the signed-in
        // user's id.
        ApiCallManager.enqueue("get_player_progress", NorviRex.apiClient.getPlayerProgress(Utils.udid(activity),
                NorviRex.getApp().getAccessToken(), NorviRex.getApp().getCurrentUser().getUserId()), new NewsFeedActivity$56(activity, isSetProgress));
    }

    /** Animates the profile progress; a full profile shows the check and then folds the row away. */
    public static void access$500(NewsFeedActivity activity) {
        // For example, 60 sets the bar to 60, shows "60%", hides the check, and expands the row if
        // it was folded. 100 posts the $22 and $23 tasks at 1 and 3 seconds. 0 leaves the bar
        // untouched but still shows the row.
        if (activity.progress > 0) {
            activity.progressBarProfile.setProgress(activity.progress);
            activity.tvPercentage.setText(activity.progress + "%");
        }
        if (activity.progress == 100) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new NewsFeedActivity$22(activity), 1000);
            handler.postDelayed(new NewsFeedActivity$23(activity), 3000);
        } else {
            activity.tvPercentage.setVisibility(View.VISIBLE);
            activity.check.setVisibility(View.GONE);
            if (activity.layProgress.getVisibility() == View.GONE) {
                Utils.expand(activity.layProgress);
            }
        }
    }

    public static View access$1400(NewsFeedActivity activity) {
        return activity.tvPercentage;
    }

    public static View access$1500(NewsFeedActivity activity) {
        return activity.layProgress;
    }

    // ================================================================== bottom tabs

    private void getHomeScreenMenu(Bundle savedInstanceState) {
        // Guests have no account city, so the city stored in preferences is sent. The country is
        // sent only when it is above 0, otherwise as null.
        int cityId = NorviRex.getApp().isGuestUser()
                ? PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_city_id")
                : NorviRex.getApp().getCurrentUser().getCityId();
        int countryId = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_country_id");
        ApiCallManager.enqueue("get_home_screen_menu", NorviRex.apiClient.getHomeScreenMenu(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                cityId, countryId > 0 ? String.valueOf(countryId) : null,
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString(AppConstants.KEY_APP_LANGUAGE)),
                new NewsFeedActivity$1(this, savedInstanceState));
    }

    /**
     * Builds the bottom tabs from the home-screen menu ("bottom_menu": title, type, media, badge)
     * and the more-options sheet ("more_app_menu"), then opens the tab a deep link names, or the
     * first. Without a bottom menu the five standard tabs are used.
     */
    public static void access$000(NewsFeedActivity activity, JSONObject menuData, Bundle savedInstanceState) {
        // The shimmer is hidden even when the tabs turn out to be unchanged, because some menu is
        // now on screen.
        activity.shimmerView.setVisibility(View.GONE);
        ArrayList<MoreOptionModel> tabs = new ArrayList<>();
        // An absent or empty "bottom_menu" falls back to the five default tab types, in the order
        // HOME, WATCH, MY_CRICKET, ECOSYSTEM, MORE.
        JSONArray bottomMenu = menuData.optJSONArray("bottom_menu");
        if (bottomMenu != null && bottomMenu.length() > 0) {
            tabs = new Gson().fromJson(bottomMenu.toString(), new NewsFeedActivity$2(activity).getType());
        } else {
            tabs.add(new MoreOptionModel(activity.getString(R.string.home), "HOME"));
            tabs.add(new MoreOptionModel(activity.getString(R.string.watch), "WATCH"));
            tabs.add(new MoreOptionModel(activity.getString(R.string.my_cricket), "MY_CRICKET"));
            tabs.add(new MoreOptionModel(activity.getString(R.string.ecosystem), "ECOSYSTEM"));
            tabs.add(new MoreOptionModel(activity.getString(R.string.more), "MORE"));
        }
        // The more sheet is refreshed before the early return below, so a changed sheet still
        // applies when the tabs are unchanged.
        JSONArray moreMenu = menuData.optJSONArray("more_app_menu");
        if (moreMenu != null) {
            activity.moreOptionMenuList = new Gson().fromJson(moreMenu.toString(), new NewsFeedActivity$2(activity).getType());
            activity.setMoreOptionMenu();
        }
        // The tabs count as unchanged when the list sizes match and each position holds the same
        // type, ignoring case. For example, a cached [HOME, WATCH] and a fresh [home, watch]
        // match, and nothing below runs.
        boolean sameTabs = activity.bottomMenuList.size() == tabs.size();
        for (int i = 0; sameTabs && i < tabs.size(); i++) {
            sameTabs = String.valueOf(tabs.get(i).getType()).equalsIgnoreCase(activity.bottomMenuList.get(i).getType());
        }
        if (sameTabs) {
            return;
        }
        // Positions in bottomMenuList line up with the menu items and with ids, so index i means
        // the same tab in all three.
        activity.bottomMenuList = tabs;
        int[] ids = {R.id.bottomNavOne, R.id.bottomNavTwo, R.id.bottomNavThree, R.id.bottomNavFour, R.id.bottomNavFive};
        android.view.Menu menu = activity.bottomNavigationView.getMenu();
        // Menu items past the tab count are hidden. Tabs past the menu's item count are never
        // shown.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (i < tabs.size()) {
                item.setVisible(true);
                item.setTitle(tabs.get(i).getTitle());
                item.setIcon(activity.getTabIcon(tabs.get(i).getType()));
            } else {
                item.setVisible(false);
            }
        }
        activity.bottomNavigationView.setOnItemSelectedListener(item -> {
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] == item.getItemId()) {
                    // MORE never becomes the shown tab. It only expands the sheet, so
                    // activeFragmentTabType keeps the last real tab.
                    if (i < activity.bottomMenuList.size() && "MORE".equalsIgnoreCase(activity.bottomMenuList.get(i).getType())) {
                        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        return true;
                    }
                    // isSamePos is true when the tapped item is the one setFragment selected last.
                    // The HOME tab uses this to scroll to the top instead of re-setting.
                    activity.setFragment(i, activity.prevMenuItem == item);
                    return true;
                }
            }
            return false;
        });
        // A re-tap of the selected item always counts as the same position.
        activity.bottomNavigationView.setOnItemReselectedListener(item -> {
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] == item.getItemId() && i < activity.bottomMenuList.size()) {
                    if ("MORE".equalsIgnoreCase(activity.bottomMenuList.get(i).getType())) {
                        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        activity.setFragment(i, true);
                    }
                }
            }
        });
        // The first tab is opened by the posted $17 task, which runs after the navigation view's
        // pending layout and reads the parsed deep link.
        activity.bottomNavigationView.post(new NewsFeedActivity$17(activity));
    }

    private int getTabIcon(String type) {
        // Any type not listed here, HOME included, gets the home icon.
        if ("WATCH".equalsIgnoreCase(type)) return R.drawable.ic_bottom_nav_watch;
        if ("MY_CRICKET".equalsIgnoreCase(type)) return R.drawable.ic_bottom_nav_my_cricket;
        if ("ECOSYSTEM".equalsIgnoreCase(type)) return R.drawable.ic_bottom_nav_ecosystem;
        if ("LOOKING".equalsIgnoreCase(type)) return R.drawable.ic_bottom_nav_looking;
        if ("MARKET".equalsIgnoreCase(type)) return R.drawable.ic_bottom_nav_market;
        if ("MORE".equalsIgnoreCase(type)) return R.drawable.ic_bottom_nav_more;
        return R.drawable.ic_bottom_nav_home;
    }

    /** The position of a tab type in the bottom menu, or -1. */
    public static int access$700(NewsFeedActivity activity, String tabType) {
        // Returns the first case-insensitive match. A null type, or one not in the menu, gives -1,
        // which setFragment ignores.
        for (int i = 0; i < activity.bottomMenuList.size(); i++) {
            if (tabType != null && tabType.equalsIgnoreCase(activity.bottomMenuList.get(i).getType())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows the fragment of the tab at a position (one instance a tab type, kept while the screen
     * lives); tapping the shown tab again scrolls it to the top.
     */
    public void setFragment(int position, boolean isSamePos) {
        // Out-of-range positions are ignored, so callers can pass access$700's -1 directly when
        // the menu has no such tab.
        if (position < 0 || position >= bottomMenuList.size()) {
            return;
        }
        String type = bottomMenuList.get(position).getType();
        // MORE expands the sheet and leaves the checked item and the shown fragment as they were.
        if ("MORE".equalsIgnoreCase(type)) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            return;
        }
        MenuItem item = bottomNavigationView.getMenu().getItem(position);
        item.setChecked(true);
        prevMenuItem = item;
        activeFragmentTabType = type;
        Handler handler = new Handler(Looper.getMainLooper());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every fragment in the container is hidden first, so only the one shown below stays
        // visible, whatever type it is.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fragmentContainer) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment;
        if ("WATCH".equalsIgnoreCase(type)) {
            if (homeVideosFragment == null) {
                homeVideosFragment = new HomeVideosFragment();
                transaction.add(R.id.fragmentContainer, homeVideosFragment, type);
                // The WATCH and LOOKING setup tasks run only when their fragment is first created.
                // The MY_CRICKET task at 1018 runs on every visit, 500 ms after the commit.
                handler.postDelayed(new NewsFeedActivity$19(this), 500);
            }
            fragment = homeVideosFragment;
        } else if ("MY_CRICKET".equalsIgnoreCase(type)) {
            if (myCricketFragmentHome == null) {
                myCricketFragmentHome = new MyCricketFragmentHome();
                transaction.add(R.id.fragmentContainer, myCricketFragmentHome, type);
            }
            handler.postDelayed(new NewsFeedActivity$21(this), 500);
            fragment = myCricketFragmentHome;
        } else if ("ECOSYSTEM".equalsIgnoreCase(type)) {
            if (bookingFragmentHome == null) {
                bookingFragmentHome = new BookingFragmentHome();
                transaction.add(R.id.fragmentContainer, bookingFragmentHome, type);
            }
            fragment = bookingFragmentHome;
        } else if ("LOOKING".equalsIgnoreCase(type)) {
            if (lookingForFragmentKt == null) {
                lookingForFragmentKt = new LookingForFragmentKt();
                transaction.add(R.id.fragmentContainer, lookingForFragmentKt, type);
                handler.postDelayed(new NewsFeedActivity$20(this), 500);
            }
            fragment = lookingForFragmentKt;
        } else if ("MARKET".equalsIgnoreCase(type)) {
            if (marketPlaceFragmentKt == null) {
                marketPlaceFragmentKt = new MarketPlaceFragmentKt();
                transaction.add(R.id.fragmentContainer, marketPlaceFragmentKt, type);
            }
            fragment = marketPlaceFragmentKt;
        } else {
            if (homeFragmentKt == null) {
                homeFragmentKt = new HomeFragmentKt();
                transaction.add(R.id.fragmentContainer, homeFragmentKt, "HOME");
            }
            fragment = homeFragmentKt;
        }
        transaction.show(fragment);
        // The commit runs now, so the home fragment is attached before setData and initFragment
        // are called. State loss is allowed so a tab switch after onSaveInstanceState does not
        // throw.
        transaction.commitNowAllowingStateLoss();
        if (fragment == homeFragmentKt) {
            homeFragmentKt.setData(false);
            homeFragmentKt.initFragment(0, isSamePos);
        }
        // The options menu is rebuilt so the toolbar's actions match the tab now shown.
        invalidateOptionsMenu();
    }

    public void setProClubTab() {
        // Each tab helper opens the tab first, then posts its sub-page task after a delay so the
        // new fragment's views exist. When the tab type is absent, setFragment does nothing but
        // the task is still posted.
        setFragment(access$700(this, "HOME"), false);
        new Handler(Looper.getMainLooper()).postDelayed(new NewsFeedActivity$60(this), 500);
    }

    public void setHighlightsTab() {
        setFragment(access$700(this, "WATCH"), false);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The position change is skipped when the WATCH fragment was never created or is no
            // longer added.
            if (homeVideosFragment != null && homeVideosFragment.isAdded()) {
                homeVideosFragment.setCurrentPosition(1);
            }
        }, 600);
    }

    public void setMyMatchesTab() {
        setFragment(access$700(this, "MY_CRICKET"), false);
        new Handler(Looper.getMainLooper()).postDelayed(new NewsFeedActivity$59(this), 600);
    }

    public void setMyTournamentsTab() {
        setFragment(access$700(this, "MY_CRICKET"), false);
        new Handler(Looper.getMainLooper()).postDelayed(new NewsFeedActivity$61(this), 600);
    }

    public void setMyTeamsTab() {
        setFragment(access$700(this, "MY_CRICKET"), false);
        new Handler(Looper.getMainLooper()).postDelayed(new NewsFeedActivity$62(this), 600);
    }

    public void setMyHighlightsTab() {
        setFragment(access$700(this, "MY_CRICKET"), false);
        new Handler(Looper.getMainLooper()).postDelayed(new NewsFeedActivity$63(this), 600);
    }

    /** "See all matches" of a feed card: the matches of the MY_CRICKET tab. */
    public void setAllMatchesTab() {
        setMyMatchesTab();
    }

    public void setLookingTab(String source) {
        // Without a LOOKING tab, the looking-for content opens as a separate screen instead.
        int position = access$700(this, "LOOKING");
        if (position >= 0) {
            setFragment(position, false);
        } else {
            Intent intent = new Intent(this, ExploreHomeActivityKt.class);
            intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.LOOKING);
            startActivity(intent);
        }
    }

    public static void access$1200(NewsFeedActivity activity) {
        // COMMUNITY entries switch to the ECOSYSTEM tab. Without that tab, setFragment gets -1 and
        // nothing happens.
        activity.setFragment(access$700(activity, "ECOSYSTEM"), false);
    }

    public static String access$1000(NewsFeedActivity activity) {
        return activity.deepLinkType;
    }

    public static String access$1100(NewsFeedActivity activity) {
        return activity.deepLinkSubType;
    }

    public static int access$1300(NewsFeedActivity activity) {
        return activity.myCricketFilter;
    }

    public static int access$1302(NewsFeedActivity activity, int value) {
        activity.myCricketFilter = value;
        return value;
    }

    /**
     * A home-screen link names the tab by its path: /my-cricket/my-matches[/streamer],
     * /my-cricket/my-tournaments, /my-cricket/my-teams, /my-cricket/shots, /watch, /ecosystem,
     * /home/pro-club (or /pro-club). A team invitation link (/invite-team/{team}/{time}) opens the
     * invitation sheet.
     */
    private void parseDeepLink(Intent intent) {
        // Both types are cleared first, so an intent without a link opens the default tab and not
        // the previous link's target.
        deepLinkType = "";
        deepLinkSubType = "";
        Uri uri = intent.getData();
        if (uri == null || uri.getPathSegments() == null || uri.getPathSegments().isEmpty()) {
            return;
        }
        List<String> segments = uri.getPathSegments();
        // The invitation needs three segments. A shorter invite-team path falls through and
        // becomes the type INVITE_TEAM.
        if ("invite-team".equalsIgnoreCase(segments.get(0)) && segments.size() > 2) {
            openTeamInvitation(segments.get(1), segments.get(2));
            return;
        }
        // Hyphens become underscores and letters are upper-cased so paths match tab types. For
        // example, /my-cricket/my-matches/streamer gives MY_CRICKET and MY_MATCHES, and
        // myCricketFilter becomes 1.
        deepLinkType = segments.get(0).replace("-", "_").toUpperCase();
        if (segments.size() > 1) {
            deepLinkSubType = segments.get(1).replace("-", "_").toUpperCase();
        }
        // /pro-club is treated as /home/pro-club.
        if ("PRO_CLUB".equalsIgnoreCase(deepLinkType)) {
            deepLinkType = "HOME";
            deepLinkSubType = "PRO_CLUB";
        }
        if (segments.size() > 2 && "streamer".equalsIgnoreCase(segments.get(2))) {
            myCricketFilter = 1;
        }
    }

    private void openTeamInvitation(String team, String time) {
        int teamId;
        // A plain number is taken as the team id. Otherwise the segment is decrypted and parsed,
        // and any failure drops the link without a message.
        try {
            teamId = Integer.parseInt(team);
        } catch (NumberFormatException e) {
            try {
                teamId = Integer.parseInt(AESUtils.decrypt(team));
            } catch (Exception e1) {
                return;
            }
        }
        long timeStamp = 0;
        // A time that does not parse leaves 0 in the sheet's arguments.
        try {
            timeStamp = Long.parseLong(time);
        } catch (NumberFormatException ignored) {
        }
        TeamInvitationViaLinkBottomSheetFragmentKt sheet = new TeamInvitationViaLinkBottomSheetFragmentKt();
        Bundle bundle = new Bundle();
        bundle.putInt("teamId", teamId);
        bundle.putLong("extra_time_stamp", timeStamp);
        sheet.setArguments(bundle);
        sheet.show(getSupportFragmentManager(), "team_invitation");
    }

    // ================================================================== more-options sheet

    private void initBottomSheet() {
        // The sheet starts hidden and can be hidden again by a drag. The MORE tab and the back key
        // move it between expanded and hidden.
        bottomSheetBehavior = BottomSheetBehavior.from(rtlBottomSheet);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.addBottomSheetCallback(new NewsFeedActivity$8(this));
        rtlBottomSheet.setOnClickListener(new NewsFeedActivity$11(this));
        recyclerViewMenu.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewMenu.addOnItemTouchListener(new NewsFeedActivity$9(this));
        // The cached sheet entries show before any server reply arrives.
        String moreMenu = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_key_more_option_menu");
        if (!Utils.isEmptyString(moreMenu)) {
            moreOptionMenuList = new Gson().fromJson(moreMenu, new NewsFeedActivity$2(this).getType());
            setMoreOptionMenu();
        }
    }

    public void setMoreOptionMenu() {
        // A new adapter is built on every call. Rows without media keep the default icon of the
        // row layout.
        recyclerViewMenu.setAdapter(new BaseQuickAdapter<MoreOptionModel, BaseViewHolder>(R.layout.raw_more_option_item, moreOptionMenuList) {
            @Override
            protected void convert(BaseViewHolder holder, MoreOptionModel item) {
                holder.setText(R.id.tvTitle, item.getTitle());
                holder.setGone(R.id.tvBadge, item.isShowBadge() != null && item.isShowBadge() == 1);
                holder.setText(R.id.tvBadge, item.getBadgeText());
                if (!Utils.isEmptyString(item.getMedia())) {
                    Utils.setImageFromUrl(mContext, item.getMedia(), holder.getView(R.id.ivIcon), true, true, -1, false, null, "", "");
                }
            }
        });
    }

    /** An entry of the more-options sheet: another app, a web page or an app screen. */
    public void moreOptionItemSelect(MoreOptionModel model) {
        // A linked app opens only when it is installed. Otherwise the entry falls through to its
        // type and then its url.
        if (!Utils.isEmptyString(model.getAppPackage())) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(model.getAppPackage());
            if (launch != null) {
                startActivity(launch);
                return;
            }
        }
        if (openMenuType(model.getType(), "more_option", null)) {
            return;
        }
        // The entry's type is tried as a redirection with an empty link. If no intent comes back,
        // a non-empty url opens in the in-app browser; otherwise nothing opens.
        Intent intent = Utils.getIntentSponsorRedirection(this, model.getType(), "", model.getRedirectionUrl(), "more_option", 0);
        if (intent != null) {
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (!Utils.isEmptyString(model.getRedirectionUrl())) {
            Utils.openInAppBrowser(this, model.getRedirectionUrl());
        }
    }

    // ================================================================== badges

    private class NotificationUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The guest check repeats here so a broadcast never starts a request that needs the
            // current user's id.
            if (!NorviRex.getApp().isGuestUser()) {
                access$3000(NewsFeedActivity.this);
            }
        }
    }

    /** The notification count, then the chat count and the newest direct message ($36, $37, $38). */
    public static void access$3000(NewsFeedActivity activity) {
        // Each callback starts the next request, so the three replies arrive in order:
        // notifications, then chats, then the newest message.
        ApiCallManager.enqueue("get-notifications-count", NorviRex.apiClient.getNotificationCount(Utils.udid(activity),
                NorviRex.getApp().getAccessToken(), NorviRex.getApp().getCurrentUser().getUserId()), new NewsFeedActivity$36(activity));
    }

    public static void access$2100(NewsFeedActivity activity) {
        ApiCallManager.enqueue("get-chat-notifications-count", NorviRex.apiClient.getChatNotificationCount(Utils.udid(activity),
                NorviRex.getApp().getAccessToken()), new NewsFeedActivity$37(activity));
    }

    public static void access$2200(NewsFeedActivity activity) {
        // The counts stored by the earlier replies are sent along, so this request uses what the
        // two count calls wrote.
        ApiCallManager.enqueue("get-recent-notifications", NorviRex.apiClient.getLastNotificationData(Utils.udid(activity),
                NorviRex.getApp().getAccessToken(), activity.notificationCount, activity.unreadChatCount), new NewsFeedActivity$38(activity));
    }

    public void updateNotificationCount(int count) {
        // The count is stored even while the home fragment is not added. The fragment itself is
        // updated only when it is attached.
        notificationCount = count;
        if (homeFragmentKt != null && homeFragmentKt.isAdded()) {
            homeFragmentKt.updateNotificationCount(count);
        }
    }

    public void updateChatCount(int count) {
        unreadChatCount = count;
        if (homeFragmentKt != null && homeFragmentKt.isAdded()) {
            homeFragmentKt.updateChatCount(count);
        }
    }

    public static int access$2000(NewsFeedActivity activity) {
        return activity.unreadChatCount;
    }

    public static int access$2002(NewsFeedActivity activity, int value) {
        activity.unreadChatCount = value;
        return value;
    }

    public static int access$2300(NewsFeedActivity activity) {
        return activity.notificationCount;
    }

    public static int access$2302(NewsFeedActivity activity, int value) {
        activity.notificationCount = value;
        return value;
    }

    /** A banner at the top of the screen; a tap opens the intent and marks the notification read. */
    public void showTopFloatingMessage(String title, String message, String photo, Intent intent, int notificationId) {
        // A finishing activity can no longer show a dialog window, so the banner is dropped.
        if (isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.raw_in_app_notification, null);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) view.findViewById(R.id.tvMessage)).setText(message);
        Utils.setImageFromUrl(this, photo, view.findViewById(R.id.ivImage), true, true, R.drawable.ic_placeholder_player, false, null, "s", "user_profile/");
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        // A tap closes the banner first, then hands the intent and notification id to the $39
        // listener.
        view.setOnClickListener(v -> {
            dialog.dismiss();
            new NewsFeedActivity$39(this, intent, notificationId).onClick(v);
        });
        dialog.show();
    }

    /** The system notification of the same message is removed once the banner is opened. */
    public static void access$2400(NewsFeedActivity activity, int notificationId) {
        // Ids of 0 or less name no system notification, so nothing is cancelled.
        if (notificationId > 0) {
            androidx.core.app.NotificationManagerCompat.from(activity).cancel(notificationId);
        }
    }

    // ================================================================== server settings

    private void getAppSideMenuConfigData() {
        ApiCallManager.enqueue("get_app_side_menu_config", NorviRex.apiClient.getAppSideMenuConfigData(Utils.udid(this),
                NorviRex.getApp().getAccessToken()), new NewsFeedActivity$3(this));
    }

    private void getSideMenuData() {
        // The side-menu data is requested with the user's city. The $48 callback gets null as its
        // second argument.
        ApiCallManager.enqueue("get_side_menu_data", NorviRex.apiClient.getHomeData(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                NorviRex.getApp().getCurrentUser().getCityId()), new NewsFeedActivity$48(this, null));
    }

    private void getAppConfigData() {
        // Guests have no city, so -1 is sent.
        int cityId = NorviRex.getApp().isGuestUser() ? -1 : NorviRex.getApp().getCurrentUser().getCityId();
        ApiCallManager.enqueue("getAppConfigData", NorviRex.apiClient.getAppDefaultConfigData(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), cityId), new NewsFeedActivity$49(this));
    }

    private void getDressingRoomConfigData() {
        ApiCallManager.enqueue("getDressingRoomConfigData", NorviRex.apiClient.getDressingRoomConfigData(Utils.udid(this),
                NorviRex.getApp().getAccessToken()), new NewsFeedActivity$50(this));
    }

    private void getAppAdsConfig() {
        ApiCallManager.enqueue("getAppAdsConfig", NorviRex.apiClient.getAppAdsConfig(Utils.udid(this),
                NorviRex.getApp().getAccessToken()), new NewsFeedActivity$51(this));
    }

    /** Stores the app-wide defaults of the config reply (as the white-label home does). */
    public void setDefaultAppConfig(JSONObject jsonObject) {
        // Each section is stored only when its object is present, so a partial reply leaves the
        // other settings as they were.
        if (jsonObject == null) {
            return;
        }
        Gson gson = new Gson();
        if (jsonObject.optJSONObject("premium") != null) {
            NorviRex.getApp().storePremiumSetting(gson.fromJson(jsonObject.optJSONObject("premium").toString(),
                    com.norvirex.norvirex.model.PremiumFeaturesSettings.class));
        }
        if (jsonObject.optJSONObject("help_video") != null) {
            NorviRex.getApp().storeHelpVideoSetting(gson.fromJson(jsonObject.optJSONObject("help_video").toString(),
                    com.norvirex.norvirex.model.HelpVideos.class));
        }
        if (jsonObject.optJSONObject("app_ads") != null) {
            NorviRex.getApp().storeAppAdsSetting(gson.fromJson(jsonObject.optJSONObject("app_ads").toString(),
                    com.norvirex.norvirex.model.AppAdsSettings.class));
        }
        // The four video settings change together, and only when add_team_video_id is present. A
        // missing partner key becomes an empty string.
        if (jsonObject.has("add_team_video_id")) {
            AppConstants.ADD_TEAM_YOUTUBE_ID = jsonObject.optString("add_team_video_id");
            AppConstants.CREATE_MATCH_YOUTUBE_ID = jsonObject.optString("start_match_video_id");
            AppConstants.CREATE_MATCH_YOUTUBE_SEEK_TIME = jsonObject.optString("start_match_video_start_time");
            AppConstants.ADD_TEAM_YOUTUBE_SEEK_TIME = jsonObject.optString("add_team_video_start_time");
        }
        // Missing timers fall back to 60 seconds for India and 120 outside it. For example, a
        // reply with only "otp_timer_sec_india": 45 stores 45 and 120.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putInteger("key_otp_timer_india", jsonObject.optInt("otp_timer_sec_india", 60));
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putInteger("key_otp_timer_outside_india", jsonObject.optInt("otp_timer_sec_outside_india", 120));
    }

    /** The Pro and device state of the side-menu reply goes to the stored user (as on the white-label home). */
    public static void access$3500(NewsFeedActivity activity, JSONObject data) {
        User user = NorviRex.getApp().getCurrentUser();
        if (user == null) {
            return;
        }
        // optInt gives 0 for a missing key, so a reply without is_pro marks the user non-Pro.
        user.setIsPro(data.optInt("is_pro"));
        user.setIsValidDevice(data.optInt("is_valid_device"));
        user.setSellerId(data.optInt("seller_id"));
        user.setProPlanType(data.optString("pro_plan_type"));
        user.setProPlanId(data.optInt("plan_id"));
        // The updated user is stored again, so later reads of the current user see the new Pro
        // state before setProStatus reports back to $52.
        NorviRex.getApp().loginUser(user.toJson());
        CommonUtilsKt.setProStatus(activity, new NewsFeedActivity$52(activity, user));
    }

    public static TextView access$3600(NewsFeedActivity activity) {
        return activity.tvProExpiryNote;
    }

    public static String access$3100(NewsFeedActivity activity) {
        return activity.emergingFeedUrl;
    }

    public static String access$3102(NewsFeedActivity activity, String value) {
        activity.emergingFeedUrl = value;
        return value;
    }

    public static String access$3202(NewsFeedActivity activity, String value) {
        activity.shareAppMessage = value;
        return value;
    }

    public static int access$3300(NewsFeedActivity activity) {
        return activity.isEmailVerified;
    }

    public static int access$3302(NewsFeedActivity activity, int value) {
        activity.isEmailVerified = value;
        return value;
    }

    /** A scoring request waiting for this user's answer is shown once the side-menu data is in. */
    public static int access$3402(NewsFeedActivity activity, int value) {
        activity.scoringRequestId = value;
        // The id is stored even when it is 0. The request details are fetched only for a positive
        // id.
        if (value > 0) {
            ApiCallManager.enqueue("getMatchScoringInAppRequestDetails", NorviRex.apiClient.getMatchScoringInAppRequestDetails(Utils.udid(activity),
                    NorviRex.getApp().getAccessToken(), value), new NewsFeedActivity$41(activity, value));
        }
        return value;
    }

    /** 1 accepts the request to score, 0 rejects it. */
    public void acceptOrRejectScoringInAppRequest(int requestId, int isAcceptOrReject) {
        // The body holds the request id and is_accept, 1 to accept and 0 to reject. The $42
        // callback receives the same choice.
        JsonObject request = new JsonObject();
        request.addProperty("scoring_request_id", requestId);
        request.addProperty("is_accept", isAcceptOrReject);
        ApiCallManager.enqueue("acceptOrRejectScoringInAppRequest", NorviRex.apiClient.acceptOrRejectScoringInAppRequest(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), request), new NewsFeedActivity$42(this, isAcceptOrReject));
    }

    private void updatePushToken() {
        try {
            // Any exception from Firebase is only logged, so a missing messaging setup does not
            // stop the home screen.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new NewsFeedActivity$35(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ================================================================== app version, badges, highlights

    private void checkIsAppVersionSet() {
        // The key includes the app's last package, so each package keeps its own stored version. A
        // first run finds no stored value, the comparison fails, and the flag becomes true.
        String appVersion = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_app_version" + Utils.getAppLastPackage(this));
        isUpdateAppVersion = !APP_VERSION.equalsIgnoreCase(appVersion);
    }

    public static boolean access$2700(NewsFeedActivity activity) {
        return activity.isUpdateAppVersion;
    }

    public static boolean access$2702(NewsFeedActivity activity, boolean value) {
        activity.isUpdateAppVersion = value;
        return value;
    }

    public static void access$2800(NewsFeedActivity activity) {
        String version = APP_VERSION;
        // The version is stored before the request is sent, so it counts as reported even if the
        // request fails.
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putString("key_app_version" + Utils.getAppLastPackage(activity), version);
        ApiCallManager.enqueue("update-app-version", NorviRex.apiClient.updateAppVersion(Utils.udid(activity), NorviRex.getApp().getAccessToken(),
                Utils.udid(activity), version), new NewsFeedActivity$57(activity));
    }

    private void getAiHighlightNudge() {
        ApiCallManager.enqueue("getPlayerAiHighlightNudgeData", NorviRex.apiClient.getPlayerAiHighlightNudgeData(Utils.udid(this),
                NorviRex.getApp().getAccessToken()), new NewsFeedActivity$43(this));
    }

    /** No highlight to offer: the newly earned official badges come next. */
    public static void access$2500(NewsFeedActivity activity) {
        ApiCallManager.enqueue("getNewlyAchievedOfficialBadge", NorviRex.apiClient.getNewlyAchievedOfficialBadge(Utils.udid(activity),
                NorviRex.getApp().getAccessToken()), new NewsFeedActivity$45(activity));
    }

    public static void access$2600(NewsFeedActivity activity, AiHighlight aiHighlight) {
        // A highlight without a positive match id is not checked. The badge nudge is tried
        // instead.
        if (aiHighlight.getMatchId() <= 0) {
            access$2500(activity);
            return;
        }
        ApiCallManager.enqueue("checkPlayerHighlightsAccess", NorviRex.apiClient.checkPlayerHighlightsAccess(Utils.udid(activity),
                NorviRex.getApp().getAccessToken(), aiHighlight.getMatchId(), aiHighlight.getHighlightType(), aiHighlight.getPlayerId(),
                aiHighlight.getInning(), aiHighlight.getHighlightSubType()), new NewsFeedActivity$44(activity));
    }

    public static void access$2900(NewsFeedActivity activity, JsonObject officialTypes) {
        ApiCallManager.enqueue("setNewlyArchivedOfficialBadgesView", NorviRex.apiClient.setNewlyArchivedOfficialBadgesView(Utils.udid(activity),
                NorviRex.getApp().getAccessToken(), officialTypes), new NewsFeedActivity$47(activity));
    }

    private void getYearInningData() {
        ApiCallManager.enqueue("get-year-inning-data", NorviRex.apiClient.getYearInningStaticData(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), NorviRex.getApp().getCurrentUser().getUserId()), new NewsFeedActivity$53(this));
    }

    /** Offers the user's year in cricket; the year is flagged so it is offered once. */
    public static void access$3700(NewsFeedActivity activity, JSONObject jsonObject) {
        // Replies without a year show nothing and set no flag.
        if (Utils.isEmptyString(jsonObject.optString("year_of_story"))) {
            return;
        }
        // The year's flag is set before the dialog shows, so the story counts as offered even if
        // the user dismisses it.
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean(AppConstants.PREF_KEY_YEAR_INNING + jsonObject.optString("year_of_story"), true);
        View view = LayoutInflater.from(activity).inflate(R.layout.raw_dialog_year_innings, null);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(jsonObject.optString("title"));
        ((TextView) view.findViewById(R.id.tvDescription)).setText(jsonObject.optString("description"));
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        view.findViewById(R.id.btnAction).setOnClickListener(new NewsFeedActivity$54(activity, dialog, jsonObject));
        view.findViewById(R.id.btnCancel).setOnClickListener(new NewsFeedActivity$55(activity, dialog));
        dialog.show();
    }

    public static void access$3800(NewsFeedActivity activity) {
        // Showing a dialog fragment on a finishing activity would fail, so the delayed prompt is
        // dropped.
        if (activity.isFinishing()) {
            return;
        }
        showRateAppDialog(activity, activity.getSupportFragmentManager());
    }

    /** The rate-the-app dialog (the feed and the home screen ask after a while of use). */
    static void showRateAppDialog(android.content.Context context, androidx.fragment.app.FragmentManager fragmentManager) {
        RateNorvirexFragment fragment = RateNorvirexFragment.newInstance(context.getString(R.string.rate_app_title));
        // The dialog reads the user's match count from its arguments; the home screen does not know it.
        Bundle args = new Bundle();
        // The count is always 0 here.
        args.putInt("match", 0);
        fragment.setArguments(args);
        fragment.show(fragmentManager, "rate_app");
    }

    // ================================================================== in-app update

    public static void access$600(NewsFeedActivity activity) {
        try {
            // Any exception while setting up the update check is only logged.
            activity.appUpdateManager = AppUpdateManagerFactory.create(activity);
            activity.appUpdateManager.getAppUpdateInfo()
                    .addOnSuccessListener(new NewsFeedActivity$13(activity))
                    .addOnFailureListener(new NewsFeedActivity$14(activity))
                    .addOnCompleteListener(new NewsFeedActivity$15(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The check counter grows on every call, even when the check itself failed to start.
        int count = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getInteger("pref_key_app_update_count");
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putInteger("pref_key_app_update_count", count + 1);
    }

    public static void access$900(NewsFeedActivity activity) {
        new Flashbar.Builder(activity)
                .gravity(Flashbar.Gravity.BOTTOM)
                .message(activity.getString(R.string.update_downloaded))
                .positiveActionText(activity.getString(R.string.restart))
                .positiveActionTapListener(new NewsFeedActivity$16(activity))
                .show();
    }

    // ================================================================== billing reconciliation

    private void startBillingConnection() {
        // Billing connects only when an unsent purchase update is stored. Otherwise billingClient
        // stays null, which onDestroy and access$1600 check for.
        String pending = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_key_gpb_update_request");
        if (Utils.isEmptyString(pending)) {
            return;
        }
        billingClient = BillingClient.newBuilder(this).setListener(new NewsFeedActivity$27(this)).enablePendingPurchases(com.android.billingclient.api.PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        billingClient.startConnection(new NewsFeedActivity$26(this));
    }

    public static void access$1600(NewsFeedActivity activity) {
        // A reconnect is skipped once the screen is finishing or billing was never started.
        if (!activity.isFinishing() && activity.billingClient != null) {
            activity.billingClient.startConnection(new NewsFeedActivity$26(activity));
        }
    }

    public static void access$1700(NewsFeedActivity activity) {
        // Only subscription purchases are queried, and billingClient must already exist.
        activity.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                new NewsFeedActivity$28(activity));
    }

    /** Re-sends one stored purchase update with the unacknowledged purchase it belongs to. */
    public static void access$1800(NewsFeedActivity activity, Purchase purchase, JSONObject request) {
        try {
            // The token and order id of the matching purchase are added to the stored request. A
            // JSONException is only logged, and the request is still sent.
            request.put("purchase_token", purchase.getPurchaseToken());
            request.put("order_id", purchase.getOrderId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is converted from org.json to a Gson JsonObject because the update call
        // takes a JsonObject body.
        JsonObject body = new Gson().fromJson(request.toString(), JsonObject.class);
        ApiCallManager.enqueue("updatePaymentRequest", NorviRex.apiClient.updateInAppPurchaseDetail(Utils.udid(activity),
                NorviRex.getApp().getAccessToken(), body), new NewsFeedActivity$29(activity));
    }

    // ================================================================== other requests

    private void getCaptureAccessRequestDetails(String captureDeviceId) {
        ApiCallManager.enqueue("get_capture_access_request_details", NorviRex.apiClient.captureAccessRequestDetails(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), captureDeviceId), new NewsFeedActivity$69(this, captureDeviceId));
    }

    /** A camera operator asks to control this user's capture camera: the QR screen lets them pair. */
    public static void access$4100(NewsFeedActivity activity, String description, String captureDeviceId) {
        View.OnClickListener listener = v -> {
            // Only the positive button opens pairing. The negative button just closes the alert.
            if (v.getId() == R.id.btnPositive) {
                Intent intent = new Intent(activity, CaptureCameraShareQrActivity.class);
                intent.putExtra("selected_device_id", captureDeviceId);
                activity.startActivity(intent);
            }
        };
        Utils.showConfirmAlertCustom(activity, activity.getString(R.string.capture_camera), description,
                activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no), false, listener, true);
    }

    /** Uploads a new profile photo of the signed-in user ($30 stores the returned url). */
    public void uploadPlayerProfilePic(String imagePath) {
        // The dialog is handed to $30 with the upload. Only the user id and the image part are
        // filled; every other field is sent as null.
        Dialog dialog = Utils.showProgress(this, getString(R.string.please_wait), false);
        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                NorviRex.getApp().getCurrentUser().getUserId(), null, null, null, null, null, null, null, null, null, null, null,
                com.norvirex.norvirex.api.request.ProgressRequestBody.createMultipartBodyPart(new java.io.File(imagePath), null)),
                new NewsFeedActivity$30(this, dialog));
    }

    // ================================================================== what the tabs call

    public void openGlobalSearch(android.app.Activity activity, String searchType, String source) {
        // The search starts from the activity passed in, not this one, so a tab's host screen can
        // be the one that opens it.
        Intent intent = new Intent(activity, GlobalSearchActivityV2.class);
        intent.putExtra("extra_search_type", searchType);
        intent.putExtra("extra_from_source", source);
        activity.startActivity(intent);
        Utils.activityChangeAnimationBottom(activity, true);
    }

    public void startMatchFromMatchesTab() {
        // Guests see the login warning instead of the match setup.
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            return;
        }
        Intent intent = new Intent(this, com.norvirex.norvirex.matches.StartMatchSelectionActivityV1.class);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(this, true);
    }

    public void registerTournament() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            return;
        }
        startActivity(new Intent(this, com.norvirex.norvirex.tournament.TournamentRegistrationActivity.class));
        Utils.activityChangeAnimationSlide(this, true);
    }

    /** After joining a team by link: its profile, or the My Teams list. */
    public void gotoTeamProfileScreen(Team team, boolean isMyTeams) {
        // With isMyTeams true the team argument is never read, so it may be null.
        if (isMyTeams) {
            setMyTeamsTab();
            return;
        }
        Intent intent = new Intent(this, com.norvirex.norvirex.team.TeamDetailProfileActivity.class);
        // The team id is passed as a string extra.
        intent.putExtra("teamId", String.valueOf(team.getPk_teamID()));
        startActivity(intent);
        Utils.activityChangeAnimationSlide(this, true);
    }

    public void onMyPerformanceClick() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            return;
        }
        Intent intent = new Intent(this, com.norvirex.norvirex.insights.player.PlayerInsightsActivity.class);
        intent.putExtra("pro_from_tag", NewsFeedActivity.class.getSimpleName());
        intent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
        startActivity(intent);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /** The sticky ad under a tab, where the ad settings place one. */
    public void initAd(String placement) {
        // When ads are not allowed the whole ad holder hides and no banner is requested.
        if (!CommonUtilsKt.checkAllowToDisplayAds()) {
            lnrAdHolder.setVisibility(View.GONE);
            return;
        }
        com.norvirex.norvirex.ads.AdsManager adsManager = new com.norvirex.norvirex.ads.AdsManager(this);
        // The banner goes into lnrBtm with the stored settings for the given placement, and $18
        // receives the result.
        adsManager.showBannerAds(lnrBtm, NorviRex.getApp().getDatabase().getAdPlacementConfig(placement), new NewsFeedActivity$18(this));
    }

    public void displayMatchTournamentFilterHelp() {
        // The guide shows once per install. The flag is set before the filter view is looked up,
        // so if the filter is missing the guide is never tried again.
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_filter_help", false)) {
            return;
        }
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_key_filter_help", true);
        filterView = findViewById(R.id.action_filter);
        if (filterView != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new NewsFeedActivity$66(this), 700);
        }
    }

    public void displayHelpForEcosystemBackNavigation() {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_ecosystem_back_help", false)) {
            return;
        }
        // As with the filter guide, the flag is set before the delayed task runs, so the guide is
        // offered once.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_key_ecosystem_back_help", true);
        new Handler(Looper.getMainLooper()).postDelayed(new NewsFeedActivity$64(this), 700);
    }

    /** The guide on the fifth bottom tab. */
    public static void access$3900(NewsFeedActivity activity, View view) {
        if (view == null || activity.isFinishing()) {
            return;
        }
        // Any guide already on screen is hidden first, so only one guide shows at a time.
        activity.hideShowCase();
        activity.showcaseViewBuilder = new ShowcaseViewBuilder(activity, view);
        activity.showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(activity, R.string.ecosystem))
                .setDescription(Utils.getLocaleString(activity, R.string.ecosystem_back_help))
                .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, new NewsFeedActivity$65(activity, view))
                .addClickListenerOnView(view.getId(), new NewsFeedActivity$65(activity, view))
                .setShowcaseMargin(Utils.convertDp2Pixels(activity, 4));
        activity.showcaseViewBuilder.show();
    }

    /** The guide on the filter of the match and tournament lists. */
    public static void access$4000(NewsFeedActivity activity, View view) {
        if (view == null || activity.isFinishing()) {
            return;
        }
        // The filter guide replaces any guide on screen. Its language link and the filtered view
        // share the $67 handler.
        activity.hideShowCase();
        activity.showcaseViewBuilder = new ShowcaseViewBuilder(activity, view);
        activity.showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(activity, R.string.filter))
                .setDescription(Utils.getLocaleString(activity, R.string.filter_help))
                .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, new NewsFeedActivity$67(activity, view))
                .addClickListenerOnView(view.getId(), new NewsFeedActivity$67(activity, view))
                .setShowcaseMargin(Utils.convertDp2Pixels(activity, 4));
        activity.showcaseViewBuilder.show();
    }

    public void hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
    }

    public static void access$800(NewsFeedActivity activity) {
        // Another entry to the count refresh chain that starts in access$3000.
        access$3000(activity);
    }

    public static void access$1900(NewsFeedActivity activity, boolean show) {
        // The badge goes on whichever position holds the LOOKING tab. Without that tab, nothing
        // changes.
        int position = access$700(activity, "LOOKING");
        if (position >= 0) {
            if (show) {
                activity.bottomNavigationView.getOrCreateBadge(activity.bottomNavigationView.getMenu().getItem(position).getItemId());
            } else {
                activity.bottomNavigationView.removeBadge(activity.bottomNavigationView.getMenu().getItem(position).getItemId());
            }
        }
    }
}
