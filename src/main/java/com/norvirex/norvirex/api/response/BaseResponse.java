/*
 * Wraps the JSON envelope of a successful answer. The constructor copies each key into a field,
 * keeping "data", "filter" and "config" as raw Gson trees. The getters return them, and the
 * org.json getters convert on request. The empty constructor leaves every field unset and success
 * true, for callers that supply data through setData.
 */
package com.norvirex.norvirex.api.response;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A successful answer. The envelope is one JSON object:
 * {"status": true, "data": object or array, "page": {"next_page", "datetime", "serverdatetime"},
 * "message", "access_token", "filter", "config", "total_count", "current_count", "help_link",
 * "share_message"}; every key but "data" may be absent.
 */
public class BaseResponse {

    private JsonElement data;
    private Page page;
    private String message;
    private String accessToken;
    private JsonElement filter;
    private JsonElement config;
    private int totalCount;
    private int currentCount;
    private String helpLink;
    private String shareMessage;
    private boolean success = true;

    public BaseResponse() {
    }

    /**
     * Absent text keys become null and absent counts 0, through ErrorResponse.text and number.
     * "page" is parsed only when it is an object, so a null or string page leaves hasPage false.
     */
    public BaseResponse(JsonObject envelope) {
        data = envelope.get("data");
        if (envelope.has("page") && envelope.get("page").isJsonObject()) {
            page = new Gson().fromJson(envelope.get("page"), Page.class);
        }
        message = ErrorResponse.text(envelope, "message");
        accessToken = ErrorResponse.text(envelope, "access_token");
        filter = envelope.get("filter");
        config = envelope.get("config");
        totalCount = number(envelope, "total_count");
        currentCount = number(envelope, "current_count");
        helpLink = ErrorResponse.text(envelope, "help_link");
        shareMessage = ErrorResponse.text(envelope, "share_message");
        // A missing "status" counts as success; a present one is read as a boolean, so "status":
        // false gives isSuccess false.
        success = !envelope.has("status") || envelope.get("status").getAsBoolean();
    }

    private static int number(JsonObject envelope, String key) {
        JsonElement value = envelope.get(key);
        // Missing and JSON null both give 0. A numeric string such as "12" also reads as 12
        // through getAsInt.
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    /**
     * The data as org.json, null when it is not an object.
     */
    public JSONObject getJsonObject() throws JSONException {
        // Converts by going through the JSON text, so the result is a separate org.json object and
        // changing it does not touch data.
        return data != null && data.isJsonObject() ? new JSONObject(data.toString()) : null;
    }

    /**
     * The data as org.json, null when it is not an array.
     */
    public JSONArray getJsonArray() throws JSONException {
        // An object or null data gives null here, so callers must check before iterating.
        return data != null && data.isJsonArray() ? new JSONArray(data.toString()) : null;
    }

    /**
     * The "config" object as org.json, null when absent or unreadable.
     */
    public JSONObject getJsonConfig() {
        try {
            // Unlike the data getters, this one catches JSONException and returns null, so callers
            // need no try.
            return config != null && config.isJsonObject() ? new JSONObject(config.toString()) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    public JsonElement getFilter() {
        return filter;
    }

    public boolean hasPage() {
        return page != null;
    }

    public Page getPage() {
        return page;
    }

    public String getMessage() {
        return message;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public String getHelpLink() {
        return helpLink;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        // Shows only the next-page number from page, not the message or counts.
        return "BaseResponse{data=" + data + ", page=" + (page != null ? page.getNextPage() : null) + "}";
    }
}
