/*
 * Holds one nullable string per filter kind and moves the whole selection between Android
 * components as a Parcelable. writeToParcel emits the nineteen fields in declaration order. The
 * Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that same
 * order. Adding, removing or reordering a field must therefore be done in both places. toString
 * prints every field by name.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

class FilterValue() : Parcelable {
    /**
     * Every field starts null. writeString and readString carry null through unchanged, so filters
     * that were never set stay null after a round trip.
     */
    var associationIds: String? = null
    var tournamentIds: String? = null
    var teamIds: String? = null
    var ballTypes: String? = null
    var matchFormats: String? = null
    var overs: String? = null
    var years: String? = null
    var tournamentCategories: String? = null
    var matchCategories: String? = null
    var groundIds: String? = null
    var opponentTeamIds: String? = null
    var otherIds: String? = null
    var statusIds: String? = null
    var cityIds: String? = null
    var lookingTypeId: String? = null
    var lookingTypeName: String? = null
    var pitchTypeIds: String? = null
    var slots: String? = null
    var prices: String? = null

    /**
     * This constructor must read in exactly the order writeToParcel writes. Because every field is
     * a string, a mismatch would not throw but would silently put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        associationIds = parcel.readString()
        tournamentIds = parcel.readString()
        teamIds = parcel.readString()
        ballTypes = parcel.readString()
        matchFormats = parcel.readString()
        overs = parcel.readString()
        years = parcel.readString()
        tournamentCategories = parcel.readString()
        matchCategories = parcel.readString()
        groundIds = parcel.readString()
        opponentTeamIds = parcel.readString()
        otherIds = parcel.readString()
        statusIds = parcel.readString()
        cityIds = parcel.readString()
        lookingTypeId = parcel.readString()
        lookingTypeName = parcel.readString()
        pitchTypeIds = parcel.readString()
        slots = parcel.readString()
        prices = parcel.readString()
    }

    /**
     * The order of these nineteen writes defines the parcel layout that the Parcel constructor
     * depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(associationIds)
        parcel.writeString(tournamentIds)
        parcel.writeString(teamIds)
        parcel.writeString(ballTypes)
        parcel.writeString(matchFormats)
        parcel.writeString(overs)
        parcel.writeString(years)
        parcel.writeString(tournamentCategories)
        parcel.writeString(matchCategories)
        parcel.writeString(groundIds)
        parcel.writeString(opponentTeamIds)
        parcel.writeString(otherIds)
        parcel.writeString(statusIds)
        parcel.writeString(cityIds)
        parcel.writeString(lookingTypeId)
        parcel.writeString(lookingTypeName)
        parcel.writeString(pitchTypeIds)
        parcel.writeString(slots)
        parcel.writeString(prices)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR compiles to a static CREATOR field, which is what Android
     * looks up to rebuild a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<FilterValue> {
        override fun createFromParcel(parcel: Parcel): FilterValue {
            return FilterValue(parcel)
        }

        /**
         * The array comes back full of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<FilterValue?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Fields print in the same order they are parceled, and null values appear as the text null.
     */
    override fun toString(): String {
        return "FilterValue(associationIds=$associationIds, tournamentIds=$tournamentIds, teamIds=$teamIds, ballTypes=$ballTypes, matchFormats=$matchFormats, overs=$overs, years=$years, tournamentCategories=$tournamentCategories, matchCategories=$matchCategories, groundIds=$groundIds, opponentTeamIds=$opponentTeamIds, otherIds=$otherIds, statusIds=$statusIds, cityIds=$cityIds, lookingTypeId=$lookingTypeId, lookingTypeName=$lookingTypeName, pitchTypeIds=$pitchTypeIds, slots=$slots, prices=$prices)"
    }

}
