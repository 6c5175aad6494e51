/*
 * Holds the content and settings of the claim-T-shirt screen as Gson reads them from JSON: three
 * lists of image strings, a size chart, prices and price text, sizes, a nested setting object,
 * terms, header texts and integer flags. It has no constructor or parsing of its own, so every
 * field stays null when its key is absent.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The claim-a-T-shirt screen: images, sizes, prices and settings.
 */
public class ClaimTShirtData {
    /**
     * Declared as ArrayList, so Gson builds ArrayList instances for these lists; a missing key
     * leaves the list null, not empty.
     */
    @SerializedName("claim_t_shirt_screen_images")
    @Expose
    private ArrayList<String> claimTShirtScreenImages;
    @SerializedName("claim_full_t_shirt_screen_images")
    @Expose
    private ArrayList<String> claimFullTShirtScreenImages;
    @SerializedName("claim_full_and_half_t_shirt_screen_images")
    @Expose
    private ArrayList<String> claimFullAndHalfTShirtScreenImages;
    @SerializedName("claim_tshirt_screen_size_chart_image")
    @Expose
    private String claimTshirtScreenSizeChartImage;
    /**
     * The flags are boxed Integers; comparing one with an int unboxes it and throws
     * NullPointerException when its key was absent.
     */
    @SerializedName("is_claim_full_sleeve_tshirt")
    @Expose
    private Integer isClaimFullSleeveTshirt;
    @SerializedName("is_enable_payment_flow")
    @Expose
    private Integer isEnablePaymentFlow;
    @SerializedName("pro_tshirt_price")
    @Expose
    private String proTshirtPrice;
    @SerializedName("pro_tshirt_price_text")
    @Expose
    private String proTshirtPriceText;
    @SerializedName("t_shirt_sizes")
    @Expose
    private ArrayList<TShirtSize> tShirtSizes;
    @SerializedName("setting")
    @Expose
    private ClaimTshirtScreenSetting setting;
    @SerializedName("claim_tshirt_t_terms")
    @Expose
    private String claimTshirtTTerms;
    @SerializedName("header_text_one")
    @Expose
    private String headerTextOne;
    @SerializedName("header_text_two")
    @Expose
    private String headerTextTwo;
    @SerializedName("is_display")
    @Expose
    private Integer isDisplay;

    public ArrayList<String> getClaimTShirtScreenImages() {
        return claimTShirtScreenImages;
    }

    public ArrayList<String> getClaimFullTShirtScreenImages() {
        return claimFullTShirtScreenImages;
    }

    public ArrayList<String> getClaimFullAndHalfTShirtScreenImages() {
        return claimFullAndHalfTShirtScreenImages;
    }

    public String getClaimTshirtScreenSizeChartImage() {
        return claimTshirtScreenSizeChartImage;
    }

    public Integer getIsClaimFullSleeveTshirt() {
        return isClaimFullSleeveTshirt;
    }

    public Integer getIsEnablePaymentFlow() {
        return isEnablePaymentFlow;
    }

    public String getProTshirtPrice() {
        return proTshirtPrice;
    }

    public String getProTshirtPriceText() {
        return proTshirtPriceText;
    }

    /**
     * Returns the list itself, so changes a caller makes to it alter this object.
     */
    public ArrayList<TShirtSize> getTShirtSizes() {
        return tShirtSizes;
    }

    public ClaimTshirtScreenSetting getSetting() {
        return setting;
    }

    public void setSetting(ClaimTshirtScreenSetting setting) {
        this.setting = setting;
    }

    public String getClaimTshirtTTerms() {
        return claimTshirtTTerms;
    }

    public String getHeaderTextOne() {
        return headerTextOne;
    }

    public String getHeaderTextTwo() {
        return headerTextTwo;
    }

    /**
     * Returns the Integer as read, or null if is_display was absent; setDisplay replaces it after
     * parsing.
     */
    public Integer isDisplay() {
        return isDisplay;
    }

    public void setDisplay(Integer isDisplay) {
        this.isDisplay = isDisplay;
    }
}
