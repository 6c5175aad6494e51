/*
 * Carries the landing-page configuration for the cricket star screens as Gson parses it from JSON.
 * That includes nested models for registration progress and the intro video, plus lists of playing
 * roles and trial locations. The Parcel constructor reads what writeToParcel writes, in the same
 * order, with nested objects going through readParcelable or their element CREATORs. Nullable Ints
 * go through writeValue so that a missing number stays null.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CricketStarLandingPageData() : Parcelable {
    /**
     * Has no place in writeToParcel or the Parcel constructor, so an instance rebuilt from a
     * Parcel holds 0 here regardless of the parsed value.
     */
    @Expose
    @SerializedName("is_skip_landing_page")
    var isSkipLandingPage: Int? = 0

    @Expose
    @SerializedName("web_page_url")
    var webPageUrl: String? = null

    @Expose
    @SerializedName("web_page_screen_title")
    var webPageScreenTitle: String? = null

    @Expose
    @SerializedName("cricket_star_id")
    var cricketStarId: Int? = null

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = null

    @Expose
    @SerializedName("upload_video_count")
    var uploadVideoCount: Int? = null

    @Expose
    @SerializedName("min_age")
    var minAge: Int? = null

    @Expose
    @SerializedName("upload_screen_title")
    var uploadScreenTitle: String? = null

    @Expose
    @SerializedName("terms_condition_url")
    var termsConditionUrl: String? = null

    @Expose
    @SerializedName("registration_progress_flag")
    var registrationProgressFlag: Int? = null

    /**
     * Nested Parcelable written with writeParcelable; a null value is recorded as such and comes
     * back as null.
     */
    @Expose
    @SerializedName("application_progress")
    var applicationProgress: CricStarRegistrationStatusModel? = null

    @Expose
    @SerializedName("intro_video")
    var cricketStarVideosModel: CricketStarVideosModel? = null

    @Expose
    @SerializedName("qr_code_url")
    var qrCodeUrl: String? = null


    @Expose
    @SerializedName("qr_code_note")
    var qrCodeNote: String? = null


    @Expose
    @SerializedName("playing_role")
    var playingRole: List<CricStarPlayingRole> = ArrayList()

    @Expose
    @SerializedName("trial_location")
    var trialLocation: ArrayList<TrialLocationModel> = ArrayList()


    /**
     * Order here must mirror writeToParcel: three strings, four nullable Ints, four strings, two
     * nested Parcelables and two lists. A mismatch misreads every later value.
     */
    constructor(parcel: Parcel) : this() {
        webPageUrl = parcel.readString()
        webPageScreenTitle = parcel.readString()
        buttonText = parcel.readString()
        // readValue returns the boxed value or null, and as? Int keeps a missing id as null.
        cricketStarId = parcel.readValue(Int::class.java.classLoader) as? Int
        registrationProgressFlag = parcel.readValue(Int::class.java.classLoader) as? Int
        uploadVideoCount = parcel.readValue(Int::class.java.classLoader) as? Int
        minAge = parcel.readValue(Int::class.java.classLoader) as? Int
        uploadScreenTitle = parcel.readString()
        termsConditionUrl = parcel.readString()
        qrCodeUrl = parcel.readString()
        qrCodeNote = parcel.readString()
        // readParcelable needs a class loader able to find the class name that writeParcelable
        // stored, so each nested model's own loader is passed.
        applicationProgress =
            parcel.readParcelable(CricStarRegistrationStatusModel::class.java.classLoader)
        cricketStarVideosModel =
            parcel.readParcelable(CricketStarVideosModel::class.java.classLoader)
        // createTypedArrayList builds each element with the given CREATOR; the !! asserts that a
        // list, not a null marker, was written.
        playingRole = parcel.createTypedArrayList(CricStarPlayingRole.CREATOR)!!
        trialLocation = parcel.createTypedArrayList(TrialLocationModel.CREATOR)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(webPageUrl)
        parcel.writeString(webPageScreenTitle)
        parcel.writeString(buttonText)
        parcel.writeValue(cricketStarId)
        parcel.writeValue(registrationProgressFlag)
        parcel.writeValue(uploadVideoCount)
        parcel.writeValue(minAge)
        parcel.writeString(uploadScreenTitle)
        parcel.writeString(termsConditionUrl)
        parcel.writeString(qrCodeUrl)
        parcel.writeString(qrCodeNote)
        // flags are passed through unchanged, so nested objects are written in the same context as
        // this one.
        parcel.writeParcelable(applicationProgress, flags)
        parcel.writeParcelable(cricketStarVideosModel, flags)
        parcel.writeTypedList(playingRole)
        parcel.writeTypedList(trialLocation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CricketStarLandingPageData> {
        override fun createFromParcel(parcel: Parcel): CricketStarLandingPageData {
            return CricketStarLandingPageData(parcel)
        }

        override fun newArray(size: Int): Array<CricketStarLandingPageData?> {
            return arrayOfNulls(size)
        }
    }



}
