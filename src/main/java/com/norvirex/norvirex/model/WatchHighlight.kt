/*
 * Describes one highlight clip, with its player, match, place and media URLs, mapped from JSON
 * keys by Gson and passed between Android components as a Parcelable. The only constructor takes a
 * Parcel; init pulls values in the same order writeToParcel writes them, and CREATOR calls that
 * constructor when the system unparcels.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class WatchHighlight(parcel: Parcel) : Parcelable {
    @SerializedName("ball_type")
    var ballType: String? = ""
    @SerializedName("city_name")
    var cityName: String? = ""
    @SerializedName("match_id")
    var matchId: Int? = 0
    @SerializedName("player_id")
    var playerId: Int? = 0
    @SerializedName("player_name")
    var playerName: String? = ""
    @SerializedName("summary")
    var summary: String? = ""
    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = ""
    @SerializedName("video_url")
    var videoUrl: String? = ""


    /**
     * Property initializers run before this block, so on this path the empty-string and 0 defaults
     * are always replaced, and a null string written earlier comes back as null.
     */
    init {
        ballType = parcel.readString()
        cityName = parcel.readString()
        // as? turns a value that is not an Int into null instead of throwing.
        matchId = parcel.readValue(Int::class.java.classLoader) as? Int
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        playerName = parcel.readString()
        summary = parcel.readString()
        thumbnailUrl = parcel.readString()
        videoUrl = parcel.readString()
    }

    /**
     * Strings go through writeString and ids through writeValue; each call must stay paired, in
     * order, with its read in init.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ballType)
        parcel.writeString(cityName)
        parcel.writeValue(matchId)
        parcel.writeValue(playerId)
        parcel.writeString(playerName)
        parcel.writeString(summary)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WatchHighlight> {
        override fun createFromParcel(parcel: Parcel): WatchHighlight {
            return WatchHighlight(parcel)
        }

        override fun newArray(size: Int): Array<WatchHighlight?> {
            return arrayOfNulls(size)
        }
    }
}
