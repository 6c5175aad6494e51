/*
 * Shows the people who reacted to a news feed post, in one of three modes chosen from the intent
 * extras. In suggested mode, a three-column grid lists a parceled player list. In market-place
 * mode, the same grid is filled from an API call. Otherwise, a tabbed ViewPager of reaction
 * fragments is built from per-type reaction counts. In the grid, a follow-button click sends a
 * follow request and marks that row, and a plain click opens a mini profile. The mode flags must
 * be read in onCreate before initControls, which picks the mode and fills the shared fields
 * adapter, playerArrayList, newsfeedId and feedPlayerAdapter.
 */
package com.norvirex.norvirex.newsfeed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ViewAllPlayerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener {

    /**
     * Pager adapter whose fragments onTabSelected and the delayed first-page load look up by
     * position; assigned by setupViewPager or by getAllLikedUser.
     */
    public CommonPagerAdapter adapter;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recycleNotification)
    RecyclerView recyclePlayers;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.layoutEmptyView)
    View viewEmpty;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    public NewsFeedPlayerAdapter feedPlayerAdapter;
    /**
     * Set from the "is_suggested" extra in onCreate; when true it wins over isMarketPlace in
     * initControls.
     */
    public boolean isSuggested = false;
    /**
     * Rows shown by feedPlayerAdapter; replaced wholesale by the parceled extra or by a fresh list
     * from getAllLikedUser.
     */
    public ArrayList<Player> playerArrayList = new ArrayList<>();
    /**
     * Post id taken from "extra_news_feed_id"; it is passed to the API in market-place mode and to
     * each reaction fragment through setData otherwise.
     */
    public String newsfeedId;
    public boolean isMarketPlace;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);
        // The launching intent must carry extras, since getExtras() is dereferenced with no null
        // check; a missing "is_suggested" key yields false.
        isSuggested = getIntent().getExtras().getBoolean("is_suggested", false);
        // Read only when present, so isMarketPlace keeps its default false otherwise.
        if (getIntent().hasExtra("is_market_place")) {
            isMarketPlace = getIntent().getBooleanExtra("is_market_place", false);
        }
        // Offline start skips setup; the retry click listener runs initControls, so all mode
        // selection happens there and not here.
        if (!Utils.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.GONE);
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.swipeLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initControls();
                }
            });
        } else {
            initControls();
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        setTitle(getString(R.string.title_reactions));
    }

    /**
     * Initialize all views and events.
     */
    private void initControls() {
        progressBar.setVisibility(View.GONE);
        // Three columns per row for the grid modes; the tab mode hides this list's swipe layout
        // instead.
        recyclePlayers.setLayoutManager(new GridLayoutManager(this, 3));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
        // Mode priority: suggested, then market place, then the reaction tabs.
        if (isSuggested) {
            playerArrayList = getIntent().getParcelableArrayListExtra("Selected Player");
            setSuggestedAdapter();
        } else if (isMarketPlace) {
            newsfeedId = getIntent().getStringExtra("extra_news_feed_id");
            getAllLikedUser(newsfeedId);
        } else {
            newsfeedId = getIntent().getStringExtra("extra_news_feed_id");
            setupViewPager();
        }
    }


    /**
     * Display dialog to show notification reminder/nudge..
     */
    private void showNotificationEnableNudge(String playerName) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                int id = view.getId();
                if (id == R.id.btnNegative) {
                    // Declining stores the current time under a preference key; accepting opens
                    // the system notification settings instead, and neither branch stores the
                    // other's result.
                    PreferenceUtil.getInstance(ViewAllPlayerActivity.this, AppConstants.APP_PREF).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                } else if (id == R.id.btnPositive) {
                    Utils.startNotiSettingsScreen(ViewAllPlayerActivity.this);
                }
            }
        };
        Utils.ShowPermissionAlertCustom(this, R.drawable.ic_notification_nudge, getString(R.string.get_notified),
                getString(R.string.notification_nudge_msg_follow_player, playerName), getString(R.string.sure), getString(R.string.not_now), onClickListener);
    }

    /**
     * This is used to follow a player and mark its row as followed
     *
     * @param player player to follow
     * @param position position of the player in the list
     */
    public final void followPlayer(final Player player, final int position) {
        // The event records the state the click will produce: a player already followed (1) logs
        // "0", any other value logs "1". Logging failures are caught so they never stop the follow
        // request.
        try {
            FirebaseHelper.getInstance(this).logEvent("global_follow_click", "destination", "player", "destinationId", String.valueOf(player.getPkPlayerId()), "is_follow", player.getIsFollow() == 1 ? "0" : "1", "source", "post reaction list");
        } catch (Exception e) {
            e.printStackTrace();
        }
        PlayerIdRequest request = new PlayerIdRequest(String.valueOf(player.getPkPlayerId()));
        ApiCallManager.enqueue("follow-player", NorviRex.apiClient.followPlayer(Utils.udid(this), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
                // On error, the row stays as it was and nothing is shown to the user.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    return;
                }
                // Success is only acted on when the response data is a non-null JsonObject.
                JsonObject jsonObject = (JsonObject) response.getData();
                if (jsonObject != null) {
                    Logger.d("jsonObject " + jsonObject.toString());
                    CommonUtilsKt.showBottomSuccessBar(ViewAllPlayerActivity.this, "", getString(R.string.follow_player_msg));
                    // Updates the row by the position captured at click time, so it relies on the
                    // list not having been rebuilt while the request was in flight.
                    feedPlayerAdapter.getData().get(position).setIsFollow(1);
                    feedPlayerAdapter.notifyItemChanged(position);
                    // Only asked after a successful follow; Utils decides whether the nudge is
                    // due.
                    if (Utils.isNotificationNudge(ViewAllPlayerActivity.this)) {
                        showNotificationEnableNudge(player.getName());
                    }
                }
            }
        });
    }

    /**
     * Fetches everyone who reacted to a post and shows them in the grid. The endpoint depends on
     * isMarketPlace, and the tag is what onStop cancels.
     */
    public final void getAllLikedUser(String newsFeedId) {
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("get-news-feed-like-user", isMarketPlace ? NorviRex.apiClient.getMarketPlaceAllLikedUser(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), newsFeedId) : NorviRex.apiClient.getAllLikedUser(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), newsFeedId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
                // The progress dialog is hidden first so it closes on every outcome, including
                // errors.
                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    return;
                }
                try {
                    JSONArray jsonArray = response.getJsonArray();
                    if (jsonArray != null) {
                        // A fresh list replaces the old one, so repeated calls don't append
                        // duplicates.
                        playerArrayList = new ArrayList<>();
                        Logger.json(jsonArray.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Player player = new Player(jsonArray.getJSONObject(i));
                            playerArrayList.add(player);
                        }
                        // One pager page is added per fetched player, each with an empty bundle;
                        // the pager size equals the player count.
                        adapter = new CommonPagerAdapter(getSupportFragmentManager(), playerArrayList.size());
                        for (int i = 0; i < playerArrayList.size(); i++) {
                            Bundle bundleAll = new Bundle();
                            adapter.addFragmentWithBundle(new ReactionsFragmentKt(), bundleAll, "ReactionDetail");
                        }
                        // Title carries the count, e.g. 4 players gives the formatted
                        // "peaple_reacted" string with "4".
                        setTitle(getString(R.string.peaple_reacted, String.valueOf(playerArrayList.size())));
                        setSuggestedAdapter();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles selection of action bar items; home closes the screen.
     *
     * @param item selected menu item
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Handle presses on the action bar items
            case android.R.id.home:
                // Closes with the bottom exit transition, yet super still runs and its result is
                // returned.
                Utils.finishActivityBottom(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the spinner; no data is reloaded.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the liked-users request is cancelled by its tag here; a follow request already
        // queued still completes.
        ApiCallManager.cancelCall("get-news-feed-like-user");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        View v = tab.getCustomView();
        if (v != null) {
            TextView tv = v.findViewById(R.id.tvTabText);
            // Selected tabs use grayscale80 and unselected ones grayscale40 (see onTabUnselected),
            // so every custom tab view needs a tvTabText child.
            tv.setTextColor(ContextCompat.getColor(this, R.color.grayscale80));
        }
        // Each selection hands the post id to that page's fragment again, so a page loads its data
        // when shown, not only when it was first created.
        Fragment fragment = adapter.getFragment(tab.getPosition());
        if (fragment != null && fragment instanceof ReactionsFragmentKt) {
            ((ReactionsFragmentKt) fragment).setData(newsfeedId);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View v = tab.getCustomView();
        if (v != null) {
            TextView tv = v.findViewById(R.id.tvTabText);
            tv.setTextColor(ContextCompat.getColor(this, R.color.grayscale40));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Rebuilds the grid adapter from playerArrayList and wires clicks. Both suggested mode and
     * getAllLikedUser end here.
     */
    public final void setSuggestedAdapter() {
        feedPlayerAdapter = new NewsFeedPlayerAdapter(this, playerArrayList, false);
        recyclePlayers.setAdapter(feedPlayerAdapter);
        recyclePlayers.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Guests are blocked only from child-view clicks such as follow; a plain item
                // click still opens the mini profile.
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(ViewAllPlayerActivity.this, getString(R.string.please_login_msg));
                    return;
                }
                Player clickedPlayer = ((NewsFeedPlayerAdapter) adapter).getItem(position);
                // Follow is sent only for the follow button on a row not yet followed (isFollow
                // 0), so a repeat click on a followed row does nothing.
                if (view.getId() == R.id.btnFollow && clickedPlayer.getIsFollow() == 0) {
                    followPlayer(clickedPlayer, position);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Player clickedItem = ((NewsFeedPlayerAdapter) baseQuickAdapter).getItem(i);
                Utils.openMiniProfile(ViewAllPlayerActivity.this, clickedItem.getPkPlayerId(), null, null);
            }
        });
    }

    public final void setupViewPager() {
        // Bundle.getInt returns 0 for a missing key, so an absent count simply drops that
        // reaction's tab.
        int totalReaction = getIntent().getExtras().getInt("extra_total_reaction");
        int totalLike = getIntent().getExtras().getInt("extra_total_like");
        int totalWellplay = getIntent().getExtras().getInt("extra_total_wellplay");
        int totalLove = getIntent().getExtras().getInt("extra_total_love");
        int totalRespect = getIntent().getExtras().getInt("extra_total_respect");
        int totalWow = getIntent().getExtras().getInt("extra_total_wow");
        int totalSad = getIntent().getExtras().getInt("extra_total_sad");

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setVisibility(View.VISIBLE);
        // Capacity 7 is the "all" page plus the six reaction types.
        adapter = new CommonPagerAdapter(getSupportFragmentManager(), 7);
        Bundle bundleAll = new Bundle();
        bundleAll.putString("cardType", "all");
        // The "all" tab is always added, even when totalReaction is 0, and is the only tab with a
        // text title; reaction tabs get a bare count and an icon set later.
        adapter.addFragmentWithBundle(new ReactionsFragmentKt(), bundleAll, getString(R.string.title_all, String.valueOf(totalReaction)));

        // Reaction pages are added in a fixed order: like, wellplay, love, wow, respect, sad. The
        // icon loop below must use the same order or icons would land on the wrong tabs.
        if (totalLike > 0) {
            Bundle bundleLike = new Bundle();
            bundleLike.putString("cardType", "like");
            adapter.addFragmentWithBundle(new ReactionsFragmentKt(), bundleLike, String.valueOf(totalLike));
        }

        if (totalWellplay > 0) {
            Bundle bundlewell = new Bundle();
            bundlewell.putString("cardType", "wellplay");
            adapter.addFragmentWithBundle(new ReactionsFragmentKt(), bundlewell, String.valueOf(totalWellplay));
        }

        if (totalLove > 0) {
            Bundle bundleLove = new Bundle();
            bundleLove.putString("cardType", "love");
            adapter.addFragmentWithBundle(new ReactionsFragmentKt(), bundleLove, String.valueOf(totalLove));
        }

        if (totalWow > 0) {
            Bundle bundleWow = new Bundle();
            bundleWow.putString("cardType", "wow");
            adapter.addFragmentWithBundle(new ReactionsFragmentKt(), bundleWow, String.valueOf(totalWow));
        }

        if (totalRespect > 0) {
            Bundle bundleRespect = new Bundle();
            bundleRespect.putString("cardType", "respect");
            adapter.addFragmentWithBundle(new ReactionsFragmentKt(), bundleRespect, String.valueOf(totalRespect));
        }

        if (totalSad > 0) {
            Bundle bundleSad = new Bundle();
            bundleSad.putString("cardType", "sad");
            adapter.addFragmentWithBundle(new ReactionsFragmentKt(), bundleSad, String.valueOf(totalSad));
        }

        viewPager.setVisibility(View.VISIBLE);
        swipeLayout.setVisibility(View.GONE);

        // Linking tabs to the pager creates one tab per page; the icon loop below depends on those
        // tabs already existing.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        // Tab 0 is "all"; the following tabs get the icon of each non-empty reaction type in order
        for (int i = 1; i <= tabLayout.getTabCount(); i++) {
            if (totalLike > 0) {
                tabLayout.getTabAt(i).setCustomView(adapter.getReactionTabView(i, this, R.drawable.ic_reaction_like_small));
                totalLike = 0;
            } else if (totalWellplay > 0) {
                tabLayout.getTabAt(i).setCustomView(adapter.getReactionTabView(i, this, R.drawable.ic_reaction_well_played_small));
                totalWellplay = 0;
            } else if (totalLove > 0) {
                tabLayout.getTabAt(i).setCustomView(adapter.getReactionTabView(i, this, R.drawable.ic_reaction_love_small));
                totalLove = 0;
            } else if (totalWow > 0) {
                tabLayout.getTabAt(i).setCustomView(adapter.getReactionTabView(i, this, R.drawable.ic_reaction_wow_small));
                totalWow = 0;
            } else if (totalRespect > 0) {
                tabLayout.getTabAt(i).setCustomView(adapter.getReactionTabView(i, this, R.drawable.ic_reaction_respect_small));
                totalRespect = 0;
            } else if (totalSad > 0) {
                tabLayout.getTabAt(i).setCustomView(adapter.getReactionTabView(i, this, R.drawable.ic_reaction_sad_small));
                totalSad = 0;
            }
        }
        // Keeps every page alive off screen, so getFragment can find any of them and swipes do not
        // recreate fragments.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // The first page gets the post id here after a 500 ms delay, not through onTabSelected;
        // the cast assumes page 0 is a ReactionsFragmentKt, which the "all" tab above guarantees.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ReactionsFragmentKt) adapter.getFragment(0)).setData(newsfeedId);
            }
        }, 500L);
    }
}
