/*
 * Holds the sections of a tournament's insights, which Gson fills from their JSON keys; any
 * section whose key is missing stays null. The object can also pass between Android components as
 * a Parcelable: writeToParcel flattens the nine sections in a fixed order, and the parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.insights.model.GroundLastMatchesModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

//model of tournaments insights

class TournamentInsights() : Parcelable {
    @SerializedName("score_on_ground_data")
    @Expose
    var scoreOnGround: ScoreOnGround? = null

    @SerializedName("total_boundaries")
    @Expose
    var totalBoundaries: TotalBoundaries? = null

    @SerializedName("winning_count")
    @Expose
    var winningCounts: WinningCounts? = null

    @SerializedName("highlights")
    @Expose
    var highlights: Highlights? = null

    @SerializedName("spin_vs_pace_data")
    @Expose
    var spinVsPace: SpinVsPace? = null

    @SerializedName("types_of_wicket")
    @Expose
    var typesOfWickets: OutTypesGraphData? = null

    @SerializedName("last_matches")
    @Expose
    var lastMatches: GroundLastMatchesModel? = null

    @SerializedName("extras")
    @Expose
    var extras: Extras? = null

    @SerializedName("statements")
    @Expose
    var bowlingInsightsStatements: BowlingInsightsStatements? = null

    /**
     * A parcel has no field names, so these reads must follow the write order exactly; swapping
     * one line would shift every later value into the wrong property. Each read uses the section
     * type's own class loader to resolve it.
     */
    constructor(parcel: Parcel) : this() {
        scoreOnGround = parcel.readValue(ScoreOnGround::class.java.classLoader) as ScoreOnGround?
        totalBoundaries = parcel.readValue(TotalBoundaries::class.java.classLoader) as TotalBoundaries?
        winningCounts = parcel.readValue(WinningCounts::class.java.classLoader) as WinningCounts?
        highlights = parcel.readValue(Highlights::class.java.classLoader) as Highlights?
        spinVsPace = parcel.readValue(SpinVsPace::class.java.classLoader) as SpinVsPace?
        typesOfWickets = parcel.readValue(OutTypesGraphData::class.java.classLoader) as OutTypesGraphData?
        lastMatches = parcel.readValue(GroundLastMatchesModel::class.java.classLoader) as GroundLastMatchesModel?
        extras = parcel.readValue(Extras::class.java.classLoader) as Extras?
        bowlingInsightsStatements = parcel.readValue(BowlingInsightsStatements::class.java.classLoader) as BowlingInsightsStatements?
    }

    /**
     * Zero flags no special contents, such as file descriptors, in the flattened form.
     */
    override fun describeContents() = 0

    /**
     * writeValue tags each entry with its kind, so a null section is written as a null marker and
     * read back as null without breaking the order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(scoreOnGround)
        dest.writeValue(totalBoundaries)
        dest.writeValue(winningCounts)
        dest.writeValue(highlights)
        dest.writeValue(spinVsPace)
        dest.writeValue(typesOfWickets)
        dest.writeValue(lastMatches)
        dest.writeValue(extras)
        dest.writeValue(bowlingInsightsStatements)
    }

    companion object {
        /**
         * The framework uses this to rebuild instances; createFromParcel passes the parcel to the
         * secondary constructor.
         */
        val CREATOR: Parcelable.Creator<TournamentInsights> = object : Parcelable.Creator<TournamentInsights> {
            override fun createFromParcel(parcel: Parcel): TournamentInsights {
                return TournamentInsights(parcel)
            }

            // Every slot starts null, for the framework to fill.
            override fun newArray(size: Int): Array<TournamentInsights?> {
                return arrayOfNulls(size)
            }
        }
    }
}
