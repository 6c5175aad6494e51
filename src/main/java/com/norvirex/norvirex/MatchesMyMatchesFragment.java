/*
 * Shows a paged list of the user's cricket matches (their own, followed or played) fetched from
 * the server, mixes in sponsor cards and banner-ad rows, and routes taps to scoreboards,
 * upcoming-match info, tournaments or scoring checks. The setData, setPlayedMatches and
 * setFollowingMatches entry points reset the adapter and list state and then call getMyMatches.
 * Its callback builds a new adapter for a first page, replaces the rows on a swipe refresh, or
 * appends them on load-more. The shared flags loadingData and loadmore keep refresh, load-more and
 * reset calls from overlapping, and the filter id fields go into every request. Live and upcoming
 * scoring actions are handed to a ResumeLiveScoreManager, which gets the stream launcher and this
 * fragment as its ResumeLiveScore callback.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.window.layout.FoldingFeature;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.HidingScrollListener;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.filter.FilterCommonActivity;
import com.norvirex.norvirex.findfriend.FindFriendActivityKt;
import com.norvirex.norvirex.home.MatchesHomeFragmentKt;
import com.norvirex.norvirex.matches.ResumeLiveScore;
import com.norvirex.norvirex.matches.ResumeLiveScoreManager;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.FilterValue;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKtV1;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the adapter's load-more listener, the swipe layout's refresh listener, the scoring
 * manager's ResumeLiveScore callback and the sponsor impression listener, so several of its
 * overrides are driven from outside this class.
 */
public class MatchesMyMatchesFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ResumeLiveScore, SponsorImpressionListener {
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    /**
     * Guest-user layout; the reset methods show it in place of the swipe layout when the app has
     * no logged-in user.
     */
    @BindView(R.id.layoutGuestUser)
    View vHide;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.txtError)
    TextView txt_error;
    /**
     * Host for the blank-state video fragment, used when the list is empty outside following mode.
     */
    @BindView(R.id.layContainer)
    FrameLayout layContainer;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.tvLinkButton)
    TextView tvLinkButton;
    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;

    /**
     * Last successful list response; its page info decides in onLoadMoreRequested whether another
     * page is fetched and with which cursor.
     */
    public BaseResponse baseResponse;
    public MyMatchesAdapter adapter;
    /**
     * Rows backing the adapter after a first page or a swipe refresh; it is created in
     * onCreateView, so the fetch and reset methods need the view to exist first.
     */
    public ArrayList itemArrayList;
    /**
     * Becomes true only when a request finishes, successfully or not; while it is false
     * getMyMatches shows the full-screen progress bar and load-more is refused.
     */
    public boolean loadmore;
    /**
     * Time of the last accepted swipe refresh, in milliseconds, used to throttle refreshes to one
     * per 20 seconds.
     */
    public long lastRefreshTime;
    /**
     * Row tapped most recently; the stream launcher and showTournamentDetails read it after the
     * launched screen returns.
     */
    public MultipleMatchItem matchItem;
    public ResumeLiveScoreManager resumeLiveScoreManager;
    /**
     * Filter values sent with each request; null means that filter is not applied. otherIds is
     * replaced by a fixed value in following and played modes.
     */
    public String cityIds = null, ballType = null, matchInning = null, tournamentsIds = null, teamsIds = null, otherIds = null;
    public FilterValue filterValueMatches;
    public View filterView;
    public TextView txtViewCountFilter;
    /**
     * Sponsor rows built from the first page's config; they are reused for later pages and cleared
     * on a first page or a refresh.
     */
    public ArrayList itemArrayListSponsor = new ArrayList<>();
    /**
     * True from the start of getMyMatches until its callback runs; the reset methods and onRefresh
     * do nothing while it is set.
     */
    public boolean loadingData = false;
    /**
     * Choose which list the server returns: following sends "2", played sends "1" in the slot
     * otherwise used for otherIds.
     */
    public boolean isFollowingMatches = false, isPlayedMatches = false;
    public int myMatchesFilterCount = 0;
    /**
     * Screen label passed to the tournament and insights screens; each of the three entry points
     * sets its own value.
     */
    public String source = "";
    /**
     * Created once, the first time the non-following blank state is shown, and kept for
     * pauseVideo.
     */
    public BlankStatVideoFragment blankStatVideoFragment;


    /**
     * Handles the filter screen's result: copies each filter id string into the request fields,
     * updates the badge and reloads through setData, which skips the reload while a request is
     * running.
     */
    public ActivityResultLauncher<Intent> intentFilterActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();

                        myMatchesFilterCount = 0;
                        // The extras are read without a null check, so an OK result from the
                        // filter screen is expected to carry both the count and the FilterValue.
                        myMatchesFilterCount = data.getExtras().getInt("extra_filter_count");
                        filterValueMatches = data.getParcelableExtra("extra_filter_value");
                        cityIds = filterValueMatches.getCityIds();
                        tournamentsIds = filterValueMatches.getTournamentIds();
                        ballType = filterValueMatches.getBallTypes();
                        matchInning = filterValueMatches.getMatchFormats();
                        otherIds = filterValueMatches.getOtherIds();
                        teamsIds = filterValueMatches.getTeamIds();
                        updateFilterCount(myMatchesFilterCount);
                        setData();
                        try {
                            // Inside the association screen the parent home fragment shows its own
                            // badge and gets the same count; any exception from that cast or call
                            // is only printed.
                            if (getActivity() instanceof AssociationMainActivity && getParentFragment() instanceof MatchesHomeFragmentKt) {
                                ((MatchesHomeFragmentKt) getParentFragment()).updateFilterCount(myMatchesFilterCount);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });

    /**
     * Launcher handed to ResumeLiveScoreManager in onCreateView. An OK result either opens ticker
     * theme selection for the last tapped match or records payment and plan details on the manager
     * before possibly opening the stream.
     */
    public ActivityResultLauncher<Intent> intentStartStream = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Logger.d("comeee ------");
                        Intent data = result.getData();
                        if (data != null && data.hasExtra("extra_is_select_theme")) {
                            Intent intent = new Intent(requireActivity(), ScoreTickerThemeSelectionActivityKt.class);
                            intent.putExtra("match_id", matchItem.getMatchId());
                            intent.putExtra("afterPaymentScreen", 1);
                            startActivity(intent);
                            Utils.activityChangeAnimationSlide(requireActivity(), true);
                        } else if (data != null && data.hasExtra("extra_is_start_streaming")) {
                            // Purchase details are stored on the manager even when the
                            // start-streaming flag below is false, so a later stream start can use
                            // them.
                            resumeLiveScoreManager.isStreamingPaidByUser = true;

                            if (data.hasExtra("extra_transaction_id")) {
                                resumeLiveScoreManager.transactionId = data.getExtras().getInt("extra_transaction_id");
                            }

                            if (data.hasExtra("extra_streaming_purchased_plan_inning")) {
                                resumeLiveScoreManager.liveStreamingPurchasedPlanInning = data.getExtras().getInt("extra_streaming_purchased_plan_inning");
                            }

                            if (data.hasExtra("extra_mobile_stream_theme")) {
                                resumeLiveScoreManager.streamTheme = data.getExtras().getParcelable("extra_mobile_stream_theme");
                            }

                            // The stream opens only when the boolean extra is true; its mere
                            // presence is enough to enter this branch.
                            if (data.getExtras().getBoolean("extra_is_start_streaming")) {
                                resumeLiveScoreManager.openStreaming(data);
                            }
                        }
                    }
                }
            });

    /**
     * Runs after the upcoming-match screen closes, whatever the result code: it reloads the list
     * as a refresh and then checks whether a tournament screen should follow.
     */
    public ActivityResultLauncher<Intent> upcomingMatchResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // There are no request codes
                    getMyMatches(null, null, true);
                    showTournamentDetails(result.getData());
                }

            });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, v);
        // On an unfolded device the list uses a two-column staggered grid; otherwise a single
        // column. onFoldStateChanged can switch to the grid later.
        if (CommonUtilsKt.isUnFold(getActivity())) {
            recyclerView.setLayoutManager(new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        layRoot.setBackgroundColor(CommonUtilsKt.resolveColorAttr(getActivity(), R.attr.bgColor));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
        itemArrayList = new ArrayList<>();
        // The manager gets this fragment as its callback, which is how callScoreBoardActivity is
        // reached after its token and start checks.
        resumeLiveScoreManager = new ResumeLiveScoreManager(getActivity(), intentStartStream, inflater, MatchesMyMatchesFragment.this);

        // Sends the guest to the login screen and finishes the host activity.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                vHide.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        // Routes a row tap by the row's type code and by whether the user is a guest; child views
        // of a row are handled in onItemChildClick.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int pos) {


                // Guards against taps arriving while the list is being cleared, when the position
                // no longer maps to a row.
                if (MatchesMyMatchesFragment.this.adapter == null || MatchesMyMatchesFragment.this.adapter.getData().isEmpty()) {
                    return;
                }
                matchItem = MatchesMyMatchesFragment.this.adapter.getData().get(pos);

                // Type 4 rows are sponsor cards: a tap records a click impression (false flag) and
                // follows the sponsor's redirect; they never open match screens.
                if (matchItem.getType() == 4) {
                    CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), matchItem.getSponsor(), false);
                    CommonUtilsKt.handleMatchTournamentSponsorCardRedirection(requireActivity(), matchItem.getSponsor(), "MATCH_TOURNAMENT_LISTING");
                    return;
                } else if (matchItem.getItemType() == 5) {
                    return;
                }
                if (!NorviRex.getApp().isGuestUser()) {
                    // For logged-in users type 1 rows go through the manager's token check and
                    // type 2 rows through its start-match check; all other types open the
                    // scoreboard directly.
                    if (matchItem.getType() == 1) {
                        resumeLiveScoreManager.checkUserTokenRequest(pos, matchItem.getMatchId(), matchItem);
                    } else if (matchItem.getType() == 2) {

                        resumeLiveScoreManager.checkUserCanStartMatchRequest(pos, matchItem.getMatchId(), matchItem);
                    } else {
                        openScoreBoard(matchItem, null);
                    }

                } else {
                    // Guests skip the manager checks: types 1 and 3 open the scoreboard and type 2
                    // opens upcoming-match info; any other type does nothing.
                    if (matchItem.getType() == 1 || matchItem.getType() == 3) {
                        openScoreBoard(matchItem, null);
                    } else if (matchItem.getType() == 2) {
                        Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                        intent.putExtra("matchId", matchItem.getMatchId());
                        intent.putExtra("extra_check_type", false);
                        upcomingMatchResult.launch(intent);
                        Utils.activityChangeAnimationSlide(getActivity(), true);
                    }
                }

            }


            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (MatchesMyMatchesFragment.this.adapter == null || MatchesMyMatchesFragment.this.adapter.getData().isEmpty()) {
                    return;
                }
                matchItem = MatchesMyMatchesFragment.this.adapter.getData().get(position);

                // The status badge offers a dialog to mark the match as not fake; only the
                // dialog's action button sends the report.
                if (view.getId() == R.id.cvMatchStatus) {
                    if (matchItem.getType() != 4) {
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.btnAction) {
                                    fakeReviewApiCall(matchItem.getMatchId());
                                }
                            }
                        };

                        Utils.showAlertNew(getActivity(), getString(R.string.in_review_title), getString(R.string.in_review_msg), "", Boolean.TRUE, 4, getString(R.string.btn_not_fake), getString(R.string.btn_cancel), listener, false);
                    }
                } else if (view.getId() == R.id.tvLeaderBoard) {
                    openTournamentActivity(matchItem, "leaderboard");
                } else if (view.getId() == R.id.tvSquad) {
                    // For an upcoming match the squad link opens upcoming info on its squad tab;
                    // for other matches it opens the scoreboard on the squad tab.
                    if (matchItem != null && matchItem.getType() == 2) {
                        Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                        intent.putExtra("matchId", matchItem.getMatchId());
                        intent.putExtra("extra_check_type", false);
                        intent.putExtra("extra_squad_tab_selected", true);
                        upcomingMatchResult.launch(intent);
                        Utils.activityChangeAnimationSlide(getActivity(), true);
                    } else {
                        if (matchItem != null) {
                            openScoreBoard(matchItem, Utils.SelectedTabs.SQUAD);
                        }
                    }
                } else if (view.getId() == R.id.tvPointsTable) {
                    openTournamentActivity(matchItem, "pointsTable");
                } else if (view.getId() == R.id.tvInsights) {
                    // Opens the insights flow for the match, passing the current source label.
                    CommonUtilsKt.gotoMatchTypeApi(requireActivity(), matchItem.getMatchId(), true, source, "");
                }
            }
        });
        // Acts only inside NewsFeedActivity. In following mode it leads to find-friends (guests
        // get a login warning); otherwise it starts a new match and logs an analytics event whose
        // failure is only printed.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof NewsFeedActivity) {
                    if (isFollowingMatches) {
                        if (NorviRex.getApp().isGuestUser()) {
                            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                            return;
                        }
                        Intent intent = new Intent(getActivity(), FindFriendActivityKt.class);
                        intent.putExtra("isFromSource", "following matches");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
                    } else {
                        ((NewsFeedActivity) getActivity()).startMatchFromMatchesTab();
                        try {
                            FirebaseHelper.getInstance(getActivity()).logEvent("start_match_mycricket", "userid", "" + NorviRex.getApp().getCurrentUser().getUserId(), "screenname", "mymatches");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
        // Switches the host activity to its looking tab and logs an event; errors from logging are
        // printed and ignored.
        btnActionSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof NewsFeedActivity) {
                    ((NewsFeedActivity) getActivity()).setLookingTab("");
                    try {
                        FirebaseHelper.getInstance(getActivity()).logEvent("playinmatch_mycricket");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Opens the create-match help video at the configured video id and start second.
        tvLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iSchedule = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                iSchedule.putExtra("extra_video_id", AppConstants.CREATE_MATCH_YOUTUBE_ID);
                iSchedule.putExtra("video_seek_seconds", AppConstants.CREATE_MATCH_YOUTUBE_SEEK_TIME);
                startActivity(iSchedule);
            }
        });

        // for auto hide-show button feature
        if (getParentFragment() != null && getParentFragment() instanceof MyCricketFragmentHome) {
            recyclerView.addOnScrollListener(((MyCricketFragmentHome) getParentFragment()).hidingScrollListener);
        } else if (getParentFragment() != null && getParentFragment() instanceof MatchesHomeFragmentKt) {
            recyclerView.addOnScrollListener(this.hidingScrollListener);
        }

        return v;
    }

    /**
     * Casts the parent to MatchesHomeFragmentKt on every call, which holds because onCreateView
     * attaches this listener only for that parent.
     */
    public HidingScrollListener hidingScrollListener = new HidingScrollListener() {
        @Override
        public void onHide() {
            ((MatchesHomeFragmentKt) MatchesMyMatchesFragment.this.getParentFragment()).hideViews();
        }

        @Override
        public void onShow() {
            ((MatchesHomeFragmentKt) MatchesMyMatchesFragment.this.getParentFragment()).showViews();
        }
    };

    /**
     * Opens the scoreboard for the row at pos only when pos lies in the range from 0 to size minus
     * 1; unlike openScoreBoard it expects no result.
     */
    private void redirectScoredCard(int pos) {
        if (adapter != null && pos < adapter.getData().size()) {
            if (adapter != null && adapter.getData().size() > 0 && pos >= 0) {
                Intent intent = ScoreBoardActivity.Companion.getStartIntent(getActivity(), adapter.getData().get(pos).getMatchId(), null);
                startActivity(intent);
            }
        }
    }

    /**
     * Normal results open the scoreboard. Abandoned or walkover matches open it only if either
     * team has at least one innings; for example an abandoned match with two empty innings lists
     * opens upcoming info instead. Request code 99 sends the result to showTournamentDetails
     * through onActivityResult.
     */
    private void openScoreBoard(MultipleMatchItem matchItem, Utils.SelectedTabs selectedTab) {
        if (!matchItem.getMatchResult().equalsIgnoreCase("abandoned") && !matchItem.getWinby().equalsIgnoreCase("walkover")) {
            startActivityForResult(ScoreBoardActivity.Companion.getStartIntent(getActivity(), matchItem.getMatchId(), selectedTab), 99);
        } else if ((matchItem.getTeamAInnings() != null && matchItem.getTeamAInnings().size() > 0) || (matchItem.getTeamBInnings() != null && matchItem.getTeamBInnings().size() > 0)) {
            startActivityForResult(ScoreBoardActivity.Companion.getStartIntent(getActivity(), matchItem.getMatchId(), selectedTab), 99);
        } else {
            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
            intent.putExtra("matchId", matchItem.getMatchId());
            intent.putExtra("extra_check_type", false);
            // Any requested tab, not only the squad tab, opens upcoming info on its squad tab.
            if (selectedTab != null) {
                intent.putExtra("extra_squad_tab_selected", true);
            }
            upcomingMatchResult.launch(intent);
        }
        Utils.activityChangeAnimationSlide(getActivity(), true);
    }

    /**
     * Opens the tournament screen on the named tab; a null row is ignored.
     */
    private void openTournamentActivity(MultipleMatchItem matchItem, String openTabName) {
        if (matchItem != null) {
            Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
            intent.putExtra("title", matchItem.getTournamentName());
            intent.putExtra("tournamentId", matchItem.getTournamentId());
            intent.putExtra("extra_selected_tab_name", openTabName);
            intent.putExtra("extra_from_scource", source);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(getActivity(), true);
        }
    }

    /**
     * Reports the match as not fake with type id 6 and a fixed comment, then shows the server's
     * message as a toast; errors are only logged.
     */
    public final void fakeReviewApiCall(int matchId) {
        JsonObject param = new JsonObject();
        param.addProperty("match_id", matchId);
        param.addProperty("type_id", 6);
        param.addProperty("comment", "Is Not Fake Match");
        ApiCallManager.enqueue("match_not_fake", NorviRex.apiClient.reportMatchFake(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                param), new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The request can finish after the fragment is detached, and getActivity would
                // then be null.
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    Logger.d("match_not_fake" + " err " + errorResponse);
                    return;
                }
                // The toast appears only when the response data is a non-null object; the message
                // itself is read from the raw JSON.
                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                if (jsonObject != null) {
                    Logger.d("match_not_fake jsonObject " + jsonObject);
                    try {
                        Utils.showToast(getActivity(), baseResponse.getJsonObject().optString("message"), 2, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Handles results from screens started with startActivityForResult, only when they return OK:
     * code 3 reloads, code 99 comes from openScoreBoard, and every other code belongs to the
     * scoring manager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("My matchesonActivityResult requestCode " + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                getMyMatches(null, null, true);
            } else if (requestCode == 99) {
                showTournamentDetails(data);
            } else {
                if (resumeLiveScoreManager != null)
                    resumeLiveScoreManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onMatchResumed() {

    }

    /**
     * Called by the scoring manager once its checks pass: types 1 and 3 open the scoreboard by
     * list position, type 2 opens upcoming info; other types and calls without an activity are
     * ignored.
     */
    @Override
    public void callScoreBoardActivity(int position, MultipleMatchItem multipleMatchItem, int type) {
        if (getActivity() != null && multipleMatchItem != null) {
            if (multipleMatchItem.getType() == 1 || multipleMatchItem.getType() == 3) {
                redirectScoredCard(position);
            } else if (multipleMatchItem.getType() == 2) {
                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                intent.putExtra("matchId", multipleMatchItem.getMatchId());
                intent.putExtra("extra_check_type", false);
                upcomingMatchResult.launch(intent);
            }
        }
    }

    /**
     * Loads one page of matches. A null nextPage means a first page, which clears the adapter at
     * once; nextPage and datetime together are the cursor from the previous response.
     * isSwipeRefresh chooses between replacing and appending rows when an adapter already exists.
     */
    public final void getMyMatches(Long nextPage, Long datetime, final boolean isSwipeRefresh) {
        // The full-screen progress bar appears only when no request has completed since the last
        // reset; load-more keeps its own footer spinner instead.
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loadmore = false;
        loadingData = true;
        if (nextPage == null) {
            if (adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }
        // The empty state is hidden before the request so a previous message does not remain over
        // a list being reloaded.
        emptyViewVisibility(false, "");
        Logger.d("otherIds " + otherIds);
        // The call is tagged "get_matches" so onStop can cancel it. Following and played modes
        // send "2" or "1" in place of otherIds; child association ids and the "my_matches_tab"
        // label go with every request.
        ApiCallManager.enqueue("get_matches", NorviRex.apiClient.getMyMatches(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(),
                cityIds,
                teamsIds,
                tournamentsIds,
                matchInning,
                ballType,
                isFollowingMatches ? "2" : isPlayedMatches ? "1" : otherIds,
                NorviRex.getApp().getYourAppConfig().getChildAssociationIds(), nextPage, datetime, "my_matches_tab"), new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The response can arrive after the fragment is detached, when its views and
                // resources are no longer usable.
                if (!isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (errorResponse == null) {
                    MatchesMyMatchesFragment.this.baseResponse = baseResponse;
                    // Rows arrive as a Gson array and are converted to an org.json array so each
                    // row can be passed to the MultipleMatchItem constructor.
                    JsonArray joData = (JsonArray) baseResponse.getData();
                    Logger.d("getMyMatches " + baseResponse);

                    ArrayList items = new ArrayList<>();
                    JSONArray sponsorList;
                    JSONObject mainJsonObject = baseResponse.getJsonConfig();

                    // A first page or a refresh drops the cached sponsors so they are rebuilt from
                    // this response's config; later pages keep the cache.
                    if (isSwipeRefresh || nextPage == null) {
                        itemArrayListSponsor.clear();
                    }

                    try {
                        JSONArray jsonArray = new JSONArray(joData.toString());

                        // Sponsors are read only when the cache is empty, so a config on a later
                        // page does not add them twice.
                        if (mainJsonObject != null && itemArrayListSponsor.isEmpty()) {
                            sponsorList = mainJsonObject.optJSONArray("sponsor_data");
                            if (sponsorList != null && sponsorList.length() > 0) {
                                Gson gson = new Gson();
                                for (int sponsor = 0; sponsor < sponsorList.length(); sponsor++) {
                                    MultipleMatchItem multipleMatchItem = new MultipleMatchItem();
                                    multipleMatchItem.setType(4);
                                    multipleMatchItem.setSponsor(gson.fromJson(sponsorList.getJSONObject(sponsor).toString(), SponsorPromotion.class));
                                    itemArrayListSponsor.add(multipleMatchItem);
                                }

                            }
                        }

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jObj = jsonArray.getJSONObject(i);
                            items.add(new MultipleMatchItem(jObj));
                            // The banner slot is counted from 1 across the whole list, rows
                            // already shown (none on a swipe refresh, which replaces them) plus
                            // the rows parsed so far on this page. For example,
                            // with 10 rows in itemArrayList and 3 in items, the slot is 14. If 14
                            // is among the configured listing positions, an ad row is appended
                            // right after the match just added.
                            addBannerAds(items.size() + (isSwipeRefresh ? 0 : itemArrayList.size()) + 1, items);
                        }

                        // A null adapter means a reset happened: rows and sponsor cards fill
                        // itemArrayList and a fresh adapter is created with load-more enabled.
                        if (MatchesMyMatchesFragment.this.adapter == null) {

                            itemArrayList.addAll(items);
                            addSponsorBanner();

                            MatchesMyMatchesFragment.this.adapter = new MyMatchesAdapter(getActivity(), itemArrayList, false, MatchesMyMatchesFragment.this);
                            MatchesMyMatchesFragment.this.adapter.setEnableLoadMore(true);
                            if (isFollowingMatches) {
                                MatchesMyMatchesFragment.this.adapter.isNetworkTabMatches = true;
                            }
                            recyclerView.setAdapter(MatchesMyMatchesFragment.this.adapter);
                            MatchesMyMatchesFragment.this.adapter.setOnLoadMoreListener(MatchesMyMatchesFragment.this, recyclerView);
                            if (MatchesMyMatchesFragment.this.baseResponse != null) {
                                // A first response without page info has no further pages, so the
                                // load-more footer is closed at once.
                                if (!MatchesMyMatchesFragment.this.baseResponse.hasPage()) {
                                    MatchesMyMatchesFragment.this.adapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            // A refresh replaces all rows and re-inserts sponsor cards; appended
                            // pages below get no sponsor cards.
                            if (isSwipeRefresh) {
                                MatchesMyMatchesFragment.this.adapter.getData().clear();
                                itemArrayList.clear();
                                itemArrayList.addAll(items);
                                addSponsorBanner();
                                MatchesMyMatchesFragment.this.adapter.setNewData(itemArrayList);
                                MatchesMyMatchesFragment.this.adapter.setEnableLoadMore(true);

                            } else {
                                MatchesMyMatchesFragment.this.adapter.addData(items);
                                MatchesMyMatchesFragment.this.adapter.loadMoreComplete();
                            }
                            if (MatchesMyMatchesFragment.this.baseResponse != null) {
                                // A next-page value of 0 marks the last page.
                                if (MatchesMyMatchesFragment.this.baseResponse.hasPage() && MatchesMyMatchesFragment.this.baseResponse.getPage().getNextPage() == 0) {
                                    MatchesMyMatchesFragment.this.adapter.loadMoreEnd(true);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The empty state is checked against itemArrayList, which is filled only by
                    // first pages and refreshes.
                    if (MatchesMyMatchesFragment.this.itemArrayList.size() == 0) {
                        emptyViewVisibility(true, getString(com.norvirex.norvirex.R.string.my_matches_blank_stat));
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Both flags are reset after a successful response so refresh, load-more and
                    // reset calls are accepted again.
                    loadmore = true;
                    loadingData = false;
                } else {
                    // Flags are reset on failure too; otherwise loadingData would stay true and
                    // block every later refresh and reset.
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getMyMatches " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (MatchesMyMatchesFragment.this.adapter != null) {
                        // Marks the footer as failed so the adapter can offer another load-more
                        // attempt.
                        MatchesMyMatchesFragment.this.adapter.loadMoreFail();
                    }
                    // The server's error message is shown only when no rows are present; with rows
                    // shown the failure just ends the spinner.
                    if (MatchesMyMatchesFragment.this.itemArrayList.size() <= 0) {
                        MatchesMyMatchesFragment.this.emptyViewVisibility(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Adds a banner-ad row after the current row when the 1-based slot pos is among the listing
     * positions stored in the local database for "my_cricket_matches_tab_listing". This happens
     * only under MatchesHomeFragmentKt, with ads allowed and ad settings loaded.
     */
    private void addBannerAds(int pos, ArrayList items) {
        if (getParentFragment() != null && getParentFragment() instanceof MatchesHomeFragmentKt && CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null) {
            AdPlacementConfig adPlacementConfig = NorviRex.database.getAdPlacementConfig("my_cricket_matches_tab_listing");
            if (adPlacementConfig != null) {
                if (adPlacementConfig.getListingBannerPositions() != null && !adPlacementConfig.getListingBannerPositions().isEmpty()) {
                    MultipleMatchItem bannerAdPlacement = new MultipleMatchItem();
                    bannerAdPlacement.setItemType(5);
                    bannerAdPlacement.setAdsConfigModel(adPlacementConfig);
                    if (adPlacementConfig.getListingBannerPositions().contains(pos)) {
                        items.add(bannerAdPlacement);
                    }

                }
            }
        }
    }

    /**
     * Inserts each cached sponsor card at its 1-based position, in cache order, so a later
     * sponsor's position counts the earlier sponsors already inserted. With 3 rows, position 2
     * goes to index 1, while position 6 gives index 5, which exceeds the size of 3, so the card is
     * appended at the end.
     */
    private void addSponsorBanner() {
        if (itemArrayListSponsor != null && !itemArrayListSponsor.isEmpty()) {
            for (int k = 0; k < itemArrayListSponsor.size(); k++) {
                MultipleMatchItem multipleMatchItem = (MultipleMatchItem) itemArrayListSponsor.get(k);

                int position = multipleMatchItem.getSponsor().getPosition() - 1;
                if (itemArrayList.size() < position) {
                    itemArrayList.add(multipleMatchItem);
                } else {
                    itemArrayList.add(position, multipleMatchItem);
                }

            }
        }
    }

    /**
     * Ignored while a request runs or for guests; the spinner is stopped in both cases so it does
     * not stay on screen.
     */
    @Override
    public void onRefresh() {
        if (loadingData || NorviRex.getApp().isGuestUser()) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        // Accepts at most one refresh per 20 seconds. For example, with the last refresh at 100000
        // ms, a pull at 115000 ms is only 15000 ms later and just stops the spinner, while one at
        // 120000 ms reloads.
        if (lastRefreshTime == 0 || (lastRefreshTime > 0 && (System.currentTimeMillis() - lastRefreshTime) >= 20000L)) {
            lastRefreshTime = System.currentTimeMillis();

            getMyMatches(null, null, true);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }


    }

    /**
     * Fetches the next page only when nothing is loading, a request has completed, and the last
     * response reports a next page.
     */
    @Override
    public void onLoadMoreRequested() {
        if (loadingData || !loadmore || baseResponse == null || !baseResponse.hasPage() || !baseResponse.getPage().hasNextPage()) {
            // When load-more is refused the footer is closed after 1.5 seconds, but only if no
            // request is in flight by then, so a running load is not marked as finished.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore) {
                        adapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
            return;
        }
        // Passes the page and datetime cursor from the previous response; isSwipeRefresh false
        // makes the callback append.
        getMyMatches(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
    }

    /**
     * When the closed screen asks to finish and the last tapped match belongs to a tournament with
     * an id above 0, opens that tournament with its menu after a 10 ms delay.
     */
    private void showTournamentDetails(Intent data) {
        if (data != null && data.hasExtra("isFinishActivity") && data.getExtras().getBoolean("isFinishActivity", false)) {
            if (this.matchItem != null && this.matchItem.getTournamentId() > 0) {
                final Intent intent1 = new Intent(getActivity(), TournamentMatchesActivity.class);
                intent1.putExtra("tournamentId", this.matchItem.getTournamentId());
                // Clearing this flag stops onResume from reloading the list, since the tournament
                // screen opens straight away.
                AppConstants.isBackFromScoring = false;
                intent1.putExtra("extra_show_menu", true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(intent1);
                    }
                }, 10);
            }
        }
    }

    /**
     * With false it just hides both blank views. With true, following mode shows the follow
     * illustration and a find-friends button, while any other mode shows the embedded video
     * fragment.
     */
    private void emptyViewVisibility(boolean isListEmpty, String fromErrorResponse) {
        if (!isAdded()) {
            return;
        }

        if (!isListEmpty) {
            viewEmpty.setVisibility(View.GONE);
            layContainer.setVisibility(View.GONE);
            return;
        }
        if (isFollowingMatches) {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) viewEmpty.getLayoutParams()).setMargins(0, 0, 0, 0);
            if (isFollowingMatches) {
                ivImage.setImageResource(R.drawable.match_follow_blankstate_graphic);
            } else {
                ivImage.setImageResource(R.drawable.my_matches_blankstate);
            }

            if (isFollowingMatches) {
                // A filtered following list gets a message about the filter rather than the
                // general no-followed-matches text.
                if (myMatchesFilterCount > 0) {
                    tvTitle.setText(getString(R.string.matches_blank_stat_tournament_filter));
                } else {
                    tvTitle.setText(getString(R.string.following_match_empty_msg));
                }
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(getString(R.string.title_find_friends));
            } else {
                tvTitle.setText(fromErrorResponse);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.VISIBLE);
                tvLinkButton.setVisibility(View.VISIBLE);
                btnActionSecondary.setVisibility(!Utils.isEmptyString(AppConstants.CREATE_MATCH_YOUTUBE_ID) ? View.VISIBLE : View.GONE);
                btnActionSecondary.setTextColor(CommonUtilsKt.resolveColorAttr(requireContext(), R.attr.colorAccent));
                btnActionSecondary.setBackgroundResource(R.drawable.border_background_green_border_no_padding);
                btnAction.setText(getString(R.string.menu_start_a_match));
                btnActionSecondary.setText(getString(R.string.looking_post));
                tvLinkButton.setText(getString(R.string.need_help));
            }
        } else {
            layContainer.setVisibility(View.VISIBLE);

            // The video fragment is added once and committed synchronously, and the commit is
            // allowed even after state has been saved, since a response can arrive late.
            if (blankStatVideoFragment == null) {
                blankStatVideoFragment = BlankStatVideoFragment.Companion.newInstance("MY_MATCHES");
                final FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.add(R.id.layContainer, blankStatVideoFragment, "fragment_empty");
                ft.commitNowAllowingStateLoss();

            }
            // Under MyCricketFragmentHome the parent's header is hidden while the blank state is
            // shown.
            if (getParentFragment() instanceof MyCricketFragmentHome) {
                ((MyCricketFragmentHome) getParentFragment()).hideHeader();
            }
        }
    }

    /**
     * Cancels the list request and the scoring-check requests by their tags before the fragment
     * stops.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_sync_scoring");
        ApiCallManager.cancelCall("check_user_start_match");
        ApiCallManager.cancelCall("check_user_token");
        ApiCallManager.cancelCall("get_matches");
        super.onStop();
    }

    @Override
    public void onSponsorImageClick(SponsorModel sponsorData, int position) {

    }

    /**
     * Reloads the first page as a refresh when the parent is MatchesFragmentHome or
     * MyCricketFragmentHome; with any other parent it does nothing.
     */
    @OnClick(R.id.btnLogin)
    public void blackStatClicked() {
        if (getActivity() != null && getParentFragment() instanceof MatchesFragmentHome && isAdded()) {
            getMyMatches(null, null, true);
        } else if (getActivity() != null && getParentFragment() instanceof MyCricketFragmentHome && isAdded()) {
            getMyMatches(null, null, true);
        }
    }

    /**
     * The options menu is requested only inside NewsFeedActivity, so the menu callbacks below run
     * only there.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getActivity() instanceof NewsFeedActivity) {
            setHasOptionsMenu(true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_home_seach_filter_white, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Match search is forwarded to the host activity only inside NewsFeedActivity but still counts
     * as handled; chat opens its own screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search_matches) {
            if (getActivity() instanceof NewsFeedActivity) {
                ((NewsFeedActivity) getActivity()).openGlobalSearch(getActivity(), "matches", "MY_MATCHES");
            }
            return true;
        } else if (id == R.id.action_chat_msg) {
            openChatConversations();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Guests get a login warning; logged-in users open chat after an analytics event whose failure
     * is only printed.
     */
    private void openChatConversations() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
            return;
        }
        try {
            FirebaseHelper.getInstance(getActivity()).logEvent("chat_button_click", "userid", String.valueOf(NorviRex.getApp().getCurrentUser().getUserId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent iGotoChatConversations = new Intent(getActivity(), ChatUserModulesActivity.class);
        iGotoChatConversations.putExtra("isFromSource", "home_screen");
        startActivity(iGotoChatConversations);
    }

    /**
     * Hides the general search and shows match search and chat, then binds the filter item's
     * action view; it is found again on each prepare, so the badge field always points to the
     * current menu.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem filterItem = menu.findItem(R.id.action_filter);
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_search_matches).setVisible(true);
        menu.findItem(R.id.action_chat_msg).setVisible(true);
        filterView = filterItem.getActionView();
        txtViewCountFilter = filterView.findViewById(R.id.txtCount);

        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                    return;
                }
                onFilterActivity();
            }
        });

        updateFilterCount(myMatchesFilterCount);
    }

    /**
     * Opens the filter screen with the current values, creating an empty FilterValue the first
     * time; following and played modes share a filter type and title.
     */
    public void onFilterActivity() {
        Intent intent = new Intent(getActivity(), FilterCommonActivity.class);
        if (filterValueMatches == null) {
            filterValueMatches = new FilterValue();
        }
        intent.putExtra("extra_filter_value", filterValueMatches);
        intent.putExtra("filterType", isFollowingMatches || isPlayedMatches ? "MY_FOLLOWING_MATCHES" : "MY_MATCHES");
        intent.putExtra("activity_title", getString(isFollowingMatches || isPlayedMatches ? R.string.matches_filte_title : R.string.my_matches_filte_title));
        intentFilterActivityResultLauncher.launch(intent);
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Shows the active filter count on the menu badge, hiding it for 0 and showing "3" for 3; it
     * does nothing until onPrepareOptionsMenu has found the badge.
     */
    public void updateFilterCount(final int pos) {
        if (txtViewCountFilter != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stuff that updates the UI
                    if (pos == 0) {
                        txtViewCountFilter.setVisibility(View.GONE);
                    } else {
                        txtViewCountFilter.setVisibility(View.VISIBLE);
                        txtViewCountFilter.setText(String.valueOf(pos));
                    }
                }
            });

        }
    }

    /**
     * Switches to played matches. The flag and source are set even when a request is running, but
     * no reload happens in that case.
     */
    public void setPlayedMatches() {
        isPlayedMatches = true;
        source = "my cricket played matches listing";
        if (loadingData) {
            return;
        }

        // Guests get the login layout and no request.
        if (NorviRex.getApp().isGuestUser()) {
            progressBar.setVisibility(View.GONE);
            vHide.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        vHide.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        // Dropping the response, the adapter and the rows makes the next callback take the
        // first-page path and build a fresh adapter.
        recyclerView.getRecycledViewPool().clear();
        baseResponse = null;
        adapter = null;
        itemArrayList.clear();
        loadmore = false;
        getMyMatches(null, null, false);
    }

    /**
     * Switches to followed matches with the same reset and first-page fetch as setPlayedMatches.
     */
    public void setFollowingMatches() {
        isFollowingMatches = true;
        source = "my cricket network matches listing";
        if (loadingData) {
            return;
        }

        if (NorviRex.getApp().isGuestUser()) {
            progressBar.setVisibility(View.GONE);
            vHide.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        vHide.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        recyclerView.getRecycledViewPool().clear();
        baseResponse = null;
        adapter = null;
        itemArrayList.clear();
        loadmore = false;
        getMyMatches(null, null, false);
    }

    /**
     * The scoring manager saves its own state with the fragment's state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (resumeLiveScoreManager != null)
            resumeLiveScoreManager.onSaveInstanceState(outState);
    }

    /**
     * Permission results are forwarded so the scoring manager can continue a flow that requested a
     * permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (resumeLiveScoreManager != null)
            resumeLiveScoreManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * After a scoring screen the list is reloaded 100 ms after resume. The flag is cleared only
     * when the reload runs, so if a request is still loading it stays set for a later resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppConstants.isBackFromScoring) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && !loadingData) {
                        Logger.d("Resume call");
                        AppConstants.isBackFromScoring = false;
                        getMyMatches(null, null, true);
                    }

                }
            }, 100);

        }

    }

    /**
     * Records a view impression for a sponsor card; taps record one with a false flag instead.
     */
    @Override
    public void onCardView(SponsorPromotion sponsor) {
        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), sponsor, true);
    }

    /**
     * Switches to the two-column grid when the device becomes flat; other fold states keep the
     * current layout.
     */
    @Override
    public void onFoldStateChanged(FoldingFeature.State state) {
        super.onFoldStateChanged(state);
        if (state == FoldingFeature.State.FLAT) {
            recyclerView.setLayoutManager(new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        }
    }

    /**
     * Reloads the first page with the current filters and mode; the filter result uses it after
     * copying new values.
     */
    public void setData() {
        if (loadingData) {
            return;
        }

        if (NorviRex.getApp().isGuestUser()) {
            progressBar.setVisibility(View.GONE);
            vHide.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        vHide.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        recyclerView.getRecycledViewPool().clear();
        baseResponse = null;
        adapter = null;
        itemArrayList.clear();
        loadmore = false;
        getMyMatches(null, null, false);
    }

    /**
     * Entry point for the my-matches list, taking the filter count and other ids from the caller;
     * it sets the source label even when a load is running, but stores the filter only after the
     * loading and guest checks.
     */
    public void setData(int filterCount, String otherIds) {
        Logger.d("loadingData " + loadingData);
        source = "my cricket my matches listing";
        if (loadingData) {
            return;
        }

        if (NorviRex.getApp().isGuestUser()) {
            progressBar.setVisibility(View.GONE);
            vHide.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            return;
        }
        myMatchesFilterCount = filterCount;
        this.otherIds = otherIds;
        // With an active filter the ids are copied into the FilterValue so the filter screen opens
        // with them already selected.
        if (myMatchesFilterCount > 0) {
            setFilterDefaultIds();
        }
        progressBar.setVisibility(View.VISIBLE);
        vHide.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        recyclerView.getRecycledViewPool().clear();
        baseResponse = null;
        adapter = null;
        itemArrayList.clear();
        loadmore = false;
        getMyMatches(null, null, false);
    }

    /**
     * Keeps the filter screen's value in step with the otherIds field, creating an empty
     * FilterValue when none exists yet.
     */
    public final void setFilterDefaultIds() {
        if (filterValueMatches == null) {
            filterValueMatches = new FilterValue();
        }
        filterValueMatches.setOtherIds(otherIds);

    }

    /**
     * Pauses the blank-state video if it was ever created; otherwise does nothing.
     */
    public void pauseVideo() {
        if (blankStatVideoFragment != null) {
            blankStatVideoFragment.pauseVideo();
        }
    }

}
