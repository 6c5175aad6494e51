package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A player's bowling in a match: his spell, and what is said of it.
 */
public class PlayerBowlingInningData extends TeamBowling {
    @SerializedName("statements")
    @Expose
    private ArrayList<TitleValueModel> statements;

    public ArrayList<TitleValueModel> getStatements() {
        return statements;
    }

    public void setStatements(ArrayList<TitleValueModel> statements) {
        this.statements = statements;
    }
}
