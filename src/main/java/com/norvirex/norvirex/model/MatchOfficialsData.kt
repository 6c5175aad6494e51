/*
 * Bundles a captain-report object with a list of match officials so both can be passed as one
 * Parcelable. writeToParcel and the Parcel constructor must keep the same order: report first,
 * then list.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

class MatchOfficialsData() : Parcelable {

    var submitCaptainReportData: SubmitCaptainReportData? = null
    var matchOfficials: ArrayList<MatchOfficials>? = ArrayList()

    constructor(parcel: Parcel) : this() {
        // readValue needs a class loader that can find the report's class, and readList appends
        // into the list already created by the property initializer.
        submitCaptainReportData = parcel.readValue(SubmitCaptainReportData::class.java.classLoader) as SubmitCaptainReportData?
        matchOfficials?.let { parcel.readList(it, MatchOfficials::class.java.classLoader) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(submitCaptainReportData)
        dest.writeList(matchOfficials)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchOfficialsData> {
        override fun createFromParcel(parcel: Parcel): MatchOfficialsData {
            return MatchOfficialsData(parcel)
        }

        override fun newArray(size: Int): Array<MatchOfficialsData?> {
            return arrayOfNulls(size)
        }
    }
}
