/*
 * Click handler for a dialog button. It dismisses the dialog, then opens
 * PlayerYearlyInningsActivityKt for the current user and the year_of_story from the captured JSON.
 * It tags the source as home_innings_dialog and applies a slide transition.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.yearlyinnings.PlayerYearlyInningsActivityKt;

import org.json.JSONObject;

class NewsFeedActivity$54 implements View.OnClickListener {
    public NewsFeedActivity$54(NewsFeedActivity this$0,AlertDialog alertDialog,JSONObject jsonObject){
        this.this$0 = this$0;
        this.val$dialog = alertDialog;
        this.val$jsonObject = jsonObject;
    }

    @Override
    public void onClick(View v) {
        val$dialog.dismiss();
        Intent intent = new Intent(this$0
                , PlayerYearlyInningsActivityKt.class);
        intent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
        // optString returns the year as a String even when the JSON stores it as a number, so the
        // extra's type stays consistent.
        intent.putExtra("year", val$jsonObject.optString("year_of_story"));
        intent.putExtra("extra_from_scource", "home_innings_dialog");
        this$0.startActivity(intent);
        Utils.activityChangeAnimationSlide(this$0, true);
    }
    public final NewsFeedActivity this$0;
    public final AlertDialog val$dialog;
    public final JSONObject val$jsonObject;
}
