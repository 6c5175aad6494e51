package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outs of a face-off within a run range.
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

    public OutBetweenGraph() {
    }

    protected OutBetweenGraph(Parcel in) {
        gap = in.readString();
        runs = in.readInt();
        outCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gap);
        dest.writeInt(runs);
        dest.writeInt(outCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
}
