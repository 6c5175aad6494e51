/*
 * Holds one delivery's wagon-wheel record, decoded by Gson from snake_case JSON keys, and carries
 * it between Android components as a Parcelable. Gson fills the mutable properties through the
 * no-argument constructor. The Parcel constructor and writeToParcel mirror each other field by
 * field, and CREATOR ties them together when the system rebuilds the object. Absent JSON keys keep
 * the declared default: null for most fields, 0 for the last five.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor is the one the Parcel constructor delegates to, so every declared
 * default is set before the parcel values overwrite it.
 */
class WagonWheelDataItem() : Parcelable {
    @Expose
    @SerializedName("match_id")
    var matchId: Int? = null;

    @Expose
    @SerializedName("team_id")
    var teamId: Int? = null;

    @Expose
    @SerializedName("inning")
    var inning: Int? = null;

    @Expose
    @SerializedName("bat_player_id")
    var batPlayerId: Int? = null;

    @Expose
    @SerializedName("bowl_player_id")
    var bowlPlayerId: Int? = null;

    @Expose
    @SerializedName("run")
    var run: Int? = null;

    @Expose
    @SerializedName("extra_run")
    var extraRun: Int? = null;

    @Expose
    @SerializedName("extra_type_run")
    var extraTypeRun: Int? = null;

    @Expose
    @SerializedName("is_boundary")
    var isBoundary: Int? = null;

    @Expose
    @SerializedName("is_out")
    var isOut: Int? = null;

    /**
     * Wagon-wheel geometry and the over arrive as strings rather than numbers, so any caller doing
     * angle or percentage math has to parse them and cope with null or non-numeric text.
     */
    @Expose
    @SerializedName("wagon_part")
    var wagonPart: String? = null;

    @Expose
    @SerializedName("wagon_degrees")
    var wagonDegrees: String? = null;

    @Expose
    @SerializedName("wagon_percentage")
    var wagonPercentage: String? = null;

    @Expose
    @SerializedName("wagon_height")
    var wagonHeight: String? = null;

    @Expose
    @SerializedName("over")
    var over: String? = null;

    @Expose
    @SerializedName("bowling_type_code")
    var bowlingTypeCode: String? = null;

    @Expose
    @SerializedName("bowling_type_id")
    var bowlingTypeId: String? = null;

    @Expose
    @SerializedName("bowling_type_name")
    var bowlingTypeName: String? = null;

    @Expose
    @SerializedName("batting_hand")
    var battingHand: String? = null;

    /**
     * These five default to 0 instead of null, so a payload that omits one of these keys yields 0
     * when Gson builds the object through the no-argument constructor.
     */
    @Expose
    @SerializedName("dc_player_id")
    var dcPlayerId: Int? = 0;

    @Expose
    @SerializedName("rm_player_id")
    var rmPlayerId: Int? = 0;

    @Expose
    @SerializedName("rs_player_id")
    var rsPlayerId: Int? = 0;

    @Expose
    @SerializedName("is_brilliant_catch")
    var isBrilliantCatch: Int? = 0;

    @Expose
    @SerializedName("shot_type_id")
    var shotTypeId: Int? = 0;

    /**
     * Reads in exactly the order writeToParcel writes; a Parcel carries no field names, so adding,
     * removing or reordering a field on one side only shifts every later value and breaks the
     * casts that follow.
     */
    constructor(parcel: Parcel) : this() {
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamId = parcel.readValue(Int::class.java.classLoader) as Int?
        inning = parcel.readValue(Int::class.java.classLoader) as Int?
        batPlayerId = parcel.readValue(Int::class.java.classLoader) as Int?
        bowlPlayerId = parcel.readValue(Int::class.java.classLoader) as Int?
        run = parcel.readValue(Int::class.java.classLoader) as Int?
        extraRun = parcel.readValue(Int::class.java.classLoader) as Int?
        extraTypeRun = parcel.readValue(Int::class.java.classLoader) as Int?
        isBoundary = parcel.readValue(Int::class.java.classLoader) as Int?
        isOut = parcel.readValue(Int::class.java.classLoader) as Int?
        wagonPart = parcel.readValue(String::class.java.classLoader) as String?
        wagonDegrees = parcel.readValue(String::class.java.classLoader) as String?
        wagonPercentage = parcel.readValue(String::class.java.classLoader) as String?
        wagonHeight = parcel.readValue(String::class.java.classLoader) as String?
        over = parcel.readValue(String::class.java.classLoader) as String?
        bowlingTypeCode = parcel.readValue(String::class.java.classLoader) as String?
        bowlingTypeId = parcel.readValue(String::class.java.classLoader) as String?
        bowlingTypeName = parcel.readValue(String::class.java.classLoader) as String?
        battingHand = parcel.readValue(String::class.java.classLoader) as String?
        dcPlayerId = parcel.readValue(String::class.java.classLoader) as Int?
        rmPlayerId = parcel.readValue(String::class.java.classLoader) as Int?
        rsPlayerId = parcel.readValue(String::class.java.classLoader) as Int?
        isBrilliantCatch = parcel.readValue(String::class.java.classLoader) as Int?
        shotTypeId = parcel.readValue(String::class.java.classLoader) as Int?
    }

    /**
     * writeValue stores a type tag ahead of each value, which lets the nullable Int and String
     * fields round-trip, including null, through readValue.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(matchId)
        dest.writeValue(teamId)
        dest.writeValue(inning)
        dest.writeValue(batPlayerId)
        dest.writeValue(bowlPlayerId)
        dest.writeValue(run)
        dest.writeValue(extraRun)
        dest.writeValue(extraTypeRun)
        dest.writeValue(isBoundary)
        dest.writeValue(isOut)
        dest.writeValue(wagonPart)
        dest.writeValue(wagonDegrees)
        dest.writeValue(wagonPercentage)
        dest.writeValue(wagonHeight)
        dest.writeValue(over)
        dest.writeValue(bowlingTypeCode)
        dest.writeValue(bowlingTypeId)
        dest.writeValue(bowlingTypeName)
        dest.writeValue(battingHand)
        dest.writeValue(dcPlayerId)
        dest.writeValue(rmPlayerId)
        dest.writeValue(rsPlayerId)
        dest.writeValue(isBrilliantCatch)
        dest.writeValue(shotTypeId)
    }

    /**
     * 0 means the flattened content holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android runtime looks up CREATOR by name to rebuild instances; newArray only returns a
     * null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<WagonWheelDataItem> {
        override fun createFromParcel(parcel: Parcel): WagonWheelDataItem {
            return WagonWheelDataItem(parcel)
        }

        override fun newArray(size: Int): Array<WagonWheelDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
