/*
 * Describes a card with a title, description, media, footer note and several button labels, filled
 * by Gson from JSON. Because it implements MultiItemEntity, a multi-type list adapter can pick a
 * layout from getItemType. itemType does not come from JSON and keeps its default of 0 until
 * setItemType is called, with TYPE_TEXT and TYPE_MEDIA as the defined codes. Parceling writes nine
 * strings and then itemType, and the Parcel constructor reads them back in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProChildABTesting() : Parcelable, MultiItemEntity {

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
    @SerializedName("footer_note")
    var footerNote: String? = ""

    @Expose
    @SerializedName("primary_button_text")
    var primaryButtonText: String? = ""

    @Expose
    @SerializedName("secondary_button_text")
    var secondaryButtonText: String? = ""

    @Expose
    @SerializedName("view_offer_button_text")
    var viewOfferButtonText: String? = ""

    @Expose
    @SerializedName("card_type")
    var cardType: String? = ""

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = ""

    /**
     * Carries no JSON annotations. The default 0 matches neither TYPE_TEXT nor TYPE_MEDIA.
     */
    private var itemType: Int = 0

    override fun getItemType(): Int = itemType

    /**
     * Apart from unparceling, this is the only way to change itemType after construction.
     */
    fun setItemType(type: Int) {
        itemType = type
    }

    constructor(parcel: Parcel) : this() {
        // writeString and readString keep nulls, so a null field written by writeToParcel comes
        // back as null rather than "".
        title = parcel.readString()
        description = parcel.readString()
        media = parcel.readString()
        footerNote = parcel.readString()
        primaryButtonText = parcel.readString()
        secondaryButtonText = parcel.readString()
        viewOfferButtonText = parcel.readString()
        cardType = parcel.readString()
        buttonText = parcel.readString()
        itemType = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(media)
        parcel.writeString(footerNote)
        parcel.writeString(primaryButtonText)
        parcel.writeString(secondaryButtonText)
        parcel.writeString(viewOfferButtonText)
        parcel.writeString(cardType)
        parcel.writeString(buttonText)
        // itemType is written last, so a reader has to consume all nine strings before it can get
        // to the int.
        parcel.writeInt(itemType)
    }

    companion object CREATOR : Parcelable.Creator<ProChildABTesting> {
        override fun createFromParcel(parcel: Parcel): ProChildABTesting {
            return ProChildABTesting(parcel)
        }

        override fun newArray(size: Int): Array<ProChildABTesting?> {
            return arrayOfNulls(size)
        }

        /**
         * These are the codes meant for setItemType, and the default 0 is neither of them.
         */
        const val TYPE_TEXT = 1
        const val TYPE_MEDIA = 2
    }
}
