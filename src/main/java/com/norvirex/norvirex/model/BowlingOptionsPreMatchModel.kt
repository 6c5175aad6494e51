/*
 * Carries the pre-match bowling option entries and their graph points, which Gson fills from
 * option_config and graph_data. It passes them through a Parcel as two lists, written and read in
 * the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BowlingOptionsPreMatchModel() : Parcelable {
    @Expose
    @SerializedName("option_config")
    var titleValueModel: MutableList<TitleValueModel>? = null

    @Expose
    @SerializedName("graph_data")
    var graphData: MutableList<PlayerDataItem>? = null

    constructor(parcel: Parcel) : this() {

        // The lists start out null and must exist before they can be filled from the parcel
        titleValueModel = ArrayList()
        graphData = ArrayList()
        // The read order must mirror writeToParcel: option entries first, then graph points.
        parcel.readList(titleValueModel!!, TitleValueModel::class.java.classLoader)
        parcel.readList(graphData!!, PlayerDataItem::class.java.classLoader)

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeList(titleValueModel)
        dest.writeList(graphData)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR supplies the static field Android needs to rebuild instances from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BowlingOptionsPreMatchModel> {
        override fun createFromParcel(parcel: Parcel): BowlingOptionsPreMatchModel {
            return BowlingOptionsPreMatchModel(parcel)
        }

        override fun newArray(size: Int): Array<BowlingOptionsPreMatchModel?> {
            return arrayOfNulls(size)
        }
    }

}
