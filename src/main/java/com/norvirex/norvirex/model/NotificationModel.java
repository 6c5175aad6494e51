/*
 * Holds one in-app notification as six strings. Gson fills it through the serialized names, or the
 * JSONObject constructor fills it using the same keys. Nothing here acts on the type or
 * redirection values; they are only stored and returned.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * An in-app notification.
 */
public class NotificationModel {
    @SerializedName("notification_id")
    @Expose
    private String notificationId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("redirection_id")
    @Expose
    private String redirectionId;
    @SerializedName("redirection_url")
    @Expose
    private String redirectionUrl;

    /**
     * Used by Gson, which sets fields by reflection; a key absent from the JSON leaves its field
     * null.
     */
    public NotificationModel() {
    }

    public NotificationModel(JSONObject jsonObject) {
        // optString with one argument returns an empty string for a missing key, so every field
        // built this way is non-null, unlike a field that Gson leaves unset.
        notificationId = jsonObject.optString("notification_id");
        title = jsonObject.optString("title");
        message = jsonObject.optString("message");
        type = jsonObject.optString("type");
        redirectionId = jsonObject.optString("redirection_id");
        redirectionUrl = jsonObject.optString("redirection_url");
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRedirectionId() {
        return redirectionId;
    }

    public void setRedirectionId(String redirectionId) {
        this.redirectionId = redirectionId;
    }

    public String getRedirectionUrl() {
        return redirectionUrl;
    }

    public void setRedirectionUrl(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }
}
