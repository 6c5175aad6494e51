/*
 * Holds one ad placement, filled either by Gson from server JSON or from a database cursor row,
 * and turned back into ContentValues for storage. The cursor constructor and getContentValue use
 * the same contract column constants, so a row written by one is read back by the other. The two
 * list fields are stored as JSON text and decoded with Gson when read back.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad placement of the app's ads config, parsed by Gson from the server list and kept in
 * tbl_AppAdPlacementConfig. The two lists are stored as JSON text.
 */
public class AdPlacementConfig {
    @Expose @SerializedName("placement_id") private String placementId;
    @Expose @SerializedName("secondary_placement_id") private String secondaryPlacementId;
    /**
     * A list has no column type, so it is kept as JSON array text.
     */
    @Expose @SerializedName("placement_ids") private List<String> placementIds;
    @Expose @SerializedName("placement_config_name") private String placementConfigName;
    @Expose @SerializedName("placement_name") private String placementName;
    @Expose @SerializedName("listing_banner_positions") private List<Integer> listingBannerPositions;
    @Expose @SerializedName("placement_medium") private String placementMedium;
    @Expose @SerializedName("placement_unit_type") private String placementUnitType;
    @Expose @SerializedName("ad_size") private String adSize;

    public AdPlacementConfig() {
    }

    /**
     * The cursor must already sit on a row. getColumnIndexOrThrow throws IllegalArgumentException
     * if the query left out any of these columns.
     */
    public AdPlacementConfig(Cursor cursor) {
        Gson gson = new Gson();
        placementId = cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.AdPlacementConfig.C_PLACEMENT_ID));
        secondaryPlacementId = cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.AdPlacementConfig.C_SECONDARY_PLACEMENT_ID));
        // The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds a list of String. A null column, or the text null, gives a null list.
        placementIds = gson.fromJson(cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.AdPlacementConfig.C_PLACEMENT_IDS)),
                new TypeToken<ArrayList<String>>() { }.getType());
        placementConfigName = cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.AdPlacementConfig.C_PLACEMENT_CONFIG_NAME));
        placementName = cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.AdPlacementConfig.C_PLACEMENT_NAME));
        // Same decoding with Integer elements, so [2, 5] becomes the integers 2 and 5, not the
        // doubles Gson produces without a type.
        listingBannerPositions = gson.fromJson(cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.AdPlacementConfig.C_LISTING_BANNER_POSITIONS)),
                new TypeToken<ArrayList<Integer>>() { }.getType());
        placementMedium = cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.AdPlacementConfig.C_PLACEMENT_MEDIUM));
        placementUnitType = cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.AdPlacementConfig.C_PLACEMENT_UNIT_TYPE));
        adSize = cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.AdPlacementConfig.C_AD_SIZE));
    }

    /**
     * Builds a row from the fields, ready for an insert or update. The caller chooses the table.
     */
    public ContentValues getContentValue() {
        Gson gson = new Gson();
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.AdPlacementConfig.C_PLACEMENT_ID, placementId);
        values.put(NorviRexContract.AdPlacementConfig.C_SECONDARY_PLACEMENT_ID, secondaryPlacementId);
        // A null list is written as the text null, which the cursor constructor decodes back to
        // null, so the round trip keeps it.
        values.put(NorviRexContract.AdPlacementConfig.C_PLACEMENT_IDS, gson.toJson(placementIds));
        values.put(NorviRexContract.AdPlacementConfig.C_PLACEMENT_CONFIG_NAME, placementConfigName);
        values.put(NorviRexContract.AdPlacementConfig.C_PLACEMENT_NAME, placementName);
        values.put(NorviRexContract.AdPlacementConfig.C_LISTING_BANNER_POSITIONS, gson.toJson(listingBannerPositions));
        values.put(NorviRexContract.AdPlacementConfig.C_PLACEMENT_MEDIUM, placementMedium);
        values.put(NorviRexContract.AdPlacementConfig.C_PLACEMENT_UNIT_TYPE, placementUnitType);
        values.put(NorviRexContract.AdPlacementConfig.C_AD_SIZE, adSize);
        return values;
    }

    public String getPlacementId() {
        return placementId;
    }

    public List<String> getPlacementIds() {
        return placementIds;
    }

    public String getPlacementName() {
        return placementName;
    }

    public List<Integer> getListingBannerPositions() {
        return listingBannerPositions;
    }

    public String getAdSize() {
        return adSize;
    }
}
