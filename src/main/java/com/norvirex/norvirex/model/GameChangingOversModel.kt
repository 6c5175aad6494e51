/*
 * Top-level payload for the game-changing-overs graph, combining a GraphConfig with the per-team
 * GameChangingOversData that Gson reads from graph_config and graph_data. Both fields go into a
 * Parcel through writeValue, config first, and the Parcel constructor reads them back in that
 * order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GameChangingOversModel() : Parcelable{
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null
    @SerializedName("graph_data")
    @Expose
    var graphData: GameChangingOversData? = null

    constructor(parcel: Parcel) : this() {
        // Reading in a different order from writeToParcel, or with the wrong class loader, would
        // mismatch the two values.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        graphData = parcel.readValue(GameChangingOversData::class.java.classLoader) as GameChangingOversData?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeValue(graphConfig)
            writeValue(graphData)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameChangingOversModel> {
        override fun createFromParcel(parcel: Parcel): GameChangingOversModel {
            return GameChangingOversModel(parcel)
        }

        override fun newArray(size: Int): Array<GameChangingOversModel?> {
            return arrayOfNulls(size)
        }
    }
}
