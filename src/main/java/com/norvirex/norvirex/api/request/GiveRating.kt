package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the rating call; reviewId is -1 for a new review.
 */
data class GiveRating(
    @SerializedName("rating") val rating: Float,
    @SerializedName("ecosystem_type") val ecosystemType: String?,
    @SerializedName("ecosystem_id") val ecosystemId: Int,
    @SerializedName("rating_id") val ratingId: Int,
    @SerializedName("comment") val comment: String?,
    @SerializedName("review_id") val reviewId: Int
)
