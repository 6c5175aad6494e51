/*
 * Hosts a tabbed filter screen whose tab set depends on the launching intent: one mode builds
 * ground, ball type, overs and optional win-percentage tabs, the other builds a year tab plus
 * optional category, status and tournament tabs. Each tab is an AssociationFilterFragment that
 * gets its FilterTabType and index in a Bundle and reads its list back through the public getters
 * here, which reorder the shared lists in place so checked entries come first. Apply returns the
 * lists in a result intent, or writes the ground list to a static field in the arrange-match mode;
 * reset asks every live fragment to deselect its items.
 */
package com.norvirex.norvirex.association;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.ApplyFilter;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.filter.FilterTabType;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AssociationFilterActivity extends BaseActivity
        implements TabLayout.OnTabSelectedListener, View.OnClickListener, ApplyFilter {

    /**
     * Holds the tab fragments in the order they were added, so a fragment's index here matches the
     * position stored in its arguments.
     */
    public CommonPagerAdapter filterPagerAdapter;
    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;
    @BindView(R.id.btnApplyFilter)
    Button btnApply;
    @BindView(R.id.btnResetFilter)
    Button btnReset;
    @BindView(R.id.layReset)
    RelativeLayout layReset;
    @BindView(R.id.toolbar)
    androidx.appcompat.widget.Toolbar toolbar;


    /**
     * Chosen once in onCreate from the "isArrangeMatch" extra; it decides both which tabs exist
     * and how onClick hands back the selections.
     */
    public boolean isArrangeMatchFilter = false;
    /**
     * Holds ground entries in arrange-match mode and year entries otherwise; one field serves both
     * because only one of those tabs is ever built.
     */
    public ArrayList yearsOrGround = new ArrayList();
    public ArrayList ballType = new ArrayList();
    public ArrayList overs = new ArrayList();
    public ArrayList winPer = new ArrayList();
    public ArrayList tournamentCategory = new ArrayList();
    public ArrayList status = new ArrayList();
    public ArrayList tournaments = new ArrayList();
    /**
     * Filled from the "associations" extra and returned on apply, but no tab is built for it in
     * onCreate.
     */
    public ArrayList associationList = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);

        setTitle(Utils.getLocaleString(this, R.string.filter));
        btnApply.setText(Utils.getLocaleString(this, R.string.apply));
        btnReset.setText(Utils.getLocaleString(this, R.string.reset_all));

        layoutNoInternet.setVisibility(View.GONE);
        filterPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutMatches.getTabCount());

        // Both checks must pass; an extra present with value false still takes the year-based
        // branch.
        if (getIntent().hasExtra("isArrangeMatch") && getIntent().getExtras().getBoolean("isArrangeMatch", false)) {
            isArrangeMatchFilter = true;

            if (getIntent().hasExtra("extraGroundList")) {
                yearsOrGround = getIntent().getParcelableArrayListExtra("extraGroundList");
            } else {
                // Without a ground extra, the list shared through ArrangeMatchActivityKt is used,
                // the same field that apply writes back to.
                yearsOrGround = ArrangeMatchActivityKt.filterGroundData;
            }
            ballType = getIntent().getParcelableArrayListExtra("ball_type");
            overs = getIntent().getParcelableArrayListExtra("overs");
            winPer = getIntent().getParcelableArrayListExtra("winPer");

            // Each position argument is the adapter count before adding, which is the index that
            // fragment will hold; ground is 0, ball type 1, overs 2.
            filterPagerAdapter.addFragmentWithBundle(new AssociationFilterFragment(),
                    getBundleWithType(FilterTabType.GROUND, filterPagerAdapter.getCount()),
                    getString(R.string.grounds));

            filterPagerAdapter.addFragmentWithBundle(new AssociationFilterFragment(),
                    getBundleWithType(FilterTabType.BALL_TYPE, filterPagerAdapter.getCount()),
                    getString(R.string.tab_ball_type));

            filterPagerAdapter.addFragmentWithBundle(new AssociationFilterFragment(),
                    getBundleWithType(FilterTabType.OVERS, filterPagerAdapter.getCount()),
                    getString(R.string.overs));

            // Win percentage is the only optional tab in this mode; with a null or empty list only
            // three tabs exist.
            if (winPer != null && winPer.size() > 0) {
                filterPagerAdapter.addFragmentWithBundle(new AssociationFilterFragment(),
                        getBundleWithType(FilterTabType.WIN_PER, filterPagerAdapter.getCount()),
                        getString(R.string.win_percentage));
            }

        } else {
            // The year tab is always added in this mode, even if the extra is missing and the list
            // is null.
            yearsOrGround = getIntent().getParcelableArrayListExtra("associations_years");
            filterPagerAdapter.addFragmentWithBundle(new AssociationFilterFragment(),
                    getBundleWithType(FilterTabType.YEARS, filterPagerAdapter.getCount()),
                    Utils.getLocaleString(this, R.string.year));


            // Category, status and tournament tabs each need their extra present and a non-empty
            // list, so the tab positions shift with which ones appear.
            if (getIntent().hasExtra("categoryName")) {
                tournamentCategory = getIntent().getParcelableArrayListExtra("categoryName");
                if(tournamentCategory.size()>0) {
                    filterPagerAdapter.addFragmentWithBundle(new AssociationFilterFragment(),
                            getBundleWithType(FilterTabType.CATEGORY, filterPagerAdapter.getCount()),
                            Utils.getLocaleString(this, R.string.tab_category));
                }
            }

            if (getIntent().hasExtra("extra_status")) {
                status = getIntent().getParcelableArrayListExtra("extra_status");
                if(status.size()>0) {
                    filterPagerAdapter.addFragmentWithBundle(new AssociationFilterFragment(),
                            getBundleWithType(FilterTabType.STATUS, filterPagerAdapter.getCount()),
                            Utils.getLocaleString(this,R.string.tab_title_status));
                }
            }
            if (getIntent().hasExtra("tournaments")) {
                tournaments = getIntent().getParcelableArrayListExtra("tournaments");
                if(tournaments.size()>0) {
                    filterPagerAdapter.addFragmentWithBundle(new AssociationFilterFragment(),
                            getBundleWithType(FilterTabType.TOURNAMENT, filterPagerAdapter.getCount()),
                            getString(R.string.title_tournament));
                }
            }
            if (getIntent().hasExtra("associations")) {
                associationList = getIntent().getParcelableArrayListExtra("associations");
            }


        }
        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        // Up to three tabs fit across the width; a fourth or more switches to scrolling tabs.
        if (filterPagerAdapter.getCount() > 3) {
            tabLayoutMatches.setTabMode(TabLayout.MODE_SCROLLABLE);

        } else {
            tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);
        }
        // Keeps every tab's fragment alive, so resetFilter can reach each fragment and selections
        // persist while switching tabs.
        viewPager.setOffscreenPageLimit(filterPagerAdapter.getCount());

        tabLayoutMatches.setupWithViewPager(viewPager);
        viewPager.setAdapter(filterPagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));

        tabLayoutMatches.addOnTabSelectedListener(this);

        fabStartMatch.setVisibility(View.GONE);
        // The tab layout is still built offline; the helper is handed the no-internet layout and
        // the main tab layout ids.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        }

        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);


        layReset.setVisibility(View.VISIBLE);

        btnReset.setOnClickListener(this);
        layReset.setOnClickListener(this);

        setSupportActionBar(toolbar);
        // The action bar exists only after setSupportActionBar, so these calls must follow it.
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The fragment reads its tab type under "filterType" and its index under "position" from these
     * arguments.
     */
    public final Bundle getBundleWithType(FilterTabType type, int position) {
        Bundle args = new Bundle();
        args.putSerializable("filterType", type);
        args.putInt("position", position);

        return args;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled ids still fall through to the superclass call, whose result is returned.
        switch (item.getItemId()) {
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
        // Keeps the pager in step when a tab is tapped; the page listener added in onCreate
        // handles the opposite direction.
        viewPager.setCurrentItem(tab.getPosition());
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnApplyFilter:
                Utils.hideSoftKeyboard(this);
                Intent intent = new Intent();
                // In arrange-match mode the ground list goes back through the static field rather
                // than the intent, while ball type, overs and win percentage go in the intent.
                if (isArrangeMatchFilter) {
                    ArrangeMatchActivityKt.filterGroundData = yearsOrGround;
                    intent.putExtra("ball_type", ballType);
                    intent.putExtra("overs", overs);
                    intent.putExtra("winPer", winPer);
                } else {
                    intent.putExtra("associations_years", yearsOrGround);
                }
                // These four extras are added in both modes, so the caller always receives them,
                // even when no tab was shown for them.
                intent.putExtra("tournaments", tournaments);
                intent.putExtra("categoryName", tournamentCategory);
                intent.putExtra("associations", associationList);
                intent.putExtra("extra_status", status);
                // Only this path sets RESULT_OK; leaving through back or home finishes without a
                // result.
                setResult(Activity.RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;
            case R.id.btnResetFilter:
            case R.id.layReset:
                resetFilter();
                break;
        }
    }

    /**
     * Marks the tab at the given index as active or inactive by changing its indicator drawable.
     *
     * @param position The index of the tab (0-based)
     * @param isActive True to show as active, false for inactive
     */
    public void setActiveTab(int position, boolean isActive) {
        // Relies on the TabLayout's first child being a LinearLayout strip of tab views, and on
        // each tab view's child at index 1 being its TextView; a different layout would make these
        // casts fail.
        LinearLayout tabStrip = (LinearLayout) tabLayoutMatches.getChildAt(0);
        LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(position);

        // Set drawable
        TextView tabTextView = (TextView) tabView.getChildAt(1);

        if (isActive) {
            tabTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
        } else {
            tabTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
        }
        // Set padding
        tabTextView.setCompoundDrawablePadding(Utils.convertDp2Pixels(this, 2));
    }

    /**
     * Resets all filters in the current view.
     * Deselects all items in each filter category.
     */
    private void resetFilter() {
        if (filterPagerAdapter == null) {
            return;
        }
        for (int i = 0; i < filterPagerAdapter.getCount(); i++) {
            // Every page here is built as an AssociationFilterFragment, so the cast holds; pages
            // whose fragment or adapter is not yet created are skipped.
            AssociationFilterFragment fragment = (AssociationFilterFragment) filterPagerAdapter.getFragment(i);
            if (fragment == null || fragment.filterAdapter == null) {
                continue; // Skip if fragment or adapter is null
            }

            // Deselect all items in current category
            fragment.deselectAll();

            // After deselecting, the adapter's data replaces the activity's year/ground or
            // tournament list so apply sends the cleared state; the other types' lists are not
            // replaced here.
            switch (fragment.filterTabType) {
                case YEARS:
                case GROUND:
                    // Update years/ground list with current adapter data
                    yearsOrGround = (ArrayList) fragment.filterAdapter.getData();
                    break;

                case TOURNAMENT:
                    // Update tournaments list with current adapter data
                    tournaments = (ArrayList) fragment.filterAdapter.getData();
                    break;

                default:
                    // No action needed for other types
                    break;
            }
        }
    }

    @Override
    public void onResetClick() {

    }

    @Override
    public void onBackPressed() {
        // No result is set, so the caller sees the activity as cancelled and keeps its previous
        // filters.
        Utils.hideSoftKeyboard(this);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    /**
     * Sorts the ground list by name, then moves checked entries to the front, each group in
     * ascending order. Example: [C checked, A, B checked] sorts to [A, B, C]; the backward loop
     * collects [C, B] and leaves [A]; sorting gives [B, C], and the result is [B, C, A]. A null or
     * empty list is replaced by a new empty list, which is stored and returned.
     */
    public ArrayList getGroundData() {
        if (yearsOrGround == null || yearsOrGround.size() <= 0) {
            return yearsOrGround = new ArrayList();
        }
        getSortedList(yearsOrGround);
        ArrayList temp = new ArrayList();
        // Walking from the end lets remove(i) drop an item without shifting the indexes still to
        // be visited.
        for (int i = yearsOrGround.size() - 1; i >= 0; i--) {
            if (((FilterModel) yearsOrGround.get(i)).isCheck()) {
                temp.add(yearsOrGround.get(i));
                yearsOrGround.remove(i);
            }
        }
        getSortedList(temp);
        temp.addAll(yearsOrGround);

        // Clearing and refilling keeps the same list instance, so anything already holding the
        // field's list sees the new order.
        yearsOrGround.clear();
        yearsOrGround.addAll(temp);
        return yearsOrGround;
    }

    /**
     * Same checked-first, name-ascending reordering as getGroundData, applied to the ball type
     * list.
     */
    public ArrayList getBallTypeData() {
        if (ballType == null || ballType.size() <= 0) {
            return ballType = new ArrayList();
        }
        getSortedList(ballType);
        ArrayList temp = new ArrayList();
        for (int i = ballType.size() - 1; i >= 0; i--) {
            if (((FilterModel) ballType.get(i)).isCheck()) {
                temp.add(ballType.get(i));
                ballType.remove(i);
            }
        }
        getSortedList(temp);
        temp.addAll(ballType);

        ballType.clear();
        ballType.addAll(temp);
        return ballType;
    }

    /**
     * Same reordering as getGroundData, applied to the overs list; names compare as text, so "10"
     * sorts before "5".
     */
    public ArrayList getOversData() {
        if (overs == null || overs.size() <= 0) {
            return overs = new ArrayList();
        }
        getSortedList(overs);
        ArrayList temp = new ArrayList();
        for (int i = overs.size() - 1; i >= 0; i--) {
            if (((FilterModel) overs.get(i)).isCheck()) {
                temp.add(overs.get(i));
                overs.remove(i);
            }
        }
        getSortedList(temp);
        temp.addAll(overs);

        overs.clear();
        overs.addAll(temp);
        return overs;
    }

    /**
     * Same checked-first reordering for the win percentage list, which onCreate only turns into a
     * tab when it is non-empty.
     */
    public ArrayList getWinPerData() {
        if (winPer == null || winPer.size() <= 0) {
            return winPer = new ArrayList();
        }
        getSortedList(winPer);
        ArrayList temp = new ArrayList();
        for (int i = winPer.size() - 1; i >= 0; i--) {
            if (((FilterModel) winPer.get(i)).isCheck()) {
                temp.add(winPer.get(i));
                winPer.remove(i);
            }
        }
        getSortedList(temp);
        temp.addAll(winPer);

        winPer.clear();
        winPer.addAll(temp);
        return winPer;
    }

    /**
     * Like getGroundData but each group is in descending name order. Example: names 2019, 2021
     * checked, 2020 sort to [2021, 2020, 2019]; 2021 moves ahead, giving [2021, 2020, 2019]; with
     * 2019 checked instead the result is [2019, 2021, 2020].
     */
    public ArrayList getYearsData() {
        if (yearsOrGround == null || yearsOrGround.size() <= 0) {
            return yearsOrGround = new ArrayList();
        }
        getDescendingSortedList(yearsOrGround);
        ArrayList temp = new ArrayList();
        for (int i = yearsOrGround.size() - 1; i >= 0; i--) {
            if (((FilterModel) yearsOrGround.get(i)).isCheck()) {
                temp.add(yearsOrGround.get(i));
                yearsOrGround.remove(i);
            }
        }
        getDescendingSortedList(temp);
        temp.addAll(yearsOrGround);

        yearsOrGround.clear();
        yearsOrGround.addAll(temp);
        return yearsOrGround;
    }

    /**
     * Same checked-first, ascending reordering for the category list; the null-or-empty guard also
     * covers the case where no "categoryName" extra arrived.
     */
    public ArrayList getTournamentCategory() {
        if (tournamentCategory == null || tournamentCategory.size() <= 0) {
            return tournamentCategory = new ArrayList();
        }
        getSortedList(tournamentCategory);
        ArrayList temp = new ArrayList();
        for (int i = tournamentCategory.size() - 1; i >= 0; i--) {
            if (((FilterModel) tournamentCategory.get(i)).isCheck()) {
                temp.add(tournamentCategory.get(i));
                tournamentCategory.remove(i);
            }
        }
        getSortedList(temp);
        temp.addAll(tournamentCategory);

        tournamentCategory.clear();
        tournamentCategory.addAll(temp);
        return tournamentCategory;
    }

    /**
     * Same reordering for the status list.
     */
    public ArrayList getStatus() {
        if (status == null || status.size() <= 0) {
            return status = new ArrayList();
        }
        getSortedList(status);
        ArrayList temp = new ArrayList();
        for (int i = status.size() - 1; i >= 0; i--) {
            if (((FilterModel) status.get(i)).isCheck()) {
                temp.add(status.get(i));
                status.remove(i);
            }
        }
        getSortedList(temp);
        temp.addAll(status);

        status.clear();
        status.addAll(temp);
        return status;
    }

    /**
     * Same reordering for the tournament list, which resetFilter may have replaced with its
     * fragment's adapter data.
     */
    public ArrayList getTournamentsData() {
        if (tournaments == null || tournaments.size() <= 0) {
            return tournaments = new ArrayList();
        }
        getSortedList(tournaments);
        ArrayList temp = new ArrayList();
        for (int i = tournaments.size() - 1; i >= 0; i--) {
            if (((FilterModel) tournaments.get(i)).isCheck()) {
                temp.add(tournaments.get(i));
                tournaments.remove(i);
            }
        }
        getSortedList(temp);
        temp.addAll(tournaments);

        tournaments.clear();
        tournaments.addAll(temp);
        return tournaments;
    }

    /**
     * Same reordering for the association list.
     */
    public ArrayList getChildAssociation() {
        if (associationList == null || associationList.size() <= 0) {
            return associationList = new ArrayList();
        }
        getSortedList(associationList);
        ArrayList temp = new ArrayList();
        for (int i = associationList.size() - 1; i >= 0; i--) {
            if (((FilterModel) associationList.get(i)).isCheck()) {
                temp.add(associationList.get(i));
                associationList.remove(i);
            }
        }
        getSortedList(temp);
        temp.addAll(associationList);

        associationList.clear();
        associationList.addAll(temp);
        return associationList;
    }

    /**
     * Sorts the given list in place, ignoring case, and returns that same list; every element must
     * be a FilterModel or the comparator's cast fails.
     */
    public ArrayList getSortedList(ArrayList list) {
        Collections.sort(list, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel emp1, FilterModel emp2) {
                return emp1.getName().compareToIgnoreCase(emp2.getName());
            }
        });
        return list;

    }

    /**
     * Swaps the comparator's arguments to give descending, case-insensitive name order, in place.
     */
    public ArrayList getDescendingSortedList(ArrayList list) {
        Collections.sort(list, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel emp1, FilterModel emp2) {
                return emp2.getName().compareToIgnoreCase(emp1.getName());
            }
        });
        return list;

    }
}
