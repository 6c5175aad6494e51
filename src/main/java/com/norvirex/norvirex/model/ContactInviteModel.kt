/*
 * Represents one phone contact offered for an invite. It can be built from a name, number and
 * country code, from a JSON object, or from a Parcel. The two flags are parcelled as single bytes
 * after the three strings.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class ContactInviteModel() : Parcelable {
    var contactName: String? = null
    var mobile: String? = null
    var countryCode: String? = null
    /**
     * Set from the JSON is_invite value, or from the Parcel. The three-string constructor leaves
     * it false.
     */
    var isInvite = false
    /**
     * Only the Parcel constructor sets this flag. The JSON and three-string constructors leave it
     * false.
     */
    var isSelected = false

    constructor(parcel: Parcel) : this() {
        contactName = parcel.readString()
        mobile = parcel.readString()
        countryCode = parcel.readString()
        // Any non-zero byte reads as true, matching writeToParcel, which writes 1 for true and 0
        // for false.
        isInvite = parcel.readByte() != 0.toByte()
        isSelected = parcel.readByte() != 0.toByte()
    }

    constructor(contactName: String?, mobile: String?, countryCode: String?) : this() {
        this.contactName = contactName
        this.mobile = mobile
        this.countryCode = countryCode
    }

    constructor(jsonObject: JSONObject) : this() {
        // optString returns an empty string, not null, for a missing key, so these fields are
        // non-null after this constructor.
        contactName = jsonObject.optString("name")
        mobile = jsonObject.optString("mobile")
        countryCode = jsonObject.optString("countryCode")
        // A missing or non-numeric is_invite gives optInt 0, so isInvite is true only when the
        // value is exactly 1.
        isInvite = jsonObject.optInt("is_invite") == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactName)
        parcel.writeString(mobile)
        parcel.writeString(countryCode)
        parcel.writeByte(if (isInvite) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactInviteModel> {
        override fun createFromParcel(parcel: Parcel): ContactInviteModel {
            return ContactInviteModel(parcel)
        }

        override fun newArray(size: Int): Array<ContactInviteModel?> {
            return arrayOfNulls(size)
        }
    }
}
