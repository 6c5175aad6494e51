/*
 * Runnable that refreshes homeVideosFragment through setData, skipping it when the field is null
 * or the fragment is not added to its host.
 */
package com.norvirex.norvirex.newsfeed;

class NewsFeedActivity$19 implements Runnable {
    final /* synthetic */ NewsFeedActivity this$0;

    NewsFeedActivity$19(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        if (this.this$0.homeVideosFragment != null && this.this$0.homeVideosFragment.isAdded()) {
            this.this$0.homeVideosFragment.setData();
        }
    }
}
