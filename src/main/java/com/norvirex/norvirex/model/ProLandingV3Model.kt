/*
 * Top-level landing payload: Gson maps the title, description, features, plans, benefits,
 * testimonials and cric_videos keys onto it, and it nests the other model types. Gson builds it
 * through the no-argument constructor, so a missing key keeps its default, which is an empty
 * string, an empty list or a fresh object. The parcel holds the two strings, the two lists and
 * then the three nested objects, and the Parcel constructor reads them back in that sequence.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProLandingV3Model() : Parcelable {

    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("description")
    @Expose
    var description: String? = ""

    @SerializedName("features")
    @Expose
    var features: ArrayList<ProLandingV3Feature>? = ArrayList()


    @SerializedName("plans")
    @Expose
    var plans: ArrayList<ProLandingV3Plan>? = ArrayList()

    @SerializedName("benefits")
    @Expose
    var benefits: ProLandingV3Benefits? = ProLandingV3Benefits()


    /**
     * The JSON key "testimonials" fills this field, which has the same type as cricInsightVideo.
     */
    @SerializedName("testimonials")
    @Expose
    var cricTestimonials: CricInsightVideo? = CricInsightVideo()

    @SerializedName("cric_videos")
    @Expose
    var cricInsightVideo: CricInsightVideo? = CricInsightVideo()

    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(features!!, ProLandingV3Feature::class.java.classLoader)
        parcel.readList(plans!!, ProLandingV3Plan::class.java.classLoader)
        // Nested objects go through writeValue and readValue, so each carries a type tag and may
        // come back null; the class loader lets readValue find the nested class's CREATOR.
        benefits = parcel.readValue(ProLandingV3Benefits::class.java.classLoader) as ProLandingV3Benefits?
        cricTestimonials = parcel.readValue(CricInsightVideo::class.java.classLoader) as CricInsightVideo?
        cricInsightVideo = parcel.readValue(CricInsightVideo::class.java.classLoader) as CricInsightVideo?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(description)
        parcel.writeList(features)
        parcel.writeList(plans)
        parcel.writeValue(benefits)
        parcel.writeValue(cricTestimonials)
        parcel.writeValue(cricInsightVideo)
    }

    companion object CREATOR : Parcelable.Creator<ProLandingV3Model> {
        override fun createFromParcel(parcel: Parcel): ProLandingV3Model {
            return ProLandingV3Model(parcel)
        }

        override fun newArray(size: Int): Array<ProLandingV3Model?> {
            return arrayOfNulls(size)
        }
    }
}
