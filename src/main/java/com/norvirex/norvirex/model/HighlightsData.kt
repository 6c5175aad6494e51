/*
 * Describes one highlight section with its title, extra note, type string and player entries. It
 * serves both as a Gson model and as a Parcelable, and as a MultiItemEntity it can be shown by the
 * imported adapter library. Its parcel order is title, extraNote, type and then the player list.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HighlightsData() : Parcelable, MultiItemEntity {

    /**
     * Always returns 0, so every section uses the same item view type in the adapter.
     */
    override fun getItemType(): Int = 0

    /**
     * These type strings are instance properties, not companion constants, so reading them needs a
     * HighlightsData object.
     */
    val TYPE_BATTING = "batting"
    val TYPE_BOWLING = "bowling"
    val TYPE_DUO = "duo"
    val TYPE_FASTEST_FIFTY = "fastest_fifty"
    val TYPE_FASTEST_CENTURY = "fastest_century"

    val TYPE_MOST_RUNS_GIVEN = "most_runs_given"
    val TYPE_MOST_RUNS_SCORED = "most_runs_scored"
    val TYPE_TEAM_MOST_RUNS_SCORED = "team_most_runs_scored"
    val TYPE_TEAM_FASTEST_FIFTY = "team_fastest_fifty"
    val TYPE_TEAM_FASTEST_CENTURY = "team_fastest_century"

    @SerializedName("title")
    @Expose
    var title: String? = null

    /**
     * Starts as an empty list, so a new instance has no player entries rather than a null list.
     */
    @SerializedName("data")
    @Expose
    var data: List<HighlightsPlayerData>? = ArrayList()

    @SerializedName("extra_note")
    @Expose
    var extraNote: String? = null
    @SerializedName("type")
    @Expose
    var type: String? = null

    constructor(parcel: Parcel) : this() {
        // Gives readList an empty list to append into; the list is read last, matching
        // writeToParcel.
        data = ArrayList()
        title = parcel.readValue(String::class.java.classLoader) as String?
        extraNote = parcel.readValue(String::class.java.classLoader) as String?
        type = parcel.readValue(String::class.java.classLoader) as String?
        data?.let { parcel.readList(it, HighlightsPlayerData::class.java.classLoader) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(extraNote)
        dest.writeValue(type)
        dest.writeList(data)
    }

    companion object {
        /**
         * Returns a default instance with null text fields and an empty data list.
         */
        fun newInstance(): HighlightsData {
            val highlightsData = HighlightsData()
            return highlightsData
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HighlightsData> = object : Parcelable.Creator<HighlightsData> {
            override fun createFromParcel(parcel: Parcel): HighlightsData {
                return HighlightsData(parcel)
            }

            override fun newArray(size: Int): Array<HighlightsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
