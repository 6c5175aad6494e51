/*
 * A title/value pair with display colours that can be passed as a Parcel; only title and value
 * carry Gson annotations. The Parcel constructor first calls the main constructor with empty
 * strings, then overwrites all five fields, including type, in the same order writeToParcel writes
 * them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TitleValueModelKt(
    title: String?,
    value: String?,
    itemColor: String?,
    fontColor: String?
) : Parcelable {

    @Expose
    @SerializedName("title")
    var title: String? = title

    @Expose
    @SerializedName("value")
    var value: String? =value

    var itemColor: String?=itemColor

    var fontColor: String?=fontColor

    /**
     * type is not a constructor parameter, so callers set it afterwards; it starts as an empty
     * string.
     */
    var  type: String?=""

    /**
     * The empty strings are placeholders only, since each field is replaced from the Parcel below.
     */
    constructor(parcel: Parcel) : this(
        "",
        "",
        "",
        ""
    ) {
        title = parcel.readString()
        value = parcel.readString()
        itemColor = parcel.readString()
        fontColor = parcel.readString()
        type = parcel.readString()
    }

    /**
     * writeString accepts null, and readString returns it as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeString(itemColor)
        parcel.writeString(fontColor)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TitleValueModelKt> {
        override fun createFromParcel(parcel: Parcel): TitleValueModelKt {
            return TitleValueModelKt(parcel)
        }

        override fun newArray(size: Int): Array<TitleValueModelKt?> {
            return arrayOfNulls(size)
        }
    }
}
