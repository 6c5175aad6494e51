/*
 * Bundles a list of squad templates with two share texts from Gson and carries them through a
 * Parcel. The list goes out as a presence flag, then its size, then each template's own parcel
 * data, and the two share texts follow as plain strings. createFromParcel reads in the same order,
 * which keeps a null list (flag 0) apart from an empty one (flag 1, size 0).
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SquadTemplateData(@SerializedName("templates") var templates: ArrayList<SquadTemplateModel>? = null,
                             @SerializedName("team_share_text") var teamShareText: String? = null,
                             @SerializedName("tournament_team_share_text") var tournamentTeamShareText: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (templates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size must come before the items because createFromParcel uses it as the repeat
            // count. For example, two templates write 1, then 2, then the data of both templates.
            parcel.writeInt(templates!!.size)
            templates?.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(teamShareText)
        parcel.writeString(tournamentTeamShareText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SquadTemplateData> {
        override fun createFromParcel(parcel: Parcel): SquadTemplateData {
            return SquadTemplateData(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        ArrayList<SquadTemplateModel>().apply {
                            // With a count of 0, repeat adds nothing, so an empty list comes back
                            // empty rather than null.
                            repeat(parcel.readInt()) {
                                add(SquadTemplateModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SquadTemplateData?> {
            return arrayOfNulls(size)
        }
    }
}
