/*
 * Holds one marketplace post, filled by Gson from the keys in each SerializedName and carried
 * between screens as a Parcelable. Its Parcel constructor reads the fields in the order
 * writeToParcel writes them. There are only getters, so a post changes only by being parsed again.
 */
package com.norvirex.norvirex.marketplace.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.model.City;

import java.util.ArrayList;
import java.util.List;

/**
 * A marketplace post (an ad): what is sold, its price, the seller and the cities it is offered in;
 * in the seller's lists also its feed id (what is liked and saved), whether it is a draft, active
 * (paid for and shown) and still available.
 */
public class Post implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("price")
    private String price;
    @SerializedName("seller_id")
    private int sellerId;
    @SerializedName("cities")
    private List<City> cities;
    @SerializedName("description")
    private String description;
    @SerializedName("seller_name")
    private String sellerName;
    @SerializedName("id")
    private String id;
    /**
     * Boxed, so an absent market_place_id stays null rather than 0; writeValue and readValue keep
     * that null across the parcel.
     */
    @SerializedName("market_place_id")
    private Integer marketPlaceId;
    /**
     * The draft, active and available flags are served as ints, and their getters return the raw
     * int rather than a boolean.
     */
    @SerializedName("is_draft")
    private int isDraft;
    @SerializedName("is_active")
    private int isActive;
    @SerializedName("is_available")
    private int isAvailable;

    protected Post(Parcel in) {
        title = in.readString();
        price = in.readString();
        sellerId = in.readInt();
        // Rebuilds the cities with City.CREATOR; a null list written by writeTypedList comes back
        // as null.
        cities = in.createTypedArrayList(City.CREATOR);
        description = in.readString();
        sellerName = in.readString();
        id = in.readString();
        marketPlaceId = (Integer) in.readValue(Integer.class.getClassLoader());
        isDraft = in.readInt();
        isActive = in.readInt();
        isAvailable = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(price);
        dest.writeInt(sellerId);
        // Copies the cities into an ArrayList before writing and keeps a null list as null, so the
        // reader's createTypedArrayList also returns null.
        dest.writeTypedList(cities == null ? null : new ArrayList<>(cities));
        dest.writeString(description);
        dest.writeString(sellerName);
        dest.writeString(id);
        // writeValue tags the value with its kind, so a null id survives the round trip; it must
        // stay paired with readValue in the constructor.
        dest.writeValue(marketPlaceId);
        dest.writeInt(isDraft);
        dest.writeInt(isActive);
        dest.writeInt(isAvailable);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel in) {
            return new Post(in);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public int getSellerId() {
        return sellerId;
    }

    public List<City> getCities() {
        return cities;
    }

    public String getDescription() {
        return description;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getId() {
        return id;
    }

    public Integer getMarketPlaceId() {
        return marketPlaceId;
    }

    public int isDraft() {
        return isDraft;
    }

    public int isActive() {
        return isActive;
    }

    public int isAvailable() {
        return isAvailable;
    }
}
