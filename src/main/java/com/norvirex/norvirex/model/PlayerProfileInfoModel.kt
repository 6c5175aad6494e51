/*
 * Holds one player's profile as read from JSON and handed between Android components. Gson fills
 * each property from the JSON key named in its SerializedName, so renaming a Kotlin property does
 * not change the wire format. Because every constructor parameter has a default, Kotlin also emits
 * a no-argument constructor; Gson can then start from these defaults, so a missing key keeps "" or
 * 0. An explicit JSON null still stores null, which is why every type is nullable. Flags such as
 * isPro arrive as Int values rather than Boolean. isFollow is the only var, so it can be changed
 * on an existing instance after loading.
 */
package com.norvirex.norvirex.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable write and read code from the primary constructor's
 * properties, including the nested playerYearStory list and proThemeConfig. Any property added to
 * the constructor is therefore carried through a Parcel without extra code. Being a data class,
 * equals, hashCode and copy also compare or copy all of these properties, including the mutable
 * isFollow.
 */
@Parcelize
data class PlayerProfileInfoModel(
    @SerializedName("age")
    val age: String? = "",
    @SerializedName("association_tag")
    val associationTag: String? = "",
    @SerializedName("awards_link")
    val awardsLink: String? = "",
    @SerializedName("batter_category")
    val batterCategory: String? = "",
    @SerializedName("batter_category_info")
    val batterCategoryInfo: String? = "",
    @SerializedName("batting_hand")
    val battingHand: String? = "",
    @SerializedName("bowler_category")
    val bowlerCategory: String? = "",
    @SerializedName("bowler_category_info")
    val bowlerCategoryInfo: String? = "",
    @SerializedName("bowling_style")
    val bowlingStyle: String? = "",
    @SerializedName("bowling_type_code")
    val bowlingTypeCode: String? = "",
    @SerializedName("bowling_type_id")
    val bowlingTypeId: String? = "",
    @SerializedName("city_id")
    val cityId: Int? = 0,
    @SerializedName("city_name")
    val cityName: String? = "",
    @SerializedName("country_code")
    val countryCode: String? = "",
    @SerializedName("country_id")
    val countryId: Int? = 0,
    @SerializedName("created_date")
    val createdDate: String? = "",
    @SerializedName("dob")
    val dob: String? = "",
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("gender")
    val gender: Int? = 0,
    @SerializedName("is_active")
    val isActive: Int? = 0,
    @SerializedName("is_award_winner")
    val isAwardWinner: Int? = 0,
    @SerializedName("is_club")
    val isClub: Int? = 0,
    @SerializedName("is_email_verified")
    val isEmailVerified: Int? = 0,
    @SerializedName("is_expired_pro")
    val isExpiredPro: Int? = 0,
    @SerializedName("is_follow")
    var isFollow: Int? = 0,
    @SerializedName("is_player_pro")
    val isPlayerPro: Int? = 0,
    @SerializedName("is_primary_login")
    val isPrimaryLogin: Int? = 0,
    @SerializedName("is_pro")
    val isPro: Int? = 0,
    @SerializedName("is_valid_device")
    val isValidDevice: Int? = 0,
    @SerializedName("log_user_id")
    val logUserId: Int? = 0,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("played_match_count")
    val playedMatchCount: Int? = 0,
    @SerializedName("player_id")
    val playerId: Int? = 0,
    @SerializedName("player_skill")
    val playerSkill: String? = "",
    @SerializedName("player_year_story")
    val playerYearStory: ArrayList<TitleValueModel>? = ArrayList<TitleValueModel>(),
    @SerializedName("playing_role")
    val playingRole: String? = "",
    @SerializedName("playing_role_id")
    val playingRoleId: String? = "",
    @SerializedName("pro_expiry_date")
    val proExpiryDate: String? = "",
    @SerializedName("pro_theme_config")
    val proThemeConfig: AppThemeModel? = AppThemeModel(),
    @SerializedName("profile_photo")
    val profilePhoto: String? = "",
    @SerializedName("query_id")
    val queryId: String? = "",
    @SerializedName("share_message")
    val shareMessage: String? = "",
    @SerializedName("short_name")
    val shortName: String? = "",
    @SerializedName("association_registration_id")
    val associationRegistrationId: String? = "",
    @SerializedName("total_views")
    val totalViews: Long? = 0
) : Parcelable
