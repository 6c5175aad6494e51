/*
 * Hosts a team's leaderboard as a tabbed pager of batting, bowling, fielding and partnership
 * pages, and can snapshot its whole view as a bitmap for sharing. setData stores the team id, the
 * query filters and the membership flag, clears the cached page references and then builds or
 * reuses the pager. Pages get their data lazily: initFragment runs for a position when its tab is
 * selected, and for the first page after a delay on the first build. It caches each page it loads,
 * so later selections don't load that page again. setData does nothing unless the fragment is
 * added.
 */
package com.norvirex.norvirex.team;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */

public class TeamLeaderBoardFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.cardTop)
    CardView cardTop;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.btn_ViewInsights)
    TextView btnLogin;
    @BindView(R.id.lnr_btm)
    LinearLayout lnrBtm;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.leaderPager)
    ViewPager viewPager;
    @BindView((R.id.ivDivider))
    ImageView ivDivider;

    /**
     * Kept across setData calls; initPageControls reuses it for as long as it is still the pager's
     * adapter.
     */
    public CommonPagerAdapter pagerAdapter;
    public int teamId;

    /**
     * Replaced by the caller's map in setData and handed unchanged to every page.
     */
    public Map queryMap = new HashMap();
    /**
     * References to pages that have already received data. A null entry means initFragment will
     * still look the page up and call its setter; setData resets all four so each page reloads
     * with the new filters.
     */
    public TeamLeaderBoardListFragment frgBatsmanList, frgBowlerList, frgFilderList;
    public TeamPartnershipLeaderboardFragmentKt teamPartnershipLeaderboardFragmentKt;
    public View rootView;
    public boolean isUserPartOfTeam;

    public TeamLeaderBoardFragment() {
    }

    /**
     * Builds the pager only when there is no adapter yet or the pager holds a different one;
     * otherwise it just loads the current page. Pages are added in tab order: batting (batsman
     * true), bowling (all flags false), fielding (fielder true), then partnership.
     */
    private void initPageControls() {
        if (pagerAdapter == null || viewPager.getAdapter() != pagerAdapter) {
            pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), 3);
            final Bundle bundle = new Bundle();
            bundle.putBoolean("batsman", true);
            bundle.putBoolean("mvp", false);
            bundle.putBoolean("fielder", false);
            pagerAdapter.addFragmentWithBundle(new TeamLeaderBoardListFragment(), bundle, getString(R.string.batting_short));

            final Bundle bundleBowler = new Bundle();
            bundleBowler.putBoolean("batsman", false);
            bundleBowler.putBoolean("fielder", false);
            bundleBowler.putBoolean("mvp", false);
            pagerAdapter.notifyDataSetChanged();
            pagerAdapter.addFragmentWithBundle(new TeamLeaderBoardListFragment(), bundleBowler, getString(R.string.bowling_short));

            final Bundle filderBundle = new Bundle();
            filderBundle.putBoolean("fielder", true);
            filderBundle.putBoolean("batsman", false);
            filderBundle.putBoolean("mvp", false);
            pagerAdapter.notifyDataSetChanged();
            pagerAdapter.addFragmentWithBundle(new TeamLeaderBoardListFragment(), filderBundle, getString(R.string.fielding_short));

            // The partnership page is added with the same bundle as the fielding page.
            pagerAdapter.addFragmentWithBundle(new TeamPartnershipLeaderboardFragmentKt(), filderBundle, getString(R.string.partnership_short));

            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_AUTO);
            tabLayout.addOnTabSelectedListener(this);
            // Linked before the adapter is set, so the tabs are filled from the adapter's page
            // titles; the loop below then swaps in custom tab views.
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setAdapter(pagerAdapter);
            // With the limit equal to the page count, all pages stay alive, so the references
            // cached in initFragment keep pointing at live pages as tabs change.
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(pagerAdapter.getTabView(i, getActivity()));
                }
            }

            // Loads the first page after 500 ms, which gives the pager time to create its pages
            // before getFragment(0) is read.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    initFragment(0);
                }
            }, 500);

        } else {
            // On the reuse path only the visible page is loaded now; the others load when their
            // tabs are next selected, because setData cleared their references.
            initFragment(viewPager.getCurrentItem());
        }
    }

    /**
     * Positions 0 to 2 are the batting, bowling and fielding list pages and 3 is the partnership
     * page. A page is loaded once per setData call: a cached reference skips it, and a null result
     * from the adapter leaves the reference null so a later call tries again. After every call,
     * even one that loaded nothing, TeamDetailProfileActivity is asked to initAd(false).
     */
    public void initFragment(int position) {
        if (position == 0) {
            if (frgBatsmanList == null) {
                frgBatsmanList = ((TeamLeaderBoardListFragment) pagerAdapter.getFragment(0));
                if (frgBatsmanList != null)
                    frgBatsmanList.setData(teamId, queryMap, isUserPartOfTeam);
            }
        } else if (position == 1) {
            if (frgBowlerList == null) {
                frgBowlerList = ((TeamLeaderBoardListFragment) pagerAdapter.getFragment(1));
                if (frgBowlerList != null)
                    frgBowlerList.setData(teamId, queryMap, isUserPartOfTeam);
            }
        } else if (position == 2) {
            if (frgFilderList == null) {
                frgFilderList = ((TeamLeaderBoardListFragment) pagerAdapter.getFragment(2));
                if (frgFilderList != null)
                    frgFilderList.setData(teamId, queryMap, isUserPartOfTeam);
            }
        } else if (position == 3) {
            if (teamPartnershipLeaderboardFragmentKt == null) {
                teamPartnershipLeaderboardFragmentKt = ((TeamPartnershipLeaderboardFragmentKt) pagerAdapter.getFragment(3));
                if (teamPartnershipLeaderboardFragmentKt != null)
                    teamPartnershipLeaderboardFragmentKt.setFilterType(teamId, queryMap, isUserPartOfTeam);
            }
        }

        if (getActivity() instanceof TeamDetailProfileActivity) {
            ((TeamDetailProfileActivity) getActivity()).initAd(false);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the player stats layout and adjusts it for this screen: tabs and pager shown, top
        // card hidden, divider shown.
        rootView = inflater.inflate(R.layout.fragment_player_stats, container, false);
        ButterKnife.bind(this, rootView);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
        viewPager.setVisibility(View.VISIBLE);
        cardTop.setVisibility(View.GONE);
        ivDivider.setVisibility(View.VISIBLE);
        return rootView;
    }


    /**
     * Highlights the tab's custom view with a green fill, white text and 10-pixel padding, then
     * loads that page's data if it hasn't been loaded yet.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView textView = view.findViewById(R.id.tvTabText);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            textView.setPadding(10, 10, 10, 10);
        }
        initFragment(tab.getPosition());
    }

    /**
     * Restores the gray fill and text color; the padding set on selection is left unchanged.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView textView = view.findViewById(R.id.tvTabText);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.grayscale80));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    public void setData(final int teamId, Map<String, String> queryMap, boolean isUserPartOfTeam) {
        if (!isAdded())
            return;

        this.teamId = teamId;
        this.queryMap = queryMap;
        this.isUserPartOfTeam = isUserPartOfTeam;
        frgBatsmanList = null;
        frgBowlerList = null;
        frgFilderList = null;
        teamPartnershipLeaderboardFragmentKt = null;

        initPageControls();
    }


    /**
     * Draws the whole root view into a bitmap, but only when the current page's lock overlay is
     * GONE. It returns null when the page is locked or not found, or when drawing throws (for
     * example, createBitmap fails on a zero-size view), so callers must handle null.
     */
    public Bitmap shareStats() {

        try {
            //check fragment is locked
            TeamLeaderBoardListFragment teamLeaderBoardListFragment = (TeamLeaderBoardListFragment) pagerAdapter.getFragment(viewPager.getCurrentItem());
            if (teamLeaderBoardListFragment != null && teamLeaderBoardListFragment.binding.viewLock.getRoot().getVisibility() == View.GONE) {

                Bitmap bitmap = Bitmap.createBitmap(
                        rootView.getWidth(),
                        rootView.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                rootView.draw(canvas);
                return bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


}
