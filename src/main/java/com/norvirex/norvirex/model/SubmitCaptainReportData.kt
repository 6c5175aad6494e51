/*
 * Carries three Gson-decoded values: an int flag from is_enable_submit_report_flow, a button text
 * and a link. It is Parcelable, writing the three with writeValue and reading them back in the
 * same order so that null values survive the round trip.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubmitCaptainReportData() : Parcelable {

    @Expose
    @SerializedName("is_enable_submit_report_flow")
    var isEnableSubmitReportFlow: Int? = 0

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = null

    @Expose
    @SerializedName("link")
    var link: String? = null

    /**
     * The flag starts at 0 when the object is built directly or the JSON omits it, but after
     * unparceling it is whatever was written, null included.
     */
    constructor(parcel: Parcel) : this() {
        isEnableSubmitReportFlow = parcel.readValue(Int::class.java.classLoader) as Int?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        link = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(isEnableSubmitReportFlow)
        dest.writeValue(buttonText)
        dest.writeValue(link)
    }

    companion object CREATOR : Parcelable.Creator<SubmitCaptainReportData> {
        override fun createFromParcel(parcel: Parcel): SubmitCaptainReportData {
            return SubmitCaptainReportData(parcel)
        }

        override fun newArray(size: Int): Array<SubmitCaptainReportData?> {
            return arrayOfNulls(size)
        }
    }

}
