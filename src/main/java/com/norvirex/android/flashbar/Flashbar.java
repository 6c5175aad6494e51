/*
 * Builds and shows a temporary message bar over an activity's content view. Builder collects the
 * title, message, colours, edge, duration and up to two actions, and build() wraps it in a
 * Flashbar that keeps a reference to that same builder. show() creates a vertical LinearLayout
 * holding the non-empty texts and an end-aligned action row, adds it to android.R.id.content at
 * the top or bottom, and posts a delayed dismiss when the duration is positive. dismiss() removes
 * that pending callback before detaching the view, so a bar closed early is not dismissed a second
 * time later.
 */
package com.norvirex.android.flashbar;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message bar at the top or bottom of a screen: a title, a message, up to two actions, shown for
 * a time (or until dismissed). Built with {@link Builder}; {@link #show()} lays it over the
 * activity's content.
 */
public class Flashbar {

    public enum Gravity {
        TOP, BOTTOM
    }

    public interface OnActionTapListener {
        void onActionTapped(Flashbar bar);
    }

    /**
     * Kept as a reference, not copied, so builder setters called after build() change what a later
     * show() renders.
     */
    private final Builder builder;
    /**
     * Null until the first show(). After dismiss() it stays set but detached, and isShown() then
     * reports false.
     */
    private LinearLayout view;
    /**
     * One instance for the bar's whole life, so removeCallbacks in dismiss() can find and cancel
     * the exact runnable that show() posted.
     */
    private final Runnable dismissRunnable = this::dismiss;

    private Flashbar(Builder builder) {
        this.builder = builder;
    }

    /**
     * Shown means built and still attached to a parent, so a dismissed bar can be shown again, and
     * that builds a new view.
     */
    public boolean isShown() {
        return view != null && view.getParent() != null;
    }

    public void show() {
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        // Returns quietly when the activity has no content view or the bar is already attached, so
        // calling show() twice adds only one view.
        if (content == null || isShown()) {
            return;
        }
        float density = builder.activity.getResources().getDisplayMetrics().density;
        // Converts 16 dp to pixels: at density 2.75 this is (int) 44.0 = 44 px on each side.
        int pad = (int) (16 * density);
        view = new LinearLayout(builder.activity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setPadding(pad, pad, pad, pad);
        view.setBackgroundColor(builder.backgroundColor);
        // Making the bar clickable means taps on its empty space are consumed by the bar and do
        // not reach the content underneath.
        view.setClickable(true);
        addText(builder.title, 16, true);
        addText(builder.message, 14, false);
        LinearLayout actions = new LinearLayout(builder.activity);
        actions.setGravity(android.view.Gravity.END);
        // The negative action is added first, so in the end-aligned row the positive action sits
        // rightmost.
        addAction(actions, builder.negativeActionText, builder.negativeActionTapListener);
        addAction(actions, builder.positiveActionText, builder.positiveActionTapListener);
        // The row is added only when it holds at least one action, so a bar without action text
        // has just its texts as children.
        if (actions.getChildCount() > 0) {
            view.addView(actions);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                builder.gravity == Gravity.TOP ? android.view.Gravity.TOP : android.view.Gravity.BOTTOM);
        content.addView(view, params);
        // A duration of 0 or less posts nothing, and the bar stays until dismiss() or an action
        // tap removes it.
        if (builder.duration > 0) {
            view.postDelayed(dismissRunnable, builder.duration);
        }
    }

    public void dismiss() {
        if (isShown()) {
            view.removeCallbacks(dismissRunnable);
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private void addText(String text, int sizeSp, boolean bold) {
        // Null or empty text adds no TextView, so a bar with only a message has no blank title
        // line.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView textView = new TextView(builder.activity);
        textView.setText(text);
        textView.setTextSize(sizeSp);
        textView.setTextColor(builder.textColor);
        if (bold) {
            textView.setTypeface(textView.getTypeface(), android.graphics.Typeface.BOLD);
        }
        view.addView(textView);
    }

    private void addAction(LinearLayout actions, String text, OnActionTapListener listener) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView action = new TextView(builder.activity);
        int pad = (int) (8 * builder.activity.getResources().getDisplayMetrics().density);
        action.setPadding(pad, pad, pad, pad);
        action.setText(text);
        action.setAllCaps(true);
        action.setTextColor(builder.actionColor);
        // Without a listener the action simply closes the bar. With one, closing is left to the
        // listener, which receives this bar so it can do so.
        action.setOnClickListener(v -> {
            if (listener != null) {
                listener.onActionTapped(this);
            } else {
                dismiss();
            }
        });
        actions.addView(action);
    }

    public static class Builder {
        final Activity activity;
        /**
         * Defaults: the bottom edge, duration 0 (stays until dismissed), white text, and the
         * parsed hex colours for the background and the actions.
         */
        Gravity gravity = Gravity.BOTTOM;
        long duration;
        String title;
        String message;
        int backgroundColor = Color.parseColor("#14212A");
        int textColor = Color.WHITE;
        int actionColor = Color.parseColor("#E36414");
        String positiveActionText;
        OnActionTapListener positiveActionTapListener;
        String negativeActionText;
        OnActionTapListener negativeActionTapListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder gravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        /** How long (ms) it stays; 0 keeps it until dismissed. */
        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder positiveActionText(String text) {
            this.positiveActionText = text;
            return this;
        }

        public Builder positiveActionTapListener(OnActionTapListener listener) {
            this.positiveActionTapListener = listener;
            return this;
        }

        public Builder negativeActionText(String text) {
            this.negativeActionText = text;
            return this;
        }

        public Builder negativeActionTapListener(OnActionTapListener listener) {
            this.negativeActionTapListener = listener;
            return this;
        }

        public Flashbar build() {
            return new Flashbar(this);
        }

        /**
         * Shorthand for build() followed by show(). It returns the bar so the caller can dismiss
         * it later.
         */
        public Flashbar show() {
            Flashbar bar = build();
            bar.show();
            return bar;
        }
    }
}
