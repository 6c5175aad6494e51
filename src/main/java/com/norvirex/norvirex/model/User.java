/*
 * Maps one user record three ways. Gson fills the fields from JSON by their serialized names,
 * toJson turns them back into a JSON tree, and getContentValue copies a subset into a
 * ContentValues row keyed by NorviRexContract.UserMaster columns. The JSON and the row hold
 * different field sets, so an object rebuilt from the table lacks some values that the JSON keeps.
 * Both conversions read the current fields, so any setter called before them changes what is
 * written.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;

import com.norvirex.norvirex.database.NorviRexContract;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user. It is built from the "data" object of the login response (the caller copies
 * the envelope's access token into it), kept in preferences as that same JSON (toJson) and stored
 * in tbl_UserMaster (getContentValue).
 */
public class User {
    /**
     * Ids and flags are primitives, so a key absent from the JSON leaves them at 0; absent string
     * fields stay null instead.
     */
    @Expose @SerializedName("user_id") private int userId;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("email") private String email;
    @Expose @SerializedName("country_code") private String countryCode;
    @Expose @SerializedName("mobile") private String mobile;
    @Expose @SerializedName("country_id") private int countryId;
    @Expose @SerializedName("city_id") private int cityId;
    @Expose @SerializedName("gender") private int gender;
    @Expose @SerializedName("dob") private String dob;
    @Expose @SerializedName("profile_photo") private String profilePhoto;
    @Expose @SerializedName("player_role") private String playerRole;
    @Expose @SerializedName("playing_role_id") private int pkPlayingRoleId;
    @Expose @SerializedName("bowling_type") private String bowlingType;
    @Expose @SerializedName("bowling_type_id") private int pkBowlingTypeId;
    @Expose @SerializedName("batting_hand") private String battingHand;
    @Expose @SerializedName("player_skill") private String playerSkill;
    @Expose @SerializedName("is_primary_login") private int isPrimaryLogin;
    @Expose @SerializedName("is_pro") private int isPro;
    @Expose @SerializedName("is_valid_device") private int isValidDevice;
    @Expose @SerializedName("pro_plan_type") private String proPlanType;
    @Expose @SerializedName("pro_plan_id") private int proPlanId;
    @Expose @SerializedName("seller_id") private int sellerId;
    /**
     * toJson writes this field like every other, but getContentValue leaves it out, so the table
     * row never carries it.
     */
    @Expose @SerializedName("access_token") private String accessToken;

    public static User fromJson(JsonObject jsonObject) {
        return new Gson().fromJson(jsonObject, User.class);
    }

    public JsonObject toJson() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

    /**
     * Puts 20 columns. playerRole, bowlingType and accessToken get no column, so the row keeps
     * pkPlayingRoleId and pkBowlingTypeId but not their text. A null string goes in as a null
     * value for its key.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.UserMaster.C_PK_USERID, userId);
        values.put(NorviRexContract.UserMaster.C_NAME, name);
        values.put(NorviRexContract.UserMaster.C_EMAIL, email);
        values.put(NorviRexContract.UserMaster.C_COUNTRYCODE, countryCode);
        values.put(NorviRexContract.UserMaster.C_MOBILE, mobile);
        values.put(NorviRexContract.UserMaster.C_FK_COUNTRYID, countryId);
        values.put(NorviRexContract.UserMaster.C_FK_CITYID, cityId);
        values.put(NorviRexContract.UserMaster.C_GENDER, gender);
        values.put(NorviRexContract.UserMaster.C_DOB, dob);
        values.put(NorviRexContract.UserMaster.C_PHOTO, profilePhoto);
        values.put(NorviRexContract.UserMaster.C_FK_PLAYINGROLEID, pkPlayingRoleId);
        values.put(NorviRexContract.UserMaster.C_FK_BOWLINGTYPEID, pkBowlingTypeId);
        values.put(NorviRexContract.UserMaster.C_BATTINGHAND, battingHand);
        values.put(NorviRexContract.UserMaster.C_PLAYERSKILL, playerSkill);
        values.put(NorviRexContract.UserMaster.C_IS_PRIMARY_LOGIN, isPrimaryLogin);
        values.put(NorviRexContract.UserMaster.C_IS_PRO, isPro);
        values.put(NorviRexContract.UserMaster.C_IS_VALID_DEVICE, isValidDevice);
        values.put(NorviRexContract.UserMaster.C_PRO_PLAN_TYPE, proPlanType);
        values.put(NorviRexContract.UserMaster.C_PRO_PLAN_ID, proPlanId);
        values.put(NorviRexContract.UserMaster.C_SELLER_ID, sellerId);
        return values;
    }

    /**
     * Plain accessors with no checks. Ids and flags are ints, so a caller cannot tell an unset
     * value from a real 0.
     */
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public int getCountryId() { return countryId; }
    public void setCountryId(int countryId) { this.countryId = countryId; }
    public int getCityId() { return cityId; }
    public void setCityId(int cityId) { this.cityId = cityId; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public String getDob() { return dob; }
    public void setDob(String dob) { this.dob = dob; }
    public String getProfilePhoto() { return profilePhoto; }
    public void setProfilePhoto(String profilePhoto) { this.profilePhoto = profilePhoto; }
    public String getPlayerRole() { return playerRole; }
    public void setPlayerRole(String playerRole) { this.playerRole = playerRole; }
    public int getPkPlayingRoleId() { return pkPlayingRoleId; }
    public void setPkPlayingRoleId(int pkPlayingRoleId) { this.pkPlayingRoleId = pkPlayingRoleId; }
    public String getBowlingType() { return bowlingType; }
    public void setBowlingType(String bowlingType) { this.bowlingType = bowlingType; }
    public int getPkBowlingTypeId() { return pkBowlingTypeId; }
    public void setPkBowlingTypeId(int pkBowlingTypeId) { this.pkBowlingTypeId = pkBowlingTypeId; }
    public String getBattingHand() { return battingHand; }
    public void setBattingHand(String battingHand) { this.battingHand = battingHand; }
    public String getPlayerSkill() { return playerSkill; }
    public void setPlayerSkill(String playerSkill) { this.playerSkill = playerSkill; }
    /**
     * isPrimaryLogin has no setter, so within this class only fromJson fills it; otherwise it
     * stays 0.
     */
    public int getIsPrimaryLogin() { return isPrimaryLogin; }
    public int getIsPro() { return isPro; }
    public void setIsPro(int isPro) { this.isPro = isPro; }
    public int getIsValidDevice() { return isValidDevice; }
    public void setIsValidDevice(int isValidDevice) { this.isValidDevice = isValidDevice; }
    public String getProPlanType() { return proPlanType; }
    public void setProPlanType(String proPlanType) { this.proPlanType = proPlanType; }
    public int getProPlanId() { return proPlanId; }
    public void setProPlanId(int proPlanId) { this.proPlanId = proPlanId; }
    public int getSellerId() { return sellerId; }
    public void setSellerId(int sellerId) { this.sellerId = sellerId; }
    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
}
