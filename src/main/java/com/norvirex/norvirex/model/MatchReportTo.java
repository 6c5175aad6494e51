/*
 * Gson-mapped record of one person a match report can go to, keyed by the snake_case names in the
 * annotations. reportMessage, countryCode and mobile have only getters, so they come solely from
 * the parsed data. The check flag can also be changed afterwards through setCheck.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A person a match can be reported to.
 */
public class MatchReportTo {
    /**
     * A boxed Integer, so an absent or null user_id leaves it null rather than 0, and unboxing it
     * then throws NullPointerException.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;
    @SerializedName("report_message")
    @Expose
    private String reportMessage;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Gson uses the implicit no-arg constructor, which runs this initialiser, so the flag stays
     * false when the data has no is_check key.
     */
    @SerializedName("is_check")
    @Expose
    private boolean isCheck = false;

    /** The message to send this person, with "{comment}" where the reporter's words go. */
    public String getReportMessage() {
        return reportMessage;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
