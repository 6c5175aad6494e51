/*
 * Groups chart points in data, teamA and teamB, text statements for each team, and an optional
 * GraphConfig, all read from JSON by their Gson names and passed as a Parcelable. The Parcel
 * layout puts graphConfig first and then the five lists in a fixed order, and the constructor must
 * read them in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.insights.model.ExtraGraphModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Extras() : Parcelable {
    @Expose
    @SerializedName("data")
    var data: List<ExtraGraphModel>? = ArrayList()

    @Expose
    @SerializedName("team_a")
    var teamA: List<ExtraGraphModel>? = ArrayList()

    @Expose
    @SerializedName("team_b")
    var teamB: List<ExtraGraphModel>? = ArrayList()

    @Expose
    @SerializedName("statements_team_a")
    var statementsTeamA: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("statements_team_b")
    var statementsTeamB: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        // graphConfig may be null, and writeValue and readValue carry that null through the
        // Parcel.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(data as List<*>, ExtraGraphModel::class.java.classLoader)
        // Each readList appends into the empty list that this() created, so the lists' declared
        // defaults must stay non-null for these casts to work.
        parcel.readList(teamA as List<*>, ExtraGraphModel::class.java.classLoader)
        parcel.readList(teamB as List<*>, ExtraGraphModel::class.java.classLoader)
        parcel.readList(statementsTeamA as List<*>, TitleValueModel::class.java.classLoader)
        parcel.readList(statementsTeamB as List<*>, TitleValueModel::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order sets the Parcel layout, so change it only together with the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(data)
        dest.writeList(teamA)
        dest.writeList(teamB)
        dest.writeList(statementsTeamA)
        dest.writeList(statementsTeamB)
    }

    companion object CREATOR : Parcelable.Creator<Extras> {
        override fun createFromParcel(parcel: Parcel): Extras {
            return Extras(parcel)
        }

        override fun newArray(size: Int): Array<Extras?> {
            return arrayOfNulls(size)
        }
    }
}
