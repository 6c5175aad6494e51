/*
 * Holds paywall settings for four insight categories plus a sync timestamp. Gson fills it from the
 * snake_case keys, and Android components pass it between each other as a Parcelable. The Parcel
 * constructor and writeToParcel must read and write fields in the same order: first the nullable
 * timestamp behind a 0/1 flag, then the team, player, tournament and ground lists through the
 * companion helpers. Those helpers keep null lists and null elements distinct from empty ones.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class InsightsPaywallConfigModel(
    @SerializedName("last_sync_time") var lastSyncTime: Long? = 0,
    @SerializedName("team_insights") val teamInsights: List<PaywallConfig?>? = emptyList(),
    @SerializedName("player_insights") val playerInsights: List<PaywallConfig?>? = emptyList(),
    @SerializedName("tournament_insights") val tournamentInsights: List<PaywallConfig?>? = emptyList(),
    @SerializedName("ground_insights") val groundInsights: List<PaywallConfig?>? = emptyList()): Parcelable {
    /**
     * Reads the timestamp flag first, and a 0 restores null rather than the default 0. The four
     * list reads then follow in the order writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        readConfigList(parcel),
        readConfigList(parcel),
        readConfigList(parcel),
        readConfigList(parcel)
    ){
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied to a local so the smart cast to Long holds after the null check, because the
        // property is a mutable var.
        val lastSyncTime = lastSyncTime
        if (lastSyncTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastSyncTime)
        }
        // Swapping any two of these calls without swapping the matching reads in the constructor
        // would load one category's data into another's field.
        writeConfigList(parcel, teamInsights, flags)
        writeConfigList(parcel, playerInsights, flags)
        writeConfigList(parcel, tournamentInsights, flags)
        writeConfigList(parcel, groundInsights, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InsightsPaywallConfigModel> {
            override fun createFromParcel(parcel: Parcel): InsightsPaywallConfigModel {
                return InsightsPaywallConfigModel(parcel)
            }

            override fun newArray(size: Int): Array<InsightsPaywallConfigModel?> {
                return arrayOfNulls(size)
            }
        }

        // A list is written as a presence flag, its size, then a presence flag before each element.
        private fun writeConfigList(parcel: Parcel, list: List<PaywallConfig?>?, flags: Int) {
            if (list == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            // Example: for the list [a, null], the header writes 1 and then 2. The loop then
            // writes 1 followed by a's own fields, and finally 0.
            for (config in list) {
                if (config == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                config.writeToParcel(parcel, flags)
            }
        }

        /**
         * Mirrors writeConfigList. A 0 flag yields null; otherwise it reads size entries, each
         * behind its own flag. An empty list therefore comes back empty rather than null.
         */
        private fun readConfigList(parcel: Parcel): List<PaywallConfig?>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<PaywallConfig?>(size)
            for (i in 0 until size) {
                // Each non-null element is rebuilt through PaywallConfig.CREATOR, which must
                // consume exactly what config.writeToParcel produced.
                list.add(if (parcel.readInt() == 0) null else PaywallConfig.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }
}
