/*
 * Holds a partnership result that Gson fills from JSON and that Android passes between components
 * as a Parcelable. Gson fills the four fields from the keys named in @SerializedName.
 * writeToParcel and the Parcel constructor move the same four values in one fixed order, and the
 * two must stay in step.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BestPartnershipModel implements Parcelable {

    @SerializedName("statement")
    @Expose
    public  List<String> statement = new ArrayList<>();
    @SerializedName("graph_data")
    @Expose
    private List<GraphDataBestPartnership> graphData = null;
    @SerializedName("match_info")
    @Expose
    private MatchInfo matchInfo;
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;

    public BestPartnershipModel() {

    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; swapping any two reads would put
     * one field's data into another.
     */
    public BestPartnershipModel(Parcel in) {
        matchInfo = (MatchInfo) in.readValue(MatchInfo.class.getClassLoader());
        graphConfig = (GraphConfig) in.readValue(GraphConfig.class.getClassLoader());
        // readList fills an existing list, so it must not be null
        graphData = new ArrayList<>();
        in.readList(graphData, GraphDataBestPartnership.class.getClassLoader());
        // readList appends to the list the field initializer already created, so statement needs
        // no allocation here.
        in.readList(statement, String.class.getClassLoader());
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public List<GraphDataBestPartnership> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<GraphDataBestPartnership> graphData) {
        this.graphData = graphData;
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public List<String> getStatement() {
        return statement;
    }

    public void setStatement(List<String> statement) {
        this.statement = statement;
    }

    public static final Creator<BestPartnershipModel> CREATOR = new Creator<BestPartnershipModel>() {
        @Override
        public BestPartnershipModel createFromParcel(Parcel in) {
            return new BestPartnershipModel(in);
        }

        @Override
        public BestPartnershipModel[] newArray(int size) {
            return new BestPartnershipModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the Parcel constructor: matchInfo, graphConfig,
        // graphData, statement.
        dest.writeValue(matchInfo);
        dest.writeValue(graphConfig);
        dest.writeList(graphData);
        dest.writeList(statement);
    }
}
