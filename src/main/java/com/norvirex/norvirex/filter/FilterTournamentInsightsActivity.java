/*
 * Sets up a two-page filter screen on FilterPagesActivity, one FilterTournamentInsightsFragment
 * over the teams and one over the grounds taken from the intent. Each page's bundle carries its
 * FilterTabType and its index, in the same order the pages are added. getTeams() and
 * getGroundData() hand out the activity's own lists, which result() puts back in the reply intent,
 * so any flag changed on those list objects is what the caller receives.
 */
package com.norvirex.norvirex.filter;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;

import java.util.ArrayList;

/**
 * Filters of the tournament insights: the teams and the grounds, a page each. Apply hands both
 * lists back, with their checked flags, under the keys they came in with ("teams",
 * "extraGroundList"); reset unchecks every entry.
 */
public class FilterTournamentInsightsActivity extends FilterPagesActivity {

    /**
     * Either is null when the intent lacked its extra, until its getter replaces it.
     */
    private ArrayList<FilterModel> teams;
    private ArrayList<FilterModel> grounds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_matches);
        teams = getIntent().getParcelableArrayListExtra("teams");
        grounds = getIntent().getParcelableArrayListExtra("extraGroundList");

        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), 2);
        // Positions 0 and 1 in the bundles match the order in which the two pages are added here.
        pagerAdapter.addFragmentWithBundle(new FilterTournamentInsightsFragment(), page(FilterTabType.TEAMS, 0), getString(R.string.title_teams));
        pagerAdapter.addFragmentWithBundle(new FilterTournamentInsightsFragment(), page(FilterTabType.GROUND, 1), getString(R.string.grounds));
        showPages(TabLayout.MODE_FIXED, getString(R.string.filter));
    }

    private static Bundle page(FilterTabType type, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("filterType", type);
        bundle.putInt("position", position);
        return bundle;
    }

    /**
     * Keeps the empty list it creates, so later calls and result() share one instance instead of
     * seeing null.
     */
    public ArrayList<FilterModel> getTeams() {
        if (teams == null) teams = new ArrayList<>();
        return teams;
    }

    public ArrayList<FilterModel> getGroundData() {
        if (grounds == null) grounds = new ArrayList<>();
        return grounds;
    }

    @Override
    Intent result() {
        Intent intent = new Intent();
        intent.putExtra("teams", getTeams());
        intent.putExtra("extraGroundList", getGroundData());
        return intent;
    }

    /**
     * Pages of any other type are skipped.
     */
    @Override
    void deselectAll(Fragment page) {
        if (page instanceof FilterTournamentInsightsFragment) {
            ((FilterTournamentInsightsFragment) page).deselectAll();
        }
    }
}
