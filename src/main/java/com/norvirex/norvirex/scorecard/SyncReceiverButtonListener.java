/*
 * Handles the two buttons shown after a sync failure while leaving scoring. Each button first
 * records an audit log entry. The negative button retries the sync straight away. The positive
 * button starts a sync only when isMatchEnd is 1, then sends the app to the background.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.view.View;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;

class SyncReceiverButtonListener implements View.OnClickListener {
    public final MatchScoreCardActivity.SyncReceiver receiver;

    public SyncReceiverButtonListener(MatchScoreCardActivity.SyncReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnNegative:
                // The spinner is shown only when a network is present, but the sync call below
                // runs either way.
                if (Utils.isNetworkAvailable(receiver.activity)) {
                    receiver.activity.progressBarSync.setVisibility(View.VISIBLE);
                }
                receiver.activity.insertMatchAuditLog("leave_scoring_sync_fail_try_again_btn");
                receiver.activity.syncDataStart(true, receiver.activity.isMatchEnd, false);
                break;
            case R.id.btnPositive:
                receiver.activity.insertMatchAuditLog("leave_scoring_sync_fail_minimize_btn");

                if (receiver.activity.isMatchEnd == 1) {
                    // For any other isMatchEnd value, no sync is started before the app is sent to
                    // the background.
                    receiver.activity.syncDataStart(true, receiver.activity.isMatchEnd, false);
                }

                // Send the app to the background by opening the home screen
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                receiver.activity.startActivity(startMain);
                break;
        }
    }
}
