/*
 * Hosts a tabbed filter screen for tournament lists. The intent supplies location, ball type,
 * status and category lists, plus flags that decide which tabs exist, and a pager adapter is built
 * for that tab count. The public getters return the same list objects that Apply puts in the
 * RESULT_OK result, so edits made through them are what goes back. Reset walks every page and
 * calls deselectAll, and setActiveTab lets a page mark its tab title as having a selection. Back
 * closes the screen without setting a result.
 */
package com.norvirex.norvirex.tournament;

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
import com.norvirex.norvirex.model.FilterModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TournamentFilterActivity extends MultiLingualBaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, ApplyFilter {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;
    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.btnApplyFilter)
    Button btnApply;
    @BindView(R.id.btnResetFilter)
    Button btnReset;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;

    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;

    @BindView(R.id.layReset)
    RelativeLayout layReset;
    public FilterTournamentPagerAdapter filterPagerAdapter;
    /**
     * ballType, status and category are always replaced from intent extras in onCreate and become
     * null when an extra is absent. locations is replaced only when extra_location exists. The
     * getters swap a null or empty list for a new empty one.
     */
    public ArrayList locations = new ArrayList<>();
    public ArrayList ballType = new ArrayList<>();
    public ArrayList status = new ArrayList<>();
    public ArrayList category = new ArrayList<>();
    /**
     * filterType is set only for the "ALL_TOURNAMENT" value and otherwise stays empty. A missing
     * or empty title falls back to a default string in onCreate.
     */
    public String title, filterType = "";


    /**
     * Reaches each page by tab index and casts it to TournamentFilterFragment. A page the adapter
     * cannot return, or one without an adapter yet, is skipped.
     */
    private void resetFilter() {

        for (int i = 0; i < tabLayoutMatches.getTabCount(); i++) {
            TournamentFilterFragment fragment = (TournamentFilterFragment) filterPagerAdapter.getFragment(i);
            if (fragment != null && fragment.filterAdapter != null) {
                fragment.deselectAll();

            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_matches);

        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);

        // A location extra takes precedence, and filterType is read only when no location extra
        // exists.
        if (getIntent().hasExtra("extra_location")) {
            locations = getIntent().getParcelableArrayListExtra("extra_location");
        } else if (getIntent().hasExtra("filterType") && getIntent().getExtras().getString("filterType", "") != null) {
            if (getIntent().getExtras().getString("filterType", "").equals("ALL_TOURNAMENT")) {
                filterType = getIntent().getExtras().getString("filterType");
            }
        }

        ballType = getIntent().getParcelableArrayListExtra("ball_type");
        status = getIntent().getParcelableArrayListExtra("extra_status");
        category = getIntent().getParcelableArrayListExtra("categoryName");
        title = getIntent().getStringExtra("activity_title");
        // Badge filters show Location, plus Ball type only when ball types were passed. Otherwise
        // Status appears only when extra_is_show_status is present and true, because the hasExtra
        // check makes a missing flag count as false; Location and Ball type follow. This order
        // fixes the indexes that setActiveTab receives.
        if (getIntent().hasExtra("isBadgesFilter") && getIntent().getExtras().getBoolean("isBadgesFilter", false)) {
            tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(getString(R.string.location)));

            if (ballType != null && ballType.size() > 0) {
                tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(getString(R.string.tab_ball_type)));
            }
        } else {
            if (getIntent().hasExtra("extra_is_show_status") && getIntent().getExtras().getBoolean("extra_is_show_status", true)) {
                tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(getString(R.string.tab_title_status)));
            }
            tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(getString(R.string.location)));
            tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(getString(R.string.tab_ball_type)));

        }

        // Category is appended last, and only when the category list is non-empty.
        if (category != null && category.size() > 0) {
            tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(getString(R.string.tab_category)));
        }


        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);



        // Created after all tabs are added because it receives the final tab count.
        filterPagerAdapter = new FilterTournamentPagerAdapter(this, getSupportFragmentManager(), tabLayoutMatches.getTabCount());

        // An offscreen limit equal to the tab count keeps every page created while resetFilter
        // walks the tabs.
        viewPager.setOffscreenPageLimit(tabLayoutMatches.getTabCount());
        viewPager.setAdapter(filterPagerAdapter);
        // Together with onTabSelected this keeps the pager and tabs in step both ways: swipes
        // update the tab, and taps move the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        tabLayoutMatches.addOnTabSelectedListener(this);

        fabStartMatch.setVisibility(View.GONE);

        // With no network, the no-internet and main layout ids are passed to
        // loadNoInternetConnectionView.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        }
        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);
        layReset.setVisibility(View.VISIBLE);

        btnReset.setOnClickListener(this);
        // Both the reset button and its surrounding layout trigger resetFilter.
        layReset.setOnClickListener(this);


        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (Utils.isEmptyString(title))
            setTitle(getString(R.string.activity_filter_title));
        else
            setTitle(title);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar up arrow behaves like Back: it hides the keyboard and sets no result.
            case android.R.id.home:

                onBackPressed();
                break;
            case R.id.action_filter:
                resetFilter();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED, so selections made
        // here are not returned.
        Utils.hideSoftKeyboard(this);

        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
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

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btnApplyFilter:

                Utils.hideSoftKeyboard(TournamentFilterActivity.this);

                Intent intent = new Intent();
                // Locations are returned only if they came in. The other three lists are always
                // put in the result, as they stand after any getter calls.
                if (getIntent().hasExtra("extra_location")) {
                    intent.putExtra("extra_location", locations);
                }
                intent.putExtra("ball_type", ballType);
                intent.putExtra("extra_status", status);
                intent.putExtra("categoryName", category);
                setResult(RESULT_OK, intent);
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
     * Returns the stored ball-type list when it has items. A null or empty list is replaced by a
     * new empty list, stored before it is returned, so later calls and Apply use that same object.
     */
    public ArrayList getBallTypeData() {
        if (ballType != null && ballType.size() > 0) {
            return ballType;
        }
        return ballType = new ArrayList<>();
    }

    /**
     * Same contract as getBallTypeData, for the status list.
     */
    public ArrayList getStausData() {
        if (status != null && status.size() > 0) {
            return status;
        }
        return status = new ArrayList<>();
    }


    /**
     * Same contract as getBallTypeData, for the category list.
     */
    public ArrayList getCategoryData() {
        if (category != null && category.size() > 0) {
            return category;
        }
        return category = new ArrayList<>();
    }

    /**
     * Example: [C checked, a, B checked, d] sorts to [a, B, C, d]. The backward walk pulls C, then
     * B, into the checked list, leaving [a, d]. The checked list sorts to [B, C], and the final
     * list is [B, C, a, d].
     */
    public ArrayList getLocationsData() {
        if (locations != null && locations.size() > 0) {
            // Checked locations first, each group sorted by name
            getSortedList(locations);
            ArrayList<FilterModel> selectedFilterModels = new ArrayList<>();
            // Walks from the end so that removing an item does not shift the indexes still to be
            // visited.
            for (int i = locations.size() - 1; i >= 0; i--) {
                if (((FilterModel) locations.get(i)).isCheck()) {
                    selectedFilterModels.add((FilterModel) locations.get(i));
                    locations.remove(i);
                }
            }
            getSortedList(selectedFilterModels);
            selectedFilterModels.addAll(locations);
            // Refills the original list object instead of assigning a new one, so holders of that
            // object and Apply see the new order.
            locations.clear();
            locations.addAll(selectedFilterModels);
            return locations;
        }

        return locations = new ArrayList<>();

    }

    /**
     * Sorts the given list in place by name, ignoring case, and returns the same object. Every
     * element must be a FilterModel.
     */
    public ArrayList getSortedList(ArrayList filterModels) {

        Collections.sort(filterModels, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel s1, FilterModel s2) {

                return s1.getName().compareToIgnoreCase(s2.getName());

            }
        });
        return filterModels;
    }

    /**
     * Left empty; the reset controls go through resetFilter instead.
     */
    @Override
    public void onResetClick() {
    }

    /**
     * Finds the title view by position in the TabLayout's own view tree: child 0 is the tab strip,
     * its child at tabPosition is the tab, and that tab's child 1 is cast to TextView. tabPosition
     * must name an existing tab. The title gets the active or normal shape as its bottom drawable,
     * 2 dp below the text.
     */
    public void setActiveTab(int tabPosition, boolean isActive) {

        LinearLayout tabStrip = ((LinearLayout) tabLayoutMatches.getChildAt(0));
        LinearLayout tabContainer = (LinearLayout) tabStrip.getChildAt(tabPosition);
        TextView tabTitle = (TextView) tabContainer.getChildAt(1);

        if (isActive) {
            tabTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
        } else {
            tabTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
        }
        tabTitle.setCompoundDrawablePadding(Utils.convertDp2Pixels(this, 2));
    }
}
