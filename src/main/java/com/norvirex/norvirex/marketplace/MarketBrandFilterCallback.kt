/*
 * Turns the marketplace filter response into selectable options held on
 * MarketBrandDetailsActivityKt. Cities go into marketPlaceCities unchecked. Each sub-category
 * under category_data becomes a FilterModel that goes to cricketServices when its parent
 * category_id is 1 and to cricketProducts otherwise. The callback only appends to these lists and
 * does not clear them. After parsing, isOpenFilter chooses between opening the filter UI with
 * setMareketFilterData and applying the current category through applyCategoryFilter.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.orhanobut.logger.Logger

import org.json.JSONException

class MarketBrandFilterCallback(
    private val dialog: Dialog,
    val activity: MarketBrandDetailsActivityKt,
    private val isOpenFilter: Boolean
) : CallbackAdapter() {

    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (error != null) {
            Logger.d("err $error")
            // Errors are shown to the user in the bottom bar, and no lists are changed.
            activity.showBottomErrorBar(error.message)
            return
        }

        try {
            val jsonObject = response!!.getJsonObject()
            Logger.d("", "onApiResponse: $jsonObject")
            if (jsonObject != null) {
                try {
                    // optJSONArray returns null for a missing or non-array key, so an absent
                    // cities or category_data block is skipped.
                    val jsonArrayCities = jsonObject.optJSONArray("cities")
                    jsonArrayCities?.let {
                        for (index in 0 until it.length()) {
                            val cityModel = FilterModel()
                            cityModel.id =
                                (jsonArrayCities.getJSONObject(index).optString("city_id"))
                            cityModel.name =
                                (jsonArrayCities.getJSONObject(index).optString("city_name"))
                            cityModel.isCheck = false
                            activity.marketPlaceCities.add(cityModel)
                        }
                    }
                    val jsonArrayCategory = jsonObject.optJSONArray("category_data")
                    jsonArrayCategory?.let {
                        for (index in 0 until jsonArrayCategory.length()) {
                            val id =
                                jsonArrayCategory.optJSONObject(index).optInt("category_id")

                            val jsonArraySubCategory =
                                jsonArrayCategory.optJSONObject(index).optJSONArray("sub_category_data")
                            jsonArraySubCategory?.let {
                                for (subCategory in 0 until jsonArraySubCategory.length()) {
                                    val model = FilterModel()
                                    model.id =
                                        (jsonArraySubCategory.getJSONObject(subCategory)
                                            .optString("sub_category_master_id"))
                                    model.name =
                                        (jsonArraySubCategory.getJSONObject(subCategory)
                                            .optString("sub_category_name"))
                                    // Pre-checks the entry that matches the activity's current
                                    // selection, compared as text ignoring case; for example,
                                    // selectedSubCategoryId 7 checks the entry whose
                                    // sub_category_master_id is "7".
                                    model.isCheck =
                                        activity.selectedSubCategoryId.toString()
                                            .equals(model.id, true)

                                    // Category 1 holds services, all others hold products
                                    if (id == 1) {
                                        activity.cricketServices.add(model)
                                    } else {
                                        activity.cricketProducts.add(model)
                                    }
                                }
                            }
                        }
                    }
                    // This dispatch runs only if both arrays parsed; a JSONException from
                    // getJSONObject on a non-object element skips past it to the inner catch.
                    if (isOpenFilter)
                        activity.setMareketFilterData()
                    else
                        activity.applyCategoryFilter()

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
