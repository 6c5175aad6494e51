/*
 * Builds an edit-player body in one of two shapes: name and player id alone, or those plus country
 * code, country id, mobile and email. In the first shape the login fields stay null.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the edit-player call: the name alone, or the name with the login details.
 */
public class UpdatePlayerRequest {

    @SerializedName("country_code")
    private String countryCode;
    /**
     * Boxed so it can stay null in the name-only shape, where a primitive int would hold 0.
     */
    @SerializedName("country_id")
    private Integer countryId;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("name")
    private final String name;
    @SerializedName("player_id")
    private final String playerId;
    @SerializedName("email")
    private String email;

    public UpdatePlayerRequest(String name, String playerId) {
        this.name = name;
        this.playerId = playerId;
    }

    public UpdatePlayerRequest(String countryCode, int countryId, String mobile, String name, String playerId, String email) {
        // Chains to the name-only constructor so the two final fields are set in one place before
        // the login details.
        this(name, playerId);
        this.countryCode = countryCode;
        this.countryId = countryId;
        this.mobile = mobile;
        this.email = email;
    }
}
