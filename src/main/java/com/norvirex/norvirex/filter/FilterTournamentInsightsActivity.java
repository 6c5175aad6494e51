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
 * Filters of the tournament insights: the teams and the grounds, a page each. Apply hands both
 * lists back, with their checked flags, under the keys they came in with ("teams",
 * "extraGroundList"); reset unchecks every entry.
 */
public class FilterTournamentInsightsActivity extends BaseActivity implements View.OnClickListener, ApplyFilter {

    private ArrayList<FilterModel> teams;
    private ArrayList<FilterModel> grounds;
    private TabLayout tabLayout;
    private CommonPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_matches);
        teams = getIntent().getParcelableArrayListExtra("teams");
        grounds = getIntent().getParcelableArrayListExtra("extraGroundList");

        findViewById(R.id.layoutNoInternet).setVisibility(View.GONE);
        findViewById(R.id.fabStartMatch).setVisibility(View.GONE);
        tabLayout = findViewById(R.id.tabLayoutMatches);
        ViewPager viewPager = findViewById(R.id.pagerMatches);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), 2);
        pagerAdapter.addFragmentWithBundle(new FilterTournamentInsightsFragment(), page(FilterTabType.TEAMS, 0), getString(R.string.title_teams));
        pagerAdapter.addFragmentWithBundle(new FilterTournamentInsightsFragment(), page(FilterTabType.GROUND, 1), getString(R.string.grounds));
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
        setTitle(getString(R.string.filter));
    }

    private static Bundle page(FilterTabType type, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("filterType", type);
        bundle.putInt("position", position);
        return bundle;
    }

    public ArrayList<FilterModel> getTeams() {
        if (teams == null) teams = new ArrayList<>();
        return teams;
    }

    public ArrayList<FilterModel> getGroundData() {
        if (grounds == null) grounds = new ArrayList<>();
        return grounds;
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
            intent.putExtra("teams", getTeams());
            intent.putExtra("extraGroundList", getGroundData());
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        } else if (id == R.id.layReset || id == R.id.btnResetFilter) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (pagerAdapter.getFragment(i) instanceof FilterTournamentInsightsFragment) {
                    ((FilterTournamentInsightsFragment) pagerAdapter.getFragment(i)).deselectAll();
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
