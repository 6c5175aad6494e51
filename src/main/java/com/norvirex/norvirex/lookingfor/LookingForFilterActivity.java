/*
 * Hosts a three-tab filter screen (location, type, ball type) whose tabs are
 * LookingForFilterFragment instances in a ViewPager. onCreate copies the filter lists from the
 * launching intent into public fields. The getters hand those lists out, replacing a null or empty
 * list with a new empty one, and the location and tournament getters reorder their list in place.
 * Apply returns the current lists as the activity result, Reset asks every fragment to deselect
 * all, and Back finishes without setting a result.
 */
package com.norvirex.norvirex.lookingfor;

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
import com.norvirex.norvirex.lookingfor.LookingForFilterFragment.FilterTabType;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class LookingForFilterActivity extends MultiLingualBaseActivity
    implements TabLayout.OnTabSelectedListener, View.OnClickListener,ApplyFilter {

  @BindView(R.id.pagerMatches)
  public ViewPager viewPager;

  @BindView(R.id.tabLayoutMatches)
  TabLayout tabLayoutMatches;
  public CommonPagerAdapter filterMatchPagerAdapter;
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
  Toolbar toolbar;
  /**
   * Raw lists that are expected to hold FilterModel items. getSortedList and the reordering
   * getters cast each element, so any other type fails with ClassCastException.
   */
  public ArrayList ballType=new ArrayList();
  public ArrayList postTypes=new ArrayList();
  public ArrayList locations=new ArrayList();
  public ArrayList tournaments=new ArrayList();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCustomThemeNoActionBar();
    setContentView(R.layout.activity_matches);
    ButterKnife.bind(this);

    layoutNoInternet.setVisibility(View.GONE);
    // locations is replaced only when the extra is present. The other two lists are always
    // overwritten and become null if their extra is missing, which the getters later turn into
    // empty lists.
    if(getIntent().hasExtra("location"))
        locations  = getIntent().getParcelableArrayListExtra("location");
    postTypes = getIntent().getParcelableArrayListExtra("cardType");
    ballType = getIntent().getParcelableArrayListExtra("ball_type");

    tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);

    filterMatchPagerAdapter =
        new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutMatches.getTabCount());
    // The adapter count is read before each add, so each bundle carries the number of fragments
    // already added as that tab's position.
    filterMatchPagerAdapter.addFragmentWithBundle(new com.norvirex.norvirex.lookingfor.LookingForFilterFragment(),
        getBundleWithType(FilterTabType.LOCATION, filterMatchPagerAdapter.getCount()), getString(R.string.location));
    filterMatchPagerAdapter.addFragmentWithBundle(new com.norvirex.norvirex.lookingfor.LookingForFilterFragment(),
        getBundleWithType(FilterTabType.MATCH_TYPE, filterMatchPagerAdapter.getCount()), getString(R.string.type));
    filterMatchPagerAdapter.addFragmentWithBundle(new com.norvirex.norvirex.lookingfor.LookingForFilterFragment(),
        getBundleWithType(FilterTabType.BALL_TYPE, filterMatchPagerAdapter.getCount()), getString(R.string.tab_ball_type));

    // More than three fragments need scrollable tabs. Three or fewer fit as fixed tabs with the
    // fill gravity set above.
    if (filterMatchPagerAdapter.getCount() > 3) {
      tabLayoutMatches.setTabMode(TabLayout.MODE_SCROLLABLE);
    } else {
      tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);
    }

    // Keeping every page off-screen leaves each tab's fragment alive, so their selections survive
    // tab switches and resetFilter can reach all of them.
    viewPager.setOffscreenPageLimit(filterMatchPagerAdapter.getCount());
    tabLayoutMatches.setupWithViewPager(viewPager);

    viewPager.setAdapter(filterMatchPagerAdapter);
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
    tabLayoutMatches.addOnTabSelectedListener(this);
    fabStartMatch.setVisibility(View.GONE);

    // Without a network, loadNoInternetConnectionView receives the ids of the no-internet layout
    // and the main tab layout. The layout was hidden earlier in onCreate.
    if (!Utils.isNetworkAvailable(this)) {
      loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab);
    }

    btnApply.setVisibility(View.VISIBLE);
    btnApply.setOnClickListener(this);
    layReset.setVisibility(View.VISIBLE);
    btnReset.setOnClickListener(this);
    layReset.setOnClickListener(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setElevation(0);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setTitle(getString(R.string.looking_filter_title));
  }

  /**
   * Puts checked items first and unchecked items after, each group sorted by name ignoring case,
   * by reordering the same list object. For example, [b✓, A, c✓] sorts to [A, b✓, c✓]. The
   * backward loop collects [c, b] and leaves [A]. Re-sorting gives [b, c], and the result is [b,
   * c, A].
   */
  public ArrayList getLocationsData() {
    if(locations!=null && locations.size()>0) {
      getSortedList(locations);
      ArrayList filterCheckedItem = new ArrayList<>();
      // Walking from the end keeps the indices still to be visited valid while items are removed.
      // The checked items are collected in reverse order, which is why they are sorted again.
      for (int i = locations.size() - 1; i >= 0; i--) {
        if (((FilterModel) locations.get(i)).isCheck()) {
          filterCheckedItem.add((FilterModel) locations.get(i));
          locations.remove(i);
        }
      }
      getSortedList(filterCheckedItem);
      filterCheckedItem.addAll(locations);
      locations.clear();
      locations.addAll(filterCheckedItem);
      return locations;
    }
    // A null or empty list is replaced by a new empty one stored in the field, so callers always
    // get a non-null list that Apply will send back.
    locations=new ArrayList();
    return locations;
  }

  public ArrayList getMatchInningData() {
    if(postTypes!=null && postTypes.size()>0)
      return postTypes;
    postTypes=new ArrayList();
    return postTypes;
  }
  /**
   * Uses the same checked-first ordering as getLocationsData, applied to tournaments.
   */
  public ArrayList getMatchTournamentData(){
    if(tournaments!=null && tournaments.size()>0) {
      getSortedList(tournaments);
      ArrayList filterCheckedItem = new ArrayList<>();
      for (int i = tournaments.size() - 1; i >= 0; i--) {
        if (((FilterModel) tournaments.get(i)).isCheck()) {
          filterCheckedItem.add((FilterModel) tournaments.get(i));
          tournaments.remove(i);
        }
      }
      getSortedList(filterCheckedItem);
      filterCheckedItem.addAll(tournaments);
      tournaments.clear();
      tournaments.addAll(filterCheckedItem);
      return tournaments;
    }
    tournaments=new ArrayList();
    return tournaments;
  }

  public ArrayList getBallTypeData(){
    if(ballType!=null && ballType.size()>0)
      return ballType;
    ballType=new ArrayList();
    return ballType;
  }

  /**
   * Sorts in place by FilterModel name, ignoring case, and returns the same list. Callers ignore
   * the return value and rely on the in-place change.
   */
  public ArrayList getSortedList(ArrayList dataList) {
    Collections.sort(dataList, new Comparator<FilterModel>() {
      @Override
      public int compare(FilterModel lhs, FilterModel rhs) {
        return lhs.getName().compareToIgnoreCase(rhs.getName());
      }
    });
    return dataList;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    viewPager.setCurrentItem(tab.getPosition());
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  /**
   * Reaches into the TabLayout's own view tree. Child 0 is taken as the tab strip, each tab as a
   * LinearLayout, and its child at index 1 as the label. A different structure makes these casts
   * fail. The active or normal drawable is placed under the label with 2dp of padding.
   */
  public void setActiveTab(int activeTab, boolean status) {
    LinearLayout vg = (LinearLayout) tabLayoutMatches.getChildAt(0);
    LinearLayout vgTab = (LinearLayout) vg.getChildAt(activeTab);
    TextView tabTextView = (TextView) vgTab.getChildAt(1);
    if (status) {
      tabTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
    } else {
      tabTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
    }
    tabTextView.setCompoundDrawablePadding(Utils.convertDp2Pixels(this, 2));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Both cases fall through to the superclass call, so its return value is what the menu
    // receives.
    switch (item.getItemId()) {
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
    // finish is called without setResult, so the caller receives a cancelled result and none of
    // the filter lists.
    Utils.hideSoftKeyboard(this);
    finish();
    overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
  }

  @Override
  public void onResetClick() {
  }

  /**
   * Fragments that are missing or have not built their filterAdapter yet are skipped, because
   * deselectAll is called only on fragments with an adapter.
   */
  private void resetFilter(){
    if (filterMatchPagerAdapter == null) {
      return;
    }
    for (int i = 0; i < filterMatchPagerAdapter.getCount(); i++) {
      LookingForFilterFragment selectTemplateFragment =
              (LookingForFilterFragment) filterMatchPagerAdapter.getFragment(i);
      if (selectTemplateFragment != null && selectTemplateFragment.filterAdapter != null) {
        selectTemplateFragment.deselectAll();
      }
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btnApplyFilter:
        Utils.hideSoftKeyboard(this);
        Intent intent = new Intent();
        // The location list goes back under "extra_location", a different key from the incoming
        // "location", and only when the launching intent supplied locations.
        if(getIntent().hasExtra("location"))
             intent.putExtra("extra_location", locations);
        intent.putExtra("ball_type",ballType);
        intent.putExtra("cardType",postTypes);
        // Each field holds the list object the getters last returned, so selections made on those
        // lists are what is sent back. A list that no getter ever replaced may still be null here.
        intent.putExtra("tournaments",tournaments);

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

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }

  /**
   * The tab type is stored as a Serializable under "filterType", and the tab index is stored under
   * "position".
   */
  public final Bundle getBundleWithType(FilterTabType filterTabType, int tabPosition) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("filterType", filterTabType);
    bundle.putInt("position", tabPosition);

    return bundle;
  }
}
