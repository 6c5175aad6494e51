/*
 * Hosts one filter page per tab, built from a position-keyed map passed in the launching Intent,
 * and hands the chosen selection back as an activity result. onCreate reads the map and the team
 * list extra, creates one tab per map entry and a FilterPagerAdapter with the same count, and
 * links tabs and pager in both directions. Apply asks the pages' FilterFragment instances for a
 * string through the pager adapter's getFragment, returns it under filter_team_data with
 * RESULT_OK, and finishes with the back transition. Reset clears only the first page.
 */
package com.norvirex.norvirex.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.ApplyFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterActivity extends MultiLingualBaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, ApplyFilter {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    public FilterPagerAdapter filterPagerAdapter;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;
    /**
     * Tab titles keyed by Integer positions 0 to size-1, read here in onCreate and also by
     * FilterPagerAdapter.
     */
    public HashMap filterMap;
    @BindView(R.id.btnApplyFilter)
    Button btnApply;
    @BindView(R.id.btnResetFilter)
    Button btnReset;
    @BindView(R.id.layReset)
    RelativeLayout layReset;
    /**
     * Integer list from the launching Intent; it is replaced in onCreate and is null when that
     * extra is absent.
     */
    public ArrayList filterTeamList = new ArrayList();

    public int getCurrentFragmentPos(){
        return viewPager.getCurrentItem();
    }
    /**
     * Returns an empty list instead of null when the Intent carried no filter_team_data extra.
     */
    public ArrayList getFilterTeam() {
        if (filterTeamList != null) {
            return filterTeamList;
        }
        return new ArrayList();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle(getIntent().getStringExtra("title"));
        layoutNoInternet.setVisibility(View.GONE);
        // The map must hold entries under Integer keys 0 to size-1. get(i) boxes i to an Integer,
        // so a missing key gives a null tab title.
        filterMap = (HashMap) getIntent().getSerializableExtra("filterMap");

        for (int i = 0; i < filterMap.size(); i++) {
            tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText((CharSequence) filterMap.get(i)));
        }

        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);

        //Creating our pager adapter
        filterPagerAdapter = new FilterPagerAdapter(this, getSupportFragmentManager(), tabLayoutMatches.getTabCount(), filterMap);

        //Adding adapter to pager
        viewPager.setOffscreenPageLimit(tabLayoutMatches.getTabCount());
        // The offscreen limit set just above equals the tab count, so every page stays attached
        // and getFragment can reach each one when Apply loops over the tabs.
        viewPager.setAdapter(filterPagerAdapter);


        //Keeping the tabs and the pager in sync
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        // Two listeners keep the views in step: swipes move the selected tab through the page
        // listener above, and tab taps move the pager through onTabSelected.
        tabLayoutMatches.addOnTabSelectedListener(this);


        fabStartMatch.setVisibility(View.GONE);

        // With no network, the no-internet layout is shown in place of the tab layout.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        }
        filterTeamList = new ArrayList();
        // The caller passes the Integer list under filter_team_data, the same key the result uses.
        filterTeamList = getIntent().getIntegerArrayListExtra("filter_team_data");

        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);

        layReset.setVisibility(View.VISIBLE);
        btnReset.setOnClickListener(this);
        layReset.setOnClickListener(this);

        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu, so the bar shows only the home arrow enabled in
        // onCreate.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The action_filter item resets the first page, and home behaves like the back button.
            case R.id.action_filter:
                resetFilter();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        tab.getPosition();
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard, then finishes with the reverse transition. No result is set, so the
        // caller receives the default canceled result.
        Utils.hideSoftKeyboard(FilterActivity.this);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }


    /**
     * Clears the selections on the page at position 0 only. If that fragment was never created or
     * its weak reference was cleared, nothing happens.
     */
    private void resetFilter() {
        FilterFragment fragment = (FilterFragment) filterPagerAdapter.getFragment(0);
        if (fragment != null) {
            fragment.deselectAll();
        }
    }


    @Override
    public void onResetClick() {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnApplyFilter:

                Utils.hideSoftKeyboard(FilterActivity.this);
                String teamData = "";
                // Each tab's fragment is queried in order and teamData is reassigned each time.
                // The string sent back is therefore the one from the highest-position page still
                // held, or empty if no page is held.
                for (int i = 0; i < tabLayoutMatches.getTabCount(); i++) {
                    FilterFragment fragment = (FilterFragment) filterPagerAdapter.getFragment(i);
                    if (fragment != null) {
                        teamData = fragment.getTeamData();
                    }
                }


                Logger.d("Team data " + teamData);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("filter_team_data", teamData);
                setResult(Activity.RESULT_OK, resultIntent);


                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;
            // The reset layout and the reset button share one handler.
            case R.id.layReset:
            case R.id.btnResetFilter:
                resetFilter();
                break;
        }
    }
}
