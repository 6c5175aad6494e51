package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Settings of the association's own app.
 */
public class YourAppConfig {
    @SerializedName("association_id")
    @Expose
    private Integer associationId;
    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("theme_color")
    @Expose
    private String themeColor;
    @SerializedName("is_having_insights")
    @Expose
    private Integer isHavingInsights;
    @SerializedName("is_having_verify_player_feature_enabled")
    @Expose
    private Integer isHavingVerifyPlayerFeatureEnabled;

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

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    /** 1 when the association's app shows insights. */
    public Integer isHavingInsights() {
        return isHavingInsights == null ? 0 : isHavingInsights;
    }

    public void setHavingInsights(Integer havingInsights) {
        this.isHavingInsights = havingInsights;
    }

    /** 1 when the association's app asks players to verify themselves (unverified ones are tagged). */
    public Integer isHavingVerifyPlayerFeatureEnabled() {
        return isHavingVerifyPlayerFeatureEnabled == null ? 0 : isHavingVerifyPlayerFeatureEnabled;
    }
}
