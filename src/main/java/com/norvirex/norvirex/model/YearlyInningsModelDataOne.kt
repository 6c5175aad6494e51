/*
 * Describes one section of a yearly summary: titles, a count, a ground name, a dark-lottie flag, a
 * background colour, a note, a tag and a list of TitleValueModel statistics. Gson fills it from
 * JSON, while writeToParcel and the Parcel constructor move it through a Parcel in one fixed order
 * that differs from the declaration order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YearlyInningsModelDataOne() : Parcelable {

    @SerializedName("inning_type_title")
    @Expose
    var inningTypeTitle: String? = ""

    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("count_value")
    @Expose
    var countValue: String? = ""

    @SerializedName("sub_title")
    @Expose
    var subTitle: String? = ""

    @SerializedName("ground_name")
    @Expose
    var groundName: String? = ""

    @SerializedName("is_dark_lottie")
    @Expose
    var isDarkLottie: Int? = 0

    @SerializedName("bg_color")
    @Expose
    var bgColor: String? = ""

    @SerializedName("note")
    @Expose
    var note: String? = ""

    /**
     * Gson accepts either the statistics key or the data key for this list. If both keys appear,
     * the one read last wins.
     */
    @SerializedName(value = "statistics", alternate = arrayOf("data"))
    @Expose
    var statistics: MutableList<TitleValueModel>? = null

    @SerializedName("tag")
    @Expose
    var tag: String? = ""


    /**
     * The read order follows writeToParcel and not the declarations: the eight strings come first,
     * then isDarkLottie, and the list comes last. Any reordering must change both methods
     * together.
     */
    constructor(parcel: Parcel) : this() {
        inningTypeTitle = parcel.readValue(String::class.java.classLoader) as String?
        title = parcel.readValue(String::class.java.classLoader) as String?
        countValue = parcel.readValue(String::class.java.classLoader) as String?
        subTitle = parcel.readValue(String::class.java.classLoader) as String?
        groundName = parcel.readValue(String::class.java.classLoader) as String?
        bgColor = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        tag = parcel.readValue(String::class.java.classLoader) as String?
        isDarkLottie = parcel.readValue(Int::class.java.classLoader) as Int?
        // statistics starts out null, so give readList a list to fill
        statistics = ArrayList()
        parcel.readList(statistics as List<*>, TitleValueModel::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags are ignored. Each value is written with writeValue, which tags its type so that
     * nulls survive the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(inningTypeTitle)
        dest.writeValue(title)
        dest.writeValue(countValue)
        dest.writeValue(subTitle)
        dest.writeValue(groundName)
        dest.writeValue(bgColor)
        dest.writeValue(note)
        dest.writeValue(tag)
        dest.writeValue(isDarkLottie)
        // The list is written last. A null list is written as a null marker, which readList treats
        // as holding no items, so a null list comes back as an empty ArrayList.
        dest.writeList(statistics)
    }

    /**
     * This is the Parcelable factory that Android finds by the name CREATOR. It builds each
     * instance through the Parcel constructor, and newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<YearlyInningsModelDataOne> {
        override fun createFromParcel(parcel: Parcel): YearlyInningsModelDataOne {
            return YearlyInningsModelDataOne(parcel)
        }

        override fun newArray(size: Int): Array<YearlyInningsModelDataOne?> {
            return arrayOfNulls(size)
        }
    }
}
