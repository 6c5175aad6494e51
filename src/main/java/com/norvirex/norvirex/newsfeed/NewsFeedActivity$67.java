/*
 * Showcase listener bound to one target view. The language option sets the guide language, hides
 * the showcase and calls access$4000 again with that same view. A tap on the target's own id just
 * hides the showcase, and any other id does nothing.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;

class NewsFeedActivity$67 implements ShowcaseListener {
    public NewsFeedActivity$67(NewsFeedActivity a_NewsFeedActivity, View view) {
        this.newsFeedActivity = a_NewsFeedActivity;
        this.view = view;
    }

    public void onViewClick(int viewType, View view) {
        if (viewType == R.id.tvShowCaseLanguage) {
            Utils.setAppGuideLanguage(this.newsFeedActivity);
            this.newsFeedActivity.hideShowCase();
            NewsFeedActivity.access$4000(this.newsFeedActivity, this.view);
        } else if (viewType == this.view.getId()) {
            this.newsFeedActivity.hideShowCase();
        }
    }

    public final NewsFeedActivity newsFeedActivity;
    public final View view;
}
