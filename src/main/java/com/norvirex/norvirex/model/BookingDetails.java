/*
 * Holds one booking of a ground slot as JSON delivers it, and lets it pass between Android
 * components as a Parcelable. Gson fills the fields by the keys in @SerializedName and leaves any
 * field whose key is absent as null; the @Expose marks matter only when the Gson instance is built
 * to require them. The Parcel constructor and writeToParcel copy all 27 fields in one fixed order,
 * so an instance written out and rebuilt through CREATOR comes back with the same values, nulls
 * included. Getters and setters only read and store fields, and no method checks or converts a
 * value.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Booking of a ground slot by a team.
 */
public class BookingDetails implements Parcelable {
    /**
     * Ids are boxed Integers, so a key missing from the JSON leaves null rather than 0, and
     * callers that unbox them must handle null.
     */
    @SerializedName("user_booking_id")
    @Expose
    private Integer userBookingId;
    @SerializedName("user_booking_payment_id")
    @Expose
    private Integer userBookingPaymentId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("ground_id")
    @Expose
    private Integer groundId;
    @SerializedName("i_am_role")
    @Expose
    private String iAmRole;
    /**
     * Kept as the Integer from the JSON rather than a boolean, so tests must compare against the
     * number the server sends, and null means the key was absent.
     */
    @SerializedName("is_full_slot_book")
    @Expose
    private Integer isFullSlotBook;
    /**
     * Money amounts here and in depositAmount and dueAmount stay as the JSON strings; nothing in
     * this class parses them, so any arithmetic must convert them first and cope with null.
     */
    @SerializedName("refund_amount")
    @Expose
    private String refundAmount;
    @SerializedName("slot_start_time")
    @Expose
    private String slotStartTime;
    @SerializedName("booking_status")
    @Expose
    private String bookingStatus;
    @SerializedName("team_name")
    @Expose
    private String teamName;
    @SerializedName("team_logo")
    @Expose
    private String teamLogo;
    @SerializedName("contact_name")
    @Expose
    private String contactName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;
    @SerializedName("ground_name")
    @Expose
    private String groundName;
    @SerializedName("slot_date")
    @Expose
    private String slotDate;
    @SerializedName("ball_type")
    @Expose
    private String ballType;
    @SerializedName("deposit_amount")
    @Expose
    private String depositAmount;
    @SerializedName("due_amount")
    @Expose
    private String dueAmount;
    @SerializedName("cancel_reason")
    @Expose
    private String cancelReason;
    @SerializedName("reject_note")
    @Expose
    private String rejectNote;
    @SerializedName("is_booked_all_day")
    @Expose
    private Integer isBookedAllDay;
    /** How the team paid (one of the payment modes the owner picks from). */
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    @SerializedName("is_booked_by_ground_owner")
    @Expose
    private Integer isBookedByGroundOwner;
    @SerializedName("is_enable_for_default_full_booking")
    @Expose
    private Integer isEnableForDefaultFullBooking;
    @SerializedName("is_full_payment_received")
    @Expose
    private Integer isFullPaymentReceived;

    /**
     * The no-arg constructor lets Gson create an instance and then assign fields reflectively;
     * every field starts null.
     */
    public BookingDetails() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so adding, removing or reordering a field on one side only shifts every later value
     * and breaks the rebuild. Integers go through readValue, which gives back null for a null that
     * writeValue wrote, and this class's class loader is passed for resolving the values.
     */
    protected BookingDetails(Parcel in) {
        userBookingId = (Integer) in.readValue(BookingDetails.class.getClassLoader());
        userBookingPaymentId = (Integer) in.readValue(BookingDetails.class.getClassLoader());
        userId = (Integer) in.readValue(BookingDetails.class.getClassLoader());
        teamId = (Integer) in.readValue(BookingDetails.class.getClassLoader());
        groundId = (Integer) in.readValue(BookingDetails.class.getClassLoader());
        // iAmRole is a String slot, so it is read with readString to match the writeString in
        // writeToParcel; reading it with readValue would misread the stream.
        iAmRole = in.readString();
        isFullSlotBook = (Integer) in.readValue(BookingDetails.class.getClassLoader());
        refundAmount = in.readString();
        slotStartTime = in.readString();
        bookingStatus = in.readString();
        teamName = in.readString();
        teamLogo = in.readString();
        contactName = in.readString();
        mobile = in.readString();
        profilePhoto = in.readString();
        groundName = in.readString();
        slotDate = in.readString();
        ballType = in.readString();
        depositAmount = in.readString();
        dueAmount = in.readString();
        cancelReason = in.readString();
        rejectNote = in.readString();
        // Switches back to readValue because this is an Integer slot; the String and Integer
        // pattern of reads must mirror the writes one for one.
        isBookedAllDay = (Integer) in.readValue(BookingDetails.class.getClassLoader());
        paymentMode = in.readString();
        isBookedByGroundOwner = (Integer) in.readValue(BookingDetails.class.getClassLoader());
        isEnableForDefaultFullBooking = (Integer) in.readValue(BookingDetails.class.getClassLoader());
        isFullPaymentReceived = (Integer) in.readValue(BookingDetails.class.getClassLoader());
    }

    /**
     * writeValue is used for the Integer fields because it tags the value's type and accepts null,
     * which writeInt could not hold; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userBookingId);
        dest.writeValue(userBookingPaymentId);
        dest.writeValue(userId);
        dest.writeValue(teamId);
        dest.writeValue(groundId);
        dest.writeString(iAmRole);
        dest.writeValue(isFullSlotBook);
        dest.writeString(refundAmount);
        dest.writeString(slotStartTime);
        dest.writeString(bookingStatus);
        dest.writeString(teamName);
        dest.writeString(teamLogo);
        dest.writeString(contactName);
        dest.writeString(mobile);
        dest.writeString(profilePhoto);
        dest.writeString(groundName);
        dest.writeString(slotDate);
        dest.writeString(ballType);
        dest.writeString(depositAmount);
        dest.writeString(dueAmount);
        dest.writeString(cancelReason);
        dest.writeString(rejectNote);
        dest.writeValue(isBookedAllDay);
        dest.writeString(paymentMode);
        dest.writeValue(isBookedByGroundOwner);
        dest.writeValue(isEnableForDefaultFullBooking);
        dest.writeValue(isFullPaymentReceived);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel, such as
     * an Intent extra or saved state; createFromParcel delegates to the Parcel constructor and
     * newArray only allocates an array of nulls.
     */
    public static final Creator<BookingDetails> CREATOR = new Creator<BookingDetails>() {
        @Override
        public BookingDetails createFromParcel(Parcel in) {
            return new BookingDetails(in);
        }

        @Override
        public BookingDetails[] newArray(int size) {
            return new BookingDetails[size];
        }
    };

    public Integer getUserBookingId() {
        return userBookingId;
    }

    public void setUserBookingId(Integer userBookingId) {
        this.userBookingId = userBookingId;
    }

    public Integer getUserBookingPaymentId() {
        return userBookingPaymentId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Integer getGroundId() {
        return groundId;
    }

    public void setGroundId(Integer groundId) {
        this.groundId = groundId;
    }

    public String getIAmRole() {
        return iAmRole;
    }

    /**
     * Returns the raw Integer, which can be null; a test such as isFullSlotBook() == 1 unboxes it
     * and throws NullPointerException when the key was absent.
     */
    public Integer isFullSlotBook() {
        return isFullSlotBook;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getSlotStartTime() {
        return slotStartTime;
    }

    public void setSlotStartTime(String slotStartTime) {
        this.slotStartTime = slotStartTime;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getGroundName() {
        return groundName;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public String getSlotDate() {
        return slotDate;
    }

    public void setSlotDate(String slotDate) {
        this.slotDate = slotDate;
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getRejectNote() {
        return rejectNote;
    }

    public Integer getIsBookedAllDay() {
        return isBookedAllDay;
    }

    public Integer getIsBookedByGroundOwner() {
        return isBookedByGroundOwner;
    }

    public Integer getIsEnableForDefaultFullBooking() {
        return isEnableForDefaultFullBooking;
    }

    public void setIsEnableForDefaultFullBooking(Integer isEnableForDefaultFullBooking) {
        this.isEnableForDefaultFullBooking = isEnableForDefaultFullBooking;
    }

    public Integer getIsFullPaymentReceived() {
        return isFullPaymentReceived;
    }

    /**
     * Returns the string as received; no set of accepted modes is checked here.
     */
    public String getPaymentMode() {
        return paymentMode;
    }
}
