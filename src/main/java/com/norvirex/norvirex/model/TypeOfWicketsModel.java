/*
 * Groups a match-info object, a graph configuration, a list of out-type graph entries and a list
 * of statement strings, as parsed by Gson, and passes them between Android components as a
 * Parcelable. graphData starts as null and statement starts as an empty list, so only statement
 * can be iterated before any data is set. Parcelling writes the two objects with writeValue and
 * then the two lists with writeList, and reads them back in that order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TypeOfWicketsModel implements Parcelable {

    @Expose
    @SerializedName("match_info")
    private MatchInfo matchInfo;
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    @Expose
    @SerializedName("graph_data")
    private List<OutTypeGraph> graphData = null;
    /**
     * Field initialisers run before the Parcel constructor body, so the readList call for
     * statement fills this fresh empty list.
     */
    @Expose
    @SerializedName("statement")
    public List<String> statement = new ArrayList<String>();

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public List<OutTypeGraph> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<OutTypeGraph> graphData) {
        this.graphData = graphData;
    }

    public List<String> getStatement() {
        return statement;
    }

    public void setStatement(List<String> statement) {
        this.statement = statement;
    }


    public TypeOfWicketsModel() {
    }


    public TypeOfWicketsModel(Parcel in) {
        // readValue uses the given class loader to rebuild the nested objects, and the casts
        // expect the same order that writeToParcel uses.
        this.matchInfo = (com.norvirex.norvirex.model.MatchInfo) in.readValue(com.norvirex.norvirex.model.MatchInfo.class.getClassLoader());
        this.graphConfig = (com.norvirex.norvirex.model.GraphConfig) in.readValue(com.norvirex.norvirex.model.GraphConfig.class.getClassLoader());
        // readList fills an existing list, so one must be there to receive the items
        this.graphData = new ArrayList<OutTypeGraph>();
        in.readList(this.graphData, com.norvirex.norvirex.model.OutTypeGraph.class.getClassLoader());
        in.readList(this.statement, com.norvirex.norvirex.model.OutTypeGraph.class.getClassLoader());
    }


    public int describeContents() {
        return 0;
    }

    /**
     * The order is matchInfo, graphConfig, graphData, then statement; changing it means changing
     * the Parcel constructor the same way.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(matchInfo);
        dest.writeValue(graphConfig);
        dest.writeList(graphData);
        dest.writeList(statement);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TypeOfWicketsModel> CREATOR = new Parcelable.Creator<TypeOfWicketsModel>() {
        @Override
        public TypeOfWicketsModel createFromParcel(Parcel in) {
            return new TypeOfWicketsModel(in);
        }

        @Override
        public TypeOfWicketsModel[] newArray(int size) {
            return new TypeOfWicketsModel[size];
        }
    };

}
