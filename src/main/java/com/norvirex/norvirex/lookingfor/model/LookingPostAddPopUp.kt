/*
 * Holds a popup's type, post id, relevance flags, icon, button labels, message, color, and city
 * and ground id lists. Gson fills it from JSON, and it is passed between Android components as a
 * Parcelable. Setters are private, so values arrive only through Gson reflection or the Parcel
 * constructor. A Parcel is read by position, so writeToParcel and the Parcel constructor must
 * handle the same fields in exactly the same order with matching calls.
 */
package com.norvirex.norvirex.lookingfor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LookingPostAddPopUp() : Parcelable {

    @Expose
    @SerializedName("type")
    var type: String? = null
        private set

    @Expose
    @SerializedName("type_id")
    var typeId: String? = null
        private set

    @Expose
    @SerializedName("_id")
    var postId: String? = null
        private set

    @Expose
    @SerializedName("is_relevant")
    var isRelevant: Int? = null
        private set

    @Expose
    @SerializedName("is_redirect_bmg")
    var isRedirectBmg: Int? = null
        private set

    @Expose
    @SerializedName("icon")
    var icon: String? = null
        private set

    @Expose
    @SerializedName("primary_button_text")
    var primaryButtonText: String? = null
        private set

    @Expose
    @SerializedName("secondary_button_text")
    var secondaryButtonText: String? = null
        private set

    @Expose
    @SerializedName("message")
    var message: String? = null
        private set

    @Expose
    @SerializedName("color")
    var color: String? = null
        private set

    @Expose
    @SerializedName("city_id")
    val cityId: MutableList<Int> = mutableListOf()

    @Expose
    @SerializedName("ground_id")
    val groundId: MutableList<Int> = mutableListOf()


    /**
     * Calling this() first leaves cityId and groundId empty before readList appends into them. The
     * order type, postId, typeId differs from the declaration order but mirrors writeToParcel,
     * which is what counts.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        postId = parcel.readString()
        typeId = parcel.readString()
        // readValue pairs with writeValue, which records a type tag, so a null Int comes back as
        // null; as? yields null instead of throwing on any other type.
        isRelevant = parcel.readValue(Int::class.java.classLoader) as? Int
        isRedirectBmg = parcel.readValue(Int::class.java.classLoader) as? Int
        icon = parcel.readString()
        primaryButtonText = parcel.readString()
        secondaryButtonText = parcel.readString()
        message = parcel.readString()
        color = parcel.readString()
        parcel.readList(cityId,Int::class.java.classLoader)
        parcel.readList(groundId,Int::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(postId)
        parcel.writeString(typeId)
        parcel.writeValue(isRelevant)
        parcel.writeValue(isRedirectBmg)
        parcel.writeString(icon)
        parcel.writeString(primaryButtonText)
        parcel.writeString(secondaryButtonText)
        parcel.writeString(message)
        parcel.writeString(color)
        // writeList stores each element with its type tag, which matches the readList calls in the
        // constructor.
        parcel.writeList(cityId)
        parcel.writeList(groundId)

    }

    /**
     * Android looks up a static field named CREATOR on Parcelable classes; naming the companion
     * CREATOR produces that field.
     */
    companion object CREATOR : Parcelable.Creator<LookingPostAddPopUp> {
        override fun createFromParcel(parcel: Parcel): LookingPostAddPopUp {
            return LookingPostAddPopUp(parcel)
        }

        override fun newArray(size: Int): Array<LookingPostAddPopUp?> {
            return arrayOfNulls(size)
        }
    }
}
