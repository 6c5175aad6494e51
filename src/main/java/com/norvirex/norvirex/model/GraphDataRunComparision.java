/*
 * Holds one team's integer counts for a single innings under the JSON keys 0s, 1s, 2s, 3s, 4s and
 * 6s, filled by Gson through the SerializedName keys. It can be passed between Android components
 * as a Parcelable. The public no-argument constructor gives Gson an instance to populate. The
 * Parcel constructor and CREATOR rebuild an instance from what writeToParcel wrote.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GraphDataRunComparision implements Parcelable {

    /**
     * All fields are boxed Integer, so a key absent from the JSON leaves the field null rather
     * than 0, and any getter can return null; a caller that unboxes it into an int will throw a
     * NullPointerException.
     */
    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("inning")
    @Expose
    private Integer inning;
    /**
     * Java identifiers cannot start with a digit, so the JSON key "0s" is bound to _0s here, and
     * the same pattern is used for 1s to 6s.
     */
    @SerializedName("0s")
    @Expose
    private Integer _0s;
    @SerializedName("1s")
    @Expose
    private Integer _1s;
    @SerializedName("2s")
    @Expose
    private Integer _2s;
    @SerializedName("3s")
    @Expose
    private Integer _3s;
    @SerializedName("4s")
    @Expose
    private Integer _4s;
    @SerializedName("6s")
    @Expose
    private Integer _6s;

    public GraphDataRunComparision() {
    }

    /**
     * @return The teamId
     */
    public Integer getTeamId() {
        return teamId;
    }

    /**
     * @param teamId The team_id
     */
    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    /**
     * @return The inning
     */
    public Integer getInning() {
        return inning;
    }

    /**
     * @param inning The inning
     */
    public void setInning(Integer inning) {
        this.inning = inning;
    }

    /**
     * @return The _0s
     */
    public Integer get0s() {
        return _0s;
    }

    /**
     * @param _0s The 0s
     */
    public void set0s(Integer _0s) {
        this._0s = _0s;
    }

    /**
     * @return The _1s
     */
    public Integer get1s() {
        return _1s;
    }

    /**
     * @param _1s The 1s
     */
    public void set1s(Integer _1s) {
        this._1s = _1s;
    }

    /**
     * @return The _2s
     */
    public Integer get2s() {
        return _2s;
    }

    /**
     * @param _2s The 2s
     */
    public void set2s(Integer _2s) {
        this._2s = _2s;
    }

    /**
     * @return The _4s
     */
    public Integer get4s() {
        return _4s;
    }

    /**
     * @param _4s The 4s
     */
    public void set4s(Integer _4s) {
        this._4s = _4s;
    }

    /**
     * @return The _3s
     */
    public Integer get3s() {
        return _3s;
    }

    /**
     * @param _3s The 3s
     */
    public void set3s(Integer _3s) {
        this._3s = _3s;
    }

    /**
     * @return The _6s
     */
    public Integer get6s() {
        return _6s;
    }

    /**
     * @param _6s The 6s
     */
    public void set6s(Integer _6s) {
        this._6s = _6s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel layout and must match the read order in the Parcel
        // constructor field for field; writeValue tags each value's type, so a null Integer
        // survives the round trip.
        dest.writeValue(teamId);
        dest.writeValue(inning);
        dest.writeValue(_0s);
        dest.writeValue(_1s);
        dest.writeValue(_2s);
        dest.writeValue(_3s);
        dest.writeValue(_4s);
        dest.writeValue(_6s);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; adding or moving a
     * field in only one of the two methods shifts every later value into the wrong field.
     */
    public GraphDataRunComparision(Parcel in) {
        teamId = (Integer) in.readValue(Integer.class.getClassLoader());
        inning = (Integer) in.readValue(Integer.class.getClassLoader());
        _0s = (Integer) in.readValue(Integer.class.getClassLoader());
        _1s = (Integer) in.readValue(Integer.class.getClassLoader());
        _2s = (Integer) in.readValue(Integer.class.getClassLoader());
        _3s = (Integer) in.readValue(Integer.class.getClassLoader());
        _4s = (Integer) in.readValue(Integer.class.getClassLoader());
        _6s = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR so the framework can rebuild instances;
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<GraphDataRunComparision> CREATOR = new Creator<GraphDataRunComparision>() {
        @Override
        public GraphDataRunComparision createFromParcel(Parcel source) {
            return new GraphDataRunComparision(source);
        }

        @Override
        public GraphDataRunComparision[] newArray(int size) {
            return new GraphDataRunComparision[size];
        }
    };
}
