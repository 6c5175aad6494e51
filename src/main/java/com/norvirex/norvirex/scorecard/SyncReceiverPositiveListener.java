/*
 * Finishes the owning activity with RESULT_OK when the positive button is tapped; taps on any
 * other view id are ignored.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.view.View;

import com.norvirex.norvirex.R;

class SyncReceiverPositiveListener implements View.OnClickListener {
    public final MatchScoreCardActivity.SyncReceiver receiver;

    public SyncReceiverPositiveListener(MatchScoreCardActivity.SyncReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPositive:
                receiver.activity.setResult(Activity.RESULT_OK);
                receiver.activity.finish();
                break;
        }
    }
}
