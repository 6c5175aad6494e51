package com.norvirex.norvirex.marketplace.model;

import com.google.gson.annotations.SerializedName;

/** A featured shop (brand) of the marketplace, as the brand list serves it. */
public class MarketBrandDataModel {

    @SerializedName("marketplace_brand_id")
    private int marketplaceBrandId;
    @SerializedName("marketplace_brand_name")
    private String marketplaceBrandName;
    @SerializedName("marketplace_brand_logo")
    private String marketplaceBrandLogo;

    public int getMarketplaceBrandId() {
        return marketplaceBrandId;
    }

    public String getMarketplaceBrandName() {
        return marketplaceBrandName;
    }

    public String getMarketplaceBrandLogo() {
        return marketplaceBrandLogo;
    }
}
