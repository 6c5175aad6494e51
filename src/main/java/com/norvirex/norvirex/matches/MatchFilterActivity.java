/*
 * Builds a tabbed filter screen from lists of FilterModel entries passed in the launching Intent,
 * and hands those same list objects back as an RESULT_OK result when Apply is pressed. The public
 * list fields are the shared state: onCreate fills them from the Intent, the getters reorder them
 * in place with checked entries first, and onClick packs them into the result Intent. onCreate
 * also decides which tabs exist from those lists and from filterType. resetFilter walks the
 * pager's fragments to clear selections. setActiveTab restyles a single tab's label.
 */
package com.norvirex.norvirex.matches;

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
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.filter.FilterTabType;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Acts as its own click and tab-selection listener: onClick dispatches on the apply and reset view
 * ids, and onTabSelected moves the ViewPager.
 */
public class MatchFilterActivity extends MultiLingualBaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, ApplyFilter {

    /**
     * Holds one MatchFilterFragment per tab, in the order onCreate adds them; resetFilter walks it
     * by index.
     */
    public CommonPagerAdapter filterMatchPagerAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;
    @BindView(R.id.btnApplyFilter)
    Button btnApply;
    @BindView(R.id.btnResetFilter)
    Button btnReset;
    @BindView(R.id.layReset)
    RelativeLayout layReset;
    public String title;
    /**
     * Raw lists whose elements the getters cast to FilterModel; each starts empty so the size
     * checks in onCreate pass when an optional extra is absent, though ballType and matchInnings
     * are overwritten from the Intent unconditionally.
     */
    public ArrayList ballType = new ArrayList<>();
    public ArrayList matchInnings = new ArrayList<>();
    public ArrayList locations = new ArrayList<>();
    public ArrayList tournaments = new ArrayList<>();
    public ArrayList matchType = new ArrayList<>();
    public ArrayList teams = new ArrayList<>();
    public ArrayList others = new ArrayList<>();
    public ArrayList associationList = new ArrayList<>();
    /**
     * Empty unless the Intent supplies one; "ALL_MATCHES" keeps locations out of the result and
     * "MY_MATCHES" adds the Others tab.
     */
    public String filterType = "";

    /**
     * Callers pass adapter.getCount() before the add runs, so position equals the new tab's index;
     * with tournament and status tabs already added, the location tab gets 2.
     */
    private Bundle getBundleWithType(FilterTabType type, int currentCount) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("filterType", type);
        bundle.putInt("position", currentCount);
        return bundle;
    }

    /**
     * Finishes without calling setResult, so the caller receives the default cancelled result and
     * no lists.
     */
    @Override
    public void onBackPressed() {
        Utils.hideSoftKeyboard(this);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnApplyFilter:

                Utils.hideSoftKeyboard(this);
                Intent intent = new Intent();
                // The location list is left out only when filterType equals ALL_MATCHES, ignoring
                // case; every other list is always sent with the check states it holds at this
                // point.
                if (!filterType.equalsIgnoreCase("ALL_MATCHES")) {
                    intent.putExtra("extra_location", locations);
                }
                intent.putExtra("ball_type", ballType);
                intent.putExtra("match_type", matchInnings);
                intent.putExtra("tournaments", tournaments);
                intent.putExtra("extra_status", matchType);
                intent.putExtra("teams", teams);
                intent.putExtra("otherFilter", others);
                intent.putExtra("associations", associationList);
                // The result is set before finish so the caller receives these extras together
                // with RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;
            // The reset button and its enclosing layout share one handler so a tap on either
            // clears selections.
            case R.id.btnResetFilter:
            case R.id.layReset:
                resetFilter();
                break;
        }
    }

    /**
     * Visits every page, skipping pages whose fragment or filterAdapter is null; the STATUS tab is
     * never deselected, so status choices survive a reset.
     */
    private void resetFilter() {
        if (filterMatchPagerAdapter != null) {
            for (int i = 0; i < filterMatchPagerAdapter.getCount(); i++) {
                MatchFilterFragment matchFilterFragment = (MatchFilterFragment) filterMatchPagerAdapter.getFragment(i);
                if (matchFilterFragment != null) {
                    if (matchFilterFragment.filterAdapter != null) {
                        if (!matchFilterFragment.filterType.equals(FilterTabType.STATUS)) {
                            matchFilterFragment.deselectAll();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();

        setContentView(R.layout.activity_matches);
        // Binding must follow setContentView so the @BindView fields resolve; touching them
        // earlier would hit null views.
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);

        // Optional lists are replaced only when their extra is present, otherwise the empty
        // defaults remain.
        if (getIntent().hasExtra("tournaments")) {
            tournaments = getIntent().getParcelableArrayListExtra("tournaments");
        }

        if (getIntent().hasExtra("extra_status")) {
            matchType = getIntent().getParcelableArrayListExtra("extra_status");
        }
        if (getIntent().hasExtra("teams")) {
            teams = getIntent().getParcelableArrayListExtra("teams");
        }

        if (getIntent().hasExtra("otherFilter")) {
            others = getIntent().getParcelableArrayListExtra("otherFilter");
        }

        // Read without a presence check, so these can be null when the extra is missing;
        // getBallTypeData and getMatchInningData swap null for an empty list.
        ballType = getIntent().getParcelableArrayListExtra("ball_type");

        matchInnings = getIntent().getParcelableArrayListExtra("match_type");

        Logger.d("Ball Type " + ballType);

        if (getIntent().hasExtra("location")) {
            locations = getIntent().getParcelableArrayListExtra("location");
        }

        if (getIntent().hasExtra("filterType")) {
            if (getIntent().getExtras().getString("filterType", "").equals("ALL_MATCHES")) {

            }
            filterType = getIntent().getExtras().getString("filterType");
        }

        title = getIntent().getStringExtra("activity_title");

        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);

        // Tabs are then added conditionally: tournament, status and teams only when their list is
        // non-empty, location, ball type and match type always, Others only for MY_MATCHES. For
        // example, all three optional lists filled plus MY_MATCHES gives 7 tabs, and none of them
        // gives 3.
        filterMatchPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutMatches.getTabCount());

        if (getIntent().hasExtra("associations")) {
        }

        if (tournaments.size() > 0) {
            filterMatchPagerAdapter.addFragmentWithBundle(new MatchFilterFragment(), getBundleWithType(FilterTabType.TOURNAMENT, filterMatchPagerAdapter.getCount()), getString(R.string.title_tournament));
        }
        if (matchType.size() > 0) {
            filterMatchPagerAdapter.addFragmentWithBundle(new MatchFilterFragment(), getBundleWithType(FilterTabType.STATUS, filterMatchPagerAdapter.getCount()), getString(R.string.tab_title_status));
        }
        if (teams.size() > 0) {
            filterMatchPagerAdapter.addFragmentWithBundle(new MatchFilterFragment(), getBundleWithType(FilterTabType.TEAMS, filterMatchPagerAdapter.getCount()), getString(R.string.title_teams));
        }
        filterMatchPagerAdapter.addFragmentWithBundle(new MatchFilterFragment(), getBundleWithType(FilterTabType.LOCATION, filterMatchPagerAdapter.getCount()), getString(R.string.location));
        filterMatchPagerAdapter.addFragmentWithBundle(new MatchFilterFragment(), getBundleWithType(FilterTabType.BALL_TYPE, filterMatchPagerAdapter.getCount()), getString(R.string.tab_ball_type));
        filterMatchPagerAdapter.addFragmentWithBundle(new MatchFilterFragment(), getBundleWithType(FilterTabType.MATCH_TYPE, filterMatchPagerAdapter.getCount()), getString(R.string.match_type_lable));
        if (filterType.equals("MY_MATCHES")) {
            filterMatchPagerAdapter.addFragmentWithBundle(new MatchFilterFragment(), getBundleWithType(FilterTabType.OTHERS, filterMatchPagerAdapter.getCount()), getString(R.string.other_ball_small));
        }

        // More than 3 tabs switch to scrollable mode; exactly 3, the always-present tabs, stay
        // fixed and fill the width.
        if (filterMatchPagerAdapter.getCount() > 3) {
            tabLayoutMatches.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);
        }
        // Setting the limit to the page count keeps every page's fragment alive instead of only
        // the neighbours, so each tab's state survives switching.
        viewPager.setOffscreenPageLimit(filterMatchPagerAdapter.getCount());

        // The TabLayout picks up the adapter set on the next line and builds its tabs from the
        // adapter's page titles.
        tabLayoutMatches.setupWithViewPager(viewPager);
        viewPager.setAdapter(filterMatchPagerAdapter);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        tabLayoutMatches.addOnTabSelectedListener(this);

        fabStartMatch.setVisibility(View.GONE);
        //check for network connection
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        }

        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);

        layReset.setVisibility(View.VISIBLE);
        btnReset.setOnClickListener(this);
        layReset.setOnClickListener(this);

        // Turning on home-as-up makes the toolbar emit android.R.id.home, which
        // onOptionsItemSelected routes to onBackPressed.
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The title falls back to the default filter title when the activity_title extra is
        // missing or empty.
        if (Utils.isEmptyString(title)) {
            setTitle(getString(R.string.activity_filter_title));
        } else {
            setTitle(title);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true so the menu is shown, without inflating any items here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // this takes the user 'back', as if they pressed the left-hand side button
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_filter:
                resetFilter();
                break;
            default:
                break;
        }
        // The superclass handler still runs after either case.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Reset goes through resetFilter from the click and menu handlers, not through this callback.
     */
    @Override
    public void onResetClick() {

    }


    /**
     * Returns the field when it holds entries; otherwise the field is replaced by a fresh empty
     * list, so callers never get null and anything added afterwards stays in the field.
     */
    public ArrayList getBallTypeData() {
        return ballType != null && ballType.size() > 0 ? ballType : (ballType = new ArrayList<FilterModel>());
    }

    public ArrayList getMatchInningData() {
        return matchInnings != null && matchInnings.size() > 0 ? matchInnings : (matchInnings = new ArrayList<FilterModel>());
    }

    /**
     * Sorts by name, pulls checked entries out, sorts them, then rebuilds the same list with
     * checked entries first. For example [c✓, a, d, B✓] sorts to [a, B✓, c✓, d], the backward scan
     * collects [c, B], re-sorting gives [B, c], and the field ends as [B, c, a, d].
     */
    public ArrayList getLocationsData() {
        if (locations != null && locations.size() > 0) {
            getSortedList(locations);
            ArrayList<FilterModel> temporaryList = new ArrayList<>();
            // Scanning from the end means remove(i) only shifts entries that have already been
            // visited, so no index is skipped.
            for (int i = locations.size() - 1; i >= 0; i--) {
                if (((FilterModel) locations.get(i)).isCheck()) {
                    temporaryList.add((FilterModel) locations.get(i));
                    locations.remove(i);
                }
            }
            getSortedList(temporaryList);
            temporaryList.addAll(locations);
            // Refilling the existing list instead of assigning temporaryList keeps the field
            // pointing at the same object the result Intent will send.
            locations.clear();
            locations.addAll(temporaryList);

            return locations;
        } else {
            return locations = new ArrayList<FilterModel>();
        }

    }

    /**
     * Same checked-first, name-sorted reordering as getLocationsData, applied to the tournament
     * list.
     */
    public ArrayList getMatchTournamentData() {
        if (tournaments != null && tournaments.size() > 0) {
            getSortedList(tournaments);
            ArrayList<FilterModel> temporaryList = new ArrayList<>();
            for (int i = tournaments.size() - 1; i >= 0; i--) {
                if (((FilterModel) tournaments.get(i)).isCheck()) {
                    temporaryList.add((FilterModel) tournaments.get(i));
                    tournaments.remove(i);
                }
            }
            getSortedList(temporaryList);
            temporaryList.addAll(tournaments);
            tournaments.clear();
            tournaments.addAll(temporaryList);

            return tournaments;
        } else {
            return tournaments = new ArrayList<FilterModel>();
        }

    }

    /**
     * Unlike the other lists, status entries keep the order they arrived in.
     */
    public ArrayList getStatusTypeData() {
        return matchType != null && matchType.size() > 0 ? matchType : (matchType = new ArrayList<FilterModel>());
    }

    /**
     * Same checked-first, name-sorted reordering as getLocationsData, applied to the teams list.
     */
    public ArrayList getTeamsData() {
        if (teams != null && teams.size() > 0) {
            getSortedList(teams);
            ArrayList<FilterModel> temporaryList = new ArrayList<>();
            for (int i = teams.size() - 1; i >= 0; i--) {
                if (((FilterModel) teams.get(i)).isCheck()) {
                    temporaryList.add((FilterModel) teams.get(i));
                    teams.remove(i);
                }
            }
            getSortedList(temporaryList);
            temporaryList.addAll(teams);
            teams.clear();
            teams.addAll(temporaryList);

            return teams;
        } else {
            return teams = new ArrayList<FilterModel>();
        }

    }

    /**
     * Same checked-first, name-sorted reordering as getLocationsData, applied to the Others list.
     */
    public ArrayList getOtherData() {
        if (others != null && others.size() > 0) {
            getSortedList(others);
            ArrayList<FilterModel> temporaryList = new ArrayList<>();
            for (int i = others.size() - 1; i >= 0; i--) {
                if (((FilterModel) others.get(i)).isCheck()) {
                    temporaryList.add((FilterModel) others.get(i));
                    others.remove(i);
                }
            }
            getSortedList(temporaryList);
            temporaryList.addAll(others);
            others.clear();
            others.addAll(temporaryList);

            return others;
        } else {
            return others = new ArrayList<FilterModel>();
        }

    }

    /**
     * Sorts in place and returns the same list; names must be non-null, and entries whose names
     * differ only in case keep their relative order because Collections.sort is stable, while
     * "apple" sorts before "Banana".
     */
    public ArrayList getSortedList(ArrayList<FilterModel> filterModels) {
        Collections.sort(filterModels, new Comparator<FilterModel>() {

            @Override
            public int compare(FilterModel m1, FilterModel m2) {
                return m1.getName().compareToIgnoreCase(m2.getName());
            }
        });
        return filterModels;
    }

    /**
     * Same checked-first, name-sorted reordering as getLocationsData, applied to associationList.
     */
    public ArrayList getChildAssociation() {
        if (associationList != null && associationList.size() > 0) {
            getSortedList(associationList);
            ArrayList<FilterModel> temporaryList = new ArrayList<>();
            for (int i = associationList.size() - 1; i >= 0; i--) {
                if (((FilterModel) associationList.get(i)).isCheck()) {
                    temporaryList.add((FilterModel) associationList.get(i));
                    associationList.remove(i);
                }
            }
            getSortedList(temporaryList);
            temporaryList.addAll(associationList);
            associationList.clear();
            associationList.addAll(temporaryList);

            return associationList;
        } else {
            return associationList = new ArrayList<FilterModel>();
        }

    }

    /**
     * Walks the TabLayout's own view tree: child 0 is the strip of tab views, and tabPosition must
     * be a valid index in that strip, otherwise getChildAt returns null and the following calls
     * fail.
     */
    public void setActiveTab(int tabPosition, boolean active) {
        LinearLayout tabLayout = (LinearLayout) tabLayoutMatches.getChildAt(0);
        LinearLayout tabChildsLayout = (LinearLayout) tabLayout.getChildAt(tabPosition);
        // The tab's title text sits at index 1 of the tab view
        TextView tabTextView = (TextView) tabChildsLayout.getChildAt(1);
        // The active and normal shapes are set as the text's bottom drawable, drawn as a bar
        // beneath the label, with a 2dp gap between text and bar.
        if (active) {
            tabTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
        } else {
            tabTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
        }
        tabTextView.setCompoundDrawablePadding(Utils.convertDp2Pixels(MatchFilterActivity.this, 2));
    }


}
