/*
 * Holds one highlight entry for a player from JSON and copies all ten fields through a Parcel. The
 * fields cover the ball, the commentary, match details, and thumbnail and video links. The only
 * constructor takes a Parcel. Its init block reads the fields in exactly the order that
 * writeToParcel writes them, with playerName last in both, so any added field must go in the same
 * place in each.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PlayerHighlight(parcel: Parcel) : Parcelable {

    @SerializedName("player_name")
    var playerName: String? = ""

    @SerializedName("ball")
    var ball: String? = ""

    @SerializedName("commentary")
    var commentary: String? = ""

    @SerializedName("match_date")
    var matchDate: String? = ""

    @SerializedName("match_id")
    var matchId: Int? = 0

    @SerializedName("opponent_team")
    var opponentTeam: String? = ""

    @SerializedName("summary")
    var summary: String? = ""

    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = ""

    @SerializedName("type")
    var type: String? = ""

    @SerializedName("video_url")
    var videoUrl: String? = ""

    /**
     * Runs after the property initializers above because they come first in the class body, so the
     * values read here replace the empty-string and zero defaults. A null that was written for a
     * field reads back as null.
     */
    init {
        ball = parcel.readString()
        commentary = parcel.readString()
        matchDate = parcel.readString()
        matchId = parcel.readValue(Int::class.java.classLoader) as? Int
        opponentTeam = parcel.readString()
        summary = parcel.readString()
        thumbnailUrl = parcel.readString()
        type = parcel.readString()
        videoUrl = parcel.readString()
        playerName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ball)
        parcel.writeString(commentary)
        parcel.writeString(matchDate)
        parcel.writeValue(matchId)
        parcel.writeString(opponentTeam)
        parcel.writeString(summary)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(type)
        parcel.writeString(videoUrl)
        parcel.writeString(playerName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerHighlight> {
        override fun createFromParcel(parcel: Parcel): PlayerHighlight {
            return PlayerHighlight(parcel)
        }

        override fun newArray(size: Int): Array<PlayerHighlight?> {
            return arrayOfNulls(size)
        }
    }
}
