/*
 * Holds one squad player with Gson-mapped fields and parcels them by hand rather than through
 * Parcelize. The nullable Ints go through writeValue and readValue, so null survives.
 * createFromParcel passes the values to the primary constructor in declaration order, which must
 * match the write order in writeToParcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A player of a match squad as the squad screens list it. Parcelled field by field; the squad
 * models call the companion's createFromParcel directly.
 */
data class SquadPlayerModel(
    @SerializedName("player_id")
    var playerId: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("profile_photo")
    var profilePhoto: String? = null,
    @SerializedName("playing_role")
    var playingRole: String? = null,
    @SerializedName("is_captain")
    var isCaptain: Int? = null,
    @SerializedName("is_wicket_keeper")
    var isWicketKeeper: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(playerId)
        parcel.writeString(name)
        parcel.writeString(profilePhoto)
        parcel.writeString(playingRole)
        // The captain and keeper flags are Int?, not Boolean, so they round-trip as whatever
        // number the server sent.
        parcel.writeValue(isCaptain)
        parcel.writeValue(isWicketKeeper)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SquadPlayerModel> {
        /**
         * Arguments are positional, so reordering the constructor parameters or the writes without
         * changing this list puts values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): SquadPlayerModel = SquadPlayerModel(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?
        )

        override fun newArray(size: Int): Array<SquadPlayerModel?> = arrayOfNulls(size)
    }
}
