/*
 * Shows a row of reaction icons in a PopupWindow above a pressed view and turns the touch stream
 * on that view into a pick. The first onTouch call while hidden measures the row and shows it just
 * above the view. Every event then maps the raw screen point into the row's coordinates, enlarges
 * the icon under it and records its index. ACTION_UP picks that index and ACTION_CANCEL picks -1;
 * tapping an icon in the shown popup also picks it. select() calls the listener, if there is one,
 * and then dismisses.
 */
package com.norvirex.android.reaction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.norvirex.norvirex.R;

import kotlin.jvm.functions.Function1;

/**
 * The reaction picker of a feed card: set as the touch listener of the pressed view, it opens above
 * it with one icon per reaction; sliding onto an icon picks it when the finger lifts (and so does
 * tapping one). The listener gets the picked index, or -1 when the finger lifts off the icons.
 */
public class ReactionPopup extends PopupWindow implements View.OnTouchListener {

    private final LinearLayout row;
    private Function1<Integer, Boolean> reactionSelectedListener;
    /**
     * -1 means the pointer is over no icon. It is recomputed from scratch on every event.
     */
    private int hovered = -1;

    public ReactionPopup(Context context, int[] reactionIcons) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);
        int pad = (int) (6 * density);
        row = new LinearLayout(context);
        row.setPadding(pad, pad, pad, pad);
        row.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        for (int i = 0; i < reactionIcons.length; i++) {
            final int index = i;
            ImageView icon = new ImageView(context);
            icon.setImageResource(reactionIcons[i]);
            icon.setPadding(pad, pad, pad, pad);
            // The index is captured per icon and matches its child position in the row, so
            // hovering and clicking give the same number.
            icon.setOnClickListener(v -> select(index));
            row.addView(icon, new LinearLayout.LayoutParams(size, size));
        }
        setContentView(row);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        // Not focusable, so the underlying window keeps input focus while the popup is shown.
        setFocusable(false);
    }

    public void setReactionSelectedListener(Function1<Integer, Boolean> listener) {
        reactionSelectedListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!isShowing()) {
            // Measured with UNSPECIFIED before showing, because the row is not laid out yet and
            // its height is needed to place it above the view.
            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // y is clamped at 0, so for a view near the top of the window the popup stays on
            // screen and covers part of the view instead.
            showAtLocation(v, Gravity.NO_GRAVITY, at[0], Math.max(0, at[1] - row.getMeasuredHeight()));
        }
        int[] rowAt = new int[2];
        row.getLocationOnScreen(rowAt);
        // Raw coordinates minus the row's screen position give a point in the row's space. The
        // children's left and right are in that same space.
        float x = event.getRawX() - rowAt[0];
        float y = event.getRawY() - rowAt[1];
        hovered = -1;
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            // The vertical test uses the whole row height and the horizontal test uses the child's
            // bounds, so a finger above or below the row hovers nothing.
            boolean over = y >= 0 && y <= row.getHeight() && x >= child.getLeft() && x < child.getRight();
            child.setScaleX(over ? 1.3f : 1f);
            child.setScaleY(over ? 1.3f : 1f);
            if (over) {
                hovered = i;
            }
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            select(action == MotionEvent.ACTION_UP ? hovered : -1);
        }
        // Always returns true, so the pressed view keeps receiving the rest of the gesture.
        return true;
    }

    private void select(int index) {
        if (reactionSelectedListener != null) {
            reactionSelectedListener.invoke(index);
        }
        dismiss();
    }
}
