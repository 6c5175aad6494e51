package com.norvirex.norvirex.marketplace.model;

import com.google.gson.annotations.SerializedName;

/** A sub-category of the marketplace (bats, coaching, ...), chosen as a chip when searching. */
public class SubCategoryData {

    @SerializedName("sub_category_master_id")
    private int subCategoryMasterId;
    @SerializedName("sub_category_name")
    private String subCategoryName;

    public int getSubCategoryMasterId() {
        return subCategoryMasterId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }
}
