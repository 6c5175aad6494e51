/*
 * Carries the title, code, logo, button label and redirection URL of one offer, which Gson fills
 * from the snake_case keys in the annotations. Because it is Serializable and every field is a
 * String, a whole instance can be passed in an Intent or Bundle.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A limited-time offer code shown to pro users.
 */
public class LimitedOfferDataModel implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("button_text")
    @Expose
    private String buttonText;
    /**
     * Stored as the served text; this class does not check or normalise it before a caller opens
     * it.
     */
    @SerializedName("redirection_url")
    @Expose
    private String redirectionUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getRedirectionUrl() {
        return redirectionUrl;
    }

    public void setRedirectionUrl(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }
}
