package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A fee of an academy: months and price.
 */
public class AcademyFeesModel {
    @SerializedName("months")
    @Expose
    private Integer months;
    @SerializedName("price")
    @Expose
    private Integer price;

    public AcademyFeesModel() {
    }

    /** A fee row as an academy's form starts it, e.g. 500 for 1 month. */
    public AcademyFeesModel(Integer price, Integer months) {
        this.price = price;
        this.months = months;
    }

    public Integer getMonths() {
        return months;
    }

    public void setMonths(Integer months) {
        this.months = months;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
}
