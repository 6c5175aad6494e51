/*
 * Holds the registration-progress screen data that Gson fills from JSON. It also flattens that
 * data to and from an Android Parcel, so it can be passed wherever a Parcelable is accepted,
 * including nested inside CricketStarLandingPageData. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, and CREATOR is what the framework uses to rebuild
 * instances.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CricStarRegistrationStatusModel() : Parcelable {
    @Expose
    @SerializedName("success_url")
    var successUrl: String? = null

    @Expose
    @SerializedName("web_page_screen_title")
    var webPageScreenTitle: String? = null

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = null

    @Expose
    @SerializedName("head_text")
    var headText: String? = null

    @Expose
    @SerializedName("success_text")
    var successText: String? = null

    /**
     * Starts as an empty list, but writeTypedList records a null list and createTypedArrayList
     * then returns null, so after a round trip this can be null as well as empty.
     */
    @Expose
    @SerializedName("progress")
    var progress: List<TitleValueModel>? = ArrayList()

    /**
     * Reads five strings and then the list, in writeToParcel's order; reordering either side
     * without the other shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        successUrl = parcel.readString()
        webPageScreenTitle = parcel.readString()
        buttonText = parcel.readString()
        headText = parcel.readString()
        successText = parcel.readString()
        progress = parcel.createTypedArrayList(TitleValueModel.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(successUrl)
        parcel.writeString(webPageScreenTitle)
        parcel.writeString(buttonText)
        parcel.writeString(headText)
        parcel.writeString(successText)
        parcel.writeTypedList(progress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CricStarRegistrationStatusModel> {
        override fun createFromParcel(parcel: Parcel): CricStarRegistrationStatusModel {
            return CricStarRegistrationStatusModel(parcel)
        }

        override fun newArray(size: Int): Array<CricStarRegistrationStatusModel?> {
            return arrayOfNulls(size)
        }
    }


}
