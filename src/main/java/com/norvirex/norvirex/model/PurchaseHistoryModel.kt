/*
 * Carries one purchase record that Gson fills from the JSON keys in each @SerializedName. Keys
 * missing from the JSON keep the defaults: null for most fields, 0 for dealInfoId and an empty
 * string for priceSummary.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PurchaseHistoryModel {
    @SerializedName("download_link")
    @Expose
    var downloadLink: String? = null

    @SerializedName("note")
    @Expose
    var note: String? = null

    @SerializedName("deal_info_id")
    @Expose
    var dealInfoId: Int = 0

    /**
     * The JSON key is spelled price_summery, and it must match the server; renaming the property
     * does not change parsing.
     */
    @SerializedName("price_summery")
    @Expose
    var priceSummary: String = ""

    @SerializedName("purchase_datetime")
    @Expose
    var purchaseDatetime: String? = null

    @SerializedName("expiry_datetime")
    @Expose
    var expiryDatetime: String? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("feature_name")
    @Expose
    var featureName: String? = null
}
