/*
 * Holds the app's ad settings as Gson reads them from JSON. There are no setters or constructors,
 * so parsing is the only way values get in. Every field is a boxed Integer that stays null when
 * its key is missing, so any getter can return null, and unboxing that into an int throws
 * NullPointerException. Apart from the interstitial limits, each listing screen has a pair: a
 * listing value and an ad position value.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app's ad settings: interstitial frequency, caps and the consent interval.
 */
public class AppAdsSettings {
    @SerializedName("is_show_interstitial_ads")
    @Expose
    private Integer isShowInterstitialAds;
    /**
     * The key states this interval in seconds. Nothing here converts it.
     */
    @SerializedName("interstitial_ads_interval_in_seconds")
    @Expose
    private Integer interstitialAdsIntervalInSeconds;
    /**
     * A per-session count and a delay. Both are returned as parsed with no range check, so zero or
     * negative values reach callers unchanged.
     */
    @SerializedName("interstitial_ads_per_session")
    @Expose
    private Integer interstitialAdsPerSession;
    @SerializedName("interstitial_ads_per_session_delay_in_seconds")
    @Expose
    private Integer interstitialAdsPerSessionDelayInSeconds;
    /**
     * A daily cap, kept apart from the per-session count.
     */
    @SerializedName("admob_interstitial_ads_per_day")
    @Expose
    private Integer admobInterstitialAdsPerDay;
    /**
     * The key names the unit as days. The value is stored as given.
     */
    @SerializedName("show_ad_consent_frequency_day")
    @Expose
    private Integer showAdConsentFrequencyDay;
    /**
     * Each listing screen from here on has two keys: its listing value and its ad position value.
     * Nothing here checks that a position is present when the listing value is.
     */
    @SerializedName("community_listing")
    @Expose
    private Integer communityListing;
    @SerializedName("community_ad_position")
    @Expose
    private Integer communityAdPosition;
    @SerializedName("team_profile_member_listing")
    @Expose
    private Integer teamProfileMemberListing;
    @SerializedName("team_profile_member_listing_ad_position")
    @Expose
    private Integer teamProfileMemberListingAdPosition;
    @SerializedName("ch_leaderboard_listing")
    @Expose
    private Integer chLeaderboardListing;
    @SerializedName("ch_leaderboard_listing_ad_position")
    @Expose
    private Integer chLeaderboardListingAdPosition;
    @SerializedName("tournament_leaderboard_listing")
    @Expose
    private Integer tournamentLeaderboardListing;
    @SerializedName("tournament_leaderboard_listing_ad_position")
    @Expose
    private Integer tournamentLeaderboardListingAdPosition;
    @SerializedName("table_topper_leaderboard_listing")
    @Expose
    private Integer tableTopperLeaderboardListing;
    @SerializedName("table_topper_leaderboard_listing_ad_position")
    @Expose
    private Integer tableTopperLeaderboardListingAdPosition;
    @SerializedName("badge_leaderboard_listing")
    @Expose
    private Integer badgeLeaderboardListing;
    @SerializedName("badge_leaderboard_listing_ad_position")
    @Expose
    private Integer badgeLeaderboardListingAdPosition;
    @SerializedName("top_performer_leaderboard_listing")
    @Expose
    private Integer topPerformerLeaderboardListing;
    @SerializedName("top_performer_leaderboard_listing_ad_position")
    @Expose
    private Integer topPerformerLeaderboardListingAdPosition;
    /**
     * This pair's position key is looking_for_ad_position, without the _listing part the other
     * position keys carry. Renaming it to follow the pattern would stop Gson filling the field.
     */
    @SerializedName("looking_for_listing")
    @Expose
    private Integer lookingForListing;
    @SerializedName("looking_for_ad_position")
    @Expose
    private Integer lookingForAdPosition;

    /**
     * These getters sit among the fields but behave like the rest: each returns its parsed value
     * or null.
     */
    public Integer getLookingForListing() {
        return lookingForListing;
    }

    public Integer getLookingForAdPosition() {
        return lookingForAdPosition;
    }

    /**
     * Declared after some getters, but Gson matches fields by key, so their place in the class
     * does not matter.
     */
    @SerializedName("player_profile_awards_listing")
    @Expose
    private Integer playerProfileAwardsListing;

    @SerializedName("player_profile_awards_listing_ad_position")
    @Expose
    private Integer playerProfileAwardsListingAdPosition;

    /**
     * Returns an Integer, not a boolean, so callers decide which value means on and must handle
     * null.
     */
    public Integer getIsShowInterstitialAds() {
        return isShowInterstitialAds;
    }

    public Integer getInterstitialAdsIntervalInSeconds() {
        return interstitialAdsIntervalInSeconds;
    }

    public Integer getInterstitialAdsPerSession() {
        return interstitialAdsPerSession;
    }

    public Integer getInterstitialAdsPerSessionDelayInSeconds() {
        return interstitialAdsPerSessionDelayInSeconds;
    }

    public Integer getAdmobInterstitialAdsPerDay() {
        return admobInterstitialAdsPerDay;
    }

    public Integer getShowAdConsentFrequencyDay() {
        return showAdConsentFrequencyDay;
    }

    public Integer getCommunityListing() {
        return communityListing;
    }

    public Integer getCommunityAdPosition() {
        return communityAdPosition;
    }

    public Integer getTeamProfileMemberListing() {
        return teamProfileMemberListing;
    }

    public Integer getTeamProfileMemberListingAdPosition() {
        return teamProfileMemberListingAdPosition;
    }

    public Integer getChLeaderboardListing() {
        return chLeaderboardListing;
    }

    public Integer getChLeaderboardListingAdPosition() {
        return chLeaderboardListingAdPosition;
    }

    public Integer getTournamentLeaderboardListing() {
        return tournamentLeaderboardListing;
    }

    public Integer getTournamentLeaderboardListingAdPosition() {
        return tournamentLeaderboardListingAdPosition;
    }

    /**
     * The getters are ordered differently from the fields, but each returns exactly its own field.
     */
    public Integer getPlayerProfileAwardsListing() {
        return playerProfileAwardsListing;
    }

    public Integer getPlayerProfileAwardsListingAdPosition() {
        return playerProfileAwardsListingAdPosition;
    }

    public Integer getTableTopperLeaderboardListing() {
        return tableTopperLeaderboardListing;
    }

    public Integer getTableTopperLeaderboardListingAdPosition() {
        return tableTopperLeaderboardListingAdPosition;
    }

    public Integer getBadgeLeaderboardListing() {
        return badgeLeaderboardListing;
    }

    public Integer getBadgeLeaderboardListingAdPosition() {
        return badgeLeaderboardListingAdPosition;
    }

    public Integer getTopPerformerLeaderboardListing() {
        return topPerformerLeaderboardListing;
    }

    /**
     * The last pair. Like all the others, it is null when its key is missing.
     */
    public Integer getTopPerformerLeaderboardListingAdPosition() {
        return topPerformerLeaderboardListingAdPosition;
    }
}
