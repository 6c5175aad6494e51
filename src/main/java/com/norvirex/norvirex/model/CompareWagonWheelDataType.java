/*
 * Holds a type code and a display title that Gson fills from the "type" and "title" keys; either
 * stays null when the JSON lacks its key.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A wagon-wheel filter of the player comparison.
 */
public class CompareWagonWheelDataType {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
