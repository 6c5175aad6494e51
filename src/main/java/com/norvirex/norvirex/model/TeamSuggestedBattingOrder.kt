/*
 * Holds suggested players grouped by batting position, with one Gson-mapped list for each key from
 * first to eleventh plus an undefined list. Every list starts empty, so a key missing from the
 * JSON yields an empty list rather than null, though the types still admit null. The class also
 * implements Parcelable with its own CREATOR, so it can be placed in Bundles and Intents.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TeamSuggestedBattingOrder() : Parcelable {
    @SerializedName("first")
    @Expose
    var first: List<SuggestedPlayerData>? = arrayListOf()

    @SerializedName("second")
    @Expose
    var second: List<SuggestedPlayerData>? = arrayListOf()

    @SerializedName("third")
    @Expose
    var third: List<SuggestedPlayerData>? = arrayListOf()

    @SerializedName("fourth")
    @Expose
    var fourth: List<SuggestedPlayerData>? = arrayListOf()

    @SerializedName("fifth")
    @Expose
    var fifth: List<SuggestedPlayerData>? = arrayListOf()

    @SerializedName("sixth")
    @Expose
    var sixth: List<SuggestedPlayerData>? = arrayListOf()

    @SerializedName("seventh")
    @Expose
    var seventh: List<SuggestedPlayerData>? = arrayListOf()

    @SerializedName("eighth")
    @Expose
    var eighth: List<SuggestedPlayerData>? = arrayListOf()

    @SerializedName("ninth")
    @Expose
    var ninth: List<SuggestedPlayerData>? = arrayListOf()

    @SerializedName("tenth")
    @Expose
    var tenth: List<SuggestedPlayerData>? = arrayListOf()

    @SerializedName("eleventh")
    @Expose
    var eleventh: List<SuggestedPlayerData>? = arrayListOf()

    @SerializedName("undefined")
    @Expose
    var undefined: List<SuggestedPlayerData>? = arrayListOf()

    constructor(parcel: Parcel) : this() {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamSuggestedBattingOrder> {
        override fun createFromParcel(parcel: Parcel): TeamSuggestedBattingOrder {
            return TeamSuggestedBattingOrder(parcel)
        }

        override fun newArray(size: Int): Array<TeamSuggestedBattingOrder?> {
            return arrayOfNulls(size)
        }
    }
}
