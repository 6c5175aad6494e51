/*
 * Shows a paged, pull-to-refresh list of grounds loaded from the API for a city id, coordinates
 * and sort value, with an ad row spliced in, and routes row taps to the detail, booking, story or
 * sponsor screens. On view creation it reads saved coordinates and a city id from preferences and
 * calls getGroundData, and every later refresh, sort change, filter reset or next-page request
 * also goes through getBookGround. The flags loadmore and loadingData gate refresh and load-more,
 * and baseResponse keeps the last page info that onLoadMoreRequested reads for the next page
 * number and datetime. Location updates reverse-geocode a city id and store it in preferences, and
 * sort options are fetched from the API before the sort dialog first opens.
 */
package com.norvirex.norvirex.booking;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.barcodescanner.camera.constants.StringConstants;
import com.norvirex.android.easylocation.LocationBaseV1Fragment;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.story.StoryDetailActivityKt;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own load-more, swipe-refresh and sort-dialog listener, so the adapter, the
 * SwipeRefreshLayout and the SortByDialogFragmentKt it shows all call back into this instance.
 */
public class BookGroundFragment extends LocationBaseV1Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener {

    public final int RQ_GPS_ENABLE = 5;
    /**
     * Request code that onRequestPermissionsResult matches for the location permission asked in
     * requestPermission.
     */
    public final int PERMISSIONS_REQUEST = 55;
    /**
     * onActivityResult refreshes the list when a result with this code comes back as RESULT_OK.
     */
    public final int REQUEST_BOOKING = 1;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.btnAction)
    com.norvirex.android.view.Button btnAction;
    @BindView(R.id.btnActionTwo)
    com.norvirex.android.view.Button btnActionTwo;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.tvSort)
    TextView tvSort;
    public BookGroundAdapter bookGroundAdapter;
    public Dialog dialog;
    /**
     * Last successful list response; its paging data drives onLoadMoreRequested and the last-page
     * checks, and its total count feeds setGroundCount.
     */
    public BaseResponse baseResponse;
    /**
     * False from the start of getBookGround until a response arrives. While false,
     * onLoadMoreRequested fetches nothing, and getBookGround shows the central progress bar only
     * when it is false on entry, which is the first load.
     */
    public boolean loadmore;
    /**
     * Raw list handed to the adapter when it is built and on each refresh; holds BookGroundModel
     * rows plus the ad row that addBannerAds inserts.
     */
    public ArrayList itemArrayList;
    public double longitude, latitude;
    /**
     * userCity starts as "1" and onCreateView sets it to "-1" for a logged-in user;
     * callFilterGround falls back to it when given an empty id.
     */
    public String cityIds, userCity = "1";
    /**
     * Sort value sent with every list request; stays empty until a sort option is chosen and
     * returns to empty when the dialog reports no selection.
     */
    public String selectedSortBy = "";
    public boolean isLocationFound = false;
    /**
     * True while a getBookGround call is in flight; onRefresh and onLoadMoreRequested skip
     * fetching while it is set.
     */
    public boolean loadingData = false;
    /**
     * Sort options fetched by getSortByFilterData; openShort reuses them without a new request
     * once the list is non-empty.
     */
    public ArrayList sortByData = new ArrayList();

    /**
     * Adds one ad placeholder row (item type 2) when ads are allowed and the community-listing
     * setting equals 1. It goes at the configured ad position, or at the end when the list is
     * shorter: with position 3, a 2-row list gets the ad at index 2 and a 10-row list gets it at
     * index 3. Call it after the fetched rows are added, because the position is counted against
     * them.
     */
    private void addBannerAds() {
        if (getActivity() != null && CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() == 1) {
            BookGroundModel bookGroundModel = new BookGroundModel();
            bookGroundModel.setItemType(2);
            if (itemArrayList.size() < NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition()) {
                itemArrayList.add(bookGroundModel);
            } else {
                itemArrayList.add(NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition(), bookGroundModel);
            }
        }
    }

    /**
     * A tap on the sort label goes through openShort, which fetches the options first if none are
     * cached.
     */
    private void bindWidgetEventHandler() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openShort();
            }
        });
    }

    /**
     * Hiding only toggles the empty view. Showing it also hides the top count bar, shows the
     * blank-state image with emptyMsg as its title, hides the detail text and shows a reset-filter
     * action button, with a 10 pixel top margin.
     */
    private void emptyViewVisibility(boolean isVisible, String emptyMsg) {
        if (!isVisible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            param.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(param);
            viewEmpty.setVisibility(View.VISIBLE);
            lnrTop.setVisibility(View.GONE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(emptyMsg);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
        }
    }

    /**
     * Checks only the fine location permission, which is also the one requestPermission asks for.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Passes the cached sortByData and the current selectedSortBy so the dialog can mark the
     * active option. It is shown through the child fragment manager, and this fragment implements
     * SortByListener, whose onSortByFilter reloads the list.
     */
    private void openSortBy() {
        FragmentManager fragmentManager = getChildFragmentManager();
        SortByDialogFragmentKt filterDialogFragment = SortByDialogFragmentKt.Companion.newInstance();
        filterDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.sort_by));
        bundle.putString("filterType", "");
        bundle.putParcelableArrayList("filter_data_list", sortByData);
        bundle.putString("selectedFilter", selectedSortBy);
        bundle.putString("filterExtraNote", "");
        filterDialogFragment.setArguments(bundle);
        filterDialogFragment.setCancelable(true);
        filterDialogFragment.show(fragmentManager, "fragment_alert");
    }

    /**
     * The result arrives in onRequestPermissionsResult under PERMISSIONS_REQUEST.
     */
    private void requestPermission() {
        String[] permissionList = new String[1];
        permissionList[0] = android.Manifest.permission.ACCESS_FINE_LOCATION;

        requestPermissions(permissionList, PERMISSIONS_REQUEST);
    }

    /**
     * An empty city id falls back to userCity; the list is hidden behind the progress bar and
     * reloaded from the first page as a refresh.
     */
    public void callFilterGround(String cityIds) {
        if (Utils.isEmptyString(cityIds)) {
            cityIds = userCity;
        }

        this.cityIds = cityIds;
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        getBookGround(null, null, true, this.cityIds);
    }

    @OnClick({R.id.btn_contact})
    public void contactUsClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));

            return;
        }

        Intent contact = new Intent(getActivity(), RegisterGroundActivityKt.class);
        startActivity(contact);
    }

    @OnClick({R.id.tvFilter})
    public void filterClicked() {
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).filterGround = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            getBookGround(null, null, true, "-1");
            return;
        }

        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).filterGround = "";
            ((BookingFragmentHome) getParentFragment()).updateFilterCount(0, 0);
            getBookGround(null, null, true, "-1");
        }
    }

    /**
     * Loads one page of grounds. Null page and datetime mean the first page, and isRefresh decides
     * whether the results replace the list or are appended to it. cityId is stored in cityIds so
     * that later refreshes and next-page loads reuse it.
     */
    public void getBookGround(final Long page, final Long datetime, final boolean isRefresh, String cityId) {
        this.cityIds = cityId;
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Cleared before the call so onLoadMoreRequested starts no further page until this
        // callback sets it back to true.
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");

        ApiCallManager.enqueue("get_book_ground", NorviRex.apiClient.getGroundDetailList(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), cityId, latitude, longitude, selectedSortBy, page, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse br) {
                // The callback can arrive after the fragment has left its activity, when views and
                // getString can no longer be used.
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    if (errorResponse == null) {
                        baseResponse = br;

                        // Only first-page responses update the total count.
                        if (page == null) {
                            setGroundCount();
                        }

                        ArrayList arraylist = new ArrayList();
                        // The payload is cast to a Gson JsonArray and re-parsed with org.json so
                        // that each BookGroundModel can be built from a JSONObject. On a parse
                        // failure the list is not updated, but the refresh and empty-state steps
                        // after the catch still run.
                        JsonArray jsonArray = (JsonArray) br.getData();

                        try {
                            JSONArray jsonArr = new JSONArray(jsonArray.toString());
                            Logger.d("getBookChoaching " + jsonArray);

                            if (jsonArr.length() > 0) {
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    JSONObject jsonTemp = jsonArr.getJSONObject(i);
                                    arraylist.add(new BookGroundModel(jsonTemp));
                                }

                                // The first non-empty response builds the adapter, adds the ad row
                                // and registers the click and load-more listeners; later responses
                                // take the else branch, so the listeners are attached once.
                                if (bookGroundAdapter == null) {
                                    itemArrayList.addAll(arraylist);
                                    bookGroundAdapter = new BookGroundAdapter(getActivity(), R.layout.raw_book_ground, itemArrayList);

                                    bookGroundAdapter.setEnableLoadMore(true);

                                    addBannerAds();

                                    recyclerView.setAdapter(bookGroundAdapter);


                                    recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                        // Child-view taps: the sponsor contact button opens the
                                        // row's sponsored URL in the in-app browser, the book
                                        // button opens the booking list with the city and ground
                                        // ids for logged-in users, and the story area opens story
                                        // detail with a one-item list for this ground.
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            super.onItemChildClick(adapter, view, position);

                                            if (bookGroundAdapter != null) {
                                                BookGroundModel item = bookGroundAdapter.getData().get(position);
                                                if (view.getId() == R.id.btn_contact) {
                                                    Utils.openInAppBrowser(getActivity(), item.getSponsoredUrl());
                                                } else if (view.getId() == R.id.btnBook) {
                                                    if (NorviRex.getApp().isGuestUser()) {
                                                        CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));

                                                        return;
                                                    }

                                                    Intent intent = new Intent(getActivity(), BookAGroundListActivityKt.class);
                                                    intent.putExtra("city_id", item.getCityId());
                                                    intent.putExtra("extra_ground_id", item.getGroundId());
                                                    startActivity(intent);
                                                } else if (view.getId() == R.id.rtlStory) {
                                                    StoryHome storyHome = new StoryHome(item.getGroundId(), 30);
                                                    ArrayList<StoryHome> arrayList = new ArrayList<>();
                                                    arrayList.add(storyHome);

                                                    Intent storyIntent = new Intent(getActivity(), StoryDetailActivityKt.class);
                                                    storyIntent.putExtra("extra_story", arrayList);
                                                    storyIntent.putExtra("extra_from_scource", "bmg");
                                                    startActivity(storyIntent);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            if (bookGroundAdapter != null && !bookGroundAdapter.getData().isEmpty() && position >= 0) {
                                                if (getActivity() == null) {
                                                    return;
                                                }

                                                BookGroundModel item = bookGroundAdapter.getData().get(position);
                                                if (item.getItemType() == 1) {
                                                    Intent eco = new Intent(getActivity(), BookGroundDetailActivity.class);
                                                    eco.putExtra("groundId", item.getGroundId());
                                                    eco.putExtra("title", item.getName());
                                                    eco.putExtra("key_eco_latitude", latitude);
                                                    eco.putExtra("key_eco_longitude", longitude);
                                                    startActivity(eco);
                                                }
                                            }
                                        }
                                    });


                                    bookGroundAdapter.setOnLoadMoreListener(BookGroundFragment.this, recyclerView);

                                    // A response without paging info has no next page, so
                                    // load-more is ended at once.
                                    if (baseResponse != null && !baseResponse.hasPage()) {
                                        bookGroundAdapter.loadMoreEnd(true);
                                    }

                                } else {

                                    // A refresh clears the old rows and rebuilds the list with a
                                    // fresh ad row; a next-page load appends rows without an ad
                                    // and marks that page complete.
                                    if (isRefresh) {
                                        bookGroundAdapter.getData().clear();
                                        itemArrayList.clear();
                                        itemArrayList.addAll(arraylist);
                                        addBannerAds();
                                        bookGroundAdapter.setNewData(itemArrayList);
                                        bookGroundAdapter.setEnableLoadMore(true);
                                    } else {
                                        bookGroundAdapter.addData(arraylist);
                                        bookGroundAdapter.loadMoreComplete();
                                    }

                                    // A next page of 0 marks the last page, so further load-more
                                    // is disabled.
                                    if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                        bookGroundAdapter.loadMoreEnd(true);
                                    }
                                }
                            } else {
                                // An empty refresh empties the list. On the last page, loadMoreEnd
                                // is posted through a Handler 1000 ms later instead of being
                                // called directly.
                                if (isRefresh && bookGroundAdapter != null) {
                                    itemArrayList.clear();
                                    bookGroundAdapter.setNewData(itemArrayList);
                                }
                                if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (bookGroundAdapter != null)
                                                bookGroundAdapter.loadMoreEnd(true);
                                        }
                                    }, 1000);
                                }
                            }
                        } catch (JSONException jaon) {
                            jaon.printStackTrace();
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Re-enables next-page loading, and later loads no longer show the central
                        // progress bar.
                        loadmore = true;

                        // The empty view appears when no adapter exists yet or it holds no rows.
                        if (bookGroundAdapter == null || bookGroundAdapter.getData().size() == 0) {
                            emptyViewVisibility(true, getString(R.string.error_book_ground));
                        } else {
                            emptyViewVisibility(false, "");
                        }

                        loadingData = false;
                    } else {
                        // Error path: the flags are reset and the spinner stopped first, so
                        // refresh and load-more work again.
                        loadmore = true;
                        loadingData = false;
                        Logger.d("getBookChoaching err " + errorResponse);
                        mSwipeRefreshLayout.setRefreshing(false);

                        // A failed refresh drops the existing rows. If rows remain after that,
                        // which happens after a failed next-page load, the adapter shows its
                        // load-more failure and the list stays visible. Otherwise the empty view
                        // shows the server message and the list is hidden.
                        if (isRefresh && bookGroundAdapter != null) {
                            bookGroundAdapter.getData().clear();
                            itemArrayList.clear();
                        }
                        if (bookGroundAdapter != null && bookGroundAdapter.getData().size() > 0) {
                            bookGroundAdapter.loadMoreFail();
                        }

                        if (itemArrayList.size() > 0) {
                            return;
                        } else {
                            emptyViewVisibility(true, errorResponse.getMessage());
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * When hosted in BookingFragmentHome, the total count is passed up to the parent. Otherwise
     * the top bar shows the count text, which is hidden when the total is zero or no response is
     * stored.
     */
    public final void setGroundCount() {
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).setCountValue(baseResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (baseResponse != null && baseResponse.getTotalCount() > 0) {
                tvCount.setText(getString(R.string.grounds_count, String.valueOf(baseResponse.getTotalCount())));
                tvCount.setVisibility(View.VISIBLE);
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With permission, shows a progress dialog kept in the dialog field, which onLocationUpdate
     * dismisses, and starts location updates. Without it, asks for permission; a grant calls this
     * method again.
     */
    public void getCurrentLocation() {
        if (hasLocationPermission()) {
            dialog = Utils.showProgress(getActivity(), getString(R.string.get_current_location), true);
            startLocationUpdates();

        } else {
            requestPermission();
        }
    }

    /**
     * Hides the top bar, stores the city and coordinates for later requests, and loads page one as
     * a refresh.
     */
    public void getGroundData(final String id, final double latitude, final double longitude) {
        lnrTop.setVisibility(View.GONE);
        cityIds = id;
        this.latitude = latitude;
        this.longitude = longitude;
        getBookGround(null, null, true, id);
    }

    /**
     * Fetches the "GROUND" sort options behind a progress dialog, replaces sortByData with the
     * title/value pairs, then opens the dialog. On an error only the message bar is shown and the
     * dialog stays closed. The local dialog shadows the field, so the location progress dialog is
     * not touched.
     */
    public void getSortByFilterData() {
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("getEcosystemSortByList", NorviRex.apiClient.getEcosystemSortByList(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), "GROUND"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse br) {
                if (!isAdded()) {
                    return;
                }

                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                } else {
                    try {
                        JSONArray jsonArray = br.getJsonArray();
                        Logger.d("getEcosystemSortByList: " + jsonArray);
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
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;

        if (requestCode == REQUEST_BOOKING) {
            onRefresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, rootView);
        FirebaseHelper.getInstance(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent);

        // Must exist before any getBookGround callback or addBannerAds call, since both write into
        // it.
        itemArrayList = new ArrayList();

        lnr_btm.setVisibility(View.GONE);
        emptyViewVisibility(false, "");


        txtContactTitle.setText(getActivity().getString(R.string.own_ground));
        btnContact.setText(getString(R.string.register));

        // For a logged-in user userCity is set to "-1"; guests keep "1".
        if (!NorviRex.getApp().isGuestUser()) {
            if (NorviRex.getApp().getCurrentUser().getCityId() != -1 || NorviRex.getApp().getCurrentUser().getCityId() != 0) {
                userCity = "-1";
            }
        }

        cityIds = userCity;

        bindWidgetEventHandler();
        layRoot.setBackgroundResource(R.color.grayscale10);

        return rootView;

    }

    @Override
    public void onLoadMoreRequested() {
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                getBookGround(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, cityIds);
                return;
            }
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadmore)
                    bookGroundAdapter.loadMoreEnd(true);
            }
        }, 1500);
    }

    @Override
    public void onLocationUpdate(double latitude, double longitude) {
        super.onLocationUpdate(latitude, longitude);
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            String address = "";
            int cityId = 0;
            Logger.d("Found location " + latitude + " " + longitude);
            this.latitude = latitude;
            this.longitude = longitude;

            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putDouble("key_eco_latitude", latitude);
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putDouble("key_eco_longitude", longitude);
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(getActivity(), Locale.getDefault());
            if (isAdded()) {

                // getFromLocation blocks and can throw; the catch below then skips every later
                // step, including the preference writes.
                addresses = geocoder.getFromLocation(latitude, longitude, 1);

                if (addresses != null && addresses.size() > 0) {
                    String state = addresses.get(0).getLocality();
                    address = state;
                    System.out.println(address);
                }

                if (addresses != null && addresses.size() > 0) {
                    if (!Utils.isEmptyString(addresses.get(0).getAddressLine(0))) {
                        String addressLine = addresses.get(0).getAddressLine(0);
                        cityId = NorviRex.getApp().database.getCityIdFromCity(addresses.get(0).getLocality());
                        System.out.println(addressLine);
                    }
                }

                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putInteger("key_eco_system_city_id", cityId);
                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString("key_eco_system_address", address);
                cityIds = String.valueOf(cityId);
                if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
                    ((BookingFragmentHome) getParentFragment()).updateFilterCurrentLocation(cityId);
                }
            }
        } catch (Exception ignore) {
        }

    }

    @Override
    public void onRefresh() {
        if (!loadingData)
            getBookGround(null, null, true, cityIds);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST:

                if (grantResults.length == 0) {
                    return;
                }

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getCurrentLocation();
                } else {
                    return;
                }
                break;
        }
    }

    @Override
    public void onSortByFilter(@Nullable TitleValueModel data) {
        selectedSortBy = data != null ? data.getValue() : "";

        getBookGround(null, null, true, cityIds);
    }

    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_book_ground");
        ApiCallManager.cancelCall("getEcosystemSortByList");
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        latitude = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getDouble("key_eco_latitude");
        longitude = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getDouble(StringConstants.ecoLongitudeKey);
        int cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_eco_system_city_id");


        if (cityId == 0) {
            if (NorviRex.getApp().getCurrentUser() != null) {
                cityId = NorviRex.getApp().getCurrentUser().getCityId();
            } else {
                cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
            }
        }

        getGroundData(String.valueOf(cityId), latitude, longitude);
    }

    /**
     * Opens the dialog straight away from cached options, or fetches them first; the fetch opens
     * the dialog itself on success.
     */
    public void openShort() {
        if (sortByData.size() > 0) {
            openSortBy();
        } else {
            getSortByFilterData();
        }
    }

    @OnClick({R.id.btnActionTwo})
    public void registerClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));

            return;
        }

        Intent contact = new Intent(getActivity(), RegisterGroundActivityKt.class);
        startActivity(contact);
    }
}
