package com.norvirex.norvirex.filter;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.ApplyFilter;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;

/**
 * A filter screen of pages in tabs (on the matches layout): apply hands the lists back, reset
 * unchecks every page, and a tab is marked while its page has a checked entry.
 */
abstract class FilterPagesActivity extends BaseActivity implements View.OnClickListener, ApplyFilter {

    private TabLayout tabLayout;
    CommonPagerAdapter pagerAdapter;

    /** The lists handed back on apply. */
    abstract Intent result();

    /** Unchecks every entry of a page. */
    abstract void deselectAll(Fragment page);

    /** Shows the pages of pagerAdapter in tabs of the mode given, the apply and reset buttons and the title. */
    void showPages(int tabMode, String title) {
        findViewById(R.id.layoutNoInternet).setVisibility(View.GONE);
        findViewById(R.id.fabStartMatch).setVisibility(View.GONE);
        tabLayout = findViewById(R.id.tabLayoutMatches);
        ViewPager viewPager = findViewById(R.id.pagerMatches);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(tabMode);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        View apply = findViewById(R.id.btnApplyFilter);
        apply.setVisibility(View.VISIBLE);
        apply.setOnClickListener(this);
        findViewById(R.id.layReset).setVisibility(View.VISIBLE);
        findViewById(R.id.layReset).setOnClickListener(this);
        findViewById(R.id.btnResetFilter).setOnClickListener(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(title);
    }

    /** Marks a tab whose page has a checked entry. */
    public void setActiveTab(int pos, boolean isActive) {
        LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
        if (strip == null || strip.getChildCount() <= pos) return;
        TextView tv = (TextView) ((LinearLayout) strip.getChildAt(pos)).getChildAt(1);
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, isActive ? R.drawable.shape_active_tab : R.drawable.shape_normal_tab);
        tv.setCompoundDrawablePadding(Utils.convertDp2Pixels(this, 2));
    }

    @Override
    public void onResetClick() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnApplyFilter) {
            setResult(RESULT_OK, result());
            finish();
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        } else if (id == R.id.layReset || id == R.id.btnResetFilter) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                deselectAll(pagerAdapter.getFragment(i));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
