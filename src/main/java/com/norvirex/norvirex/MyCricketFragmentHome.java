/*
 * Hosts the My Cricket tab pager, builds its pages on first use, and keeps a bottom action strip
 * in step with whichever page is showing. The first setData call runs initViewPager, which fills
 * the adapter and, after a 100 ms delay, runs initFragment for the current page and attaches the
 * tab and page listeners. From then on, each tab selection pauses the cached pages' videos and
 * runs initFragment again. The action button, filter and activity results are all routed to the
 * current page by checking its runtime type. The cached child fields and position are shared
 * across these calls, and binding exists only between onCreateView and onDestroyView.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PlayerInsightsSources;
import com.norvirex.android.util.ProExtensionKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.HidingScrollListener;
import com.norvirex.android.view.HidingScrollListenerNestedScrollView;
import com.norvirex.norvirex.databinding.FragmentTabViewPagerBinding;
import com.norvirex.norvirex.home.MatchesHomeFragmentKt;
import com.norvirex.norvirex.home.MyTeamsHomeFragmentKt;
import com.norvirex.norvirex.home.TournamentHomeFragmentKt;
import com.norvirex.norvirex.login.PlayerHighlightParentFragmentKt;
import com.norvirex.norvirex.login.PlayerStatsParentFragmentKt;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Tab host for My Cricket. Matches, Tournament and Teams always exist; Stats and Highlights are
 * added only when isNorviRex() is true, so their positions are not fixed.
 */
public class MyCricketFragmentHome extends Fragment implements TabLayout.OnTabSelectedListener {
    /**
     * Created lazily by initViewPager; while it is null the pager has not been built, which
     * setData, setCurrentPosition and the action button all check before using it.
     */
    public CommonPagerAdapter commonPagerAdapter;
    /**
     * Set in onCreateView and cleared in onDestroyView, so every method that touches it assumes
     * the fragment currently has a view.
     */
    public FragmentTabViewPagerBinding binding;
    /**
     * Results carrying this request code are sent to every child fragment rather than only to the
     * visible page; see onActivityResult.
     */
    public final int RC_SELECT_BOWLER_OVER = 5;

    /**
     * Filled the first time initFragment sees each page; a non-null value means that page's
     * setData has already run, so later visits skip reloading it.
     */
    public MatchesHomeFragmentKt matchesHomeFragmentKt;
    public TournamentHomeFragmentKt tournamentHomeFragmentKt;
    public MyTeamsHomeFragmentKt myTeamsHomeFragmentKt;
    public PlayerStatsParentFragmentKt playerStatsParentFragmentKt;
    public PlayerHighlightParentFragmentKt playerHighlightParentFragmentKt;

    public int filterCount = 0, myTournamentFilterCount = 0, myMatchesFilterCount = 0, liveFilterCount = 1;

    /**
     * Index of the last selected page, written by onTabSelected and setCurrentPosition and read by
     * setData and onFilterClicked, which use it instead of asking the pager.
     */
    public int position = 0;

    /**
     * Both listeners route onHide and onShow to hideViews and showViews.
     */
    public HidingScrollListenerNestedScrollView hidingScrollListenerNestedScrollView;
    public HidingScrollListener hidingScrollListener;

    /**
     * The scroll listeners are built here so they exist before any view is created and can be
     * handed out at any time.
     */
    public MyCricketFragmentHome() {

        hidingScrollListener = new HidingScrollListener() {
            @Override
            public void onHide() {
                hideViews();
            }

            @Override
            public void onShow() {
                showViews();
            }
        };

        hidingScrollListenerNestedScrollView = new HidingScrollListenerNestedScrollView() {
            @Override
            public void onHide() {
                hideViews();
            }

            @Override
            public void onShow() {
                showViews();
            }
        };
    }

    /**
     * isStreamerFilter is only passed on to the first initFragment call, where a value of 1 forces
     * the Matches page to reload.
     */
    public final void initViewPager(int isStreamerFilter) {
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        if (CommonUtilsKt.isNorviRex()) {
            binding.tabLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.transparent));
            binding.mainContent.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.transparent));
        }
        commonPagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), binding.tabLayout.getTabCount());
        commonPagerAdapter.addFragment(new MatchesHomeFragmentKt(), getString(R.string.tab_title_matches));
        commonPagerAdapter.addFragment(new TournamentHomeFragmentKt(), getString(R.string.title_tournament));
        commonPagerAdapter.addFragment(new MyTeamsHomeFragmentKt(), getString(R.string.title_teams));
        // The two extra pages are appended after the three fixed ones. Indices 0 to 2 are
        // therefore always Matches, Tournament and Teams, and indices 3 and 4 exist only on this
        // branch.
        if (CommonUtilsKt.isNorviRex()) {
            commonPagerAdapter.addFragment(new PlayerStatsParentFragmentKt(), getString(R.string.tab_title_stats));
            commonPagerAdapter.addFragment(new PlayerHighlightParentFragmentKt(), getString(R.string.highlights));
        }

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // A limit equal to the page count keeps every page within range of the current one, so
        // page fragments stay alive while the user swipes between tabs.
        binding.viewPager.setOffscreenPageLimit(commonPagerAdapter.getCount());
        binding.viewPager.setAdapter(commonPagerAdapter);
        // initFragment skips a page whose fragment has no activity yet, so the delay gives the
        // pager time to attach the first page. The isAdded check stops the work if this fragment
        // was detached in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && getActivity() != null) {
                    initFragment(binding.viewPager.getCurrentItem(), isStreamerFilter);

                    // Tab selections do not reach onTabSelected until this line runs, so the first
                    // page is initialised only by the call just above.
                    binding.tabLayout.addOnTabSelectedListener(MyCricketFragmentHome.this);

                    // Swiping pages moves the selected tab, and that selection then reaches
                    // onTabSelected like a tap would.
                    binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(
                            binding.tabLayout));

                }
            }
        }, 100);
    }

    /**
     * Branches on the fragment's runtime type rather than its index, so the same code works
     * whether or not the Stats and Highlights pages exist. Each branch runs the page's setData
     * once and sets the strip's message and button text.
     */
    public final void initFragment(int position, int isStreamerFilter) {
        if (!isAdded() || getActivity() == null)
            return;

        Fragment fragment = commonPagerAdapter.getFragment(position);
        if (fragment != null && fragment.getActivity() != null) {
            if (fragment instanceof MatchesHomeFragmentKt) {
                // A cached Matches page is reloaded whenever isStreamerFilter is 1. For example,
                // setData(1) leads to initFragment(position, 1), which calls setData(1) on the
                // page again, while a tab switch passes 0 and so never reloads it.
                if (matchesHomeFragmentKt == null || isStreamerFilter == 1) {
                    matchesHomeFragmentKt = (MatchesHomeFragmentKt) fragment;
                    matchesHomeFragmentKt.setData(isStreamerFilter);
                }
                if (getActivity() instanceof NewsFeedActivity)
                ((NewsFeedActivity) getActivity()).initAd("my_cricket_bottom_sticky");
                binding.viewActionStrip.tvTopTitle.setText(getString(R.string.start_match_msg));
                binding.viewActionStrip.tvAction.setText(getString(R.string.btn_start));
                binding.viewActionStrip.getRoot().setVisibility(View.VISIBLE);
            } else if (fragment instanceof TournamentHomeFragmentKt) {
                if (tournamentHomeFragmentKt == null) {
                    tournamentHomeFragmentKt = (TournamentHomeFragmentKt) fragment;
                    tournamentHomeFragmentKt.setData();
                }

                if (getActivity() instanceof NewsFeedActivity)
                    ((NewsFeedActivity) getActivity()).initAd("my_cricket_bottom_sticky");
                binding.viewActionStrip.getRoot().setVisibility(View.VISIBLE);
                binding.viewActionStrip.tvTopTitle.setText(getString(R.string.tournament_host_mesg));
                binding.viewActionStrip.tvAction.setText(getString(R.string.register));
            } else if (fragment instanceof MyTeamsHomeFragmentKt) {
                if (myTeamsHomeFragmentKt == null) {
                    myTeamsHomeFragmentKt = (MyTeamsHomeFragmentKt) fragment;
                    myTeamsHomeFragmentKt.setData();
                } else if (getActivity() instanceof NewsFeedActivity)
                    ((NewsFeedActivity) getActivity()).initAd("my_cricket_bottom_sticky");
                binding.viewActionStrip.getRoot().setVisibility(View.VISIBLE);
                binding.viewActionStrip.tvTopTitle.setText(getString(R.string.team_create_message));
                binding.viewActionStrip.tvAction.setText(getString(R.string.create));
            } else if (fragment instanceof PlayerStatsParentFragmentKt) {
                if (playerStatsParentFragmentKt == null) {
                    playerStatsParentFragmentKt = (PlayerStatsParentFragmentKt) fragment;
                    // Kotlin's default arguments (no filter, count 0) are passed out from Java.
                    playerStatsParentFragmentKt.setData(CommonUtilsKt.getCurrentUserId(), new java.util.LinkedHashMap<>(), 0);
                } else if (getActivity() instanceof NewsFeedActivity)
                    ((NewsFeedActivity) getActivity()).initAd("my_cricket_bottom_sticky");
                binding.viewActionStrip.getRoot().setVisibility(View.VISIBLE);
                binding.viewActionStrip.tvTopTitle.setText(R.string.want_to_improve_your_stats);
                binding.viewActionStrip.tvAction.setText(getString(R.string.analyze_more));
            } else if (fragment instanceof PlayerHighlightParentFragmentKt) {
                if (playerHighlightParentFragmentKt == null) {
                    playerHighlightParentFragmentKt = (PlayerHighlightParentFragmentKt) fragment;
                    playerHighlightParentFragmentKt.setData();
                } else if (getActivity() instanceof NewsFeedActivity)
                    ((NewsFeedActivity) getActivity()).initAd("my_cricket_bottom_sticky");
                binding.viewActionStrip.getRoot().setVisibility(View.VISIBLE);
                binding.viewActionStrip.tvTopTitle.setText(getString(R.string.tournament_match_live_stream_nudge_note));
                binding.viewActionStrip.tvAction.setText(getString(R.string.menu_go_live));
            }

            // After 800 ms the activity's options menu is rebuilt so it can reflect the newly
            // shown page. isAdded stops this if the fragment has since been removed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded())
                        getActivity().invalidateOptionsMenu();
                }
            }, 800);
        }

        // This runs after the branches have made the strip visible, and also when no page was
        // found, so white-label builds never show the strip.
        if (CommonUtilsKt.isWhiteLabel()) {
            binding.viewActionStrip.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Only RESULT_OK results are handled. The bowler-over code with non-null data is sent to every
     * child fragment, while any other code goes only to the current page, and only if that page is
     * visible.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        getActivity();

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_SELECT_BOWLER_OVER) {
                Logger.e("MatchesActivity", "onActivityResult");
                if (data != null) {
                    final List<Fragment> fragments = getChildFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment != null) {
                            fragment.onActivityResult(requestCode, resultCode, data);
                        }
                    }
                }
            } else {
                Fragment fragment = commonPagerAdapter.getFragment(binding.viewPager.getCurrentItem());
                if (fragment != null && fragment.isVisible()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the container adds the returned view itself.
        binding = FragmentTabViewPagerBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // The strip starts visible; initFragment later changes its text, and hideHeader or a
        // white-label build hides it.
        binding.viewActionStrip.getRoot().setVisibility(View.VISIBLE);

        bindWidgetEventHandler();

        return view;
    }

    private void bindWidgetEventHandler() {
        // The page is looked up when the click happens. Clicks before the adapter exists, or on a
        // page without an activity, do nothing.
        binding.viewActionStrip.tvAction.setOnClickListener(clickListener -> {
            if (commonPagerAdapter != null) {
                Fragment fragment = commonPagerAdapter.getFragment(binding.viewPager.getCurrentItem());
                if (fragment != null && fragment.getActivity() != null) {
                    if (fragment instanceof MatchesHomeFragmentKt) {
                        ((NewsFeedActivity) getActivity()).startMatchFromMatchesTab();
                        // Analytics errors are caught and printed, so a logging failure cannot
                        // undo or interrupt the match start that already ran.
                        try {
                            FirebaseHelper.getInstance(getActivity()).logEvent("start_a_match", "source",
                                    "MY_CRICKET_TOP_BAR");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (fragment instanceof TournamentHomeFragmentKt) {
                        ((NewsFeedActivity) getActivity()).registerTournament();
                    } else if (fragment instanceof MyTeamsHomeFragmentKt) {
                        // Depends on initFragment having cached the Teams page; before that, the
                        // click has no effect.
                        if (myTeamsHomeFragmentKt != null) {
                            myTeamsHomeFragmentKt.addTeamClicked();
                            try {
                                FirebaseHelper.getInstance(getActivity()).logEvent("create_a_team",
                                        "tabName",
                                        "my_teams");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } else if (fragment instanceof PlayerStatsParentFragmentKt) {
                        // Guest users get a login warning and return before the insights screen is
                        // opened.
                        if (NorviRex.getApp().isGuestUser()) {
                            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                            return;
                        }
                        ProExtensionKt.startPlayerInsightsActivity(requireContext(),
                                CommonUtilsKt.getCurrentUserId(),
                                PlayerInsightsSources.MY_CRICKET_STATS.getSource(),
                                "batting", null, null);

                    } else if (fragment instanceof PlayerHighlightParentFragmentKt) {
                        // Opens the live-streaming option screen with fixed extras (match_id -1,
                        // overs 0, current_inning 1) and the highlight_blank_stat source, then
                        // plays the slide transition.
                        Intent intent = new Intent(getActivity(), LiveStreamingOptionSelectionActivityKt.class);
                        intent.putExtra("match_id", -1);
                        intent.putExtra("overs", 0);
                        intent.putExtra("current_inning", 1);
                        intent.putExtra("isFromSource", "highlight_blank_stat");
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(getActivity(), true);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding stops the fragment from holding the destroyed view; any later call
        // that reaches binding needs a fresh onCreateView first.
        binding = null;
    }

    /**
     * Target of both scroll listeners' onShow, and has an empty body here.
     */
    public void showViews() {
    }

    /**
     * Target of both scroll listeners' onHide, and has an empty body here.
     */
    public void hideViews() {
    }

    /**
     * The next initFragment call makes the strip visible again unless the build is white-label.
     */
    public void hideHeader() {
        binding.viewActionStrip.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Saved first so later setData and onFilterClicked calls act on this tab.
        position = tab.getPosition();
        binding.viewPager.setCurrentItem(tab.getPosition());
        // Pauses video only on the three fixed pages, and only those already cached.
        pauseBlankStatVideo();
        // Passing 0 means a page already cached is not reloaded, but its strip text and ad are
        // still applied.
        initFragment(tab.getPosition(), 0);
        try {
            // The tab's text becomes the analytics parameter; any exception, including one from
            // reading that text, is caught so tab switching still works.
            FirebaseHelper.getInstance(getActivity()).logEvent("mycricket_button_click",
                    "tabName", tab.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Entry point for the host. The first call builds the pager; later calls re-run initFragment
     * for the last selected page after 100 ms. Calls made while the fragment is not added are
     * ignored.
     */
    public void setData(int isStreamerFilter) {
        Logger.d("setData isStreamerFilter " + isStreamerFilter);

        if (!isAdded())
            return;
        if (commonPagerAdapter == null) {
            initViewPager(isStreamerFilter);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initFragment(position, isStreamerFilter);
                }
            }, 100);
        }
    }

    /**
     * Only pages already cached by initFragment are paused; Stats and Highlights are not touched
     * here.
     */
    public void pauseBlankStatVideo() {
        if (matchesHomeFragmentKt != null) {
            matchesHomeFragmentKt.pauseVideo();
        }

        if (tournamentHomeFragmentKt != null) {
            tournamentHomeFragmentKt.pauseVideo();
        }

        if (myTeamsHomeFragmentKt != null) {
            myTeamsHomeFragmentKt.pauseVideo();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Search always opens the global search scoped to tournaments, whichever tab is showing,
        // and the item is still passed to the superclass.
        if (i == R.id.action_search) {
            if (getActivity() instanceof NewsFeedActivity)
                ((NewsFeedActivity) getActivity()).openGlobalSearch(getActivity(), "tournaments", "MY_TOURNAMENTS");

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the stored position rather than the pager's current item. Only the Matches and
     * Tournament pages respond to the filter; any other page ignores it.
     */
    public void onFilterClicked() {
        Fragment fragment = commonPagerAdapter.getFragment(position);
        if (fragment == null || fragment.getActivity() == null)
            return;

        if (fragment instanceof MatchesHomeFragmentKt) {
            ((MatchesHomeFragmentKt) fragment).onFilterClick();
        } else if (fragment instanceof TournamentHomeFragmentKt) {
            ((TournamentHomeFragmentKt) fragment).onFilterClick();
        }
    }

    /**
     * Ignored before the pager exists or while detached. Indices 0 to 2 move the pager and reset
     * that page's inner position to 0 if it is cached; indices 3 and 4 only move the pager.
     */
    public void setCurrentPosition(int position) {

        if (commonPagerAdapter == null)
            return;

        if (!isAdded()) {
            return;
        }
        this.position = position;
        binding.viewPager.setCurrentItem(position);
        if (position == 0 && matchesHomeFragmentKt != null) {
            matchesHomeFragmentKt.setCurrentPosition(0);
        }

        if (position == 1 && tournamentHomeFragmentKt != null) {
            tournamentHomeFragmentKt.setCurrentPosition(0);
        }

        if (position == 2 && myTeamsHomeFragmentKt != null) {
            myTeamsHomeFragmentKt.setCurrentPosition(0);
        }

    }
}
