/*
 * Loads a paged, pull-to-refresh list of shops from the server, filtered by city, location and
 * sort order, and lets the user open a shop, phone its contact, change the sort, reset filters or
 * register a shop. Every list load goes through getBookCoaching, whether it comes from
 * onViewCreated, a refresh, a sort choice, a filter reset or a host calling callFilterGround or
 * getShopData. Its callback builds the adapter on the first non-empty page, replaces the data on a
 * refresh, or appends on load-more. The flags loadmore and loadingData, together with the page
 * info in baseResponse, gate onLoadMoreRequested so page requests do not overlap. Location updates
 * save the coordinates and a resolved city id to preferences and pass the city to a parent
 * BookingFragmentHome.
 */
package com.norvirex.norvirex.booking;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
import com.norvirex.android.easylocation.LocationBaseV1Fragment;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ServicesContactLogRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.CricketShopsModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Extends the location base fragment, which supplies onLocationUpdate and startLocationUpdates,
 * and acts as its own load-more, swipe-refresh and sort-dialog callback.
 */
public class ShopsFragment extends LocationBaseV1Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Holds the last successful list response; its page info drives load-more and its total count
     * feeds setShopCount.
     */
    public BaseResponse baseResponse;
    /**
     * Raw backing list handed to the adapter on creation; it holds shop models plus at most one
     * banner placeholder added by addBannerAds.
     */
    public ArrayList itemArrayList;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSort)
    TextView tvSort;

    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;

    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;

    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    /**
     * Stays null until the first non-empty page arrives, so code that touches it checks for null
     * first.
     */
    public CricketShopAdapter shopAdapter;
    /**
     * False while a list request is in flight and true after any response. Its initial false value
     * is why only the first load shows the full-screen progress bar; later refreshes and page
     * loads keep it hidden.
     */
    public boolean loadmore;
    /**
     * City filter string last sent to the server; filterClicked sends "-1" and onLocationUpdate
     * stores the resolved id here.
     */
    public String cityIds;
    /**
     * Coordinates sent with every list request; they come from preferences in onViewCreated, from
     * getShopData, or from onLocationUpdate.
     */
    public double longitude, latitude;
    /**
     * PERMISSIONS_REQUEST is the request code that onRequestPermissionsResult matches before
     * fetching location.
     */
    public final int PERMISSIONS_REQUEST = 55, RQ_GPS_ENABLE = 5;
    /**
     * Falls back to userCity when no ids are given, hides the list behind the spinner, and reloads
     * from the first page as a refresh.
     */
    public void callFilterGround(String cityIds) {
        if (Utils.isEmptyString(cityIds)) {
            this.cityIds = userCity;
        } else {
            this.cityIds = cityIds;
        }
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        getBookCoaching(null, null, true, this.cityIds);
    }
    /**
     * True from the start of a list request until its response is handled; onRefresh and
     * onLoadMoreRequested skip work while it is set.
     */
    public boolean loadingData = false;
    /**
     * Progress dialog shown by getCurrentLocation and dismissed on the next location update.
     */
    public Dialog dialog;

    public ShopsFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_matches_live, container, false);
        // Views must be bound before any of them are touched below.
        ButterKnife.bind(this, v);
        FirebaseHelper.getInstance(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPadding(8, 0, 8, 8);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
        // A fresh list per created view, so a recreated view does not keep shops from an earlier
        // one.
        itemArrayList = new ArrayList();
        lnr_btm.setVisibility(View.GONE);
        emptyViewVisibility(false, "");

        txtContactTitle.setText(getActivity().getString(R.string.are_shop_owner));
        btnContact.setText(getString(R.string.register));
        if (!NorviRex.getApp().isGuestUser() && (NorviRex.getApp().getCurrentUser().getCityId() != -1 || NorviRex.getApp().getCurrentUser().getCityId() != 0)) {
            userCity = "-1";
        }
        // Seeds the filter; onViewCreated then replaces it through getShopData with the stored or
        // user city.
        cityIds = userCity;
        bindWidgetEventHandler();
        layRoot.setBackgroundResource(R.color.grayscale10);
        return v;
    }

    /**
     * Inserts one placeholder with item type 2 when ads are allowed and the community listing
     * setting is 1. The index comes from the ads setting, and the placeholder is appended when the
     * list is shorter than that. With position 5, a 3-item list gets it at index 3, while a
     * 10-item list gets it at index 5 and shifts later shops down. Callers add the shops first so
     * the index refers to real rows, and the click handler ignores this type.
     */
    private void addBannerAds() {
        if (getActivity() != null && CommonUtilsKt.checkAllowToDisplayAds()) {
            if (NorviRex.getApp().getAppAdsSetting() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() == 1) {
                CricketShopsModel bannerAdModel = new CricketShopsModel();
                bannerAdModel.setItemType(2);
                if (itemArrayList.size() < NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition()) {
                    itemArrayList.add(bannerAdModel);
                } else {
                    itemArrayList.add(NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition(), bannerAdModel);
                }
            }
        }
    }

    /**
     * A null next_page means the first page; current_timestamp is the page datetime from the
     * previous response, passed so later pages line up with the first. When the adapter exists,
     * isRefresh chooses between replacing the data and appending to it.
     */
    public void getBookCoaching(final Long next_page, Long current_timestamp, boolean isRefresh, final String city_ids) {
        this.cityIds = city_ids;

        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");

        // The tag "get_cricket_shop" lets onStop cancel this call; the request carries the device
        // id, token, city, coordinates, sort value and paging values.
        ApiCallManager.enqueue("get_cricket_shop", NorviRex.apiClient.getCricketShop(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), city_ids, latitude, longitude, selectedSortBy, next_page, current_timestamp), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse_) {
                // The response can arrive after the fragment is detached, when views and resources
                // can no longer be used.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (error == null) {
                    baseResponse = baseResponse_;

                    // The total count is only refreshed for first-page loads.
                    if (next_page == null)
                        setShopCount();

                    ArrayList<CricketShopsModel> resultList = new ArrayList<>();

                    // Expects the data to be a Gson JsonArray; it is copied into an org.json array
                    // and each object is parsed back into a CricketShopsModel with Gson.
                    JsonArray jsonArrayData = (JsonArray) baseResponse_.getData();

                    try {
                        JSONArray jsonArray = new JSONArray(jsonArrayData.toString());
                        Gson gson = new Gson();
                        Logger.d("get_cricket_shop " + jsonArrayData);
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jsonArray.getJSONObject(i);
                                resultList.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), CricketShopsModel.class));
                            }

                            // First non-empty page: the adapter is created over itemArrayList, the
                            // banner is added after the shops, and the click, load-more and
                            // end-of-list setup runs here only, so listeners are attached once per
                            // adapter.
                            if (shopAdapter == null) {
                                if (getActivity() != null && isAdded()) {
                                    itemArrayList.addAll(resultList);
                                    shopAdapter = new CricketShopAdapter(requireActivity(), R.layout.raw_cricket_shops, itemArrayList);
                                    shopAdapter.setEnableLoadMore(true);
                                    addBannerAds();
                                    recyclerView.setAdapter(shopAdapter);

                                    recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                        @Override
                                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Only rows of item type 1 open the detail screen,
                                            // which receives the shop id, name and current
                                            // coordinates.
                                            if (shopAdapter != null && !shopAdapter.getData().isEmpty()) {
                                                if (position >= 0 && getActivity() != null) {
                                                    CricketShopsModel shopModel = shopAdapter.getData().get(position);
                                                    if (shopModel.getItemType() == 1) {
                                                        Intent intent = new Intent(getActivity(), CricketShopDetailActivity.class);
                                                        intent.putExtra("extra_shop_id", shopModel.getShopId());
                                                        intent.putExtra("activity_title", shopModel.getShopName());
                                                        intent.putExtra("key_eco_latitude", latitude);
                                                        intent.putExtra("key_eco_longitude", longitude);
                                                        startActivity(intent);
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                                            super.onItemChildClick(adapter, view, position);
                                            if (shopAdapter != null) {
                                                final CricketShopsModel item = shopAdapter.getData().get(position);
                                                if (view.getId() == R.id.btn_contact) {
                                                    if (NorviRex.getApp().isGuestUser()) {
                                                        CommonUtilsKt.showBottomWarningBar(getActivity(), "", getResources().getString(R.string.please_login_msg));
                                                        return;
                                                    }
                                                    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            switch (which) {
                                                                case DialogInterface.BUTTON_POSITIVE:
                                                                    dialog.dismiss();
                                                                    servicesContactLog(item);
                                                                    break;
                                                                case Dialog.BUTTON_NEGATIVE:
                                                                    dialog.dismiss();
                                                                    break;
                                                            }
                                                        }
                                                    };
                                                    Utils.showAlert(getActivity(), getString(R.string.title_call_ground, item.getContactPersonName()), getString(R.string.msg_call_shop), getString(R.string.btn_yes), getString(R.string.btn_no), onClickListener, true);
                                                }
                                            }
                                        }
                                    });
                                    // Registers this fragment as the load-more callback, which
                                    // lands in onLoadMoreRequested.
                                    shopAdapter.setOnLoadMoreListener(ShopsFragment.this, recyclerView);
                                    if (baseResponse != null) {
                                        // A first response without page info means there are no
                                        // further pages, so the footer is closed immediately.
                                        if (!baseResponse.hasPage()) {
                                            shopAdapter.loadMoreEnd(true);
                                        }
                                    }
                                }
                            } else {
                                // Refresh: clears both lists, refills them and re-adds the banner.
                                // Load-more is re-enabled because an earlier loadMoreEnd may have
                                // turned it off.
                                if (isRefresh) {
                                    shopAdapter.getData().clear();
                                    itemArrayList.clear();
                                    itemArrayList.addAll(resultList);
                                    addBannerAds();
                                    shopAdapter.setNewData(itemArrayList);
                                    shopAdapter.setEnableLoadMore(true);
                                } else {
                                    // Appended pages get no banner, so it appears at most once per
                                    // refresh.
                                    shopAdapter.addData(resultList);
                                    shopAdapter.loadMoreComplete();
                                }

                                if (baseResponse != null && baseResponse.hasPage()) {
                                    if (baseResponse.getPage().getNextPage() == 0) {
                                        //no more pages left
                                        shopAdapter.loadMoreEnd(true);
                                    }
                                }

                            }
                        } else {
                            // An empty page leaves the current rows in place; the end-of-list
                            // footer is posted after one second and only when an adapter exists.
                            if (baseResponse != null && baseResponse.hasPage()) {
                                if (baseResponse.getPage().getNextPage() == 0) {
                                    //no more pages left
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            if (shopAdapter != null)
                                                shopAdapter.loadMoreEnd(true);
                                        }
                                    }, 1000);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure is only logged; the flags and empty view below are still
                        // reset.
                        e.printStackTrace();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    // The request has finished, so later loads keep the full-screen spinner hidden
                    // and load-more is allowed again.
                    loadmore = true;
                    // The empty view depends on the adapter's rows, so a list that holds only the
                    // banner placeholder still counts as non-empty.
                    if (shopAdapter == null || shopAdapter.getData().size() == 0)
                        emptyViewVisibility(true, getString(R.string.error_book_ground));
                    else
                        emptyViewVisibility(false, "");
                    loadingData = false;
                } else {
                    // Resets both flags so the user can retry by swiping or scrolling.
                    loadmore = true;
                    loadingData = false;
                    Logger.d("get_cricket_shop err " + error);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // A failed refresh clears the old rows, so the message below replaces stale
                    // data.
                    if (isRefresh) {
                        if (shopAdapter != null) {
                            shopAdapter.getData().clear();
                            itemArrayList.clear();
                        }
                    }

                    // With rows still visible, the footer switches to its failed state instead of
                    // hiding the list.
                    if (shopAdapter != null && shopAdapter.getData().size() > 0) {
                        shopAdapter.loadMoreFail();
                    }

                    // When nothing is left to show, the server's error message goes into the empty
                    // view and the list is hidden.
                    if (itemArrayList.size() <= 0) {
                        emptyViewVisibility(true, error.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * Does nothing once detached, because views and strings are unavailable then. Showing the view
     * applies a 10 px top margin, hides the count header, uses the message as the title, and
     * offers a reset-filter button bound to filterClicked.
     */
    private void emptyViewVisibility(boolean visible, String error) {
        if (!isAdded()) {
            return;
        }

        if (!visible) {
            viewEmpty.setVisibility(View.GONE);

            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
        params.setMargins(0, 10, 0, 0);
        viewEmpty.setLayoutParams(params);
        viewEmpty.setVisibility(View.VISIBLE);
        lnrTop.setVisibility(View.GONE);
        ivImage.setVisibility(View.VISIBLE);
        ivImage.setImageResource(R.drawable.ecosystem_blank_state);
        tvTitle.setText(error);
        tvDetail.setVisibility(View.GONE);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(getString(R.string.reset_filter));
    }

    /**
     * Fetches the next page only when no request is running, the previous one has finished, and
     * the last response reports a next page; it passes that page number and the page datetime.
     * Otherwise, after one second, it closes the footer if no request is pending. The adapter
     * exists here because it registers this callback when it is created.
     */
    @Override
    public void onLoadMoreRequested() {

        if (!loadingData && loadmore && baseResponse != null && (baseResponse.hasPage() && baseResponse.getPage().hasNextPage())) {
            getBookCoaching(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, cityIds);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore)
                        shopAdapter.loadMoreEnd(true);
                }
            }, 1000);
        }
    }

    @Override
    public void onLocationUpdate(double latitude, double longitude) {
        super.onLocationUpdate(latitude, longitude);
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();

            Logger.d("Found location " + latitude + " " + longitude);
            this.latitude = latitude;
            this.longitude = longitude;
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putDouble("key_eco_latitude", latitude);
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putDouble("key_eco_longitude", longitude);

            Geocoder gcd = new Geocoder(getActivity(), Locale.getDefault());
            // Geocoding and preference writes run only while attached, because they rely on the
            // activity context.
            if (isAdded()) {
                List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
                String addressCode = "";
                int cityId = 0;

                if (addresses != null && addresses.size() > 0) {
                    System.out.println(addresses.get(0).getLocality());
                    addressCode = addresses.get(0).getLocality();
                }

                if (addresses != null && addresses.size() > 0 && !Utils.isEmptyString(addresses.get(0).getAddressLine(0))) {
                    System.out.println(addresses.get(0).getAddressLine(0));
                    cityId = NorviRex.getApp().database.getCityIdFromCity(addresses.get(0).getLocality());
                }
                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putInteger("key_eco_system_city_id", cityId);
                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString("key_eco_system_address", addressCode);
                cityIds = String.valueOf(cityId);
                if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
                    ((BookingFragmentHome) getParentFragment()).updateFilterCurrentLocation(cityId);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Skips a second list request while one is running.
        if (loadingData == false) {
            getBookCoaching(null, null, true, cityIds);
        }
    }

    /**
     * The footer button is relabelled "register" in onCreateView and opens shop registration;
     * guests get a login warning instead.
     */
    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), "", getString(R.string.please_login_msg));
            return;
        }
        startActivity(new Intent(getActivity(), RegisterShopActivityKt.class));
    }


    @OnClick(R.id.btnRegister)
    public void registerClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), "", getString(R.string.please_login_msg));
            return;
        }

        startActivity(new Intent(getActivity(), RegisterShopActivityKt.class));
    }

    @OnClick(R.id.btnAction)
    public void filterClicked() {
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).filterShops = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            getBookCoaching(null, null, false, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).filterShops = "";
            ((BookingFragmentHome) getParentFragment()).updateFilterCount(0, 0);
            getBookCoaching(null, null, false, "-1");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST && grantResults.length != 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            getCurrentLocation();
        }
    }

    /**
     * Starts location updates if location permission is granted, otherwise requests it
     */
    public void getCurrentLocation() {
        if (hasLocationPermission()) {
            // Keeps the dialog in a field so onLocationUpdate can dismiss it when a fix arrives.
            dialog = Utils.showProgress(getActivity(), getString(R.string.get_current_location), true);
            startLocationUpdates();
        } else {
            requestPermission();
        }
    }

    /**
     * Hides the count header and stores the city and coordinates before loading, because
     * getBookCoaching reads the coordinate fields when it builds the request.
     */
    public void getShopData(String cityId, double latitude, double longitude) {
        lnrTop.setVisibility(View.GONE);

        this.cityIds = cityId;
        this.latitude = latitude;
        this.longitude = longitude;

        getBookCoaching(null, null, true, cityId);
    }

    /**
     * Returns true if fine location permission is granted
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requesting through the fragment routes the result to this fragment's
     * onRequestPermissionsResult with PERMISSIONS_REQUEST.
     */
    private void requestPermission() {
        requestPermissions(
                new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                PERMISSIONS_REQUEST);
    }


    /**
     * The first tap on the sort label fetches the options from the server; later taps reuse the
     * cached sortByData.
     */
    private void bindWidgetEventHandler() {

        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortByData.size() > 0) {
                    openSortBy();
                } else
                    getSortByFilterData();
            }
        });
    }

    /**
     * The dialog is shown through the child fragment manager, with the cached options and the
     * current selection in its arguments; the fragment implements
     * SortByDialogFragmentKt.SortByListener, whose onSortByFilter handles the choice.
     */
    private void openSortBy() {
        FragmentManager fm = getChildFragmentManager();
        SortByDialogFragmentKt dialogFragment = SortByDialogFragmentKt.Companion.newInstance();
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putString("dialog_title", getString(R.string.sort_by));
        args.putString("filterType", "");
        args.putParcelableArrayList("filter_data_list", sortByData);
        args.putString("selectedFilter", selectedSortBy);
        args.putString("filterExtraNote", "");
        dialogFragment.setArguments(args);
        dialogFragment.setCancelable(true);
        dialogFragment.show(fm, "fragment_alert");
    }

    /**
     * Cached sort options, filled by getSortByFilterData and sent to the dialog.
     */
    public ArrayList<TitleValueModel> sortByData = new ArrayList<>();
    public String userCity = "1";
    /**
     * Sort value sent with every list request; it stays empty until the user picks one or after
     * the choice is cleared.
     */
    public String selectedSortBy = "";

    @Override
    public void onSortByFilter(TitleValueModel filterData) {
        if (filterData != null) {
            selectedSortBy = filterData.getValue();
        } else {
            selectedSortBy = "";
        }
        getBookCoaching(null, null, true, cityIds);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        latitude = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getDouble("key_eco_latitude");
        longitude = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getDouble("key_eco_longitude");
        int cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_eco_system_city_id");
        if (cityId == 0) {
            if (NorviRex.getApp().getCurrentUser() != null) {
                cityId = NorviRex.getApp().getCurrentUser().getCityId();
            } else {
                cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
            }
        }

        getShopData(String.valueOf(cityId), latitude, longitude);
    }

    public void getSortByFilterData() {
        // Fetches the "SHOP" sort options behind a progress dialog, rebuilds the cache from each
        // title/value pair and opens the dialog. Errors are shown in the bottom bar.
        Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("getEcosystemSortByList", NorviRex.apiClient.getEcosystemSortByList(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), "SHOP"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                Utils.hideProgress(dialog);
                if (error != null) {
                    Logger.d("err " + error);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), "", error.getMessage());
                    return;
                }
                try {
                    JSONArray data = baseResponse.getJsonArray();
                    Logger.d("getEcosystemSortByList: " + data);
                    // Cleared before refilling so repeated fetches do not duplicate options.
                    sortByData.clear();
                    for (int i = 0; i < data.length(); i++) {
                        String title = data.getJSONObject(i).optString("title");
                        String value = data.getJSONObject(i).optString("value");
                        TitleValueModel model = new TitleValueModel(title, value);
                        sortByData.add(model);
                    }

                    openSortBy();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_cricket_shop");
        ApiCallManager.cancelCall("getEcosystemSortByList");
        super.onStop();
    }

    /**
     * Logs the contact on the server, then continues whether or not logging failed. ACTION_DIAL
     * opens the dialer with the number filled in but does not place the call, and a missing number
     * opens the contact screen with type "SHOP" instead. The progress dialog is hidden before the
     * attachment check so it never stays on screen.
     */
    public final void servicesContactLog(CricketShopsModel model) {
        Dialog dialog = Utils.showProgress(getActivity(), true);
        ServicesContactLogRequest request = new ServicesContactLogRequest(model.getShopId() + "", "6", model.getPrimaryMobile(), model.getContactPersonName());
        ApiCallManager.enqueue("get_book_service", NorviRex.apiClient.servicesContactLog(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {

                Utils.hideProgress(dialog);
                if (error != null) {
                    Logger.d("servicesContactLog err " + error);
                }
                if (!isAdded()) {
                    return;
                }

                if (!Utils.isEmptyString(model.getPrimaryMobile())) {
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.getPrimaryMobile()));
                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(callIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtilsKt.showBottomErrorBar(getActivity(), "", getString(R.string.error_device_not_supported));
                    }
                } else {
                    Intent intentContactUs = new Intent(getActivity(), ContactUsActivity.class);
                    intentContactUs.putExtra("extra_contact_type", "SHOP");
                    startActivity(intentContactUs);
                }
            }
        });

    }

    /**
     * Inside a BookingFragmentHome the parent shows the total. Otherwise the local header appears
     * and shows the count only when it is above zero.
     */
    public final void setShopCount() {
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded())
            ((BookingFragmentHome) getParentFragment()).setCountValue(baseResponse.getTotalCount(), null);
        else {
            lnrTop.setVisibility(View.VISIBLE);
            if (baseResponse != null && baseResponse.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.shop_count, String.valueOf(baseResponse.getTotalCount())));
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }

    }
}
