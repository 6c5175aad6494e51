// Stand-in for Google Play Billing (com.android.billingclient.api), not the real library: no Play
// Store is reachable here, so it answers unpaid. Every call answers BILLING_UNAVAILABLE, no product,
// no purchase. What the user chose in the alternative billing flow; with no Play Store it is never given.
package com.android.billingclient.api;

import java.util.List;

public final class UserChoiceDetails {
    private String externalTransactionToken;
    private String originalExternalTransactionId;
    private List<String> products;

    private UserChoiceDetails() {
    }

    public String getExternalTransactionToken() {
        return externalTransactionToken;
    }

    public String getOriginalExternalTransactionId() {
        return originalExternalTransactionId;
    }

    public List<String> getProducts() {
        return products;
    }
}
