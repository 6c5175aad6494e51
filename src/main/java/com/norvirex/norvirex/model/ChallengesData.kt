/*
 * Wraps a list of Challenge objects with the title, description, button text and redirection link
 * around them, read from JSON by Gson and passed between components as a Parcelable.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ChallengesData() : Parcelable {
    @Expose
    @SerializedName("challenges")
    var challengesList: List<Challenge>? = ArrayList()

    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("description")
    var description: String? = ""

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = ""

    @Expose
    @SerializedName("redirection_url")
    var redirectionUrl: String? = ""

    constructor(parcel: Parcel) : this() {
        // Must come first, matching writeTypedList; each element is rebuilt through
        // Challenge.CREATOR, and a null list written by writeTypedList comes back as null.
        challengesList = parcel.createTypedArrayList(Challenge.CREATOR)
        title = parcel.readString()
        description = parcel.readString()
        buttonText = parcel.readString()
        redirectionUrl = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(challengesList)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(buttonText)
        parcel.writeString(redirectionUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChallengesData> {
        override fun createFromParcel(parcel: Parcel): ChallengesData {
            return ChallengesData(parcel)
        }

        override fun newArray(size: Int): Array<ChallengesData?> {
            return arrayOfNulls(size)
        }
    }
}
