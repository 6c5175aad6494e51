/*
 * Tests that CommonPagerAdapter2.getFragment still returns an attached page after the activity is
 * recreated. The activity builds a ViewPager2 with two plain fragments in onCreate. The test
 * checks page 0 before and after controller.recreate().
 */
package com.norvirex.norvirex;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** After the screen is recreated (rotation), getFragment gives the page the pager shows, not a detached one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonPagerAdapter2Test {

    /**
     * Public and static so Robolectric can create it again on recreate.
     */
    public static class PagerScreen extends FragmentActivity {
        CommonPagerAdapter2 adapter;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ViewPager2 pager = new ViewPager2(this);
            // A fixed id lets the pager's saved state, and the fragments it holds, be matched up
            // after recreate.
            pager.setId(R.id.viewPager);
            adapter = new CommonPagerAdapter2(this);
            // onCreate runs again on recreate and adds new Fragment objects that were never added,
            // while the fragment manager restores the earlier pages.
            adapter.addFragment(new Fragment(), "Players");
            adapter.addFragment(new Fragment(), "Teams");
            pager.setAdapter(adapter);
            setContentView(pager);
        }
    }

    @Test
    public void getFragmentGivesTheShownPageAfterRecreate() {
        ActivityController<PagerScreen> controller = Robolectric.buildActivity(PagerScreen.class).setup();
        assertTrue(controller.get().adapter.getFragment(0).isAdded());

        controller.recreate();
        // Must not be the new, never-added Fragment passed to addFragment; isAdded tells them
        // apart.
        Fragment first = controller.get().adapter.getFragment(0);
        assertNotNull(first);
        assertTrue(first.isAdded());
    }
}
