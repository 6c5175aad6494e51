/*
 * Holds one booking slot of a day as the server sends it, deserialized by Gson and passed between
 * screens as a Parcelable. Ids and flags are boxed Integers, so an absent value stays null instead
 * of becoming 0, and prices and times stay strings as received. The parcel constructor and
 * writeToParcel must read and write the same fields in the same order, and isEditable is set only
 * locally and never parcelled.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One time slot of a ground's day.
 */
public class SlotData implements Parcelable {
    @SerializedName("slot_day_config_id")
    @Expose
    private Integer slotDayConfigId;
    @SerializedName("slot_day_price_config_id")
    @Expose
    private Integer slotDayPriceConfigId;
    @SerializedName("user_booking_id")
    @Expose
    private Integer userBookingId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("day_name")
    @Expose
    private String dayName;
    /**
     * The start and end times and the prices below are kept as the server's strings; nothing here
     * parses or compares them.
     */
    @SerializedName("slot_start_time")
    @Expose
    private String slotStartTime;
    @SerializedName("slot_end_time")
    @Expose
    private String slotEndTime;
    @SerializedName("slot_text")
    @Expose
    private String slotText;
    @SerializedName("slot_tag")
    @Expose
    private String slotTag;
    @SerializedName("slot_price")
    @Expose
    private String slotPrice;
    @SerializedName("slot_half_price")
    @Expose
    private String slotHalfPrice;
    @SerializedName("due_amount")
    @Expose
    private String dueAmount;
    @SerializedName("ball_type")
    @Expose
    private String ballType;
    @SerializedName("booking_contact_name")
    @Expose
    private String bookingContactName;
    @SerializedName("booking_team_id")
    @Expose
    private Integer bookingTeamId;
    @SerializedName("booking_team_name")
    @Expose
    private String bookingTeamName;
    /**
     * The booking and cancel states come as Integer flags that may be null when the server leaves
     * them out, so callers should compare them with equals rather than unbox them to int.
     */
    @SerializedName("is_slot_book")
    @Expose
    private Integer isSlotBook;
    @SerializedName("is_cancel")
    @Expose
    private Integer isCancel;
    @SerializedName("is_booked_by_ground_owner")
    @Expose
    private Integer isBookedByGroundOwner;
    @SerializedName("is_slot_booked_by_logged_in_user")
    @Expose
    private Integer isSlotBookedByLoggedInUser;

    /** The server's date and time now, for telling slots already past. */
    @SerializedName("current_date")
    @Expose
    private String currentDate;

    /** Set by the edit screen: whether this slot may still be changed. Not from the server. */
    private boolean isEditable = true;
    /**
     * Defaults to false; Gson calls the no-argument constructor, so this default survives when
     * is_selected is absent from the JSON.
     */
    @SerializedName("is_selected")
    @Expose
    private Boolean isSelected = false;

    public SlotData() {
    }

    /**
     * isEditable is not in the parcel, so its initializer runs first here and a rebuilt slot is
     * always editable again, whatever the edit screen had set.
     */
    protected SlotData(Parcel in) {
        // readValue with this class loader returns the boxed Integer that writeValue stored, or
        // null when null was written; every boxed field below uses the same pairing.
        slotDayConfigId = (Integer) in.readValue(SlotData.class.getClassLoader());
        slotDayPriceConfigId = (Integer) in.readValue(SlotData.class.getClassLoader());
        userBookingId = (Integer) in.readValue(SlotData.class.getClassLoader());
        userId = (Integer) in.readValue(SlotData.class.getClassLoader());
        dayName = in.readString();
        slotStartTime = in.readString();
        slotEndTime = in.readString();
        slotText = in.readString();
        slotTag = in.readString();
        slotPrice = in.readString();
        slotHalfPrice = in.readString();
        dueAmount = in.readString();
        ballType = in.readString();
        bookingContactName = in.readString();
        bookingTeamId = (Integer) in.readValue(SlotData.class.getClassLoader());
        bookingTeamName = in.readString();
        isSlotBook = (Integer) in.readValue(SlotData.class.getClassLoader());
        isCancel = (Integer) in.readValue(SlotData.class.getClassLoader());
        isBookedByGroundOwner = (Integer) in.readValue(SlotData.class.getClassLoader());
        isSlotBookedByLoggedInUser = (Integer) in.readValue(SlotData.class.getClassLoader());
        // isSelected and currentDate are written last, after the flags, not in declaration order;
        // a new field must be appended at the same spot in writeToParcel, or every later read
        // shifts.
        isSelected = (Boolean) in.readValue(SlotData.class.getClassLoader());
        currentDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields go through writeValue, which tags the type and keeps null, and strings go
        // through writeString; each must be read back with the matching call.
        dest.writeValue(slotDayConfigId);
        dest.writeValue(slotDayPriceConfigId);
        dest.writeValue(userBookingId);
        dest.writeValue(userId);
        dest.writeString(dayName);
        dest.writeString(slotStartTime);
        dest.writeString(slotEndTime);
        dest.writeString(slotText);
        dest.writeString(slotTag);
        dest.writeString(slotPrice);
        dest.writeString(slotHalfPrice);
        dest.writeString(dueAmount);
        dest.writeString(ballType);
        dest.writeString(bookingContactName);
        dest.writeValue(bookingTeamId);
        dest.writeString(bookingTeamName);
        dest.writeValue(isSlotBook);
        dest.writeValue(isCancel);
        dest.writeValue(isBookedByGroundOwner);
        dest.writeValue(isSlotBookedByLoggedInUser);
        dest.writeValue(isSelected);
        dest.writeString(currentDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this field by name to rebuild a SlotData from a parcel, for example from
     * a Bundle or an intent extra.
     */
    public static final Creator<SlotData> CREATOR = new Creator<SlotData>() {
        @Override
        public SlotData createFromParcel(Parcel in) {
            return new SlotData(in);
        }

        @Override
        public SlotData[] newArray(int size) {
            return new SlotData[size];
        }
    };

    public Integer getSlotDayConfigId() {
        return slotDayConfigId;
    }

    public void setSlotDayConfigId(Integer slotDayConfigId) {
        this.slotDayConfigId = slotDayConfigId;
    }

    public Integer getSlotDayPriceConfigId() {
        return slotDayPriceConfigId;
    }

    public Integer getUserBookingId() {
        return userBookingId;
    }

    public void setUserBookingId(Integer userBookingId) {
        this.userBookingId = userBookingId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public String getSlotStartTime() {
        return slotStartTime;
    }

    public void setSlotStartTime(String slotStartTime) {
        this.slotStartTime = slotStartTime;
    }

    public String getSlotEndTime() {
        return slotEndTime;
    }

    public void setSlotEndTime(String slotEndTime) {
        this.slotEndTime = slotEndTime;
    }

    public String getSlotText() {
        return slotText;
    }

    public void setSlotText(String slotText) {
        this.slotText = slotText;
    }

    public String getSlotTag() {
        return slotTag;
    }

    public String getSlotPrice() {
        return slotPrice;
    }

    public void setSlotPrice(String slotPrice) {
        this.slotPrice = slotPrice;
    }

    public String getSlotHalfPrice() {
        return slotHalfPrice;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public String getBookingContactName() {
        return bookingContactName;
    }

    public Integer getBookingTeamId() {
        return bookingTeamId;
    }

    public String getBookingTeamName() {
        return bookingTeamName;
    }

    /**
     * Returns the raw Integer flag, not a boolean, despite the is prefix, so callers compare its
     * value themselves.
     */
    public Integer isSlotBook() {
        return isSlotBook;
    }

    public void setSlotBook(Integer isSlotBook) {
        this.isSlotBook = isSlotBook;
    }

    /**
     * The same kind of raw Integer flag as isSlotBook; it is null when the key was absent.
     */
    public Integer isCancel() {
        return isCancel;
    }

    public void setCancel(Integer isCancel) {
        this.isCancel = isCancel;
    }

    public Integer isBookedByGroundOwner() {
        return isBookedByGroundOwner;
    }

    public Integer getIsSlotBookedByLoggedInUser() {
        return isSlotBookedByLoggedInUser;
    }

    /**
     * Can return null if null was parcelled in or set, even though the field starts as false.
     */
    public Boolean isSelected() {
        return isSelected;
    }

    public void setSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    /**
     * This value lives only in memory, so it is lost whenever the slot is parcelled.
     */
    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }
}
