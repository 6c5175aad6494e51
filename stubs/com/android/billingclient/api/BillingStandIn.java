// Stand-in for Google Play Billing (com.android.billingclient.api), not the real library: no Play
// Store is reachable here, so it answers unpaid. Every call answers BILLING_UNAVAILABLE, no product,
// no purchase, unless a test itself sets a store up through BillingStandIn. This is that test hook: nothing in the app calls it, and nothing sets a store up by default.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingStandIn {
    static boolean storeAvailable;
    static final List<ProductDetails> products = new ArrayList<>();
    static final List<Purchase> ownedPurchases = new ArrayList<>();
    static Purchase nextPurchase;

    private BillingStandIn() {
    }

    /** A store that answers, with these products for sale and these purchases already owned. */
    public static synchronized void setStore(List<ProductDetails> forSale, List<Purchase> owned) {
        storeAvailable = true;
        products.clear();
        products.addAll(forSale);
        ownedPurchases.clear();
        ownedPurchases.addAll(owned);
    }

    /** What the next billing flow ends with: this purchase, or, with null, the user cancelling. */
    public static synchronized void setNextPurchase(Purchase purchase) {
        nextPurchase = purchase;
    }

    /** Back to no store. */
    public static synchronized void reset() {
        storeAvailable = false;
        products.clear();
        ownedPurchases.clear();
        nextPurchase = null;
    }
}
