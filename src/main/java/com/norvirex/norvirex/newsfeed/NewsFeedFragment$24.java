/*
 * Click listener that, when the action button is tapped, passes the captured type, player id,
 * position and parent position to handleFeedAction; it ignores clicks on other views.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

import com.norvirex.norvirex.R;

class NewsFeedFragment$24 implements View.OnClickListener {
    public final int val$parentPosition;
    public final int val$playerId;
    public final int val$position;
    public final NewsFeedFragment this$0;
    public final int val$type;

    public NewsFeedFragment$24(NewsFeedFragment newsFeedFragment, int type, int playerId, int position, int parentPosition) {
        this.this$0 = newsFeedFragment;
        this.val$type = type;
        this.val$playerId = playerId;
        this.val$position = position;
        this.val$parentPosition = parentPosition;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btnAction) {
            // This listener always passes 0 as the last argument to handleFeedAction.
            NewsFeedFragment.handleFeedAction(this.this$0, this.val$type, this.val$playerId, this.val$position, this.val$parentPosition, 0);
        }
    }
}
