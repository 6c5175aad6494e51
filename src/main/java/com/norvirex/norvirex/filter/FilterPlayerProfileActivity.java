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
 * Filters of a profile's stats (a team's, from TeamDetailProfileActivity): tournaments, teams, ball
 * types, innings and overs, a FilterPlayerTeamFragment page each. Apply hands every list back, with
 * its checked flags, under the key it came in with; reset unchecks every entry.
 */
public class FilterPlayerProfileActivity extends FilterPagesActivity {

    /** The extras holding the lists, in page order. */
    private static final String[] KEYS = {"tournaments", "teams", "ball_type", "match_inning", "overs"};
    private final ArrayList<ArrayList<FilterModel>> lists = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_matches);
        int[] titles = {R.string.tab_title_tournaments, R.string.title_teams, R.string.tab_ball_type, R.string.innings, R.string.overs};
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), KEYS.length);
        for (int i = 0; i < KEYS.length; i++) {
            ArrayList<FilterModel> list = getIntent().getParcelableArrayListExtra(KEYS[i]);
            lists.add(list == null ? new ArrayList<>() : list);
            Bundle page = new Bundle();
            page.putInt("position", i);
            pagerAdapter.addFragmentWithBundle(FilterPlayerTeamFragment.Companion.newInstance(lists.get(i)), page, getString(titles[i]));
        }
        showPages(TabLayout.MODE_SCROLLABLE, getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : getString(R.string.filter));
    }

    @Override
    Intent result() {
        Intent intent = new Intent();
        for (int i = 0; i < KEYS.length; i++) {
            intent.putParcelableArrayListExtra(KEYS[i], lists.get(i));
        }
        return intent;
    }

    @Override
    void deselectAll(Fragment page) {
        if (page instanceof FilterPlayerTeamFragment) {
            ((FilterPlayerTeamFragment) page).deselectAll();
        }
    }
}
