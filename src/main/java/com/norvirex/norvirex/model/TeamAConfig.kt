/*
 * Carries display settings: font, background colour or image, a rounded-background flag and a
 * border colour. It parcels them by hand, writing a leading 0 or 1 presence flag before each
 * nullable field that is not a String.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TeamAConfig(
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
        // Presence flag: 0 means null and nothing follows, while 1 means the nested TextFontConfig
        // writes its own fields next. For example, isRoundedBackground = 1 writes the ints 1, 1,
        // while null writes only 0.
        if (fontConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fontConfig?.writeToParcel(parcel, flags)
        }
        parcel.writeString(bgColor)
        parcel.writeString(bgImage)
        if (isRoundedBackground == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            isRoundedBackground?.let { parcel.writeInt(it) }
        }
        parcel.writeString(borderColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamAConfig> {
        override fun createFromParcel(parcel: Parcel): TeamAConfig {
            // Kotlin evaluates constructor arguments left to right, so these reads happen in
            // writing order. A fontConfig written as null comes back as null, not as the default
            // TextFontConfig().
            return TeamAConfig(
                if (parcel.readInt() == 0) null else parcelableCreator<TextFontConfig>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TeamAConfig?> {
            return arrayOfNulls(size)
        }
    }
}
