/*
 * Shows a tournament's boundary statistics in a three-page pager: page 0 is overall stats, page 1
 * is a sixes leaderboard and page 2 is a fours leaderboard, with a rotating sponsor banner and a
 * promotional card above them. setData stores the tournament id and starts three independent
 * loads: team totals (which then trigger the boundary detail load), the promotion lookup and the
 * sponsor list. The detail load either calls the server or, when the paywall reports locked, reads
 * a bundled sample JSON. Both paths end in bindData and setStatsData, which push parsed lists into
 * the child pages fetched from the pager adapter by index. Shown and clicked sponsor ids collect
 * in two sets that are later flushed to an impression endpoint, and shareBitmap renders the
 * visible page into one image.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PaywallConfigManager;
import com.norvirex.android.util.PaywallConfigManagerKt;
import com.norvirex.android.util.PaywallFlowCallback;
import com.norvirex.android.util.PaywallPlacements;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.PaywallPrimingCardView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.login.TournamentStatsFragment;
import com.norvirex.norvirex.marketplace.OnCallBackResponse;
import com.norvirex.norvirex.model.PaywallConfig;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PromotionAdModel;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.model.StatesModel;
import com.norvirex.norvirex.model.Team;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This instance is registered both as the tab listener (in initialise) and as the spinner listener
 * (in loadBoundaryTracker), so the callbacks below run for this fragment's own tab bar and team
 * filter.
 */
public class BoundaryTrackerFragment extends Fragment implements TabLayout.OnTabSelectedListener, AdapterView.OnItemSelectedListener {
    @BindView(R.id.leaderPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.lnrMainData)
    LinearLayout lnrMainData;
    @BindView(R.id.spinnerFilter)
    Spinner spinnerFilter;
    /**
     * Holds the last boundary response, from the server or from the sample asset. Once it is
     * non-null, loadJsonAndBindBoundaryData returns early, so the sample data is read and bound at
     * most once.
     */
    public JSONObject jsonObject;
    public int mSlop;
    /**
     * Cached page 0, looked up lazily in setStatsData; shareBitmap reads its list when page 0 is
     * showing.
     */
    public TournamentStatsFragment tournamentStatsFragment;
    public View rootView;
    /**
     * The two player leaderboards are cleared before each detail request and refilled by bindData;
     * shareBitmap uses their sizes to decide how many rows to capture.
     */
    public List playerFourLeaderBoard = new ArrayList<>();
    public List playerSixLeaderBoard = new ArrayList<>();
    /**
     * Spinner entries. Index 0 is a synthetic "All Teams" entry with id -1, so a spinner position
     * maps directly to an index here.
     */
    public List teamsName = new ArrayList<>();
    /**
     * These two lists hold the same Team objects, each sorted by a different count in
     * getTeamsData.
     */
    public List teamsLeaderboardFours = new ArrayList<>();
    public List teamsLeaderboardSixes = new ArrayList<>();
    public ArrayList<StatesModel> tournamentStats = new ArrayList<>();
    /**
     * Stays false until the first onItemSelected callback, which Spinner delivers for its initial
     * selection; that first callback is ignored so only a user's later choice starts a filtered
     * load.
     */
    public boolean isFirst = false;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.cardTop)
    CardView cardTop;
    @BindView(R.id.rlMainLeaderboard)
    RelativeLayout rlMainLeaderboard;
    public CommonPagerAdapter pagerAdapter;
    /**
     * Pages 1 and 2 of the pager, filled lazily from the adapter and refreshed in bindData.
     */
    public BoundaryTrackerChildFragment frgSix, frgFour;
    /**
     * Starts from the host intent extra (0 when absent) in onCreateView, and is replaced by
     * setData. The child page bundles built in initialise keep the value present at that moment.
     */
    public int tournamentId;
    public String title = "";
    @BindView(R.id.layBanner)
    FrameLayout layBanner;

    @BindView(R.id.viewBanner)
    View viewBanner;

    @BindView(R.id.imgMiddleAdBanner)
    AppCompatImageView imgMiddleAdBanner;

    @BindView(R.id.cardPromotionalBanner)
    CardView cardPromotionalBanner;
    public PromotionAdModel promotionAdModel;
    /**
     * Set by setTournamentAddSponsorsData; chooses between the plain and "premium-" type strings
     * sent to the impression endpoint.
     */
    public Boolean isPremium = false;
    /**
     * Index into imageList of the sponsor now on the banner; the rotation task and the banner
     * click handler both read it.
     */
    public int currentPage = 0;
    /**
     * SponsorModel entries that are not deleted. New responses append here and nothing in this
     * class clears the list.
     */
    public ArrayList imageList = new ArrayList<>();
    /**
     * Sponsor ids shown and ids clicked since the last successful flush. As sets, an id shown many
     * times is sent once.
     */
    public HashSet sponsorsId = new HashSet<>();
    public HashSet sponsorsIdClicked = new HashSet<>();
    /**
     * Replaced with a new Handler on every startDelayedTask call, so removeHandler only removes
     * callbacks posted to the most recent one.
     */
    public Handler handler = null;
    public boolean isUserPartOfTournament;

    /**
     * Advances to the next sponsor and wraps to the start. With 3 sponsors and currentPage 2, the
     * page becomes 3, which is not below 3, so it resets to 0; the next cycle is then scheduled
     * from sponsor 0.
     */
    public final Runnable delayedBannerTask = new Runnable() {
        @Override
        public void run() {
            currentPage = currentPage + 1;
            if (currentPage >= imageList.size()) currentPage = 0;
            startDelayedTask(imageList.size(), isPremium, imageList, (SponsorModel) imageList.get(currentPage));
        }
    };

    /**
     * Schedules the next rotation and then shows sponsorModel. Rotation is scheduled only when
     * there are at least two sponsors, so a single sponsor stays fixed. Every sponsor passed in is
     * recorded in sponsorsId as shown.
     */
    public final void startDelayedTask(int size, boolean isPremium, ArrayList sponsorList, SponsorModel sponsorModel) {
        handler = new Handler();
        if (sponsorList.size() > 1) {
            // The delay is the current sponsor's interval in seconds times 1000, or 5000 ms when
            // that interval is zero or negative; an interval of 8 gives 8000 ms.
            handler.postDelayed(delayedBannerTask, ((SponsorModel) sponsorList.get(currentPage)).getTimeInterval() > 0 ? ((SponsorModel) sponsorList.get(currentPage)).getTimeInterval() * 1000L : 5000);
        }

        if (sponsorModel != null) {
            // The banner image may have been hidden, so it is made visible before any image is
            // loaded into it.
            if (viewBanner.findViewById(R.id.ivBannerView).getVisibility() == View.GONE) {
                viewBanner.findViewById(R.id.ivBannerView).setVisibility(View.VISIBLE);
            }

            // With one sponsor the logo is loaded directly; with more, animateView fades out,
            // swaps the logo, then fades back in.
            if (size == 1)
                Utils.setImageFromUrl(requireContext(), sponsorModel.getLogo(),
                        (ImageView) viewBanner.findViewById(R.id.ivBannerView), false, false, -1, false, null, "", "");
            else
                animateView((ImageView) viewBanner.findViewById(R.id.ivBannerView), sponsorModel);
            sponsorsId.add(sponsorModel.getSponsorId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Reuses the player stats layout; the top card is hidden and the tab bar and leaderboard
        // area get a white background.
        rootView = inflater.inflate(R.layout.fragment_player_stats, container, false);
        ButterKnife.bind(this, rootView);
        cardTop.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
        rlMainLeaderboard.setBackgroundColor(getResources().getColor(R.color.white));

        // Read before initialise so the child page bundles receive this id.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);

        final ViewConfiguration vc = ViewConfiguration.get(getActivity());
        mSlop = vc.getScaledTouchSlop();

        // Must run after ButterKnife.bind, because initialise and bindWidgetEventHandler use the
        // bound tab layout, pager, spinner and banner card.
        initialise();
        bindWidgetEventHandler();

        return rootView;
    }

    /**
     * Entry point for loading. It needs the view to exist, because loadBoundaryTracker and the
     * sponsor callback touch bound views. The three loads run independently, and their callbacks
     * may arrive in any order.
     */
    public void setData(int tournamentId, boolean isUserPartOfTournament) {
        this.tournamentId = tournamentId;
        this.isUserPartOfTournament = isUserPartOfTournament;
        loadBoundaryTracker();
        getPromotionalBanner("tournament_stats");
        getSuperSponsorTabWise();
    }

    /**
     * Fixes the page order to 0 overall stats, 1 sixes, 2 fours. The rest of the class fetches
     * pages by these indexes, so adding or reordering pages requires updating every getFragment
     * call.
     */
    public final void initialise() {
        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), 3);

        pagerAdapter.addFragment(TournamentStatsFragment.newInstance(StateType.BATTING), getString(R.string.overall));
        Bundle b1 = new Bundle();
        // The child page is told which boundary type it shows through this bundle value: 6 here
        // and 4 for the fours page.
        b1.putInt("boundryTracker", 6);
        b1.putInt("tournamentId", tournamentId);
        pagerAdapter.addFragmentWithBundle(new BoundaryTrackerChildFragment(), b1, getString(R.string.sixes_tab));

        Bundle b = new Bundle();
        b.putInt("boundryTracker", 4);
        b.putInt("tournamentId", tournamentId);
        pagerAdapter.addFragmentWithBundle(new BoundaryTrackerChildFragment(), b, getString(R.string.fours_tab));

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the page count keeps all three pages created, so the index
        // lookups can reach pages the user has not opened yet.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Tabs exist only after the adapter is attached, which is why custom tab views are set
        // after setAdapter.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            final TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null)
                tabAt.setCustomView(pagerAdapter.getTabView(i, getActivity()));
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        final View customView = tab.getCustomView();
        if (customView != null) {
            customView.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView tabTextView = customView.findViewById(R.id.tvTabText);
            tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tabTextView.setPadding(10, 10, 10, 10);
        }
        // The team filter is hidden on the overall page and while no team list has been loaded;
        // otherwise it is shown.
        spinnerFilter.setVisibility(tab.getPosition() == 0 || teamsName.size() == 0 ? View.GONE : View.VISIBLE);

        // Each tab change asks the host activity, when it is the tournament matches screen, to
        // refresh its ad.
        if (getActivity() instanceof TournamentMatchesActivity) {
            ((TournamentMatchesActivity) getActivity()).initAd(false);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Reverts the selected styling. The padding set in onTabSelected is left as it is.
        final View customView = tab.getCustomView();
        if (customView != null) {
            customView.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView tabTextView = customView.findViewById(R.id.tvTabText);
            tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.grayscale80));
        }
    }

    private void bindWidgetEventHandler() {
        // The filter stays hidden until a tab other than the first is selected with teams loaded,
        // or until emptyViewVisibility(false) runs.
        spinnerFilter.setVisibility(View.GONE);

        cardPromotionalBanner.setOnClickListener(view -> {
            if (promotionAdModel != null) {
                CommonUtilsKt.handlePromotionRedirection(requireActivity(), promotionAdModel, "tournament_stats");
                // Brand promotions also report the click through the same call used on display,
                // here with the flag pair 0, 1 instead of 1, 0.
                if (promotionAdModel.isBrandPromotion() == 1)
                    CommonUtilsKt.setBrandPromotionViewAndClick(requireActivity(), promotionAdModel, "tournament_stats", 0, 1);
            }
        });
    }

    @Override
    public void onStop() {
        // Only the two boundary requests are cancelled by tag here; the sponsor, promotion and
        // impression requests keep running.
        ApiCallManager.cancelCall("get_boundary_data");
        ApiCallManager.cancelCall("get_team_data");
        super.onStop();
    }

    public final void loadBoundaryTracker() {
        lnrMainData.setVisibility(View.VISIBLE);
        // The team load and the spinner listener are deferred by 100 ms. The activity check skips
        // both if the fragment has been detached in the meantime.
        new Handler().postDelayed(() -> {
            if (getActivity() == null)
                return;
            getTeamsData();
            spinnerFilter.setOnItemSelectedListener(BoundaryTrackerFragment.this);
        }, 100);

        if (getActivity() instanceof TournamentMatchesActivity) {
            ((TournamentMatchesActivity) getActivity()).initAd(false);
        }
    }

    /**
     * Loads per-team totals, fills both team lists from the same parsed objects and sorts each in
     * descending order. After a successful parse it always continues with getBoundaryData(-1,
     * false), even when the array is empty, so the unfiltered detail load and the spinner build
     * follow.
     */
    public final void getTeamsData() {
        ApiCallManager.enqueue("get_team_data", NorviRex.apiClient.getTeamsBoundaryData(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), tournamentId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                if (error != null) {
                    Logger.d("boundary teams err: %s", error);
                } else {
                    JsonArray teamArray = (JsonArray) baseResponse.getData();
                    teamsLeaderboardFours.clear();
                    teamsLeaderboardSixes.clear();
                    try {
                        Logger.d("boundary teams response: %s", teamArray.toString());

                        JSONArray jsonArray = new JSONArray(teamArray.toString());
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Team team = new Team(jsonArray.getJSONObject(i));
                                teamsLeaderboardFours.add(team);
                                teamsLeaderboardSixes.add(team);
                            }

                            // The pages are looked up only when not already cached, and each sort
                            // and adapter update is skipped if a page is still missing.
                            if (frgSix == null)
                                frgSix = (BoundaryTrackerChildFragment) pagerAdapter.getFragment(1);
                            if (frgFour == null)
                                frgFour = (BoundaryTrackerChildFragment) pagerAdapter.getFragment(2);
                            if (frgSix != null) {
                                Collections.sort(teamsLeaderboardSixes, new Comparator<Team>() {
                                    @Override
                                    public int compare(Team a, Team b) {
                                        // Sorts in descending order of sixes: counts 3, 9 and 5
                                        // are ordered 9, 5, 3.
                                        return b.getSixs() - a.getSixs();
                                    }
                                });
                                frgSix.setTeamAdapter(teamsLeaderboardSixes);
                            }
                            if (frgFour != null) {
                                Collections.sort(teamsLeaderboardFours, new Comparator<Team>() {
                                    @Override
                                    public int compare(Team a, Team b) {
                                        return b.getFours() - a.getFours();
                                    }
                                });
                                frgFour.setTeamAdapter(teamsLeaderboardFours);
                            }
                        }

                        // -1 means all teams and false means not filtered, so bindData rebuilds
                        // the team spinner from this response.
                        getBoundaryData(-1, false);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Clears both player lists before the request so bindData appends to empty lists. If both
     * pages are cached, their empty states are hidden; otherwise they are fetched from the adapter
     * first. The priming card is non-null only when the paywall flow reported unlocked.
     */
    public final void callTournamentBoundaryTrackerDetailApi(int teamId, final boolean isFilter, PaywallPrimingCardView primingCardView) {
        if (!isAdded()) return;
        if (getActivity() == null) {
            return;
        }

        playerFourLeaderBoard.clear();
        playerSixLeaderBoard.clear();
        if (frgFour != null && frgSix != null) {
            frgFour.emptyViewVisibility(false);
            frgSix.emptyViewVisibility(false);

        } else {
            frgSix = (BoundaryTrackerChildFragment) pagerAdapter.getFragment(1);
            frgFour = (BoundaryTrackerChildFragment) pagerAdapter.getFragment(2);
        }
        ApiCallManager.enqueue("get_boundary_data", NorviRex.apiClient.getBoundaryData(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), tournamentId, teamId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                // The callback can arrive after the fragment is removed, so it returns before
                // touching any views.
                if (!isAdded()) return;
                if (error != null) {
                    Logger.d("boundary err: %s", error);
                    // A failed request replaces the whole screen with the blank state, including
                    // the tab bar and pager.
                    emptyViewVisibility(true);
                } else {
                    try {
                        jsonObject = baseResponse.getJsonObject();
                        Logger.d("getBoundaryData " + jsonObject.toString());

                        // The server path passes a null config, while the sample path passes the
                        // locked config, so child pages can tell the two apart.
                        bindData(jsonObject, teamId, isFilter, null, primingCardView);
                        setStatsData(jsonObject, null, primingCardView);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Binds one boundary response into the sixes and fours pages and, when not filtering, into the
     * team spinner. config is non-null only for the locked sample path, and the priming card only
     * for the unlocked path.
     */
    public final void bindData(JSONObject jsResponse, int teamId, boolean isFilter, PaywallConfig config, PaywallPrimingCardView paywallPrimingCardView) {
        try {
            Team team;
            Player player;
            Logger.d("boundary response: %s", jsResponse.toString());
            JSONObject totalBoundaries = jsResponse.optJSONObject("total_boundary");
            if (totalBoundaries != null) {
                String totalFour = totalBoundaries.optString("total_four");
                String totalSix = totalBoundaries.optString("total_six");
                // The blank state is chosen only when both totals are the literal "0" and no team
                // filter is active; a filtered team with zero boundaries still shows its pages.
                // Empty total strings skip this check.
                if (!Utils.isEmptyString(totalFour) && !Utils.isEmptyString(totalSix) &&
                        totalFour.equalsIgnoreCase("0") && totalSix.equalsIgnoreCase("0") && teamId == -1) {
                    emptyViewVisibility(true);
                    return;
                }
                Logger.d("Six:" + totalSix + " and Four:" + totalFour + " teamId:" + teamId);

                // The pages are fetched again on every bind, so this does not depend on the
                // earlier lazy caching.
                frgSix = (BoundaryTrackerChildFragment) pagerAdapter.getFragment(1);
                frgFour = (BoundaryTrackerChildFragment) pagerAdapter.getFragment(2);
                // Each page receives only its own total; the other total is passed as "".
                frgFour.setTotalBoundaries(teamId, totalFour, "", paywallPrimingCardView);
                frgSix.setTotalBoundaries(teamId, "", totalSix, paywallPrimingCardView);
            }
            // Filtered responses leave the existing team list and spinner unchanged, so the
            // spinner positions stay valid while the user switches teams.
            if (!isFilter) {
                JSONArray jsonArray = jsResponse.optJSONArray("team");
                if (jsonArray != null && jsonArray.length() > 0) {
                    teamsName.clear();
                    // Index 0 is the synthetic all-teams entry with id -1, which sends a selection
                    // of position 0 back through getBoundaryData as an unfiltered team id.
                    team = new Team();
                    team.setPk_teamID(-1);
                    team.setName("All Teams");
                    teamsName.add(team);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        team = new Team(jsonArray.getJSONObject(i));
                        teamsName.add(team);
                    }
                    setSpinnerAdapter();
                }
            }

            JSONObject jsFourCounter = jsResponse.optJSONObject("four_counter");
            if (jsFourCounter != null) {
                JSONArray jsonArray4s = jsFourCounter.optJSONArray("leaderboard");
                JSONObject jsLastFour = jsFourCounter.optJSONObject("last_four");

                if (jsonArray4s != null && jsonArray4s.length() > 0) {
                    for (int i = 0; i < jsonArray4s.length(); i++) {
                        player = new Player();
                        player.setFoursLeaderboardData(jsonArray4s.getJSONObject(i));
                        playerFourLeaderBoard.add(player);
                    }
                }
                // The adapter is set even when the leaderboard array is missing or empty, so the
                // page receives an empty list in that case.
                frgFour.setFourAdapter(playerFourLeaderBoard, config, isUserPartOfTournament);

                if (jsLastFour != null) {
                    // The last boundary is parsed into a local Player that is not passed on
                    // anywhere in this method.
                    player = new Player();
                    player.setLastBoundary(jsLastFour);
                }
            }

            JSONObject jsSixCounter = jsResponse.optJSONObject("six_counter");
            if (jsSixCounter != null) {
                JSONArray jsonArray6s = jsSixCounter.optJSONArray("leaderboard");
                JSONObject jsLastSix = jsSixCounter.optJSONObject("last_six");
                if (jsonArray6s != null && jsonArray6s.length() > 0) {
                    for (int i = 0; i < jsonArray6s.length(); i++) {
                        player = new Player();
                        player.setSixLeaderboardData(jsonArray6s.getJSONObject(i));
                        playerSixLeaderBoard.add(player);
                    }
                }
                frgSix.setSixAdapter(playerSixLeaderBoard, config, isUserPartOfTournament);
                if (jsLastSix != null) {
                    player = new Player();
                    player.setLastBoundary(jsLastSix);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setSpinnerAdapter() {
        // Skips building the adapter when the fragment has no activity; the spinner then keeps its
        // previous adapter.
        if (getActivity() != null) {
            Logger.d("Teams:" + teamsName.toString());
            TeamSpinnerAdapter spinnerAdapter = new TeamSpinnerAdapter(getActivity(), R.layout.raw_spinner_item_chart, android.R.id.text1, teamsName);
            spinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
            spinnerFilter.setAdapter(spinnerAdapter);
        }
    }

    public final void getBoundaryData(int teamId, boolean isFilter) {
        if (!isAdded()) return;
        // Both guards are needed because requireActivity in the paywall path throws when the
        // fragment is detached.
        if (getActivity() == null) return;
        // Scorers skip the paywall
        if (isScorer()) {
            callTournamentBoundaryTrackerDetailApi(teamId, isFilter, null);
        } else {
            // The paywall manager decides the path. When locked, sample data is bound with the
            // paywall config; when unlocked, the real request runs with the priming card the
            // manager supplies.
            PaywallConfigManager.INSTANCE.handlePaywallFlow(
                    requireActivity(),
                    PaywallPlacements.TOURNAMENT_STATS,
                    null, new PaywallFlowCallback() {
                        @Override
                        public void onLocked(PaywallConfig config) {
                            loadJsonAndBindBoundaryData(config, teamId, isFilter);
                        }

                        @Override
                        public void onUnlocked(PaywallPrimingCardView primingCardView) {
                            callTournamentBoundaryTrackerDetailApi(teamId, isFilter, primingCardView);
                        }
                    });
        }
    }

    private boolean isScorer() {
        // True only when hosted by the tournament matches activity and its scorer flag is set; any
        // other host goes through the paywall.
        return getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).isTournamentScorer;
    }

    /**
     * Binds the bundled sample response for the locked state. Because it returns once jsonObject
     * is set, a later locked call, such as a team filter change, does not rebind, and a real
     * response already received is not replaced by sample data.
     */
    public final void loadJsonAndBindBoundaryData(PaywallConfig config, int teamId, boolean isFilter) {
        if (jsonObject != null) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }

        PaywallConfigManagerKt.readJsonFromAssetsAsync(requireActivity(), "sample_response.json", PaywallPlacements.TOURNAMENT_STATS.getType(), response -> {
            if (response instanceof JSONObject) {
                jsonObject = (JSONObject) response;
                bindData(jsonObject, teamId, isFilter, config, null);
                setStatsData(jsonObject, config, null);
            }
            // The Kotlin callback type expects a Unit return, which Java code supplies as
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes teamsName directly: position 0 yields -1 (all teams), and position
        // 2 yields the id of the second team in the response. isFilter is true, so the spinner is
        // not rebuilt.
        if (isFirst)
            getBoundaryData(((Team) teamsName.get(position)).getPk_teamID(), true);
        isFirst = true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Switches the screen between the blank state and the pager. Showing data makes the spinner
     * visible regardless of the current tab or whether any teams were loaded.
     */
    public void emptyViewVisibility(boolean isVisible) {
        if (isVisible) {
            System.gc();
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            spinnerFilter.setVisibility(View.GONE);

            viewEmpty.setVisibility(View.VISIBLE);
            // The blank state reuses the shared empty view with boundary-specific art and title,
            // and hides its detail line.
            ivImage.setImageResource(R.drawable.boundary_tracker_blank_state);
            tvTitle.setText(R.string.boundary_tracker_blank_stat);
            tvDetail.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            spinnerFilter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up a promotion under the placement key in the response. The card is shown only when
     * the parsed model has a non-empty media URL; otherwise it stays in its current state.
     */
    public void getPromotionalBanner(String placement) {
        if (!isAdded()) return;
        CommonUtilsKt.getBrandPromotionData(requireActivity(), placement, new OnCallBackResponse() {
            @Override
            public void doOnSuccess(Object result) {
                try {
                    if (!isAdded()) return;

                    BaseResponse baseResponse = (BaseResponse) result;
                    JSONObject jsonObject = baseResponse.getJsonObject();
                    // Both checks are needed: the key can be present with a non-object value, in
                    // which case optJSONObject returns null.
                    if (jsonObject.has(placement) && jsonObject.optJSONObject(placement) != null) {
                        Gson gson = new Gson();
                        promotionAdModel = gson.fromJson(jsonObject.optJSONObject(placement).toString(), PromotionAdModel.class);
                        if (promotionAdModel != null && !Utils.isEmptyString(promotionAdModel.getMedia())) {
                            cardPromotionalBanner.setVisibility(View.VISIBLE);
                            Utils.setImageFromUrl(getActivity(), promotionAdModel.getMedia(), imgMiddleAdBanner, true, false, -1, false, null, "", "");

                            // Brand promotions report a view when shown, using the flag pair 1, 0.
                            if (promotionAdModel.isBrandPromotion() == 1)
                                CommonUtilsKt.setBrandPromotionViewAndClick(requireActivity(), promotionAdModel, placement, 1, 0);
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is rethrown unchecked, so it is not swallowed like the other
                    // JSON errors in this class.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void doOnError(Object result) {

            }
        });
    }


    /**
     * Builds a share image only when the sixes page's lock overlay is gone; otherwise, or on any
     * exception, it returns null. The image stacks a 23 dp header with the page label, a 14 dp
     * strip with the tournament title and a capture of the visible page's list, all on the
     * grayscale10 background.
     */
    public Bitmap shareBitmap() {
        try {
            if (frgSix.binding.viewLock.getRoot().getVisibility() == View.GONE) {

                // The tournament title comes from the host activity, so this cast requires the
                // tournament matches activity as host.
                title = ((TournamentMatchesActivity) getActivity()).title;

                // Create a bitmap with the size of the title view
                Bitmap bitmapTitle = Bitmap.createBitmap(frgSix.binding.llMainSix.getWidth(), Utils.convertDp2Pixels(getActivity(), 23), Bitmap.Config.ARGB_8888);
                Canvas canvasTitle = new Canvas(bitmapTitle);
                // Paint used to draw the title onto the bitmap
                Typeface face = ResourcesCompat.getFont(getActivity(), R.font.secondary_semibold_600);
                Paint paintTitle = new Paint();
                paintTitle.setColor(ContextCompat.getColor(getActivity(), R.color.grayscale90));
                paintTitle.setTextAlign(Paint.Align.CENTER);
                paintTitle.setTypeface(face);
                paintTitle.setTextSize(Utils.convertDp2Pixels(getActivity(), 16));

                canvasTitle.drawColor(ContextCompat.getColor(getActivity(), R.color.grayscale10));

                Bitmap bitmapSummary = Bitmap.createBitmap(frgSix.binding.llMainSix.getWidth(), Utils.convertDp2Pixels(getActivity(), 14), Bitmap.Config.ARGB_8888);
                Canvas canvasSummary = new Canvas(bitmapSummary);
                // Draw the tournament title inside the bitmap
                Typeface summaryFace = ResourcesCompat.getFont(requireActivity(), R.font.secondary_italic_400);
                Paint paintSummary = new Paint();
                paintSummary.setColor(ContextCompat.getColor(getActivity(), R.color.grayscale90));
                paintSummary.setTextAlign(Paint.Align.CENTER);
                paintSummary.setTypeface(summaryFace);
                paintSummary.setTextSize(Utils.convertDp2Pixels(getActivity(), 11));
                canvasSummary.drawColor(ContextCompat.getColor(getActivity(), R.color.grayscale10));
                // The title is centred horizontally with its baseline 11 dp down the 14 dp strip.
                canvasSummary.drawText(title, canvasSummary.getWidth() / 2, Utils.convertDp2Pixels(getActivity(), 11), paintSummary);
                int totalHeight;
                Bitmap bitmapRecyclerview = null;
                Canvas canvasRecycleView;
                // Page 0 is captured at the full size of its list, and only once its fragment has
                // been cached by setStatsData.
                if (viewPager.getCurrentItem() == 0 && tournamentStatsFragment != null) {
                    bitmapRecyclerview = loadBitmapFromView(tournamentStatsFragment.binding.recyclerView, tournamentStatsFragment.binding.recyclerView.getWidth(),
                            tournamentStatsFragment.binding.recyclerView.getHeight());
                    canvasRecycleView = new Canvas(bitmapRecyclerview);
                    tournamentStatsFragment.binding.recyclerView.draw(canvasRecycleView);
                    canvasTitle.drawText("Stats", canvasTitle.getWidth() / 2, Utils.convertDp2Pixels(getActivity(), 12), paintTitle);
                } else if (viewPager.getCurrentItem() == 1) {
                    // The row height is taken from the second visible child when there is more
                    // than one entry, else the first. The capture height is that row height times
                    // the entry count capped at 5; with 8 players and 60 px rows the list bitmap
                    // is 300 px plus the 30 px that loadBitmapFromView adds.
                    View view_item = frgSix.binding.recycle6s.getChildAt(playerSixLeaderBoard.size() > 1 ? 1 : 0);
                    bitmapRecyclerview = loadBitmapFromView(frgSix.binding.recycle6s, frgSix.binding.recycle6s.getWidth(),
                            view_item.getHeight() * (playerSixLeaderBoard.size() <= 5 ? playerSixLeaderBoard.size() : 5));
                    canvasRecycleView = new Canvas(bitmapRecyclerview);
                    frgSix.binding.recycle6s.draw(canvasRecycleView);
                    canvasTitle.drawText("Most 6's", canvasTitle.getWidth() / 2, Utils.convertDp2Pixels(getActivity(), 12), paintTitle);
                } else if (viewPager.getCurrentItem() == 2) {
                    // The fours page exposes its list under the same binding name as the sixes
                    // page, so the same capture logic applies.
                    View view_item = frgFour.binding.recycle6s.getChildAt(playerFourLeaderBoard.size() > 1 ? 1 : 0);
                    bitmapRecyclerview = loadBitmapFromView(frgFour.binding.recycle6s, frgFour.binding.recycle6s.getWidth(),
                            view_item.getHeight() * (playerFourLeaderBoard.size() <= 5 ? playerFourLeaderBoard.size() : 5));
                    canvasRecycleView = new Canvas(bitmapRecyclerview);
                    frgFour.binding.recycle6s.draw(canvasRecycleView);
                    canvasTitle.drawText("Most 4's", canvasTitle.getWidth() / 2, Utils.convertDp2Pixels(getActivity(), 12), paintTitle);
                }

                // If no branch matched, bitmapRecyclerview is still null here and the exception is
                // caught below, returning null.
                totalHeight = bitmapTitle.getHeight() + bitmapSummary.getHeight() + bitmapRecyclerview.getHeight();
                // totalHeight counts the title, summary strip and list bitmaps drawn into the
                // result below.
                Bitmap bitmap = Bitmap.createBitmap(bitmapRecyclerview.getWidth(), totalHeight, Bitmap.Config.ARGB_8888);

                Canvas combinedCanvas = new Canvas(bitmap);
                combinedCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.grayscale10));

                // Draw the title bitmap centred on the combined bitmap
                combinedCanvas.drawBitmap(bitmapTitle, (bitmapRecyclerview.getWidth() / 2) - (bitmapTitle.getWidth() / 2), 20, null);
                // Draw the summary bitmap below the title bitmap
                combinedCanvas.drawBitmap(bitmapSummary, (bitmapRecyclerview.getWidth() / 2) - (bitmapSummary.getWidth() / 2), bitmapTitle.getHeight() + 20, null);
                // Draw the list bitmap below the summary bitmap
                combinedCanvas.drawBitmap(bitmapRecyclerview, 0, bitmapTitle.getHeight() + bitmapSummary.getHeight() + 20, null);
                // The list bitmap is released after being drawn, since only the combined bitmap is
                // returned.
                bitmapRecyclerview.recycle();
                return bitmap;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }

    /**
     * Loads the sponsors for the stats tab. On success it shows the banner container and always
     * passes true as the premium flag, so the saved page index is restored and premium impression
     * types are used.
     */
    private void getSuperSponsorTabWise() {
        ApiCallManager.enqueue("get_sponsor_tab_wise", NorviRex.apiClient.getSponsorTabWise(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), tournamentId, "stats"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                if (!isAdded()) return;

                if (error != null) {
                    Logger.d("get_sponsor_tab_wise err: %s", error);
                } else {
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        Logger.d("get_sponsor_tab_wise" + jsonArray.toString());
                        layBanner.setVisibility(View.VISIBLE);
                        setTournamentAddSponsorsData(jsonArray, tournamentId, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Appends non-deleted sponsors, picks the starting page, attaches the click handler and starts
     * the display and rotation. When premium, the page is restored from a per-tournament
     * preference and clamped to the last index; a saved 4 with 3 sponsors becomes 2.
     */
    public final void setTournamentAddSponsorsData(JSONArray jsonArray, int tournamentId, boolean isExtraPremium) {
        isPremium = isExtraPremium;
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                if (obj != null && obj.optInt("is_deleted") == 0) {
                    SponsorModel sponsorModel = new SponsorModel(obj);
                    imageList.add(sponsorModel);
                }
            }
        }
        if (isPremium) {
            currentPage = PreferenceUtil.getInstance(requireContext(), AppConstants.APP_PREF).getInteger("tournament_ad_current_page_" + tournamentId);
            // With an empty list this gives min(saved, -1), but the isEmpty check below returns
            // before any index is used.
            currentPage = Math.min(currentPage, imageList.size() - 1);
        } else {
            currentPage = 0;
        }

        // Nothing is shown or scheduled without a sponsor at a valid index.
        if (imageList.isEmpty() || currentPage >= imageList.size()) return;

        layBanner.findViewById(R.id.ivBannerView).setVisibility(View.VISIBLE);
        layBanner.findViewById(R.id.ivBannerView).setOnClickListener(view -> {
            // The sponsor is read at click time, so the click applies to whichever sponsor the
            // rotation is showing.
            SponsorModel sponsorModel = (SponsorModel) imageList.get(currentPage);
            sponsorsIdClicked.add(sponsorModel.getSponsorId());
            // A sponsor with a description opens a dialog that receives the full list and the
            // current position; otherwise the user is redirected and impressions are reported.
            if (!Utils.isEmptyString(sponsorModel.getDescription())) {
                Logger.d("PAGE DETAIL" + " " + currentPage);
                FragmentManager fm = getChildFragmentManager();
                SponsorDialogFragment editNameDialogFragment = SponsorDialogFragment.newInstance();
                editNameDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                Bundle b = new Bundle();
                b.putParcelableArrayList("sponsor_list", imageList);
                b.putInt("position", currentPage);
                b.putInt("tournament_id", tournamentId);
                b.putBoolean("is_extra_premium", isExtraPremium);
                editNameDialogFragment.setArguments(b);
                editNameDialogFragment.show(fm, "fragment_alert");
            } else {
                Intent intent = Utils.getIntentSponsorRedirection(requireActivity(), sponsorModel.getRedirectionType(), sponsorModel.getRedirectionId(), sponsorModel.getSiteUrl(), "STATS_TOP_BANNER", 0);
                Logger.d("null intent " + (intent == null));
                if (intent != null)
                    startActivity(intent);

                // Flushes only when at least one of the shown or clicked sets is non-empty.
                if (!(sponsorsId.isEmpty() && sponsorsIdClicked.isEmpty()))
                    clickImpressionApiCall(false);

                // A site URL also records a visit and opens the browser, in addition to any intent
                // already started above.
                if (!Utils.isEmptyString(sponsorModel.getSiteUrl())) {
                    visitImpressionApiCall(sponsorModel);
                    Utils.openDefaultAppBrowser(requireActivity(), sponsorModel.getSiteUrl());
                }
            }
        });
        // Always true after the earlier return, since the index is then between 0 and the last
        // position.
        if (currentPage >= 0) {
            startDelayedTask(imageList.size(), isPremium, imageList, (SponsorModel) imageList.get(currentPage));
        }
    }

    /**
     * Sends the pending shown and clicked ids as comma-joined strings, in set iteration order;
     * shown ids 12 and 7 become "12,7", and an empty set becomes "". The sets are copied first, so
     * the callback removes exactly the ids that were sent.
     */
    public void clickImpressionApiCall(boolean isFinish) {
        JsonObject jsonObjectAdImpression = new JsonObject();
        ArrayList arrayList = new ArrayList(sponsorsId);
        ArrayList arrayListClick = new ArrayList(sponsorsIdClicked);
        String str = "";
        String str2 = str;
        for (int i = 0; i < arrayList.size(); i++) {
            if (i == 0) {
                // The first element of each list is cast to Integer, so the ids in these sets must
                // be Integers; later elements are joined through string concatenation.
                str2 = ((Integer) arrayList.get(i)).toString();
            } else {
                str2 = str2 + "," + arrayList.get(i);
            }
        }
        for (int i = 0; i < arrayListClick.size(); i++) {
            if (i == 0) {
                str = ((Integer) arrayListClick.get(i)).toString();
            } else {
                str = str + "," + arrayListClick.get(i);
            }
        }
        jsonObjectAdImpression.addProperty("ad_sponsor_id", str2);
        jsonObjectAdImpression.addProperty("add_clicked_ids", str);
        jsonObjectAdImpression.addProperty("tournament_id", tournamentId);
        // The type follows isPremium as it stands when the request is built.
        jsonObjectAdImpression.addProperty("type", isPremium ? "premium-impression" : "impression");
        Logger.d(jsonObjectAdImpression);
        ApiCallManager.enqueue("get-tournament-sponsor-detail", NorviRex.apiClient.setAdSponsorImpression(Utils.udid(requireContext()), NorviRex.getApp().getAccessToken(), jsonObjectAdImpression), new CallbackAdapter() {

            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) return;

                // Runs on any response, error or not. A finishing flush only sets the rating flag.
                // Otherwise the ids sent are removed from both sets, keeping any recorded while
                // this request was in flight.
                if (isFinish) {
                    PreferenceUtil.getInstance(requireContext(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_ENABLE, true);
                } else {
                    sponsorsId.removeAll(arrayList);
                    sponsorsIdClicked.removeAll(arrayListClick);
                }
            }
        });

    }

    /**
     * Renders a view into a new bitmap that is 30 px taller than requested. The view is laid out
     * again at its current bounds, and its background is painted first, or white when it has none.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        int extraHeight = 30;
        Bitmap b = Bitmap.createBitmap(width, height + extraHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }
        v.draw(c);

        return b;
    }

    /**
     * Reports a visit to one sponsor's site. The request uses the same tag as the impression flush
     * and leaves the pending id sets unchanged.
     */
    private void visitImpressionApiCall(SponsorModel sponsorModel) {
        JsonObject jsonObjectAdImpression = new JsonObject();

        jsonObjectAdImpression.addProperty("tournament_id", tournamentId);
        jsonObjectAdImpression.addProperty("ad_sponsor_id", sponsorModel.getSponsorId());
        jsonObjectAdImpression.addProperty("type", isPremium ? "premium-visit" : "visit");
        Logger.d(jsonObjectAdImpression);
        ApiCallManager.enqueue("get-tournament-sponsor-detail", NorviRex.apiClient.setAdSponsorImpression(Utils.udid(requireContext()), NorviRex.getApp().getAccessToken(), jsonObjectAdImpression), new CallbackAdapter() {
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.d("getSponsorsList err " + errorResponse);
                }
            }
        });
    }

    public void removeHandler() {
        // Only callbacks on the latest handler are removed; a handler replaced in startDelayedTask
        // is not reached here.
        if (handler != null)
            handler.removeCallbacks(delayedBannerTask);
    }

    /**
     * Fades the banner out over 1000 ms after a 150 ms delay, then starts the fade-in and loads
     * the next logo. The logo changes while the image is fully faded, and a full swap takes about
     * 150 + 1000 + 150 + 1000 = 2300 ms.
     */
    private void animateView(ImageView ivBannerView, SponsorModel nextImage) {
        Animation fadeOut = new AlphaAnimation(1, 0);
        AlphaAnimation fadeInAnimationAtEnd = new AlphaAnimation(0, 1);
        fadeOut.setDuration(1000);
        fadeOut.setStartOffset(150);
        try {
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        // Errors while loading the next image, such as a detached fragment making
                        // requireContext throw, are caught so the animation callback does not
                        // crash.
                        ivBannerView.startAnimation(fadeInAnimationAtEnd);
                        Utils.setImageFromUrl(requireContext(), nextImage.getLogo(), ivBannerView, false, false, -1, false, null, "", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        fadeInAnimationAtEnd.setDuration(1000);
        fadeInAnimationAtEnd.setStartOffset(150);
        ivBannerView.startAnimation(fadeOut);

    }

    /**
     * tournamentStats is cleared and refilled when the response has stats. The stats fragment is looked
     * up at index 0 only once.
     */
    public final void setStatsData(JSONObject jsonObjectTournament, PaywallConfig config, PaywallPrimingCardView paywallPrimingCardView) {
        //set stats data
        try {
            // A missing or empty stats array leaves the previous list and page 0 unchanged.
            JSONArray jsonArrayStats = jsonObjectTournament.optJSONArray("stats");
            if (jsonArrayStats != null && jsonArrayStats.length() > 0) {
                tournamentStats.clear();
                for (int i = 0; i < jsonArrayStats.length(); i++) {
                    StatesModel statesModel = new StatesModel(jsonArrayStats.getJSONObject(i));
                    tournamentStats.add(statesModel);
                }
                if (tournamentStatsFragment == null)
                    tournamentStatsFragment = (TournamentStatsFragment) pagerAdapter.getFragment(0);
                // The config is non-null only on the locked sample path and the priming card only
                // on the unlocked server path, matching what bindData passes to the other pages.
                if (tournamentStatsFragment != null)
                    tournamentStatsFragment.setTournamentStats(tournamentStats, config, paywallPrimingCardView, isUserPartOfTournament);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
