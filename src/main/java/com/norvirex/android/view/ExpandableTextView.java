/*
 * Builds two plain text views in code, stacked vertically: the text, held to three lines, and a
 * toggle under it. A click on the toggle switches the line limit between three and unlimited and
 * swaps its label; setText decides after layout whether the toggle shows.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.norvirex.norvirex.R;

/**
 * A text that shows its first three lines, with a "more" toggle under it (mStateTv) that appears
 * only when the text is longer, and opens or closes the rest.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    public final android.widget.TextView mTv;
    public final android.widget.TextView mStateTv;
    /**
     * Starts true to match the three-line limit set in the constructor.
     */
    private boolean collapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTv = new android.widget.TextView(context);
        mTv.setMaxLines(COLLAPSED_LINES);
        mStateTv = new android.widget.TextView(context);
        mStateTv.setText(R.string.expandable_more);
        // This getColor overload with a theme needs API 23.
        mStateTv.setTextColor(getResources().getColor(R.color.colorAccent, context.getTheme()));
        mStateTv.setVisibility(GONE);
        mStateTv.setOnClickListener(v -> {
            collapsed = !collapsed;
            mTv.setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
            mStateTv.setText(collapsed ? R.string.expandable_more : R.string.expandable_less);
        });
        addView(mTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mStateTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public CharSequence getText() {
        return mTv.getText();
    }

    public void setText(CharSequence text) {
        mTv.setText(text);
        // Line count is only known after layout, so the check is posted; exactly three lines keeps
        // the toggle hidden. The collapsed state is not reset, so an expanded view stays expanded
        // for new text.
        mTv.post(() -> mStateTv.setVisibility(mTv.getLineCount() > COLLAPSED_LINES ? VISIBLE : GONE));
    }
}
