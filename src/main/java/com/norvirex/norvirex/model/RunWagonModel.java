package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A shot line of the wagon wheel view: its end point and colour; as a sector of the wheel, also
 * the runs scored into it. Sectors sort with the most runs first (the wheel labels the top two).
 */
public class RunWagonModel implements Comparable<RunWagonModel> {
    @SerializedName("end_x")
    @Expose
    private float endX;
    @SerializedName("end_y")
    @Expose
    private float endY;
    @SerializedName("color")
    @Expose
    private int color;
    @SerializedName("runs")
    @Expose
    private int runs;

    public RunWagonModel() {
    }

    /** A sector label at (endX, endY) with the runs scored into it, drawn in color. */
    public RunWagonModel(float endX, float endY, int runs, int color) {
        this.endX = endX;
        this.endY = endY;
        this.runs = runs;
        this.color = color;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    @Override
    public int compareTo(RunWagonModel other) {
        return Integer.compare(other.runs, runs);
    }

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
