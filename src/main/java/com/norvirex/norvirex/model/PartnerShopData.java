package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The partner-shop card of the my-insights landing: its two header lines, shown when is display is 1.
 */
public class PartnerShopData {
    @SerializedName("header_text_one")
    @Expose
    private String headerTextOne;
    @SerializedName("header_text_two")
    @Expose
    private String headerTextTwo;
    @SerializedName("is_display")
    @Expose
    private Integer isDisplay;

    public String getHeaderTextOne() {
        return headerTextOne;
    }

    public String getHeaderTextTwo() {
        return headerTextTwo;
    }

    public Integer isDisplay() {
        return isDisplay;
    }

    public void setDisplay(Integer isDisplay) {
        this.isDisplay = isDisplay;
    }
}
