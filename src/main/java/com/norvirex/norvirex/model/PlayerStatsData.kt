/*
 * Holds one player's stats payload, which Gson fills from the JSON keys named in the annotations
 * and which Android passes between components as a Parcelable. The Parcel constructor and
 * writeToParcel copy playerInfo, playerStat and the four display strings one by one. Both must
 * keep the same order: player info, stat list, header, footer, second footer, then button text.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlayerStatsData() : Parcelable{
    @SerializedName("match_count")
    @Expose
    var matchCount: Int = 0

    @SerializedName("player_info")
    @Expose
    var playerInfo: PlayerDataItem? = PlayerDataItem()

    @SerializedName("player_stat")
    @Expose
    var playerStat: List<StatesModel>? = ArrayList()

    @SerializedName("header_text")
    @Expose
    var headerText: String? = ""

    @SerializedName("footer_text")
    @Expose
    var footerText: String? = ""

    @SerializedName("footer_text_1")
    @Expose
    var footerText1: String? = ""

    @SerializedName("button_text")
    @Expose
    var buttonText: String? = ""

    @SerializedName("statements")
    @Expose
    var statements: List<String> = ArrayList<String>()

    @SerializedName("type")
    @Expose
    var type: String? = ""

    constructor(parcel: Parcel) : this() {
        playerInfo = parcel.readParcelable(PlayerDataItem::class.java.classLoader)
        // writeTypedList writes -1 for a null list, and createTypedArrayList then returns null, so
        // a null playerStat comes back as null rather than as an empty list.
        playerStat = parcel.createTypedArrayList(StatesModel)
        headerText = parcel.readString()
        footerText = parcel.readString()
        footerText1 = parcel.readString()
        buttonText = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(playerInfo, flags)
        parcel.writeTypedList(playerStat)
        parcel.writeString(headerText)
        parcel.writeString(footerText)
        parcel.writeString(footerText1)
        parcel.writeString(buttonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds the object through this companion, which is exposed as the static CREATOR
     * field; newArray returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<PlayerStatsData> {
        override fun createFromParcel(parcel: Parcel): PlayerStatsData {
            return PlayerStatsData(parcel)
        }

        override fun newArray(size: Int): Array<PlayerStatsData?> {
            return arrayOfNulls(size)
        }
    }


}
