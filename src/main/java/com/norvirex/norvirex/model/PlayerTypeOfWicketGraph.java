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
    private List<TypeOfWicketsModel> all;
    @SerializedName("lhb")
    @Expose
    private List<TypeOfWicketsModel> lhb;
    @SerializedName("rhb")
    @Expose
    private List<TypeOfWicketsModel> rhb;

    public PlayerTypeOfWicketGraph() {
    }

    public List<TypeOfWicketsModel> getLHB() {
        return lhb;
    }

    public List<TypeOfWicketsModel> getRHB() {
        return rhb;
    }

    protected PlayerTypeOfWicketGraph(Parcel in) {
        all = (List<TypeOfWicketsModel>) in.readValue(PlayerTypeOfWicketGraph.class.getClassLoader());
        lhb = (List<TypeOfWicketsModel>) in.readValue(PlayerTypeOfWicketGraph.class.getClassLoader());
        rhb = (List<TypeOfWicketsModel>) in.readValue(PlayerTypeOfWicketGraph.class.getClassLoader());
    }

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

    public List<TypeOfWicketsModel> getAll() {
        return all;
    }

    public void setAll(List<TypeOfWicketsModel> all) {
        this.all = all;
    }

    public List<TypeOfWicketsModel> getLhb() {
        return lhb;
    }

    public void setLhb(List<TypeOfWicketsModel> lhb) {
        this.lhb = lhb;
    }

    public List<TypeOfWicketsModel> getRhb() {
        return rhb;
    }

    public void setRhb(List<TypeOfWicketsModel> rhb) {
        this.rhb = rhb;
    }
}
