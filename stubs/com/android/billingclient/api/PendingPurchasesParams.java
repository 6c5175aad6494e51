// Stand-in for Google Play Billing (com.android.billingclient.api), not the real library: no Play
// Store is reachable here, so it answers unpaid. Every call answers BILLING_UNAVAILABLE, no product,
// no purchase.
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    private PendingPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder enableOneTimeProducts() {
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }
}
