/*
 * Ad listener that on load posts NewsFeedActivity$18$1 to adView, so the margin update runs on a
 * later UI-thread pass; ad failures are ignored.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.ads.OnAdListener;

class NewsFeedActivity$18 implements OnAdListener {
    final /* synthetic */ NewsFeedActivity this$0;

    NewsFeedActivity$18(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void onAdLoaded() {
        this.this$0.adView.post(new NewsFeedActivity$18$1(this));
    }

    public void onAdFail() {
    }
}
