/*
 * Carries a graph configuration and one TitleValueModel list per team for a highest-score chart,
 * filled by Gson and copied through a Parcel in the fixed order config, team A, team B.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Highest scores of both teams of an upcoming match.
 */
public class UpcomingMatchHighestScoreGraphData implements Parcelable {
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    @SerializedName("team_a")
    @Expose
    private List<TitleValueModel> teamA;
    @SerializedName("team_b")
    @Expose
    private List<TitleValueModel> teamB;

    public UpcomingMatchHighestScoreGraphData() {
    }

    protected UpcomingMatchHighestScoreGraphData(Parcel in) {
        graphConfig = (GraphConfig) in.readValue(UpcomingMatchHighestScoreGraphData.class.getClassLoader());
        // writeValue stores a List as a list, and readValue rebuilds it as an ArrayList whose
        // elements come from this class's class loader; the cast to List<TitleValueModel> is
        // unchecked.
        teamA = (List<TitleValueModel>) in.readValue(UpcomingMatchHighestScoreGraphData.class.getClassLoader());
        teamB = (List<TitleValueModel>) in.readValue(UpcomingMatchHighestScoreGraphData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // GraphConfig and TitleValueModel must be types Parcel can write, such as Parcelable or
        // Serializable; a null config or list is kept as null.
        dest.writeValue(graphConfig);
        dest.writeValue(teamA);
        dest.writeValue(teamB);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpcomingMatchHighestScoreGraphData> CREATOR = new Creator<UpcomingMatchHighestScoreGraphData>() {
        @Override
        public UpcomingMatchHighestScoreGraphData createFromParcel(Parcel in) {
            return new UpcomingMatchHighestScoreGraphData(in);
        }

        @Override
        public UpcomingMatchHighestScoreGraphData[] newArray(int size) {
            return new UpcomingMatchHighestScoreGraphData[size];
        }
    };

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<TitleValueModel> getTeamA() {
        return teamA;
    }

    public void setTeamA(List<TitleValueModel> teamA) {
        this.teamA = teamA;
    }

    public List<TitleValueModel> getTeamB() {
        return teamB;
    }

    public void setTeamB(List<TitleValueModel> teamB) {
        this.teamB = teamB;
    }
}
