/*
 * Holds the bowling comparison response, which Gson fills from the JSON keys named in each
 * @SerializedName, and carries it between Android components as a Parcelable. All eight sections
 * are nullable and stay null when their key is absent. The Parcel constructor reads the sections
 * back in exactly the order writeToParcel writes them, so the two must always be edited together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.insights.model.TypesOfWicketsData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor lets Gson create instances before setting fields, and the Parcel
 * constructor delegates to it, so every section starts null.
 */
class BowlingComparison() : Parcelable {
    @SerializedName("statistics")
    @Expose
    var statistics: Statistics? = null

    @SerializedName("type_of_wicket_graph_data")
    @Expose
    var typesOfWickets: TypesOfWicketsData? = null

    @SerializedName("wicket_match_info_graph_data")
    @Expose
    var wicketMatchInfoGraphGraphData: WicketMatchInfoGraphGraphData? = null

    @SerializedName("last_matches")
    @Expose
    var lastMatches: LastMatches? = null

    @SerializedName("badges_data")
    @Expose
    var badgesData: BadgesData? = null

    @SerializedName("types_of_runs_given_graph_data")
    @Expose
    var typesOfRunsGraphData: BowlingCompareTypesOfRuns? = null
    @SerializedName("out_between_balls_graph_data")
    @Expose
    var outBetweenBallsGraphData: OutBetweenGraphData? = null

    @SerializedName("wagon_wheel_graph_data")
    @Expose
    var compareWagonWheelData: CompareWagonWheelData? = null

    /**
     * Each readValue uses the expected type's class loader so nested sections can be recreated,
     * and the cast is nullable because a null written by writeValue is read back as null.
     */
    constructor(`in`: Parcel) : this() {
        statistics = `in`.readValue(Statistics::class.java.classLoader) as Statistics?
        typesOfWickets = `in`.readValue(TypesOfWicketsData::class.java.classLoader) as TypesOfWicketsData?
        wicketMatchInfoGraphGraphData =
            `in`.readValue(WicketMatchInfoGraphGraphData::class.java.classLoader) as WicketMatchInfoGraphGraphData?
        lastMatches = `in`.readValue(LastMatches::class.java.classLoader) as LastMatches?
        badgesData = `in`.readValue(BadgesData::class.java.classLoader) as BadgesData?
        typesOfRunsGraphData =
            `in`.readValue(BowlingCompareTypesOfRuns::class.java.classLoader) as BowlingCompareTypesOfRuns?
        outBetweenBallsGraphData = `in`.readValue(OutBetweenGraphData::class.java.classLoader) as OutBetweenGraphData?
        compareWagonWheelData = `in`.readValue(CompareWagonWheelData::class.java.classLoader) as CompareWagonWheelData?
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeValue tags each value with its type and accepts null, so a missing section round-trips
     * as null; each section's type must be one writeValue can write, or the call throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(statistics)
        dest.writeValue(typesOfWickets)
        dest.writeValue(wicketMatchInfoGraphGraphData)
        dest.writeValue(lastMatches)
        dest.writeValue(badgesData)
        dest.writeValue(typesOfRunsGraphData)
        dest.writeValue(outBetweenBallsGraphData)
        dest.writeValue(compareWagonWheelData)
    }



    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BowlingComparison> =
            object : Parcelable.Creator<BowlingComparison> {
                override fun createFromParcel(`in`: Parcel): BowlingComparison {
                    return BowlingComparison(`in`)
                }

                override fun newArray(size: Int): Array<BowlingComparison?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
