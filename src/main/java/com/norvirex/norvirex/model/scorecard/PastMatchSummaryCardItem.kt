/*
 * Carries one card of a match summary, filled by Gson from JSON and passed between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order; CREATOR calls that constructor when the platform
 * unparcels. Nullable Ints go through writeValue and readValue so that null survives the trip. The
 * batting and bowling lists are read into the lists the field initializers create.
 * promotionAdModel is attached separately through setPromotionData and travels as a nested
 * Parcelable.
 */
package com.norvirex.norvirex.model.scorecard

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.PromotionAdModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PastMatchSummaryCardItem() : Parcelable {
    @SerializedName("type")
    @Expose

    var type: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("player_id")
    @Expose
    var playerId: Int? = null

    @SerializedName("player_name")
    @Expose
    var playerName: String? = null

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = null

    @SerializedName("is_player_pro")
    @Expose
    var isPlayerPro: Int? = null

    @SerializedName("team_name")
    @Expose
    var teamName: String? = null

    @SerializedName("mvp")
    @Expose
    var mvp: String? = null

    @SerializedName("is_impact_player_in")
    @Expose
    var isImpactPlayerIn: Int? = null

    @SerializedName("is_impact_player_out")
    @Expose
    var isImpactPlayerOut: Int? = null

    @SerializedName("gamification_id")
    @Expose
    var gamificationId: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("icon")
    @Expose
    var icon: String? = null

    @SerializedName("inning")
    @Expose
    var inning: Int? = null

    @SerializedName("is_ai_highlights")
    var isAiHighlights: Int?=null

    @SerializedName("share_message")
    var shareMessage: String?=""

    var dmMessage: String?=""

    var promotionAdModel: PromotionAdModel?=null

    @SerializedName("batting")
    @Expose
    var batting: List<Batting>? = ArrayList()

    @SerializedName("bowling")
    @Expose
    var bowling: List<Bowling>? = ArrayList()
    /**
     * Calls the no-arg constructor first so the field initializers run, which gives batting and
     * bowling empty ArrayLists for readList to fill. Every read must stay in the same position as
     * its write in writeToParcel, or later fields are read from the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        title = parcel.readString()
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        playerName = parcel.readString()
        profilePhoto = parcel.readString()
        isPlayerPro = parcel.readValue(Int::class.java.classLoader) as? Int
        teamName = parcel.readString()
        mvp = parcel.readString()
        isImpactPlayerIn = parcel.readValue(Int::class.java.classLoader) as? Int
        isImpactPlayerOut = parcel.readValue(Int::class.java.classLoader) as? Int
        gamificationId = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        icon = parcel.readString()
        inning = parcel.readValue(Int::class.java.classLoader) as? Int
        isAiHighlights = parcel.readValue(Int::class.java.classLoader) as? Int
        shareMessage = parcel.readString()
        // readList appends into the existing list rather than returning a new one, so this relies
        // on batting still being the initializer's ArrayList.
        parcel.readList(batting as List<*>, Batting::class.java.classLoader)
        parcel.readList(bowling as List<*>, Bowling::class.java.classLoader)
        promotionAdModel = parcel.readParcelable(PromotionAdModel::class.java.classLoader)
    }
    fun setPromotionData(playerOfMatchPromotion:PromotionAdModel) {
        this.promotionAdModel=playerOfMatchPromotion
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeValue(playerId)
        parcel.writeString(playerName)
        parcel.writeString(profilePhoto)
        parcel.writeValue(isPlayerPro)
        parcel.writeString(teamName)
        parcel.writeString(mvp)
        parcel.writeValue(isImpactPlayerIn)
        parcel.writeValue(isImpactPlayerOut)
        parcel.writeValue(gamificationId)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeValue(inning)
        parcel.writeValue(isAiHighlights)
        parcel.writeString(shareMessage)
        parcel.writeList(batting)
        parcel.writeList(bowling)
        // Written last to match the final read in the constructor; a null model writes a null
        // marker that readParcelable returns as null.
        parcel.writeParcelable(promotionAdModel, flags)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the companion is exposed as the static field the platform looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PastMatchSummaryCardItem> {
        override fun createFromParcel(parcel: Parcel): PastMatchSummaryCardItem {
            return PastMatchSummaryCardItem(parcel)
        }

        override fun newArray(size: Int): Array<PastMatchSummaryCardItem?> {
            return arrayOfNulls(size)
        }
    }
}
