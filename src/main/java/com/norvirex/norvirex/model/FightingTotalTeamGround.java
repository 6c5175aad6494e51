/*
 * Carries one named chart series for a team or a ground, filled by Gson from name and graph_data
 * and passed between components as a Parcelable. The name is written as a plain string and the
 * list as a tagged value, and the protected constructor reads them back in that order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fighting totals of a team or the ground: won and lost by score band.
 */
public class FightingTotalTeamGround implements Parcelable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("graph_data")
    @Expose
    private List<TitleValueModel> graphData;

    public FightingTotalTeamGround() {
    }

    protected FightingTotalTeamGround(Parcel in) {
        name = in.readString();
        // readValue uses this class's loader to rebuild the list elements. The cast is unchecked,
        // and a null list written by writeToParcel comes back as null.
        graphData = (List<TitleValueModel>) in.readValue(FightingTotalTeamGround.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeValue(graphData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FightingTotalTeamGround> CREATOR = new Creator<FightingTotalTeamGround>() {
        @Override
        public FightingTotalTeamGround createFromParcel(Parcel in) {
            return new FightingTotalTeamGround(in);
        }

        @Override
        public FightingTotalTeamGround[] newArray(int size) {
            return new FightingTotalTeamGround[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TitleValueModel> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<TitleValueModel> graphData) {
        this.graphData = graphData;
    }
}
