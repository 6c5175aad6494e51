/*
 * Builds a full-screen guide overlay that dims an activity everywhere except around one target
 * view. The builder collects the shape, margin, texts, button visibility and click listeners.
 * show() creates an inner Overlay and adds it to the window's decor view; hide() removes it and
 * clears the reference so show() can run again. Overlay inflates the text layout and wires its
 * buttons and any registered view ids. On each layout it measures the target's on-screen position
 * relative to itself, cuts the hole and places the texts above or below it. Taps are acted on at
 * ACTION_UP: inside the hole they go to the target listener, and outside they hide the guide when
 * that is enabled.
 */
package com.norvirex.android.showcase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * A guide over the screen: it darkens everything but the showcased view (cut out as a rectangle or
 * circle), with a title, a description and a language switch beside it. A tap on the showcased
 * view goes to its listener (which hides the guide or moves on); a tap on Skip hides it.
 */
public class ShowcaseViewBuilder {

    /**
     * Any shape value other than SHAPE_CIRCLE draws a rectangle.
     */
    public static final int SHAPE_RECTANGLE = 0;
    public static final int SHAPE_CIRCLE = 1;

    /** Same as {@link ShowcaseListener}, under the name some screens use. */
    public interface OnViewClickListener extends ShowcaseListener {
        /**
         * The default onViewClick forwards here, so implementers only need to write this method.
         */
        void onEventListener(int viewId, View v);

        @Override
        default void onViewClick(int viewId, View showcaseView) {
            onEventListener(viewId, showcaseView);
        }
    }

    private final Activity activity;
    private final View targetView;
    /**
     * Keyed by view id inside the inflated layout. Adding the same id again replaces the earlier
     * listener.
     */
    private final SparseArray<ShowcaseListener> clickListeners = new SparseArray<>();
    private int shape = SHAPE_RECTANGLE;
    /**
     * Pixels added on every side of the target's bounds before the hole is cut.
     */
    private int margin;
    private CharSequence title;
    private CharSequence description;
    private CharSequence language;
    /**
     * The id passed to targetListener. Taps on the target and on the Next button both report it.
     */
    private int targetId = View.NO_ID;
    private ShowcaseListener targetListener;
    private boolean hideOnTouchOutside;
    private boolean nextButton;
    private boolean skipButton;
    /**
     * Non-null only while the guide is shown. show() refuses to add a second overlay while it is
     * set.
     */
    private Overlay overlay;

    public ShowcaseViewBuilder(Activity activity, View targetView) {
        this.activity = activity;
        this.targetView = targetView;
    }

    public ShowcaseViewBuilder setShowcaseShape(int shape) {
        this.shape = shape;
        return this;
    }

    public ShowcaseViewBuilder setShowcaseMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public ShowcaseViewBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public ShowcaseViewBuilder setDescription(CharSequence description) {
        this.description = description;
        return this;
    }

    public ShowcaseViewBuilder setLanguage(CharSequence language) {
        this.language = language;
        return this;
    }

    public ShowcaseViewBuilder addClickListenerOnView(int viewId, ShowcaseListener listener) {
        clickListeners.put(viewId, listener);
        return this;
    }

    public ShowcaseViewBuilder setHideOnTargetClick(int targetId, ShowcaseListener listener) {
        this.targetId = targetId;
        this.targetListener = listener;
        return this;
    }

    /** For screens that hand a plain click listener: it gets the clicked view (the target, or that view of the guide). */
    public ShowcaseViewBuilder addClickListenerOnView(int viewId, View.OnClickListener listener) {
        // Adapts a plain click listener to ShowcaseListener, resolving the id to a view with
        // clickedView.
        return addClickListenerOnView(viewId, (id, showcaseView) -> listener.onClick(clickedView(id, showcaseView)));
    }

    public ShowcaseViewBuilder setHideOnTargetClick(int targetId, View.OnClickListener listener) {
        return setHideOnTargetClick(targetId, (id, showcaseView) -> listener.onClick(clickedView(id, showcaseView)));
    }

    private View clickedView(int id, View showcaseView) {
        // Returns the target view when the id is the target's own id. Otherwise the id is looked
        // up inside the overlay, falling back to the overlay itself when no view has it.
        if (targetView != null && id == targetView.getId()) {
            return targetView;
        }
        View view = showcaseView.findViewById(id);
        return view != null ? view : showcaseView;
    }

    public ShowcaseViewBuilder setHideOnTouchOutside(boolean hideOnTouchOutside) {
        this.hideOnTouchOutside = hideOnTouchOutside;
        return this;
    }

    public ShowcaseViewBuilder hasNextButton(boolean nextButton) {
        this.nextButton = nextButton;
        return this;
    }

    public ShowcaseViewBuilder hasSkipButton(boolean skipButton) {
        this.skipButton = skipButton;
        return this;
    }

    public void show() {
        if (activity == null || activity.isFinishing() || targetView == null || overlay != null) {
            return;
        }
        // Added to the decor view rather than the content view, so the veil covers the whole
        // window's view hierarchy.
        overlay = new Overlay(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        // Cleared even when the overlay was already detached, so a later show() builds a fresh
        // one.
        overlay = null;
    }

    @SuppressLint("ViewConstructor")
    private final class Overlay extends FrameLayout {

        private final Paint veil = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path hole = new Path();
        private final RectF target = new RectF();
        private final View content;

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            // Alpha 200 of 255, roughly 78% opaque black.
            veil.setColor(Color.argb(200, 0, 0, 0));
            // Inflated with this as the parent for its layout params but not attached by inflate.
            // It is added here and then placed by hand in onLayout.
            content = LayoutInflater.from(context).inflate(R.layout.raw_showcase_view, this, false);
            addView(content);
            ((TextView) content.findViewById(R.id.tvShowCaseTitle)).setText(title);
            ((TextView) content.findViewById(R.id.tvShowCaseDescription)).setText(description);
            TextView languageView = content.findViewById(R.id.tvShowCaseLanguage);
            languageView.setText(language);
            // Null or empty language text hides the view, so it takes no space.
            languageView.setVisibility(language == null || language.length() == 0 ? GONE : VISIBLE);
            View next = content.findViewById(R.id.btnShowCaseNext);
            next.setVisibility(nextButton ? VISIBLE : GONE);
            // Next acts like a tap on the target: it calls the target listener, or hides the guide
            // when there is none.
            next.setOnClickListener(v -> onTargetClick());
            View skip = content.findViewById(R.id.btnShowCaseSkip);
            skip.setVisibility(skipButton ? VISIBLE : GONE);
            skip.setOnClickListener(v -> hide());
            // Listeners are wired only here, when the overlay is built, so listeners added after
            // show() apply only to the next overlay.
            for (int i = 0; i < clickListeners.size(); i++) {
                final int id = clickListeners.keyAt(i);
                final ShowcaseListener listener = clickListeners.valueAt(i);
                View view = content.findViewById(id);
                if (view != null) {
                    // The listener receives the overlay, not the clicked view. clickedView can
                    // then look the id up inside it.
                    view.setOnClickListener(v -> listener.onViewClick(id, this));
                }
            }
        }

        private void onTargetClick() {
            if (targetListener != null) {
                targetListener.onViewClick(targetId, this);
            } else {
                hide();
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            // Both positions are read on screen, so their difference gives the target in the
            // overlay's coordinates. Example: target at (100, 400), size 200×80, overlay at (0,
            // 0), margin 8 gives a rect from (92, 392) to (308, 488).
            int[] mine = new int[2];
            int[] at = new int[2];
            getLocationOnScreen(mine);
            targetView.getLocationOnScreen(at);
            target.set(at[0] - mine[0] - margin, at[1] - mine[1] - margin,
                    at[0] - mine[0] + targetView.getWidth() + margin, at[1] - mine[1] + targetView.getHeight() + margin);
            hole.reset();
            // The inverse fill paints everything outside the shape, so drawing this path darkens
            // all but the hole.
            hole.setFillType(Path.FillType.INVERSE_EVEN_ODD);
            float litTop = target.top, litBottom = target.bottom;
            if (shape == SHAPE_CIRCLE) {
                // The circle covers the longer side: for 216×96 the radius is 108, and the lit
                // area spans the centre ±108 vertically.
                float radius = Math.max(target.width(), target.height()) / 2;
                hole.addCircle(target.centerX(), target.centerY(), radius, Path.Direction.CW);
                litTop = target.centerY() - radius;
                litBottom = target.centerY() + radius;
            } else {
                hole.addRect(target, Path.Direction.CW);
            }
            // The texts go below the lit shape when the target is in the upper half, else above it.
            int h = content.getMeasuredHeight();
            // Placement above the target is clamped at 0, so tall texts do not start off the top
            // of the screen.
            int y = target.centerY() < getHeight() / 2f ? (int) litBottom : Math.max(0, (int) litTop - h);
            // super.onLayout is not called, so this is the content's only placement: left-aligned
            // at its measured width.
            content.layout(0, y, content.getMeasuredWidth(), y + h);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // The veil is drawn before the children, so the texts and buttons stay on top of the
            // darkening.
            canvas.drawPath(hole, veil);
            super.dispatchDraw(canvas);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Consumes every event so nothing beneath the guide receives touches. Only ACTION_UP
            // is acted on.
            if (event.getActionMasked() != MotionEvent.ACTION_UP) {
                return true;
            }
            // The test uses the margin-expanded bounding rect, so for a circle a tap near the
            // rect's corners still counts as on the target.
            if (target.contains(event.getX(), event.getY())) {
                onTargetClick();
            } else if (hideOnTouchOutside) {
                hide();
            }
            return true;
        }
    }
}
