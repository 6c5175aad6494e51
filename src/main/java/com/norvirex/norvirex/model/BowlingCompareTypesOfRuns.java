/*
 * Carries a comparison of the kinds of runs conceded: graph settings, one overall data set, one
 * data set per team and matching lists of text statements. Gson fills it from JSON by the
 * @SerializedName keys. The Parcelable methods copy the seven fields in one fixed order through
 * writeValue and readValue, so each nested object and list is written with its type and rebuilt
 * using this class's class loader.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Types of runs given by both teams' bowlers.
 */
public class BowlingCompareTypesOfRuns implements Parcelable {
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    @SerializedName("graph_data")
    @Expose
    private TypesOfRunsGraphData graphData;
    @SerializedName("statements")
    @Expose
    private List<TitleValueModel> statements;
    /**
     * teamA and teamB use the same graph data type as graphData, one for each side, with
     * statementsTeamA and statementsTeamB as their text lists.
     */
    @SerializedName("team_a")
    @Expose
    private TypesOfRunsGraphData teamA;
    @SerializedName("team_b")
    @Expose
    private TypesOfRunsGraphData teamB;
    @SerializedName("statements_team_a")
    @Expose
    private List<TitleValueModel> statementsTeamA;
    @SerializedName("statements_team_b")
    @Expose
    private List<TitleValueModel> statementsTeamB;

    public BowlingCompareTypesOfRuns() {
    }

    /**
     * Reads in the same order as writeToParcel writes. readValue returns a plain list for each
     * list slot and the generic casts are unchecked, so a wrong element type would show only when
     * an element is used.
     */
    protected BowlingCompareTypesOfRuns(Parcel in) {
        graphConfig = (GraphConfig) in.readValue(BowlingCompareTypesOfRuns.class.getClassLoader());
        graphData = (TypesOfRunsGraphData) in.readValue(BowlingCompareTypesOfRuns.class.getClassLoader());
        statements = (List<TitleValueModel>) in.readValue(BowlingCompareTypesOfRuns.class.getClassLoader());
        teamA = (TypesOfRunsGraphData) in.readValue(BowlingCompareTypesOfRuns.class.getClassLoader());
        teamB = (TypesOfRunsGraphData) in.readValue(BowlingCompareTypesOfRuns.class.getClassLoader());
        statementsTeamA = (List<TitleValueModel>) in.readValue(BowlingCompareTypesOfRuns.class.getClassLoader());
        statementsTeamB = (List<TitleValueModel>) in.readValue(BowlingCompareTypesOfRuns.class.getClassLoader());
    }

    /**
     * writeValue throws a RuntimeException for a value Parcel cannot write, so the GraphConfig,
     * TypesOfRunsGraphData and TitleValueModel values, including list elements, must be of a type
     * Parcel supports, such as Parcelable; null fields are written as null and come back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(graphConfig);
        dest.writeValue(graphData);
        dest.writeValue(statements);
        dest.writeValue(teamA);
        dest.writeValue(teamB);
        dest.writeValue(statementsTeamA);
        dest.writeValue(statementsTeamB);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR field required by Parcelable; it builds each instance through the Parcel
     * constructor.
     */
    public static final Creator<BowlingCompareTypesOfRuns> CREATOR = new Creator<BowlingCompareTypesOfRuns>() {
        @Override
        public BowlingCompareTypesOfRuns createFromParcel(Parcel in) {
            return new BowlingCompareTypesOfRuns(in);
        }

        @Override
        public BowlingCompareTypesOfRuns[] newArray(int size) {
            return new BowlingCompareTypesOfRuns[size];
        }
    };

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public TypesOfRunsGraphData getGraphData() {
        return graphData;
    }

    public void setGraphData(TypesOfRunsGraphData graphData) {
        this.graphData = graphData;
    }

    public List<TitleValueModel> getStatements() {
        return statements;
    }

    public void setStatements(List<TitleValueModel> statements) {
        this.statements = statements;
    }

    public TypesOfRunsGraphData getTeamA() {
        return teamA;
    }

    public void setTeamA(TypesOfRunsGraphData teamA) {
        this.teamA = teamA;
    }

    public TypesOfRunsGraphData getTeamB() {
        return teamB;
    }

    public void setTeamB(TypesOfRunsGraphData teamB) {
        this.teamB = teamB;
    }

    public List<TitleValueModel> getStatementsTeamA() {
        return statementsTeamA;
    }

    public void setStatementsTeamA(List<TitleValueModel> statementsTeamA) {
        this.statementsTeamA = statementsTeamA;
    }

    public List<TitleValueModel> getStatementsTeamB() {
        return statementsTeamB;
    }

    public void setStatementsTeamB(List<TitleValueModel> statementsTeamB) {
        this.statementsTeamB = statementsTeamB;
    }
}
