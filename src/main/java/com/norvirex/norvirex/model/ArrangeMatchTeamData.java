/*
 * A team row read by Gson, with id, name, logo, city and two amounts. The amounts arrive as
 * strings, so any sum or comparison must parse them first.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A team of the arrange-match search and the expense history.
 */
public class ArrangeMatchTeamData {
    /**
     * Boxed, so a row without team_id has null here rather than 0.
     */
    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("team_name")
    @Expose
    private String teamName;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    /**
     * Kept as the text sent: "250.00" stays a string, and parsing can fail on empty or non-numeric
     * values.
     */
    @SerializedName("amount_payable")
    @Expose
    private String amountPayable;
    @SerializedName("amount_settled")
    @Expose
    private String amountSettled;

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAmountPayable() {
        return amountPayable;
    }

    public void setAmountPayable(String amountPayable) {
        this.amountPayable = amountPayable;
    }

    /**
     * Has no setter, so Gson is the only thing that sets it.
     */
    public String getAmountSettled() {
        return amountSettled;
    }
}
