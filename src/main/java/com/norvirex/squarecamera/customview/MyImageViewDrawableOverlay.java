/*
 * Holds stickers in a list whose order is both the drawing order and the touch order: onDraw
 * paints the image and then each sticker, so later ones lie on top, and a touch looks from the end
 * so it picks the topmost. A drag moves the chosen sticker's bounds in place. drawStickers is also
 * called with scale factors to paint the same stickers onto a larger canvas when the photo is
 * saved.
 */
package com.norvirex.squarecamera.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer of stickers over a photo being edited. Each sticker is a drawable at a place; a drag
 * moves the sticker under the finger (the topmost one).
 */
public class MyImageViewDrawableOverlay extends AppCompatImageView {

    public static class Sticker {
        public final Drawable drawable;
        /**
         * The bounds are in this view's pixels and are changed in place by drags.
         */
        public final RectF bounds;
        public final Object tag;

        Sticker(Drawable drawable, RectF bounds, Object tag) {
            this.drawable = drawable;
            this.bounds = bounds;
            this.tag = tag;
        }
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private Sticker dragging;
    private float lastX;
    private float lastY;

    public MyImageViewDrawableOverlay(Context context) {
        super(context);
    }

    public MyImageViewDrawableOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageViewDrawableOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds a sticker in the middle, a third of the layer's width across. */
    public Sticker addSticker(Drawable drawable, Object tag) {
        // Before layout the width and height are 0, so the third is 0, Math.max lifts it to 1 and
        // the check below picks 200. A 900 by 600 view gives size 200, centred at (450, 300).
        float size = Math.max(1, Math.min(getWidth(), getHeight()) / 3f);
        if (size <= 1) {
            size = 200;
        }
        // Without a size the centre is (200, 200), so the sticker spans 100 to 300 on each axis.
        float cx = getWidth() > 0 ? getWidth() / 2f : size;
        float cy = getHeight() > 0 ? getHeight() / 2f : size;
        Sticker sticker = new Sticker(drawable, new RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2), tag);
        stickers.add(sticker);
        invalidate();
        return sticker;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStickers(canvas, 1f, 1f);
    }

    /** Draws the stickers onto another canvas, scaled from this layer's size. */
    public void drawStickers(Canvas canvas, float scaleX, float scaleY) {
        for (Sticker sticker : stickers) {
            RectF b = sticker.bounds;
            // Bounds are set again on every draw, since one drawable is drawn at different scales;
            // with scale 2 a left edge of 100 becomes 200.
            sticker.drawable.setBounds(Math.round(b.left * scaleX), Math.round(b.top * scaleY),
                    Math.round(b.right * scaleX), Math.round(b.bottom * scaleY));
            sticker.drawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = null;
                // Searching from the end finds the sticker drawn last, the one on top.
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).bounds.contains(event.getX(), event.getY())) {
                        dragging = stickers.get(i);
                        break;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                // Returning true on a hit claims the gesture so the moves and the release come
                // here; a miss goes to the image view's own handling.
                return dragging != null || super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) {
                    // The sticker moves by the distance since the previous event, which is then
                    // stored for the next one.
                    dragging.bounds.offset(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != null) {
                    dragging = null;
                    // A finished drag counts as a click for accessibility and consumes the
                    // release.
                    performClick();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
