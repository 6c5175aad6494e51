/*
 * Holds one leaderboard entry parsed by Gson, including a nested detail list, and passes it
 * between components as a Parcelable. Scalar fields go through writeValue and readValue with type
 * tags, so nulls are kept. The detail list is written last with writeList. The parcel constructor
 * reads the fields in the same order and refills the list that the property initializer creates.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScoreLeaderBoardModel() : Parcelable {

    @SerializedName("user_id")
    @Expose
    var userId: Int? = -1

    @SerializedName("score_id")
    @Expose
    var scoreId: Int? = -1

    /**
     * The JSON key name maps to scoreName here, not to a property called name.
     */
    @SerializedName("name")
    @Expose
    var scoreName: String? = ""

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = ""

    @SerializedName("html")
    @Expose
    var html: String? = ""

    @SerializedName("city_id")
    @Expose
    var cityId: Int? = -1

    @SerializedName("city_name")
    @Expose
    var cityName: String? = ""


    /**
     * score and sqs_percentage arrive as strings, so any numeric use needs parsing by the caller.
     */
    @SerializedName("score")
    @Expose
    var score: String? = ""

    @SerializedName("sqs_percentage")
    @Expose
    var sqsPercentage: String? = ""

    @SerializedName("rank")
    @Expose
    var rank: Int? = 0

    @SerializedName("detail")
    @Expose
    var detail: MutableList<ScorerLeaderboardDetails>? = mutableListOf()

    /**
     * readList appends the parceled items into the empty list that the property initializer
     * creates before this body runs.
     */
    constructor(`in`: Parcel) : this() {
        this.userId = `in`.readValue(Int::class.java.classLoader) as Int?
        this.scoreId = `in`.readValue(Int::class.java.classLoader) as Int?
        this.scoreName = `in`.readValue(String::class.java.classLoader) as String?
        this.profilePhoto = `in`.readValue(String::class.java.classLoader) as String?
        this.html = `in`.readValue(String::class.java.classLoader) as String?
        this.cityId = `in`.readValue(Int::class.java.classLoader) as Int?
        this.cityName = `in`.readValue(String::class.java.classLoader) as String?
        this.score = `in`.readValue(String::class.java.classLoader) as String?
        this.sqsPercentage = `in`.readValue(String::class.java.classLoader) as String?
        this.rank = `in`.readValue(Int::class.java.classLoader) as Int?
        detail?.let { `in`.readList(it, ScorerLeaderboardDetails::class.java.classLoader) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeValue(userId)
        dest.writeValue(scoreId)
        dest.writeValue(scoreName)
        dest.writeValue(profilePhoto)
        dest.writeValue(html)
        dest.writeValue(cityId)
        dest.writeValue(cityName)
        dest.writeValue(score)
        dest.writeValue(sqsPercentage)
        dest.writeValue(rank)
        // The list is written after every scalar, so the constructor must also read it last.
        dest.writeList(detail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScoreLeaderBoardModel> {
        override fun createFromParcel(parcel: Parcel): ScoreLeaderBoardModel {
            return ScoreLeaderBoardModel(parcel)
        }

        override fun newArray(size: Int): Array<ScoreLeaderBoardModel?> {
            return arrayOfNulls(size)
        }
    }
}
