// Stand-in for Google Play Billing (com.android.billingclient.api), not the real library: no Play
// Store is reachable here, so it answers unpaid. Every call answers BILLING_UNAVAILABLE, no product,
// no purchase.
package com.android.billingclient.api;

public final class AccountIdentifiers {
    private String obfuscatedAccountId;
    private String obfuscatedProfileId;

    private AccountIdentifiers() {
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }

    public String getObfuscatedProfileId() {
        return obfuscatedProfileId;
    }
}
