package com.norvirex.norvirex.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.ApplyFilter;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;

import java.util.ArrayList;

/**
 * Filters of a profile's stats (a team's, from TeamDetailProfileActivity): tournaments, teams, ball
 * types, innings and overs, a FilterPlayerTeamFragment page each. Apply hands every list back, with
 * its checked flags, under the key it came in with; reset unchecks every entry.
 */
public class FilterPlayerProfileActivity extends BaseActivity implements View.OnClickListener, ApplyFilter {

    /** The extras holding the lists, in page order. */
    private static final String[] KEYS = {"tournaments", "teams", "ball_type", "match_inning", "overs"};
    private final ArrayList<ArrayList<FilterModel>> lists = new ArrayList<>();
    private TabLayout tabLayout;
    private CommonPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_matches);
        findViewById(R.id.layoutNoInternet).setVisibility(View.GONE);
        findViewById(R.id.fabStartMatch).setVisibility(View.GONE);
        tabLayout = findViewById(R.id.tabLayoutMatches);
        ViewPager viewPager = findViewById(R.id.pagerMatches);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        int[] titles = {R.string.tab_title_tournaments, R.string.title_teams, R.string.tab_ball_type, R.string.innings, R.string.overs};
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), KEYS.length);
        for (int i = 0; i < KEYS.length; i++) {
            ArrayList<FilterModel> list = getIntent().getParcelableArrayListExtra(KEYS[i]);
            lists.add(list == null ? new ArrayList<>() : list);
            Bundle page = new Bundle();
            page.putInt("position", i);
            pagerAdapter.addFragmentWithBundle(FilterPlayerTeamFragment.Companion.newInstance(lists.get(i)), page, getString(titles[i]));
        }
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
        setTitle(getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : getString(R.string.filter));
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
            Intent intent = new Intent();
            for (int i = 0; i < KEYS.length; i++) {
                intent.putParcelableArrayListExtra(KEYS[i], lists.get(i));
            }
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        } else if (id == R.id.layReset || id == R.id.btnResetFilter) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (pagerAdapter.getFragment(i) instanceof FilterPlayerTeamFragment) {
                    ((FilterPlayerTeamFragment) pagerAdapter.getFragment(i)).deselectAll();
                }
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
