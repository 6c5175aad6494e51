/*
 * Describes the look of a tournament schedule row, as parsed by Gson from the annotated JSON keys,
 * and carries it through an Android Parcel. The row data is a dark flag, a row background colour,
 * a versus image, match detail text, a time format and four text font configs. writeToParcel emits
 * a fixed sequence: isDark, then four strings, then the four font configs.
 * CREATOR.createFromParcel reads back that exact sequence. Font configs are written through
 * TextFontConfig's own writeToParcel and read through the creator returned by kotlinx.parcelize's
 * parcelableCreator, so both sides depend on TextFontConfig keeping a matching format.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TournamentScheduleTemplateConfigModel(
    @SerializedName("is_dark") var isDark: Int? = null,
    @SerializedName("row_bgColor") var rowBgColor: String? = null,
    @SerializedName("vs_image") var vsImage: String? = null,
    @SerializedName("match_details_string") var matchDetailsString: String? = null,
    @SerializedName("match_time_format") var matchTimeFormat: String? = null,
    @SerializedName("match_details_font_config") var matchDetailsFontConfig: TextFontConfig? = TextFontConfig(),
    @SerializedName("tournament_font_config") var tournamentFontConfig: TextFontConfig? = TextFontConfig(),
    @SerializedName("title_font_config") var titleFontConfig: TextFontConfig? = TextFontConfig(),
    @SerializedName("team_font_config") var teamFontConfig: TextFontConfig? = TextFontConfig()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable non-string field is preceded by a 1/0 presence flag
        val isDark = this.isDark
        if (isDark != null) {
            dest.writeInt(1)
            // Writing the value after the flag lets a real 0 be told apart from a missing value. A
            // null isDark writes just 0, while isDark = 0 writes 1 and then 0.
            dest.writeInt(isDark)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(rowBgColor)
        dest.writeString(vsImage)
        dest.writeString(matchDetailsString)
        dest.writeString(matchTimeFormat)

        val matchDetailsFontConfig = this.matchDetailsFontConfig
        // Each font config writes its own flag and body in turn. The reader checks four flags in
        // the same order, so adding or moving a config needs the same change on both sides.
        if (matchDetailsFontConfig != null) {
            dest.writeInt(1)
            matchDetailsFontConfig.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        val tournamentFontConfig = this.tournamentFontConfig
        if (tournamentFontConfig != null) {
            dest.writeInt(1)
            tournamentFontConfig.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        val titleFontConfig = this.titleFontConfig
        if (titleFontConfig != null) {
            dest.writeInt(1)
            titleFontConfig.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        val teamFontConfig = this.teamFontConfig
        if (teamFontConfig != null) {
            dest.writeInt(1)
            teamFontConfig.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no CONTENTS_FILE_DESCRIPTOR bit is
     * set.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TournamentScheduleTemplateConfigModel> {
        override fun createFromParcel(parcel: Parcel): TournamentScheduleTemplateConfigModel {
            // All locals start as null, so any field whose flag reads 0 is passed to the
            // constructor as null rather than as the default TextFontConfig.
            var isDark: Int? = null
            var rowBgColor: String? = null
            var vsImage: String? = null
            var matchDetailsString: String? = null
            var matchTimeFormat: String? = null
            var matchDetailsFontConfig: TextFontConfig? = null
            var tournamentFontConfig: TextFontConfig? = null
            var titleFontConfig: TextFontConfig? = null
            var teamFontConfig: TextFontConfig? = null

            if (parcel.readInt() != 0) {
                isDark = parcel.readInt()
            }
            rowBgColor = parcel.readString()
            vsImage = parcel.readString()
            matchDetailsString = parcel.readString()
            matchTimeFormat = parcel.readString()

            if (parcel.readInt() != 0) {
                // parcelableCreator looks up the Parcelable.Creator of TextFontConfig, which must
                // read what TextFontConfig.writeToParcel wrote at this position.
                matchDetailsFontConfig = parcelableCreator<TextFontConfig>().createFromParcel(parcel)
            }
            if (parcel.readInt() != 0) {
                tournamentFontConfig = parcelableCreator<TextFontConfig>().createFromParcel(parcel)
            }
            if (parcel.readInt() != 0) {
                titleFontConfig = parcelableCreator<TextFontConfig>().createFromParcel(parcel)
            }
            if (parcel.readInt() != 0) {
                teamFontConfig = parcelableCreator<TextFontConfig>().createFromParcel(parcel)
            }

            return TournamentScheduleTemplateConfigModel(
                isDark,
                rowBgColor,
                vsImage,
                matchDetailsString,
                matchTimeFormat,
                matchDetailsFontConfig,
                tournamentFontConfig,
                titleFontConfig,
                teamFontConfig
            )
        }

        override fun newArray(size: Int): Array<TournamentScheduleTemplateConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
