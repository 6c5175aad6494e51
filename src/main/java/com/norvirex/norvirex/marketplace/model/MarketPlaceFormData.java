/*
 * Gson target for the category list. Each CategoryData carries a name and its SubCategoryData
 * entries under category_data and sub_category_data; either list is null when its key is absent.
 */
package com.norvirex.norvirex.marketplace.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** What the post form and the search offer: the categories, each with its sub-categories. */
public class MarketPlaceFormData {

    @SerializedName("category_data")
    private List<CategoryData> categoryData;

    public List<CategoryData> getCategoryData() {
        return categoryData;
    }

    /**
     * It is static, so Gson can build it without an outer instance.
     */
    public static class CategoryData {
        @SerializedName("category_name")
        private String categoryName;
        @SerializedName("sub_category_data")
        private List<SubCategoryData> subCategoryData;

        public String getCategoryName() {
            return categoryName;
        }

        public List<SubCategoryData> getSubCategoryData() {
            return subCategoryData;
        }
    }
}
