/*
 * Renders a TextArc into a bitmap to check that a color changed after layout reaches the drawn
 * pixels. The view is measured unconstrained and laid out at that size, so the bitmap has its
 * size. The colour is set and the view drawn. The test scans the pixels for one strong red.
 */
package com.norvirex.android.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

/** Text drawn along an arc, as on the back of a badge. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextArcTest {

    @Test
    public void aColorSetAfterLayoutIsDrawn() {
        TextArc arc = new TextArc(RuntimeEnvironment.getApplication());
        arc.setText("Your cricket matters");
        arc.setRadius(100);
        // Unspecified specs let the view choose its own size from the text and radius; layout then
        // gives it that width and height for the bitmap.
        arc.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        arc.layout(0, 0, arc.getMeasuredWidth(), arc.getMeasuredHeight());

        arc.setTextColor(Color.RED);
        Bitmap drawn = Bitmap.createBitmap(arc.getWidth(), arc.getHeight(), Bitmap.Config.ARGB_8888);
        arc.draw(new Canvas(drawn));
        boolean red = false;
        // Scanning stops at the first match. The thresholds (alpha over 128, red over 200, green
        // under 80) accept antialiased edge pixels that are still clearly red.
        for (int x = 0; x < drawn.getWidth() && !red; x++) {
            for (int y = 0; y < drawn.getHeight() && !red; y++) {
                int pixel = drawn.getPixel(x, y);
                red = Color.alpha(pixel) > 128 && Color.red(pixel) > 200 && Color.green(pixel) < 80;
            }
        }
        assertTrue(red);
    }
}
