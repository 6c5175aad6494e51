/*
 * Holds the text, colour, key and lock settings for one graph, filled from JSON by Gson through
 * the serialized names and carried between Android components as a Parcelable. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them: nine strings, two
 * string lists, titles, keys, option configs, then the help video, lock flag and the last three
 * strings. Adding, removing or reordering a field means changing both sides together, or every
 * later read shifts and picks up the wrong data.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property except isLocked is nullable, matching what Parcel.readString and
 * createStringArrayList can return; lockButtonText is the only var, so it can be changed after
 * construction.
 */
data class GraphConfig(
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("help_text")
    val helpText: String? = "",
    @SerializedName("share_text")
    val shareText: String? = "",
    @SerializedName("error_message")
    val noDataMessage: String? = "",
    @SerializedName("x_axis_text")
    val xAxisText: String? = "",
    @SerializedName("y_axis_text")
    val yAxisText: String? = "",
    @SerializedName("y_axis_text_1")
    val yAxisTextOne: String? = "",
    @SerializedName("y_axis_text_2")
    val yAxisTextTwo: String? = "",
    @SerializedName("y_axis_text_3")
    val yAxisTextThree: String? = "",
    @SerializedName("color")
    val color: List<String>? = arrayListOf(),
    @SerializedName("axis_text")
    val axisText: List<String>? = arrayListOf(),
    @SerializedName("titles")
    val titles: List<TitleBattingOrder>? = arrayListOf(),
    @SerializedName("keys")
    val keys: List<String>? = arrayListOf(),
    @SerializedName("option_config")
    val optionConfig: List<TitleValueModel>? = arrayListOf(),
    @SerializedName("help_video")
    val helpVideo: String? = "",
    @SerializedName("is_locked")
    val isLocked: Int = 0,
    @SerializedName("lock_text")
    val lockText: String? = "",
    @SerializedName("lock_button_text")
    var lockButtonText: String? = "",
    @SerializedName("note")
    val note: String? = ""
) : Parcelable {
    /**
     * Rebuilds an instance from a parcel written by writeToParcel; the three string lists rely on
     * Parcel's own null handling, while titles and optionConfig use the manual flag scheme matched
     * in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        // Lists are stored as a presence flag, then the size, then the items
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<TitleBattingOrder>(size)
            for (index in 0 until size) {
                // Titles are read through TitleBattingOrder.CREATOR with no class name in the
                // stream, matching the bare writeToParcel call made for each title.
                list.add(TitleBattingOrder.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<TitleValueModel?>(size)
            for (index in 0 until size) {
                // Option entries were written with writeParcelable, which stores the class name
                // first, so they are read back with readParcelable and a class loader rather than
                // through a CREATOR.
                list.add(parcel.readParcelable(GraphConfig::class.java.classLoader))
            }
            // readParcelable yields nullable items, so the list is cast to the non-null element
            // type without a check.
            @Suppress("UNCHECKED_CAST")
            (list as List<TitleValueModel>)
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(helpText)
        parcel.writeString(shareText)
        parcel.writeString(noDataMessage)
        parcel.writeString(xAxisText)
        parcel.writeString(yAxisText)
        parcel.writeString(yAxisTextOne)
        parcel.writeString(yAxisTextTwo)
        parcel.writeString(yAxisTextThree)
        parcel.writeStringList(color)
        parcel.writeStringList(axisText)
        // Copied to a local so the null check smart-casts for the loop; for example, two titles
        // write 1, 2, then each title's fields in turn, while a null list writes only 0.
        val titles = this.titles
        if (titles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titles.size)
            for (order in titles) {
                order.writeToParcel(parcel, flags)
            }
        }
        parcel.writeStringList(keys)
        val optionConfig = this.optionConfig
        if (optionConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(optionConfig.size)
            for (option in optionConfig) {
                parcel.writeParcelable(option, flags)
            }
        }
        parcel.writeString(helpVideo)
        parcel.writeInt(isLocked)
        parcel.writeString(lockText)
        parcel.writeString(lockButtonText)
        parcel.writeString(note)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The CREATOR name lets Android's Parcelable machinery and callers such as
     * GraphDataBestBatsman rebuild instances; newArray supplies null-filled arrays for typed array
     * reads.
     */
    companion object CREATOR : Parcelable.Creator<GraphConfig> {
        override fun createFromParcel(parcel: Parcel): GraphConfig {
            return GraphConfig(parcel)
        }

        override fun newArray(size: Int): Array<GraphConfig?> {
            return arrayOfNulls(size)
        }
    }
}
