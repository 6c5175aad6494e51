/*
 * Builds a ChipCloud from three TitleValueModel options under the app theme and records each
 * listener callback as "+index", "-index" or "max". Clicking chips 1, 2 and 2, then calling
 * setSelectedChip(0), must give exactly +1, -1, +2, -2, +0. Picking another chip deselects the
 * current one first, clicking the selected chip deselects it, and a pick made from code is
 * reported like a click. No max event is expected.
 */
package com.norvirex.android.chipcloud;

import android.app.Application;
import android.view.ContextThemeWrapper;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Form options picked from chips: one at a time, reported by their index in the list the chips came from. */
@RunWith(RobolectricTestRunner.class)
public class ChipCloudTest {

    @Test
    public void onePickAtATimeByListIndex() {
        ChipCloud cloud = new ChipCloud(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> heard = new ArrayList<>();
        cloud.setChipListener(new ChipListener() {
            @Override
            public void chipSelected(int index) {
                heard.add("+" + index);
            }

            @Override
            public void chipDeselected(int index) {
                heard.add("-" + index);
            }

            @Override
            public void chipMaximumLimitExceed() {
                heard.add("max");
            }
        });
        cloud.addChips(Arrays.asList(new TitleValueModel("Cash", "1"), new TitleValueModel("Trophy", "2"), new TitleValueModel("Both", "3")));
        assertEquals(3, cloud.getChildCount());

        cloud.getChildAt(1).performClick();
        cloud.getChildAt(2).performClick();
        cloud.getChildAt(2).performClick();
        cloud.setSelectedChip(0);

        assertEquals(Arrays.asList("+1", "-1", "+2", "-2", "+0"), heard);
        // After "-2" no chip was selected, so the final index comes only from setSelectedChip(0).
        assertEquals(0, cloud.getSelectedIndex());
    }
}
