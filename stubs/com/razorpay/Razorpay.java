// Stand-in for Razorpay Custom UI (com.razorpay), not the real SDK: no payment gateway is reachable
// here, so it answers unpaid. Fields are checked, but every submitted payment fails.
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Razorpay extends BaseRazorpay {
    public static final int NETWORK_ERROR = 2;
    private final Activity activity;

    public Razorpay(Activity activity) {
        this(activity, null);
    }

    public Razorpay(Activity activity, String key) {
        // The key is dropped in this stub, while the real SDK uses the merchant key id to talk to
        // the gateway.
        this.activity = activity;
    }

    /**
     * Does nothing in this stub, unlike the real SDK, which runs the payment flow inside this
     * WebView.
     */
    public void setWebView(WebView webView) {
    }

    /** Checks the fields every payment needs and those its method needs. */
    public void validateFields(JSONObject payload, ValidationListener listener) {
        String missing = null;
        for (String field : new String[]{"amount", "currency", "email", "contact", "method"}) {
            if (payload.optString(field).isEmpty()) {
                missing = field;
                break;
            }
        }
        if (missing == null) {
            switch (payload.optString("method")) {
                case "card":
                    for (String field : new String[]{"card[number]", "card[expiry_month]", "card[expiry_year]", "card[cvv]"}) {
                        if (missing == null && payload.optString(field).isEmpty()) {
                            missing = field;
                        }
                    }
                    break;
                case "upi":
                    if (payload.optString("vpa").isEmpty() && payload.optString("upi_app_package_name").isEmpty()) {
                        missing = "vpa";
                    }
                    break;
                case "netbanking":
                    missing = payload.optString("bank").isEmpty() ? "bank" : null;
                    break;
                case "wallet":
                    missing = payload.optString("wallet").isEmpty() ? "wallet" : null;
                    break;
                default:
                    break;
            }
        }
        if (missing == null) {
            listener.onValidationSuccess();
        } else {
            Map<String, String> error = new HashMap<>();
            error.put("field", missing);
            error.put("description", missing + " is required");
            listener.onValidationError(error);
        }
    }

    /** No gateway answers: the payment fails with a network error. */
    public void submit(JSONObject payload, PaymentResultWithDataListener listener) {
        JSONObject error = new JSONObject();
        try {
            error.put("error", new JSONObject()
                    .put("code", "GATEWAY_ERROR")
                    .put("description", "The payment gateway is not reachable in this build"));
        } catch (JSONException ignored) {
        }
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onPaymentError(NETWORK_ERROR, error.toString(), new PaymentData(error)));
    }

    /**
     * Ignores every result in this stub, while the real SDK reads the reply of a UPI app opened
     * for the payment here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onBackPressed() {
    }
}
