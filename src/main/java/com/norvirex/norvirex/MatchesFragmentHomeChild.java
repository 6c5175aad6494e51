/*
 * Shows one tab of a match list, fetched page by page from the server by getYourAppLiveMatches,
 * with sponsor cards from the response config spliced in at their own positions. The matchStatus
 * field picks which tab and defaults to 1. The first successful response builds the adapter and
 * its click handling; later ones either replace the list on a refresh or append a page on
 * load-more, and the loadmore and loadingData flags keep these requests from overlapping. Row
 * clicks lead to the scoreboard, upcoming-match info or tournament screens, or, for signed-in
 * users, to the ResumeLiveScoreManager built in onCreateView, which also gets this fragment's
 * activity results, saved state and permission results. setYourAppMatchesData changes the filters
 * and reloads.
 */
package com.norvirex.norvirex;

import static android.app.Activity.RESULT_OK;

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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.ResumeLiveScore;
import com.norvirex.norvirex.matches.ResumeLiveScoreManager;
import com.norvirex.norvirex.model.MobileStreamTheme;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKtV1;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchesFragmentHomeChild extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ResumeLiveScore, SponsorImpressionListener {


    /**
     * Each instance of this fragment holds its own manager, and each onCreateView replaces it.
     * The stream launcher and the item clicks act through this instance's manager.
     */
    public ResumeLiveScoreManager resumeLiveScoreManager;

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.viewLocation)
    LinearLayout viewLocation;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvChangeLocation)
    TextView tvChangeLocation;
    @BindView(R.id.tvPostLocation)
    TextView tvPostLocation;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;


    /**
     * The last response that succeeded. A null value means no data has loaded yet, so the next
     * success builds the adapter; after that it holds the paging info that onLoadMoreRequested and
     * the end-of-list checks read.
     */
    public BaseResponse baseResponse;

    /**
     * Filled from the response's filter block whenever a page arrives with a non-null data array.
     * Nothing in this file reads it.
     */
    public JSONObject jsonFilter;
    /**
     * Gates paging and the progress bar. It is false while a request is in flight or before the
     * first response, and true once any response, good or failed, has been handled. While it is
     * false, onLoadMoreRequested fetches nothing and getYourAppLiveMatches shows the full-screen
     * progress bar.
     */
    public boolean loadmore;
    /**
     * Holds the match and sponsor rows given to the adapter. It is created in onCreateView, so it
     * is null until the view exists.
     */
    public ArrayList itemArrayList;
    public MyMatchesAdapter matchesAdapter;
    /**
     * Sent to the API with every request. An "association_id" argument, or a call to
     * setYourAppMatchesData, overrides the default of "-1".
     */
    public String associationId = "-1";
    public String cityIds = null;
    public String ballType = null;
    public String matchInning = null;

    /**
     * The row most recently tapped through onSimpleItemClick. The stream launcher's theme branch
     * and showTournamentDetails both read it, so they act on that row, not on the row that a
     * child-view click opened.
     */
    public MultipleMatchItem matchItem;

    /**
     * Sponsor cards built from the config's "sponsor_data" array, with type 4 set. The list is
     * cleared on each refresh or first page and rebuilt only while it is empty, so a page appended
     * later does not add the cards a second time.
     */
    public ArrayList itemArrayListSponsor = new ArrayList();
    /**
     * True from the start of a request until its callback has run. onRefresh and the onResume
     * reload skip their work while it is set.
     */
    public boolean loadingData = false;
    /**
     * Sent to the API as the match status, and it also decides whether the empty state shows the
     * two tab-switch buttons (only when it is 1).
     */
    public int matchStatus = 1;
    /**
     * Time in milliseconds of the last swipe refresh that went through. Zero means none yet;
     * onRefresh uses it to throttle refreshes.
     */
    public long lastRefreshTime = 0;

    /**
     * Used for upcoming-match info screens. The callback does not check the result code, so coming
     * back always reloads the list and, if the returned data asks for it, opens the tournament of
     * the last tapped match.
     */
    public ActivityResultLauncher<Intent> upcomingMatchResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            getYourAppLiveMatches(null, null, true);
            showTournamentDetails(result.getData());
        }
    });

    /**
     * Hides the empty state when isShow is false. Otherwise it hides the location prompt and shows
     * the image and the given message as the title. The two buttons appear only for matchStatus 1.
     */
    private void emptyViewVisibility(boolean isShow, String strError) {
        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
            return;
        }
        viewLocation.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.VISIBLE);
        ivImage.setVisibility(View.VISIBLE);
        tvTitle.setText(strError);
        ivImage.setImageResource(R.drawable.live_match_blank_state_filter);
        tvDetail.setVisibility(View.GONE);

        if (matchStatus == 1) {
            btnAction.setVisibility(View.VISIBLE);
            btnActionSecondary.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.past_matches));
            btnActionSecondary.setText(getString(R.string.upcoming_matches));
            // Switches the parent's pager to page 2, which this button's label calls past matches.
            // The switch happens only when the parent is a MatchesFragmentHome.
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getParentFragment() != null && getParentFragment() instanceof MatchesFragmentHome) {
                        ((MatchesFragmentHome) getParentFragment()).viewPager.setCurrentItem(2);
                    }
                }
            });

            // Switches the parent pager to page 1, the upcoming matches label.
            btnActionSecondary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getParentFragment() != null && getParentFragment() instanceof MatchesFragmentHome) {
                        ((MatchesFragmentHome) getParentFragment()).viewPager.setCurrentItem(1);
                    }
                }
            });
        } else {
            btnAction.setVisibility(View.GONE);
            btnActionSecondary.setVisibility(View.GONE);
        }
    }

    /**
     * The sponsor image click is part of SponsorImpressionListener, and this fragment does nothing
     * with it. Sponsor rows are handled in onSimpleItemClick instead.
     */
    @Override
    public void onSponsorImageClick(SponsorModel data, final int position) {
    }

    /**
     * Opens the scoreboard for any match that was neither abandoned nor won by walkover, with
     * request code 99 so onActivityResult can open tournament details afterwards. An abandoned or
     * walkover match still gets the scoreboard if either team has innings. Only with both innings
     * lists null or empty does it go to the upcoming-match info screen instead. selectedTabs may
     * be null, in which case no tab is asked for.
     */
    private void openScoreBoard(MultipleMatchItem matchItem, Utils.SelectedTabs selectedTabs) {
        if (!matchItem.getMatchResult().equalsIgnoreCase("abandoned") && !matchItem.getWinby().equalsIgnoreCase("walkover"))
            startActivityForResult(ScoreBoardActivity.Companion.getStartIntent(getActivity(), matchItem.getMatchId(), selectedTabs), 99);
        else {
            if (matchItem.getTeamAInnings() == null || matchItem.getTeamAInnings().size() == 0) {
                if (matchItem.getTeamBInnings() == null || matchItem.getTeamBInnings().size() == 0) {
                    // No innings at all means there is no scorecard, so the info screen is
                    // launched through upcomingMatchResult, which reloads the list when it
                    // returns.
                    Intent i = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                    i.putExtra("matchId", matchItem.getMatchId());
                    i.putExtra("extra_check_type", false);
                    if(selectedTabs != null) {
                        i.putExtra("extra_selected_tab_name", selectedTabs);
                    }
                    upcomingMatchResult.launch(i);
                } else {
                    startActivityForResult(ScoreBoardActivity.Companion.getStartIntent(getActivity(), matchItem.getMatchId(), selectedTabs), 99);
                }
            } else {
                startActivityForResult(ScoreBoardActivity.Companion.getStartIntent(getActivity(), matchItem.getMatchId(), selectedTabs), 99);
            }

        }
        // Runs on every path, including the launcher path, so the slide animation always follows
        // the new screen.
        Utils.activityChangeAnimationSlide(getActivity(), true);
    }

    /**
     * Opens the tournament matches screen at the named tab, "leaderboard" or "pointsTable". A null
     * item does nothing.
     */
    private void openTournamentActivity(MultipleMatchItem matchItem, String selectedTab) {
        if (matchItem != null) {
            Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
            intent.putExtra("title", matchItem.getTournamentName());
            intent.putExtra("tournamentId", matchItem.getTournamentId());
            intent.putExtra("extra_selected_tab_name", selectedTab);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(getActivity(), true);
        }
    }

    /**
     * Handed to ResumeLiveScoreManager in onCreateView so the manager can start its own screens.
     * Only RESULT_OK results are handled. A theme-selection extra opens the ticker theme picker
     * for the last tapped match; a start-streaming extra stores the purchase details in the
     * manager.
     */
    public ActivityResultLauncher<Intent> intentStartStream = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                Logger.d("comeee ------");
                Intent data = result.getData();
                if (data != null && data.hasExtra("extra_is_select_theme")) {
                    Intent intent = new Intent(requireActivity(), ScoreTickerThemeSelectionActivityKt.class);
                    intent.putExtra("match_id", matchItem.getMatchId());
                    intent.putExtra("afterPaymentScreen", 1);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(requireActivity(), true);
                } else if (data != null && data.hasExtra("extra_is_start_streaming")) {
                    // The purchase details are copied into this fragment's manager before streaming
                    // starts. Each one is only overwritten when its extra is present.
                    resumeLiveScoreManager.isStreamingPaidByUser = true;

                    if (data.hasExtra("extra_transaction_id")) {
                        resumeLiveScoreManager.transactionId = data.getExtras().getInt("extra_transaction_id");
                    }

                    if (data.hasExtra("extra_streaming_purchased_plan_inning")) {
                        resumeLiveScoreManager.liveStreamingPurchasedPlanInning = data.getExtras().getInt("extra_streaming_purchased_plan_inning");
                    }

                    if (data.hasExtra("extra_mobile_stream_theme")) {
                        resumeLiveScoreManager.streamTheme = (MobileStreamTheme) data.getExtras().getParcelable("extra_mobile_stream_theme");
                    }

                    // The extra is only checked for presence above; its boolean value decides here
                    // whether streaming actually opens.
                    if (data.getExtras().getBoolean("extra_is_start_streaming")) {
                        resumeLiveScoreManager.openStreaming(data);
                    }
                }
            }
        }
    });

    /**
     * If we press score button then we take user to score board screen.
     *
     * @param position  current item position.
     * @param match     current item object.
     * @param viewClick current item which click.
     */
    @Override
    public void callScoreBoardActivity(final int position, final MultipleMatchItem match, int viewClick) {
        Logger.d("callScoreBoardActivity---");
        if (getActivity() == null)
            return;

        if (match == null)
            return;

        // Types 1 and 3 are live and completed matches. Type 2 is upcoming, and any other type
        // does nothing here.
        if (match.getType() == 1 || match.getType() == 3) {
            // live match or completed match
            openScoreBoard(match, null);
        } else if (match.getType() == 2) {
            // Unlike the guest path in onSimpleItemClick, this launch uses upcomingMatchResult, so
            // coming back reloads the list.
            Intent i = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
            i.putExtra("matchId", match.getMatchId());
            i.putExtra("extra_check_type", false);
            upcomingMatchResult.launch(i);
            Utils.activityChangeAnimationSlide(getActivity(), true);
        }
    }

    /**
     * Get live match list from server
     *
     * @param wise     paging number
     * @param datetime datetime
     */
    public void getYourAppLiveMatches(Long wise, Long datetime, final boolean isRefreshed) {
        if (!loadmore)
            progressBar.setVisibility(View.VISIBLE);
        // Cleared before the call so a scroll-triggered load-more cannot start a second request
        // while this one is pending.
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");
        ApiCallManager.enqueue("get_matches", NorviRex.apiClient.getMatchesByAssociation(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), matchStatus, associationId, matchInning, ballType, wise, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (getActivity() == null || !isAdded())
                    return;

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // On failure the flags are reset so a retry is possible, and the adapter's footer
                // shows load-more failed. The error message replaces the list only when this was a
                // refresh or nothing is shown yet, so a failed page leaves the rows that are
                // already loaded.
                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getLiveMatches err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (matchesAdapter != null)
                        matchesAdapter.loadMoreFail();

                    if (isRefreshed || itemArrayList.size() <= 0) {
                        emptyViewVisibility(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }

                } else {
                    ArrayList<MultipleMatchItem> itemList = new ArrayList<>();
                    JsonArray jsonElements = (JsonArray) baseResponse.getData();
                    JSONObject jsonObjectConfig = baseResponse.getJsonConfig();
                    // A refresh or a first page (wise null) rebuilds the sponsor cards from this
                    // response's config, which the check below allows only while the list is
                    // empty.
                    if (isRefreshed || wise == null) {
                        itemArrayListSponsor.clear();
                    }
                    try {
                        emptyViewVisibility(false, "");
                        if (jsonElements != null) {
                            if (baseResponse.getFilter() != null) {    // for filter
                                jsonFilter = new JSONObject(String.valueOf(baseResponse.getFilter()));
                            }
                        }

                        JSONArray sponsorJsonData;

                        if (jsonObjectConfig != null && itemArrayListSponsor.size() == 0) {
                            sponsorJsonData = jsonObjectConfig.optJSONArray("sponsor_data");
                            if (sponsorJsonData != null && sponsorJsonData.length() > 0) {

                                Gson gson = new Gson();
                                for (int i = 0; i < sponsorJsonData.length(); i++) {
                                    MultipleMatchItem matchItem = new MultipleMatchItem();
                                    matchItem.setType(4);
                                    matchItem.setSponsor(gson.fromJson(sponsorJsonData.getJSONObject(i).toString(), SponsorPromotion.class));
                                    itemArrayListSponsor.add(matchItem);
                                }
                            }
                        }

                        // A missing data array is treated as an empty page, so the code below
                        // still runs and can show the empty state.
                        JSONArray response = jsonElements != null ? new JSONArray(jsonElements.toString()) : new JSONArray();
                        Logger.d("getLiveMatches " + isRefreshed + " >" + jsonElements);

                        for (int i = 0; i < response.length(); i++) {
                            JSONObject jsonObject = response.getJSONObject(i);
                            MultipleMatchItem matchItem = new MultipleMatchItem(jsonObject);

                            itemList.add(matchItem);
                        }

                        // First success: stores the response, saves the raw match array in
                        // preferences under "pref_my_matches_data", and fills the list. Then it
                        // sets up the adapter, the click handling and the load-more listener;
                        // these are set up only here, because baseResponse is non-null from then
                        // on.
                        if (MatchesFragmentHomeChild.this.baseResponse == null) {
                            MatchesFragmentHomeChild.this.baseResponse = baseResponse;
                            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString("pref_my_matches_data", response.toString());
                            itemArrayList.addAll(itemList);
                            if (itemArrayListSponsor.size() > 0) {
                                for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                                    MultipleMatchItem m = (MultipleMatchItem) itemArrayListSponsor.get(i);
                                    // A sponsor's position counts from 1. For example, position 3
                                    // gives index 2: with 5 matches the card goes in as the third
                                    // row, and with 1 match the list is shorter than 2, so the
                                    // card is appended at the end. Cards are placed in config
                                    // order, so each one shifts the later indexes.
                                    int pos = m.getSponsor().getPosition() - 1;
                                    if (itemArrayList.size() < pos) {
                                        itemArrayList.add(m);
                                    } else {
                                        itemArrayList.add(pos, m);
                                    }
                                }
                            } // Sponsor implement

                            matchesAdapter = new MyMatchesAdapter(getActivity(), itemArrayList, false, MatchesFragmentHomeChild.this);
                            matchesAdapter.setEnableLoadMore(true);//important! setOnLoadMoreListener in fact enable loadmore
                            recyclerView.setAdapter(matchesAdapter);

                            // One listener for the whole RecyclerView. Child views are told apart
                            // by id, and the row is looked up from the adapter's current data at
                            // the clicked position.
                            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    super.onItemChildClick(adapter, view, position);
                                    MultipleMatchItem matchItem = matchesAdapter.getData().get(position);
                                    if (view.getId() == R.id.tvLeaderBoard) {
                                        openTournamentActivity(matchItem, "leaderboard");
                                    } else if (view.getId() == R.id.tvSquad) {
                                        // An upcoming match has no scoreboard, so the squad tab
                                        // opens on the match info screen instead. This launch does
                                        // not reload on return.
                                        if (matchItem.getType() == 2) {
                                            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                                            intent.putExtra("matchId", matchItem.getMatchId());
                                            intent.putExtra("extra_check_type", false);
                                            intent.putExtra("extra_selected_tab_name", Utils.SelectedTabs.SQUAD);
                                            startActivity(intent);
                                            Utils.activityChangeAnimationSlide(getActivity(), true);
                                        } else {
                                            openScoreBoard(matchItem, Utils.SelectedTabs.SQUAD);
                                        }
                                    } else if (view.getId() == R.id.tvPointsTable) {
                                        openTournamentActivity(matchItem, "pointsTable");
                                    } else if (view.getId() == R.id.tvInsights) {
                                        CommonUtilsKt.gotoMatchTypeApi(requireActivity(), matchItem.getMatchId(), true, "", "");
                                    }
                                }

                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Reads the tapped row into the matchItem field, so later
                                    // activity results act on it.
                                    if (matchesAdapter != null && matchesAdapter.getData().size() > 0) {
                                        matchItem = matchesAdapter.getData().get(position);
                                        Logger.d("Type " + matchItem.getType());
                                        // Type 4 rows are the sponsor cards built above. A tap
                                        // reports the sponsor and follows its redirection; it
                                        // never reaches the match routing below.
                                        if (matchItem.getType() == 4) {
                                            // sponsor effect
                                            CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), matchItem.getSponsor(), false);
                                            CommonUtilsKt.handleMatchTournamentSponsorCardRedirection(requireActivity(),matchItem.getSponsor(),"MATCH_TOURNAMENT_LISTING");
                                            return;
                                        }
                                        // Signed-in users go through this fragment's manager for live
                                        // (type 1) and upcoming (type 2) matches. Guests go
                                        // straight to the scoreboard or the match info screen.
                                        if (!NorviRex.getApp().isGuestUser()) {
                                            if (matchItem.getType() == 1) {
                                                resumeLiveScoreManager.checkUserTokenRequest(position, matchItem.getMatchId(), matchItem);
                                            } else if (matchItem.getType() == 2) {
                                                resumeLiveScoreManager.checkUserCanStartMatchRequest(position, matchItem.getMatchId(), matchItem);
                                            } else {
                                                openScoreBoard(matchItem, null);
                                            }
                                        } else {
                                            if (matchItem.getType() == 1 || matchItem.getType() == 3) {
                                                // live match or completed match
                                                openScoreBoard(matchItem, null);
                                            } else if (matchItem.getType() == 2) {
                                                // else if upcoming then upcoming match info .
                                                Intent i = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                                                i.putExtra("matchId", matchItem.getMatchId());
                                                i.putExtra("extra_check_type", false);
                                                startActivity(i);
                                                Utils.activityChangeAnimationSlide(getActivity(), true);
                                            }
                                        }
                                    }
                                }
                            });
                            matchesAdapter.setOnLoadMoreListener(MatchesFragmentHomeChild.this, recyclerView);
                            // A first response that carries no paging info marks the list as
                            // complete at once.
                            if (MatchesFragmentHomeChild.this.baseResponse != null && !MatchesFragmentHomeChild.this.baseResponse.hasPage())
                                matchesAdapter.loadMoreEnd(true);
                        } else {
                            // Later responses: a refresh clears the adapter data and the shared
                            // list, refills the list with the new matches and the sponsor cards,
                            // and hands it over with setNewData. A load-more page is appended as
                            // it is, without sponsor cards.
                            MatchesFragmentHomeChild.this.baseResponse = baseResponse;
                            if (isRefreshed) {
                                matchesAdapter.getData().clear();
                                itemArrayList.clear();
                                itemArrayList.addAll(itemList);

                                if (itemArrayListSponsor.size() > 0) {
                                    for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                                        MultipleMatchItem m = (MultipleMatchItem) itemArrayListSponsor.get(i);
                                        int pos = m.getSponsor().getPosition() - 1;
                                        if (itemArrayList.size() < pos) {
                                            itemArrayList.add(m);
                                        } else {
                                            itemArrayList.add(pos, m);
                                        }
                                    }
                                } // Sponsor implement

                                matchesAdapter.setNewData(itemArrayList);
                                matchesAdapter.setEnableLoadMore(true);
                            } else {
                                matchesAdapter.addData(itemList);
                                matchesAdapter.loadMoreComplete();
                            }
                            // nextPage equal to 0 on a paged response means no further page, so
                            // the footer is closed.
                            if (MatchesFragmentHomeChild.this.baseResponse != null && MatchesFragmentHomeChild.this.baseResponse.hasPage() && MatchesFragmentHomeChild.this.baseResponse.getPage().getNextPage() == 0) {
                                matchesAdapter.loadMoreEnd(true);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs after both the success path and a JSON parse failure, so the spinner
                    // stops and paging is unblocked either way.
                    mSwipeRefreshLayout.setRefreshing(false);
                    loadmore = true;

                    // Shows the empty-list message whenever nothing is left to show, whether the
                    // server sent no rows or the parse failed.
                    if (itemArrayList.size() == 0) {
                        emptyViewVisibility(true, getString(R.string.error_live_matches));
                    }

                    loadingData = false;
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        // The bound views must exist before the list, the swipe layout and the manager below are
        // set up.
        ButterKnife.bind(this, view);

        // Initilising the layout managers
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        layRoot.setBackgroundColor(CommonUtilsKt.resolveColorAttr(getActivity(), R.attr.bgColor));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
        // A new empty list on each view creation, while baseResponse may be left over from an
        // earlier view; the first-load branch only runs while baseResponse is null.
        itemArrayList = new ArrayList<>();
        // A new manager replaces this fragment's one each time this view is created.
        resumeLiveScoreManager = new ResumeLiveScoreManager(getActivity(), intentStartStream, inflater, this);
        // With an association given, the list is fixed to it and pull-to-refresh is turned off.
        if (getArguments() != null && getArguments().getString("association_id") != null) {
            associationId = getArguments().getString("association_id", "-1");
            mSwipeRefreshLayout.setEnabled(false);
        }
        return view;
    }

    @Override
    public void onLoadMoreRequested() {
        // A next page is fetched only if no request is running, the previous response has been
        // handled, and the server reported another page. Otherwise the footer is closed after 1.5
        // seconds, but only if no request started in that time.
        if (!loadingData && loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage())
            getYourAppLiveMatches(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
        else
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore) {
                        Logger.d("END LOAD MORE");
                        matchesAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
    }

    @Override
    public void onRefresh() {
        if (!loadingData) { /*20 seconds*/
            // A swipe within 20000 ms of the last refresh that went through is ignored and the
            // spinner is stopped. For example, swipes at 0 s and 12 s: the second one is dropped,
            // and one at 21 s reloads.
            if (lastRefreshTime != 0 && (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime < 20000)) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
            lastRefreshTime = System.currentTimeMillis();

            getYourAppLiveMatches(null, null, true);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Cancels the pending matches request by its tag, so no response is handled while the fragment
     * is stopped.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_matches");
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("My matches", "onActivityResult");

        // Only RESULT_OK results are handled. Each one goes to the manager before this fragment
        // acts on request code 3 (reload) or 99 (the scoreboard, which may ask to show the
        // tournament).
        if (resultCode == RESULT_OK) {
            if (resumeLiveScoreManager != null)
                resumeLiveScoreManager.onActivityResult(requestCode, resultCode, data);

            switch (requestCode) {
                case 3:
                    getYourAppLiveMatches(null, null, true);
                    break;

                case 99:
                    showTournamentDetails(data);
                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (resumeLiveScoreManager != null)
            resumeLiveScoreManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (resumeLiveScoreManager != null)
            resumeLiveScoreManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onMatchResumed() {

    }

    /**
     * Opens the tournament screen of the last tapped match only when the result carries
     * "isFinishActivity" set to true and that match has a tournament id above 0. It also clears
     * the back-from-scoring flag, so onResume does not reload as well. The launch is posted 10 ms
     * later.
     */
    private void showTournamentDetails(Intent data) {
        if (data != null && data.hasExtra("isFinishActivity")) {
            if (data.getExtras().getBoolean("isFinishActivity", false) && matchItem != null && matchItem.getTournamentId() > 0) {
                final Intent i = new Intent(getActivity(), TournamentMatchesActivity.class);
                i.putExtra("tournamentId", matchItem.getTournamentId());
                AppConstants.isBackFromScoring = false;
                i.putExtra("extra_show_menu", true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(i);
                    }
                }, 10);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads 300 ms after resume when the app flag says the user came back from scoring,
        // unless a request is already running or the fragment has lost its activity.
        if (AppConstants.isBackFromScoring)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!loadingData && getActivity() != null) {
                        Logger.d("Resume call");
                        getYourAppLiveMatches(null, null, true);
                    }
                }
            }, 300);


    }

    /**
     * Stores the new filters and, 300 ms later, starts a fresh refresh. Clearing loadmore first
     * blocks paging until the new response has arrived.
     */
    public void setYourAppMatchesData(int matchStatus, String associationId, String ballType, String matchInning) {
        this.associationId = associationId;
        this.ballType = ballType;
        this.matchInning = matchInning;
        this.matchStatus = matchStatus;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // itemArrayList is non-null only after onCreateView, so the progress bar is
                // touched only once the views are bound.
                if (itemArrayList != null)
                    progressBar.setVisibility(View.VISIBLE);
                loadmore = false;
                getYourAppLiveMatches(null, null, true);
            }
        }, 300);
    }

    /**
     * Reported when a sponsor card is shown. It uses the same impression call as a sponsor tap,
     * with true in place of false.
     */
    @Override
    public void onCardView(SponsorPromotion sponsorData) {
        // listing sponspor implement
        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), sponsorData, true);
    }
}
