/*
 * Holds one team or ground statistics record that Gson fills from JSON keys named in each
 * SerializedName, and lets it travel between Android components as a Parcelable. Every property is
 * nullable and starts as null, so a response without a key leaves that field null. The Parcel
 * constructor reads properties in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HighestScoreData() : Parcelable {

    @SerializedName("team_name")
    @Expose
    var teamName: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("ground_name")
    @Expose
    var groundName: String? = null

    @SerializedName("overs")
    @Expose
    var overs: String? = null

    /**
     * Match counts are Int while percentages and totals are String, following the JSON value
     * types; changing a type means changing the cast in the Parcel constructor too.
     */
    @SerializedName("no_of_matches")
    @Expose
    var noOfMatches: Int? = null

    @SerializedName("bat_first_and_won")
    @Expose
    var batFirstAndWon: Int? = null

    @SerializedName("bowl_first_and_won")
    @Expose
    var bowlFirstAndWon: Int? = null

    @SerializedName("highest_runs_in_first_inning")
    @Expose
    var highestRunsInFirstInning: String? = null

    @SerializedName("highest_runs_in_sec_inning")
    @Expose
    var highestRunsInSecInning: String? = null


    @SerializedName("bat_first_and_won_percentage")
    @Expose
    var batFirstAndWonPercentage: String? = null

    @SerializedName("bowl_first_and_won_percentage")
    @Expose
    var bowlFirstAndWonPercentage: String? = null

    @SerializedName("total_matches")
    @Expose
    var totalMatches: String? = null


    /**
     * Must read in the same order writeToParcel writes; adding or moving a field in only one of
     * the two shifts every later value into the wrong property. Each cast must match the runtime
     * type written, or it throws ClassCastException.
     */
    constructor(parcel: Parcel) : this() {
        teamName = parcel.readValue(String::class.java.classLoader) as String?
        title = parcel.readValue(String::class.java.classLoader) as String?
        groundName = parcel.readValue(String::class.java.classLoader) as String?
        overs = parcel.readValue(String::class.java.classLoader) as String?
        noOfMatches = parcel.readValue(Int::class.java.classLoader) as Int?
        batFirstAndWon = parcel.readValue(Int::class.java.classLoader) as Int?
        bowlFirstAndWon = parcel.readValue(Int::class.java.classLoader) as Int?
        highestRunsInFirstInning = parcel.readValue(String::class.java.classLoader) as String?
        highestRunsInSecInning = parcel.readValue(String::class.java.classLoader) as String?
        batFirstAndWonPercentage = parcel.readValue(String::class.java.classLoader) as String?
        bowlFirstAndWonPercentage = parcel.readValue(String::class.java.classLoader) as String?
        totalMatches = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeValue stores a type tag with each value, so null properties come back as null, not as
     * empty strings or zero.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(teamName)
        dest.writeValue(title)
        dest.writeValue(groundName)
        dest.writeValue(overs)
        dest.writeValue(noOfMatches)
        dest.writeValue(batFirstAndWon)
        dest.writeValue(bowlFirstAndWon)
        dest.writeValue(highestRunsInFirstInning)
        dest.writeValue(highestRunsInSecInning)
        dest.writeValue(batFirstAndWonPercentage)
        dest.writeValue(bowlFirstAndWonPercentage)
        dest.writeValue(totalMatches)
    }

    /**
     * A companion named CREATOR gives the class the static CREATOR field that Parcel looks for
     * when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<HighestScoreData> {
        override fun createFromParcel(parcel: Parcel): HighestScoreData {
            return HighestScoreData(parcel)
        }

        override fun newArray(size: Int): Array<HighestScoreData?> {
            // The slots stay null until the caller fills them.
            return arrayOfNulls(size)
        }
    }


}
