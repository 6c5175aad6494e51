/*
 * Records one feed card the user viewed or clicked. getJSON turns it into a JSONObject whose keys
 * are the same as the Gson names on its fields, so a hand-built object and a Gson-serialized one
 * carry the same keys.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A feed card the user viewed or clicked, sent to the server in batches.
 */
public class NewsfeedViewClick {
    @SerializedName("feed_id")
    @Expose
    private String feedId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("is_click")
    @Expose
    private int isClick;

    public NewsfeedViewClick(String feedId, String type, int isClick) {
        this.feedId = feedId;
        this.type = type;
        this.isClick = isClick;
    }

    /**
     * Builds a new JSONObject on every call, so a later setter change shows up in the next call;
     * isClick goes out as a JSON number.
     */
    public JSONObject getJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("feed_id", feedId);
            jsonObject.put("type", type);
            jsonObject.put("is_click", isClick);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
