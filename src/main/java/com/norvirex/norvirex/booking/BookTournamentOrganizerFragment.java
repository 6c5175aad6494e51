/*
 * Loads a paged, pull-to-refresh list of organizer entries from the server for a set of city ids
 * and a sort key, and shows an empty state, a sort dialog and a contact flow around it. Every list
 * load goes through getBookOrganiserData: the first view load, swipe refresh, city filters, sort
 * changes, load-more and the replay in onStart. Its callback either rebuilds itemArrayList, which
 * backs the adapter, or appends a page to the adapter. The flags loadmore and loadingData keep
 * requests from overlapping, and baseResponse keeps the page info that onLoadMoreRequested reads.
 * Contact taps log the contact on the server first, then open the dialer or a contact screen.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ServicesContactLogRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.home.constants.AnimationNames;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for adapter load-more, swipe refresh, and the sort dialog's result, which arrives
 * through onSortByFilter.
 */
public class BookTournamentOrganizerFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener {

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tvCount)
    TextView tvCount;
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
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;

    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    /**
     * Built on the first non-empty list response and null before that, so every path that uses it
     * checks for null first.
     */
    public TournamentOrganizerAdapter tournamentOrganizerAdapter;
    /**
     * The last successful list response; its page info decides whether load-more may ask for
     * another page.
     */
    public BaseResponse baseResponse;
    /**
     * loadmore is false from the start of a request until its callback runs; while it is false a
     * new request shows the full progress bar and the delayed load-more end is skipped.
     * loadingData is true while a list request is out and blocks refresh and load-more.
     */
    public boolean loadmore, loadingData = false;
    /**
     * Page, datetime and refresh of the last list request. A request still running at onStop is
     * cancelled there and sent again with these in onStart.
     */
    private Long requestedPage, requestedDatetime;
    private boolean requestedRefresh, reloadOnStart;
    /**
     * Raw list given to the adapter as its data on first build and on refresh; it also holds the
     * ad placeholder row.
     */
    public ArrayList itemArrayList;
    /**
     * Filled once by getSortByFilterData; once it is non-empty, tvSort opens the dialog without
     * fetching again.
     */
    public ArrayList sortByData = new ArrayList();
    /**
     * userCity is the fallback city filter and is replaced in onCreateView for non-guest users.
     * type picks the contact dialog texts, the contact log type and the ContactUsActivity extra;
     * "3" takes the commentator branch. selectedSortBy is sent with every list request.
     */
    public String userCity = "1", type = "3", selectedSortBy = AnimationNames.DEFAULT_SORT_BY;
    /**
     * Last city filter sent; refresh, load-more, sort changes and the onStart replay all reuse it.
     */
    public String cityIds;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_matches_live, container, false);
        // Binding must come before any @BindView field is used below.
        ButterKnife.bind(this, v);


        // The returned instance is not kept.
        FirebaseHelper.getInstance(getActivity());


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setPadding takes raw pixels, so these values do not scale with screen density.
        recyclerView.setPadding(8, 0, 8, 8);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);

        // Each new view starts with an empty backing list.
        itemArrayList = new ArrayList<>();

        lnr_btm.setVisibility(View.GONE);
        emptyViewVisibility(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.are_commentator));
        btnContact.setText(getString(R.string.register));


        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // Guards against taps that arrive before the adapter has rows.
                if (tournamentOrganizerAdapter != null && !tournamentOrganizerAdapter.getData().isEmpty()) {


                    if (pos >= 0 && getActivity() != null) {
                        BookGroundModel model = tournamentOrganizerAdapter.getData().get(pos);
                        // Only type 1 rows open details; ad placeholders created in addBannerAds
                        // have type 2, so tapping them does nothing here.
                        if (model.getItemType() == 1) {

                            Intent i = new Intent(getActivity(), TournamentOrganizersDetailsActivityKt.class);
                            // The service id travels under the "ecosystemId" extra.
                            i.putExtra("ecosystemId", model.getServiceId());
                            startActivity(i);
                        }
                    }


                }
            }


            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (tournamentOrganizerAdapter != null) {

                    // Read before checking which child was tapped, because both branches use the
                    // row.
                    BookGroundModel item = tournamentOrganizerAdapter.getData().get(position);

                    if (view.getId() == R.id.btn_contact) {
                        // Guests only get a warning and see no dialog.
                        if (NorviRex.getApp().isGuestUser()) {
                            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));

                        } else {

                            // One listener serves all three dialog variants; the positive button
                            // dismisses, then logs the contact and goes on to dial or to the
                            // contact screen.
                            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {

                                        case DialogInterface.BUTTON_POSITIVE:
                                            dialog.dismiss();
                                            // The numeric service id is turned into a string by
                                            // concatenating it with "".
                                            servicesContactLog(item.getServiceId() + "", item.getpMobile(), item.getName());

                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            //No button clicked
                                            dialog.dismiss();
                                            break;
                                    }
                                }

                            };
                            // With any type other than "1", "2" or "3", no dialog is shown and the
                            // tap does nothing.
                            if (type.equalsIgnoreCase("1")) {
                                //UMPIRE
                                Utils.showAlert(getActivity(), getString(R.string.title_call_umpire, item.getName()), getString(R.string.msg_call_umpire),
                                        getString(R.string.btn_yes), getString(R.string.btn_no), dialogClickListener, true);

                            } else if (type.equalsIgnoreCase("2")) {
                                //SCORER
                                Utils.showAlert(getActivity(), getString(R.string.title_call_scorer, item.getName()), getString(R.string.msg_call_scorer),
                                        getString(R.string.btn_yes), getString(R.string.btn_no), dialogClickListener, true);

                            } else if (type.equalsIgnoreCase("3")) {
                                //Commentator
                                Utils.showAlert(getActivity(), getString(R.string.title_call_commentator, item.getName()), getString(R.string.msg_call_commentator),
                                        getString(R.string.btn_yes), getString(R.string.btn_no), dialogClickListener, true);

                            }

                        }
                    } else if (view.getId() == R.id.img_pic) {
                        // Opens the tapped row's profile photo at full size.
                        Utils.showFullImage(getActivity(), item.getProfilePhoto());
                    }

                }
            }
        });


        // For users who are not guests, the fallback city becomes "-1", which is also the value
        // sent when the city filter is empty.
        if (!NorviRex.getApp().isGuestUser()) {
            if (NorviRex.getApp().getCurrentUser().getCityId() != -1 || NorviRex.getApp().getCurrentUser().getCityId() != 0) {

                userCity = "-1";
            }
        }

        // Only a starting value; onViewCreated replaces it with the stored city when it makes the
        // first request.
        cityIds = userCity;
        bindWidgetEventHandler();
        layRoot.setBackgroundResource(R.color.grayscale10);
        return v;
    }

    private void bindWidgetEventHandler() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap fetches the options, and the dialog opens when they arrive; later
                // taps reuse the cached list.
                if (sortByData.size() > 0) openSortBy();
                else getSortByFilterData();
            }
        });


    }

    /**
     * Returns early when detached, because it is also called from async callbacks and getString
     * needs an attached fragment.
     */
    private void emptyViewVisibility(boolean isVisible, String msg) {

        if (!isAdded()) {
            return;

        }
        if (isVisible) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            // The 10 px top margin is in raw pixels.
            params.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(params);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            // The message becomes the title; the detail line is hidden, and the action button
            // reads "reset filter", which taps into filterClicked.
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
        } else {
            // Hiding only the container leaves the inner views' last state in place for the next
            // time it is shown.
            viewEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Ignored while a request is running; the spinner still stops, because both branches of
        // that request's callback call setRefreshing(false).
        if (!loadingData)
            getBookOrganiserData(null, null, true, cityIds);

    }


    /**
     * A null page asks for the first page; datetime is the value the previous response returned
     * with its page info. With isRefresh set, the list is replaced; otherwise the result is
     * appended. The city ids are stored in the field so later reloads reuse them.
     */
    public void getBookOrganiserData(Long page, Long datetime, boolean isRefresh, String cityIds) {


        this.cityIds = cityIds;
        // The full progress bar shows only when no response has arrived since the last request
        // started, such as on the first load; later loads rely on the swipe spinner or the
        // load-more footer.
        if (!loadmore)
            progressBar.setVisibility(View.VISIBLE);
        loadmore = false;
        loadingData = true;
        // Stored so onStart can resend this exact request if onStop cancels it.
        requestedPage = page;
        requestedDatetime = datetime;
        requestedRefresh = isRefresh;
        emptyViewVisibility(false, "");


        // The tag must match the one onStop cancels. Empty city ids are sent as "-1".
        ApiCallManager.enqueue("getTournamentOrganizerList", NorviRex.apiClient.getTournamentOrganizerList(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), Utils.isEmptyString(cityIds) ? "-1" : cityIds, selectedSortBy, page, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse br) {

                if (!isAdded()) {
                    return;

                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (err == null) {

                    baseResponse = br;

                    // The total count is shown only for first-page loads.
                    if (page == null) {
                        setCommentatorCount();
                    }

                    ArrayList items = new ArrayList<>();

                    // The Gson array is re-parsed into an org.json array, which is the type
                    // BookGroundModel.setTournamentData reads.
                    JsonArray jsonArray = (JsonArray) br.getData();

                    try {
                        JSONArray jObject = new JSONArray(jsonArray.toString());
                        Logger.d("getTournamentOrganizerList " + br);


                        if (jObject.length() > 0) {


                            for (int i = 0; i < jObject.length(); i++) {
                                JSONObject jsonObjectMatch = jObject.getJSONObject(i);
                                BookGroundModel bookGroundModel = new BookGroundModel();


                                bookGroundModel.setTournamentData(jsonObjectMatch);
                                items.add(bookGroundModel);
                            }

                            // The first non-empty response builds the adapter on itemArrayList;
                            // the ad row is inserted before the adapter is attached.
                            if (tournamentOrganizerAdapter == null) {
                                itemArrayList.addAll(items);
                                tournamentOrganizerAdapter = new TournamentOrganizerAdapter(getActivity(), R.layout.raw_book_umpire, itemArrayList);
                                tournamentOrganizerAdapter.setEnableLoadMore(true);

                                addBannerAds();
                                recyclerView.setAdapter(tournamentOrganizerAdapter);
                                tournamentOrganizerAdapter.setName("");
                                tournamentOrganizerAdapter.setOnLoadMoreListener(BookTournamentOrganizerFragment.this, recyclerView);

                                // A response without page info means there is no next page, so the
                                // footer shows the end at once.
                                if (baseResponse != null && !baseResponse.hasPage())
                                    tournamentOrganizerAdapter.loadMoreEnd(true);

                            } else {

                                // A refresh replaces all rows, puts the ad back and turns
                                // load-more on again, since an earlier loadMoreEnd may have turned
                                // it off.
                                if (isRefresh) {
                                    tournamentOrganizerAdapter.getData().clear();
                                    itemArrayList.clear();
                                    itemArrayList.addAll(items);
                                    addBannerAds();
                                    tournamentOrganizerAdapter.setNewData(itemArrayList);
                                    tournamentOrganizerAdapter.setEnableLoadMore(true);

                                } else {
                                    // An appended page resets the footer so the next scroll can
                                    // request more.
                                    tournamentOrganizerAdapter.addData(items);
                                    tournamentOrganizerAdapter.loadMoreComplete();
                                }


                                // A nextPage of 0 marks the last page; for example, a second page
                                // that returns nextPage 0 makes the footer show the end instead of
                                // loading again.
                                if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0)
                                    tournamentOrganizerAdapter.loadMoreEnd(true);
                            }

                        } else {
                            // An empty refresh clears the old rows so stale results do not stay on
                            // screen.
                            if (isRefresh && tournamentOrganizerAdapter != null) {
                                tournamentOrganizerAdapter.getData().clear();
                                itemArrayList.clear();
                                tournamentOrganizerAdapter.notifyDataSetChanged();
                            }
                            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                // The end marker is posted 1000 ms later instead of being set at
                                // once.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (tournamentOrganizerAdapter != null)
                                            tournamentOrganizerAdapter.loadMoreEnd(true);

                                    }
                                }, 1000);
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure is only printed; the code below still stops the spinner
                        // and resets the flags, so the screen does not stay in a loading state.
                        e.printStackTrace();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    loadmore = true;

                    // The ad placeholder counts as a row here, but it is only added together with
                    // real items.
                    if (tournamentOrganizerAdapter == null || tournamentOrganizerAdapter.getData().size() == 0) {
                        emptyViewVisibility(true, getString(R.string.error_book_ground));
                    } else
                        emptyViewVisibility(false, "");

                    loadingData = false;
                } else {
                    // Flags are reset first so that refresh and load-more work again after a
                    // failure.
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getTournamentOrganizerList err " + err);

                    mSwipeRefreshLayout.setRefreshing(false);

                    // A failed refresh clears the old rows, so the error empty state can appear
                    // below.
                    if (isRefresh && tournamentOrganizerAdapter != null) {
                        tournamentOrganizerAdapter.getData().clear();
                        itemArrayList.clear();
                    }
                    // The footer is reset only when rows are left to show it under.
                    if (tournamentOrganizerAdapter != null && tournamentOrganizerAdapter.getData().size() > 0)
                        tournamentOrganizerAdapter.loadMoreComplete();

                    // With no rows left, the server's error message fills the empty state and the
                    // list is hidden.
                    if (itemArrayList.size() <= 0) {
                        emptyViewVisibility(true, err.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });

    }


    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page only when no request is running, at least one response has
        // arrived, and its page info reports a next page; the page's datetime is passed back with
        // it.
        if (!loadingData && loadmore && (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()))
            getBookOrganiserData(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, cityIds);
        else {
            // Otherwise the footer shows the end 1500 ms later, but only if a response has arrived
            // since the last request started, as loadmore tells.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (loadmore)
                        tournamentOrganizerAdapter.loadMoreEnd(true);

                }
            }, 1500);
        }
    }

    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {

        // Guests get a warning; for signed-in users the host activity handles registration, and
        // hosts other than BookingActivity or NewsFeedActivity do nothing.
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else {


            if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
                ((BookingActivity) getActivity()).registerTournament();
            } else if (getActivity() != null && getActivity() instanceof NewsFeedActivity && isAdded()) {
                ((NewsFeedActivity) getActivity()).registerTournament();
            }

        }
    }


    /**
     * Shows a blocking progress dialog, sends a contact log for this service and type, and then
     * dials or opens the contact screen whatever the log call returns.
     */
    private void servicesContactLog(String serviceId, String mobile, String userName) {

        final Dialog dialog = Utils.showProgress(getActivity(), true);
        final ServicesContactLogRequest scLog = new ServicesContactLogRequest(serviceId, type, mobile, userName);
        ApiCallManager.enqueue("get_book_service", NorviRex.apiClient.servicesContactLog(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), scLog), new CallbackAdapter() {


            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse br) {
                Utils.hideProgress(dialog);
                // A failed log is only written to the logger; the user still goes on to dial.
                if (err != null) {
                    Logger.d("servicesContactLog err " + err);

                }
                // br is null on error, so the data is read only when it exists and is used only
                // for logging.
                JsonObject jsonObject = br != null ? (JsonObject) br.getData() : null;
                Logger.d("servicesContactLog " + jsonObject);

                if (!Utils.isEmptyString(mobile)) {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        getActivity().startActivity(callIntent);

                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.error_device_not_supported));

                    }
                } else {
                    // Without a mobile number, the contact screen opens with a type label taken
                    // from type; with type "3" it gets "COMMENTATOR".
                    Intent i = new Intent(getActivity(), ContactUsActivity.class);
                    if (type.equalsIgnoreCase("1"))
                        i.putExtra("extra_contact_type", "UMPIRE");
                    else if (type.equalsIgnoreCase("2"))
                        i.putExtra("extra_contact_type", "SCORER");
                    else if (type.equalsIgnoreCase("3"))
                        i.putExtra("extra_contact_type", "COMMENTATOR");
                    getActivity().startActivity(i);
                }


            }
        });

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The stored ecosystem city comes first; 0 counts as unset and falls back to the user's
        // city, or to "pref_city_id" when there is no current user. For example, a stored 0 and a
        // user in city 5 request city "5".
        int cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_eco_system_city_id");

        if (cityId == 0) {
            if (NorviRex.getApp().getCurrentUser() != null) {
                cityId = NorviRex.getApp().getCurrentUser().getCityId();
            } else {
                cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
            }
        }

        // The first load is not a refresh, so it builds the adapter when the response is
        // non-empty.
        getBookOrganiserData(null, null, false, String.valueOf(cityId));


    }

    public void callFilterCities(String filterCityData) {


        // An empty filter falls back to userCity instead of sending an empty value.
        if (Utils.isEmptyString(filterCityData)) {
            cityIds = userCity;
        } else {

            cityIds = filterCityData;
        }


        progressBar.setVisibility(View.VISIBLE);
        // The list is hidden until the response callback makes it visible again.
        recyclerView.setVisibility(View.GONE);
        getBookOrganiserData(null, null, true, cityIds);
    }

    @OnClick({R.id.tvTitle, R.id.btnAction})
    public void filterClicked() {
        // Tapping the empty-state title or its reset filter button clears the host's organizer
        // filter and its count, then reloads for city "-1". Only BookingActivity and
        // BookingFragmentHome hosts are handled.
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            (((BookingActivity) getActivity())).filterOrganizer = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            getBookOrganiserData(null, null, false, "-1");
        } else if ((getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome) && isAdded()) {
            (((BookingFragmentHome) getParentFragment())).filterOrganizer = "";
            (((BookingFragmentHome) getParentFragment())).updateFilterCount(0, 0);
            getBookOrganiserData(null, null, false, "-1");
        }
    }


    public void getSortByFilterData() {
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        // The tag matches the one onStop cancels; "ORGANIZER" asks for this list's sort options.
        ApiCallManager.enqueue("getEcosystemSortByList", NorviRex.apiClient.getEcosystemSortByList(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), "ORGANIZER"), new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse br) {
                // The progress dialog is hidden even when the fragment has already been detached.
                Utils.hideProgress(dialog);
                if (!isAdded()) {
                    return;
                }
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
                    return;

                }
                try {
                    JSONArray jsonArray = br.getJsonArray();
                    Logger.d("", "getEcosystemSortByList: " + jsonArray);
                    // Cleared first so that fetching again does not duplicate the options.
                    sortByData.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // optString returns "" for a missing key, so a bad entry becomes a blank
                        // option instead of throwing.
                        String title = jsonArray.getJSONObject(i).optString("title");
                        String value = jsonArray.getJSONObject(i).optString("value");
                        sortByData.add(new TitleValueModel(title, value));
                    }
                    // The dialog opens only after the options have loaded.
                    openSortBy();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    private void addBannerAds() {

        // Runs only when ads are allowed and the community listing setting is 1; it is called
        // after the page's items are already in itemArrayList.
        if (getActivity() != null && CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() == 1) {

            BookGroundModel book = new BookGroundModel();
            book.setItemType(2);

            // The placeholder goes at the configured position, or at the end when the list is
            // shorter. For example, with position 3, a list of 10 gets the ad at index 3, while a
            // list of 2 gets it appended at index 2.
            if (itemArrayList.size() < NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition()) {
                itemArrayList.add(book);

            } else {
                itemArrayList.add(NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition(), book);

            }

        }

    }

    private void openSortBy() {
        // The child fragment manager ties the dialog to this fragment instead of to the activity.
        FragmentManager fm = getChildFragmentManager();
        SortByDialogFragmentKt dialogFragment = SortByDialogFragmentKt.Companion.newInstance();
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.sort_by));
        bundle.putString("filterType", "");
        // The list is passed as parcelables, so its TitleValueModel elements are written into the
        // bundle that way; selectedFilter lets the dialog mark the current choice.
        bundle.putParcelableArrayList("filter_data_list", sortByData);
        bundle.putString("selectedFilter", selectedSortBy);
        bundle.putString("filterExtraNote", "");
        dialogFragment.setArguments(bundle);
        dialogFragment.setCancelable(true);
        dialogFragment.show(fm, "fragment_alert");
    }


    @Override
    public void onSortByFilter(TitleValueModel selectedData) {
        // A null selection clears the sort key to "", and the list then reloads as a refresh with
        // the current cities.
        selectedSortBy = selectedData != null ? selectedData.getValue() : "";
        getBookOrganiserData(null, null, true, cityIds);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A list request that onStop cancelled is sent again for the same page.
        if (reloadOnStart) {
            // Cleared before resending so a later onStart does not send the request again.
            reloadOnStart = false;
            getBookOrganiserData(requestedPage, requestedDatetime, requestedRefresh, cityIds);
        }
    }

    @Override
    public void onStop() {

        // Only these two tags are cancelled when the fragment stops. A list request still running
        // is sent again in onStart.
        reloadOnStart = loadingData;
        // loadingData is copied before cancelling, because a cancelled call may never run the
        // callback that would clear it.
        ApiCallManager.cancelCall("getTournamentOrganizerList");
        ApiCallManager.cancelCall("getEcosystemSortByList");
        super.onStop();
    }

    @OnClick(R.id.btnActionTwo)
    public void registerClicked() {

        // Guests get a warning; other users open the screen for adding a commentator.
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), AddCommentatorActivityKt.class));
        }
    }

    /**
     * Called only after a successful first-page response has set baseResponse. Inside
     * BookingFragmentHome the total goes to the parent; otherwise the top bar shows it.
     */
    private void setCommentatorCount() {
        if (getParentFragment() != null && (getParentFragment() instanceof BookingFragmentHome) && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).setCountValue(baseResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (baseResponse != null && baseResponse.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.organizers_count, String.valueOf(baseResponse.getTotalCount())));
            } else {
                // INVISIBLE keeps the count's space in the top bar, so the layout does not shift
                // when a count appears later.
                tvCount.setVisibility(View.INVISIBLE);
            }
        }
    }


}
