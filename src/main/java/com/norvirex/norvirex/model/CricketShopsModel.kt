/*
 * Describes one cricket shop parsed by Gson and doubles as a row in a multi-type list, where
 * getItemType reports rowType so the adapter can choose the row layout. rowType starts as DEFAULT
 * and changes through setItemType. The Parcel constructor and writeToParcel move every field in
 * one shared order, including rowType, so a row keeps its kind after being parcelled.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

class CricketShopsModel() : Parcelable, MultiItemEntity {


    @SerializedName("is_publish")
    var isPublish: Int = 0


    @SerializedName("is_active")
    var isActive: Int = 0


    @SerializedName("is_partner")
    var isPartner: Int = 0


    @SerializedName("secondary_mobile")
    var secondaryMobile: String? = null


    @SerializedName("address")
    var address: String? = null


    @SerializedName("land_line_no")
    var landLineNo: String? = null


    @SerializedName("pin_code")
    var pinCode: String? = null


    @SerializedName("latitude")
    var latitude: String? = null


    @SerializedName("description")
    var description: String? = null


    @SerializedName("primary_mobile")
    var primaryMobile: String? = null


    @SerializedName("media")
    var media: String? = null


    @SerializedName("shop_name")
    var shopName: String? = null


    /**
     * Kept as a nullable Int and parcelled with writeValue, which tags the value's type, so a
     * missing id stays null after a round trip instead of becoming 0.
     */
    @SerializedName("shop_id")
    var shopId: Int? = null


    @SerializedName("city_name")
    var cityName: String? = null


    @SerializedName("contact_person_name")
    var contactPersonName: String? = null


    @SerializedName("longitude")
    var longitude: String? = null


    @SerializedName("distance")
    var distance: String? = null


    @SerializedName("rating")
    var rating: Double = 0.0


    @SerializedName("total_rating")
    var totalRating: Int = 0


    @SerializedName("is_promote")
    var isPromote: Int = 0

    /**
     * Gson fills it only from a key literally named itemType; otherwise it stays DEFAULT until set.
     */
    @SerializedName("itemType")
    private var rowType: Int = DEFAULT

    /**
     * Read by the multi-item adapter and returns DEFAULT (1) until setItemType or parsed data
     * changes rowType.
     */
    override fun getItemType(): Int = rowType

    fun setItemType(itemType: Int) {
        rowType = itemType
    }


    /**
     * Reads back in writeToParcel's exact order, which is not the declaration order; for example,
     * distance comes after isPromote. Keep both methods aligned when adding a field.
     */
    constructor(parcel: Parcel) : this() {
        secondaryMobile = parcel.readString()
        address = parcel.readString()
        landLineNo = parcel.readString()
        pinCode = parcel.readString()
        latitude = parcel.readString()
        description = parcel.readString()
        primaryMobile = parcel.readString()
        media = parcel.readString()
        shopName = parcel.readString()
        // as? Int turns a null written by writeValue into null rather than throwing.
        shopId = parcel.readValue(Int::class.java.classLoader) as? Int
        cityName = parcel.readString()
        contactPersonName = parcel.readString()
        longitude = parcel.readString()
        rating = parcel.readDouble()
        totalRating = parcel.readInt()
        isPromote = parcel.readInt()
        distance = parcel.readString()
        isPartner = parcel.readInt()
        isActive = parcel.readInt()
        isPublish = parcel.readInt()
        // rowType is read last because writeToParcel writes it last.
        rowType = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(secondaryMobile)
        parcel.writeString(address)
        parcel.writeString(landLineNo)
        parcel.writeString(pinCode)
        parcel.writeString(latitude)
        parcel.writeString(description)
        parcel.writeString(primaryMobile)
        parcel.writeString(media)
        parcel.writeString(shopName)
        parcel.writeValue(shopId)
        parcel.writeString(cityName)
        parcel.writeString(contactPersonName)
        parcel.writeString(longitude)
        parcel.writeDouble(rating)
        parcel.writeInt(totalRating)
        parcel.writeInt(isPromote)
        parcel.writeString(distance)
        parcel.writeInt(isPartner)
        parcel.writeInt(isActive)
        parcel.writeInt(isPublish)
        parcel.writeInt(rowType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CricketShopsModel> {
        /**
         * These are the values stored in rowType and returned by getItemType; they live in CREATOR
         * because it is the class's only companion.
         */
        const val DEFAULT = 1
        const val BANNER_AD = 2
        override fun createFromParcel(parcel: Parcel): CricketShopsModel {
            return CricketShopsModel(parcel)
        }

        override fun newArray(size: Int): Array<CricketShopsModel?> {
            return arrayOfNulls(size)
        }
    }


}
