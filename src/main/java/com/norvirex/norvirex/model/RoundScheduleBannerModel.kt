/*
 * Pairs a tournament round id with its name, as parsed by Gson, and passes the pair between
 * components as a Parcelable that writes a presence flag before the optional id.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RoundScheduleBannerModel(
        @SerializedName("tournament_round_id")
        var tournamentRoundId: Int? = null,
        @SerializedName("tournament_round_name")
        var tournamentRoundName: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 marks a missing id; otherwise 1 is written followed by the id
        val roundId = tournamentRoundId
        if (roundId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(roundId)
        }
        parcel.writeString(tournamentRoundName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoundScheduleBannerModel> {
        override fun createFromParcel(parcel: Parcel): RoundScheduleBannerModel {
            // Kotlin evaluates arguments left to right, so the flag is read first, the id is read
            // only when the flag is nonzero, and the name comes last, matching writeToParcel.
            return RoundScheduleBannerModel(if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<RoundScheduleBannerModel?> {
            return arrayOfNulls(size)
        }
    }
}
