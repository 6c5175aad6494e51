// Stand-in for android-simple-tooltip (not served): a small working replacement with only the
// members this app calls, written from the app's own calls.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup with a text and an arrow pointing at the anchor view, shown below it (Gravity.BOTTOM)
 * or above it (Gravity.TOP). A touch outside dismisses it; the listeners hear it show and go.
 */
public class SimpleTooltip {
    public interface OnShowListener {
        void onShow(SimpleTooltip tooltip);
    }

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    private final Builder builder;
    private final PopupWindow popup;

    private SimpleTooltip(Builder b) {
        this.builder = b;
        Context context = b.context;
        View content;
        if (b.contentLayout != 0) {
            content = LayoutInflater.from(context).inflate(b.contentLayout, null, false);
            TextView text = content.findViewById(b.textViewId);
            if (text != null) {
                text.setText(b.text);
                text.setTextColor(b.textColor);
            }
        } else {
            TextView text = new TextView(context);
            text.setText(b.text);
            text.setTextColor(b.textColor);
            content = text;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        View arrow = new ArrowView(context, b.arrowColor, b.gravity != Gravity.TOP);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams((int) b.arrowWidth, (int) b.arrowHeight);
        arrowParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Any gravity other than Gravity.TOP is laid out here as Gravity.BOTTOM, with the arrow
        // above the text, while the library also places tooltips at START, END and CENTER of the
        // anchor.
        if (b.gravity == Gravity.TOP) {
            layout.addView(content);
            layout.addView(arrow, arrowParams);
        } else {
            layout.addView(arrow, arrowParams);
            layout.addView(content);
        }
        popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        // Here animated only gives the popup the system dialog enter and exit animation, while the
        // library's animated tooltip keeps moving back and forth along its gravity for as long as
        // it is shown.
        if (b.animated) {
            popup.setAnimationStyle(android.R.style.Animation_Dialog);
        }
        popup.setOnDismissListener(() -> {
            if (builder.onDismissListener != null) {
                builder.onDismissListener.onDismiss(this);
            }
        });
    }

    public void show() {
        View anchor = builder.anchorView;
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOff = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        if (builder.gravity == Gravity.TOP) {
            popup.showAsDropDown(anchor, xOff, -anchor.getHeight() - content.getMeasuredHeight());
        } else {
            popup.showAsDropDown(anchor, xOff, 0);
        }
        if (builder.onShowListener != null) {
            builder.onShowListener.onShow(this);
        }
    }

    public void dismiss() {
        popup.dismiss();
    }

    /** A triangle pointing up (at an anchor above) or down. */
    private static final class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean pointsUp;

        ArrowView(Context context, int color, boolean pointsUp) {
            super(context);
            this.pointsUp = pointsUp;
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            float w = getWidth();
            float h = getHeight();
            if (pointsUp) {
                path.moveTo(w / 2f, 0);
                path.lineTo(w, h);
                path.lineTo(0, h);
            } else {
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w / 2f, h);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private int arrowColor = 0xFF000000;
        private float arrowWidth = 30f;
        private float arrowHeight = 15f;
        private int textColor = 0xFFFFFFFF;
        private CharSequence text = "";
        private int contentLayout;
        private int textViewId;
        private int gravity = Gravity.BOTTOM;
        private OnShowListener onShowListener;
        private OnDismissListener onDismissListener;
        private boolean animated;
        private boolean transparentOverlay = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder arrowColor(int color) {
            this.arrowColor = color;
            return this;
        }

        public Builder arrowWidth(float width) {
            this.arrowWidth = width;
            return this;
        }

        public Builder arrowHeight(float height) {
            this.arrowHeight = height;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        /** The tooltip's layout and the id of its TextView that gets the text. */
        public Builder contentView(int layoutRes, int textViewId) {
            this.contentLayout = layoutRes;
            this.textViewId = textViewId;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder onShowListener(OnShowListener listener) {
            this.onShowListener = listener;
            return this;
        }

        public Builder onDismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        /** Leaves the screen behind undimmed (the only way this stand-in shows it). */
        public Builder transparentOverlay(boolean transparent) {
            // This stub stores the value but never reads it, so the screen behind is never dimmed;
            // in the library, false draws a dark overlay behind the tooltip.
            this.transparentOverlay = transparent;
            return this;
        }

        public SimpleTooltip build() {
            if (anchorView == null) {
                throw new IllegalArgumentException("Anchor view not specified.");
            }
            return new SimpleTooltip(this);
        }
    }
}
