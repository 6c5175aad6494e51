/*
 * Describes one content entry, with texts, a media URL, button labels, a background colour string,
 * a type tag, an offer image, an id and a list of Card items. Gson fills it, and it passes between
 * components as a Parcelable. Scalar fields go through writeValue and readValue in a fixed order.
 * The cards go through the typed-list methods with Card.CREATOR.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProLearnMoreData() : Parcelable {


    @SerializedName("title")
    @Expose
    var title: String? = ""

    /**
     * Gson accepts either "media_url" or "media" here; if an object has both, the one appearing
     * later in the JSON is kept.
     */
    @SerializedName(value = "media_url", alternate = ["media"])
    @Expose
    var mediaUrl: String? = ""

    @SerializedName("description")
    @Expose
    var description: String? = ""

    @SerializedName("note")
    @Expose
    var note: String? = ""

    @SerializedName("primary_button_text")
    @Expose
    var primaryButtonText: String? = ""

    @SerializedName("secondary_button_text")
    @Expose
    var secondaryButtonText: String? = ""

    @SerializedName("card_background_color")
    @Expose
    var cardBackgroundColor: String? = ""

    @SerializedName("type")
    @Expose
    var type: String? = ""

    @SerializedName("offer_image")
    @Expose
    var offerImage: String? = ""

    /**
     * id stays 0 when the JSON has no "id" key, because Gson builds the object through the
     * no-argument constructor.
     */
    @SerializedName("id")
    @Expose
    var id: Int? = 0

    /**
     * cards is written last to the parcel, after id, and read back last.
     */
    @SerializedName("cards")
    @Expose
    var cards: List<Card> = ArrayList()

    constructor(parcel: Parcel) : this() {
        // Every cast here is to a nullable type, so a field written as null is read back as
        // null.
        title = parcel.readValue(String::class.java.classLoader) as String?
        mediaUrl = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        primaryButtonText = parcel.readValue(String::class.java.classLoader) as String?
        secondaryButtonText = parcel.readValue(String::class.java.classLoader) as String?
        cardBackgroundColor = parcel.readValue(String::class.java.classLoader) as String?
        type = parcel.readValue(String::class.java.classLoader) as String?
        offerImage = parcel.readValue(String::class.java.classLoader) as String?
        // writeValue stored id as a boxed Integer, and it is read back as a nullable Int here.
        // Only the cards follow it in the layout.
        id = parcel.readValue(Int::class.java.classLoader) as Int?
        cards = parcel.createTypedArrayList(Card.CREATOR) ?: ArrayList()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(mediaUrl)
        parcel.writeValue(description)
        parcel.writeValue(note)
        parcel.writeValue(primaryButtonText)
        parcel.writeValue(secondaryButtonText)
        parcel.writeValue(cardBackgroundColor)
        parcel.writeValue(type)
        parcel.writeValue(offerImage)
        parcel.writeValue(id)
        // writeTypedList writes a count and then each Card through its own writeToParcel, with no
        // class name per item, which is why the reader must supply Card.CREATOR.
        parcel.writeTypedList(cards)
    }

    companion object CREATOR : Parcelable.Creator<ProLearnMoreData> {
        override fun createFromParcel(parcel: Parcel): ProLearnMoreData {
            return ProLearnMoreData(parcel)
        }

        override fun newArray(size: Int): Array<ProLearnMoreData?> {
            return arrayOfNulls(size)
        }
    }




}
