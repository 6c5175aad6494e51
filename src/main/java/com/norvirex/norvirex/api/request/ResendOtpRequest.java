/*
 * Holds the resend-OTP body: a phone number with its country code, plus an email when the code
 * goes by email.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the resend-OTP calls, by phone or by email.
 */
public class ResendOtpRequest {

    @SerializedName("mobile")
    private final String mobile;
    @SerializedName("country_code")
    private final String countryCode;
    @SerializedName("email")
    private final String email;

    public ResendOtpRequest(String mobile, String countryCode) {
        // The phone form leaves email null, so only mobile and country_code carry values.
        this(mobile, countryCode, null);
    }

    public ResendOtpRequest(String mobile, String countryCode, String email) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.email = email;
    }
}
