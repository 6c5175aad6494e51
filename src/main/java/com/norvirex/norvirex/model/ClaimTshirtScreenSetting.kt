/*
 * Holds the limits and placeholder texts for a screen that collects a T-shirt name and number, a
 * postal address and a first and last name, filled from JSON by Gson and passed between Android
 * components as a Parcelable. Gson sets each property from the key in its SerializedName
 * annotation. The Parcel constructor reads the values back in the order writeToParcel wrote them,
 * and CREATOR connects the two. Both sides list the same eleven properties, so adding a property
 * means adding it to both in the same position.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ClaimTshirtScreenSetting() : Parcelable {

    /**
     * The no-argument primary constructor runs these initializers, so a limit key missing from the
     * JSON keeps 12 for the name and 3 for the number.
     */
    @SerializedName("TSHIRT_NAME_LIMIT")
    @Expose
    var tshirtnamelimit: Int? = 12

    @SerializedName("TSHIRT_NUMBER_LIMIT")
    @Expose
    var tshirtnumberlimit: Int? = 3

    /**
     * Placeholders start as empty strings rather than null, so a key missing from the JSON still
     * leaves a non-null text.
     */
    @SerializedName("TSHIRT_NAME_PLACEHOLDER")
    @Expose
    var tshirtnameplaceholder: String? = ""

    @SerializedName("TSHIRT_NUMBER_PLACEHOLDER")
    @Expose
    var tshirtnumberplaceholder: String? = ""

    @SerializedName("STREET_ADDRESS_PLACEHOLDER")
    @Expose
    var streetaddressplaceholder: String? = ""

    @SerializedName("STREET_APARTMENT_PLACEHOLDER")
    @Expose
    var streetApartmentPlaceholder: String? = ""

    @SerializedName("STREET_AREA_PLACEHOLDER")
    @Expose
    var streetAreaPlaceholder: String? = ""

    @SerializedName("PINCODE_PLACEHOLDER")
    @Expose
    var pincodeplaceholder: String? = ""


    @SerializedName("LANDMARK_PLACEHOLDER")
    @Expose
    var landmarkPlaceholder: String? = ""


    @SerializedName("FIRST_NAME_PLACEHOLDER")
    @Expose
    var firstNamePlaceholder: String? = ""


    @SerializedName("LAST_NAME_PLACEHOLDER")
    @Expose
    var lastNamePlaceholder: String? = ""

    /**
     * Reads must follow writeToParcel field for field. Each cast is to a nullable type, so a
     * field written as null reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        tshirtnamelimit = parcel.readValue(Int::class.java.classLoader) as Int?
        tshirtnumberlimit = parcel.readValue(Int::class.java.classLoader) as Int?
        tshirtnameplaceholder = parcel.readValue(String::class.java.classLoader) as String?
        tshirtnumberplaceholder = parcel.readValue(String::class.java.classLoader) as String?
        streetaddressplaceholder = parcel.readValue(String::class.java.classLoader) as String?
        streetApartmentPlaceholder = parcel.readValue(String::class.java.classLoader) as String?
        streetAreaPlaceholder = parcel.readValue(String::class.java.classLoader) as String?
        pincodeplaceholder = parcel.readValue(String::class.java.classLoader) as String?
        landmarkPlaceholder = parcel.readValue(String::class.java.classLoader) as String?
        firstNamePlaceholder = parcel.readValue(String::class.java.classLoader) as String?
        lastNamePlaceholder = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Writes the two limits, then the nine placeholders. writeValue records a type tag with each
     * value, so a null limit or placeholder survives the round trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(tshirtnamelimit)
        parcel.writeValue(tshirtnumberlimit)
        parcel.writeValue(tshirtnameplaceholder)
        parcel.writeValue(tshirtnumberplaceholder)
        parcel.writeValue(streetaddressplaceholder)
        parcel.writeValue(streetApartmentPlaceholder)
        parcel.writeValue(streetAreaPlaceholder)
        parcel.writeValue(pincodeplaceholder)
        parcel.writeValue(landmarkPlaceholder)
        parcel.writeValue(firstNamePlaceholder)
        parcel.writeValue(lastNamePlaceholder)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR, so Android finds it as the static CREATOR field it
     * looks up to rebuild the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ClaimTshirtScreenSetting> {
        override fun createFromParcel(parcel: Parcel): ClaimTshirtScreenSetting {
            return ClaimTshirtScreenSetting(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null. The caller fills it.
         */
        override fun newArray(size: Int): Array<ClaimTshirtScreenSetting?> {
            return arrayOfNulls(size)
        }
    }

}
