/*
 * Click handler that dismisses the AlertDialog captured at construction and takes no further
 * action, such as navigation.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class NewsFeedActivity$55 implements View.OnClickListener {
    public NewsFeedActivity$55(NewsFeedActivity this$0,AlertDialog alertDialog){
        this.this$0 = this$0;
        this.val$dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        val$dialog.dismiss();
    }
    public final NewsFeedActivity this$0;
    public final AlertDialog val$dialog;
}
