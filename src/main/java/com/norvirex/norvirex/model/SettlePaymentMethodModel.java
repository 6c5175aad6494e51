/*
 * Reads a payment method's id and title from the server's JSON through Gson; the id has no setter,
 * so only deserialization fills it, while the title can be replaced afterwards.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A way an expense can be settled.
 */
public class SettlePaymentMethodModel {
    @SerializedName("payment_method_id")
    @Expose
    private Integer paymentMethodId;
    @SerializedName("title")
    @Expose
    private String title;

    public Integer getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
