package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A shot line of the wagon wheel view: its end point and colour.
 */
public class RunWagonModel {
    @SerializedName("end_x")
    @Expose
    private float endX;
    @SerializedName("end_y")
    @Expose
    private float endY;
    @SerializedName("color")
    @Expose
    private int color;

    public float getEndX() {
        return endX;
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }

    public float getEndY() {
        return endY;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
