/*
 * Groups two title/value entry points parsed by Gson and makes them Parcelable. Each is written as
 * a whole value, the player profile first and the tournament standing second, in the same order
 * the parcel constructor reads them back.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CuratedInsightEntryPointsData : Parcelable{

    @SerializedName("PLAYER_GENERAL_PROFILE")
    @Expose
    var playerGeneralProfile: TitleValueModel? = TitleValueModel()

    @SerializedName("TOURNAMENT_PROFILE_STANDING")
    @Expose
    var tournamentProfileStanding: TitleValueModel? = TitleValueModel()

    constructor()

    constructor(parcel: Parcel) {
        // Both fields start as fresh TitleValueModel objects, but these casts overwrite them. A
        // null that was written therefore comes back as null, not as the default.
        playerGeneralProfile = parcel.readValue(TitleValueModel::class.java.classLoader) as TitleValueModel?
        tournamentProfileStanding = parcel.readValue(TitleValueModel::class.java.classLoader) as TitleValueModel?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(playerGeneralProfile)
        dest.writeValue(tournamentProfileStanding)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CuratedInsightEntryPointsData> {
        override fun createFromParcel(parcel: Parcel): CuratedInsightEntryPointsData {
            return CuratedInsightEntryPointsData(parcel)
        }

        override fun newArray(size: Int): Array<CuratedInsightEntryPointsData?> {
            return arrayOfNulls(size)
        }
    }

}
