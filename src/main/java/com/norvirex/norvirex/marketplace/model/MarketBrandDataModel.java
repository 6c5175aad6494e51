/*
 * Holds one marketplace brand as Gson reads it from JSON, mapping each snake_case key named in a
 * SerializedName onto a field. There are only getters, so a brand's values change only by parsing
 * it again.
 */
package com.norvirex.norvirex.marketplace.model;

import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.model.Media;

import java.util.List;

/** A featured shop (brand) of the marketplace, as the brand list serves it; its details add what the shop is and its photos. */
public class MarketBrandDataModel {

    /**
     * Gson leaves this 0 when the key is missing, so 0 means no id was served.
     */
    @SerializedName("marketplace_brand_id")
    private int marketplaceBrandId;
    @SerializedName("marketplace_brand_name")
    private String marketplaceBrandName;
    @SerializedName("marketplace_brand_logo")
    private String marketplaceBrandLogo;
    @SerializedName("marketplace_brand_description")
    private String marketplaceBrandDescription;
    @SerializedName("marketplace_brand_country")
    private String marketplaceBrandCountry;
    /**
     * An absent total_views also reads as 0, the same as a brand with no views.
     */
    @SerializedName("total_views")
    private int totalViews;
    /**
     * Null when the response has no media key, so callers must check before iterating.
     */
    @SerializedName("media")
    private List<Media> mediaList;

    public int getMarketplaceBrandId() {
        return marketplaceBrandId;
    }

    public String getMarketplaceBrandName() {
        return marketplaceBrandName;
    }

    public String getMarketplaceBrandLogo() {
        return marketplaceBrandLogo;
    }

    public String getMarketplaceBrandDescription() {
        return marketplaceBrandDescription;
    }

    public String getMarketplaceBrandCountry() {
        return marketplaceBrandCountry;
    }

    public int getTotalViews() {
        return totalViews;
    }

    public List<Media> getMediaList() {
        return mediaList;
    }
}
