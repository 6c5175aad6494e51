/*
 * Represents a tournament search tag that a chips view can show through ChipInterface and that can
 * be parcelled. getId and getSecondaryId both return tagId as text, while getInfo and getLabel
 * both return tagName. Parcelling uses writeValue and readValue, which store a type tag with each
 * value, so the three fields must be read back in the order they were written.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.norvirex.android.chips.ChipInterface
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TournamentSearchTag : ChipInterface, Parcelable {
    /**
     * Defaults to -1, so a tag built with the no-arg constructor reports the id "-1", and a null
     * tagId gives "null" from getId.
     */
    @Expose
    @SerializedName("tag_id")
    var tagId: Int? = -1

    @Expose
    @SerializedName("tag_name")
    var tagName: String? = ""
    var isSelect: Boolean? = false

    override fun getId(): String {
        return tagId.toString()
    }

    override fun getInfo(): String? {
        return tagName
    }

    override fun getLabel(): String? {
        return tagName
    }

    constructor(tagId: Int?, tagName: String?, teamLogo: String?) {
        this.tagId = tagId
        this.tagName = tagName
    }

    constructor()

    override fun getAvatarPhoto(): String? {
        return null
    }

    override fun getSecondaryId(): String {
        return tagId.toString()
    }

    constructor(parcel: Parcel) : this() {
        tagId = parcel.readValue(Int::class.java.classLoader) as Int?
        tagName = parcel.readValue(String::class.java.classLoader) as String?
        isSelect = parcel.readValue(String::class.java.classLoader) as Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(tagId)
        parcel.writeValue(tagName)
        parcel.writeValue(isSelect)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TournamentSearchTag> {
        override fun createFromParcel(parcel: Parcel): TournamentSearchTag {
            return TournamentSearchTag(parcel)
        }

        override fun newArray(size: Int): Array<TournamentSearchTag?> {
            return arrayOfNulls(size)
        }
    }
}
