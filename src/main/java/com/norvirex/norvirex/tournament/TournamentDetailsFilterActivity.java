/*
 * Shows a filter screen for a tournament's teams and statuses, taking both FilterModel lists from
 * the launching intent and returning them with RESULT_OK when applied. onCreate builds a one-page
 * pager of TournamentDetailsFilterFragment and posts a delayed runnable. That runnable, and later
 * tab selections, call initFragment, which hands each fragment its list once. Reset clears
 * selections through the fragments and re-reads their adapter data into the teams and status
 * fields. Apply is gated by isUserCanApplyFilter: when it is false the button gets a pro tag and a
 * click opens the locked-privilege flow instead.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.ProExtensionKt;
import com.norvirex.android.util.ProPrivilegesSources;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.ApplyFilter;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.fyber.inneractive.sdk.cache.session.enums.constants.PlayerKeys;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TournamentDetailsFilterActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, ApplyFilter {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnResetFilter)
    Button btnReset;
    @BindView(R.id.btnApplyFilterPro)
    Button btnApply;
    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    @BindView(R.id.layApplyFilterPro)
    RelativeLayout layApplyFilterPro;
    @BindView(R.id.layReset)
    RelativeLayout layReset;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;

    public TournamentDetailsFilterFragment statusFragment, teamsFragment;
    public CommonPagerAdapter filterPagerAdapter;
    public ArrayList teams = new ArrayList<>();
    public ArrayList status = new ArrayList<>();
    /**
     * Stays true unless the intent explicitly carries the can-apply extra.
     */
    public Boolean isUserCanApplyFilter = Boolean.TRUE;

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            initFragment(0);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);

        layoutNoInternet.setVisibility(View.GONE);
        // Either list may come back null when the extra is absent; getTeamsData and getStausData
        // replace null with an empty list.
        teams = getIntent().getParcelableArrayListExtra("teams");
        status = getIntent().getParcelableArrayListExtra("extra_status");

        if (getIntent().hasExtra(AppConstants.EXTRA_CAN_APPLY_FILTER)) {
            isUserCanApplyFilter = getIntent().getExtras().getBoolean(AppConstants.EXTRA_CAN_APPLY_FILTER);
        }

        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);

        filterPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutMatches.getTabCount());
        filterPagerAdapter.addFragment(new TournamentDetailsFilterFragment(), getString(R.string.title_teams));
        // Keeps every page alive rather than letting the pager destroy off-screen pages, so
        // fragments looked up later still exist.
        viewPager.setOffscreenPageLimit(filterPagerAdapter.getCount());
        viewPager.setAdapter(filterPagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        tabLayoutMatches.addOnTabSelectedListener(this);
        tabLayoutMatches.setupWithViewPager(viewPager);

        fabStartMatch.setVisibility(View.GONE);

        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        }

        layApplyFilterPro.setVisibility(View.VISIBLE);
        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);
        layApplyFilterPro.setOnClickListener(this);

        layReset.setVisibility(View.VISIBLE);
        btnReset.setOnClickListener(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.filter));
        // Fragments are attached only after the pager lays out, so fill them with a delay
        new Handler().postDelayed(runnable, 500);

        if (!isUserCanApplyFilter) {
            // Marks the apply button as a pro feature for users who may not apply filters.
            btnApply.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_pro_tag_white_border, 0);
        }
    }

    private void resetFilter() {
        // For each page that exists and has an adapter, selections are cleared and the adapter's
        // data replaces the activity's list; pages not yet created leave their list untouched.
        TournamentDetailsFilterFragment f = (TournamentDetailsFilterFragment) filterPagerAdapter.getFragment(0);

        if (f != null && f.filterAdapter != null) {
            f.deselectAll();
            teams = (ArrayList) f.filterAdapter.getData();
        }

        f = (TournamentDetailsFilterFragment) filterPagerAdapter.getFragment(1);

        if (f != null && f.filterAdapter != null) {
            f.deselectAll();
            status = (ArrayList) f.filterAdapter.getData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();

        // Home finishes the screen through onBackPressed, and both branches still fall through to
        // the superclass.
        if (i == android.R.id.home) {
            onBackPressed();

        } else if (i == R.id.action_filter) {
            resetFilter();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the toolbar shows no option items.
        return true;
    }

    /**
     * Sorts in place by name, ignoring case, and returns the same list; for example "beta",
     * "Alpha", "gamma" becomes Alpha, beta, gamma.
     */
    public ArrayList getSortedList(ArrayList filterModelArrayList) {
        Collections.sort(filterModelArrayList, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel lhs, FilterModel rhs) {
                return lhs.getName().compareToIgnoreCase(rhs.getName());
            }
        });
        return filterModelArrayList;
    }

    /**
     * The null or empty case stores a new list in the field, so the fragment and a later apply
     * share the same instance.
     */
    public ArrayList getStausData() {
        if (status != null && status.size() > 0)
            return status;
        else {
            return status = new ArrayList<>();
        }
    }

    public ArrayList getTeamsData() {
        if (teams != null && teams.size() > 0) {
            getSortedList(teams);
            ArrayList<FilterModel> tempFilterData = new ArrayList<>();
            // Walking backwards lets checked entries be removed by index without skipping any;
            // with A (checked), B, C (checked), this collects C then A, re-sorts them to A, C, and
            // then appends B.
            for (int i = teams.size() - 1; i >= 0; i--) {
                if (((FilterModel) teams.get(i)).isCheck()) {
                    tempFilterData.add((FilterModel) teams.get(i));
                    teams.remove(i);
                }
            }
            getSortedList(tempFilterData);
            tempFilterData.addAll(teams);
            // Rewriting the existing list in place, rather than swapping in a new one, keeps teams
            // the object that apply returns.
            teams.clear();
            teams.addAll(tempFilterData);
            return teams;
        } else {
            return teams = new ArrayList<>();
        }
    }

    public void initFragment(int pos) {
        // Each fragment is filled only once; if the pager has not created it yet, the field stays
        // null and the next call retries.
        if (teamsFragment == null) {
            teamsFragment = (TournamentDetailsFilterFragment) filterPagerAdapter.getFragment(0);
            if (teamsFragment != null) {
                teamsFragment.setFilterData(getTeamsData(), 0);
            }
        }

        if (statusFragment == null) {
            statusFragment = (TournamentDetailsFilterFragment) filterPagerAdapter.getFragment(1);
            if (statusFragment != null)
                statusFragment.setFilterData(getStausData(), 1);
        }
    }


    @Override
    public void onBackPressed() {
        // Closes without setResult, so the caller receives RESULT_CANCELED and any changes are
        // dropped.
        Utils.hideSoftKeyboard(this);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        // Tab selection also retries filling fragments that were not ready at the delayed first
        // attempt.
        initFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onResetClick() {
    }

    public void setActiveTab(int pos, boolean isActive) {
        // Walks TabLayout's view tree: the first child holds the tab views, and in each tab the
        // second child is the label TextView, which gets an underline drawable beneath it.
        LinearLayout vg = (LinearLayout) tabLayoutMatches.getChildAt(0);
        LinearLayout vgTab = (LinearLayout) vg.getChildAt(pos);
        TextView tv = (TextView) vgTab.getChildAt(1);
        if (isActive) {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
        } else {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
        }
        tv.setCompoundDrawablePadding(Utils.convertDp2Pixels(this, 2));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnResetFilter:
            case R.id.layReset:
                resetFilter();
                break;

            case R.id.btnApplyFilter:
            case R.id.btnApplyFilterPro:
            case R.id.layApplyFilterPro:
                // Both lists are returned as they stand, including any selection the fragments
                // made on them.
                if (isUserCanApplyFilter) {
                    Intent intent = new Intent();
                    intent.putExtra("teams", teams);
                    intent.putExtra(PlayerKeys.extraStatus, status);
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                } else {
                    // Users without the privilege are sent to the pro flow tagged with the
                    // tournament-filter source, and the screen stays open.
                    ProExtensionKt.onLockedPrivilegeClick(this, ProPrivilegesSources.TOURNAMENT_FILTER.getSource());
                }
                break;
        }
    }
}
