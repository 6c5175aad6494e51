/*
 * Binds a mixed news feed of MainNewsFeed cards to a RecyclerView, choosing a layout and a bind
 * branch from each item's integer view type. onCreateDefViewHolder inflates the layout and wires
 * the parts of a holder that never change: layout managers, snap helpers, nested click listeners,
 * the video lifecycle observer, and the web-view touch handler and script bridge. convert then
 * fills each bound holder from its item, and caches nested adapters and web views on the item so a
 * rebind reuses them. Clicks go through setOnClickListener to the host, which must implement both
 * NewsfeedItemClickListener and FeedItemListener. CustomViewHolder drives the embedded video
 * players, and TDRJSObject handles messages sent by embedded web widgets.
 */
package com.norvirex.norvirex.newsfeed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ablanco.zoomy.Zoomy;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.barcodescanner.camera.constants.StringConstants;
import com.norvirex.android.util.ActivityExtensionKt;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.IntExtensionKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.util.ViewExtensionKt;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.GravitySnapHelper;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FeedItemListener;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MyMatchesAdapter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.leaderboard.ChallengesAdapter;
import com.norvirex.norvirex.model.Challenge;
import com.norvirex.norvirex.model.CricketTips;
import com.norvirex.norvirex.model.FindFriendData;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.norvirex.norvirex.model.NewsfeedCommonType;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.norvirex.norvirex.model.QuickInsightsStatementModel;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.model.TeamHeadToHeadStat;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.player.PlayerMiniProfileDialogFragmentKt;
import com.norvirex.norvirex.scorecard.TeamHeadToHeadAdapterKt;
import com.norvirex.norvirex.shots.util.cache.PreloadManager;
import com.norvirex.norvirex.shots.widget.component.PrepareView;
import com.norvirex.norvirex.story.StoryAvatarAdapterKt;
import com.orhanobut.logger.Logger;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.rommansabbir.animationx.AnimationXExtensionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.jingbin.web.ByWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Items are MainNewsFeed objects whose item type picks both the layout and the switch branch in
 * convert and onCreateDefViewHolder. A type that has a layout but no branch is inflated and left
 * unbound by the default case.
 */
public class NewsFeedAdapter extends BaseMultiItemQuickAdapter<MainNewsFeed, BaseViewHolder> {

    /**
     * Owner lifecycle that each video player view observes. It is read only when a type 13 or 16
     * holder is created, so it must be set before those holders exist; otherwise their players are
     * never registered with it.
     */
    public Lifecycle lifecycle;
    /**
     * Image height last computed in convert, 66 percent of widthPixels. It is shared by every news
     * card bind rather than kept per holder.
     */
    public int height;
    /**
     * Usable card width: the display width from displayMetrics, halved on an unfolded device so
     * that cards size to one half of the screen. For example, a width of 2160 becomes 1080.
     */
    public int widthPixels;
    /**
     * Touch handler for feed web views. It is created when a type 58 holder is made and attached
     * to each web view that convert builds. A later type 58 holder replaces it for web views built
     * after that point.
     */
    public View.OnTouchListener touchListener;
    /**
     * Parent pager whose touch interception the web-view touch handler switches on and off. While
     * this is null, horizontal swipes inside a widget are left to normal interception.
     */
    public ViewPager viewPager;
    /**
     * Signed-in user's id, read once in the constructor. It stays at the int default of 0 for a
     * guest.
     */
    public int loginUserId;
    // view type -> layout used to inflate its holder
    public HashMap hashMap = new HashMap();
    public NewsfeedItemClickListener newsfeedItemClickListener;
    /**
     * Last news image view bound by case 8, 28 or 29. Each such bind overwrites it.
     */
    public ImageView imageView;
    /**
     * Script bridge registered under the name Android on each feed web view. A new one is created
     * for every type 58 holder, and convert points it at the newest web view.
     */
    public TDRJSObject tdrjsObject;
    /**
     * Host callback for item clicks, child clicks and long clicks. It is the same object as
     * newsfeedItemClickListener, since both are cast from the constructor's ctx.
     */
    public FeedItemListener feedItemListener;
    public DisplayMetrics displayMetrics;
    /**
     * Full display height from the constructor's metrics. Unlike widthPixels, it is not halved on
     * unfolded devices.
     */
    public int heightPixels;
    /**
     * Mute state shared by the embedded video players. It starts muted, is applied on each bind of
     * types 13 and 16, and is applied again when a player first becomes ready.
     */
    public boolean volumeIsMute = true;

    /**
     * Registers each view type in two places: in hashMap, for inflation by onCreateDefViewHolder,
     * and with addItemType, for the base adapter. A new card type therefore needs both entries.
     * ctx must implement NewsfeedItemClickListener and FeedItemListener, or the casts below throw
     * ClassCastException during construction rather than on the first click.
     */
    public NewsFeedAdapter(Context context, Object ctx, List<MainNewsFeed> list) {
        super(list);

        // onCreateDefViewHolder inflates the layout stored in this map, so this map decides which
        // layout each holder actually gets. For example, type 38 inflates raw_story_list_item from
        // here. A view type missing from this map cannot be inflated.
        hashMap.put(10, R.layout.raw_suggested_list_item);
        hashMap.put(8, R.layout.raw_news_feed_news_new);
        hashMap.put(13, R.layout.raw_news_video_item);
        hashMap.put(16, R.layout.raw_news_video_item);
        hashMap.put(28, R.layout.raw_news_feed_news);
        hashMap.put(29, R.layout.raw_news_feed_news);
        hashMap.put(30, R.layout.raw_news_feed_media);
        hashMap.put(31, R.layout.raw_related_news_feed_divider);
        hashMap.put(33, R.layout.raw_news_feed_quick_tips);
        hashMap.put(36, R.layout.raw_news_feed_find_friends);
        hashMap.put(37, R.layout.raw_suggested_list_item);
        hashMap.put(38, R.layout.raw_story_list_item);
        hashMap.put(39, R.layout.raw_news_feed_comment);
        hashMap.put(41, R.layout.raw_rate_app);
        hashMap.put(43, R.layout.raw_suggested_list_item);
        hashMap.put(45, R.layout.raw_suggested_list_item);
        hashMap.put(52, R.layout.raw_news_feed_cricket_star);
        hashMap.put(50, R.layout.raw_news_feed_team_head_to_head);
        hashMap.put(51, R.layout.raw_news_feed_team_head_to_head);
        hashMap.put(53, R.layout.raw_news_feed_cricket_star);
        hashMap.put(54, R.layout.raw_pro_feed_info);
        hashMap.put(56, R.layout.raw_challenges_list_item);
        hashMap.put(57, R.layout.raw_suggested_list_item);
        hashMap.put(58, R.layout.raw_feed_web_view_item);

        // Registration with the multi-type base adapter. Several types share one layout: 10, 37,
        // 43, 45 and 57 all use the suggested-list layout and are told apart only by their switch
        // branches. Types 50 and 51, and 52 and 53, share layouts in the same way.
        addItemType(10, R.layout.raw_suggested_list_item);
        addItemType(8, R.layout.raw_news_feed_news_new);
        addItemType(13, R.layout.raw_news_video_item);
        addItemType(16, R.layout.raw_news_video_item);
        addItemType(28, R.layout.raw_news_feed_news);
        addItemType(29, R.layout.raw_news_feed_news);
        addItemType(30, R.layout.raw_news_feed_media);
        addItemType(31, R.layout.raw_related_news_feed_divider);
        addItemType(33, R.layout.raw_news_feed_quick_tips);
        addItemType(36, R.layout.raw_news_feed_find_friends);
        addItemType(37, R.layout.raw_suggested_list_item);
        addItemType(38, R.layout.raw_suggested_list_item);
        addItemType(39, R.layout.raw_news_feed_comment);
        addItemType(41, R.layout.raw_rate_app);
        addItemType(43, R.layout.raw_suggested_list_item);
        addItemType(45, R.layout.raw_suggested_list_item);
        addItemType(52, R.layout.raw_news_feed_cricket_star);
        addItemType(50, R.layout.raw_news_feed_team_head_to_head);
        addItemType(51, R.layout.raw_news_feed_team_head_to_head);
        addItemType(53, R.layout.raw_news_feed_cricket_star);
        addItemType(54, R.layout.raw_pro_feed_info);
        addItemType(56, R.layout.raw_challenges_list_item);
        addItemType(57, R.layout.raw_suggested_list_item);
        addItemType(58, R.layout.raw_feed_web_view_item);

        // Both fields hold the same host object, seen through two interfaces. convert, the click
        // listeners built in onCreateDefViewHolder and TDRJSObject all call back through them.
        newsfeedItemClickListener = (NewsfeedItemClickListener) ctx;
        feedItemListener = (FeedItemListener) ctx;
        // Guests have no current user to read, so loginUserId keeps its default of 0.
        if (!NorviRex.getApp().isGuestUser()) {
            loginUserId = NorviRex.getApp().getCurrentUser().getUserId();
        }
        displayMetrics = context.getResources().getDisplayMetrics();
        widthPixels = displayMetrics.widthPixels;
        // On an unfolded screen the width is halved, so images sized from widthPixels fill half
        // the display. For example, a width of 2208 pixels becomes 1104.
        if (CommonUtilsKt.isUnFold(context)) {
            Logger.d("currentFoldState unfold");
            widthPixels /= 2;
        } else {
            Logger.d("currentFoldState fold");
        }
        heightPixels = displayMetrics.heightPixels;

    }

    /**
     * Called by the base adapter on every bind, including the rebind of a recycled holder. Each
     * branch must therefore reset every view it may have changed for an earlier item of the same
     * type. Branches either set visibility explicitly or reuse adapters and web views cached on
     * the item.
     */
    @Override
    public void convert(BaseViewHolder helper, MainNewsFeed item) {

        try {
            // Logs a scroll-depth analytics event whenever a holder at a position divisible by 15
            // is bound, for example positions 15, 30 and 45. Position 0 is excluded by the
            // greater-than-zero check. A failure is printed instead of stopping the bind. Rebinds
            // also pass through here, so the same position can log more than once.
            if (helper.getAdapterPosition() > 0) {
                if ((helper.getAdapterPosition() % 15) == 0) {
                    FirebaseHelper.getInstance(mContext).logEvent("news_feed_scroll", "item_count", String.valueOf(helper.getAdapterPosition()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every card except the carousels of types 10 and 57 reports a view to the host, and only
        // when the adapter lives in NewsFeedActivity. This fires on every bind, so scrolling back
        // to a card reports it again.
        if (helper.getItemViewType() != 10 && helper.getItemViewType() != 57) {
            if (mContext instanceof NewsFeedActivity) {
                newsfeedItemClickListener.onFeedView(item.getId(), "NEWS_FEED_VIEW", item);
            }
        }


        switch (helper.getItemViewType()) {

            // Daily top performers grid. With a non-empty list, a new adapter is built and stored
            // on the item. With a null or empty list, the grid is hidden and an empty-state view,
            // message, image and leaderboard button take its place, and the view-all button is
            // hidden.
            case 37: {
                helper.setText(R.id.tvTitle, Utils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.title_daily_top_performers) : item.getHeaderTitle());

                RecyclerView dataViewer = helper.getView(R.id.dataViewer);
                if (dataViewer != null) {
                    if (item.getDailyTopPerformers() != null && item.getDailyTopPerformers().size() > 0) {
                        NewsFeedTopPerformersAdapter topPerformersAdapter = new NewsFeedTopPerformersAdapter(R.layout.raw_news_feed_daily_top_performers, mContext, item.getDailyTopPerformers());
                        dataViewer.setAdapter(topPerformersAdapter);
                        // Stores the adapter on the list entry at the holder's layout position,
                        // which is the item being bound, so the host can reach it after the bind.
                        getData().get(helper.getLayoutPosition()).setNewsFeedTopPerformersAdapter(topPerformersAdapter);
                    } else {
                        dataViewer.setVisibility(View.GONE);
                        helper.setVisible(R.id.viewEmpty, true);
                        helper.setVisible(R.id.btnViewAll, false);
                        helper.setText(R.id.tvDetail, mContext.getString(R.string.feed_daily_top_performers_empty_stat));
                        helper.setImageResource(R.id.ivImage, R.drawable.ic_daily_top_performers_blank_state);
                        helper.setText(R.id.btnAction, mContext.getString(R.string.view_leaderboard));
                    }
                }
                break;
            }

            // Tournament carousel. A new adapter is made on every bind, so horizontal scroll state
            // is not carried across binds.
            case 43: {
                setOnClickListener(helper.itemView, item, helper);
                helper.setText(R.id.tvTitle, Utils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.tournaments_around_you) : item.getHeaderTitle());

                RecyclerView dataViewer = helper.getView(R.id.dataViewer);
                if (dataViewer != null) {
                    FeaturedTournamentAdapterKt tournamentAdapter = new FeaturedTournamentAdapterKt(R.layout.raw_featured_tournaments, mContext, item.getTournamentsList());
                    dataViewer.setAdapter(tournamentAdapter);
                }
                break;
            }

            // Shortcuts carousel. The header's view-all label is reused as a change label, and the
            // click handler set in onCreateDefViewHolder sends it to onMoreClick with type 45.
            case 45: {
                setOnClickListener(helper.itemView, item, helper);

                helper.setText(R.id.tvViewAll, mContext.getString(R.string.change));
                helper.setText(R.id.tvTitle, Utils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.shortcuts_title) : item.getHeaderTitle());
                RecyclerView dataViewer = helper.getView(R.id.dataViewer);
                if (dataViewer != null) {
                    FeedPopularActionAdapterKt popularActionAdapter = new FeedPopularActionAdapterKt(R.layout.raw_feed_popular_action, mContext, item.getPopularShortcutModels());
                    dataViewer.setAdapter(popularActionAdapter);
                }
                break;
            }

            // Rate-app card. Binding it writes false to the rate_app preference, so the flag is
            // cleared as soon as the card is shown, before any tap. The card text comes from the
            // item's rate-app model, and a star animation plays in the Lottie view.
            case 41: {
                PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF).putBoolean("rate_app", false);
                setOnClickListener(helper.itemView, item, helper);
                NewsfeedCommonType ratApp = item.getRateApp();
                helper.setText(R.id.tvTitle, ratApp.getTitle());
                helper.setText(R.id.tvDesc, ratApp.getActionText());
                LottieAnimationView animationView = helper.getView(R.id.animationView);
                ViewExtensionKt.setLottiAnimation(animationView, R.raw.five_star);
                break;
            }

            // Cricketers carousel. The adapter is created on the first bind and cached on the
            // item, so a rebind restores the same adapter with its data and animation state
            // instead of animating the entries again. The view-all label shows only when there is
            // more than one suggestion.
            case 10: {
                setOnClickListener(helper.itemView, item, helper);
                helper.setText(R.id.tvTitle, item.getHeaderTitle());
                helper.setText(R.id.tvViewAll, item.getButtonText());
                helper.setGone(R.id.btnBottomViewMore, false);
                helper.setGone(R.id.tvViewAll, item.getCricketersYouMayKnow().size() > 1);
                RecyclerView dataViewer = helper.getView(R.id.dataViewer);
                if (dataViewer != null) {
                    Logger.d("item.getCricketersYouMayKnow() " + item.getCricketersYouMayKnow().size());
                    if (item.getPlayerAdapter() != null) {
                        dataViewer.setAdapter(item.getPlayerAdapter());
                    } else {
                        CricketersYouMapKnowAdapter playerAdapter = new CricketersYouMapKnowAdapter(R.layout.raw_news_feed_suggested_player, mContext, item.getCricketersYouMayKnow());
                        playerAdapter.openLoadAnimation(5);
                        playerAdapter.isFirstOnly(true);
                        playerAdapter.setRecyclerView(dataViewer);
                        dataViewer.setAdapter(playerAdapter);
                        getData().get(helper.getLayoutPosition()).setPlayerAdapter(playerAdapter);
                    }
                }
                break;
            }

            // Cricket news card with a one-line description. The description view is hidden when
            // the text is empty and filled from HTML otherwise. The title is also rendered from
            // HTML.
            case 8: {
                setLikeView(helper, item);
                setBookMarkView(helper, item);
                helper.setGone(R.id.tvIsPromote, true);
                // The international or local tag is shown on every news card. Any subtype other
                // than the international string, compared without case, is labelled local.
                // getSubType must be non-null here.
                helper.setText(R.id.tvIsPromote, item.getSubType().equalsIgnoreCase(mContext.getString(R.string.news_international)) ? mContext.getString(R.string.news_international) : mContext.getString(R.string.news_local));
                TextView tv = helper.getView(R.id.tvNewsDesc);
                tv.setMaxLines(1);

                NewsFeed.News aiNews = item.getNews();

                helper.setText(R.id.tvCardTitle, Utils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.feed_cricket_news_title) : item.getHeaderTitle());
                helper.setText(R.id.tvTitle, Html.fromHtml(aiNews.getTitle()));
                if (!Utils.isEmptyString(aiNews.getDescription())) {
                    helper.setGone(R.id.tvNewsDesc, true);
                    helper.setText(R.id.tvNewsDesc, Html.fromHtml(aiNews.getDescription()));
                } else {
                    helper.setGone(R.id.tvNewsDesc, false);
                }
                imageView = helper.getView(R.id.ivNewsImage);

                // The image box is widthPixels wide and 66 percent of that tall, using integer
                // division. For example, a width of 1080 gives 1080 * 66 / 100 = 712 pixels of
                // height, cropped to fill.
                height = widthPixels * 66 / 100;
                imageView.getLayoutParams().height = height;
                imageView.getLayoutParams().width = widthPixels;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (Utils.isEmptyString(aiNews.getMediaUrl())) {
                    helper.setImageResource(R.id.ivNewsImage, R.drawable.ic_placeholder_player);
                } else {
                    // URLs under the newsfeed content folder and all other news media are passed
                    // to the image helper with different folder arguments. After the image is set,
                    // pinch zoom is registered on it; that registration casts mContext to
                    // Activity.
                    if (aiNews.getMediaUrl().contains("newsfeed_content/")) {
                        Utils.setImageFromUrl(mContext, aiNews.getMediaUrl(), helper.getView(R.id.ivNewsImage), true, true, -1, false, null, "l", "newsfeed_content/");
                    } else {
                        Utils.setImageFromUrl(mContext, aiNews.getMediaUrl(), helper.getView(R.id.ivNewsImage), true, true, -1, false, null, "l", "news_media/");
                    }
                    new Zoomy.Builder((Activity) mContext).target(helper.getView(R.id.ivNewsImage)).register();
                }
                break;
            }

            // Team head-to-head card; types 50 and 51 are bound identically. The pro gate applies
            // only when the premium setting exists and marks head-to-head as behind the paywall
            // with value 1. In that case, guests and users whose isPro is not 1 see the unlock
            // panel and a go-pro button, and everyone else sees the server-defined action button.
            case 50:
            case 51: {
                setLikeView(helper, item);
                setBookMarkView(helper, item);
                setOnClickListener(helper.itemView, item, helper);
                setOnClickListener(helper.getView(R.id.btnAction), item, helper);
                setOnClickListener(helper.getView(R.id.lnrUnlockPro), item, helper);
                NewsfeedCommonType headToHead = item.getHeadToHead();
                QuickInsightsStatementModel headToHeadStatementModel = headToHead.getTeamHeadToHead();
                helper.setText(R.id.tvTitle, Utils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.quick_tips) : item.getHeaderTitle());
                helper.setText(R.id.tvTipsTitle, Utils.isEmptyString(headToHead.getTitle()) ? mContext.getString(R.string.quick_tips) : headToHead.getTitle());
                // The match count is set only when a total exists, and a total of 0 hides it. For
                // example, 5 shows "5 Matches".
                if (headToHeadStatementModel.getMatchInfo().getTotalMatches() != null) {
                    helper.setText(R.id.tvTotalMatches, headToHeadStatementModel.getMatchInfo().getTotalMatches() + " Matches");
                    helper.setGone(R.id.tvTotalMatches, headToHeadStatementModel.getMatchInfo().getTotalMatches() > 0);
                }

                if (NorviRex.getApp().getPremiumFeaturesSetting() != null && NorviRex.getApp().getPremiumFeaturesSetting().isTeamHeadToHeadInsightsBehindPaywall() == 1) {

                    //show unlock pro for guest user and non pro user
                    if (NorviRex.getApp().isGuestUser() || NorviRex.getApp().getCurrentUser().getIsPro() != 1) {
                        helper.setGone(R.id.lnrUnlockPro, true);
                        helper.setText(R.id.tvUnlockQuickInsightsText, Utils.getSpanTextSingle(mContext, mContext.getString(R.string.unlock_quick_tips_msg), mContext.getString(R.string.unlock_quick_tips_title), ContextCompat.getColor(mContext, R.color.yellow_text), 1.0f));
                        helper.setGone(R.id.btnAction, true);
                        helper.setText(R.id.btnAction, mContext.getString(R.string.go_pro_today));
                        helper.setBackgroundRes(R.id.btnAction, R.color.colorAccent);
                    } else {
                        helper.setGone(R.id.lnrUnlockPro, false);
                        if (!Utils.isEmptyString(headToHead.getActionText())) {
                            helper.setGone(R.id.btnAction, true);
                            helper.setText(R.id.btnAction, headToHead.getActionText());

                            // A server colour string goes through Color.parseColor, which throws
                            // IllegalArgumentException on a malformed value; nothing here catches
                            // it. An empty colour falls back to the primary colour resource.
                            if (!Utils.isEmptyString(headToHead.getActionButtonColor())) {
                                helper.setBackgroundColor(R.id.btnAction, Color.parseColor(headToHead.getActionButtonColor()));
                            } else {
                                helper.setBackgroundRes(R.id.btnAction, R.color.colorPrimary);
                            }

                            if (!Utils.isEmptyString(headToHead.getActionButtonTextColor())) {
                                helper.setTextColor(R.id.btnAction, Color.parseColor(headToHead.getActionButtonTextColor()));
                            }

                        } else {
                            helper.setGone(R.id.btnAction, false);
                        }
                    }
                } else {
                    helper.setGone(R.id.lnrUnlockPro, false);
                    if (!Utils.isEmptyString(headToHead.getActionText())) {
                        helper.setGone(R.id.btnAction, true);
                        helper.setText(R.id.btnAction, headToHead.getActionText());

                        if (!Utils.isEmptyString(headToHead.getActionButtonColor())) {
                            helper.setBackgroundColor(R.id.btnAction, Color.parseColor(headToHead.getActionButtonColor()));
                        } else {
                            helper.setBackgroundRes(R.id.btnAction, R.color.colorPrimary);
                        }

                        if (!Utils.isEmptyString(headToHead.getActionButtonTextColor())) {
                            helper.setTextColor(R.id.btnAction, Color.parseColor(headToHead.getActionButtonTextColor()));
                        }

                    } else {
                        helper.setGone(R.id.btnAction, false);
                    }
                }

                // Team names are always set. Each logo loads only when its URL is non-empty, using
                // the small size and the team logo folder.
                helper.setText(R.id.tvHeadToHeadTeamAName, headToHeadStatementModel.getMatchInfo().getTeamAName());
                helper.setText(R.id.tvHeadToHeadTeamBName, headToHeadStatementModel.getMatchInfo().getTeamBName());
                if (!Utils.isEmptyString(headToHeadStatementModel.getMatchInfo().getTeamALogo())) {
                    Utils.setImageFromUrl(mContext, headToHeadStatementModel.getMatchInfo().getTeamALogo(), helper.getView(R.id.imgHeadToHeadTeamALogo), true, true, -1, false, null, "s", "team_logo/");
                }
                if (!Utils.isEmptyString(headToHeadStatementModel.getMatchInfo().getTeamBLogo())) {
                    Utils.setImageFromUrl(mContext, headToHeadStatementModel.getMatchInfo().getTeamBLogo(), helper.getView(R.id.imgHeadToHeadTeamBLogo), true, true, -1, false, null, "s", "team_logo/");
                }

                // The head-to-head stats list gets a new adapter on every bind.
                RecyclerView dataViewer = helper.getView(R.id.dataViewer);
                if (dataViewer != null) {
                    List<TeamHeadToHeadStat> headToHeadStats = headToHeadStatementModel.getTeamHeadToHeadStats();
                    TeamHeadToHeadAdapterKt headToHeadStatsAdapter = new TeamHeadToHeadAdapterKt(headToHeadStats);
                    dataViewer.setAdapter(headToHeadStatsAdapter);
                }

                break;
            }

            // Cricket tips video card. The sound and full-screen icons route through
            // setOnClickListener to the host, and the sound icon reflects the shared volumeIsMute.
            // The action button shows only when action text exists, and its colours apply only
            // when given.
            case 13: {
                setLikeView(helper, item);
                setBookMarkView(helper, item);

                CricketTips tips = item.getCricketTips();

                helper.setText(R.id.tvCardTitle, Utils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.feed_cricket_tips_title) : item.getHeaderTitle());
                helper.setText(R.id.tvTitle, tips.getTitle());
                if (!Utils.isEmptyString(tips.getDescription())) {
                    helper.setGone(R.id.tvNewsDesc, true);
                    helper.setText(R.id.tvNewsDesc, Html.fromHtml(tips.getDescription()));
                } else {
                    helper.setGone(R.id.tvNewsDesc, false);
                }

                if (!Utils.isEmptyString(tips.getActionText())) {
                    helper.setGone(R.id.btnAction, true);
                    setOnClickListener(helper.getView(R.id.btnAction), item, helper);
                    helper.setText(R.id.btnAction, tips.getActionText());

                    if (!Utils.isEmptyString(tips.getActionButtonColor())) {
                        helper.setBackgroundColor(R.id.btnAction, Color.parseColor(tips.getActionButtonColor()));
                    }

                    if (!Utils.isEmptyString(tips.getActionButtonTextColor())) {
                        helper.setTextColor(R.id.btnAction, Color.parseColor(tips.getActionButtonTextColor()));
                    }

                } else {
                    helper.setGone(R.id.btnAction, false);
                }
                setOnClickListener(helper.getView(R.id.ivSoundController), item, helper);
                setOnClickListener(helper.getView(R.id.ivFullScreen), item, helper);
                helper.setImageResource(R.id.ivSoundController, volumeIsMute ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);

                // Hands the video id and seek time to the holder's player through cueVideo. If the
                // player is not ready yet, the id is kept and cued from onReady. The mute state is
                // then applied, which also waits for the player.
                if (helper instanceof CustomViewHolder) {
                    ((CustomViewHolder) helper).cueVideo(tips.getVideoId(), tips.getSeekToTime());
                    ((CustomViewHolder) helper).muteUnmuteVolume(volumeIsMute);
                }
                break;
            }

            // Quick tips card. Pro gating here checks only the user, with no premium setting
            // check, so guests and users whose isPro is not 1 get the unlock panel. Everyone else
            // gets the server-defined action button. The statements are listed in a vertical list
            // whose layout manager onCreateDefViewHolder set up.
            case 33: {
                setLikeView(helper, item);
                setBookMarkView(helper, item);
                setOnClickListener(helper.itemView, item, helper);
                setOnClickListener(helper.getView(R.id.btnAction), item, helper);
                setOnClickListener(helper.getView(R.id.lnrUnlockPro), item, helper);
                NewsfeedCommonType statementModel = item.getMatchTips();
                helper.setText(R.id.tvCardTitle, Utils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.quick_tips) : item.getHeaderTitle());
                helper.setText(R.id.tvTipsTitle, Utils.isEmptyString(statementModel.getTitle()) ? mContext.getString(R.string.quick_tips) : statementModel.getTitle());
                // For a guest, isGuestUser short-circuits the test, so currentUser is not
                // dereferenced.
                User currentUser = NorviRex.getApp().getCurrentUser();
                if (NorviRex.getApp().isGuestUser() || currentUser.getIsPro() != 1) {
                    helper.setGone(R.id.lnrUnlockPro, true);
                    helper.setText(R.id.tvUnlockQuickInsightsText, Utils.getSpanTextSingle(mContext, mContext.getString(R.string.unlock_quick_tips_msg), mContext.getString(R.string.unlock_quick_tips_title), ContextCompat.getColor(mContext, R.color.yellow_text), 1.0f));
                    helper.setGone(R.id.btnAction, true);
                    helper.setText(R.id.btnAction, mContext.getString(R.string.go_pro_today));
                    helper.setBackgroundRes(R.id.btnAction, R.color.colorAccent);
                } else {
                    helper.setGone(R.id.lnrUnlockPro, false);
                    if (!Utils.isEmptyString(statementModel.getActionText())) {
                        helper.setGone(R.id.btnAction, true);
                        helper.setText(R.id.btnAction, statementModel.getActionText());

                        if (!Utils.isEmptyString(statementModel.getActionButtonColor())) {
                            helper.setBackgroundColor(R.id.btnAction, Color.parseColor(statementModel.getActionButtonColor()));
                        } else {
                            helper.setBackgroundRes(R.id.btnAction, R.color.colorPrimary);
                        }

                        if (!Utils.isEmptyString(statementModel.getActionButtonTextColor())) {
                            helper.setTextColor(R.id.btnAction, Color.parseColor(statementModel.getActionButtonTextColor()));
                        }

                    } else {
                        helper.setGone(R.id.btnAction, false);
                    }
                }

                RecyclerView rvQuickTips = helper.getView(R.id.dataViewer);
                if (rvQuickTips != null) {
                    List<String> statements = statementModel.getStatements();
                    NewsFeedMatchTipsAdapter matchTipsAdapter = new NewsFeedMatchTipsAdapter(statements);
                    rvQuickTips.setAdapter(matchTipsAdapter);
                }
                break;
            }
            // Media banner card. The labelled block lets the video branch leave early with break
            // breaking, skipping the image pager setup below; the outer break still ends the case.
            // Video is chosen when the media type is VIDEOS and the media list is non-empty.
            // Otherwise the media are shown as image pages.
            case 30: {
                setLikeView(helper, item);
                setBookMarkView(helper, item);
                breaking:
                {
                    NewsfeedCommonType bannerOnly = item.getBannerOnly();

                    // The sponsored tag shows only when the subtype is sponsered, compared without
                    // case. The tag text is set either way.
                    helper.setGone(R.id.tvIsPromote, item.getSubType().equalsIgnoreCase("sponsered"));
                    helper.setText(R.id.tvIsPromote, mContext.getString(R.string.feed_sponsered_title));

                    helper.setText(R.id.tvTitle, Utils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.feed_anouncement_title) : item.getHeaderTitle());

                    helper.setTypeface(R.id.tvTitle, ResourcesCompat.getFont(mContext, R.font.secondary_medium_500));

                    helper.setGone(R.id.indicator, false);
                    // getMediaList().size() is read only after the media-type test passes, so for
                    // a non-video item a null list never reaches it.
                    if (item.getItemMediaType() != null && item.getItemMediaType().equalsIgnoreCase("VIDEOS") && bannerOnly.getMediaList().size() > 0) {
                        helper.setGone(R.id.playerMainView, true);
                        helper.setGone(R.id.imageViewPager, false);
                        helper.setGone(R.id.tvPager, false);

                        PrepareView prepareView = helper.getView(R.id.prepare_view);

                        setOnClickListener(helper.getView(R.id.playerContainer), item, helper);
                        setOnClickListener(helper.getView(R.id.imgMuteUnMute), item, helper);
                        // The mute icon follows the app-wide isVideoMute flag, not this adapter's
                        // volumeIsMute.
                        helper.setImageResource(R.id.imgMuteUnMute, NorviRex.getApp().isVideoMute ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.isMemoryCacheable();
                        // Queues the first media URL for preloading under this card's position and
                        // loads its thumbnail into the prepare view. onViewDetachedFromWindow
                        // removes the same URL's task when the card leaves the window.
                        PreloadManager.getInstance(mContext).addPreloadTask(bannerOnly.getMediaList().get(0).getMediaUrl(), helper.getLayoutPosition());
                        Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(bannerOnly.getMediaList().get(0).getMediaUrl()).into((ImageView) prepareView.findViewById(R.id.thumb));
                        // Card-level button colours are applied first. The first media entry's
                        // colours then override them when present, so an entry's colour wins over
                        // the card's.
                        if (!Utils.isEmptyString(bannerOnly.getActionText())) {
                            helper.setGone(R.id.btnAction, true);
                            helper.setText(R.id.btnAction, bannerOnly.getActionText());

                            if (!Utils.isEmptyString(bannerOnly.getActionButtonColor())) {
                                helper.setBackgroundColor(R.id.btnAction, Color.parseColor(bannerOnly.getActionButtonColor()));
                            }

                            if (!Utils.isEmptyString(bannerOnly.getActionButtonTextColor())) {
                                helper.setTextColor(R.id.btnAction, Color.parseColor(bannerOnly.getActionButtonTextColor()));
                            }

                            if (!Utils.isEmptyString(bannerOnly.getMediaList().get(0).getActionButtonColor())) {
                                helper.setBackgroundColor(R.id.btnAction, Color.parseColor(bannerOnly.getMediaList().get(0).getActionButtonColor()));
                            }

                            if (!Utils.isEmptyString(bannerOnly.getMediaList().get(0).getActionButtonTextColor())) {
                                helper.setTextColor(R.id.btnAction, Color.parseColor(bannerOnly.getMediaList().get(0).getActionButtonTextColor()));
                            }


                        } else {
                            helper.setGone(R.id.btnAction, false);
                        }
                        break breaking;
                    }

                    helper.setGone(R.id.playerMainView, false);
                    helper.setGone(R.id.imageViewPager, true);
                    helper.setGone(R.id.tvPager, true);

                    // The card's image pages are made once, on its first bind.
                    if (bannerOnly.getMediaList() != null && bannerOnly.getNewsFeedPagerAdapter() == null) {
                        bannerOnly.setNewsFeedPagerAdapter(new NewsFeedPagerAdapter(mContext, bannerOnly.getMediaList()));
                    }
                    if (bannerOnly.getMediaList() != null && bannerOnly.getNewsFeedPagerAdapter() != null) {
                        ViewPager viewPagerBannerOnly = helper.getView(R.id.imageViewPager);
                        // Pages are square: their height is set to the card width.
                        viewPagerBannerOnly.getLayoutParams().height = widthPixels;
                        TextView tvBannerOnlyPageCount = helper.getView(R.id.tvPager);

                        // The counter starts at 1 over the page count, for example 1/3. The
                        // listener added below rewrites it on each page change.
                        tvBannerOnlyPageCount.setText("1/" + bannerOnly.getNewsFeedPagerAdapter().getCount());
                        CircleIndicator indicator = helper.getView(R.id.indicator);

                        // The previous item's listener goes before this item's page is set.
                        Object previousPageChangeListener = viewPagerBannerOnly.getTag(R.id.imageViewPager);
                        // Without this removal, a recycled pager would keep listeners from earlier
                        // binds, and those would keep writing page positions and button colours
                        // for other items.
                        if (previousPageChangeListener instanceof ViewPager.OnPageChangeListener) {
                            viewPagerBannerOnly.removeOnPageChangeListener((ViewPager.OnPageChangeListener) previousPageChangeListener);
                        }
                        viewPagerBannerOnly.setAdapter(bannerOnly.getNewsFeedPagerAdapter());

                        // Restores the page last shown for this item, which onPageSelected saved
                        // through setCurrentPosition. The new listener is added after this call,
                        // so the restore does not pass through it.
                        viewPagerBannerOnly.setCurrentItem(bannerOnly.getCurrentPosition());

                        indicator.setViewPager(viewPagerBannerOnly);
                        // A single image hides both the dots and the counter. With two or more
                        // images, both are shown.
                        indicator.setVisibility(bannerOnly.getMediaList().size() == 1 ? View.GONE : View.VISIBLE);
                        helper.setGone(R.id.tvPager, bannerOnly.getMediaList().size() > 1);

                        ((NewsFeedPagerAdapter) bannerOnly.getNewsFeedPagerAdapter()).setClickListenr(feedItemListener, item, helper.getLayoutPosition());

                        if (!Utils.isEmptyString(bannerOnly.getActionText())) {
                            helper.setGone(R.id.btnAction, true);
                            helper.setText(R.id.btnAction, bannerOnly.getActionText());

                            if (!Utils.isEmptyString(bannerOnly.getActionButtonColor())) {
                                helper.setBackgroundColor(R.id.btnAction, Color.parseColor(bannerOnly.getActionButtonColor()));
                            }

                            if (!Utils.isEmptyString(bannerOnly.getActionButtonTextColor())) {
                                helper.setTextColor(R.id.btnAction, Color.parseColor(bannerOnly.getActionButtonTextColor()));
                            }

                            // Per-page colours follow the pager's current page. For example, a
                            // restored page with index 2 uses media entry 2's colours over the
                            // card-level ones.
                            if (!Utils.isEmptyString(bannerOnly.getMediaList().get(viewPagerBannerOnly.getCurrentItem()).getActionButtonColor())) {
                                helper.setBackgroundColor(R.id.btnAction, Color.parseColor(bannerOnly.getMediaList().get(viewPagerBannerOnly.getCurrentItem()).getActionButtonColor()));
                            }

                            if (!Utils.isEmptyString(bannerOnly.getMediaList().get(viewPagerBannerOnly.getCurrentItem()).getActionButtonTextColor())) {
                                helper.setTextColor(R.id.btnAction, Color.parseColor(bannerOnly.getMediaList().get(viewPagerBannerOnly.getCurrentItem()).getActionButtonTextColor()));
                            }
                        } else {
                            helper.setGone(R.id.btnAction, false);
                        }

                        // On each page change it updates the counter; for example, page index 1 of
                        // 3 shows 2/3. It applies that page's colours when the index is inside the
                        // media list, and saves the index on the banner so a rebind returns to the
                        // same page.
                        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {

                            }

                            @Override
                            public void onPageSelected(int i) {
                                tvBannerOnlyPageCount.setText((i + 1) + "/" + viewPagerBannerOnly.getAdapter().getCount());
                                if (i < bannerOnly.getMediaList().size() && !Utils.isEmptyString(bannerOnly.getMediaList().get(i).getActionButtonColor())) {
                                    helper.setBackgroundColor(R.id.btnAction, Color.parseColor(bannerOnly.getMediaList().get(i).getActionButtonColor()));
                                }

                                if (i < bannerOnly.getMediaList().size() && !Utils.isEmptyString(bannerOnly.getMediaList().get(i).getActionButtonTextColor())) {
                                    helper.setTextColor(R.id.btnAction, Color.parseColor(bannerOnly.getMediaList().get(i).getActionButtonTextColor()));
                                }


                                bannerOnly.setCurrentPosition(i);
                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        };
                        // Kept in the pager's tag so that the next bind of this recycled pager can
                        // find this listener and remove it.
                        viewPagerBannerOnly.setTag(R.id.imageViewPager, pageChangeListener);
                        viewPagerBannerOnly.addOnPageChangeListener(pageChangeListener);

                        // With more than one page, Utils.animatePagerSmooth is called on the pager
                        // 2000 ms after the bind. A new delayed post is scheduled on every bind of
                        // the card.
                        if (bannerOnly.getNewsFeedPagerAdapter().getCount() > 1) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.animatePagerSmooth(viewPagerBannerOnly);
                                }
                            }, 2000);
                        }
                    } else {
                        helper.setGone(R.id.btnAction, false);
                    }
                }
                break;
            }

            // News cards of types 28 and 29. Type 29 shows the stadium header (image, title, city
            // and stadium row) and hides the plain title; type 28 leaves those views as its layout
            // defines them. Holders are reused only within one view type, so a type 28 holder
            // never takes on type 29's visibility.
            case 28:
            case 29: {
                setLikeView(helper, item);
                setBookMarkView(helper, item);
                helper.setGone(R.id.tvIsPromote, false);
                if (helper.getItemViewType() == 29) {
                    helper.setGone(R.id.ivStadiumBg, true);
                    helper.setGone(R.id.tvStadiumTitle, true);
                    helper.setGone(R.id.tvStadiumCity, true);
                    helper.setGone(R.id.lnrStadium, true);
                    helper.setGone(R.id.tvTitle, false);
                }
                helper.setText(R.id.tvIsPromote, item.getSubType().equalsIgnoreCase(mContext.getString(R.string.news_international)) ? mContext.getString(R.string.news_international) : mContext.getString(R.string.news_local));

                NewsFeed.News news = item.getNews();

                helper.setText(R.id.tvCardTitle, Utils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.feed_anouncement_title) : item.getHeaderTitle());
                helper.setText(R.id.tvTitle, Html.fromHtml(news.getTitle()));
                // Type 29 repeats the title in the stadium header. The city line is set only when
                // a city name exists.
                if (helper.getItemViewType() == 29) {
                    helper.setText(R.id.tvStadiumTitle, Html.fromHtml(news.getTitle()));
                    if (!Utils.isEmptyString(news.getCityName())) {
                        helper.setText(R.id.tvStadiumCity, Html.fromHtml(news.getCityName()));
                    }
                }
                helper.setText(R.id.tvNewsDesc, Html.fromHtml(news.getDescription()));
                imageView = helper.getView(R.id.ivNewsImage);

                height = widthPixels * 66 / 100;
                imageView.getLayoutParams().height = height;
                imageView.getLayoutParams().width = widthPixels;

                // Same sizing and folder choice as case 8, but the image helper is called with
                // different flag and size arguments.
                if (Utils.isEmptyString(news.getMediaUrl())) {
                    helper.setImageResource(R.id.ivNewsImage, R.drawable.ic_placeholder_player);
                } else {
                    if (news.getMediaUrl().contains("newsfeed_content/")) {
                        Utils.setImageFromUrl(mContext, news.getMediaUrl(), helper.getView(R.id.ivNewsImage), true, false, -1, false, null, "", "newsfeed_content/");
                    } else {
                        Utils.setImageFromUrl(mContext, news.getMediaUrl(), helper.getView(R.id.ivNewsImage), true, false, -1, false, null, "", "news_media/");
                    }
                    new Zoomy.Builder((Activity) mContext).target(helper.getView(R.id.ivNewsImage)).register();
                }
                break;
            }

            // Challenges card. The title and description come from the challenges data, and the
            // description is hidden when empty. The explore button is shown while the more and
            // close icons are hidden. requireNonNull makes a null challenge list throw
            // NullPointerException here, before any adapter is built.
            case 56: {
                helper.setText(R.id.tvTitle, item.getChallengesData().getTitle());
                helper.setText(R.id.tvDescription, item.getChallengesData().getDescription());
                helper.setGone(R.id.tvDescription, !Utils.isEmptyString(item.getChallengesData().getDescription()));
                helper.setGone(R.id.btnExplore, true);
                helper.setGone(R.id.btnMore, false);
                helper.setGone(R.id.ivClose, false);
                helper.setText(R.id.btnExplore, item.getChallengesData().getButtonText());

                List<Challenge> challengesList = item.getChallengesData().getChallengesList();
                Objects.requireNonNull(challengesList);
                ChallengesAdapter challengesAdapter = new ChallengesAdapter(mContext, R.layout.raw_challenges_card, challengesList);
                RecyclerView rv = helper.getView(R.id.recycleView);
                rv.setAdapter(challengesAdapter);
                break;
            }

            // Pro info card. The title gets the pro tag styling from Utils.getProTagSpannedText,
            // and the description and button are hidden when their text is empty. Both the button
            // and the whole card forward clicks to the host.
            case 54: {
                setOnClickListener(helper.getView(R.id.btnProFeedInfoPrimary), item, helper);
                setOnClickListener(helper.getView(R.id.cardProFeedInfo), item, helper);
                helper.setText(R.id.tvProFeedInfoTitle, Utils.getProTagSpannedText(mContext, item.getProInfoFeedCardModel().getTitle()));
                helper.setText(R.id.tvProFeedInfoDescription, item.getProInfoFeedCardModel().getDescription());
                helper.setGone(R.id.tvProFeedInfoDescription, !Utils.isEmptyString(item.getProInfoFeedCardModel().getDescription()));
                helper.setText(R.id.btnProFeedInfoPrimary, item.getProInfoFeedCardModel().getButtonText());
                helper.setGone(R.id.btnProFeedInfoPrimary, !Utils.isEmptyString(item.getProInfoFeedCardModel().getButtonText()));

                // A colour that passes Utils.isValidHex tints the button background with SRC_IN,
                // which keeps the drawable's shape and replaces its colour. API 29 and later use
                // BlendModeColorFilter; older levels use the PorterDuff equivalent. The button
                // then gets a 1000 ms attention bounce.
                if (Utils.isValidHex(item.getProInfoFeedCardModel().getButtonColor())) {
                    ColorFilter filter;
                    if (Build.VERSION.SDK_INT >= 29) {
                        filter = new BlendModeColorFilter(Color.parseColor(item.getProInfoFeedCardModel().getButtonColor()), BlendMode.SRC_IN);
                    } else {
                        filter = new PorterDuffColorFilter(Color.parseColor(item.getProInfoFeedCardModel().getButtonColor()), PorterDuff.Mode.SRC_IN);
                    }
                    Button desiredButton = helper.getView(R.id.btnProFeedInfoPrimary);
                    Drawable background = desiredButton.getBackground();
                    background.setColorFilter(filter);
                    AnimationXExtensionsKt.animationXAttention(desiredButton, "ATTENTION_BOUNCE", 1000L, null);
                }
                break;
            }


            // Find-friends card. The title is rendered from HTML. The whole card, and the button
            // when action text exists, forward clicks to the host.
            case 36: {
                setOnClickListener(helper.itemView, item, helper);
                NewsfeedCommonType findFriends = item.getFindFriends();
                helper.setText(R.id.tvTitle, Html.fromHtml(findFriends.getTitle()));
                if (!Utils.isEmptyString(findFriends.getActionText())) {
                    helper.setGone(R.id.btnAction, true);
                    setOnClickListener(helper.getView(R.id.btnAction), item, helper);
                    helper.setText(R.id.btnAction, findFriends.getActionText());
                } else {
                    helper.setGone(R.id.btnAction, false);
                }
                break;
            }

            // Type 52 banner. Only the banner image is bound, from the banner image folder, and a
            // tap reaches the host as an item click.
            case 52: {
                setOnClickListener(helper.itemView, item, helper);
                NewsfeedCommonType starCard = item.getBookAGround();
                if (!Utils.isEmptyString(starCard.getBannerUrl())) {
                    ImageView imgBanner = helper.getView(R.id.imgBanner);
                    Utils.setImageFromUrl(mContext, starCard.getBannerUrl(), imgBanner, true, true, -1, false, null, "", StringConstants.BANNER_IMAGE_FOLDER);
                }
                break;
            }

            // Type 53 banner. It shares the type 52 layout but loads its banner with an empty
            // folder argument. setOnClickListener also adds a long-click handler, and only for
            // this type.
            case 53: {
                setOnClickListener(helper.itemView, item, helper);
                NewsfeedCommonType bannerWithWebView = item.getBannerWithWebView();
                if (!Utils.isEmptyString(bannerWithWebView.getBannerUrl())) {
                    ImageView imgBanner = helper.getView(R.id.imgBanner);
                    Utils.setImageFromUrl(mContext, bannerWithWebView.getBannerUrl(), imgBanner, true, true, -1, false, null, "", "");
                }
                break;
            }

            // Cricket video card. It is bound like case 13, but adds a sponsored tag and a
            // three-line description, and takes its data from getCricketVideo. It shares the same
            // player handling through CustomViewHolder.
            case 16: {
                setLikeView(helper, item);
                setBookMarkView(helper, item);

                CricketTips cricketVideo = item.getCricketVideo();
                helper.setGone(R.id.tvIsPromote, item.getSubType().equalsIgnoreCase("sponsered"));
                helper.setText(R.id.tvIsPromote, mContext.getString(R.string.feed_sponsered_title));

                helper.setText(R.id.tvCardTitle, Utils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.feed_cricket_video_title) : item.getHeaderTitle());
                helper.setText(R.id.tvTitle, cricketVideo.getTitle());
                TextView tvdesc = helper.getView(R.id.tvNewsDesc);
                tvdesc.setMaxLines(3);
                if (!Utils.isEmptyString(cricketVideo.getDescription())) {
                    helper.setGone(R.id.tvNewsDesc, true);
                    helper.setText(R.id.tvNewsDesc, Html.fromHtml(cricketVideo.getDescription()));
                } else {
                    helper.setGone(R.id.tvNewsDesc, false);
                }

                if (!Utils.isEmptyString(cricketVideo.getActionText())) {
                    helper.setGone(R.id.btnAction, true);
                    setOnClickListener(helper.getView(R.id.btnAction), item, helper);
                    helper.setText(R.id.btnAction, cricketVideo.getActionText());

                    if (!Utils.isEmptyString(cricketVideo.getActionButtonColor())) {
                        helper.setBackgroundColor(R.id.btnAction, Color.parseColor(cricketVideo.getActionButtonColor()));
                    }

                    if (!Utils.isEmptyString(cricketVideo.getActionButtonTextColor())) {
                        helper.setTextColor(R.id.btnAction, Color.parseColor(cricketVideo.getActionButtonTextColor()));
                    }

                } else {
                    helper.setGone(R.id.btnAction, false);
                }
                setOnClickListener(helper.getView(R.id.ivFullScreen), item, helper);
                setOnClickListener(helper.getView(R.id.ivSoundController), item, helper);
                helper.setImageResource(R.id.ivSoundController, volumeIsMute ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);

                if (helper instanceof CustomViewHolder) {
                    ((CustomViewHolder) helper).cueVideo(cricketVideo.getVideoId(), cricketVideo.getSeekToTime());
                    ((CustomViewHolder) helper).muteUnmuteVolume(volumeIsMute);
                }
                break;
            }

            // Divider shown before related items. Its title is shown only when non-empty. The
            // break sits outside the braces but still ends the case.
            case 31: {
                setOnClickListener(helper.itemView, item, helper);
                if (!Utils.isEmptyString(item.getRelatedFeedTitle())) {
                    helper.setGone(R.id.tvRelatedFeedTitle, true);
                    helper.setText(R.id.tvRelatedFeedTitle, item.getRelatedFeedTitle());
                } else {
                    helper.setGone(R.id.tvRelatedFeedTitle, false);
                }
            }
            break;
            // Standalone comment card. The comment text is made link-clickable through
            // LinkMovementMethod. Tagged users are stored in the text view's tag. Profile photo,
            // name and menu taps go to the host as child clicks.
            case 39: {
                NewsfeedComment nf = item.getComment();
                helper.setText(R.id.tvUserName, nf.getName());
                TextView tvComment = helper.getView(R.id.tvComment);
                tvComment.setText(nf.getComment());
                tvComment.setMovementMethod(LinkMovementMethod.getInstance());
                tvComment.setTag(nf.getTaggedUsers());
                helper.setText(R.id.tvAgo, nf.getTimeAgo());
                setOnClickListener(helper.getView(R.id.ivProfile), item, helper);
                setOnClickListener(helper.getView(R.id.tvUserName), item, helper);
                setOnClickListener(helper.getView(R.id.imgMenu), item, helper);
                Utils.setImageFromUrl(mContext, nf.getProfilePhoto(), helper.getView(R.id.ivProfile), true, true, -1, false, null, "s", "user_profile/");
                break;
            }

            // Matches carousel, cached on the item like case 10 so its adapter survives rebinds.
            // isApplyWidth is set on the new adapter before it is attached. The view-all label
            // shows only with more than one match.
            case 57: {
                setOnClickListener(helper.itemView, item, helper);

                helper.setText(R.id.tvTitle, item.getHeaderTitle());
                helper.setText(R.id.tvViewAll, item.getButtonText());
                helper.setGone(R.id.btnBottomViewMore, false);
                helper.setGone(R.id.tvViewAll, item.getMatchesOfYourInterest().size() > 1);

                RecyclerView dataViewer = helper.getView(R.id.dataViewer);
                if (dataViewer != null) {

                    if (item.getMatchesAdapter() != null) {
                        dataViewer.setAdapter(item.getMatchesAdapter());
                    } else {
                        MyMatchesAdapter matchesAdapter = new MyMatchesAdapter(mContext, item.getMatchesOfYourInterest(), true, null);
                        matchesAdapter.openLoadAnimation(5);
                        matchesAdapter.isFirstOnly(true);
                        matchesAdapter.isApplyWidth = true;
                        dataViewer.setAdapter(matchesAdapter);
                        getData().get(helper.getLayoutPosition()).setMatchesAdapter(matchesAdapter);
                    }
                }
                break;
            }

            // Story avatars. A new adapter is created on every bind and stored on the item.
            case 38: {
                setOnClickListener(helper.itemView, item, helper);
                RecyclerView dataViewer = helper.getView(R.id.dataViewer);
                if (dataViewer != null) {

                    ArrayList<StoryHome> storyHomeArrayList = item.getStoryHomeArrayList();
                    StoryAvatarAdapterKt storyAvatarAdapter = new StoryAvatarAdapterKt(storyHomeArrayList);
                    dataViewer.setAdapter(storyAvatarAdapter);
                    getData().get(helper.getLayoutPosition()).setStoryAvatarAdapterKt(storyAvatarAdapter);
                }
                break;
            }

            // Web widget card. The title row and view-all label show only when their text exists.
            // The web view is built only on an item's first bind and then stored on the item, so a
            // rebind keeps the loaded page instead of reloading it. The view analytics event is
            // logged once per item at that point.
            case 58: {
                helper.setText(R.id.tvTitle, item.getHeaderTitle());
                helper.setText(R.id.tvViewAll, item.getButtonText());
                helper.setGone(R.id.tvViewAll, !Utils.isEmptyString(item.getButtonText()));
                helper.setGone(R.id.lnrTitle, !Utils.isEmptyString(item.getHeaderTitle()));

                if (item.getByWebView() == null) {
                    FirebaseHelper.getInstance(mContext).logEvent(item.getTdrWidgetEventName(), "widget_name", item.getSelectedWidget().getName(), "action", "view");
                    LinearLayout linearLayout = helper.getView(R.id.webViewLayout);
                    // The web view is attached to webViewLayout at full width, with a height equal
                    // to the widget height converted from dp. The bridge is registered as Android,
                    // and the widget URL is loaded with the item's headers.
                    ByWebView webView = ByWebView.with((Activity) mContext).useWebProgress(false).setWebParent(linearLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, IntExtensionKt.dpToPx(item.getSelectedWidget().getHeight()))).addJavascriptInterface("Android", tdrjsObject).loadUrl(item.getSelectedWidget().getUrl(), item.getHeaders());
                    item.setByWebView(webView);
                    // Tagging the web view with its item lets the bridge name the widget in click
                    // events.
                    item.getByWebView().getWebView().setTag(item);
                    // The bridge holds one web view at a time; this makes the web view just
                    // created the current one.
                    tdrjsObject.setView(item.getByWebView().getWebView());
                    item.getByWebView().getWebView().setOnTouchListener(touchListener);
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Builds a CustomViewHolder from the layout in hashMap. A view type missing from hashMap fails
     * when its null entry is unboxed to int. The work here runs once per holder, so listeners look
     * up the current item through helper.getLayoutPosition when clicked, instead of capturing an
     * item.
     */
    @Override
    public CustomViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {

        Logger.d("VIEW TYPE " + viewType);
        View view = getItemView((int) hashMap.get(viewType), parent);
        CustomViewHolder helper = new CustomViewHolder(view, viewType);
        // The holder is stored in the root view's tag so it can be recovered from the view alone.
        view.setTag(helper);
        try {
            // Any layout with a reply list gets a vertical manager with nested scrolling off. A
            // tap on a reply is forwarded to the host as a child click on the same card's comment
            // preview view.
            RecyclerView recyclerView = helper.getView(R.id.recyclerReply);
            LinearLayout viewComment = helper.getView(R.id.viewComment);

            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.suppressLayout(false);
                recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                        MainNewsFeed item = getData().get(helper.getLayoutPosition());
                        feedItemListener.onItemChildClick(viewComment, item, helper.getLayoutPosition());
                    }
                });
            }

            try {
                // A tap on an auto-comment suggestion sends the card position, the item and the
                // tapped suggestion text, read from the item's suggestion adapter, to the host.
                RecyclerView recyclerViewAutoComment = helper.getView(R.id.recyclerViewAutoComment);

                if (recyclerViewAutoComment != null) {
                    recyclerViewAutoComment.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                            MainNewsFeed item = getData().get(helper.getLayoutPosition());
                            newsfeedItemClickListener.onAutoCommentSuggestionsItemClick(helper.getLayoutPosition(), item, item.getAutoCommentSuggestionsAdapterKt().getData().get(position));
                        }
                    });
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        switch (viewType) {

            // Cricketers carousel: horizontal, snapping each item's start edge. The fling listener
            // is cleared before the snap helper attaches, as is also done for the other carousels.
            // View-all reaches the host only once an adapter is set.
            case 10: {
                RecyclerView rvFeaturedPlayerDataViewer = helper.getView(R.id.dataViewer);
                rvFeaturedPlayerDataViewer.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                rvFeaturedPlayerDataViewer.setOnFlingListener(null);
                GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START, false);
                snapHelper.attachToRecyclerView(rvFeaturedPlayerDataViewer);

                helper.getView(R.id.tvViewAll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (rvFeaturedPlayerDataViewer.getAdapter() != null) {
                            newsfeedItemClickListener.onViewAllSuggestion();
                        }
                    }
                });
                // Child taps need a signed-in user; guests get the guest popup instead. A follow
                // tap passes type 10, the player id, the card position and the child position. A
                // find-friend tap opens all suggestions.
                rvFeaturedPlayerDataViewer.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        if (NorviRex.getApp().isGuestUser()) {
                            Utils.openGusetUserPopup(mContext);
                            return;
                        }
                        FindFriendData.Player item = ((CricketersYouMapKnowAdapter) adapter).getItem(position);
                        if (view.getId() == R.id.btnFollow) {
                            newsfeedItemClickListener.onFollowPlayerClick(10, item.getPlayerId(), helper.getLayoutPosition(), position);
                        } else if (view.getId() == R.id.btnFindFriend) {
                            newsfeedItemClickListener.onViewAllSuggestion();
                        }
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A negative player id marks an entry that opens all suggestions instead
                        // of a profile. Otherwise the host gets every player id in the carousel
                        // plus the tapped one.
                        FindFriendData.Player player = (FindFriendData.Player) adapter.getData().get(position);
                        if (player.getPlayerId() < 0) {
                            newsfeedItemClickListener.onViewAllSuggestion();
                            return;
                        }

                        newsfeedItemClickListener.onPlayerClick(PlayerMiniProfileDialogFragmentKt.getPlayerIds(adapter.getData(), suggestedPlayer -> ((FindFriendData.Player) suggestedPlayer).getPlayerId()), player.getPlayerId());
                    }
                });
                break;
            }

            // A web widget holder creates a new bridge object and touch listener. Both replace the
            // adapter-wide fields, which convert then attaches to the web views it builds.
            case 58: {
                tdrjsObject = new TDRJSObject();

                // Decides, per gesture, whether the parent pager may take touches. After a move of
                // more than 10 pixels, the larger axis wins. For example, deltaX 25 and deltaY 8
                // mark the gesture horizontal, so the pager is told not to intercept; deltaX 8 and
                // deltaY 6 change nothing. Returning false leaves every event to the web view.
                touchListener = new View.OnTouchListener() {

                    float startY;
                    float startX;
                    boolean isHorizontalScroll;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startX = event.getX();
                                startY = event.getY();
                                // Each new gesture starts as not horizontal, so the pager may
                                // intercept until a horizontal move is seen.
                                isHorizontalScroll = false;
                                break;
                            case MotionEvent.ACTION_MOVE:
                                float deltaX = Math.abs(event.getX() - startX);
                                float deltaY = Math.abs(event.getY() - startY);
                                if (deltaX > deltaY && deltaX > 10) {
                                    isHorizontalScroll = true;
                                } else if (deltaY > deltaX && deltaY > 10) {
                                    isHorizontalScroll = false;
                                }
                                break;
                        }

                        // keep horizontal swipes inside the web view instead of the parent pager
                        if (viewPager != null) {
                            viewPager.requestDisallowInterceptTouchEvent(isHorizontalScroll);
                        }

                        return false;
                    }
                };
                break;
            }
            // Matches carousel, set up like case 10. View-all goes to onMoreClick with type 57. A
            // find-friend tap does the same, except that in a one-entry carousel it opens all
            // suggestions. Squad, leaderboard, points table and cancel taps reach
            // onMatchFeatureClick with a string naming the feature; insights opens the match's
            // screen directly.
            case 57: {

                RecyclerView rvMatches = helper.getView(R.id.dataViewer);
                rvMatches.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                rvMatches.setOnFlingListener(null);

                GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START, false);
                snapHelper.attachToRecyclerView(rvMatches);

                helper.getView(R.id.tvViewAll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (rvMatches.getAdapter() != null) {
                            newsfeedItemClickListener.onMoreClick(getData().get(helper.getLayoutPosition()), 57);
                        }
                    }
                });
                rvMatches.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        if (NorviRex.getApp().isGuestUser()) {
                            Utils.openGusetUserPopup(mContext);
                            return;
                        }
                        if (view.getId() == R.id.btnFindFriend) {
                            if (adapter.getData().size() == 1) {
                                newsfeedItemClickListener.onViewAllSuggestion();
                            } else {
                                newsfeedItemClickListener.onMoreClick(getData().get(helper.getLayoutPosition()), 57);
                            }
                        } else if (view.getId() == R.id.tvSquad) {
                            newsfeedItemClickListener.onMatchFeatureClick(position, (MultipleMatchItem) adapter.getData().get(position), Utils.SelectedTabs.SQUAD.name());
                        } else if (view.getId() == R.id.tvLeaderBoard) {
                            newsfeedItemClickListener.onMatchFeatureClick(position, (MultipleMatchItem) adapter.getData().get(position), "leaderboard");
                        } else if (view.getId() == R.id.tvPointsTable) {

                            newsfeedItemClickListener.onMatchFeatureClick(position, (MultipleMatchItem) adapter.getData().get(position), "pointsTable");

                        } else if (view.getId() == R.id.tvInsights) {
                            MultipleMatchItem item = (MultipleMatchItem) adapter.getData().get(position);
                            CommonUtilsKt.gotoMatchTypeApi((Activity) mContext, item.getMatchId(), true, "feed", "");
                        } else if (view.getId() == R.id.ivCancel) {
                            Logger.d("CANCEL CLICK");
                            newsfeedItemClickListener.onMatchFeatureClick(position, (MultipleMatchItem) adapter.getData().get(position), "CANCEL_FOLLOWEE");
                        }
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        newsfeedItemClickListener.onMatchClick((MultipleMatchItem) adapter.getData().get(position), position);
                    }
                });
                break;
            }

            // Video holders register their player view with the owner lifecycle, when one was set
            // before the holder was created, so the player follows that lifecycle.
            case 16:
            case 13: {
                YouTubePlayerView playerView = helper.getView(R.id.youtubePlayerView);
                if (lifecycle != null) {
                    lifecycle.addObserver(playerView);
                }

                break;
            }


            // Tournament carousel. Its view-all label is hidden, and tapping a tournament passes
            // that model to the host.
            case 43: {
                RecyclerView rvFeaturedTournament = helper.getView(R.id.dataViewer);
                rvFeaturedTournament.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                rvFeaturedTournament.setOnFlingListener(null);

                helper.getView(R.id.tvViewAll).setVisibility(View.GONE);
                rvFeaturedTournament.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        newsfeedItemClickListener.onTournamentClick((TournamentModel) adapter.getData().get(position));
                    }
                });
                break;
            }

            // Shortcuts carousel. Its view-all label is always shown and acts as the change
            // control whose text convert sets.
            case 45: {
                RecyclerView rvFeaturedPlayerDataViewer = helper.getView(R.id.dataViewer);
                View tvViewAll = helper.getView(R.id.tvViewAll);
                tvViewAll.setVisibility(View.VISIBLE);
                tvViewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (newsfeedItemClickListener != null) {
                            newsfeedItemClickListener.onMoreClick(getData().get(helper.getLayoutPosition()), 45);
                        }
                    }
                });
                rvFeaturedPlayerDataViewer.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                rvFeaturedPlayerDataViewer.setOnFlingListener(null);
                rvFeaturedPlayerDataViewer.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        newsfeedItemClickListener.onPopularActionClick((PopularShortcutModel) adapter.getData().get(position));
                    }
                });
                break;
            }

            // Top performers in a three-column grid with nested scrolling off. The info, action
            // and view-all controls all reach the host; view-all is made visible here, and convert
            // hides it for an empty list. Follow taps need a signed-in user and pass type 37 with
            // the player's id.
            case 37: {
                RecyclerView rvTopPerformers = helper.getView(R.id.dataViewer);
                rvTopPerformers.setLayoutManager(new GridLayoutManager(mContext, 3));
                rvTopPerformers.setOnFlingListener(null);
                rvTopPerformers.setNestedScrollingEnabled(false);
                helper.getView(R.id.tvViewAll).setVisibility(View.GONE);
                Button btnViewAll = helper.getView(R.id.btnViewAll);
                Button btnAction = helper.getView(R.id.btnAction);
                btnViewAll.setVisibility(View.VISIBLE);
                ImageView ivInfo = helper.getView(R.id.ivInfo);
                ivInfo.setVisibility(View.VISIBLE);
                ivInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (newsfeedItemClickListener != null) {
                            newsfeedItemClickListener.onInfoClick(37);
                        }
                    }
                });
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (newsfeedItemClickListener != null) {
                            newsfeedItemClickListener.onMoreClick(getData().get(helper.getLayoutPosition()), 37);
                        }
                    }
                });
                btnViewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (newsfeedItemClickListener != null) {
                            newsfeedItemClickListener.onMoreClick(getData().get(helper.getLayoutPosition()), 37);
                        }
                    }
                });
                rvTopPerformers.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (NorviRex.getApp().isGuestUser()) {
                            Utils.openGusetUserPopup(mContext);
                            return;
                        }
                        Player player = (Player) adapter.getItem(position);
                        if (view.getId() == R.id.btnFollow) {
                            newsfeedItemClickListener.onFollowPlayerClick(37, player.getPkPlayerId(), helper.getLayoutPosition(), position);
                        }
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        newsfeedItemClickListener.onTopPerformerClick(position, (ArrayList<MVPPLayerModel>) adapter.getData());
                    }
                });
                break;
            }

            // Story avatars scroll horizontally with start snapping. A tap passes the story, its
            // position and the avatar's view, taken from the layout manager, to the host.
            case 38: {
                RecyclerView story = helper.getView(R.id.dataViewer);
                story.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                story.setOnFlingListener(null);
                GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START, false);
                snapHelper.attachToRecyclerView(story);

                story.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        newsfeedItemClickListener.onStoryClick((StoryHome) adapter.getData().get(position), position, story.getLayoutManager().findViewByPosition(position));
                    }
                });
                break;
            }

            // Quick tips statements stack vertically inside the card, with nested scrolling off.
            case 33: {
                RecyclerView rvQuickTips = helper.getView(R.id.dataViewer);
                rvQuickTips.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                rvQuickTips.setNestedScrollingEnabled(false);
                break;
            }

            // Challenges card. Explore asks the host for more challenges. A join tap opens the
            // join link in the in-app browser and a plain tap opens the challenge link, each only
            // when the tapped entry is a Challenge.
            case 56: {
                final RecyclerView recycleView = helper.getView(R.id.recycleView);
                ((TextView) helper.getView(R.id.btnExplore)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.d("on more click");
                        if (newsfeedItemClickListener != null) {
                            newsfeedItemClickListener.onMoreClick(getData().get(helper.getLayoutPosition()), 56);
                        }
                    }
                });

                recycleView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        super.onItemChildClick(adapter, view, position);
                        if (view.getId() == R.id.btnJoin) {
                            Challenge challenge = adapter.getData().get(position) instanceof Challenge ? (Challenge) adapter.getData().get(position) : null;

                            if (challenge != null) {
                                Utils.openInAppBrowserWithOutActionbar(mContext, challenge.getFromAppJoinLink());
                            }
                        }
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Challenge challenge = adapter.getData().get(position) instanceof Challenge ? (Challenge) adapter.getData().get(position) : null;
                        if (challenge != null) {
                            Utils.openInAppBrowserWithOutActionbar(mContext, challenge.getChallengeLink());
                        }
                    }
                });
                break;
            }

            default:
                break;
        }
        return helper;
    }

    /**
     * When a video banner leaves the window, its preload task is dropped, matching the
     * addPreloadTask call in convert. The item is found by layout position. Any failure, such as a
     * position no longer in the list, is printed and ignored.
     */
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder helper) {
        super.onViewDetachedFromWindow(helper);
        try {
            if (helper instanceof CustomViewHolder) {
                MainNewsFeed item = getData().get(helper.getLayoutPosition());
                // stop preloading the banner video once its card leaves the screen
                if (helper.getItemViewType() == 30 && item.getItemMediaType() != null && item.getItemMediaType().equalsIgnoreCase("VIDEOS")) {
                    PreloadManager.getInstance(mContext).removePreloadTask(item.getBannerOnly().getMediaList().get(0).getMediaUrl());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Routes clicks on a view to the host. A click whose view id equals the card root's id is an
     * item click; any other id is a child click. Each carries the position read at click time, so
     * it stays correct after items move. Only type 53 cards also get a long-click handler, which
     * consumes the event. Each call replaces the view's earlier click listener.
     */
    public final void setOnClickListener(View view, MainNewsFeed item, BaseViewHolder helper) {

        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (v.getId() == helper.itemView.getId()) {
                    Logger.d("Click if " + item.getItemType());
                    feedItemListener.onItemClick(v, item, helper.getLayoutPosition());

                } else {
                    Logger.d("Click else " + item.getItemType());
                    feedItemListener.onItemChildClick(v, item, helper.getLayoutPosition());
                }
            }
        };

        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Logger.d("On Long Click");
                feedItemListener.onItemChildLongClick(v, item, helper.getLayoutPosition());
                return true;
            }
        };

        view.setOnClickListener(onClick);

        if (helper.getItemViewType() == 53) {
            view.setOnLongClickListener(longClickListener);
        }
    }

    /**
     * Bookmark handling. The icon is hidden, while its click and the saved-collection panel's
     * click are registered as child clicks. The icon shows empty when isBookMark is 0 and filled
     * for any other value.
     */
    public final void setBookMarkView(BaseViewHolder helper, final MainNewsFeed item) {
        helper.setGone(R.id.imgBookMark, false);
        helper.addOnClickListener(R.id.imgBookMark);
        helper.addOnClickListener(R.id.rtlSavedCollection);
        if (item.getIsBookMark() == 0) {
            helper.setImageResource(R.id.imgBookMark, R.drawable.ic_bookmark_empty);
        } else {
            helper.setImageResource(R.id.imgBookMark, R.drawable.ic_bookmark_fill);
        }

        // When the item asks for the saved-collection hint, the panel expands and collapses again
        // 3000 ms later. The flag is then cleared, so a later bind does not expand it again.
        if (item.isViewSavedCollection()) {

            RelativeLayout rtlSavedCollection = helper.getView(R.id.rtlSavedCollection);
            TextView tvViewSavedCollection = helper.getView(R.id.tvViewSavedCollection);
            tvViewSavedCollection.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, Utils.setVectorForPreLollipop(R.drawable.ic_right_arrow_white, mContext), null);
            Utils.expand(rtlSavedCollection);

            // The no-argument Handler uses the calling thread's looper, which here is the main
            // thread that binding runs on.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Utils.collapse(rtlSavedCollection);
                    item.setViewSavedCollection(false);
                }
            }, 3000);
        }
    }

    /**
     * Fills the reaction, comment and share footer used by the news, video, tips, banner and
     * head-to-head cards, and wires every footer control through setOnClickListener. Visibility is
     * set on every call, so a recycled holder shows only the current item's counts and icons.
     */
    public final void setLikeView(BaseViewHolder helper, final MainNewsFeed item) {
        helper.setGone(R.id.layLikeCount, item.getTotalReaction() > 0);
        // The comment preview shows only when comments are enabled with value 1 and a top comment
        // with non-empty text exists. The comment's text must be non-null whenever a comment
        // object is present.
        helper.setGone(R.id.viewComment, item.getIsCommentEnable() == 1 && item.getComment() != null && !Utils.isEmptyString(item.getComment().getComment().toString()));

        if (item.getComment() != null && !Utils.isEmptyString(item.getComment().getComment().toString())) {
            helper.setGone(R.id.imgMenu, false);
            helper.setGone(R.id.layReplay, false);
            NewsfeedComment nf = item.getComment();
            helper.setText(R.id.tvUserName, nf.getName());
            TextView tvComment = helper.getView(R.id.tvComment);
            tvComment.setText(nf.getComment());
            tvComment.setMovementMethod(LinkMovementMethod.getInstance());
            tvComment.setTag(nf.getTaggedUsers());
            helper.setText(R.id.tvAgo, nf.getTimeAgo());
            Utils.setImageFromUrl(mContext, nf.getProfilePhoto(), helper.getView(R.id.ivProfile), true, true, -1, false, null, "s", "user_profile/");

            //setup recyclerview with the latest reply only
            helper.setGone(R.id.recyclerReply, nf.getComments().size() > 0);
            if (nf.getComments().size() > 0) {
                ArrayList<NewsfeedComment> replyList = new ArrayList<>();
                // Only the newest reply, the last one in the list, is shown. For example, with
                // three replies the one at index 2 is shown.
                replyList.add(nf.getComments().get(nf.getComments().size() - 1));
                NewsFeedCommentAdapter newsFeedCommentAdapter = new NewsFeedCommentAdapter(mContext, R.layout.raw_news_feed_comment_reply, replyList, true);
                newsFeedCommentAdapter.isShowReReplay = false;
                RecyclerView recyclerView = helper.getView(R.id.recyclerReply);
                recyclerView.setAdapter(newsFeedCommentAdapter);
            }
        }
        // Up to three reaction icon slots are filled from Utils.getMyReactionIcon, where a 0 entry
        // means no icon and the remaining icons shift left. With more than two reactions and icons
        // {0, a, b}, slot 3 is hidden and slots 1 and 2 show a and b. With {0, 0, c}, only slot 1
        // shows c.
        if (item.getTotalReaction() > 0) {

            if (item.getTotalReaction() > 2) {
                helper.setGone(R.id.ivLikes1, true);
                helper.setGone(R.id.ivLikes2, true);
                helper.setGone(R.id.ivLikes3, true);
                int[] reactionIcons = Utils.getMyReactionIcon(item, 3);
                if (reactionIcons[0] == 0) {
                    helper.setGone(R.id.ivLikes3, false);
                    if (reactionIcons[1] == 0) {
                        helper.setGone(R.id.ivLikes2, false);
                        helper.setImageResource(R.id.ivLikes1, reactionIcons[2]);
                    } else {
                        helper.setImageResource(R.id.ivLikes1, reactionIcons[1]);
                        helper.setImageResource(R.id.ivLikes2, reactionIcons[2]);
                    }
                } else if (reactionIcons[1] == 0) {
                    helper.setGone(R.id.ivLikes3, false);
                    helper.setImageResource(R.id.ivLikes1, reactionIcons[0]);
                    helper.setImageResource(R.id.ivLikes2, reactionIcons[2]);
                } else {
                    helper.setImageResource(R.id.ivLikes1, reactionIcons[0]);
                    helper.setImageResource(R.id.ivLikes2, reactionIcons[1]);
                    helper.setImageResource(R.id.ivLikes3, reactionIcons[2]);
                }
            } else if (item.getTotalReaction() > 1) {
                helper.setGone(R.id.ivLikes1, true);
                helper.setGone(R.id.ivLikes2, true);
                helper.setGone(R.id.ivLikes3, false);
                int[] reactionIcons = Utils.getMyReactionIcon(item, 2);

                if (reactionIcons[0] == 0) {
                    helper.setGone(R.id.ivLikes2, false);
                    helper.setImageResource(R.id.ivLikes1, reactionIcons[1]);
                } else if (reactionIcons[1] == 0) {
                    helper.setGone(R.id.ivLikes2, false);
                    helper.setImageResource(R.id.ivLikes1, reactionIcons[0]);
                } else {
                    helper.setImageResource(R.id.ivLikes1, reactionIcons[0]);
                    helper.setImageResource(R.id.ivLikes2, reactionIcons[1]);
                }


            } else {
                helper.setGone(R.id.ivLikes1, true);
                helper.setGone(R.id.ivLikes2, false);
                helper.setGone(R.id.ivLikes3, false);
                helper.setImageResource(R.id.ivLikes1, Utils.getMyReactionIcon(item, 1)[0]);
            }

            // The count text comes from a formatted string resource; for example, 5 reactions
            // fills it with "5". Zero reactions clear the text and hide all three slots.
            helper.setText(R.id.tvLikes, mContext.getString(R.string.count_reactions, String.valueOf(item.getTotalReaction())));
        } else {
            helper.setText(R.id.tvLikes, "");
            helper.setGone(R.id.ivLikes1, false);
            helper.setGone(R.id.ivLikes2, false);
            helper.setGone(R.id.ivLikes3, false);
        }

        if (item.getTotalComment() > 0) {
            helper.setText(R.id.tvComments, mContext.getString(R.string.count_comments, String.valueOf(item.getTotalComment())));
        } else {
            helper.setText(R.id.tvComments, "");
        }

        helper.setText(R.id.tvDateTime, item.getPublishedDate());
        TextView tvLike = helper.getView(R.id.tvLike);
        Utils.getReactionResource(mContext, item, tvLike);
        helper.setGone(R.id.tvComments, true);
        helper.setGone(R.id.layLikes, true);
        // The comment button shows only when commenting is enabled with value 1.
        helper.setGone(R.id.layComment, item.getIsCommentEnable() == 1);

        // Long-pressing the like control reports a child long click on that control and consumes
        // the event, so no plain click follows.
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                feedItemListener.onItemChildLongClick(helper.getView(R.id.layLike), item, helper.getLayoutPosition());
                return true;
            }
        };

        setOnClickListener(helper.getView(R.id.layLike), item, helper);
        setOnClickListener(helper.itemView, item, helper);
        setOnClickListener(helper.getView(R.id.layComment), item, helper);
        setOnClickListener(helper.getView(R.id.tvComments), item, helper);
        setOnClickListener(helper.getView(R.id.layShare), item, helper);
        setOnClickListener(helper.getView(R.id.layLikes), item, helper);
        setOnClickListener(helper.getView(R.id.viewComment), item, helper);
        setOnClickListener(helper.getView(R.id.recyclerReply), item, helper);

        helper.getView(R.id.layLike).setOnLongClickListener(longClickListener);

        // The suggestion list shows only when there are suggestions. It binds the adapter stored
        // on the item, which the tap handler from onCreateDefViewHolder also reads.
        RecyclerView rvAutoCommentListView = helper.getView(R.id.recyclerViewAutoComment);
        if (rvAutoCommentListView != null) {
            helper.setGone(R.id.recyclerViewAutoComment, item.getAutoCommentSuggestions().size() > 0);
            rvAutoCommentListView.setAdapter(item.getAutoCommentSuggestionsAdapterKt());
        }
    }


    /**
     * Holder used for every type; for types 13 and 16 it also owns an embedded video player. The
     * player arrives asynchronously through onReady, so cueVideo and muteUnmuteVolume do nothing
     * until then. onReady then replays the last requested video id and the adapter's mute state.
     */
    public class CustomViewHolder extends BaseViewHolder {

        public YouTubePlayer youTubePlayer;
        public YouTubePlayerView youTubePlayerView;
        public String currentVideoId;
        public PlayerConstants.PlayerState playerState;

        public CustomViewHolder(View itemView, final int viewType) {
            super(itemView);

            // Only the video types look up the player view; for other types youTubePlayerView
            // stays null.
            if (viewType != 13 && viewType != 16) {
                return;
            }

            youTubePlayerView = itemView.findViewById(R.id.youtubePlayerView);

            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    CustomViewHolder.this.youTubePlayer = youTubePlayer;
                    // Cues the id that convert last passed to cueVideo, from the start rather than
                    // from the stored seek time.
                    CustomViewHolder.this.youTubePlayer.cueVideo(currentVideoId, 0.0f);

                    muteUnmuteVolume(getOuter().volumeIsMute);
                }


                @Override
                public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                    super.onStateChange(youTubePlayer, state);
                    Logger.d("jsonObject stateeee " + state);
                    // Latest player state, which cueVideo checks before loading a video.
                    playerState = state;
                }


                // Saves the playback second on the bound item's tips model (type 13) or video
                // model (type 16). Positions outside the list, such as -1 while the holder has no
                // position, are skipped.
                @Override
                public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
                    super.onCurrentSecond(youTubePlayer, second);

                    try {

                        if (viewType == 13) {
                            if (getAdapterPosition() < getData().size() && getAdapterPosition() > -1) {
                                getData().get(getAdapterPosition()).getCricketTips().setCurrentTime(second);
                            }
                        } else if (viewType == 16) {
                            if (getAdapterPosition() < getData().size() && getAdapterPosition() > -1) {
                                getData().get(getAdapterPosition()).getCricketVideo().setCurrentTime(second);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }

        /**
         * Always remembers the id. With a ready player, it loads the video at seekTime only from
         * the unstarted, unknown, cued or paused states, so a playing video is never restarted by
         * a rebind. Until a state is reported, playerState is null and nothing loads.
         */
        public void cueVideo(String videoId, float seekTime) {

            currentVideoId = videoId;
            if (youTubePlayer == null) {
                return;
            }
            Logger.d("jsonObject stateeee while playing" + playerState + " ID " + videoId);
            if (playerState != PlayerConstants.PlayerState.PLAYING) {

                if (playerState == PlayerConstants.PlayerState.UNSTARTED ||
                        playerState == PlayerConstants.PlayerState.UNKNOWN ||
                        playerState == PlayerConstants.PlayerState.VIDEO_CUED ||
                        playerState == PlayerConstants.PlayerState.PAUSED) {
                    youTubePlayer.loadVideo(videoId, seekTime);
                }
            }
        }

        public void muteUnmuteVolume(boolean isVideoMute) {

            try {
                if (youTubePlayer == null) {
                    return;
                }

                // Volume 0 mutes; unmuted playback uses 70 on the player's 0 to 100 scale.
                youTubePlayer.setVolume(isVideoMute ? 0 : 70);
                Logger.d("jsonObject muteUnmuteVolume" + playerState);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final NewsFeedAdapter getOuter() {
            return NewsFeedAdapter.this;
        }
    }


    /**
     * Host callbacks for carousel, card and feature taps; the constructor's ctx must implement
     * this interface. The int type arguments carry the card's view type, for example 37 or 57.
     */
    public interface NewsfeedItemClickListener {
        void onFollowPlayerClick(int item, int playerId, int position, int childPosition);

        void onViewAllSuggestion();

        void onPlayerClick(ArrayList<Integer> playerIds, int position);

        void onMatchClick(MultipleMatchItem multipleMatchItem, int position);

        void onMoreClick(MainNewsFeed newsFeed, int type);

        void onTopPerformerClick(int position, ArrayList<MVPPLayerModel> dailyTopPerformers);

        void onTournamentClick(TournamentModel model);

        void onPopularActionClick(PopularShortcutModel model);

        void onMatchFeatureClick(int adapterPosition, MultipleMatchItem multipleMatchItem, String type);

        void onStoryClick(StoryHome storyHome, int position, View storyView);

        /**
         * Called from convert with the type NEWS_FEED_VIEW, the item's id and the item itself.
         */
        void onFeedView(String feedId, String type, MainNewsFeed newsFeed);

        void onInfoClick(int type);

        void onAutoCommentSuggestionsItemClick(int mainFeedPos, MainNewsFeed newsFeed, String message);
    }

    public class TDRJSObject {
        public WebView webView;

        private TDRJSObject() {
        }

        private NewsFeedAdapter getOuter() {
            return NewsFeedAdapter.this;
        }

        /**
         * Must be called before webViewHandler runs, because that method reads this view's tag.
         */
        public void setView(WebView webView) {
            this.webView = webView;
        }

        /**
         * Builds an intent for the redirection type and id, with an empty URL, through
         * Utils.getIntentSponsorRedirection, and starts it only when one is returned.
         */
        @JavascriptInterface
        public void handleInAppRedirection(String redirectionType, String redirectionId) {
            Logger.d("JS_____:  handleInAppRedirection");
            Intent intent = Utils.getIntentSponsorRedirection((Activity) mContext, redirectionType, redirectionId, "", "web_view", 0);
            if (intent != null) {
                mContext.startActivity(intent);
            }
        }

        /**
         * Same as the two-argument form, but passes a redirection URL as well.
         */
        @JavascriptInterface
        public void handleInAppRedirection(String redirectionType, String redirectionId, String redirectionUrl) {
            Logger.d("JS_____:  handleInAppRedirection");
            Intent intent = Utils.getIntentSponsorRedirection((Activity) mContext, redirectionType, redirectionId, redirectionUrl, "web_view", 0);
            if (intent != null) {
                mContext.startActivity(intent);
            }
        }

        @JavascriptInterface
        public void onBackPressed() {
            Logger.d("JS_____:  onBackPressed");
        }

        /**
         * Parses a JSON event and opens the calendar insert screen. optString and optLong turn
         * missing text fields into empty strings and missing times into 0. Malformed JSON is
         * caught and printed. When no app can insert events, a short toast is shown instead.
         */
        @JavascriptInterface
        public void openGoogleCalender(String eventJson) {
            Logger.d("JS_____:  handleInAppRedirection" + eventJson);
            if (Utils.isEmptyString(eventJson)) {
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(eventJson);
                Intent intent = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI).putExtra(CalendarContract.Events.TITLE, jsonObject.optString("title")).putExtra(CalendarContract.Events.EVENT_LOCATION, jsonObject.optString("location")).putExtra(CalendarContract.Events.DESCRIPTION, jsonObject.optString("description")).putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, jsonObject.optLong("start_time")).putExtra(CalendarContract.EXTRA_EVENT_END_TIME, jsonObject.optLong("end_time"));

                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, "No app to handle calendar events", Toast.LENGTH_SHORT).show();

                }

            } catch (Exception e) {
                e.printStackTrace();

            }

        }

        @JavascriptInterface
        public void openShareSheet(String message) {
            Logger.d("JS_____:  onBackPressed");
        }

        @JavascriptInterface
        public void sendMessageToWhatsApp(String message, String url) {
            Logger.d("JS_____:  onBackPressed");

        }

        /**
         * Dispatches a JSON message with action and data fields from page script. Every call first
         * logs a click event for the widget tagged on the current web view. back-to-app needs no
         * data; any other action returns quietly when data is missing, and an unknown action does
         * nothing. For example, {"action":"share-content","data":{"message":"hi"}} opens the share
         * sheet with hi.
         */
        @JavascriptInterface
        public void webViewHandler(final String message) {
            Logger.d("JS_____:  specialWebViewMessageHandlers " + message);

            Object extra = webView.getTag();
            if (extra != null) {
                if (extra instanceof MainNewsFeed) {
                    MainNewsFeed feed = (MainNewsFeed) extra;
                    Logger.d("widgetName " + feed.getSelectedWidget().getName());
                    FirebaseHelper.getInstance(mContext).logEvent(feed.getTdrWidgetEventName(), "widget_name", feed.getSelectedWidget().getName(), "action", "click");
                }
            }

            try {
                JSONObject jsonObject = new JSONObject(message);

                JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                String actionJsName = jsonObject.optString("action");
                if (actionJsName.equalsIgnoreCase("back-to-app")) {
                    onBackPressed();

                } else if (dataJsonObject == null) {
                    return;
                } else if (actionJsName.equalsIgnoreCase("social-media")) {
                    String url = dataJsonObject.optString("web_link");

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (actionJsName.equalsIgnoreCase("in-app-redirection")) {
                    // Fields missing from data arrive as empty strings. The intent is started only
                    // when the redirection helper returns one.
                    String type = dataJsonObject.optString("redirection_type");
                    String redirectionId = dataJsonObject.optString("redirection_id");
                    String redirectionUrl = dataJsonObject.optString("redirection_url");
                    Intent intent = Utils.getIntentSponsorRedirection((Activity) mContext, type, redirectionId, redirectionUrl, "web_view", 0);
                    if (intent != null) {
                        mContext.startActivity(intent);
                    }
                } else if (actionJsName.equalsIgnoreCase("add-to-calendar")) {

                    if (dataJsonObject == null) {
                        return;
                    }
                    try {
                        Intent intent = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI).putExtra(CalendarContract.Events.TITLE, dataJsonObject.optString("title")).putExtra(CalendarContract.Events.EVENT_LOCATION, dataJsonObject.optString("location")).putExtra(CalendarContract.Events.DESCRIPTION, dataJsonObject.optString("description")).putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dataJsonObject.optLong("start_time")).putExtra(CalendarContract.EXTRA_EVENT_END_TIME, dataJsonObject.optLong("end_time"));

                        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                            mContext.startActivity(intent);
                        } else {
                            Toast.makeText(mContext, "No app to handle calendar events", Toast.LENGTH_SHORT).show();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else if (actionJsName.equalsIgnoreCase("share-content")) {
                    String shareMsg = dataJsonObject.optString("message");
                    Utils.startShare(mContext, null, "text/plain", "Share Via", shareMsg, true, "", "");

                } else if (actionJsName.equalsIgnoreCase("status-bar-color-change")) {

                    // The colour is checked with Utils.isValidHex before parsing. The status bar
                    // update runs on the UI thread because bridge calls arrive on another thread.
                    String colorCode = dataJsonObject.optString("color_code");
                    if (Utils.isValidHex(colorCode)) {
                        int color = Color.parseColor(colorCode);

                        ((Activity) mContext).runOnUiThread(() -> {
                            ActivityExtensionKt.updateStatusBarOverlayColor(((Activity) mContext), color);

                        });
                    }
                } else if (actionJsName.equalsIgnoreCase("send-whatsapp")) {

                    // The message and the phone field are passed to
                    // Utils.startShareWhatsAppStatus.
                    String msg = dataJsonObject.optString("message");
                    String url = dataJsonObject.optString("phone");

                    Utils.startShareWhatsAppStatus(mContext, msg, url);

                }
            } catch (JSONException e) {
                // Malformed messages are printed and dropped. The click event has already been
                // logged by this point.
                e.printStackTrace();
            }
        }
    }
}
