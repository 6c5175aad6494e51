/*
 * Click listener that passes every click, from any view it is attached to, to
 * NewsFeedFragment.handleHeaderClick.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

class NewsFeedFragment$2 implements View.OnClickListener {
    public final NewsFeedFragment this$0;

    public NewsFeedFragment$2(NewsFeedFragment newsFeedFragment) {
        this.this$0 = newsFeedFragment;
    }

    public void onClick(View view) {
        NewsFeedFragment.handleHeaderClick(this.this$0);
    }
}
