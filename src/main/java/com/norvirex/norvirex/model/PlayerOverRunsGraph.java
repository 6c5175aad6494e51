/*
 * One data point of runs, wickets and economy for an over or an over slot. Gson fills it, and it
 * is Serializable so it can be written with Java serialization.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A bowler's runs and wickets by over or by over slot.
 */
public class PlayerOverRunsGraph implements Serializable {
    /**
     * over and totover are primitives, so a missing JSON key leaves them at 0 rather than null.
     */
    @SerializedName("over")
    @Expose
    private int over;
    /**
     * totover has a getter but no setter, so only Gson or deserialization sets it.
     */
    @SerializedName("totover")
    @Expose
    private float totover;
    @SerializedName("slot")
    @Expose
    private String slot;
    @SerializedName("runs")
    @Expose
    private Integer runs;
    @SerializedName("total_wickets")
    @Expose
    private Integer totalWickets;
    /**
     * Economy stays as the server's text; no arithmetic is done on it here.
     */
    @SerializedName("economy")
    @Expose
    private String economy;

    public int getOver() {
        return over;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public float getTotover() {
        return totover;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getTotalWickets() {
        return totalWickets;
    }

    public void setTotalWickets(Integer totalWickets) {
        this.totalWickets = totalWickets;
    }

    public String getEconomy() {
        return economy;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }
}
