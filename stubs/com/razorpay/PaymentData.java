// Stand-in for Razorpay Custom UI (com.razorpay), not the real SDK: no payment gateway is reachable
// here, so it answers unpaid. Fields are checked, but every submitted payment fails.
package com.razorpay;

import org.json.JSONObject;

public class PaymentData {
    private final JSONObject data;

    public PaymentData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
