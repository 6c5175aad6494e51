// Stand-in for Razorpay Custom UI (com.razorpay), not the real SDK: no payment gateway is reachable
// here, so it answers unpaid. Fields are checked, but every submitted payment fails.
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String paymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
