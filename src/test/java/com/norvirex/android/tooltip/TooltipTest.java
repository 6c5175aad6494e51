/*
 * Tests that a Tooltip closes on a touch and on its close delay. show() builds an activity whose
 * only content is an anchor TextView and makes a TooltipView below it with TOUCH_ANYWHERE_CONSUME
 * and the given delay. Each callback appends a string to heard. The tests then compare that list
 * to the expected order: "shown", then "close" with the fromUser flag, then "hidden".
 */
package com.norvirex.android.tooltip;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Help bubbles: a touch anywhere closes one (told as the user's), and a close delay closes it by itself. */
@RunWith(RobolectricTestRunner.class)
public class TooltipTest {

    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in each
     * test.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * A closeDelay of 0 is used where only a touch should close the tooltip; 2000 is used for the
     * timed close.
     */
    private Tooltip.TooltipView show(long closeDelay) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        TextView anchor = new TextView(activity);
        anchor.setText("Info");
        root.addView(anchor);
        activity.setContentView(root);
        // Runs pending main-thread work after setContentView, so the anchor has been laid out
        // before the tooltip is built against it.
        ShadowLooper.idleMainLooper();
        Tooltip.TooltipView tooltip = Tooltip.make(activity, new Tooltip.Builder(101)
                .anchor(anchor, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, closeDelay)
                .text("Runs scored in the powerplay")
                .withCallback(new Tooltip.Callback() {
                    @Override
                    public void onTooltipClose(Tooltip.TooltipView view, boolean fromUser, boolean containsTouch) {
                        // Records the fromUser flag, for example "close true" after a touch and
                        // "close false" after the delay.
                        heard.add("close " + fromUser);
                    }

                    @Override
                    public void onTooltipFailed(Tooltip.TooltipView view) {
                        heard.add("failed");
                    }

                    @Override
                    public void onTooltipShown(Tooltip.TooltipView view) {
                        heard.add("shown");
                    }

                    @Override
                    public void onTooltipHidden(Tooltip.TooltipView view) {
                        heard.add("hidden");
                    }
                })
                .build());
        // show() is called only after the callback is attached, so "shown" is the first entry
        // recorded.
        tooltip.show();
        return tooltip;
    }

    @Test
    public void aTouchAnywhereClosesIt() {
        Tooltip.TooltipView tooltip = show(0);
        assertTrue(tooltip.isShown());
        long now = SystemClock.uptimeMillis();
        ((View) tooltip).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(tooltip.isShown());
        // A null parent shows the view was removed from the hierarchy, not just hidden.
        assertEquals(null, ((View) tooltip).getParent());
        assertEquals(List.of("shown", "close true", "hidden"), heard);
    }

    @Test
    public void aCloseDelayClosesItByItself() {
        Tooltip.TooltipView tooltip = show(2000);
        // Advances the main looper clock by 2100 ms, 100 ms past the 2000 ms delay, so the timed
        // close has run.
        ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(tooltip.isShown());
        assertEquals(List.of("shown", "close false", "hidden"), heard);
    }
}
