/*
 * Holds a suggested batting order response that Gson fills from the JSON keys graph_data,
 * match_info and graph_config, and lets it travel between Android components through a Parcel.
 * writeToParcel and the Parcel constructor form a pair: matchInfo is written first and graphConfig
 * second, and they are read back in that same order, so the two methods must change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SuggestedBattingOrder() : Parcelable {
    @Expose
    @SerializedName("graph_data")
    var graphDataSuggestedBatting: GraphDataSuggestedBatting? = null

    @Expose
    @SerializedName("match_info")
    var matchInfo: MatchInfo? = null

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    /**
     * Reads in exactly the order writeToParcel wrote, using each type's class loader; a null
     * written by writeParcelable is read back as null.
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
     * The companion is named CREATOR so the Android Parcel machinery finds it; createFromParcel
     * just hands the Parcel to the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<SuggestedBattingOrder> {
        override fun createFromParcel(parcel: Parcel): SuggestedBattingOrder {
            return SuggestedBattingOrder(parcel)
        }

        override fun newArray(size: Int): Array<SuggestedBattingOrder?> {
            return arrayOfNulls(size)
        }
    }

}
