/*
 * Opens the profile stats filter with two unchecked tournaments passed as Parcelable extras. It
 * checks the second one through the first pager fragment's adapter, then reads the list the screen
 * puts in its result Intent. Apply alone must return that pick checked and the other unchecked.
 * Reset followed by apply must return the pick unchecked.
 */
package com.norvirex.norvirex.filter;

import android.content.Intent;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A profile's stats filter: a tournament picked comes back checked to the caller on apply; reset
 * unchecks what was picked.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterPlayerProfileActivityTest {

    private static FilterPlayerProfileActivity open() {
        ArrayList<FilterModel> tournaments = new ArrayList<>();
        tournaments.add(new FilterModel("4", "Summer Cup", false));
        tournaments.add(new FilterModel("5", "Winter League", false));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterPlayerProfileActivity.class)
                .putExtra("title", "Stats").putExtra("tournaments", tournaments);
        FilterPlayerProfileActivity screen = Robolectric.buildActivity(FilterPlayerProfileActivity.class, intent).setup().get();
        // The tournament list is expected as the pager's first page; setCheckItem(1) checks the
        // second tournament directly, without a tap.
        CommonPagerAdapter pages = (CommonPagerAdapter) ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.pagerMatches)).getAdapter();
        ((FilterPlayerTeamFragment) pages.getFragment(0)).getFilterAdapter().setCheckItem(1);
        return screen;
    }

    @Test
    public void pickedTournamentComesBackChecked() {
        FilterPlayerProfileActivity screen = open();
        screen.findViewById(R.id.btnApplyFilter).performClick();
        // The result comes back under the same "tournaments" key it was sent with.
        ArrayList<FilterModel> back = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("tournaments");
        assertFalse(back.get(0).isCheck());
        assertTrue(back.get(1).isCheck());
    }

    @Test
    public void resetUnchecksThePicks() {
        FilterPlayerProfileActivity screen = open();
        screen.findViewById(R.id.btnResetFilter).performClick();
        // Reset changes nothing the caller sees until apply sets the result.
        screen.findViewById(R.id.btnApplyFilter).performClick();
        ArrayList<FilterModel> back = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("tournaments");
        assertFalse(back.get(1).isCheck());
    }
}
