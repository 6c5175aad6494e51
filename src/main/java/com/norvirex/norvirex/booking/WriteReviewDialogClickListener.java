/*
 * Dismisses the dialog when its positive or negative button is pressed; any other button index is
 * ignored and the dialog stays open.
 */
package com.norvirex.norvirex.booking;

import android.content.DialogInterface;

class WriteReviewDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                dialog.dismiss();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
        }
    }

}
