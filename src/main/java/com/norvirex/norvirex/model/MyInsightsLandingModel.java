/*
 * Models the my-insights landing response as Gson fills it. The top object holds three sections,
 * each read from its snake_case key, and the header section holds two strings. The @Expose marks
 * let Gson read the fields even when it is set to skip unmarked ones. Only the T-shirt claim
 * section has a setter, so it alone can be replaced after parsing.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The my-insights landing: the header, the T-shirt claim and the partner shop.
 */
public class MyInsightsLandingModel {
    @SerializedName("my_insights_data")
    @Expose
    private MyInsightsData myInsightsData;
    @SerializedName("claim_t_shirt_data")
    @Expose
    private ClaimTShirtData claimTShirtData;
    @SerializedName("partner_shop_data")
    @Expose
    private PartnerShopData partnerShopData;

    /**
     * The header texts of the landing.
     */
    public static class MyInsightsData {
        @SerializedName("header_text_one")
        @Expose
        private String headerTextOne;
        @SerializedName("header_text_two")
        @Expose
        private String headerTextTwo;

        public String getHeaderTextOne() {
            return headerTextOne;
        }

        public String getHeaderTextTwo() {
            return headerTextTwo;
        }
    }

    public MyInsightsData getMyInsightsData() {
        return myInsightsData;
    }

    public ClaimTShirtData getClaimTShirtData() {
        return claimTShirtData;
    }

    public void setClaimTShirtData(ClaimTShirtData claimTShirtData) {
        this.claimTShirtData = claimTShirtData;
    }

    public PartnerShopData getPartnerShopData() {
        return partnerShopData;
    }
}
