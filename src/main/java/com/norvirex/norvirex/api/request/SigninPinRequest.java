/*
 * Holds a PIN sign-in body: a phone number and country code or an email, the PIN, and the device's
 * pseudo id. All fields are final and set at construction, and Gson reads them by their annotated
 * keys.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the PIN sign-in, by phone or by email, with the device's pseudo id.
 */
public class SigninPinRequest {

    @SerializedName("mobile")
    private final String mobile;
    @SerializedName("country_code")
    private final String countryCode;
    @SerializedName("pin")
    private final String pin;
    @SerializedName("email")
    private final String email;
    /**
     * The wire key is "sudo_id" while the field is pseudoId; only the annotation decides what the
     * server sees.
     */
    @SerializedName("sudo_id")
    private final String pseudoId;

    public SigninPinRequest(String mobile, String countryCode, String pin, String pseudoId) {
        // Phone sign-in: email stays null.
        this(mobile, countryCode, pin, null, pseudoId);
    }

    public SigninPinRequest(String mobile, String countryCode, String pin, String email, String pseudoId) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.pin = pin;
        this.email = email;
        this.pseudoId = pseudoId;
    }
}
