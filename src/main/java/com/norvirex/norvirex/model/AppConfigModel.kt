/*
 * Holds app configuration values that Gson fills from JSON keys named by @SerializedName, and that
 * Android can pass between components as a Parcelable. Gson builds instances through the
 * no-argument constructor, so a key absent from the JSON leaves its field at the declared default.
 * writeToParcel and the Parcel constructor serialise the same eighteen fields in one fixed order,
 * and CREATOR rebuilds instances by delegating to that constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor lets both Gson and the Parcel constructor start from the declared
 * defaults before overwriting fields.
 */
class AppConfigModel() : Parcelable {
    @Expose
    @SerializedName("is_brand_promotion_enable")
    var isBrandPromotionEnable: Int? = 0

    @Expose
    @SerializedName("road_block_ads_per_day")
    var roadBlockAdsPerDay: Int? = 0

    @Expose
    @SerializedName("road_block_ads_per_session")
    var roadBlockAdsPerSession: Int? = 0

    @Expose
    @SerializedName("is_curated_insight_in_player_general_profile")
    var isCuratedInsightInPlayerGeneralProfile: Int? = 0

    @Expose
    @SerializedName("is_curated_insight_in_tournament_standing")
    var isCuratedInsightInTournamentStanding: Int? = 0

    @Expose
    @SerializedName("screen_recording_blocked")
    var screenRecordingBlocked: Int? = 0

    @Expose
    @SerializedName("is_share_insights_with_image")
    var isShareInsightsWithImage: Int? = 0

    /**
     * Each screen below has a minutes value and a per-day value taken from separate JSON keys; a
     * missing key leaves 0, while an explicit JSON null stores null.
     */
    @Expose
    @SerializedName("home_pro_landing_frequency_duration_in_minutes")
    var homeProLandingFrequencyDurationInMinutes: Int? = 0

    @Expose
    @SerializedName("home_pro_landing_per_day_limit")
    var homeProLandingPerDayLimit: Int? = 0

    @Expose
    @SerializedName("home_pro_media_drawer_frequency_duration_in_minutes")
    var homeProMediaDrawerFrequencyDurationInMinutes: Int? = 0

    @Expose
    @SerializedName("home_pro_media_drawer_per_day_limit")
    var homeProMediaDrawerPerDayLimit: Int? = 0

    @Expose
    @SerializedName("home_cred_drawer_frequency_duration_in_minutes")
    var homeCredDrawerFrequencyDurationInMinutes: Int? = 0

    @Expose
    @SerializedName("home_cred_drawer_per_day_limit")
    var homeCredDrawerPerDayLimit: Int? = 0

    @Expose
    @SerializedName("home_pro_payment_screen_frequency_duration_in_minutes")
    var homeProPaymentScreenFrequencyDurationInMinutes: Int? = 0

    @Expose
    @SerializedName("home_pro_payment_screen_per_day_limit")
    var homeProPaymentScreenPerDayLimit: Int? = 0

    @Expose
    @SerializedName("is_auto_load_next_previous_mini_profile")
    var isAutoLoadNextPreviousMiniProfile:Int?=0

    @Expose
    @SerializedName("is_ground_insights_enabled")
    var isGroundInsightsEnabled:Int?=0

    /**
     * Declared non-null with a fresh default, but Gson sets fields by reflection, so an explicit
     * JSON null can still leave null here despite the Kotlin type.
     */
    @Expose
    @SerializedName("curated_insight_entry_points_data")
    var curatedInsightEntryPointsData: CuratedInsightEntryPointsData = CuratedInsightEntryPointsData()

    /**
     * Reads values in exactly the order writeToParcel writes them; reordering either side shifts
     * every later field onto the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        // readValue reads the type tag written by writeValue first, so a null written for any Int
        // field comes back as null rather than 0.
        isBrandPromotionEnable = parcel.readValue(Int::class.java.classLoader) as Int?
        roadBlockAdsPerDay = parcel.readValue(Int::class.java.classLoader) as Int?
        roadBlockAdsPerSession = parcel.readValue(Int::class.java.classLoader) as Int?
        isCuratedInsightInPlayerGeneralProfile =
            parcel.readValue(Int::class.java.classLoader) as Int?
        isCuratedInsightInTournamentStanding =
            parcel.readValue(Int::class.java.classLoader) as Int?
        screenRecordingBlocked = parcel.readValue(Int::class.java.classLoader) as Int?
        isShareInsightsWithImage = parcel.readValue(Int::class.java.classLoader) as Int?
        homeProLandingFrequencyDurationInMinutes =
            parcel.readValue(Int::class.java.classLoader) as Int?
        homeProLandingPerDayLimit = parcel.readValue(Int::class.java.classLoader) as Int?
        homeProMediaDrawerFrequencyDurationInMinutes =
            parcel.readValue(Int::class.java.classLoader) as Int?
        homeProMediaDrawerPerDayLimit = parcel.readValue(Int::class.java.classLoader) as Int?
        homeCredDrawerFrequencyDurationInMinutes =
            parcel.readValue(Int::class.java.classLoader) as Int?
        homeCredDrawerPerDayLimit = parcel.readValue(Int::class.java.classLoader) as Int?
        homeProPaymentScreenFrequencyDurationInMinutes =
            parcel.readValue(Int::class.java.classLoader) as Int?
        homeProPaymentScreenPerDayLimit = parcel.readValue(Int::class.java.classLoader) as Int?
        isAutoLoadNextPreviousMiniProfile = parcel.readValue(Int::class.java.classLoader) as Int?
        isGroundInsightsEnabled = parcel.readValue(Int::class.java.classLoader) as Int?
        curatedInsightEntryPointsData =
            parcel.readValue(CuratedInsightEntryPointsData::class.java.classLoader) as CuratedInsightEntryPointsData
    }

    /**
     * writeValue stores a type tag before each value, which lets nullable fields round-trip
     * without separate presence flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isBrandPromotionEnable)
        parcel.writeValue(roadBlockAdsPerDay)
        parcel.writeValue(roadBlockAdsPerSession)
        parcel.writeValue(isCuratedInsightInPlayerGeneralProfile)
        parcel.writeValue(isCuratedInsightInTournamentStanding)
        parcel.writeValue(screenRecordingBlocked)
        parcel.writeValue(isShareInsightsWithImage)
        parcel.writeValue(homeProLandingFrequencyDurationInMinutes)
        parcel.writeValue(homeProLandingPerDayLimit)
        parcel.writeValue(homeProMediaDrawerFrequencyDurationInMinutes)
        parcel.writeValue(homeProMediaDrawerPerDayLimit)
        parcel.writeValue(homeCredDrawerFrequencyDurationInMinutes)
        parcel.writeValue(homeCredDrawerPerDayLimit)
        parcel.writeValue(homeProPaymentScreenFrequencyDurationInMinutes)
        parcel.writeValue(homeProPaymentScreenPerDayLimit)
        parcel.writeValue(isAutoLoadNextPreviousMiniProfile)
        parcel.writeValue(isGroundInsightsEnabled)
        // The nested object goes through writeValue, so its runtime type must be one that Parcel
        // can marshal, otherwise this call throws; on reading, the cast to the non-null type fails
        // if a null was stored.
        parcel.writeValue(curatedInsightEntryPointsData)
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable objects, which is why
     * the companion object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<AppConfigModel> {
        override fun createFromParcel(parcel: Parcel): AppConfigModel {
            return AppConfigModel(parcel)
        }

        /**
         * Returns an array of nulls; the framework fills the slots as it unparcels each element.
         */
        override fun newArray(size: Int): Array<AppConfigModel?> {
            return arrayOfNulls(size)
        }
    }


}
