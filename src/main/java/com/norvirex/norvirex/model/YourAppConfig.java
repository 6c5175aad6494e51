/*
 * Holds one association app's settings as Gson reads them: its name and ids, three colour strings,
 * label texts, navigation, social and contact lists, and a set of Integer feature flags. Gson
 * builds it through the implicit no-argument constructor, so the field initialisers run first and
 * any key missing from the JSON keeps its default. The flag getters differ in how they treat a
 * missing value: three turn null into 0, and the rest return the field as it is, possibly null.
 * The class has no Parcel support and no logic beyond its getters and setters.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Settings of the association's own app. Until they are loaded the colours are the app's own
 * (res/values/colors.xml), which the screens tint with.
 */
public class YourAppConfig {
    /**
     * An Integer rather than an int, so an absent association id reads as null, not 0.
     */
    @SerializedName("association_id")
    @Expose
    private Integer associationId;
    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("is_having_insights")
    @Expose
    private Integer isHavingInsights;
    @SerializedName("is_having_mvp")
    @Expose
    private Integer isHavingMVP;
    /**
     * The three colours start at fixed hex strings and are replaced only when the response carries
     * the key. A key present with a JSON null sets the field to null, since Gson assigns null to
     * non-primitive fields.
     */
    @SerializedName("color_primary")
    @Expose
    private String colorPrimary = "#0F4C5C";
    @SerializedName("color_primary_dark")
    @Expose
    private String colorPrimaryDark = "#0A3742";
    @SerializedName("color_accent")
    @Expose
    private String colorAccent = "#E36414";
    /**
     * Kept as one string exactly as received; nothing here splits or checks it.
     */
    @SerializedName("child_association_ids")
    @Expose
    private String childAssociationIds;
    @SerializedName("leagues_option_text")
    @Expose
    private String leaguesOptionText;
    @SerializedName("national_id_title_text")
    @Expose
    private String nationalIdTitleText;
    @SerializedName("association_id_title_text")
    @Expose
    private String associationIdTitleText;
    @SerializedName("school_id_title_text")
    @Expose
    private String schoolIdTitleText;
    @SerializedName("bottom_navigation")
    @Expose
    private ArrayList<TitleValueModel> bottomNavigation;
    @SerializedName("social_media")
    @Expose
    private ArrayList<YourAppSocialMediaData> socialMedia;
    @SerializedName("contact_us_data")
    @Expose
    private ArrayList<YourAppContactUsData> contactUsData;
    /**
     * Starts at 0, so an absent key reads as 0, but a JSON null still overwrites it with null.
     */
    @SerializedName("is_having_notification")
    @Expose
    private Integer isHavingNotification = 0;
    /**
     * Each flag below starts as null, and a key missing from the JSON leaves it null.
     */
    @SerializedName("is_having_league_option")
    @Expose
    private Integer isHavingLeagueOption;
    @SerializedName("is_having_scoring")
    @Expose
    private Integer isHavingScoring;
    @SerializedName("is_having_ground_option")
    @Expose
    private Integer isHavingGroundOption;
    @SerializedName("is_having_player_registration")
    @Expose
    private Integer isHavingPlayerRegistration;
    @SerializedName("is_having_search")
    @Expose
    private Integer isHavingSearch;
    @SerializedName("is_having_team_and_player")
    @Expose
    private Integer isHavingTeamAndPlayer;
    @SerializedName("is_having_tours_option")
    @Expose
    private Integer isHavingToursOption;
    @SerializedName("is_having_umpire_registration")
    @Expose
    private Integer isHavingUmpireRegistration;
    @SerializedName("is_having_verify_player_feature_enabled")
    @Expose
    private Integer isHavingVerifyPlayerFeatureEnabled;
    @SerializedName("is_show_norvirex_data")
    @Expose
    private Integer isShowNorviRexData;
    @SerializedName("is_child_association_filter_apply")
    @Expose
    private Integer isChildAssociationFilterApply;
    @SerializedName("is_association_id")
    @Expose
    private Integer isAssociationId;
    @SerializedName("is_national_id")
    @Expose
    private Integer isNationalid;
    @SerializedName("is_school_id")
    @Expose
    private Integer isSchoolId;
    @SerializedName("is_display_association_registration_id")
    @Expose
    private Integer isDisplayAssociationRegistrationId;

    public Integer getAssociationId() {
        return associationId;
    }

    public void setAssociationId(Integer associationId) {
        this.associationId = associationId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /** 1 when the association's app shows insights. */
    public Integer isHavingInsights() {
        // Null becomes 0, so callers can compare with 1 without a null check; for example, an
        // absent "is_having_insights" returns 0.
        return isHavingInsights == null ? 0 : isHavingInsights;
    }

    /** 1 when the association's app shows the players' MVP ranks. */
    public Integer isHavingMVP() {
        return isHavingMVP == null ? 0 : isHavingMVP;
    }

    public String getColorPrimary() {
        return colorPrimary;
    }

    public void setColorPrimary(String colorPrimary) {
        this.colorPrimary = colorPrimary;
    }

    public String getColorPrimaryDark() {
        return colorPrimaryDark;
    }

    public String getColorAccent() {
        return colorAccent;
    }

    public void setColorAccent(String colorAccent) {
        this.colorAccent = colorAccent;
    }

    public String getChildAssociationIds() {
        return childAssociationIds;
    }

    public void setChildAssociationIds(String childAssociationIds) {
        this.childAssociationIds = childAssociationIds;
    }

    public String getLeaguesOptionText() {
        return leaguesOptionText;
    }

    public String getNationalIdTitleText() {
        return nationalIdTitleText;
    }

    public String getAssociationIdTitleText() {
        return associationIdTitleText;
    }

    public String getSchoolIdTitleText() {
        return schoolIdTitleText;
    }

    public ArrayList<TitleValueModel> getBottomNavigation() {
        return bottomNavigation;
    }

    public ArrayList<YourAppSocialMediaData> getSocialMedia() {
        return socialMedia;
    }

    public ArrayList<YourAppContactUsData> getContactUsData() {
        return contactUsData;
    }

    /**
     * Returns the field as it is: 0 by default, or null if the JSON set it to null, so unboxing
     * the result into an int can throw NullPointerException.
     */
    public Integer isHavingNotification() {
        return isHavingNotification;
    }

    /**
     * Returns null when the key was absent. Comparing with equals, or checking for null first,
     * avoids a NullPointerException from unboxing.
     */
    public Integer isHavingLeagueOption() {
        return isHavingLeagueOption;
    }

    public Integer isHavingScoring() {
        return isHavingScoring;
    }

    public Integer isHavingGroundOption() {
        return isHavingGroundOption;
    }

    public Integer isHavingPlayerRegistration() {
        return isHavingPlayerRegistration;
    }

    public Integer isHavingSearch() {
        return isHavingSearch;
    }

    public void setIsHavingSearch(Integer isHavingSearch) {
        this.isHavingSearch = isHavingSearch;
    }

    public Integer isHavingTeamAndPlayer() {
        return isHavingTeamAndPlayer;
    }

    public Integer isHavingToursOption() {
        return isHavingToursOption;
    }

    public Integer isHavingUmpireRegistration() {
        return isHavingUmpireRegistration;
    }

    /** 1 when the association's app asks players to verify themselves (unverified ones are tagged). */
    public Integer isHavingVerifyPlayerFeatureEnabled() {
        // As in isHavingInsights, null reads as 0, so a null set through the setter below also
        // reads back as 0.
        return isHavingVerifyPlayerFeatureEnabled == null ? 0 : isHavingVerifyPlayerFeatureEnabled;
    }

    /**
     * Accepts null; the getter above still returns 0 in that case.
     */
    public void setIsHavingVerifyPlayerFeatureEnabled(Integer isHavingVerifyPlayerFeatureEnabled) {
        this.isHavingVerifyPlayerFeatureEnabled = isHavingVerifyPlayerFeatureEnabled;
    }

    public Integer isShowNorviRexData() {
        return isShowNorviRexData;
    }

    public Integer isChildAssociationFilterApply() {
        return isChildAssociationFilterApply;
    }

    /**
     * These return the stored Integer, so the result can be null when the key was absent.
     */
    public Integer isAssociationId() {
        return isAssociationId;
    }

    public Integer isNationalid() {
        return isNationalid;
    }

    public Integer isSchoolId() {
        return isSchoolId;
    }

    public void setIsSchoolId(Integer isSchoolId) {
        this.isSchoolId = isSchoolId;
    }

    /**
     * Also returns the raw Integer, which is null when the response omits
     * "is_display_association_registration_id".
     */
    public Integer isDisplayAssociationRegistrationId() {
        return isDisplayAssociationRegistrationId;
    }
}
