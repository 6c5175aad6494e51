/*
 * Groups a graph config, match info, player rows, three WagonWheelDataItem lists, statement rows
 * and a share text. Gson fills all of them from one response, and the object is passed between
 * components as a Parcel. writeToParcel and the parcel constructor must list the eight fields in
 * the same order, since a Parcel keeps no field names. Only the share message is written as a
 * plain string; the other seven go through writeValue, which tags each value with its type.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wagon wheel, shot and type-of-runs data of a match or a player's career.
 */
public class WagonWheelData implements Parcelable {
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    @SerializedName("match_info")
    @Expose
    private MatchInfo matchInfo;
    @SerializedName("player_data")
    @Expose
    private List<PlayerDataItem> playerData;
    @SerializedName("shot_data")
    @Expose
    private List<WagonWheelDataItem> shotData;
    @SerializedName("wagon_wheel_data")
    @Expose
    private List<WagonWheelDataItem> wagonWheelData;
    @SerializedName("type_of_runs_graph_data")
    @Expose
    private List<WagonWheelDataItem> typeOfRunsGraphData;
    @SerializedName("wagon_wheel_statement_data")
    @Expose
    private List<TitleValueModel> wagonWheelStatementData;
    @SerializedName("share_message")
    @Expose
    private String shareMessage;

    public WagonWheelData() {
    }

    protected WagonWheelData(Parcel in) {
        // readValue uses this class's loader to rebuild nested Parcelable objects, including list
        // elements, and a null written by writeValue comes back as null. The casts are unchecked,
        // so values read in the wrong order would surface later as a ClassCastException wherever
        // the field is used.
        graphConfig = (GraphConfig) in.readValue(WagonWheelData.class.getClassLoader());
        matchInfo = (MatchInfo) in.readValue(WagonWheelData.class.getClassLoader());
        // Lists come back as ArrayList, whatever List type was written.
        playerData = (List<PlayerDataItem>) in.readValue(WagonWheelData.class.getClassLoader());
        shotData = (List<WagonWheelDataItem>) in.readValue(WagonWheelData.class.getClassLoader());
        wagonWheelData = (List<WagonWheelDataItem>) in.readValue(WagonWheelData.class.getClassLoader());
        typeOfRunsGraphData = (List<WagonWheelDataItem>) in.readValue(WagonWheelData.class.getClassLoader());
        wagonWheelStatementData = (List<TitleValueModel>) in.readValue(WagonWheelData.class.getClassLoader());
        shareMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue picks its encoding from the runtime type, so GraphConfig, MatchInfo and every
        // list element must be a type Parcel can write, such as a Parcelable; otherwise this
        // throws a RuntimeException.
        dest.writeValue(graphConfig);
        dest.writeValue(matchInfo);
        dest.writeValue(playerData);
        dest.writeValue(shotData);
        dest.writeValue(wagonWheelData);
        dest.writeValue(typeOfRunsGraphData);
        dest.writeValue(wagonWheelStatementData);
        // Written last and read last with readString, which also carries null.
        dest.writeString(shareMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this public static field named CREATOR; the platform finds it by
     * reflection to rebuild the object and arrays of it.
     */
    public static final Creator<WagonWheelData> CREATOR = new Creator<WagonWheelData>() {
        @Override
        public WagonWheelData createFromParcel(Parcel in) {
            return new WagonWheelData(in);
        }

        @Override
        public WagonWheelData[] newArray(int size) {
            return new WagonWheelData[size];
        }
    };

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public List<PlayerDataItem> getPlayerData() {
        return playerData;
    }

    public void setPlayerData(List<PlayerDataItem> playerData) {
        this.playerData = playerData;
    }

    public List<WagonWheelDataItem> getShotData() {
        return shotData;
    }

    public List<WagonWheelDataItem> getWagonWheelData() {
        return wagonWheelData;
    }

    public void setWagonWheelData(List<WagonWheelDataItem> wagonWheelData) {
        this.wagonWheelData = wagonWheelData;
    }

    public List<WagonWheelDataItem> getTypeOfRunsGraphData() {
        return typeOfRunsGraphData;
    }

    public List<TitleValueModel> getWagonWheelStatementData() {
        return wagonWheelStatementData;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }
}
