/*
 * Carries the order details the server returns before a payment starts, bound by Gson from
 * snake_case JSON keys. Every value, including the amount, is held as a string exactly as Gson
 * reads it. Keys absent from the response leave their fields null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The order the server opens for a pro payment.
 */
public class PayTmRequestParams {
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("subscription_id")
    @Expose
    private String subscriptionId;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("checksum")
    @Expose
    private String checksum;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * subscriptionId has a getter but no setter, so it is filled only when Gson reads the
     * "subscription_id" key.
     */
    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }
}
