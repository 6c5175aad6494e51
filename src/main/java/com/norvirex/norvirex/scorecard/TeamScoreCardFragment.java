/*
 * Shows one team's scorecard tab inside a ScoreBoardActivity host, to which it casts getActivity()
 * in several places. getMatchDetail fetches the scorecard under the tag "get_score_card" and
 * passes the JSON to the host through RefreshScroreBoard.refreshScore. setScoreCardData then
 * stacks one TeamFullScoreFragment per inning into lay1stInn. Alongside this, setData loads a
 * brand promotion banner and a banner ad, and quick-insight statements rotate in a TextSwitcher,
 * driven by a Handler that re-posts itself every 7 seconds. lastPosition and oldPos track which
 * inning child is shown or expanded, and currentIndex, statementsCount and quickInsightsStatements
 * hold the rotation state.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.util.ViewExtensionKt;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.RefreshScroreBoard;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.model.PromotionAdModel;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener so that the swipe gesture on mSwipeRefreshLayout calls onRefresh.
 */
public class TeamScoreCardFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Cached host activity, set in onAttach and onActivityCreated and again on each getContext
     * call, so getContext can still return the last known activity after getActivity() becomes
     * null.
     */
    public Activity activity;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerSponsors)
    RecyclerView recyclerSponsors;
    @BindView(R.id.lnrViewInsights)
    LinearLayout lnrViewInsights;
    @BindView(R.id.viewAd)
    View viewAd;
    @BindView(R.id.layThankFull)
    RelativeLayout layThankFull;
    @BindView(R.id.btnKnowMore)
    Button btnKnowMore;
    @BindView(R.id.cardViewInsights)
    CardView cardViewInsights;
    @BindView(R.id.cardQuickInsights)
    CardView cardQuickInsights;
    @BindView(R.id.btnViewInsights)
    Button btnViewInsights;
    @BindView(R.id.textSwitchesStatement)
    TextSwitcher textSwitchesStatement;
    @BindView(R.id.lottieInsights)
    LottieAnimationView lottieInsights;
    @BindView(R.id.lottieTap)
    LottieAnimationView lottieTap;
    @BindView(R.id.lottieUnlockTap)
    LottieAnimationView lottieUnlockTap;
    @BindView(R.id.lnrInsights)
    FrameLayout lnrInsights;
    @BindView(R.id.lnrUnlockPro)
    LinearLayout lnrUnlockPro;
    @BindView(R.id.layAdMiddleAd)
    CardView layAdMiddleAd;
    @BindView(R.id.imgMiddleAdBanner)
    AppCompatImageView imgMiddleAdBanner;

    /**
     * Read from the host intent extra "match_id", or 0 when absent; it is sent with the scorecard
     * request and passed to each child fragment.
     */
    public int matchId = 0;
    public RefreshScroreBoard refreshScroreBoard;
    /**
     * Position suffix of the "fragment_" tag treated as the last inning; set by setScoreCardData
     * for non-new scores and by setPosition, and walked backwards by lastInningVisible.
     */
    public int lastPosition;
    /**
     * Read from the "position" argument and reused by refreshData for each swipe refresh.
     */
    public int position;
    public View headerBatting;
    public boolean firstInning;
    /**
     * Last position that lastInningVisible expanded; comparing against it chooses between
     * setExpanded and setViewVisible, starting from 0.
     */
    public int oldPos;
    /**
     * Wall-clock milliseconds of the last accepted live refresh; 0 means no refresh has been
     * accepted yet.
     */
    public long lastRefreshTime;
    public boolean isAttached;
    public String cityName = "";
    public String groundName = "";
    public ArrayList listOfSponsor = new ArrayList();

    /**
     * Stays null until the brand promotion response parses, and while it is null banner clicks are
     * ignored.
     */
    public PromotionAdModel promotionAdModel;
    public boolean isSponsorCount = false;

    public TeamScoreCardFragment() {

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        isAttached = true;
        super.onAttach(context);
        try {
            // If the host does not implement RefreshScroreBoard, the error is only logged and the
            // field stays null, so setFullScoreData and the error path skip notifying the host.
            refreshScroreBoard = (RefreshScroreBoard) context;
        } catch (ClassCastException e) {
            Logger.e("TAG", "must implement RefreshScroreBoard");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_team_scorecard, container, false);
        ButterKnife.bind(this, v);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        firstInning = getArguments().getBoolean("first", false);
        position = getArguments().getInt("position", 0);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);

        // The match id comes from the host activity's intent, not from this fragment's arguments.
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);

        // Runs after ButterKnife.bind because it configures bound views (recyclerSponsors,
        // textSwitchesStatement, the Lottie views).
        initialView();

        lnrInsights.setVisibility(View.GONE);

        // Both the thank-you layout and the know-more button open the premium screen with the same
        // SUPER_SPONSOR feature type.
        layThankFull.setOnClickListener(v1 -> {
            Intent intent = new Intent(v1.getContext(), PremiumFeatureActivity.class);
            intent.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
            startActivity(intent);
        });

        btnKnowMore.setOnClickListener(v1 -> {
            Intent intent = new Intent(v1.getContext(), PremiumFeatureActivity.class);
            intent.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
            startActivity(intent);
        });

        btnViewInsights.setOnClickListener(v1 -> {
            // Guest users are sent to login instead of insights; a failure in the analytics call
            // is caught and printed so the navigation still happens.
            if (NorviRex.getApp().isGuestUser()) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(getActivity(), true);
                try {
                    FirebaseHelper.getInstance(getActivity()).logEvent("start_guest_mode");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // For signed-in users, the insights type passed to the host depends on whether it
                // reports a live match.
                if (((ScoreBoardActivity)getActivity()).isLiveMatch) {
                    ((ScoreBoardActivity) getActivity()).gotMatchInsights("LIVE_MATCH_INSIGHTS");
                } else {
                    ((ScoreBoardActivity) getActivity()).gotMatchInsights("SCORE_CARD_MATCH_INSIGHTS");
                }
            }
        });

        cardQuickInsights.setOnClickListener(view -> {
            // The quick-insights card delegates to the button, so both share the same guest check
            // and insights routing.
            btnViewInsights.callOnClick();
        });

        imgMiddleAdBanner.setOnClickListener(v1 -> {
            // Once a promotion is loaded, a click redirects and records the event with arguments 0
            // and 1, where the load path passes 1 and 0.
            if (promotionAdModel == null)
                return;

            CommonUtilsKt.handlePromotionRedirection(requireActivity(), promotionAdModel, "match_scorecard_tab");
            CommonUtilsKt.setBrandPromotionViewAndClick(requireActivity(), promotionAdModel, "match_scorecard_tab", 0, 1);
        });
        return v;
    }

    public final void initialView() {

        // Inflated with a null parent, so the root's layout params are not applied; the view is
        // only stored in headerBatting.
        headerBatting = getActivity().getLayoutInflater().inflate(R.layout.raw_battin_score_card_header, null);

        // Sponsors are laid out three per row, and nested scrolling is off so the list scrolls
        // with the surrounding NestedScrollView.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerSponsors.setLayoutManager(mLayoutManager);
        recyclerSponsors.setNestedScrollingEnabled(false);

        loadAnimations();
    }

    /**
     * Starts three independent requests (scorecard, ad, promotion); their responses can arrive in
     * any order.
     */
    public void setData(boolean refresh, int pos, boolean isMatchPointTable) {
        getMatchDetail(refresh, pos, isMatchPointTable);

        initAd();
        getBrandPromotionData();
    }

    @Override
    public void onDetach() {
        // Clearing the callback stops late scorecard responses from reaching a host this fragment
        // has left.
        refreshScroreBoard = null;
        super.onDetach();
    }

    /**
     * Showing the empty view hides the image and detail and sets only the title; hiding it leaves
     * the title text unchanged.
     */
    private void emptyViewVisibility(boolean visible, String title) {
        if (visible) {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.GONE);
            tvTitle.setText(title);
            tvDetail.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * isPush separates pushed data (bindNewData passes true) from fetched data (getMatchDetail
     * passes false); the message is always empty here.
     */
    public final void setFullScoreData(JSONObject jsonObjectData, boolean isRefresh, int pos, boolean isMatchPointTable, boolean isPush) {
        if (refreshScroreBoard != null)
            refreshScroreBoard.refreshScore(jsonObjectData, "", false, pos, isRefresh, isMatchPointTable, isPush);
    }

    /**
     * Hides the content and shows progress before the request; the "get_score_card" tag lets
     * onStop cancel an in-flight call.
     */
    public void getMatchDetail(boolean isRefresh, int pos, boolean isMatchPointTable) {
        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        ApiCallManager.enqueue("get_score_card", NorviRex.apiClient.getScorecard(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The callback can arrive after the fragment is removed, so nothing touches views
                // unless it is still added.
                if (isAdded()) {
                    if (errorResponse == null) {
                        // A null data object is treated as the team not having batted and shows
                        // "Yet to bat".
                        JsonObject jsonObject = ((JsonObject) baseResponse.getData());
                        if (jsonObject != null) {
                            Logger.i("getMatchDetail " + jsonObject);
                            try {
                                // Converts Gson's JsonObject to org.json through its string form;
                                // on a JSONException the progress bar stays visible and the
                                // content stays hidden.
                                JSONObject jsonObjectData = new JSONObject(jsonObject.toString());
                                if (jsonObjectData != null) {
                                    progressBar.setVisibility(View.GONE);
                                    scrollView.setVisibility(View.VISIBLE);
                                    emptyViewVisibility(false, "");

                                    setFullScoreData(jsonObjectData, isRefresh, pos, isMatchPointTable, false);

                                    // 100-ball and pair-cricket matches hide the insights card;
                                    // other types take their statements from the host.
                                    if (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                                        cardViewInsights.setVisibility(View.GONE);
                                    } else {
                                        setQuickInsightsStatement(((ScoreBoardActivity) getActivity()).getQuickInsightsStatements());
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            scrollView.setVisibility(View.GONE);
                            emptyViewVisibility(true, "Yet to bat");
                        }
                        // Stops the swipe spinner in both the data and the empty case.
                        mSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        Logger.d("err " + errorResponse);
                        progressBar.setVisibility(View.GONE);
                        scrollView.setVisibility(View.GONE);
                        emptyViewVisibility(true, errorResponse.getMessage());
                        mSwipeRefreshLayout.setRefreshing(false);

                        // On error the host also receives null data with the error message, so it
                        // can react as well.
                        if (refreshScroreBoard != null) {
                            refreshScroreBoard.refreshScore(null, errorResponse.getMessage(), false, pos, isRefresh, isMatchPointTable, false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refreshes this tab and then asks the host to refresh its score board too.
        if (isAdded()) {
            refreshData();
            //Refresh score board as well
            if (getActivity() != null) {
                ((ScoreBoardActivity) getActivity()).onRefreshClick();
            }
        }
    }

    public void refreshData() {
        if (getActivity() != null) {
            if (((ScoreBoardActivity) getActivity()).isLiveMatch) {
                // Throttles live refreshes to one per 10 seconds. Example: last refresh at 100000
                // ms and a swipe at 106000 gives 6000 < 10000, so the spinner stops and nothing is
                // fetched; a swipe at 111000 gives 11000, so the time is stored and a fetch
                // starts.
                if (lastRefreshTime != 0 && (System.currentTimeMillis() - lastRefreshTime) < 10000) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    return;
                } else {
                    lastRefreshTime = System.currentTimeMillis();
                }
                getMatchDetail(true, position, false);
            } else {
                // Non-live matches are not re-fetched on swipe; only the spinner is stopped.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Returns an Activity and falls back to the cached field, so after detach it gives the last
     * known activity, or null if the fragment was never attached.
     */
    @Override
    public Activity getContext() {
        if (getActivity() != null) {
            activity = getActivity();
        }

        return activity;
    }

    public void setScoreCardData(int pos, MatchInning matchInning, JSONObject matchInfo, String teamAName, String teamBName, int extraInningCount, int superOverCount, boolean isNewScore) {

        // A null inning is ignored, leaving the current views and progress state unchanged.
        if (matchInning == null)
            return;

        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        TeamFullScoreFragment fragment = new TeamFullScoreFragment();

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        Bundle args = new Bundle();
        args.putParcelable("match_inning", matchInning);
        // A missing matchInfo is passed as an empty string rather than null.
        args.putString("json_data", matchInfo == null ? "" : matchInfo.toString());
        args.putString("team_A", teamAName);
        args.putString("team_B", teamBName);
        args.putInt("extra_match_innings", extraInningCount);
        args.putInt("match_id", matchId);
        args.putInt("extra_is_super_over", superOverCount);
        fragment.setArguments(args);

        // Inning 1 replaces every child in lay1stInn, and later innings are added on top, so the
        // stack builds correctly only when inning 1 arrives first; the "fragment_" + pos tag is
        // what lastInningVisible looks up.
        if (matchInning.getInning() == 1) {
            fragmentTransaction.replace(R.id.lay1stInn, fragment, "fragment_" + pos);
        } else {
            fragmentTransaction.add(R.id.lay1stInn, fragment, "fragment_" + pos);
        }
        // Committing now lets findFragmentByTag see the child immediately, and the state-loss
        // variant avoids an exception if state was already saved.
        fragmentTransaction.commitNowAllowingStateLoss();

        // Updates flagged as new scores leave lastPosition pointing at the previously shown
        // inning.
        if (!isNewScore)
            lastPosition = pos;

        scrollView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        emptyViewVisibility(false, "");
    }

    public void setPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    /**
     * Walks back from lastPosition past blank innings. Example: with lastPosition 3, a blank
     * fragment_3 moves to 2 and recurses; if fragment_2 has data and 2 != oldPos, it is expanded
     * and oldPos becomes 2. If the fragment for a tag is missing, nothing changes.
     */
    public void lastInningVisible() {
        TeamFullScoreFragment fullScoreFragment = (TeamFullScoreFragment) getChildFragmentManager().findFragmentByTag("fragment_" + lastPosition);
        if (fullScoreFragment != null) {
            if (fullScoreFragment.isBlank) {
                // Step back to the previous inning while the current one has no data
                lastPosition--;
                // When the walk reaches 0, the blank fragment just checked is acted on, since
                // fragment_0 is not looked up.
                if (lastPosition > 0) {
                    lastInningVisible();
                } else {
                    Logger.d("OLD POD-- " + oldPos);
                    // A position is expanded the first time it is reached; repeat calls for the
                    // same position only make it visible.
                    if (lastPosition != oldPos) {
                        oldPos = lastPosition;
                        fullScoreFragment.setExpanded();
                    } else {
                        fullScoreFragment.setViewVisible();
                    }
                }
            } else {
                Logger.d("OLD POD++ " + oldPos);
                if (lastPosition != oldPos) {
                    oldPos = lastPosition;
                    fullScoreFragment.setExpanded();
                } else {
                    fullScoreFragment.setViewVisible();
                }
            }
        }
    }

    private void getBrandPromotionData() {
        // Requests promotions for the "match_scorecard_tab" placement; the banner appears only
        // when the response has an object under that key with non-empty media.
        ApiCallManager.enqueue("get_ads_data", NorviRex.apiClient.getBrandPromotionData(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), "match_scorecard_tab"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                if (!isAdded())
                    return;

                if (errorResponse != null) {
                    Logger.d("scorecard err " + errorResponse);
                } else {
                    try {
                        // A JSONException from reading or parsing the body is caught and printed,
                        // and the banner stays hidden.
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        Logger.i("scorecard getBrandPromotionData --  " + jsonObject);

                        if (jsonObject.has("match_scorecard_tab")) {
                            if (jsonObject.optJSONObject("match_scorecard_tab") != null) {
                                Gson gson = new Gson();
                                promotionAdModel = gson.fromJson(jsonObject.optJSONObject("match_scorecard_tab").toString(), PromotionAdModel.class);
                                if (promotionAdModel != null && !Utils.isEmptyString(promotionAdModel.getMedia())) {
                                    layAdMiddleAd.setVisibility(View.VISIBLE);
                                    Utils.setImageFromUrl(getActivity(), promotionAdModel.getMedia(), imgMiddleAdBanner, true, false, -1, false, null, "", "");
                                    // Records a view for the promotion as soon as the banner is
                                    // shown.
                                    CommonUtilsKt.setBrandPromotionViewAndClick(requireActivity(), promotionAdModel, "match_scorecard_tab", 1, 0);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void initAd() {
        // Shows an ad only when ads are allowed, using the "match_scorecard_tab_end" placement
        // config from the local database inside viewAd.
        if (CommonUtilsKt.checkAllowToDisplayAds()) {
            AdsManager adsManager = new AdsManager(requireActivity());
            AdPlacementConfig adPlacementConfig = NorviRex.database.getAdPlacementConfig("match_scorecard_tab_end");
            adsManager.showBannerAds(viewAd, adPlacementConfig, null);
        }
    }

    private void loadAnimations() {
        // The factory supplies the TextSwitcher's child views and must be set before setText is
        // called; each child is inflated with a null parent.
        textSwitchesStatement.setFactory(() -> {
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.raw_text_view_item, null);

            return view;
        });

        //set the animation type of textSwitcher
        Animation in = AnimationUtils.loadAnimation(getActivity(), R.anim.view_face_in);
        textSwitchesStatement.setInAnimation(in);
        Animation out = AnimationUtils.loadAnimation(getActivity(), R.anim.view_face_out);
        textSwitchesStatement.setOutAnimation(out);

        // Lottie setup failures are caught so the rest of the view still initialises.
        try {
            ViewExtensionKt.setLottiAnimation(lottieInsights, R.raw.insights);
            ViewExtensionKt.setLottiAnimation(lottieTap, R.raw.tap);
            ViewExtensionKt.setLottiAnimation(lottieUnlockTap, R.raw.tap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the statement list, restarts from index 0, swaps the insights card for the
     * quick-insights card and shows the first statement. A null or empty list leaves the current
     * rotation unchanged.
     */
    public void setQuickInsightsStatement(ArrayList miniInsights) {
        Logger.d("setQuickInsightsStatement is team scorecode" + miniInsights);

        if (!Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) && !Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType)) {
            if (miniInsights != null && miniInsights.size() > 0) {
                quickInsightsStatements.clear();
                quickInsightsStatements = miniInsights;
                textSwitchesStatement.setCurrentText("");
                if (quickInsightsStatements.size() > 0) {
                    currentIndex = 0;
                    //hide & show message box
                    if (cardViewInsights.getVisibility() != View.GONE) {
                        animateViewWithFade(cardViewInsights, R.anim.view_slide_out, false);
                    }
                    if (cardQuickInsights.getVisibility() != View.VISIBLE) {
                        animateViewWithFade(cardQuickInsights, R.anim.view_slide_in, true);
                    }

                    // Kept separately so the rotation runnable knows where to wrap.
                    statementsCount = quickInsightsStatements.size();
                    if (currentIndex < quickInsightsStatements.size()) {
                        setQuickInsightsStatement((String) quickInsightsStatements.get(currentIndex));
                    }
                }
            }
        }
    }


    /**
     * Schedules the next rotation after 7 seconds only for signed-in users with more than one
     * statement, and clears earlier posts first so one rotation is pending at a time.
     */
    private void setQuickInsightsStatement(String insightsStatement) {
        if (handler == null)
            handler = new Handler();

        if (!NorviRex.getApp().isGuestUser() && statementsCount > 1) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(quickInsightsRunnable, 7000);
        }

        // The text is set 1200 ms later on a separate Handler that onDestroy does not clear, which
        // is why the body checks isAdded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    try {
                        lottieInsights.playAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Statements are rendered as HTML in compact mode.
                    textSwitchesStatement.setText(Html.fromHtml(insightsStatement, Html.FROM_HTML_MODE_COMPACT));
                }
            }
        }, 1200);
    }

    /**
     * Visibility changes when the animation starts rather than when it ends; nothing runs if the
     * fragment has no activity or is not added.
     */
    public void animateViewWithFade(final View view, int animationID, boolean forVisible) {
        if (getActivity() == null || !isAdded())
            return;
        Animation animation = AnimationUtils.loadAnimation(getActivity(), animationID);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation p1) {
                view.setVisibility(forVisible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation p1) {
            }

            @Override
            public void onAnimationRepeat(Animation p1) {
            }
        });
        view.startAnimation(animation);
    }

    public int currentIndex = 0;
    public int statementsCount = 0;
    public ArrayList quickInsightsStatements = new ArrayList();
    public Handler handler;
    /**
     * Advances and wraps the index, then calls the private setter, which re-posts this runnable
     * and keeps the loop going. Example: with 3 statements, index 2 becomes 3, equals the count,
     * and resets to 0.
     */
    public Runnable quickInsightsRunnable = new Runnable() {
        @Override
        public void run() {
            currentIndex++;
            if (currentIndex == statementsCount)
                currentIndex = 0;

            if (currentIndex < quickInsightsStatements.size()) {
                setQuickInsightsStatement((String) quickInsightsStatements.get(currentIndex));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending rotations so the runnable stops after the fragment is destroyed.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    /**
     * Takes a pushed payload and forwards its "data" object as a refresh flagged as a push; a
     * missing payload or a missing "data" object is ignored.
     */
    public void bindNewData(JSONObject jsonObjectData, int pos) {
        if (jsonObjectData != null) {
            JSONObject jsonData = jsonObjectData.optJSONObject("data");
            if (jsonData != null)
                setFullScoreData(jsonData, true, pos, false, true);
        }
    }

    @Override
    public void onStop() {
        // Cancels only the in-flight scorecard request; the ad and promotion calls are not
        // cancelled here.
        ApiCallManager.cancelCall("get_score_card");
        super.onStop();
    }
}
