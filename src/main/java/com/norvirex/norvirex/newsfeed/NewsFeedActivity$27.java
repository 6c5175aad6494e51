/*
 * Purchases listener whose onPurchasesUpdated body is empty, so purchase updates sent here, with
 * any result code or purchase list, lead to no action.
 */
package com.norvirex.norvirex.newsfeed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

class NewsFeedActivity$27 implements PurchasesUpdatedListener {
    final /* synthetic */ NewsFeedActivity this$0;

    NewsFeedActivity$27(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
