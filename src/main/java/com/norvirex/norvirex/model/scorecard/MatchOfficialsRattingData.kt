/*
 * Holds one rating record for a match official as Gson maps it from JSON, with no parceling or
 * logic of its own. Every field is nullable, so a missing key leaves null. The rating, total and
 * user values are kept as the strings the JSON gives, not as numbers.
 */
package com.norvirex.norvirex.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MatchOfficialsRattingData {

    @SerializedName("community_profile_id")
    @Expose
    var communityProfileId: Int? = null
    @SerializedName("community_type")
    @Expose
    var communityType: String? = null
    @SerializedName("is_certified")
    @Expose
    var isCertified: Int? = null
    @SerializedName("is_book_service")
    @Expose
    var isBookService: Int? = null
    @SerializedName("match_official_id")
    @Expose
    var matchOfficialId: Int? = null
    @SerializedName("rating")
    @Expose
    var rating: String? = null
    @SerializedName("total_rating")
    @Expose
    var totalRating: String? = null
    @SerializedName("user_rating")
    @Expose
    var userRating: String? = null
    @SerializedName("user_comment")
    @Expose
    var userComment: String? = null
    @SerializedName("rating_id")
    @Expose
    var ratingId: Int? = null
    @SerializedName("service_id")
    @Expose
    var serviceId: Int? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
    /**
     * The JSON key "media" is mapped to this differently named property.
     */
    @SerializedName("media")
    @Expose
    var profilePhoto: String? = null

}
