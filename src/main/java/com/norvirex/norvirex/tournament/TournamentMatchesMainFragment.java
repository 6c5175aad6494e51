/*
 * Shows a tournament's matches in three tabs, live, upcoming and past, each a
 * TournamentMatchesFragment page in a ViewPager, and passes them the tournament data. onCreateView
 * builds the pages and tabs through loadPagerAdapter. Selecting a tab restyles its custom view and
 * calls setFragmentData, which on a first visit fetches the page from the adapter and hands it the
 * details with status "1", "2" or "3", and on later visits asks it to recheck its add-match
 * option. setTournamentDetails stores new filter values, drops the cached page references and
 * after 700 ms reselects the default tab so pages are filled again. updateList reloads the two
 * pages other than the one whose status changed.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TournamentModel;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.TimeZone;

public class TournamentMatchesMainFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    public View rootView;
    @BindView(R.id.leaderPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.lnr_btm)
    LinearLayout lnrBtm;
    @BindView(R.id.cardTop)
    CardView cardTop;
    @BindView(R.id.btn_ViewInsights)
    TextView btnLogin;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rlMainLeaderboard)
    RelativeLayout rlMainLeaderboard;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.txt_fielder1)
    TextView txtFielder1;
    @BindView(R.id.txt_fielder2)
    TextView txtFielder2;
    @BindView(R.id.txt_fielding)
    TextView txt_fielding;
    @BindView(R.id.ivDivider)
    ImageView ivDivider;
    @BindView(R.id.ivDivider2)
    ImageView ivDivider2;
    @BindView(R.id.tvMVP)
    TextView tvMVP;

    /**
     * Filter state set by setTournamentDetails and passed to each page the first time
     * setFragmentData reaches it.
     */
    public TournamentModel tournamentDetails;
    public boolean isTournamentScorer = false;

    public CommonPagerAdapter pagerAdapter;
    /**
     * Cached pages stay null until setFragmentData fetches them, and setTournamentDetails resets
     * them to null so the next visit sends fresh data.
     */
    public TournamentMatchesFragment liveMatchesFragment;
    public TournamentMatchesFragment upcomingMatchesFragment;
    public TournamentMatchesFragment pastMatchesFragment;

    public String teamIds = "";
    public String statusIds = "";
    /**
     * Selects the opening tab in getDefaultPosition; 1, 2 and 3 lead to live, upcoming and past.
     */
    public int type;
    public int filterCount = 0;
    public String category = "";

    public TournamentMatchesMainFragment() {
        // Required empty public constructor
    }

    /**
     * Forwards a result that carries data to every child fragment, so the page that started an
     * activity receives it; results with null data go to no page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment != null)
                    fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * To load fragments in view pager
     */
    private void loadPagerAdapter() {
        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), 4);
        pagerAdapter.addFragment(new TournamentMatchesFragment(), getString(R.string.fr_live_matches_title));
        pagerAdapter.addFragment(new TournamentMatchesFragment(), getString(R.string.fr_Upcoming_matches));
        pagerAdapter.addFragment(new TournamentMatchesFragment(), getString(R.string.fr_past_matches));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all three pages alive, so the cached page
        // references stay usable while switching tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Custom views are set after setupWithViewPager has created the tabs; the tab listeners
        // below restyle them and expect a tvTabText child.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(pagerAdapter.getTabView(i, getActivity()));
        }
    }

    /**
     * Maps type to a tab position: type 2 gives 1 and type 3 gives 2. Type 1 gives 0 only when the
     * activity reports live matches, otherwise 2, and any other type gives 2. For example, type 1
     * with liveMatchCount 0 returns 2. The activity cast runs only for type 1, and then the host
     * must be a TournamentMatchesActivity.
     */
    public final int getDefaultPosition() {
        if (type == 2 || type == 3) {
            return type - 1;
        }

        if (type == 1 && ((TournamentMatchesActivity) getActivity()).liveMatchCount > 0) {
            return 0;
        }

        return 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_player_stats, container, false);
        // Fills the @BindView fields from rootView; it must run before any of those fields is used
        // below.
        ButterKnife.bind(this, rootView);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
        viewPager.setVisibility(View.VISIBLE);
        cardTop.setVisibility(View.GONE);
        txtFielder1.setText(getString(R.string.batting_short));
        txtFielder2.setText(getString(R.string.bowling_short));
        txt_fielding.setText(getString(R.string.fielding_short));
        // The pages exist after this, but none gets data until setFragmentData runs.
        loadPagerAdapter();
        long tzoffset = TimeZone.getTimeZone("EST").getRawOffset();
        Logger.d("OFFSET " + tzoffset);
        return rootView;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Pauses video in every cached page before switching, so the page leaving the screen stops
        // playing.
        pauseBlankStatVideo();
        // Keeps the pager in step when a tab is tapped rather than swiped to.
        viewPager.setCurrentItem(tab.getPosition());
        View customView = tab.getCustomView();
        if (customView != null) {
            customView.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView textView = customView.findViewById(R.id.tvTabText);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            textView.setPadding(10, 10, 10, 10);
        }
        setFragmentData(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            customView.setBackgroundResource(R.drawable.round_corner_gray_fill);
            ((TextView) customView.findViewById(R.id.tvTabText)).setTextColor(ContextCompat.getColor(getActivity(), R.color.grayscale80));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void pauseBlankStatVideo() {
        if (liveMatchesFragment != null)
            liveMatchesFragment.pauseVideo();

        if (upcomingMatchesFragment != null)
            upcomingMatchesFragment.pauseVideo();

        if (pastMatchesFragment != null)
            pastMatchesFragment.pauseVideo();
    }

    /**
     * Loads or rechecks whichever page is showing now.
     */
    public void setFragmentData() {
        setFragmentData(viewPager.getCurrentItem());
    }

    /**
     * Only this method fills the cached page references. On a first visit it takes the page from
     * the adapter; if that returns null, the reference stays null and the next call tries again.
     * Later visits only call checkIsAddMatchOption. A position outside 0 to 2 just moves the pager
     * and refreshes the ad.
     */
    public void setFragmentData(int position) {
        // Moving the pager here lets the delayed call from setTournamentDetails switch the visible
        // tab as well as load it.
        viewPager.setCurrentItem(position);
        switch (position) {
            case 0:
                if (liveMatchesFragment == null) {
                    liveMatchesFragment = (TournamentMatchesFragment) pagerAdapter.getFragment(0);
                    if (liveMatchesFragment != null)
                        liveMatchesFragment.setTournamentDetails(tournamentDetails, isTournamentScorer, "1", teamIds, type, filterCount);
                } else {
                    liveMatchesFragment.checkIsAddMatchOption();
                }
                break;
            case 1:
                if (upcomingMatchesFragment == null) {
                    upcomingMatchesFragment = (TournamentMatchesFragment) pagerAdapter.getFragment(1);
                    if (upcomingMatchesFragment != null)
                        upcomingMatchesFragment.setTournamentDetails(tournamentDetails, isTournamentScorer, "2", teamIds, type, filterCount);
                } else {
                    upcomingMatchesFragment.checkIsAddMatchOption();
                }
                break;
            case 2:
                if (pastMatchesFragment == null) {
                    pastMatchesFragment = (TournamentMatchesFragment) pagerAdapter.getFragment(2);
                    if (pastMatchesFragment != null)
                        pastMatchesFragment.setTournamentDetails(tournamentDetails, isTournamentScorer, "3", teamIds, type, filterCount);
                } else {
                    pastMatchesFragment.checkIsAddMatchOption();
                }
                break;
        }

        // isAdded guards the getActivity call, and the ad is refreshed only when the host is a
        // TournamentMatchesActivity.
        if (isAdded() && getActivity() instanceof TournamentMatchesActivity) {
            ((TournamentMatchesActivity) getActivity()).initAd(true);
        }
    }

    /**
     * Stores the new filters for the next page loads; an empty category, as judged by
     * Utils.isEmptyString, keeps the previous one.
     */
    public void setTournamentDetails(TournamentModel tournamentDetails, boolean isTournamentScorer, String statusIds, String teamIds, int type, int filterCount, String category) {
        this.tournamentDetails = tournamentDetails;
        this.isTournamentScorer = isTournamentScorer;
        this.statusIds = statusIds;
        this.teamIds = teamIds;
        this.type = type;
        this.filterCount = filterCount;

        if (!Utils.isEmptyString(category)) {
            this.category = category;
        }

        // For each cached page whose list exists, this clears the recycled rows and notifies the
        // adapter so old row views are not reused under the new filters. It then drops the
        // reference so setFragmentData treats the page as a first visit. A page with a null
        // recyclerView keeps its reference and later only gets checkIsAddMatchOption.
        if (liveMatchesFragment != null && liveMatchesFragment.recyclerView != null) {
            liveMatchesFragment.recyclerView.getRecycledViewPool().clear();
            if (liveMatchesFragment.adapter != null)
                liveMatchesFragment.adapter.notifyDataSetChanged();
            liveMatchesFragment = null;
        }

        if (upcomingMatchesFragment != null && upcomingMatchesFragment.recyclerView != null) {
            upcomingMatchesFragment.recyclerView.getRecycledViewPool().clear();
            if (upcomingMatchesFragment.adapter != null)
                upcomingMatchesFragment.adapter.notifyDataSetChanged();
            upcomingMatchesFragment = null;
        }

        if (pastMatchesFragment != null && pastMatchesFragment.recyclerView != null) {
            pastMatchesFragment.recyclerView.getRecycledViewPool().clear();
            if (pastMatchesFragment.adapter != null)
                pastMatchesFragment.adapter.notifyDataSetChanged();
            pastMatchesFragment = null;
        }

        // Runs the refill 700 ms later and skips it if the fragment is no longer added. For
        // example, type 3 leads to position 2, and the past page is fetched and given status "3".
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded())
                    setFragmentData(getDefaultPosition());
            }
        }, 700);
    }

    /**
     * statusId names the page whose matches changed, and the other two cached pages reload; "2",
     * for example, reloads live and past. The match ignores case, another value reloads nothing,
     * pages not yet visited are skipped, and statusId must not be null.
     */
    public void updateList(String statusId) {
        if (statusId.equalsIgnoreCase("1")) {
            if (upcomingMatchesFragment != null)
                upcomingMatchesFragment.getTournamentMatches();

            if (pastMatchesFragment != null)
                pastMatchesFragment.getTournamentMatches();
        } else if (statusId.equalsIgnoreCase("2")) {
            if (liveMatchesFragment != null)
                liveMatchesFragment.getTournamentMatches();

            if (pastMatchesFragment != null)
                pastMatchesFragment.getTournamentMatches();
        } else if (statusId.equalsIgnoreCase("3")) {
            if (liveMatchesFragment != null)
                liveMatchesFragment.getTournamentMatches();

            if (upcomingMatchesFragment != null)
                upcomingMatchesFragment.getTournamentMatches();
        }
    }
}
