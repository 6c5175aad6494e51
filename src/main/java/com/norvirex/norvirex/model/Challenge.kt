/*
 * Describes one challenge that Gson fills from JSON, with a hand-written Parcelable implementation
 * so it can be passed between Android components. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, since a Parcel stores values by position, not by name,
 * and CREATOR is how Android rebuilds an instance from a Parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Challenge() : Parcelable {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("short_description")
    var shortDescription: String? = null

    @Expose
    @SerializedName("challenge_icon")
    var challengeIcon: String? = null

    @Expose
    @SerializedName("brand_logo")
    var brandLogo: String? = null

    @Expose
    @SerializedName("ball_type")
    var ballType: String? = null

    @Expose
    @SerializedName("is_partnered")
    var isPartnered: Int? = null

    @Expose
    @SerializedName("challenge_link")
    var challengeLink: String? = null

    @Expose
    @SerializedName("from_app_join_link")
    var fromAppJoinLink: String? = null

    @Expose
    @SerializedName("match_type")
    var matchType: String? = null

    @Expose
    @SerializedName("total_participants")
    var totalParticipants: String? = null

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = null


    /**
     * Reads fields back in exactly the order writeToParcel wrote them; adding or reordering a
     * field in only one of the two shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        shortDescription = parcel.readString()
        challengeIcon = parcel.readString()
        brandLogo = parcel.readString()
        ballType = parcel.readString()
        // readValue returns null for a null that writeValue stored, and the safe cast yields null
        // instead of throwing on a non-Int value.
        isPartnered = parcel.readValue(Int::class.java.classLoader) as? Int
        challengeLink = parcel.readString()
        fromAppJoinLink = parcel.readString()
        matchType = parcel.readString()
        totalParticipants = parcel.readString()
        buttonText = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(shortDescription)
        parcel.writeString(challengeIcon)
        parcel.writeString(brandLogo)
        parcel.writeString(ballType)
        // writeValue rather than writeInt, so a null isPartnered survives the round trip.
        parcel.writeValue(isPartnered)
        parcel.writeString(challengeLink)
        parcel.writeString(fromAppJoinLink)
        parcel.writeString(matchType)
        parcel.writeString(totalParticipants)
        parcel.writeString(buttonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the class gets the static CREATOR field Android looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Challenge> {
        override fun createFromParcel(parcel: Parcel): Challenge {
            return Challenge(parcel)
        }

        override fun newArray(size: Int): Array<Challenge?> {
            return arrayOfNulls(size)
        }
    }
}
