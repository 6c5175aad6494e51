/*
 * Holds display settings that Gson maps from JSON through the SerializedName keys, and copies them
 * through an Android Parcel with a hand-written layout. writeToParcel and createFromParcel must
 * visit the same fields in the same order. Each nullable non-string field is preceded by an int
 * presence flag.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TeamBConfig(

        @SerializedName("font_config")
        var fontConfig: TextFontConfig? = TextFontConfig(),

        @SerializedName("bg_color")
        var bgColor: String? = null,

        @SerializedName("bg_image")
        var bgImage: String? = null,

        @SerializedName("is_rounded_background")
        var isRoundedBackground: Int? = null,

        @SerializedName("border_color")
        var borderColor: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null font config writes only 0. Otherwise it writes 1, then the nested object's own
        // fields inline, and the creator reads those back through TextFontConfig's parcel creator.
        if (fontConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fontConfig?.writeToParcel(parcel, flags)
        }
        parcel.writeString(bgColor)
        parcel.writeString(bgImage)
        // Example: a value of 1 writes the ints 1, 1, while null writes only 0, so the reader must
        // test the flag before it reads another int.
        if (isRoundedBackground == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isRoundedBackground!!)
        }
        parcel.writeString(borderColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamBConfig> {
        override fun createFromParcel(parcel: Parcel): TeamBConfig {
            return TeamBConfig(
                    if (parcel.readInt() == 0) null else parcelableCreator<TextFontConfig>().createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<TeamBConfig?> {
            return arrayOfNulls(size)
        }
    }


}
