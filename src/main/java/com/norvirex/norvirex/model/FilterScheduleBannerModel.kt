/*
 * Holds schedule filter options (groups, rounds, teams and dates) that Gson fills from the JSON
 * keys named in the annotations, and carries them across an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the four lists in the same order. Each element is written
 * and rebuilt by its own type's parcel code.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FilterScheduleBannerModel(
        @SerializedName("groups")
        var groups: ArrayList<GroupScheduleBannerModel>? = null,
        @SerializedName("rounds")
        var rounds: ArrayList<RoundScheduleBannerModel>? = null,
        @SerializedName("teams")
        var teams: ArrayList<TeamsScheduleBannerModel>? = null,
        @SerializedName("dates")
        var dates: ArrayList<String>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // apply makes the Parcel the receiver, so the writeInt calls below go to it, and the
        // `this` handed to each item is that same Parcel.
        parcel.apply {
            // Each list is written as a presence flag, then its size and items
            val groupList = groups
            if (groupList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(groupList.size)
                groupList.forEach { it.writeToParcel(this, flags) }
            }
            val roundList = rounds
            if (roundList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(roundList.size)
                roundList.forEach { it.writeToParcel(this, flags) }
            }
            val teamList = teams
            if (teamList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(teamList.size)
                teamList.forEach { it.writeToParcel(this, flags) }
            }
            // writeStringList records null on its own, so dates needs no flag, and
            // createStringArrayList on the read side returns null for it.
            writeStringList(dates)
        }
    }

    /**
     * Zero declares that no special contents, such as file descriptors, are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterScheduleBannerModel> {
        override fun createFromParcel(parcel: Parcel): FilterScheduleBannerModel {
            // The reads mirror the write order: groups, rounds, teams, dates. A flag of 0 gives
            // null and skips the size read; any other flag is followed by a count that repeat
            // loops over.
            val groups = if (parcel.readInt() == 0) null else ArrayList<GroupScheduleBannerModel>().apply {
                repeat(parcel.readInt()) { add(GroupScheduleBannerModel.CREATOR.createFromParcel(parcel)) }
            }
            val rounds = if (parcel.readInt() == 0) null else ArrayList<RoundScheduleBannerModel>().apply {
                repeat(parcel.readInt()) { add(RoundScheduleBannerModel.CREATOR.createFromParcel(parcel)) }
            }
            val teams = if (parcel.readInt() == 0) null else ArrayList<TeamsScheduleBannerModel>().apply {
                // Team elements are rebuilt through parcelableCreator, which finds the creator of
                // TeamsScheduleBannerModel at runtime instead of naming a CREATOR field.
                repeat(parcel.readInt()) { add(parcelableCreator<TeamsScheduleBannerModel>().createFromParcel(parcel)) }
            }
            return FilterScheduleBannerModel(
                    groups,
                    rounds,
                    teams,
                    parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<FilterScheduleBannerModel?> {
            return arrayOfNulls(size)
        }
    }
}
