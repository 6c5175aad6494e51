/*
 * Carries login state between Android components as a Parcelable; unlike the two models beside it,
 * it has no Gson annotations. The Parcel constructor reads fields in the exact order that
 * writeToParcel writes them. That order is not the declaration order, so any new field must be
 * added at matching positions in both. Integers and the login type use writeValue and readValue so
 * that null survives the round trip.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.android.util.Utils

class LoginFlowData() : Parcelable {

    var loginType: Utils.LoginType? = null
    /**
     * The integer flags start at 0, yet a Parcel round trip restores whatever was written,
     * including null.
     */
    var isPinForgot: Int?=0
    var isCampainStart: Int?=0
    var isPin: Int?=0
    var isChangeNumber: Int?=0
    var isTrueCaller: Int?=0
    var countryCode: String? = null
    var countryId: Int? = null
    var userName: String? = null
    var userId: Int? = null
    var isNewUser: Int? = null
    var email: String? = null
    var mobile: String? = null
    /**
     * Written with writeParcelable and read with readParcelable, so Country must implement
     * Parcelable and is rebuilt through its own creator.
     */
    var country: Country? = null
    var cityId: Int? = null
    var otpValue: String? = null


    constructor(parcel: Parcel) : this() {
        countryCode = parcel.readString()
        countryId = parcel.readValue(Int::class.java.classLoader) as? Int
        userName = parcel.readString()
        userId = parcel.readValue(Int::class.java.classLoader) as? Int
        isNewUser = parcel.readValue(Int::class.java.classLoader) as? Int
        email = parcel.readString()
        mobile = parcel.readString()
        country = parcel.readParcelable(Country::class.java.classLoader)
        cityId = parcel.readValue(Int::class.java.classLoader) as? Int
        isPinForgot = parcel.readValue(Int::class.java.classLoader) as? Int
        isCampainStart = parcel.readValue(Int::class.java.classLoader) as? Int
        isPin = parcel.readValue(Int::class.java.classLoader) as? Int
        otpValue = parcel.readString()
        isChangeNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        isTrueCaller = parcel.readValue(Int::class.java.classLoader) as? Int
        // The safe cast turns any value that is not a Utils.LoginType into null instead of
        // throwing.
        loginType = parcel.readValue(Utils.LoginType::class.java.classLoader) as? Utils.LoginType
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is passed on only to the writeParcelable call for country.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeValue(countryId)
        parcel.writeString(userName)
        parcel.writeValue(userId)
        parcel.writeValue(isNewUser)
        parcel.writeString(email)
        parcel.writeString(mobile)
        parcel.writeParcelable(country, flags)
        parcel.writeValue(cityId)
        parcel.writeValue(isPinForgot)
        parcel.writeValue(isCampainStart)
        parcel.writeValue(isPin)
        parcel.writeString(otpValue)
        parcel.writeValue(isChangeNumber)
        parcel.writeValue(isTrueCaller)
        parcel.writeValue(loginType)
    }


    /**
     * Named CREATOR so the platform finds it; newArray returns a null-filled array of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<LoginFlowData> {
        override fun createFromParcel(parcel: Parcel): LoginFlowData {
            return LoginFlowData(parcel)
        }

        override fun newArray(size: Int): Array<LoginFlowData?> {
            return arrayOfNulls(size)
        }
    }


}
