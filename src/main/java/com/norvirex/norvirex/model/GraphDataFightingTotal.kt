/*
 * Carries fighting-total figures for team A, team B and the ground. Gson fills it from JSON, and
 * it moves between components as a Parcelable. The parcel constructor reads the three values in
 * the order writeToParcel wrote them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GraphDataFightingTotal() : Parcelable {
    @Expose
    @SerializedName("team_a")
    var teamA: FightingTotalTeamGround? = null

    @Expose
    @SerializedName("team_b")
    var teamB: FightingTotalTeamGround? = null

    @Expose
    @SerializedName("ground")
    var ground: FightingTotalTeamGround? = null

    constructor(parcel: Parcel) : this() {
        ground = parcel.readParcelable(FightingTotalTeamGround::class.java.classLoader)
        teamA = parcel.readParcelable(FightingTotalTeamGround::class.java.classLoader)
        teamB = parcel.readParcelable(FightingTotalTeamGround::class.java.classLoader)
    }

    /**
     * The write order is ground, team A, team B, which is not declaration order, and the parcel
     * constructor must keep this same order. writeParcelable also records a null, so absent values
     * stay null after reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(ground, flags)
        parcel.writeParcelable(teamA, flags)
        parcel.writeParcelable(teamB, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GraphDataFightingTotal> {
        override fun createFromParcel(parcel: Parcel): GraphDataFightingTotal {
            return GraphDataFightingTotal(parcel)
        }

        override fun newArray(size: Int): Array<GraphDataFightingTotal?> {
            return arrayOfNulls(size)
        }
    }

}
