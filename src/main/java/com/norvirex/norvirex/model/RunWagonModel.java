package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A point of the wagon wheel view: a shot line's end and colour, or a sector's label anchor with
 * the runs (or shots) counted in it.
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

    public RunWagonModel(float endX, float endY, int runs, int color) {
        this.endX = endX;
        this.endY = endY;
        this.runs = runs;
        this.color = color;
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

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    /** Sectors sort by their runs, most first (the wheel marks the top two). */
    @Override
    public int compareTo(RunWagonModel other) {
        return Integer.compare(other.runs, runs);
    }
}
