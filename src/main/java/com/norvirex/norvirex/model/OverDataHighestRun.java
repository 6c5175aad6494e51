/*
 * Holds one ball of the over with the most runs, filled by Gson and passed between Android
 * components as a Parcel. The Parcel constructor and writeToParcel handle the six fields in the
 * same order. Strings go through readString and writeString, and boxed Integers through readValue
 * and writeValue, so nulls survive.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ball of the over with the most runs.
 */
public class OverDataHighestRun implements Parcelable {
    @SerializedName("ball")
    @Expose
    private String ball;
    @SerializedName("run")
    @Expose
    private Integer run;
    @SerializedName("extra_run")
    @Expose
    private Integer extraRun;
    @SerializedName("extra_type_code")
    @Expose
    private String extraTypeCode;
    /**
     * An Integer flag rather than a boolean; it is null when the key is missing, so unboxing it
     * needs a null check.
     */
    @SerializedName("is_out")
    @Expose
    private Integer isOut;
    @SerializedName("sb_player_id")
    @Expose
    private Integer sbPlayerId;

    public OverDataHighestRun() {
    }

    /**
     * The order must match writeToParcel. Swapping run and extraRun in only one of the two methods
     * would turn a ball written with run 4 and extraRun 1 into run 1 and extraRun 4.
     */
    protected OverDataHighestRun(Parcel in) {
        ball = in.readString();
        run = (Integer) in.readValue(OverDataHighestRun.class.getClassLoader());
        extraRun = (Integer) in.readValue(OverDataHighestRun.class.getClassLoader());
        extraTypeCode = in.readString();
        isOut = (Integer) in.readValue(OverDataHighestRun.class.getClassLoader());
        sbPlayerId = (Integer) in.readValue(OverDataHighestRun.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ball);
        dest.writeValue(run);
        dest.writeValue(extraRun);
        dest.writeString(extraTypeCode);
        dest.writeValue(isOut);
        dest.writeValue(sbPlayerId);
    }

    /**
     * 0 since no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild instances, so it must stay public and static
     * and be called CREATOR.
     */
    public static final Creator<OverDataHighestRun> CREATOR = new Creator<OverDataHighestRun>() {
        @Override
        public OverDataHighestRun createFromParcel(Parcel in) {
            return new OverDataHighestRun(in);
        }

        @Override
        public OverDataHighestRun[] newArray(int size) {
            return new OverDataHighestRun[size];
        }
    };

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public Integer getRun() {
        return run;
    }

    public void setRun(Integer run) {
        this.run = run;
    }

    public Integer getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(Integer extraRun) {
        this.extraRun = extraRun;
    }

    public String getExtraTypeCode() {
        return extraTypeCode;
    }

    public void setExtraTypeCode(String extraTypeCode) {
        this.extraTypeCode = extraTypeCode;
    }

    public Integer getIsOut() {
        return isOut;
    }

    public void setIsOut(Integer isOut) {
        this.isOut = isOut;
    }

    public Integer getSbPlayerId() {
        return sbPlayerId;
    }

    public void setSbPlayerId(Integer sbPlayerId) {
        this.sbPlayerId = sbPlayerId;
    }
}
