/*
 * Holds a suggested bowling order response with match info and graph settings, filled by Gson from
 * match_info and graph_config and passed through an Android Parcel. writeToParcel writes matchInfo
 * then graphConfig, and the Parcel constructor reads them in that same order, so both methods must
 * be edited together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SuggestedBowlingOrder() : Parcelable {
    @Expose
    @SerializedName("match_info")
    var matchInfo: MatchInfo? = null

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    /**
     * Field order must mirror writeToParcel; a null written there comes back as null here.
     */
    constructor(parcel: Parcel) : this() {
        matchInfo = parcel.readParcelable(MatchInfo::class.java.classLoader)
        graphConfig = parcel.readParcelable(GraphConfig::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(matchInfo, flags)
        parcel.writeParcelable(graphConfig, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android can rebuild instances; it delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<SuggestedBowlingOrder> {
        override fun createFromParcel(parcel: Parcel): SuggestedBowlingOrder {
            return SuggestedBowlingOrder(parcel)
        }

        override fun newArray(size: Int): Array<SuggestedBowlingOrder?> {
            return arrayOfNulls(size)
        }
    }

}
