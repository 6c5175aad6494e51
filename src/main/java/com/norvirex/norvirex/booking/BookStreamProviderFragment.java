/*
 * Shows a paged, pull-to-refresh list of live stream providers for a chosen city set and sort
 * order, with an optional banner ad placed in it. getLiveStreamProviderData is the one loader: the
 * first load, filter resets, city filters, sort changes and refreshes call it with a null key,
 * while onLoadMoreRequested passes the next-page key and datetime from the last response. The
 * fields baseResponse, cityIds, selectedSortBy, loadmore and loadingData are shared between these
 * paths, so a later page reuses the filters of the earlier one and no second request starts while
 * one is running. Item clicks and item views are reported as impressions, and sort options are
 * fetched on first use and then kept in sortByData.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.StreamProviderModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class BookStreamProviderFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener, ImpressionListener {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    /**
     * Last successful list response; onLoadMoreRequested reads its page info, and
     * setCommentatorCount reads its total count.
     */
    public BaseResponse baseResponse;
    /**
     * Cleared when a request starts and set again when any response arrives; when it is false, a
     * new request shows the full progress bar instead of relying on the load-more footer.
     */
    public boolean loadmore;
    /**
     * The same list object is handed to the adapter, so it holds both provider models and the
     * banner-ad item and must be changed together with the adapter's data.
     */
    public ArrayList itemArrayList;
    public StreamProviderAdapter streamProviderAdapter;
    /**
     * True between enqueue and response; onRefresh and onLoadMoreRequested start no new request
     * while it is set.
     */
    public boolean loadingData = false;
    public ArrayList<TitleValueModel> sortByData = new ArrayList<>();
    /**
     * "-1" is also what is sent when cityIds is empty and what the reset-filter path passes.
     */
    public String userCity = "1";
    public String cityIds;
    /**
     * Read by the contact callback, which maps "3" to COMMENTATOR.
     */
    public String type = "3";
    /**
     * Sent with every list request; onSortByFilter sets it, and it becomes empty when the dialog
     * returns null.
     */
    public String selectedSortBy = "";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The list is bound to views from this layout, so the bind call must come before any view
        // field is used.
        View v = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, v);
        FirebaseHelper.getInstance(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPadding(8, 0, 8, 8);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
        // A fresh list for each created view; any adapter left from an earlier view still points
        // at its old list.
        itemArrayList = new ArrayList();

        // The bottom bar and the empty view stay hidden until the first response decides what to
        // show.
        lnr_btm.setVisibility(View.GONE);
        emptyViewVisibility(false, "");

        txtContactTitle.setText(getActivity().getString(R.string.are_commentator));
        btnContact.setText(getString(R.string.register));

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Taps are ignored until the adapter exists and has data, and a negative position
                // is rejected.
                if (streamProviderAdapter != null && !streamProviderAdapter.getData().isEmpty() && i >= 0) {
                    if (getActivity() != null) {
                        StreamProviderModel liveStreamProviderModel = streamProviderAdapter.getData().get(i);
                        // Only default-type items open the details screen, so a tap on the
                        // banner-ad item does nothing.
                        if (liveStreamProviderModel.getItemType() == StreamProviderModel.CREATOR.getDEFAULT()) {
                            // The click impression is sent before the details activity starts.
                            impressionApiCall("NEWS_FEED_CLICK", liveStreamProviderModel);
                            Intent intent = new Intent(getActivity(), LiveStreamProviderDetailsActivityKt.class);
                            intent.putExtra("ecosystemId", liveStreamProviderModel.getLiveStreamProviderId());
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (streamProviderAdapter != null) {
                    StreamProviderModel model = streamProviderAdapter.getData().get(position);
                    switch (view.getId()) {
                        // The logo image is the only child view handled; it opens the logo full
                        // size.
                        case R.id.img_pic:
                            Utils.showFullImage(getActivity(), model.getLogo());
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // For a signed-in user userCity becomes "-1"; guests keep "1".
        if (!NorviRex.getApp().isGuestUser()) {
            if (NorviRex.getApp().getCurrentUser().getCityId() != -1 || NorviRex.getApp().getCurrentUser().getCityId() != 0) {
                userCity = "-1";
            }
        }
        // Only an initial value; onViewCreated reloads with the stored city, which overwrites
        // cityIds.
        cityIds = userCity;

        // bind event handler
        bindWidgetEventHandler();

        // Analytics failures are caught so they cannot stop the view from being returned.
        try {
            FirebaseHelper.getInstance(getActivity()).logEvent("list_live_stream_provider_visit");
        } catch (Exception e) {
            e.printStackTrace();
        }
        layRoot.setBackgroundResource(R.color.grayscale10);
        return v;
    }

    /**
     * Reset-filter button: clears the host's filter, zeroes its filter count and reloads with
     * "-1". It is also clicked from code when a city-filtered first load fails, and if the host is
     * neither type, nothing is reloaded.
     */
    @OnClick(R.id.btnAction)
    public void filterClicked() {
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).filterOrganizer = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            getLiveStreamProviderData(null, null, false, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).filterSteamProvider = "";
            ((BookingFragmentHome) getParentFragment()).updateFilterCount(0, 0);
            getLiveStreamProviderData(null, null, false, "-1");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resolves the starting city: a stored ecosystem city of 0 counts as unset and falls back
        // to the current user's city, or to pref_city_id if there is no user. For example, stored
        // 0 and user city 12 gives a request for "12".
        int cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_eco_system_city_id");
        if (cityId == 0) {
            if (NorviRex.getApp().getCurrentUser() != null) {
                cityId = NorviRex.getApp().getCurrentUser().getCityId();
            } else {
                cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
            }
        }
        getLiveStreamProviderData(null, null, false, String.valueOf(cityId));
    }

    /**
     * A null nextKey means a first-page load; isPullRefresh makes the result replace the list
     * instead of being appended.
     */
    public void getLiveStreamProviderData(final Long nextKey, final Long datetime, boolean isPullRefresh, String cityIds) {
        // Stored so later load-more and refresh calls use the same cities.
        this.cityIds = cityIds;
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");

        // An empty city string is sent as "-1".
        ApiCallManager.enqueue("getLiveStreamProviderList", NorviRex.apiClient.getLiveStreamProviderList(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), Utils.isEmptyString(cityIds) ? "-1" : cityIds, selectedSortBy, nextKey, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The response can arrive after the fragment is detached, so no view is touched
                // then.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (errorResponse == null) {
                    BookStreamProviderFragment.this.baseResponse = baseResponse;
                    // The count is refreshed only for first-page responses, not for every appended
                    // page.
                    if (nextKey == null) {
                        setCommentatorCount();
                    }

                    // In EcosystemListingActivityKt the action bar title shows the total, e.g. a
                    // total of 7 appends "(7)".
                    if (getActivity() instanceof EcosystemListingActivityKt) {
                        Logger.e("ACTIVITY TRUE");
                        ActionBar actionBar = ((EcosystemListingActivityKt) getActivity()).getSupportActionBar();
                        Objects.requireNonNull(actionBar).setTitle(Utils.getSpanTextRegular(requireContext(), getString(R.string.booking_title, getString(R.string.live_streamer), String.valueOf(baseResponse.getTotalCount())), "(" + String.valueOf(baseResponse.getTotalCount()) + ")"));
                    }

                    List<StreamProviderModel> tournamentModelList = new ArrayList<>();
                    JsonArray tournamentList = (JsonArray) baseResponse.getData();
                    JSONArray jsonArray = null;
                    try {
                        // The Gson array is re-parsed as an org.json array, and each element is
                        // then mapped back into a StreamProviderModel through Gson.
                        jsonArray = new JSONArray(tournamentList.toString());
                        Logger.d("getTournamentOrganizerList " + baseResponse);

                        Gson gson = new Gson();
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                StreamProviderModel tournamentModel = gson.fromJson(jsonArray.optJSONObject(i).toString(), StreamProviderModel.class);
                                tournamentModelList.add(tournamentModel);
                            }

                            // The first non-empty response creates the adapter over itemArrayList;
                            // the banner is inserted before the adapter is attached.
                            if (streamProviderAdapter == null) {
                                itemArrayList.addAll(tournamentModelList);
                                streamProviderAdapter = new StreamProviderAdapter(BookStreamProviderFragment.this.requireContext(), R.layout.raw_book_umpire, itemArrayList, BookStreamProviderFragment.this);
                                streamProviderAdapter.setEnableLoadMore(true);
                                addBannerAds();
                                recyclerView.setAdapter(streamProviderAdapter);
                                streamProviderAdapter.setOnLoadMoreListener(BookStreamProviderFragment.this, recyclerView);


                                // A response with no page info means there is nothing more to
                                // load.
                                if (baseResponse != null && !baseResponse.hasPage()) {
                                    streamProviderAdapter.loadMoreEnd(true);
                                }
                            } else {
                                // A refresh clears both the adapter's data and itemArrayList, then
                                // re-adds the banner; a plain load appends the page and ends the
                                // footer's loading state.
                                if (isPullRefresh) {
                                    streamProviderAdapter.getData().clear();
                                    itemArrayList.clear();
                                    itemArrayList.addAll(tournamentModelList);
                                    addBannerAds();
                                    streamProviderAdapter.setNewData(itemArrayList);
                                    streamProviderAdapter.setEnableLoadMore(true);
                                } else {
                                    streamProviderAdapter.addData(tournamentModelList);
                                    streamProviderAdapter.loadMoreComplete();
                                }

                                // A next-page value of 0 marks the last page.
                                if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                    streamProviderAdapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            // An empty page on refresh clears the list; an empty appended page
                            // leaves current items in place.
                            if (isPullRefresh && streamProviderAdapter != null) {
                                itemArrayList.clear();
                                streamProviderAdapter.getData().clear();
                                streamProviderAdapter.notifyDataSetChanged();
                            }
                            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                // Load-more is ended one second later, and only if an adapter
                                // exists by then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (streamProviderAdapter != null) {
                                            streamProviderAdapter.loadMoreEnd(true);
                                        }
                                    }
                                }, 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    mSwipeRefreshLayout.setRefreshing(false);
                    // Re-enables loading for the next page and stops the full progress bar from
                    // showing on later calls.
                    loadmore = true;
                    // The empty view appears whenever there is no adapter or it holds no items,
                    // including after a refresh that returned nothing.
                    if (streamProviderAdapter == null || streamProviderAdapter.getData().size() == 0) {
                        emptyViewVisibility(true, getString(R.string.error_book_ground));
                    } else {
                        emptyViewVisibility(false, "");
                    }

                    loadingData = false;
                    return;
                }

                // Error path: the flags are reset first so refresh and load-more work again.
                loadmore = true;
                loadingData = false;
                Logger.d("getLiveStreamProviderList err " + errorResponse);
                mSwipeRefreshLayout.setRefreshing(false);

                if (isPullRefresh) {
                    if (streamProviderAdapter != null) {
                        streamProviderAdapter.getData().clear();
                        itemArrayList.clear();
                        streamProviderAdapter.notifyDataSetChanged();
                    }
                }

                if (streamProviderAdapter != null && streamProviderAdapter.getData().size() > 0) {
                    streamProviderAdapter.loadMoreComplete();
                }

                // When no items are left after an error on a first load filtered by a real city,
                // the reset button is clicked so the list reloads with "-1". For example, cityIds
                // "12" fails and a retry with "-1" follows; that retry cannot trigger another
                // reset, so on failure it shows the error.
                if (itemArrayList.size() <= 0) {
                    if (nextKey == null && !Utils.isEmptyString(cityIds) && !"-1".equals(cityIds)) {
                        btnAction.callOnClick();
                        return;
                    }

                    // The server's error message is shown in the empty view, and the list is
                    // hidden.
                    emptyViewVisibility(true, errorResponse.getMessage());
                    recyclerView.setVisibility(View.GONE);
                    return;
                }

            }
        });
    }

    /**
     * Shows the total count of listed stream providers
     */
    public final void setCommentatorCount() {
        // Inside BookingFragmentHome the total goes to the parent; otherwise it is shown here,
        // kept INVISIBLE (still taking space) when the total is zero or unknown.
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).setCountValue(baseResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (baseResponse != null && baseResponse.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.organizers_count, String.valueOf(baseResponse.getTotalCount())));
            } else {
                tvCount.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The first tap fetches sort options; later taps reuse the cached list.
     */
    private void bindWidgetEventHandler() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortByData.size() > 0) {
                    openSortBy();
                } else {
                    getSortByFilterData();
                }
            }
        });
    }

    /**
     * The dialog is a child fragment; this fragment implements SortByListener, whose
     * onSortByFilter reloads the list.
     */
    private void openSortBy() {
        FragmentManager fm = getChildFragmentManager();
        SortByDialogFragmentKt alertDialog = SortByDialogFragmentKt.Companion.newInstance();
        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.sort_by));
        bundle.putString("filterType", "");
        bundle.putParcelableArrayList("filter_data_list", sortByData);
        bundle.putString("selectedFilter", selectedSortBy);
        bundle.putString("filterExtraNote", "");
        alertDialog.setArguments(bundle);
        alertDialog.setCancelable(true);
        alertDialog.show(fm, "fragment_alert");
    }

    /**
     * Fetches the sort options for LIVE_STREAM_PROVIDER, caches them and opens the dialog. On an
     * error only an error bar is shown and the cache stays empty, so the next tap fetches again.
     */
    public void getSortByFilterData() {
        Dialog progressDialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("getEcosystemSortByList", NorviRex.apiClient.getEcosystemSortByList(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), "LIVE_STREAM_PROVIDER"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                Utils.hideProgress(progressDialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                    return;
                }
                try {
                    JSONArray jsonArray = baseResponse.getJsonArray();
                    Logger.d("", "getEcosystemSortByList: " + jsonArray);
                    // Cleared before filling so a repeat fetch does not duplicate options.
                    sortByData.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String title = jsonArray.getJSONObject(i).optString("title");
                        String value = jsonArray.getJSONObject(i).optString("value");
                        sortByData.add(new TitleValueModel(title, value));
                    }
                    openSortBy();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Guests get a login warning; otherwise registration is delegated to the host activity, and
     * any other host does nothing.
     */
    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
            return;
        }
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).registerTournament();
        } else if (getActivity() != null && getActivity() instanceof NewsFeedActivity && isAdded()) {
            ((NewsFeedActivity) getActivity()).registerTournament();
        }
    }

    /**
     * Reloads the stream provider list filtered by the given cities
     *
     * @param cityIds selected city ids; the user's city is used when empty
     */
    public void callFilterCities(String cityIds) {
        if (Utils.isEmptyString(cityIds)) {
            this.cityIds = userCity;
        } else {
            this.cityIds = cityIds;
        }

        // Done here because the loader shows the progress bar only while loadmore is false, which
        // is not the case after the first response.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        // Passed as a refresh so the filtered results replace the current list.
        getLiveStreamProviderData(null, null, true, this.cityIds);
    }

    @Override
    public void onLoadMoreRequested() {
        // A next page is requested only when no load is running, the last response has arrived and
        // its page info says more exist.
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                getLiveStreamProviderData(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, cityIds);
                return;
            }
        }

        // In every other case the footer is marked finished 1.5 seconds later, if loadmore is
        // still set then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadmore) {
                    streamProviderAdapter.loadMoreEnd(true);
                }
            }
        }, 1500);
    }

    @Override
    public void onRefresh() {
        // A swipe during a running load starts no second request.
        if (!loadingData) {
            getLiveStreamProviderData(null, null, true, cityIds);
        }
    }

    /**
     * Returns early when not added, because getString and the view fields need an attached
     * fragment.
     */
    private void emptyViewVisibility(boolean visible, String errorMsg) {
        if (!isAdded()) {
            return;
        }
        if (visible) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            // Sets a 10-pixel top margin whenever the empty view is shown.
            params.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(params);

            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(errorMsg);
            tvDetail.setVisibility(View.GONE);
            // The action button doubles as the reset-filter button wired to filterClicked.
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
        } else {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSortByFilter(TitleValueModel filterData) {
        // A null choice clears the sort, and the list reloads from the first page with the current
        // cities.
        selectedSortBy = filterData != null ? filterData.getValue() : "";
        getLiveStreamProviderData(null, null, true, cityIds);
    }

    /**
     * Guests get a login warning; signed-in users open the add-commentator screen.
     */
    @OnClick(R.id.btn_contact_bottom)
    public void registerClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
            return;
        }
        startActivity(new Intent(getActivity(), AddCommentatorActivityKt.class));
    }

    @Override
    public void onStop() {
        // Cancels the pending calls registered under these tags when the fragment stops.
        ApiCallManager.cancelCall("getTournamentOrganizerList");
        ApiCallManager.cancelCall("getEcosystemSortByList");
        super.onStop();
    }

    /**
     * Each flag is 1 only for its matching event name, e.g. "NEWS_FEED_CLICK" gives is_viewed 0,
     * is_clicked 1, is_called 0; an unknown name sends all zeros.
     */
    public final void impressionApiCall(String eventName, StreamProviderModel streamProviderModel) {
        JsonObject request = new JsonObject();
        request.addProperty("id", streamProviderModel.getLiveStreamProviderId());
        request.addProperty("is_viewed", eventName.equalsIgnoreCase("NEWS_FEED_VIEW") ? 1 : 0);
        request.addProperty("is_clicked", eventName.equalsIgnoreCase("NEWS_FEED_CLICK") ? 1 : 0);
        request.addProperty("is_called", eventName.equalsIgnoreCase("FEED_CALL_YES") ? 1 : 0);
        Logger.d("request " + request);

        setOtherServiceProviderViewClick(request);
    }

    public final void setOtherServiceProviderViewClick(JsonObject request) {
        // Fire-and-forget: errors are only logged, and nothing on screen changes.
        ApiCallManager.enqueue("setOtherServiceProviderViewClick", NorviRex.apiClient.setLiveStreamProviderViewClick(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    return;
                }
                try {
                    Logger.json(baseResponse.getJsonObject().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Inserts a banner ad item at the position configured in the app ads setting
     */
    public final void addBannerAds() {
        // Runs only when ads are allowed and the community-listing setting equals 1; it is called
        // on the first load and on refresh, not on appended pages.
        if (getActivity() != null && CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null
                && NorviRex.getApp().getAppAdsSetting().getCommunityListing() == 1) {
            StreamProviderModel streamProviderModel = new StreamProviderModel();
            streamProviderModel.setCardItemType(StreamProviderModel.CREATOR.getBANNER_AD());

            // If the list is shorter than the configured position, the ad goes at the end. For
            // example, with position 5, three items put it at index 3, and ten items put it at
            // index 5.
            if (itemArrayList.size() < NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition()) {
                itemArrayList.add(streamProviderModel);
            } else {
                itemArrayList.add(NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition(), streamProviderModel);
            }
        }
    }

    @Override
    public void onItemView(Object itemData) {
        // Only provider items send a view impression; other item data is ignored.
        if (itemData instanceof StreamProviderModel) {
            impressionApiCall("NEWS_FEED_VIEW", (StreamProviderModel) itemData);
        }
    }
}
