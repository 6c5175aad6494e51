/*
 * Shows a scrollable, paged list of matches and handles what happens when the user taps them.
 * Matches are fetched by filters (city, ball type, innings format, status, association,
 * tournament), by a latitude/longitude pair, or by association alone. The setData variants,
 * resetMatchFilter, setLiveMatchData, onRefresh, onResume and onLoadMoreRequested all lead to
 * getLiveMatches; getYourAppLiveMatches is a parallel path for association data. Each request is
 * enqueued under the tag "get_matches", and its JSON is turned into MultipleMatchItem rows mixed
 * with sponsor cards and banner items. A null baseResponse marks "no list yet", so the first
 * successful response builds the adapter and later ones refresh or append to it, while loadmore
 * and loadingData keep requests from overlapping. Taps go by item type to the scoreboard, the
 * upcoming-match screen, or the shared ResumeLiveScoreManager, which also receives the activity
 * results, permission results and saved state passed on from here.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.window.layout.FoldingFeature;

import butterknife.BindView;
import butterknife.ButterKnife;

import coil.transition.constants.MatchLoginStrings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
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
import com.norvirex.norvirex.home.ExploreHomeFragmentKt;
import com.norvirex.norvirex.home.MatchesHomeFragmentKt;
import com.norvirex.norvirex.matches.ResumeLiveScore;
import com.norvirex.norvirex.matches.ResumeLiveScoreManager;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.FilterValue;
import com.norvirex.norvirex.model.MobileStreamTheme;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKtV1;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.android.libraries.places.api.Places;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Serves as the adapter's load-more and swipe-refresh listener, receives callScoreBoardActivity
 * from the live-score flow, and logs sponsor card views through onCardView.
 */
public class MatchesLiveFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ResumeLiveScore, SponsorImpressionListener {
    /**
     * Static, so it is shared by every instance. Each onCreateView replaces it and onDestroy
     * resets it only when this instance created it, so whichever view was created last owns it.
     */
    public static ResumeLiveScoreManager resumeLiveScoreManager;
    /**
     * The manager this instance created in onCreateView. onDestroy compares it with the static
     * field, so an instance only resets the manager when no newer view has replaced it.
     */
    private ResumeLiveScoreManager ownResumeLiveScoreManager;
    /**
     * Last successful list response. While null, the next success builds a new adapter; once set,
     * its page data decides whether load-more continues and which page and datetime come next.
     */
    public BaseResponse baseResponse;
    @BindView(R.id.btnAction)
    Button btnAction;
    public FilterValue filterValueMatches;
    public View filterView;
    /**
     * Raw list backing the adapter. It holds match rows, sponsor cards (type 4) and banner rows
     * (item type 5). It is created anew in each onCreateView, so it is null before the view
     * exists.
     */
    public ArrayList itemArrayList;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * Filter object copied from the latest response that carried one; only written in the shown
     * code.
     */
    public JSONObject jsonFilter;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    /**
     * False from the start of a request until its response is handled. While false at the start of
     * a call, the full progress bar is shown, so only the first load (or one forced by clearing
     * the flag) shows it. Refreshes and later pages do not.
     */
    public boolean loadmore;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    public MultipleMatchItem matchItem;
    public MyMatchesAdapter matchesAdapter;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.tvChangeLocation)
    TextView tvChangeLocation;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvLinkButton)
    TextView tvLinkButton;
    @BindView(R.id.tvPostLocation)
    TextView tvPostLocation;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    public TextView txtViewCountFilter;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.viewLocation)
    LinearLayout viewLocation;
    /**
     * "-1" (or null) means no association is selected. The empty view then shows the filter-style
     * state with a reset button instead of the association state.
     */
    public String associationId = "-1";
    public String cityIds = null;
    public String ballType = null;
    public String matchInning = null;
    /**
     * Comma-separated status ids from the filter screen. Only the first id is turned into the
     * numeric matchStatus.
     */
    public String liveMatchStatus = "1";
    /**
     * Cached first-page JSON read by setOldFeedData. getLiveMatches tells the server whether it is
     * empty.
     */
    public String oldData = "";
    /**
     * Sponsor cards parsed from the response config. It is cleared on a refresh or a first-page
     * request and filled only while empty, so later pages reuse the same cards without re-parsing.
     */
    public ArrayList itemArrayListSponsor = new ArrayList();
    /**
     * True while a request is in flight. onRefresh, onLoadMoreRequested and the onResume reload
     * all skip their request while it is set.
     */
    public boolean loadingData = false;
    public String associationYearId = null;
    public String tournamentIds = null;
    /**
     * Numeric status sent to the matches endpoint, both as a number and as a string.
     */
    public int matchStatus = 1;
    /**
     * Time of the last accepted swipe refresh, used to drop a new pull that comes within 20
     * seconds of it.
     */
    public long lastRefreshTime = 0;
    /**
     * Count shown on the filter badge. It starts at 1, resetMatchFilter puts it back to 1 and
     * setLiveMatchData adds one.
     */
    public int matchesFilterCount = 1;
    /**
     * Both zero means no location, and getLiveMatches then uses the filtered endpoint. Any nonzero
     * pair switches it to the nearby endpoint, so setData clears them to leave nearby mode.
     */
    public double latitude = 0, longitude = 0;
    public boolean isNearByData = false;
    /**
     * Label sent to the tournament screen and the insights call; each loading entry point sets its
     * own value.
     */
    public String source = "live matches listing";
    public ActivityResultLauncher intentFilterActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();

                // The count extra overwrites the reset just before it. A missing extra reads as 0,
                // which hides the badge.
                matchesFilterCount = 0;
                matchesFilterCount = intent.getExtras().getInt("extra_filter_count");

                filterValueMatches = intent.getParcelableExtra("extra_filter_value");

                cityIds = filterValueMatches.getCityIds();
                ballType = filterValueMatches.getBallTypes();
                matchInning = filterValueMatches.getMatchFormats();
                liveMatchStatus = filterValueMatches.getStatusIds();
                // Empty status falls back to 1. With a list such as "3,1", the first id wins, so
                // matchStatus becomes 3. A single id leaves matchStatus as it was here, and the
                // String setData below parses it again anyway.
                if (Utils.isEmptyString(liveMatchStatus)) {
                    matchStatus = 1;
                } else if (liveMatchStatus.contains(",")) {
                    matchStatus = Integer.parseInt(liveMatchStatus.split(",")[0]);
                }

                updateFilterCount(matchesFilterCount);

                // The fourth argument is a String, so this calls the setData overload that turns
                // the status into matchStatus and clears any location.
                setData(cityIds, ballType, matchInning, liveMatchStatus);
            }
        }
    });
    /**
     * Handed to ResumeLiveScoreManager in onCreateView, so the streaming flow it starts reports
     * back here.
     */
    public ActivityResultLauncher intentStartStream = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Logger.d("comeee ------");
                Intent intent = result.getData();
                // Theme branch: opens theme selection for matchItem, the item stored by the last
                // tap that went through openUpcomingMatchClick or openPastMatchClick.
                if (intent != null && intent.hasExtra("extra_is_select_theme")) {
                    Intent intentTheme = new Intent(requireActivity(), ScoreTickerThemeSelectionActivityKt.class);
                    intentTheme.putExtra("match_id", matchItem.getMatchId());
                    intentTheme.putExtra("afterPaymentScreen", 1);

                    startActivity(intentTheme);
                    Utils.activityChangeAnimationSlide(requireActivity(), true);
                } else if (intent != null && intent.hasExtra("extra_is_start_streaming")) {
                    // Copies the purchase details onto the shared manager before openStreaming, so
                    // the stream starts with the paid plan, transaction and theme.
                    resumeLiveScoreManager.isStreamingPaidByUser = true;
                    if (intent.hasExtra("extra_transaction_id")) {
                        resumeLiveScoreManager.transactionId = intent.getExtras().getInt("extra_transaction_id");
                    }
                    if (intent.hasExtra("extra_streaming_purchased_plan_inning")) {
                        resumeLiveScoreManager.liveStreamingPurchasedPlanInning = intent.getExtras().getInt("extra_streaming_purchased_plan_inning");
                    }
                    if (intent.hasExtra("extra_mobile_stream_theme")) {
                        resumeLiveScoreManager.streamTheme = (MobileStreamTheme) intent.getExtras().getParcelable("extra_mobile_stream_theme");
                    }
                    // The streaming extra has to be true as well as present before streaming
                    // opens.
                    if (intent.getExtras().getBoolean("extra_is_start_streaming")) {
                        resumeLiveScoreManager.openStreaming(intent);
                    }
                }
            }
        }
    });
    /**
     * The result is not read; the launcher just opens the upcoming-match screen through the
     * Activity Result API.
     */
    public ActivityResultLauncher upcomingMatchResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

        }
    });
    /**
     * Attached in onCreateView only when the parent is MatchesHomeFragmentKt, which this cast
     * relies on.
     */
    public HidingScrollListener hidingScrollListener = new HidingScrollListener() {
        @Override
        public void onHide() {
            ((MatchesHomeFragmentKt) getParentFragment()).hideViews();
        }

        @Override
        public void onShow() {
            ((MatchesHomeFragmentKt) getParentFragment()).showViews();
        }
    };

    /**
     * Adds at most one banner row (item type 5) to the given list, and only when pos is one of the
     * configured banner positions for this placement. The parent must be MatchesHomeFragmentKt,
     * ads must be allowed and app ad settings must exist.
     */
    private void addBannerAds(int pos, ArrayList itemArrayList) {
        if (getParentFragment() != null && getParentFragment() instanceof MatchesHomeFragmentKt && CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null) {
            AdPlacementConfig adsConfigModelDb = NorviRex.database.getAdPlacementConfig("my_cricket_matches_tab_listing");
            if (adsConfigModelDb != null && adsConfigModelDb.getListingBannerPositions() != null && !adsConfigModelDb.getListingBannerPositions().isEmpty()) {
                MultipleMatchItem multipleMatchItem = new MultipleMatchItem();
                multipleMatchItem.setItemType(5);
                multipleMatchItem.setAdsConfigModel(adsConfigModelDb);
                if (adsConfigModelDb.getListingBannerPositions().contains(pos)) {
                    itemArrayList.add(multipleMatchItem);
                }
            }
        }
    }

    /**
     * With false it only hides the empty view. With true it picks one of three layouts: nearby
     * mode (with or without a location), no association (filter reset), or association (message
     * only).
     */
    private void emptyViewVisibility(boolean isVisible, String message) {

        if (!isVisible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewLocation.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            tvLinkButton.setVisibility(View.GONE);


            // Nearby mode centres the empty view vertically and shows the action button without
            // the detail text.
            if (isNearByData) {
                RelativeLayout.LayoutParams relativeParam;
                relativeParam = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();

                relativeParam.addRule(RelativeLayout.CENTER_VERTICAL);
                viewEmpty.setLayoutParams(relativeParam);

                ivImage.setImageResource(R.drawable.my_match_blank_state);
                tvTitle.setText(message);
                btnAction.setVisibility(View.VISIBLE);
                tvDetail.setVisibility(View.GONE);

                // No location yet: the button asks the explore parent for the current location and
                // the link opens manual selection.
                if (latitude == 0 && longitude == 0) {
                    tvLinkButton.setVisibility(View.VISIBLE);
                    tvLinkButton.setText(getString(R.string.enter_manually));
                    btnAction.setText(getString(R.string.allow_location_permission));
                    ivImage.setImageResource(R.drawable.nearby_match_blank_state);
                    btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (getParentFragment() instanceof ExploreHomeFragmentKt) {
                                ((ExploreHomeFragmentKt) getParentFragment()).getCurrentLocation();
                                try {
                                    // Logs an analytics event; any exception is caught so a
                                    // logging failure cannot break the tap.
                                    FirebaseHelper.getInstance(requireActivity()).logEvent("nearbycricket_btn_location_permission", "value", "Match", "user_id", String.valueOf(CommonUtilsKt.getCurrentUserId()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    tvLinkButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            manualLocationSelection();
                        }
                    });
                } else {
                    // A location is known but nothing was found: the button asks the explore
                    // parent to reset its match filter.
                    btnAction.setText(getString(R.string.show_live_matches));
                    btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (getParentFragment() instanceof ExploreHomeFragmentKt) {
                                ((ExploreHomeFragmentKt) getParentFragment()).resetMatchFilter();
                            }
                        }
                    });
                }
            } else {
                // No association: filter-style blank state with a top margin of 10 pixels.
                if (associationId == null || associationId.equalsIgnoreCase("-1")) {
                    tvTitle.setText(message);
                    RelativeLayout.LayoutParams relativeParam;
                    relativeParam = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();

                    relativeParam.setMargins(0, 10, 0, 0);
                    viewEmpty.setLayoutParams(relativeParam);
                    ivImage.setImageResource(R.drawable.live_match_blank_state_filter);
                    tvDetail.setVisibility(View.GONE);

                    // The reset button only shows for the two parents it can handle; for a
                    // MatchesHomeFragmentKt parent, this fragment resets its own filter.
                    if (getParentFragment() instanceof ExploreHomeFragmentKt || getParentFragment() instanceof MatchesHomeFragmentKt) {
                        btnAction.setVisibility(View.VISIBLE);
                        btnAction.setText(getString(R.string.reset_filter));
                        btnAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (getParentFragment() instanceof ExploreHomeFragmentKt) {
                                    ((ExploreHomeFragmentKt) getParentFragment()).resetMatchFilter();
                                } else if (getParentFragment() instanceof MatchesHomeFragmentKt) {
                                    resetMatchFilter();
                                }
                            }
                        });
                    } else {
                        btnAction.setVisibility(View.GONE);
                    }
                } else {
                    // Association selected: image and message only, with no action button.
                    tvTitle.setText(message);
                    ivImage.setImageResource(R.drawable.my_match_blank_state);
                    tvDetail.setVisibility(View.GONE);
                    btnAction.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sends the current FilterValue (an empty one the first time) to the filter screen. The result
     * comes back through intentFilterActivityResultLauncher, which reloads the list.
     */
    private void onFilterActivity() {
        Intent intent = new Intent(getActivity(), FilterCommonActivity.class);

        if (filterValueMatches == null) {
            filterValueMatches = new FilterValue();
        }
        intent.putExtra("extra_filter_value", filterValueMatches);
        intent.putExtra("filterType", "ALL_MATCHES");
        intent.putExtra("activity_title", getString(R.string.matches_filte_title));

        intentFilterActivityResultLauncher.launch(intent);

        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Opens the chat list
     */
    private void openChatConversations() {
        // Guests see a login warning and the chat screen is not opened.
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
            return;
        }

        try {
            FirebaseHelper.getInstance(getActivity()).logEvent("chat_button_click", "userid", String.valueOf(NorviRex.getApp().getCurrentUser().getUserId()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent i = new Intent(getActivity(), ChatUserModulesActivity.class);
        i.putExtra("isFromSource", "home_screen");
        startActivity(i);
    }

    /**
     * opens tournament activity
     */
    private void openTournamentActivity(MultipleMatchItem matchItem, String selectedTabName) {
        // A null item opens nothing.
        if (matchItem != null) {
            Intent intently = new Intent(getActivity(), TournamentMatchesActivity.class);
            intently.putExtra("title", matchItem.getTournamentName());
            intently.putExtra("tournamentId", matchItem.getTournamentId());
            intently.putExtra("extra_selected_tab_name", selectedTabName);
            intently.putExtra("extra_from_scource", source);
            startActivity(intently);
            Utils.activityChangeAnimationSlide(getActivity(), true);
        }
    }

    /**
     * Redirect to Scorecard
     */
    private void redirectScoredCard(int position) {
        // Opens the scoreboard only when the position is inside the adapter's data. With no
        // adapter, the inner check fails and nothing opens.
        if (matchesAdapter == null || position < matchesAdapter.getData().size()) {
            if (matchesAdapter != null && matchesAdapter.getData().size() > 0 && position >= 0 && getActivity() != null) {
                startActivity(ScoreBoardActivity.Companion.getStartIntent(getActivity(), matchesAdapter.getData().get(position).getMatchId(), null));
            }
        }
    }

    private void showTournamentDetails(Intent data) {
        //open tournament page here
        if (data != null) {
            // Acts only when the finished screen returned isFinishActivity=true and the remembered
            // match belongs to a tournament (id above 0).
            if (data.hasExtra("isFinishActivity") && data.getExtras().getBoolean("isFinishActivity", false)) {
                if (matchItem != null && matchItem.getTournamentId() > 0) {

                    final Intent intently = new Intent(getActivity(), TournamentMatchesActivity.class);
                    intently.putExtra("tournamentId", matchItem.getTournamentId());
                    // Clearing the flag here keeps onResume from scheduling a list reload while
                    // the tournament screen opens.
                    AppConstants.isBackFromScoring = false;
                    intently.putExtra("extra_show_menu", true);
                    // Starts the tournament screen 10 ms later, after the current result callback
                    // has finished.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(intently);
                        }
                    }, 10);
                }
            }
        }
    }

    /**
     * Requests matches from the API, nearby ones when a location is set.
     */
    public void getLiveMatches(String cityIds, String ballType, String matchInning, Long loadMoreNext, Long datetime, final boolean refresh, final boolean isLoadLiveMatches) {
        // Stores the filters so refresh and load-more requests reuse them.
        this.cityIds = cityIds;
        this.ballType = ballType;
        this.matchInning = matchInning;

        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Both flags block refreshes and load-more until the response below clears them.
        loadmore = false;
        loadingData = true;

        emptyViewVisibility(false, "");

        Call<JsonObject> callGet = null;

        // Nearby endpoint, asking for 20 matches per page; in this branch the city, ball type and
        // innings filters are not sent.
        if (latitude != 0 && longitude != 0) {
            callGet = NorviRex.apiClient.getNearByMeMatches(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), latitude, longitude, loadMoreNext, datetime, 20);
        } else {
            // A null city list is sent as "-1". The boolean argument is true when no cached first
            // page exists.
            callGet = NorviRex.apiClient.getMatches(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), matchStatus, -1, -1, cityIds != null ? cityIds : String.valueOf(-1), tournamentIds, associationId, matchInning, ballType, null, null, associationYearId, String.valueOf(matchStatus), loadMoreNext, datetime, Utils.isEmptyString(oldData), "live_match_tab");
        }

        // The tag lets onStop cancel this request.
        ApiCallManager.enqueue("get_matches", callGet, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The fragment may have been detached while the request was running; then the
                // response is dropped without touching views.
                if (getActivity() == null || !isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // If an error has bee occurred
                if (errorResponse != null) {
                    // An error ends the request: both flags are released, the refresh spinner
                    // stops and the adapter's load-more shows a failure.
                    loadmore = true;
                    loadingData = false;

                    getString(R.string.error_live_matches);
                    Logger.d("getLiveMatches err " + errorResponse);

                    mSwipeRefreshLayout.setRefreshing(false);
                    if (matchesAdapter != null) {
                        matchesAdapter.loadMoreFail();
                    }

                    // When the caller asked for a fresh live list, old rows are cleared so stale
                    // matches do not stay on screen after an error.
                    if (isLoadLiveMatches) {
                        itemArrayList.clear();
                        if (matchesAdapter != null) {
                            matchesAdapter.setNewData(itemArrayList);
                        }
                    }

                    // If no data was found
                    if (refresh || itemArrayList.size() <= 0) {
                        emptyViewVisibility(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                    return;
                }

                ArrayList<MultipleMatchItem> multipleMatchItems = new ArrayList<>();
                // The response data is treated as a JSON array of matches.
                JsonArray resultMatchArray = baseResponse.getData().getAsJsonArray();
                JSONObject jsonObjectConfig = baseResponse.getJsonConfig();

                // A refresh or a first page (no next-page key) drops the old sponsor cards so they
                // are parsed again from this response.
                if (refresh || loadMoreNext == null) {
                    itemArrayListSponsor.clear();
                }
                try {
                    emptyViewVisibility(false, "");

                    if (resultMatchArray != null) {
                        if (baseResponse.getFilter() != null) {
                            jsonFilter = new JSONObject(String.valueOf(baseResponse.getFilter()));
                        }
                    }

                    if (jsonObjectConfig != null) {
                        // Sponsor cards are parsed only while none are held, each wrapped as a
                        // type 4 item.
                        if (itemArrayListSponsor.size() == 0) {
                            JSONArray jsonArraySponsor = jsonObjectConfig.optJSONArray("sponsor_data");
                            if (jsonArraySponsor != null && jsonArraySponsor.length() > 0) {
                                Gson gson = new Gson();
                                for (int i = 0; i < jsonArraySponsor.length(); i++) {
                                    MultipleMatchItem multipleMatchItem = new MultipleMatchItem();
                                    multipleMatchItem.setType(4);
                                    multipleMatchItem.setSponsor(gson.fromJson(jsonArraySponsor.getJSONObject(i).toString(), SponsorPromotion.class));
                                    itemArrayListSponsor.add(multipleMatchItem);
                                }
                            }
                        }
                    }

                    // The Gson array is turned into org.json objects because MultipleMatchItem is
                    // built from JSONObject.
                    JSONArray jsonArray = new JSONArray(resultMatchArray.toString());
                    Logger.d("getLiveMatches " + refresh + " >" + resultMatchArray);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        multipleMatchItems.add(new MultipleMatchItem(jsonObject));
                        // Banner position counts from 1 and includes rows already shown when
                        // appending. Example: on a refresh, after the first match it is 1+0+1=2.
                        // On a later page with 20 rows in itemArrayList, the first new match gives
                        // 1+20+1=22.
                        addBannerAds(multipleMatchItems.size() + (refresh ? 0 : itemArrayList.size()) + 1, multipleMatchItems);
                    }


                    // First successful response: resets the list, caches this page for
                    // setOldFeedData, and builds the adapter and its click handling.
                    if (MatchesLiveFragment.this.baseResponse == null) {
                        itemArrayList.clear();

                        MatchesLiveFragment.this.baseResponse = baseResponse;

                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString("pref_my_matches_data", jsonArray.toString());

                        itemArrayList.addAll(multipleMatchItems);

                        // Sponsors go in after the matches so their configured positions count
                        // against the match rows.
                        addSponsorBanner();

                        matchesAdapter = new MyMatchesAdapter(getActivity(), itemArrayList, false, MatchesLiveFragment.this);
                        matchesAdapter.setEnableLoadMore(true);
                        recyclerView.setAdapter(matchesAdapter);
                        // Child-view taps: leaderboard and points table open the tournament screen
                        // on that tab, squad opens the upcoming screen for type 2 and the
                        // past-match screen for other types, and insights calls the match-type
                        // API.
                        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                super.onItemChildClick(adapter, view, position);
                                MultipleMatchItem currentItem = matchesAdapter.getData().get(position);
                                if (view.getId() == R.id.tvLeaderBoard) {
                                    openTournamentActivity(currentItem, "leaderboard");
                                } else if (view.getId() == R.id.tvSquad) {
                                    if (currentItem.getType() == 2) {
                                        openUpcomingMatchClick(adapter, position, Utils.SelectedTabs.SQUAD);
                                    } else {
                                        openPastMatchClick(adapter, position, Utils.SelectedTabs.SQUAD);
                                    }
                                } else if (view.getId() == R.id.tvPointsTable) {
                                    openTournamentActivity(currentItem, "pointsTable");
                                } else if (view.getId() == R.id.tvInsights) {
                                    CommonUtilsKt.gotoMatchTypeApi(requireActivity(), currentItem.getMatchId(), true, source, "");
                                }

                            }

                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // Sponsor cards (type 4) log an impression and follow the sponsor
                                // link, banner rows (item type 5) do nothing, and type 1, 2 and 3
                                // open live, upcoming and past matches.
                                if (adapter != null && adapter.getData().size() > 0 && position >= 0 && getActivity() != null) {
                                    MultipleMatchItem multipleMatchItem = (MultipleMatchItem) adapter.getData().get(position);
                                    if (multipleMatchItem.getType() == 4) {
                                        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), multipleMatchItem.getSponsor(), false);
                                        CommonUtilsKt.handleMatchTournamentSponsorCardRedirection(requireActivity(), multipleMatchItem.getSponsor(), "MATCH_TOURNAMENT_LISTING");
                                    } else if (multipleMatchItem.getItemType() == 5) {
                                        //no action required
                                    } else {
                                        switch (multipleMatchItem.getType()) {
                                            case 1:
                                                openLiveMatchClick(adapter, position, null);
                                                break;
                                            case 2:
                                                openUpcomingMatchClick(adapter, position, null);
                                                break;
                                            case 3:
                                                openPastMatchClick(adapter, position, null);
                                                break;
                                            case 4:
                                                if (multipleMatchItem.getType() == 1) {
                                                    openLiveMatchClick(adapter, position, null);
                                                } else if (multipleMatchItem.getType() == 2) {
                                                    openUpcomingMatchClick(adapter, position, null);
                                                } else if (multipleMatchItem.getType() == 3) {
                                                    openPastMatchClick(adapter, position, null);
                                                }
                                        }
                                    }
                                }

                            }
                        });
                        matchesAdapter.setOnLoadMoreListener(MatchesLiveFragment.this, recyclerView);
                        // A response without page data means there are no more pages.
                        if (baseResponse != null && !baseResponse.hasPage()) {
                            matchesAdapter.loadMoreEnd(true);
                        }
                    } else {
                        MatchesLiveFragment.this.baseResponse = baseResponse;

                        // Refresh replaces all rows, puts the sponsor cards back and hands the
                        // list to the adapter again, with load-more turned back on.
                        if (refresh) {
                            matchesAdapter.getData().clear();

                            itemArrayList.clear();
                            itemArrayList.addAll(multipleMatchItems);

                            addSponsorBanner();

                            matchesAdapter.setNewData(itemArrayList);
                            matchesAdapter.setEnableLoadMore(true);
                        } else {
                            // Next page: rows are appended without sponsor insertion, and the
                            // load-more footer is reset.
                            matchesAdapter.addData(multipleMatchItems);
                            matchesAdapter.loadMoreComplete();
                        }

                        // A next-page value of 0 ends paging.
                        if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                            matchesAdapter.loadMoreEnd(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // These steps run for every successful response, including one whose JSON failed
                // to parse.
                mSwipeRefreshLayout.setRefreshing(false);
                loadmore = true;
                // An empty list after a success shows the default no-live-matches message.
                if (itemArrayList.size() == 0) {
                    emptyViewVisibility(true, getString(R.string.error_live_matches));
                }
                loadingData = false;
            }
        });
    }

    /**
     * Association version of getLiveMatches: it uses the association endpoint and the same flags,
     * sponsor parsing and paging. It adds no banner rows and no child-view handler, keeps earlier
     * rows on its first response, and does not clear rows on error.
     */
    public void getYourAppLiveMatches(Long loadMoreNext, Long datetime, final boolean refresh) {

        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        loadmore = false;
        loadingData = true;

        emptyViewVisibility(false, "");

        // Only matchStatus, associationId and the paging keys are sent.
        Call<JsonObject> callGet = NorviRex.apiClient.getMatchesByAssociation(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), matchStatus, associationId, null, null, loadMoreNext, datetime);
        ApiCallManager.enqueue("get_matches", callGet, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (getActivity() == null || !isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // If an error has bee occurred
                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;

                    getString(R.string.error_live_matches);
                    Logger.d("getLiveMatches err " + errorResponse);

                    mSwipeRefreshLayout.setRefreshing(false);
                    if (matchesAdapter != null) {
                        matchesAdapter.loadMoreFail();
                    }

                    // If no data was found
                    if (refresh || itemArrayList.size() <= 0) {
                        emptyViewVisibility(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                    return;
                }

                ArrayList<MultipleMatchItem> multipleMatchItems = new ArrayList<>();
                JsonArray resultMatchArray = baseResponse.getData().getAsJsonArray();
                JSONObject jsonObjectConfig = baseResponse.getJsonConfig();

                if (refresh || loadMoreNext == null) {
                    itemArrayListSponsor.clear();
                }

                try {
                    emptyViewVisibility(false, "");

                    if (resultMatchArray != null) {
                        if (baseResponse.getFilter() != null) {
                            jsonFilter = new JSONObject(String.valueOf(baseResponse.getFilter()));
                        }
                    }

                    if (jsonObjectConfig != null) {
                        if (itemArrayListSponsor.size() == 0) {
                            JSONArray jsonArraySponsor = jsonObjectConfig.optJSONArray("sponsor_data");
                            if (jsonArraySponsor != null && jsonArraySponsor.length() > 0) {
                                Gson gson = new Gson();
                                for (int i = 0; i < jsonArraySponsor.length(); i++) {
                                    MultipleMatchItem multipleMatchItem = new MultipleMatchItem();
                                    multipleMatchItem.setType(4);
                                    multipleMatchItem.setSponsor(gson.fromJson(jsonArraySponsor.getJSONObject(i).toString(), SponsorPromotion.class));
                                    itemArrayListSponsor.add(multipleMatchItem);
                                }
                            }
                        }
                    }

                    JSONArray jsonArray = new JSONArray(resultMatchArray.toString());
                    Logger.d("getLiveMatches " + refresh + " >" + resultMatchArray);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        multipleMatchItems.add(new MultipleMatchItem(jsonObject));
                    }


                    // First response here appends to whatever itemArrayList already holds, then
                    // builds the adapter.
                    if (MatchesLiveFragment.this.baseResponse == null) {

                        MatchesLiveFragment.this.baseResponse = baseResponse;
                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString("pref_my_matches_data", jsonArray.toString());

                        itemArrayList.addAll(multipleMatchItems);
                        if (itemArrayListSponsor.size() > 0) {
                            for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                                MultipleMatchItem multipleMatchItem = (MultipleMatchItem) itemArrayListSponsor.get(i);
                                // Sponsor positions count from 1. A position past the current end
                                // is appended; otherwise the card is inserted at that index,
                                // shifting later rows.
                                int pos = multipleMatchItem.getSponsor().getPosition() - 1;
                                if (itemArrayList.size() < pos) {
                                    itemArrayList.add(multipleMatchItem);
                                } else {
                                    itemArrayList.add(pos, multipleMatchItem);
                                }
                            }
                        }

                        matchesAdapter = new MyMatchesAdapter(getActivity(), itemArrayList, false, MatchesLiveFragment.this);
                        matchesAdapter.setEnableLoadMore(true);
                        recyclerView.setAdapter(matchesAdapter);
                        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (adapter != null && adapter.getData().size() > 0 && position >= 0 && getActivity() != null) {
                                    MultipleMatchItem multipleMatchItem = (MultipleMatchItem) adapter.getData().get(position);
                                    if (multipleMatchItem.getType() == 4) {
                                        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), multipleMatchItem.getSponsor(), false);
                                        CommonUtilsKt.handleMatchTournamentSponsorCardRedirection(requireActivity(), multipleMatchItem.getSponsor(), "MATCH_TOURNAMENT_LISTING");
                                    } else if (multipleMatchItem.getItemType() == 5) {
                                        //no action required
                                    } else {
                                        switch (multipleMatchItem.getType()) {
                                            case 1:
                                                openLiveMatchClick(adapter, position, null);
                                                break;
                                            case 2:
                                                openUpcomingMatchClick(adapter, position, null);
                                                break;
                                            case 3:
                                                openPastMatchClick(adapter, position, null);
                                                break;
                                            case 4:
                                                if (multipleMatchItem.getType() == 1) {
                                                    openLiveMatchClick(adapter, position, null);
                                                } else if (multipleMatchItem.getType() == 2) {
                                                    openUpcomingMatchClick(adapter, position, null);
                                                } else if (multipleMatchItem.getType() == 3) {
                                                    openPastMatchClick(adapter, position, null);
                                                }
                                        }
                                    }
                                }
                            }
                        });
                        matchesAdapter.setOnLoadMoreListener(MatchesLiveFragment.this, recyclerView);
                        if (baseResponse != null && !baseResponse.hasPage()) {
                            matchesAdapter.loadMoreEnd(true);
                        }
                    } else {
                        MatchesLiveFragment.this.baseResponse = baseResponse;

                        if (refresh) {
                            // Refresh rebuilds the rows with sponsors in the same way as the first
                            // response.
                            matchesAdapter.getData().clear();

                            itemArrayList.clear();
                            itemArrayList.addAll(multipleMatchItems);

                            if (itemArrayListSponsor.size() > 0) {
                                for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                                    MultipleMatchItem multipleMatchItem = (MultipleMatchItem) itemArrayListSponsor.get(i);
                                    int pos = multipleMatchItem.getSponsor().getPosition() - 1;
                                    if (itemArrayList.size() < pos) {
                                        itemArrayList.add(multipleMatchItem);
                                    } else {
                                        itemArrayList.add(pos, multipleMatchItem);
                                    }
                                }
                            }

                            matchesAdapter.setNewData(itemArrayList);
                            matchesAdapter.setEnableLoadMore(true);
                        } else {
                            matchesAdapter.addData(multipleMatchItems);
                            matchesAdapter.loadMoreComplete();
                        }

                        if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                            matchesAdapter.loadMoreEnd(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                loadmore = true;
                if (itemArrayList.size() == 0) {
                    emptyViewVisibility(true, getString(R.string.error_live_matches));
                }
                loadingData = false;
            }
        });
    }

    /**
     * Open past match detail
     */
    public final void openPastMatchClick(BaseQuickAdapter baseQuickAdapter1, int position, Utils.SelectedTabs selectedTab) {
        MultipleMatchItem multipleMatchItem = (MultipleMatchItem) baseQuickAdapter1.getData().get(position);
        matchItem = multipleMatchItem;

        // Abandoned or walkover matches, matched case-insensitively against the app's strings,
        // open the scoreboard only if either team has innings. Without innings they open the
        // upcoming-match info screen.
        if (matchItem.getMatchResult().equalsIgnoreCase(getString(R.string.abandoned)) ||
                matchItem.getWinby().equalsIgnoreCase(getString(R.string.walkover))) {

            if ((matchItem.getTeamAInnings() != null && matchItem.getTeamAInnings().size() > 0) || (matchItem.getTeamBInnings() != null && matchItem.getTeamBInnings().size() > 0)) {
                // Request code 99 brings the result back to onActivityResult, which may open the
                // tournament page.
                startActivityForResult(ScoreBoardActivity.Companion.getStartIntent(getActivity(), matchItem.getMatchId(), selectedTab), 99);
                Utils.activityChangeAnimationSlide(getActivity(), true);
            } else {
                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                intent.putExtra("matchId", matchItem.getMatchId());
                intent.putExtra("extra_check_type", false);
                if (selectedTab != null) {
                    intent.putExtra("extra_selected_tab_name", selectedTab.name());
                }
                upcomingMatchResult.launch(intent);
            }
        } else {
            startActivityForResult(ScoreBoardActivity.Companion.getStartIntent(getActivity(), matchItem.getMatchId(), selectedTab), 99);
            Utils.activityChangeAnimationSlide(getActivity(), true);
        }
    }

    /**
     * Open Upcoming match detail screen.
     */
    public final void openUpcomingMatchClick(BaseQuickAdapter baseQuickAdapter, int position, Utils.SelectedTabs selectedTab) {

        //if user is not login then open upcoming match detail screen
        if (NorviRex.getApp().isGuestUser()) {
            // Guests go straight to the info screen; the match id goes under the key from
            // MatchLoginStrings.
            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
            int matchId = ((MultipleMatchItem) baseQuickAdapter.getData().get(position)).getMatchId();
            intent.putExtra(MatchLoginStrings.matchIdKey, matchId);
            intent.putExtra("extra_check_type", false);
            if (selectedTab != null) {
                intent.putExtra("extra_selected_tab_name", selectedTab.name());
            }
            startActivity(intent);
        } else {
            // Logged-in users: the item is remembered for the theme screen, and the shared manager
            // decides what opens for this match.
            matchItem = (MultipleMatchItem) baseQuickAdapter.getData().get(position);
            if (resumeLiveScoreManager != null) {
                resumeLiveScoreManager.checkUserCanStartMatchRequest(position, matchesAdapter.getData().get(position).getMatchId(), matchesAdapter.getData().get(position));
            }
        }
    }

    /**
     * Open live scorcard or live score
     */
    public final void openLiveMatchClick(BaseQuickAdapter baseQuickAdapter, int position, Utils.SelectedTabs selectedTab) {
        //if user is not logged in then only open Livecard activity
        if (NorviRex.getApp().isGuestUser()) {
            // Guests only get the scoreboard.
            startActivity(ScoreBoardActivity.Companion.getStartIntent(getActivity(), ((MultipleMatchItem) baseQuickAdapter.getData().get(position)).getMatchId(), selectedTab));
            Utils.activityChangeAnimationSlide(getActivity(), true);
        } else {
            if (resumeLiveScoreManager != null) {
                // Logged-in users: the shared manager checks the user's token for this match
                // before opening anything.
                resumeLiveScoreManager.checkUserTokenRequest(position, ((MultipleMatchItem) baseQuickAdapter.getData().get(position)).getMatchId(), (MultipleMatchItem) baseQuickAdapter.getData().get(position));
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("My matches", "onActivityResult");

        // Only successful results are passed on: the shared manager sees every one, and code 99
        // may open the tournament page.
        if (resultCode == Activity.RESULT_OK) {
            if (resumeLiveScoreManager != null) {
                resumeLiveScoreManager.onActivityResult(requestCode, resultCode, data);
            }
            if (requestCode == 99) {
                showTournamentDetails(data);
            }
        }
    }

    @Override
    public void onCardView(SponsorPromotion sponsorPromotion) {
        // The true flag marks this as a card view, where a tap sends false.
        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), sponsorPromotion, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("methode >> onCreate");
        // The search and filter menu is only used when hosted in NewsFeedActivity.
        if (getActivity() instanceof NewsFeedActivity) {
            setHasOptionsMenu(true);
        }

        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        Logger.d("methode >>  onCreateOptionsMenu");
        inflater.inflate(R.menu.menu_home_seach_filter_white, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, rootView);

        // An unfolded screen gets a two-column staggered grid; otherwise a single column list.
        if (CommonUtilsKt.isUnFold(getActivity())) {
            recyclerView.setLayoutManager(new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        layRoot.setBackgroundColor(CommonUtilsKt.resolveColorAttr(getActivity(), R.attr.bgColor));

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);

        // A new view starts with an empty list and a null baseResponse, so the next response
        // builds a fresh adapter. It then creates the manager and records this instance as its
        // owner.
        itemArrayList = new ArrayList<>();
        baseResponse = null;
        resumeLiveScoreManager = new ResumeLiveScoreManager(getActivity(), intentStartStream, inflater, this);
        ownResumeLiveScoreManager = resumeLiveScoreManager;

        // Inside NewsFeedActivity the cached first page is shown until the network replies.
        if (getActivity() != null && (getActivity() instanceof NewsFeedActivity)) {
            setOldFeedData(getString(R.string.error_live_matches));
        }

        // The explore parent supplies its own hide-on-scroll listener; the matches parent uses
        // this fragment's listener.
        if (getParentFragment() instanceof ExploreHomeFragmentKt) {
            recyclerView.addOnScrollListener(((ExploreHomeFragmentKt) getParentFragment()).getHidingScrollListener());
        } else if (getParentFragment() != null && getParentFragment() instanceof MatchesHomeFragmentKt) {
            recyclerView.addOnScrollListener(hidingScrollListener);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Resets and clears the shared manager only if no newer instance has replaced it since
        // this one created it.
        if (resumeLiveScoreManager != null && resumeLiveScoreManager == ownResumeLiveScoreManager) {
            resumeLiveScoreManager.resetAll();
            resumeLiveScoreManager = null;
        }
        ownResumeLiveScoreManager = null;
        super.onDestroy();
    }

    @Override
    public void onFoldStateChanged(@NonNull FoldingFeature.State state) {
        super.onFoldStateChanged(state);
        // Only the flat state switches to the grid; other states keep the current layout.
        if (state == FoldingFeature.State.FLAT) {
            recyclerView.setLayoutManager(new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // When idle and the last response has a next page, it requests that page with the
        // response's datetime, keeping the current filters.
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                getLiveMatches(cityIds, ballType, matchInning, baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, false);
                return;
            }
        }
        // Otherwise the footer is ended 1.5 s later, but only if no request is still running.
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
    public void onMatchResumed() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search_matches) {
            // Outside NewsFeedActivity, the search action closes the host activity.
            if (getActivity() instanceof NewsFeedActivity) {
                ((NewsFeedActivity) getActivity()).openGlobalSearch(getActivity(), "matches", "MY_MATCHES");
            } else {
                getActivity().finish();
            }
            return true;
        } else if (id == R.id.action_chat_msg) {
            openChatConversations();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Logger.d("methode >>  onPrepareOptionsMenu");
        // The inflated menu must contain these items; the filter item's action view carries the
        // count badge.
        MenuItem itemFilter = menu.findItem(R.id.action_filter);

        menu.findItem(R.id.action_search).setVisible(false);

        menu.findItem(R.id.action_search_matches).setVisible(true);
        menu.findItem(R.id.action_chat_msg).setVisible(true);

        filterView = itemFilter.getActionView();
        txtViewCountFilter = (TextView) filterView.findViewById(R.id.txtCount);

        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests get a login warning instead of the filter screen.
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                    return;
                }
                onFilterActivity();
            }
        });
        // Shows the current filter count on the newly bound badge.
        updateFilterCount(matchesFilterCount);
    }

    @Override
    public void onRefresh() {
        if (!loadingData) {
            // Drops a pull within 20 s of the last accepted one. Example: accepted at 0 s, a pull
            // at 15 s only stops the spinner, and one at 25 s reloads.
            if (lastRefreshTime != 0 && (lastRefreshTime <= 0 || ((System.currentTimeMillis() - lastRefreshTime) < (20 * 1000)))) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }

            lastRefreshTime = System.currentTimeMillis();
            // Refresh goes back to the first page with the current filters.
            getLiveMatches(cityIds, ballType, matchInning, null, null, true, false);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (resumeLiveScoreManager != null) {
            resumeLiveScoreManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After scoring, the list reloads 300 ms later unless a request is running. This check
        // does not clear the flag.
        if (AppConstants.isBackFromScoring) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!loadingData && getActivity() != null) {
                        Logger.d("Resume call");
                        getLiveMatches(cityIds, ballType, matchInning, null, null, true, false);
                    }
                }
            }, 300);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (resumeLiveScoreManager != null) {
            resumeLiveScoreManager.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onSponsorImageClick(SponsorModel sponsorImage, int adapterPosition) {


    }

    @Override
    public void onStop() {
        // Cancels any in-flight list request so no response arrives while the fragment is stopped.
        ApiCallManager.cancelCall("get_matches");
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.d("methode >>  onViewCreated");
    }

    public void resetMatchFilter() {
        // The count goes back to 1 and a fresh FilterValue carries the previous status ids. Then
        // the status string, city and other filters are cleared and the list is reloaded as a
        // fresh live list.
        matchesFilterCount = 1;
        updateFilterCount(matchesFilterCount);
        filterValueMatches = new FilterValue();
        filterValueMatches.setStatusIds(liveMatchStatus);
        liveMatchStatus = "1";
        cityIds = null;
        getLiveMatches(null, null, null, null, null, true, true);

    }

    /**
     * Stores the association selection, then reloads through the boolean setData with all other
     * filters cleared.
     */
    public void setAssociationData(String associationId, String associationYearId, String tournamentIds, boolean isLoadLiveMatches) {
        this.associationId = associationId;
        this.associationYearId = associationYearId;
        this.tournamentIds = tournamentIds;
        setData(null, null, null, isLoadLiveMatches);
    }

    public void setData(String cityIds, String ballType, String matchInning, final String matchStatusType) {
        String finalMatchStatusType;
        // Empty status becomes "1", and "2,3" becomes "2". In the posted task, a value that will
        // not parse sets matchStatus to 1.
        if (Utils.isEmptyString(matchStatusType)) {
            finalMatchStatusType = "1";
        } else if (matchStatusType.contains(",")) {
            finalMatchStatusType = matchStatusType.split(",")[0];
        } else {
            finalMatchStatusType = matchStatusType;
        }
        // The load runs 300 ms later, and location is cleared so the filtered endpoint is used.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.d("setData call");
                if (itemArrayList != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                try {
                    MatchesLiveFragment.this.matchStatus = Integer.parseInt(finalMatchStatusType);
                } catch (Exception e) {
                    MatchesLiveFragment.this.matchStatus = 1;
                }
                latitude = 0;
                longitude = 0;
                getLiveMatches(cityIds, ballType, matchInning, null, null, true, true);
            }
        }, 300);
    }

    /**
     * Association entry point: the location and matchStatus are left as they are.
     */
    public void setData(String locationIds, String ballType, String inningsType, boolean isLoadLiveMatches) {
        source = "association match listing";
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.d("setData call");
                if (itemArrayList != null) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (isLoadLiveMatches) {
                    loadmore = false;
                }
                getLiveMatches(locationIds, ballType, inningsType, null, null, true, isLoadLiveMatches);
            }
        }, 300);
    }

    /**
     * Returns at once when not attached, and checks again inside the delayed task because the
     * fragment may detach during the 300 ms wait.
     */
    public void setDataWithNearby(String locactionIds, String ballTypeIds, String matchInningIds, boolean isLoadLiveMatches, double latitude, double longitude, boolean isNearByData) {
        if (!isAdded()) {
            return;
        }
        this.latitude = latitude;
        this.longitude = longitude;

        this.isNearByData = isNearByData;
        source = "near by match listing";

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                Logger.d("setData call");

                // Initializes the Places client once.
                if (!Places.isInitialized())
                    Places.initialize(getActivity(), "YOUR_PLACES_API_KEY");

                // Loads only in nearby mode with a nonzero location and no list yet. The location
                // is saved to preferences and its address shown above the list.
                if (isNearByData && latitude != 0 && longitude != 0) {
                    if (baseResponse == null) {
                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putDouble("key_eco_latitude", latitude);
                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putDouble("key_eco_longitude", longitude);

                        Pair<String, String> address = CommonUtilsKt.getAddressFromLatLng(getActivity(), latitude, longitude);
                        if (address != null) {
                            // Joins both address parts when the first is present. Example:
                            // ("Area", "City") gives "Area, City", and ("", "City") gives "City".
                            String selectedLocationName = !Utils.isEmptyString(address.component1()) ? address.component1() + ", " + address.component2() : address.component2();
                            setSpannedTextForLocation(selectedLocationName);
                        }

                        try {
                            FirebaseHelper.getInstance(requireActivity()).logEvent("nearbycricket_data_load", "value", "Match", "user_id", String.valueOf(CommonUtilsKt.getCurrentUserId()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getLiveMatches(locactionIds, ballTypeIds, matchInningIds, null, null, true, isLoadLiveMatches);


                    }
                } else {
                    // Without a usable location, and with no list yet, the nearby blank state is
                    // shown instead of a request.
                    if (baseResponse == null) {
                        emptyViewVisibility(true, getString(R.string.title_blank_nearby_matches));
                    }
                }


            }
        }, 300);
    }

    public void setLiveMatchData() {
        source = "live match listing";
        boolean isGuestUser = NorviRex.getApp().isGuestUser();
        // Guests use the city saved in preferences; signed-in users use their profile city.
        cityIds = String.valueOf(isGuestUser ? PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id") : NorviRex.getApp().getCurrentUser().getCityId());
        // Adds one to the badge count for the city filter and stores the city in FilterValue for
        // the filter screen.
        matchesFilterCount += 1;

        if (filterValueMatches == null) {
            filterValueMatches = new FilterValue();
        }
        filterValueMatches.setCityIds(cityIds);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.d("setData call");
                getLiveMatches(cityIds, null, null, null, null, true, true);
            }
        }, 300);
    }

    public final void setOldFeedData(String emptyMessage) {
        // Shows the cached first page with its own adapter. itemArrayList and baseResponse are
        // left untouched, so the first network response replaces this adapter.
        oldData = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("pref_my_matches_data");
        if (!Utils.isEmptyString(oldData)) {
            try {
                ArrayList<MultipleMatchItem> multipleMatchItems = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(oldData);
                Logger.d("old data " + jsonArray.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    multipleMatchItems.add(new MultipleMatchItem(jsonObject));
                }

                matchesAdapter = new MyMatchesAdapter(getActivity(), multipleMatchItems, false, MatchesLiveFragment.this);
                recyclerView.setAdapter(matchesAdapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With no cache, the list is hidden and the given empty message shown.
            recyclerView.setVisibility(View.GONE);
            emptyViewVisibility(true, emptyMessage);
        }
    }

    public void setSpannedTextForFilter(String cityName) {
        viewLocation.setVisibility(View.VISIBLE);
        // Tapping the city name opens the explore parent's filter screen.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                if (getParentFragment() instanceof ExploreHomeFragmentKt) {
                    ((ExploreHomeFragmentKt) getParentFragment()).onFilterActivity();
                }
            }
        };

        tvPostLocation.setText(getString(R.string.all_matches_in, cityName));
        Utils.makeLinks(tvPostLocation, new String[]{cityName}, new ClickableSpan[]{clickableSpan});
    }

    public void setSpannedTextForLocation(String locationName) {
        viewLocation.setVisibility(View.VISIBLE);
        // Tapping the location name starts manual location selection.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                manualLocationSelection();
            }
        };

        tvPostLocation.setText(getString(R.string.showing_matches_near, locationName));
        Utils.makeLinks(tvPostLocation, new String[]{locationName}, new ClickableSpan[]{clickableSpan});
    }

    public void updateFilterCount(final int count) {
        // The badge exists only after onPrepareOptionsMenu has bound it; until then counts are
        // ignored. A count of 0 hides it.
        if (txtViewCountFilter != null) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    if (count == 0) {
                        txtViewCountFilter.setVisibility(View.GONE);
                    } else {
                        txtViewCountFilter.setVisibility(View.VISIBLE);
                        txtViewCountFilter.setText(String.valueOf(count));
                    }
                }
            });
        }
    }

    /**
     * Add Sponsors at their configured positions, if any
     */
    public final void addSponsorBanner() {
        // Inserts each sponsor at its 1-based position minus one, in list order. Example: with 5
        // rows, position 3 goes to index 2 and position 10 is appended at the end. Earlier inserts
        // shift the indexes seen by later ones.
        if (itemArrayListSponsor != null && !itemArrayListSponsor.isEmpty()) {
            for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                MultipleMatchItem multipleMatchItem = (MultipleMatchItem) itemArrayListSponsor.get(i);
                int pos = multipleMatchItem.getSponsor().getPosition() - 1;
                if (itemArrayList.size() < pos) {
                    itemArrayList.add(multipleMatchItem);
                } else {
                    itemArrayList.add(pos, multipleMatchItem);
                }
            }
        }
    }

    @Override
    public void callScoreBoardActivity(int position, MultipleMatchItem currentItem, int subPosition) {

        // Upcoming matches (type 2) open the info screen when the position is within the adapter's
        // data; all other types go to the scoreboard.
        if (currentItem.getType() == 2) {
            if (matchesAdapter != null && matchesAdapter.getData().size() > 0 && position >= 0 && getActivity() != null && position < matchesAdapter.getData().size()) {
                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                intent.putExtra("matchId", currentItem.getMatchId());
                intent.putExtra("extra_check_type", false);
                upcomingMatchResult.launch(intent);
            }
        } else {
            redirectScoredCard(position);
        }
    }

    public void displayFilterHelp() {
        // Only NewsFeedActivity can show the filter help.
        if (getActivity() != null && getActivity() instanceof NewsFeedActivity) {
            ((NewsFeedActivity) getActivity()).displayMatchTournamentFilterHelp();
        }
    }

    /**
     * Lets the user pick the location manually through the explore screen.
     */
    public final void manualLocationSelection() {
        // Only the explore parent can pick a location; with any other parent nothing happens and
        // nothing is logged.
        if (getParentFragment() instanceof ExploreHomeFragmentKt) {
            ((ExploreHomeFragmentKt) getParentFragment()).selectLocationManually();
            try {
                FirebaseHelper.getInstance(requireActivity()).logEvent("nearbycricket_manual_location_selection", "value", "Match", "user_id", String.valueOf(CommonUtilsKt.getCurrentUserId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
