/*
 * Shows a list of coaching centres loaded page by page from the server, filtered by a city id
 * string, the stored coordinates and a chosen sort value, with pull-to-refresh and load-more.
 * Every load goes through getBookCoaching: the first load (through getCoachingData), refresh, the
 * city filter, the filter reset, a sort choice and load-more all call it. Its callback builds the
 * adapter on the first non-empty result; after that it either replaces the rows (filter requests)
 * or appends a page. The loadmore and loadingData flags keep requests from overlapping, and
 * baseResponse keeps the last page info used to ask for the next page. Location updates store
 * coordinates and a geocoded city id in preferences, sort options are fetched once and cached, and
 * contacting a centre logs the contact before opening the dialer.
 */
package com.norvirex.norvirex.booking;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.norvirex.norvirex.model.BookCoachModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookCoachFragment extends LocationBaseV1Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener {
    public final int RQ_GPS_ENABLE = 5;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    public final int PERMISSIONS_REQUEST = 55;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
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
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;

    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;

    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.btn_contact)
    TextView btnContact;

    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvSort)
    TextView tvSort;

    /**
     * Raw list of rows given to the adapter when it is first built; besides coach rows it may hold
     * one ad placeholder of item type 2.
     */
    public ArrayList itemArrayList;
    public BookCoachAdapter bookCoachAdapter;
    /**
     * Set to false when a request starts and to true after any response; load-more only fires
     * while it is true, and the progress bar is shown by getBookCoaching only while it is false
     * (so only before the first response).
     */
    public boolean loadmore;
    /**
     * True from request start until its response; onRefresh and onLoadMoreRequested start nothing
     * while it is set.
     */
    public boolean loadingData = false;
    /**
     * Last successful list response; its page info supplies the next page number and datetime, and
     * its total count feeds the count header.
     */
    public BaseResponse baseResponse;
    public double latitude;
    public double longitude;

    /**
     * City filter string sent with every list request; refresh, sort and load-more reuse whatever
     * value was set last.
     */
    public String cityIds;
    public Dialog dialog;
    public ArrayList<TitleValueModel> sortByData = new ArrayList<>();
    /**
     * Fallback city filter used when callFilterGround receives an empty string; onCreateView
     * replaces it with "-1" for signed-in users.
     */
    public String userCity = "1";
    /**
     * Sort value sent with every list request; empty until a sort option is picked.
     */
    public String selectedSortBy = "";
    public boolean isLocationFound = false;

    public BookCoachFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Coordinates saved by onLocationUpdate in an earlier run seed the first request.
        latitude = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getDouble("key_eco_latitude");
        longitude = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getDouble("key_eco_longitude");

        // A stored city id of 0 counts as none, which is also what onLocationUpdate stores when no
        // city is found; the code then falls back to the signed-in user's city, else to the
        // general city preference.
        int cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_eco_system_city_id");
        if (cityId == 0) {
            if (NorviRex.getApp().getCurrentUser() != null) {
                cityId = NorviRex.getApp().getCurrentUser().getCityId();
            } else
                cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
        }
        // First load; getCoachingData issues a filter request, so its result replaces any rows.
        getCoachingData(String.valueOf(cityId), latitude, longitude);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound here, so every @BindView field is null until this step and must not be
        // touched earlier.
        View root = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, root);
        FirebaseHelper.getInstance(getActivity());


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
        // Must exist before the first response, because the callback adds rows to it.
        itemArrayList = new ArrayList();

        lnr_btm.setVisibility(View.GONE);
        // Starts with the empty placeholder hidden; it is shown again only by a response with no
        // rows or by an error.
        emptyViewVisibility(false, "");

        txtContactTitle.setText(getActivity().getString(R.string.want_to_register_academy));
        btnContact.setText(getString(R.string.register));

        // For any signed-in user this branch sets the fallback city to "-1"; guests keep "1".
        if (!NorviRex.getApp().isGuestUser() && (NorviRex.getApp().getCurrentUser().getCityId() != -1 || NorviRex.getApp().getCurrentUser().getCityId() != 0)) {
            userCity = "-1";
        }
        cityIds = userCity;

        // Wires the sort label; must come after binding because it touches tvSort.
        bindWidgetEventHandler();

        layRoot.setBackgroundResource(R.color.grayscale10);
        return root;
    }

    /**
     * When isVisible is true, shows the placeholder image, the given message and a reset-filter
     * button (btnAction, handled by filterClicked), and hides the count header; the message
     * argument is ignored when hiding.
     */
    @SuppressLint("SetTextI18n")
    private void emptyViewVisibility(boolean isVisible, String string) {
        if (isVisible) {

            // The cast assumes viewEmpty sits in a RelativeLayout; the top margin is 10 pixels.
            RelativeLayout.MarginLayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            params.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(params);
            viewEmpty.setVisibility(View.VISIBLE);
            lnrTop.setVisibility(View.GONE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(string);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));

        } else {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one ad placeholder (item type 2) when ads are allowed and the listing setting equals 1.
     * It is called only when the list is rebuilt, never when a page is appended, so each rebuild
     * holds at most one ad. Example: with ad position 3, a two-item list gets the ad appended at
     * index 2, while a ten-item list gets it inserted at index 3 and later rows shift down by one.
     */
    private void addBannerAds() {
        if (getActivity() != null && CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() == 1) {
            BookCoachModel stats = new BookCoachModel();
            stats.setItemType(2);
            if (itemArrayList.size() < NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition())
                itemArrayList.add(stats);
            else
                itemArrayList.add(NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition(), stats);
        }
    }

    /**
     * Empty input falls back to userCity. The progress bar is shown here because getBookCoaching
     * shows it only before the first response; the request is a filter request, so it replaces the
     * rows.
     */
    public void callFilterGround(String data) {

        if (Utils.isEmptyString(data)) {
            cityIds = userCity;
        } else {
            cityIds = data;
        }

        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        //with city filter
        getBookCoaching(null, null, true, cityIds);
    }

    /**
     * Reset button of the empty view: clears the coach filter and its count badge on whichever
     * host is present (BookingActivity or a BookingFragmentHome parent), then requests with city
     * "-1" and isFilter false.
     */
    @OnClick(R.id.btnAction)
    public void filterClicked() {

        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).filterCoach = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            getBookCoaching(null, null, false, "-1");
        } else
            if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
                ((BookingFragmentHome) getParentFragment()).filterCoach = "";
                ((BookingFragmentHome) getParentFragment()).updateFilterCount(0, 0);
                getBookCoaching(null, null, false, "-1");
            }

    }

    /**
     * Shared by the empty view's second button and the bottom contact strip; guests get a login
     * warning instead of the registration screen.
     */
    @OnClick({R.id.btnActionTwo, R.id.btn_contact})
    public void contactUsClicked() {

        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), RegisterAcademyActivityKt.class));
        }
    }

    /**
     * Single entry point for list loads. A null page requests the first page; otherwise page and
     * datetime come from the previous response. isFilter decides whether a non-empty result
     * replaces the rows or is appended. The cityIds argument is also stored, so later refresh and
     * load-more calls reuse it.
     */
    public void getBookCoaching(Long page, Long datetime, boolean isFilter, String cityIds) {
        this.cityIds = cityIds;

        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loadmore = false;
        loadingData = true;
        // Hides the empty placeholder while loading; the callback decides again whether to show
        // it.
        emptyViewVisibility(false, "");

        // Queued under the tag "get_book_coach", which onStop cancels.
        ApiCallManager.enqueue("get_book_coach", NorviRex.apiClient.getCoachingCenterList(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), cityIds, latitude, longitude, selectedSortBy, page, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse1) {
                // The response may arrive after the fragment is detached, when getString and the
                // bound views are no longer usable.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);

                recyclerView.setVisibility(View.VISIBLE);
                if (err == null) {

                    baseResponse = baseResponse1;

                    // Only first-page responses refresh the count header; later pages leave it as
                    // it is.
                    if (page == null) {
                        setAcademiesCount();
                    }

                    final ArrayList items = new ArrayList();
                    // The Gson array is re-parsed through its string form into an org.json array,
                    // because BookCoachModel is built from a JSONObject.
                    JsonArray data = (JsonArray) baseResponse1.getData();

                    try {
                        JSONArray rec = new JSONArray(data.toString());
                        Logger.d("getBookChoaching " + data);
                        if (rec.length() > 0) {
                            for (int i = 0; i < rec.length(); i++) {
                                JSONObject jsonObject = rec.getJSONObject(i);
                                items.add(new BookCoachModel(jsonObject));
                            }

                            // The first non-empty result creates the adapter and attaches both
                            // listeners once; later results only change its data.
                            if (bookCoachAdapter == null) {
                                itemArrayList.addAll(items);
                                bookCoachAdapter = new BookCoachAdapter(getActivity(), R.layout.raw_book_coaching, itemArrayList);
                                bookCoachAdapter.setEnableLoadMore(true);
                                // The ad goes into itemArrayList after the adapter was created on
                                // that list and before the adapter is attached to the
                                // RecyclerView.
                                addBannerAds();
                                recyclerView.setAdapter(bookCoachAdapter);
                                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                    @SuppressLint("RestrictedApi")
                                    @Override
                                    public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                                        super.onItemChildClick(adapter, view, position);
                                        if (bookCoachAdapter == null) {
                                            return;
                                        }
                                        // The position indexes the adapter data, which may include
                                        // the ad placeholder.
                                        final BookCoachModel item = bookCoachAdapter.getData().get(position);
                                        // Only the contact button inside a row is handled; other
                                        // child clicks do nothing.
                                        if (view.getId() == R.id.btn_contact) {

                                            if (NorviRex.getApp().isGuestUser()) {
                                                CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                                                return;
                                            }

                                            // Yes logs the contact and then dials; No only closes
                                            // the dialog.
                                            DialogInterface.OnClickListener dialogOnSaveClickListener = new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    switch (which) {
                                                        case DialogInterface.BUTTON_POSITIVE:
                                                            dialog.dismiss();
                                                            servicesContactLog(item);


                                                            break;

                                                        case DialogInterface.BUTTON_NEGATIVE:
                                                            dialog.dismiss();
                                                            break;
                                                    }
                                                }
                                            };
                                            Utils.showAlert(getActivity(), getString(R.string.title_call_ground, item.getContactPersonName()), getString(R.string.msg_call_coach), getString(R.string.btn_yes), getString(R.string.btn_no), dialogOnSaveClickListener, true);

                                        }
                                    }

                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Ignores clicks on an empty list or a negative position;
                                        // only item type 1 opens the detail screen, so the ad
                                        // placeholder is not clickable.
                                        if (bookCoachAdapter != null && !bookCoachAdapter.getData().isEmpty() && position >= 0) {
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            BookCoachModel item = bookCoachAdapter.getData().get(position);
                                            if (item.getItemType() == 1) {
                                                Intent intent = new Intent(getActivity(), CoachDetailActivity.class);
                                                // The detail screen gets the centre id, its name and
                                                // the coordinates this list was loaded with.
                                                intent.putExtra("centerId", item.getCenterId());
                                                intent.putExtra("title", item.getCenterName());
                                                intent.putExtra("key_eco_latitude", latitude);
                                                intent.putExtra("key_eco_longitude", longitude);
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                });
                                // Load-more is registered after the adapter has been attached to
                                // the RecyclerView.
                                bookCoachAdapter.setOnLoadMoreListener(BookCoachFragment.this, recyclerView);

                                // A response without page info is treated as the only page, so
                                // load-more is ended right away.
                                if (baseResponse != null && !baseResponse.hasPage()) {
                                    bookCoachAdapter.loadMoreEnd(true);
                                }
                            } else {
                                // A filter request clears both the adapter data and itemArrayList,
                                // refills the list, re-adds the ad and resets the data; a paging
                                // request appends the page instead.
                                if (isFilter) {
                                    bookCoachAdapter.getData().clear();
                                    itemArrayList.clear();
                                    itemArrayList.addAll(items);
                                    addBannerAds();
                                    bookCoachAdapter.setNewData(itemArrayList);
                                    bookCoachAdapter.setEnableLoadMore(true);
                                } else
                                    bookCoachAdapter.addData(items);

                                // Only paging requests reset the load-more footer with
                                // loadMoreComplete.
                                if (!isFilter) {
                                    bookCoachAdapter.loadMoreComplete();
                                }

                                // A next page of 0 marks the last page.
                                if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                    bookCoachAdapter.loadMoreEnd(true);
                                }
                            }

                        } else {
                            // An empty result for a filter request removes the old rows, so the
                            // empty placeholder can be shown below.
                            if (isFilter && bookCoachAdapter != null) {
                                bookCoachAdapter.getData().clear();
                                itemArrayList.clear();
                                bookCoachAdapter.notifyDataSetChanged();
                            }
                            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                // Ends load-more after 1 second; the adapter is checked again
                                // because it may still be null when the runnable runs.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (bookCoachAdapter != null)
                                            bookCoachAdapter.loadMoreEnd(true);
                                    }
                                }, 1000);

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Stops the pull-to-refresh spinner whatever the content.
                    mSwipeRefreshLayout.setRefreshing(false);

                    // Re-enables load-more and keeps getBookCoaching from showing the progress bar
                    // on later loads.
                    loadmore = true;

                    // Shows the generic no-results message when no adapter exists or it has no
                    // rows.
                    if (bookCoachAdapter == null || bookCoachAdapter.getData().size() == 0) {
                        emptyViewVisibility(true, getString(R.string.error_book_ground));
                    } else {
                        emptyViewVisibility(false, "");
                    }
                    loadingData = false;

                } else {
                    // Error path: clears the same two flags so refresh and load-more can start
                    // again.
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getBookCoaching err " + err);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // A failed filter request leaves no stale rows from the previous filter.
                    if (isFilter && bookCoachAdapter != null) {
                        bookCoachAdapter.getData().clear();
                        itemArrayList.clear();
                    }
                    // loadMoreFail is called only when rows exist, so the footer offers a retry
                    // for paging.
                    if (bookCoachAdapter != null && bookCoachAdapter.getData().size() > 0)
                        bookCoachAdapter.loadMoreFail();

                    // With no rows left, the server's error message is shown in the placeholder
                    // and the list is hidden.
                    if (itemArrayList.size() <= 0) {
                        emptyViewVisibility(true, err.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }


                }
            }
        });
    }

    /**
     * Hides the local count header first, stores city and coordinates for later requests, then
     * loads the first page as a filter request; setAcademiesCount may show the header again.
     */
    public void getCoachingData(String cityId, double latitude, double longitude) {
        lnrTop.setVisibility(View.GONE);
        this.cityIds = cityId;
        this.latitude = latitude;
        this.longitude = longitude;

        getBookCoaching(null, null, true, cityIds);


    }


    /**
     * Checks only fine location; coarse-only grants count as missing.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST);
    }

    @Override
    public void onRefresh() {
        if (!loadingData)
            getBookCoaching(null, null, true, cityIds);
    }

    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_book_coach");
        ApiCallManager.cancelCall("getEcosystemSortByList");

        super.onStop();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                getBookCoaching(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, cityIds);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadmore)
                            bookCoachAdapter.loadMoreEnd(true);
                    }
                }, 1000);

            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore)
                        bookCoachAdapter.loadMoreEnd(true);
                }
            }, 1000);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant, getCurrentLocation runs again and now passes its permission check.
        if (requestCode == PERMISSIONS_REQUEST) {
            if (grantResults.length != 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLocation();
            }
        }
    }

    /**
     * Asks for permission first when needed; otherwise shows a progress dialog that
     * onLocationUpdate dismisses, and starts updates.
     */
    public void getCurrentLocation() {
        if (!hasLocationPermission()) {
            requestPermission();
            return;
        }
        dialog = Utils.showProgress(getActivity(), getString(R.string.get_current_location), true);
        startLocationUpdates();

    }

    @Override
    public void onLocationUpdate(double lat, double lng) {
        super.onLocationUpdate(lat, lng);
        try {

            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            Logger.d("Found location " + lat + " " + lng);
            latitude = lat;
            longitude = lng;
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putDouble("key_eco_latitude", lat);
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putDouble("key_eco_longitude", lng);

            Geocoder geoCoder = new Geocoder(getActivity(), Locale.getDefault());
            if (isAdded()) {
                // Geocoder.getFromLocation can throw IOException, which the outer catch absorbs
                // after the coordinates are already saved.
                List<Address> addresses = geoCoder.getFromLocation(lat, lng, 1);
                String cityName = "";
                // Stays 0 when there is no address or no address line, and that 0 is stored;
                // onViewCreated then treats it as no city.
                int cityId = 0;

                if (addresses != null && addresses.size() > 0) {
                    cityName = addresses.get(0).getLocality();
                    System.out.println(cityName);
                }

                if (addresses != null && addresses.size() > 0) {
                    if (!Utils.isEmptyString(addresses.get(0).getAddressLine(0))) {
                        String address = addresses.get(0).getAddressLine(0);
                        // The city id is looked up in the local database by locality, not by the
                        // full address line.
                        cityId = NorviRex.getApp().database.getCityIdFromCity(addresses.get(0).getLocality());
                        System.out.println(address);
                    }
                }

                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putInteger("key_eco_system_city_id", cityId);
                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString("key_eco_system_address", cityName);
                cityIds = String.valueOf(cityId);

                if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
                    ((BookingFragmentHome) getParentFragment()).updateFilterCurrentLocation(cityId);
                }
            }


        } catch (Exception ignored) {
        }
    }

    private void bindWidgetEventHandler() {
        // Fetches sort options only while the cache is empty; after one successful fetch the
        // dialog opens straight from sortByData.
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortByData.size() > 0) {
                    openSortBy();
                } else {
                    getSortByFilterData();
                }
            }
        });
    }

    /**
     * Requests sort options of type "ACADEMY", refills the cache and opens the dialog; an error
     * shows its message in an error bar and opens nothing.
     */
    public void getSortByFilterData() {
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("getEcosystemSortByList", NorviRex.apiClient.getEcosystemSortByList(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), "ACADEMY"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }

                Utils.hideProgress(dialog);
                if (err == null) {
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        Logger.d("", "getEcosystemSortByList: " + jsonArray);

                        // Clearing first keeps options from doubling if this fetch runs again.
                        sortByData.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // optString returns "" for a missing key, so incomplete entries still
                            // give an option.
                            String title = jsonArray.getJSONObject(i).optString("title");
                            String value = jsonArray.getJSONObject(i).optString("value");
                            sortByData.add(new TitleValueModel(title, value));
                        }


                        openSortBy();


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
                }
            }
        });
    }

    /**
     * Passes the dialog title, the cached options and the current selection, and shows the dialog
     * on the child fragment manager under the tag "fragment_alert".
     */
    private void openSortBy() {
        FragmentManager fm = getChildFragmentManager();
        SortByDialogFragmentKt sortByDialogFragmentKt = SortByDialogFragmentKt.Companion.newInstance();
        sortByDialogFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.sort_by));
        bundle.putString("filterType", "");
        bundle.putParcelableArrayList("filter_data_list", sortByData);
        bundle.putString("selectedFilter", selectedSortBy);
        bundle.putString("filterExtraNote", "");
        sortByDialogFragmentKt.setArguments(bundle);
        sortByDialogFragmentKt.setCancelable(true);
        sortByDialogFragmentKt.show(fm, "fragment_alert");
    }

    @Override
    public void onSortByFilter(TitleValueModel selectedData) {
        selectedSortBy = selectedData == null ? "" : selectedData.getValue();

        getBookCoaching(null, null, true, cityIds);
    }

    /**
     * With a BookingFragmentHome parent the total goes to the parent's header; otherwise the local
     * header is shown, with the count text visible only when the total is above 0.
     */
    public final void setAcademiesCount() {
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).setCountValue(baseResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);

            if (baseResponse != null && baseResponse.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.academies_count, String.valueOf(baseResponse.getTotalCount())));
            } else
                tvCount.setVisibility(View.GONE);
        }

    }

    /**
     * Logs the contact request (service type "5" for coaches), then opens the dialer
     * or, without a contact number, the contact screen.
     *
     * @param coachingModel the coaching center being contacted
     */
    public final void servicesContactLog(final BookCoachModel coachingModel) {
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ServicesContactLogRequest servicesContactLogRequest = new
                ServicesContactLogRequest("" + coachingModel.getCenterId(), "5", coachingModel.getContactNumber(), coachingModel.getContactPersonName());
        ApiCallManager.enqueue("get_book_service", NorviRex.apiClient.servicesContactLog(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), servicesContactLogRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // The progress dialog is hidden before the isAdded check, so it closes even after
                // detach.
                Utils.hideProgress(dialog);
                if (!isAdded()) {
                    return;
                }
                // A failed log is only recorded; the dial or contact step below still runs.
                if (err != null) {
                    Logger.d("servicesContactLog err " + err);
                }
                if (!Utils.isEmptyString(coachingModel.getContactNumber())) {
                    try {
                        // The catch covers devices with no activity for ACTION_DIAL and shows an
                        // unsupported-device error instead.
                        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + coachingModel.getContactNumber()));
                        dial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(dial);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtilsKt.showBottomErrorBar(getActivity(), (getString(R.string.error_device_not_supported)));
                    }
                } else {
                    // Without a contact number, opens the contact screen with contact type
                    // "COACH".
                    Intent ii = new Intent(getActivity(), ContactUsActivity.class);
                    ii.putExtra("extra_contact_type", "COACH");
                    startActivity(ii);
                }
            }
        });
    }
}
