/*
 * Holds one highlight clip record that Gson fills from the snake_case keys in its annotations and
 * that is passed between Android components as a Parcelable. A Parcel is read by position, so
 * writeToParcel and CREATOR.createFromParcel must handle the twelve fields in the same order. The
 * purchase flag is a private Int reached only through isPurchased and setPurchased.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AiHighlight(
    @SerializedName("highlight_sub_type")
    var highlightSubType: String,
    @SerializedName("highlight_type")
    var highlightType: String,
    @SerializedName("inning")
    var inning: Int,
    @SerializedName("match_highlights_id")
    var matchHighlightsId: Int,
    @SerializedName("match_id")
    var matchId: Int,
    @SerializedName("player_id")
    var playerId: Int,
    @SerializedName("thumbnail_url")
    var thumbnailUrl: String?,
    @SerializedName("video_url")
    var videoUrl: String?,
    @SerializedName("is_purchased")
    private var isPurchased: Int,
    @SerializedName("share_message")
    var shareMessage: String?,
    @SerializedName("file_name")
    var fileName: String?,
    @SerializedName("video_name")
    var videoName: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the purchase flag as the raw Int held in the field, not as a Boolean.
     */
    fun isPurchased(): Int {
        return isPurchased
    }

    fun setPurchased(isPurchased: Int) {
        this.isPurchased = isPurchased
    }

    /**
     * Writes the fields in constructor order. writeString accepts null, so the nullable strings
     * need no separate presence flag here, unlike the nullable Ints in AiHighlightsPurchase.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(highlightSubType)
        dest.writeString(highlightType)
        dest.writeInt(inning)
        dest.writeInt(matchHighlightsId)
        dest.writeInt(matchId)
        dest.writeInt(playerId)
        dest.writeString(thumbnailUrl)
        dest.writeString(videoUrl)
        dest.writeInt(isPurchased)
        dest.writeString(shareMessage)
        dest.writeString(fileName)
        dest.writeString(videoName)
    }

    /**
     * Joins the match id and video name with an underscore, so matchId 42 and videoName "clip.mp4"
     * give "42_clip.mp4". A null videoName is rendered as the text "null".
     */
    fun getLocalFileName(): String {

        return "$matchId" + "_" + videoName
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiHighlight> = object : Parcelable.Creator<AiHighlight> {
            override fun createFromParcel(parcel: Parcel): AiHighlight {
                // Reads the fields back in exactly the write order. The two type strings are
                // non-null constructor parameters, so they are asserted with !!, while the other
                // strings may come back null.
                return AiHighlight(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<AiHighlight?> {
                return arrayOfNulls(size)
            }
        }
    }
}
