/*
 * Holds one contact person parsed by Gson from server JSON: each field's @SerializedName gives its
 * JSON key, and @Expose keeps the field when Gson is built to skip unmarked fields. A key missing
 * from the JSON leaves its field null, so every getter may return null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A contact person of the association.
 */
public class YourAppContactUsData {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("whatsapp_mobile")
    @Expose
    private String whatsappMobile;
    @SerializedName("email")
    @Expose
    private String email;
    /** The dialling code the mobile and WhatsApp numbers are called with. */
    @SerializedName("country_code")
    @Expose
    private String countryCode;

    /**
     * Read-only: with no setter, only Gson or this class fills countryCode, and nothing here joins
     * it onto mobile or whatsappMobile.
     */
    public String getCountryCode() {
        return countryCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWhatsappMobile() {
        return whatsappMobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
