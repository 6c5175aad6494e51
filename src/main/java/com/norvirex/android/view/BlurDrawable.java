/*
 * Renders the source view once into a bitmap an eighth of its size, averages each pixel with its
 * neighbours in a row pass and then a column pass, and stretches that bitmap over the drawable's
 * bounds on every draw. The blurred bitmap is cached after the first draw in which the view has a
 * size, so later changes to the view do not show in it. Alpha and colour filter go to the bitmap
 * paint only; the white veil is drawn without that paint.
 */
package com.norvirex.android.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A drawable that shows a blurred picture of another view (a locked card behind its lock overlay).
 * The view is drawn small, box-blurred over the given radius and stretched back; with the light
 * overlay on, a white veil goes over it.
 */
public class BlurDrawable extends Drawable {

    /**
     * Both bitmap sides and the blur radius are divided by this: a 400×240 view gives a 50×30
     * bitmap, and radius 25 becomes 3.
     */
    private static final int DOWNSCALE = 8;

    private final View blurredView;
    private final int radius;
    private final boolean lightOverlay;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Null until the first draw where the view has a size, and never cleared afterwards.
     */
    private Bitmap blurred;

    public BlurDrawable(View blurredView, int radius) {
        this(blurredView, radius, true);
    }

    public BlurDrawable(View blurredView, int radius, boolean lightOverlay) {
        this.blurredView = blurredView;
        this.radius = radius;
        this.lightOverlay = lightOverlay;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Before the view is laid out nothing is cached, so only the veil (if on) is drawn and the
        // next draw tries again.
        if (blurred == null && blurredView != null && blurredView.getWidth() > 0 && blurredView.getHeight() > 0) {
            int w = Math.max(1, blurredView.getWidth() / DOWNSCALE);
            int h = Math.max(1, blurredView.getHeight() / DOWNSCALE);
            Bitmap small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(small);
            // Scaling the canvas makes the view's full-size drawing land inside the small bitmap.
            c.scale(1f / DOWNSCALE, 1f / DOWNSCALE);
            blurredView.draw(c);
            // A radius under 8 still blurs by one pixel: radius 7 gives 7 / 8 = 0, raised to 1.
            blurred = boxBlur(small, Math.max(1, radius / DOWNSCALE));
        }
        if (blurred != null) {
            // The null source rectangle stretches the whole small bitmap over the bounds; the
            // bitmap-filter paint flag smooths that stretch.
            canvas.drawBitmap(blurred, null, bounds, paint);
        }
        if (lightOverlay) {
            // Alpha 160 of 255 white fills the canvas's current clip, not just the bounds, and
            // ignores setAlpha.
            canvas.drawColor(Color.argb(160, 255, 255, 255));
        }
    }

    /** One horizontal and one vertical running-mean pass over the pixels. */
    static Bitmap boxBlur(Bitmap source, int r) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] pass = new int[w * h];
        // The row pass walks w pixels 1 apart on rows w apart; the column pass walks h pixels w
        // apart on columns 1 apart and writes back into pixels, which then replace the source
        // bitmap's content.
        blurLine(pixels, pass, w, h, 1, w, r);
        blurLine(pass, pixels, h, w, w, 1, r);
        source.setPixels(pixels, 0, w, 0, 0, w, h);
        return source;
    }

    private static void blurLine(int[] in, int[] out, int length, int lines, int step, int lineStep, int r) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is cut at the line's ends, so n shrinks there: with r = 1, pixel 0
                // averages pixels 0 and 1 only (n = 2).
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = in[base + k * step];
                    // The unsigned shift keeps alpha in 0..255; the other channels are masked to
                    // one byte, and each is averaged on its own with integer division.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the veil is partly transparent and the blurred pixels may carry
        // alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
