/*
 * Shows one tournament's matches in a paged RecyclerView and mixes sponsor cards, banner ad rows
 * and one super-sponsor row in among them. setTournamentDetails stores the filters and the scorer
 * flag, then getSuperSponsorTabWise fetches the sponsors and, whether that succeeds or fails,
 * calls getTournamentMatches, which resets paging and asks for the first page. Each response is
 * turned into MultipleMatchItem rows: the first response builds the adapter, onLoadMoreRequested
 * appends later pages, and a swipe refresh swaps in the new rows after a short delay. Taps are
 * routed by match type to scoring checks in ResumeLiveScoreManager, to a scoreboard, to an
 * upcoming-match screen or to a sponsor redirect. Results from screens launched this way trigger a
 * full reload.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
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
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.BlankStatVideoFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MyMatchesAdapter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SponsorImpressionListener;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.ResumeLiveScore;
import com.norvirex.norvirex.matches.ResumeLiveScoreManager;
import com.norvirex.norvirex.matches.StartMatchSelectionActivityV1;
import com.norvirex.norvirex.matches.TournamentScheduleBannerActivity;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKtV1;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashSet;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the load-more listener, the ResumeLiveScore callback target, the sponsor impression
 * listener and the swipe-refresh listener, all in one instance, so paging, refresh and sponsor
 * tracking share the same field state.
 */
public class TournamentMatchesFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        ResumeLiveScore, SponsorImpressionListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Read from the host activity's intent extra "tournamentId" in onCreateView, with 0 as the
     * default when it is missing. It is sent with the match, sponsor and impression requests.
     */
    public int tournamentId;
    /**
     * True from the start of a match request until its response is handled. onRefresh ignores
     * swipes while it is set, so two list loads never overlap through a refresh.
     */
    public boolean loadingData;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * Built in onCreateView with the intentStartStream launcher, so streaming and payment results
     * come back to that callback. Activity results, permission results and saved state are
     * forwarded to it.
     */
    public ResumeLiveScoreManager resumeLiveScoreManager;
    /**
     * Holds the row tapped last. The intentStartStream callback reads it later to pass the match
     * id to the theme selection screen, so it must still point at the tapped match when that
     * result arrives.
     */
    public MultipleMatchItem matchItem;
    @BindView(R.id.viewActionStrip)
    View viewActionStrip;
    @BindView(R.id.tvAction)
    TextView tvAction;
    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    @BindView(R.id.lnrBottomNudge)
    LinearLayout lnrBottomNudge;
    /**
     * Set by setTournamentDetails. When it is 3, both addMatch and scheduleMatch show the host
     * activity's tournament-end alert instead of starting or scheduling a match.
     */
    public int type;
    /**
     * Created at most once, in emptyViewVisibility and only on the scorer path. pauseVideo
     * forwards to it when it exists.
     */
    public BlankStatVideoFragment blankStatVideoFragment;
    public ShowcaseViewBuilder showcaseViewBuilder;

    /**
     * Registered as a field initializer so it is in place before the fragment starts, as
     * registerForActivityResult requires. Only RESULT_OK results act. The "extra_is_select_theme"
     * extra opens theme selection for matchItem, and "extra_is_start_streaming" copies the payment
     * details into resumeLiveScoreManager.
     */
    public ActivityResultLauncher intentStartStream = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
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
                    // The paid flag and the optional transaction, inning and theme values are
                    // stored before the boolean check below. They therefore stay set on the
                    // manager even when that boolean is false and streaming is not opened.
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
                    if (data.getExtras().getBoolean("extra_is_start_streaming")) {
                        resumeLiveScoreManager.openStreaming(data);
                    }
                }
            }
        }
    });

    /**
     * Used for the scoreboard and upcoming-match screens. On RESULT_OK it reloads the whole list
     * from the first page, so changes made on those screens show up in the list.
     */
    public ActivityResultLauncher upcomingOrLiveMatchResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                getTournamentMatches();
            }
        }
    });
    public TournamentModel tournamentDetails;
    public boolean isTournamentScorer = false;
    public MyMatchesAdapter adapter;
    /**
     * The last successful response. onLoadMoreRequested reads its page block for the next page
     * number and datetime. getTournamentMatches() sets it back to null so a full reload starts
     * without paging state.
     */
    public BaseResponse baseResponse;
    /**
     * Acts as a paging gate. It is false while a request is pending and set to true after any
     * response. It is false on a full reload, so the full-screen progress bar shows; it is true
     * during paging, so only the adapter footer shows.
     */
    public boolean loadmore;
    /**
     * Stays false until the first onResume has run. This way the reload on return from scoring is
     * skipped on the first resume.
     */
    public boolean isFirst = false;
    /**
     * The rows handed to the adapter on the first build and on refresh. getTournamentMatches()
     * replaces it with a new list, and onCreateView creates it.
     */
    public ArrayList itemArrayList;
    /**
     * Type-4 sponsor rows parsed from the "sponsor_data" config. They are parsed only while the
     * list is empty. The list is cleared on a refresh, on a first-page load and by
     * setTournamentDetails.
     */
    public ArrayList itemArrayListSponsor = new ArrayList();
    public boolean isBindScorerData = true;
    /**
     * Starts true and is set to false once addBannerAds places an ad. This class never sets it
     * back to true, so after that addDefaultLastPositionAdIfRequired stops adding trailing ads.
     */
    public boolean isRequiredToAddDefaultAdd = true;
    /**
     * Time in milliseconds of the last swipe refresh that was accepted. onRefresh uses it for a
     * 20-second limit between refreshes.
     */
    public long lastRefreshTime;
    /**
     * A filter passed to the match request as is. An empty value counts as no team filter in the
     * error path.
     */
    public String teamIds = "";
    /**
     * Passed to the request as the status filter. The values "1", "2" and any other value pick
     * different blank-state images and titles, and "2" also enables the share-schedule strip and
     * the card help.
     */
    public String statusIds = "";
    /**
     * Any value above 0 replaces the status-specific blank title with the filter-specific one.
     */
    public int filterCount = 0;
    /**
     * Taken from the tournament's category name. The value "PREMIUM", in any case, stops banner
     * ads and listing sponsor rows.
     */
    public String category = "";
    /**
     * Replaced on each successful sponsor response. It is inserted as one type-7 row and also
     * passed to SponsorDialogFragment, where the tapped position indexes into it.
     */
    public ArrayList superSponsorList = new ArrayList();
    /**
     * Together with sponsorsIdClicked, sent as comma-joined id strings by clickImpressionApiCall.
     * Both are HashSets, so a repeated id is sent once.
     */
    public HashSet sponsorsId = new HashSet();
    public HashSet sponsorsIdClicked = new HashSet();
    /**
     * Set from the tournament's category field, compared to "PREMIUM" ignoring case. It selects
     * the premium or the plain impression and visit types.
     */
    public Boolean isPremium = false;


    /**
     * Binds the views, reads tournamentId from the host intent and creates the list and the
     * live-score manager. No data is requested here; loading starts from setTournamentDetails or
     * from onResume.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches, container, false);
        ButterKnife.bind(this, view);
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        itemArrayList = new ArrayList();
        resumeLiveScoreManager = new ResumeLiveScoreManager(getActivity(), intentStartStream, inflater, this);
        Logger.d("onCreateView");
        return view;
    }

    /**
     * Switches to a two-column staggered grid when the device lies FLAT. Any other state keeps the
     * current layout manager.
     */
    @Override
    public void onFoldStateChanged(FoldingFeature.State state) {
        super.onFoldStateChanged(state);
        if (state == FoldingFeature.State.FLAT) {
            recyclerView.setLayoutManager(new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        }
    }

    /**
     * Picks a two-column staggered grid when the device is unfolded and a single-column list
     * otherwise. It then wires the swipe refresh and registers the row tap handling.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (CommonUtilsKt.isUnFold(getActivity())) {
            recyclerView.setLayoutManager(new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        } else
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
        initWidgetControl();
    }

    /**
     * Requires tournamentDetails to be set, since its id is read without a null check. The dialog
     * gets a one-element tournament list and is told it was opened from a tournament.
     */
    @OnClick(R.id.btnActionSecondary)
    public void scheduleMatch() {
        if (type == 3) {
            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                ((TournamentMatchesActivity) getActivity()).showTournamentEndAlert();
            }
        } else {
            if (getActivity() != null && isAdded()) {
                // This static flag makes a later onResume of this kind of fragment reload its list
                // after one second.
                AppConstants.isBackFromScoring = true;
                ArrayList<TournamentModel> arrayList = new ArrayList<>();

                arrayList.add(tournamentDetails);

                FragmentManager fm = getChildFragmentManager();
                MatchScheduleTypeSelectionDialogFragment alertDialog = MatchScheduleTypeSelectionDialogFragment.Companion.newInstance();
                Bundle args = new Bundle();
                args.putParcelableArrayList("tournaments", arrayList);
                args.putBoolean("is_from_tournament", true);
                args.putInt("tournament_id", tournamentDetails.getTournamentId());
                alertDialog.setArguments(args);
                alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                alertDialog.show(fm, "fragment_alert");
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Calls checkIsAddMatchOption first, so the host's action buttons follow the list on every
     * visibility change. When isShow is true and the user is a scorer with scoring available, it
     * shows the video container instead of the blank view; otherwise it picks the image and title
     * from statusIds.
     */
    private void emptyViewVisibility(boolean isShow) {
        if (isAdded()) {
            checkIsAddMatchOption();
            if (isShow) {
                viewEmpty.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.VISIBLE);
                tvDetail.setVisibility(View.GONE);
                viewActionStrip.setVisibility(View.GONE);
                if (isTournamentScorer && (CommonUtilsKt.isNorviRex() || (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingScoring() == 1))) {
                    layContainer.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                    // The video fragment is added only once; later empty states reuse the one
                    // already attached.
                    if (blankStatVideoFragment == null) {
                        // Status "2" picks the upcoming variant. Every other status, including
                        // empty, picks the general one.
                        blankStatVideoFragment = BlankStatVideoFragment.Companion.newInstance(statusIds.equalsIgnoreCase("2") ? "UPCOMING_MATCHES" : "MATCHES");
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        transaction.add(R.id.layContainer, blankStatVideoFragment, "fragment_empty");
                        // Commits at once, so the child is attached before this method returns,
                        // and it is allowed even after the state has been saved.
                        transaction.commitNowAllowingStateLoss();
                    }
                } else {

                    if (statusIds.equalsIgnoreCase("1")) {
                        ivImage.setImageResource(R.drawable.my_match_blank_state);
                        tvTitle.setText(R.string.live_matches_blank_stat_tournament);
                    } else if (statusIds.equalsIgnoreCase("2")) {
                        ivImage.setImageResource(R.drawable.upcoming_match_blank_state);
                        tvTitle.setText(R.string.upcoming_matches_blank_stat_tournament);
                    } else {
                        ivImage.setImageResource(R.drawable.past_match_blank_state);
                        tvTitle.setText(R.string.past_matches_blank_stat_tournament);
                    }
                    // Applied after the status-based title, so an active filter always wins. For
                    // example, statusIds "2" with filterCount 1 shows the filter title.
                    if (filterCount > 0) {
                        tvTitle.setText(R.string.matches_blank_stat_tournament_filter);
                    }

                    btnAction.setVisibility(View.GONE);
                    btnActionSecondary.setVisibility(View.GONE);
                }
            } else {
                // The non-empty branch hides every blank-state view and the bottom nudge.
                viewEmpty.setVisibility(View.GONE);
                layContainer.setVisibility(View.GONE);
                lnrBottomNudge.setVisibility(View.GONE);
                // The share-schedule strip appears only for status "2" and only when
                // CommonUtilsKt.isNorviRex() is true.
                viewActionStrip.setVisibility(statusIds.equals("2") && CommonUtilsKt.isNorviRex() ? View.VISIBLE : View.GONE);
                tvTopTitle.setText(R.string.share_match_schedule);
                tvAction.setText(R.string.share);
            }
        }
    }

    /**
     * Same type-3 guard as scheduleMatch. Otherwise it opens the start-match selection for this
     * tournament only and stores "isScheduleMatch" = true in the app preferences after starting
     * the screen.
     */
    @OnClick({R.id.btnAction, 2131427788})
    public void addMatch() {
        if (type == 3) {
            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                ((TournamentMatchesActivity) getActivity()).showTournamentEndAlert();
            }
        } else {
            if (getActivity() != null && isAdded()) {
                AppConstants.isBackFromScoring = true;
                ArrayList<TournamentModel> arrayList = new ArrayList<>();

                arrayList.add(tournamentDetails);
                Intent intent = new Intent(getActivity(), StartMatchSelectionActivityV1.class);
                intent.putParcelableArrayListExtra("tournaments", arrayList);
                intent.putExtra("is_from_tournament", true);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(getActivity(), true);
                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean("isScheduleMatch", true);
            }
        }
    }

    /**
     * Adds one touch listener that handles both whole-row taps and taps on child views. The
     * adapter parameter shadows the field, so the code names the field explicitly to read the
     * rows.
     */
    private void initWidgetControl() {

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Stops taps that arrive before the adapter exists or while it has no rows.
                if (TournamentMatchesFragment.this.adapter != null && TournamentMatchesFragment.this.adapter.getData().size() > 0) {
                    matchItem = TournamentMatchesFragment.this.adapter.getData().get(position);

                    Logger.d("type ---- " + matchItem.getType());
                    // Type 4 marks the sponsor rows built in getTournamentMatches. A tap records
                    // an impression (flag false here, true in onCardView) and then follows the
                    // sponsor's redirect.
                    if (matchItem.getType() == 4) {
                        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), matchItem.getSponsor(), false);
                        CommonUtilsKt.handleMatchTournamentSponsorCardRedirection(requireActivity(), matchItem.getSponsor(), "MATCH_TOURNAMENT_LISTING");
                    } else {

                        // Item types 5 (ad rows) and 7 (the super-sponsor row) come from
                        // addBannerAds, addDefaultLastPositionAdIfRequired and
                        // addSuperSponsorView, and they ignore row taps.
                        if (matchItem.getItemType() == 5 ||
                                matchItem.getItemType() == 7) {
                            return;
                        }
                        if (!NorviRex.getApp().isGuestUser()) {
                            // When the host reports hasYourApp and its primary button is hidden,
                            // any match tap opens yourAppUrl with ACTION_VIEW instead. A failure
                            // to launch is caught and printed, and the tap goes no further.
                            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).hasYourApp && ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.getVisibility() == View.GONE) {
                                try {
                                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(((TournamentMatchesActivity) getActivity()).yourAppUrl));
                                    startActivity(intent1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                            // For logged-in users where scoring is available, type 2 goes through
                            // the manager's start-match check and type 1 through its token check,
                            // each with the row position. Every other case opens the scoreboard
                            // flow.
                            if (matchItem.getType() == 2 && (CommonUtilsKt.isNorviRex() || (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingScoring() == 1))) {
                                if (resumeLiveScoreManager != null) {
                                    resumeLiveScoreManager.checkUserCanStartMatchRequest(position, matchItem.getMatchId(), matchItem);
                                }
                            } else if (matchItem.getType() == 1 && (CommonUtilsKt.isNorviRex() || (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingScoring() == 1))) {
                                if (resumeLiveScoreManager != null) {
                                    resumeLiveScoreManager.checkUserTokenRequest(position, matchItem.getMatchId(), matchItem);
                                }
                            } else {
                                openScoreBoard(matchItem, null);
                            }
                        } else {

                            // Guests get the same yourAppUrl redirect as logged-in users before
                            // any type routing.
                            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).hasYourApp && ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.getVisibility() == View.GONE) {
                                try {
                                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(((TournamentMatchesActivity) getActivity()).yourAppUrl));
                                    startActivity(intent1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                            // Guests can only view: types 1 and 3 open the scoreboard flow and
                            // type 2 opens the upcoming-match screen. Any other type does nothing.
                            if (matchItem.getType() == 1 || matchItem.getType() == 3) {
                                openScoreBoard(matchItem, null);
                            } else if (matchItem.getType() == 2) {
                                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                                intent.putExtra("matchId", matchItem.getMatchId());
                                intent.putExtra("extra_check_type", false);
                                upcomingOrLiveMatchResult.launch(intent);
                                Utils.activityChangeAnimationSlide(getActivity(), true);
                            }
                        }
                    }
                }
            }


            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The notification child needs a logged-in user. For a logged-in user it opens the
                // settings for that match and this tournament, and "canChagne" is false only for
                // type 3 rows.
                super.onItemChildClick(TournamentMatchesFragment.this.adapter, view, position);
                if (view.getId() == R.id.imgNotification) {
                    if (NorviRex.getApp().isGuestUser()) {
                        CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                        return;
                    }

                    if (TournamentMatchesFragment.this.adapter != null && TournamentMatchesFragment.this.adapter.getData().size() > 0) {
                        MultipleMatchItem item = TournamentMatchesFragment.this.adapter.getData().get(position);

                        Intent intent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                        intent.putExtra("match_id", item.getMatchId());
                        intent.putExtra("tournament_id", tournamentId);
                        intent.putExtra("type", "matches");
                        intent.putExtra("canChagne", item.getType() != 3);
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(getActivity(), true);

                    }
                } else if (view.getId() == R.id.tvViewAllSuperSponsor) {
                    if (getActivity() instanceof TournamentMatchesActivity) {
                        TournamentMatchesActivity activity = (TournamentMatchesActivity) getActivity();
                        activity.viewPager.setCurrentItem(activity.type == 1 ? 5 : 4, true);
                    }
                } else if (view.getId() == R.id.tvSquad) {
                    // Unlike the branches above, this reads the row without an empty-adapter
                    // check. Type 2 opens the upcoming screen on its squad tab, and any other type
                    // opens the scoreboard flow with the SQUAD tab.
                    MultipleMatchItem matchItem = TournamentMatchesFragment.this.adapter.getData().get(position);
                    if (matchItem != null && matchItem.getType() == 2) {
                        Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                        intent.putExtra("matchId", matchItem.getMatchId());
                        intent.putExtra("extra_check_type", false);
                        intent.putExtra("extra_squad_tab_selected", true);
                        upcomingOrLiveMatchResult.launch(intent);
                        Utils.activityChangeAnimationSlide(getActivity(), true);
                    } else {
                        if (matchItem != null) {
                            openScoreBoard(matchItem, Utils.SelectedTabs.SQUAD);
                        }
                    }
                }
            }
        });

    }

    /**
     * Normal results go straight to the scoreboard. Abandoned or walkover matches open the
     * scoreboard only if either team has innings, and otherwise the upcoming-match screen, where
     * selectedTab is dropped. For example, a walkover with no innings goes to
     * UpcomingMatchInfoActivityKtV1. The result and the win-by strings must not be null.
     */
    private void openScoreBoard(MultipleMatchItem matchItem, Utils.SelectedTabs selectedTab) {
        if (!matchItem.getMatchResult().equalsIgnoreCase("abandoned")
                && !matchItem.getWinby().equalsIgnoreCase("walkover")) {
            Intent intent = ScoreBoardActivity.Companion.getStartIntent(getActivity(), matchItem.getMatchId(), selectedTab);
            upcomingOrLiveMatchResult.launch(intent);
        } else {
            if ((matchItem.getTeamAInnings() != null && matchItem.getTeamAInnings().size() > 0)
                    || (matchItem.getTeamBInnings() != null && matchItem.getTeamBInnings().size() > 0)) {
                Intent intent = ScoreBoardActivity.Companion.getStartIntent(getActivity(), matchItem.getMatchId(), selectedTab);
                upcomingOrLiveMatchResult.launch(intent);
            } else {
                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                intent.putExtra("matchId", matchItem.getMatchId());
                intent.putExtra("extra_check_type", false);
                upcomingOrLiveMatchResult.launch(intent);
            }
        }
        Utils.activityChangeAnimationSlide(getActivity(), true);
    }

    /**
     * Full reload: clears the recycled views and drops the response and the adapter, so the
     * response path builds a new adapter from the first page. Setting loadmore to false makes the
     * progress bar show.
     */
    public void getTournamentMatches() {
        recyclerView.getRecycledViewPool().clear();
        baseResponse = null;
        adapter = null;
        itemArrayList = new ArrayList();
        loadmore = false;
        getTournamentMatches(null, null, false);
    }

    /**
     * Acts only when the host's current pager page is a TournamentMatchesMainFragment, and it
     * assumes the host is TournamentMatchesActivity. With rows and scorer rights it shows both
     * buttons and pads the pager bottom by the button height plus 4dp. With no rows it hides both
     * buttons and removes the padding; it then always sets their labels and styling.
     */
    public void checkIsAddMatchOption() {
        if (isAdded() && ((TournamentMatchesActivity) requireActivity()).adapter != null && ((TournamentMatchesActivity) getActivity()).adapter.getFragment(((TournamentMatchesActivity) getActivity()).viewPager.getCurrentItem()) instanceof TournamentMatchesMainFragment) {
            if (adapter != null && adapter.getData().size() != 0) {
                if (isTournamentScorer) {
                    ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.setVisibility(View.VISIBLE);
                    ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setVisibility(View.VISIBLE);
                    ((TournamentMatchesActivity) getActivity()).viewPager.setPadding(0, 0, 0, ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.getHeight() + Utils.convertDp2Pixels(getActivity(), 4));
                }
            } else {
                ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.setVisibility(View.GONE);
                ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setVisibility(View.GONE);
                ((TournamentMatchesActivity) getActivity()).viewPager.setPadding(0, 0, 0, 0);
            }

            ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.setText(R.string.start_match);
            ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setText(R.string.schedule_match);
            ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setTextColor(CommonUtilsKt.resolveColorAttr(requireContext(), R.attr.colorAccent));
            ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setBackgroundResource(R.drawable.border_background_green_border_no_padding);
        }
    }

    /**
     * A null page means the first page. datetime comes from the previous page's response, and the
     * page size is fixed at 10. isRefresh means the rows replace the list instead of being
     * appended.
     */
    public final void getTournamentMatches(Long page, Long datetime, boolean isRefresh) {

        // Only a full reload, which has loadmore false, shows the full-screen progress bar. Paging
        // relies on the adapter footer.
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Cleared before sending, so onLoadMoreRequested cannot start a second page request while
        // this one is pending.
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false);
        ApiCallManager.enqueue("get_tournament_matches", NorviRex.apiClient.getTournamentMatches(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), -1, -1,
                -1, -1, tournamentId, null, null, page, datetime, 10, teamIds, statusIds, "tournament_matches_tab"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Skips the whole response once the fragment is detached, because every branch
                // below touches views.
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // On failure paging is allowed again and the adapter footer shows a failure.
                    // The blank state appears only when no rows exist yet, so a failed page keeps
                    // the rows already loaded.
                    if (errorResponse != null) {
                        loadmore = true;
                        loadingData = false;
                        Logger.d("getTournamentMatches err " + errorResponse);
                        if (adapter != null) {
                            adapter.loadMoreFail();
                        }
                        swipeLayout.setRefreshing(false);
                        if (itemArrayList.isEmpty()) {
                            if (isTournamentScorer && getActivity() != null && getActivity() instanceof TournamentMatchesActivity && itemArrayList.isEmpty()) {
                                if (isBindScorerData && Utils.isEmptyString(teamIds) && Utils.isEmptyString(statusIds)) {
                                    isBindScorerData = false;
                                }
                            }
                            emptyViewVisibility(true);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        // Stored before parsing, so the paging checks below and
                        // onLoadMoreRequested see this response's page block.
                        TournamentMatchesFragment.this.baseResponse = baseResponse;
                        ArrayList matchArray = new ArrayList();

                        JsonArray jsonArray = (JsonArray) baseResponse.getData();
                        JSONObject jsonConfig = baseResponse.getJsonConfig();
                        // Sponsor rows are rebuilt only for a refresh or a first page. Later pages
                        // keep the list, so the sponsors are parsed once per load.
                        if (isRefresh || page == null) {
                            itemArrayListSponsor.clear();
                        }

                        try {
                            JSONArray jsonArray1 = new JSONArray(jsonArray.toString());
                            Logger.d("getTournamentMatches Type " + statusIds + " is " + jsonArray);
                            // Parses the sponsor config only for non-premium tournaments and only
                            // when no sponsor rows are held, so paging never adds them twice.
                            if (!category.equalsIgnoreCase("PREMIUM") && jsonConfig != null && itemArrayListSponsor.isEmpty()) {
                                JSONArray arraySponsor = jsonConfig.optJSONArray("sponsor_data");

                                if (arraySponsor != null && arraySponsor.length() > 0) {
                                    Gson gSon = new Gson();
                                    for (int i = 0; i < arraySponsor.length(); i++) {

                                        MultipleMatchItem item = new MultipleMatchItem();
                                        item.setType(4);
                                        SponsorPromotion sponsorModel = gSon.fromJson(arraySponsor.getJSONObject(i).toString(), SponsorPromotion.class);
                                        item.setSponsor(sponsorModel);

                                        itemArrayListSponsor.add(item);
                                    }
                                }
                            }
                            emptyViewVisibility(false);
                            recyclerView.setVisibility(View.VISIBLE);

                            // Each match row is followed by a check for an ad at the next slot, so
                            // ads are placed between matches within this page.
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject object = jsonArray1.getJSONObject(i);
                                MultipleMatchItem multipleMatchItem = new MultipleMatchItem(object);
                                matchArray.add(multipleMatchItem);
                                // The position passed is 1-based and counts the ads already added,
                                // because matchArray holds both matches and ads; a refresh counts
                                // none of the rows it replaces. For example, on a
                                // first page with an empty list, after the first match the value
                                // is 2, so a configured position 2 puts an ad right after that
                                // match. The next match then gives 4.
                                addBannerAds(((isRefresh ? 0 : itemArrayList.size()) + matchArray.size()) + 1, matchArray);
                            }

                            // Appends a trailing ad to this page when no configured slot has
                            // matched in this fragment so far.
                            addDefaultLastPositionAdIfRequired(matchArray);

                            // First build: sponsor rows go in at their configured positions and
                            // the super-sponsor row at index 2, and then the adapter is created.
                            // When the response carries no page block, load-more ends at once.
                            if (adapter == null) {
                                itemArrayList.clear();
                                itemArrayList.addAll(matchArray);
                                addSponsorBanner();
                                addSuperSponsorView(itemArrayList, superSponsorList);
                                adapter = new MyMatchesAdapter(getActivity(), itemArrayList, true, TournamentMatchesFragment.this);
                                adapter.isNotificationEnable = NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingNotification() == 1;
                                adapter.setEnableLoadMore(true);
                                recyclerView.setAdapter(adapter);
                                adapter.setOnLoadMoreListener(TournamentMatchesFragment.this, recyclerView);
                                if (TournamentMatchesFragment.this.baseResponse != null && !TournamentMatchesFragment.this.baseResponse.hasPage()) {
                                    adapter.loadMoreEnd(true);
                                }
                            } else {
                                // The swap is delayed 500 ms with load-more turned off, so the
                                // footer cannot fire against the old data. The sponsor and
                                // super-sponsor rows are inserted again into the new list, and the
                                // view then scrolls to the top.
                                if (isRefresh) {

                                    adapter.setEnableLoadMore(false);

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.getData().clear();
                                            itemArrayList.clear();
                                            itemArrayList.addAll(matchArray);
                                            addSponsorBanner();
                                            addSuperSponsorView(itemArrayList, superSponsorList);
                                            adapter.setNewData(itemArrayList);
                                            adapter.setEnableLoadMore(true);
                                            recyclerView.scrollToPosition(0);
                                        }
                                    }, 500);
                                } else {
                                    // Later pages append only match and ad rows. Sponsor and
                                    // super-sponsor rows stay where the first build put them.
                                    adapter.addData(matchArray);
                                    adapter.loadMoreComplete();
                                }

                                // A next page of 0 marks the last page, so the footer switches to
                                // its end state.
                                if (TournamentMatchesFragment.this.baseResponse != null && TournamentMatchesFragment.this.baseResponse.hasPage()
                                        && TournamentMatchesFragment.this.baseResponse.getPage().getNextPage() == 0) {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        swipeLayout.setRefreshing(false);
                        loadmore = true;
                        loadingData = false;
                        // An empty list after parsing, for example a first page with no matches
                        // and no sponsor rows, shows the blank state.
                        if (itemArrayList.isEmpty()) {
                            emptyViewVisibility(true);

                        } else if (isTournamentScorer && type != 3) {
                            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity && itemArrayList.isEmpty()) {
                            }
                        }

                        // Run after the rows are known, so the host's buttons match the final
                        // list.
                        checkIsAddMatchOption();
                        // Scorers on the status "2" list get the match-card help, which
                        // displayMyCardHelp limits to one time.
                        if (TournamentMatchesFragment.this.isTournamentScorer && TournamentMatchesFragment.this.statusIds.equalsIgnoreCase("2")) {
                            displayMyCardHelp();
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests the next page only when no request is pending and the last response says another
     * page exists. Otherwise the footer is marked ended after 1000 ms. The adapter exists here,
     * because this listener is set only on a built adapter.
     */
    @Override
    public void onLoadMoreRequested() {
        if (loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage())
            getTournamentMatches(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
        else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.loadMoreEnd(true);
                }
            }, 1000);
        }
    }

    @Override
    public void callScoreBoardActivity(int pos, MultipleMatchItem item, int tab) {
        if (getActivity() != null && item != null) {
            if (item.getType() == 1 || item.getType() == 3) {
                openScoreBoard(item, null);
            } else if (item.getType() == 2) {
                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                intent.putExtra("matchId", item.getMatchId());
                intent.putExtra("extra_check_type", false);
                upcomingOrLiveMatchResult.launch(intent);
                Utils.activityChangeAnimationSlide(getActivity(), true);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (!loadingData && !NorviRex.getApp().isGuestUser()) {
            if (lastRefreshTime == 0 || (lastRefreshTime > 0 && (System.currentTimeMillis() - lastRefreshTime) >= 20000)) {
                lastRefreshTime = System.currentTimeMillis();
                getTournamentMatches(null, null, true);
            } else {
                swipeLayout.setRefreshing(false);
            }
        } else {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("Tournament matches", "onActivityResult");
        getActivity();

        if (resultCode == Activity.RESULT_OK) {
            if (resumeLiveScoreManager != null) {
                resumeLiveScoreManager.onActivityResult(requestCode, resultCode, data);
            }
            if (isTournamentScorer) {
                getTournamentMatches();
            }
        }
    }

    @Override
    public void onMatchResumed() {

    }

    /**
     * Lets the live-score manager keep its own state across recreation.
     */
    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (resumeLiveScoreManager != null) {
            resumeLiveScoreManager.onSaveInstanceState(outState);
        }
    }

    /**
     * Forwards permission results so the manager can continue the scoring or streaming step that
     * asked for them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (resumeLiveScoreManager != null) {
            resumeLiveScoreManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("On Resume called isFirst " + isFirst + "  And isBackFromScoring " + AppConstants.isBackFromScoring + " statusIds " + statusIds);

        if (isFirst && AppConstants.isBackFromScoring) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getParentFragment() != null && getParentFragment() instanceof TournamentMatchesMainFragment) {
                        ((TournamentMatchesMainFragment) getParentFragment()).updateList(statusIds);
                    }

                    getTournamentMatches();
                }
            }, 1000);
            if (!Utils.isEmptyString(statusIds)) {
                AppConstants.isBackFromScoring = false;
            }
        }
        isFirst = true;

    }

    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_tournament_matches");
        super.onStop();

    }

    /**
     * Does nothing when no video fragment was ever created.
     */
    public void pauseVideo() {
        if (blankStatVideoFragment != null) {
            blankStatVideoFragment.pauseVideo();
        }
    }

    @OnClick(R.id.tvShareMatchSchedule)
    public void shareMatchSchedule() {

        if (isAdded() && ((TournamentMatchesActivity) getActivity()).tournamentDetailsJson != null) {
            Intent intent = new Intent(requireContext(), TournamentScheduleBannerActivity.class);
            intent.putExtra("tournament_id", tournamentId);
            startActivity(intent);
            try {
                FirebaseHelper.getInstance(requireContext()).logEvent("tournament_match_schedule_banner_nudge",
                        "source", "TOURNAMENT_UPCOMING_MATCHES_TAB",
                        "tournament_id", String.valueOf(tournamentId),
                        "user_id", String.valueOf(CommonUtilsKt.getCurrentUserId())
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Entry point for loading. It stores the filters, the scorer flag and the type, then clears
     * the sponsor rows so the next response parses them again. It then starts the sponsor fetch,
     * which chains into the match load. category changes only when the name is not empty, and
     * isPremium is read from a separate category field.
     */
    public void setTournamentDetails(TournamentModel data, boolean isScorer, String statusId, String ids, int type, int flt) {
        this.tournamentDetails = data;
        this.isTournamentScorer = isScorer;
        this.statusIds = statusId;
        this.teamIds = ids;
        this.type = type;
        this.filterCount = flt;

        if (data != null && !Utils.isEmptyString(data.getCategoryName())) {
            category = data.getCategoryName();
        }
        itemArrayListSponsor.clear();
        if (data != null && !Utils.isEmptyString(data.getCategory())) {
            isPremium = data.getCategory().equalsIgnoreCase("PREMIUM");
        }
        getSuperSponsorTabWise();
    }

    /**
     * position is the 1-based row slot after the current match. With configured positions [3, 6]
     * on an empty first page: the first match gives 2 (no ad); the second gives 3, so an ad goes
     * in; the third gives 5; the fourth gives 6, so another ad goes in. It works only when ads are
     * allowed, the settings are loaded, the tournament is not premium and the user is not a
     * scorer.
     */
    private void addBannerAds(int position, ArrayList<MultipleMatchItem> itemArrayList) {
        if (CommonUtilsKt.checkAllowToDisplayAds()) {
            if (NorviRex.getApp().getAppAdsSetting() != null) {
                if (!category.equalsIgnoreCase("PREMIUM") && !isTournamentScorer) {
                    AdPlacementConfig adsConfig = NorviRex.database.getAdPlacementConfig("tournament_profile_matches_tab_listing");
                    if (adsConfig != null && adsConfig.getListingBannerPositions() != null && !adsConfig.getListingBannerPositions().isEmpty()) {
                        //add ad prompt
                        MultipleMatchItem addsMultipleItem = new MultipleMatchItem();
                        addsMultipleItem.setItemType(5);
                        addsMultipleItem.setAdsConfigModel(adsConfig);
                        if (adsConfig.getListingBannerPositions().contains(position)) {
                            itemArrayList.add(addsMultipleItem);
                            // Once any slot matches, the trailing default ad is no longer added
                            // for this fragment.
                            isRequiredToAddDefaultAdd = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds nothing when there are no sponsors. Otherwise the single type-7 row goes at index 2
     * when more than two rows exist, for example as the third of six, and is appended otherwise.
     */
    public final void addSuperSponsorView(ArrayList<MultipleMatchItem> itemArrayList, ArrayList<SponsorModel> superSponsorList) {
        MultipleMatchItem multipleMatchItem = new MultipleMatchItem();
        multipleMatchItem.setItemType(7);
        multipleMatchItem.setSuperSponsorList(superSponsorList);
        if (superSponsorList != null && !superSponsorList.isEmpty()) {
            if (itemArrayList.size() > 2) {
                itemArrayList.add(2, multipleMatchItem);
            } else {
                itemArrayList.add(multipleMatchItem);
            }
        }
    }

    /**
     * Fetches the sponsors for the "matches" tab. Both the error path and the success path call
     * getTournamentMatches, so the match list loads either way. On error the previous
     * superSponsorList is kept, while success replaces it.
     */
    public final void getSuperSponsorTabWise() {
        ApiCallManager.enqueue("get_sponsor_tab_wise", NorviRex.apiClient.getSponsorTabWise(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), tournamentId, "matches"),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        if (errorResponse != null) {
                            Logger.d("get_sponsor_tab_wise err: %s", errorResponse);
                            getTournamentMatches();
                            return;
                        } else {
                            try {
                                JSONArray data = baseResponse.getJsonArray();
                                Logger.d("get_sponsor_tab_wise" + data.toString());
                                superSponsorList = new ArrayList();
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject object = data.optJSONObject(i);
                                    if (object != null) {
                                        // Entries with a non-zero "is_deleted" are skipped, and a
                                        // missing key reads as 0, so the entry is kept.
                                        boolean isDeleted = object.optInt("is_deleted") != 0;
                                        if (!isDeleted) {
                                            SponsorModel sponsorModel = new SponsorModel(object);

                                            superSponsorList.add(sponsorModel);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            getTournamentMatches();
                        }
                    }
                });
    }

    /**
     * Inserts the sponsor rows one by one, so each earlier insert shifts the later ones. For
     * example, with 3 rows a sponsor at position 2 goes to index 1, and one at position 5 (index
     * 4, past the size) is appended.
     */
    private void addSponsorBanner() {
        if (itemArrayListSponsor != null && !itemArrayListSponsor.isEmpty()) {
            for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                MultipleMatchItem item = (MultipleMatchItem) itemArrayListSponsor.get(i);
                int position = item.getSponsor().getPosition() - 1; // sponsor position is 1-based
                if (itemArrayList.size() < position) {
                    itemArrayList.add(item);
                } else {
                    itemArrayList.add(position, item);
                }
            }
        }
    }

    /**
     * The preference flag is written when the help is scheduled, not when it is shown. So if the
     * first row has no view after 600 ms, the help is still never offered again.
     */
    public void displayMyCardHelp() {
        if (PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("key_upcoming_match_card", false)) {
        } else {
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerView != null && recyclerView.getLayoutManager().findViewByPosition(0) != null) {
                            showMyCardHelp(recyclerView.getLayoutManager().findViewByPosition(0));
                        }

                    }
                }, 600);
                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean("key_upcoming_match_card", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides any showcase that is still up so only one is shown. Tapping the language option sets
     * the guide language and shows the help again on the same view.
     */
    public final void showMyCardHelp(View view) {

        if (!isAdded() || view == null) {
            return;
        }

        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
        ShowcaseListener showcaseListener = new ShowcaseListener() {

            @Override
            public void onViewClick(int viewId, View clickedView) {
                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(getActivity());
                    showcaseViewBuilder.hide();
                    showMyCardHelp(view);
                }
            }
        };
        showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(), view);
        showcaseViewBuilder.setShowcaseShape(1).setTitle(Utils.getLocaleString(getActivity(), R.string.match_card_help_title)).setDescription(Utils.getLocaleString(getActivity(), R.string.match_card_help)).setLanguage("")
                .setShowcaseMargin(Utils.convertDp2Pixels(getActivity(), 4)).setHideOnTargetClick(view.getId(), showcaseListener).addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener);
        showcaseViewBuilder.show();
    }

    @Override
    public void onCardView(SponsorPromotion sponsorModel) {
        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), sponsorModel, true);
    }

    @Override
    public void onSponsorImageClick(SponsorModel sponsorModel, int position) {
        sponsorsIdClicked.add(sponsorModel.getSponsorId());
        if (!Utils.isEmptyString(sponsorModel.getDescription())) {
            Logger.d("PAGE DETAIL " + position);
            FragmentManager fm = getChildFragmentManager();
            SponsorDialogFragment alertDialog = SponsorDialogFragment.newInstance();
            alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            Bundle args = new Bundle();
            args.putParcelableArrayList("sponsor_list", superSponsorList);
            args.putInt("position", position);
            args.putInt("tournament_id", tournamentId);
            args.putBoolean("is_extra_premium", isPremium);
            alertDialog.setArguments(args);
            alertDialog.show(fm, "fragment_alert");
        } else {
            Intent intent = Utils.getIntentSponsorRedirection(requireActivity(), sponsorModel.getRedirectionType(), sponsorModel.getRedirectionId(), sponsorModel.getSiteUrl(), "TOURNAMENT_MATCHES_LIST", 0);
            Logger.d("null intent " + (intent == null));
            if (intent != null) {
                startActivity(intent);
            }
            if (!sponsorsId.isEmpty() || !sponsorsIdClicked.isEmpty()) {
                clickImpressionApiCall(false);
            }
            if (!Utils.isEmptyString(sponsorModel.getSiteUrl())) {
                visitImpressionApiCall(sponsorModel);
                Utils.openDefaultAppBrowser(requireActivity(), sponsorModel.getSiteUrl());
            }
        }
    }

    /**
     * Joins each id set into a comma list; for example {12, 40} gives "12,40", in the set's
     * iteration order, and an empty set gives "". Once a response arrives, error or not,
     * isFinshActivity true sets the rating preference; otherwise both sets are cleared so the same
     * ids are not sent twice.
     */
    public void clickImpressionApiCall(boolean isFinshActivity) {
        JsonObject obj = new JsonObject();

        ArrayList<Integer> list = new ArrayList<>(sponsorsId);
        String cv = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                cv = list.get(i).toString();
            } else {
                cv = cv + "," + list.get(i);
            }
        }
        ArrayList<Integer> listCv = new ArrayList<>(sponsorsIdClicked);
        String cvClicked = "";
        for (int i = 0; i < listCv.size(); i++) {
            if (i == 0) {
                cvClicked = listCv.get(i).toString();
            } else {
                cvClicked = cvClicked + "," + listCv.get(i);
            }
        }
        obj.addProperty("ad_sponsor_id", cv);
        obj.addProperty("add_clicked_ids", cvClicked);
        obj.addProperty("tournament_id", tournamentId);
        obj.addProperty("type", isPremium ? "premium-impression" : "impression");
        Logger.d(obj);
        ApiCallManager.enqueue("get-tournament-sponsor-detail", NorviRex.apiClient.setAdSponsorImpression(Utils.udid(requireContext()), NorviRex.getApp().getAccessToken(), obj), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (isFinshActivity) {
                        PreferenceUtil.getInstance(requireContext(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_ENABLE, true);
                } else {
                    sponsorsId.clear();
                    sponsorsIdClicked.clear();
                }
            }
        });
    }

    /**
     * Sends one visit for the given sponsor, marked premium or plain as isPremium says. An error
     * is only logged. It uses the same request tag as the impression call.
     */
    private void visitImpressionApiCall(SponsorModel sponsorModel) {
        JsonObject obj = new JsonObject();
        obj.addProperty("tournament_id", tournamentId);
        obj.addProperty("ad_sponsor_id", sponsorModel.getSponsorId());
        if (isPremium) {
            obj.addProperty("type", "premium-visit");
        } else {
            obj.addProperty("type", "visit");
        }
        Logger.d(obj);

        ApiCallManager.enqueue("get-tournament-sponsor-detail", NorviRex.apiClient.setAdSponsorImpression(Utils.udid(requireContext()), NorviRex.getApp().getAccessToken(), obj), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.d("getSponsorsList err " + errorResponse);
                    return;
                }
            }
        });
    }


    /**
     * Appends one ad row at the end of the rows passed in, under the same conditions as
     * addBannerAds. It runs only while no configured slot has matched in this fragment and only
     * when the config lists at least one position.
     */
    public final void addDefaultLastPositionAdIfRequired(ArrayList<MultipleMatchItem> itemArrayList) {
        if (CommonUtilsKt.checkAllowToDisplayAds()) {
            if (NorviRex.getApp().getAppAdsSetting() != null) {
                if (!category.equalsIgnoreCase("PREMIUM") && !isTournamentScorer && isRequiredToAddDefaultAdd) {
                    AdPlacementConfig adsConfig = NorviRex.database.getAdPlacementConfig("tournament_profile_matches_tab_listing");
                    if (adsConfig != null && adsConfig.getListingBannerPositions() != null && !adsConfig.getListingBannerPositions().isEmpty()) {
                        //add ad prompt
                        MultipleMatchItem addsMultipleItem = new MultipleMatchItem();
                        addsMultipleItem.setItemType(5);
                        addsMultipleItem.setAdsConfigModel(adsConfig);
                        itemArrayList.add(addsMultipleItem);
                    }
                }
            }
        }
    }

}
