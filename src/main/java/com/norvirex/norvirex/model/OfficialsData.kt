/*
 * Groups the option lists and text that a Gson response provides for officials: types, day counts,
 * matches per day, per-day and per-match ranges, and contact types, plus a currency and a note.
 * Unlike the other models, it is not Parcelable.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class OfficialsData {
    /**
     * Lists start empty, so a key absent from the JSON leaves an empty list rather than null.
     */
    @SerializedName("official_type")
    @Expose
    var officialType: ArrayList<TextIdModel> = ArrayList()

    @SerializedName("total_days")
    @Expose
    var totalDays: ArrayList<TextIdModel> = ArrayList()

    @SerializedName("matches_per_days")
    @Expose
    var matchesPerDays: ArrayList<TextIdModel> = ArrayList()

    @SerializedName("per_day_range")
    @Expose
    var perDayRange: ArrayList<PerMatchAndDayRange> = ArrayList()

    @SerializedName("per_match_range")
    @Expose
    var perMatchRange: ArrayList<PerMatchAndDayRange> = ArrayList()

    @SerializedName("official_contact_type")
    @Expose
    var officialContactType: ArrayList<TextIdModel> = ArrayList()

    @SerializedName("currency")
    @Expose
    var currency: String? = null

    @SerializedName("note")
    @Expose
    var note: String? = null

}
