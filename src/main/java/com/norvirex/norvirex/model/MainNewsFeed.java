/*
 * Models one card of the main news feed and builds it from the server's JSON, picking one of the
 * TYPE_* codes as the item type that a multi-item list adapter reads through getItemType. The JSON
 * constructor first copies fields shared by every card (counters, reactions, flags, comment,
 * disclaimer), then branches on type, and for "customize" cards on sub_type, to parse that card's
 * payload into one field. A dressing-room widget card also builds a header map and stores it as
 * WebView cookies for the chosen widget URL. The Parcel constructor and writeToParcel carry most
 * fields between screens, and the ListItem methods report how much of a card's view is visible.
 */
package com.norvirex.norvirex.model;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.webkit.CookieManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvirex.android.util.AESUtils;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MyMatchesAdapter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.newsfeed.AutoCommentSuggestionsAdapterKt;
import com.norvirex.norvirex.newsfeed.CricketersYouMapKnowAdapter;
import com.norvirex.norvirex.newsfeed.NewsFeedTopPerformersAdapter;
import com.norvirex.norvirex.story.StoryAvatarAdapterKt;
import com.google.gson.Gson;
import com.taltetia.constants.SharedStrings;
import com.orhanobut.logger.Logger;
import com.volokh.danylo.visibility_utils.items.ListItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jingbin.web.ByWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainNewsFeed implements com.norvirex.android.util.FeedReactions, Parcelable, MultiItemEntity, ListItem {
    /**
     * Item-type codes returned by getItemType; each is set by a branch of the JSON constructor or
     * by the comment constructor. The values are not contiguous and must stay distinct, because
     * the adapter chooses a layout by value; 0 is the default, left when no branch chooses a card.
     */
    public static final int TYPE_NEWS = 8;
    public static final int TYPE_UNSUNG_HEROES = 28;
    public static final int TYPE_INTERNATIONAL_STADIUM = 29;
    public static final int TYPE_BANNER_ONLY = 30;
    public static final int TYPE_CRICKET_TIP = 13;
    public static final int TYPE_CRICKET_VIDEO = 16;
    public static final int TYPE_RELATED_FEED_TITLE = 31;
    public static final int TYPE_CRICKETER_YOU_MAY_KNOW = 10;
    public static final int TYPE_MATCH_TIP = 33;
    /**
     * Set only by the constructor that takes a NewsfeedComment, for comment rows shown among feed
     * cards.
     */
    public static final int TYPE_COMMENTS = 39;
    public static final int TYPE_CUSTOM_FIND_FRIENDS = 36;
    public static final int TYPE_DAILY_TOP_PERFORMERS = 37;
    public static final int TYPE_STORY = 38;
    public static final int TYPE_RATE_APP = 41;
    public static final int TYPE_FEATURED_TOURNAMENTS = 43;
    public static final int TYPE_POPULAR_ACTION = 45;
    public static final int TYPE_BOOK_A_GROUND = 52;
    public static final int TYPE_BANNER_WEBVIEW = 53;
    public static final int TYPE_PRO_INFO_NUDGE = 54;
    public static final int TYPE_MATCHES_OF_YOUR_INTEREST = 57;
    public static final int TYPE_DRESSING_ROOM_WIDGET = 58;
    /**
     * Both head-to-head codes are also passed into NewsfeedCommonType, so that one model class can
     * parse either card.
     */
    public static final int TYPE_PAST_MATCH_HEAD_TO_HEAD = 50;
    public static final int TYPE_UPCOMING_MATCH_HEAD_TO_HEAD = 51;
    public static final int TYPE_CHALLENGES = 56;
    /**
     * Standard Parcelable factory; createFromParcel delegates to the Parcel constructor, which
     * must read fields in the order writeToParcel wrote them.
     */
    public static final Creator<MainNewsFeed> CREATOR = new Creator<MainNewsFeed>() {
        @Override
        public MainNewsFeed createFromParcel(Parcel in) {
            return new MainNewsFeed(in);
        }

        @Override
        public MainNewsFeed[] newArray(int size) {
            return new MainNewsFeed[size];
        }
    };
    private String id;
    /**
     * type picks the top-level branch of the JSON constructor ("customize" or a content type such
     * as "news"), and subType picks the branch inside "customize".
     */
    private String type;
    private String subType;
    private String dataSubType;
    private String redirectId;
    private String redirectionUrl;
    private String headerTitle;
    private String publishedDate;
    /**
     * Raw type_id from the server; it is kept separately from itemType, which is the code actually
     * used to choose a layout.
     */
    private int typeId;
    private int totalLikes;
    private int totalViews;
    private int isLike;
    private int isBookMark;
    private Gamification superHero;
    private NewsFeed.News news;
    /**
     * Stays 0 unless a constructor branch sets it; several branches set it only when their payload
     * passes a check.
     */
    private int itemType;
    private BookGroundModel ground;
    private BookCoachModel academy;
    private CricketTips cricketTips;
    private CricketTips cricketVideo;
    private ArrayList<TournamentModel> tournamentsList;
    /**
     * Neither list is filled by the JSON constructor; both are set only through setters or
     * restored from a Parcel.
     */
    private ArrayList<NewsFeed.News> newsList;
    private ArrayList<Player> heroesList;
    private int isPromote;
    private NewsfeedCommonType bannerOnly;
    private NewsfeedCommonType birthdayData;
    private NewsfeedCommonType matchTips;
    private NewsfeedCommonType findFriends;
    private NewsfeedCommonType cricketStar;
    private NewsfeedCommonType rateApp;
    private NewsfeedCommonType bookAGround;
    /**
     * Package-private flag with no JSON source; it is set only through its setter and travels in
     * the parcel as one byte.
     */
    boolean isViewSavedCollection = false;
    /**
     * Delegate for setActive and deactivate; it must be set through setListItem before the
     * visibility tracker calls either method.
     */
    private ListItem listItem;
    private ArrayList<StoryHome> storyHomeArrayList;
    private int isLove;
    private int isRespect;
    private int isWellplay;
    private int isWow;
    private int isSad;
    private int totalComment;
    private int totalReaction;
    private int totalLove;
    private int totalRespect;
    private int totalWellplay;
    private int totalWow;
    private int totalSad;
    /**
     * Adapters and view objects kept on the card are never written to the parcel, so a copy
     * rebuilt from a Parcel has them null.
     */
    private StoryAvatarAdapterKt storyAvatarAdapterKt;
    private ArrayList<MVPPLayerModel> dailyTopPerformers;
    private ArrayList<PopularShortcutModel> popularShortcutModels;
    private int isSponsored;
    private int isCommentEnable;
    private NewsfeedCommonType bannerWithWebView;
    /**
     * Read from the JSON "position" key; the banner-with-web-view branch tests it, so it must be
     * set before the sub-type branches run.
     */
    private int position;
    private String tdrWidgetEventName;
    private String relatedFeedTitle;
    private String relatedFeedType;
    boolean hasRelatedFeed;
    /**
     * Starts empty and is replaced by the parsed widget_config list in the dressing_room_widget
     * branch; it is not parcelled.
     */
    private ArrayList<TDRWidget> tdrWidgets = new ArrayList<>();
    /**
     * The widget whose URL receives the header cookies; it is chosen by name from tdrWidgets,
     * falling back to the first widget.
     */
    private TDRWidget selectedWidget;

    public BookCoachModel getAcademy() {
        return academy;
    }

    public void setAcademy(BookCoachModel academy) {
        this.academy = academy;
    }

    public int getIsCommentEnable() {
        return isCommentEnable;
    }

    public void setIsCommentEnable(int isCommentEnable) {
        this.isCommentEnable = isCommentEnable;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public ProInfoFeedCardModel getProInfoFeedCardModel() {
        return proInfoFeedCardModel;
    }

    public void setProInfoFeedCardModel(ProInfoFeedCardModel proInfoFeedCardModel) {
        this.proInfoFeedCardModel = proInfoFeedCardModel;
    }

    /**
     * No constructor fills this field and it is not parcelled; it holds a value only after
     * setProInfoFeedCardModel.
     */
    private ProInfoFeedCardModel proInfoFeedCardModel;

    public ArrayList<PopularShortcutModel> getPopularShortcutModels() {
        return popularShortcutModels;
    }

    public void setPopularShortcutModels(ArrayList<PopularShortcutModel> popularShortcutModels) {
        this.popularShortcutModels = popularShortcutModels;
    }

    private NewsFeedTopPerformersAdapter newsFeedTopPerformersAdapter;

    public NewsFeedTopPerformersAdapter getNewsFeedTopPerformersAdapter() {
        return newsFeedTopPerformersAdapter;
    }

    public void setNewsFeedTopPerformersAdapter(NewsFeedTopPerformersAdapter newsFeedTopPerformersAdapter) {
        this.newsFeedTopPerformersAdapter = newsFeedTopPerformersAdapter;
    }

    public ArrayList<MVPPLayerModel> getDailyTopPerformers() {
        return dailyTopPerformers;
    }

    public void setDailyTopPerformers(ArrayList<MVPPLayerModel> dailyTopPerformers) {
        this.dailyTopPerformers = dailyTopPerformers;
    }

    public int getIsSponsored() {
        return isSponsored;
    }

    public void setIsSponsored(int isSponsored) {
        this.isSponsored = isSponsored;
    }


    public int getTotalReaction() {
        return totalReaction;
    }

    public void setTotalReaction(int totalReaction) {
        this.totalReaction = totalReaction;
    }

    public int getTotalLove() {
        return totalLove;
    }

    public void setTotalLove(int totalLove) {
        this.totalLove = totalLove;
    }

    public int getTotalRespect() {
        return totalRespect;
    }

    public void setTotalRespect(int totalRespect) {
        this.totalRespect = totalRespect;
    }

    public int getTotalWellplay() {
        return totalWellplay;
    }

    public void setTotalWellplay(int totalWellplay) {
        this.totalWellplay = totalWellplay;
    }

    public int getTotalWow() {
        return totalWow;
    }

    public void setTotalWow(int totalWow) {
        this.totalWow = totalWow;
    }

    public int getTotalSad() {
        return totalSad;
    }

    public void setTotalSad(int totalSad) {
        this.totalSad = totalSad;
    }

    public int getIsLove() {
        return isLove;
    }

    public void setIsLove(int isLove) {
        this.isLove = isLove;
    }

    public int getIsRespect() {
        return isRespect;
    }

    public void setIsRespect(int isRespect) {
        this.isRespect = isRespect;
    }

    public int getIsWellplay() {
        return isWellplay;
    }

    public void setIsWellplay(int isWellplay) {
        this.isWellplay = isWellplay;
    }

    public int getIsWow() {
        return isWow;
    }

    public void setIsWow(int isWow) {
        this.isWow = isWow;
    }

    public int getIsSad() {
        return isSad;
    }

    public void setIsSad(int isSad) {
        this.isSad = isSad;
    }

    public int getTotalComment() {
        return totalComment;
    }

    public void setTotalComment(int totalComment) {
        this.totalComment = totalComment;
    }

    public int getIsBookMark() {
        return isBookMark;
    }

    public void setIsBookMark(int isBookMark) {
        this.isBookMark = isBookMark;
    }

    /**
     * Both this getter and getStoryHomeList return the same list reference, so a change made
     * through one is seen through the other.
     */
    public ArrayList<StoryHome> getStoryHomeArrayList() {
        return storyHomeArrayList;
    }

    public ArrayList<StoryHome> getStoryHomeList() {
        return storyHomeArrayList;
    }

    public void setStoryHomeArrayList(ArrayList<StoryHome> storyHomeArrayList) {
        this.storyHomeArrayList = storyHomeArrayList;
    }

    public boolean isViewSavedCollection() {
        return isViewSavedCollection;
    }

    public void setViewSavedCollection(boolean viewSavedCollection) {
        isViewSavedCollection = viewSavedCollection;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public NewsfeedCommonType getBookAGround() {
        return bookAGround;
    }

    public void setBookAGround(NewsfeedCommonType bookAGround) {
        this.bookAGround = bookAGround;
    }

    public NewsfeedCommonType getRateApp() {
        return rateApp;
    }

    public void setRateApp(NewsfeedCommonType rateApp) {
        this.rateApp = rateApp;
    }

    public NewsfeedCommonType getCricketStar() {
        return cricketStar;
    }

    public void setCricketStar(NewsfeedCommonType cricketStar) {
        this.cricketStar = cricketStar;
    }

    public NewsfeedCommonType getFindFriends() {
        return findFriends;
    }

    public void setFindFriends(NewsfeedCommonType findFriends) {
        this.findFriends = findFriends;
    }

    public NewsfeedCommonType getMatchTips() {
        return matchTips;
    }

    public void setMatchTips(NewsfeedCommonType matchTips) {
        this.matchTips = matchTips;
    }

    public NewsfeedCommonType getBirthdayData() {
        return birthdayData;
    }

    public void setBirthdayData(NewsfeedCommonType birthdayData) {
        this.birthdayData = birthdayData;
    }

    public NewsfeedCommonType getBannerOnly() {
        return bannerOnly;
    }

    public void setBannerOnly(NewsfeedCommonType bannerOnly) {
        this.bannerOnly = bannerOnly;
    }

    public int getIsPromote() {
        return isPromote;
    }

    public void setIsPromote(int isPromote) {
        this.isPromote = isPromote;
    }

    public ArrayList<NewsFeed.News> getNewsList() {
        return newsList;
    }

    public void setNewsList(ArrayList<NewsFeed.News> newsList) {
        this.newsList = newsList;
    }

    public ArrayList<TournamentModel> getTournamentsList() {
        return tournamentsList;
    }

    public void setTournamentsList(ArrayList<TournamentModel> tournamentsList) {
        this.tournamentsList = tournamentsList;
    }

    public ListItem getListItem() {
        return listItem;
    }

    public void setListItem(ListItem listItem) {
        this.listItem = listItem;
    }

    public CricketTips getCricketVideo() {
        return cricketVideo;
    }

    public void setCricketVideo(CricketTips cricketVideo) {
        this.cricketVideo = cricketVideo;
    }

    public CricketTips getCricketTips() {
        return cricketTips;
    }

    public void setCricketTips(CricketTips cricketTips) {
        this.cricketTips = cricketTips;
    }

    public BookGroundModel getGround() {
        return ground;
    }

    public void setGround(BookGroundModel ground) {
        this.ground = ground;
    }

    public String getDataSubType() {
        return dataSubType;
    }

    public void setDataSubType(String dataSubType) {
        this.dataSubType = dataSubType;
    }

    public NewsfeedCommonType getBannerWithWebView() {
        return bannerWithWebView;
    }

    public void setBannerWithWebView(NewsfeedCommonType bannerWithWebView) {
        this.bannerWithWebView = bannerWithWebView;
    }

    private NewsfeedCommonType headToHead;
    /**
     * These hero and award lists start empty rather than null, but after a round trip through a
     * Parcel they can come back null if null was written.
     */
    private ArrayList<Player> matchHeroes = new ArrayList<>();
    private ArrayList<Player> tournamentHeroes = new ArrayList<>();
    private ArrayList<Player> tournamentAwards = new ArrayList<>();
    private ArrayList<Gamification> superHeroesMatch = new ArrayList<>();
    private NewsfeedComment comment;
    /**
     * 0 unless a "disclaimer" object carries is_enabled; only the JSON constructor sets it, and it
     * is not parcelled.
     */
    private int isDisclaimerEnabled = 0;
    private String disclaimerTitle;
    private String disclaimerDesc;
    private String disclaimerBtnText;
    /**
     * Starts as the empty string so that the banneronly check can call equalsIgnoreCase without a
     * null test; only that branch overwrites it.
     */
    private String itemMediaType = "";
    private CricketersYouMapKnowAdapter playerAdapter;
    /**
     * Filled only from a non-empty auto_comment_suggestions array; the matching adapter is created
     * only when the parsed list is non-empty.
     */
    private ArrayList<String> autoCommentSuggestions = new ArrayList<>();
    private AutoCommentSuggestionsAdapterKt autoCommentSuggestionsAdapterKt;
    private ArrayList<String> tags = new ArrayList<>();
    private Gamification currentSupperHero;
    private ByWebView byWebView;
    private MyMatchesAdapter matchesAdapter;
    ChallengesData challengesData;
    /**
     * After the suggested-player branch this list always holds at least one entry, the trailing
     * sentinel player.
     */
    private ArrayList<FindFriendData.Player> cricketersYouMayKnow = new ArrayList<>();
    private String buttonText;
    /**
     * After the interested-your-matches branch this list always ends with one extra item of item
     * type 8, so its size is the number of matches plus one.
     */
    private ArrayList<MultipleMatchItem> matchesOfYourInterest = new ArrayList<>();
    private String suggestedType;

    public NewsfeedCommonType getHeadToHead() {
        return headToHead;
    }

    public void setHeadToHead(NewsfeedCommonType headToHead) {
        this.headToHead = headToHead;
    }


    /**
     * Leaves every field at its default, so itemType is 0 until a setter assigns a code.
     */
    public MainNewsFeed() {

    }

    public void setMatchesAdapter(MyMatchesAdapter matchesAdapter) {
        this.matchesAdapter = matchesAdapter;
    }

    public MyMatchesAdapter getMatchesAdapter() {
        return matchesAdapter;
    }

    /**
     * Builds a card from one feed JSON object. Shared counters and flags are read first; then
     * exactly one branch parses the payload for the card's type or sub type, and finally the
     * suggestions and tags are read for every card. The context is used for preferences, for
     * NewsfeedCommonType parsing and for the suggestions adapter.
     */
    public MainNewsFeed(Context context, JSONObject jsonObject) {
        // org.json optString returns "" for a missing key, so getType() and getSubType() are
        // non-null here and the equalsIgnoreCase branches below do not need null checks.
        setId(jsonObject.optString("_id"));
        setType(jsonObject.optString("type"));
        setSubType(jsonObject.optString("sub_type"));
        setTypeId(jsonObject.optInt("type_id"));
        // Converts the server timestamp from the pattern yyyy-MM-dd'T'HH:mm:ss to the display
        // pattern dd-MM-yyyy hh:mm a (12-hour clock with an AM/PM marker) through the shared date
        // helper.
        setPublishedDate(Utils.changeDateformate(jsonObject.optString("published_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy hh:mm a"));
        setTotalLikes(jsonObject.optInt("total_like"));
        setTotalComment(jsonObject.optInt("total_comment"));
        setTotalViews(jsonObject.optInt("total_view"));
        setTotalReaction(jsonObject.optInt("total_reaction"));
        setTotalLove(jsonObject.optInt("total_love"));
        setTotalRespect(jsonObject.optInt("total_respect"));
        setTotalWellplay(jsonObject.optInt("total_wellplay"));
        setTotalWow(jsonObject.optInt("total_wow"));
        setTotalSad(jsonObject.optInt("total_sad"));
        // The like flag's key comes from the shared constants class, while the other reaction
        // flags use literal keys.
        setIsLike(jsonObject.optInt(SharedStrings.isLikedKey));
        setIsLove(jsonObject.optInt("is_loved"));
        setIsRespect(jsonObject.optInt("is_respected"));
        setIsWellplay(jsonObject.optInt("is_wellplayed"));
        setIsWow(jsonObject.optInt("is_wow"));
        setIsSad(jsonObject.optInt("is_sad"));
        setIsBookMark(jsonObject.optInt("is_bookmarked"));

        setRelatedFeedTitle(jsonObject.optString("related_feed_title"));
        setRelatedFeedType(jsonObject.optString("related_feed_type"));
        // Only the exact value 1 counts as true; a missing key gives 0, and so does any other
        // number.
        setHasRelatedFeed(jsonObject.optInt("has_related_feed") == 1);
        setIsSponsored(jsonObject.optInt("is_sponsored"));
        // Comments default to enabled (1) when the key is absent, unlike the other flags, which
        // default to 0.
        setIsCommentEnable(jsonObject.optInt("is_comment_enabled", 1));
        setButtonText(jsonObject.optString("button_text"));
        // position is read before the type branches because the banner-with-web-view branch
        // depends on it.
        setPosition(jsonObject.optInt("position"));

        JSONObject comment = jsonObject.optJSONObject("comment");
        if (comment != null) {
            // A comment object is parsed only when present; otherwise comment stays null, and
            // writeToParcel still writes it through Gson.
            setComment(new NewsfeedComment(comment, false, ""));
        }

        JSONObject disclaimer = jsonObject.optJSONObject("disclaimer");
        if (disclaimer != null) {
            // The disclaimer stays disabled (0) unless the nested object has is_enabled; title,
            // description and button text are read whether or not it is enabled.
            setIsDisclaimerEnabled(disclaimer.optInt("is_enabled", 0));
            setDisclaimerTitle(disclaimer.optString("title"));
            setDisclaimerDesc(disclaimer.optString("description"));
            setDisclaimerBtnText(disclaimer.optString("button_text"));
        }

        // Customize cards read their payload straight from the top-level "data" and their title
        // from the top-level "title". The other types need a "data" object and read the header
        // title from inside it.
        if (getType().equalsIgnoreCase("customize")) {

            JSONArray data = jsonObject.optJSONArray("data");
            setHeaderTitle(jsonObject.optString("title"));
            // Each player is parsed on its own, so one entry that is not an object only prints a
            // stack trace and is skipped, while the rest are still kept.
            if (getSubType().equalsIgnoreCase("daily-top-performers")) {

                setItemType(TYPE_DAILY_TOP_PERFORMERS);
                if (data != null) {
                    ArrayList<MVPPLayerModel> playerList = new ArrayList<>();
                    Gson gson = new Gson();
                    for (int i = 0; i < data.length(); i++) {
                        try {
                            playerList.add(gson.fromJson(data.getJSONObject(i).toString(), MVPPLayerModel.class));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setDailyTopPerformers(playerList);
                }

            } else if (getSubType().equalsIgnoreCase("popular-action")) {
                // The card is hidden (item type 0) unless the parsed shortcut list is non-empty;
                // an empty array or a null Gson result keeps 0.
                setItemType(0);
                if (data != null) {

                    Gson gson = new Gson();
                    Type listType = new com.google.gson.reflect.TypeToken<List<PopularShortcutModel>>() {
                    }.getType();
                    // A TypeToken keeps the generic element type, so Gson builds
                    // PopularShortcutModel objects rather than maps; Gson builds an ArrayList for
                    // a List type, which lets the assignment succeed.
                    ArrayList<PopularShortcutModel> popularShortcutModels = gson.fromJson(data.toString(), listType);

                    setPopularShortcutModels(popularShortcutModels);
                    if (popularShortcutModels != null && popularShortcutModels.size() > 0) {
                        setItemType(TYPE_POPULAR_ACTION);
                    }
                }

            } else if (getSubType().equalsIgnoreCase("stories")) {
                // The story strip: one avatar a story, opened in the story viewer.
                setItemType(TYPE_STORY);
                // The story card's type is set even when "data" is missing, in which case the
                // story list stays null.
                if (data != null) {
                    Type listType = new com.google.gson.reflect.TypeToken<ArrayList<StoryHome>>() {
                    }.getType();
                    setStoryHomeArrayList(new Gson().fromJson(data.toString(), listType));
                }

            } else if (getSubType().equalsIgnoreCase("find-friends")) {
                // The find-friends card reads "data" as an object and not as the array captured
                // above, and wraps it in NewsfeedCommonType.
                setItemType(TYPE_CUSTOM_FIND_FRIENDS);
                JSONObject jsonData = jsonObject.optJSONObject("data");
                setFindFriends(new NewsfeedCommonType(jsonData));
            } else if (getSubType().equalsIgnoreCase("book-a-ground")) {
                setItemType(TYPE_BOOK_A_GROUND);
                JSONObject jsonData = jsonObject.optJSONObject("data");
                setBookAGround(new NewsfeedCommonType(jsonData));

            } else if (getSubType().equalsIgnoreCase("banner-with-web-view")) {

                // A position of exactly 99 suppresses this card: itemType stays 0 and no banner
                // data is stored.
                if (getPosition() != 99) {
                    setItemType(TYPE_BANNER_WEBVIEW);
                    JSONObject jsonData = jsonObject.optJSONObject("data");
                    setBannerWithWebView(new NewsfeedCommonType(jsonData));
                }

            } else if (getSubType().equalsIgnoreCase("rate-app")) {
                JSONObject jsonData = jsonObject.optJSONObject("data");
                // The card is shown when is_force_display is 1, or when it is 0 and the "rate_app"
                // preference is not true. With is_force_display 0 and rate_app true, or with any
                // other is_force_display value, itemType stays 0.
                if ((jsonData.optInt("is_force_display") == 0 && !PreferenceUtil.getInstance(context, AppConstants.APP_PREF).getBoolean("rate_app", false)) || jsonData.optInt("is_force_display") == 1) {

                    setItemType(TYPE_RATE_APP);
                    setRateApp(new NewsfeedCommonType(jsonData));

                    Logger.d("Data of Rate App:-" + jsonData);
                }

            } else if (getSubType().equalsIgnoreCase("featured-tournament")) {
                // The type is set before parsing, so a missing array still gives a
                // featured-tournaments card, with a null tournament list.
                setItemType(TYPE_FEATURED_TOURNAMENTS);
                JSONArray featuredTournaments = jsonObject.optJSONArray("data");
                if (featuredTournaments != null) {
                    ArrayList<TournamentModel> tournamentList = new ArrayList<>();
                    for (int i = 0; i < featuredTournaments.length(); i++) {
                        try {
                            // Each element is turned back into text and parsed again as an object;
                            // an element that is not an object throws JSONException, prints a
                            // trace and is skipped.
                            JSONObject tournamentJson = new JSONObject(featuredTournaments.get(i).toString());
                            tournamentList.add(new TournamentModel(tournamentJson));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setTournamentsList(tournamentList);
                }
            } else if (getSubType().equalsIgnoreCase("latest-challenges")) {
                // Stays hidden (0) unless "data" is an array; an empty array still produces a
                // challenges card with an empty list.
                setItemType(0);
                JSONArray challengesArray = jsonObject.optJSONArray("data");
                if (challengesArray != null) {
                    ChallengesData challengesData = new ChallengesData();
                    // Title, description, button text and redirection URL come from the top-level
                    // card object, not from the elements of the array.
                    challengesData.setTitle(jsonObject.optString("title"));
                    challengesData.setDescription(jsonObject.optString("description"));
                    challengesData.setButtonText(jsonObject.optString("button_text"));
                    challengesData.setRedirectionUrl(jsonObject.optString("redirection_url"));
                    setItemType(TYPE_CHALLENGES);

                    Gson gson = new Gson();
                    Type listType = new com.google.gson.reflect.TypeToken<ArrayList<Challenge>>() {
                    }.getType();
                    List<Challenge> inputList = gson.fromJson(challengesArray.toString(), listType);

                    challengesData.setChallengesList(inputList);

                    setChallengesData(challengesData);
                }

            } else if (getSubType().equalsIgnoreCase("suggested-player")) {
                JSONArray playersArray = jsonObject.optJSONArray("data");
                // This card type is always set; the list below decides whether the adapter sees
                // real players followed by a sentinel or only a sentinel.
                setItemType(TYPE_CRICKETER_YOU_MAY_KNOW);
                ArrayList<FindFriendData.Player> list = new ArrayList<>();
                if (playersArray != null && playersArray.length() > 0) {

                    Gson gson = new Gson();
                    Type listType = new com.google.gson.reflect.TypeToken<ArrayList<FindFriendData.Player>>() {
                    }.getType();
                    list.addAll(gson.fromJson(playersArray.toString(), listType));
                    // A blank player whose fifth constructor argument is -1 is appended after real
                    // players; the empty case below uses -2 instead, so these two values tell the
                    // cases apart.
                    list.add(new FindFriendData.Player("", 0, 0, "", -1, "", 0, 0, 0, 0));
                } else {
                    list.add(new FindFriendData.Player("", 0, 0, "", -2, "", 0, 0, 0, 0));
                }

                setCricketersYouMayKnow(list);
                setSuggestedType(jsonObject.optString("suggested_type"));
            } else if (getSubType().equalsIgnoreCase("interested-your-matches")) {
                JSONArray matchesArray = jsonObject.optJSONArray("data");
                setItemType(TYPE_MATCHES_OF_YOUR_INTEREST);
                MultipleMatchItem multipleMatchItem = new MultipleMatchItem();
                // One blank match item of item type 8 is appended in both cases; with three
                // matches the list holds four items, and with none it holds one.
                multipleMatchItem.setItemType(8);
                ArrayList<MultipleMatchItem> list = new ArrayList<>();
                if (matchesArray != null && matchesArray.length() > 0) {

                    for (int i = 0; i < matchesArray.length(); i++) {
                        // optJSONObject returns null for an element that is not an object, and
                        // that null is handed to the MultipleMatchItem constructor.
                        list.add(new MultipleMatchItem(matchesArray.optJSONObject(i)));
                    }
                    list.add(multipleMatchItem);
                } else {
                    list.add(multipleMatchItem);
                }
                setMatchesOfYourInterest(list);
            } else if (getSubType().equalsIgnoreCase("dressing_room_widget")) {
                JSONObject widgetData = jsonObject.optJSONObject("data");
                JSONArray widgetConfig = widgetData.optJSONArray("widget_config");
                Gson gson = new Gson();
                Type listType = new com.google.gson.reflect.TypeToken<ArrayList<TDRWidget>>() {
                }.getType();
                // The field is replaced by the parsed list, and the card is shown only when at
                // least one widget is configured.
                tdrWidgets = gson.fromJson(widgetConfig.toString(), listType);
                if (!tdrWidgets.isEmpty()) {
                    setTdrWidgetEventName(jsonObject.optString("event_name"));
                    setItemType(TYPE_DRESSING_ROOM_WIDGET);
                    // A widget name from remote config selects a widget by case-insensitive name
                    // match; a blank name or no match falls back to the first widget. With widgets
                    // "a" and "b" and a configured name "B", the second widget is chosen.
                    String widgetName = Utils.getRemoteConfigDate().getString("widget_name");
                    Logger.d("widgetName " + widgetName);
                    if (Utils.isEmptyString(widgetName)) {
                        setSelectedWidget(tdrWidgets.get(0));
                    } else {
                        TDRWidget selectedWidget = tdrWidgets.stream().filter(tdrWidget -> tdrWidget.getName().equalsIgnoreCase(widgetName)).findFirst().orElse(null);
                        if (selectedWidget == null) {
                            setSelectedWidget(tdrWidgets.get(0));
                        } else {
                            setSelectedWidget(selectedWidget);
                        }
                    }

                    setTdrWidgets(tdrWidgets);

                    // The header map has to be filled before the loop below, because each header
                    // becomes a cookie; the headers are put into the map this card already holds.
                    setHeaders(context);
                    CookieManager cookieManager = CookieManager.getInstance();
                    for (String key : headers.keySet()) {
                        // Each header becomes one cookie scoped to the whole site, for example key
                        // device-type with value android gives "device-type=android; path=/", set
                        // on the selected widget's URL.
                        String cookieString = String.format("%s=%s; path=/", key, headers.get(key));
                        cookieManager.setCookie(getSelectedWidget().getUrl(), cookieString);
                    }
                }
            }
        } else {

            // For non-customize cards, nothing below runs when "data" is not an object, so
            // itemType stays 0 and the card has no payload.
            JSONObject jsonData = jsonObject.optJSONObject("data");

            if (jsonData != null) {
                // The nested sub_type, redirect id, redirection URL and header title are read from
                // data for every non-customize card, before the type is checked.
                setDataSubType(jsonData.optString("sub_type"));
                setRedirectId(jsonData.optString("redirect_id"));
                setRedirectionUrl(jsonData.optString("redirection_url"));
                setHeaderTitle(jsonData.optString("header_title"));

                if (getType().equalsIgnoreCase("news")) {

                    setItemType(TYPE_NEWS);
                    // News, unsung-heroes and international-stadium cards share one payload model
                    // and differ only in item type.
                    setNews(new NewsFeed.News(jsonData));

                } else if (getType().equalsIgnoreCase("unsungheroes")) {
                    setItemType(TYPE_UNSUNG_HEROES);
                    setNews(new NewsFeed.News(jsonData));
                } else if (getType().equalsIgnoreCase("internationalstadium")) {

                    setItemType(TYPE_INTERNATIONAL_STADIUM);
                    setNews(new NewsFeed.News(jsonData));

                } else if (getType().equalsIgnoreCase("crickettip")) {

                    setItemType(TYPE_CRICKET_TIP);
                    // is_promote is read from inside data for tip, video and banner cards; other
                    // types leave it 0.
                    setIsPromote(jsonData.optInt("is_promote"));
                    setCricketTips(new CricketTips(jsonData));
                } else if (getType().equalsIgnoreCase("cricketvideo")) {

                    setItemType(TYPE_CRICKET_VIDEO);
                    setIsPromote(jsonData.optInt("is_promote"));
                    setCricketVideo(new CricketTips(jsonData));

                } else if (getType().equalsIgnoreCase("banneronly")) {

                    setBannerOnly(new NewsfeedCommonType(context, jsonData));

                    // media_type comes from the outer card object, not from data; a missing key
                    // gives "" and takes the non-video path.
                    setItemMediaType(jsonObject.optString("media_type"));
                    setIsPromote(jsonData.optInt("is_promote"));
                    // A video banner needs at least one media entry to be shown; with "VIDEOS" and
                    // an empty media list, itemType stays 0. Any other media type is shown at
                    // once.
                    if (getItemMediaType().equalsIgnoreCase("VIDEOS")) {
                        if (getBannerOnly().getMediaList().size() > 0) {
                            setItemType(TYPE_BANNER_ONLY);
                        }
                    } else {
                        setItemType(TYPE_BANNER_ONLY);
                    }

                } else if (getType().equalsIgnoreCase("matchtips")) {

                    setMatchTips(new NewsfeedCommonType(context, jsonData));
                    setItemType(TYPE_MATCH_TIP);

                } else if (getType().equalsIgnoreCase("pastmatchheadtohead")) {

                    setHeadToHead(new NewsfeedCommonType(jsonData, TYPE_PAST_MATCH_HEAD_TO_HEAD));
                    setItemType(TYPE_PAST_MATCH_HEAD_TO_HEAD);

                } else if (getType().equalsIgnoreCase("upcomingmatchheadtohead")) {

                    setHeadToHead(new NewsfeedCommonType(jsonData, TYPE_UPCOMING_MATCH_HEAD_TO_HEAD));
                    setItemType(TYPE_UPCOMING_MATCH_HEAD_TO_HEAD);

                }
            }
        }
        // Runs for every card type, after the type branches; an absent or empty array keeps the
        // initial empty list and leaves the adapter null.
        JSONArray autoCommentSuggestions = jsonObject.optJSONArray("auto_comment_suggestions");
        if (autoCommentSuggestions != null) {
            if (autoCommentSuggestions.length() > 0) {
                Gson gson = new Gson();
                Type listType = new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
                }.getType();
                this.autoCommentSuggestions = gson.fromJson(autoCommentSuggestions.toString(), listType);
                // The adapter binds the suggestion list to the raw_auto_comment_suggestions
                // layout; it is created only when Gson returns at least one string.
                if (this.autoCommentSuggestions.size() > 0)
                    autoCommentSuggestionsAdapterKt = new AutoCommentSuggestionsAdapterKt(context, R.layout.raw_auto_comment_suggestions, this.autoCommentSuggestions);
            }
        }

        // Tags are replaced only by a non-empty array; otherwise the initial empty list stays.
        JSONArray tags = jsonObject.optJSONArray("tags");
        if (tags != null) {
            if (tags.length() > 0) {
                Gson gson = new Gson();
                Type listType = new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
                }.getType();
                this.tags = gson.fromJson(tags.toString(), listType);
            }
        }

    }

    public ArrayList<Player> getMatchHeroes() {
        return matchHeroes;
    }

    public void setMatchHeroes(ArrayList<Player> matchHeroes) {
        this.matchHeroes = matchHeroes;
    }

    public ArrayList<Player> getTournamentHeroes() {
        return tournamentHeroes;
    }

    public void setTournamentHeroes(ArrayList<Player> tournamentHeroes) {
        this.tournamentHeroes = tournamentHeroes;
    }

    public ArrayList<Player> getTournamentAwards() {
        return tournamentAwards;
    }

    public void setTournamentAwards(ArrayList<Player> tournamentAwards) {
        this.tournamentAwards = tournamentAwards;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Gamification getSuperHero() {
        return superHero;
    }

    public void setSuperHero(Gamification superHero) {
        this.superHero = superHero;
    }

    public ArrayList<Gamification> getSuperHeroesMatch() {
        return superHeroesMatch;
    }

    public void setSuperHeroesMatch(ArrayList<Gamification> superHeroesMatch) {
        this.superHeroesMatch = superHeroesMatch;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getRedirectId() {
        return redirectId;
    }

    public void setRedirectId(String redirectId) {
        this.redirectId = redirectId;
    }

    /** Where a card without its own screen leads (sponsor redirection URL). */
    public String getRedirectionUrl() {
        return redirectionUrl;
    }

    public void setRedirectionUrl(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public NewsFeed.News getNews() {
        return news;
    }

    public void setNews(NewsFeed.News news) {
        this.news = news;
    }

    /**
     * The multi-item adapter calls this to choose the card layout; it returns the code chosen by a
     * constructor or the last setItemType call.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTotalViews(int totalViews) {
        this.totalViews = totalViews;
    }

    public int getTotalViews() {
        return totalViews;
    }

    public void setRelatedFeedTitle(String relatedFeedTitle) {
        this.relatedFeedTitle = relatedFeedTitle;
    }

    public void setRelatedFeedType(String relatedFeedType) {
        this.relatedFeedType = relatedFeedType;
    }
    public void setHasRelatedFeed(boolean hasRelatedFeed) {
        this.hasRelatedFeed = hasRelatedFeed;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one; adding,
     * removing or reordering a write here without the same change there shifts every later read.
     * Disclaimer, related-feed, widget, header and adapter fields are not written, so a rebuilt
     * copy has their defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(subType);
        dest.writeString(itemMediaType);
        dest.writeString(dataSubType);
        dest.writeString(redirectId);
        dest.writeString(redirectionUrl);
        dest.writeString(headerTitle);
        dest.writeString(publishedDate);
        dest.writeInt(typeId);
        dest.writeInt(totalLikes);
        dest.writeInt(totalViews);
        dest.writeInt(isLike);
        dest.writeInt(isBookMark);
        dest.writeParcelable(superHero, flags);
        dest.writeParcelable(news, flags);
        dest.writeInt(itemType);
        dest.writeParcelable(ground, flags);
        dest.writeParcelable(academy, flags);
        dest.writeParcelable(cricketTips, flags);
        dest.writeParcelable(cricketVideo, flags);
        // Typed lists may be null; Parcel writes a marker for null, and createTypedArrayList reads
        // it back as null.
        dest.writeTypedList(tournamentsList);
        dest.writeTypedList(newsList);
        dest.writeTypedList(heroesList);
        dest.writeInt(isPromote);
        dest.writeParcelable(bannerOnly, flags);
        dest.writeParcelable(birthdayData, flags);
        dest.writeParcelable(matchTips, flags);
        dest.writeParcelable(findFriends, flags);
        dest.writeParcelable(cricketStar, flags);
        dest.writeParcelable(bookAGround, flags);
        // Parcel has no boolean writer here, so the flag is stored as one byte, 1 or 0, and read
        // back as nonzero.
        dest.writeByte((byte) (isViewSavedCollection ? 1 : 0));
        dest.writeTypedList(storyHomeArrayList);
        dest.writeInt(isLove);
        dest.writeInt(isRespect);
        dest.writeInt(isWellplay);
        dest.writeInt(isWow);
        dest.writeInt(isSad);
        dest.writeInt(totalComment);
        dest.writeInt(totalReaction);
        dest.writeInt(totalLove);
        dest.writeInt(totalRespect);
        dest.writeInt(totalWellplay);
        dest.writeInt(totalWow);
        dest.writeInt(totalSad);
        dest.writeInt(isSponsored);
        dest.writeInt(isCommentEnable);
        dest.writeInt(position);
        dest.writeTypedList(matchHeroes);
        dest.writeTypedList(tournamentHeroes);
        dest.writeTypedList(tournamentAwards);
        dest.writeTypedList(superHeroesMatch);
        dest.writeParcelable(currentSupperHero, flags);
        // String lists are written with writeStringList and restored by createStringArrayList,
        // which keeps their order.
        dest.writeStringList(autoCommentSuggestions);
        dest.writeStringList(tags);
        dest.writeParcelable(challengesData, flags);
        dest.writeTypedList(cricketersYouMayKnow);
        dest.writeString(buttonText);
        dest.writeString(suggestedType);
        dest.writeParcelable(headToHead, flags);
        dest.writeParcelable(rateApp, flags);
        dest.writeParcelable(bannerWithWebView, flags);
        // The comment travels as Gson JSON rather than as a Parcelable; a null comment becomes the
        // text "null", which Gson reads back as null.
        dest.writeString(new Gson().toJson(comment));
    }

    /**
     * Activation is passed to the wrapped listItem, so setListItem must have been called before
     * the visibility tracker reaches this card.
     */
    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
        listItem.setActive(newActiveView, newActiveViewPosition);
    }

    @Override
    public void deactivate(View currentView, int position) {
        listItem.deactivate(currentView, position);
    }

    /**
     * Works out the visible share of the view's height from its local visible rectangle, which is
     * stored in the shared mCurrentViewRect. Top clipping is checked first, then bottom clipping,
     * and otherwise the view counts as fully visible. Integer division rounds the percentage down.
     */
    @Override
    public int getVisibilityPercents(View view) {
        view.getLocalVisibleRect(mCurrentViewRect); // Getting view rect and saves it to mCurrentViewRect
        int viewHeight = view.getHeight();
        int visibleHeightPercents;

        // Example: a view of height 400 with a visible rectangle whose top is 100 gives (400 -
        // 100) * 100 / 400 = 75.
        if (viewIsPartiallyHiddenTop()) {
            // view is partially hidden behind the top edge
            visibleHeightPercents = (viewHeight - mCurrentViewRect.top) * 100 / viewHeight;
        } else if (viewIsPartiallyHiddenBottom(viewHeight)) {
            // Example: a view of height 400 whose visible rectangle ends at bottom 300 gives 300 *
            // 100 / 400 = 75.
            visibleHeightPercents = mCurrentViewRect.bottom * 100 / viewHeight;
        } else {
            // view is fully visible
            visibleHeightPercents = 100;
        }
        return visibleHeightPercents;
    }

    /**
     * Bottom clipping means the visible rectangle ends inside the view; a bottom equal to the
     * height is a full view, and a bottom of 0 does not count.
     */
    private boolean viewIsPartiallyHiddenBottom(int viewHeight) {
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < viewHeight;
    }

    /**
     * A positive top means the first rows of the view are outside the visible region.
     */
    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }

    /**
     * One rectangle serves every call; getVisibilityPercents overwrites it before the two helper
     * checks read it, so those helpers give meaningful answers only right after that call.
     */
    private final Rect mCurrentViewRect = new Rect();

    /**
     * Reads fields in exactly the order writeToParcel wrote them; each nested Parcelable is read
     * with a class loader and each typed list with its element CREATOR.
     */
    public MainNewsFeed(Parcel in) {
        id = in.readString();
        type = in.readString();
        subType = in.readString();
        itemMediaType = in.readString();
        dataSubType = in.readString();
        redirectId = in.readString();
        redirectionUrl = in.readString();
        headerTitle = in.readString();
        publishedDate = in.readString();
        typeId = in.readInt();
        totalLikes = in.readInt();
        totalViews = in.readInt();
        isLike = in.readInt();
        isBookMark = in.readInt();
        superHero = in.readParcelable(Player.class.getClassLoader());
        news = in.readParcelable(NewsFeed.News.class.getClassLoader());
        itemType = in.readInt();
        ground = in.readParcelable(BookGroundModel.class.getClassLoader());
        academy = in.readParcelable(BookCoachModel.class.getClassLoader());
        cricketTips = in.readParcelable(CricketTips.class.getClassLoader());
        cricketVideo = in.readParcelable(CricketTips.class.getClassLoader());
        tournamentsList = in.createTypedArrayList(TournamentModel.CREATOR);
        newsList = in.createTypedArrayList(NewsFeed.News.CREATOR);
        heroesList = in.createTypedArrayList(Player.CREATOR);
        isPromote = in.readInt();
        bannerOnly = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        birthdayData = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        matchTips = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        findFriends = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        cricketStar = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        bookAGround = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        isViewSavedCollection = in.readByte() != 0;
        storyHomeArrayList = in.createTypedArrayList(StoryHome.CREATOR);
        isLove = in.readInt();
        isRespect = in.readInt();
        isWellplay = in.readInt();
        isWow = in.readInt();
        isSad = in.readInt();
        totalComment = in.readInt();
        totalReaction = in.readInt();
        totalLove = in.readInt();
        totalRespect = in.readInt();
        totalWellplay = in.readInt();
        totalWow = in.readInt();
        totalSad = in.readInt();
        isSponsored = in.readInt();
        isCommentEnable = in.readInt();
        position = in.readInt();
        matchHeroes = in.createTypedArrayList(Player.CREATOR);
        tournamentHeroes = in.createTypedArrayList(Player.CREATOR);
        tournamentAwards = in.createTypedArrayList(Player.CREATOR);
        superHeroesMatch = in.createTypedArrayList(Gamification.CREATOR);
        currentSupperHero = in.readParcelable(Gamification.class.getClassLoader());
        autoCommentSuggestions = in.createStringArrayList();
        tags = in.createStringArrayList();
        challengesData = in.readParcelable(ChallengesData.class.getClassLoader());
        cricketersYouMayKnow = in.createTypedArrayList(FindFriendData.Player.CREATOR);
        buttonText = in.readString();
        suggestedType = in.readString();
        headToHead = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        rateApp = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        bannerWithWebView = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        // Rebuilds the comment from the JSON text written last in writeToParcel, so this read must
        // stay last too.
        comment = new Gson().fromJson(in.readString(), NewsfeedComment.class);
    }

    public int getIsDisclaimerEnabled() {
        return isDisclaimerEnabled;
    }

    public void setIsDisclaimerEnabled(int isDisclaimerEnabled) {
        this.isDisclaimerEnabled = isDisclaimerEnabled;
    }

    public String getDisclaimerTitle() {
        return disclaimerTitle;
    }

    public void setDisclaimerTitle(String disclaimerTitle) {
        this.disclaimerTitle = disclaimerTitle;
    }

    public String getDisclaimerDesc() {
        return disclaimerDesc;
    }

    public void setDisclaimerDesc(String disclaimerDesc) {
        this.disclaimerDesc = disclaimerDesc;
    }

    public String getDisclaimerBtnText() {
        return disclaimerBtnText;
    }

    public void setDisclaimerBtnText(String disclaimerBtnText) {
        this.disclaimerBtnText = disclaimerBtnText;
    }

    public NewsfeedComment getComment() {
        return comment;
    }

    public void setComment(NewsfeedComment comment) {
        this.comment = comment;
    }

    /**
     * Makes a comment row for the feed list: only the item type and the comment are set, and every
     * other field keeps its default.
     */
    public MainNewsFeed(NewsfeedComment comment) {
        setItemType(TYPE_COMMENTS);
        setComment(comment);
    }

    public String getItemMediaType() {
        return itemMediaType;
    }

    public void setItemMediaType(String itemMediaType) {
        this.itemMediaType = itemMediaType;
    }

    public ArrayList<Player> getHeroesList() {
        return heroesList;
    }

    public void setHeroesList(ArrayList<Player> heroesList) {
        this.heroesList = heroesList;
    }

    /**
     * Maps a match hero type string to its drawable without regard to case; any unrecognised
     * string falls back to the man-of-the-match icon.
     */
    private int getHeroMatchHeroIcon(String superHeroType) {

        if (superHeroType.equalsIgnoreCase("match-norvirex-POM")) {

            return R.drawable.newsfeed_man_of_the_match;

        } else if (superHeroType.equalsIgnoreCase("match-norvirex-BBa")) {

            return R.drawable.batsman_newsfeed_icon;

        } else if (superHeroType.equalsIgnoreCase("match-norvirex-BBo")) {

            return R.drawable.bowler_newsfeed_icon;

        }

        return R.drawable.newsfeed_man_of_the_match;
    }

    /**
     * Does the same mapping for tournament hero types; unrecognised strings fall back to the
     * player-of-the-tournament icon.
     */
    private int getTournamentHeroIcon(String superHeroType) {

        if (superHeroType.equalsIgnoreCase("tournament-norvirex-POT")) {

            return R.drawable.newsfeed_award_player_of_the_tournament;

        } else if (superHeroType.equalsIgnoreCase("tournament-norvirex-BBa")) {

            return R.drawable.newsfeed_tournament_batsam;

        } else if (superHeroType.equalsIgnoreCase("tournament-norvirex-BBo")) {

            return R.drawable.newsfeed_tournament_bowler;

        }

        return R.drawable.newsfeed_award_player_of_the_tournament;
    }

    /**
     * Maps a hero type string to a small code without regard to case. Batting heroes share 2 and
     * bowling heroes share 3 whether match or tournament, so "tournament-norvirex-BBa" and
     * "match-norvirex-BBa" both give 2; an unknown string keeps the default 1.
     */
    private int getType(String superHeroType) {
        int type = 1;
        if (superHeroType.equalsIgnoreCase("match-norvirex-POM")) {
            type = 1;
        } else if (superHeroType.equalsIgnoreCase("match-norvirex-BBa") || superHeroType.equalsIgnoreCase("tournament-norvirex-BBa")) {
            type = 2;
        } else if (superHeroType.equalsIgnoreCase("match-norvirex-BBo") || superHeroType.equalsIgnoreCase("tournament-norvirex-BBo")) {
            type = 3;
        } else if (superHeroType.equalsIgnoreCase("tournament-norvirex-POT")) {
            type = 4;
        } else if (superHeroType.equalsIgnoreCase("tournament-norvirex-award")) {
            type = 5;
        }
        return type;
    }

    public void setPlayerAdapter(CricketersYouMapKnowAdapter cricketersYouMapKnowAdapter) {
        this.playerAdapter = cricketersYouMapKnowAdapter;
    }

    public CricketersYouMapKnowAdapter getPlayerAdapter() {
        return this.playerAdapter;
    }

    /**
     * Header map filled by the private setHeaders(Context) and turned into cookies for the
     * dressing-room widget; it is not parcelled.
     */
    private HashMap<String, String> headers = new HashMap<>();

    /**
     * The public overload replaces the whole map, while the private overload below adds entries to
     * whichever map is held at the time.
     */
    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public HashMap<String, String> getHeaders() {
        return this.headers;
    }

    /**
     * Fills the header map with device and app details for every user. A signed-in user also gets
     * authorization, pro status, plan id and a user-id entry; a guest gets only the device and app
     * entries.
     */
    private void setHeaders(Context context) {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        headers.put("api-key", "YOUR_API_KEY");
        headers.put("user-agent", "alpha-12.9");
        headers.put("device-type", "android");
        headers.put("device-info", "Manufacturer:" + manufacturer + ", Model:" + model);
        headers.put("app-mode", "alpha");
        headers.put("app-version", "12.9");
        headers.put("app-version-code", String.valueOf(454));
        headers.put("android-version", Utils.getAndroidVersion());
        headers.put("app-name", Utils.getAppLastPackage());
        headers.put("udid", Utils.udid(context));
        if (!NorviRex.getApp().isGuestUser()) {
            headers.put("authorization", NorviRex.getApp().getCurrentUser().getAccessToken());
            headers.put("is-pro", "" + NorviRex.getApp().getCurrentUser().getIsPro());
            headers.put("pro-plan-id", "" + NorviRex.getApp().getCurrentUser().getProPlanId());
            try {
                // Both the header name and its value are encrypted; if encryption throws, the
                // trace is printed and this one header is left out while the others stay.
                headers.put(AESUtils.encrypt("user_id"), AESUtils.encrypt(String.valueOf(NorviRex.getApp().getCurrentUser().getUserId())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTdrWidgetEventName(String tdrWidgetEventName) {
        this.tdrWidgetEventName = tdrWidgetEventName;
    }

    public String getTdrWidgetEventName() {
        return tdrWidgetEventName;
    }

    public String getRelatedFeedTitle() {
        return relatedFeedTitle;
    }

    public String getRelatedFeedType() {
        return relatedFeedType;
    }

    /**
     * Set only from has_related_feed in the JSON constructor and not parcelled, so a copy rebuilt
     * from a Parcel reports false.
     */
    public boolean isHasRelatedFeed() {
        return hasRelatedFeed;
    }

    public void setTdrWidgets(ArrayList<TDRWidget> tdrWidgets) {
        this.tdrWidgets = tdrWidgets;
    }

    public ArrayList<TDRWidget> getTdrWidgets() {
        return tdrWidgets;
    }

    public ArrayList<String> getAutoCommentSuggestions() {
        return autoCommentSuggestions;
    }

    public void setAutoCommentSuggestions(ArrayList<String> autoCommentSuggestions) {
        this.autoCommentSuggestions = autoCommentSuggestions;
    }

    public AutoCommentSuggestionsAdapterKt getAutoCommentSuggestionsAdapterKt() {
        return autoCommentSuggestionsAdapterKt;
    }

    public void setAutoCommentSuggestionsAdapterKt(AutoCommentSuggestionsAdapterKt autoCommentSuggestionsAdapterKt) {
        this.autoCommentSuggestionsAdapterKt = autoCommentSuggestionsAdapterKt;
    }

    public void setStoryAvatarAdapterKt(StoryAvatarAdapterKt storyAvatarAdapterKt) {
        this.storyAvatarAdapterKt = storyAvatarAdapterKt;
    }

    public StoryAvatarAdapterKt getStoryAvatarAdapterKt() {
        return storyAvatarAdapterKt;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public Gamification getCurrentSupperHero() {
        return currentSupperHero;
    }

    public void setCurrentSupperHero(Gamification currentSupperHero) {
        this.currentSupperHero = currentSupperHero;
    }

    public ByWebView getByWebView() {
        return byWebView;
    }

    public void setByWebView(ByWebView byWebView) {
        this.byWebView = byWebView;
    }

    public void setChallengesData(ChallengesData challengesData) {
        this.challengesData = challengesData;
    }

    public ChallengesData getChallengesData() {
        return challengesData;
    }

    public ArrayList<FindFriendData.Player> getCricketersYouMayKnow() {
        return cricketersYouMayKnow;
    }

    public void setCricketersYouMayKnow(ArrayList<FindFriendData.Player> cricketersYouMayKnow) {
        this.cricketersYouMayKnow = cricketersYouMayKnow;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public ArrayList<MultipleMatchItem> getMatchesOfYourInterest() {
        return matchesOfYourInterest;
    }

    public void setMatchesOfYourInterest(ArrayList<MultipleMatchItem> matchesOfYourInterest) {
        this.matchesOfYourInterest = matchesOfYourInterest;
    }

    public void setSuggestedType(String suggestedType) {
        this.suggestedType = suggestedType;
    }

    public String getSuggestedType() {
        return suggestedType;
    }

    /**
     * The constructor's widget branch assigns this before it sets cookies; that branch reads
     * getSelectedWidget().getUrl() for every header.
     */
    public void setSelectedWidget(TDRWidget tdrWidget) {
        this.selectedWidget = tdrWidget;
    }

    public TDRWidget getSelectedWidget() {
        return this.selectedWidget;
    }
}
