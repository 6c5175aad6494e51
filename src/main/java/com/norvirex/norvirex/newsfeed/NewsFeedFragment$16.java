/*
 * Dialog button listener that dismisses the dialog it was clicked in, whatever button id is
 * passed.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.DialogInterface;

class NewsFeedFragment$16 implements DialogInterface.OnClickListener {
    NewsFeedFragment$16() {
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
