/*
 * Dialog button listener that only dismisses the dialog and holds no reference to the activity.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.DialogInterface;

class NewsFeedActivity$24 implements DialogInterface.OnClickListener {
    NewsFeedActivity$24() {
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
