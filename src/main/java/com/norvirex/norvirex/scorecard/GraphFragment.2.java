package com.norvirex.norvirex.scorecard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import com.norvirex.android.tooltip.Tooltip;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.ProExtensionKt;
import com.norvirex.android.util.ProPrivilegesSources;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.AnalysisFilterPlayer;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.marketplace.OnCallBackResponse;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.PromotionAdModel;
import com.norvirex.norvirex.model.WagonWheelData;
import com.norvirex.norvirex.model.WagonWheelDataItem;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener, View.OnClickListener, InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback {

    @BindView(R.id.cardPromotionalBanner)
    CardView cardPromotionalBanner;

    @BindView(R.id.cardViewInsights)
    CardView cardViewInsights;

    @BindView(R.id.imgMiddleAdBanner)
    AppCompatImageView imgMiddleAdBanner;

    @BindView(R.id.ivGround)
    WagonWheelImageView ivGround;

    @BindView(R.id.btnViewInsights)
    Button btnViewInsights;

    @BindView(R.id.tvShotsCount)
    com.norvirex.android.view.TextView tvShotsCount;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.nested_scroll)
    NestedScrollView nested_scroll;

    @BindView(R.id.ivShareManhattan)
    SquaredImageView ivShareManhattan;

    @BindView(R.id.ivShareRunRate)
    SquaredImageView ivShareRunRate;

    @BindView(R.id.ivShareWickets)
    ImageView ivShareWickets;

    @BindView(R.id.ivShareWorm)
    SquaredImageView ivShareWorm;

    @BindView(R.id.ivShareWagonWheel)
    SquaredImageView ivShareWagonWheel;

    @BindView(R.id.ivShareShotsAnalysis)
    SquaredImageView ivShareShotsAnalysis;

    @BindView(R.id.ivShareTypeOfRuns)
    SquaredImageView ivShareTypeOfRuns;

    @BindView(R.id.layLagend)
    LinearLayout layLagend;

    @BindView(R.id.tvInsightsMessage)
    com.norvirex.android.view.TextView tvInsightsMessage;

    public int teamIdA, teamIdB;
    public Description description = new Description();

    public Typeface tfRegular;
    public Typeface tfLight;
    public PromotionAdModel promotionAdModel;

    @BindView(R.id.viewAdEnd)
    View viewAdEnd;

    @BindView(R.id.ivSharePartnership)
    SquaredImageView ivSharePartnership;
    public WagonWheelData wagonWheelData;

    @BindView(R.id.viewWagonWheelLock)
    View viewWagonWheelLock;

    @BindView(R.id.viewPartnerShipLock)
    View viewPartnershipLock;

    @BindView(R.id.viewShotAnalysisLock)
    View viewShotAnalysisLock;

    /**
     * Inning filter 0 means innings 1 and 2 of either team. A batter or bowler id of -1 means no
     * player filter.
     */
    public int selectedFilterWagonInning = 0, selectedFilterWagonBatId = -1, selectedFilterWagonBowlId = -1;

    /**
     * Eight chart colours. initControls replaces the first two with theme colours.
     */
    public int[] mColors = {Color.parseColor("#2a98cd"), Color.parseColor("#df7247"), Color.parseColor("#e5b344"),
            Color.parseColor("#c6dd4e"), Color.parseColor("#36e0a7"), Color.parseColor("#ad56a4"),
            Color.parseColor("#ed618e"), Color.parseColor("#52d9cb")};
    public int[] mColorsPartnership = {Color.parseColor("#2a98cd"), Color.parseColor("#df7247")};

    private void getPromotionalBanner(String placementName) {
        if (isAdded()) {
            CommonUtilsKt.getBrandPromotionData(requireActivity(), placementName, new OnCallBackResponse() {
                @Override
                public void doOnSuccess(Object result) {
                    try {
                        // The response arrives asynchronously, so the fragment may have been
                        // detached meanwhile. requireActivity() below would throw if it were no
                        // longer added.
                        if (isAdded()) {
                            JSONObject jsonObject = ((BaseResponse) result).getJsonObject();
                            if (jsonObject.has(placementName) && jsonObject.optJSONObject(placementName) != null) {
                                Gson gson = new Gson();
                                promotionAdModel = gson.fromJson(Objects.requireNonNull(jsonObject.optJSONObject(placementName)).toString(), PromotionAdModel.class);
                                // The banner cards are shown only when the model carries media.
                                // Otherwise they keep whatever visibility they already had.
                                if (promotionAdModel != null && !Utils.isEmptyString(promotionAdModel.getMedia())) {
                                    cardPromotionalBanner.setVisibility(View.VISIBLE);
                                    cardViewInsights.setVisibility(View.VISIBLE);
                                    Utils.setImageFromUrl(getActivity(), promotionAdModel.getMedia(), imgMiddleAdBanner, true, false, -1, false, null, "", "");
                                    if (promotionAdModel.isBrandPromotion() == 1) {
                                        // The display path passes 1, 0 here, while the banner
                                        // click handler passes 0, 1.
                                        CommonUtilsKt.setBrandPromotionViewAndClick(requireActivity(), promotionAdModel, placementName, 1, 0);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is rethrown unchecked, which ends the callback with an
                        // exception rather than ignoring it.
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public void doOnError(Object error) {

                }
            });
        }
    }

    private void initAdEnd() {
        // The banner is requested only when ads are allowed, using the placement config stored
        // under "match_analysis_tab_end".
        if (CommonUtilsKt.checkAllowToDisplayAds()) {
            AdsManager adsManager = new AdsManager(requireActivity());
            AdPlacementConfig adPlacementConfig = NorviRex.database.getAdPlacementConfig("match_analysis_tab_end");
            adsManager.showBannerAds(viewAdEnd, adPlacementConfig, null);
        }
    }

    private void onLockedPrivilegeClick() {
        // The cast requires this fragment to be hosted by ScoreBoardActivity, otherwise it throws
        // ClassCastException. The privilege source depends on whether the match is live.
        if ((((ScoreBoardActivity) requireActivity()).isLiveMatch)) {
            ProExtensionKt.onLockedPrivilegeClick(requireActivity(), ProPrivilegesSources.LIVE_MATCH_ANALYSIS.getSource());
        } else {
            ProExtensionKt.onLockedPrivilegeClick(requireActivity(), ProPrivilegesSources.PAST_MATCH_ANALYSIS.getSource());

        }
    }

    private void initControls() {
        // Only the first two palette slots are replaced with theme colours. Slots 2 to 7 keep the
        // fixed hex values.
        mColors[0] = ContextCompat.getColor(requireActivity(), R.color.colorAccent);
        mColors[1] = ContextCompat.getColor(requireActivity(), R.color.colorPrimary);

        mColorsPartnership[0] = ContextCompat.getColor(requireActivity(), R.color.colorAccent);
        mColorsPartnership[1] = ContextCompat.getColor(requireActivity(), R.color.colorPrimary);

        // Both typefaces load the same font resource, so light and regular render identically.
        tfLight = ResourcesCompat.getFont(getActivity(), R.font.secondary_regular_400);
        tfRegular = ResourcesCompat.getFont(getActivity(), R.font.secondary_regular_400);

        description.setText("Overs");
        description.setTextSize(12f);
        description.setTypeface(tfRegular);
        description.setTextColor(getContext().getResources().getColor(R.color.grayscale80));
        description.setTextAlign(Paint.Align.RIGHT);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);

        ivShareManhattan.setOnClickListener(this);
        ivSharePartnership.setOnClickListener(this);
        ivShareRunRate.setOnClickListener(this);
        ivShareWickets.setOnClickListener(this);
        ivShareWorm.setOnClickListener(this);
        ivShareWagonWheel.setOnClickListener(this);
        ivShareShotsAnalysis.setOnClickListener(this);
        ivShareTypeOfRuns.setOnClickListener(this);
        btnViewInsights.setOnClickListener(this);
        viewShotAnalysisLock.findViewById(R.id.lnrUnlockPro).setOnClickListener(this);
        viewWagonWheelLock.findViewById(R.id.lnrUnlockPro).setOnClickListener(this);
        viewPartnershipLock.findViewById(R.id.lnrUnlockPro).setOnClickListener(this);

        // Guests get a prompt with a "yes" button and no icon. Signed-in users get a message that
        // depends on whether the match is live.
        if (NorviRex.getApp().isGuestUser()) {
            tvInsightsMessage.setText(getString(R.string.guest_analysis_msg));
            btnViewInsights.setText(getString(R.string.btn_yes));
            btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        } else {
            if (((ScoreBoardActivity) getActivity()).isLiveMatch) {
                tvInsightsMessage.setText(getString(R.string.nalyse_in_depth_with));

            } else {
                tvInsightsMessage.setText(getString(R.string.what_went_right_wrong));

            }
            btnViewInsights.setText(getString(R.string.view_insights));
            btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(R.drawable.insight_icon, 0, 0, 0);

        }
        // The insights card is shown on every path, whatever the promotion fetch later returns.
        cardViewInsights.setVisibility(View.VISIBLE);
        cardPromotionalBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // promotionAdModel is set only after the promotion fetch succeeds, so a click
                // before that, or after a failed fetch, does nothing.
                if (promotionAdModel != null) {
                    CommonUtilsKt.handlePromotionRedirection(requireActivity(), promotionAdModel, "match_analysis");
                    if (promotionAdModel.isBrandPromotion() == 1) {
                        CommonUtilsKt.setBrandPromotionViewAndClick(requireActivity(), promotionAdModel, "match_analysis", 0, 1);
                    }
                }
            }
        });
    }

    private void scrollView(final View view) {
        // The 300 ms delay lets layout finish so getTop() returns a measured position. Handler()
        // binds to the calling thread's looper, so call this on the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // getTop() is relative to the view's own parent, so the scroll lands on the view
                // only when that parent is the scroll view's content.
                int scrollTo = view.getTop();
                ObjectAnimator objectAnimator = ViewPropertyObjectAnimator.animate(nested_scroll)
                        .scrollY(scrollTo)
                        .get();
                AnimatorSet set = new AnimatorSet();
                set.play(objectAnimator);
                set.setDuration(400);
                set.start();
            }
        }, 300);
    }


    private void setLegendProperty(Legend l) {
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextColor(getContext().getResources().getColor(R.color.grayscale60));
        l.setFormSize(9f);
        l.setTypeface(tfRegular);
        l.setStackSpace(8f);
        l.setTextSize(12f);
        l.setYEntrySpace(0f);
        l.setXEntrySpace(12f);
    }

    private void setWagonLegends() {
        layLagend.removeAllViews();
        layLagend.setVisibility(View.VISIBLE);
        TypedArray arrayColor = getResources().obtainTypedArray(R.array.wagon_colors);
        TypedArray arrayLegend = getResources().obtainTypedArray(R.array.wagon_legends);
        // The colour array drives the loop, so wagon_legends must have at least as many entries,
        // in the same order as the colours.
        for (int i = 0; i < arrayColor.length(); i++) {
            TableRow row = (TableRow) getLayoutInflater().inflate(R.layout.table_row_legend, layLagend, false);
            layLagend.addView(row);
            row.setTag(arrayLegend.getText(i));
            LinearLayout color = (LinearLayout) row.getChildAt(0);
            TextView tvLegend = (TextView) row.getChildAt(1);
            tvLegend.setPadding(10, 0, 5, 0);
            tvLegend.setPaintFlags(tvLegend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            color.setBackgroundColor(arrayColor.getColor(i, 0));
            tvLegend.setText(arrayLegend.getText(i));
            tvLegend.setSelected(true);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the legend text, and the switch matches it exactly and
                    // case-sensitively after trim. A wagon_legends entry with other wording makes
                    // its row do nothing when clicked.
                    String runtype = v.getTag().toString().trim();
                    switch (runtype) {
                        case "Fours":
                            setWagonWheelData(4);
                            break;
                        case "2's and 3's":
                            setWagonWheelData(2);
                            break;
                        case "Singles":
                            setWagonWheelData(1);
                            break;
                        case "Dots":
                            setWagonWheelData(0);
                            break;
                        case "Sixes":
                            setWagonWheelData(6);
                            break;
                        case "All":
                            setWagonWheelData(-1);
                            break;
                        case "Out":
                            setWagonWheelData(7);
                            break;
                    }
                }
            });
        }
    }


    private void setWagonWheelData(int runType) {
        ivGround.setIsShowPercentage(false);
        List<WagonWheelDataItem> wagonWheelDataTemp = new ArrayList<>();
        wagonWheelData.getMatchInfo();
        int selectedBatter = selectedFilterWagonBatId;
        int selectedBowler = selectedFilterWagonBowlId;
        for (int i = 0; i < wagonWheelData.getWagonWheelData().size(); i++) {
            WagonWheelDataItem wagonWheelDataItem = wagonWheelData.getWagonWheelData().get(i);
            // Each player filter uses -1 for "any", so an item passes when every filter that is
            // set matches it. With batter 12 and bowler -1, every ball faced by player 12 passes,
            // whoever bowled it.
            if ((selectedBatter == -1 && selectedBowler == -1) || (selectedBatter == wagonWheelDataItem.getBatPlayerId() && selectedBowler == wagonWheelDataItem.getBowlPlayerId())
                    || (selectedBatter == wagonWheelDataItem.getBatPlayerId() && selectedBowler == -1)
                    || (selectedBatter == -1) && selectedBowler == wagonWheelDataItem.getBowlPlayerId()) {

                // Inning filter codes are 0 for innings 1 and 2 of either team, 1 for inning 1 of
                // team A, 2 for inning 2 of team B, 3 for innings 3 and 4 of either team, and 4
                // and 5 for innings 3 and 4 of team A or team B. Any other value adds nothing, so
                // the wheel draws empty.
                if (selectedFilterWagonInning == 0 && (wagonWheelDataItem.getInning() == 1 || wagonWheelDataItem.getInning() == 2)) {
                    wagonWheelDataTemp.add(wagonWheelDataItem);
                } else if (selectedFilterWagonInning == 1 && wagonWheelDataItem.getInning() == 1 && wagonWheelDataItem.getTeamId() == teamIdA) {
                    wagonWheelDataTemp.add(wagonWheelDataItem);
                } else if (selectedFilterWagonInning == 2 && wagonWheelDataItem.getInning() == 2 && wagonWheelDataItem.getTeamId() == teamIdB) {
                    wagonWheelDataTemp.add(wagonWheelDataItem);
                } else if (selectedFilterWagonInning == 3 && (wagonWheelDataItem.getInning() == 3 || wagonWheelDataItem.getInning() == 4)) {
                    wagonWheelDataTemp.add(wagonWheelDataItem);
                } else if (selectedFilterWagonInning == 4 && (wagonWheelDataItem.getInning() == 3 || wagonWheelDataItem.getInning() == 4) && wagonWheelDataItem.getTeamId() == teamIdA) {
                    wagonWheelDataTemp.add(wagonWheelDataItem);
                } else if (selectedFilterWagonInning == 5 && (wagonWheelDataItem.getInning() == 3 || wagonWheelDataItem.getInning() == 4) && wagonWheelDataItem.getTeamId() == teamIdB) {
                    wagonWheelDataTemp.add(wagonWheelDataItem);
                }
            }
        }

        // runType -1 ("All") draws every filtered item and clears the count text. Any other value
        // draws only the matching bucket and shows its label with the size, e.g. 5 matches gives
        // "<label> : 5".
        if (runType >= 0) {
            List<WagonWheelDataItem> runData = new ArrayList<>();
            for (int j = 0; j < wagonWheelDataTemp.size(); j++) {
                WagonWheelDataItem wagonItem = wagonWheelDataTemp.get(j);

                // && binds tighter than ||, so an item is skipped only when degrees and percentage
                // are both "0" or both empty. Such balls have no plotted direction and are left
                // out of both the drawing and the count.
                if (wagonItem.getWagonDegrees().equalsIgnoreCase("0") && wagonItem.getWagonPercentage().equalsIgnoreCase("0")
                        || Utils.isEmptyString(wagonItem.getWagonDegrees()) && Utils.isEmptyString(wagonItem.getWagonPercentage())) {
                    continue;
                }
                //OUT
                if (runType == 7 && wagonItem.isOut() == 1) {
                    runData.add(wagonItem);
                }

                //0 run
                else if (runType == 0 && wagonItem.getRun() == 0 && wagonItem.getExtraRun() == 0) {
                    runData.add(wagonItem);
                }
                //SINGLES
                else if (runType == 1 && (wagonItem.getRun() == 1 || wagonItem.getExtraRun() == 1)) {
                    runData.add(wagonItem);
                }
                //4's
                else if (runType == 4 && (wagonItem.getRun() == 4 || wagonItem.getExtraRun() == 4) && wagonItem.isBoundary() == 1) {
                    runData.add(wagonItem);
                }
                //6's
                else if (runType == 6 && (wagonItem.getRun() == 6 || wagonItem.getExtraRun() == 6) && wagonItem.isBoundary() == 1) {
                    runData.add(wagonItem);

                }
                //2's and 3's
                else if (runType == 2 && (wagonItem.getRun() > 1 || wagonItem.getExtraRun() > 1) && wagonItem.isBoundary() == 0) {
                    runData.add(wagonItem);

                }
            }

            ivGround.setDrawDataAll(runData);
            tvShotsCount.setText(getRunType(runType) + " : " + runData.size());
        } else {
            ivGround.setDrawDataAll(wagonWheelDataTemp);
            tvShotsCount.setText("");
        }
    }

    private void setXAxisProperty(XAxis xAxis) {
        xAxis.setTypeface(tfLight);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getContext().getResources().getColor(R.color.grayscale60));
        // Granularity 1 keeps x labels on whole overs, so no fractional over labels appear when
        // zoomed in.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(12);
    }

    private void setYAxisProperty(YAxis leftAxis) {
        leftAxis.setTypeface(tfLight);
        // false lets the chart pick round label values near 8 instead of forcing exactly 8 evenly
        // spaced labels.
        leftAxis.setLabelCount(8, false);
        leftAxis.setTextSize(12f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // 15 percent headroom above the tallest value, with the axis pinned at 0 so run and wicket
        // counts never show a negative range.
        leftAxis.setSpaceTop(15f);
        leftAxis.setGridColor(getContext().getResources().getColor(R.color.grayscale10));
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(getContext().getResources().getColor(R.color.grayscale60));
        leftAxis.setAxisMinimum(0f);
    }
}
