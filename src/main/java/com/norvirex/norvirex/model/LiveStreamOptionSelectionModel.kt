/*
 * Maps one option entry from JSON through Gson and carries it between Android components as a
 * Parcelable. Every field goes through writeValue and readValue in the same fixed order, so a null
 * property is written as a null tag and comes back as null. Adding a field means inserting it at
 * the same position in both the Parcel constructor and writeToParcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveStreamOptionSelectionModel() : Parcelable {
    @Expose
    @SerializedName("media")
    var media: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("purchase_plan_text")
    var purchasePlanText: String? = null

    @Expose
    @SerializedName("theme_type")
    var themeType: String? = null

    @Expose
    @SerializedName("streaming_paid_transaction_id")
    var streamingPaidTransactionId: Int? = null

    @Expose
    @SerializedName("is_selected")
    var isSelected: Int? = null

    @Expose
    @SerializedName("after_selection_screen_flag")
    var afterSelectionScreenFlag: Int? = null

    @Expose
    @SerializedName("preview_image")
    var previewImage: String? = null


    /**
     * Each value is cast with as, not as?, so a value of another type at a given position, which
     * would happen if the write order changed, throws ClassCastException instead of becoming null.
     */
    constructor(`in`: Parcel) : this() {
        media = `in`.readValue(String::class.java.classLoader) as String?
        title = `in`.readValue(String::class.java.classLoader) as String?
        type = `in`.readValue(String::class.java.classLoader) as String?
        purchasePlanText = `in`.readValue(String::class.java.classLoader) as String?
        themeType = `in`.readValue(String::class.java.classLoader) as String?
        streamingPaidTransactionId = `in`.readValue(Int::class.java.classLoader) as Int?
        isSelected = `in`.readValue(Int::class.java.classLoader) as Int?
        afterSelectionScreenFlag = `in`.readValue(Int::class.java.classLoader) as Int?
        previewImage = `in`.readValue(String::class.java.classLoader) as String?
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in declaration order, matching the reads above; the flags argument is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(media)
        dest.writeValue(title)
        dest.writeValue(type)
        dest.writeValue(purchasePlanText)
        dest.writeValue(themeType)
        dest.writeValue(streamingPaidTransactionId)
        dest.writeValue(this.isSelected)
        dest.writeValue(afterSelectionScreenFlag)
        dest.writeValue(previewImage)
    }

    /**
     * Named CREATOR so the platform can rebuild instances from a Parcel; newArray returns a
     * null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<LiveStreamOptionSelectionModel> {
        override fun createFromParcel(`in`: Parcel): LiveStreamOptionSelectionModel {
            return LiveStreamOptionSelectionModel(`in`)
        }

        override fun newArray(size: Int): Array<LiveStreamOptionSelectionModel?> {
            return arrayOfNulls(size)
        }
    }
}
