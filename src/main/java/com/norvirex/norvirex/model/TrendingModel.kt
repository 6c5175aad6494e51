/*
 * Carries a title, a type and an Intent between Android components as a Parcelable. writeToParcel
 * writes the three values, the Parcel constructor reads them back, and CREATOR routes rebuilding
 * through that constructor.
 */
package com.norvirex.norvirex.model

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class TrendingModel(
    var title: String?, var type: String?, intent: Intent?
) : Parcelable {
    var intent: Intent?
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(type)
        dest.writeValue(intent)
    }

    /**
     * Copies the constructor's intent parameter into the mutable property declared above.
     */
    init {
        this.intent = intent
    }

    /**
     * The no-argument form gives empty strings and a blank Intent, which the Parcel constructor
     * then overwrites.
     */
    constructor() : this("", "", Intent()) {}

    /**
     * Reads values in the same order writeToParcel wrote them, so the two must change together.
     */
    constructor(`in`: Parcel) : this() {
        title = `in`.readValue(String::class.java.classLoader) as String
        type = `in`.readValue(String::class.java.classLoader) as String
        intent = `in`.readValue(Intent::class.java.classLoader) as Intent
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrendingModel> = object : Parcelable.Creator<TrendingModel> {
            override fun createFromParcel(`in`: Parcel): TrendingModel {
                return TrendingModel(`in`)
            }

            override fun newArray(size: Int): Array<TrendingModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
