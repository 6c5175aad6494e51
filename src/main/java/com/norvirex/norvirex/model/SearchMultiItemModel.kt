package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Search result row. The item type selects the header, player, tournament, match, team or see-all
 * layout.
 */
class SearchMultiItemModel() : Parcelable, MultiItemEntity {
    /**
     * The type constants sit in the companion named CREATOR, so callers use
     * SearchMultiItemModel.TYPE_* directly.
     */
    companion object CREATOR : Parcelable.Creator<SearchMultiItemModel> {
        const val TYPE_HEADER = 1
        const val TYPE_PLAYER = 2
        const val TYPE_TOURNAMENT = 3
        const val TYPE_MATCHES=4
        const val TYPE_TEAM=5
        const val TYPE_SEE_ALL=6

        override fun createFromParcel(parcel: Parcel): SearchMultiItemModel {
            return SearchMultiItemModel(parcel)
        }

        override fun newArray(size: Int): Array<SearchMultiItemModel?> {
            return arrayOfNulls(size)
        }
    }

    var text: String? = null
    var type: String? = ""
    var player: Player?=null
    var tournament: TournamentModel?=null
    var team:Team?=null
    //for match
    var multipleMatchItem: MultipleMatchItem?=null
    private var itemType: Int = 0

    constructor(parcel: Parcel) : this() {
        text = parcel.readString()
        type = parcel.readString()!!
        itemType = parcel.readInt()
        player = parcel.readParcelable(Player::class.java.classLoader)
        tournament = parcel.readParcelable(TournamentModel::class.java.classLoader)
        team = parcel.readParcelable(Team::class.java.classLoader)
    }

    /**
     * Builds a header row. text stays null and type stays empty.
     */
    constructor(cities: String, locationText: String) : this() {
        type = ""
        setItemType(TYPE_HEADER)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getItemType(): Int {
        return itemType
    }

    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }

    /**
     * text, type, itemType and the three parcelables are read back in this order by the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(type)
        parcel.writeInt(itemType)
        parcel.writeParcelable(player, flags)
        parcel.writeParcelable(tournament, flags)
        parcel.writeParcelable(team, flags)
        parcel.writeSerializable(multipleMatchItem)
    }
}
