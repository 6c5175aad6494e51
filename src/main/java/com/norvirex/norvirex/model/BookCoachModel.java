/*
 * Holds one academy, filled either by Gson through the annotated keys or by the JSONObject
 * constructor, and passed between Android components as a Parcelable. It also implements
 * MultiItemEntity, so a multi-type list adapter calls getItemType to pick a row layout. itemType
 * comes from neither JSON path: it stays 0 until setItemType is called, but it does survive
 * parcelling.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * A coaching centre (academy) of the booking lists; item type 2 is a statistics row.
 */
public class BookCoachModel implements Parcelable, MultiItemEntity {
    @SerializedName("center_id")
    @Expose
    private int centerId;
    @SerializedName("center_name")
    @Expose
    private String centerName;
    @SerializedName("contact_number")
    @Expose
    private String contactNumber;
    @SerializedName("contact_person_name")
    @Expose
    private String contactPersonName;
    @SerializedName("ground_id")
    @Expose
    private int groundId;
    @SerializedName("shop_id")
    @Expose
    private int shopId;
    private int itemType;
    private int isActive;
    private int isPublished;

    public BookCoachModel() {
    }

    public BookCoachModel(JSONObject jsonObject) {
        centerId = jsonObject.optInt("center_id");
        // optString without a fallback returns an empty string for a missing key, so these strings
        // are not null on this path, whereas under Gson a missing key leaves them null.
        centerName = jsonObject.optString("center_name");
        contactNumber = jsonObject.optString("contact_number");
        contactPersonName = jsonObject.optString("contact_person_name");
        groundId = jsonObject.optInt("ground_id");
        shopId = jsonObject.optInt("shop_id");
        isActive = jsonObject.optInt("is_active");
        isPublished = jsonObject.optInt("is_publish");
    }

    /**
     * Reads the nine fields in the order writeToParcel writes them; change both together, or later
     * fields pick up the wrong values.
     */
    protected BookCoachModel(Parcel in) {
        centerId = in.readInt();
        centerName = in.readString();
        contactNumber = in.readString();
        contactPersonName = in.readString();
        groundId = in.readInt();
        shopId = in.readInt();
        // itemType is carried in the parcel, so an unparcelled copy keeps the layout type that was
        // set before.
        itemType = in.readInt();
        isActive = in.readInt();
        isPublished = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(centerId);
        dest.writeString(centerName);
        dest.writeString(contactNumber);
        dest.writeString(contactPersonName);
        dest.writeInt(groundId);
        dest.writeInt(shopId);
        dest.writeInt(itemType);
        dest.writeInt(isActive);
        dest.writeInt(isPublished);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BookCoachModel> CREATOR = new Creator<BookCoachModel>() {
        @Override
        public BookCoachModel createFromParcel(Parcel in) {
            return new BookCoachModel(in);
        }

        @Override
        public BookCoachModel[] newArray(int size) {
            return new BookCoachModel[size];
        }
    };

    public int getCenterId() {
        return centerId;
    }

    public void setCenterId(int centerId) {
        this.centerId = centerId;
    }

    public String getCenterName() {
        return centerName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public int getGroundId() {
        return groundId;
    }

    public void setGroundId(int groundId) {
        this.groundId = groundId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    @Override
    public int getItemType() {
        // Returns 0 unless setItemType ran or the value came from a parcel, so in that case the
        // adapter uses its type-0 layout.
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /** Whether the academy is live on the app (1), as its owner's list shows it. */
    public int getIsActive() {
        return isActive;
    }

    /** Whether the owner published the academy (1). */
    public int getIsPublished() {
        return isPublished;
    }
}
