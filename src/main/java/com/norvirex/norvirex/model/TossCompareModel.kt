/*
 * Holds a toss comparison between two teams: a chart config, each team's TossInsights, and three
 * lists of title-value statements, one shared and one for each team. Gson fills it from JSON, and
 * it travels between components as a Parcelable. Its constructor reads back the six values in the
 * order writeToParcel writes them: config, team A, team B, then the three lists.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.insights.model.TossInsights
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TossCompareModel() : Parcelable{
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("team_a")
    @Expose
    var teamA: TossInsights? = null

    @SerializedName("team_b")
    @Expose
    var teamB: TossInsights? = null

    @SerializedName("statements")
    @Expose
    var statements: List<TitleValueModel>? = ArrayList()

    @SerializedName("statements_team_a")
    @Expose
    var statementsTeamA: List<TitleValueModel>? = ArrayList()

    @SerializedName("statements_team_b")
    @Expose
    var statementsTeamB: List<TitleValueModel>? = ArrayList()

    /**
     * Runs after this(), so the three statement lists are already empty ArrayLists. Each readList
     * appends its parcelled items into its list in place, so the let blocks always run and the
     * lists are filled rather than replaced.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        teamA = parcel.readValue(GraphConfig::class.java.classLoader) as TossInsights?
        teamB = parcel.readValue(GraphConfig::class.java.classLoader) as TossInsights?
        statements?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        statementsTeamA?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        statementsTeamB?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeValue(teamA)
        dest.writeValue(teamB)
        dest.writeList(statements)
        dest.writeList(statementsTeamA)
        dest.writeList(statementsTeamB)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TossCompareModel> {
        override fun createFromParcel(parcel: Parcel): TossCompareModel {
            return TossCompareModel(parcel)
        }

        override fun newArray(size: Int): Array<TossCompareModel?> {
            return arrayOfNulls(size)
        }
    }

}
