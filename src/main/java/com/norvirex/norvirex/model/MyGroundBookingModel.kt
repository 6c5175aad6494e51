/*
 * Holds one ground slot booking as read from JSON through Gson and passes it between Android
 * components as a Parcelable. Gson fills the properties by their serialized names. The Parcel
 * constructor and writeToParcel carry the same 27 values in one fixed sequence, and the companion
 * CREATOR rebuilds instances from it. The read order in the Parcel constructor must stay the exact
 * write order in writeToParcel, because a Parcel has no field names and any mismatch shifts every
 * later value.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor lets Gson build instances with the property initializers applied,
 * so a key absent from the JSON leaves null, or "" for the last four properties.
 */
class MyGroundBookingModel() : Parcelable {

    @SerializedName("ground_name")
    @Expose
    var groundName: String? = null

    @SerializedName("slot_date")
    @Expose
    var slotDate: String? = null

    @SerializedName("slot_day")
    @Expose
    var slotDay: String? = null

    @SerializedName("slot_time")
    @Expose
    var slotTime: String? = null

    @SerializedName("slot_price")
    @Expose
    var slotPrice: String? = null

    @SerializedName("amount_paid")
    @Expose
    var amountPaid: String? = null

    @SerializedName("amount_pending")
    @Expose
    var amountPending: String? = null

    /**
     * Flags like this one are Int? rather than Boolean, so a missing JSON value stays null instead
     * of becoming a number or false.
     */
    @SerializedName("is_full_slot_book")
    @Expose
    var isFullSlotBook: Int? = null

    @SerializedName("is_active")
    @Expose
    var isActive: Int? = null

    @SerializedName("is_reject")
    @Expose
    var isReject: Int? = null

    @SerializedName("rejection_note")
    @Expose
    var rejectionNote: String? = null

    @SerializedName("approved_date")
    @Expose
    var approvedDate: String? = null

    @SerializedName("booking_date")
    @Expose
    var bookingDate: String? = null

    @SerializedName("slot_book_user_id")
    @Expose
    var slotBookUserId: Int? = null

    @SerializedName("ground_id")
    @Expose
    var groundId: Int? = null

    @SerializedName("team_name")
    @Expose
    var teamName: String? = null

    @SerializedName("team_id")
    @Expose
    var teamId: Int? = null


    @SerializedName("contact_name")
    @Expose
    var contactName: String? = null

    @SerializedName("contact_number")
    @Expose
    var contactNumber: String? = null

    @SerializedName("booking_user_id")
    @Expose
    var bookingUserId: Int? = null

    @SerializedName("booking_status")
    @Expose
    var bookingStatus: String? = null

    @SerializedName("note")
    @Expose
    var note: String? = null

    @SerializedName("cancel_reason")
    @Expose
    var cancelReason: String? = null

    /**
     * These four start as "" rather than null, so a booking whose JSON lacks the key reports an
     * empty string.
     */
    @SerializedName("refund_amount")
    @Expose
    var refundAmount: String? = ""

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = ""

    @SerializedName("team_logo")
    @Expose
    var teamLogo: String? = ""

    @SerializedName("ball_type")
    @Expose
    var ballType: String? = ""

    constructor(parcel: Parcel) : this() {
        groundName = parcel.readString()
        slotDate = parcel.readString()
        slotDay = parcel.readString()
        slotTime = parcel.readString()
        slotPrice = parcel.readString()
        amountPaid = parcel.readString()
        amountPending = parcel.readString()
        // refundAmount is read here, right after amountPending and not in declaration order,
        // because writeToParcel writes it in this slot.
        refundAmount = parcel.readString()
        // Nullable Ints go through readValue, which pairs with the type tag writeValue writes and
        // returns null for a written null; as? Int also yields null if the tag held another type.
        isFullSlotBook = parcel.readValue(Int::class.java.classLoader) as? Int
        isActive = parcel.readValue(Int::class.java.classLoader) as? Int
        isReject = parcel.readValue(Int::class.java.classLoader) as? Int
        rejectionNote = parcel.readString()
        approvedDate = parcel.readString()
        bookingDate = parcel.readString()
        slotBookUserId = parcel.readValue(Int::class.java.classLoader) as? Int
        groundId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamName = parcel.readString()
        teamId = parcel.readValue(Int::class.java.classLoader) as? Int
        contactName = parcel.readString()
        contactNumber = parcel.readString()
        bookingUserId = parcel.readValue(Int::class.java.classLoader) as? Int
        bookingStatus = parcel.readString()
        note = parcel.readString()
        cancelReason = parcel.readString()
        profilePhoto = parcel.readString()
        teamLogo = parcel.readString()
        ballType = parcel.readString()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groundName)
        parcel.writeString(slotDate)
        parcel.writeString(slotDay)
        parcel.writeString(slotTime)
        parcel.writeString(slotPrice)
        parcel.writeString(amountPaid)
        parcel.writeString(amountPending)
        parcel.writeString(refundAmount)
        // writeValue instead of writeInt keeps a null Int distinct from 0, at the cost of a type
        // tag before each value.
        parcel.writeValue(isFullSlotBook)
        parcel.writeValue(isActive)
        parcel.writeValue(isReject)
        parcel.writeString(rejectionNote)
        parcel.writeString(approvedDate)
        parcel.writeString(bookingDate)
        parcel.writeValue(slotBookUserId)
        parcel.writeValue(groundId)
        parcel.writeString(teamName)
        parcel.writeValue(teamId)
        parcel.writeString(contactName)
        parcel.writeString(contactNumber)
        parcel.writeValue(bookingUserId)
        parcel.writeString(bookingStatus)
        parcel.writeString(note)
        parcel.writeString(cancelReason)
        parcel.writeString(profilePhoto)
        parcel.writeString(teamLogo)
        parcel.writeString(ballType)

    }

    /**
     * Zero means the Parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up to unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<MyGroundBookingModel> {
        override fun createFromParcel(parcel: Parcel): MyGroundBookingModel {
            return MyGroundBookingModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<MyGroundBookingModel?> {
            return arrayOfNulls(size)
        }
    }


}
