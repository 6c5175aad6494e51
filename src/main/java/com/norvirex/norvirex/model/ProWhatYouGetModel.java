/*
 * Holds one card's data, filled by Gson through the annotated keys. It declares no constructor and
 * is not Parcelable, so it cannot be written into a Parcel directly.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A feature card of what pro brings, with the id of the profile, match or tournament its sample opens.
 */
public class ProWhatYouGetModel {
    /**
     * Has a getter but no setter, so only Gson sets it; a response without id leaves 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Kept as the raw string from the response; nothing here parses it as a color.
     */
    @SerializedName("background_color")
    @Expose
    private String backgroundColor;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
