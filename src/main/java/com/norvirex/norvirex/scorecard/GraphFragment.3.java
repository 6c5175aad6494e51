package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import com.norvirex.android.tooltip.Tooltip;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalysisFilterPlayer;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding;
import com.norvirex.norvirex.insights.FilterDialogFragmentKt;
import com.norvirex.norvirex.insights.SpinnerFilterDialogFragmentKt;
import com.norvirex.norvirex.model.GraphConfig;
import com.norvirex.norvirex.model.MatchGraphData;
import com.norvirex.norvirex.model.MatchGraphPartnership;
import com.norvirex.norvirex.model.WagonWheelData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Match graphs: sharing a graph as an image, the filter dialogs of each graph and loading
 * graph data from the server.
 */
public class GraphFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener
    , View.OnClickListener, InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback {

    @BindView(R.id.carShotsAnalysis)
    CardView carShotsAnalysis;
    @BindView(R.id.lnrPartnerShipData)
    View lnrPartnerShipData;
    @BindView(R.id.lnrShotAnalysisData)
    View lnrShotAnalysisData;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tvNoDataShotsAnalysis)
    TextView tvNoDataShotsAnalysis;
    @BindView(R.id.viewPartnerShipLock)
    View viewPartnershipLock;
    @BindView(R.id.viewShotAnalysisLock)
    View viewShotAnalysisLock;

    /**
     * This holds the last parsed partnership response. teamA, teamB, teamIdA and teamIdB are
     * filled from its match_info.
     */
    public JSONObject partnerShipJsonObject;
    public String teamA;
    public String teamB;

    /**
     * Filter selections start at 0 for list choices and -1 for batsman and bowler ids. Each one is
     * handed to its dialog as the current selection. checkIsFilterApplied treats only 0 as
     * unfiltered.
     */
    public int matchId, selectedFilterManhattan = 0, selectedFilterWorm = 0, selectedFilterRunRate = 0,
            selectedFilterPartnership = 0, selectedFilterWickets = 0, selectedFilterWagonInning = 0,
            selectedFilterWagonBatId = -1, selectedFilterWagonBowlId = -1, selectedFilterShotAnalysisInning = 0, selectedFilterShotAnalysisBatId = -1,
            selectedFilterShotAnalysisBowlId = -1, selectedFilterRunsInning = 0, selectedFilterRunsBatId = -1, selectedFilterRunsBowlId = -1
            , teamIdA, teamIdB;
    /**
     * This is a raw list of MatchGraphPartnership, replaced with a new list on each non-empty
     * response.
     */
    public ArrayList partnershipGraphDataList = new ArrayList<>();
    public ArrayList listOfFilter;
    public ArrayList listOfTeams;
    public Activity activity;
    public GraphConfig partnerShipGraphConfig;
    public String graphName = "", shareText = "";
    public WagonWheelData wagonWheelData, shotsAnalysisData, typeOfRunsGraphData;


    /**
     * The last non-null activity is cached. Calls made after detaching still get the previous
     * activity, and the result is null only if the fragment was never attached.
     */
    @Override
    public Activity getContext() {
        if (getActivity() != null)
            activity = getActivity();

        return activity;
    }

    /**
     * Every filter dialog targets this fragment with request code 0 and the tag fragment_alert.
     * The filterType argument is the only value that tells the graphs apart.
     */
    @OnClick(R.id.btnManhattanFilter)
    public void filterManhattan(View view) {
        FragmentManager ft = getActivity().getSupportFragmentManager();
        FilterDialogFragmentKt newFragment = FilterDialogFragmentKt.Companion.newInstance();
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle data = new Bundle();
        data.putString("dialog_title", getString(R.string.manhattan));
        data.putString("filterType", "filterManhattan");
        data.putParcelableArrayList("filter_data", listOfFilter);
        data.putInt("selectedFilter", selectedFilterManhattan);
        newFragment.setArguments(data);
        newFragment.setCancelable(true);
        newFragment.setTargetFragment(GraphFragment.this, 0);
        newFragment.show(ft, "fragment_alert");
    }

    @OnClick(R.id.btnPartnershipFilter)
    public void filterPartnership(View view) {
        // While the lock overlay is visible, the click goes to onLockedPrivilegeClick and no
        // dialog opens.
        if (viewPartnershipLock.getVisibility() == View.VISIBLE) {
            onLockedPrivilegeClick();
            return;
        }
        FragmentManager ft = getActivity().getSupportFragmentManager();
        FilterDialogFragmentKt newFragment = FilterDialogFragmentKt.Companion.newInstance();
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle data = new Bundle();
        data.putString("dialog_title", getString(R.string.partnership));
        data.putString("filterType", "filterPartnership");
        // The partnership filter offers listOfTeams; the other list-based filters offer
        // listOfFilter.
        data.putParcelableArrayList("filter_data", listOfTeams);
        data.putInt("selectedFilter", selectedFilterPartnership);
        newFragment.setArguments(data);
        newFragment.setCancelable(true);
        newFragment.setTargetFragment(GraphFragment.this, 0);
        newFragment.show(ft, "fragment_alert");
    }

    @OnClick(R.id.btnRunRateFilter)
    public void filterRunRate(View view) {
        FragmentManager ft = getActivity().getSupportFragmentManager();
        FilterDialogFragmentKt newFragment = FilterDialogFragmentKt.Companion.newInstance();
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle data = new Bundle();
        data.putString("dialog_title", getString(R.string.run_rate));
        data.putString("filterType", "filterRunRate");
        data.putParcelableArrayList("filter_data", listOfFilter);
        data.putInt("selectedFilter", selectedFilterRunRate);
        newFragment.setArguments(data);
        newFragment.setCancelable(true);
        newFragment.setTargetFragment(GraphFragment.this, 0);
        newFragment.show(ft, "fragment_alert");
    }

    @OnClick(R.id.btnShotsAnalysisFilter)
    public void filterShotsAnalysis(View view) {
        if (viewPartnershipLock.getVisibility() == View.VISIBLE) {
            onLockedPrivilegeClick();
            return;
        }
        FragmentManager ft = getActivity().getSupportFragmentManager();
        SpinnerFilterDialogFragmentKt spinnerFilterDialogFragmentKt = SpinnerFilterDialogFragmentKt.Companion.newInstance();
        spinnerFilterDialogFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle data = new Bundle();
        data.putString("dialog_title", getString(R.string.shots_analysis));
        data.putString("filterType", "filterShotAnalysis");
        // The spinner dialog gets the whole parsed WagonWheelData along with the current inning
        // and bat/bowl ids. If the shots request has not succeeded, the dialog receives null.
        data.putParcelable("filter_data_list", shotsAnalysisData);
        data.putInt("selectedFilter", selectedFilterShotAnalysisInning);
        data.putInt("selectedFilterBatId", selectedFilterShotAnalysisBatId);
        data.putInt("selectedFilterBowlId", selectedFilterShotAnalysisBowlId);
        spinnerFilterDialogFragmentKt.setArguments(data);
        spinnerFilterDialogFragmentKt.setCancelable(true);
        spinnerFilterDialogFragmentKt.setTargetFragment(GraphFragment.this, 0);
        spinnerFilterDialogFragmentKt.show(ft, "fragment_alert");
    }

    @OnClick(R.id.btnTypeOfRunsFilter)
    public void filterTypeOfRuns(View view) {
        FragmentManager ft = getActivity().getSupportFragmentManager();
        SpinnerFilterDialogFragmentKt spinnerFilterDialogFragmentKt = SpinnerFilterDialogFragmentKt.Companion.newInstance();
        spinnerFilterDialogFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle data = new Bundle();
        data.putString("dialog_title", getString(R.string.type_of_runs));
        data.putString("filterType", "filterTypeOfRuns");
        data.putParcelable("filter_data_list", typeOfRunsGraphData);
        data.putInt("selectedFilter", selectedFilterWickets);
        data.putInt("selectedFilter", selectedFilterRunsInning);
        data.putInt("selectedFilterBatId", selectedFilterRunsBatId);
        data.putInt("selectedFilterBowlId", selectedFilterRunsBowlId);
        spinnerFilterDialogFragmentKt.setArguments(data);
        spinnerFilterDialogFragmentKt.setCancelable(true);
        spinnerFilterDialogFragmentKt.setTargetFragment(GraphFragment.this, 0);
        spinnerFilterDialogFragmentKt.show(ft, "fragment_alert");
    }

    @OnClick(R.id.btnWagonFilter)
    public void filterWagonWheel(View view) {
        if (viewPartnershipLock.getVisibility() == View.VISIBLE) {
            onLockedPrivilegeClick();
            return;
        }
        FragmentManager ft = getActivity().getSupportFragmentManager();
        SpinnerFilterDialogFragmentKt spinnerFilterDialogFragmentKt = SpinnerFilterDialogFragmentKt.Companion.newInstance();
        spinnerFilterDialogFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle data = new Bundle();
        data.putString("dialog_title", getString(R.string.title_wagon_wheel));
        data.putString("filterType", "filterWagonWheel");
        data.putParcelable("filter_data_list", wagonWheelData);
        data.putInt("selectedFilter", selectedFilterWagonInning);
        data.putInt("selectedFilterBatId", selectedFilterWagonBatId);
        data.putInt("selectedFilterBowlId", selectedFilterWagonBowlId);
        spinnerFilterDialogFragmentKt.setArguments(data);
        spinnerFilterDialogFragmentKt.setCancelable(true);
        spinnerFilterDialogFragmentKt.setTargetFragment(GraphFragment.this, 0);
        spinnerFilterDialogFragmentKt.show(ft, "fragment_alert");
    }

    @OnClick(R.id.btnWicketsFilter)
    public void filterWickets(View view) {
        FragmentManager ft = getActivity().getSupportFragmentManager();
        FilterDialogFragmentKt filterDialogFragmentKt = FilterDialogFragmentKt.Companion.newInstance();
        filterDialogFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle data = new Bundle();
        data.putString("dialog_title", getString(R.string.wickets));
        data.putString("filterType", "filterWickets");
        data.putParcelableArrayList("filter_data", listOfFilter);
        data.putInt("selectedFilter", selectedFilterWickets);
        filterDialogFragmentKt.setArguments(data);
        filterDialogFragmentKt.setCancelable(true);
        filterDialogFragmentKt.setTargetFragment(GraphFragment.this, 0);
        filterDialogFragmentKt.show(ft, "fragment_alert");
    }

    @OnClick(R.id.btnWormFilter)
    public void filterWorm(View view) {
        FragmentManager ft = getActivity().getSupportFragmentManager();
        FilterDialogFragmentKt newFragment = FilterDialogFragmentKt.Companion.newInstance();
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle data = new Bundle();
        data.putString("dialog_title", getString(R.string.worm));
        data.putString("filterType", "filterWorm");
        data.putParcelableArrayList("filter_data", listOfFilter);
        data.putInt("selectedFilter", selectedFilterWorm);
        newFragment.setArguments(data);
        newFragment.setCancelable(true);
        newFragment.setTargetFragment(GraphFragment.this, 0);
        newFragment.show(ft, "fragment_alert");
    }

    public final void getPartnershipGraphData(final boolean isRefresh, int isEarnedByRewardedAd) {
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);
        // isEarnedByRewardedAd is sent to the server as-is. Only 0 also triggers the wickets and
        // type-of-runs loads below.
        ApiCallManager.enqueue("get-match-partnership-data", NorviRex.apiClient.getPartnershipGraph(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId, isEarnedByRewardedAd), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse resObj) {

                // The progress bar is hidden on both the error and success paths. The swipe
                // indicator is stopped here only on error or a JSONException; on success it is
                // left running.
                progressBar.setVisibility(View.GONE);

                if (errorResponse != null) {
                    if (isRefresh)
                        swipeLayout.setRefreshing(false);
                    Logger.d("err " + errorResponse);

                    return;
                }

                JsonObject jsonObjectResp = (JsonObject) resObj.getData();
                Logger.d("get-match-partnership-data " + jsonObjectResp.toString());

                try {
                    partnerShipJsonObject = new JSONObject(jsonObjectResp.toString());
                    JSONObject matchInfoJSON = partnerShipJsonObject.optJSONObject("match_info");
                    // getString and getInt throw JSONException when a key is missing, which lands
                    // in the catch below. match_info itself comes from optJSONObject.
                    teamA = matchInfoJSON.getString("team_a_name");
                    teamB = matchInfoJSON.getString("team_b_name");
                    teamIdA = matchInfoJSON.getInt("team_a_id");
                    teamIdB = matchInfoJSON.getInt("team_b_id");

                    JSONObject graphConfigJson = partnerShipJsonObject.optJSONObject("graph_config");
                    Gson gson = new Gson();
                    // graph_config is optional. Without it, partnerShipGraphConfig keeps its
                    // earlier value, possibly null, and that value is what setLockView receives.
                    if (graphConfigJson != null) {
                        partnerShipGraphConfig = gson.fromJson(graphConfigJson.toString(), GraphConfig.class);
                    }
                    JSONArray jsonArray = partnerShipJsonObject.optJSONArray("graph_data");

                    // An absent or empty graph_data leaves the earlier partnershipGraphDataList,
                    // chart and lock overlay as they were.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        partnershipGraphDataList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MatchGraphPartnership matchData = new MatchGraphPartnership(jsonArray.optJSONObject(i));
                            partnershipGraphDataList.add(matchData);
                        }
                        // The list is reversed after parsing, so the chart receives the
                        // partnerships in the opposite order to the server's graph_data array.
                        Collections.reverse(partnershipGraphDataList);
                        setPartnershipChartData();
                        RawLockInsightCardOverlayBinding lockInsightCardOverlayBinding = RawLockInsightCardOverlayBinding.bind(viewPartnershipLock);
                        setLockView(lnrPartnerShipData, lockInsightCardOverlayBinding, partnerShipGraphConfig, "filterPartnership");
                    }

                    // The other graphs are loaded only on a normal load, not after a rewarded ad
                    if (isEarnedByRewardedAd == 0) {
                        // This is inside the try, so a JSONException from match_info skips the
                        // wickets graph, but not the type-of-runs call after the catch.
                        getWicketsGraphData(isRefresh);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isRefresh)
                        swipeLayout.setRefreshing(false);
                }

                // This sits outside the try, so type-of-runs data still loads when reading
                // match_info throws. Like the wickets call, it is skipped after a rewarded-ad
                // load.
                if (isEarnedByRewardedAd == 0) {
                    getTypeOfRunGraphData(isRefresh);
                }
            }
        });
    }


    public final void getMatchShotsAnalysisGraph(final boolean isRefresh, int inning) {

        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("getMatchShotsAnalysisGraph", NorviRex.apiClient.getMatchShotsAnalysisGraph(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId, inning), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse resObj) {

                // The response can arrive after the fragment is detached, and its views and
                // resources must not be touched then. In that case nothing, not even the progress
                // bar, is updated.
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);

                    if (errorResponse != null) {
                        if (isRefresh)
                            swipeLayout.setRefreshing(false);
                        Logger.d("getMatchShotsAnalysisGraph err " + errorResponse);
                        tvNoDataShotsAnalysis.setVisibility(View.VISIBLE);
                        carShotsAnalysis.setVisibility(View.GONE);
                        return;
                    }

                    JsonObject data = (JsonObject) resObj.getData();
                    Logger.d("getMatchShotsAnalysisGraph" + data.toString());

                    try {
                        Gson gson = new Gson();
                        JSONObject jsonObject = resObj.getJsonObject();
                        // The whole response object is mapped to WagonWheelData, not just the data
                        // payload logged above. Its graph config drives the lock overlay below.
                        shotsAnalysisData = gson.fromJson(jsonObject.toString(), WagonWheelData.class);
                        // This is checked again after parsing, so the view updates run only while
                        // the fragment is still attached.
                        if (isAdded()) {
                            carShotsAnalysis.setVisibility(View.VISIBLE);
                            setShotsAnalysisLegends();
                            if (isRefresh)
                                swipeLayout.setRefreshing(false);
                            setShotAnalysisData(-1);
                            RawLockInsightCardOverlayBinding lockInsightCardOverlayBinding = RawLockInsightCardOverlayBinding.bind(viewShotAnalysisLock);
                            setLockView(lnrShotAnalysisData, lockInsightCardOverlayBinding, shotsAnalysisData.getGraphConfig(), "filterShotAnalysis");

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                        if (isRefresh)
                            swipeLayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * The view must already be laid out, because createBitmap throws on a width or height of 0.
     * Any exception is caught below, and then no share sheet appears.
     */
    private void shareBitmap(View view) {

        try {

            Bitmap viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(viewBitmap);
            view.draw(canvas);

            // The captured image is passed through getLogoBitmap before it is handed to the share
            // sheet.
            viewBitmap = getLogoBitmap(viewBitmap);
            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(viewBitmap);
            Bundle data = new Bundle();
            data.putString("extra_share_type", "image/*");
            data.putString("dialog_title", "Share via");
            data.putString("extra_share_text", shareText);
            data.putBoolean("extra_is_share", true);
            data.putString("extra_share_content_type", "Graphs share");
            data.putString("extra_share_content_name", graphName);
            shareBottomSheetFragment.setArguments(data);
            shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(), shareBottomSheetFragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The icon is tinted grayscale40 only for filter 0. Any other value, including -1, tints it
     * orange. For example, 0 gives gray and 2 gives orange.
     */
    public void checkIsFilterApplied(SquaredImageView imageView, int filter) {
        if (filter == 0) {
            imageView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.grayscale40), PorterDuff.Mode.SRC_IN);
        } else {
            imageView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.orange), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * The line has zero width and a transparent colour, so only the 4f circles in the given colour
     * are drawn, with no values. This marks wicket points as dots.
     */
    public final ILineDataSet getLineDataSetWicket(ArrayList<Entry> yVals, int color) {

        LineDataSet set1 = new LineDataSet(yVals, "");
        set1.setLineWidth(0f);
        set1.setCircleRadius(4f);
        set1.setDrawValues(false);
        set1.setDrawCircles(true);
        set1.setColor(Color.TRANSPARENT);
        set1.setCircleColor(color);

        return set1;
    }

    /**
     * The drawable depends on the inning and the wicket count. Inning 1 uses wicket_a_*, and every
     * other inning uses wicket_b_*. Counts 1 to 6 map to their own drawable, and larger counts
     * fall back to _1. For example, inning 2 with 3 wickets gives wicket_b_3, and inning 1 with 8
     * wickets gives wicket_a_1.
     */
    public final Drawable getDrawable(MatchGraphData matchGraphData) {
        if (matchGraphData.getWicket() != null && matchGraphData.getWicket().size() > 0) {

            if (matchGraphData.getInning() == 1) {
                switch (matchGraphData.getWicket().size()) {
                    case 1:
                        return getResources().getDrawable(R.drawable.wicket_a_1);
                    case 2:
                        return getResources().getDrawable(R.drawable.wicket_a_2);
                    case 3:
                        return getResources().getDrawable(R.drawable.wicket_a_3);
                    case 4:
                        return getResources().getDrawable(R.drawable.wicket_a_4);
                    case 5:
                        return getResources().getDrawable(R.drawable.wicket_a_5);
                    case 6:
                        return getResources().getDrawable(R.drawable.wicket_a_6);
                    default:
                        return getResources().getDrawable(R.drawable.wicket_a_1);

                }
            } else {
                switch (matchGraphData.getWicket().size()) {
                    case 1:
                        return getResources().getDrawable(R.drawable.wicket_b_1);
                    case 2:
                        return getResources().getDrawable(R.drawable.wicket_b_2);
                    case 3:
                        return getResources().getDrawable(R.drawable.wicket_b_3);
                    case 4:
                        return getResources().getDrawable(R.drawable.wicket_b_4);
                    case 5:
                        return getResources().getDrawable(R.drawable.wicket_b_5);
                    case 6:
                        return getResources().getDrawable(R.drawable.wicket_b_6);
                    default:
                        return getResources().getDrawable(R.drawable.wicket_b_1);

                }
            }
        }
        // null means no wicket marker: the wicket list is null or empty.
        return null;
    }
}
