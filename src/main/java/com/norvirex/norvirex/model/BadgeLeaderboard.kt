/*
 * Represents one leaderboard row, with rank, player details, total and rank change, that can also
 * stand for a banner ad or a challenges block in a multi-type list. The itemType value, one of
 * DEFAULT, BANNER_AD or CHALLENGES, is what getItemType hands to the list adapter to pick a
 * layout. The second constructor builds a non-player row around a ChallengesData. Gson fills the
 * player fields, and the class is passed between components as a Parcelable.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BadgeLeaderboard() : MultiItemEntity, Parcelable {
    /**
     * Not written to the Parcel, so a row rebuilt from one goes through this() and has itemType
     * DEFAULT.
     */
    private var itemType: Int = DEFAULT
    @SerializedName("rank")
    @Expose
    var rank: Int? = null

    @SerializedName("player_id")
    @Expose
    var playerId: Int? = null

    @SerializedName("total_value")
    @Expose
    var totalValue: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = null

    @SerializedName("city_name")
    @Expose
    var cityName: String? = null

    @SerializedName("is_player_pro")
    @Expose
    var isPlayerPro: Int? = null


    @SerializedName("change_rank_value")
    @Expose
    var changeRankValue: String? = null

    @SerializedName("change_rank")
    @Expose
    var changeRank: Int? = null

    var challengesData: ChallengesData? = null

    constructor(parcel: Parcel) : this() {
        rank = parcel.readValue(Int::class.java.classLoader) as? Int
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        totalValue = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        profilePhoto = parcel.readString()
        cityName = parcel.readString()
        isPlayerPro = parcel.readValue(Int::class.java.classLoader) as? Int
        changeRankValue = parcel.readString()
        changeRank = parcel.readValue(Int::class.java.classLoader) as? Int
        // readParcelable gives null when null was written, matching the writeParcelable at the end
        // of writeToParcel; reads must keep the write order.
        challengesData = parcel.readParcelable(ChallengesData::class.java.classLoader)
    }

    constructor(itemType: Int, challengesData: ChallengesData) : this() {
        this.itemType = itemType
        this.challengesData = challengesData
    }

    /**
     * The multi-item adapter calls this to choose the view type, and its values are the constants
     * in CREATOR.
     */
    override fun getItemType(): Int {
        return itemType
    }

    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(rank)
        parcel.writeValue(playerId)
        parcel.writeValue(totalValue)
        parcel.writeString(name)
        parcel.writeString(profilePhoto)
        parcel.writeString(cityName)
        parcel.writeValue(isPlayerPro)
        parcel.writeString(changeRankValue)
        parcel.writeValue(changeRank)
        parcel.writeParcelable(challengesData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadgeLeaderboard> {
        /**
         * Row kinds used as itemType: a normal player row, a banner ad row and a challenges block.
         */
        const val DEFAULT = 1
        const val BANNER_AD = 2
        const val CHALLENGES = 3

        override fun createFromParcel(parcel: Parcel): BadgeLeaderboard {
            return BadgeLeaderboard(parcel)
        }

        override fun newArray(size: Int): Array<BadgeLeaderboard?> {
            return arrayOfNulls(size)
        }
    }
}
