// Stand-in for Google Play Billing (com.android.billingclient.api), not the real library: no Play
// Store is reachable here, so it answers unpaid. Every call answers BILLING_UNAVAILABLE, no product,
// no purchase, unless a test itself sets a store up through BillingStandIn.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean connected;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult result() {
        synchronized (BillingStandIn.class) {
            return BillingStandIn.storeAvailable
                    ? new BillingResult(BillingResponseCode.OK, "")
                    : new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Google Play is not available in this build");
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        BillingResult result = result();
        connected = result.getResponseCode() == BillingResponseCode.OK;
        main.post(() -> listener.onBillingSetupFinished(result));
    }

    public void endConnection() {
        connected = false;
    }

    public boolean isReady() {
        return connected;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        BillingResult result = result();
        List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingStandIn.class) {
            for (ProductDetails details : BillingStandIn.products) {
                for (QueryProductDetailsParams.Product product : params.getProductList()) {
                    if (details.getProductId().equals(product.getProductId()) && details.getProductType().equals(product.getProductType())) {
                        found.add(details);
                    }
                }
            }
        }
        main.post(() -> listener.onProductDetailsResponse(result, new QueryProductDetailsResult(found)));
    }

    /** Ends with the purchase a test set up (then used up), else with the user cancelling. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = result();
        if (result.getResponseCode() != BillingResponseCode.OK) {
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, null));
            return result;
        }
        Purchase purchase;
        synchronized (BillingStandIn.class) {
            purchase = BillingStandIn.nextPurchase;
            BillingStandIn.nextPurchase = null;
            if (purchase != null) {
                BillingStandIn.ownedPurchases.add(purchase);
            }
        }
        if (purchase == null) {
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "The user cancelled"), null));
        } else {
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, Collections.singletonList(purchase)));
        }
        return result;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult result = result();
        List<Purchase> owned;
        synchronized (BillingStandIn.class) {
            owned = new ArrayList<>(BillingStandIn.ownedPurchases);
        }
        main.post(() -> listener.onQueryPurchasesResponse(result, owned));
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

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
