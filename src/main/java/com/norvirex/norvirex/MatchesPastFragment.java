/*
 * Shows a paged, pull-to-refresh list of past matches with sponsor cards mixed in, and opens the
 * scoreboard, match info or tournament screens when rows are tapped. A host calls setData or
 * setAssociationData, which calls getPastMatches after a short delay. Each response either builds
 * the adapter and click listener on first use, replaces the list on refresh, or appends the next
 * page. The flags loadmore and loadingData, and the saved baseResponse, link those calls to
 * onLoadMoreRequested and onRefresh. matchItem holds the last opened match so the two result
 * handlers can open its tournament.
 */
package com.norvirex.norvirex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.model.SponsorPromotion;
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

/**
 * Also acts as the adapter's load-more listener, the swipe layout's refresh listener and the
 * sponsor impression listener handed to MyMatchesAdapter.
 */
public class MatchesPastFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SponsorImpressionListener {

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Stays null until the first successful response; that null check is how getPastMatches tells
     * a first build from a refresh or a later page.
     */
    public MyMatchesAdapter adapter;
    /**
     * The adapter's backing list: match rows and, after a first load or a refresh, sponsor rows
     * placed at their positions.
     */
    public ArrayList itemArrayList;
    /**
     * Becomes true once a response has been handled, and false while the first or filter-driven
     * load runs, so the progress bar shows only for those loads. onLoadMoreRequested also requires
     * it to be true before fetching.
     */
    public boolean loadmore;
    public BaseResponse baseResponse;
    /**
     * An associationId of "-1" marks the normal listing: it is sent as the association filter and
     * picks the filter-style empty state. Null city ids are sent as "-1".
     */
    public String associationId = "-1", cityIds = null, ballType = null, matchInning = null;
    public String associationYearId = null, tournamentIds = null;
    /**
     * Sponsor rows parsed from the response config, each of type 4. They are kept across pages and
     * cleared on refresh or when no page is requested.
     */
    public ArrayList itemArrayListSponsor = new ArrayList<>();

    /**
     * True while a request is in flight, so setData, onRefresh and onLoadMoreRequested do not
     * start a second, overlapping request.
     */
    public boolean loadingData = false;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    /**
     * The last match row opened; read later to find the tournament to open after a child screen
     * returns.
     */
    public MultipleMatchItem matchItem;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the live-matches layout and only changes the error text below.
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
        itemArrayList = new ArrayList<>();
        txt_error.setText(getActivity().getString(R.string.error_past_matches));

        // An association_id argument puts the fragment in association mode, where the host sets
        // the data, so pull-to-refresh is turned off.
        if (getArguments() != null && getArguments().getString("association_id") != null) {
            associationId = getArguments().getString("association_id", "-1");
            mSwipeRefreshLayout.setEnabled(false);
        }
        return view;
    }

    @SuppressLint({"SetTextI18n"})
    private void emptyViewVisibility(boolean visible, String msg) {
        if (visible) {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvTitle.setText(msg);
            if (associationId.equalsIgnoreCase("-1")) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                params.setMargins(0, 10, 0, 0); //substitute parameters for left, top, right, bottom
                viewEmpty.setLayoutParams(params);
                ivImage.setImageResource(R.drawable.past_match_blank_state_filter);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.GONE);
                btnAction.setText(getString(R.string.go_to_filters));
            } else {
                ivImage.setImageResource(R.drawable.past_match_blank_state);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.GONE);
            }

        } else {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches one page of past matches and merges it into the list. A null page with isRefresh
     * true gives a fresh first page. isNoCityFound clears the list when the call fails, and the
     * stored filters are reused by load-more and refresh.
     */
    public void getPastMatches(final String cityIds, String ballType, final String matchInning, final Long page, final Long dateTime, final boolean isRefresh, final boolean isNoCityFound) {
        this.cityIds = cityIds;
        this.ballType = ballType;
        this.matchInning = matchInning;
        // loadmore is false only before the first response or after setData resets it, so page
        // loads for load-more keep the adapter footer instead of the full progress bar.
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);

        }
        loadmore = false;
        loadingData = true;
        txt_error.setVisibility(View.GONE);
        // The call is tagged "get_matches" so onStop can cancel it. City ids fall back to "-1",
        // and page and dateTime come from the previous response's page info when loading more.
        ApiCallManager.enqueue("get_matches", NorviRex.apiClient.getMatches(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), 3, -1, -1, cityIds != null ? cityIds : String.valueOf(-1), tournamentIds, associationId, matchInning, ballType, null, null, associationYearId, String.valueOf(3), page, dateTime, false, "past_match_tab"), new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse errorResponse, @Nullable BaseResponse baseResponse) {
                // The response can arrive after the fragment is detached. Touching views or
                // getString then would fail, so the callback stops here.
                if (getActivity() == null || !isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // On error, loadmore returns to true so scrolling can retry. The footer shows a
                // failure state. The empty view shows the server message only on a refresh, or
                // when nothing is listed yet.
                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    getString(R.string.error_past_matches);
                    Logger.d("getPastMatches err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (adapter != null)
                        adapter.loadMoreFail();
                    if (isNoCityFound) {
                        itemArrayList.clear();
                        if (adapter != null)
                            adapter.setNewData(itemArrayList);
                    }
                    if (isRefresh || itemArrayList.size() <= 0) {
                        emptyViewVisibility(true, errorResponse.getMessage());
                    }


                } else {

                    // Saved so onLoadMoreRequested can read hasPage, next page and datetime from
                    // the latest response.
                    MatchesPastFragment.this.baseResponse = baseResponse;
                    ArrayList<MultipleMatchItem> liveMatchesList = new ArrayList<>();
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    JSONObject jsonObject = baseResponse.getJsonConfig();
                    // A refresh or a first-page request drops the old sponsors, so they are parsed
                    // again from this response's config.
                    if (isRefresh || page == null) {
                        itemArrayListSponsor.clear();
                    }
                    try {

                        emptyViewVisibility(false, "");
                        // The Gson array is rebuilt as an org.json array because MultipleMatchItem
                        // is built from a JSONObject.
                        String responseStr = jsonArray.toString();
                        JSONArray responseJsonArray = new JSONArray(responseStr);

                        Logger.d("getPastMatches " + jsonArray);

                        // Sponsors are parsed only when none are held, so later pages, which
                        // arrive with the list already filled, do not add duplicate sponsor rows.
                        if (jsonObject != null && itemArrayListSponsor.size() == 0) {
                            JSONArray sponsorArrayJson = jsonObject.optJSONArray("sponsor_data");
                            if (sponsorArrayJson != null && sponsorArrayJson.length() > 0) {
                                Gson gson = new Gson();
                                for (int i = 0; i < sponsorArrayJson.length(); i++) {
                                    MultipleMatchItem multipleMatchItem = new MultipleMatchItem();
                                    multipleMatchItem.setType(4);
                                    multipleMatchItem.setSponsor(gson.fromJson(sponsorArrayJson.getJSONObject(i).toString(), SponsorPromotion.class));
                                    itemArrayListSponsor.add(multipleMatchItem);
                                }
                            }
                        }

                        // Each element of the data array becomes one match row in server order.
                        for (int i = 0; i < responseJsonArray.length(); i++) {
                            liveMatchesList.add(new MultipleMatchItem(responseJsonArray.getJSONObject(i)));
                        }

                        // This first-build branch also installs the click listener and load-more
                        // listener, so they are attached only once per adapter.
                        if (adapter == null) {
                            itemArrayList.addAll(liveMatchesList);

                            if (itemArrayListSponsor.size() > 0) {
                                int position;
                                for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                                    MultipleMatchItem multipleMatchItemSponsor = (MultipleMatchItem) itemArrayListSponsor.get(i);
                                    // Sponsor positions count from 1. Position 3 gives index 2, so
                                    // with 5 matches the sponsor becomes the third row. With only
                                    // 1 match, the size of 1 is below 2, so the sponsor is
                                    // appended at the end.
                                    position = multipleMatchItemSponsor.getSponsor().getPosition() - 1;
                                    if (itemArrayList.size() < position) {
                                        itemArrayList.add(multipleMatchItemSponsor);
                                    } else {
                                        itemArrayList.add(position, multipleMatchItemSponsor);
                                    }
                                }
                            }

                            // The fragment is passed so sponsor card views report back through
                            // onCardView.
                            adapter = new MyMatchesAdapter(getActivity(), itemArrayList, false, MatchesPastFragment.this);
                            adapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(adapter);

                            // Child clicks are routed by view id. A tap on the row itself goes to
                            // onSimpleItemClick.
                            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    super.onItemChildClick(adapter, view, position);

                                    MultipleMatchItem match = MatchesPastFragment.this.adapter.getData().get(position);

                                    // The leaderboard and points-table buttons open the match's
                                    // tournament on the matching tab, without changing matchItem.
                                    if (view.getId() == R.id.tvLeaderBoard) {
                                        openTournamentActivity(match, "leaderboard");
                                        return;
                                    }
                                    // Abandoned or walkover matches with no innings recorded have
                                    // no scoreboard, so the squad is shown from the match info
                                    // screen instead. Any other match opens the scoreboard on the
                                    // squad tab with request code 99.
                                    if (view.getId() == R.id.tvSquad) {
                                        matchItem = match;
                                        //chk match is abandoned or Walkover
                                        if (match.getMatchResult().equalsIgnoreCase(getString(R.string.abandoned)) || match.getWinby().equalsIgnoreCase(getString(R.string.walkover))) {
                                            //also chk both innings ADD or not for this match.
                                            if ((match.getTeamAInnings() != null && match.getTeamAInnings().size() > 0) || (match.getTeamBInnings() != null && match.getTeamBInnings().size() > 0)) {
                                                Intent intent = ScoreBoardActivity.Companion.getStartIntent(getActivity(), match.getMatchId(), Utils.SelectedTabs.SQUAD);
                                                startActivityForResult(intent, 99);
                                                Utils.activityChangeAnimationSlide(getActivity(), true);
                                            } else {
                                                // Launched through upcomingMatchResult so its result
                                                // can also open the tournament.
                                                Intent in = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                                                in.putExtra("matchId", match.getMatchId());
                                                in.putExtra("extra_check_type", false);
                                                in.putExtra("extra_squad_tab_selected", true);
                                                upcomingMatchResult.launch(in);
                                            }
                                        } else {
                                            Intent intent = ScoreBoardActivity.Companion.getStartIntent(getActivity(), match.getMatchId(), Utils.SelectedTabs.SQUAD);
                                            startActivityForResult(intent, 99);
                                            Utils.activityChangeAnimationSlide(getActivity(), true);
                                        }
                                        return;
                                    }

                                    if (view.getId() == R.id.tvPointsTable) {
                                        openTournamentActivity(match, "pointsTable");
                                        return;
                                    }
                                    // Insights goes through the shared helper with the match id.
                                    if (view.getId() == R.id.tvInsights) {
                                        CommonUtilsKt.gotoMatchTypeApi(requireActivity(), match.getMatchId(), true, "", "");
                                    }
                                }

                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                                    // Guards against taps that land while the list is empty.
                                    if (adapter == null || adapter.getData().size() <= 0) {
                                        return;
                                    }
                                    // matchItem keeps the last row opened by a plain tap or the
                                    // squad button. Both result handlers use it to open that
                                    // match's tournament.
                                    matchItem = ((ArrayList<MultipleMatchItem>) adapter.getData()).get(position);
                                    // Type 4 rows are sponsors. A tap records a click impression,
                                    // passing false where onCardView passes true, then follows the
                                    // sponsor's redirect instead of opening a match.
                                    if (matchItem.getType() == 4) {
                                        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), matchItem.getSponsor(), false);
                                        CommonUtilsKt.handleMatchTournamentSponsorCardRedirection(requireActivity(), matchItem.getSponsor(), "MATCH_TOURNAMENT_LISTING");
                                        return;
                                    }
                                    //chk match is abandoned or Walkover
                                    if (matchItem.getMatchResult().equalsIgnoreCase(getString(R.string.abandoned)) || matchItem.getWinby().equalsIgnoreCase(getString(R.string.walkover))) {
                                        //also chk both innings ADD or not for this match.
                                        if ((matchItem.getTeamAInnings() != null && matchItem.getTeamAInnings().size() > 0) || (matchItem.getTeamBInnings() != null && matchItem.getTeamBInnings().size() > 0)) {

                                            // A null tab lets the scoreboard open on its own
                                            // default tab. Request code 99 is what
                                            // onActivityResult checks.
                                            Intent intent = ScoreBoardActivity.Companion.getStartIntent(getActivity(), matchItem.getMatchId(), null);
                                            startActivityForResult(intent, 99);
                                            Utils.activityChangeAnimationSlide(getActivity(), true);

                                        } else {
                                            // Same info screen as the squad path, but without
                                            // selecting the squad tab.
                                            Intent in = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                                            in.putExtra("matchId", matchItem.getMatchId());
                                            in.putExtra("extra_check_type", false);
                                            upcomingMatchResult.launch(in);
                                        }
                                    } else {

                                        Intent intent = ScoreBoardActivity.Companion.getStartIntent(getActivity(), matchItem.getMatchId(), null);
                                        startActivityForResult(intent, 99);
                                        Utils.activityChangeAnimationSlide(getActivity(), true);
                                    }
                                }
                            });

                            // Registered only after the adapter is set, so the first page cannot
                            // trigger a load-more before the list exists.
                            adapter.setOnLoadMoreListener(MatchesPastFragment.this, recyclerView);
                            // A response without page info means there is only one page, so the
                            // footer is ended and hidden right away.
                            if (MatchesPastFragment.this.baseResponse != null && !MatchesPastFragment.this.baseResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            // A refresh rebuilds the list from this page plus the sponsors, using
                            // the same position rule as the first build. It then turns load-more
                            // back on in case an earlier page had ended it.
                            if (isRefresh) {
                                adapter.getData().clear();
                                itemArrayList.clear();
                                itemArrayList.addAll(liveMatchesList);
                                if (itemArrayListSponsor.size() > 0) {
                                    int position;
                                    for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                                        MultipleMatchItem multipleMatchItemSponsor = (MultipleMatchItem) itemArrayListSponsor.get(i);
                                        position = multipleMatchItemSponsor.getSponsor().getPosition() - 1;
                                        if (itemArrayList.size() < position) {
                                            itemArrayList.add(multipleMatchItemSponsor);
                                        } else {
                                            itemArrayList.add(position, multipleMatchItemSponsor);
                                        }
                                    }
                                }
                                adapter.setNewData(itemArrayList);
                                adapter.setEnableLoadMore(true);
                            } else {
                                // Later pages are appended as they are, with no sponsor rows mixed
                                // in.
                                adapter.addData(liveMatchesList);
                                adapter.loadMoreComplete();
                            }
                            // A next page of 0 marks the last page, so the footer stops asking for
                            // more.
                            if (MatchesPastFragment.this.baseResponse != null && MatchesPastFragment.this.baseResponse.hasPage()) {
                                if (MatchesPastFragment.this.baseResponse.getPage().getNextPage() == 0) {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    loadmore = true;
                    // A successful but empty result still shows the empty state, with the default
                    // past-matches message.
                    if (itemArrayList.size() == 0) {
                        emptyViewVisibility(true, getString(R.string.error_past_matches));
                    }
                    loadingData = false;
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.e("onLoadMoreRequested", "onLoadMoreRequested");
        // Fetches the next page only when no request is running, the last response was handled,
        // and the page info reports a next page. The saved datetime is sent with it.
        if (!loadingData && loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            getPastMatches(cityIds, ballType, matchInning, baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, false);
        } else {
            // When no fetch is possible, the footer is ended after 1.5 s. It is left alone if a
            // response is still pending.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore) {
                        adapter.loadMoreEnd(true);
                    }
                }
            }, 1500);

        }
    }

    @Override
    public void onRefresh() {
        // Skipped while loading, so a pull during a page load does not start a second request.
        if (!loadingData) {
            getPastMatches(cityIds, ballType, matchInning, null, null, true, false);
        }
    }

    @Override
    public void onStop() {
        // Cancels any pending list request when the fragment stops; a cancelled call leaves
        // loadingData as it was.
        ApiCallManager.cancelCall("get_matches");
        super.onStop();
    }

    /**
     * Stores the association, season and tournament filters used by every later request. It then
     * reloads with no city, ball type or inning filter.
     */
    public void setAssociationData(String associationId, String seasonYearId, String tournamentIds, boolean iLoadLiveMatches) {
        this.associationId = associationId;
        this.associationYearId = seasonYearId;
        this.tournamentIds = tournamentIds;
        setData(null, null, null, iLoadLiveMatches);
    }

    /**
     * Entry point for new filters. It is ignored while a request is running, and the progress bar
     * is shown before the 300 ms delay so the wait is visible.
     */
    public void setData(final String locactionIds, final String ballTypeIds, final String matchInningIds, final boolean iLoadLiveMatches) {
        if (loadingData) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.d("getPastMatches call");
                // The flag is also passed as isNoCityFound, so a failed load in that mode clears
                // the list. Otherwise loadmore is reset so getPastMatches shows the full progress
                // bar.
                if (iLoadLiveMatches) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    loadmore = false;
                }
                getPastMatches(locactionIds, ballTypeIds, matchInningIds, null, null, true, iLoadLiveMatches);
            }
        }, 300);
    }

    @Override
    public void onCardView(SponsorPromotion sponsor) {
        // Called by the adapter when a sponsor card is seen, recording a view impression.
        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), sponsor, true);
    }

    @OnClick(R.id.btnAction)
    public void filterClicked() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("My matches", "onActivityResult");
        Activity activity = getActivity();
        // Only scoreboard launches use request code 99, so results from the match info screen go
        // through upcomingMatchResult instead.
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            showTournamentDetails(data);
        }
    }

    /**
     * Opens the tournament screen on the given tab, tagging the source as the past matches
     * listing. It does nothing for a null match.
     */
    private void openTournamentActivity(MultipleMatchItem match, String selectedTab) {
        if (match != null) {
            Intent in = new Intent(getActivity(), TournamentMatchesActivity.class);
            in.putExtra("title", match.getTournamentName());
            in.putExtra("tournamentId", match.getTournamentId());
            in.putExtra("extra_selected_tab_name", selectedTab);
            in.putExtra("extra_from_scource", "past matches listing");
            startActivity(in);
            Utils.activityChangeAnimationSlide(getActivity(), true);
        }
    }

    /**
     * When the scoreboard returns isFinishActivity true, this opens the tournament of the last
     * opened match, provided it has an id above 0. It also clears the back-from-scoring flag.
     */
    private void showTournamentDetails(Intent data) {
        if (data != null) {
            if (data.hasExtra("isFinishActivity") && data.getExtras().getBoolean("isFinishActivity", false)) {
                if (matchItem != null && matchItem.getTournamentId() > 0) {
                    Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                    intent.putExtra("tournamentId", matchItem.getTournamentId());
                    AppConstants.isBackFromScoring = false;
                    intent.putExtra("extra_show_menu", true);
                    // Posted 10 ms later so the start happens after the current result callback
                    // has finished.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(intent);
                        }
                    }, 10);
                }
            }
        }
    }

    /**
     * Registered as a field initializer because AndroidX requires registration before the fragment
     * is created. It repeats the tournament-opening logic of showTournamentDetails for the match
     * info screen.
     */
    public ActivityResultLauncher<Intent> upcomingMatchResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // Needs the isFinishActivity extra to be present and true; a missing
                        // intent or extra leaves this screen open as it is.
                        if (data != null && data.hasExtra("isFinishActivity") && data.getExtras().getBoolean("isFinishActivity", false)) {
                            if (matchItem != null && matchItem.getTournamentId() > 0) {
                                Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                                intent.putExtra("tournamentId", matchItem.getTournamentId());
                                AppConstants.isBackFromScoring = false;
                                intent.putExtra("extra_show_menu", true);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startActivity(intent);
                                    }
                                }, 10);
                            }
                        }
                    }

                }
            });

    @Override
    public void onSponsorImageClick(SponsorModel model, int position) {

    }

}
