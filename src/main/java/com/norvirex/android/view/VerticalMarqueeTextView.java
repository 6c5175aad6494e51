/*
 * Wraps a plain TextView in a ScrollView. While the view is attached and the text is taller than
 * it, the scroll moves down one pixel every STEP_MS and jumps back to the top after the end. Each
 * setText and each attach restarts the loop from the top after a pause of STEP_MS * 20 = 1000 ms.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A title that scrolls its text slowly upwards, over and over, when it is taller than the view.
 * The text view is public so that screens style it.
 */
public class VerticalMarqueeTextView extends ScrollView {

    private static final long STEP_MS = 50;

    public final android.widget.TextView textView;

    private final Runnable scroller = new Runnable() {
        @Override
        public void run() {
            // max is the overflow in pixels. A 300 px text in a 100 px view gives 200 steps of 50
            // ms, 10 s to the end. If the text fits, the loop stops without reposting until the
            // next setText or attach.
            int max = textView.getHeight() - getHeight();
            if (max <= 0) {
                return;
            }
            scrollTo(0, getScrollY() >= max ? 0 : getScrollY() + 1);
            postDelayed(this, STEP_MS);
        }
    };

    public VerticalMarqueeTextView(Context context) {
        this(context, null);
    }

    public VerticalMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        textView = new android.widget.TextView(context);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
        // Dropping the pending runnable first keeps a single scroll loop running.
        removeCallbacks(scroller);
        scrollTo(0, 0);
        postDelayed(scroller, STEP_MS * 20);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(scroller);
        postDelayed(scroller, STEP_MS * 20);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scroller);
        super.onDetachedFromWindow();
    }
}
