/*
 * Holds the extras chart of an insights screen, filled by Gson from the keys named in the
 * annotations and passed between Android components as a Parcelable. Each JSON key maps to one
 * field. The parcel form writes every field as a tagged value in declaration order, and the
 * protected constructor reads them back in that same order, so the two lists must change together.
 * Any field is null after parsing when its key is absent, and that null survives the parcel round
 * trip.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.norvirex.norvirex.insights.model.ExtraGraphModel;

import java.util.List;

/**
 * Extras given, for all batsmen or by batting hand (one count each), or by team.
 */
public class ExtrasGraphData implements Parcelable {
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    @SerializedName("all")
    @Expose
    private ExtraGraphModel all;
    @SerializedName("lhb")
    @Expose
    private ExtraGraphModel lhb;
    @SerializedName("rhb")
    @Expose
    private ExtraGraphModel rhb;
    /**
     * player_a through statements_team_b are separate lists of the same element type; a missing
     * key leaves its list null, not empty.
     */
    @SerializedName("player_a")
    @Expose
    private List<TitleValueModel> playerA;
    @SerializedName("player_b")
    @Expose
    private List<TitleValueModel> playerB;
    @SerializedName("team_a")
    @Expose
    private List<TitleValueModel> teamA;
    @SerializedName("team_b")
    @Expose
    private List<TitleValueModel> teamB;
    @SerializedName("statements_team_a")
    @Expose
    private List<TitleValueModel> statementsTeamA;
    @SerializedName("statements_team_b")
    @Expose
    private List<TitleValueModel> statementsTeamB;

    public ExtrasGraphData() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; any mismatch would shift every
     * later field. This class's loader is passed so readValue can find the app's own classes by
     * name when it rebuilds nested objects. The list casts are unchecked, so the elements are
     * whatever was written.
     */
    protected ExtrasGraphData(Parcel in) {
        graphConfig = (GraphConfig) in.readValue(ExtrasGraphData.class.getClassLoader());
        all = (ExtraGraphModel) in.readValue(ExtrasGraphData.class.getClassLoader());
        lhb = (ExtraGraphModel) in.readValue(ExtrasGraphData.class.getClassLoader());
        rhb = (ExtraGraphModel) in.readValue(ExtrasGraphData.class.getClassLoader());
        playerA = (List<TitleValueModel>) in.readValue(ExtrasGraphData.class.getClassLoader());
        playerB = (List<TitleValueModel>) in.readValue(ExtrasGraphData.class.getClassLoader());
        teamA = (List<TitleValueModel>) in.readValue(ExtrasGraphData.class.getClassLoader());
        teamB = (List<TitleValueModel>) in.readValue(ExtrasGraphData.class.getClassLoader());
        statementsTeamA = (List<TitleValueModel>) in.readValue(ExtrasGraphData.class.getClassLoader());
        statementsTeamB = (List<TitleValueModel>) in.readValue(ExtrasGraphData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, which lets null fields and different
        // types go through one call and come back through readValue.
        dest.writeValue(graphConfig);
        dest.writeValue(all);
        dest.writeValue(lhb);
        dest.writeValue(rhb);
        dest.writeValue(playerA);
        dest.writeValue(playerB);
        dest.writeValue(teamA);
        dest.writeValue(teamB);
        dest.writeValue(statementsTeamA);
        dest.writeValue(statementsTeamB);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances; createFromParcel defers to the
     * protected constructor, and newArray supplies typed arrays.
     */
    public static final Creator<ExtrasGraphData> CREATOR = new Creator<ExtrasGraphData>() {
        @Override
        public ExtrasGraphData createFromParcel(Parcel in) {
            return new ExtrasGraphData(in);
        }

        @Override
        public ExtrasGraphData[] newArray(int size) {
            return new ExtrasGraphData[size];
        }
    };

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public ExtraGraphModel getAll() {
        return all;
    }

    public void setAll(ExtraGraphModel all) {
        this.all = all;
    }

    public ExtraGraphModel getLhb() {
        return lhb;
    }

    public void setLhb(ExtraGraphModel lhb) {
        this.lhb = lhb;
    }

    public ExtraGraphModel getRhb() {
        return rhb;
    }

    public void setRhb(ExtraGraphModel rhb) {
        this.rhb = rhb;
    }

    public List<TitleValueModel> getPlayerA() {
        return playerA;
    }

    public void setPlayerA(List<TitleValueModel> playerA) {
        this.playerA = playerA;
    }

    public List<TitleValueModel> getPlayerB() {
        return playerB;
    }

    public void setPlayerB(List<TitleValueModel> playerB) {
        this.playerB = playerB;
    }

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
