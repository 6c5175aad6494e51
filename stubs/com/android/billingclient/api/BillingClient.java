// Stand-in for Google Play Billing (com.android.billingclient.api), not the real library: no Play
// Store is reachable here, so it answers unpaid. Every call answers BILLING_UNAVAILABLE, no product,
// no purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    private static final BillingResult UNAVAILABLE =
            new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Google Play is not available in this build");
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored here; the real builder keeps it, and its build throws when no context
     * was given.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> listener.onBillingSetupFinished(UNAVAILABLE));
    }

    public void endConnection() {
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        main.post(() -> listener.onProductDetailsResponse(UNAVAILABLE, new QueryProductDetailsResult(Collections.emptyList())));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(UNAVAILABLE, null));
        return UNAVAILABLE;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        main.post(() -> listener.onQueryPurchasesResponse(UNAVAILABLE, Collections.emptyList()));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder enableUserChoiceBilling(UserChoiceBillingListener listener) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * As in the library, a missing listener throws. The library's checks for a context and for
         * enabled pending purchases are not made here.
         */
        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
