/*
 * Moves one country record between three forms. The JSONObject and Cursor constructors fill the
 * nineteen plain fields, getContentValue turns them back into a column map for storage, and the
 * Parcel constructor with writeToParcel carries an instance between Android components. No path
 * checks or transforms a value: each copies the fields one for one under the key or column name it
 * uses. A missing source value leaves 0 or null, so an absent flag and a real 0 look the same.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONObject;

/**
 * Row of tbl_CountryMaster. Filled from the server's metadata JSON.
 */
public class Country implements Parcelable {
    /**
     * Zero when the JSON lacked pk_country_id or the cursor lacked its column; getContentValue
     * then leaves the id out.
     */
    private int pk_CountryId;
    private String countryName;
    private String countryShortName;
    private String countryCode;
    /**
     * Two length bounds kept as given; nothing in this class checks that the minimum does not
     * exceed the maximum.
     */
    private int mobileMinLength;
    private int mobileMaxLength;
    private String currencySymbol;
    /**
     * This and the flag-like ints below are stored exactly as received; the code never limits them
     * to 0 or 1.
     */
    private int isHavingState;
    private int isActive;
    private int position;
    /**
     * Both dates stay as the raw strings from the source; nothing here parses or validates them.
     */
    private String createdDate;
    private String modifiedDate;
    private int isCaptchaEnabled;
    private int isOtplessEnabled;
    private int isEmailLoginEnabled;
    private int isMobileLoginEnabled;
    private int isPinLoginEnabled;
    private int isVerifykitLoginEnabled;
    private int isDefaultPinEnabled;

    public Country() {
    }

    /**
     * Reads the columns the cursor holds; a column it lacks keeps its default.
     */
    public Country(Cursor cursor) {
        // The cursor must already sit on a row: this constructor reads whatever row it is
        // positioned at and never moves it. i is reassigned inside each test, so every line reads
        // the index its own lookup just returned.
        int i;
        if ((i = cursor.getColumnIndex(NorviRexContract.CountryMaster.C_PK_COUNTRYID)) != -1) pk_CountryId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.CountryMaster.C_COUNTRYNAME)) != -1) countryName = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.CountryMaster.C_COUNTRYSHORTNAME)) != -1) countryShortName = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.CountryMaster.C_COUNTRYCODE)) != -1) countryCode = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.CountryMaster.C_MOBILEMINLENGTH)) != -1) mobileMinLength = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.CountryMaster.C_MOBILEMAXLENGTH)) != -1) mobileMaxLength = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.CountryMaster.C_CURRENCY_SYMBOL)) != -1) currencySymbol = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.CountryMaster.C_IS_HAVING_STATE)) != -1) isHavingState = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.CountryMaster.C_ISACTIVE)) != -1) isActive = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.CountryMaster.C_POSITION)) != -1) position = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.CountryMaster.C_CREATEDDATE)) != -1) createdDate = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.CountryMaster.C_MODIFIEDDATE)) != -1) modifiedDate = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.CountryMaster.C_IS_CAPTCHA_ENABLED)) != -1) isCaptchaEnabled = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.CountryMaster.C_IS_OTPLESS_ENABLED)) != -1) isOtplessEnabled = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.CountryMaster.C_IS_EMAIL_LOGIN_ENABLE)) != -1) isEmailLoginEnabled = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.CountryMaster.C_IS_MOBILE_LOGIN_ENABLED)) != -1) isMobileLoginEnabled = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.CountryMaster.C_IS_PIN_LOGIN_ENABLED)) != -1) isPinLoginEnabled = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.CountryMaster.C_IS_VERIFYKIT_LOGIN_ENABLED)) != -1) isVerifykitLoginEnabled = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.CountryMaster.C_IS_DEFAULT_PIN_ENABLED)) != -1) isDefaultPinEnabled = cursor.getInt(i);
    }

    public Country(JSONObject jsonObject) {
        // optInt yields 0 for a missing or non-numeric key, so an absent id, length or flag
        // becomes 0.
        pk_CountryId = jsonObject.optInt("pk_country_id");
        // The null fallback makes a missing string key null rather than an empty string, the same
        // value the Cursor path leaves for a missing column.
        countryName = jsonObject.optString("country_name", null);
        countryShortName = jsonObject.optString("country_short_name", null);
        countryCode = jsonObject.optString("country_code", null);
        mobileMinLength = jsonObject.optInt("mobile_min_length");
        mobileMaxLength = jsonObject.optInt("mobile_max_length");
        currencySymbol = jsonObject.optString("currency_symbol", null);
        isHavingState = jsonObject.optInt("is_having_state");
        isActive = jsonObject.optInt("is_active");
        position = jsonObject.optInt("position");
        createdDate = jsonObject.optString("created_date", null);
        modifiedDate = jsonObject.optString("modified_date", null);
        isCaptchaEnabled = jsonObject.optInt("is_captcha_enabled");
        isOtplessEnabled = jsonObject.optInt("is_otpless_enabled");
        isEmailLoginEnabled = jsonObject.optInt("is_email_login_enabled");
        isMobileLoginEnabled = jsonObject.optInt("is_mobile_login_enabled");
        isPinLoginEnabled = jsonObject.optInt("is_pin_login_enabled");
        isVerifykitLoginEnabled = jsonObject.optInt("is_verifykit_login_enabled");
        isDefaultPinEnabled = jsonObject.optInt("is_default_pin_enabled");
    }

    /**
     * Maps each field to its column, with one exception for the id. An instance parsed from JSON
     * without pk_country_id has id 0, so the map gets no id column at all, and a row built without
     * an id never writes 0 as its key. Null strings go in as SQL NULL.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        if (pk_CountryId > 0) {
            values.put(NorviRexContract.CountryMaster.C_PK_COUNTRYID, pk_CountryId);
        }
        values.put(NorviRexContract.CountryMaster.C_COUNTRYNAME, countryName);
        values.put(NorviRexContract.CountryMaster.C_COUNTRYSHORTNAME, countryShortName);
        values.put(NorviRexContract.CountryMaster.C_COUNTRYCODE, countryCode);
        values.put(NorviRexContract.CountryMaster.C_MOBILEMINLENGTH, mobileMinLength);
        values.put(NorviRexContract.CountryMaster.C_MOBILEMAXLENGTH, mobileMaxLength);
        values.put(NorviRexContract.CountryMaster.C_CURRENCY_SYMBOL, currencySymbol);
        values.put(NorviRexContract.CountryMaster.C_IS_HAVING_STATE, isHavingState);
        values.put(NorviRexContract.CountryMaster.C_ISACTIVE, isActive);
        values.put(NorviRexContract.CountryMaster.C_POSITION, position);
        values.put(NorviRexContract.CountryMaster.C_CREATEDDATE, createdDate);
        values.put(NorviRexContract.CountryMaster.C_MODIFIEDDATE, modifiedDate);
        values.put(NorviRexContract.CountryMaster.C_IS_CAPTCHA_ENABLED, isCaptchaEnabled);
        values.put(NorviRexContract.CountryMaster.C_IS_OTPLESS_ENABLED, isOtplessEnabled);
        values.put(NorviRexContract.CountryMaster.C_IS_EMAIL_LOGIN_ENABLE, isEmailLoginEnabled);
        values.put(NorviRexContract.CountryMaster.C_IS_MOBILE_LOGIN_ENABLED, isMobileLoginEnabled);
        values.put(NorviRexContract.CountryMaster.C_IS_PIN_LOGIN_ENABLED, isPinLoginEnabled);
        values.put(NorviRexContract.CountryMaster.C_IS_VERIFYKIT_LOGIN_ENABLED, isVerifykitLoginEnabled);
        values.put(NorviRexContract.CountryMaster.C_IS_DEFAULT_PIN_ENABLED, isDefaultPinEnabled);
        return values;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Ints and strings alternate in a fixed
     * sequence, so adding or moving a field on one side only shifts every later value into the
     * wrong field.
     */
    protected Country(Parcel in) {
        pk_CountryId = in.readInt();
        countryName = in.readString();
        countryShortName = in.readString();
        countryCode = in.readString();
        mobileMinLength = in.readInt();
        mobileMaxLength = in.readInt();
        currencySymbol = in.readString();
        isHavingState = in.readInt();
        isActive = in.readInt();
        position = in.readInt();
        createdDate = in.readString();
        modifiedDate = in.readString();
        isCaptchaEnabled = in.readInt();
        isOtplessEnabled = in.readInt();
        isEmailLoginEnabled = in.readInt();
        isMobileLoginEnabled = in.readInt();
        isPinLoginEnabled = in.readInt();
        isVerifykitLoginEnabled = in.readInt();
        isDefaultPinEnabled = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString, which carries null as well, so a field missing from the
        // JSON comes back null after the trip.
        dest.writeInt(pk_CountryId);
        dest.writeString(countryName);
        dest.writeString(countryShortName);
        dest.writeString(countryCode);
        dest.writeInt(mobileMinLength);
        dest.writeInt(mobileMaxLength);
        dest.writeString(currencySymbol);
        dest.writeInt(isHavingState);
        dest.writeInt(isActive);
        dest.writeInt(position);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        dest.writeInt(isCaptchaEnabled);
        dest.writeInt(isOtplessEnabled);
        dest.writeInt(isEmailLoginEnabled);
        dest.writeInt(isMobileLoginEnabled);
        dest.writeInt(isPinLoginEnabled);
        dest.writeInt(isVerifykitLoginEnabled);
        dest.writeInt(isDefaultPinEnabled);
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances. createFromParcel delegates to
     * the protected Parcel constructor, and newArray sizes arrays for typed-array reads.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    public int getPk_CountryId() {
        // Returns 0 when the source carried no id.
        return pk_CountryId;
    }

    public String getCountryName() {
        // May be null when the JSON lacked country_name or the cursor lacked its column.
        return countryName;
    }

    public String getCountryShortName() {
        return countryShortName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Changes only this instance; the stored row changes only once a caller writes
     * getContentValue's result back.
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getMobileMinLength() {
        return mobileMinLength;
    }

    public int getMobileMaxLength() {
        return mobileMaxLength;
    }

    public int getIsHavingState() {
        return isHavingState;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getPosition() {
        // Returned as received; nothing in this class sorts countries by it.
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public int getIsOtplessEnabled() {
        // Flag getters return the raw int; callers decide what a non-zero value means.
        return isOtplessEnabled;
    }

    public int getIsEmailLoginEnabled() {
        return isEmailLoginEnabled;
    }

    public int getIsMobileLoginEnabled() {
        return isMobileLoginEnabled;
    }

    public int getIsPinLoginEnabled() {
        return isPinLoginEnabled;
    }
}
