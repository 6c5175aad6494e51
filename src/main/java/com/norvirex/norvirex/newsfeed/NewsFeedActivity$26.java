/*
 * Billing client connection listener that logs each callback and forwards it to the activity. A
 * lost connection calls NewsFeedActivity.access$1600, and a finished setup calls access$1700.
 */
package com.norvirex.norvirex.newsfeed;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.orhanobut.logger.Logger;

class NewsFeedActivity$26 implements BillingClientStateListener {
    final /* synthetic */ NewsFeedActivity this$0;

    NewsFeedActivity$26(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void onBillingServiceDisconnected() {
        Logger.d("GOOGLE ----- onBillingServiceDisconnected");
        NewsFeedActivity.access$1600(this.this$0);

    }

    public void onBillingSetupFinished(BillingResult billingResult) {
        Logger.d("GOOGLE -----  onBillingSetupFinished");
        // access$1700 runs for every setup result; billingResult is received but not read, so an
        // error code takes this same path.
        NewsFeedActivity.access$1700(this.this$0);
    }
}
