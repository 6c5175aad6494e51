/*
 * Describes one side-menu entry, filled from JSON through Gson's `@SerializedName` keys and passed
 * between Android components as a `Parcelable`. Entries nest through `subMenu`, forming a tree
 * that `writeToParcel` walks recursively and `Creator` rebuilds in the same order. The two methods
 * must stay in lockstep: each field has to be read in the position and format it was written. If a
 * field is added, moved or re-encoded on only one side, every later read shifts and gets the wrong
 * value.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; JSON keys
 * that are absent keep these defaults, such as true for `shouldChangeIconColor` and 0 for the two
 * Int flags.
 */
data class SideMenuOptions(
    @Expose @SerializedName("text_color_code")
    var textColorCode: String? = null,
    @Expose @SerializedName("separator_color_code")
    var separatorColorCode: String? = null,
    @Expose @SerializedName("name")
    var name: String? = null,
    @Expose @SerializedName("gradient_type")
    var gradientType: String? = null,
    @Expose @SerializedName("redirection_type")
    var redirectionType: String? = null,
    @Expose @SerializedName("tag_media")
    var tagMedia: String? = null,
    @Expose @SerializedName("background_color_codes")
    var backgroundColorCodes: List<String>? = null,
    @Expose @SerializedName("youtube_video_id")
    var youtubeVideoId: String? = null,
    @Expose @SerializedName("media")
    var media: String? = null,
    @Expose @SerializedName("has_section_complete")
    var hasSectionComplete: Boolean? = null,
    @Expose @SerializedName("should_change_icon_color")
    var shouldChangeIconColor: Boolean? = true,
    @Expose @SerializedName("sub_menu")
    var subMenu: ArrayList<SideMenuOptions>? = null,
    @Expose @SerializedName("type")
    var type: String? = null,
    @Expose @SerializedName("open_in_app")
    var openInApp: Boolean? = null,
    @Expose @SerializedName("link")
    var link: String? = null,
    @Expose @SerializedName("web_link")
    var webLink: String? = null,
    @Expose @SerializedName("is_special_webview")
    var isSpecialWebView: Int? = 0,
    @Expose @SerializedName("is_login_required")
    var isLoginRequired: Int? = 0,
    @Expose @SerializedName("media_name")
    var mediaName: String? = null,
    @Expose @SerializedName("tag_media_name")
    var tagMediaName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textColorCode)
        parcel.writeString(separatorColorCode)
        parcel.writeString(name)
        parcel.writeString(gradientType)
        parcel.writeString(redirectionType)
        parcel.writeString(tagMedia)
        // `Parcel` writes a null list as a -1 length, and `createStringArrayList` turns that back
        // into null, so no separate presence flag is needed here.
        parcel.writeStringList(backgroundColorCodes)
        parcel.writeString(youtubeVideoId)
        parcel.writeString(media)
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        if (hasSectionComplete == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean takes two ints, the presence flag and then 1 or 0; false becomes 1, 0 and
            // null becomes a single 0.
            parcel.writeInt(if (hasSectionComplete!!) 1 else 0)
        }
        if (shouldChangeIconColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldChangeIconColor!!) 1 else 0)
        }
        if (subMenu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The child count comes first, then each child is written inline; two leaf children
            // become 1, 2, followed by the two children's fields.
            parcel.writeInt(subMenu!!.size)
            for (item in subMenu!!) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(type)
        if (openInApp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (openInApp!!) 1 else 0)
        }
        parcel.writeString(link)
        parcel.writeString(webLink)
        if (isSpecialWebView == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Because the flag precedes the value, null (a single 0) stays distinct from a stored
            // 0 (1 then 0).
            parcel.writeInt(isSpecialWebView!!)
        }
        if (isLoginRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isLoginRequired!!)
        }
        parcel.writeString(mediaName)
        parcel.writeString(tagMediaName)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Kotlin evaluates constructor arguments left to right, so each read below consumes the parcel
    // in constructor-parameter order, which matches the write order in `writeToParcel`.
    class Creator : Parcelable.Creator<SideMenuOptions> {
        override fun createFromParcel(parcel: Parcel): SideMenuOptions {
            return SideMenuOptions(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    // The stored count sizes the list, and each child is rebuilt by a recursive
                    // call through `CREATOR`, mirroring the nested writes.
                    val size = parcel.readInt()
                    val list = ArrayList<SideMenuOptions>(size)
                    for (i in 0 until size) {
                        list.add(CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<SideMenuOptions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SideMenuOptions> = Creator()
    }
}
