/*
 * Holds one scoring event's video link from JSON with the player, team, inning, runs and boundary
 * marker, and moves these six values through a Parcel. The init block of the Parcel constructor
 * reads them in the same order that writeToParcel writes them, with videoUrl first. A change to
 * one side needs the matching change on the other.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlayerHighlightVideo(parcel: Parcel) : Parcelable {

    @Expose
    @SerializedName("video_url")
    var videoUrl: String? = ""

    @Expose
    @SerializedName("player_id")
    var playerId: Int? = 0

    @Expose
    @SerializedName("team_id")
    var teamId: Int? = 0

    @Expose
    @SerializedName("inning")
    var inning: Int? = 0

    @Expose
    @SerializedName("run")
    var run: Int? = 0

    @Expose
    @SerializedName("is_boundary")
    var isBoundary: Int? = 0

    /**
     * Runs after the defaults above are set, so the parcel's values overwrite them.
     */
    init {
        videoUrl = parcel.readString()
        // Each Int is read with readValue and a safe cast, so a null written by writeValue comes
        // back as null rather than as the 0 default.
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamId = parcel.readValue(Int::class.java.classLoader) as? Int
        inning = parcel.readValue(Int::class.java.classLoader) as? Int
        run = parcel.readValue(Int::class.java.classLoader) as? Int
        isBoundary = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl)
        parcel.writeValue(playerId)
        parcel.writeValue(teamId)
        parcel.writeValue(inning)
        parcel.writeValue(run)
        parcel.writeValue(isBoundary)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerHighlightVideo> {
        override fun createFromParcel(parcel: Parcel): PlayerHighlightVideo {
            return PlayerHighlightVideo(parcel)
        }

        override fun newArray(size: Int): Array<PlayerHighlightVideo?> {
            return arrayOfNulls(size)
        }
    }

}
