/*
 * Holds one day's slot listing for a ground, filled by Gson from the JSON keys named in
 * @SerializedName, and passes it between Android components as a Parcelable. Gson sets the public
 * vars directly. The Parcel constructor and writeToParcel mirror each other field by field, and
 * the framework reaches that constructor through CREATOR.createFromParcel. Any field that is
 * added, removed or moved must change the write list and the read list at the same position, or
 * every later value lands in the wrong property.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SlotPerDayData() : Parcelable {
    /**
     * The id fields default to -1 rather than null, so an object built through the no-argument
     * constructor keeps -1 for any key the JSON omits. Because the types are nullable, null is a
     * separate state from -1.
     */
    @SerializedName("booking_app_ground_id")
    @Expose
    var bookingAppGroundId: Int? = -1

    @SerializedName("ground_id")
    @Expose
    var groundId: Int? = -1

    @SerializedName("city_id")
    @Expose
    var cityId: Int? = -1

    @SerializedName("created_by")
    @Expose
    var createdBy: Int? = -1

    @SerializedName("slot_config_id")
    @Expose
    var slotConfigId: Int? = -1

    @SerializedName("slot_day_config_id")
    @Expose
    var slotDayConfigId: Int? = -1

    @SerializedName("slot_date")
    @Expose
    var slotDate: String? = ""

    @SerializedName("story_id")
    @Expose
    var storyId: String? = ""

    @SerializedName("is_viewed_story")
    @Expose
    var isViewedStory: Int? = -1

    @SerializedName("name")
    @Expose
    var name: String? = ""

    @SerializedName("ground_owner_country_code")
    @Expose
    var groundOwnerCountryCode: String? = ""

    @SerializedName("ground_owner_mobile")
    @Expose
    var groundOwnerMobile: String? = ""

    @SerializedName("day_name")
    @Expose
    var dayName: String? = ""

    /**
     * These flag-style fields default to 0 instead of -1, so an absent key reads as 0.
     */
    @SerializedName("slot")
    @Expose
    var slot: Int? = 0

    @SerializedName("is_cancel")
    @Expose
    var isCancel: Int? = 0

    @SerializedName("is_avail_booking")
    @Expose
    var isAvailBooking: Int? = 0

    /**
     * Filled from the JSON key is_slot_blink even though the property has a different name, so
     * trace this field by its key.
     */
    @SerializedName("is_slot_blink")
    @Expose
    var isBookingRequest: Int? = 0

    @SerializedName("is_enable_for_default_full_booking")
    @Expose
    var isEnableForDefaultFullBooking: Int? = 0

    @SerializedName("is_display_add_status_button")
    @Expose
    var isDisplayAddStatusButton: Int? = 0


    /**
     * The lists default to an empty ArrayList. The Parcel constructor relies on this, because
     * readList appends into the existing list instead of assigning a new one.
     */
    @SerializedName("slot_data")
    @Expose
    var slotData: List<SlotData>? = ArrayList()

    @SerializedName("ball_type_list")
    @Expose
    var ballTypeList: List<String>? = ArrayList()

    @SerializedName("slot_text")
    @Expose
    var slotText: String? = ""

    @SerializedName("full_slot_booking_text")
    @Expose
    var fullSlotBookingText: String? = ""

    @SerializedName("distance")
    @Expose
    var distance: String? = ""

    @SerializedName("latitude")
    @Expose
    var latitude: String? = ""

    @SerializedName("longitude")
    @Expose
    var longitude: String? = ""

    @SerializedName("rating")
    @Expose
    var rating: String? = ""

    @SerializedName("total_rating")
    @Expose
    var totalRating: String? = ""

    @SerializedName("confirmation_ratio")
    @Expose
    var confirmationRatio: String? = ""

    @Expose
    var isSelected: Boolean? = false

    /**
     * this() runs the primary constructor and all field initializers first, so every read below
     * overwrites a default. readValue consumes the type tag that writeValue wrote, so a null that
     * was written comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        bookingAppGroundId = parcel.readValue(Int::class.java.classLoader) as Int?
        groundId = parcel.readValue(Int::class.java.classLoader) as Int?
        cityId = parcel.readValue(Int::class.java.classLoader) as Int?
        createdBy = parcel.readValue(Int::class.java.classLoader) as Int?
        slotConfigId = parcel.readValue(Int::class.java.classLoader) as Int?
        slotDayConfigId = parcel.readValue(Int::class.java.classLoader) as Int?
        slotDate = parcel.readValue(String::class.java.classLoader) as String?
        storyId = parcel.readValue(String::class.java.classLoader) as String?
        isViewedStory = parcel.readValue(Int::class.java.classLoader) as Int?
        name = parcel.readValue(String::class.java.classLoader) as String?
        groundOwnerCountryCode = parcel.readValue(String::class.java.classLoader) as String?
        groundOwnerMobile = parcel.readValue(String::class.java.classLoader) as String?
        dayName = parcel.readValue(String::class.java.classLoader) as String?
        slot = parcel.readValue(Int::class.java.classLoader) as Int?
        isCancel = parcel.readValue(Int::class.java.classLoader) as Int?
        isAvailBooking = parcel.readValue(Int::class.java.classLoader) as Int?
        isBookingRequest = parcel.readValue(Int::class.java.classLoader) as Int?
        isEnableForDefaultFullBooking = parcel.readValue(Int::class.java.classLoader) as Int?
        isDisplayAddStatusButton = parcel.readValue(Int::class.java.classLoader) as Int?
        parcel.readList(slotData as List<*>, SlotData::class.java.classLoader)
        // Like the slotData read just above, this appends the elements into the ArrayList already
        // held by the property. The property is not replaced.
        parcel.readList(ballTypeList as List<*>, String::class.java.classLoader)
        slotText = parcel.readValue(String::class.java.classLoader) as String?
        fullSlotBookingText = parcel.readValue(String::class.java.classLoader) as String?
        distance = parcel.readValue(String::class.java.classLoader) as String?
        latitude = parcel.readValue(String::class.java.classLoader) as String?
        longitude = parcel.readValue(String::class.java.classLoader) as String?
        rating = parcel.readValue(String::class.java.classLoader) as String?
        totalRating = parcel.readValue(String::class.java.classLoader) as String?
        confirmationRatio = parcel.readValue(String::class.java.classLoader) as String?
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    /**
     * The order here must equal the read order in the Parcel constructor. For example, slot is the
     * fourteenth value written and the fourteenth read. A write inserted before it without a
     * matching read would push slot's value into isCancel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(bookingAppGroundId)
        parcel.writeValue(groundId)
        parcel.writeValue(cityId)
        parcel.writeValue(createdBy)
        parcel.writeValue(slotConfigId)
        parcel.writeValue(slotDayConfigId)
        parcel.writeValue(slotDate)
        parcel.writeValue(storyId)
        parcel.writeValue(isViewedStory)
        parcel.writeValue(name)
        parcel.writeValue(groundOwnerCountryCode)
        parcel.writeValue(groundOwnerMobile)
        parcel.writeValue(dayName)
        parcel.writeValue(slot)
        parcel.writeValue(isCancel)
        parcel.writeValue(isAvailBooking)
        parcel.writeValue(isBookingRequest)
        parcel.writeValue(isEnableForDefaultFullBooking)
        parcel.writeValue(isDisplayAddStatusButton)
        // writeList writes the element count and then each element, and readList reads them back
        // in the same order.
        parcel.writeList(slotData)
        parcel.writeList(ballTypeList)
        parcel.writeValue(slotText)
        parcel.writeValue(fullSlotBookingText)
        parcel.writeValue(distance)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeValue(rating)
        parcel.writeValue(totalRating)
        parcel.writeValue(confirmationRatio)
        parcel.writeValue(isSelected)
    }

    /**
     * Returns 0, meaning none of the contents need special marshalling such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<SlotPerDayData> {
        override fun createFromParcel(parcel: Parcel): SlotPerDayData {
            return SlotPerDayData(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, which the caller fills.
         */
        override fun newArray(size: Int): Array<SlotPerDayData?> {
            return arrayOfNulls(size)
        }
    }

}
