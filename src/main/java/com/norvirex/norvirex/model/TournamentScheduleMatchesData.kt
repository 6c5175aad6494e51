/*
 * Carries a tournament's schedule list, filter banner, id, name and logo, filled by Gson from the
 * JSON keys in the annotations, and moves that data through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel form one hand-written format, so they must stay in step. The order is
 * schedule, filter, id, then the two strings. The nested schedule entries and the filter are
 * handed to their own writeToParcel and CREATOR.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TournamentScheduleMatchesData(
    @SerializedName("schedule") var schedule: ArrayList<ScheduleMatchesListModel>? = null,
    @SerializedName("filter") var filter: FilterScheduleBannerModel? = null,
    @SerializedName("tournament_id") var tournamentId: Int? = null,
    @SerializedName("tournament_name") var tournamentName: String? = null,
    @SerializedName("tournament_logo") var tournamentLogo: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable non-string field is preceded by a 1/0 presence flag
        val schedule = this.schedule
        if (schedule != null) {
            dest.writeInt(1)
            // An empty list still writes flag 1 and size 0, so it reads back as an empty list
            // rather than as null. A list of 2 writes 1, then 2, then both entries.
            dest.writeInt(schedule.size)
            schedule.forEach {
                it.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }

        val filter = this.filter
        if (filter != null) {
            dest.writeInt(1)
            filter.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        val tournamentId = this.tournamentId
        if (tournamentId != null) {
            dest.writeInt(1)
            dest.writeInt(tournamentId)
        } else {
            dest.writeInt(0)
        }
        // Strings carry no extra flag because Parcel.writeString records null itself, and
        // readString on the other side returns it as null.
        dest.writeString(tournamentName)
        dest.writeString(tournamentLogo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TournamentScheduleMatchesData> {
        override fun createFromParcel(parcel: Parcel): TournamentScheduleMatchesData {

            var scheduleList: ArrayList<ScheduleMatchesListModel>? = null
            var filterScheduleBanner: FilterScheduleBannerModel? = null
            var tournamentId: Int? = null
            var tournamentName: String? = null
            var tournamentLogo: String? = null

            if (parcel.readInt() != 0) {
                // The loop reads exactly the count that writeToParcel wrote. Each entry is read
                // through the nested CREATOR in turn.
                var sizeList = parcel.readInt()
                var i = 0
                scheduleList = ArrayList(sizeList)
                while (i != sizeList) {
                    scheduleList.add(ScheduleMatchesListModel.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            if (parcel.readInt() != 0) {
                filterScheduleBanner = FilterScheduleBannerModel.CREATOR.createFromParcel(parcel)
            }
            if (parcel.readInt() != 0) {
                tournamentId = parcel.readInt()
            }
            // These are read after the flagged fields to match the write order; reading them
            // earlier would misalign the whole parcel.
            tournamentName = parcel.readString()
            tournamentLogo = parcel.readString()

            return TournamentScheduleMatchesData(
                scheduleList,
                filterScheduleBanner,
                tournamentId,
                tournamentName,
                tournamentLogo
            )
        }

        override fun newArray(size: Int): Array<TournamentScheduleMatchesData?> {
            return arrayOfNulls(size)
        }


    }

}
