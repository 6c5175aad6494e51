package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Booking of a ground slot by a team.
 */
public class BookingDetails implements Parcelable {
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
    @SerializedName("is_full_slot_book")
    @Expose
    private Integer isFullSlotBook;
    @SerializedName("refund_amount")
    @Expose
    private String refundAmount;
    @SerializedName("slot_start_time")
    @Expose
    private String slotStartTime;

    public BookingDetails() {
    }

    protected BookingDetails(Parcel in) {
        userBookingId = (Integer) in.readValue(BookingDetails.class.getClassLoader());
        userBookingPaymentId = (Integer) in.readValue(BookingDetails.class.getClassLoader());
        userId = (Integer) in.readValue(BookingDetails.class.getClassLoader());
        teamId = (Integer) in.readValue(BookingDetails.class.getClassLoader());
        groundId = (Integer) in.readValue(BookingDetails.class.getClassLoader());
        iAmRole = in.readString();
        isFullSlotBook = (Integer) in.readValue(BookingDetails.class.getClassLoader());
        refundAmount = in.readString();
        slotStartTime = in.readString();
    }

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
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    public void setUserBookingPaymentId(Integer userBookingPaymentId) {
        this.userBookingPaymentId = userBookingPaymentId;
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

    public void setIAmRole(String iAmRole) {
        this.iAmRole = iAmRole;
    }

    public Integer isFullSlotBook() {
        return isFullSlotBook;
    }

    public void setFullSlotBook(Integer isFullSlotBook) {
        this.isFullSlotBook = isFullSlotBook;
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
}
