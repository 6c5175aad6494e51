// Stand-in for Google Play Billing (com.android.billingclient.api), not the real library: no Play
// Store is reachable here, so it answers unpaid. Every call answers BILLING_UNAVAILABLE, no product,
// no purchase.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
