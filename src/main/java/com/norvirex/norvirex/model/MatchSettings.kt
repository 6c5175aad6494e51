/*
 * Holds per-match switches and streaming purchase details that Gson fills from JSON by the keys in
 * @SerializedName, and carries them between Android components as a Parcelable. Most fields are
 * nullable Int values, and startStreamingText is the only String. The parcel constructor reads
 * every field back in the same order that writeToParcel writes them. That shared order is the only
 * thing linking the two methods, so a field added to one must be added at the same position in the
 * other.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The no-argument primary constructor lets Gson create instances normally, so the field
 * initializers stay in place for keys missing from the JSON: null for the earlier fields and 0 for
 * the later streaming and chat fields.
 */
class MatchSettings() :Parcelable {

    @SerializedName("is_post_match_edit")
    @Expose
    var isPostMatchEdit: Int? = null

    @SerializedName("is_clone_match")
    @Expose
    var isCloneMatch: Int? = null

    @SerializedName("is_delete_match")
    @Expose
    var isDeleteMatch: Int? = null

    @SerializedName("is_upload_match_log")
    @Expose
    var isUploadMatchLog: Int? = null

    @SerializedName("is_upload_match_media")
    @Expose
    var isUploadMatchMedia: Int? = null

    @SerializedName("is_change_match_heroes")
    @Expose
    var isChangeMatchHeroes: Int? = null

    @SerializedName("is_match_map_into_tournament_round_or_group")
    @Expose
    var isMatchMapIntoTournamentRoundOrGroup :Int? = null

    @SerializedName("is_match_chat")
    @Expose
    var isMatchChat :Int? = null

    @SerializedName("is_bonus_point")
    @Expose
    var isBonusPoint :Int? = null

    @SerializedName("is_player_can_rate_match")
    @Expose
    var isPlayerCanRateMatch :Int? = null

    @SerializedName("is_enable_for_payment")
    @Expose
    var isEnableForPayment :Int? = null

    @SerializedName("is_eligible_for_fifty_off")
    @Expose
    var isEligibleForFiftyOff :Int? = null

    @SerializedName("start_streaming_text")
    @Expose
    var startStreamingText :String? = null

    @SerializedName("is_live_activity_for_ios_enable")
    @Expose
    var isLiveActivityForIosEnable :Int? = null

    /**
     * From here on the defaults are 0 rather than null, so a freshly built object reads 0. A
     * parcel round trip can still put null here, because readValue returns null for a null that
     * was written.
     */
    @SerializedName("is_enable_tournament_streaming")
    @Expose
    var isEnableTournamentStreaming :Int? = 0

    @SerializedName("is_streaming_paid_by_user")
    @Expose
    var isStreamingPaidByUser :Int? = 0

    @SerializedName("streaming_paid_transaction_id")
    @Expose
    var streamingPaidTransactionId :Int? = 0

    @SerializedName("live_streaming_purchased_plan_inning")
    @Expose
    var liveStreamingPurchasedPlanInning :Int? = 0

    @SerializedName("is_dugout_chat_enable")
    @Expose
    var isDugoutChatEnable :Int? = 0

    @SerializedName("is_dugout_chat_allowed")
    @Expose
    var isDugoutChatAllowed :Int? = 0

    /**
     * The property name differs from its JSON key. Renaming the property does not affect Gson, but
     * changing the key string changes which JSON value lands here.
     */
    @SerializedName("is_match_sheet_flow_enable")
    @Expose
    var isUploadMatchSheet :Int? = 0

    /**
     * The reads must follow writeToParcel exactly. For example, if startStreamingText were read
     * one slot early, it would receive the boxed Int written for isEligibleForFiftyOff, and the as
     * String? cast would throw ClassCastException.
     */
    constructor(parcel: Parcel) : this() {
        isPostMatchEdit = parcel.readValue(Int::class.java.classLoader) as Int?
        isCloneMatch = parcel.readValue(Int::class.java.classLoader) as Int?
        isDeleteMatch = parcel.readValue(Int::class.java.classLoader) as Int?
        isUploadMatchLog = parcel.readValue(Int::class.java.classLoader) as Int?
        isUploadMatchMedia = parcel.readValue(Int::class.java.classLoader) as Int?
        isChangeMatchHeroes = parcel.readValue(Int::class.java.classLoader) as Int?
        isMatchMapIntoTournamentRoundOrGroup = parcel.readValue(Int::class.java.classLoader) as Int?
        isMatchChat = parcel.readValue(Int::class.java.classLoader) as Int?
        isBonusPoint = parcel.readValue(Int::class.java.classLoader) as Int?
        isPlayerCanRateMatch = parcel.readValue(Int::class.java.classLoader) as Int?
        isEnableForPayment = parcel.readValue(Int::class.java.classLoader) as Int?
        isEligibleForFiftyOff = parcel.readValue(Int::class.java.classLoader) as Int?
        startStreamingText = parcel.readValue(String::class.java.classLoader) as String?
        isLiveActivityForIosEnable = parcel.readValue(Int::class.java.classLoader) as Int?
        isEnableTournamentStreaming = parcel.readValue(Int::class.java.classLoader) as Int?
        isStreamingPaidByUser = parcel.readValue(Int::class.java.classLoader) as Int?
        streamingPaidTransactionId = parcel.readValue(Int::class.java.classLoader) as Int?
        liveStreamingPurchasedPlanInning = parcel.readValue(Int::class.java.classLoader) as Int?
        isDugoutChatEnable = parcel.readValue(Int::class.java.classLoader) as Int?
        isDugoutChatAllowed = parcel.readValue(Int::class.java.classLoader) as Int?
        isUploadMatchSheet = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * writeValue stores a type tag before each value, which lets nulls and boxed Ints survive and
     * lets readValue rebuild them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isPostMatchEdit)
        parcel.writeValue(isCloneMatch)
        parcel.writeValue(isDeleteMatch)
        parcel.writeValue(isUploadMatchLog)
        parcel.writeValue(isUploadMatchMedia)
        parcel.writeValue(isChangeMatchHeroes)
        parcel.writeValue(isMatchMapIntoTournamentRoundOrGroup)
        parcel.writeValue(isMatchChat)
        parcel.writeValue(isBonusPoint)
        parcel.writeValue(isPlayerCanRateMatch)
        parcel.writeValue(isEnableForPayment)
        parcel.writeValue(isEligibleForFiftyOff)
        parcel.writeValue(startStreamingText)
        parcel.writeValue(isLiveActivityForIosEnable)
        parcel.writeValue(isEnableTournamentStreaming)
        parcel.writeValue(isStreamingPaidByUser)
        parcel.writeValue(streamingPaidTransactionId)
        parcel.writeValue(liveStreamingPurchasedPlanInning)
        parcel.writeValue(isDugoutChatEnable)
        parcel.writeValue(isDugoutChatAllowed)
        parcel.writeValue(isUploadMatchSheet)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR exposes it as the static CREATOR field that the
     * Parcelable framework looks up by reflection.
     */
    companion object CREATOR : Parcelable.Creator<MatchSettings> {
        override fun createFromParcel(parcel: Parcel): MatchSettings {
            return MatchSettings(parcel)
        }

        override fun newArray(size: Int): Array<MatchSettings?> {
            return arrayOfNulls(size)
        }
    }
}
