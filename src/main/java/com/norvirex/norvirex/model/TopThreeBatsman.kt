/*
 * Carries the data, match info and chart config for a best-batsman chart, filled by Gson from the
 * graph_data, match_info and graph_config keys and moved between components as a Parcelable. All
 * three fields stay null when their key is absent.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TopThreeBatsman() : Parcelable{
    @SerializedName("graph_data")
    @Expose
    var graphDataBestBatsman: GraphDataBestBatsman? = null

    @SerializedName("match_info")
    @Expose
    var matchInfo: MatchInfo? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    /**
     * Reads graphDataBestBatsman, matchInfo, then graphConfig, the order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this() {
        graphDataBestBatsman = parcel.readParcelable(GraphDataBestBatsman::class.java.classLoader)
        matchInfo = parcel.readParcelable(MatchInfo::class.java.classLoader)
        graphConfig = parcel.readParcelable(GraphConfig::class.java.classLoader)
    }

    /**
     * writeParcelable records each object's class name ahead of its contents, or a null marker, so
     * a null field reads back as null; the order here must match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(graphDataBestBatsman, flags)
        parcel.writeParcelable(matchInfo, flags)
        parcel.writeParcelable(graphConfig, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopThreeBatsman> {
        override fun createFromParcel(parcel: Parcel): TopThreeBatsman {
            return TopThreeBatsman(parcel)
        }

        override fun newArray(size: Int): Array<TopThreeBatsman?> {
            return arrayOfNulls(size)
        }
    }
}
