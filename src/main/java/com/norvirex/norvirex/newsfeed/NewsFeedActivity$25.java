/*
 * Click listener that opens LoginActivity, finishes this activity so back does not return to it,
 * and applies the slide transition through Utils.activityChangeAnimationSlide.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.view.View;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.onboarding.LoginActivity;

class NewsFeedActivity$25 implements View.OnClickListener {
    final /* synthetic */ NewsFeedActivity this$0;

    NewsFeedActivity$25(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View view) {
        Intent intent=new Intent(this.this$0, LoginActivity.class);
        this.this$0.startActivity(intent);
        this.this$0.finish();
        Utils.activityChangeAnimationSlide(this.this$0, true);
    }
}
