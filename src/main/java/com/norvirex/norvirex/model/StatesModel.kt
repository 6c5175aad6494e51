package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * One title/value statistic row. The companion is its parcel creator, so callers pass the class
 * itself to createTypedArrayList.
 */
class StatesModel() : Parcelable {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("value")
    @Expose
    var value: String? = null

    /** The fielding event a wagon wheel legend entry stands for (DC, BC, RL, RS). */
    @SerializedName("type")
    @Expose
    var type: String? = null

    constructor(title: String?) : this() {
        this.title = title
    }

    constructor(jsonObject: JSONObject) : this() {
        title = jsonObject.optString("title")
        value = jsonObject.optString("value")
    }

    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        value = parcel.readString()
        type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StatesModel> {
        override fun createFromParcel(parcel: Parcel): StatesModel = StatesModel(parcel)

        override fun newArray(size: Int): Array<StatesModel?> = arrayOfNulls(size)
    }
}
