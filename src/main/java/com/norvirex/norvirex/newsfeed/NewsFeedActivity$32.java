/*
 * Resets the activity's doubleBackToExitPressedOnce flag to false when the posted runnable runs.
 */
package com.norvirex.norvirex.newsfeed;

class NewsFeedActivity$32 implements Runnable {
    public final NewsFeedActivity this$0;

    public NewsFeedActivity$32(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        this.this$0.doubleBackToExitPressedOnce = false;
    }
}
