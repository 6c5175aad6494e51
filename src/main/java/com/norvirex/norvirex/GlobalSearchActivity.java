/*
 * Runs the app's search screen. A submitted query is sent to the search endpoint after a
 * 1.5-second delay. Results show either as pager tabs, one per result kind (players, tournaments,
 * teams, matches), or as a flat quick-result list when no kind has any items. The latest response
 * for each kind is kept in shared fields that totalTabCount, setupViewPager and callLoadMore all
 * read, so performSearch clears them before each new query. isEnableSearch drives the toolbar's
 * right icon: 0 opens the QR scanner, 1 starts a search and 2 clears the field. When the intent
 * names no search type, trending chips and the user's recent searches are also shown, and taps on
 * result rows open profiles, tournaments, matches or teams.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.chipcloud.ChipListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationActivity;
import com.norvirex.norvirex.findfriend.FindFriendActivityKt;
import com.norvirex.norvirex.marketplace.adapter.RecentSearchAdapterKt;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.SearchMultiItemModel;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;
import com.norvirex.norvirex.model.TrendingModel;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKtV1;
import com.norvirex.norvirex.search.SearchLoadMore;
import com.norvirex.norvirex.search.TeamListFragment;
import com.norvirex.norvirex.search.TeamVerificationFragment;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the tab-selection listener that restyles the custom tab views. It is the click listener
 * for the toolbar icons. It also serves as the SearchLoadMore target that result fragments call
 * when they need their next page.
 */
public class GlobalSearchActivity extends MultiLingualBaseActivity implements TabLayout.OnTabSelectedListener,
        View.OnClickListener, SearchLoadMore {
    /**
     * Delay in milliseconds before a submitted search reaches the network. performSearch passes it
     * to Timer.schedule, so a search submitted at time zero calls searchApiCall at 1500 ms, unless
     * a newer submit cancels it first.
     */
    public final long DELAY = 1500L;
    /**
     * Holds TrendingModel entries in the same order as the chips built from it, so a chip index is
     * also an index into this list. For guests the list is one entry shorter, which is why
     * chipSelected remaps indices.
     */
    public ArrayList trendingList = new ArrayList<>();
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    @BindView(R.id.imgToolBack)
    ImageView ivback;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.chipCloud)
    ChipCloud chipCloud;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout relTab;
    @BindView(R.id.laySearchSuggestion)
    LinearLayout laySearchSuggestion;
    @BindView(R.id.rtlTrending)
    RelativeLayout rtlTrending;
    @BindView(R.id.rtlRecentSearch)
    RelativeLayout rtlRecentSearch;
    @BindView(R.id.rvRecentSearch)
    RecyclerView rvRecentSearch;
    @BindView(R.id.rvQuickSearch)
    RecyclerView rvQuickSearch;
    @BindView(R.id.tvClearRecentSearches)
    TextView tvClearRecentSearches;
    @BindView(R.id.tvScanCode)
    TextView tvScanCode;
    @BindView(R.id.lnrScanCode)
    LinearLayout lnrScanCode;
    /**
     * Replaced by removeTabs and setupViewPager on every new result set. callLoadMore fetches page
     * fragments from it by the positions stored in hashMap.
     */
    public CommonPagerAdapter pagerAdapter;
    /**
     * Maps a tab title to its page position. setupViewPager fills it in the order players,
     * tournaments, teams, matches, counting only the kinds it adds. For example, a
     * tournaments-and-matches result gives tournaments 0 and matches 1.
     */
    public HashMap<String, Integer> hashMap;
    /**
     * The fragment that receives the next page. callLoadMore sets it to the page fragment for the
     * requested kind before calling searchApiCall with isLoadMore true, and the response callback
     * then calls loadMoreNextPage on it.
     */
    public GlobalSearchFragment globalSearchFragment;
    /**
     * Latest response per result kind. performSearch and the clear action null them all.
     * totalTabCount treats a non-null baseResponse as meaning the player, tournament and team
     * responses are set too. Each kind's page info is what callLoadMore uses to request the next
     * page.
     */
    public BaseResponse baseResponse, matchBaseResponse, playerBaseResponse, tournamentBaseResponse, teamBaseResponse;
    public ArrayList searchTags = new ArrayList<>();
    /**
     * Rows of the quick-result list. setAdapter hands this same list to the adapter, and may
     * append a footer row to it, so setAsFavorite can index it with the adapter position of a
     * tapped row.
     */
    public ArrayList<SearchMultiItemModel> searchMultiItemResult = new ArrayList<>();
    /**
     * State of the right toolbar icon, read in onClick. 0 means the QR icon opens the scanner, 1
     * means the search icon submits, and 2 means the clear icon empties the field. searchApiCall
     * sets 2, and any text edit sets 1.
     */
    public int isEnableSearch = 0;
    public Timer pagerTimer = new Timer();
    /**
     * Schedules the delayed search. performSearch cancels it and creates a new one on each submit,
     * because a cancelled Timer cannot schedule again. This also means only the most recent submit
     * actually reaches searchApiCall.
     */
    public Timer timer = new Timer();
    /**
     * True only when the last page handled for the current result has a next page. searchApiCall
     * resets it to false at the start of every call, and the response callback sets it from
     * setupViewPager or loadMoreNextPage.
     */
    public boolean callLoadMore;
    public RecentSearchAdapterKt recentSearchAdapterKt;
    public SearchResultMultiItemAdapterKt searchResultMultiItemAdapterKt;
    /**
     * Empty means a search over all kinds. Otherwise it holds one of the tab title strings, which
     * is compared case-insensitively everywhere it is read.
     */
    public String searchType = "";
    public int cityId;
    public boolean isSelectTournament = false;
    /**
     * When true, performSearch accepts an empty query and searchApiCall uses the keyword-less
     * endpoint. Every user-started search sets it to false before calling performSearch.
     */
    public boolean isDefaultSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated layout uses it.
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_global_search_screen);

        // Must follow setContentView, because ButterKnife resolves the @BindView fields from the
        // inflated layout, and every view field used below depends on it.
        ButterKnife.bind(this);

        ivback.setImageResource(R.drawable.ic_back_arrow_dark);
        ivCross.setVisibility(View.VISIBLE);
        ivback.setOnClickListener(this);
        ivCross.setOnClickListener(this);
        ivCross.setImageResource(R.drawable.search_btn);
        // Searching for a single kind starts with the icon in the search state. The all-kinds
        // branch below switches it to the QR state, 0.
        isEnableSearch = 1;
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // getExtras is non-null here because hasExtra has just returned true.
        if (getIntent().hasExtra("extra_search_type")) {
            searchType = getIntent().getExtras().getString("extra_search_type", "");
        }

        if (getIntent().hasExtra("extra_select_tournament")) {
            isSelectTournament = getIntent().getExtras().getBoolean("extra_select_tournament", false);
        }
        tabLayout.addOnTabSelectedListener(this);
        rtlTrending.setVisibility(View.GONE);
        /* Check search type if search for perticular type */
        if (searchType.equalsIgnoreCase(getString(R.string.title_tournament))) {
            edtSearch.setHint(getString(R.string.global_search_tournaments_hint));
            laySearchSuggestion.setVisibility(View.GONE);
        } else if (searchType.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
            edtSearch.setHint(getString(R.string.global_search_matches_hint));
            laySearchSuggestion.setVisibility(View.GONE);
        } else if (searchType.equalsIgnoreCase(getString(R.string.fr_players))) {
            edtSearch.setHint(getString(R.string.search_player));
            laySearchSuggestion.setVisibility(View.GONE);
        } else {
            // Any other value, including an empty one, gives the all-kinds screen: the QR icon,
            // the generic hint, trending chips and recent searches. initControl runs before
            // getRecentSearch so the recent list has a layout manager when its adapter arrives.
            isEnableSearch = 0;
            ivCross.setImageResource(R.drawable.ic_qr_code_icon_gray_24);
            edtSearch.setHint(getString(R.string.global_search_hint));
            initControl();
            rtlTrending.setVisibility(View.VISIBLE);
            /* Add trending*/
            addTrending();

            /* Get recent search of user */
            getRecentSearch();

        }

        txt_error.setText(getString(R.string.search_error));
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String queryText = edtSearch.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Two or fewer characters hide the result tabs and the error text. Shortening the
                // query to "ab" clears the screen, while "abc" leaves the previous results visible
                // until the next search.
                if (s.toString().length() <= 2) {
                    relTab.setVisibility(View.GONE);
                    txt_error.setVisibility(View.GONE);
                }
                // Any edit returns the icon to the search state, so the next tap on it submits the
                // new text instead of clearing it.
                ivCross.setImageResource(R.drawable.search_btn);
                isEnableSearch = 1;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtSearch.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action starts a search. Returning true consumes that
                // action, and any other action is passed on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isDefaultSearch = false;
                    performSearch();

                    handled = true;
                }
                return handled;
            }
        });

        // The city comes from the intent extra first. Failing that, a signed-in user's own city is
        // used; a guest gets the stored pref_city_id. For example, a guest opening the screen with
        // no extra gets the preference value.
        cityId = getIntent().getIntExtra("cityId", 0);
        if (cityId == 0 && !NorviRex.getApp().isGuestUser()) {
            cityId = NorviRex.getApp().getCurrentUser().getCityId();
        } else if (cityId == 0) {
            cityId = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_city_id");
        }

        bindWidgetEventHandler();
    }

    /**
     * Wires the list and button handlers that are not bound through onClick: the scan-code text,
     * recent-search rows, the clear-recent action, and taps on quick-result rows and their inner
     * views.
     */
    private void bindWidgetEventHandler() {


        tvScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_qr_code_red_18, this), null, null, null);

        // Starts the barcode scanner with the same extras the toolbar QR icon uses in onClick, so
        // both entry points open the same global scan.
        tvScanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GlobalSearchActivity.this, BarcodeScannerActivityKt.class);
                intent.putExtra("isPlayer", true);
                intent.putExtra("barcodeScanType", "globalScan");
                startActivity(intent);
                Utils.activityChangeAnimationBottom(GlobalSearchActivity.this, true);
            }
        });

        // Tapping a recent search copies it into the field, moves the cursor to the end and runs a
        // normal, non-default search.
        rvRecentSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The adapter exists only after getRecentSearch has received a non-empty list, so
                // taps that come earlier do nothing.
                if (recentSearchAdapterKt == null) {
                    return;
                }
                edtSearch.setText(recentSearchAdapterKt.getData().get(position));
                edtSearch.setSelection(edtSearch.getText().length());
                isDefaultSearch = false;
                performSearch();
            }
        });

        tvClearRecentSearches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearRecentSearch();
            }
        });
        // Dispatches on row item type: 2 is a player, 3 a tournament, 4 a match, 5 a team and 6
        // the "view more" footer. Type 1 header rows have no case, so tapping them does nothing.
        rvQuickSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (searchResultMultiItemAdapterKt == null) {
                    return;
                }
                SearchMultiItemModel model = searchResultMultiItemAdapterKt.getData().get(position);
                switch (model.getItemType()) {
                    case 2:
                        if (model.getPlayer() != null) {
                            // Opens the player's mini profile, passing null for both of the
                            // optional arguments.
                            Utils.openMiniProfile(GlobalSearchActivity.this, model.getPlayer().getPkPlayerId(), null, null);
                        }
                        break;
                    case 3:
                        if (model.getTournament() != null) {
                            // The tournament screen receives the name, id, logo and cover photo so
                            // it can show its header without looking them up.
                            Intent intent = new Intent(GlobalSearchActivity.this, TournamentMatchesActivity.class);
                            intent.putExtra("title", model.getTournament().getName());
                            intent.putExtra("tournamentId", model.getTournament().getTournamentId());
                            intent.putExtra("tournament_logo", model.getTournament().getLogo());
                            intent.putExtra("tournament_cover", model.getTournament().getCoverPhoto());
                            startActivity(intent);
                        }
                        break;
                    case 4:
                        if (model.getMultipleMatchItem() != null) {
                            MultipleMatchItem matchItem = model.getMultipleMatchItem();
                            Intent intent;
                            // Types 1 and 3 have a scorecard; other matches open the match info screen
                            if (matchItem.getType() != 1
                                    && matchItem.getType() != 3) {
                                intent = new Intent(GlobalSearchActivity.this, UpcomingMatchInfoActivityKtV1.class);
                                intent.putExtra("matchId", matchItem.getMatchId());
                                intent.putExtra("extra_check_type", false);
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(GlobalSearchActivity.this, true);
                            } else {
                                // An abandoned or walkover match opens the scorecard only if
                                // either side has at least one innings. For example, a walkover
                                // with empty innings lists on both sides opens the match info
                                // screen instead.
                                if (matchItem.getMatchResult().equalsIgnoreCase(getString(R.string.abandoned))
                                        || matchItem.getWinby().equalsIgnoreCase(getString(R.string.walkover))) {
                                    if ((matchItem.getTeamAInnings() != null && matchItem.getTeamAInnings().size() > 0)
                                            || (matchItem.getTeamBInnings() != null && matchItem.getTeamBInnings().size() > 0)) {
                                        intent = ScoreBoardActivity.Companion.getStartIntent(GlobalSearchActivity.this, matchItem.getMatchId(), null);
                                        startActivity(intent);
                                        Utils.activityChangeAnimationSlide(GlobalSearchActivity.this, true);
                                    } else {
                                        intent = new Intent(GlobalSearchActivity.this, UpcomingMatchInfoActivityKtV1.class);
                                        intent.putExtra("matchId", matchItem.getMatchId());
                                        intent.putExtra("extra_check_type", false);
                                        startActivity(intent);
                                    }
                                } else {
                                    intent = ScoreBoardActivity.Companion.getStartIntent(GlobalSearchActivity.this, matchItem.getMatchId(), null);
                                    startActivity(intent);
                                    Utils.activityChangeAnimationSlide(GlobalSearchActivity.this, true);
                                }
                            }
                        }
                        break;
                    case 5:
                        if (model.getTeam() != null) {
                            TeamDetailProfileActivity.start(GlobalSearchActivity.this, model.getTeam().getPk_teamID());
                        }
                        break;
                    case 6:
                        // A footer row moves the pager to a fixed page chosen by its type string.
                        // An empty or unmatched type leaves the pager where it is.
                        if (!Utils.isEmptyString(model.getType())) {
                            if (model.getType().equals(getString(R.string.fr_players))) {
                                viewPager.setCurrentItem(0);
                            } else if (model.getType().equals("tournament")) {
                                viewPager.setCurrentItem(1);
                            } else if (model.getType().equals("match")) {
                                viewPager.setCurrentItem(2);
                            } else if (model.getType().equals("team")) {
                                viewPager.setCurrentItem(3);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (searchResultMultiItemAdapterKt == null) {
                    return;
                }
                final SearchMultiItemModel model = searchResultMultiItemAdapterKt.getData().get(position);
                switch (model.getItemType()) {
                    case 2:
                        if (model.getPlayer() != null) {
                            if (view.getId() == R.id.tvTeams) {
                                getTeamsOfPlayer(model.getPlayer());

                            }
                        }
                        break;
                    case 3:
                        if (model.getTournament() != null) {
                            if (view.getId() == R.id.imgNotification) {
                                // Guests only see a login warning; the notification settings
                                // screen needs a signed-in user.
                                if (NorviRex.getApp().isGuestUser()) {
                                    CommonUtilsKt.showBottomWarningBar(GlobalSearchActivity.this, getString(R.string.please_login_msg));
                                    return;
                                }
                                if (adapter != null && adapter.getData().size() > 0) {
                                    Intent intent = new Intent(GlobalSearchActivity.this, NotificationSettingsActivityKt.class);
                                    intent.putExtra("match_id", -1);
                                    intent.putExtra("tournament_id", model.getTournament().getTournamentId());
                                    intent.putExtra("type", "tournaments");
                                    // The canChagne extra is false exactly when the tournament's
                                    // type is 3, and true for every other type.
                                    intent.putExtra("canChagne", model.getTournament().getType() != 3);
                                    startActivity(intent);
                                    Utils.activityChangeAnimationSlide(GlobalSearchActivity.this, true);
                                }
                            } else if (view.getId() == R.id.btnFollow) {
                                if (NorviRex.getApp().isGuestUser()) {
                                    CommonUtilsKt.showBottomWarningBar(GlobalSearchActivity.this, getString(R.string.please_login_msg));
                                    return;
                                }
                                // Passes the adapter position, which setAsFavorite uses to index
                                // searchMultiItemResult, the list behind this adapter.
                                setAsFavorite(position);
                            }
                        }
                        break;
                    case 4:
                        if (model.getMultipleMatchItem() != null) {
                            if (view.getId() == R.id.imgNotification) {
                                if (NorviRex.getApp().isGuestUser()) {
                                    CommonUtilsKt.showBottomWarningBar(GlobalSearchActivity.this, getString(R.string.please_login_msg));
                                    return;
                                }
                                MultipleMatchItem multipleMatchItem = model.getMultipleMatchItem();
                                Intent intent = new Intent(GlobalSearchActivity.this, NotificationSettingsActivityKt.class);
                                intent.putExtra("match_id", multipleMatchItem.getMatchId());
                                intent.putExtra("tournament_id", multipleMatchItem.getTournamentId());
                                intent.putExtra("type", "matches");
                                // Same rule as for tournaments: a type-3 match opens its settings
                                // with canChagne false.
                                intent.putExtra("canChagne", multipleMatchItem.getType() != 3);
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(GlobalSearchActivity.this, true);
                            }
                        }
                        break;
                    case 5:
                        // Loads the team's players and shows them in a dialog, with verification
                        // mode off.
                        if (model.getTeam() != null && view.getId() == R.id.tvMembers) {
                            getTeamPlayers(model.getTeam(), false);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Vertical linear layout managers for the recent and quick-result lists. This runs only on the
     * all-kinds path in onCreate, before either list gets an adapter.
     */
    private void initControl() {
        rvRecentSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvQuickSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Validates the query, resets the screen and then schedules searchApiCall on the timer. It
     * fails with an error bar when the text is empty, unless a default search is running. The
     * field is read when the timer fires, not when the user submits, so edits made during the
     * delay are what get sent.
     */
    private void performSearch() {
        /* Add validation */
        if (Utils.isEmptyString(edtSearch.getText().toString()) && !isDefaultSearch) {
            CommonUtilsKt.showBottomErrorBar(GlobalSearchActivity.this, getString(R.string.search_validation));
            return;
        }

        // Clearing every stored response first makes totalTabCount and callLoadMore see only the
        // results of this search.
        baseResponse = null;
        playerBaseResponse = null;
        matchBaseResponse = null;
        teamBaseResponse = null;
        tournamentBaseResponse = null;
        // Cancelling drops any search still waiting, and a fresh Timer is needed because
        // Timer.schedule throws IllegalStateException on a cancelled timer. Submitting at 0 s and
        // again at 1 s gives a single call at 2.5 s.
        timer.cancel();
        timer = new Timer();

        progressBar.setVisibility(View.VISIBLE);
        txt_error.setVisibility(View.GONE);
        relTab.setVisibility(View.GONE);
        removeTabs();
        Utils.hideSoftKeyboard(GlobalSearchActivity.this);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the view changes and the search
                // call are moved to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rvQuickSearch.setVisibility(View.GONE);
                        removeTabs();
                        // The first page is requested with null rank and datetime. Load-more calls
                        // pass the values from the stored page instead.
                        searchApiCall(edtSearch.getText().toString(), false, searchType, null, null);
                    }
                });
            }
        }, DELAY);
    }

    /**
     * Builds the trending chips. For signed-in users the order is associations, scorer, umpire,
     * arrange match, commentator, shops, academies, ground, news, tips and find friends. Guests
     * get the same list without arrange match.
     */
    public final void addTrending() {
        trendingList.add(new TrendingModel(getString(R.string.cricket_associations), "Association", new Intent(this, AssociationActivity.class)));
        trendingList.add(new TrendingModel(getString(R.string.menu_scorer), "Association", null));
        trendingList.add(new TrendingModel(getString(R.string.menu_umpire), "Association", null));

        // Arrange Match is added only for signed-in users. It sits at index 3, so every later chip
        // is one position lower for guests.
        if (!NorviRex.getApp().isGuestUser()) {
            trendingList.add(new TrendingModel(getString(R.string.menu_arrange_match), "Association", new Intent(this, ArrangeMatchActivityKt.class)));
        }

        trendingList.add(new TrendingModel(getString(R.string.menu_commentator), "Association", null));
        trendingList.add(new TrendingModel(getString(R.string.cricket_shops), "Association", null));
        trendingList.add(new TrendingModel(getString(R.string.menu_academies), "Association", null));
        trendingList.add(new TrendingModel(getString(R.string.menu_ground), "Association", null));

        Intent intent = new Intent(this, NewsListingActivity.class);
        intent.putExtra("cityId", cityId);
        trendingList.add(new TrendingModel(getString(R.string.nav_news), "Association", intent));


        Intent cricketTips = new Intent(this, WebViewActivity.class);
        cricketTips.putExtra("extra_url", GlobalConstant.CRICKET_TIPS_URL);
        trendingList.add(new TrendingModel(getString(R.string.cricket_tips), "Association", cricketTips));
        Intent intentFriend = new Intent(this, FindFriendActivityKt.class);
        intentFriend.putExtra("isFromSource", "global search");
        trendingList.add(new TrendingModel(getString(R.string.title_find_friends), "Association", intentFriend));

        // Chips are created from the list in order, which is what lets chipSelected read
        // trendingList with the chip index.
        chipCloud.addTrendingChips(trendingList);

        chipCloud.setChipListener(new ChipListener() {
            // Worked examples: a guest tapping chip 3 (commentator) maps to 4 and returns the
            // ecosystem result. A guest tapping chip 7 (news) maps to 8, which is not in the set,
            // so trendingList.get(7), the news intent, is started.
            @Override
            public void chipSelected(int index) {
                // These chips are handled by the calling screen. Guests have no Arrange Match
                // chip, so their later indices are mapped to the full list first.
                int fullIndex = (NorviRex.getApp().isGuestUser() && index >= 3) ? index + 1 : index;
                if (fullIndex == 1 || fullIndex == 2 || fullIndex == 4 || fullIndex == 5 || fullIndex == 6 || fullIndex == 7) {
                    Utils.hideKeyboard(GlobalSearchActivity.this, edtSearch);

                    // The result intent carries only ecosystemType set to true. The screen returns
                    // RESULT_OK and closes.
                    Intent intentEcoSystem = new Intent();
                    intentEcoSystem.putExtra("ecosystemType", true);
                    setResult(Activity.RESULT_OK, intentEcoSystem);
                    finish();
                    return;
                }


                // Entries with no intent are skipped. In the list built above, every such entry is
                // already one of the indices caught by the branch before this one.
                if (((TrendingModel) trendingList.get(index)).getIntent() == null) {
                    return;
                }
                startActivity(((TrendingModel) trendingList.get(index)).getIntent());
                Utils.activityChangeAnimationSlide(GlobalSearchActivity.this, true);
            }

            @Override
            public void chipDeselected(int index) {
            }

            @Override
            public void chipMaximumLimitExceed() {

            }
        });
    }

    /**
     * Shows the tapped tab's page and gives its custom view the green fill with white text. Any
     * tab after the first also hides the quick-result list in favour of the pager.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {


        viewPager.setCurrentItem(tab.getPosition());

        View view = tab.getCustomView();

        // Tabs have custom views only after setupTabIcons has run, so this check covers plain
        // tabs.
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView tvName = view.findViewById(R.id.tvTabText);
            tvName.setTextColor(ContextCompat.getColor(this, R.color.white));
        }

        if (tab.getPosition() > 0) {
            rvQuickSearch.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }

        // The analytics event holds the upper-cased tab title and the current query. Any exception
        // is printed and ignored so switching tabs always works.
        try {
            FirebaseHelper.getInstance(GlobalSearchActivity.this).logEvent("global_search_click",
                    "type", tab.getText().toString().toUpperCase(), "searchString",
                    edtSearch.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the custom view to the gray fill and grayscale text. Tabs without a custom view are
     * left alone.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        View view = tab.getCustomView();

        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView tvName = view.findViewById(R.id.tvTabText);
            tvName.setTextColor(ContextCompat.getColor(this, R.color.grayscale80));
        }
    }

    /**
     * Only reselecting the first tab has an effect: it hides the quick-result list, shows the
     * pager and reapplies the selected style.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

        if (tab.getPosition() == 0) {
            rvQuickSearch.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            View view = tab.getCustomView();

            if (view != null) {
                view.setBackgroundResource(R.drawable.round_corner_green_fill);
                TextView tvName = view.findViewById(R.id.tvTabText);
                tvName.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }

    }

    /**
     * Empties the result UI: it stops the pager timer, removes all tabs and gives the pager a new
     * empty adapter, so no fragment from the previous search stays attached.
     */
    public final void removeTabs() {
        if (pagerTimer != null) {
            pagerTimer.cancel();
        }
        tabLayout.removeAllTabs();

        if (getSupportFragmentManager() != null) {
            pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), 0);
            viewPager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgToolCross:
                // State 0 opens the scanner, state 1 submits the query, and any other value, in
                // practice 2, clears the field and restores the pre-search screen.
                if (isEnableSearch == 0) {

                    Intent intent = new Intent(GlobalSearchActivity.this, BarcodeScannerActivityKt.class);
                    intent.putExtra("isPlayer", true);
                    intent.putExtra("barcodeScanType", "globalScan");
                    startActivity(intent);
                    Utils.activityChangeAnimationBottom(GlobalSearchActivity.this, true);

                } else if (isEnableSearch == 1) {
                    /* Perform search */
                    isDefaultSearch = false;
                    performSearch();
                } else {
                    // Dropping the stored responses here keeps a later load-more from reading
                    // pages of the cleared search.
                    baseResponse = null;
                    playerBaseResponse = null;
                    matchBaseResponse = null;
                    teamBaseResponse = null;
                    tournamentBaseResponse = null;
                    // Setting empty text also runs the TextWatcher, which hides the tabs and error
                    // text because the length is 0 and puts the icon back in the search state.
                    edtSearch.setText("");
                    isEnableSearch = 1;
                    ivCross.setImageResource(R.drawable.search_btn);

                    Utils.showKeyboardForce(this, view);
                    laySearchSuggestion.setVisibility(View.VISIBLE);

                    // searchType is re-read from the intent, so the screen returns to the kind it
                    // was opened for. With no extra it falls back to an all-kinds search, which
                    // puts the QR icon back and reloads recent searches.
                    if (getIntent().hasExtra("extra_search_type")) {
                        searchType = getIntent().getExtras().getString("extra_search_type", "");
                    } else {
                        searchType = "";
                    }

                    if (Utils.isEmptyString(searchType)) {
                        isEnableSearch = 0;
                        ivCross.setImageResource(R.drawable.ic_qr_code_icon_gray_24);
                        /* Get recent search of user */
                        getRecentSearch();
                    }
                    setSearchHintText();

                }
                break;
            // The keyboard is hidden before leaving so it does not stay on screen over the
            // previous activity.
            case R.id.imgToolBack:
                Utils.hideKeyboard(GlobalSearchActivity.this, view);
                onBackPressed();
                break;
            case R.id.layNoData:
                Utils.hideKeyboard(GlobalSearchActivity.this, view);
                break;
        }
    }

    /**
     * The home button closes through the same bottom-slide finish as back, and
     * super.onOptionsItemSelected is still called afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                Utils.finishActivityBottom(GlobalSearchActivity.this);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * super is not called. Leaving goes only through Utils.finishActivityBottom, the same path the
     * home button uses.
     */
    @Override
    public void onBackPressed() {
        Utils.finishActivityBottom(GlobalSearchActivity.this);
    }

    /**
     * Api call
     */
    public final void searchApiCall(String searchString, final boolean isLoadMore, String type, Long rank, Long datetime) {
        // Reset first so that a failed call, or one that returns no pages, leaves load-more off.
        callLoadMore = false;
        // A load-more request keeps the full-screen progress bar hidden, since the page fragment
        // already has items on screen.
        if (!isLoadMore)
            progressBar.setVisibility(View.VISIBLE);
        // Maps the kind to the endpoint's code: teams "1", players "2", tournament "3" and matches
        // "4". Any other non-empty text gives "", and a null or empty type sends null. For
        // example, a type equal to the players title, ignoring case, sends "2".
        String typeStr = null;
        if (!Utils.isEmptyString(type)) {
            if (type.equalsIgnoreCase(getString(R.string.title_teams)))
                typeStr = "1";
            else if (type.equalsIgnoreCase(getString(R.string.fr_players)))
                typeStr = "2";
            else if (type.equalsIgnoreCase(getString(R.string.title_tournament)))
                typeStr = "3";
            else if (type.equalsIgnoreCase(getString(R.string.tab_title_matches)))
                typeStr = "4";
            else
                typeStr = "";
        }

        // Once a search has been sent, the icon turns into a clear button (state 2), so the next
        // tap on it empties the field.
        ivCross.setImageResource(R.drawable.ic_clear_enabled);
        isEnableSearch = 2;

        Logger.e("typeStr=" + type);
        // A default search uses the keyword-less endpoint and ignores searchString. The
        // "global_search" tag lets onStop cancel this call. A search over every kind (no
        // searchType) gets one tab per kind from the one answer (GlobalSearchActivity$15); a
        // search for one kind builds its tab below.
        ApiCallManager.enqueue("global_search", isDefaultSearch
                ? NorviRex.apiClient.globalSearchWithoutKeyWord(Utils.udid(this), NorviRex.getApp().getAccessToken(), typeStr, rank, datetime)
                : NorviRex.apiClient.globalSearch(Utils.udid(this), NorviRex.getApp().getAccessToken(), searchString, typeStr, rank, datetime),
                Utils.isEmptyString(searchType) ? new GlobalSearchActivity$15(this, type, isLoadMore) : new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse result) {
                progressBar.setVisibility(View.GONE);
                relTab.setVisibility(View.VISIBLE);

                // A failed call hides the tabs, the recent searches and the suggestions, then
                // shows the server error text in their place.
                if (error != null) {
                    callLoadMore = false;
                    relTab.setVisibility(View.GONE);
                    rvRecentSearch.setVisibility(View.GONE);
                    laySearchSuggestion.setVisibility(View.GONE);
                    txt_error.setText(getString(R.string.error_server_issue));
                    txt_error.setVisibility(View.VISIBLE);
                } else {
                    rvRecentSearch.setVisibility(View.GONE);
                    laySearchSuggestion.setVisibility(View.GONE);
                    // Fewer than three kinds with data is the usual single-kind case. A first page
                    // builds the tabs through setupViewPager; a later page is handed to
                    // globalSearchFragment. Either call reports whether another page exists.
                    if (totalTabCount() < 3) {
                        if (isLoadMore) {
                            callLoadMore = globalSearchFragment.loadMoreNextPage(result, type);
                        } else {
                            txt_error.setVisibility(View.GONE);
                            callLoadMore = setupViewPager(viewPager, result, type, true);
                        }
                    } else {
                        // With three or more kinds holding data, a default search changes nothing.
                        // Otherwise a first page styles the existing tabs and rebuilds the pager,
                        // and a later page is appended, but callLoadMore is not updated.
                        if (!isDefaultSearch) {
                            if (isLoadMore) {
                                globalSearchFragment.loadMoreNextPage(result, type);
                            } else {
                                setupTabIcons();
                                txt_error.setVisibility(View.GONE);
                                setupViewPager(viewPager, result, type, true);
                            }
                        }
                    }
                    // When no kind has any item, the quick-result list is shown, one no-result
                    // analytics event is sent for the searched kind, and callLoadMore ends up
                    // false. Analytics failures are ignored.
                    if (totalTabCount() == 0) {
                        rvQuickSearch.setVisibility(View.VISIBLE);
                        if (type != null && type.equalsIgnoreCase(getString(R.string.title_teams))) {
                            try {
                                FirebaseHelper.getInstance(GlobalSearchActivity.this).noResultFound(FirebaseHelper.NR_TEAMS, edtSearch.getText().toString());
                            } catch (Exception e) {
                            }
                        } else if (type != null && type.equalsIgnoreCase(getString(R.string.fr_players))) {
                            try {
                                FirebaseHelper.getInstance(GlobalSearchActivity.this).noResultFound(FirebaseHelper.NR_PLAYERS, edtSearch.getText().toString());
                            } catch (Exception e) {
                            }
                        } else if (type != null && type.equalsIgnoreCase(getString(R.string.title_tournament))) {
                            try {
                                FirebaseHelper.getInstance(GlobalSearchActivity.this).noResultFound(FirebaseHelper.NR_TOURNAMENTS, edtSearch.getText().toString());
                            } catch (Exception e) {
                            }
                        } else if (type != null && type.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
                            try {
                                FirebaseHelper.getInstance(GlobalSearchActivity.this).noResultFound(FirebaseHelper.NR_MATCHES, edtSearch.getText().toString());
                            } catch (Exception e) {
                            }
                        }


                        // Passing a null result and isMatchExecute false does no parsing and does
                        // not rebuild the quick list; it only replaces pagerAdapter and returns
                        // false.
                        callLoadMore = setupViewPager(viewPager, null, type, false);
                    }
                }
            }
        });
    }

    /**
     * Gives every tab a custom view with its title upper-cased. The first tab gets the selected
     * style, since it is the one shown after a rebuild. Each tab must already have text.
     */
    private void setupTabIcons() {
        tabLayout.setVisibility(View.VISIBLE);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (i == 0)
                tab.setCustomView(createCustomTabLayout(this, true, tab.getText().toString()));
            else
                tab.setCustomView(createCustomTabLayout(this, false, tab.getText().toString()));
        }
    }

    /**
     * Inflating with a null parent means the root's layout parameters are ignored and the tab
     * sizes the view itself. Only the header view is styled here; the others keep the layout's
     * defaults.
     */
    private View createCustomTabLayout(Context context, boolean isHeader, String name) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.raw_search_result_tab_custom, null);
        TextView tvName = view.findViewById(R.id.tvTabText);
        tvName.setText(name.toUpperCase());
        if (isHeader) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill);
            tvName.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        return view;
    }

    /**
     * Returns how many result types have data
     */
    private int totalTabCount() {
        // Counts the kinds that hold at least one item, from 0 to 4. When baseResponse is set, a
        // missing players, tournaments or teams payload is first replaced by an empty array under
        // its key, so the checks below find an array. Example: 2 players, no teams, 5 tournaments
        // and no match data give 2.
        int count = 0;
        if (baseResponse != null) {

            if (playerBaseResponse.getData() == null) {
                JsonObject pObj = new JsonObject();
                pObj.add("players", new JsonArray());
                playerBaseResponse.setData(pObj);
            }

            if (tournamentBaseResponse.getData() == null) {
                JsonObject pObj = new JsonObject();
                pObj.add("tournaments", new JsonArray());
                tournamentBaseResponse.setData(pObj);
            }

            if (teamBaseResponse.getData() == null) {
                JsonObject pObj = new JsonObject();
                pObj.add("teams", new JsonArray());
                teamBaseResponse.setData(pObj);
            }
        }

        if (playerBaseResponse != null) {
            JsonObject jsonObject = (JsonObject) playerBaseResponse.getData();
            if (jsonObject != null) {
                JsonElement jsonElement = jsonObject.get("players");
                JSONArray jsonArray = null;
                try {
                    // The Gson element is reparsed as org.json through its text. If the value
                    // under the key is not an array, the JSONException is printed and that kind is
                    // not counted.
                    jsonArray = new JSONArray(jsonElement.toString());
                    if (jsonArray.length() > 0)
                        count++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        if (teamBaseResponse != null) {
            JsonObject jsonObject = (JsonObject) teamBaseResponse.getData();
            if (jsonObject != null) {
                JsonElement jsonElement = jsonObject.get("teams");
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(jsonElement.toString());
                    if (jsonArray.length() > 0)
                        count++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (tournamentBaseResponse != null) {
            JsonObject jsonObject = (JsonObject) tournamentBaseResponse.getData();
            if (jsonObject != null) {
                JsonElement jsonElement = jsonObject.get("tournaments");
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(jsonElement.toString());
                    if (jsonArray.length() > 0)
                        count++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (matchBaseResponse != null) {
            // Match data is either a JsonArray or an object holding the array under "matches".
            JsonElement matchData = matchBaseResponse.getData();
            if (matchData != null && matchData.isJsonObject()) {
                matchData = matchData.getAsJsonObject().get("matches");
            }
            JsonArray jsonMatchArray = matchData != null && matchData.isJsonArray() ? matchData.getAsJsonArray() : null;
            if (jsonMatchArray != null && jsonMatchArray.size() > 0) {
                count++;
            }
        }

        return count;
    }

    /**
     * Stores a non-empty result of the given kind in its field, or gives it empty data when the
     * key is missing. Then it either builds the quick-result list, when no kind has data and
     * isMatchExecute is true, or builds one GlobalSearchFragment tab per selected kind. The return
     * value tells whether this result has a next page.
     */
    private boolean setupViewPager(ViewPager viewPager, BaseResponse result, String type, boolean isMatchExecute) {
        boolean callLoadMore = false;
        JsonObject jsonObject = null;
        if (result != null) {
            jsonObject = (JsonObject) result.getData();

            if (jsonObject != null) {

                JsonElement jsonElement = null;

                if (type != null && type.equalsIgnoreCase(getString(R.string.title_teams)))
                    jsonElement = jsonObject.get("teams");
                else if (type != null && type.equalsIgnoreCase(getString(R.string.fr_players)))
                    jsonElement = jsonObject.get("players");
                else if (type != null && type.equalsIgnoreCase(getString(R.string.title_tournament)))
                    jsonElement = jsonObject.get("tournaments");
                else if (type != null && type.equalsIgnoreCase(getString(R.string.tab_title_matches)))
                    jsonElement = jsonObject.get("matches");

                if ((type != null)) {
                    if (jsonElement != null && jsonElement.toString() != null) {
                        // A value that is not an array counts as 0 items, so the result is neither
                        // stored nor paged.
                        int count = jsonElement.isJsonArray() ? jsonElement.getAsJsonArray().size() : 0;
                        if (count > 0) {
                            // Assigns and tests in one step: load-more is true only when the
                            // result has a page and that page has a next page. A page reporting no
                            // next page gives false.
                            if (callLoadMore = result.hasPage()) {
                                if (!result.getPage().hasNextPage()) {
                                    callLoadMore = false;
                                }
                            }

                            if (type != null && type.equalsIgnoreCase(getString(R.string.fr_players))) {
                                playerBaseResponse = result;
                            } else if (type != null && type.equalsIgnoreCase(getString(R.string.title_tournament))) {
                                tournamentBaseResponse = result;
                            } else if (type != null && type.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
                                matchBaseResponse = result;
                            } else if (type != null && type.equalsIgnoreCase(getString(R.string.title_teams))) {
                                teamBaseResponse = result;
                            }
                        }
                    } else {
                        // A missing key is replaced with an empty container, so later reads find
                        // an empty list. Matches get a bare array, the match-data form that
                        // totalTabCount also accepts.
                        if (type != null && type.equalsIgnoreCase(getString(R.string.fr_players))) {
                            playerBaseResponse = null;
                            JsonObject jObj = new JsonObject();
                            jObj.add("players", new JsonArray());
                            result.setData(jObj);
                        } else if (type != null && type.equalsIgnoreCase(getString(R.string.title_tournament))) {
                            tournamentBaseResponse = null;

                            JsonObject jObj = new JsonObject();
                            jObj.add("tournaments", new JsonArray());
                            result.setData(jObj);

                        } else if (type != null && type.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
                            matchBaseResponse = null;

                            JsonArray jArray = new JsonArray();
                            result.setData(jArray);

                        } else if (type != null && type.equalsIgnoreCase(getString(R.string.title_teams))) {
                            teamBaseResponse = null;

                            JsonObject jObj = new JsonObject();
                            jObj.add("teams", new JsonArray());
                            result.setData(jObj);
                        }
                    }
                }
            }
        }

        // A fresh adapter is made on every call, but the pager receives it only in the tab branch
        // below.
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), 0);

        if (totalTabCount() == 0) {
            // First-page calls pass true. The fallback call after an empty answer passes false, so
            // the quick list is built once per search.
            if (isMatchExecute) {

                // Every missing response gets empty data, so getSearchTypeData and getJsonArray
                // below always receive an object to read.
                if (playerBaseResponse == null) {
                    JsonObject pObj = new JsonObject();
                    pObj.add("players", new JsonArray());
                    playerBaseResponse = new BaseResponse();

                    playerBaseResponse.setData(pObj);
                }

                if (tournamentBaseResponse == null) {
                    JsonObject pObj = new JsonObject();
                    pObj.add("tournaments", new JsonArray());
                    tournamentBaseResponse = new BaseResponse();
                    tournamentBaseResponse.setData(pObj);
                }


                if (matchBaseResponse == null) {

                    matchBaseResponse = new BaseResponse();

                    JsonArray jArray = new JsonArray();
                    matchBaseResponse.setData(jArray);


                }

                if (teamBaseResponse == null) {
                    JsonObject tObj = new JsonObject();
                    tObj.add("teams", new JsonArray());
                    teamBaseResponse = new BaseResponse();
                    teamBaseResponse.setData(tObj);
                }


                // The match parser reports a message through the callback: an empty string hides
                // the error text, and any other text is shown as HTML. A parse failure leaves the
                // match list empty.
                ArrayList<MultipleMatchItem> matches = new ArrayList<>();
                try {
                    if (matchBaseResponse != null && matchBaseResponse.getJsonArray() != null) {
                        matches = MultipleMatchItem.parseMatchResponse(matchBaseResponse.getJsonArray(), searchString -> {
                            if (Utils.isEmptyString(searchString)) {
                                hideTxtError();
                            } else {
                                showTxtError(searchString);
                            }
                        }, "team");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The rows are built from all four responses plus the current query. setAdapter
                // may then append a footer to this same list.
                searchMultiItemResult = SearchMultiItemModel.getSearchTypeData(GlobalSearchActivity.this, playerBaseResponse, tournamentBaseResponse, teamBaseResponse, matches, edtSearch.getText().toString(), true);
                setAdapter(searchMultiItemResult);

                rvQuickSearch.setVisibility(View.VISIBLE);
                // The tab strip is hidden while the flat list is in view.
                tabLayout.setVisibility(View.GONE);

            }
        } else {

            // A placeholder that is not added to the adapter. callLoadMore replaces it with the
            // real page fragment before any load-more response arrives.
            globalSearchFragment = new GlobalSearchFragment();
            Bundle bundle = new Bundle();
            hashMap = new HashMap<String, Integer>();
            // The page position is counter - 1. After all blocks, counter equals the tab count
            // plus one and is used as the off-screen limit, so every tab stays alive. With all
            // four kinds, the positions are 0 to 3 and the limit is 5.
            int counter = 1;

            boolean callPlayerVolleyCall = false, callTournamentVolleyCall = false, callMatchVolleyCall = false, callTeamVolleyCall = false;

            // Tabs are chosen only for a non-null result. A type matching one title adds that tab
            // alone, any other non-empty type adds all four, and an empty type adds none.
            if (result != null) {

                if (!Utils.isEmptyString(type))
                    if (type.equalsIgnoreCase(getString(R.string.fr_players))) {
                        callPlayerVolleyCall = true;
                    } else if (type.equalsIgnoreCase(getString(R.string.title_tournament))) {
                        callTournamentVolleyCall = true;
                    } else if (type.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
                        callMatchVolleyCall = true;
                    } else if (type.equalsIgnoreCase(getString(R.string.title_teams))) {
                        callTeamVolleyCall = true;
                    } else {
                        callPlayerVolleyCall = true;
                        callTournamentVolleyCall = true;
                        callMatchVolleyCall = true;
                        callTeamVolleyCall = true;
                    }
            }

            if (callPlayerVolleyCall) {
                GlobalSearchFragment globalSearchFragment1;

                // A kind without a stored response gets one with an empty list, so its tab shows
                // an empty page rather than no page.
                if (playerBaseResponse == null) {
                    JsonObject jObj = new JsonObject();
                    jObj.add("players", new JsonArray());
                    playerBaseResponse = new BaseResponse();
                    playerBaseResponse.setData(jObj);

                }

                globalSearchFragment1 = new GlobalSearchFragment();
                bundle = new Bundle();
                // Each page receives its data as JSON text, along with the current query and the
                // kind title that fragments pass back to callLoadMore.
                bundle.putString(AppConstants.EXTRA_RESULT, String.valueOf(playerBaseResponse.getData()));
                bundle.putString(AppConstants.EXTRA_SEARCH_TEXT, edtSearch.getText().toString());
                bundle.putString(AppConstants.EXTRA_TYPE, getString(R.string.fr_players));
                globalSearchFragment1.setArguments(bundle);

                pagerAdapter.addFragment(globalSearchFragment1, getString(R.string.fr_players));
                hashMap.put(getString(R.string.fr_players), counter - 1);
                counter++;
            }

            if (callTournamentVolleyCall) {
                GlobalSearchFragment globalSearchFragment1;
                if (tournamentBaseResponse == null) {
                    JsonObject pObj = new JsonObject();
                    pObj.add("tournaments", new JsonArray());
                    tournamentBaseResponse = new BaseResponse();
                    tournamentBaseResponse.setData(pObj);

                }
                globalSearchFragment1 = new GlobalSearchFragment();
                bundle = new Bundle();
                bundle.putString(AppConstants.EXTRA_RESULT, String.valueOf(tournamentBaseResponse.getData()));
                bundle.putString(AppConstants.EXTRA_SEARCH_TEXT, edtSearch.getText().toString());
                bundle.putString(AppConstants.EXTRA_TYPE, getString(R.string.title_tournament));
                globalSearchFragment1.setArguments(bundle);

                pagerAdapter.addFragment(globalSearchFragment1, getString(R.string.title_tournament));
                hashMap.put(getString(R.string.title_tournament), counter - 1);
                counter++;
            }

            if (callTeamVolleyCall) {
                GlobalSearchFragment globalSearchFragment1;
                if (teamBaseResponse == null) {
                    JsonObject tObj = new JsonObject();
                    tObj.add("teams", new JsonArray());
                    teamBaseResponse = new BaseResponse();
                    teamBaseResponse.setData(tObj);


                }
                globalSearchFragment1 = new GlobalSearchFragment();
                bundle = new Bundle();
                bundle.putString(AppConstants.EXTRA_RESULT, String.valueOf(teamBaseResponse.getData()));
                bundle.putString(AppConstants.EXTRA_SEARCH_TEXT, edtSearch.getText().toString());
                bundle.putString(AppConstants.EXTRA_TYPE, getString(R.string.title_teams));
                globalSearchFragment1.setArguments(bundle);

                pagerAdapter.addFragment(globalSearchFragment1, getString(R.string.title_teams));
                hashMap.put(getString(R.string.title_teams), counter - 1);
                counter++;
            }
            if (callMatchVolleyCall) {
                GlobalSearchFragment globalSearchFragment1;
                if (matchBaseResponse == null) {
                    matchBaseResponse = new BaseResponse();
                    JsonArray jArray = new JsonArray();
                    matchBaseResponse.setData(jArray);


                }
                globalSearchFragment1 = new GlobalSearchFragment();
                bundle = new Bundle();
                bundle.putString(AppConstants.EXTRA_RESULT, String.valueOf(matchBaseResponse.getData()));
                bundle.putString(AppConstants.EXTRA_TYPE, getString(R.string.tab_title_matches));
                bundle.putString(AppConstants.EXTRA_SEARCH_TEXT, edtSearch.getText().toString());
                globalSearchFragment1.setArguments(bundle);
                pagerAdapter.addFragment(globalSearchFragment1, getString(R.string.tab_title_matches));
                hashMap.put(getString(R.string.tab_title_matches), counter - 1);
                counter++;
            }

            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(counter);

        }
        return callLoadMore;
    }


    /**
     * Called by a page fragment that needs more items. type must match exactly a title stored in
     * hashMap, since the lookup is case-sensitive. The next page is requested only when
     * callLoadMore is true and the stored response for that kind has a next page; it uses the
     * stored next-page value as the rank plus the page's datetime. Otherwise the fragment is told
     * there is no more.
     */
    @Override
    public void callLoadMore(String type) {
        globalSearchFragment = (GlobalSearchFragment) pagerAdapter.getFragment(hashMap.get(type));
        if (callLoadMore) {
            if (type.equalsIgnoreCase(getString(R.string.fr_players)) && playerBaseResponse != null && playerBaseResponse.hasPage() && playerBaseResponse.getPage().hasNextPage()) {
                searchApiCall(edtSearch.getText().toString(), true, type, playerBaseResponse.getPage().getNextPage(), playerBaseResponse.getPage().getDatetime());
            } else if (type.equalsIgnoreCase(getString(R.string.title_teams)) && teamBaseResponse != null && teamBaseResponse.hasPage() && teamBaseResponse.getPage().hasNextPage()) {
                searchApiCall(edtSearch.getText().toString(), true, type, teamBaseResponse.getPage().getNextPage(), teamBaseResponse.getPage().getDatetime());
            } else if (type.equalsIgnoreCase(getString(R.string.title_tournament)) && tournamentBaseResponse != null && tournamentBaseResponse.hasPage() && tournamentBaseResponse.getPage().hasNextPage()) {
                searchApiCall(edtSearch.getText().toString(), true, type, tournamentBaseResponse.getPage().getNextPage(), tournamentBaseResponse.getPage().getDatetime());
            } else if (type.equalsIgnoreCase(getString(R.string.tab_title_matches)) && matchBaseResponse != null && matchBaseResponse.hasPage() && matchBaseResponse.getPage().hasNextPage()) {
                searchApiCall(edtSearch.getText().toString(), true, type, matchBaseResponse.getPage().getNextPage(), matchBaseResponse.getPage().getDatetime());
            } else
                globalSearchFragment.noLoadMore(type);
        } else {
            // When load-more is off, the fragment is told only if it is still attached to an
            // activity.
            if (globalSearchFragment != null && globalSearchFragment.getActivity() != null)
                globalSearchFragment.noLoadMore(type);
        }
    }

    /**
     * Cancels the pending global search call by its tag and both timers before stopping, so no
     * delayed search or response touches the views afterwards. performSearch makes a new timer, so
     * searching still works after the screen returns.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("global_search");
        if (pagerTimer != null) {
            pagerTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        super.onStop();
    }

    private void showTxtError(String s) {
        txt_error.setVisibility(View.VISIBLE);
        // The text is read as HTML, so markup in the parser's message shows as styling rather than
        // literal tags.
        txt_error.setText(Html.fromHtml(s));
    }

    private void hideTxtError() {
        txt_error.setVisibility(View.GONE);
    }


    /**
     * A single-kind search with more than 20 rows gets a "view more" footer appended to the given
     * list itself. For example, 21 rows become 22, with the footer last. A new adapter is created
     * on each call.
     */
    private void setAdapter(ArrayList<SearchMultiItemModel> searchMultiItemResult) {
        if (!Utils.isEmptyString(searchType) && searchMultiItemResult.size() > 20) {
            searchMultiItemResult.add(getFooterItemModel(getString(R.string.view_more), searchType));
        }
        searchResultMultiItemAdapterKt = new SearchResultMultiItemAdapterKt(searchMultiItemResult);
        rvQuickSearch.setAdapter(searchResultMultiItemAdapterKt);
        rvQuickSearch.setNestedScrollingEnabled(false);
    }

    public final void getRecentSearch() {
        if (!NorviRex.getApp().isGuestUser()) {
            // Guests have no server-side history, so their section is only hidden. For signed-in
            // users the request is filtered by the current searchType.
            ApiCallManager.enqueue("getGlobalRecentSearch", NorviRex.apiClient.getGlobalRecentSearch(Utils.udid(this), NorviRex.getApp().getAccessToken(), searchType), new CallbackAdapter() {
                @Override
                public void onApiResponse(ErrorResponse error, BaseResponse result) {
                    if (error != null) {
                        Logger.d("err $err");
                        rtlRecentSearch.setVisibility(View.GONE);
                    } else {
                        Logger.d("getGlobalRecentSearch  " + result.getData().toString());

                        try {
                            // optString turns each array element into text. The section and the
                            // suggestion area are shown only when at least one entry exists;
                            // otherwise the section stays hidden.
                            JSONArray jsonArray = result.getJsonArray();

                            ArrayList searchStringList = new ArrayList<>();
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    searchStringList.add(jsonArray.optString(i));
                                }
                            }

                            if (searchStringList.size() > 0) {
                                rtlRecentSearch.setVisibility(View.VISIBLE);
                                laySearchSuggestion.setVisibility(View.VISIBLE);
                                recentSearchAdapterKt = new RecentSearchAdapterKt(R.layout.raw_recent_search, searchStringList);
                                rvRecentSearch.setAdapter(recentSearchAdapterKt);
                                rvRecentSearch.setNestedScrollingEnabled(false);
                            } else {
                                rtlRecentSearch.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        } else {
            rtlRecentSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Item type 6 is the footer case in the row click handler, which reads the type string to
     * choose a pager page. The label is shown upper-cased.
     */
    public final SearchMultiItemModel getFooterItemModel(String text, String type) {
        SearchMultiItemModel item = new SearchMultiItemModel();
        item.setText(text.toUpperCase());
        item.setType(type);
        item.setItemType(6);
        return item;
    }

    /**
     * Item type 1 has no case in either click handler, so header rows ignore taps.
     */
    public final SearchMultiItemModel getHeaderItemModel(String text) {
        SearchMultiItemModel item = new SearchMultiItemModel();
        item.setText(text);
        item.setItemType(1);
        return item;
    }

    /**
     * Sets the hint for the current searchType, including the teams hint that onCreate does not
     * set. Any unmatched or empty type shows the trending chips again along with the generic hint.
     */
    public final void setSearchHintText() {
        /* Check search type if search for perticular type */
        if (searchType.equalsIgnoreCase(getString(R.string.title_tournament))) {
            edtSearch.setHint(getString(R.string.global_search_tournaments_hint));
        } else if (searchType.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
            edtSearch.setHint(getString(R.string.global_search_matches_hint));
        } else if (searchType.equalsIgnoreCase(getString(R.string.fr_players))) {
            edtSearch.setHint(getString(R.string.search_player));
        } else if (searchType.equalsIgnoreCase(getString(R.string.title_teams))) {
            edtSearch.setHint(getString(R.string.search_team));
        } else {
            rtlTrending.setVisibility(View.VISIBLE);
            edtSearch.setHint(getString(R.string.global_search_hint));
        }
    }

    /**
     * The recent-search section is hidden only after the server confirms the clear; an error is
     * just logged. Guests just have the section hidden.
     */
    public final void clearRecentSearch() {
        if (!NorviRex.getApp().isGuestUser()) {
            ApiCallManager.enqueue("clearRecentSearch", NorviRex.apiClient.clearRecentSearch(Utils.udid(this), NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
                @Override
                public void onApiResponse(ErrorResponse error, BaseResponse result) {
                    if (error != null) {
                        Logger.d("err $err");
                    } else {
                        rtlRecentSearch.setVisibility(View.GONE);
                        Logger.d("clearRecentSearch  " + result.getData().toString());
                    }
                }
            });
        } else {
            rtlRecentSearch.setVisibility(View.GONE);
        }

    }

    /**
     * Loads the player's teams and shows them in a TeamListFragment dialog. The progress dialog is
     * dismissed before the isFinishing check, so it never outlives the screen. Any dialog already
     * shown under the verify tag is removed first, so only one such dialog is open at a time.
     */
    public final void getTeamsOfPlayer(Player player) {
        Dialog progressDialog = Utils.showProgress(this, true);
        NorviRex.apiClient.getPlayerTeams(Utils.udid(this), NorviRex.getApp().getAccessToken(), player.getPkPlayerId(), Collections.EMPTY_MAP, null, null, null).enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse result) {
                Utils.hideProgress(progressDialog);
                if (isFinishing()) {
                    return;
                }
                if (error != null) {
                    Logger.d("getTeamPlayer err " + error);
                    CommonUtilsKt.showBottomWarningBar(GlobalSearchActivity.this, getString(R.string.not_teams_for_player));
                } else {
                    ArrayList<TeamData> teams = new ArrayList<>();
                    JsonArray jsonArray = (JsonArray) result.getData();
                    try {
                        // Each array element becomes a TeamData. A malformed element aborts the
                        // loop, and the exception is printed without showing the dialog.
                        JSONArray teamsArray = new JSONArray(jsonArray.toString());
                        Logger.d("getPlayerTeams " + jsonArray);
                        for (int i = 0; i < teamsArray.length(); i++) {
                            JSONObject teamObj = teamsArray.getJSONObject(i);
                            TeamData team = new TeamData(teamObj);
                            teams.add(team);
                        }

                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                        if (prev != null) {
                            ft.remove(prev);
                        }

                        // The transaction goes on the back stack, so Back removes the dialog
                        // before it leaves the screen. show commits the transaction under the
                        // verify tag.
                        ft.addToBackStack(null);
                        TeamListFragment teamListFragment = TeamListFragment.newInstance(player, teams);
                        teamListFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        teamListFragment.show(ft, getString(R.string.verify));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Same flow as getTeamsOfPlayer, but for a team's members, shown in a
     * TeamVerificationFragment. Because both dialogs use the verify tag, opening one replaces the
     * other.
     */
    private void getTeamPlayers(Team team, boolean isVarification) {
        Dialog progressDialog = Utils.showProgress(this, true);
        NorviRex.apiClient.getTeamPlayer(Utils.udid(this), NorviRex.getApp().getAccessToken(), String.valueOf(team.getPk_teamID()), 0, 100).enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse result) {
                Utils.hideProgress(progressDialog);
                if (isFinishing()) {
                    return;
                }
                if (error != null) {
                    Logger.d("getTeamPlayer err " + error);
                    CommonUtilsKt.showBottomWarningBar(GlobalSearchActivity.this, getString(R.string.no_team_players));
                } else {
                    ArrayList<Player> players = new ArrayList<>();
                    JsonArray jsonArray = (JsonArray) result.getData();
                    try {
                        Logger.d("getTeamPlayer " + jsonArray);
                        JSONArray teamPlayers = new JSONArray(jsonArray.toString());
                        for (int i = 0; i < teamPlayers.length(); i++) {
                            JSONObject playerObj = teamPlayers.getJSONObject(i);
                            Player player = new Player(playerObj, false);
                            players.add(player);
                        }

                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                        if (prev != null) {
                            ft.remove(prev);
                        }

                        ft.addToBackStack(null);
                        TeamVerificationFragment teamVerificationFragment = TeamVerificationFragment.newInstance(team, players, isVarification);
                        teamVerificationFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        teamVerificationFragment.show(ft, getString(R.string.verify));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Method to mark tournament as favorite of loggedin user
     */
    public final void setAsFavorite(final int position) {
        // Flips the favourite flag. A tournament with isFavourite 1 sends 0 and any other value
        // sends 1. position must index a tournament row in searchMultiItemResult.
        int tournamentId = searchMultiItemResult.get(position).getTournament().getTournamentId();
        SetTournametAsFavoriteRequest setTournametAsFavoriteRequest = new SetTournametAsFavoriteRequest(tournamentId, searchMultiItemResult.get(position).getTournament().getIsFavourite() == 1 ? 0 : 1);

        // The follow event is logged before the request is sent, and any exception from logging is
        // printed and ignored.
        try {
            FirebaseHelper.getInstance(GlobalSearchActivity.this).logEvent("global_follow_click", "destination", "tournament", "destinationId",
                    setTournametAsFavoriteRequest.tournamentId + "", "is_follow", setTournametAsFavoriteRequest.isFavourite + "", "source", "global search");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On error the row keeps its old state. On success with data, following shows the server's
        // message and possibly the notification nudge, while unfollowing shows no bar.
        ApiCallManager.enqueue("endorse-player", NorviRex.apiClient.setTournamentAsFavorite(Utils.udid(this), NorviRex.getApp().getAccessToken(), setTournametAsFavoriteRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse br) {
                if (error != null) {
                    Logger.d("err " + error);
                    return;
                }

                JsonObject jsonObject = (JsonObject) br.getData();
                if (jsonObject != null) {
                    Logger.d("jsonObject " + jsonObject.toString());
                    try {
                        JSONObject jObj = new JSONObject(jsonObject.toString());
                        if (setTournametAsFavoriteRequest.isFavourite == 1) {
                            CommonUtilsKt.showBottomSuccessBar(GlobalSearchActivity.this, "", jObj.optString("message"));

                            if (Utils.isNotificationNudge(GlobalSearchActivity.this)) {
                                showNotificationEnableNudge(searchMultiItemResult.get(position).getTournament().getName());
                            }
                        }
                        // The local flag is updated only after the server accepts the change, and
                        // the whole adapter is redrawn so the follow button reflects it.
                        searchMultiItemResult.get(position).getTournament().setIsFavourite(setTournametAsFavoriteRequest.isFavourite);
                        searchResultMultiItemAdapterKt.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Asks the user to turn on notifications for the followed tournament, whose name fills the
     * message. The positive button opens the notification settings, and the negative button stores
     * the current time under key_last_notification_dialog_nudge_time in app preferences.
     */
    private void showNotificationEnableNudge(String tournamentName) {

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnPositive:
                        Utils.startNotiSettingsScreen(GlobalSearchActivity.this);
                        break;
                    case R.id.btnNegative:
                        PreferenceUtil.getInstance(GlobalSearchActivity.this, AppConstants.APP_PREF).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                }
            }
        };

        Utils.ShowPermissionAlertCustom(GlobalSearchActivity.this, R.drawable.ic_notification_nudge,
                getString(R.string.get_notified),
                getString(R.string.notification_nudge_msg_follow_tournament, tournamentName),
                getString(R.string.sure),
                getString(R.string.not_now), onClickListener);
    }
}
