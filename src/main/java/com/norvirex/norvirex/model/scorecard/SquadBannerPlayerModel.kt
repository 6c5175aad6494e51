/*
 * Holds one player's squad banner data, built from either a Player or a TeamSquadPlayer and passed
 * between Android components as a Parcelable. Both secondary constructors copy the shared player
 * fields, set shortName to an empty string, and use getDefaultImage on the photo URL to set
 * isImageDefault. writeToParcel and CREATOR.createFromParcel must read and write the fields in the
 * same order. Each nullable Int or Boolean is stored as a presence flag, followed by its value
 * only when it is non-null.
 */
package com.norvirex.norvirex.model.scorecard

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.Player

/**
 * The two secondary constructors never set matchId, isFollow or isSelected, so those keep their
 * defaults: null, null and false.
 */
data class SquadBannerPlayerModel(
    var batterCategory: String? = null,
    var batterCategoryInfo: String? = null,
    var bowlerCategory: String? = null,
    var bowlerCategoryInfo: String? = null,
    var isCaptain: Int? = null,
    var isFollow: Int? = null,
    var isImpactPlayerIn: Int? = null,
    var isImpactPlayerOut: Int? = null,
    var isImpactSubstitute: Int? = null,
    var isPlayerAvailable: Int? = null,
    var isPlayerPro: Int? = null,
    var isPlayingSquad: Int? = null,
    var isSubstitute: Boolean? = null,
    var isWicketkeeper: Int? = null,
    var matchId: Int? = null,
    var playerId: Int? = null,
    var playerName: String? = null,
    var playingRole: String? = null,
    var profilePhoto: String? = null,
    var shortName: String? = null,
    var teamId: Int? = null,
    var teamName: String? = null,
    var tournamentMatchCount: Int? = null,
    var isPlayedLastMatch: Int? = null,
    var isSelected: Boolean = false,
    var isImageDefault: Boolean =false
): Parcelable {
    /**
     * Copies from Player but leaves isPlayingSquad null, which the TeamSquadPlayer constructor
     * does fill. isSubstitute comes from Player's isSubstitute() method rather than from a field.
     */
    constructor(playerData: Player) : this() {
        this.playerId = playerData.pkPlayerId
        this.playerName = playerData.name
        this.shortName = ""
        this.profilePhoto = playerData.photo
        this.playingRole = playerData.playerSkill
        this.teamId = playerData.teamId
        this.teamName = playerData.teamName
        this.isCaptain = playerData.isCaptain
        this.isWicketkeeper = playerData.isWicketKeeper
        this.isSubstitute = playerData.isSubstitute()
        this.isImpactSubstitute = playerData.isImpactSubstitute
        this.isImpactPlayerIn = playerData.isImpactPlayerIn
        this.isImpactPlayerOut = playerData.isImpactPlayerOut
        this.isPlayerPro = playerData.isPlayerPro
        this.isPlayerAvailable = playerData.isPlayerAvailable
        this.tournamentMatchCount = playerData.tournamentMatchCount
        this.isPlayedLastMatch = playerData.isPlayedLastMatch
        this.batterCategory = playerData.batterCategory
        this.batterCategoryInfo = playerData.batterCategoryInfo
        this.bowlerCategory = playerData.bowlerCategory
        this.bowlerCategoryInfo = playerData.bowlerCategoryInfo
        this.isImageDefault = getDefaultImage(playerData.photo)
    }

    /**
     * Mirrors the Player constructor field for field, with two differences: isSubstitute comes
     * from an Int flag, and isPlayingSquad is also copied.
     */
    constructor(playerData: TeamSquadPlayer) : this() {
        this.playerId = playerData.playerId
        this.playerName = playerData.playerName
        this.shortName = ""
        this.profilePhoto = playerData.profilePhoto
        this.playingRole = playerData.playerSkill
        this.teamId = playerData.teamId
        this.teamName = playerData.teamName
        this.isCaptain = playerData.isCaptain
        this.isWicketkeeper = playerData.isWicketkeeper
        // Any non-zero value counts as a substitute, so 1 or 2 gives true and 0 gives false.
        this.isSubstitute = playerData.isSubstitute != 0
        this.isImpactSubstitute = playerData.isImpactSubstitute
        this.isImpactPlayerIn = playerData.isImpactPlayerIn
        this.isImpactPlayerOut = playerData.isImpactPlayerOut
        this.isPlayerPro = playerData.isPlayerPro
        this.isPlayerAvailable = playerData.isPlayerAvailable
        this.tournamentMatchCount = playerData.tournamentMatchCount
        this.isPlayedLastMatch = playerData.isPlayedLastMatch
        this.batterCategory = playerData.batterCategory
        this.batterCategoryInfo = playerData.batterCategoryInfo
        this.bowlerCategory = playerData.bowlerCategory
        this.bowlerCategoryInfo = playerData.bowlerCategoryInfo
        this.isPlayingSquad = playerData.isPlayingSquad
        this.isImageDefault = getDefaultImage(playerData.profilePhoto)
    }

    // True when the photo URL points to one of the placeholder profile images
    private fun getDefaultImage(s: String): Boolean {
        // Each check lowercases the URL first, so the match ignores case:
        // ".../Default_User_Profile_M.png" returns true. The third pattern matches any URL that
        // contains the path fragment "default/user_profile", whatever file name follows it.
        if (s.lowercase().contains("default_user_profile_m.png") || s.lowercase()
                .contains("default_user_profile_fm.png") || s.lowercase()
                .contains("default/user_profile")
        ) {
            return true
        }
        return false
    }

    /**
     * Android calls this companion to rebuild instances from a Parcel and to allocate typed arrays
     * of them.
     */
    companion object CREATOR : Parcelable.Creator<SquadBannerPlayerModel> {
        override fun createFromParcel(parcel: Parcel): SquadBannerPlayerModel {
            // The arguments follow the primary constructor's order, which is also the order
            // writeToParcel writes in. For a nullable Int, a leading 0 means null and no value
            // follows; any other flag means the next int is the value. For example, the ints 1,7
            // give isCaptain = 7, and a single 0 gives null. isSubstitute reads its value int back
            // as a Boolean with != 0. The last two ints are isSelected and isImageDefault, which
            // are written without a flag.
            return SquadBannerPlayerModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested length, for the Parcelable array machinery to
         * fill.
         */
        override fun newArray(size: Int): Array<SquadBannerPlayerModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * If you add, remove or reorder a field, change this method and createFromParcel together.
     * Otherwise every later read is shifted and returns the wrong values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(batterCategory)
        dest.writeString(batterCategoryInfo)
        dest.writeString(bowlerCategory)
        dest.writeString(bowlerCategoryInfo)
        // Writes the presence flag 1 and then the value, so isCaptain = 1 becomes 1,1 and null
        // becomes just 0. The ?.let is there because a var property cannot be smart-cast after the
        // null check. It always runs in this branch.
        if (isCaptain == null) dest.writeInt(0) else {
            dest.writeInt(1)
            isCaptain?.let { dest.writeInt(it) }
        }
        if (isFollow == null) dest.writeInt(0) else {
            dest.writeInt(1)
            isFollow?.let { dest.writeInt(it) }
        }
        if (isImpactPlayerIn == null) dest.writeInt(0) else {
            dest.writeInt(1)
            isImpactPlayerIn?.let { dest.writeInt(it) }
        }
        if (isImpactPlayerOut == null) dest.writeInt(0) else {
            dest.writeInt(1)
            isImpactPlayerOut?.let { dest.writeInt(it) }
        }
        if (isImpactSubstitute == null) dest.writeInt(0) else {
            dest.writeInt(1)
            isImpactSubstitute?.let { dest.writeInt(it) }
        }
        if (isPlayerAvailable == null) dest.writeInt(0) else {
            dest.writeInt(1)
            isPlayerAvailable?.let { dest.writeInt(it) }
        }
        if (isPlayerPro == null) dest.writeInt(0) else {
            dest.writeInt(1)
            isPlayerPro?.let { dest.writeInt(it) }
        }
        if (isPlayingSquad == null) dest.writeInt(0) else {
            dest.writeInt(1)
            isPlayingSquad?.let { dest.writeInt(it) }
        }
        // A Boolean takes a flag plus a 0/1 value: true is written as 1,1, false as 1,0 and null
        // as 0.
        if (isSubstitute == null) dest.writeInt(0) else {
            dest.writeInt(1)
            isSubstitute?.let { dest.writeInt(if (it) 1 else 0) }
        }
        if (isWicketkeeper == null) dest.writeInt(0) else {
            dest.writeInt(1)
            isWicketkeeper?.let { dest.writeInt(it) }
        }
        if (matchId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            matchId?.let { dest.writeInt(it) }
        }
        if (playerId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            playerId?.let { dest.writeInt(it) }
        }
        // Parcel.writeString accepts null and readString returns it as null, so String fields need
        // no presence flag.
        dest.writeString(playerName)
        dest.writeString(playingRole)
        dest.writeString(profilePhoto)
        dest.writeString(shortName)
        // teamId sits between shortName and teamName here. The reader uses the same position.
        if (teamId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            teamId?.let { dest.writeInt(it) }
        }
        dest.writeString(teamName)
        if (tournamentMatchCount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            tournamentMatchCount?.let { dest.writeInt(it) }
        }
        if (isPlayedLastMatch == null) dest.writeInt(0) else {
            dest.writeInt(1)
            isPlayedLastMatch?.let { dest.writeInt(it) }
        }
        // These two Booleans are non-nullable, so each is written as a single 0/1 int with no
        // flag.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isImageDefault) 1 else 0)
    }

    /**
     * Returns 0 because none of the fields are file descriptors or other special objects that need
     * flagging.
     */
    override fun describeContents(): Int {
        return 0
    }
}
