/*
 * Holds one match's live-stream details, built either from a server JSON object or from a Parcel
 * so it can move between Android components. The JSON constructor fills the plain fields, falling
 * back to defaults for missing keys, and turns the stream_details array into StreamDetails objects
 * through Gson. The Parcel pair writes and reads the fields in one fixed order and carries the
 * stream list as a single JSON string.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

class MatchLiveStreamModel() : Parcelable {
    var videoId: String? = ""
    var status: String? = ""
    var matchName: String? = ""
    var city: String? = ""
    var ground: String? = ""
    var overs: String? = ""
    var matchId : Int = 0
    var tournamentId : Int = 0
    var youtubeId: ArrayList<StreamDetails> = arrayListOf()
    var facebookUrl: String? = ""

    /**
     * optInt yields 0 and optString yields an empty string when a key is absent, so a sparse
     * object still builds; the declared exception comes from getJSONObject when an array element
     * is not an object.
     */
    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : this() {
        matchId = jsonObject.optInt("match_id")
        tournamentId = jsonObject.optInt("tournament_id")
        videoId = jsonObject.optString("video_id")
        status = jsonObject.optString("video_status")
        matchName = jsonObject.optString("match_name")
        city = jsonObject.optString("city_name")
        ground = jsonObject.optString("ground_name")
        overs = jsonObject.optString("overs")
        facebookUrl = jsonObject.optString("facebook_url")
        val jsonArray = jsonObject.optJSONArray("stream_details")
        // An absent or empty array leaves youtubeId at its initial empty list.
        if (jsonArray != null && jsonArray.length() > 0) {
            youtubeId.clear()
            val gson = Gson()
            for (i in 0 until jsonArray.length()) {
                val todayList = gson.fromJson(jsonArray.getJSONObject(i).toString(), StreamDetails::class.java)
                youtubeId.add(todayList)
            }
        }
    }
    /**
     * Reads must follow writeToParcel's order exactly; the stream list comes last as a Gson JSON
     * string and is rebuilt through an array type, because a generic list type cannot be named
     * with a class literal.
     */
    constructor(parcel: Parcel) : this() {
        videoId = parcel.readString()
        status = parcel.readString()
        matchName = parcel.readString()
        city = parcel.readString()
        ground = parcel.readString()
        overs = parcel.readString()
        matchId = parcel.readInt()
        tournamentId = parcel.readInt()
        facebookUrl = parcel.readString()
        parcel.readString()?.let {
            youtubeId = ArrayList(Gson().fromJson(it, Array<StreamDetails>::class.java).asList())
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        parcel.writeString(status)
        parcel.writeString(matchName)
        parcel.writeString(city)
        parcel.writeString(ground)
        parcel.writeString(overs)
        parcel.writeInt(matchId)
        parcel.writeInt(tournamentId)
        parcel.writeString(facebookUrl)
        parcel.writeString(Gson().toJson(youtubeId))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchLiveStreamModel> {
        override fun createFromParcel(parcel: Parcel): MatchLiveStreamModel {
            return MatchLiveStreamModel(parcel)
        }

        override fun newArray(size: Int): Array<MatchLiveStreamModel?> {
            return arrayOfNulls(size)
        }
    }
}
