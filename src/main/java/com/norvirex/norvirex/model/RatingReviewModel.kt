/*
 * Holds either a rating summary or a player review with an optional reply, built from a JSON
 * object and passed between Android components as a Parcelable. The one-argument JSON constructor
 * fills only the summary fields. The two-argument one fills the review fields and recurses once
 * for a nested reply. Parcel writing and reading walk the same twelve fields in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.norvirex.android.util.Utils

import org.json.JSONObject

class RatingReviewModel() : Parcelable {
    var rating: Int? = null

    var ratingCount: Float? = null

    var color: String? = null

    var ratingId: Int? = null

    /**
     * matchId starts at -1 rather than null, so an object built by the summary constructor reports
     * -1 here.
     */
    var matchId: Int? = -1

    var playerId: Int? = null

    var playerName: String? = null

    var profilePhoto: String? = null

    var comment: String? = ""

    var createdDate: String? = null

    var replyComment: RatingReviewModel? = null

    var isReview: Boolean? = false

    /**
     * In the summary form, a missing "rating" key gives 0 through optInt, and a missing
     * "rating_count" gives NaN through optDouble, which toFloat keeps.
     */
    constructor(jsonObject: JSONObject) : this() {
        rating = jsonObject.optInt("rating")
        ratingCount = jsonObject.optDouble("rating_count").toFloat()
        color = jsonObject.optString("color")
    }

    constructor(jsonObject: JSONObject, isReview: Boolean) : this() {
        this.isReview = isReview
        ratingId = jsonObject.optInt("rating_id")
        matchId = jsonObject.optInt("match_id")
        playerId = jsonObject.optInt("player_id")
        playerName = jsonObject.optString("player_name")
        profilePhoto = jsonObject.optString("profile_photo")
        rating = jsonObject.optInt("rating")
        comment = jsonObject.optString("comment")
        // The raw string goes to Utils.changeDateformate with the server pattern as input and a
        // day/month/year pattern as output, and its return value is stored.
        createdDate = Utils.changeDateformate(
            jsonObject.optString("created_date"),
            "yyyy-MM-dd'T'HH:mm:ss",
            "dd/MM/yyyy"
        )
        // Only a review carries a nested reply, which is parsed as a plain comment
        if (isReview && jsonObject.has("reply_comment") && jsonObject.optJSONObject("reply_comment")?.has("rating_id") == true) {
            val `object` = jsonObject.optJSONObject("reply_comment")
            // Passing false makes the reply skip the reply branch, so nesting stops at one level.
            replyComment = RatingReviewModel(`object`, false)

        }

    }

    /**
     * Reads must match writeToParcel field for field, and readValue restores the type-tagged
     * values written there, including nulls and the nested reply.
     */
    constructor(parcel: Parcel) : this() {
        rating = parcel.readValue(Int::class.java.classLoader) as? Int
        ratingCount = parcel.readValue(Float::class.java.classLoader) as? Float
        color = parcel.readValue(String::class.java.classLoader) as? String
        ratingId = parcel.readValue(Int::class.java.classLoader) as? Int
        matchId = parcel.readValue(Int::class.java.classLoader) as? Int
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        playerName = parcel.readValue(String::class.java.classLoader) as? String
        profilePhoto = parcel.readValue(String::class.java.classLoader) as? String
        comment = parcel.readValue(String::class.java.classLoader) as? String
        createdDate = parcel.readValue(String::class.java.classLoader) as? String
        replyComment = parcel.readValue(RatingReviewModel::class.java.classLoader) as? RatingReviewModel
        isReview = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(rating)
        parcel.writeValue(ratingCount)
        parcel.writeValue(color)
        parcel.writeValue(ratingId)
        parcel.writeValue(matchId)
        parcel.writeValue(playerId)
        parcel.writeValue(playerName)
        parcel.writeValue(profilePhoto)
        parcel.writeValue(comment)
        parcel.writeValue(createdDate)
        parcel.writeValue(replyComment)
        parcel.writeValue(isReview)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingReviewModel> {
        override fun createFromParcel(parcel: Parcel): RatingReviewModel {
            return RatingReviewModel(parcel)
        }

        override fun newArray(size: Int): Array<RatingReviewModel?> {
            return arrayOfNulls(size)
        }
    }

}
