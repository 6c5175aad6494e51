/*
 * Click listener for a call prompt on a feed card. The action button opens the phone dialer with
 * the captured number, and the cancel button only records a decline. For items of type 30, either
 * choice is first logged through logCallEvent as FEED_CALL_YES or FEED_CALL_NO.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MainNewsFeed;

class NewsFeedFragment$14 implements View.OnClickListener {
    public final NewsFeedFragment this$0;
    public final MainNewsFeed val$newsFeed;
    public final String val$redirectUrl;

    public NewsFeedFragment$14(NewsFeedFragment newsFeedFragment, MainNewsFeed mainNewsFeed, String str) {
        this.this$0 = newsFeedFragment;
        this.val$newsFeed = mainNewsFeed;
        this.val$redirectUrl = str;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAction:
                // Logging comes before the dial attempt, so a yes is recorded even when no dialer
                // can be started.
                if (this.val$newsFeed.getItemType() == 30) {
                    NewsFeedFragment.logCallEvent(this.this$0, this.val$newsFeed.getId(), "FEED_CALL_YES", this.val$newsFeed);
                }
                try {
                    // ACTION_DIAL only fills the dialer with the tel: URI built from the redirect
                    // value; the user still has to place the call.
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.val$redirectUrl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.this$0.startActivity(intent);
                    return;
                } catch (Exception e) {
                    // A device with no activity able to handle the dial intent ends up here, and
                    // the user sees a bottom error bar instead of a crash.
                    e.printStackTrace();
                    CommonUtilsKt.showBottomErrorBar(this.this$0.getActivity(), this.this$0.getString(R.string.error_device_not_supported));
                    return;
                }
            case R.id.btnCancel:
                // Cancel logs only for type 30 items; for every other type it does nothing.
                if (this.val$newsFeed.getItemType() == 30) {
                    NewsFeedFragment.logCallEvent(this.this$0, this.val$newsFeed.getId(), "FEED_CALL_NO", this.val$newsFeed);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
