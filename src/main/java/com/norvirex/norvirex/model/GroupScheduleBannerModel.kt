/*
 * Holds a tournament group's id and name; Gson fills it from JSON, and it passes between
 * components as a Parcelable with a hand-written Creator.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupScheduleBannerModel(@SerializedName("tournament_group_id") var tournamentGroupId: Int? = null,
                                    @SerializedName("tournament_group_name") var tournamentGroupName: String? = null): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag before the nullable id
        val groupId = tournamentGroupId
        if (groupId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(groupId)
        }
        dest.writeString(tournamentGroupName)
    }

    class Creator : Parcelable.Creator<GroupScheduleBannerModel> {
        override fun createFromParcel(parcel: Parcel): GroupScheduleBannerModel {
            // Arguments are evaluated left to right, so the flag, then the id (only when the flag
            // is 1), then the name are read in write order; for example, id 7 is written as 1, 7
            // and read back as 7, while a null id is written as 0 alone.
            return GroupScheduleBannerModel(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GroupScheduleBannerModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupScheduleBannerModel> = Creator()
    }
}
