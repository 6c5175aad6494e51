/*
 * Shows a paged list of feed cards in a RecyclerView. The list uses one column, or a two-column
 * staggered grid when CommonUtilsKt.isUnFold is true. Pages come from getNewsFeedsMain: the first
 * page is fetched with no page or time, and later pages use the page number and datetime held in
 * baseResponse. The loading flag keeps a second feed request from starting while one is open. Taps
 * on cards and on their child views are routed by item type or view id to detail screens,
 * comments, reactions, bookmarks and follow calls, each enqueued through ApiCallManager with its
 * own callback. View and click records are buffered and sent as one batch when scrolling settles
 * or the fragment pauses.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvirex.android.reaction.ReactionPopup;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.ProExtensionKt;
import com.norvirex.android.util.ProPrivilegesSources;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.FeedItemListener;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.findfriend.FindFriendActivityKt;
import com.norvirex.norvirex.home.HomeFragmentKt;
import com.norvirex.norvirex.model.FindFriendData;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.story.StoryDetailActivityKt;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.player.PlayerMiniProfileDialogFragmentKt;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.orhanobut.logger.Logger;
import com.volokh.danylo.visibility_utils.calculator.DefaultSingleItemCalculatorCallback;
import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator;
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator;
import com.volokh.danylo.visibility_utils.items.ListItem;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The "For You" feed of the home screen (first page of HomeFragmentKt). It loads the feed page by
 * page (getNewsFeedsMain), keeps the first page for the next start ("pref_news_feed_data"), puts
 * the Pro card and the personalised cards in, and handles the taps on the cards: like and the
 * other reactions, bookmark, comment, share, follow, open. Its anonymous classes stand in their
 * own files (NewsFeedFragment$2 ... $39); the static helpers below are the entry points they use.
 */
public class NewsFeedFragment extends Fragment implements NewsFeedAdapter.NewsfeedItemClickListener, FeedItemListener,
        ListItem, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The page size sent with every getNewsFeedsMain call here, including the count call and the
     * new-posts call.
     */
    public static final int PAGE_SIZE = 12;

    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView recyclerViewNewsFeed;
    public ProgressBar progressBar;
    public View headerView;
    public CardView cvNewFeed;
    public TextView tvNewFeed;
    public View viewEmpty;
    public TextView txtViewCount;
    public RelativeLayout layBall;
    public LinearLayoutManager mLayoutManager;
    public StaggeredGridLayoutManager gridLayoutManager;

    /**
     * The same list object is passed to the visibility calculator below and to the adapter that
     * setData builds from the cache, so both are given this one list.
     */
    public ArrayList<MainNewsFeed> newsFeedsList = new ArrayList<>();
    /**
     * While this is null, onLoadMoreRequested makes no request and takes its delayed branch.
     */
    public BaseResponse baseResponse;
    public HomeFragmentKt fragmentKt;
    public String suggestedTypeForFindFriend = "";
    /**
     * Incremented for each reaction other than unlike. With shareCount it gates the rating dialog
     * in shareFeed. Neither counter is reset in this class.
     */
    public int likeCount = 0;
    public int shareCount = 0;
    public VideoView mVideoView;

    private NewsFeedAdapter newsFeedAdapter;
    private View footerView;
    /**
     * True while a feed request from loadNewsFeed or onLoadMoreRequested is open. In this class
     * only setLoading sets it false again.
     */
    private boolean loading = false;
    /**
     * onResume checks for new posts only once this is true and serverDateTime is known.
     */
    private boolean firstPageLoaded = false;
    private long lastRefreshTime = 0;
    /**
     * Sent as the "since" time in checkNewFeedCount and loadNewFeeds.
     */
    private Long serverDateTime;
    private final ArrayList<MainNewsFeed> headerList = new ArrayList<>();
    /**
     * View and click records waiting for sendFeedViews.
     */
    private final JsonArray pendingViews = new JsonArray();
    /**
     * Holds the time of the last onResume. Zero means no interval is open, so addTimeEvent logs
     * nothing.
     */
    private long resumeTime = 0;

    private ItemsPositionGetter mItemsPositionGetter;
    /**
     * Field initializers run in order, so newsFeedsList is already assigned when the calculator is
     * built with it.
     */
    private final ListItemsVisibilityCalculator mVideoVisibilityCalculator =
            new SingleListViewItemActiveCalculator(new DefaultSingleItemCalculatorCallback(), newsFeedsList);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_feed, container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeLayout);
        recyclerViewNewsFeed = view.findViewById(R.id.recyclerViewNewsFeed);
        progressBar = view.findViewById(R.id.progressBar);
        headerView = view.findViewById(R.id.headerView);
        cvNewFeed = view.findViewById(R.id.cvNewFeed);
        tvNewFeed = view.findViewById(R.id.tvNewFeed);
        viewEmpty = view.findViewById(R.id.viewEmpty);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fragmentKt stays null when the parent is not a HomeFragmentKt.
        if (getParentFragment() instanceof HomeFragmentKt) {
            fragmentKt = (HomeFragmentKt) getParentFragment();
        }
        mLayoutManager = new LinearLayoutManager(getActivity());
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The layout manager is chosen once, when the view is created. The position getter below
        // uses the same isUnFold test, so the two always agree.
        recyclerViewNewsFeed.setLayoutManager(CommonUtilsKt.isUnFold(getActivity()) ? gridLayoutManager : mLayoutManager);
        // Inflating with the list as parent but attachToRoot false gives the footer its layout
        // params without adding it. getFooterView hands it out later.
        footerView = getLayoutInflater().inflate(R.layout.raw_news_feed_footer, recyclerViewNewsFeed, false);
        mItemsPositionGetter = CommonUtilsKt.isUnFold(getActivity()) ? gridPositionGetter()
                : new RecyclerViewItemPositionGetter(mLayoutManager, recyclerViewNewsFeed);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        headerView.setOnClickListener(new NewsFeedFragment$2(this));
        cvNewFeed.setOnClickListener(v -> loadNewFeeds());
        recyclerViewNewsFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Runs only when a scroll comes to rest and the list has cards. The pending view
                // records are then flushed with sendFeedViews.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !newsFeedsList.isEmpty()) {
                    new NewsFeedFragment$17(NewsFeedFragment.this).run();
                    sendFeedViews();
                }
            }
        });
    }

    /**
     * Adapts the staggered grid to the ItemsPositionGetter interface that the visibility code
     * reads. Child lookups use the layout manager or the RecyclerView itself.
     */
    private ItemsPositionGetter gridPositionGetter() {
        return new ItemsPositionGetter() {
            @Override
            public View getChildAt(int position) {
                return gridLayoutManager.getChildAt(position);
            }

            @Override
            public int indexOfChild(View view) {
                return recyclerViewNewsFeed.indexOfChild(view);
            }

            @Override
            public int getChildCount() {
                return recyclerViewNewsFeed.getChildCount();
            }

            @Override
            public int getLastVisiblePosition() {
                int last = RecyclerView.NO_POSITION;
                // findLastVisibleItemPositions returns one position per span, and the largest is
                // the last visible item. For spans [7, 8] this returns 8, and if all spans report
                // NO_POSITION it stays NO_POSITION.
                for (int p : gridLayoutManager.findLastVisibleItemPositions(null)) {
                    last = Math.max(last, p);
                }
                return last;
            }

            @Override
            public int getFirstVisiblePosition() {
                int first = RecyclerView.NO_POSITION;
                for (int p : gridLayoutManager.findFirstVisibleItemPositions(null)) {
                    // Spans reporting NO_POSITION are skipped so they cannot win the minimum. For
                    // spans [-1, 4] this returns 4, where a plain minimum would give -1.
                    if (p != RecyclerView.NO_POSITION && (first == RecyclerView.NO_POSITION || p < first)) {
                        first = p;
                    }
                }
                return first;
            }
        };
    }

    /** First load: the kept first page shows at once, then the server's answer replaces it. */
    public void setData() {
        // A fragment not attached to an activity cannot read preferences or build views, so
        // nothing is loaded.
        if (!isAdded()) {
            return;
        }
        String cached = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("pref_news_feed_data");
        // The cache is used only while the list is empty, so a second setData call does not add
        // the cached cards twice.
        if (!Utils.isEmptyString(cached) && newsFeedsList.isEmpty()) {
            try {
                JSONArray array = new JSONArray(cached);
                for (int i = 0; i < array.length(); i++) {
                    MainNewsFeed feed = new MainNewsFeed(getActivity(), array.getJSONObject(i));
                    feed.setListItem(this);
                    // Cached entries with item type 0, or with a non-zero sponsored flag, are left
                    // out of the list.
                    if (feed.getItemType() != 0 && feed.getIsSponsored() == 0) {
                        newsFeedsList.add(feed);
                    }
                }
                // Only this path creates the adapter. When there is no cache, newsFeedAdapter
                // keeps whatever value it had.
                newsFeedAdapter = new NewsFeedAdapter(getActivity(), this, newsFeedsList);
                newsFeedAdapter.lifecycle = getLifecycle();
                recyclerViewNewsFeed.setAdapter(newsFeedAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The spinner shows only when no cached card is on screen.
        if (newsFeedsList.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The feed, the personalised cards and the Pro card are three separate requests, enqueued
        // in this order.
        loadNewsFeed(this, false, "setData");
        getPersonalisedFeed(false);
        getProFeedBanner();
    }

    public void scrollToTop() {
        // The list field is only set in onCreateView, so a call before the view exists does
        // nothing.
        if (recyclerViewNewsFeed != null) {
            recyclerViewNewsFeed.scrollToPosition(0);
            new NewsFeedFragment$12(this).run();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh records the time and hides the new-posts card. If a feed load is already
        // open, loadNewsFeed returns at once.
        lastRefreshTime = System.currentTimeMillis();
        cvNewFeed.setVisibility(View.GONE);
        loadNewsFeed(this, true, "pullToRefresh");
    }

    @Override
    public void onLoadMoreRequested() {
        // A page is fetched only when no load is open and the last response has a next page. For
        // example, with a next page and loading false, that page number and the response's
        // datetime are requested, and loading becomes true.
        if (!loading && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            loading = true;
            callFeedApi(false, baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
        } else {
            // In every other case no request is made, and NewsFeedFragment$22 runs on the main
            // thread 1500 ms later.
            new Handler(Looper.getMainLooper()).postDelayed(new NewsFeedFragment$22(this), 1500);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        // Guests are excluded because checkNewFeedCount reads the signed-in user's city.
        if (firstPageLoaded && serverDateTime != null && !NorviRex.getApp().isGuestUser()) {
            checkNewFeedCount();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The video is paused and time and views are sent on every pause, so nothing is held in
        // memory while the feed is hidden.
        if (mVideoView != null) {
            mVideoView.pause();
        }
        addTimeEvent();
        sendFeedViews();
    }

    // ================================================================== loading

    /** A refresh or the first page; a refresh already under way is not repeated. */
    public static void loadNewsFeed(NewsFeedFragment fragment, boolean isRefresh, String source) {
        // Nothing is sent when the fragment is detached or a load is open. The source text is only
        // logged.
        if (!fragment.isAdded() || fragment.loading) {
            return;
        }
        Logger.d("loadNewsFeed " + source);
        fragment.loading = true;
        // A null page and datetime request the first page.
        fragment.callFeedApi(isRefresh, null, null);
    }

    private void callFeedApi(boolean isRefresh, Long page, Long datetime) {
        // Guests use the city id saved in preferences, and signed-in users use their profile's
        // city.
        int cityId = NorviRex.getApp().isGuestUser()
                ? PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id")
                : NorviRex.getApp().getCurrentUser().getCityId();
        // isRefresh and page are handed to the callback with the response.
        ApiCallManager.enqueue("get_news_feed", NorviRex.apiClient.getNewsFeedsMain(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                null, null, cityId, PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString(AppConstants.KEY_APP_LANGUAGE),
                page, datetime, PAGE_SIZE, false, null), new NewsFeedFragment$19(this, isRefresh, page));
    }

    /** How many posts came since the last page ($26 shows the "new posts" card). */
    private void checkNewFeedCount() {
        NewsFeedFragment$26 callback = new NewsFeedFragment$26();
        callback.newsFeedFragment = this;
        // This calls the same endpoint as the feed, but with the boolean argument true and
        // serverDateTime as the last argument, and with no language or page.
        ApiCallManager.enqueue("get_news_feed_count", NorviRex.apiClient.getNewsFeedsMain(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                null, null, NorviRex.getApp().getCurrentUser().getCityId(), null, null, null, PAGE_SIZE, true, serverDateTime), callback);
    }

    /** The posts that came since the last page, put above the others ($29). */
    private void loadNewFeeds() {
        // The new-posts card is hidden and the spinner shown before the request goes out.
        cvNewFeed.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        NewsFeedFragment$29 callback = new NewsFeedFragment$29();
        callback.newsFeedFragment = this;
        // Unlike callFeedApi, guests send city 0 here instead of the saved city id.
        ApiCallManager.enqueue("get_news_feed_new", NorviRex.apiClient.getNewsFeedsMain(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                null, null, NorviRex.getApp().isGuestUser() ? 0 : NorviRex.getApp().getCurrentUser().getCityId(), null, null, null, PAGE_SIZE, false, serverDateTime), callback);
    }

    public void getPersonalisedFeed(boolean isUpdate) {
        // Personalised cards are never requested for guests.
        if (NorviRex.getApp().isGuestUser()) {
            return;
        }
        ApiCallManager.enqueue("get_personalised_feed", NorviRex.apiClient.getPersonalisedCards(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken()), new NewsFeedFragment$28(this, isUpdate));
    }

    /** The Pro card at the top of the feed, of the type the side-menu data names. */
    public void getProFeedBanner() {
        // The Pro card is fetched only for signed-in users while the host is a NewsFeedActivity.
        if (!isAdded() || NorviRex.getApp().isGuestUser() || !(getActivity() instanceof NewsFeedActivity)) {
            return;
        }
        NewsFeedActivity activity = (NewsFeedActivity) getActivity();
        // Skipped once the activity's isProFeedCardLoad is set, or when it has no card type.
        if (activity.isProFeedCardLoad || Utils.isEmptyString(activity.proFeedCardType)) {
            return;
        }
        ApiCallManager.enqueue("get_pro_feed_banner", NorviRex.apiClient.getProFeedBanner(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), activity.proFeedCardType), new NewsFeedFragment$27(this));
    }

    /** The story strip shows the user's own photo first; it is redrawn when the profile changes. */
    public void updateStoryProfile() {
        if (newsFeedAdapter == null) {
            return;
        }
        for (int i = 0; i < newsFeedAdapter.getData().size(); i++) {
            // Each card of item type 38 is redrawn. getStories reads the story list from the same
            // type.
            if (newsFeedAdapter.getData().get(i).getItemType() == 38) {
                newsFeedAdapter.notifyItemChanged(i);
            }
        }
    }

    /** The time spent on the feed since it was last shown. */
    public void addTimeEvent() {
        // A zero resumeTime means the interval was already logged or never started.
        if (resumeTime <= 0 || getActivity() == null) {
            return;
        }
        // Integer division drops the remainder. A resume at 10,000 ms and a pause at 75,500 ms log
        // 65 seconds.
        long seconds = (System.currentTimeMillis() - resumeTime) / 1000;
        // The reset means a second call before the next onResume logs nothing.
        resumeTime = 0;
        try {
            FirebaseHelper.getInstance(getActivity()).logEvent("news_feed_time_spent", "seconds", String.valueOf(seconds));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isLoading(NewsFeedFragment fragment) {
        return fragment.loading;
    }

    public static void setLoading(NewsFeedFragment fragment, boolean loading) {
        fragment.loading = loading;
    }

    public static long getLastRefreshTime(NewsFeedFragment fragment) {
        return fragment.lastRefreshTime;
    }

    public static void setLastRefreshTime(NewsFeedFragment fragment, long time) {
        fragment.lastRefreshTime = time;
    }

    public static Long getServerDateTime(NewsFeedFragment fragment) {
        return fragment.serverDateTime;
    }

    public static void setServerDateTime(NewsFeedFragment fragment, Long time) {
        fragment.serverDateTime = time;
    }

    public static NewsFeedAdapter getNewsFeedAdapter(NewsFeedFragment fragment) {
        return fragment.newsFeedAdapter;
    }

    public static void setNewsFeedAdapter(NewsFeedFragment fragment, NewsFeedAdapter adapter) {
        fragment.newsFeedAdapter = adapter;
    }

    public static View getFooterView(NewsFeedFragment fragment) {
        // An Android view can have only one parent. The footer is removed from any earlier parent
        // so the caller can add it again without an exception.
        if (fragment.footerView.getParent() != null) {
            ((ViewGroup) fragment.footerView.getParent()).removeView(fragment.footerView);
        }
        return fragment.footerView;
    }

    public static boolean isFirstPageLoaded(NewsFeedFragment fragment) {
        return fragment.firstPageLoaded;
    }

    public static void setFirstPageLoaded(NewsFeedFragment fragment, boolean loaded) {
        fragment.firstPageLoaded = loaded;
    }

    public static ArrayList<MainNewsFeed> getHeaderList(NewsFeedFragment fragment) {
        return fragment.headerList;
    }

    public static ListItemsVisibilityCalculator getScrollListener(NewsFeedFragment fragment) {
        return fragment.mVideoVisibilityCalculator;
    }

    public static ItemsPositionGetter getScrollSource(NewsFeedFragment fragment) {
        return fragment.mItemsPositionGetter;
    }

    /**
     * Besides the spinner state, this always jumps the list back to its first item.
     */
    public static void updateRefreshState(NewsFeedFragment fragment, boolean refreshing) {
        fragment.mSwipeRefreshLayout.setRefreshing(refreshing);
        fragment.recyclerViewNewsFeed.scrollToPosition(0);
    }

    /** An empty feed shows a message; a refresh tapped there loads again. */
    public static void showErrorState(NewsFeedFragment fragment, boolean show, boolean isRefresh) {
        // The empty view and the list are shown one at a time, never both.
        fragment.viewEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
        fragment.recyclerViewNewsFeed.setVisibility(show ? View.GONE : View.VISIBLE);
        // The listener is replaced on each call, so a tap retries with the isRefresh value of the
        // latest call.
        fragment.viewEmpty.setOnClickListener(v -> {
            fragment.viewEmpty.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.VISIBLE);
            loadNewsFeed(fragment, isRefresh, "retry");
        });
    }

    public static void handleHeaderClick(NewsFeedFragment fragment) {
        fragment.headerView.setVisibility(View.GONE);
        fragment.scrollToTop();
    }

    // ================================================================== impressions

    @Override
    public void onFeedView(String feedId, String type, MainNewsFeed newsFeed) {
        // Each call adds one record. The type string sets at most one of the three flags:
        // "NEWS_FEED_CLICK" gives 0, 1, 0, and an unknown type gives all zeros.
        JsonObject view = new JsonObject();
        view.addProperty("id", feedId);
        view.addProperty("is_viewed", "NEWS_FEED_VIEW".equalsIgnoreCase(type) ? 1 : 0);
        view.addProperty("is_clicked", "NEWS_FEED_CLICK".equalsIgnoreCase(type) ? 1 : 0);
        view.addProperty("is_called", "FEED_CALL_YES".equalsIgnoreCase(type) ? 1 : 0);
        pendingViews.add(view);
        // For promoted cards, NewsFeedFragment$23 is also posted to the main thread.
        if (newsFeed != null && newsFeed.getIsPromote() == 1) {
            new Handler(Looper.getMainLooper()).post(new NewsFeedFragment$23(this, newsFeed));
        }
    }

    /** The views and clicks gathered while scrolling go to the server in one call. */
    private void sendFeedViews() {
        // Nothing is sent for guests, with no activity, or when the buffer is empty.
        if (pendingViews.size() == 0 || NorviRex.getApp().isGuestUser() || getActivity() == null) {
            return;
        }
        // The batch is copied and the buffer emptied before the request. Records added while the
        // request is open go into the next batch.
        JsonArray views = pendingViews.deepCopy();
        while (pendingViews.size() > 0) {
            pendingViews.remove(0);
        }
        ApiCallManager.enqueue("set_news_feed_view_and_click", NorviRex.apiClient.setNewsfeedClickView(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), views), new NewsFeedFragment$30(this));
    }

    /**
     * Unlike onFeedView, this record is not buffered. It is sent at once to the sponsored
     * endpoint, with viewed and clicked both 0.
     */
    public static void logCallEvent(NewsFeedFragment fragment, String feedId, String type, MainNewsFeed newsFeed) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", feedId);
        jsonObject.addProperty("is_viewed", 0);
        jsonObject.addProperty("is_clicked", 0);
        jsonObject.addProperty("is_called", "FEED_CALL_YES".equalsIgnoreCase(type) ? 1 : 0);
        ApiCallManager.enqueue("set-news-feed-view-and-click", NorviRex.apiClient.setSponsoredNewsfeedClickView(Utils.udid(fragment.getActivity()),
                NorviRex.getApp().getAccessToken(), jsonObject), new NewsFeedFragment$31(fragment));
    }

    public static void sendReactionEvent(NewsFeedFragment fragment, String reaction, MainNewsFeed newsFeed, int isAutoCommentUsed, String comment) {
        // Any exception while building the event, such as null tags in String.join, is caught and
        // printed, so the tap handling goes on.
        try {
            FirebaseHelper.getInstance(fragment.getActivity()).logEvent("news_feed_card_action",
                    "actionType", reaction, "cardTitle", newsFeed.getHeaderTitle(), "cardId", newsFeed.getId(),
                    "cardMainType", newsFeed.getType(), "cardType", newsFeed.getSubType(),
                    "isSponsored", newsFeed.getIsPromote() == 1 ? "True" : "False",
                    "postTags", String.join(",", newsFeed.getTags()), "isAutoCommentUsed", String.valueOf(isAutoCommentUsed), "comment", comment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ================================================================== taps on cards

    @Override
    public void onItemClick(View view, MainNewsFeed newsFeed, int position) {
        // Every tap logs a CTA event and a click record before it is routed by item type.
        sendReactionEvent(this, "CTA", newsFeed, 0, "");
        onFeedView(newsFeed.getId(), "NEWS_FEED_CLICK", newsFeed);
        switch (newsFeed.getItemType()) {
            // Types 8, 28 and 29 open the card's news item in the web view, by news id.
            case 8:
            case 28:
            case 29: {
                NewsFeed.News news = newsFeed.getNews();
                Utils.openNewsDetailWebView(getActivity(), String.valueOf(news.getNewsId()), news.getCityName(), news.getTitle(), "");
                break;
            }
            case 33:
            case 50:
            case 51:
                // For the match-insight types, nothing happens when typeId is 0 or less.
                if (newsFeed.getTypeId() > 0) {
                    goMatchInsightsPro(newsFeed.getTypeId(), "MATCH_TIPS");
                }
                break;
            case 36:
                onViewAllSuggestion();
                break;
            case 41:
                Utils.rateApp(getActivity());
                break;
            // Type 30 follows the first banner media's redirect, using the card's data sub-type
            // when the media has no redirect type. Without media, it opens the detail screen.
            case 30: {
                ArrayList mediaList = newsFeed.getBannerOnly() != null ? newsFeed.getBannerOnly().getMediaList() : null;
                if (mediaList != null && !mediaList.isEmpty()) {
                    Media media = (Media) mediaList.get(0);
                    checkSubType(Utils.isEmptyString(media.getRedirectType()) ? newsFeed.getDataSubType() : media.getRedirectType(),
                            String.valueOf(media.getRedirectId()), media.getRedirectUrl(), newsFeed);
                } else {
                    openFeedDetail(newsFeed);
                }
                break;
            }
            default:
                openFeedDetail(newsFeed);
                break;
        }
    }

    private void openFeedDetail(MainNewsFeed newsFeed) {
        Intent intent = new Intent(requireContext(), NewsFeedDetailActivity.class);
        intent.putExtra("extra_news_feed_id", newsFeed.getId());
        startActivity(intent);
        Utils.activityChangeAnimationSlide(getActivity(), true);
    }

    /** A sponsor redirection first; else a web link opens, and a number is called after asking. */
    private void checkSubType(String type, String redirectId, String redirectUrl, MainNewsFeed newsFeed) {
        // A sponsor-redirect intent takes priority. Only when there is none is the URL itself
        // examined.
        Intent intent = Utils.getIntentSponsorRedirection(getActivity(), type, redirectId, redirectUrl, "NewsFeed", 0);
        if (intent != null) {
            startActivity(intent);
            Utils.activityChangeAnimationSlide(getActivity(), true);
        } else if (!Utils.isEmptyString(redirectUrl)) {
            // Any text containing "http" or "www" is offered as a link. Other text, such as
            // digits, is offered for a call. An empty URL with no intent does nothing.
            if (redirectUrl.contains("http") || redirectUrl.contains("www")) {
                Utils.showAlertNew(getActivity(), getString(R.string.open_link), redirectUrl, "", true, 3,
                        getString(R.string.btn_yes), getString(R.string.btn_cancel), new NewsFeedFragment$13(this, redirectUrl), false);
            } else {
                Utils.showAlertNew(getActivity(), getString(R.string.call_now), getString(R.string.title_call_person), "", true, 3,
                        getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), new NewsFeedFragment$14(this, newsFeed, redirectUrl), false);
            }
        }
    }

    @Override
    public void onItemChildClick(View view, MainNewsFeed newsFeed, int position) {
        switch (view.getId()) {
            case R.id.layLikes:
                // The list of reactions opens only when the card has at least one reaction.
                if (newsFeed.getTotalReaction() > 0) {
                    Intent intent = new Intent(requireContext(), ViewAllPlayerActivity.class);
                    intent.putExtra("is_suggested", false);
                    intent.putExtra("extra_news_feed_id", newsFeed.getId());
                    intent.putExtra("extra_total_reaction", newsFeed.getTotalReaction());
                    intent.putExtra("extra_total_like", newsFeed.getTotalLikes());
                    intent.putExtra("extra_total_love", newsFeed.getTotalLove());
                    intent.putExtra("extra_total_respect", newsFeed.getTotalRespect());
                    intent.putExtra("extra_total_wellplay", newsFeed.getTotalWellplay());
                    intent.putExtra("extra_total_wow", newsFeed.getTotalWow());
                    intent.putExtra("extra_total_sad", newsFeed.getTotalSad());
                    startActivity(intent);
                }
                break;
            case R.id.tvComments:
            case R.id.layComment:
            case R.id.viewComment:
                // The keyboard is hidden only when the comment count text was tapped.
                openComments(newsFeed, position, null, view.getId() == R.id.tvComments);
                break;
            case R.id.layShare:
                // The count rises before shareFeed checks it, so the second share already sees
                // shareCount 2.
                shareCount++;
                sendReactionEvent(this, "Share", newsFeed, 0, "");
                shareFeed(newsFeed, position);
                break;
            case R.id.layLike:
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                } else {
                    // Utils.isFeedReacted decides the toggle: a card already reacted to sends
                    // "unlike".
                    updateReaction(this, newsFeed, position, view, Utils.isFeedReacted(newsFeed) ? "unlike" : "like");
                }
                break;
            case R.id.imgBookMark:
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                } else {
                    // The bookmark toggles on the card's current state: 1 sends "unbookmark",
                    // anything else sends "bookmark".
                    ApiCallManager.enqueue("setNewsFeedBookmark", NorviRex.apiClient.setNewsFeedBookmark(Utils.udid(getActivity()),
                            NorviRex.getApp().getAccessToken(), newsFeed.getId(), newsFeed.getIsBookMark() == 1 ? "unbookmark" : "bookmark"),
                            new NewsFeedFragment$21(this, position, newsFeed));
                }
                break;
            case R.id.btnAction:
            case R.id.lnrUnlockPro:
                // On the match-insight types, the action button goes to Pro insights. On any other
                // card it acts as a tap on the card.
                if (newsFeed.getItemType() == 33 || newsFeed.getItemType() == 50 || newsFeed.getItemType() == 51) {
                    if (newsFeed.getTypeId() > 0) {
                        goMatchInsightsPro(newsFeed.getTypeId(), "MATCH_TIPS");
                    }
                } else {
                    onItemClick(view, newsFeed, position);
                }
                break;
            default:
                onItemClick(view, newsFeed, position);
                break;
        }
    }

    /** Only signed-in users comment; the comment screen returns the new comment (request 6). */
    private void openComments(MainNewsFeed newsFeed, int position, String autoComment, boolean hideKeyboard) {
        if (NorviRex.getApp().isGuestUser()) {
            Utils.openGusetUserPopup(getActivity());
            return;
        }
        Intent intent = new Intent(getActivity(), NewsFeedCommentActivity.class);
        intent.putExtra("extra_auto_comment_data", newsFeed.getAutoCommentSuggestions());
        intent.putExtra("extra_post_feed_id", newsFeed.getId());
        intent.putExtra("activity_title", newsFeed.getHeaderTitle());
        intent.putExtra("cardType", newsFeed.getType());
        intent.putExtra("extra_card_sub_type", newsFeed.getSubType());
        intent.putExtra("extra_is_card_promoted", newsFeed.getIsPromote());
        intent.putExtra("extra_card_tags", newsFeed.getTags());
        intent.putExtra("position", position);
        if (autoComment != null) {
            intent.putExtra("extra_auto_comment", autoComment);
        }
        intent.putExtra(AppConstants.EXTRA_HIDE_KEYBOARD, hideKeyboard);
        // Request code 6 is the code onActivityResult checks.
        startActivityForResult(intent, 6);
        Utils.activityChangeAnimationBottom(getActivity(), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6 && resultCode == android.app.Activity.RESULT_OK && data != null && data.getExtras() != null && newsFeedAdapter != null) {
            int position = data.getExtras().getInt("position");
            NewsfeedComment comment = data.getExtras().getParcelable("extra_feed_comment");
            // The position was sent with the request, and the list may have changed since. An
            // out-of-range index or a missing comment is ignored.
            if (comment != null && position >= 0 && position < newsFeedAdapter.getData().size()) {
                newsFeedAdapter.getData().get(position).setComment(comment);
                newsFeedAdapter.notifyItemChanged(position);
            }
        }
    }

    private void shareFeed(MainNewsFeed newsFeed, int position) {
        String link = "https://app.example/cricketfeed/" + newsFeed.getId();
        // With a header title the text is "title: link". Otherwise the share_feed string is
        // formatted with the link.
        String text = Utils.isEmptyString(newsFeed.getHeaderTitle()) ? getString(R.string.share_feed, link) : newsFeed.getHeaderTitle() + ": " + link;
        Utils.shareText(getActivity(), text);
        // With likeCount 2 and shareCount 2 the rating flag is saved and the dialog offered. Every
        // later share qualifies too, since neither counter decreases.
        if (likeCount >= 2 && shareCount >= 2) {
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_ENABLE, true);
            showRatingDialog(this);
        }
    }

    @Override
    public void onItemChildLongClick(View view, MainNewsFeed newsFeed, int position) {
        // Only a long press on the like button opens the reaction popup.
        if (newsFeedAdapter == null || view.getId() != R.id.layLike) {
            return;
        }
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
            return;
        }
        ReactionPopup reactionPopup = Utils.getReactionPopup(getActivity());
        reactionPopup.setReactionSelectedListener(new NewsFeedFragment$38(this, newsFeed, position, view));
        // The list's layout is held while the popup is open. The popup takes over the button's
        // touches, and the button's parent is hidden.
        recyclerViewNewsFeed.suppressLayout(true);
        view.setOnTouchListener(reactionPopup);
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        viewGroup.setVisibility(View.GONE);
        // NewsFeedFragment$39 gets the button and its hidden parent when the popup closes.
        reactionPopup.setOnDismissListener(new NewsFeedFragment$39(this, view, viewGroup));
    }

    /** like, love, respect, wellplay, wow, sad, or unlike; the card changes once the server takes it ($20). */
    public static void updateReaction(NewsFeedFragment fragment, MainNewsFeed newsFeed, int position, View view, String reaction) {
        ApiCallManager.enqueue("like-unlike-post", NorviRex.apiClient.setNewsFeedLike(Utils.udid(fragment.getActivity()),
                NorviRex.getApp().getAccessToken(), newsFeed.getId(), reaction), new NewsFeedFragment$20(fragment, position, view, reaction, newsFeed));
        // Every reaction other than unlike counts toward the rating prompt, and it counts as soon
        // as the request is enqueued.
        if (!"unlike".equalsIgnoreCase(reaction) && fragment != null) {
            fragment.likeCount++;
        }
    }

    public static void showRatingDialog(NewsFeedFragment fragment) {
        // The dialog is skipped when the fragment is detached or the user chose not to see it. A
        // missing preference reads as false.
        if (!fragment.isAdded() || PreferenceUtil.getInstance(fragment.getActivity(), AppConstants.APP_PREF).getBoolean(AppConstants.KEY_RATING_DONT_SHOW, false)) {
            return;
        }
        NewsFeedActivity.showRateAppDialog(fragment.requireContext(), fragment.getChildFragmentManager());
    }

    private void goMatchInsightsPro(int matchId, String tipsType) {
        // Guests get the login popup, Pro users go to the match, and others reach the
        // locked-privilege flow.
        if (NorviRex.getApp().isGuestUser()) {
            Utils.openGusetUserPopup(getActivity());
        } else if (NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
            CommonUtilsKt.gotoMatchTypeApi(getActivity(), matchId, true, tipsType, "");
        } else {
            ProExtensionKt.onLockedPrivilegeClick(getActivity(), ProPrivilegesSources.NEWS_FEED_MATCH_INSIGHTS_CARD.getSource());
        }
    }

    // ================================================================== follow, players, matches

    @Override
    public void onFollowPlayerClick(int type, int playerId, int position, int childPosition) {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
            return;
        }
        boolean following = false;
        // Only type 10 reads the follow state, from the card's cricketersYouMayKnow entry. Any
        // other type counts as not followed and follows at once.
        if (type == 10 && newsFeedAdapter != null && newsFeedAdapter.getData().get(position).getCricketersYouMayKnow() != null) {
            following = newsFeedAdapter.getData().get(position).getCricketersYouMayKnow().get(childPosition).isFollow() == 1;
        }
        if (following) {
            // Unfollowing asks for confirmation first. Following needs none.
            Utils.showAlertNew(getActivity(), getString(R.string.unfollow), getString(R.string.unfollow_player_msg), "", true, 3,
                    getString(R.string.unfollow), getString(R.string.btn_cancel), new NewsFeedFragment$24(this, type, playerId, position, childPosition), false);
        } else {
            handleFeedAction(this, type, playerId, position, childPosition, 1);
        }
    }

    /** follow 1 follows the player, 0 unfollows; $32 updates the card. */
    public static void handleFeedAction(NewsFeedFragment fragment, int type, int playerId, int position, int childPosition, int follow) {
        PlayerIdRequest request = new PlayerIdRequest(String.valueOf(playerId));
        // Follow and unfollow share one request tag and one callback class, and only the endpoint
        // differs.
        ApiCallManager.enqueue("follow-player", follow == 1
                        ? NorviRex.apiClient.followPlayer(Utils.udid(fragment.getActivity()), NorviRex.getApp().getAccessToken(), request)
                        : NorviRex.apiClient.unFollowPlayer(Utils.udid(fragment.getActivity()), NorviRex.getApp().getAccessToken(), request),
                new NewsFeedFragment$32(fragment, type, position, childPosition, follow, playerId));
    }

    @Override
    public void onViewAllSuggestion() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
            return;
        }
        Intent intent = new Intent(requireContext(), FindFriendActivityKt.class);
        intent.putExtra("isFromSource", "feed post");
        // Empty unless suggestedTypeForFindFriend was set.
        intent.putExtra("extra_suggested_type", suggestedTypeForFindFriend);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(getActivity(), true);
    }

    @Override
    public void onPlayerClick(ArrayList<Integer> playerIds, int position) {
        PlayerMiniProfileDialogFragmentKt.Companion.show(getChildFragmentManager(), playerIds, position, "home_feed");
    }

    @Override
    public void onMatchClick(MultipleMatchItem multipleMatchItem, int position) {
        CommonUtilsKt.gotoMatchTypeApi(getActivity(), multipleMatchItem.getMatchId(), false, "home_feed", "");
    }

    @Override
    public void onMatchFeatureClick(int adapterPosition, MultipleMatchItem multipleMatchItem, String type) {
        CommonUtilsKt.gotoMatchTypeApi(getActivity(), multipleMatchItem.getMatchId(), false, "home_feed", type);
    }

    @Override
    public void onMoreClick(MainNewsFeed newsFeed, int type) {
        switch (type) {
            // Type 57 runs NewsFeedFragment$36's click with a null view, and only while attached
            // to an activity.
            case 57:
                if (getActivity() != null) {
                    new NewsFeedFragment$36(this).onClick(null);
                }
                break;
            case 37:
            case 45:
            case 56:
            default:
                // Every other type, 37, 45 and 56 included, opens the card's redirection URL, with
                // redirect id "0". An empty URL does nothing.
                if (!Utils.isEmptyString(newsFeed.getRedirectionUrl())) {
                    Intent intent = Utils.getIntentSponsorRedirection(getActivity(), newsFeed.getType(), "0", newsFeed.getRedirectionUrl(), "NewsFeed", 0);
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    public void onTopPerformerClick(int position, ArrayList<MVPPLayerModel> dailyTopPerformers) {
        MiniTopPerformerProfileFragment fragment = MiniTopPerformerProfileFragment.newInstance();
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra_new_player_data", dailyTopPerformers);
        bundle.putInt("position", position);
        bundle.putBoolean("extra_is_award_dtp", false);
        fragment.setArguments(bundle);
        fragment.setCancelable(true);
        fragment.show(getChildFragmentManager(), "fragment_alert");
    }

    @Override
    public void onTournamentClick(TournamentModel model) {
        Intent intent = new Intent(requireContext(), TournamentMatchesActivity.class);
        intent.putExtra("tournament_id", model.getTournamentId());
        startActivity(intent);
        Utils.activityChangeAnimationSlide(getActivity(), true);
    }

    public static void removeTournamentFavourite(NewsFeedFragment fragment, TournamentModel model, int parentPosition, int position) {
        // The second argument 0 is the request's favourite value. The request and the positions go
        // to the callback.
        SetTournametAsFavoriteRequest request = new SetTournametAsFavoriteRequest(model.getTournamentId(), 0);
        ApiCallManager.enqueue("set_tournament_favourite", NorviRex.apiClient.setTournamentAsFavorite(Utils.udid(fragment.getActivity()),
                NorviRex.getApp().getAccessToken(), request), new NewsFeedFragment$34(fragment, request, model, parentPosition, position));
    }

    /** After a favourite is set: the offer to turn notifications on ($35 answers it). */
    public static void showNotificationNudge(NewsFeedFragment fragment, String tournamentName) {
        Utils.showConfirmAlertCustom(fragment.getActivity(), fragment.getString(R.string.notification_nudge_title),
                fragment.getString(R.string.notification_nudge_tournament_msg, tournamentName),
                fragment.getString(R.string.turn_on), fragment.getString(R.string.not_now), false, new NewsFeedFragment$35(fragment), true);
    }

    @Override
    public void onPopularActionClick(PopularShortcutModel model) {
        Intent intent = Utils.getIntentSponsorRedirection(getActivity(), model.getRedirectionType(), "0", model.getRedirectionUrl(), "popular_action", 0);
        if (intent != null) {
            startActivity(intent);
            Utils.activityChangeAnimationSlide(getActivity(), true);
        }
        // The redirect opens for everyone, but only signed-in users report the action to the
        // server.
        if (!NorviRex.getApp().isGuestUser()) {
            JsonObject request = new JsonObject();
            request.addProperty("type", model.getRedirectionType());
            ApiCallManager.enqueue("set_popular_action", NorviRex.apiClient.setPopularAction(Utils.udid(getActivity()),
                    NorviRex.getApp().getAccessToken(), request), new NewsFeedFragment$37(this));
        }
    }

    @Override
    public void onStoryClick(StoryHome storyHome, int position, View storyView) {
        Intent intent = new Intent(requireContext(), StoryDetailActivityKt.class);
        // Passes the story list of the first story card, or an empty list when there is no
        // adapter.
        intent.putExtra("extra_story", newsFeedAdapter == null ? new ArrayList<>() : getStories());
        intent.putExtra("position", position);
        startActivity(intent);
    }

    private ArrayList<StoryHome> getStories() {
        // The first card of type 38 with a story list wins, and later ones are ignored.
        for (MainNewsFeed feed : newsFeedAdapter.getData()) {
            if (feed.getItemType() == 38 && feed.getStoryHomeList() != null) {
                return feed.getStoryHomeList();
            }
        }
        return new ArrayList<>();
    }

    @Override
    public void onInfoClick(int type) {
        Utils.showAlertNew(getActivity(), getString(R.string.title_daily_top_performers), getString(R.string.daily_top_performers_info), "",
                false, 2, getString(R.string.im_ok), "", v -> {
                }, true);
    }

    @Override
    public void onAutoCommentSuggestionsItemClick(int mainFeedPos, MainNewsFeed newsFeed, String message) {
        openComments(newsFeed, mainFeedPos, message, false);
    }

    // ================================================================== video cards

    @Override
    public int getVisibilityPercents(View currentView) {
        return 0;
    }

    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
    }

    @Override
    public void deactivate(View currentView, int position) {
        // The shared player is released when its card stops being the active one.
        if (mVideoView != null) {
            mVideoView.release();
        }
    }
}
