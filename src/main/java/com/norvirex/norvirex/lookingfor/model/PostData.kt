package com.norvirex.norvirex.lookingfor.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One line of a looking-for post's details: its label and the keys of the post's values it shows
 * (dataKeyValues holds them, read from the same JSON object). The item type says what a tap on
 * the value opens: a player, tournament, organiser, ground, team or place, or nothing for text.
 */
class PostData() : Parcelable, MultiItemEntity {
    @Expose
    @SerializedName("label")
    var label: String? = null

    @Expose
    @SerializedName("data_key")
    var dataKey: ArrayList<String> = arrayListOf()

    @Expose
    @SerializedName("item_type")
    var type: Int = TEXT

    var dataKeyValues: HashMap<String, String> = HashMap()

    constructor(parcel: Parcel) : this() {
        label = parcel.readString()
        dataKey = parcel.createStringArrayList() ?: arrayListOf()
        type = parcel.readInt()
        val keys = parcel.createStringArrayList() ?: arrayListOf()
        val values = parcel.createStringArrayList() ?: arrayListOf()
        keys.forEachIndexed { i, key -> dataKeyValues[key] = values.getOrElse(i) { "" } }
    }

    /** The values shown, in key order, with empty and "-1" ones left out. */
    val displayText: String
        get() = dataKey.filter { !it.contains("_id") && it != "latitude" && it != "longitude" }
            .mapNotNull { dataKeyValues[it] }
            .filter { it.isNotBlank() && it != "-1" }
            .joinToString(", ")

    override fun getItemType(): Int = type

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeStringList(dataKey)
        parcel.writeInt(type)
        parcel.writeStringList(ArrayList(dataKeyValues.keys))
        parcel.writeStringList(ArrayList(dataKeyValues.keys.map { dataKeyValues[it] ?: "" }))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PostData> {
        const val TEXT = 0
        const val PLAYER = 1
        const val TEAM = 2
        const val GROUND = 3
        const val TOURNAMENT = 4
        const val ORGANISER = 5
        const val AREA = 6

        override fun createFromParcel(parcel: Parcel): PostData = PostData(parcel)

        override fun newArray(size: Int): Array<PostData?> = arrayOfNulls(size)
    }
}
