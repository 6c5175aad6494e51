/*
 * Shows a paged list of upcoming matches from the "get_matches" API, with sponsor cards mixed in
 * at positions given by the response config. Refresh, resume, filter changes (setData,
 * setAssociationData) and load-more all end in getUpcomingMatches, which caches the filters it was
 * given and, in its callback, either builds the adapter on the first success or replaces or
 * appends its data. The flags loadingData and loadmore, plus the last baseResponse, decide whether
 * a new request or next page may start. A tap by a signed-in user goes to the static
 * ResumeLiveScoreManager, and its purchase flows come back through intentStartStream. onStop
 * cancels the pending call by its tag.
 */
package com.norvirex.norvirex;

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
import com.norvirex.norvirex.matches.ResumeLiveScore;
import com.norvirex.norvirex.matches.ResumeLiveScoreManager;
import com.norvirex.norvirex.model.MobileStreamTheme;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKtV1;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchesUpcomingFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ResumeLiveScore, SponsorImpressionListener {

    /**
     * Static, so the instance built in the newest onCreateView serves every instance. The stream
     * result callback and item taps use it, and onDestroy resets it.
     */
    public static ResumeLiveScoreManager resumeLiveScoreManager;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Stays null until the first successful response; that null check decides between building the
     * adapter and updating it.
     */
    public MyMatchesAdapter matchesAdapter;
    /**
     * Raw list handed to the adapter; it holds match items and sponsor cards (type 4) together.
     */
    public ArrayList itemArrayList;
    /**
     * False while a request is pending and true once any response arrives. At the start of
     * getUpcomingMatches a false value shows the full-screen progress bar, and onLoadMoreRequested
     * needs it true.
     */
    public boolean loadmore;
    /**
     * Last successful response; onLoadMoreRequested reads its page info for the next page number
     * and datetime.
     */
    public BaseResponse baseResponse;
    /**
     * "-1" means no association; it picks the empty-state style and is sent with every request.
     */
    public String associationId = "-1";
    /**
     * Match last tapped by a signed-in user; read later by the stream result callback and by
     * showTournamentDetails.
     */
    public MultipleMatchItem matchItem;
    /**
     * cityIds, ballType and matchInning keep the filters of the last request, so refresh, resume
     * and load-more repeat the same query.
     */
    public String cityIds = null;
    public String ballType = null;
    public String matchInning = null;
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
     * Sponsor cards parsed from the response config; kept across pages and cleared only on a
     * clear-all load or a first-page load.
     */
    public ArrayList<MultipleMatchItem> itemArrayListSponsor = new ArrayList<>();
    public boolean isFirst = false;
    /**
     * True while a request is pending; refresh, resume and load-more do nothing while it is set.
     */
    public boolean loadingData = false;
    /**
     * associationYearId and tournamentIds are only set through setAssociationData and go straight
     * into the request.
     */
    public String associationYearId = null;
    public String tournamentIds = null;

    /**
     * Registered in a field initializer because the Activity Result API must be registered before
     * the fragment is created. The manager built in onCreateView launches its screens through it.
     */
    public ActivityResultLauncher intentStartStream = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Logger.d("comeee ------");
                        Intent data = result.getData();

                        // Theme-selection result: opens the ticker theme screen for the stored
                        // matchItem, flagged as coming after payment.
                        if (data != null && data.hasExtra("extra_is_select_theme")) {
                            Intent intent = new Intent(requireActivity(), ScoreTickerThemeSelectionActivityKt.class);
                            intent.putExtra("match_id", matchItem.getMatchId());
                            intent.putExtra("afterPaymentScreen", 1);
                            startActivity(intent);
                            Utils.activityChangeAnimationSlide(requireActivity(), true);
                        } else if (data != null && data.hasExtra("extra_is_start_streaming")) {
                            // Start-streaming result: the manager records the paid state, the
                            // transaction id, the purchased inning and the theme before any
                            // openStreaming call, so openStreaming sees them.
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

                            // hasExtra above only tests that the key exists; streaming opens only
                            // when its boolean value is true, otherwise only the purchase data is
                            // kept.
                            if (data.getExtras().getBoolean("extra_is_start_streaming")) {
                                resumeLiveScoreManager.openStreaming(data);
                            }
                        }
                    }
                }
            });

    @OnClick(R.id.ivFilter)
    public void filterClicked() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the live-matches layout, so the error text is switched to the upcoming-matches
        // message below.
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
        itemArrayList = new ArrayList();

        txt_error.setText(getActivity().getString(R.string.error_upcoming_matches));

        // Passing the launcher and this fragment lets the manager start purchase screens and call
        // back into callScoreBoardActivity and onMatchResumed.
        resumeLiveScoreManager = new ResumeLiveScoreManager(getActivity(), intentStartStream, inflater, this);

        // With an association id argument the list is driven by setAssociationData, and
        // pull-to-refresh is turned off. No request is made here; loading starts from setData,
        // setAssociationData or onResume.
        if (getArguments() != null && getArguments().getString("association_id") != null) {
            associationId = getArguments().getString("association_id", "-1");
            mSwipeRefreshLayout.setEnabled(false);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Hides the empty state when isEmpty is false. Otherwise it shows msg with an image picked by
     * associationId, and both styles hide the detail text and the action button.
     */
    private void emptyViewVisibility(boolean isEmpty, String msg) {
        if (!isEmpty) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvTitle.setText(msg);
            if (associationId.equalsIgnoreCase("-1")) {
                // The cast needs viewEmpty's parent to be a RelativeLayout; the 10 is a top margin
                // in pixels.
                ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                params.setMargins(0, 10, 0, 0);
                viewEmpty.setLayoutParams(params);

                ivImage.setImageResource(R.drawable.upcoming_match_blank_state_filter);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.GONE);
                btnAction.setText(getString(R.string.go_to_filters));
            } else {
                ivImage.setImageResource(R.drawable.upcoming_match_blank_state);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing for a null item; tabName picks the tab that opens on the tournament screen.
     */
    private void openTournamentActivity(MultipleMatchItem matchItem, String tabName) {
        if (matchItem != null) {
            Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
            intent.putExtra("title", matchItem.getTournamentName());
            intent.putExtra("tournamentId", matchItem.getTournamentId());
            intent.putExtra("extra_selected_tab_name", tabName);
            intent.putExtra("extra_from_scource", "upcoming matches listing");
            startActivity(intent);
            Utils.activityChangeAnimationSlide(getActivity(), true);
        }

    }

    /**
     * page null asks for the first page; isClearAll replaces the list instead of appending;
     * isResetFilterAfterLoadMatch empties the list if the request fails.
     */
    public void getUpcomingMatches(String locationIds, String ballTypeIds, String matchInningIds, Long page, Long datetime, boolean isClearAll, boolean isResetFilterAfterLoadMatch) {
        cityIds = locationIds;
        ballType = ballTypeIds;
        matchInning = matchInningIds;

        // The check must come before loadmore is cleared: only the first load, or one after
        // setData set loadmore false, shows the full-screen spinner.
        if (!loadmore)
            progressBar.setVisibility(View.VISIBLE);

        loadmore = false;
        loadingData = true;

        emptyViewVisibility(false, "");
        // The "get_matches" tag lets onStop cancel this call. A null locationIds is sent as "-1".
        ApiCallManager.enqueue("get_matches", NorviRex.apiClient.getMatches(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                2, -1, -1, locationIds != null ? locationIds : String.valueOf(-1), tournamentIds, associationId, matchInningIds,
                ballTypeIds, null, null, associationYearId, String.valueOf(2), page, datetime, false, "upcoming_match_tab"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The fragment may have been detached while the call was pending, and the views
                // used below need it attached.
                if (getActivity() == null || !isAdded())
                    return;
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // Error path: clears the flags so later refreshes and pages can run, and marks the
                // adapter's load-more as failed. The empty view with the server message appears
                // only when the list was meant to be replaced or is already empty.
                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    getString(R.string.error_upcoming_matches);
                    Logger.d("getUpcomingMatches err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (null != matchesAdapter)
                        matchesAdapter.loadMoreFail();
                    if (isResetFilterAfterLoadMatch) {
                        itemArrayList.clear();
                        if (matchesAdapter != null) {
                            matchesAdapter.setNewData(itemArrayList);
                        }
                    }
                    if (isClearAll || itemArrayList.size() <= 0) {
                        emptyViewVisibility(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    MatchesUpcomingFragment.this.baseResponse = baseResponse;
                    ArrayList<MultipleMatchItem> itemMultipleLiveScoreArrayList = new ArrayList<>();
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    JSONObject objectConfig = baseResponse.getJsonConfig();

                    // A fresh list drops the old sponsors, so the check below parses them again
                    // from this response's config.
                    if (isClearAll || page == null) {
                        itemArrayListSponsor.clear();
                    }

                    try {
                        emptyViewVisibility(false, "");
                        // Round trip through a string, turning the Gson array into an org.json
                        // array so that each item can be built with MultipleMatchItem(JSONObject).
                        JSONArray array = new JSONArray(jsonArray.toString());
                        Logger.d("getUpcomingMatches " + jsonArray);

                        // Sponsors are parsed only when none are held, so later pages do not add
                        // them again.
                        if (objectConfig != null && itemArrayListSponsor.size() == 0) {
                            JSONArray sponsorList = objectConfig.optJSONArray("sponsor_data");
                            if (sponsorList != null && sponsorList.length() > 0) {
                                Gson gson = new Gson();
                                for (int j = 0; j < sponsorList.length(); j++) {
                                    MultipleMatchItem sponsorModel = new MultipleMatchItem();
                                    // 4 is the sponsor card view type
                                    sponsorModel.setType(4);
                                    JSONObject sponsorJson = sponsorList.getJSONObject(j);
                                    SponsorPromotion sponsorPromotion = gson.fromJson(sponsorJson.toString(), SponsorPromotion.class);
                                    sponsorModel.setSponsor(sponsorPromotion);
                                    itemArrayListSponsor.add(sponsorModel);
                                }
                            }
                        }

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObj = array.getJSONObject(i);
                            itemMultipleLiveScoreArrayList.add(new MultipleMatchItem(jsonObj));
                        }

                        // First success: fill the list, insert sponsors, and create the adapter
                        // and its listeners once.
                        if (null == matchesAdapter) {
                            itemArrayList.addAll(itemMultipleLiveScoreArrayList);

                            // Each sponsor's 1-based position becomes an index, and sponsors are
                            // inserted in list order, so earlier ones shift later ones. Position 3
                            // becomes index 2: with 5 matches the sponsor becomes the third row,
                            // and with 1 match it is appended.
                            if (itemArrayListSponsor.size() > 0) {
                                for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                                    MultipleMatchItem matchItem = itemArrayListSponsor.get(i);
                                    int position = matchItem.getSponsor().getPosition() - 1;
                                    if (itemArrayList.size() < position) {
                                        itemArrayList.add(matchItem);
                                    } else {
                                        itemArrayList.add(position, matchItem);
                                    }
                                }
                            }

                            matchesAdapter = new MyMatchesAdapter(getActivity(), itemArrayList, false, MatchesUpcomingFragment.this);

                            // Load-more is enabled here; the page checks below may end it at once.
                            matchesAdapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(matchesAdapter);

                            // Registered only in the first-success branch, so taps are never
                            // handled twice.
                            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    super.onItemChildClick(adapter, view, position);

                                    // position indexes the adapter's current data, which holds
                                    // matches and sponsor cards alike.
                                    MultipleMatchItem item = matchesAdapter.getData().get(position);

                                    if (view.getId() == R.id.tvLeaderBoard) {
                                        openTournamentActivity(item, "leaderboard");
                                    } else if (view.getId() == R.id.tvSquad) {
                                        Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                                        intent.putExtra("matchId", item.getMatchId());
                                        intent.putExtra("extra_check_type", false);
                                        intent.putExtra("extra_squad_tab_selected", true);
                                        startActivity(intent);
                                    } else if (view.getId() == R.id.tvPointsTable) {
                                        openTournamentActivity(item, "pointsTable");
                                    } else if (view.getId() == R.id.tvInsights) {
                                        CommonUtilsKt.gotoMatchTypeApi(requireActivity(), item.getMatchId(), true, "", "");
                                    }
                                }

                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Guards against taps on an empty list, a negative position or
                                    // a detached fragment.
                                    if (adapter != null && adapter.getData().size() > 0 && position >= 0 && getActivity() != null) {
                                        MultipleMatchItem matchItem = matchesAdapter.getData().get(position);
                                        // Sponsor card: logs a click (false flag, as opposed to
                                        // the view impression in onCardView) and then follows the
                                        // sponsor's redirection.
                                        if (matchItem.getType() == 4) {
                                            CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), matchItem.getSponsor(), false);
                                            CommonUtilsKt.handleMatchTournamentSponsorCardRedirection(requireActivity(), matchItem.getSponsor(), "MATCH_TOURNAMENT_LISTING");
                                        } else {
                                            // Guests go straight to match info and skip the
                                            // manager's start checks.
                                            if (NorviRex.getApp().isGuestUser()) {
                                                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                                                intent.putExtra("matchId", matchesAdapter.getData().get(position).getMatchId());
                                                intent.putExtra("extra_check_type", false);
                                                startActivity(intent);
                                                return;
                                            }

                                            MultipleMatchItem item = (MultipleMatchItem) adapter.getData().get(position);
                                            // Kept for the stream result callback and
                                            // showTournamentDetails.
                                            MatchesUpcomingFragment.this.matchItem = matchItem;
                                            if (resumeLiveScoreManager != null) {
                                                resumeLiveScoreManager.checkUserCanStartMatchRequest(position, matchesAdapter.getData().get(position).getMatchId(), matchesAdapter.getData().get(position));
                                            }
                                        }
                                    }
                                }
                            });
                            // Load-more is wired after the adapter is attached to the recycler
                            // view.
                            matchesAdapter.setOnLoadMoreListener(MatchesUpcomingFragment.this, recyclerView);
                            // A response with no page info has nothing more to load.
                            if (baseResponse != null && !baseResponse.hasPage()) {
                                matchesAdapter.loadMoreEnd(true);
                            }
                        } else {
                            // Clear-all with an existing adapter: empty both lists, add the new
                            // matches, put sponsors back at their positions, and set load-more
                            // again for a fresh start.
                            if (isClearAll) {
                                ((MyMatchesAdapter) recyclerView.getAdapter()).getData().clear();
                                itemArrayList.clear();
                                itemArrayList.addAll(itemMultipleLiveScoreArrayList);

                                if (itemArrayListSponsor.size() > 0) {
                                    for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                                        MultipleMatchItem matchItem = itemArrayListSponsor.get(i);
                                        int position = matchItem.getSponsor().getPosition() - 1;
                                        if (itemArrayList.size() < position) {
                                            itemArrayList.add(matchItem);
                                        } else {
                                            itemArrayList.add(position, matchItem);
                                        }
                                    }
                                }
                                matchesAdapter.setNewData(itemArrayList);
                                matchesAdapter.setEnableLoadMore(true);
                            } else {
                                ((MyMatchesAdapter) recyclerView.getAdapter()).addData(itemMultipleLiveScoreArrayList);
                                matchesAdapter.loadMoreComplete();
                            }
                            // A next page of 0 marks the last page, so load-more stops.
                            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                matchesAdapter.loadMoreEnd(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    mSwipeRefreshLayout.setRefreshing(false);

                    loadmore = true;
                    // Shows the empty state when nothing was loaded, including after a failed
                    // parse of the first page.
                    if (itemArrayList.size() == 0) {
                        emptyViewVisibility(true, getString(R.string.error_upcoming_matches));
                    }
                    loadingData = false;
                }
            }
        });
    }

    /**
     * Reloads the first page with the cached filters and replaces the list; it is skipped while a
     * request is pending.
     */
    @Override
    public void onRefresh() {
        if (!loadingData) {
            getUpcomingMatches(cityIds, ballType, matchInning, null, null, true, false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Needs a previous response whose page info has a next page. The next page number and the
        // datetime from that response go into the request.
        if (!loadingData && loadmore && null != baseResponse && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            getUpcomingMatches(cityIds, ballType, matchInning, baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, false);
        } else {
            // Otherwise load-more is ended after 1500 ms instead of fetching.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    matchesAdapter.loadMoreEnd(true);
                }
            }, 1500L);
        }
    }

    /**
     * Reloads only while AppConstants.isBackFromScoring is set; the 300 ms delay runs before the
     * request, and the flag is not cleared here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppConstants.isBackFromScoring) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!loadingData && getActivity() != null) {
                        Logger.d("Resume call");
                        getUpcomingMatches(cityIds, ballType, matchInning, null, null, true, false);
                    }
                }
            }, 300);
        }
    }

    /**
     * Opens the upcoming match info screen for the match at the given position.
     */
    @Override
    public void callScoreBoardActivity(int position, MultipleMatchItem miltipleMatchItem, int reqCode) {
        // The position comes back from the manager, so it is checked against the current data,
        // which a refresh may have changed.
        if (null != matchesAdapter && matchesAdapter.getData().size() > 0 && position >= 0 && getActivity() != null) {
            if (position < matchesAdapter.getData().size()) {
                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                intent.putExtra("matchId", matchesAdapter.getData().get(position).getMatchId());
                intent.putExtra("extra_check_type", false);
                startActivity(intent);
            }

        }
    }

    @Override
    public void onMatchResumed() {

    }

    /**
     * Separate from intentStartStream: only request code 99 with RESULT_OK is handled, and it goes
     * to showTournamentDetails.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("My matches", "onActivityResult");
        getActivity();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 99:
                    showTournamentDetails(data);
                    break;
            }
        }
    }

    /**
     * Needs isFinishActivity set to true and a stored matchItem with a tournament id above 0. It
     * clears isBackFromScoring so onResume does not reload, and it starts the tournament screen 10
     * ms later.
     */
    private void showTournamentDetails(Intent data) {
        if (data != null && data.hasExtra("isFinishActivity") && data.getExtras().getBoolean("isFinishActivity", false)) {
            MultipleMatchItem matchItemObj = matchItem;
            if (matchItemObj != null) {
                if (matchItemObj.getTournamentId() > 0) {
                    final Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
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

    /**
     * Shows the spinner at once, then loads the first page as clear-all after 300 ms. This path
     * does not check loadingData. Without a reset, clearing loadmore keeps the spinner up through
     * getUpcomingMatches.
     */
    public void setData(String cityIds, String ballTypeIds, String matchInning, boolean isResetFilterAfterLoadMatch) {
        progressBar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.d("setData call");
                if (isResetFilterAfterLoadMatch) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    loadmore = false;
                }
                getUpcomingMatches(cityIds, ballTypeIds, matchInning, null, null, true, isResetFilterAfterLoadMatch);
            }
        }, 300);
    }


    /**
     * Stores the association filters for later requests and reloads with the city, ball type and
     * inning filters cleared; isClearAllData becomes isResetFilterAfterLoadMatch.
     */
    public void setAssociationData(String associationId, String associationYearId, String tournamentIds, boolean isClearAllData) {
        this.associationId = associationId;
        this.associationYearId = associationYearId;
        this.tournamentIds = tournamentIds;
        setData(null, null, null, isClearAllData);
    }

    @Override
    public void onDestroy() {
        // The manager is static, so it is reset here when this fragment is destroyed.
        if (resumeLiveScoreManager != null)
            resumeLiveScoreManager.resetAll();
        super.onDestroy();
    }

    @Override
    public void onSponsorImageClick(SponsorModel model, int position) {

    }

    @Override
    public void onCardView(SponsorPromotion sponsorPromotion) {
        // Logs a sponsor card view impression (true flag) for the card the adapter reports.
        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), sponsorPromotion, true);
    }

    @Override
    public void onStop() {
        // Cancels a pending request by its tag so no response arrives after the fragment stops;
        // the callback also checks isAdded.
        ApiCallManager.cancelCall("get_matches");
        super.onStop();
    }
}
