/*
 * Routes a click on the confirmation dialog's buttons to acceptOrRejectScoringInAppRequest on the
 * activity, passing the request id kept by the enclosing callback; btnNegative sends 0,
 * btnPositive sends 1, and any other view id is ignored.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

import com.norvirex.norvirex.R;

class NewsFeedActivity$41$1
        implements View.OnClickListener {
    public final NewsFeedActivity$41 callback;

    public NewsFeedActivity$41$1(NewsFeedActivity$41 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // 1 accepts the scoring request, 0 rejects it
        switch (v.getId()) {
            case R.id.btnNegative:
                this.callback.newsFeedActivity.acceptOrRejectScoringInAppRequest(this.callback.requestId, 0);
                break;

            case R.id.btnPositive:
                this.callback.newsFeedActivity.acceptOrRejectScoringInAppRequest(this.callback.requestId, 1);
                break;
        }
    }
}
