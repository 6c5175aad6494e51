/*
 * Holds a payload of graph points, grid entries and a graph config parsed by Gson, and carries it
 * between Android components as a Parcelable. The parcel constructor reads the two lists and then
 * the config in the same order that writeToParcel writes them, so the two must change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public class ScoreOnGround() : Parcelable {
    @SerializedName("graph_data")
    @Expose
    var data: MutableList<ScoreOnGroundData>? = null

    @SerializedName("grid_data")
    @Expose
    var scoreOnGroundGrids: MutableList<ScoreOnGroundData>? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        // Each list is read into a new ArrayList, so after unparceling, data and
        // scoreOnGroundGrids are non-null lists.
        data = ArrayList<ScoreOnGroundData>().also { parcel.readList(it, ScoreOnGroundData::class.java.classLoader) }
        scoreOnGroundGrids = ArrayList<ScoreOnGroundData>().also { parcel.readList(it, ScoreOnGroundData::class.java.classLoader) }
        // writeValue stores a type tag with the value, so a null config comes back as null; hence
        // the nullable cast.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(data)
        parcel.writeList(scoreOnGroundGrids)
        parcel.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreOnGround> = object : Parcelable.Creator<ScoreOnGround> {
            override fun createFromParcel(parcel: Parcel): ScoreOnGround {
                return ScoreOnGround(parcel)
            }

            override fun newArray(size: Int): Array<ScoreOnGround?> {
                return arrayOfNulls(size)
            }
        }
    }

}
