/*
 * Pairs a certificate media value with its share message, mapped from JSON by Gson and parcelled
 * as two strings. The nested Creator reads them in constructor order, which must match the write
 * order in writeToParcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class OfficialCertificateModel(
    @SerializedName("certificate_media") var certificateMedia: String?,
    @SerializedName("certificate_share_message") var certificateShareMessage: String?
) : Parcelable {
    class Creator : Parcelable.Creator<OfficialCertificateModel> {
        override fun createFromParcel(parcel: Parcel) =
            OfficialCertificateModel(parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<OfficialCertificateModel>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(certificateMedia)
        dest.writeString(certificateShareMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfficialCertificateModel> = Creator()
    }
}
