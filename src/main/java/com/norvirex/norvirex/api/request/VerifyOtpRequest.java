/*
 * Builds an OTP-check body. The four-argument constructor makes the phone form; the empty
 * constructor followed by setEmailData makes the email form, which is why the fields are not
 * final.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the OTP check: a phone code with the device's pseudo id, or (setEmailData) an email code.
 */
public class VerifyOtpRequest {

    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("otp")
    private String otp;
    @SerializedName("sudo_id")
    private String pseudoId;
    @SerializedName("email")
    private String email;

    public VerifyOtpRequest() {
    }

    public VerifyOtpRequest(String countryCode, String mobile, String otp, String pseudoId) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.otp = otp;
        this.pseudoId = pseudoId;
    }

    /**
     * Sets email and leaves pseudoId as it was, which is null when the object came from the empty
     * constructor.
     */
    public void setEmailData(String countryCode, String mobile, String email, String otp) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.email = email;
        this.otp = otp;
    }
}
