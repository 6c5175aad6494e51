/*
 * Groups dismissal-type graph lists under three JSON keys, all, lhb and rhb, and parcels each one
 * as a whole list. The Parcel constructor reads the three lists in the order writeToParcel writes
 * them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * How a player got out or took wickets, for all batsmen and by batting hand.
 */
public class PlayerTypeOfWicketGraph implements Parcelable {
    @SerializedName("all")
    @Expose
    private List<OutTypeGraph> all;
    @SerializedName("lhb")
    @Expose
    private List<OutTypeGraph> lhb;
    @SerializedName("rhb")
    @Expose
    private List<OutTypeGraph> rhb;

    public PlayerTypeOfWicketGraph() {
    }

    /**
     * getLHB and getLhb return the same field, as do getRHB and getRhb, so either pair gives the
     * same list.
     */
    public List<OutTypeGraph> getLHB() {
        return lhb;
    }

    public List<OutTypeGraph> getRHB() {
        return rhb;
    }

    /**
     * The casts are unchecked and hold only as long as the lists were written by writeToParcel
     * below, in this same order. A null list is written and read back as null.
     */
    protected PlayerTypeOfWicketGraph(Parcel in) {
        all = (List<OutTypeGraph>) in.readValue(PlayerTypeOfWicketGraph.class.getClassLoader());
        lhb = (List<OutTypeGraph>) in.readValue(PlayerTypeOfWicketGraph.class.getClassLoader());
        rhb = (List<OutTypeGraph>) in.readValue(PlayerTypeOfWicketGraph.class.getClassLoader());
    }

    /**
     * writeValue writes each list with a type tag and then its elements one by one. The
     * OutTypeGraph items must therefore be of a kind that Parcel.writeValue accepts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(all);
        dest.writeValue(lhb);
        dest.writeValue(rhb);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayerTypeOfWicketGraph> CREATOR = new Creator<PlayerTypeOfWicketGraph>() {
        @Override
        public PlayerTypeOfWicketGraph createFromParcel(Parcel in) {
            return new PlayerTypeOfWicketGraph(in);
        }

        @Override
        public PlayerTypeOfWicketGraph[] newArray(int size) {
            return new PlayerTypeOfWicketGraph[size];
        }
    };

    public List<OutTypeGraph> getAll() {
        return all;
    }

    public void setAll(List<OutTypeGraph> all) {
        this.all = all;
    }

    public List<OutTypeGraph> getLhb() {
        return lhb;
    }

    public void setLhb(List<OutTypeGraph> lhb) {
        this.lhb = lhb;
    }

    public List<OutTypeGraph> getRhb() {
        return rhb;
    }

    public void setRhb(List<OutTypeGraph> rhb) {
        this.rhb = rhb;
    }
}
