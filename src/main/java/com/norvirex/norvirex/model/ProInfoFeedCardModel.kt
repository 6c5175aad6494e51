/*
 * Describes a feed card with text, media, a redirection, button styling and a banner id, plus
 * integer settings for a target plan, reminder days and renew or upgrade markers. Gson fills it
 * from JSON. When the JSON omits a key, the property keeps its default ("" for strings, -1 for
 * integers); an explicit JSON null replaces the default with null. The Parcel constructor and
 * writeToParcel handle the same twelve fields in the same order, and that order is the whole
 * Parcel format.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProInfoFeedCardModel() : Parcelable {

    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("description")
    var description: String? = ""

    @Expose
    @SerializedName("media")
    var media: String? = ""

    @Expose
    @SerializedName("redirection")
    var redirection: String? = ""


    /**
     * The default -1 stays when the key is absent, and the same applies to reminderDays, isRenew
     * and isUpgrade.
     */
    @Expose
    @SerializedName("target_pro_plan_id")
    var targetProPlanId: Int? = -1

    @Expose
    @SerializedName("reminder_days")
    var reminderDays: Int? = -1

    /**
     * isRenew and isUpgrade are stored as nullable Ints, not Booleans, so they can hold -1, null
     * or any integer the JSON provides.
     */
    @Expose
    @SerializedName("is_renew")
    var isRenew: Int? = -1

    @Expose
    @SerializedName("is_upgrade")
    var isUpgrade: Int? = -1

    @Expose
    @SerializedName("banner_id")
    var bannerId: String? = ""

    @Expose
    @SerializedName("target_pro_type")
    var targetProType: String? = ""

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = ""

    @Expose
    @SerializedName("button_color")
    var buttonColor: String? = ""

    constructor(parcel: Parcel) : this() {
        // Each readValue restores a boxed Int or a String from its type tag. For example, an
        // isRenew written as null comes back as null, while the default -1 comes back as -1.
        title = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        media = parcel.readValue(String::class.java.classLoader) as String?
        redirection = parcel.readValue(String::class.java.classLoader) as String?
        targetProPlanId = parcel.readValue(Int::class.java.classLoader) as Int?
        reminderDays = parcel.readValue(Int::class.java.classLoader) as Int?
        isRenew = parcel.readValue(Int::class.java.classLoader) as Int?
        isUpgrade = parcel.readValue(Int::class.java.classLoader) as Int?
        bannerId = parcel.readValue(String::class.java.classLoader) as String?
        targetProType = parcel.readValue(String::class.java.classLoader) as String?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        buttonColor = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The layout is four strings, then four integers, then four strings. Moving a field means
        // changing its position here and in the Parcel constructor.
        dest.writeValue(title)
        dest.writeValue(description)
        dest.writeValue(media)
        dest.writeValue(redirection)
        dest.writeValue(targetProPlanId)
        dest.writeValue(reminderDays)
        dest.writeValue(isRenew)
        dest.writeValue(isUpgrade)
        dest.writeValue(bannerId)
        dest.writeValue(targetProType)
        dest.writeValue(buttonText)
        dest.writeValue(buttonColor)
    }

    /**
     * Naming the companion CREATOR gives the static field that the platform calls to rebuild cards
     * and arrays of cards.
     */
    companion object CREATOR : Parcelable.Creator<ProInfoFeedCardModel> {
        override fun createFromParcel(parcel: Parcel): ProInfoFeedCardModel {
            return ProInfoFeedCardModel(parcel)
        }

        override fun newArray(size: Int): Array<ProInfoFeedCardModel?> {
            return arrayOfNulls(size)
        }
    }
}
