/*
 * Groups lists of title-value pairs and a graph setting for one statistics view, parsed by Gson
 * and passed between components as a Parcelable. The Parcel constructor first runs the no-arg
 * constructor, so every list starts as an empty ArrayList that readList then fills. The graph
 * config is read first, then the seven lists, in exactly the order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Statistics() : Parcelable {
    @Expose
    @SerializedName("player_a")
    var playerA: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("player_b")
    var playerB: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("team_a")
    var teamA: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("team_b")
    var teamB: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("statements")
    var statements: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("faceoff_data")
    var faceOffData: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("graph_data")
    var graphData: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        // readValue pairs with the writeValue call in writeToParcel and gives back null when a
        // null config was written.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?

        playerA?.let { parcel.readList(it as MutableList<TitleValueModel>, TitleValueModel::class.java.classLoader) }
        // These casts, including the one for playerA above, work because each field still holds
        // its default ArrayList at this point. readList appends the parcelled items to that list
        // and uses the class loader to rebuild each TitleValueModel.
        playerB?.let { parcel.readList(it as MutableList<TitleValueModel>, TitleValueModel::class.java.classLoader) }
        teamA?.let { parcel.readList(it as MutableList<TitleValueModel>, TitleValueModel::class.java.classLoader) }
        teamB?.let { parcel.readList(it as MutableList<TitleValueModel>, TitleValueModel::class.java.classLoader) }
        statements?.let { parcel.readList(it as MutableList<TitleValueModel>, TitleValueModel::class.java.classLoader) }
        faceOffData?.let { parcel.readList(it as MutableList<TitleValueModel>, TitleValueModel::class.java.classLoader) }
        graphData?.let { parcel.readList(it as MutableList<TitleValueModel>, TitleValueModel::class.java.classLoader) }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
            with(dest) {
                writeValue(graphConfig)
                // writeList writes the list's size and then each item through writeValue, which is
                // why the reading side needs the TitleValueModel class loader.
                writeList(playerA)
                writeList(playerB)
                writeList(teamA)
                writeList(teamB)
                writeList(statements)
                writeList(faceOffData)
                writeList(graphData)

            }
    companion object CREATOR : Parcelable.Creator<Statistics> {
        override fun createFromParcel(parcel: Parcel): Statistics {
            return Statistics(parcel)
        }

        override fun newArray(size: Int): Array<Statistics?> {
            return arrayOfNulls(size)
        }
    }
}
