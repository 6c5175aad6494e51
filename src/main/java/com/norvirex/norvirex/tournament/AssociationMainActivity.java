/*
 * Hosts the main screen of an association-branded app: a toolbar, a side drawer shaped by app
 * config and server settings, and a bottom bar whose tabs and pager fragments come from the
 * config's bottom navigation list. Startup runs request chains: the white-label settings call
 * builds the pager and then configures tab 0, while signed-in users also get a version check, a
 * push token upload, side menu data and default app config, each step started from the previous
 * callback. Filter state for the tournaments and leaderboard tabs lives in shared lists,
 * comma-separated id strings and two counters. These are filled by the filter API or by results
 * from the filter screen, and initFragment pushes them into fragments. Fragments are configured
 * once per cached field, so applying new filters means nulling that field and calling initFragment
 * again.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.AESUtils;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.CustomTypefaceSpan;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.ProExtensionKt;
import com.norvirex.android.util.ProgressBarAnimation;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.CustomViewPager;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.GlobalSearchActivity;
import com.norvirex.norvirex.MatchesFragmentHome;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.UpdatePushToken;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.association.AssociationFilterActivity;
import com.norvirex.norvirex.association.AssociationFragment;
import com.norvirex.norvirex.association.CommonFragmentContainerActivityKt;
import com.norvirex.norvirex.association.MultiLangWhiteLabelActivityKt;
import com.norvirex.norvirex.chat.adapter.constants.ImageCategory;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.insights.DevicesFragment;
import com.norvirex.norvirex.insights.model.ActiveDevicesSection;
import com.norvirex.norvirex.insights.player.PlayerInsightsActivity;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.model.AppAdsSettings;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.HelpVideos;
import com.norvirex.norvirex.model.PremiumFeaturesSettings;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.model.YourAppSocialMediaData;
import com.norvirex.norvirex.notification.NotificationActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.quiz.AllQuizPollActivityKt;
import com.norvirex.norvirex.user.UserProfileActivityKt;
import com.google.android.datatransport.runtime.scheduling.constants.SharedKeys;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three listeners. Drawer and bottom bar selection both land in
 * onNavigationItemSelected, because both interfaces declare the same method signature, and the
 * header views route their clicks to onClick.
 */
public class AssociationMainActivity extends MultiLingualBaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call, so none of the
     * init methods may run before it.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    /**
     * Second drawer view; only its header logo is used here, opening a URL held in a string
     * resource with ACTION_VIEW.
     */
    @BindView(R.id.nav_view2)
    NavigationView navigationView2;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.tvToolBarName)
    TextView tvToolBarName;
    /**
     * Adapter built in initViewPager from the config's bottom navigation list. It stays null until
     * the white-label settings callback returns, so code that reads page titles checks it first.
     */
    public CommonPagerAdapter commonPagerAdapter;
    /**
     * Set on the first back press at tab 0 and cleared by a Handler 2000 ms later; a second press
     * inside that window finishes the activity.
     */
    public boolean doubleBackToExitPressedOnce = false;
    public boolean isDefaultColor = true;

    /**
     * Filter option lists shared by getAssociationFilterData, which appends server options,
     * onFilterActivity, which passes them to the filter screen, and onActivityResult, which
     * replaces them with the edited lists. All lists being empty means options have not been
     * loaded yet.
     */
    public ArrayList<FilterModel> tournamentStatus = new ArrayList<>();
    public ArrayList<FilterModel> years = new ArrayList<>();
    public ArrayList<FilterModel> tournaments = new ArrayList<>();
    public ArrayList<FilterModel> associationList = new ArrayList<>();
    public ArrayList<FilterModel> categoryList = new ArrayList<>();
    /**
     * Badge counts for the tournaments and leaderboard tabs. Each id in effect counts as one, so
     * two saved associations plus one current year gives 3.
     */
    public int filterCount = 0, leaderBoardFilterCount = 0;
    /**
     * Drawer header views looked up in initNavigationMenu; check shows the animated tick once
     * profile progress reaches 100.
     */
    public ImageView check, imgNorviRexLogo;
    /**
     * Profile completion percentage from get_player_progress; 100 lets the progress row collapse,
     * lower values keep it visible and reanimate it each time the drawer opens.
     */
    public int progress;
    public ProgressBar progressBarProfile;
    public LinearLayout layProgress;
    public CircleImageView imgUser;
    public TextView tvPercentage, ivSetting, tvUsername;
    public RelativeLayout rltHeader;
    /**
     * Filter ids held as comma-separated strings such as "4,9"; null or empty means no filter.
     * associationIdsFromFilter is restored from preferences per association, and when it is empty
     * associationId, the fixed association, is sent to fragments instead.
     */
    public String associationYearIds = null, categoryIds = null, statusIds = null, languageName = null, associationIdsFromFilter = "", associationId, tournamentIds = null;
    /**
     * Last local profile image path displayed, so updateProfilePic reloads the picture only when
     * the stored path changes.
     */
    public String userImagePath;
    /**
     * Static, set from the MATCH_OFFICIALS server setting, so it outlives this activity instance
     * and can be read without a reference to it.
     */
    public static boolean isAssociationMatchOfficial = false;
    /**
     * Pro or free badge in the drawer header; hidden until checkIsValidDevice sets an image and
     * shows it.
     */
    public ImageView imgUserType;
    /**
     * When true, onResume refetches side menu data, which refreshes pro and device state after
     * returning to this screen.
     */
    public Boolean isGoToPaymet = false;
    /**
     * Fragment references cached the first time initFragment configures each one. A non-null field
     * means that fragment already received its data, so nulling one forces it to be configured
     * again on the next initFragment.
     */
    public TournamentListFragment tournamentListFragment;
    public YourAppHomeFragmentKt yourAppHomeFragmentKt;
    public AssociationFragment associationFragment;
    public MatchesFragmentHome matchesFragmentHome;
    public TournamentNewsFragment tournamentNewsFragment;
    public LeaderBoardFragment leaderBoardFragment;
    public MyCricketFragmentHome myCricketFragmentHome;
    /**
     * Id of the first tournament returned by getTournamentList; 0 until then, which makes the
     * sponsor item and the standings tab fetch the list instead of using an id.
     */
    public int currentTournamentId;
    public StandingsFragment standingsFragment;
    public YourAppMediaParentFragmentKt yourAppMediaParentFragmentKt;
    /**
     * Insights section parsed from side menu data; its title and device list feed the devices
     * dialog.
     */
    public ActiveDevicesSection activeDevicesSection;


    /**
     * Redirects notification launches before the layout is inflated, then binds views, sets up
     * toolbar, drawer and listeners, and starts the request chains. initData and
     * initNavigationMenu read bound views, so they must follow ButterKnife.bind, and
     * getWhitelabelAppSetting must run before any tab exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A notification tap delivers extras with an "id"; Utils.startNotificationActivity builds
        // the target screen's intent, which is opened on top of this one. Launches flagged
        // extra_is_quiz skip this redirect.
        if (getIntent().getExtras() != null) {
            Logger.d("getIntent().getExtras() " + getIntent().getExtras());
            Bundle bundle = getIntent().getExtras();

            if (!bundle.getBoolean("extra_is_quiz", false)) {
                String id = bundle.getString("id");
                Intent intent = null;
                if (id != null) {
                    String ecoType = "";

                    // eco_type is optional; without it an empty string is passed along.
                    if (bundle.containsKey("eco_type")) {
                        ecoType = bundle.getString("eco_type");
                    }

                    intent = Utils.startNotificationActivity(this, bundle.getString("type"), ecoType, id, 0, true, true, null);
                    Utils.removeNotifications(this);
                }

                // Nothing is started when no id was present or no intent came back, and the main
                // screen simply shows.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        }
        applyInsetsForContentWithToolbar();
        setContentView(R.layout.activity_association_main);
        ButterKnife.bind(this);

        // String form of the fixed association id, used as the default association filter and as
        // the suffix of per-association preference keys.
        associationId = "" + GlobalConstant.ASSOCIATION_ID;
        // Records in preferences that the intro is done, so later launches do not treat it as
        // pending.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean(AppConstants.KEY_INTRO_DONE, true);
        super.onCreate(savedInstanceState);

        initData();
        initNavigationMenu();
        setBackgroundColor();
        bindWidgetEventHandler();
        // Builds the pager asynchronously; tabs appear only after this request answers, whether
        // with data or with an error response.
        getWhitelabelAppSetting();

        // Signed-in users only: guests get no version report, push token upload or side menu data.
        if (!NorviRex.getApp().isGuestUser()) {
            //update version name and version code whenever app opened
            checkIsAppVersionSet();

            // With notifications enabled the chain is push token upload, then side menu data;
            // otherwise side menu data is fetched directly. The receiver registered here is
            // unregistered in onDestroy.
            if (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingNotification() == 1) {
                updateReceiver = new NotificationUpdateReceiver();
                LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver,
                        new IntentFilter("intent_notification_broadcast"));
                // The token upload and the count request run side by side; only the token callback
                // continues to side menu data.
                updatePushToken();
                getNotificationCount();
            } else {
                getSideMenuData();
            }
        }
    }

    /**
     * Wires the bottom bar and drawer listeners and the second drawer's header logo.
     */
    private void bindWidgetEventHandler() {
        // A null tint list keeps the icons' own colours from the selector drawables set in
        // setBottomNavigationItemData.
        bottomNavigationView.setItemIconTintList(null);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);

        // Only onDrawerOpened does work; the other callbacks are required by the interface.
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // On each drawer open for signed-in users: if another screen set
                // is_update_profile, the flag is cleared and progress refetched with animation;
                // otherwise an incomplete profile reanimates the cached value.
                if (!NorviRex.getApp().isGuestUser()) {
                    if (PreferenceUtil.getInstance(AssociationMainActivity.this, AppConstants.APP_PREF).getBoolean("is_update_profile", false)) {
                        PreferenceUtil.getInstance(AssociationMainActivity.this, AppConstants.APP_PREF).putBoolean("is_update_profile", false);
                        getPlayerProgress(true);
                    } else if (progress < 100) {
                        setProfileProgress();
                    }
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Header view 0 of the second drawer holds the logo.
        imgNorviRexLogo = (ImageView) navigationView2.getHeaderView(0).findViewById(R.id.imgNorviRexLogo);

        imgNorviRexLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.app_playstore_url)));
                startActivity(intent);
            }
        });
    }

    /**
     * Installs the toolbar as action bar with a drawer toggle, applies config colours, checks the
     * first bottom item, and restores the saved association filter together with its badge count.
     */
    private void initData() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The toggle is added as a drawer listener and synced so the hamburger icon reflects the
        // current drawer state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        tvToolBarName.setText(getString(R.string.app_name));

        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
        // the config colours must be valid colour strings.
        if (NorviRex.getApp().getYourAppConfig() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(NorviRex.getApp().getYourAppConfig().getColorPrimary())));
        }

        if (NorviRex.getApp().getYourAppConfig() != null) {
            setStatusBarColor(this, NorviRex.getApp().getYourAppConfig().getColorPrimary(), NorviRex.getApp().getYourAppConfig().getColorPrimaryDark());
        }

        // The first bottom item is checked before any tab exists; initFragment later re-checks the
        // real position.
        bottomNavigationView.getMenu().getItem(0).setChecked(true);
        // Swiping is disabled, so pages change only through initFragment.
        viewPager.setPagingEnabled(false);

        // Saved per association under "associations" plus the id. Example: "3,7" splits into two
        // ids, adds 2 to both counters, and the menu is rebuilt to show the badge.
        associationIdsFromFilter = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("associations" + associationId);
        if (!TextUtils.isEmpty(associationIdsFromFilter)) {
            String[] associationdIds = associationIdsFromFilter.split(",");
            filterCount += associationdIds.length;
            leaderBoardFilterCount += associationdIds.length;
            invalidateOptionsMenu();
        }
    }

    /**
     * Fills the side drawer: social links, fonts, item visibility by user type, and the header
     * with name, phone, photo and profile progress.
     */
    private void initNavigationMenu() {
        navigationView.setNavigationItemSelectedListener(this);

        Menu menu = navigationView.getMenu();
        // Runs before the font loop so the config display names set here receive the styled title.
        setSocialMediaOptions(menu);

        // Only top-level menu items are visited here; items inside submenus keep their plain
        // titles.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            applyFontToMenuItem(menuItem);
        }

        // Logout appears only for signed-in users.
        menu.findItem(R.id.navLogOut).setVisible(!NorviRex.getApp().isGuestUser());
        View view = navigationView.getHeaderView(0);

        imgUser = (CircleImageView) view.findViewById(R.id.imgVUser);
        check = (ImageView) view.findViewById(R.id.check);
        ivSetting = (TextView) view.findViewById(R.id.imgVSettings);
        rltHeader = (RelativeLayout) view.findViewById(R.id.layHeader);
        // rltHeader, imgUser and ivSetting share onClick, which switches on the view id.
        rltHeader.setOnClickListener(this);
        // Adjusts only menu items, so calling it between the header lookups does not depend on
        // them.
        setMenuLanguage();
        layProgress = (LinearLayout) view.findViewById(R.id.layProgress);
        tvUsername = (TextView) view.findViewById(R.id.tvUname);
        imgUserType = (ImageView) view.findViewById(R.id.imgUserType);
        progressBarProfile = (ProgressBar) view.findViewById(R.id.progressBarProfile);
        tvPercentage = (TextView) view.findViewById(R.id.tvPercentage);

        // Hidden until checkIsValidDevice shows the pro or free badge.
        imgUserType.setVisibility(View.GONE);
        TextView tvUserPhone = (TextView) view.findViewById(R.id.tvUserPhone);
        view.setOnClickListener(this);
        final User user = NorviRex.getApp().getCurrentUser();
        imgUser.setOnClickListener(this);

        // Guests see a sign-in prompt; tapping the header opens login and finishes this screen,
        // replacing the header listener set just above.
        if (NorviRex.getApp().isGuestUser()) {
            ivSetting.setVisibility(View.GONE);
            layProgress.setVisibility(View.GONE);
            imgUser.setImageResource(R.drawable.ic_placeholder_player);
            tvUsername.setText(getString(R.string.welcome_guest));
            tvUserPhone.setText(getString(R.string.sign_in));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AssociationMainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    Utils.activityChangeAnimationSlide(AssociationMainActivity.this, true);
                }
            });
        } else {
            // Signed-in users see settings and the progress row; name and phone come from the
            // current user.
            ivSetting.setVisibility(View.VISIBLE);
            layProgress.setVisibility(View.VISIBLE);
            ivSetting.setOnClickListener(this);
            imgUser.setOnClickListener(this);
            // Loads the server profile photo; updateProfilePic in onResume may replace it with a
            // locally saved file.
            Utils.setImageFromUrl(this, user.getProfilePhoto(), imgUser, false, false, -1,
                    false, null,
                    "s",
                    "user_profile/");

            tvUsername.setText(user.getName());
            tvUserPhone.setText(user.getMobile());
            // false: a complete profile hides the progress row at once instead of animating toward
            // 100.
            getPlayerProgress(false);
        }
    }

    /**
     * Creates one fragment per recognised config tab type, in config order, and sets the bottom
     * item at the adapter's next index. Unknown types are skipped and take no slot, so a config of
     * HOME, an unknown type, then NEWS yields page 0 HOME and page 1 NEWS on bottom items one and
     * two.
     */
    private void initViewPager() {
        commonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), 0);

        if (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().getBottomNavigation() != null) {
            for (int i = 0; i < NorviRex.getApp().getYourAppConfig().getBottomNavigation().size(); i++) {
                TitleValueModel titleValueModel = NorviRex.getApp().getYourAppConfig().getBottomNavigation().get(i);
                // Types match ignoring case; the bottom item title comes from the same config
                // entry.
                if (titleValueModel.getType().equalsIgnoreCase("HOME")) {
                    commonPagerAdapter.addFragment(new YourAppHomeFragmentKt(), titleValueModel.getType());
                    // getCount() - 1 is the index of the fragment just added, so each bottom slot
                    // lines up with its pager page.
                    setBottomNavigationItemData(commonPagerAdapter.getCount() - 1, R.drawable.bottom_nav_home_selector, titleValueModel);
                }

                if (titleValueModel.getType().equalsIgnoreCase("TOURNAMENTS")) {
                    commonPagerAdapter.addFragment(new TournamentListFragment(), titleValueModel.getType());
                    setBottomNavigationItemData(commonPagerAdapter.getCount() - 1, R.drawable.bottom_nav_leagues_selector, titleValueModel);
                }

                if (titleValueModel.getType().equalsIgnoreCase("MATCHES")) {
                    commonPagerAdapter.addFragment(new MatchesFragmentHome(), titleValueModel.getType());
                    setBottomNavigationItemData(commonPagerAdapter.getCount() - 1, R.drawable.bottom_nav_matches_selector, titleValueModel);
                }

                if (titleValueModel.getType().equalsIgnoreCase("MY_CRICKET")) {
                    commonPagerAdapter.addFragment(new MyCricketFragmentHome(), titleValueModel.getType());
                    setBottomNavigationItemData(commonPagerAdapter.getCount() - 1, R.drawable.bottom_nav_my_cricket_selector, titleValueModel);
                }

                if (titleValueModel.getType().equalsIgnoreCase("LEADERBOARD")) {
                    commonPagerAdapter.addFragment(new LeaderBoardFragment(), titleValueModel.getType());
                    setBottomNavigationItemData(commonPagerAdapter.getCount() - 1, R.drawable.bottom_nav_leagues_selector, titleValueModel);
                }

                if (titleValueModel.getType().equalsIgnoreCase("NEWS")) {
                    commonPagerAdapter.addFragment(new TournamentNewsFragment(), titleValueModel.getType());
                    setBottomNavigationItemData(commonPagerAdapter.getCount() - 1, R.drawable.bottom_nav_news_selector, titleValueModel);
                }

                if (titleValueModel.getType().equalsIgnoreCase("ASSOCIATIONS")) {
                    commonPagerAdapter.addFragment(new AssociationFragment(), titleValueModel.getType());
                    setBottomNavigationItemData(commonPagerAdapter.getCount() - 1, R.drawable.bottom_nav_leagues_selector, titleValueModel);
                }

                if (titleValueModel.getType().equalsIgnoreCase("MEDIA")) {
                    commonPagerAdapter.addFragment(new YourAppMediaParentFragmentKt(), titleValueModel.getType());
                    setBottomNavigationItemData(commonPagerAdapter.getCount() - 1, R.drawable.bottom_nav_videos_selector, titleValueModel);
                }

                // A standings tab fetches the tournament list straight away so currentTournamentId
                // can be ready; the standings data itself is loaded later by initFragment.
                if (titleValueModel.getType().equalsIgnoreCase("STANDINGS")) {
                    commonPagerAdapter.addFragment(new StandingsFragment(), titleValueModel.getType());
                    setBottomNavigationItemData(commonPagerAdapter.getCount() - 1, R.drawable.bottom_nav_standings_selector, titleValueModel);
                    getTournamentList(false);
                }
            }

            // Keeps every page alive, so cached fragment references stay attached while switching
            // tabs.
            viewPager.setOffscreenPageLimit(commonPagerAdapter.getCount());
            viewPager.setAdapter(commonPagerAdapter);

            // The first tab is configured 500 ms later through a Handler on this thread's Looper,
            // not inside this call.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initFragment(0);
                }
            }, 500);
        }
    }

    /**
     * Runs on every invalidateOptionsMenu. Looks up the badge views, hides the notification badge
     * until the next count arrives, shows notification and search only on page 0 when config
     * enables them, and sets filter visibility and count from the current page's title.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared toolbar menu resource each time the menu is rebuilt.
        getMenuInflater().inflate(R.menu.menu_book_ground, menu);
        View filterView = menu.findItem(R.id.action_filter).getActionView();
        MenuItem itemFilterTournament = menu.findItem(R.id.action_filter);
        MenuItem itemShare = menu.findItem(R.id.action_search);
        MenuItem itemNotification = menu.findItem(R.id.action_notification);
        View notificationView = itemNotification.getActionView();
        tvNotificationCount = (TextView) notificationView.findViewById(R.id.txtCount);
        layBall = (RelativeLayout) notificationView.findViewById(R.id.layBall);

        tvFilterCount = (TextView) filterView.findViewById(R.id.txtCount);
        // Each rebuild starts with the notification badge hidden; getNotificationCount shows it
        // again when a count arrives.
        updateNotificationCount(0);

        // Both items appear only on page 0, the first tab, and only when the config flag is 1.
        itemNotification.setVisible(NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingNotification() == 1 && viewPager.getCurrentItem() == 0);
        itemShare.setVisible(NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingSearch() == 1 && viewPager.getCurrentItem() == 0);

        // Before the pager exists the filter item keeps the visibility from the menu resource.
        if (commonPagerAdapter != null) {
            String pageTitle = commonPagerAdapter.getPageTitle(viewPager.getCurrentItem()).toString();
            switch (pageTitle) {
                case "ASSOCIATIONS":
                case "NEWS":
                case "MEDIA":
                case "STANDINGS":
                    itemFilterTournament.setVisible(false);
                    break;
                // My-cricket and matches badge counts come from their fragments; tournaments and
                // leaderboard use this activity's counters.
                case "MY_CRICKET":
                    itemFilterTournament.setVisible(true);
                    setMyCricketFilterMenu(itemFilterTournament);
                    break;
                case "MATCHES":
                    itemFilterTournament.setVisible(true);
                    setMatchesFilterMenu();
                    break;
                case "TOURNAMENTS":
                    itemFilterTournament.setVisible(true);
                    updateFilterCount(filterCount);
                    break;
                case "LEADERBOARD":
                    itemFilterTournament.setVisible(true);
                    updateFilterCount(leaderBoardFilterCount);
                    break;
                // Titles outside the listed tab types hide the filter only when equal to
                // SharedKeys.noFilterPageTitle.
                default:
                    if (pageTitle.equals(SharedKeys.noFilterPageTitle)) {
                        itemFilterTournament.setVisible(false);
                    }
                    break;
            }
        }

        // Action views take the item's click, so their own listeners repeat what
        // onOptionsItemSelected does.
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFilterActivity();
            }
        });

        // Guests get a login prompt; others open notifications with the bottom transition.
        notificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(AssociationMainActivity.this, getString(R.string.please_login_msg));
                    return;
                }
                Intent it = new Intent(AssociationMainActivity.this, NotificationActivity.class);
                startActivity(it);
                Utils.activityChangeAnimationBottom(AssociationMainActivity.this, true);
            }
        });
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Handles the same actions when an item is clicked directly rather than through its action
     * view.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case R.id.action_filter:
                onFilterActivity();
                break;
            case R.id.action_notification:
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                } else {
                    Intent it = new Intent(this, NotificationActivity.class);
                    startActivity(it);
                    Utils.activityChangeAnimationBottom(this, true);
                }
                break;
            // Search opens for anyone, guest or signed in.
            case R.id.action_search:
                startActivity(new Intent(this, GlobalSearchActivity.class));
                Utils.activityChangeAnimationBottom(this, true);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only RESULT_OK results are handled. 502 comes back from tournament registration, 503 from
     * language selection, 504 and 505 from the filter screen for the tournaments and leaderboard
     * tabs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 502:
                    // Nulls the tournament list fragment and reconfigures the current page so the
                    // list reloads.
                    updateTournamentListFragment();
                    break;
                case 503:
                    // Recreates the screen with no transition so the newly chosen language applies
                    // to every string.
                    finish();
                    startActivity(new Intent(this, AssociationMainActivity.class));
                    overridePendingTransition(0, 0);
                    break;
                // Tournament filter result. Counters are rebuilt from the returned lists:
                // getCombineFilterIds adds to both counters per checked year and association,
                // getFilterIds adds to filterCount only while page 0 is current. Example on page 0
                // with one year, two associations and one category checked: filterCount becomes 4.
                case 504:
                    if (data != null) {
                        filterCount = 0;
                        // The leaderboard count starts from the tournament ids kept from the last
                        // leaderboard filter, so "5,8" gives 2 before the shared lists are counted
                        // on top.
                        leaderBoardFilterCount = Utils.isEmptyString(tournamentIds) ? 0 : tournamentIds.split(",").length;
                        years = data.getParcelableArrayListExtra("associations_years");
                        categoryList = data.getParcelableArrayListExtra("categoryName");
                        associationList = data.getParcelableArrayListExtra("associations");
                        tournamentStatus = data.getParcelableArrayListExtra("extra_status");
                        associationYearIds = getCombineFilterIds(years);
                        associationIdsFromFilter = getCombineFilterIds(associationList);
                        categoryIds = getFilterIds(categoryList);
                        statusIds = getFilterIds(tournamentStatus);
                        if (filterCount > 0) {
                            updateFilterCount(filterCount);
                        } else {
                            updateFilterCount(0);
                        }
                        invalidateOptionsMenu();
                        // Both filtered fragments are dropped from the cache so initFragment
                        // pushes the new ids into the current page; the other one picks them up
                        // when next shown.
                        leaderBoardFragment = null;
                        tournamentListFragment = null;
                        // initFragment also rebuilds the menu, so the badge reflects the new
                        // counter.
                        initFragment(viewPager.getCurrentItem());
                        // Only the association selection is persisted, per association, for
                        // initData to restore on the next launch; years, categories and status are
                        // not saved.
                        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("associations" + associationId, associationIdsFromFilter);
                        // Tell the user once that the filter is remembered
                        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_save_association_filter" + associationId, true)) {
                            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_key_save_association_filter" + associationId, false);
                            CommonUtilsKt.showBottomSuccessBar(this, getString(R.string.your_app_filter_saved_msg));
                        }
                    }
                    break;
                // Leaderboard filter result: the same flow as 504, with tournaments in place of
                // status, and both counters restart at 0.
                case 505:
                    if (data != null) {
                        filterCount = 0;
                        leaderBoardFilterCount = 0;
                        years = data.getParcelableArrayListExtra("associations_years");
                        categoryList = data.getParcelableArrayListExtra("categoryName");
                        tournaments = data.getParcelableArrayListExtra("tournaments");
                        associationList = data.getParcelableArrayListExtra("associations");
                        associationYearIds = getCombineFilterIds(years);
                        associationIdsFromFilter = getCombineFilterIds(associationList);
                        categoryIds = getFilterIds(categoryList);
                        // getFilterIds counts into leaderBoardFilterCount only while page 3 is
                        // current.
                        tournamentIds = getFilterIds(tournaments);
                        if (leaderBoardFilterCount > 0) {
                            updateFilterCount(leaderBoardFilterCount);
                        } else {
                            updateFilterCount(0);
                        }
                        invalidateOptionsMenu();
                        leaderBoardFragment = null;
                        tournamentListFragment = null;
                        initFragment(viewPager.getCurrentItem());
                        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("associations" + associationId, associationIdsFromFilter);
                        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_save_association_filter" + associationId, true)) {
                            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_key_save_association_filter" + associationId, false);
                            CommonUtilsKt.showBottomSuccessBar(this, getString(R.string.your_app_filter_saved_msg));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Back first closes the drawer, then returns from any other tab to tab 0, and only at tab 0
     * starts the two-press exit.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (viewPager.getCurrentItem() > 0) {
                viewPager.setCurrentItem(0, false);
                // initFragment re-checks the bottom item and configures the first page if that has
                // not happened yet.
                initFragment(0);
            } else {
                if (doubleBackToExitPressedOnce) {
                    finish();
                    return;
                }

                // Shows a warning bar naming the app before arming the exit flag.
                doubleBackToExitPressedOnce = true;
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.back_press_exit_white_label, getString(R.string.app_name)));

                // Clears the flag after 2000 ms so a later press shows the warning again instead
                // of exiting.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    /**
     * Shared by drawer and bottom bar. Bottom items one to five select pages 0 to 4; drawer items
     * open screens, links or actions. Every path then closes the drawer and rebuilds the menu, and
     * returning true marks the item selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        isDefaultColor = false;
        setBackgroundColor();

        // Bottom item one and the drawer's tournament item both go to page 0 and reset the toolbar
        // title to the app name.
        if (id == R.id.navTournament || id == R.id.bottomNavOne) {
            tvToolBarName.setText(getString(R.string.app_name));
            initFragment(0);
        } else if (id == R.id.bottomNavTwo) {
            initFragment(1);
        } else if (id == R.id.bottomNavThree) {
            initFragment(2);
        } else if (id == R.id.bottomNavFour) {
            initFragment(3);
        } else if (id == R.id.bottomNavFive) {
            initFragment(4);
        } else if (id == R.id.navTournamentRegistration) {
            // Guests are stopped inside registerTournament.
            registerTournament();
        } else if (id == R.id.navAbousUs) {
            Intent intent = new Intent(this, CommonFragmentContainerActivityKt.class);
            intent.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.ABOUT_US);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (id == R.id.navRepresentatives) {
            startActivity(new Intent(this, RepresentativesActivity.class));
            Utils.activityChangeAnimationSlide(this, true);
        } else if (id == R.id.navBecomeAPro) {
            // Guests get a login prompt instead of the purchase screen; the same guard protects
            // quiz, poll, stats, insights and tournament registration.
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                startActivity(
                        ProExtensionKt.getPaymentScreenIntentForProPurchase(this, -1, "SIDE_MENU_MY_INSIGHT"));
                Utils.activityChangeAnimationSlide(this, true);
            }
        } else if (id == R.id.navMyInsights) {
            onMyInsightsClick();
        } else if (id == R.id.navTeams) {
            // Team, player and club items open the association detail screen at the tab index
            // given by position, with is_show_child false.
            Intent intent = new Intent(this, AssociationDetailActivity.class);
            intent.putExtra("association_id", String.valueOf(GlobalConstant.ASSOCIATION_ID));
            intent.putExtra("position", 5);
            intent.putExtra("is_show_child", false);
            startActivity(intent);
        } else if (id == R.id.navPlayer) {
            Intent intent = new Intent(this, AssociationDetailActivity.class);
            intent.putExtra("association_id", String.valueOf(GlobalConstant.ASSOCIATION_ID));
            intent.putExtra("position", 6);
            intent.putExtra("is_show_child", false);
            startActivity(intent);
        } else if (id == R.id.navClubs) {
            Intent intent = new Intent(this, AssociationDetailActivity.class);
            intent.putExtra("association_id", String.valueOf(GlobalConstant.ASSOCIATION_ID));
            intent.putExtra("position", 5);
            intent.putExtra("is_show_child", false);
            startActivity(intent);
        } else if (id == R.id.navGround) {
            startActivity(new Intent(this, GroundListingActivityKt.class));
            Utils.activityChangeAnimationSlide(this, true);
        } else if (id == R.id.navChildAssociation) {
            Intent intent = new Intent(this, CommonFragmentContainerActivityKt.class);
            intent.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.CHILD_ASSOCIATION);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (id == R.id.navChangesLanguage) {
            // Result 503 restarts this activity so the new language takes effect.
            Intent intent = new Intent(this, MultiLangWhiteLabelActivityKt.class);
            startActivityForResult(intent, 503);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (id == R.id.navQuiz) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                Intent intent = new Intent(this, AllQuizPollActivityKt.class);
                intent.putExtra("extra_is_quiz", true);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            }
        } else if (id == R.id.navLeaderboard) {
            Intent intent = new Intent(this, AssociationDetailActivity.class);
            intent.putExtra("association_id", String.valueOf(GlobalConstant.ASSOCIATION_ID));
            intent.putExtra("position", 4);
            intent.putExtra("is_show_child", false);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (id == R.id.navSponsor) {
            // Without a known tournament this tap only fetches the list, which shows the sponsor
            // item once an id arrives; the sponsor screen opens on a later tap.
            if (currentTournamentId > 0) {
                Intent intent = new Intent(this, TournamentMatchesActivity.class);
                intent.putExtra("extra_selected_tab_name", "sponsered");
                intent.putExtra("tournamentId", currentTournamentId);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                getTournamentList(false);
            }
        } else if (id == R.id.navMyStats) {
           onMyStatsClick();
        } else if (id == R.id.navPoll) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                Intent intent = new Intent(this, AllQuizPollActivityKt.class);
                intent.putExtra("extra_is_quiz", false);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            }
        } else if (id == R.id.navNews) {
            Intent intent = new Intent(this, CommonFragmentContainerActivityKt.class);
            intent.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.NEWS);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (id == R.id.navContactUs) {
            Intent intent = new Intent(this, CommonFragmentContainerActivityKt.class);
            intent.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.CONTACT_US);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (id == R.id.navTours) {
            Intent intent = new Intent(this, CommonFragmentContainerActivityKt.class);
            intent.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.TOURS);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (id == R.id.navShareTheApp) {
            // Plain-text send intent shown through the system chooser.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // Share text is built from the app name and the package name.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_white_label, getString(R.string.app_name), getApplicationContext().getPackageName()));
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        } else if (id == R.id.navWebsite) {
            // Each link item opens the first config link of its type, or an empty string when the
            // type is absent.
            Utils.openDefaultAppBrowser(this, getSocialMediaRedirectionLink(AppConstants.FACEBOOK_GROUP));
        } else if (id == R.id.navWebsiteOne) {
            Utils.openDefaultAppBrowser(this, getSocialMediaRedirectionLink(AppConstants.WEB_LINK_1));
        } else if (id == R.id.navWebsiteTwo) {
            Utils.openDefaultAppBrowser(this, getSocialMediaRedirectionLink(AppConstants.WEB_LINK_2));
        } else if (id == R.id.navWebsiteThree) {
            Utils.openDefaultAppBrowser(this, getSocialMediaRedirectionLink(AppConstants.WEB_LINK_3));
        } else if (id == R.id.navWebsiteFour) {
            Utils.openDefaultAppBrowser(this, getSocialMediaRedirectionLink(AppConstants.WEB_LINK_4));
        } else if (id == R.id.navWebsiteFive) {
            Utils.openDefaultAppBrowser(this, getSocialMediaRedirectionLink(AppConstants.WEB_LINK_5));
        } else if (id == R.id.navRegisterPlayer) {
            // The path ends with the encrypted association and user ids from
            // getRegisterPlayerQueryParameters.
            Utils.openDefaultAppBrowser(this, "https://playerregistration.example/registration/" + getRegisterPlayerQueryParameters());
        } else if (id == R.id.navRegisterUmpire) {
            Utils.openDefaultAppBrowser(this, "https://playerregistration.example/umpire-registration/" + getRegisterPlayerQueryParameters());
            Logger.d("UMPIRE --- https://playerregistration.example/umpire-registration/" + getRegisterPlayerQueryParameters());
        } else if (id == R.id.navFacebook) {
            Utils.openDefaultAppBrowser(this, getSocialMediaRedirectionLink(AppConstants.FACEBOOK));
        } else if (id == R.id.navTwitter) {
            Utils.openDefaultAppBrowser(this, getSocialMediaRedirectionLink(AppConstants.TWITTER));
        } else if (id == R.id.navInstagram) {
            Utils.openDefaultAppBrowser(this, getSocialMediaRedirectionLink(AppConstants.INSTAGRAM));
        } else if (id == R.id.navYoutube) {
            Utils.openDefaultAppBrowser(this, getSocialMediaRedirectionLink(AppConstants.YOUTUBE));
        } else if (id == R.id.navLinkedIn) {
            Utils.openDefaultAppBrowser(this, getSocialMediaRedirectionLink(AppConstants.LINKEDIN));
        } else if (id == R.id.navprivacy) {
            // The privacy policy opens inside the app, unlike the other links which go to the
            // default browser.
            openInAppBrowser(GlobalConstant.BASE_URL + getString(R.string.privacy_policy_url));
        } else if (id == R.id.navLogOut) {
            // With no stored user, preferences are cleared and login opens as a new task.
            // Otherwise sign_out is called and, once it answers with success or error, local state
            // is wiped and this activity restarts as a guest in a cleared task.
            isDefaultColor = true;
            final User user = NorviRex.getApp().getCurrentUser();
            if (user == null) {
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF).clearAll();
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                // The progress dialog stays up until sign_out answers and is hidden first in the
                // callback.
                final ProgressDialog progressDialog = Utils.showProgress(this, getString(R.string.logging_out), false);
                ApiCallManager.enqueue("sign_out", NorviRex.apiClient.signOut(Utils.udid(this), user.getAccessToken()), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        Utils.hideProgress(progressDialog);
                        // Clears app preferences, the saved profile image path, the stored app
                        // version and the sync time, so the next user starts fresh and the version
                        // check runs again.
                        PreferenceUtil.getInstance(AssociationMainActivity.this, AppConstants.APP_PREF).clearAll();
                        PreferenceUtil.getInstance(AssociationMainActivity.this, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "");
                        PreferenceUtil.getInstance(AssociationMainActivity.this, AppConstants.APP_PREF).putString("key_app_version" + Utils.getAppLastPackage(AssociationMainActivity.this), "");
                        PreferenceUtil.getInstance(AssociationMainActivity.this, AppConstants.APP_PREF).removePreference("sync_date_time");
                        NorviRex.getApp().logoutCurrentUser();
                        // Restarting in a new, cleared task rebuilds this screen in guest mode.
                        Intent intent = new Intent(AssociationMainActivity.this, AssociationMainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
            }
        }
        drawer.closeDrawer(GravityCompat.START);
        invalidateOptionsMenu();
        return true;
    }

    /**
     * Handles notification taps while this activity already exists, building the target intent the
     * same way onCreate does but without the quiz check.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FirebaseHelper.getInstance(this);
        Logger.d("NEW INNTET MAIN " + intent.getExtras());
        if (intent.getExtras() != null) {
            Logger.d("getIntent().getExtras() " + getIntent().getExtras());
            Bundle bundle = intent.getExtras();
            String id = bundle.getString("id");
            Intent notificationIntent = null;
            if (id != null) {
                String ecoType = bundle.containsKey("eco_type") ? bundle.getString("eco_type") : "";
                notificationIntent = Utils.startNotificationActivity(this, bundle.getString("type"), ecoType, id, 0, true, true, null);
                Utils.removeNotifications(this);
            }
            if (notificationIntent != null) {
                startActivity(notificationIntent);
            }
        }
    }

    /**
     * For signed-in users refreshes the drawer photo, rebuilds the toolbar menu, and refetches
     * side menu data when isGoToPaymet is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume");
        FirebaseHelper.getInstance(this);
        // imgUser is null only if the drawer header was never looked up.
        if (!NorviRex.getApp().isGuestUser() && imgUser != null) {
            updateProfilePic();
        }
        if (!NorviRex.getApp().isGuestUser()) {
            invalidateOptionsMenu();
        }
        if (!NorviRex.getApp().isGuestUser() && isGoToPaymet) {
            getSideMenuData();
        }
    }

    /**
     * Cancels in-flight requests with these tags so their callbacks do not run while the screen is
     * stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        ApiCallManager.cancelCall("get_tournament_detail");
        ApiCallManager.cancelCall("get-notifications-count");
        ApiCallManager.cancelCall("get-proPurchase-url-api");
    }

    /**
     * Unregisters the local receiver; it is non-null only when onCreate registered it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        }
    }

    /**
     * Prefers a locally saved profile image path from the camera preferences over the server
     * photo. The first call loads the file and remembers its path; later calls reload only when
     * the path differs. An empty stored path shows the user's name and server photo instead.
     */
    private void updateProfilePic() {
        String filePath = PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF).getString(AppConstants.KEY_PROFILE_IMAGE_PATH);
        if (!filePath.equalsIgnoreCase("")) {
            Logger.e("filePath", "= " + filePath);
            if (!Utils.isEmptyString(filePath)) {
                File file = new File(filePath);
                if (userImagePath == null) {
                    Logger.e("userImagePath null", "= " + filePath);
                    userImagePath = filePath;
                    Utils.setImageFromUrl(this, "", imgUser, false, false, -1, true, file, "s", "default/");
                } else if (!Utils.isEmptyString(userImagePath) && !userImagePath.equalsIgnoreCase(filePath)) {
                    userImagePath = filePath;
                    Utils.setImageFromUrl(this, "", imgUser, false, false, -1, true, file, "", "");
                }
                // Records the current path on every pass, so an unchanged path is not reloaded on
                // the next resume.
                userImagePath = filePath;
            }
        } else {
            User user = NorviRex.getApp().getCurrentUser();
            tvUsername.setText(user.getName());
            Utils.setImageFromUrl(this, user.getProfilePhoto(), imgUser, false, false, -1, false, null, "s", "user_profile/");
        }
    }

    /**
     * Result 502 refreshes the tournament list when registration reports success.
     */
    public void registerTournament() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(this, TournamentRegistrationActivity.class);
            intent.putExtra("association_id", String.valueOf(GlobalConstant.ASSOCIATION_ID));
            startActivityForResult(intent, 502);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    /**
     * Tints the toolbar's image buttons, such as the drawer toggle icon, white with SRC_ATOP so
     * each icon keeps its own alpha shape.
     */
    public final void setBackgroundColor() {
        int filterAndShareIconColor;
        tvToolBarName.setTextColor(ContextCompat.getColor(this, R.color.white));
        filterAndShareIconColor = ContextCompat.getColor(this, R.color.white);

        final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(filterAndShareIconColor, PorterDuff.Mode.SRC_ATOP);
        // Only direct children of the toolbar are inspected.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            final View child = toolbar.getChildAt(i);

            if (child instanceof ImageButton) {
                ImageButton btn = (ImageButton) child;
                btn.setColorFilter(colorFilter);
            }
        }
    }

    /**
     * Loads filter options for the fixed association and appends them to the shared lists,
     * pre-checking entries that match the current id strings. When at least one list has entries
     * it calls onFilterActivity again, which now finds data and opens the filter screen; if all
     * five stay empty an error bar shows instead, so the fetch does not repeat in a loop.
     */
    public void getAssociationFilterData() {
        final Dialog dialog = Utils.showProgress(AssociationMainActivity.this, true);

        // The last argument is 1 when the config has the league option, else 0.
        ApiCallManager.enqueue("getAssociationFilter",
                NorviRex.apiClient.getAssociationFilter(Utils.udid(AssociationMainActivity.this), NorviRex.getApp().getAccessToken(), String.valueOf(GlobalConstant.ASSOCIATION_ID), NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingLeagueOption() == 1 ? 1 : 0),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        Utils.hideProgress(dialog);

                        // On an error response the dialog is already hidden and nothing opens.
                        if (errorResponse != null) {
                            Logger.d("getAssociationFilter err " + errorResponse);
                            return;
                        }

                        try {
                            JSONObject jsonObject = baseResponse.getJsonObject();
                            Logger.d("getAssociationFilter response: " + jsonObject);
                            if (jsonObject != null) {
                                // Each array is optional; a missing one adds nothing to its list.
                                JSONArray years = jsonObject.optJSONArray("years");
                                if (years != null) {
                                    for (int i = 0; i < years.length(); i++) {
                                        FilterModel filterModel = new FilterModel();
                                        // optString returns an empty string for a missing key, so
                                        // entries never hold a null id.
                                        filterModel.setId(years.optJSONObject(i).optString("association_year_id"));
                                        filterModel.setName(years.optJSONObject(i).optString("year"));
                                        // A year is checked only when it equals the whole
                                        // associationYearIds string, whereas the other lists split
                                        // their id string on commas.
                                        if (associationYearIds != null && !associationYearIds.isEmpty() && associationYearIds.equalsIgnoreCase(filterModel.getId())) {
                                            filterModel.setCheck(true);
                                        } else {
                                            filterModel.setCheck(false);
                                        }

                                        AssociationMainActivity.this.years.add(filterModel);
                                    }
                                }

                                JSONArray tournaments = jsonObject.optJSONArray("tournaments");
                                if (tournaments != null) {
                                    for (int i = 0; i < tournaments.length(); i++) {
                                        FilterModel filterModel = new FilterModel();
                                        filterModel.setId(tournaments.optJSONObject(i).optString("tournament_id"));
                                        filterModel.setName(tournaments.optJSONObject(i).optString("tournament_name"));
                                        // Example: tournamentIds "5,8" checks tournaments 5 and 8
                                        // and leaves the rest unchecked.
                                        if (tournamentIds != null && !tournamentIds.isEmpty() && Arrays.asList(tournamentIds.split(",")).contains(filterModel.getId())) {
                                            filterModel.setCheck(true);
                                        } else {
                                            filterModel.setCheck(false);
                                        }

                                        AssociationMainActivity.this.tournaments.add(filterModel);
                                    }
                                }

                                JSONArray associations = jsonObject.optJSONArray("associations");
                                if (associations != null) {
                                    for (int i = 0; i < associations.length(); i++) {
                                        FilterModel filterModel = new FilterModel();
                                        filterModel.setId(associations.optJSONObject(i).optString("association_id"));
                                        filterModel.setName(associations.optJSONObject(i).optString("name"));
                                        // An association is checked when it is listed in the saved
                                        // filter, or otherwise when it is the fixed association
                                        // itself.
                                        if (associationIdsFromFilter != null && !associationIdsFromFilter.isEmpty() && Arrays.asList(associationIdsFromFilter.split(",")).contains(filterModel.getId())) {
                                            filterModel.setCheck(true);
                                        } else if (associationId != null && !associationId.isEmpty() && associationId.equalsIgnoreCase(filterModel.getId())) {
                                            filterModel.setCheck(true);
                                        } else {
                                            filterModel.setCheck(false);
                                        }

                                        AssociationMainActivity.this.associationList.add(filterModel);
                                    }
                                }

                                // Category entries use the id and text keys; status entries below
                                // use status_id and type.
                                JSONArray category = jsonObject.optJSONArray("tournament_category");
                                if (category != null) {
                                    for (int i = 0; i < category.length(); i++) {
                                        FilterModel filterModel = new FilterModel();
                                        filterModel.setId(category.optJSONObject(i).optString("id"));
                                        filterModel.setName(category.optJSONObject(i).optString("text"));
                                        if (categoryIds != null && !categoryIds.isEmpty() && Arrays.asList(categoryIds.split(",")).contains(filterModel.getId())) {
                                            filterModel.setCheck(true);
                                        } else {
                                            filterModel.setCheck(false);
                                        }

                                        AssociationMainActivity.this.categoryList.add(filterModel);
                                    }
                                }

                                JSONArray status = jsonObject.optJSONArray("tournament_status");
                                if (status != null) {
                                    for (int i = 0; i < status.length(); i++) {
                                        FilterModel filterModel = new FilterModel();
                                        filterModel.setId(status.optJSONObject(i).optString("status_id"));
                                        filterModel.setName(status.optJSONObject(i).optString("type"));
                                        if (statusIds != null && !statusIds.isEmpty() && Arrays.asList(statusIds.split(",")).contains(filterModel.getId())) {
                                            filterModel.setCheck(true);
                                        } else {
                                            filterModel.setCheck(false);
                                        }

                                        AssociationMainActivity.this.tournamentStatus.add(filterModel);
                                    }
                                }

                                // All five lists empty means the server offered no options at all.
                                if (AssociationMainActivity.this.years.size() == 0 && AssociationMainActivity.this.tournaments.size() == 0 && AssociationMainActivity.this.associationList.size() == 0 && AssociationMainActivity.this.categoryList.size() == 0 && AssociationMainActivity.this.tournamentStatus.size() == 0) {
                                    CommonUtilsKt.showBottomErrorBar(AssociationMainActivity.this, getString(R.string.no_data));
                                } else {
                                    onFilterActivity();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns the index of the first config bottom entry whose type matches, ignoring case, or -1
     * when the type is absent or the config has no list. The index counts entries of the config
     * list.
     */
    public final int getSpecificBottomTabPosition(String tabType) {
        if (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().getBottomNavigation() != null) {
            for (int i = 0; i < NorviRex.getApp().getYourAppConfig().getBottomNavigation().size(); i++) {
                TitleValueModel titleValueModel = NorviRex.getApp().getYourAppConfig().getBottomNavigation().get(i);
                if (titleValueModel.getType().equalsIgnoreCase(tabType)) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Routes a filter tap by the current page title: matches and my-cricket delegate to their
     * fragments, tournaments and leaderboard open the filter screen for results 504 and 505, and
     * standings, news and media do nothing. Missing options trigger a fetch first.
     */
    public void onFilterActivity() {
        // No pager yet means no page title to route on.
        if (commonPagerAdapter == null) {
            return;
        }
        switch (commonPagerAdapter.getPageTitle(viewPager.getCurrentItem()).toString()) {
            case "STANDINGS":
            case "NEWS":
            case "MEDIA":

                break;
            case "MY_CRICKET":
                if (myCricketFragmentHome != null && myCricketFragmentHome.isAdded()) {
                    // On my-cricket sub-pages 0 and 1 guests are stopped with a login prompt;
                    // other sub-pages open the fragment's filter for anyone.
                    if (myCricketFragmentHome.binding.viewPager != null && (myCricketFragmentHome.binding.viewPager.getCurrentItem() == 0 || myCricketFragmentHome.binding.viewPager.getCurrentItem() == 1)) {
                        if (NorviRex.getApp().isGuestUser()) {
                            CommonUtilsKt.showBottomWarningBar(AssociationMainActivity.this, getString(R.string.please_login_msg));
                            return;
                        }
                    }
                    // Returning here skips the outer break; if the fragment is not added, the tap
                    // does nothing.
                    myCricketFragmentHome.onFilterClicked();
                    return;
                }
                break;

            case "MATCHES":
                if (matchesFragmentHome != null) {
                    matchesFragmentHome.onFilterClicked();
                }
                break;
            case "TOURNAMENTS":
                // Options are fetched only while all five lists are empty; once any list has
                // entries the filter screen opens directly.
                if (years.isEmpty() && tournaments.isEmpty() && associationList.isEmpty() && categoryList.isEmpty() && tournamentStatus.isEmpty()) {
                    getAssociationFilterData();
                } else {
                    // The edited lists come back through result 504 and replace the shared ones.
                    Intent intent = new Intent(this, AssociationFilterActivity.class);
                    intent.putExtra("associations_years", years);
                    intent.putExtra("categoryName", categoryList);
                    intent.putExtra("associations", associationList);
                    intent.putExtra("extra_status", tournamentStatus);
                    startActivityForResult(intent, 504);
                    this.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
                break;
            case "LEADERBOARD":
                // The leaderboard check looks only at years, tournaments and associations, and
                // status is not passed to the filter screen.
                if (years.isEmpty() && tournaments.isEmpty() && associationList.isEmpty()) {
                    getAssociationFilterData();
                } else {
                    Intent intent = new Intent(this, AssociationFilterActivity.class);
                    intent.putExtra("associations_years", years);
                    intent.putExtra("tournaments", tournaments);
                    intent.putExtra("associations", associationList);
                    intent.putExtra("categoryName", categoryList);
                    startActivityForResult(intent, 505);
                    this.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
                break;
        }
    }

    /**
     * Applies pro and device data from side menu data: stores trial flags, parses the insights
     * section, updates and persists the current user, and sets the pro badge and menu items. Exits
     * early when config turns insights off or the user is a guest. A pro user on a device the
     * server marks invalid gets the devices dialog.
     */
    private void checkIsValidDevice(JSONObject data) {
        // A null config does not stop processing; only a config with insights set to 0 does.
        if (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingInsights() == 0) {
            return;
        }

        JSONObject insightsObject = data.optJSONObject("insights");

        if (NorviRex.getApp().isGuestUser()) {
            return;
        }

        // Trial flags read as 0 when absent from the response.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putInteger("pref_is_trial_pro", data.optInt("is_trial_pro"));
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putInteger("pref_is_trial_check", data.optInt("is_trial_check"));
        activeDevicesSection = new Gson().fromJson(insightsObject.toString(), ActiveDevicesSection.class);
        User currentUser = NorviRex.getApp().getCurrentUser();
        // Missing fields become 0, or an empty plan type.
        currentUser.setIsPro(data.optInt("is_pro"));
        currentUser.setIsValidDevice(data.optInt("is_valid_device"));
        currentUser.setSellerId(data.optInt("seller_id"));
        currentUser.setProPlanType(data.optString("pro_plan_type"));
        currentUser.setProPlanId(data.optInt("plan_id"));
        // loginUser stores the updated user JSON, so later getCurrentUser calls see the new pro
        // fields.
        NorviRex.getApp().loginUser(currentUser.toJson());

        CommonUtilsKt.setProStatus(this, null);

        MenuItem proItem = navigationView.getMenu().findItem(R.id.navBecomeAPro);
        MenuItem insightsItem = navigationView.getMenu().findItem(R.id.navMyInsights);
        imgUserType.setVisibility(View.VISIBLE);

        // Pro users get the insights item and lose the become-pro item, with a badge for infinity,
        // another for yearly and a third for any other plan. Free users get the free badge and
        // both items hidden.
        if (currentUser.getIsPro() == 1) {
            insightsItem.setVisible(true);
            proItem.setVisible(false);
            if (currentUser.getProPlanType().equalsIgnoreCase("infinity")) {
                imgUserType.setImageResource(R.drawable.ic_pro_tag_infinity);
            } else if (currentUser.getProPlanType().equalsIgnoreCase("yearly")) {
                imgUserType.setImageResource(R.drawable.ic_pro_tag_annum);
            } else {
                imgUserType.setImageResource(R.drawable.ic_pro_tag_moon);
            }
        } else {
            imgUserType.setImageResource(R.drawable.ic_free_user_tag);
            proItem.setVisible(false);
            insightsItem.setVisible(false);
        }

        //Pro user on a device that is not valid: show the active devices dialog
        if (currentUser.getIsPro() == 1 && currentUser.getIsValidDevice() == 0) {
            // Skips the dialog when the activity is already finishing.
            if (!isFinishing()) {
                FragmentManager fm = getSupportFragmentManager();
                DevicesFragment devicesFragment = DevicesFragment.Companion.newInstance();
                devicesFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                Bundle bundle = new Bundle();
                // The dialog receives the server's title and device list as arguments.
                bundle.putString("dialog_title", activeDevicesSection.getTitle());
                bundle.putParcelableArrayList("devicesList", (ArrayList<? extends Parcelable>) activeDevicesSection.getDevices());
                devicesFragment.setArguments(bundle);
                devicesFragment.setCancelable(true);
                // The fragment_alert tag is the same one onMyInsightsClick uses.
                devicesFragment.show(fm, "fragment_alert");
            }
        }
    }

    /**
     * Avatar, header and settings taps: guests go to login and this screen finishes; signed-in
     * users open their own profile in edit mode. The drawer closes in both cases.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgVUser:
            case R.id.layHeader:
            case R.id.imgVSettings: {
                if (NorviRex.getApp().isGuestUser()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    Utils.activityChangeAnimationSlide(this, true);
                } else {
                    Intent intent = new Intent(this, UserProfileActivityKt.class);
                    intent.putExtra("myProfile", true);
                    intent.putExtra("edit", true);
                    intent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                }

                drawer.closeDrawer(GravityCompat.START);
            }
        }
    }

    /**
     * Compares the version stored for the last package with the hard-coded version name and
     * reports to the server only when they differ, so the call happens once per new version and
     * again after logout clears the stored value.
     */
    public final void checkIsAppVersionSet() {
        String appVersion = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_app_version" + Utils.getAppLastPackage(this));
        Logger.e("appVersion>> " + appVersion);
        Logger.e("BuildConfig.VERSION_NAME >> 12.9");
        if (!appVersion.equalsIgnoreCase("12.9")) {
            updateAppVersion();
        }
    }

    /**
     * The stored version is written only after a successful response for a signed-in user, so a
     * failed report is retried on the next launch.
     */
    private void updateAppVersion() {
        ApiCallManager.enqueue("update-app-version", NorviRex.apiClient.updateAppVersion(Utils.udid(this), NorviRex.getApp().getAccessToken(), Utils.udid(this), "12.9"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.e("update-app-version err " + errorResponse);
                    return;
                }

                // The response data is only logged.
                JsonObject data = (JsonObject) baseResponse.getData();

                if (!NorviRex.getApp().isGuestUser()) {
                    PreferenceUtil.getInstance(AssociationMainActivity.this, AppConstants.APP_PREF).putString("key_app_version" + Utils.getAppLastPackage(AssociationMainActivity.this), "12.9");
                }

                if (data != null) {
                    Logger.e("update-app-version succ " + data.toString());
                }
            }
        });
    }

    /**
     * Fetches home data for the side menu, then applies device and pro state, stores premium and
     * help video settings, and chains getAppConfigData. An error response is logged and ends the
     * chain.
     */
    public final void getSideMenuData() {
        ApiCallManager.enqueue("get_side_menu_data", NorviRex.apiClient.getHomeData(Utils.udid(this), NorviRex.getApp().getAccessToken(), -1),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            return;
                        }

                        try {
                            JSONObject jsonObject = baseResponse.getJsonObject();
                            Logger.d("side menu " + jsonObject.toString());
                            // Runs before the settings below, so the drawer's pro items and badge
                            // update first.
                            checkIsValidDevice(jsonObject);

                            Gson gson = new Gson();
                            // Stored again by setDefaultAppConfig if the next response also
                            // carries these objects.
                            if (jsonObject.optJSONObject("premium") != null) {
                                PremiumFeaturesSettings settings = gson.fromJson(jsonObject.optJSONObject("premium").toString(), PremiumFeaturesSettings.class);
                                NorviRex.getApp().storePremiumSetting(settings);
                            }

                            if (jsonObject.optJSONObject("help_video") != null) {
                                HelpVideos help = gson.fromJson(jsonObject.optJSONObject("help_video").toString(), HelpVideos.class);
                                NorviRex.getApp().storeHelpVideoSetting(help);
                            }

                            getAppConfigData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Last step of the startup chain; hands its response to setDefaultAppConfig.
     */
    private void getAppConfigData() {
        ApiCallManager.enqueue("getAppConfigData", NorviRex.apiClient.getAppDefaultConfigData(Utils.udid(this), NorviRex.getApp().getAccessToken(), -1),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            return;
                        }
                        try {
                            Logger.d("getAppDefaultConfigData " + baseResponse);
                            JSONObject jsonObject = baseResponse.getJsonObject();
                            // A JSONException from getJsonObject ends the chain with a printed
                            // stack trace.
                            setDefaultAppConfig(jsonObject);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Stores settings objects through the application object, writes video ids into static
     * AppConstants fields, and saves flags, timers and article URLs to preferences. Missing string
     * keys become empty strings through optString.
     */
    public void setDefaultAppConfig(JSONObject jsonObject) {
        Gson gson = new Gson();
        if (jsonObject.optJSONObject("premium") != null) {
            PremiumFeaturesSettings settings = gson.fromJson(jsonObject.optJSONObject("premium").toString(), PremiumFeaturesSettings.class);
            NorviRex.getApp().storePremiumSetting(settings);
        }

        if (jsonObject.optJSONObject("help_video") != null) {
            HelpVideos help = gson.fromJson(jsonObject.optJSONObject("help_video").toString(), HelpVideos.class);
            NorviRex.getApp().storeHelpVideoSetting(help);
        }

        if (jsonObject.optJSONObject("app_ads") != null) {
            AppAdsSettings appAdsSettings = gson.fromJson(jsonObject.optJSONObject("app_ads").toString(), AppAdsSettings.class);
            NorviRex.getApp().storeAppAdsSetting(appAdsSettings);
        }

        // Static fields, visible to any code reading AppConstants for the rest of the process.
        AppConstants.ADD_TEAM_YOUTUBE_ID = jsonObject.optString("add_team_video_id");
        AppConstants.CREATE_MATCH_YOUTUBE_ID = jsonObject.optString("start_match_video_id");
        AppConstants.CREATE_MATCH_YOUTUBE_SEEK_TIME = jsonObject.optString("start_match_video_start_time");
        AppConstants.ADD_TEAM_YOUTUBE_SEEK_TIME = jsonObject.optString("add_team_video_start_time");
        // Stored as a boolean that is true only when the server sends 1.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .putBoolean(AppConstants.PREF_KEY_CONTACT_US_WHATSAPP, jsonObject.optInt("is_contact_us_in_whatsapp") == 1);

        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .putString("key_dls_version_info", jsonObject.optString("dls_version_info"));

        // OTP timers default to 60 and 120 seconds when the response omits them.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .putInteger("key_otp_timer_india", jsonObject.optInt("otp_timer_sec_india", 60));

        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .putInteger("key_otp_timer_outside_india", jsonObject.optInt("otp_timer_sec_outside_india", 120));

        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .putString("pref_key_batter_style_more_info_url", jsonObject.optString("batter_style_more_info_url"));
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .putString("key_scorer_leadeboard_article_url", jsonObject.optString("scorer_leaderboard_article_url"));
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .putString("key_scorer_profile_article_url", jsonObject.optString("scorer_profile_article_url"));

    }

    /**
     * Receives the local "intent_notification_broadcast" and refetches the badge count for
     * signed-in users.
     */
    public class NotificationUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!NorviRex.getApp().isGuestUser()) {
                Logger.d("ON NOTI RECEIVE");
                getNotificationCount();
            }
        }
    }

    /**
     * Badge views looked up in onCreateOptionsMenu; null before the menu is first created, which
     * makes the update methods no-ops.
     */
    public RelativeLayout layBall;
    public TextView tvNotificationCount, tvFilterCount;
    /**
     * Registered only when notifications are enabled in config; otherwise stays null.
     */
    public AssociationMainActivity.NotificationUpdateReceiver updateReceiver;

    /**
     * Shows the count on the notification badge with a shake animation, or hides the badge for 0.
     * The work is posted with runOnUiThread so callers on any thread can use it.
     */
    public void updateNotificationCount(final int count) {

        if (tvNotificationCount != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 0) {
                        tvNotificationCount.setVisibility(View.GONE);
                    } else {
                        tvNotificationCount.setVisibility(View.VISIBLE);
                        tvNotificationCount.setText(Integer.toString(count));
                        // The shake plays every time a non-zero count is applied.
                        Animation shake = AnimationUtils.loadAnimation(AssociationMainActivity.this, R.anim.shake_view);
                        layBall.startAnimation(shake);
                    }
                }
            });
        }
    }

    /**
     * Same pattern for the filter badge; 0 hides it.
     */
    public void updateFilterCount(final int count) {
        if (tvFilterCount != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 0) {
                        tvFilterCount.setVisibility(View.GONE);
                    } else {
                        tvFilterCount.setVisibility(View.VISIBLE);
                        tvFilterCount.setText(Integer.toString(count));
                    }
                }
            });
        }
    }

    /**
     * Asks the server for the unread count and passes its "count" field, default 0, to the badge.
     */
    public void getNotificationCount() {
        ApiCallManager.enqueue("get-notifications-count", NorviRex.apiClient.getAssociationNotificationCount(Utils.udid(this), NorviRex.getApp().getAccessToken()),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        if (errorResponse != null) {
                            Logger.d("ERROR " + errorResponse.getMessage());
                            return;
                        }
                        JsonObject data = (JsonObject) baseResponse.getData();
                        Logger.d("get-notifications-count response" + data.toString());

                        JSONObject jsonObject = null;
                        try {
                            // The Gson tree is reparsed as org.json so optInt can supply the
                            // default of 0.
                            jsonObject = new JSONObject(data.toString());
                            updateNotificationCount(jsonObject.optInt("count"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reads the Firebase token, sends it with whether notifications are enabled, and continues the
     * startup chain with getSideMenuData whether or not the upload succeeds. A missing token, or
     * an exception while fetching it, skips the upload.
     */
    public void updatePushToken() {
        String deviceToken = null;
        try {
            // getToken returns null while no token exists yet, which is treated like an empty
            // token below.
            deviceToken = FirebaseInstanceId.getInstance().getToken();
            Logger.d("token >> " + (deviceToken != null ? "received" : "null"));
        } catch (Exception e) {
            Logger.d("token >> " + e.getMessage());
        }

        if (Utils.isEmptyString(deviceToken)) {
            getSideMenuData();
            return;
        }

        UpdatePushToken request = new UpdatePushToken(deviceToken, NotificationManagerCompat.from(this).areNotificationsEnabled());
        ApiCallManager.enqueue("update_push_token", NorviRex.apiClient.updatePushToken(Utils.udid(this), NorviRex.getApp().getAccessToken(), request),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        // Runs on success and on error alike, so side menu data loads either way.
                        getSideMenuData();
                    }
                });
    }

    /**
     * Fetches profile completion. A positive country_id updates the stored user and inserts it
     * into the user table. With isSetProgress false a complete profile hides the row at once; all
     * other cases go through setProfileProgress.
     */
    private void getPlayerProgress(final boolean isSetProgress) {
        ApiCallManager.enqueue("get_player_progress", NorviRex.apiClient.getPlayerProgress(Utils.udid(this), NorviRex.getApp().getAccessToken(), NorviRex.getApp().getCurrentUser().getUserId()),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            return;
                        }

                        try {
                            JSONObject jsonObject = baseResponse.getJsonObject();
                            Logger.d("player progress " + jsonObject.toString());
                            // Missing progress reads as 0.
                            progress = jsonObject.optInt("progress");

                            int countryId = jsonObject.optInt("country_id");
                            if (countryId > 0 && !NorviRex.getApp().isGuestUser()) {
                                User user = NorviRex.getApp().getCurrentUser();
                                user.setCountryId(countryId);
                                NorviRex.getApp().loginUser(user.toJson());
                                NorviRex.getApp().getDatabase().insert(NorviRexContract.UserMaster.TABLE, new ContentValues[]{user.getContentValue()});
                            }

                            if (!isSetProgress && progress == 100) {
                                layProgress.setVisibility(View.GONE);
                            } else {
                                setProfileProgress();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Animates the bar from its current value to progress over 1000 ms and shows the percentage.
     * At 100 a check mark animates after 1 s and the row collapses after 3 s; below 100 the
     * percentage stays and a hidden row expands again. progress 0 skips the animation but still
     * shows the row.
     */
    private void setProfileProgress() {
        if (progress > 0) {
            // Starting from the bar's current value means repeated drawer opens animate only the
            // change.
            ProgressBarAnimation anim = new ProgressBarAnimation(progressBarProfile, progressBarProfile.getProgress(), progress);
            anim.setDuration(1000);
            progressBarProfile.startAnimation(anim);
            tvPercentage.setText(progress + "%");
        }

        if (progress == 100) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvPercentage.setVisibility(View.GONE);
                    check.setVisibility(View.VISIBLE);
                    check.setImageDrawable(getDrawable(R.drawable.animated_vector_check));
                    Drawable drawable = check.getDrawable();
                    if (drawable instanceof Animatable) {
                        ((Animatable) drawable).start();
                    }
                }
            }, 1000);

            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.collapse(layProgress);
                }
            }, 3000);
        } else {
            tvPercentage.setVisibility(View.VISIBLE);
            check.setVisibility(View.GONE);
            if (layProgress.getVisibility() == View.GONE)
                Utils.expand(layProgress);
        }
    }

    /**
     * Selects page position, checks its bottom item and, the first time a fragment type is reached
     * with its cache field null, hands it its data. Later calls for the same page only switch, so
     * fresh filter data needs the field nulled first, as onActivityResult and
     * updateTournamentListFragment do.
     */
    public void initFragment(int position) {
        viewPager.setCurrentItem(position, false);
        Logger.d("initFragment pos " + position);
        // position must be a valid index in the bottom menu, or getItem fails.
        bottomNavigationView.getMenu().getItem(position).setChecked(true);
        if (commonPagerAdapter != null) {
            Fragment fragment = commonPagerAdapter.getItem(position);
            if (fragment instanceof YourAppHomeFragmentKt) {
                if (yourAppHomeFragmentKt == null) {
                    this.yourAppHomeFragmentKt = ((YourAppHomeFragmentKt) fragment);
                    this.yourAppHomeFragmentKt.setData();
                }
            } else if (fragment instanceof TournamentListFragment) {
                if (tournamentListFragment == null) {
                    this.tournamentListFragment = ((TournamentListFragment) fragment);
                    // Falls back to the fixed association when no association filter is saved.
                    this.tournamentListFragment.setFilterData(Utils.isEmptyString(associationIdsFromFilter) ? associationId : associationIdsFromFilter, associationYearIds, categoryIds, statusIds);
                }
            } else if (fragment instanceof AssociationFragment) {
                if (associationFragment == null) {
                    this.associationFragment = ((AssociationFragment) fragment);
                    // The association tab lists the children of the fixed association.
                    this.associationFragment.setChildAssociationList(true, "" + GlobalConstant.ASSOCIATION_ID);
                }
            } else if (fragment instanceof MatchesFragmentHome) {
                if (matchesFragmentHome == null) {
                    this.matchesFragmentHome = ((MatchesFragmentHome) fragment);
                    // Matches use the same fallback to the fixed association.
                    this.matchesFragmentHome.setData(Utils.isEmptyString(associationIdsFromFilter) ? associationId : associationIdsFromFilter);
                }
            } else if (fragment instanceof TournamentNewsFragment) {
                if (tournamentNewsFragment == null) {
                    this.tournamentNewsFragment = ((TournamentNewsFragment) fragment);
                    this.tournamentNewsFragment.setAssociationNewsData(true);
                }
            } else if (fragment instanceof LeaderBoardFragment) {
                if (leaderBoardFragment == null) {
                    this.leaderBoardFragment = ((LeaderBoardFragment) fragment);
                    // The leaderboard gets association, year, tournament and category ids, but not
                    // status.
                    this.leaderBoardFragment.setAssociationLeaderBoard(Utils.isEmptyString(associationIdsFromFilter) ? associationId : associationIdsFromFilter, associationYearIds, tournamentIds, categoryIds);
                }
            } else if (fragment instanceof MyCricketFragmentHome) {
                if (myCricketFragmentHome == null) {
                    this.myCricketFragmentHome = ((MyCricketFragmentHome) fragment);
                    this.myCricketFragmentHome.setData(0);
                }
            } else if (fragment instanceof YourAppMediaParentFragmentKt) {
                if (yourAppMediaParentFragmentKt == null) {
                    this.yourAppMediaParentFragmentKt = ((YourAppMediaParentFragmentKt) fragment);
                    // Media gets currentTournamentId, which is 0 if the list has not arrived yet.
                    this.yourAppMediaParentFragmentKt.setData(currentTournamentId);
                }
            } else if (fragment instanceof StandingsFragment) {
                if (standingsFragment == null) {
                    this.standingsFragment = ((StandingsFragment) fragment);
                    // Without a tournament id, standings wait for getTournamentList(true), which
                    // passes the id when it returns.
                    if (currentTournamentId > 0)
                        this.standingsFragment.setDataForYourApp(currentTournamentId);
                    else
                        getTournamentList(true);
                }
            }
            // Rebuilds the menu so filter visibility and badge match the new page.
            invalidateOptionsMenu();
        }
    }

    /**
     * Sets drawer item titles and visibility from config flags; player and umpire registration
     * also need a signed-in user. With no config every flagged item is hidden.
     */
    public final void setMenuLanguage() {
        Menu menu = navigationView.getMenu();
        MenuItem itemTour = menu.findItem(R.id.navTournament);
        MenuItem itemTeam = menu.findItem(R.id.navTeams);
        MenuItem itemPlayer = menu.findItem(R.id.navPlayer);
        MenuItem itemAssociation = menu.findItem(R.id.navChildAssociation);
        MenuItem itemAbousUs = menu.findItem(R.id.navAbousUs);
        MenuItem navNews = menu.findItem(R.id.navNews);
        MenuItem itemQuiz = menu.findItem(R.id.navQuiz);
        MenuItem navPoll = menu.findItem(R.id.navPoll);
        MenuItem itemContact = menu.findItem(R.id.navContactUs);
        MenuItem itemShareTheApp = menu.findItem(R.id.navShareTheApp);
        MenuItem itemLogout = menu.findItem(R.id.navLogOut);
        MenuItem itemGround = menu.findItem(R.id.navGround);
        MenuItem itemRegPlayer = menu.findItem(R.id.navRegisterPlayer);
        MenuItem itemRegUmpire = menu.findItem(R.id.navRegisterUmpire);
        MenuItem navTours = menu.findItem(R.id.navTours);
        MenuItem navChangesLanguage = menu.findItem(R.id.navChangesLanguage);
        MenuItem navTournameRegistration = menu.findItem(R.id.navTournamentRegistration);
        MenuItem navRepresentatives = menu.findItem(R.id.navRepresentatives);
        if (NorviRex.getApp().getYourAppConfig() != null)
            itemAssociation.setTitle(NorviRex.getApp().getYourAppConfig().getLeaguesOptionText());

        itemPlayer.setVisible(NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingTeamAndPlayer() == 1);
        itemGround.setVisible(NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingGroundOption() == 1);
        itemRegPlayer.setVisible(!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingPlayerRegistration() == 1);
        itemRegUmpire.setVisible(!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingUmpireRegistration() == 1);

        itemAssociation.setVisible(NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingLeagueOption() == 1);
        navTours.setVisible(NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingToursOption() == 1);

    }

    /**
     * Requests tournaments of the fixed association with the current year, category and status
     * filters and takes the first as currentTournamentId. A positive id shows the sponsor item;
     * with isLoadData true it also loads the standings fragment. Errors and empty lists leave the
     * id unchanged.
     */
    public void getTournamentList(final boolean isLoadData) {
        ApiCallManager.enqueue("get_association",
                NorviRex.apiClient.getAssociationTournament(Utils.udid(this), NorviRex.getApp().getAccessToken(), "" + GlobalConstant.ASSOCIATION_ID, associationId, 0, associationYearIds, categoryIds, statusIds, null, null, "association_tournament_tab"),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        if (errorResponse == null) {
                            ArrayList<TournamentModel> tournamentList = new ArrayList<>();
                            Logger.d("getAssociationList " + baseResponse);
                            try {
                                JSONArray jsonObject = baseResponse.getJsonArray();
                                // Only a non-empty array changes the id; the server's list order
                                // decides which tournament is current.
                                if (jsonObject != null && jsonObject.length() > 0) {
                                    for (int i = 0; i < jsonObject.length(); i++) {
                                        JSONObject json = jsonObject.getJSONObject(i);
                                        TournamentModel tournamentModel = new TournamentModel(json);
                                        tournamentList.add(tournamentModel);
                                    }

                                    currentTournamentId = tournamentList.get(0).getTournamentId();

                                    if (currentTournamentId > 0)
                                        navigationView.getMenu().findItem(R.id.navSponsor).setVisible(true);

                                    if (isLoadData && standingsFragment != null) {
                                        standingsFragment.setDataForYourApp(currentTournamentId);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Shows and retitles the drawer link item for each config social media entry by type. Entries
     * of other types are ignored, and items without an entry keep the visibility from the menu
     * resource.
     */
    public final void setSocialMediaOptions(Menu menu) {
        if (NorviRex.getApp().getYourAppConfig() != null) {
            ArrayList<YourAppSocialMediaData> socialMediaData = NorviRex.getApp().getYourAppConfig().getSocialMedia();

            for (int i = 0; i < socialMediaData.size(); i++) {
                if (socialMediaData.get(i).getType().equals(AppConstants.FACEBOOK)) {
                    menu.findItem(R.id.navFacebook).setVisible(true);
                    menu.findItem(R.id.navFacebook).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(AppConstants.INSTAGRAM)) {
                    menu.findItem(R.id.navInstagram).setVisible(true);
                    menu.findItem(R.id.navInstagram).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(AppConstants.TWITTER)) {
                    menu.findItem(R.id.navTwitter).setVisible(true);
                    menu.findItem(R.id.navTwitter).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(AppConstants.YOUTUBE)) {
                    menu.findItem(R.id.navYoutube).setVisible(true);
                    menu.findItem(R.id.navYoutube).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(AppConstants.LINKEDIN)) {
                    menu.findItem(R.id.navLinkedIn).setVisible(true);
                    menu.findItem(R.id.navLinkedIn).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(AppConstants.FACEBOOK_GROUP)) {
                    menu.findItem(R.id.navWebsite).setVisible(true);
                    menu.findItem(R.id.navWebsite).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(AppConstants.WEB_LINK_1)) {
                    menu.findItem(R.id.navWebsiteOne).setVisible(true);
                    menu.findItem(R.id.navWebsiteOne).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(AppConstants.WEB_LINK_2)) {
                    menu.findItem(R.id.navWebsiteTwo).setVisible(true);
                    menu.findItem(R.id.navWebsiteTwo).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(AppConstants.WEB_LINK_3)) {
                    menu.findItem(R.id.navWebsiteThree).setVisible(true);
                    menu.findItem(R.id.navWebsiteThree).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(AppConstants.WEB_LINK_4)) {
                    menu.findItem(R.id.navWebsiteFour).setVisible(true);
                    menu.findItem(R.id.navWebsiteFour).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(AppConstants.WEB_LINK_5)) {
                    menu.findItem(R.id.navWebsiteFive).setVisible(true);
                    menu.findItem(R.id.navWebsiteFive).setTitle(socialMediaData.get(i).getDisplayName());
                }
            }
        }
    }

    /**
     * Returns the link of the first entry of the given type, or an empty string when none matches
     * or the config is null.
     */
    public final String getSocialMediaRedirectionLink(String type) {
        if (NorviRex.getApp().getYourAppConfig() != null) {
            ArrayList<YourAppSocialMediaData> socialMediaData = NorviRex.getApp().getYourAppConfig().getSocialMedia();
            for (int i = 0; i < socialMediaData.size(); i++) {
                if (socialMediaData.get(i).getType().equals(type)) {
                    return socialMediaData.get(i).getLink();
                }
            }
        }
        return "";
    }

    /**
     * Maps adapter indices 0 to 4 onto the five fixed bottom items, setting icon, title and
     * visibility. A sixth recognised tab reaches the default case and throws
     * IllegalStateException.
     */
    public final void setBottomNavigationItemData(int position, int drawableId, TitleValueModel titleValueModel) {
        MenuItem item;
        switch (position) {
            case 0:
                item = bottomNavigationView.getMenu().findItem(R.id.bottomNavOne);
                break;
            case 1:
                item = bottomNavigationView.getMenu().findItem(R.id.bottomNavTwo);
                break;
            case 2:
                item = bottomNavigationView.getMenu().findItem(R.id.bottomNavThree);
                break;
            case 3:
                item = bottomNavigationView.getMenu().findItem(R.id.bottomNavFour);
                break;
            case 4:
                item = bottomNavigationView.getMenu().findItem(R.id.bottomNavFive);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + position);
        }
        item.setIcon(drawableId);
        item.setTitle(titleValueModel.getTitle());
        item.setVisible(true);
    }

    /**
     * Opens the tab of the given type when the config has one; otherwise matches, leaderboard and
     * tournaments open the association detail screen at tab 1, 4 or 0, and other types do nothing.
     */
    public void redirectToSpecificBottomTab(String tabType) {
        int position = getSpecificBottomTabPosition(tabType);
        if (position > -1) {
            initFragment(position);
        } else {
            switch (tabType) {
                case "MATCHES":
                    Intent intent = new Intent(this, AssociationDetailActivity.class);
                    intent.putExtra("association_id", "" + GlobalConstant.ASSOCIATION_ID);
                    intent.putExtra("position", 1);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                    break;
                case "LEADERBOARD":
                    intent = new Intent(this, AssociationDetailActivity.class);
                    intent.putExtra("association_id", "" + GlobalConstant.ASSOCIATION_ID);
                    intent.putExtra("position", 4);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                    break;
                case "TOURNAMENTS":
                    intent = new Intent(this, AssociationDetailActivity.class);
                    intent.putExtra("association_id", "" + GlobalConstant.ASSOCIATION_ID);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                    break;
            }
        }
    }

    /**
     * Opens the signed-in user's own player profile at tab position 1.
     */
    public void onMyStatsClick() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            return;
        }
        Intent intent = new Intent(this, PlayerProfileActivity.class);
        intent.putExtra("myProfile", true);
        intent.putExtra("position", 1);
        int id = NorviRex.getApp().getCurrentUser().getUserId();
        intent.putExtra(ImageCategory.EXTRA_PLAYER_ID, id);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Joins ids of checked entries with commas and adds one to both filterCount and
     * leaderBoardFilterCount per checked entry. Example: entries 3 checked, 6 unchecked, 9 checked
     * give "3,9" and add 2 to each counter. Returns null for a null, empty or all-unchecked list.
     */
    public final String getCombineFilterIds(ArrayList<FilterModel> association) {
        String id = null;

        if (association != null && association.size() > 0) {
            for (int i = 0; i < association.size(); i++) {
                FilterModel model = association.get(i);

                if (model.isCheck()) {
                    filterCount++;
                    leaderBoardFilterCount++;

                    if (Utils.isEmptyString(id)) {
                        id = model.getId();
                    } else {
                        id += "," + model.getId();
                    }
                }
            }
        }
        Logger.d("filter count " + filterCount);
        return id;
    }

    /**
     * Joins checked ids like getCombineFilterIds, but counts each checked entry into filterCount
     * only while page 0 is current and into leaderBoardFilterCount only while page 3 is current;
     * on other pages nothing is counted.
     */
    private String getFilterIds(ArrayList<FilterModel> association) {
        String id = null;

        if (association != null && association.size() > 0) {
            for (int i = 0; i < association.size(); i++) {
                FilterModel model = association.get(i);

                if (model.isCheck()) {
                    if (viewPager.getCurrentItem() == 0) {
                        filterCount++;
                    } else if (viewPager.getCurrentItem() == 3) {
                        leaderBoardFilterCount++;
                    }

                    if (Utils.isEmptyString(id)) {
                        id = model.getId();
                    } else {
                        id += "," + model.getId();
                    }
                }
            }
        }
        Logger.d("filter count " + filterCount);
        return id;
    }

    /**
     * Users on a valid device open their insights; otherwise, including a null user, the devices
     * dialog opens without arguments.
     */
    public final void onMyInsightsClick() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            return;
        }

        User user = NorviRex.getApp().getCurrentUser();
        if (user != null && user.getIsValidDevice() == 1) {
            Intent innerIntent = new Intent(this, PlayerInsightsActivity.class);
            innerIntent.putExtra("pro_from_tag", getClass().getSimpleName());
            innerIntent.putExtra("playerId", user.getUserId());
            startActivity(innerIntent);
        } else {
            if (!isFinishing()) {
                FragmentManager fm = getSupportFragmentManager();
                DevicesFragment devicesFragment = DevicesFragment.Companion.newInstance();
                devicesFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                devicesFragment.setCancelable(true);
                devicesFragment.show(fm, "fragment_alert");
            }
        }
    }

    /**
     * Shows the matches fragment's own filter count; nothing changes until that fragment is
     * cached.
     */
    public final void setMatchesFilterMenu() {
        if (matchesFragmentHome == null) {
            return;
        }
        updateFilterCount(matchesFragmentHome.filterCount);
    }

    /**
     * The badge follows the my-cricket sub-page: 0 my matches, 1 my tournaments, 3 live, 4 the
     * general count; sub-page 2 hides the filter item.
     */
    public final void setMyCricketFilterMenu(MenuItem itemFilterTournament) {
        if (myCricketFragmentHome == null) {
            return;
        }

        if (myCricketFragmentHome.position == 0) {
            updateFilterCount(myCricketFragmentHome.myMatchesFilterCount);
        } else if (myCricketFragmentHome.position == 1) {
            updateFilterCount(myCricketFragmentHome.myTournamentFilterCount);
        } else if (myCricketFragmentHome.position == 2) {
            itemFilterTournament.setVisible(false);
        } else if (myCricketFragmentHome.position == 3) {
            updateFilterCount(myCricketFragmentHome.liveFilterCount);
        } else if (myCricketFragmentHome.position == 4) {
            updateFilterCount(myCricketFragmentHome.filterCount);
        }
    }

    /**
     * Replaces the title with a spannable carrying the secondary font over the whole text. Any
     * failure, such as a missing font, is printed and the title stays as it was.
     */
    public final void applyFontToMenuItem(MenuItem mi) {
        try {
            SpannableString mNewTitle = new SpannableString(mi.getTitle());
            Typeface font = ResourcesCompat.getFont(this, R.font.secondary_regular_400);
            mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.1f); // increase text size
            mNewTitle.setSpan(relativeSizeSpan, 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            mi.setTitle(mNewTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the tournament list receive filter data again if it is the current page.
     */
    public void updateTournamentListFragment() {
        tournamentListFragment = null;
        initFragment(viewPager.getCurrentItem());
    }

    /**
     * Builds "encryptedAssociationId/encryptedUserId" for registration URLs. If encryption throws,
     * whatever parts were set before the failure are returned, so the result can be "/" with both
     * parts empty.
     */
    public final String getRegisterPlayerQueryParameters() {
        String id = "", userID = "", associationID = "";

        try {
            id = "" + NorviRex.getApp().getCurrentUser().getUserId();
            userID = AESUtils.encrypt(id);
            associationID = AESUtils.encrypt("" + GlobalConstant.ASSOCIATION_ID);

            return associationID + "/" + userID;
        } catch (Exception e) {
            e.printStackTrace();
            return associationID + "/" + userID;
        }
    }

    /**
     * Loads association settings, applies them to drawer items and config, then builds the pager.
     * On an error response the pager is still built, and when the config's show-data flag is 0 the
     * child ids are narrowed to the fixed association alone.
     */
    public void getWhitelabelAppSetting() {
        final Dialog dialog = Utils.showProgress(AssociationMainActivity.this, true);
        // The child filtering flag is sent as 0 when there is no config.
        ApiCallManager.enqueue("getWhitelabelAppSetting",
                NorviRex.apiClient.getWhitelabelAppSetting(Utils.udid(AssociationMainActivity.this), NorviRex.getApp().getAccessToken(), GlobalConstant.ASSOCIATION_ID, NorviRex.getApp().getYourAppConfig() != null ? NorviRex.getApp().getYourAppConfig().isChildAssociationFilterApply() : 0),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        // The progress dialog hides first on both paths.
                        Utils.hideProgress(dialog);
                        if (errorResponse != null) {
                            Logger.d("getWhitelabelAppSetting err " + errorResponse);
                            if (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isShowNorviRexData() == 0) {
                                StringBuilder builder = new StringBuilder(GlobalConstant.ASSOCIATION_ID + "");
                                NorviRex.getApp().getYourAppConfig().setChildAssociationIds(builder.toString());
                            }
                            initViewPager();
                            return;
                        }

                        try {
                            JSONObject jsonObject = baseResponse.getJsonObject();
                            Logger.d("getWhitelabelAppSetting " + jsonObject);

                            // Each setting must be 1 to show its drawer item; missing keys read as
                            // 0 and hide it.
                            JSONObject settingsJson = jsonObject.optJSONObject("settings");
                            if (settingsJson != null) {
                                MenuItem itemRegTournament = navigationView.getMenu().findItem(R.id.navTournamentRegistration);
                                MenuItem itemQuiz = navigationView.getMenu().findItem(R.id.navQuiz);
                                MenuItem itemPoll = navigationView.getMenu().findItem(R.id.navPoll);
                                MenuItem itemRepresentatives = navigationView.getMenu().findItem(R.id.navRepresentatives);
                                MenuItem itemClubs = navigationView.getMenu().findItem(R.id.navClubs);

                                itemRegTournament.setVisible(settingsJson.optInt("ADD_TOURNAMENT") == 1);
                                itemQuiz.setVisible(settingsJson.optInt("QUIZ") == 1);
                                itemPoll.setVisible(settingsJson.optInt("POLL") == 1);
                                // The static flag keeps its previous value when the settings
                                // object is missing.
                                isAssociationMatchOfficial = settingsJson.optInt("MATCH_OFFICIALS") == 1;
                                itemRepresentatives.setVisible(settingsJson.optInt("REPRESENTATIVES") == 1);
                                itemClubs.setVisible(settingsJson.optInt("CLUB_STRUCTURE") == 1);
                            }

                            // Builds the child association id list starting with the fixed id.
                            // Example: id 12 with child ids 40 and 41 gives "12,40,41"; without
                            // child filtering only "12" is stored.
                            if (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isShowNorviRexData() == 0) {
                                StringBuilder builder = new StringBuilder(GlobalConstant.ASSOCIATION_ID + "");

                                if (NorviRex.getApp().getYourAppConfig().isChildAssociationFilterApply() == 1) {
                                    JSONArray associationIds = jsonObject.optJSONArray("child_association_ids");
                                    if (associationIds != null && associationIds.length() > 0) {
                                        for (int i = 0; i < associationIds.length(); i++) {
                                            builder.append(",").append(associationIds.optString(i));
                                        }
                                    }
                                }
                                NorviRex.getApp().getYourAppConfig().setChildAssociationIds(builder.toString());
                            }

                            // A current year other than "-1" becomes the default year filter and
                            // adds its id count to both badges.
                            if (jsonObject.has("current_association_year_id") && !jsonObject.optString("current_association_year_id").equalsIgnoreCase("-1")) {
                                associationYearIds = jsonObject.optString("current_association_year_id");

                                // Example: "21" adds 1 to each counter, while "21,22" adds 2.
                                if (!TextUtils.isEmpty(associationYearIds)) {
                                    String[] associationdIds = associationYearIds.split(",");
                                    filterCount += associationdIds.length;
                                    leaderBoardFilterCount += associationdIds.length;
                                    invalidateOptionsMenu();
                                }

                                // When no association filter is saved and the league option is on,
                                // the implicit default association counts as one more filter.
                                if (!TextUtils.isEmpty(associationId) && TextUtils.isEmpty(associationIdsFromFilter) && NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingLeagueOption() == 1) {
                                    filterCount += 1;
                                    leaderBoardFilterCount += 1;
                                    invalidateOptionsMenu();
                                }
                            }

                            // The pager is built after settings and counts are applied, so tab 0
                            // is configured with them in place.
                            initViewPager();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
