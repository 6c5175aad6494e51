/*
 * Models one card of the marketplace grid. The JSON constructor reads a served card and picks its
 * itemType and span from its type string; the screen can set the brand strip and the flags later.
 * The Parcel constructor and writeToParcel carry every field through a Bundle in one fixed order.
 * itemType reaches the multi-type adapter through MultiItemEntity, and spanSize says how many grid
 * spans the card takes. A post's own fields sit in a nested Post that Gson parses.
 */
package com.norvirex.norvirex.marketplace.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One card of the marketplace feed: a post for sale, the "start selling" card, or the featured
 * shops strip (added by the screen, never served). A served card of any other type reads as
 * itemType 0 and is left out by the screens.
 */
public class MarketPlaceFeed implements MultiItemEntity, Parcelable {

    public static final int TYPE_POST = 1;
    public static final int TYPE_START_SELLING = 2;
    public static final int TYPE_FEATURES_BRAND = 3;
    /**
     * HALF is one span and FULL is two, so a FULL card fills a row only when the grid has two
     * spans.
     */
    public static final int SPAN_SIZE_HALF = 1;
    public static final int SPAN_SIZE_FULL = 2;

    private String id;
    private int marketPlaceId;
    private int itemType;
    /**
     * Every card starts half width. The start-selling branch widens it, and setSpanSize does the
     * same for cards the screen builds.
     */
    private int spanSize = SPAN_SIZE_HALF;
    private int isLike;
    private int totalLikes;
    private int isBookmark;
    private boolean viewSavedCollection;
    private boolean showAllCities;
    private String cardTitle;
    private Post marketPlaceData;
    private ArrayList<MarketBrandDataModel> marketBrandList;

    public MarketPlaceFeed() {
    }

    /** A served card: "type" is "market-place" for a post (its fields in "data") or "start-selling". */
    public MarketPlaceFeed(JSONObject json) {
        // optString and optInt do not throw: a missing key gives an empty string or 0, so a card
        // that lacks these keys still builds.
        id = json.optString("_id");
        marketPlaceId = json.optInt("market_place_id");
        isLike = json.optInt("is_liked");
        totalLikes = json.optInt("total_like");
        isBookmark = json.optInt("is_bookmarked");
        cardTitle = json.optString("title");
        String type = json.optString("type");
        // The type is compared ignoring case. Any other value, including a missing type, leaves
        // itemType 0 and the span half.
        if ("market-place".equalsIgnoreCase(type)) {
            itemType = TYPE_POST;
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                // Gson maps "data" onto Post through Post's SerializedName keys. Without a "data"
                // object the post stays null even though the card is TYPE_POST.
                marketPlaceData = new Gson().fromJson(data.toString(), Post.class);
            }
        } else if ("start-selling".equalsIgnoreCase(type)) {
            itemType = TYPE_START_SELLING;
            spanSize = SPAN_SIZE_FULL;
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field means changing both methods, or every later value shifts.
     */
    protected MarketPlaceFeed(Parcel in) {
        id = in.readString();
        marketPlaceId = in.readInt();
        itemType = in.readInt();
        spanSize = in.readInt();
        isLike = in.readInt();
        totalLikes = in.readInt();
        isBookmark = in.readInt();
        cardTitle = in.readString();
        marketPlaceData = in.readParcelable(Post.class.getClassLoader());
        viewSavedCollection = in.readByte() != 0;
        showAllCities = in.readByte() != 0;
        // The shops go as JSON, as they are served, since MarketBrandDataModel is not Parcelable.
        marketBrandList = new Gson().fromJson(in.readString(), new TypeToken<ArrayList<MarketBrandDataModel>>() {}.getType());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(marketPlaceId);
        dest.writeInt(itemType);
        dest.writeInt(spanSize);
        dest.writeInt(isLike);
        dest.writeInt(totalLikes);
        dest.writeInt(isBookmark);
        dest.writeString(cardTitle);
        dest.writeParcelable(marketPlaceData, flags);
        // Each boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (viewSavedCollection ? 1 : 0));
        dest.writeByte((byte) (showAllCities ? 1 : 0));
        // A null list is written as a null string, and Gson's fromJson turns a null string back
        // into null, so the list stays null after the round trip.
        dest.writeString(marketBrandList == null ? null : new Gson().toJson(marketBrandList));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MarketPlaceFeed> CREATOR = new Creator<MarketPlaceFeed>() {
        @Override
        public MarketPlaceFeed createFromParcel(Parcel in) {
            return new MarketPlaceFeed(in);
        }

        @Override
        public MarketPlaceFeed[] newArray(int size) {
            return new MarketPlaceFeed[size];
        }
    };

    public String getId() {
        return id;
    }

    public int getMarketPlaceId() {
        return marketPlaceId;
    }

    /**
     * Read by the multi-type adapter to choose the card's layout; 0 matches none of the TYPE_
     * constants.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    public int getIsBookmark() {
        return isBookmark;
    }

    public void setIsBookmark(int isBookmark) {
        this.isBookmark = isBookmark;
    }

    /** The same flag as getIsBookmark, under the name the feed screens write it by. */
    public int getBookmark() {
        return isBookmark;
    }

    public void setBookmark(int bookmark) {
        this.isBookmark = bookmark;
    }

    /**
     * Both this getter and getViewSavedCollection return the same flag, so the flag can be read
     * under either accessor name.
     */
    public boolean isViewSavedCollection() {
        return viewSavedCollection;
    }

    public boolean getViewSavedCollection() {
        return viewSavedCollection;
    }

    public void setViewSavedCollection(boolean viewSavedCollection) {
        this.viewSavedCollection = viewSavedCollection;
    }

    public boolean getShowAllCities() {
        return showAllCities;
    }

    public void setShowAllCities(boolean showAllCities) {
        this.showAllCities = showAllCities;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public Post getMarketPlaceData() {
        return marketPlaceData;
    }

    public ArrayList<MarketBrandDataModel> getMarketBrandList() {
        return marketBrandList;
    }

    public void setMarketBrandList(ArrayList<MarketBrandDataModel> marketBrandList) {
        this.marketBrandList = marketBrandList;
    }
}
