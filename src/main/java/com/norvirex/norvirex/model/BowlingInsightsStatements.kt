/*
 * Holds the bowling insight sections that Gson decodes from JSON, each a list of TitleValueModel
 * entries under the serialized name on its property, and carries them between Android components
 * as a Parcelable. writeToParcel writes the eight lists one after another, and the parcel
 * constructor reads them back in that same order. Adding or moving a list therefore means changing
 * both places together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BowlingInsightsStatements() : Parcelable {

    @Expose
    @SerializedName("current_form")
    var currentForm: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("bowling_position")
    var bowlingPosition: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("types_of_wicket")
    var typesOfWicket: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("wickets_in_innings")
    var wicketsInInnings: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("types_of_runs")
    var typesOfRuns: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("extras")
    var extras: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("position_wise_wickets")
    var positionWiseWickets: List<TitleValueModel>? = ArrayList()


    @Expose
    @SerializedName("boundaries")
    var boundaries: List<TitleValueModel>? = ArrayList()


    /**
     * This runs after this(), so each property is already an empty ArrayList and every let block
     * runs. readList appends the parceled entries into that list rather than replacing it.
     */
    constructor(parcel: Parcel) : this() {
        currentForm?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        bowlingPosition?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        typesOfWicket?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        wicketsInInnings?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        typesOfRuns?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        extras?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        positionWiseWickets?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        boundaries?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
    }

    /**
     * This order is the wire format: a Parcel is read sequentially, so the constructor above must
     * read the lists in exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(currentForm)
        dest.writeList(bowlingPosition)
        dest.writeList(typesOfWicket)
        dest.writeList(wicketsInInnings)
        dest.writeList(typesOfRuns)
        dest.writeList(extras)
        dest.writeList(positionWiseWickets)
        dest.writeList(boundaries)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<BowlingInsightsStatements> {
        override fun createFromParcel(parcel: Parcel): BowlingInsightsStatements {
            return BowlingInsightsStatements(parcel)
        }

        override fun newArray(size: Int): Array<BowlingInsightsStatements?> {
            return arrayOfNulls(size)
        }
    }

}
