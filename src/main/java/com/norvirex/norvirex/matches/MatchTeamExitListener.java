/*
 * Handles an exit dialog for MatchTeamActivity: the positive button only dismisses it, while the
 * negative button dismisses it and finishes the activity, first starting the splash screen when
 * Utils.isLastActivity reports it is the last one.
 */
package com.norvirex.norvirex.matches;

import android.content.DialogInterface;
import android.content.Intent;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.SplashActivity;

class MatchTeamExitListener implements DialogInterface.OnClickListener {
    /**
     * Must be set before the dialog is shown, since the negative branch reads its teamIdA and
     * finishes it.
     */
    public MatchTeamActivity matchActivity;
    public int teamId;
    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();

                if (teamId == matchActivity.teamIdA) {
                    if(Utils.isLastActivity(matchActivity)) {
                        Intent intent = new Intent(matchActivity, SplashActivity.class);
                        matchActivity.startActivity(intent);
                    }
                    Utils.finishActivitySlide(matchActivity);
                } else {
                    if(Utils.isLastActivity(matchActivity)) {
                        Intent intent = new Intent(matchActivity, SplashActivity.class);
                        matchActivity.startActivity(intent);
                    }
                    Utils.finishActivitySlide(matchActivity);
                }

                break;
        }
    }
}
