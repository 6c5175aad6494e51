package com.norvirex.norvirex.scorecardedit;

import android.app.Activity;
import android.content.Intent;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The out type of a wicket ball is changed only to one the ball allows. */
@RunWith(RobolectricTestRunner.class)
public class SelectOutTypeTest {

    private static SelectOutTypeActivity picking(int outType, int run, int extraTypeId, int button) {
        Intent intent = new Intent(NorviRex.getApp(), SelectOutTypeActivity.class)
                .putExtra("out_type", outType).putExtra("run", run).putExtra("extra_type_ID", extraTypeId);
        SelectOutTypeActivity screen = Robolectric.buildActivity(SelectOutTypeActivity.class, intent).setup().get();
        screen.findViewById(button).performClick();
        return screen;
    }

    @Test
    public void anOutTypeIsTakenOnlyWhereTheBallAllowsIt() {
        SelectOutTypeActivity bowledToLbw = picking(1, 0, 0, R.id.btnLBW);
        assertTrue(bowledToLbw.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bowledToLbw).getResultCode());
        assertEquals(5, shadowOf(bowledToLbw).getResultIntent().getIntExtra("extra_dismiss_type_id", 0));

        // A run out off which runs were taken cannot become bowled; the screen stays open.
        assertFalse(picking(6, 2, 0, R.id.btnBowled).isFinishing());
        // Nor can a batter stumped off a wide be given out caught.
        assertFalse(picking(3, 0, 1, R.id.btnCaught).isFinishing());
    }
}
