/*
 * Carries a player's wagon-wheel screen data, which Gson fills and which is sent between
 * components as a Parcelable: text labels, three lists of stats and shots, filters, a drawing area
 * and a lock state. writeToParcel and the Parcel constructor must walk the fields in the same
 * order, and that order differs from the declaration order. It runs: the three leading strings,
 * the four typed lists, the area, isLocked, then the two lock strings. Changing one side without
 * the other shifts every later read.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlayerWagonWheelData():Parcelable {

    @SerializedName("title")
    @Expose
    var title: String?=""

    @SerializedName("help_text")
    @Expose
    var helpText : String?=""

    @SerializedName("share_text")
    @Expose
    var shareText: String?=""

    @SerializedName("statistics")
    @Expose
    var statistics: MutableList<StatesModel>? = ArrayList()

    @SerializedName("wagon_wheel_data")
    @Expose
    var wagonWheelData: MutableList<WagonWheelDataItem>? = ArrayList()

    @SerializedName("wagon_wheel_statistics")
    @Expose
    var wagonWheelStatistics: MutableList<StatesModel>? = ArrayList()

    @SerializedName("wagon_wheel_filter")
    @Expose
    var wagonWheelPlayerFilter: MutableList<FilterModel>? = ArrayList()

    @SerializedName("lock_text")
    @Expose
    var lockText:String?=""

    @SerializedName("lock_button_text")
    @Expose
    var lockButtonText:String?=""

    @SerializedName("wagon_wheel_area")
    @Expose
    var wagonWheelArea:WagonWheelArea?=null

    @SerializedName("is_locked")
    @Expose
    var isLocked=0

    constructor(parcel: Parcel) : this() {
        // readValue pairs with writeValue, which tags each value with its type, so these three
        // reads can't switch to readString unless the writes change with them.
        title = parcel.readValue(String::class.java.classLoader) as String?
        helpText = parcel.readValue(String::class.java.classLoader) as String?
        shareText = parcel.readValue(String::class.java.classLoader) as String?
        statistics = parcel.createTypedArrayList(StatesModel)
        wagonWheelData = parcel.createTypedArrayList(WagonWheelDataItem)
        wagonWheelStatistics = parcel.createTypedArrayList(StatesModel)
        // Each typed list needs its element class's creator; a null list is written as -1 and
        // comes back as null.
        wagonWheelPlayerFilter = parcel.createTypedArrayList(FilterModel.CREATOR)
        wagonWheelArea=parcel.readParcelable(WagonWheelArea::class.java.classLoader)
        // isLocked is a plain Int that defaults to 0, so it always comes back as a number and
        // never as null.
        isLocked= parcel.readInt()
        lockText= parcel.readString()
        lockButtonText= parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(helpText)
        parcel.writeValue(shareText)
        parcel.writeTypedList(statistics)
        parcel.writeTypedList(wagonWheelData)
        parcel.writeTypedList(wagonWheelStatistics)
        parcel.writeTypedList(wagonWheelPlayerFilter)
        parcel.writeParcelable(wagonWheelArea,flags)
        parcel.writeInt(isLocked)
        parcel.writeString(lockText)
        parcel.writeString(lockButtonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerWagonWheelData> {
        override fun createFromParcel(parcel: Parcel): PlayerWagonWheelData {
            return PlayerWagonWheelData(parcel)
        }

        override fun newArray(size: Int): Array<PlayerWagonWheelData?> {
            return arrayOfNulls(size)
        }
    }
}
