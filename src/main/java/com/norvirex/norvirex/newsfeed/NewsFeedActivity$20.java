/*
 * Runnable that loads lookingForFragmentKt's data for HOME_BOTTOM, but only when the fragment
 * exists and is added to its host.
 */
package com.norvirex.norvirex.newsfeed;

class NewsFeedActivity$20 implements Runnable {
    final /* synthetic */ NewsFeedActivity this$0;

    NewsFeedActivity$20(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        if (this.this$0.lookingForFragmentKt != null && this.this$0.lookingForFragmentKt.isAdded()) {
            this.this$0.lookingForFragmentKt.initData("HOME_BOTTOM");
        }
    }
}
