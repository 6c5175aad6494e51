/*
 * Handles button taps in a sync-result dialog and branches on the activity's isChangeScorer flag.
 * The action button finishes the activity with RESULT_OK, except in change-scorer mode, and always
 * clears the flag. The cancel button acts only in change-scorer mode: it opens the dialer with the
 * contact number from a string resource and then clears the flag.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.norvirex.R;

class SyncReceiverActionListener implements View.OnClickListener {
    public final MatchScoreCardActivity.SyncReceiver receiver;

    public SyncReceiverActionListener(MatchScoreCardActivity.SyncReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAction:
                if (!receiver.activity.isChangeScorer) {
                    receiver.activity.setResult(Activity.RESULT_OK);
                    receiver.activity.finish();
                }
                // Cleared on every action tap, so a later tap finishes the activity.
                receiver.activity.isChangeScorer = false;
                break;
            case R.id.btnCancel:
                if (receiver.activity.isChangeScorer) {
                    try {
                        // A failure to start the dialer is caught and shown as a bottom error bar,
                        // and the flag is still cleared afterwards.
                        Intent intent2 = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + receiver.activity.getText(R.string.cric_contact)));
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        receiver.activity.startActivity(intent2);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtilsKt.showBottomErrorBar(receiver.activity, receiver.activity.getString(R.string.error_device_not_supported));
                    }
                    receiver.activity.isChangeScorer = false;
                }
                break;
        }
    }
}
