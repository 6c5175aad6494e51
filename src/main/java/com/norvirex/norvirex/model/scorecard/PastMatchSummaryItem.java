package com.norvirex.norvirex.model.scorecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A card of a past match's summary (heroes, insights, badges, milestones, officials, ads). viewItemType picks the card.
 */
public class PastMatchSummaryItem implements com.chad.library.adapter.base.entity.MultiItemEntity {
    private int viewItemType;
    private String title;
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
    private ArrayList<com.norvirex.norvirex.model.PlayerHighlight> heroesOfTheMatch = new ArrayList<>();
    private ArrayList<com.norvirex.norvirex.model.PlayerHighlight> starPerformersOfTheMatch = new ArrayList<>();
    private ArrayList<com.norvirex.norvirex.model.PlayerBadgeData> badgeUnlockedPlayers = new ArrayList<>();
    private ArrayList<com.norvirex.norvirex.model.PlayerBadgeData> careerMilestoneUnlocked = new ArrayList<>();
    private ArrayList<com.norvirex.norvirex.model.AiHighlight> aiMatchHighlight = new ArrayList<>();
    private ArrayList<com.norvirex.norvirex.model.TitleValueModel> insightStatements = new ArrayList<>();
    private ArrayList<com.norvirex.norvirex.model.MatchServicesSection> officialsList = new ArrayList<>();
    private com.norvirex.norvirex.model.SubmitCaptainReportData reportData;
    private com.norvirex.norvirex.model.PromotionAdModel promotionAdModel;
    private com.norvirex.norvirex.model.AdPlacementConfig adPlacementConfig;
    private com.google.android.gms.ads.nativead.NativeAd nativeAd;
    private androidx.recyclerview.widget.RecyclerView.Adapter heroesOfTheMatchAdapter;
    private androidx.recyclerview.widget.RecyclerView.Adapter starPerformanceOfTheMatchAdapter;
    private androidx.recyclerview.widget.RecyclerView.Adapter badgesUnLockedOfTheMatchAdapter;
    private androidx.recyclerview.widget.RecyclerView.Adapter careerMilestoneAdapter;
    private androidx.recyclerview.widget.RecyclerView.Adapter aiHighlightsAdapter;
    private androidx.recyclerview.widget.RecyclerView.Adapter matchInsightsStatementAdapterKt;
    private androidx.recyclerview.widget.RecyclerView.Adapter rateMatchOfficialPastMatchAdapter;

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

    public PastMatchSummaryItem(int viewItemType, String title) {
        this.viewItemType = viewItemType;
        this.title = title;
    }

    @Override
    public int getItemType() {
        return viewItemType;
    }

    public void setGoogleAdData(com.norvirex.norvirex.model.AdPlacementConfig adPlacementConfig) {
        this.viewItemType = GOOGLE_AD;
        this.adPlacementConfig = adPlacementConfig;
    }

    public void setGoogleNativeAdData(com.norvirex.norvirex.model.AdPlacementConfig adPlacementConfig) {
        this.viewItemType = GOOGLE_NATIVE_AD;
        this.adPlacementConfig = adPlacementConfig;
    }

    public void setInHouseAdsData(com.norvirex.norvirex.model.PromotionAdModel promotionAdModel) {
        this.viewItemType = IN_HOUSE_AD;
        this.promotionAdModel = promotionAdModel;
    }

    public void setOfficialData(ArrayList<com.norvirex.norvirex.model.MatchServicesSection> officialsList, androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        this.viewItemType = RATE_YOUR_EXPERIENCE;
        this.officialsList = officialsList;
        this.rateMatchOfficialPastMatchAdapter = adapter;
    }

    public int getViewItemType() {
        return viewItemType;
    }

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

    public ArrayList<com.norvirex.norvirex.model.PlayerHighlight> getHeroesOfTheMatch() {
        return heroesOfTheMatch;
    }

    public void setHeroesOfTheMatch(ArrayList<com.norvirex.norvirex.model.PlayerHighlight> heroesOfTheMatch) {
        this.heroesOfTheMatch = heroesOfTheMatch;
    }

    public ArrayList<com.norvirex.norvirex.model.PlayerHighlight> getStarPerformersOfTheMatch() {
        return starPerformersOfTheMatch;
    }

    public void setStarPerformersOfTheMatch(ArrayList<com.norvirex.norvirex.model.PlayerHighlight> starPerformersOfTheMatch) {
        this.starPerformersOfTheMatch = starPerformersOfTheMatch;
    }

    public ArrayList<com.norvirex.norvirex.model.PlayerBadgeData> getBadgeUnlockedPlayers() {
        return badgeUnlockedPlayers;
    }

    public void setBadgeUnlockedPlayers(ArrayList<com.norvirex.norvirex.model.PlayerBadgeData> badgeUnlockedPlayers) {
        this.badgeUnlockedPlayers = badgeUnlockedPlayers;
    }

    public ArrayList<com.norvirex.norvirex.model.PlayerBadgeData> getCareerMilestoneUnlocked() {
        return careerMilestoneUnlocked;
    }

    public void setCareerMilestoneUnlocked(ArrayList<com.norvirex.norvirex.model.PlayerBadgeData> careerMilestoneUnlocked) {
        this.careerMilestoneUnlocked = careerMilestoneUnlocked;
    }

    public ArrayList<com.norvirex.norvirex.model.AiHighlight> getAiMatchHighlight() {
        return aiMatchHighlight;
    }

    public void setAiMatchHighlight(ArrayList<com.norvirex.norvirex.model.AiHighlight> aiMatchHighlight) {
        this.aiMatchHighlight = aiMatchHighlight;
    }

    public ArrayList<com.norvirex.norvirex.model.TitleValueModel> getInsightStatements() {
        return insightStatements;
    }

    public void setInsightStatements(ArrayList<com.norvirex.norvirex.model.TitleValueModel> insightStatements) {
        this.insightStatements = insightStatements;
    }

    public ArrayList<com.norvirex.norvirex.model.MatchServicesSection> getOfficialsList() {
        return officialsList;
    }

    public void setOfficialsList(ArrayList<com.norvirex.norvirex.model.MatchServicesSection> officialsList) {
        this.officialsList = officialsList;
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

    public androidx.recyclerview.widget.RecyclerView.Adapter getHeroesOfTheMatchAdapter() {
        return heroesOfTheMatchAdapter;
    }

    public void setHeroesOfTheMatchAdapter(androidx.recyclerview.widget.RecyclerView.Adapter heroesOfTheMatchAdapter) {
        this.heroesOfTheMatchAdapter = heroesOfTheMatchAdapter;
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getStarPerformanceOfTheMatchAdapter() {
        return starPerformanceOfTheMatchAdapter;
    }

    public void setStarPerformanceOfTheMatchAdapter(androidx.recyclerview.widget.RecyclerView.Adapter starPerformanceOfTheMatchAdapter) {
        this.starPerformanceOfTheMatchAdapter = starPerformanceOfTheMatchAdapter;
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getBadgesUnLockedOfTheMatchAdapter() {
        return badgesUnLockedOfTheMatchAdapter;
    }

    public void setBadgesUnLockedOfTheMatchAdapter(androidx.recyclerview.widget.RecyclerView.Adapter badgesUnLockedOfTheMatchAdapter) {
        this.badgesUnLockedOfTheMatchAdapter = badgesUnLockedOfTheMatchAdapter;
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getCareerMilestoneAdapter() {
        return careerMilestoneAdapter;
    }

    public void setCareerMilestoneAdapter(androidx.recyclerview.widget.RecyclerView.Adapter careerMilestoneAdapter) {
        this.careerMilestoneAdapter = careerMilestoneAdapter;
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getAiHighlightsAdapter() {
        return aiHighlightsAdapter;
    }

    public void setAiHighlightsAdapter(androidx.recyclerview.widget.RecyclerView.Adapter aiHighlightsAdapter) {
        this.aiHighlightsAdapter = aiHighlightsAdapter;
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getMatchInsightsStatementAdapterKt() {
        return matchInsightsStatementAdapterKt;
    }

    public void setMatchInsightsStatementAdapterKt(androidx.recyclerview.widget.RecyclerView.Adapter matchInsightsStatementAdapterKt) {
        this.matchInsightsStatementAdapterKt = matchInsightsStatementAdapterKt;
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getRateMatchOfficialPastMatchAdapter() {
        return rateMatchOfficialPastMatchAdapter;
    }

    public void setRateMatchOfficialPastMatchAdapter(androidx.recyclerview.widget.RecyclerView.Adapter rateMatchOfficialPastMatchAdapter) {
        this.rateMatchOfficialPastMatchAdapter = rateMatchOfficialPastMatchAdapter;
    }
}
