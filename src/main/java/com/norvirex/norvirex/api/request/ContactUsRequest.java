/*
 * A Gson body whose JSON names come from @SerializedName. The four-argument constructor passes a
 * null country code to the five-argument one.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the contact-us call: who writes, the message and its type (e.g. "CHANGE_TEAM_NAME").
 */
public class ContactUsRequest {

    /**
     * All fields are final, so a request cannot change after it is built.
     */
    @SerializedName("name")
    private final String name;
    @SerializedName("mobile")
    private final String mobile;
    @SerializedName("message")
    private final String message;
    @SerializedName("type")
    private final String type;
    @SerializedName("country_code")
    private final String countryCode;

    public ContactUsRequest(String name, String mobile, String message, String type) {
        // Default Gson, as ServiceGenerator creates, leaves a null countryCode out of the JSON.
        this(name, mobile, message, type, null);
    }

    public ContactUsRequest(String name, String mobile, String message, String type, String countryCode) {
        this.name = name;
        this.mobile = mobile;
        this.message = message;
        this.type = type;
        this.countryCode = countryCode;
    }
}
