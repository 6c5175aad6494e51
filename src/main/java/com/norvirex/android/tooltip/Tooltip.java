/*
 * A Tooltip keeps one Builder and at most one live view, and it rebuilds the view on every show.
 * TooltipViewImpl is a window-sized FrameLayout added to the activity's decor view. onLayout
 * places its single TextView next to the anchor and computes the bubble rectangle and arrow path,
 * which dispatchDraw paints beneath the text. Every touch on the layer reaches onTouchEvent, which
 * closes according to the policy. close is the one way out for hide, remove, auto-close and
 * touches, and it runs at most once per show.
 */
package com.norvirex.android.tooltip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Help bubbles pointing at a view. A {@link Builder} says what the bubble shows, where it points,
 * how it closes (a touch anywhere, after a time) and who hears about it; {@link #make} turns it into
 * a {@link TooltipView} that {@link TooltipView#show()} lays over the activity's window. Built with
 * {@link Builder#create()} instead, a Tooltip is shown later at the view given to
 * {@link #show(View, Gravity, boolean)}.
 */
public final class Tooltip {

    private final Builder builder;
    private TooltipView view;

    private Tooltip(Builder builder) {
        this.builder = builder;
    }

    /**
     * Any bubble this Tooltip already shows is closed first; the anchor and fitToScreen are
     * written into the shared Builder, so they stay set for any later use of it.
     */
    public void show(View anchor, Gravity gravity, boolean fitToScreen) {
        dismiss();
        builder.anchor(anchor, gravity).fitToScreen(fitToScreen);
        view = make(anchor.getContext(), builder);
        view.show();
    }

    public void dismiss() {
        // Clearing view after hiding makes a second dismiss do nothing.
        if (view != null) {
            view.hide();
            view = null;
        }
    }

    public enum Gravity {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    /** How a shown bubble closes: on a touch anywhere, and whether that touch stops there (consume) or goes on to the screen. */
    public enum ClosePolicy {
        /**
         * TOUCH_NONE's consume is never read, because onTouchEvent returns false before reaching
         * it.
         */
        TOUCH_ANYWHERE_CONSUME(true), TOUCH_ANYWHERE_NO_CONSUME(false), TOUCH_NONE(false);

        /**
         * Returned from onTouchEvent for the down that closes the bubble: true keeps that touch
         * from reaching the views under the layer.
         */
        final boolean consume;

        ClosePolicy(boolean consume) {
            this.consume = consume;
        }
    }

    public interface Callback {
        void onTooltipClose(TooltipView view, boolean fromUser, boolean containsTouch);

        void onTooltipFailed(TooltipView view);

        void onTooltipShown(TooltipView view);

        void onTooltipHidden(TooltipView view);

        /** The same close, told with the anchor view. */
        default void onTooltipClosed(View view, boolean anchoredToView, boolean fromUser) {
        }
    }

    public interface TooltipView {
        int getTooltipId();

        void show();

        void hide();

        void remove();

        boolean isShown();

        void setText(CharSequence text);
    }

    public static TooltipView make(Context context, Builder builder) {
        // The view is only built here; nothing is attached until show() is called on it.
        return new TooltipViewImpl(context, builder);
    }

    public static final class Builder {
        final int id;
        int styleId;
        View anchorView;
        /**
         * The defaults are bottom gravity, close on any touch (consumed), an arrow, and no
         * auto-close (closeDelay 0).
         */
        Gravity gravity = Gravity.BOTTOM;
        ClosePolicy closePolicy = ClosePolicy.TOUCH_ANYWHERE_CONSUME;
        long closeDelay;
        boolean fitToScreen;
        CharSequence text;
        Callback callback;
        boolean overlay;
        boolean arrow = true;
        Typeface typeface;
        /**
         * Boxed so that null means not set, in which case the style's text colour, or white, is
         * used.
         */
        Integer textColor;
        long activateDelay;
        long fadeDuration;
        int offsetX;
        int offsetY;

        public Builder(int id) {
            this.id = id;
        }

        /**
         * A styleId of 0 means no style: the built-in bubble colour and white text are used.
         */
        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder anchor(View view, Gravity gravity) {
            // This form replaces the gravity but keeps any offsets set earlier.
            this.anchorView = view;
            this.gravity = gravity;
            return this;
        }

        /** closeDelay in ms: the bubble closes by itself after it (0: only as the policy says). */
        public Builder closePolicy(ClosePolicy policy, long closeDelay) {
            this.closePolicy = policy;
            this.closeDelay = closeDelay;
            return this;
        }

        public Builder fitToScreen(boolean fitToScreen) {
            this.fitToScreen = fitToScreen;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder withCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder withOverlay(boolean overlay) {
            this.overlay = overlay;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            this.arrow = arrow;
            return this;
        }

        public Builder typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /** A touch within this time (ms) after showing does not close the bubble yet. */
        public Builder activateDelay(long activateDelay) {
            this.activateDelay = activateDelay;
            return this;
        }

        public Builder build() {
            return this;
        }

        /** Anchors with an offset (px) from where the gravity puts the bubble. */
        public Builder anchor(View view, int offsetX, int offsetY, boolean follow) {
            this.anchorView = view;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder deactivateDelay(long deactivateDelay) {
            return this;
        }

        public Builder arrow(boolean arrow) {
            return withArrow(arrow);
        }

        public Builder overlay(boolean overlay) {
            return withOverlay(overlay);
        }

        public Builder text(Typeface typeface, CharSequence text, int textColor) {
            this.typeface = typeface;
            this.text = text;
            this.textColor = textColor;
            return this;
        }

        /** How long (ms) the bubble fades in. */
        public Builder fadeDuration(long fadeDuration) {
            this.fadeDuration = fadeDuration;
            return this;
        }

        /** How long (ms) the bubble stays before closing by itself; 0 keeps it. */
        public Builder showDuration(long showDuration) {
            // Writes the same field as closePolicy's delay, so whichever of the two is called last
            // wins.
            this.closeDelay = showDuration;
            return this;
        }

        public Tooltip create() {
            // The Tooltip shares this Builder rather than copying it, so show() changes it.
            return new Tooltip(this);
        }
    }

    @SuppressLint("ViewConstructor")
    static final class TooltipViewImpl extends FrameLayout implements TooltipView {

        private final Builder builder;
        private final android.widget.TextView textView;
        private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF bubble = new RectF();
        private final Path arrowPath = new Path();
        private final Rect anchorRect = new Rect();
        private final float density;
        private long shownAt;
        private boolean shown;
        /**
         * A single Runnable instance, so removeCallbacks in close can cancel the pending
         * auto-close.
         */
        private final Runnable autoClose = () -> close(false, false);

        TooltipViewImpl(Context context, Builder builder) {
            super(context);
            this.builder = builder;
            // Converts the dp sizes used below (10 padding, 8 gap, 6 corner radius) to pixels.
            this.density = context.getResources().getDisplayMetrics().density;
            setWillNotDraw(false);
            int background = Color.parseColor("#14212A");
            int textColor = Color.WHITE;
            if (builder.styleId != 0) {
                // The indexes read below follow the order of this array; a colour the style lacks
                // keeps its default.
                TypedArray a = context.obtainStyledAttributes(builder.styleId,
                        new int[]{android.R.attr.colorBackground, android.R.attr.textColor});
                background = a.getColor(0, background);
                textColor = a.getColor(1, textColor);
                // The TypedArray goes back to the pool and must not be read after this.
                a.recycle();
            }
            bubblePaint.setColor(background);
            if (builder.overlay) {
                // An alpha of 51 out of 255 is a 20% black tint over the whole window, since the
                // layer is window-sized.
                setBackgroundColor(Color.argb(51, 0, 0, 0));
            }
            textView = new android.widget.TextView(context);
            // A colour given to the Builder wins over the style's.
            textView.setTextColor(builder.textColor != null ? builder.textColor : textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = (int) (10 * density);
            textView.setPadding(pad, pad, pad, pad);
            if (builder.typeface != null) {
                textView.setTypeface(builder.typeface);
            }
            textView.setText(builder.text);
            // Wrap-content size; its position comes from onLayout, not from FrameLayout gravity.
            addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public int getTooltipId() {
            return builder.id;
        }

        @Override
        public void setText(CharSequence text) {
            textView.setText(text);
        }

        @Override
        public void show() {
            ViewGroup root = decorView(getContext());
            // The failure checks come before the shown check, so calling show again on a shown
            // bubble whose anchor has detached also reports a failure.
            if (root == null || builder.anchorView == null || !builder.anchorView.isAttachedToWindow()) {
                if (builder.callback != null) {
                    builder.callback.onTooltipFailed(this);
                }
                return;
            }
            if (shown) {
                return;
            }
            // Window-sized so that onTouchEvent sees a touch anywhere and onLayout can place the
            // bubble anywhere in the window.
            root.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (builder.fadeDuration > 0) {
                setAlpha(0f);
                animate().alpha(1f).setDuration(builder.fadeDuration).start();
            }
            shown = true;
            // Starts the activateDelay window that onTouchEvent measures.
            shownAt = System.currentTimeMillis();
            if (builder.closeDelay > 0) {
                // A closeDelay of 0 or less leaves the bubble open until it is touched or hidden.
                postDelayed(autoClose, builder.closeDelay);
            }
            if (builder.callback != null) {
                builder.callback.onTooltipShown(this);
            }
        }

        @Override
        public void hide() {
            // hide and remove are the same here: both close with fromUser false.
            close(false, false);
        }

        @Override
        public void remove() {
            close(false, false);
        }

        @Override
        public boolean isShown() {
            return shown;
        }

        /**
         * The shown guard turns repeated calls into no-ops, so the callbacks fire once; the close
         * callbacks run while the view is still attached, and onTooltipHidden runs after it is
         * removed.
         */
        private void close(boolean fromUser, boolean containsTouch) {
            if (!shown) {
                return;
            }
            shown = false;
            // Cancels a pending auto-close so it cannot fire against a later show.
            removeCallbacks(autoClose);
            if (builder.callback != null) {
                builder.callback.onTooltipClose(this, fromUser, containsTouch);
                builder.callback.onTooltipClosed(builder.anchorView, true, fromUser);
            }
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (builder.callback != null) {
                builder.callback.onTooltipHidden(this);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false leaves the bubble open and lets the touch go on to the views below;
            // with activateDelay 500, a tap 300 ms after showing does nothing.
            if (builder.closePolicy == ClosePolicy.TOUCH_NONE
                    || System.currentTimeMillis() - shownAt < builder.activateDelay) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // The bubble and the event share this layer's coordinates, so inside says whether
                // the tap hit the bubble, and it is passed on as containsTouch.
                boolean inside = bubble.contains(event.getX(), event.getY());
                close(true, inside);
                // Only the down is handled; under a non-consuming policy the rest of that gesture
                // does not come here.
                return builder.closePolicy.consume;
            }
            return false;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // The anchor's rectangle is put into this layer's coordinates by subtracting the two
            // screen positions: an anchor at screen (100,300) in a layer at (0,72) gets top 228.
            int[] mine = new int[2];
            int[] anchor = new int[2];
            getLocationOnScreen(mine);
            // anchorView is non-null here, because layout only follows show(), which checked it
            // before adding the view.
            builder.anchorView.getLocationOnScreen(anchor);
            anchorRect.set(anchor[0] - mine[0], anchor[1] - mine[1],
                    anchor[0] - mine[0] + builder.anchorView.getWidth(), anchor[1] - mine[1] + builder.anchorView.getHeight());
            // This is the size the text view got in the measure pass, before this layout.
            int w = textView.getMeasuredWidth();
            int h = textView.getMeasuredHeight();
            int gap = (int) (8 * density);
            int x;
            int y;
            // For BOTTOM with an anchor of (100,228)-(200,276), text 160×60 and density 2 (gap
            // 16), x = 150 - 80 = 70 and y = 276 + 16 = 292.
            switch (builder.gravity) {
                case TOP:
                    x = anchorRect.centerX() - w / 2;
                    y = anchorRect.top - h - gap;
                    break;
                case LEFT:
                    x = anchorRect.left - w - gap;
                    y = anchorRect.centerY() - h / 2;
                    break;
                case RIGHT:
                    x = anchorRect.right + gap;
                    y = anchorRect.centerY() - h / 2;
                    break;
                case CENTER:
                    x = anchorRect.centerX() - w / 2;
                    y = anchorRect.centerY() - h / 2;
                    break;
                default:
                    x = anchorRect.centerX() - w / 2;
                    y = anchorRect.bottom + gap;
                    break;
            }
            x += builder.offsetX;
            y += builder.offsetY;
            if (builder.fitToScreen) {
                // Keeps the bubble inside the layer, so x -30 becomes 0; text wider than the layer
                // makes the upper bound negative, and max then pins it at 0.
                x = Math.max(0, Math.min(x, getWidth() - w));
                y = Math.max(0, Math.min(y, getHeight() - h));
            }
            // Overrides the place super.onLayout gave the text view.
            textView.layout(x, y, x + w, y + h);
            bubble.set(x, y, x + w, y + h);
            arrowPath.reset();
            // The arrow is a triangle with a base of twice the gap, pointing a gap's length toward
            // the anchor; CENTER has none because the bubble sits on the anchor.
            if (builder.arrow && builder.gravity != Gravity.CENTER) {
                // The arrow tip follows the anchor's centre but is clamped to at least a gap in
                // from the bubble's corners: for a bubble spanning 70 to 230 with gap 16, a centre
                // of 150 stays 150 and a centre of 40 becomes 86.
                float ax = Math.max(bubble.left + gap, Math.min(anchorRect.centerX(), bubble.right - gap));
                float ay = Math.max(bubble.top + gap, Math.min(anchorRect.centerY(), bubble.bottom - gap));
                switch (builder.gravity) {
                    case TOP:
                        // The bubble is above the anchor, so the arrow hangs from its bottom edge
                        // and points down.
                        triangle(ax - gap, bubble.bottom, ax + gap, bubble.bottom, ax, bubble.bottom + gap);
                        break;
                    case LEFT:
                        triangle(bubble.right, ay - gap, bubble.right, ay + gap, bubble.right + gap, ay);
                        break;
                    case RIGHT:
                        triangle(bubble.left, ay - gap, bubble.left, ay + gap, bubble.left - gap, ay);
                        break;
                    default:
                        // BOTTOM: the arrow sits on the top edge and points up at the anchor.
                        triangle(ax - gap, bubble.top, ax + gap, bubble.top, ax, bubble.top - gap);
                        break;
                }
            }
        }

        private void triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
            // Appends to arrowPath; onLayout resets the path first so triangles do not pile up
            // across layouts.
            arrowPath.moveTo(x1, y1);
            arrowPath.lineTo(x2, y2);
            arrowPath.lineTo(x3, y3);
            arrowPath.close();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            float r = 6 * density;
            // The bubble and arrow are painted with the same paint before the children, so the
            // text lands on top.
            canvas.drawRoundRect(bubble, r, r, bubblePaint);
            canvas.drawPath(arrowPath, bubblePaint);
            super.dispatchDraw(canvas);
        }

        private static ViewGroup decorView(Context context) {
            // Unwraps nested ContextWrappers until an Activity is found; with none, null is
            // returned and show() reports a failure.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (ViewGroup) ((Activity) context).getWindow().getDecorView();
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
