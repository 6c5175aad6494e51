/*
 * Click listener that opens the captured redirect URL in the device's default browser when the
 * tapped view is the action button; it ignores clicks from any other view.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;

class NewsFeedFragment$13 implements View.OnClickListener {
    public final NewsFeedFragment this$0;
    public final String val$redirectUrl;

    public NewsFeedFragment$13(NewsFeedFragment newsFeedFragment, String str) {
        this.this$0 = newsFeedFragment;
        // The URL is fixed when the listener is built and reused unchanged for every click.
        this.val$redirectUrl = str;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btnAction) {
            Utils.openDefaultAppBrowser(this.this$0.getActivity(), this.val$redirectUrl);
        }
    }
}
