/*
 * Carries a message's optional media, size, text and redirection details, and lets them travel in
 * a Parcel. The secondary constructor reads the fields in exactly the order writeToParcel writes
 * them. Any field that is added, removed or reordered must change in both places together.
 */
package com.norvirex.norvirex.chat.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChatMessageData(
        @SerializedName("media")
        val media: String?,
        @SerializedName("width")
        val width: Double?,
        @SerializedName("height")
        val height: Double?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("redirection_id")
        val redirectionId: String?,
        @SerializedName("redirection_type")
        val redirectionType: String?,
        @SerializedName("redirection_url")
        val redirectionUrl: String?
) : Parcelable {
    /**
     * Each nullable Double comes after an int flag: 0 means null and no double follows, and any
     * other flag means a double is read next; e.g. a width of 320.0 arrives as 1, then 320.0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(media)
        // writeDouble cannot encode null, so the flag lets the reader tell a missing size apart
        // from 0.0.
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(width.toDouble())
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(height.toDouble())
        }
        parcel.writeString(text)
        parcel.writeString(redirectionId)
        parcel.writeString(redirectionType)
        parcel.writeString(redirectionUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the CREATOR field name when it rebuilds instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ChatMessageData> {
        override fun createFromParcel(parcel: Parcel): ChatMessageData {
            return ChatMessageData(parcel)
        }

        override fun newArray(size: Int): Array<ChatMessageData?> {
            return arrayOfNulls(size)
        }
    }
}
