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
}
