/*
 * Holds the settings for a face-off banner: integer dark-mode and captain flags plus nested font,
 * team and date-time configs. Gson fills it from JSON using the serialized key names, and it
 * travels between Android components as a Parcelable. writeToParcel writes the nine properties in
 * declared order, each after an int presence flag. The parcel constructor reads them back in
 * exactly that order, so adding, removing or reordering a property means changing both sides
 * together. Each nested value is written by its own writeToParcel and read by its matching
 * creator, so that type's read must consume exactly what its write produced.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an instance made with no arguments has null integer flags and
 * freshly built nested configs rather than null ones.
 */
data class FaceOffBannerConfigModel(
    @SerializedName("is_dark") var isDark: Int? = null,
    @SerializedName("is_captain_face_off") var isCaptainFaceOff: Int? = null,
    @SerializedName("tournament_font_config") var tournamentFontConfig: TextFontConfig? = TextFontConfig(),
    @SerializedName("team_a_config") var teamAConfig: TeamAConfig? = TeamAConfig(),
    @SerializedName("team_b_config") var teamBConfig: TeamBConfig? = TeamBConfig(),
    @SerializedName("match_type_font_config") var matchTypeFontConfig: TextFontConfig? = TextFontConfig(),
    @SerializedName("over_type_font_config") var overTypeFontConfig: TextFontConfig? = TextFontConfig(),
    @SerializedName("vs_font_config") var vsFontConfig: TextFontConfig? = TextFontConfig(),
    @SerializedName("match_date_time_config") var matchDateTimeConfig: MatchDateTimeConfig? = MatchDateTimeConfig()
) : Parcelable {
    // Each nullable value is preceded by an int flag: 0 for null, 1 when the value follows.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<TextFontConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TeamAConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TeamBConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<TextFontConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<TextFontConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<TextFontConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<MatchDateTimeConfig>().createFromParcel(parcel)
    )

    /**
     * For example, isDark null and isCaptainFaceOff 1 start the parcel with 0, then 1, 1; the
     * reader sees the first 0 and yields null without reading a value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local lets the null check smart-cast it, since a mutable property
        // could change between the check and the write.
        val isDark = this.isDark
        if (isDark == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isDark)
        }
        val isCaptainFaceOff = this.isCaptainFaceOff
        if (isCaptainFaceOff == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isCaptainFaceOff)
        }
        val tournamentFontConfig = this.tournamentFontConfig
        if (tournamentFontConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // flags is passed through unchanged so the nested config is written with the same
            // write flags as this object.
            tournamentFontConfig.writeToParcel(parcel, flags)
        }
        val teamAConfig = this.teamAConfig
        if (teamAConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            teamAConfig.writeToParcel(parcel, flags)
        }
        val teamBConfig = this.teamBConfig
        if (teamBConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            teamBConfig.writeToParcel(parcel, flags)
        }
        val matchTypeFontConfig = this.matchTypeFontConfig
        if (matchTypeFontConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            matchTypeFontConfig.writeToParcel(parcel, flags)
        }
        val overTypeFontConfig = this.overTypeFontConfig
        if (overTypeFontConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            overTypeFontConfig.writeToParcel(parcel, flags)
        }
        val vsFontConfig = this.vsFontConfig
        if (vsFontConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vsFontConfig.writeToParcel(parcel, flags)
        }
        val matchDateTimeConfig = this.matchDateTimeConfig
        if (matchDateTimeConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            matchDateTimeConfig.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero marks that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because the Android framework looks up that static field to
     * rebuild instances; createFromParcel just delegates to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<FaceOffBannerConfigModel> {
        override fun createFromParcel(parcel: Parcel): FaceOffBannerConfigModel {
            return FaceOffBannerConfigModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<FaceOffBannerConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
