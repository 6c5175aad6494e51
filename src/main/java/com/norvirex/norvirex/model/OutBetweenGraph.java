/*
 * Carries one bar of an outs graph. Gson reads it using the keys on its fields, and it can travel
 * between Android components as a Parcel. The Parcel constructor and writeToParcel form a pair
 * that must list the nine fields in the same order, with matching read and write calls. Five
 * fields have only getters, so once read they are not changed here; only gap, runs, outCount and
 * slot have setters.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outs within a run (or ball) range: a face-off's count, or the share of each compared player's
 * outs in the slot; with the bowling type and innings of the outs, by which the graph is filtered.
 */
public class OutBetweenGraph implements Parcelable {
    @SerializedName("gap")
    @Expose
    private String gap;
    @SerializedName("runs")
    @Expose
    private int runs;
    @SerializedName("out_count")
    @Expose
    private int outCount;
    @SerializedName("slot")
    @Expose
    private String slot;
    @SerializedName("percentage_player_a")
    @Expose
    private float percentagePlayerA;
    @SerializedName("percentage_player_b")
    @Expose
    private float percentagePlayerB;
    @SerializedName("bowling_type_id")
    @Expose
    private String bowlingTypeId;
    @SerializedName("bowling_type_name")
    @Expose
    private String bowlingTypeName;
    /**
     * Boxed so a missing inning stays null, whereas the int and float fields fall back to 0.
     */
    @SerializedName("inning")
    @Expose
    private Integer inning;

    public OutBetweenGraph() {
    }

    /**
     * Reads in the order writeToParcel writes; adding a field to only one of the two methods would
     * shift every later value into the wrong field.
     */
    protected OutBetweenGraph(Parcel in) {
        gap = in.readString();
        runs = in.readInt();
        outCount = in.readInt();
        slot = in.readString();
        percentagePlayerA = in.readFloat();
        percentagePlayerB = in.readFloat();
        bowlingTypeId = in.readString();
        bowlingTypeName = in.readString();
        // readValue pairs with writeValue, which records a type tag, so a null inning comes back
        // as null.
        inning = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gap);
        dest.writeInt(runs);
        dest.writeInt(outCount);
        dest.writeString(slot);
        dest.writeFloat(percentagePlayerA);
        dest.writeFloat(percentagePlayerB);
        dest.writeString(bowlingTypeId);
        dest.writeString(bowlingTypeName);
        dest.writeValue(inning);
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by reflection to rebuild objects from a Parcel, so it must stay
     * public and static and be named CREATOR.
     */
    public static final Creator<OutBetweenGraph> CREATOR = new Creator<OutBetweenGraph>() {
        @Override
        public OutBetweenGraph createFromParcel(Parcel in) {
            return new OutBetweenGraph(in);
        }

        @Override
        public OutBetweenGraph[] newArray(int size) {
            return new OutBetweenGraph[size];
        }
    };

    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getOutCount() {
        return outCount;
    }

    public void setOutCount(int outCount) {
        this.outCount = outCount;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public float getPercentagePlayerA() {
        return percentagePlayerA;
    }

    public float getPercentagePlayerB() {
        return percentagePlayerB;
    }

    public String getBowlingTypeId() {
        return bowlingTypeId;
    }

    public String getBowlingTypeName() {
        return bowlingTypeName;
    }

    public Integer getInning() {
        return inning;
    }
}
