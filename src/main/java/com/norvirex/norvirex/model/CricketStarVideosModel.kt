/*
 * Holds one cricket star video record that Gson parses from snake_case JSON keys, and lets it pass
 * between Android components as a Parcelable. Gson fills the mutable fields through the
 * no-argument constructor, so any key missing from the JSON keeps the default set here. The parcel
 * constructor and writeToParcel are a pair: they must read and write the same sixteen values in
 * the same order. CREATOR is what the platform calls to rebuild the object from a parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.imagehelper.LocalMedia

class CricketStarVideosModel() : Parcelable {

    @Expose
    @SerializedName("cric_star_video_id")
    var cricStarVideoId: Int? = null

    @Expose
    @SerializedName("video_url")
    var videoUrl: String? = ""

    @Expose
    @SerializedName("video_thumbnail_url")
    var videoThumbnailUrl: String? = ""

    @Expose
    @SerializedName("angle")
    var angle: String? = ""

    @Expose
    @SerializedName("time_text")
    var timeText: String? = ""

    /**
     * Unlike the other numbers, this defaults to 60. A JSON body without time_value yields 60, but
     * an explicit null in the JSON yields null.
     */
    @Expose
    @SerializedName("time_value")
    var timeValue: Int? = 60

    @Expose
    @SerializedName("time_attribute")
    var timeAttribute: String? = ""

    @Expose
    @SerializedName("size_text")
    var sizeText: String? = ""

    @Expose
    @SerializedName("size_value")
    var sizeValue: Int? = 0

    @Expose
    @SerializedName("video_order")
    var videoOrder: Int? = 0

    @Expose
    @SerializedName("role_video_id")
    var roleVideoId: Int? = 0

    @Expose
    @SerializedName("video_status")
    var videoStatus: Int? = 0

    @Expose
    @SerializedName("size_attribute")
    var sizeAttribute: String? = null

    @Expose
    @SerializedName("format_type")
    var formatType: String? = null

    @Expose
    @SerializedName("playing_role")
    var playingRole: String? = null

    var localMedia: LocalMedia? = null

    constructor(parcel: Parcel) : this() {
        // The nullable Ints use readValue and writeValue rather than readInt so that a null
        // survives the round trip. The as? cast turns any value that is not an Int into null
        // instead of throwing.
        cricStarVideoId = parcel.readValue(Int::class.java.classLoader) as? Int
        videoUrl = parcel.readString()
        videoThumbnailUrl = parcel.readString()
        angle = parcel.readString()
        timeText = parcel.readString()
        timeValue = parcel.readValue(Int::class.java.classLoader) as? Int
        timeAttribute = parcel.readString()
        sizeText = parcel.readString()
        sizeValue = parcel.readValue(Int::class.java.classLoader) as? Int
        videoOrder = parcel.readValue(Int::class.java.classLoader) as? Int
        roleVideoId = parcel.readValue(Int::class.java.classLoader) as? Int
        videoStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        sizeAttribute = parcel.readString()
        formatType = parcel.readString()
        playingRole = parcel.readString()
        localMedia = parcel.readValue(LocalMedia::class.java.classLoader) as? LocalMedia
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(cricStarVideoId)
        parcel.writeString(videoUrl)
        parcel.writeString(videoThumbnailUrl)
        parcel.writeString(angle)
        parcel.writeString(timeText)
        parcel.writeValue(timeValue)
        parcel.writeString(timeAttribute)
        parcel.writeString(sizeText)
        parcel.writeValue(sizeValue)
        parcel.writeValue(videoOrder)
        parcel.writeValue(roleVideoId)
        parcel.writeValue(videoStatus)
        parcel.writeString(sizeAttribute)
        parcel.writeString(formatType)
        parcel.writeString(playingRole)
        parcel.writeValue(localMedia)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CricketStarVideosModel> {
        override fun createFromParcel(parcel: Parcel): CricketStarVideosModel {
            return CricketStarVideosModel(parcel)
        }

        override fun newArray(size: Int): Array<CricketStarVideosModel?> {
            return arrayOfNulls(size)
        }
    }
}
