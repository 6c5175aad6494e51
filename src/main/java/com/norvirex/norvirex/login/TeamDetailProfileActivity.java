/*
 * Shows a team's profile: it loads the team's details from the server, fills the collapsing
 * header, and hosts six tab pages in a ViewPager. Tab selection and the profile load both go
 * through loadFragmentForTab, which caches each page's fragment in a field and gives it the team
 * id and the current comma-separated filter strings. The filter menu fetches filter options, opens
 * a filter screen with request code 501, and on its result rebuilds those strings, clears the
 * cached fragments and reloads the current page. Sharing is offered on the stats tab only; leaving
 * the team calls the server and may send a contact request for matches listed in the reply.
 */
package com.norvirex.norvirex.login;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.norvirex.android.text.span.CustomTypefaceSpan;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.alpha.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ContactUsRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.filter.FilterPlayerProfileActivity;
import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.insights.InvalidDeviceDialogFragment;
import com.norvirex.norvirex.insights.team.TeamInsightsActivity;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.FilterPlayerProfile;
import com.norvirex.norvirex.model.TeamData;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.scorecard.MediaFragment;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two-way sync is kept between tabs and pager: this class is the tab listener, and it also handles
 * clicks on the insights button and the challenge text through the shared onClick.
 */
public class TeamDetailProfileActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {
    @BindView(R.id.tabLayoutPlayer)
    TabLayout tabLayoutScoreCard;
    @BindView(R.id.pagerPlayer)
    public ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(android.support.design.R.id.container)
    RelativeLayout layoutPlayerProfile;
    @BindView(R.id.layoutcollapse)
    public RelativeLayout layoutcollapse;
    @BindView(R.id.viewDivider)
    View divider;
    @BindView(R.id.imgPlayer)
    CircleImageView imgPlayer;
    @BindView(R.id.imgBlurBackground)
    ImageView imgBlurBackground;
    @BindView(R.id.card_challange)
    CardView cardChallange;
    @BindView(R.id.txtChallange)
    TextView txtChallange;
    @BindView(R.id.fabShare)
    FloatingActionButton fabShare;
    @BindView(R.id.tvPlayerName)
    TextView tvPlayerName;
    @BindView(R.id.txt_error)
    TextView txt_error;
    @BindView(R.id.btnFollow)
    Button btnFollow;
    @BindView(R.id.btnLeaveTeam)
    Button btnLeaveTeam;

    /**
     * Replaced in onCreate by the "teamId" intent extra, so it is null when that extra is absent.
     * loadFilterData and leaveTeamApi run Integer.parseInt on it, so those paths need a numeric
     * string.
     */
    String teamId = "0";
    /**
     * Both intent values must be present for the association filter to apply; if either is
     * missing, filterAssociationId and filterAssociationYearId both stay null.
     */
    String associationId;
    String associationYears = null;
    /**
     * Together with filterAssociationYearId, limits loadFilterData to entries of one association
     * and year; null for both keeps every entry.
     */
    String filterAssociationId;
    /**
     * Built in onOptionsItemSelected just before a share starts. It is read in shareScreenshot to
     * choose between the deep-link and plain share texts.
     */
    private String shareUrl;
    /**
     * True from the start of loadTeamProfile until its callback finishes; onStop copies it into
     * reloadProfileOnRestart so a load cut off by the stop is repeated.
     */
    private boolean isLoading = false;
    /**
     * Styled title used only while the app bar is collapsed; replaced by setTitleSpan when the
     * team name arrives.
     */
    private SpannableString titleSpan;

    /**
     * Cached page fragments. A null field means that page has not yet received the current filter
     * data; resetFragments clears them so the next selection pushes new filters.
     */
    private MatchesFragment matchesFragment;
    private TeamStatsFragment statsFragment;
    private TeamLeaderBoardFragment leaderBoardFragment;
    private MeamberFragment memberFragment;
    private PlayerInfoFragment playerInfoFragment;
    private MediaFragment mediaFragment;
    private JSONObject teamProfileJson;

    /**
     * Set from the profile's is_user_part_of_team flag and cleared by onLeftTeam; it mirrors the
     * leave button's visibility.
     */
    private boolean isMember;
    /**
     * True only while tab position 1 is selected; onCreateOptionsMenu reads it to show or hide the
     * share item.
     */
    private boolean isStatsTabSelected;

    /**
     * Badge inside the filter menu item; null until the options menu is first created, and
     * updateFilterBadge does nothing while it is null.
     */
    private TextView filterCountView;

    /**
     * Number of checked filter entries across categories. onActivityResult resets it to 0 and the
     * get...Filter helpers add one per checked entry; loadFilterData also adds one per new
     * tournament it finds.
     */
    private int filterCount = 0;
    private TeamPagerAdapter pagerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before any of the setup below touches them, and the action bar must
        // be set before the title and home button are configured.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_profile);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().a(true);
        collapsing_toolbar.setTitle(" ");

        setTitleSpan("Profile");
        Utils.initScreen(this);
        // Six tabs are added here; their count sizes both the pager adapter and the off-screen
        // page limit below.
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.tab_title_member));
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.tab_title_stats));
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.tab_title_matches));
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.tab_title_Leaderboard));
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.tab_title_photos));
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.tab_title_profile));

        tabLayoutScoreCard.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_SCROLLABLE);
        Utils.setupDivider(divider);
        FragmentManager manager = getSupportFragmentManager();
        // The adapter is told the tab count (6), so the pages it serves line up with the tabs by
        // position.
        pagerAdapter = new TeamPagerAdapter(manager, tabLayoutScoreCard.getTabCount());

        // The limit equals the tab count (6), so every page stays attached. Code such as
        // getFragment(1) in shareScreenshot and getFragment(0) in onLeftTeam relies on this to
        // find live fragments off screen.
        viewPager.setOffscreenPageLimit(tabLayoutScoreCard.getTabCount());
        viewPager.setAdapter(pagerAdapter);

        // Swiping the pager updates the selected tab, while addOnTabSelectedListener makes a
        // tapped tab move the pager through onTabSelected.
        viewPager.a(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutScoreCard));
        tabLayoutScoreCard.addOnTabSelectedListener(this);
        fabShare.setVisibility(View.GONE);
        // The share button stays hidden, and a tap only shows a not-yet-available toast.
        fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showToast(TeamDetailProfileActivity.this, getString(R.string.msg_under_development), 3, false);
            }
        });
        cardChallange.setVisibility(View.GONE);
        layoutNoInternet.setVisibility(View.GONE);
        txtChallange.setOnClickListener(this);

        // Each extra read here replaces the field default; getStringExtra gives null for a missing
        // key.
        teamId = getIntent().getStringExtra("teamId");
        associationId = getIntent().getStringExtra("association_id");
        associationYears = getIntent().getStringExtra("associations_years");
        // Example: association "12" with years "4" sets both filter fields, so loadFilterData
        // keeps only entries whose association_id is "12" and association_year_id is "4".
        if (associationId != null && associationYears != null) {
            filterAssociationId = associationId;
            filterAssociationYearId = associationYears;
        }
        // Without a network the no-internet view is shown with a retry listener that calls
        // loadTeamProfile; otherwise the profile loads right away.
        if(!Utils.isNetworkAvailable(this)){
            showNoInternetView(R.id.layoutNoInternet, android.support.design.R.id.container, new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    loadTeamProfile();
                }
            });

        }else{
            loadTeamProfile();
        }


        setupAppBarListener();
        // Locked closed so the drawer cannot be swiped open on this screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        if("0".equalsIgnoreCase("0")){
            // The follow button is reused as a view-insights button with its own background, text
            // and left icon; its clicks go to the btnFollow case in onClick.
            btnFollow.setVisibility(View.VISIBLE);
                btnFollow.setBackgroundResource(R.drawable.ripple_btn_save_corner);
                btnFollow.setText(getString(R.string.view_insights));
                btnFollow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.insight_icon,0,0,0);
                btnFollow.setOnClickListener(this);


        }else{
            btnFollow.setVisibility(View.GONE);
            btnFollow.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
    }

    /**
     * The typeface span covers the whole text from 0 to its length. The new span shows only the
     * next time the app-bar listener takes its collapsed branch.
     */
    private void setTitleSpan(String title) {
        titleSpan = new SpannableString(title);
        CustomTypefaceSpan font = new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular));
        titleSpan.setSpan(font, 0, titleSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The offset is 0 when fully expanded and falls to minus the total scroll range when fully
     * collapsed. Example: range 600, toolbar 56 and tabs 48 give a threshold of -496, so the
     * styled title appears once the bar has scrolled at least 496 pixels.
     */
    private void setupAppBarListener() {
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (offset <= -appBarLayout.getTotalScrollRange() + ((toolbar.getHeight() + tabLayoutScoreCard.getHeight()))) {
                    //Collapsing toolbar layout is collapsed..
                    collapsing_toolbar.setTitle(titleSpan);
                    // The collapsed typeface is loaded from assets each time this branch runs,
                    // using the same font name as the title span.
                    Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_roboto_slab_regular));
                    collapsing_toolbar.setCollapsedTitleTypeface(typeface);

                } else {
                    // While the header is expanded the title is a blank space, so the team name
                    // shows only through tvPlayerName.
                    collapsing_toolbar.setTitle(" ");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFollow:
                if (NorviRex.getApp().isGuestUser()) {
                    Utils.showToast(this, getString(R.string.please_login_msg), 3, false);
                    return;
                } else {
                    User user = NorviRex.getApp().getCurrentUser();
                    // Only the exact value 1 counts for both the pro flag and the device flag; any
                    // other value takes the else branch.
                    if (user.getIsPro() == 1) {
                        if (user.getIsValidDevice() == 1) {
                            Intent intent = new Intent(this, TeamInsightsActivity.class);
                            intent.putExtra("teamId", teamId);
                            startActivity(intent);
                        } else {
                            FragmentManager supportFragmentManager = getSupportFragmentManager();
                            InvalidDeviceDialogFragment alertDialog;
                            alertDialog = InvalidDeviceDialogFragment.Companion.newInstance();
                            alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            alertDialog.setCancelable(true);
                            alertDialog.show(supportFragmentManager, "fragment_alert");
                        }
                    } else {
                        Intent intent = new Intent(this, GoProActivityKt.class);
                        intent.putExtra("pro_from_tag", "TEAM_PROFILE_PRO");
                        intent.putExtra("isCallFrom", "team");
                        startActivity(intent);
                        Utils.applyActivityTransition(this, true);
                    }
                }
                break;
            case R.id.txtChallange:
                Utils.showToast(this, getString(R.string.msg_under_development), 3, false);
                break;
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Utils.finishActivity(this);
        } else if (id == R.id.action_share) {
            shareUrl = "http://sportsapp.example/team-profile/" + teamId + "/" + teamName;
            // Spaces become hyphens so the team name fits in a URL path, e.g. "Red Lions" becomes
            // "Red-Lions".
            shareUrl = shareUrl.replace(" ", "-");

            checkStoragePermissionAndShare();
        }
        // super is called for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Below API 23 storage permission is granted at install time, so the screenshot is shared at
     * once. From API 23 the current grant is checked, and a missing grant leads to an explanation
     * dialog first.
     */
    private void checkStoragePermissionAndShare() {
        if (Build.VERSION.SDK_INT < 23) {
            shareScreenshot(layoutcollapse);
        } else {
            // The result is compared with PackageManager.PERMISSION_GRANTED, as in
            // onRequestPermissionsResult.
            int PermissionCheck = android.support.v4.content.a_2.b(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (PermissionCheck == PackageManager.PERMISSION_GRANTED) {
                shareScreenshot(layoutcollapse);
            } else {
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Only the dialog's positive button asks the system for permission;
                        // request code 102 must match the code checked in
                        // onRequestPermissionsResult. The other button does nothing.
                        if (view.getId() == R.id.btnPositive) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    102);
                        }

                    }
                };
                Utils.showPermissionDialog(this, R.drawable.files_graphic, getString(R.string.permission_title), getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), onClickListener);
            }

        }
    }

    /**
     * Renders the given view (the header layout) into a bitmap, adds the stats image under it,
     * writes the result to external storage and opens a share chooser with the file and a text.
     */
    private void shareScreenshot(View view) {
        try {
            // createBitmap throws if the view has zero width or height. That exception, like any
            // failure in this method, ends in the catch below, no share happens and a toast is shown.
            Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);
            view.draw(canvas);

            Bitmap b2 = null;
            // The stats image is appended only when page 1 is a TeamStatsFragment that is still
            // attached to an activity. Otherwise only the header is shared.
            if (pagerAdapter.getFragment(1) instanceof TeamStatsFragment) {
                TeamStatsFragment fragment = (TeamStatsFragment) pagerAdapter.getFragment(1);
                if (fragment.getActivity() != null) {
                    b2 = fragment.getStatsBitmap("Statistics of team " + teamName);
                }
            }

            // Example: a 1080x400 header and a 1080x1200 stats image give a 1080x1600 result with
            // the stats drawn from y = 400. The result takes the header's width, so a wider stats
            // image is cut off at the right.
            int width = b.getWidth();
            int height = b.getHeight();
            int contentHeight = height;
            if (b2 != null)
                contentHeight += b2.getHeight();

            Bitmap b3 = Bitmap.createBitmap(width, contentHeight, Bitmap.Config.ARGB_8888);

            Canvas comboImage = new Canvas(b3);
            comboImage.drawBitmap(b, 0f, 0, null);
            if (b2 != null)
                comboImage.drawBitmap(b2, 0f, b.getHeight(), null);

            // Output path is <external storage>/<package name>/photo-picker/teamStat.jpg; mkdirs
            // does nothing when the folders already exist.
            String pickerDirectory = getApplicationContext().getPackageName() + File.separator + "photo-picker";
            File pickerDir = new File(Environment.getExternalStorageDirectory() + File.separator + pickerDirectory + File.separator);
            pickerDir.mkdirs();
            File file = new File(pickerDir, "teamStat.jpg");
            // Any earlier file is deleted so each share writes a fresh image under the same name.
            if (file.exists())
                file.delete();
            FileOutputStream out = new FileOutputStream(file);
            // Written as PNG; Android ignores the quality argument for this lossless format.
            b3.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            file.setReadable(true, false);
            com.c.a.e.a("path " + file.getAbsolutePath());

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");

            // The authority must name a FileProvider declared for this package, or getUriForFile
            // throws and the catch shows the error toast.
            Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);

            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // shareUrl is set just before every share started from the menu, so the deep-link text
            // is the usual case.
            if (!Utils.isEmptyString(shareUrl)) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_team_stats_deep_link, teamName, shareUrl));
            } else {
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_team_stats, teamName));
            }
            // Lets the app picked in the chooser read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
            // Logs an analytics share event with the team name after the chooser has been started.
            Answers.getInstance().logShare(new ShareEvent().putMethod("External").putContentType("Team stats share").putContentName(teamName));
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(this, getString(R.string.something_wrong), 1, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        com.c.a.e.a("requestCode " + requestCode);
        if (requestCode == 102) {
            int PermissionCheck = android.support.v4.content.a_2.b(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (PermissionCheck == PackageManager.PERMISSION_GRANTED) {
                shareScreenshot(layoutcollapse);
            } else
                Utils.showToast(this, getString(R.string.permission_not_granted), 1, false);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_book_ground, menu);
        MenuItem menuItemShare = menu.findItem(R.id.action_share);
        menu.findItem(R.id.action_filter).setVisible(true);
        final View menuItem = menu.findItem(R.id.action_filter).getActionView();
        filterCountView = (TextView) menuItem.findViewById(R.id.txtCount);

        // A rebuilt menu has a fresh badge view, so the current count is applied again.
        updateFilterBadge(filterCount);
        menuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filter options are fetched only while the cached list is empty; after a load
                // that added entries, later taps reopen the filter screen with the cached list.
                if (filterPlayerProfiles.size() > 0) {
                    openFilterScreen();
                } else {
                    loadFilterData();
                }
            }
        });
        // Share is shown only on the stats tab, matching shareScreenshot's use of page 1.
        if (isStatsTabSelected) {
            menuItemShare.setVisible(true);
        } else {
            menuItemShare.setVisible(false);

        }
        return true;
    }

    /**
     * Work is posted to the UI thread, so callers need not be on it. A count of 0 hides the badge;
     * any other count is shown as text.
     */
    public void updateFilterBadge(final int count) {
        if (filterCountView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 0)
                        filterCountView.setVisibility(View.GONE);
                    else {
                        filterCountView.setVisibility(View.VISIBLE);
                        filterCountView.setText(Integer.toString(count));
                    }

                }
            });
        }
    }

    /**
     * The current filter lists go out with the intent, and request code 501 routes the chosen
     * filters back to onActivityResult.
     */
    public void openFilterScreen() {
        Intent intent = new Intent(this, FilterPlayerProfileActivity.class);
        intent.putExtra("filterMap", filterMap);
        intent.putExtra("playerId", 0);
        intent.putExtra("title", "Stats");
        intent.putExtra("tournaments", tournamentFilters);
        intent.putExtra("teams", teamFilters);
        intent.putExtra("ball_type", ballTypeFilters);
        intent.putExtra("match_inning", matchInningFilters);
        intent.putExtra("overs", overFilters);
        intent.putParcelableArrayListExtra("filter_data", filterPlayerProfiles);

        startActivityForResult(intent, 501);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Integer.parseInt(teamId) runs before the request is queued, so a non-numeric or null teamId
     * throws here.
     */
    public void loadFilterData() {
        final Dialog dialog = Utils.showProgressDialog(this, true);
        ApiCallManager.enqueue("team_filter_data", NorviRex.apiClient.getTeamFilter(Utils.getDeviceId(this),
                NorviRex.getApp().getAccessToken(), Integer.parseInt(teamId)),

                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                        // The progress dialog is dismissed before either branch, so it closes on
                        // error and on success alike.
                        Utils.dismissProgressDialog(dialog);
                        if (error != null) {
                            com.c.a.e.a("err " + error);
                            Utils.showToast(TeamDetailProfileActivity.this, error.getMessage(), 1, false);
                        } else {
                            try {
                                JSONArray msg = baseResponse.getJsonArray();
                                com.c.a.e.a("", "onApiResponse: " + msg);

                                // Cleared before refilling so repeated loads do not pile up
                                // entries.
                                filterPlayerProfiles.clear();
                                for (int i = 0; i < msg.length(); i++) {
                                    // optString returns "" for a missing key.
                                    String name = msg.getJSONObject(i).optString("association_id");
                                    String year = msg.getJSONObject(i).optString("association_year_id");
                                    // With no association filter every entry is kept. Otherwise
                                    // only entries matching both association id and year, ignoring
                                    // case, are kept, and each new tournament id among them is
                                    // appended to tournamentIds and counted. Example: tournaments
                                    // 5, 7, 5 give "5,7" and add 2 to filterCount.
                                    if ((filterAssociationYearId == null && filterAssociationId == null) || (name == null && year == null)) {
                                        FilterPlayerProfile team = new FilterPlayerProfile(msg.getJSONObject(i));
                                        filterPlayerProfiles.add(team);
                                    } else if (name.equalsIgnoreCase(filterAssociationId) && year.equalsIgnoreCase(filterAssociationYearId)) {
                                        FilterPlayerProfile team = new FilterPlayerProfile(msg.getJSONObject(i));
                                        if (Utils.isEmptyString(tournamentIds)) {
                                            filterCount++;
                                            tournamentIds = team.getTournamentId();
                                        } else if (!tournamentIds.contains(team.getTournamentId())) {
                                            filterCount++;
                                            tournamentIds += "," + team.getTournamentId();
                                        }
                                        filterPlayerProfiles.add(team);
                                    }
                                }

                                // When tournaments were counted, the tournament list is rebuilt
                                // from the kept entries with every entry checked, so the filter
                                // screen opens with them selected.
                                if (filterCount > 0) {
                                    tournamentFilters = new ArrayList<>();
                                    for (int j = 0; j < filterPlayerProfiles.size(); j++) {
                                        FilterPlayerProfile profile = filterPlayerProfiles.get(j);
                                        if (!Utils.isEmptyString(profile.getTournamentId())) {
                                            FilterModel tournament = new FilterModel();
                                            tournament.setCheck(true);
                                            tournament.setId(profile.getTournamentId());
                                            tournament.setName(profile.getTournamentName());
                                            tournamentFilters.add(tournament);
                                        }
                                    }

                                    // Drop duplicate tournaments, keeping their first order
                                    Map<Integer, FilterModel> result = new LinkedHashMap<>();
                                    for (FilterModel st : tournamentFilters) {
                                        // Ids must be numeric for parseInt. With the same key a
                                        // later model replaces the earlier one but keeps the key's
                                        // first position: ids 5, 7, 5 leave the order 5, 7 holding
                                        // the second 5.
                                        result.put(Integer.parseInt(st.getId()), st);
                                    }
                                    tournamentFilters.clear();
                                    tournamentFilters.addAll(result.values());

                                } else {

                                    if ("0".equalsIgnoreCase("1")) {
                                        tournamentFilters = new ArrayList<>();
                                        for (int i = 0; i < filterPlayerProfiles.size(); i++) {
                                            FilterPlayerProfile profile = filterPlayerProfiles.get(i);
                                            if (!Utils.isEmptyString(profile.getTournamentId())) {
                                                FilterModel tournament = new FilterModel();
                                                if ("0".equalsIgnoreCase("1") && profile.getTournamentId().equalsIgnoreCase(tournamentIds)) {
                                                    tournament.setCheck(true);
                                                } else {
                                                    tournament.setCheck(false);
                                                }

                                                tournament.setId(profile.getTournamentId());
                                                tournament.setName(profile.getTournamentName());
                                                tournamentFilters.add(tournament);
                                            }
                                        }
                                        Map<Integer, FilterModel> result = new LinkedHashMap<>();
                                        for (FilterModel st : tournamentFilters) {
                                            result.put(Integer.parseInt(st.getId()), st);
                                        }
                                        tournamentFilters.clear();
                                        tournamentFilters.addAll(result.values());

                                        for (FilterModel filter : tournamentFilters) {
                                            if (filter.isCheck())
                                                filterCount++;
                                        }
                                    }
                                }
                                // The menu is rebuilt so the badge shows the new count, then the
                                // filter screen opens right away.
                                invalidateOptionsMenu();
                                openFilterScreen();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        Utils.finishActivity(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());

        if(tab.getPosition() == 1){
            isStatsTabSelected = true;
        }else{
            isStatsTabSelected = false;
        }
        invalidateOptionsMenu();

        loadFragmentForTab(tab.getPosition());
    }

    /**
     * Collapses the app bar with animation 100 ms later, through a Handler created on the calling
     * thread's looper.
     */
    public void collapseAppBar() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                appBarLayout.setExpanded(false, true);

            }
        }, 100);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    String teamName = "Team Profile";
    private boolean reloadProfileOnRestart;

    @Override
    protected void onRestart() {
        super.onRestart();
        if (reloadProfileOnRestart) {
            reloadProfileOnRestart = false;
            loadTeamProfile();
        }
    }

    @Override
    public void onStop() {
        // Pending profile and filter requests are cancelled by tag when the screen stops. The tags
        // must match the ones passed to enqueue. A cancelled profile load starts again in onRestart.
        reloadProfileOnRestart = isLoading;
        ApiCallManager.cancelCall("get_team_profile");
        ApiCallManager.cancelCall("team_filter_data");
        super.onStop();
    }

    private TeamData teamData;
    /**
     * On error the profile container is hidden and the server message is shown; a null data object
     * closes the screen. On success the header, images, member flag and first page are filled in.
     */
    private void loadTeamProfile() {
        isLoading = true;
        final Dialog dialog = Utils.showProgressDialog(this, true);
        ApiCallManager.enqueue("get_team_profile", NorviRex.apiClient.getTeamProfileInfo(Utils.getDeviceId(this),
                NorviRex.getApp().getAccessToken(), teamId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                if (error != null) {
                    Utils.dismissProgressDialog(dialog);
                    isLoading = false;
                    com.c.a.e.a("err " + error);
                    layoutPlayerProfile.setVisibility(View.GONE);
                    txt_error.setVisibility(View.VISIBLE);
                    txt_error.setText(error.getMessage());
                    return;
                }
                JsonObject response = (JsonObject) baseResponse.getData();
                if (response == null) {
                    Utils.dismissProgressDialog(dialog);
                    finish();
                    return;
                }
                com.c.a.e.a("getTeamProfileApi " + response);
                try {
                    JSONObject object = new JSONObject(response.toString());

                    final TeamData team = new TeamData();
                    team.setTeamId(object.optString("team_id"));
                    team.setTeamName(object.optString("team_name"));
                    team.setCity(object.optString("city_name"));
                    teamName = team.getTeamName();
                    setTitleSpan(teamName);
                    tvPlayerName.setText(teamName);
                    team.setLogo(object.optString("logo"));
                    // An empty logo gets placeholder images; otherwise the same URL feeds both the
                    // blurred background and the round avatar.
                    if (Utils.isEmptyString(team.getLogo())) {
                        Utils.loadBlurImage(TeamDetailProfileActivity.this, "", R.drawable.ic_placeholder_player, null, 600, 200, imgBlurBackground);
                        imgPlayer.setImageResource(R.drawable.about);
                    } else {
                        Utils.loadBlurImage(TeamDetailProfileActivity.this, team.getLogo(), -1, null, 600, 200, imgBlurBackground);
                        Utils.loadImage(TeamDetailProfileActivity.this, team.getLogo(), imgPlayer, true, true, -1,false, null, "m", "team_logo/");
                    }
                    imgPlayer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.showFullImage(TeamDetailProfileActivity.this, team.getLogo());

                        }
                    });
                    team.setDate(object.optString("created_date"));
                    teamData = team;
                    teamProfileJson = object;
                    // The profile fragment may have been cached before the data arrived, so it is
                    // given the data again here.
                    if (playerInfoFragment != null)
                        playerInfoFragment.setTeamData(teamData);
                    // Only the value 1 marks membership; a missing key gives 0 through optInt,
                    // which hides the leave button.
                    isMember = object.optInt("is_user_part_of_team") == 1;
                    btnLeaveTeam.setVisibility(isMember ? View.VISIBLE : View.GONE);
                    // Sets up the first page. If that page's fragment is already cached, it is not
                    // given filter data again.
                    loadFragmentForTab(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Also reached after a JSON error, so the loading flag and dialog are cleared on
                // that path too.
                isLoading = false;
                Utils.dismissProgressDialog(dialog);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 501) {
            if (data != null) {
                // The count restarts at 0 and each helper below adds its checked entries. Example:
                // 2 tournaments, 1 ball type, no innings and 1 over give 4. The team list is
                // stored but not turned into an id string.
                filterCount = 0;
                tournamentFilters = data.getParcelableArrayListExtra("tournaments");
                teamFilters = data.getParcelableArrayListExtra("teams");
                ballTypeFilters = data.getParcelableArrayListExtra("ball_type");
                matchInningFilters = data.getParcelableArrayListExtra("match_inning");
                overFilters = data.getParcelableArrayListExtra("overs");
                tournamentIds = getTournamentIfFilter();
                ballTypeIds = getBatTypeFilter();
                matchInningIds = getMatchInningTypeFilter();
                overIds = getOverFilter();

                if (filterCount > 0)
                    updateFilterBadge(filterCount);
                else
                    updateFilterBadge(0);

                invalidateOptionsMenu();
                // Pushes the new filters to the current page; other pages get them when next
                // selected.
                resetFragments();
            }

        }
    }

    /**
     * Dropping the cached references makes loadFragmentForTab pass the filter strings again. The
     * leaderboard's batting, bowling and fielding lists are nulled before its reference is
     * dropped.
     */
    private void resetFragments() {
        matchesFragment = null;
        memberFragment = null;
        if (leaderBoardFragment != null) {
            leaderBoardFragment.battingList = null;
            leaderBoardFragment.bowlingList = null;
            leaderBoardFragment.fieldingList = null;
        }
        leaderBoardFragment = null;
        statsFragment = null;
        mediaFragment = null;
        loadFragmentForTab(viewPager.getCurrentItem());

    }

    /**
     * Filter data reaches each fragment only while its cached field is null, that is, on first
     * selection or after resetFragments. playerInfoFragment is not cleared in resetFragments, and
     * it receives team data again when the profile loads.
     */
    private void loadFragmentForTab(int position) {
        com.c.a.e.a(" position " + position);
        // getFragment may return null for a page that is not yet created; instanceof is false for
        // null, so nothing is set up and the cached field stays null.
        Fragment fragment = pagerAdapter.getFragment(position);
        if (fragment instanceof MeamberFragment) {
            if (memberFragment == null) {
                memberFragment = (MeamberFragment) pagerAdapter.getFragment(position);
                if(memberFragment != null)
                    memberFragment.setFilterData(teamId, tournamentIds, ballTypeIds, matchInningIds, overIds);
            }
        } else if (fragment instanceof TeamLeaderBoardFragment) {
            if (leaderBoardFragment == null) {
                leaderBoardFragment = (TeamLeaderBoardFragment) pagerAdapter.getFragment(position);

                if(leaderBoardFragment != null)
                    leaderBoardFragment.setFilterData(teamId, tournamentIds, ballTypeIds, matchInningIds, overIds);
            }
        } else if (fragment instanceof MatchesFragment) {
            if (matchesFragment == null) {
                matchesFragment = (MatchesFragment) pagerAdapter.getFragment(position);
                if(matchesFragment != null)
                    matchesFragment.setFilterData(teamId, tournamentIds, ballTypeIds, matchInningIds, overIds);
            }
        } else if (fragment instanceof TeamStatsFragment) {
            if (statsFragment == null) {
                statsFragment = (TeamStatsFragment) pagerAdapter.getFragment(position);
                if(statsFragment != null)
                    statsFragment.setFilterData(teamId, tournamentIds, ballTypeIds, matchInningIds, overIds);
            }
        } else if (fragment instanceof MediaFragment) {
            if (mediaFragment == null) {
                mediaFragment = (MediaFragment) pagerAdapter.getFragment(position);
                if(mediaFragment != null)
                    mediaFragment.setFilterData(teamId, tournamentIds, ballTypeIds, matchInningIds, overIds);
            }
        }else if(fragment instanceof PlayerInfoFragment){
            if(playerInfoFragment == null){
                playerInfoFragment = (PlayerInfoFragment) pagerAdapter.getFragment(position);
                if(playerInfoFragment != null)
                    playerInfoFragment.setTeamData(teamData);
            }
        }

        // Every page but the first collapses the app bar after the short delay.
        if (position > 0)
            collapseAppBar();
    }

    /**
     * Lists exchanged with the filter screen; onActivityResult replaces them with the returned
     * lists.
     */
    ArrayList<FilterModel> matchInningFilters = new ArrayList<>();
    ArrayList<FilterModel> ballTypeFilters = new ArrayList<>();
    ArrayList<FilterModel> teamFilters = new ArrayList<>();
    ArrayList<FilterModel> tournamentFilters = new ArrayList<>();
    ArrayList<FilterModel> overFilters = new ArrayList<>();
    /**
     * Filter entries from the last filter load; an empty list makes the filter button fetch again.
     */
    private ArrayList<FilterPlayerProfile> filterPlayerProfiles = new ArrayList<>();
    private HashMap<Integer, String> filterMap = new HashMap<>();
    /**
     * Comma-separated checked tournament ids such as "3,9"; null means no tournament filter.
     */
    private String tournamentIds = null;
    String filterAssociationYearId = null;
    /**
     * Unlike the other strings, this one joins ball-type names, not ids.
     */
    private String ballTypeIds = null;
    private String matchInningIds = null;
    private String overIds = null;

    /**
     * Joins the ids of checked tournaments with commas and adds one to filterCount per checked
     * entry. Example: checked ids 3 and 9 return "3,9" and add 2. A null or empty list returns
     * null, as does a list with none checked.
     */
    private String getTournamentIfFilter() {
        String tournamentId = null;

        if (tournamentFilters != null && tournamentFilters.size() > 0) {
            for (int i = 0; i < tournamentFilters.size(); i++) {
                FilterModel filterModel = tournamentFilters.get(i);
                if (filterModel.isCheck()) {
                    filterCount++;
                    if (Utils.isEmptyString(tournamentId))
                        tournamentId = filterModel.getId();
                    else
                        tournamentId += "," + filterModel.getId();
                }
            }
        } else {
            return null;
        }
        return tournamentId;
    }

    /**
     * Same joining as the tournament helper, but built from each checked entry's name; a null or
     * empty list returns null.
     */
    private String getBatTypeFilter() {
        String id = null;

        if (ballTypeFilters != null && ballTypeFilters.size() > 0) {
            for (int i = 0; i < ballTypeFilters.size(); i++) {
                FilterModel filterModel = ballTypeFilters.get(i);
                if (filterModel.isCheck()) {
                    filterCount++;
                    if (Utils.isEmptyString(id))
                        id = filterModel.getName();
                    else
                        id += "," + filterModel.getName();
                }
            }
        } else {
            return null;
        }
        return id;
    }

    /**
     * Joins checked innings ids with commas and counts each; a null or empty list returns null.
     */
    private String getMatchInningTypeFilter() {
        String id = null;

        if (matchInningFilters != null && matchInningFilters.size() > 0) {
            for (int i = 0; i < matchInningFilters.size(); i++) {
                FilterModel filterModel = matchInningFilters.get(i);
                if (filterModel.isCheck()) {
                    filterCount++;
                    if (Utils.isEmptyString(id))
                        id = filterModel.getId();
                    else
                        id += "," + filterModel.getId();
                }
            }
        } else {
            return null;
        }
        return id;
    }

    /**
     * Joins checked over ids with commas and counts each; a null or empty list returns null.
     */
    private String getOverFilter() {
        String id = null;

        if (overFilters != null && overFilters.size() > 0) {
            for (int i = 0; i < overFilters.size(); i++) {
                FilterModel filterModel = overFilters.get(i);
                if (filterModel.isCheck()) {
                    filterCount++;
                    if (Utils.isEmptyString(id))
                        id = filterModel.getId();
                    else
                        id += "," + filterModel.getId();
                }
            }
        } else {
            return null;
        }
        return id;
    }
    @OnClick(R.id.btnLeaveTeam)
    void btnLeaveTeam(View view){
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        leaveTeamApi();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        };
        Utils.showAlertDialog(this, getString(R.string.title_team_leave), getString(R.string.leave_team_msg, teamName), getString(R.string.btn_leave), getString(R.string.btn_no), listener, true);
    }

    /**
     * On success the team is removed from the local database first. A "data" array in the reply
     * leads to a second yes/no dialog about those matches; without it the server message is shown
     * and the screen updates at once.
     */
    private void leaveTeamApi() {
        final Dialog dialog = Utils.showProgressDialog(this, true);
        ApiCallManager.enqueue("left_team", NorviRex.apiClient.leftTeam(Utils.getDeviceId(this), NorviRex.getApp().getCurrentUser().getAccessToken(), Integer.parseInt(teamId)), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                Utils.dismissProgressDialog(dialog);
                if (error != null) {
                    com.c.a.e.a("err " + error);
                    Utils.showToast(TeamDetailProfileActivity.this, error.getMessage(), 1, false);

                } else {
                    JsonObject data = (JsonObject) baseResponse.getData();
                    com.c.a.e.a("JSON " + data);
                    try {
                        final JSONObject object = new JSONObject(data.toString());
                        NorviRex.getApp();
                        // The local copy is deleted before any follow-up dialog, so it is gone
                        // whatever the user chooses next.
                        NorviRex.database.deleteTeam(Integer.parseInt(teamId));
                        if (object.optJSONArray("data") != null) {
                            final JSONArray jsonArray = object.getJSONArray("data");
                            DialogInterface.OnClickListener yesNoClick = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {

                                        case DialogInterface.BUTTON_POSITIVE:
                                            dialog.dismiss();
                                            // Yes sends a contact request naming the user and
                                            // listing the returned matches as JSON; the screen
                                            // updates only when that request succeeds.
                                            contactUs(NorviRex.getApp().getCurrentUser().getName() + " want to leave from these matches " + jsonArray.toString(), "LEFT_TEAM");
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            // No shows a not-removed-from-matches toast and still
                                            // updates the screen as having left.
                                            dialog.dismiss();
                                            Utils.showToast(TeamDetailProfileActivity.this, getString(R.string.not_remove_from_match_msg), 2, true);
                                            onLeftTeam();
                                            break;


                                    }
                                }
                            };

                            Utils.showAlertDialog(TeamDetailProfileActivity.this, getString(R.string.title_team_leave), object.optString("message"),
                                    getString(R.string.btn_yes), getString(R.string.btn_no), yesNoClick, true);
                        } else {

                            Utils.showToast(TeamDetailProfileActivity.this, object.optString("message"), 2, true);
                            onLeftTeam();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Page 0 is cast to the members fragment, so this depends on the members page staying first.
     * The button stays hidden until a profile load sets isMember again.
     */
    private void onLeftTeam() {
        MeamberFragment fragment = (MeamberFragment) pagerAdapter.getFragment(0);
        if (fragment != null) {
            fragment.refreshMembers();
        }
        isMember = false;
        btnLeaveTeam.setVisibility(View.GONE);
    }

    /**
     * Sends the user's name, mobile, message and type; success shows a toast and updates the
     * screen through onLeftTeam, while an error only shows the server message and leaves
     * membership unchanged.
     */
    public void contactUs(String message, String type) {

        final Dialog dialog = Utils.showProgressDialog(this, true);
        ContactUsRequest usRequest = new ContactUsRequest(NorviRex.getApp().getCurrentUser().getName(), NorviRex.getApp().getCurrentUser().getMobile(), message, type);
        ApiCallManager.enqueue("contact_us", NorviRex.apiClient.contactUs(Utils.getDeviceId(this), usRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                Utils.dismissProgressDialog(dialog);
                if (error != null) {
                    com.c.a.e.a("writeContactApi err " + error);
                    Utils.showToast(TeamDetailProfileActivity.this, error.getMessage(), 1, false);

                } else {
                    Utils.showToast(TeamDetailProfileActivity.this, getString(R.string.remove_from_match_msg), 2, true);
                    onLeftTeam();
                }

            }
        });
    }
}
