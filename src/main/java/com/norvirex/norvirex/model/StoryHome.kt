/*
 * Describes one story entry. Gson fills it from JSON, or it is built by hand through the
 * typeId/typeCode constructor, and it is parcelled field by field. Strings go through
 * writeString/readString and ints through writeValue/readValue. The Parcel constructor reads all
 * nine fields in the same order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoryHome() : Parcelable {

    @Expose
    @SerializedName("_id")
    var id: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    /**
     * -1 stays as the value when neither JSON nor the secondary constructor sets it, and typeId
     * works the same way.
     */
    @Expose
    @SerializedName("type_code")
    var typeCode: Int = -1

    @Expose
    @SerializedName("type_id")
    var typeId: Int = -1

    @Expose
    @SerializedName("icon")
    var icon: String? = null

    @Expose
    @SerializedName("is_viewed")
    private var isViewed: Int = 0


    /**
     * This String property is separate from the hashCode() method inherited from Any, which it
     * does not override.
     */
    @Expose
    @SerializedName("hash_code")
    var hashCode: String? = null

    @Expose
    @SerializedName("published_date")
    var publishDate: String? = null

    @Expose
    @SerializedName("my_data")
    var data: String? = ""

    constructor(typeId: Int, typeCode: Int) : this() {
        this.typeId = typeId
        this.typeCode = typeCode
    }

    fun isViewed(): Int {
        return isViewed
    }

    fun setViewed(viewed: Int) {
        isViewed = viewed
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        type = parcel.readString()
        // The cast to Int needs a non-null value, which writeToParcel always supplies because
        // these fields are non-null Ints.
        typeCode = parcel.readValue(Int::class.java.classLoader) as Int
        typeId = parcel.readValue(Int::class.java.classLoader) as Int
        icon = parcel.readString()
        isViewed = parcel.readValue(Int::class.java.classLoader) as Int
        hashCode = parcel.readString()
        publishDate = parcel.readString()
        data = parcel.readString()

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(type)
        writeValue(typeCode)
        writeValue(typeId)
        writeString(icon)
        writeValue(isViewed)
        writeString(hashCode)
        writeString(publishDate)
        writeString(data)
    }

    companion object CREATOR : Parcelable.Creator<StoryHome> {
        override fun createFromParcel(parcel: Parcel): StoryHome {
            return StoryHome(parcel)
        }

        override fun newArray(size: Int): Array<StoryHome?> {
            return arrayOfNulls(size)
        }
    }
}
