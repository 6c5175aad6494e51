/*
 * Carries help content, made of several text strings plus separate tennis and leather string
 * lists; Gson fills it and it passes between components as a Parcelable. The parcel order is
 * title, icon, the two help texts, shareMessage, then the two lists. This is not the declaration
 * order, so any new field must be added at the same position in both writeToParcel and the parcel
 * constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DailyTopPerformersHelpModel : Parcelable {
    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("share_message")
    var shareMessage: String? = ""

    @Expose
    @SerializedName("icon")
    var icon: String? = ""

    @Expose
    @SerializedName("help_text_1")
    var helpText1: String? = ""

    @Expose
    @SerializedName("help_text_2")
    var helpText2: String? = ""

    @Expose
    @SerializedName("tennis")
    var tennis: List<String>? = ArrayList()

    @Expose
    @SerializedName("leather")
    var leather: List<String>? = ArrayList()

    constructor() {}
    /**
     * Here tennis and leather are still the empty ArrayLists from their initializers, so readList
     * fills them in place. A list written as null comes back empty.
     */
    constructor(parcel: Parcel) {
        title = parcel.readValue(String::class.java.classLoader) as String?
        icon = parcel.readValue(String::class.java.classLoader) as String?
        helpText1 = parcel.readValue(String::class.java.classLoader) as String?
        helpText2 = parcel.readValue(String::class.java.classLoader) as String?
        shareMessage = parcel.readValue(String::class.java.classLoader) as String?
        tennis?.let { parcel.readList(it, String::class.java.classLoader) }
        leather?.let { parcel.readList(it, String::class.java.classLoader) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(icon)
        dest.writeValue(helpText1)
        dest.writeValue(helpText2)
        dest.writeValue(shareMessage)
        dest.writeList(tennis)
        dest.writeList(leather)
    }

    companion object CREATOR : Parcelable.Creator<DailyTopPerformersHelpModel> {
        override fun createFromParcel(parcel: Parcel): DailyTopPerformersHelpModel {
            return DailyTopPerformersHelpModel(parcel)
        }

        override fun newArray(size: Int): Array<DailyTopPerformersHelpModel?> {
            return arrayOfNulls(size)
        }
    }


}
