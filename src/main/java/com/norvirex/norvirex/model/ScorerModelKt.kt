/*
 * Describes a scorer entry that can be built from a JSON object, from explicit values, or from a
 * parcel. isSelected is written to and read from parcels only, so the JSON and value constructors
 * leave it false.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class ScorerModelKt() : Parcelable {

    var userId: String? = null
    var name: String? = null
    var mobile: String? = null
    internal var isSelected: Boolean = false
    var profilePhoto: String? = null
    internal var isPlayerPro: Int = 0

    constructor(parcel: Parcel) : this() {
        // Each !! throws NullPointerException if the matching string was written as null.
        userId = parcel.readString()!!
        name = parcel.readString()!!
        mobile = parcel.readString()!!
        isSelected = parcel.readByte() != 0.toByte()
        profilePhoto = parcel.readString()!!
        isPlayerPro = parcel.readInt()
    }

    /**
     * Every argument must be non-null; a null argument makes !! throw.
     */
    constructor(userId: String?, name: String?, profilePhoto: String?, mobile: String?, playerPro: Int?) : this() {
        this.userId = userId!!
        this.name = name!!
        this.mobile = mobile!!
        this.profilePhoto = profilePhoto!!
        this.isPlayerPro = playerPro!!
    }

    constructor(jsonObject: JSONObject) : this() {
        // optString returns "" for a missing key and optInt returns 0, so this path never leaves a
        // field null.
        userId = jsonObject.optString("user_id")
        name = jsonObject.optString("name")
        mobile = jsonObject.optString("mobile")
        profilePhoto = jsonObject.optString("profile_photo")
        isPlayerPro = jsonObject.optInt("is_player_pro")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(mobile)
        // The Boolean is stored as the byte 1 or 0 and read back by comparing against 0.
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(profilePhoto)
        parcel.writeInt(isPlayerPro)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, so it serves directly as the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<ScorerModelKt> {
        override fun createFromParcel(parcel: Parcel): ScorerModelKt {
            return ScorerModelKt(parcel)
        }

        override fun newArray(size: Int): Array<ScorerModelKt?> {
            return arrayOfNulls(size)
        }
    }
}
