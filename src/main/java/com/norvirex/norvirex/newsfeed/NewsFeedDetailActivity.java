/*
 * Shows one news-feed post fetched by id and, when that post has related content, a paged list of
 * related posts under a header row, all in one RecyclerView backed by newsFeedsList. getFeedDetail
 * loads the post and then either installs the adapter itself or hands off to
 * getRelatedNewsFeedApi. That method's first response, seen while baseResponse is still null,
 * rebuilds the list, and later responses append pages requested through onLoadMoreRequested. Card
 * taps and long presses are routed by view id and item type to reactions, comments, bookmarks,
 * sharing, redirects and video controls, which report to the server and to analytics. The
 * VideoView in mVideoView is moved into whichever row the scroll-driven visibility calculator or a
 * tap activates, and initWidgetControl must create it before setActive, onResume or the scroll
 * listener use it.
 */
package com.norvirex.norvirex.newsfeed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.reaction.ReactionPopup;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.CustomLayoutManager;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.ProExtensionKt;
import com.norvirex.android.util.ProPrivilegesSources;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.ItemDecorator;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FeedItemListener;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.ads.OnAdListener;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.findfriend.FindFriendActivityKt;
import com.norvirex.norvirex.matches.MyMatchTeamSelectionActivity;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.onboarding.ProfileCameraActivity;
import com.norvirex.norvirex.quiz.QuizActivity;
import com.norvirex.norvirex.shots.ShotsBaseActivity;
import com.norvirex.norvirex.shots.widget.component.FeedVideoControlView;
import com.norvirex.norvirex.shots.widget.controller.StandardVideoController;
import com.norvirex.norvirex.shots.widget.render.ShotsPlayerRenderViewFactory;
import com.norvirex.norvirex.user.UserProfileActivityKt;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.volokh.danylo.visibility_utils.calculator.DefaultSingleItemCalculatorCallback;
import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator;
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator;
import com.volokh.danylo.visibility_utils.items.ListItem;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Hosts the detail list and acts as the listener for every adapter callback, for swipe-refresh and
 * for load-more. It also serves as the ListItem that each parsed feed row is linked to through
 * setListItem, so the visibility calculator's activate and deactivate calls land in setActive and
 * deactivate here.
 */
public class NewsFeedDetailActivity extends ShotsBaseActivity<VideoView> implements SwipeRefreshLayout.OnRefreshListener,
        NewsFeedAdapter.NewsfeedItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, FeedItemListener, ListItem {

    /**
     * Replaced rather than reused on several paths: the no-related branch of getFeedDetail, the
     * error branch of getRelatedNewsFeedApi and setFeedAdapter all build a new adapter over
     * newsFeedsList. Code that keeps a reference to an older adapter can end up looking at one
     * that is no longer attached.
     */
    public NewsFeedAdapter newsFeedAdapter;
    /**
     * Id sent to both the detail and related-feed endpoints. It stays null when the activity is
     * opened for a saved post, because initControls returns before reading it.
     */
    public String newfeedId;
    /**
     * This same list instance is given to each adapter and, in the field initializer of
     * mVideoVisibilityCalculator, to the visibility calculator. It must therefore be cleared and
     * refilled in place, never reassigned, or the calculator would keep scanning the old list.
     */
    public ArrayList newsFeedsList = new ArrayList();
    @BindView(R.id.recycleNotification)
    RecyclerView recycleFeed;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.layoutEmptyView)
    View viewEmpty;
    /**
     * Created in initWidgetControl over mLayoutManager and recycleFeed, then handed to every
     * calculator call so that list positions can be mapped to on-screen views.
     */
    public ItemsPositionGetter mItemsPositionGetter;
    /**
     * Set to false while a related-feed request is in flight and back to true when it ends, on
     * success, on error or on a parse failure. onLoadMoreRequested and its delayed end-of-list
     * check both depend on this value.
     */
    public boolean loadmore;
    /**
     * Becomes true once a CAMERA grant is seen for request code 3. Nothing in this class sets it
     * back to false.
     */
    public boolean cameraGranted = false;
    /**
     * Server time taken from the paging block of the latest related-feed response, when that block
     * is present.
     */
    public Long serverDateTime;
    /**
     * Recomputed on each share tap. A value of 8 makes shareText add the extra header strip to the
     * image, and any other value gives the plain layout.
     */
    public int feedType = 0;
    public View shareView;
    public String linkText;
    public CustomLayoutManager mLayoutManager;
    /**
     * Caches the city sent with related-feed requests. After a logged-in user's value is loaded
     * once it is reused for later pages, while guests read it again from preferences on every
     * request.
     */
    public int cityId;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.viewAd)
    View viewAd;
    /**
     * Only assigned when ads may be shown, so it stays null for users who don't get ads.
     */
    public AdsManager adsManager;
    public String relatedFeedTitle = "";
    public MainNewsFeed newsFeed;
    public String relatedFeedType = "";
    /**
     * A null value means the next related-feed response is the first page. getFeedDetail resets it
     * to null before the first request, and each response then stores itself here so that paging
     * can read hasPage and getNextPage from it.
     */
    public BaseResponse baseResponse = null;
    /**
     * Paired with loadmore: true only while a related-feed request is outstanding. It stops
     * onLoadMoreRequested from starting a second request for the same page.
     */
    public boolean loadingData = false;
    public final String couponCode = "";
    /**
     * Read from the intent in onCreate. When it is true, initControls prepares the list but never
     * fetches a post.
     */
    public boolean isMySavedPost = false;
    public final int heroType = 0;
    public final String titleColor = "";

    /**
     * First asks Utils.getIntentSponsorRedirection for a screen matching type. If none comes back,
     * the raw redirect URL goes to handlerUrlType to be opened as a web link or a phone number.
     * The click report below runs whichever path was taken.
     */
    private void checkSubType(String type, String redirectUrl, MainNewsFeed data) {
        Intent intent = Utils.getIntentSponsorRedirection(NewsFeedDetailActivity.this, type, "0", redirectUrl, "NewsFeed", 0);
        if (intent != null) {
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else {
            handlerUrlType(redirectUrl, data);
        }
        // A click is reported only for item types 13 and 16 whose subtype matches "sponsered"
        // ignoring case. Other item types, including 30, report their own events elsewhere.
        if ((data.getItemType() == 13 || data.getItemType() == 16) && data.getSubType().equalsIgnoreCase("sponsered")) {
            newsFeedImpressionCall(data.getId(), "NEWS_FEED_CLICK", data);
        }
    }

    /**
     * Handles three cases. An empty URL does nothing. A value containing "http" or "www" is opened
     * as a web address. Anything else is treated as a phone number and shown in a call
     * confirmation dialog.
     */
    private void handlerUrlType(String url, MainNewsFeed newsFeed) {
        if (!Utils.isEmptyString(url)) {
            if (url.contains("http") || url.contains("www")) {
                // Addresses containing this marker go out as a plain ACTION_VIEW intent, so the
                // system picks the handling app, while every other web address goes through
                // openDefaultAppBrowser.
                if (url.contains("play.google")) {

                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));

                } else {
                    openDefaultAppBrowser(url);
                }

            } else {
                // Handles both dialog buttons. For item type 30 the choice is also reported as
                // FEED_CALL_YES or FEED_CALL_NO, and only the yes button opens the dialer.
                View.OnClickListener openCallWindow = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btnAction:
                                if (newsFeed.getItemType() == 30) {
                                    newsFeedImpressionCall(newsFeed.getId(), "FEED_CALL_YES", newsFeed);
                                }
                                try {
                                    // ACTION_DIAL only fills in the number in the dialer and
                                    // leaves the user to place the call, so this path needs no
                                    // call permission.
                                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + url)); //url = number
                                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    startActivity(callIntent);

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    CommonUtilsKt.showBottomErrorBar(NewsFeedDetailActivity.this, getString(R.string.error_device_not_supported));
                                }
                                break;
                            case R.id.btnCancel:
                                if (newsFeed.getItemType() == 30) {
                                    newsFeedImpressionCall(newsFeed.getId(), "FEED_CALL_NO", newsFeed);
                                }
                                break;
                        }
                    }
                };

                // Opens the confirmation dialog with yes and cancel labels wired to
                // openCallWindow. No call is attempted until the user presses the action button.
                Utils.showAlertNew(this,
                        getString(R.string.call_now),
                        getString(R.string.title_call_person),
                        "",
                        true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), openCallWindow, false);
            }
        }
    }

    /**
     * Runs after each successful detail load. It shows the sticky bottom banner for the placement
     * key given here, but only when CommonUtilsKt.checkAllowToDisplayAds allows it.
     */
    private void initAd() {
        if (CommonUtilsKt.checkAllowToDisplayAds()) {
            adsManager = new AdsManager(this);
            AdPlacementConfig addPlatform = NorviRex.getApp().getDatabase().getAdPlacementConfig("news_feed_details_bottom_sticky");
            adsManager.showBannerAds(viewAd, addPlatform, new OnAdListener() {
                @Override
                public void onAdLoaded() {
                    try {
                        // Posted to the ad view's queue so the padding change happens on the UI
                        // thread after the current layout pass. The 65dp bottom padding with
                        // clipToPadding off lets the last card scroll clear of the banner while
                        // rows still draw behind the padded area. If the ad fails to load, the
                        // padding stays at 0.
                        viewAd.post(new Runnable() {
                            @Override
                            public void run() {
                                recycleFeed.setClipToPadding(false);
                                recycleFeed.setPadding(0, 0, 0, Utils.convertDp2Pixels(NewsFeedDetailActivity.this, 65));
                            }
                        });


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFail() {
                }
            });
        }
    }

    /**
     * Sets up the list and the player before any network call, and onCreate or the no-internet
     * retry listener can call it again. Swipe-to-refresh is switched off here, so onRefresh only
     * runs if something calls it directly.
     */
    private void initControls() {
        mLayoutManager = new CustomLayoutManager(this);
        recycleFeed.setLayoutManager(mLayoutManager);
        int dp15 = getResources().getDimensionPixelOffset(R.dimen.dp_15);
        // Adds a 15dp decoration to each row. The call above reads the dimension in pixels, so the
        // spacing follows screen density.
        recycleFeed.addItemDecoration(new ItemDecorator(0, 0, 0, dp15, dp15));
        recycleFeed.setPadding(0, 0, 0, 0);
        recycleFeed.setNestedScrollingEnabled(false);
        swipeLayout.setEnabled(false);
        // Must run before getFeedDetail, because it creates mVideoView, mController and
        // mItemsPositionGetter, which setActive and the scroll listener use as soon as rows
        // appear.
        initWidgetControl();
        // For a saved post the method stops here. No id is read and nothing is fetched, so the
        // list stays empty and the spinner keeps whatever state onCreate left it in.
        if (isMySavedPost)
            return;

        // The post the caller opened; a deep-link id replaces it.
        newfeedId = getIntent().getStringExtra("extra_news_feed_id");
        if (getIntent().hasExtra("EXTRA_DEEPLINK_FEED_ID"))
            newfeedId = getIntent().getStringExtra("EXTRA_DEEPLINK_FEED_ID");

        Logger.e("newfeedId >>>  " + newfeedId);
        getFeedDetail();

    }

    /**
     * Clears the stored profile image path before opening the camera screen, so that screen starts
     * without an earlier capture. It is reached only from the camera permission result.
     */
    private void launch() {
        PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "");
        ProfileCameraActivity.Companion.startActivity(this);
    }

    /**
     * Turns one event name into three 0/1 flags, and at most one of them is 1. For example,
     * "NEWS_FEED_CLICK" gives is_viewed 0, is_clicked 1, is_called 0, while "FEED_CALL_NO" gives
     * all three as 0, which still sends a report for the item id.
     */
    private void newsFeedImpressionCall(String feedId, String type, MainNewsFeed newsFeed) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", feedId);
        jsonObject.addProperty("is_viewed", type.equalsIgnoreCase("NEWS_FEED_VIEW") ? 1 : 0);
        jsonObject.addProperty("is_clicked", type.equalsIgnoreCase("NEWS_FEED_CLICK") ? 1 : 0);
        jsonObject.addProperty("is_called", type.equalsIgnoreCase("FEED_CALL_YES") ? 1 : 0);
        Logger.d("request " + jsonObject);
        setSponsoredClickNewsfeedApi(jsonObject);
    }

    /**
     * Sends a view, click or call report and leaves the screen unchanged. An error is only logged,
     * and a successful body is only logged as JSON, so a failed report never reaches the user.
     */
    private void setSponsoredClickNewsfeedApi(JsonObject jsonObject) {
        ApiCallManager.enqueue("set-news-feed-view-and-click", NorviRex.apiClient.setSponsoredNewsfeedClickView(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                jsonObject), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                if (error != null) {
                    Logger.d("err " + error);
                    return;
                } else {
                    try {
                        JSONObject responseObj = response.getJsonObject();
                        Logger.json(responseObj.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The order matters: setContentView must come before ButterKnife.bind, and binding must come
     * before any use of the bound views. The saved-post flag is read before initControls because
     * it decides whether a fetch happens at all.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_notification);
        FirebaseHelper.getInstance(this);
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);
        if (getIntent().hasExtra("extra_is_my_saved_post")) {
            isMySavedPost = getIntent().getExtras().getBoolean("extra_is_my_saved_post", false);
        }
        // When offline, the spinner is hidden and the no-internet layout is shown in place of the
        // swipe layout. Its retry listener calls initControls, so setup and the first fetch happen
        // only after a retry.
        if (!Utils.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.GONE);
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.swipeLayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initControls();
                }
            });
        } else {
            initControls();
        }
        // Assumes the theme set by setCustomTheme provides a support action bar, because the
        // result is used here without a null check.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_feed_detail));

    }

    /**
     * Fetches the post for newfeedId. On success it rebuilds newsFeedsList from scratch. If the
     * post has related content it passes control to getRelatedNewsFeedApi, and otherwise it
     * installs the adapter here. In both cases it then reports a view for promoted items and
     * starts the banner ad.
     */
    public final void getFeedDetail() {
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_news_feed_detail", NorviRex.apiClient.getNewsFeedsDetail(Utils.
                udid(this), NorviRex.getApp().getAccessToken(), newfeedId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                swipeLayout.setRefreshing(false);
                if (error != null) {
                    progressBar.setVisibility(View.GONE);
                    CommonUtilsKt.showBottomErrorBar(NewsFeedDetailActivity.this, error.getMessage());

                } else {
                    // The list is cleared and the current adapter notified before parsing. Because
                    // the adapter shares this list, skipping the notify would leave RecyclerView
                    // holding positions for rows that no longer exist.
                    newsFeedsList.clear();
                    if (newsFeedAdapter != null) {
                        newsFeedAdapter.notifyDataSetChanged();
                    }
                    try {
                        JSONObject jsonObject = response.getJsonObject();
                        Logger.json(jsonObject.toString());
                        newsFeed = new MainNewsFeed(NewsFeedDetailActivity.this, jsonObject);
                        newsFeed.setListItem(NewsFeedDetailActivity.this);
                        // A post whose item type is 0 is left out of the list. The screen can then
                        // end up empty, although newsFeed is still kept and used for the
                        // related-feed request.
                        if (newsFeed.getItemType() != 0)
                            newsFeedsList.add(newsFeed);

                        // Setting baseResponse back to null makes the next related-feed response
                        // follow the first-page path, which rebuilds the list with this post at
                        // the top.
                        if (newsFeed != null && newsFeed.isHasRelatedFeed()) {
                            relatedFeedTitle = newsFeed.getRelatedFeedTitle();
                            relatedFeedType = newsFeed.getRelatedFeedType();
                            baseResponse = null;
                            getRelatedNewsFeedApi(null, null, false);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            newsFeedAdapter = new NewsFeedAdapter(NewsFeedDetailActivity.this, NewsFeedDetailActivity.this, newsFeedsList);
                            newsFeedAdapter.setHasStableIds(true);
                            recycleFeed.setAdapter(newsFeedAdapter);


                            // Waits one second so row 0 has time to lay out before its title view
                            // is looked up. If the row is not laid out yet, getViewByPosition
                            // returns null and the screen title stays as it was. The local tvTitle
                            // here hides the bound field with the same name.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AppCompatTextView tvTitle = (TextView) newsFeedAdapter.getViewByPosition(recycleFeed, 0, R.id.tvTitle);
                                    if (tvTitle != null) {
                                        setTitle(tvTitle.getText().toString());
                                    }
                                }
                            }, 1000);
                        }

                        // Reports a view for item type 30 or for a subtype matching "sponsered"
                        // ignoring case, using is_viewed 1 and is_clicked 0. This request does not
                        // include the is_called flag that newsFeedImpressionCall adds.
                        if (newsFeed.getItemType() == 30 || newsFeed.getSubType().equalsIgnoreCase("sponsered")) {

                            JsonObject clickJsonObject = new JsonObject();
                            clickJsonObject.addProperty("id", newsFeed.getId());
                            clickJsonObject.addProperty("is_viewed", 1);
                            clickJsonObject.addProperty("is_clicked", 0);
                            setSponsoredClickNewsfeedApi(clickJsonObject);
                        }

                        initAd();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        CommonUtilsKt.showBottomErrorBar(NewsFeedDetailActivity.this, getString(R.string.something_wrong));
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        CommonUtilsKt.showBottomErrorBar(NewsFeedDetailActivity.this, getString(R.string.something_wrong));
                    }

                }
            }
        });

    }

    /**
     * Builds the header row placed between the main post and the related posts, using item type 31
     * and the main post's related title. newsFeed must already be loaded when this runs.
     */
    public final MainNewsFeed addRelatedFeedType() {
        MainNewsFeed relatedHeader = new MainNewsFeed();
        relatedHeader.setItemType(31);
        relatedHeader.setRelatedFeedTitle(newsFeed.getRelatedFeedTitle());
        return relatedHeader;
    }

    /**
     * Loads one page of related posts, up to 20 at a time. page and datetime are null for the
     * first page, and later pages take both values from baseResponse's paging block. isRefresh
     * chooses between replacing the related rows and appending to them when this is not the first
     * page.
     */
    public void getRelatedNewsFeedApi(Long page, Long datetime, boolean isRefresh) {
        // The full-screen spinner appears only before any adapter exists. Later pages depend on
        // the adapter's own load-more footer.
        if (newsFeedAdapter == null) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        // These two flags are set before the request goes out, so a scroll that triggers
        // onLoadMoreRequested during the call cannot start another request.
        loadmore = false;
        loadingData = true;
        // Only a logged-in user whose cityId is still 0 gets the profile city, which is kept for
        // later pages. Guests read pref_city_id instead.
        if (cityId == 0 && !NorviRex.getApp().isGuestUser()) {
            cityId = NorviRex.getApp().getCurrentUser().getCityId();
        } else if (NorviRex.getApp().isGuestUser()) {
            cityId = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_city_id");
        }
        ApiCallManager.enqueue("get_news_feed", NorviRex.apiClient.getRelatedNewsFeed(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                newfeedId, relatedFeedType, newsFeed.getSubType(), cityId, page, datetime, 20), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                // On error the main post loaded by getFeedDetail is still shown. A new adapter is
                // built over the current list with load-more enabled, and both flags are reset so
                // that a later scroll can try again.
                if (error != null) {
                    loadmore = true;
                    loadingData = false;
                    progressBar.setVisibility(View.GONE);
                    Logger.d(error.getMessage());
                    CommonUtilsKt.showBottomErrorBar(NewsFeedDetailActivity.this, error.getMessage());
                    newsFeedAdapter = new NewsFeedAdapter(NewsFeedDetailActivity.this, NewsFeedDetailActivity.this, newsFeedsList);
                    newsFeedAdapter.setHasStableIds(true);
                    newsFeedAdapter.setEnableLoadMore(true);
                    newsFeedAdapter.lifecycle = NewsFeedDetailActivity.this.getLifecycle();
                    recycleFeed.setAdapter(newsFeedAdapter);
                    recycleFeed.setVisibility(View.VISIBLE);
                    return;
                }
                ArrayList<MainNewsFeed> relatedFeeds = new ArrayList<>();
                try {
                    JSONArray jsonArray = response.getJsonArray();
                    Logger.d(jsonArray.toString());
                    // Paging data is optional. When it is missing, serverDateTime keeps its
                    // previous value and the first-page branch below ends load-more at once.
                    if (response.getPage() != null) {
                        serverDateTime = response.getPage().getServerdatetime();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MainNewsFeed relatedFeed = new MainNewsFeed(NewsFeedDetailActivity.this, jsonObject);
                        relatedFeed.setListItem(NewsFeedDetailActivity.this);
                        // Rows with item type 0 are dropped, so a page can add fewer rows than the
                        // server returned.
                        if (relatedFeed.getItemType() != 0) {
                            relatedFeeds.add(relatedFeed);
                        }
                    }
                    // First page: the list becomes the main post, then a header only if any
                    // related rows survived, then the rows. For example, 3 related posts give
                    // [post, header, r1, r2, r3], and 0 give [post].
                    if (baseResponse == null) {
                        newsFeedsList.clear();
                        baseResponse = response;
                        newsFeedsList.add(newsFeed);
                        if (relatedFeeds.size() > 0) {
                            newsFeedsList.add(addRelatedFeedType());
                        }
                        newsFeedsList.addAll(relatedFeeds);
                        setFeedAdapter();
                        newsFeedAdapter.setEnableLoadMore(true);
                        newsFeedAdapter.setOnLoadMoreListener(NewsFeedDetailActivity.this, recycleFeed);
                        // With no paging block there is nothing more to request, so the load-more
                        // footer is ended straight away.
                        if (baseResponse != null && !baseResponse.hasPage()) {
                            newsFeedAdapter.loadMoreEnd(true);
                        }

                        // Same one-second delay as in getFeedDetail, used to copy row 0's title
                        // into the screen title once that row has been laid out.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppCompatTextView tvTitle = (TextView) newsFeedAdapter.getViewByPosition(recycleFeed, 0, R.id.tvTitle);
                                if (tvTitle != null) {
                                    setTitle(tvTitle.getText().toString());
                                }
                            }
                        }, 1000);
                    } else {
                        // Later pages replace baseResponse, so the next onLoadMoreRequested reads
                        // this page's next-page values.
                        baseResponse = response;
                        if (isRefresh) {
                            newsFeedAdapter.getData().clear();
                            newsFeedsList.clear();
                            newsFeedsList.add(newsFeed);
                            newsFeedsList.add(addRelatedFeedType());
                            newsFeedsList.addAll(relatedFeeds);
                            newsFeedAdapter.setNewData(relatedFeeds);
                            newsFeedAdapter.setEnableLoadMore(true);
                        } else {
                            // Appends the new rows after the ones already shown and clears the
                            // footer's loading state so that another page can be requested.
                            newsFeedAdapter.addData(relatedFeeds);
                            newsFeedAdapter.loadMoreComplete();
                        }
                        // A next-page value of 0 marks the last page. For example, a response with
                        // paging data and next page 0 ends load-more even when it carried 20 rows.
                        if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0L) {
                            newsFeedAdapter.loadMoreEnd(true);
                        }
                    }
                    loadmore = true;
                    loadingData = false;
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadmore = true;
                    loadingData = false;
                    if (newsFeedAdapter == null) {
                        setFeedAdapter();
                    } else {
                        newsFeedAdapter.loadMoreFail();
                    }
                    progressBar.setVisibility(View.GONE);
                    CommonUtilsKt.showBottomErrorBar(NewsFeedDetailActivity.this, getString(R.string.something_wrong));
                }
            }
        });
    }

    /**
     * Reloads the whole screen through getFeedDetail, which clears the list and starts the
     * related-feed chain again from the first page.
     */
    @Override
    public void onRefresh() {
        getFeedDetail();
    }


    @Override
    public void onItemChildClick(View view, MainNewsFeed newsFeed, int position) {
        onFeedChildItemClick(newsFeed, view, position);
    }


    /** Installs a fresh adapter on newsFeedsList and shows the list. */
    private void setFeedAdapter() {
        newsFeedAdapter = new NewsFeedAdapter(this, this, newsFeedsList);
        newsFeedAdapter.setHasStableIds(true);
        newsFeedAdapter.lifecycle = getLifecycle();
        recycleFeed.setAdapter(newsFeedAdapter);
        recycleFeed.setVisibility(View.VISIBLE);
    }

    /**
     * When Utils.isLastActivity reports this as the last activity, the splash screen is started
     * before finishing so that going back does not leave the app. Otherwise RESULT_OK is returned
     * to the caller.
     */
    @Override
    public void onBackPressed() {
        if (Utils.isLastActivity(NewsFeedDetailActivity.this)) {
            startActivity(new Intent(NewsFeedDetailActivity.this, SplashActivity.class));
        } else {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
        Utils.finishActivitySlide(NewsFeedDetailActivity.this);
    }

    /**
     * The up button follows the same rule as back. It finishes through Utils.finishActivitySlide
     * without calling super.onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (Utils.isLastActivity(NewsFeedDetailActivity.this)) {
                    startActivity(new Intent(NewsFeedDetailActivity.this, SplashActivity.class));
                } else {
                    setResult(RESULT_OK);
                }
                Utils.finishActivitySlide(NewsFeedDetailActivity.this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests the next page only when no request is running, the last one has finished, and the
     * stored response says there is a next page. Otherwise, after 1.5 seconds, it ends the footer,
     * but only if no request has started in the meantime.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!loadingData && loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            getRelatedNewsFeedApi(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore)
                        newsFeedAdapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }

    /**
     * Guests get the login popup. Logged-in users open the comment screen with the chosen
     * suggestion text and the row position. Request code 6 and that position let onActivityResult
     * put the returned comment back into the same row.
     */
    @Override
    public void onAutoCommentSuggestionsItemClick(int position, MainNewsFeed item, String s) {
        if (NorviRex.getApp().isGuestUser()) {
            Utils.openGusetUserPopup(this);
        } else {
            Intent intent = new Intent(this, NewsFeedCommentActivity.class);
            intent.putExtra("extra_auto_comment_data", item.getAutoCommentSuggestions());
            intent.putExtra("extra_post_feed_id", item.getId());
            intent.putExtra("activity_title", item.getHeaderTitle());
            intent.putExtra("cardType", item.getType());
            intent.putExtra("extra_card_sub_type", item.getSubType());
            intent.putExtra("extra_is_card_promoted", item.getIsPromote());
            intent.putExtra("extra_card_tags", item.getTags());
            intent.putExtra("position", position);
            intent.putExtra("extra_auto_comment", s);
            intent.putExtra(AppConstants.EXTRA_HIDE_KEYBOARD, false);
            startActivityForResult(intent, 6);
            Utils.activityChangeAnimationBottom(this, true);

        }
    }

    /**
     * Only RESULT_OK is handled. Code 6 puts a returned comment into the row at the position it
     * was opened for, and code 1 moves on to team selection for the chosen tournament.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 6) {
                if (data != null && data.getExtras() != null) {
                    // A missing position extra reads as 0, so the comment would then be attached
                    // to the first row.
                    int position = data.getExtras().getInt("position");
                    NewsfeedComment newsfeedComment = data.getExtras().getParcelable("extra_feed_comment");
                    if (newsfeedComment != null) {
                        MainNewsFeed item = newsFeedAdapter.getData().get(position);
                        item.setComment(newsfeedComment);
                        newsFeedAdapter.notifyItemChanged(position);
                    }
                }
            } else if (requestCode == 1) {
                int selectedTournamentId = data.getIntExtra("tournament_id", 0);
                Intent intent = new Intent(this, MyMatchTeamSelectionActivity.class);
                intent.putExtra("tournament_id", selectedTournamentId);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            }
        }

    }

    @Override
    public void onItemClick(View view, MainNewsFeed newsFeed, int position) {
        onFeedItemClick(newsFeed, view, position);
    }

    /**
     * Only a long press on the like area does something, and only while an adapter exists. It
     * opens the reaction popup and sends whichever reaction the user releases on.
     */
    @Override
    public void onItemChildLongClick(View view, MainNewsFeed newsFeed, int position) {
        if (newsFeedAdapter == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.layLike:
                getResources().getDimensionPixelSize(R.dimen.dp_8);
                ReactionPopup reactionPopup = Utils.getReactionPopup(this);
                reactionPopup.setReactionSelectedListener(new Function1<Integer, Boolean>() {
                    @Override
                    public Boolean invoke(Integer integer) {
                        Logger.d("value " + integer);
                        // The popup passes a negative index when no reaction is picked. Otherwise
                        // the index selects an entry from reaction_value; for example, index 2
                        // sends the third value.
                        if (integer >= 0) {
                            String reaction = getResources().getStringArray(R.array.reaction_value)[integer];
                            setAsLikeFeed(newsFeed, position, view, reaction);
                        }
                        return null;
                    }
                });
                // Layout is frozen and the popup receives the touch stream so a drag can move
                // across the reactions without the list scrolling. The row's like group is hidden
                // meanwhile. The dismiss listener undoes all three steps.
                recycleFeed.suppressLayout(true);
                view.setOnTouchListener(reactionPopup);
                ViewGroup viewGroup = ((ViewGroup) view.getParent());

                viewGroup.setVisibility(View.GONE);
                reactionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        recycleFeed.suppressLayout(false);
                        view.setOnTouchListener(null);
                        viewGroup.setVisibility(View.VISIBLE);

                    }

                });

                break;
        }
    }

    /**
     * shareNewsFeed is recorded first, because shareBitmap reads it later to pick the share text
     * and the content name. The rest is chosen by the id of the view that was clicked.
     */
    public void onFeedChildItemClick(MainNewsFeed newsFeedData, View view, int position) {
        this.shareNewsFeed = newsFeedData;
        switch (view.getId()) {
            case R.id.layLikes:
                // The reaction list opens only when the item has at least one reaction, and it is
                // given the total and each per-reaction count.
                if (newsFeedData.getTotalReaction() > 0) {
                    Intent intent = new Intent(this, ViewAllPlayerActivity.class);
                    intent.putExtra("is_suggested", false);
                    intent.putExtra("extra_news_feed_id", newsFeedData.getId());
                    intent.putExtra("extra_total_reaction", newsFeedData.getTotalReaction());
                    intent.putExtra("extra_total_like", newsFeedData.getTotalLikes());
                    intent.putExtra("extra_total_love", newsFeedData.getTotalLove());
                    intent.putExtra("extra_total_respect", newsFeedData.getTotalRespect());
                    intent.putExtra("extra_total_wellplay", newsFeedData.getTotalWellplay());
                    intent.putExtra("extra_total_wow", newsFeedData.getTotalWow());
                    intent.putExtra("extra_total_sad", newsFeedData.getTotalSad());
                    startActivity(intent);
                }

                break;
            // tvComments and layComment fall through into viewComment on purpose, and layComment
            // also plays the press animation. The keyboard-hide extra is true only for a tap on
            // tvComments.
            case R.id.tvComments:
            case R.id.layComment:
                if (view.getId() == R.id.layComment) {
                    Utils.clickViewScalAnimation(this, view.findViewById(R.id.tvCommentLabel));
                }
            case R.id.viewComment:
                if (NorviRex.getApp().isGuestUser()) {
                    Utils.openGusetUserPopup(this);
                } else {
                    Intent intent = new Intent(this, NewsFeedCommentActivity.class);
                    intent.putExtra("extra_auto_comment_data", newsFeedData.getAutoCommentSuggestions());
                    intent.putExtra("extra_post_feed_id", newsFeedData.getId());
                    intent.putExtra("activity_title", newsFeedData.getHeaderTitle());
                    intent.putExtra("cardType", newsFeedData.getType());
                    intent.putExtra("extra_card_sub_type", newsFeedData.getSubType());
                    intent.putExtra("extra_is_card_promoted", newsFeedData.getIsPromote());
                    intent.putExtra("extra_card_tags", newsFeedData.getTags());
                    intent.putExtra("position", position);
                    intent.putExtra(AppConstants.EXTRA_HIDE_KEYBOARD, view.getId() == R.id.tvComments);
                    startActivityForResult(intent, 6);
                    Utils.activityChangeAnimationBottom(this, true);

                }
                break;
            case R.id.layShare:
                // Share state is reset on each tap. Item types not listed below leave linkText
                // empty, which gives an empty share text unless shareBitmap overrides it for that
                // type.
                isShareOnWhatsApp = false;
                linkText = "";
                feedType = 0;

                newsFeedEvent("Detailed Share", newsFeedData, 0, "");

                // If the row is off screen this returns null, and then nothing is shared.
                shareView = newsFeedAdapter.getViewByPosition(recycleFeed, position, R.id.layCenterCard);

                AppCompatTextView tvTitle = (TextView) newsFeedAdapter.getViewByPosition(recycleFeed, position, R.id.tvTitle);
                if (tvTitle != null)
                    shareTitle = tvTitle.getText().toString();

                if (shareView != null) {
                    Utils.clickViewScalAnimation(this, view.findViewById(R.id.tvShare));
                    // Item types 13, 16, 30, 33, 50 and 51 build a link from the item id, while 8,
                    // 28 and 29 build one from type id, city and title. Only type 8 sets feedType
                    // to 8, which adds the header strip to the image.
                    switch (newsFeedData.getItemType()) {
                        case 13:
                        case 16:
                        case 30:
                        case 33:
                        case 50:
                        case 51:
                            linkText = "https://app.example/cricketfeed/" + newsFeedData.getId();
                            break;
                        case 8:
                            String cityName = newsFeedData.getSubType().equalsIgnoreCase(getString(R.string.news_international)) ? getString(R.string.news_international) : newsFeedData.getNews().getCityName();
                            linkText = "https://app.example/cricket-news/" + newsFeedData.getTypeId() + "/" + cityName + "/" + newsFeedData.getNews().getTitle();
                            feedType = 8;
                            break;
                        case 28:
                        case 29:
                            String city = newsFeedData.getSubType().equalsIgnoreCase(getString(R.string.news_international)) ? getString(R.string.news_international) : newsFeedData.getNews().getCityName();
                            linkText = "https://app.example/cricket-news/" + newsFeedData.getTypeId() + "/" + city + "/" + newsFeedData.getNews().getTitle();
                            break;
                    }

                    // Every space in the link becomes a hyphen. For example, a title "Big Win
                    // Today" appears as "Big-Win-Today" in the path.
                    linkText = linkText.replace(" ", "-");
                    shareView(shareView, feedType);
                }

                break;
            case R.id.layLike:
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(NewsFeedDetailActivity.this, getString(R.string.please_login_msg));
                } else {
                    // A plain tap toggles the reaction. An item that already has any reaction
                    // sends "unlike", and one without sends "like".
                    String isReacted = Utils.isFeedReacted(newsFeedData) ? "unlike" : "like";
                    setAsLikeFeed(newsFeedData, position, view, isReacted);

                }
                break;
            case R.id.imgBookMark:
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(NewsFeedDetailActivity.this, getString(R.string.please_login_msg));
                } else {
                    setAsBookmark(newsFeedData, position, view);
                }
                break;
            // A tap on the player starts playback in that row directly, without waiting for the
            // visibility calculator to pick it.
            case R.id.playerContainer:
                setActive(mLayoutManager.findViewByPosition(position), position);
                break;
            // Item types 33, 50 and 51 open match insights when their type id is positive. Types
            // 13 and 16 send the redirect URL from their tips or video data to checkSubType. Other
            // types do nothing.
            case R.id.btnAction:
                switch (newsFeedData.getItemType()) {
                    case 33:
                    case 50:
                    case 51:
                        int matchId = newsFeedData.getTypeId();
                        if (matchId > 0) {
                            goMatchInsightsPro(matchId, "MATCH_TIPS");
                        }
                        break;
                    case 13:
                        checkSubType(newsFeedData.getDataSubType(), newsFeedData.getCricketTips().getRedirectUrl(), newsFeedData);
                        break;
                    case 16:
                        checkSubType(newsFeedData.getDataSubType(), newsFeedData.getCricketVideo().getRedirectUrl(), newsFeedData);
                        break;
                }
                break;
            case R.id.lnrUnlockPro:
                Logger.d("Action click");
                int itemType = newsFeedData.getItemType();
                if (itemType == 33 || itemType == 50 || itemType == 51) {
                    int typeId = newsFeedData.getTypeId();
                    if (typeId > 0) {
                        goMatchInsightsPro(typeId, "MATCH_TIPS");
                    }
                }
                break;
            case R.id.rtlSavedCollection:
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                } else {
                    Intent userIntent = new Intent(this, UserProfileActivityKt.class);
                    userIntent.putExtra("myProfile", true);
                    userIntent.putExtra("edit", true);
                    userIntent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                    startActivity(userIntent);
                    Utils.activityChangeAnimationSlide(this, true);
                }
                break;
            // The mute flag lives on the application object and is shared beyond this screen.
            // onResume applies it to the player again in case it was changed elsewhere.
            case R.id.imgMuteUnMute:

                NorviRex.getApp().isVideoMute = !NorviRex.getApp().isVideoMute;
                ((AppCompatImageView) view).setImageResource(NorviRex.getApp().isVideoMute ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);
                mVideoView.setMute(NorviRex.getApp().isVideoMute);

                break;
            case R.id.ivFullScreen:
                Intent intent = new Intent(this, VideoYouTubePlayerActivity.class);
                // Only types 13 and 16 pass a video id and a start position taken from the current
                // time. Other types open the player with just the feed item.
                switch (newsFeedData.getItemType()) {
                    case 13:
                        intent.putExtra("extra_video_id", newsFeedData.getCricketTips().getVideoId());
                        intent.putExtra("video_seek_seconds", String.valueOf(newsFeedData.getCricketTips().getCurrentTime()));
                        break;
                    case 16:
                        intent.putExtra("extra_video_id", newsFeedData.getCricketVideo().getVideoId());
                        intent.putExtra("video_seek_seconds", String.valueOf(newsFeedData.getCricketVideo().getCurrentTime()));

                        break;
                }
                intent.putExtra("extra_news_feed_data", newsFeedData);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
                break;
            case R.id.btnStartQuiz:

                Intent quizIntent = new Intent(NewsFeedDetailActivity.this, QuizActivity.class);
                quizIntent.putExtra("extra_quiz_id", newsFeedData.getTypeId());
                quizIntent.putExtra("extra_news_feed_id", newsFeedData.getId());
                startActivity(quizIntent);
                Utils.activityChangeAnimationSlide(NewsFeedDetailActivity.this, true);
                break;
            // This sound control uses the activity's own volumeIsMute and not the application-wide
            // mute flag used by imgMuteUnMute.
            case R.id.ivSoundController:
                if (view instanceof SquaredImageView) {
                    isMute((SquaredImageView) view, position);
                }
                break;
        }
    }


    /**
     * Prefers the media item's own redirect type, id and URL. If that gives no intent, it falls
     * back to checkSubType with the item's subtype and the same URL.
     */
    public final void handlerRedirectType(Media media, MainNewsFeed data) {
        Intent intent = Utils.getIntentSponsorRedirection(NewsFeedDetailActivity.this, media.getRedirectType(), String.valueOf(media.getRedirectId()), media.getRedirectUrl(), "NewsFeed", 0);
        if (intent != null) {
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else {
            checkSubType(data.getDataSubType(), media.getRedirectUrl(), data);
        }
    }

    /**
     * Guests get the login popup, users whose getIsPro returns 1 go to the match tips, and
     * everyone else gets the locked-privilege prompt tagged with the news-feed match insights
     * source.
     */
    public void goMatchInsightsPro(int matchId, String tipsType) {
        if (NorviRex.getApp().isGuestUser()) {
            Utils.openGusetUserPopup(this);
        } else if (NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
            CommonUtilsKt.gotoMatchTypeApi(this, matchId, true, tipsType, "");
        } else {
            ProExtensionKt.onLockedPrivilegeClick(this, ProPrivilegesSources.NEWS_FEED_MATCH_INSIGHTS_CARD.getSource());
        }
    }

    /**
     * Logs a "Detailed CTA" analytics event for every card tap, even for item types the switch
     * ignores, and then chooses the action by item type.
     */
    public void onFeedItemClick(MainNewsFeed newsFeedData, View view, int position) {
        newsFeedEvent("Detailed CTA", newsFeedData, 0, "");
        switch (newsFeedData.getItemType()) {
            case 33:
            case 50:
            case 51:
                int matchId = newsFeedData.getTypeId();
                if (matchId > 0) {
                    goMatchInsightsPro(matchId, "MATCH_TIPS");
                }
                break;
            case 8:

                NewsFeed.News news = newsFeedData.getNews();
                Utils.openNewsDetailWebView(NewsFeedDetailActivity.this, String.valueOf(news.getNewsId()), news.getCityName(), news.getTitle(), "");

                break;


            case 28:
            case 29:
                NewsFeed.News news1 = newsFeedData.getNews();
                Utils.openNewsDetailWebView(NewsFeedDetailActivity.this, String.valueOf(news1.getNewsId()), news1.getCityName(), news1.getTitle(), "");
                break;

            case 36:
                if (!NorviRex.getApp().isGuestUser()) {
                    Intent findFriendIntent = new Intent(this, FindFriendActivityKt.class);
                    findFriendIntent.putExtra("isFromSource", "feed post");
                    startActivity(findFriendIntent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else {
                    CommonUtilsKt.showBottomWarningBar(NewsFeedDetailActivity.this, getString(R.string.please_login_msg));
                }
                break;
            case 41:
                Utils.rateApp(this);
                break;
            case 30:

                // For item type 30 the redirect comes from the media item on the pager's current
                // page. For example, on page 2 the third media entry is used. A pager that can't
                // be found, such as for a row off screen, does nothing.
                ViewPager viewPager = (ViewPager) newsFeedAdapter.getViewByPosition(recycleFeed, position, R.id.imageViewPager);
                if (viewPager != null) {
                    if (!Utils.isEmptyString(newsFeedData.getBannerOnly().getMediaList().get(viewPager.getCurrentItem()).getRedirectType())) {
                        handlerRedirectType(newsFeedData.getBannerOnly().getMediaList().get(viewPager.getCurrentItem()), newsFeedData);
                    } else {
                        checkSubType(newsFeedData.getDataSubType(), newsFeedData.getBannerOnly().getMediaList().get(viewPager.getCurrentItem()).getRedirectUrl(), newsFeedData);
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onFeedView(String feedId, String type, MainNewsFeed mainNewsFeed) {

    }

    @Override
    public void onFollowPlayerClick(int playerId, int teamId, int position, int followType) {

    }

    @Override
    public void onViewAllSuggestion() {

    }

    /**
     * Only the detail request is cancelled by its tag. Related-feed, reaction, bookmark and report
     * calls carry other tags and keep running while the screen is stopped.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_news_feed_detail");
        super.onStop();
    }


    @Override
    public void onPopularActionClick(PopularShortcutModel popularShortcutModel) {

    }

    @Override
    public void onMoreClick(MainNewsFeed mainNewsFeed, int position) {

    }

    @Override
    public void onInfoClick(int position) {

    }

    /**
     * Opens a cancelable dialog showing the given player list at selectedPosition, with the award
     * flag off.
     */
    @Override
    public void onTopPerformerClick(int selectedPosition, ArrayList arrayList) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        MiniTopPerformerProfileFragment miniTopPerformerProfileFragment = MiniTopPerformerProfileFragment.newInstance();
        miniTopPerformerProfileFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra_new_player_data", arrayList);
        bundle.putInt("position", selectedPosition);
        bundle.putBoolean("extra_is_award_dtp", false);
        miniTopPerformerProfileFragment.setArguments(bundle);
        miniTopPerformerProfileFragment.setCancelable(true);
        miniTopPerformerProfileFragment.show(fragmentManager, "fragment_alert");
    }


    @Override
    public void onPlayerClick(java.util.ArrayList arrayList, int position) {

    }

    @Override
    public void onMatchClick(MultipleMatchItem multipleMatchItem, int position) {

    }

    @Override
    public void onMatchFeatureClick(int position, MultipleMatchItem multipleMatchItem, String feature) {

    }

    @Override
    public void onTournamentClick(TournamentModel item) {

    }

    @Override
    public void onStoryClick(StoryHome storyItem, int pos, View position) {

    }

    /**
     * Called by the visibility calculator and by player taps. Calling it again for the active
     * position does nothing. Otherwise it releases any current video, loads the first media URL of
     * the row's banner and moves the player into that row's container.
     */
    @Override
    public void setActive(View view, int position) {
        Logger.d("------setActive " + position);
        if (mCurPos == position) {
            return;
        }
        if (mCurPos != -1) {
            releaseVideoView();
        }

        Logger.d(" ChildCount startPlay" + height);

        MainNewsFeed feed = (MainNewsFeed) newsFeedsList.get(position);

        mVideoView.setUrl(feed.getBannerOnly().getMediaList().get(0).getMediaUrl());
        // The row view's tag must hold the adapter's CustomViewHolder. The prepare view found
        // there is added to the controller so that the row's own overlay reacts to player state.
        BaseViewHolder viewHolder = (NewsFeedAdapter.CustomViewHolder) view.getTag();
        mController.addControlComponent((IControlComponent) viewHolder.getView(R.id.prepare_view), true);

        viewHolder.setImageResource(R.id.imgMuteUnMute, NorviRex.getApp().isVideoMute ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);
        // A View can have only one parent, so the player is detached from its previous row first.
        // Adding it while it still has a parent would throw. Inserting at index 0 keeps it beneath
        // the row's other children.
        Utils.removeViewFormParent(mVideoView);

        FrameLayout playerContainer = viewHolder.getView(R.id.playerContainer);
        playerContainer.addView(mVideoView, 0);

        VideoViewManager.instance().add(mVideoView, "list");
        mVideoView.start();

        // Recorded last, so that a failure above leaves mCurPos at -1 and the next activation is
        // not skipped.
        mCurPos = position;

    }

    /**
     * Releases the player whichever position is passed, which also resets mCurPos through
     * releaseVideoView.
     */
    @Override
    public void deactivate(View currentView, int position) {

        Logger.d("------deactivate" + position);
        releaseVideoView();

    }

    @Override
    public int getVisibilityPercents(View currentView) {
        return 0;
    }

    /**
     * Connects list scrolling to the visibility calculator and builds the player and controller.
     * It must run before rows are bound, because setActive and onResume use the objects created
     * here.
     */
    public void initWidgetControl() {

        recycleFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {

                try {
                    if (!newsFeedsList.isEmpty()) {
                        // Tells the calculator how many rows are visible. For example, with the
                        // first visible position at 2 and the last at 4, the count is 4 - 2 + 1 =
                        // 3. Errors are caught, so a calculator failure never breaks scrolling.
                        mVideoVisibilityCalculator.onScroll(mItemsPositionGetter, mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition() - mLayoutManager.findFirstVisibleItemPosition() + 1, mScrollState);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                try {
                    mScrollState = scrollState;

                    // When scrolling stops, the calculator picks which visible row should be
                    // active, and through ListItem that ends up in setActive or deactivate here.
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE && !newsFeedsList.isEmpty()) {

                        mVideoVisibilityCalculator.onScrollStateIdle(
                                mItemsPositionGetter, mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });


        mItemsPositionGetter = new RecyclerViewItemPositionGetter(mLayoutManager, recycleFeed);

        mVideoView = new VideoView(this);
        mVideoView.setLooping(true);
        mVideoView.setRenderViewFactory(ShotsPlayerRenderViewFactory.create());
        // The video player and its controller are set up once here. Orientation handling is turned
        // off in the controller.
        mVideoView.setScreenScaleType(5);


        mController = new StandardVideoController(this);
        mController.addControlComponent(new FeedVideoControlView(this));
        mController.setEnableOrientation(false);
        mVideoView.setVideoController(mController);

        mVideoView.setOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                switch (playerState) {
                    case 0: // idle
                        // Once the player returns to idle it is taken out of its row, and the
                        // position is moved to mLastPos so that mCurPos no longer blocks setActive
                        // for that row.
                        Utils.removeViewFormParent(mVideoView);
                        mLastPos = mCurPos;
                        mCurPos = -1;

                        break;
                    case 5: // playback completed
                        Logger.d("Video Completed " + mCurPos);

                        // On completion the current position is cleared, full screen is exited,
                        // and the list is scrolled by height pixels.
                        mCurPos = -1;
                        if (mVideoView.isFullScreen()) {
                            mVideoView.stopFullScreen();
                        }
                        recycleFeed.smoothScrollBy(0, height);

                        break;
                }
            }
        });
    }
    /**
     * Field initializers run in source order, so newsFeedsList, declared earlier, already exists
     * when this calculator captures it.
     */
    public final ListItemsVisibilityCalculator mVideoVisibilityCalculator =
            new SingleListViewItemActiveCalculator(new DefaultSingleItemCalculatorCallback(), newsFeedsList);

    /**
     * Holds -1 when no row owns the player. setActive compares against it to skip repeats and to
     * decide whether a release is needed first.
     */
    public int mCurPos = -1;
    public int mLastPos = -1;
    public int height = 0;
    public int mScrollState = 0;
    public StandardVideoController mController = null;
    public VideoView mVideoView = null;

    /**
     * Flips the activity-level mute flag and its icon, copies the flag to the adapter, and rebinds
     * the tapped row and its neighbours so that their sound icons match.
     */
    public void isMute(SquaredImageView v, int position) {
        if (volumeIsMute) {
            v.setImageResource(R.drawable.ic_unmute_icon);
            volumeIsMute = false;
        } else {
            v.setImageResource(R.drawable.ic_mute_icon);
            volumeIsMute = true;
        }
        if (newsFeedAdapter != null) {
            newsFeedAdapter.volumeIsMute = volumeIsMute;
            newsFeedAdapter.notifyItemChanged(position);
        }
        notifyNextPrevious(position);
    }

    /**
     * Rebinds the rows on either side of position, skipping any that fall outside the list. For
     * example, in a three-row list, position 0 rebinds only row 1 and position 2 rebinds only row
     * 1.
     */
    public final void notifyNextPrevious(int position) {
        try {
            if (newsFeedAdapter != null) {
                int previousPosition = position - 1;
                if (previousPosition >= 0) {
                    Logger.d("VIEW TYPE previos");
                    newsFeedAdapter.notifyItemChanged(previousPosition);
                }
                int nextPosition = position + 1;
                if (nextPosition < newsFeedAdapter.getData().size()) {
                    Logger.d("VIEW TYPE next");
                    newsFeedAdapter.notifyItemChanged(nextPosition);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts muted, so the first tap on a sound control turns sound on.
     */
    public boolean volumeIsMute = true;
    /**
     * When true, shareBitmap sends the image straight to startShareOnWhatsApp instead of opening
     * the share sheet. The share tap handler sets it back to false first.
     */
    public boolean isShareOnWhatsApp = false;

    /**
     * Set as post like
     *
     * @param newsFeedData Selected feed item
     * @param position     Selected item position
     * @param view         Like view
     * @param reaction     Reaction to send
     */
    public final void setAsLikeFeed(MainNewsFeed newsFeedData, int position, View view, String reaction) {
        Logger.d("is like " + newsFeedData.getIsLike());
        ApiCallManager.enqueue("like-unlike-post", NorviRex.apiClient.setNewsFeedLike(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                newsFeedData.getId(), reaction), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                // On error the method returns before the analytics log below, so failed reactions
                // are neither shown nor logged.
                if (error != null) {
                    Logger.d("err " + error);
                    return;
                } else {
                    try {

                        JSONObject pricingPlanPaymentKt = response.getJsonObject();
                        if (pricingPlanPaymentKt != null) {
                            Logger.d("pricingPlanPaymentKt " + pricingPlanPaymentKt);
                            Logger.d("POSITION  " + position);
                            Utils.clickViewScalAnimation(NewsFeedDetailActivity.this, view.findViewById(R.id.tvLike));
                            // isFeedReacted runs before the flags below are reset, so it sees the
                            // old state. For example, with a total of 5, "unlike" gives 4, a new
                            // reaction on an already reacted item keeps 5, and a first reaction
                            // gives 6.
                            newsFeedAdapter.getData().get(position).setTotalReaction(reaction.equalsIgnoreCase("unlike") ? newsFeedData.getTotalReaction() - 1 : Utils.isFeedReacted(newsFeedData) ? newsFeedData.getTotalReaction() : newsFeedData.getTotalReaction() + 1);
                            // Exactly one reaction flag is set to match the value sent, and
                            // "unlike" clears all six.
                            newsFeedAdapter.getData().get(position).setIsLike(reaction.equalsIgnoreCase("like") ? 1 : 0);
                            newsFeedAdapter.getData().get(position).setIsLove(reaction.equalsIgnoreCase("love") ? 1 : 0);
                            newsFeedAdapter.getData().get(position).setIsRespect(reaction.equalsIgnoreCase("respect") ? 1 : 0);
                            newsFeedAdapter.getData().get(position).setIsWellplay(reaction.equalsIgnoreCase("wellplay") ? 1 : 0);
                            newsFeedAdapter.getData().get(position).setIsWow(reaction.equalsIgnoreCase("wow") ? 1 : 0);
                            newsFeedAdapter.getData().get(position).setIsSad(reaction.equalsIgnoreCase("sad") ? 1 : 0);
                            newsFeedAdapter.notifyItemChanged(position);
                            newsFeedEvent(reaction, newsFeedData, 0, "");

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                try {
                    FirebaseHelper.getInstance(NewsFeedDetailActivity.this).logEvent("newsfeed_card_react", "reaction", reaction, "cardtitle", newsFeedData.getHeaderTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void setAsBookmark(MainNewsFeed newsFeedData, int position, View view) {
        Logger.d("is like " + newsFeedData.getIsLike());
        // The action is chosen from the current bookmark state: "unbookmark" when getIsBookMark is
        // 1, and "bookmark" otherwise.
        ApiCallManager.enqueue("setNewsFeedBookmark", NorviRex.apiClient.setNewsFeedBookmark(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                newsFeedData.getId(), newsFeedData.getIsBookMark() == 1 ? "unbookmark" : "bookmark"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                if (error != null) {
                    Logger.d("err " + error);
                    return;
                } else {
                    try {

                        JSONObject setPayment = response.getJsonObject();
                        // A response with no body ends without changing the row, so the bookmark
                        // icon keeps its old state.
                        if (setPayment == null) {
                            return;
                        } else {
                            Logger.d("setNewsFeedBookmark " + setPayment);
                            Logger.d("POSITION  " + position);
                            newsFeedAdapter.getData().get(position).setIsBookMark(newsFeedData.getIsBookMark() == 1 ? 0 : 1);
                            newsFeedAdapter.getData().get(position).setViewSavedCollection(newsFeedData.getIsBookMark() == 1);
                            newsFeedAdapter.notifyItemChanged(position);

                            try {
                                FirebaseHelper.getInstance(NewsFeedDetailActivity.this).logEvent("News_Feed_Card_BookMark", "item_name", newsFeedData.getType(), "item_id", newsFeedData.getId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 3 is handled. The grant array is checked entry by entry against
        // CAMERA, and the camera opens only when that permission was granted.
        switch (requestCode) {
            case 3: {
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (permissions[i].equals(Manifest.permission.CAMERA)) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                Logger.e("msg", "CAMERA granted");
                                cameraGranted = true;
                            }
                        }

                    }
                }

                if (cameraGranted)
                    launch();
                break;
            }
        }
    }

    public String shareTitle;

    public final void shareView(View view, int type) {
        shareBitmap(view, type);
    }

    /**
     * Builds the share image by drawing the card into a bitmap, placing the logo strip above it
     * and a 35dp strip with the website text below it, plus a header strip when type is 8. It
     * returns null on any failure, for example when the card has zero width and createBitmap
     * throws.
     */
    public final Bitmap shareText(View view, int type) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            Logger.d("Type is" + type);
            Bitmap bmpLogo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            Bitmap clapFour = BitmapFactory.decodeResource(getResources(), R.drawable.left_clap);
            Utils.rotateBitmap(clapFour);

            view.draw(c);


            BitmapFactory.decodeResource(getResources(), R.drawable.match_result_graphic);
            Bitmap bmpSamll = Bitmap.createBitmap(bitmap.getWidth(), bmpLogo.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmpSamll);
            canvas.drawColor(ContextCompat.getColor(this, R.color.white));
            canvas.drawBitmap(bmpLogo, bitmap.getWidth() / 2 - bmpLogo.getWidth() / 2, 10, null);


            Bitmap bmpLinkSmall = Bitmap.createBitmap(c.getWidth(), Utils.convertDp2Pixels(NewsFeedDetailActivity.this, 35), Bitmap.Config.ARGB_8888);
            Canvas c1 = new Canvas(bmpLinkSmall);
            Typeface tf = ResourcesCompat.getFont(this, R.font.secondary_regular_400);
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(this, R.color.grayscale40));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(tf);
            paint.setTextSize(Utils.convertDp2Pixels(NewsFeedDetailActivity.this, 14));
            c1.drawColor(ContextCompat.getColor(NewsFeedDetailActivity.this, R.color.grayscale10));
            c1.drawText(getString(R.string.website_link), c1.getWidth() / 2, Utils.convertDp2Pixels(NewsFeedDetailActivity.this, 18), paint);
            if (type == 8) {
                Bitmap bmpHeader = Utils.headerBitmap(this, c.getWidth(), Utils.convertDp2Pixels(this, 65), R.color.colorAccent,
                        R.color.grayscale10, Utils.convertDp2Pixels(NewsFeedDetailActivity.this, 45),
                        getString(R.string.feed_cricket_news_title),
                        Utils.convertDp2Pixels(this, 32),
                        "");
                // Heights stack as logo strip, header, card, then link strip. For example, with a
                // logo 120 tall, a card 600 tall, a link strip 105 tall and a header of height H,
                // the total is 855 + H, and the link strip starts at 750 + H.
                Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + bmpHeader.getHeight() + bmpLogo.getHeight() + bmpLinkSmall.getHeight() + 30, Bitmap.Config.ARGB_8888);
                Canvas resultCanvas = new Canvas(result);
                resultCanvas.drawColor(ContextCompat.getColor(this, R.color.grayscale10));
                resultCanvas.drawBitmap(bmpSamll, 0, 0, null);
                resultCanvas.drawBitmap(bmpHeader, 0, bmpLogo.getHeight() + 20, null);
                resultCanvas.drawBitmap(bitmap, 0, bmpLogo.getHeight() + bmpHeader.getHeight() + 20, null);
                resultCanvas.drawBitmap(bmpLinkSmall, 0, bmpLogo.getHeight() + bmpHeader.getHeight() + bitmap.getHeight() + 30, null);
                return result;
            } else {
                // Without the header, the card is drawn at logo height + 20 and the link strip
                // right after it. For example, a logo 120 tall, a card 600 tall and a link strip
                // 105 tall give a height of 845, with the link strip at 740.
                Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + bmpLogo.getHeight() + bmpLinkSmall.getHeight() + 20, Bitmap.Config.ARGB_8888);
                Canvas resultCanvas = new Canvas(result);
                resultCanvas.drawColor(ContextCompat.getColor(this, R.color.white));
                resultCanvas.drawBitmap(bmpLogo, bitmap.getWidth() / 2 - bmpLogo.getWidth() / 2, 10, null);
                resultCanvas.drawBitmap(bitmap, 0, bmpLogo.getHeight() + 20, null);
                resultCanvas.drawBitmap(bmpLinkSmall, 0, bmpLogo.getHeight() + bitmap.getHeight() + 20, null);
                return result;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public MainNewsFeed shareNewsFeed;

    /**
     * Builds the share text, then either sends the image on the direct path or opens the share
     * sheet with the image from shareText, the text and a content name of type-subtype. Any
     * exception is logged, and the user then sees nothing.
     */
    public final void shareBitmap(View view, int type) {
        try {
            String shareText = "";
            // With a link, the text is "title: link", or the share_feed template when no title was
            // captured. Without a link, the text stays empty.
            if (!Utils.isEmptyString(linkText)) {
                shareText = Utils.isEmptyString(shareTitle) ? getString(R.string.share_feed, linkText) : shareTitle + ": " + linkText;
            }

            if (isShareOnWhatsApp) {
                Utils.startShareOnWhatsApp(NewsFeedDetailActivity.this, shareText(view, type), "");
                displayToastAfterDelay();
                return;
            }
            if (shareNewsFeed != null) {
                // Some types use a different text: 33, 50 and 51 put the header title above the
                // templated link. Type 30 uses the offer text only when the subtype equals
                // "OFFER_POST" with matching case, because this comparison uses equals and not
                // equalsIgnoreCase.
                switch (shareNewsFeed.getItemType()) {
                    case 33:
                    case 50:
                    case 51:
                        shareText = shareNewsFeed.getHeaderTitle() + "\n" + getString(R.string.share_feed, linkText);
                        break;
                    case 30:
                        if (shareNewsFeed.getSubType().equals("OFFER_POST"))
                            shareText = getString(R.string.share_offer_feed);
                        break;
                }
            }
            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(shareText(view, type));
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type",
                    "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", shareText);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "NewsFeed share");
            bundle.putString("extra_share_content_name", shareNewsFeed != null ? shareNewsFeed.getType() + "-" + shareNewsFeed.getSubType() : getString(R.string.newsfeed));
            shareBottomSheetFragment.setArguments(bundle);
            shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * After returning to the screen, a calculator pass is posted to run once the list has laid
     * out, so the row in view is activated again. The player is resumed and the application-wide
     * mute flag is applied to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!newsFeedsList.isEmpty()) {
            recycleFeed.post(new Runnable() {
                @Override
                public void run() {
                    try {

                        mVideoVisibilityCalculator.onScrollStateIdle(
                                mItemsPositionGetter, mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        if (mVideoView != null) {
            mVideoView.resume();
            mVideoView.setMute(NorviRex.getApp().isVideoMute);
        }
    }

    /**
     * Shows the select-status hint two seconds after the direct share starts, so it appears over
     * the app that receives the share.
     */
    public final void displayToastAfterDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.showToast(NewsFeedDetailActivity.this, getString(R.string.select_status_on_top), 2, true);
            }
        }, 2000);
    }

    /**
     * mVideoView must not be null. Full screen is exited after release, and mCurPos is reset so
     * that the next setActive call is not treated as a repeat.
     */
    public final void releaseVideoView() {
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        mCurPos = -1;
    }

    /**
     * Logs one analytics event per card action. isSponsored is "True" only when getIsPromote is 1,
     * and the tags are joined with commas, so ["a","b"] becomes "a,b". A null tag list makes
     * String.join throw, which the catch swallows, so analytics never breaks a click.
     */
    public final void newsFeedEvent(String reaction, MainNewsFeed newsFeedData, int isAutoCommentUsed, String comment) {
        try {
            FirebaseHelper.getInstance(NewsFeedDetailActivity.this).logEvent("news_feed_card_action",
                    "actionType", reaction, "cardTitle", newsFeedData.getHeaderTitle(), "cardId",
                    newsFeedData.getId(), "cardMainType", newsFeedData.getType(), "cardType", newsFeedData.getSubType(),
                    "isSponsored", newsFeedData.getIsPromote() == 1 ? "True" : "False",
                    "postTags", String.join(",", newsFeedData.getTags()), "isAutoCommentUsed", String.valueOf(isAutoCommentUsed), "comment", comment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
