/*
 * Groups header, footer, contact and share text with a list of Reason entries, with Gson
 * annotations naming the JSON keys and Parcelable support for passing it between components.
 * Property initializers read the parcel in declaration order, matching writeToParcel, with the
 * reason list last.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReasonForNotAddingTeam(parcel: Parcel) : Parcelable {
    @SerializedName("header_title")
    @Expose
    var headerTitle: String? = parcel.readString()
    @SerializedName("header_description")
    @Expose
    var headerDescription: String? = parcel.readString()
    @SerializedName("footer_title")
    @Expose
    var footerTitle: String? = parcel.readString()
    @SerializedName("footer_contact_no")
    @Expose
    var footerContactNo: String? = parcel.readString()
    @SerializedName("share_text")
    @Expose
    var shareText: String? = parcel.readString()
    @SerializedName("reasons")
    @Expose
    var reasons: MutableList<Reason> =
        parcel.createTypedArrayList(Reason.CREATOR)!!

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerTitle)
        parcel.writeString(headerDescription)
        parcel.writeString(footerTitle)
        parcel.writeString(footerContactNo)
        parcel.writeString(shareText)
        parcel.writeTypedList(reasons)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReasonForNotAddingTeam> {
        override fun createFromParcel(parcel: Parcel): ReasonForNotAddingTeam {
            return ReasonForNotAddingTeam(parcel)
        }

        override fun newArray(size: Int): Array<ReasonForNotAddingTeam?> {
            return arrayOfNulls(size)
        }
    }
}
