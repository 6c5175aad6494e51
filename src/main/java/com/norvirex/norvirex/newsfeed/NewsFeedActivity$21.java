/*
 * Runnable that passes the value from NewsFeedActivity.access$1300 to
 * myCricketFragmentHome.setData.
 */
package com.norvirex.norvirex.newsfeed;

class NewsFeedActivity$21 implements Runnable {
    final /* synthetic */ NewsFeedActivity this$0;

    NewsFeedActivity$21(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        if (this.this$0.myCricketFragmentHome != null && this.this$0.myCricketFragmentHome.isAdded()) {
            this.this$0.myCricketFragmentHome.setData(NewsFeedActivity.access$1300(this.this$0));
            // Resetting to 0 after delivery means the value is passed once; if the fragment is
            // missing or not added, the value is kept for a later run.
            NewsFeedActivity.access$1302(this.this$0, 0);
        }
    }
}
