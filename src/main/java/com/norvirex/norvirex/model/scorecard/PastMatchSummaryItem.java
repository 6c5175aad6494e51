/*
 * Models one card in a past match's summary list; implementing MultiItemEntity lets a multi-type
 * BaseQuickAdapter pick each card's layout from getItemType. The JSON constructor reads a server
 * card, turns its data array into a typed list with Gson and builds the card's inner list adapter
 * over that list; the two-argument constructor makes a bare card with empty lists and no adapter.
 * Officials and ad cards get only their type from the server card and are filled afterwards by
 * setOfficialData, setInHouseAdsData, setGoogleAdData or setGoogleNativeAdData, each of which also
 * sets viewItemType. After the JSON constructor every list field is non-null.
 */
package com.norvirex.norvirex.model.scorecard;


import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvirex.norvirex.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A card of a past match's summary (heroes, insights, badges, milestones, officials, ads). viewItemType picks the card.
 */
public class PastMatchSummaryItem implements com.chad.library.adapter.base.entity.MultiItemEntity {
    /**
     * One of the constants below, or 0 when the server card's type is not known; getItemType and
     * getViewItemType both return it.
     */
    private int viewItemType;
    private String title;
    /**
     * type and cardType both get the server card's type string in the JSON constructor and stay
     * null with the two-argument one; each has its own setter afterwards.
     */
    private String type;
    private String cardType;
    private Integer playerId;
    private String playerName;
    private String badgeName;
    private Integer gamificationId;
    private String shareMessage;
    private String dmMessage;
    private List<com.norvirex.norvirex.model.scorecard.Batting> batting;
    private List<com.norvirex.norvirex.model.scorecard.Bowling> bowling;
    /**
     * The lists start empty so their getters return a list even for a card made with the
     * two-argument constructor; the JSON constructor replaces the one its card uses.
     */
    private ArrayList<PastMatchSummaryCardItem> heroesOfTheMatch = new ArrayList<>();
    private ArrayList<PastMatchSummaryCardItem> starPerformersOfTheMatch = new ArrayList<>();
    private ArrayList<com.norvirex.norvirex.model.PlayerBadgeData> badgeUnlockedPlayers = new ArrayList<>();
    private ArrayList<com.norvirex.norvirex.model.PlayerBadgeData> careerMilestoneUnlocked = new ArrayList<>();
    private ArrayList<com.norvirex.norvirex.model.AiHighlight> aiMatchHighlight = new ArrayList<>();
    private ArrayList<String> insightStatements = new ArrayList<>();
    private ArrayList<com.norvirex.norvirex.model.MatchServicesSection> officialsList = new ArrayList<>();
    /**
     * Set through setReportData; setOfficialData reads its submit report flag when it builds the
     * officials adapter.
     */
    private com.norvirex.norvirex.model.SubmitCaptainReportData reportData;
    private com.norvirex.norvirex.model.PromotionAdModel promotionAdModel;
    private com.norvirex.norvirex.model.AdPlacementConfig adPlacementConfig;
    private com.google.android.gms.ads.nativead.NativeAd nativeAd;
    /**
     * Inner list adapters, one per card kind; each stays null unless the JSON constructor handled
     * that card type.
     */
    private androidx.recyclerview.widget.RecyclerView.Adapter heroesOfTheMatchAdapter;
    private androidx.recyclerview.widget.RecyclerView.Adapter starPerformanceOfTheMatchAdapter;
    private androidx.recyclerview.widget.RecyclerView.Adapter badgesUnLockedOfTheMatchAdapter;
    private androidx.recyclerview.widget.RecyclerView.Adapter careerMilestoneAdapter;
    private androidx.recyclerview.widget.RecyclerView.Adapter aiHighlightsAdapter;
    private androidx.recyclerview.widget.RecyclerView.Adapter matchInsightsStatementAdapterKt;
    /**
     * Null until setOfficialData builds it.
     */
    private com.norvirex.norvirex.scorecard.RateMatchOfficialPastMatchAdapter rateMatchOfficialPastMatchAdapter;

    /**
     * Values of viewItemType that pick the card layout; 0 is left for cards of unknown type.
     */
    public static final int HEROES_OF_THE_MATCH = 1;
    public static final int START_PERFORMANCES = 2;
    public static final int MATCH_INSIGHTS = 3;
    public static final int BADGES_UNLOCKED = 4;
    public static final int CAREER_MILESTONE = 5;
    public static final int AI_HIGHLIGHTS = 6;
    public static final int RATE_YOUR_EXPERIENCE = 7;
    public static final int GOOGLE_AD = 8;
    public static final int GOOGLE_NATIVE_AD = 9;
    public static final int IN_HOUSE_AD = 10;

    /**
     * Builds a card with only its type and title: no type strings, no adapter, empty lists.
     */
    public PastMatchSummaryItem(int viewItemType, String title) {
        this.viewItemType = viewItemType;
        this.title = title;
    }

    /**
     * One card of the summary as the server sends it: its "type" picks the card, "title" heads it and
     * "data" holds its rows (players for heroes and star performers, badges for badges and milestones,
     * statements for insights, highlights for AI highlights). The card's list adapter is made here.
     */
    public PastMatchSummaryItem(JSONObject card, Activity activity, PastMatchSummary matchSummary, com.norvirex.norvirex.model.MatchSettings matchSettings) {
        Gson gson = new Gson();
        // optString returns an empty string for a missing key, so the switch below gets a non-null
        // value and a card without a type falls to the default.
        this.cardType = card.optString("type");
        this.type = cardType;
        this.title = card.optString("title");
        // optJSONArray gives null when data is absent or not an array; "[]" then makes Gson return
        // an empty list, so the card shows no rows instead of failing. Example: a heroes card with
        // no data ends with heroesOfTheMatch empty and an adapter over it.
        JSONArray data = card.optJSONArray("data");
        String rows = data == null ? "[]" : data.toString();
        switch (cardType) {
            case "heroes_of_the_match":
                viewItemType = HEROES_OF_THE_MATCH;
                // The anonymous TypeToken subclass keeps the generic element type, which erasure
                // would drop, so Gson builds PastMatchSummaryCardItem objects rather than maps.
                heroesOfTheMatch = gson.fromJson(rows, new TypeToken<ArrayList<PastMatchSummaryCardItem>>() {}.getType());
                // Only the heroes adapter gets matchSettings as well as matchSummary.
                heroesOfTheMatchAdapter = new com.norvirex.norvirex.scorecard.HeroesOfTheMatchAdapter(
                        R.layout.raw_heroes_of_the_match_item, heroesOfTheMatch, matchSummary, matchSettings);
                break;
            case "star_performances":
                viewItemType = START_PERFORMANCES;
                starPerformersOfTheMatch = gson.fromJson(rows, new TypeToken<ArrayList<PastMatchSummaryCardItem>>() {}.getType());
                starPerformanceOfTheMatchAdapter = new com.norvirex.norvirex.scorecard.StarPerformanceOfTheMatchAdapter(
                        R.layout.raw_star_performance_of_the_match_item, starPerformersOfTheMatch, matchSummary);
                break;
            case "match_insights":
                viewItemType = MATCH_INSIGHTS;
                // Insight rows are bare strings, one per statement in the data array.
                insightStatements = gson.fromJson(rows, new TypeToken<ArrayList<String>>() {}.getType());
                matchInsightsStatementAdapterKt = new com.norvirex.norvirex.scorecard.MatchInsightsStatementAdapterKt(
                        R.layout.raw_text_view_item, insightStatements);
                break;
            case "badges_unlocked":
                viewItemType = BADGES_UNLOCKED;
                // Badges and career milestones both parse to PlayerBadgeData and use
                // CareerMilestoneAdapter with the same row layout, each over its own list and in
                // its own adapter field.
                badgeUnlockedPlayers = gson.fromJson(rows, new TypeToken<ArrayList<com.norvirex.norvirex.model.PlayerBadgeData>>() {}.getType());
                badgesUnLockedOfTheMatchAdapter = new com.norvirex.norvirex.scorecard.CareerMilestoneAdapter(
                        R.layout.raw_career_milestone_item, badgeUnlockedPlayers);
                break;
            case "career_milestone":
                viewItemType = CAREER_MILESTONE;
                careerMilestoneUnlocked = gson.fromJson(rows, new TypeToken<ArrayList<com.norvirex.norvirex.model.PlayerBadgeData>>() {}.getType());
                careerMilestoneAdapter = new com.norvirex.norvirex.scorecard.CareerMilestoneAdapter(
                        R.layout.raw_career_milestone_item, careerMilestoneUnlocked);
                break;
            case "ai_highlights":
                viewItemType = AI_HIGHLIGHTS;
                aiMatchHighlight = gson.fromJson(rows, new TypeToken<ArrayList<com.norvirex.norvirex.model.AiHighlight>>() {}.getType());
                // The AI highlights adapter is the only one given the activity.
                aiHighlightsAdapter = new com.norvirex.norvirex.scorecard.AiMatchHighlightAdapterKt(
                        activity, R.layout.raw_ai_match_highlight, aiMatchHighlight);
                break;
            case "rate_your_experience":
                // Filled once the officials to rate are loaded (setOfficialData).
                viewItemType = RATE_YOUR_EXPERIENCE;
                break;
            case "in_house_ad":
                // Filled once the promotion is loaded (setInHouseAdsData).
                viewItemType = IN_HOUSE_AD;
                break;
            // Ad cards only take their type here; the ad config comes later through
            // setGoogleAdData or setGoogleNativeAdData.
            case "google_ad":
                viewItemType = GOOGLE_AD;
                break;
            case "google_native_ad":
                viewItemType = GOOGLE_NATIVE_AD;
                break;
            default:
                // An unknown type gets 0, which matches no constant, and no list or adapter is
                // made.
                viewItemType = 0;
        }
        // Gson's fromJson may return null; these checks make every list non-null whichever branch
        // ran, so the getters never hand out null after this constructor.
        if (heroesOfTheMatch == null) heroesOfTheMatch = new ArrayList<>();
        if (starPerformersOfTheMatch == null) starPerformersOfTheMatch = new ArrayList<>();
        if (insightStatements == null) insightStatements = new ArrayList<>();
        if (badgeUnlockedPlayers == null) badgeUnlockedPlayers = new ArrayList<>();
        if (careerMilestoneUnlocked == null) careerMilestoneUnlocked = new ArrayList<>();
        if (aiMatchHighlight == null) aiMatchHighlight = new ArrayList<>();
    }

    /**
     * MultiItemEntity hook the multi-type adapter reads to choose this card's layout.
     */
    @Override
    public int getItemType() {
        return viewItemType;
    }

    /**
     * The banner and native ad setters store the same adPlacementConfig field and differ only in
     * the type they set; the loaded NativeAd itself comes through setNativeAd.
     */
    public void setGoogleAdData(com.norvirex.norvirex.model.AdPlacementConfig adPlacementConfig) {
        this.viewItemType = GOOGLE_AD;
        this.adPlacementConfig = adPlacementConfig;
    }

    public void setGoogleNativeAdData(com.norvirex.norvirex.model.AdPlacementConfig adPlacementConfig) {
        this.viewItemType = GOOGLE_NATIVE_AD;
        this.adPlacementConfig = adPlacementConfig;
    }

    /**
     * Unlike setPromotionAdModel, this also turns the card into an in-house ad card.
     */
    public void setInHouseAdsData(com.norvirex.norvirex.model.PromotionAdModel promotionAdModel) {
        this.viewItemType = IN_HOUSE_AD;
        this.promotionAdModel = promotionAdModel;
    }

    /**
     * The officials come grouped by kind ("title" and its "value" list); the card lists them as one
     * section list, a header row for each kind followed by its officials.
     */
    public void setOfficialData(String title, ArrayList<com.norvirex.norvirex.model.MatchServicesSection> groups, boolean canUserGiveRatting, int matchId) {
        // The caller's title replaces the one read from the server card.
        this.viewItemType = RATE_YOUR_EXPERIENCE;
        this.title = title;
        ArrayList<com.norvirex.norvirex.model.MatchServicesSection> rows = new ArrayList<>();
        // groups must not be null, or the loop throws.
        for (com.norvirex.norvirex.model.MatchServicesSection group : groups) {
            // A group that is already a row, a header or one holding an official in t, is copied
            // through unchanged, so passing an already flat list keeps it as it is.
            if (group.isHeader || group.t != null) {
                rows.add(group);
                continue;
            }
            // Otherwise the group is flattened into a header row with its title and one row per
            // official. Example: Umpires with A and B, then Scorers with C, become five rows:
            // Umpires, A, B, Scorers, C; a group with null values leaves a lone header.
            rows.add(new com.norvirex.norvirex.model.MatchServicesSection(true, group.getTitle()));
            if (group.getValues() != null) {
                for (MatchOfficialsRattingData official : group.getValues()) {
                    rows.add(new com.norvirex.norvirex.model.MatchServicesSection(official));
                }
            }
        }
        this.officialsList = rows;
        // The submit report flag is read from reportData only now, so setReportData must run
        // before this call; a null reportData or a null flag gives false, and the null check also
        // keeps the Integer from unboxing null. Only the value 1 enables it.
        boolean isEnableSubmitReportFlow = reportData != null && reportData.isEnableSubmitReportFlow() != null && reportData.isEnableSubmitReportFlow() == 1;
        // The adapter takes one layout for official rows and one for header rows, together with
        // whether the user may rate and the match id.
        this.rateMatchOfficialPastMatchAdapter = new com.norvirex.norvirex.scorecard.RateMatchOfficialPastMatchAdapter(
                R.layout.raw_rate_match_official, R.layout.raw_rate_match_official_header, rows, canUserGiveRatting, matchId, isEnableSubmitReportFlow);
    }

    public int getViewItemType() {
        return viewItemType;
    }

    /**
     * Changes only the layout choice; no list, adapter or ad data is set with it.
     */
    public void setViewItemType(int viewItemType) {
        this.viewItemType = viewItemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getBadgeName() {
        return badgeName;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public Integer getGamificationId() {
        return gamificationId;
    }

    public void setGamificationId(Integer gamificationId) {
        this.gamificationId = gamificationId;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getDmMessage() {
        return dmMessage;
    }

    public void setDmMessage(String dmMessage) {
        this.dmMessage = dmMessage;
    }

    public List<com.norvirex.norvirex.model.scorecard.Batting> getBatting() {
        return batting;
    }

    public void setBatting(List<com.norvirex.norvirex.model.scorecard.Batting> batting) {
        this.batting = batting;
    }

    public List<com.norvirex.norvirex.model.scorecard.Bowling> getBowling() {
        return bowling;
    }

    public void setBowling(List<com.norvirex.norvirex.model.scorecard.Bowling> bowling) {
        this.bowling = bowling;
    }

    public ArrayList<PastMatchSummaryCardItem> getHeroesOfTheMatch() {
        return heroesOfTheMatch;
    }

    public ArrayList<PastMatchSummaryCardItem> getStarPerformersOfTheMatch() {
        return starPerformersOfTheMatch;
    }

    public ArrayList<com.norvirex.norvirex.model.PlayerBadgeData> getBadgeUnlockedPlayers() {
        return badgeUnlockedPlayers;
    }

    /**
     * Replaces the list only; badgesUnLockedOfTheMatchAdapter is not rebuilt here.
     */
    public void setBadgeUnlockedPlayers(ArrayList<com.norvirex.norvirex.model.PlayerBadgeData> badgeUnlockedPlayers) {
        this.badgeUnlockedPlayers = badgeUnlockedPlayers;
    }

    public ArrayList<com.norvirex.norvirex.model.PlayerBadgeData> getCareerMilestoneUnlocked() {
        return careerMilestoneUnlocked;
    }

    public ArrayList<com.norvirex.norvirex.model.AiHighlight> getAiMatchHighlight() {
        return aiMatchHighlight;
    }

    public ArrayList<String> getInsightStatements() {
        return insightStatements;
    }

    public ArrayList<com.norvirex.norvirex.model.MatchServicesSection> getOfficialsList() {
        return officialsList;
    }

    public com.norvirex.norvirex.model.SubmitCaptainReportData getReportData() {
        return reportData;
    }

    public void setReportData(com.norvirex.norvirex.model.SubmitCaptainReportData reportData) {
        this.reportData = reportData;
    }

    public com.norvirex.norvirex.model.PromotionAdModel getPromotionAdModel() {
        return promotionAdModel;
    }

    public void setPromotionAdModel(com.norvirex.norvirex.model.PromotionAdModel promotionAdModel) {
        this.promotionAdModel = promotionAdModel;
    }

    public com.norvirex.norvirex.model.AdPlacementConfig getAdPlacementConfig() {
        return adPlacementConfig;
    }

    public void setAdPlacementConfig(com.norvirex.norvirex.model.AdPlacementConfig adPlacementConfig) {
        this.adPlacementConfig = adPlacementConfig;
    }

    public com.google.android.gms.ads.nativead.NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /**
     * Null unless the JSON constructor parsed a heroes card; the same holds for each adapter
     * getter below with its own card type.
     */
    public androidx.recyclerview.widget.RecyclerView.Adapter getHeroesOfTheMatchAdapter() {
        return heroesOfTheMatchAdapter;
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getStarPerformanceOfTheMatchAdapter() {
        return starPerformanceOfTheMatchAdapter;
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getBadgesUnLockedOfTheMatchAdapter() {
        return badgesUnLockedOfTheMatchAdapter;
    }

    /**
     * Replaces the adapter only; badgeUnlockedPlayers is left as it is.
     */
    public void setBadgesUnLockedOfTheMatchAdapter(androidx.recyclerview.widget.RecyclerView.Adapter badgesUnLockedOfTheMatchAdapter) {
        this.badgesUnLockedOfTheMatchAdapter = badgesUnLockedOfTheMatchAdapter;
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getCareerMilestoneAdapter() {
        return careerMilestoneAdapter;
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getAiHighlightsAdapter() {
        return aiHighlightsAdapter;
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getMatchInsightsStatementAdapterKt() {
        return matchInsightsStatementAdapterKt;
    }

    public com.norvirex.norvirex.scorecard.RateMatchOfficialPastMatchAdapter getRateMatchOfficialPastMatchAdapter() {
        return rateMatchOfficialPastMatchAdapter;
    }
}
