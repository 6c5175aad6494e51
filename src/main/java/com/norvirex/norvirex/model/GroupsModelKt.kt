/*
 * Models a tournament round's group and its teams, built either from a JSONObject or from a
 * Parcel. Two instances count as equal when their group ids match ignoring case. hashCode folds
 * case the same way, so sets and maps keep that rule.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

class GroupsModelKt() : Parcelable {
    var roundId: Int = 0
    var roundMappingId: Int = 0
    var roundName: String = ""
    var groupId: String = ""
    var groupName: String = ""
    internal var teams: MutableList<Team> = ArrayList()
    internal var isSelected: Boolean? = false

    constructor(parcel: Parcel) : this() {
        roundId = parcel.readInt()
        roundMappingId = parcel.readInt()
        roundName = parcel.readString()!!
        groupId = parcel.readString()!!
        groupName = parcel.readString()!!
        // Read after the strings to match the write order; any nonzero byte counts as selected.
        isSelected = parcel.readByte() != 0.toByte()
        parcel.readList(teams, Team::class.java.classLoader)
    }

    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : this() {
        roundId = jsonObject.optInt("round_id")
        roundMappingId = jsonObject.optInt("round_mapping_id")
        roundName = jsonObject.optString("round_name")
        groupId = jsonObject.optString("group_id")
        groupName = jsonObject.optString("group_name")
        val teamArray = jsonObject.optJSONArray("teams")
        val teams = ArrayList<Team>()
        if (teamArray != null) {
            (0 until teamArray.length())
                    .map { teamArray.getJSONObject(it) }
                    .mapTo(teams) { Team(it) }
            for (team in teams)
                this.teams.add(team)
        }

    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(roundId)
        parcel.writeInt(roundMappingId)
        parcel.writeString(roundName)
        parcel.writeString(groupId)
        parcel.writeString(groupName)
        // isSelected must be non-null here, since the !! throws otherwise.
        parcel.writeByte(if (isSelected!!) 1 else 0)
        parcel.writeList(teams)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other === this)
            return true

        if (other !is GroupsModelKt)
            return false

        return (this.groupId.equals(other.groupId, ignoreCase = true))
    }

    override fun hashCode(): Int {
        var result = 0
        for (c in groupId)
            // Folding each char to lower case makes ids that are equal ignoring case hash alike:
            // "A" and "a" both give 97, and "Ab" gives 31 * 97 + 98 = 3105.
            result = 31 * result + Character.toLowerCase(Character.toUpperCase(c)).toInt()
        return result
    }

    companion object CREATOR : Parcelable.Creator<GroupsModelKt> {
        override fun createFromParcel(parcel: Parcel): GroupsModelKt {
            return GroupsModelKt(parcel)
        }

        override fun newArray(size: Int): Array<GroupsModelKt?> {
            return arrayOfNulls(size)
        }
    }
}
