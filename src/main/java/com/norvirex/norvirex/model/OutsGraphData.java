package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One dismissal type of a face-off and how many outs came that way.
 */
public class OutsGraphData {
    @SerializedName("dismisstype_type")
    @Expose
    private String dismisstypeType;
    @SerializedName("total_outs")
    @Expose
    private Integer totalOuts;

    public String getDismisstypeType() {
        return dismisstypeType;
    }

    public void setDismisstypeType(String dismisstypeType) {
        this.dismisstypeType = dismisstypeType;
    }

    public Integer getTotalOuts() {
        return totalOuts;
    }
}
