/*
 * Container filled by Gson for a chart response: match info, graph configuration, a list of
 * GraphDataOver points and a list of statement strings. It is Parcelable, so it can be handed
 * between Android components. writeToParcel and the Parcel constructor must keep the same field
 * order. The list fields start non-null and empty.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HighestRunInOverModel implements Parcelable
{

    @SerializedName("match_info")
    @Expose
    private MatchInfo matchInfo;
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    /**
     * Both lists start as empty ArrayLists, so an object built with the no-argument constructor
     * returns an empty list rather than null until a setter replaces it.
     */
    @SerializedName("graph_data")
    @Expose
    private List<GraphDataOver> graphData = new ArrayList<GraphDataOver>();
    /**
     * Unlike the other fields, statement is public, so callers can replace or modify it without
     * going through the setter.
     */
    @SerializedName("statement")
    @Expose
    public List<String> statement = new ArrayList<String>();

    public HighestRunInOverModel() {
    }

    /**
     * 
     * @return
     *     The matchInfo
     */
    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    /**
     * 
     * @param matchInfo
     *     The match_info
     */
    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    /**
     * 
     * @return
     *     The graphConfig
     */
    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    /**
     * 
     * @param graphConfig
     *     The graph_config
     */
    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    /**
     * 
     * @return
     *     The graphData
     */
    public List<GraphDataOver> getGraphData() {
        return graphData;
    }

    /**
     * 
     * @param graphData
     *     The graph_data
     */
    public void setGraphData(List<GraphDataOver> graphData) {
        this.graphData = graphData;
    }

    /**
     * 
     * @return
     *     The statement
     */
    public List<String> getStatement() {
        return statement;
    }

    /**
     * 
     * @param statement
     *     The statement
     */
    public void setStatement(List<String> statement) {
        this.statement = statement;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order matchInfo, graphConfig, graphData, statement is the parcel layout read back by
        // the Parcel constructor; changing it in one place only corrupts the rebuilt object.
        dest.writeValue(matchInfo);
        dest.writeValue(graphConfig);
        dest.writeList(graphData);
        dest.writeList(statement);
    }

    /** Constructor taking parcel as an argument */
    public HighestRunInOverModel(Parcel in)
    {
        matchInfo  = (MatchInfo) in.readValue(MatchInfo.class.getClassLoader());
        graphConfig = (GraphConfig) in.readValue(GraphConfig.class.getClassLoader());
        // readList appends into an existing list instead of creating one, so this depends on the
        // field initialisers having already created graphData and statement before the constructor
        // body runs.
        in.readList(graphData,GraphDataOver.class.getClassLoader());
        in.readList(statement,String.class.getClassLoader());
    }

    public static final Creator<HighestRunInOverModel> CREATOR = new Creator<HighestRunInOverModel>() {
        @Override
        public HighestRunInOverModel createFromParcel(Parcel source) {
            return new HighestRunInOverModel(source);
        }

        @Override
        public HighestRunInOverModel[] newArray(int size) {
            return new HighestRunInOverModel[size];
        }
    };
}
