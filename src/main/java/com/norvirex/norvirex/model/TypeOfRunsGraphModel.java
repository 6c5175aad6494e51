/*
 * Holds counts of dots, ones, twos, threes, fours and sixes as read from JSON, with a matching
 * per_ value for each and a total_runs value. Gson maps JSON keys that start with a digit, such as
 * "1s", onto underscore-prefixed fields, because a Java name cannot start with a digit. Every
 * value is a boxed Integer, so a missing key reads back null, except dotsPer, which defaults to 0.
 * The Parcel constructor and writeToParcel use the same order of thirteen values.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public  class TypeOfRunsGraphModel implements Parcelable {
    @Expose
    @SerializedName("dots")
    private Integer dots;
    /**
     * There are fields only for dots, 1s, 2s, 3s, 4s and 6s, so Gson ignores any other run-count
     * key in the JSON.
     */
    @Expose
    @SerializedName("1s")
    private Integer _1s;
    @Expose
    @SerializedName("2s")
    private Integer _2s;
    @Expose
    @SerializedName("3s")
    private Integer _3s;
    @Expose
    @SerializedName("4s")
    private Integer _4s;
    @Expose
    @SerializedName("6s")
    private Integer _6s;
    /**
     * This is the only per_ field with a default, so Gson leaves 0 when per_dots is missing, while
     * the other per_ fields stay null; callers that unbox those must check for null first.
     */
    @Expose
    @SerializedName("per_dots")
    private Integer dotsPer = 0;
    @Expose
    @SerializedName("per_1s")
    private Integer _1sPer;
    @Expose
    @SerializedName("per_2s")
    private Integer _2sPer;
    @Expose
    @SerializedName("per_3s")
    private Integer _3sPer;
    @Expose
    @SerializedName("per_4s")
    private Integer _4sPer;
    @Expose
    @SerializedName("per_6s")
    private Integer _6sPer;
    @Expose
    @SerializedName("total_runs")
    private Integer totalRuns;

    public TypeOfRunsGraphModel() {
    }

    public Integer getDots() {
        return dots;
    }

    public void setDots(Integer dots) {
        this.dots = dots;
    }

    /**
     * The accessors drop the underscore: get1s reads _1s, and the pattern continues through
     * get6sPer.
     */
    public Integer get1s() {
        return _1s;
    }

    public void set1s(Integer _1s) {
        this._1s = _1s;
    }

    public Integer get2s() {
        return _2s;
    }

    public void set2s(Integer _2s) {
        this._2s = _2s;
    }

    public Integer get3s() {
        return _3s;
    }

    public void set3s(Integer _3s) {
        this._3s = _3s;
    }

    public Integer get4s() {
        return _4s;
    }

    public void set4s(Integer _4s) {
        this._4s = _4s;
    }

    public Integer get6s() {
        return _6s;
    }

    public void set6s(Integer _6s) {
        this._6s = _6s;
    }

    public Integer getDotsPer() {
        return dotsPer;
    }

    public void setDotsPer(Integer dotsPer) {
        this.dotsPer = dotsPer;
    }

    public Integer get1sPer() {
        return _1sPer;
    }

    public void set1sPer(Integer _1sPer) {
        this._1sPer = _1sPer;
    }

    public Integer get2sPer() {
        return _2sPer;
    }

    public void set2sPer(Integer _2sPer) {
        this._2sPer = _2sPer;
    }

    public Integer get3sPer() {
        return _3sPer;
    }

    public void set3sPer(Integer _3sPer) {
        this._3sPer = _3sPer;
    }

    public Integer get4sPer() {
        return _4sPer;
    }

    public void set4sPer(Integer _4sPer) {
        this._4sPer = _4sPer;
    }

    public Integer get6sPer() {
        return _6sPer;
    }

    public void set6sPer(Integer _6sPer) {
        this._6sPer = _6sPer;
    }

    public Integer getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(Integer totalRuns) {
        this.totalRuns = totalRuns;
    }



    /**
     * Reads thirteen values in the order writeToParcel writes them; readValue restores null for
     * any field written as null, so dotsPer can end up null here even though it starts at 0.
     */
    public TypeOfRunsGraphModel(Parcel in) {
        this.dots = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this._1s = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this._2s = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this._3s = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this._4s = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this._6s = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this.dotsPer = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this._1sPer = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this._2sPer = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this._3sPer = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this._4sPer = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this._6sPer = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this.totalRuns = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
    }


    /**
     * Returns 0 because only Integers are stored, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each Integer, which lets null fields pass through the Parcel; writeInt on an
     * unboxed null would throw NullPointerException.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dots);
        dest.writeValue(_1s);
        dest.writeValue(_2s);
        dest.writeValue(_3s);
        dest.writeValue(_4s);
        dest.writeValue(_6s);
        dest.writeValue(dotsPer);
        dest.writeValue(_1sPer);
        dest.writeValue(_2sPer);
        dest.writeValue(_3sPer);
        dest.writeValue(_4sPer);
        dest.writeValue(_6sPer);
        dest.writeValue(totalRuns);
    }

    /**
     * Android calls this to rebuild the model through the Parcel constructor, including when it is
     * nested inside another Parcelable.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TypeOfRunsGraphModel> CREATOR = new Parcelable.Creator<TypeOfRunsGraphModel>() {
        @Override
        public TypeOfRunsGraphModel createFromParcel(Parcel in) {
            return new TypeOfRunsGraphModel(in);
        }

        @Override
        public TypeOfRunsGraphModel[] newArray(int size) {
            return new TypeOfRunsGraphModel[size];
        }
    };

}
