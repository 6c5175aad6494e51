/*
 * Clickable text span that paints its text in the accent color without underline; a click only
 * writes a log line.
 */
package com.norvirex.norvirex.newsfeed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvirex.norvirex.R;
import com.orhanobut.logger.Logger;

class NewsFeedCommentClickableSpan extends ClickableSpan {
    public NewsFeedCommentActivity activity;

    @Override
    public void onClick(View view) {
        Logger.d("Clicked ");
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // activity must be set before the span is drawn, because the accent color is looked up
        // through it.
        textPaint.setColor(ContextCompat.getColor(activity, R.color.colorAccent));       // you can use custom color
        textPaint.setUnderlineText(false);    // this remove the underline
    }
}
