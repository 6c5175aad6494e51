/*
 * Shows a paged list of umpires in one of two modes. When the fragment is not inside
 * BookingFragmentHome, getBookUmpireData fetches a list of bookable umpire services. When it is,
 * getLeaderBoardUmpireData fetches a ranked leaderboard. Both fetches share loadingData, loadmore,
 * baseResponse, itemArrayList and bookUmpireAdapter: the first successful response builds the
 * adapter, a refresh replaces its rows, and a further page appends them, with the page's next-page
 * value deciding when load-more ends. Pull-to-refresh, load-more, sort and the city filter choose
 * the fetch by host, while setData always refreshes the leaderboard. Row taps lead to a profile, a
 * call or contact flow, a chat, a photo or a points sheet, and shareTopList renders the visible
 * rows into an image.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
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

import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.constants.IntentAndEventKeys;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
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
import com.norvirex.android.util.ApiExtensionKt;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.DMOpenSources;
import com.norvirex.android.util.DMOpenSubType;
import com.norvirex.android.util.InAppRedirectionType;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.ShareSheetSource;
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
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The fragment is its own load-more, swipe-refresh and sort-dialog listener, so each of those
 * callbacks ends in one of the two fetch methods below.
 */
public class BookUmpireFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener {
    /**
     * Stays null until the first successful response that has at least one row; every handler
     * null-checks it because taps, load-more and refresh can arrive before then.
     */
    public BookUmpireAdapter bookUmpireAdapter;
    /**
     * Last successful response of either fetch; its page block drives load-more and its total
     * count drives the title and the counter.
     */
    public BaseResponse baseResponse;
    /**
     * True from the start of a fetch until its response is handled; onRefresh and
     * onLoadMoreRequested do nothing new while it is set, and onStop reads it to decide on a
     * reload.
     */
    public boolean loadingData = false;
    /**
     * Page, datetime and refresh of the last booking list request. A request still running at
     * onStop is cancelled there and sent again with these in onStart.
     */
    private Long requestedPage, requestedPageDate;
    private boolean requestedRefresh, reloadOnStart;
    /**
     * Service type sent with the booking request and the contact log; "1", "2" and "3" also pick
     * the umpire, scorer or commentator strings and contact type.
     */
    public String type = "1";
    /**
     * False while a fetch runs and true once any response is handled; its first false value also
     * makes the first fetch show the full-screen progress bar.
     */
    public boolean loadmore;
    /**
     * Sort options loaded once by getSortByFilterData and reused on later taps of tvSort.
     */
    public ArrayList sortByData = new ArrayList();
    /**
     * Value of the chosen sort option, or "" for none; only the booking request sends it.
     */
    public String selectedSortBy = "";
    /**
     * City ids of the current request; each fetch overwrites it with its city argument.
     */
    public String cityIds;
    /**
     * Share text taken from the first leaderboard response that builds the adapter; it stays null
     * in booking-list mode.
     */
    public String shareMessage = null;
    /**
     * Leaderboard filters set through setData; month, county, state and city fall back to "-1",
     * "1", "-1" and "-1" when null, while year and type are read without a null check, so they
     * must be set before any leaderboard fetch.
     */
    public FilterModel yearFilter = null,
            monthFilter = null,
            countyFilter = null,
            typeFilter = null,
            stateFilter = null,
            cityFilter = null;
    /**
     * Default city for cityIds, also used by callFilterCities when it is given an empty id string.
     */
    public String userCity = "1";
    /**
     * Ball type of the last leaderboard fetch, passed on to the profile screen as "match_type".
     */
    public String ballTypeFilter = "";
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Backing rows, ad rows included; it is cleared and refilled on refresh, and its size decides
     * whether an error keeps the list or shows the empty view.
     */
    public ArrayList itemArrayList;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.btn_contact)
    com.norvirex.android.view.TextView btnContact;
    @BindView(R.id.txtError)
    com.norvirex.android.view.TextView txt_error;

    public BookUmpireFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The layout is a shared matches layout; the bottom bar and the empty view are hidden
        // until a response decides what to show.
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);

        ButterKnife.bind(this, view);

        FirebaseHelper.getInstance(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);

        itemArrayList = new ArrayList<>();
        lnr_btm.setVisibility(View.GONE);
        emptyViewVisibility(false, "");

        txtContactTitle.setText(getActivity().getString(R.string.are_umpire));
        btnContact.setText(getString(R.string.register));

        // The click listener is attached to the RecyclerView once, before any adapter exists, so
        // both callbacks read rows from bookUmpireAdapter and return early while it is null.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (bookUmpireAdapter != null) {

                    if (!bookUmpireAdapter.getData().isEmpty() && position >= 0 && getActivity() != null) {
                        BookGroundModel models = bookUmpireAdapter.getData().get(position);
                        // Only item type 1 rows open a profile; the ad rows added by addBannerAds
                        // have type 2 and are ignored.
                        if (models.getItemType() == 1) {
                            Intent intent = new Intent(getActivity(), ServicesProfileActivity.class);
                            intent.putExtra("ecosystemId", models.getServiceId());
                            intent.putExtra("extra_user_id", models.getUserId());
                            intent.putExtra("match_type", ballTypeFilter);
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (bookUmpireAdapter != null) {
                    BookGroundModel item = bookUmpireAdapter.getData().get(position);

                    // Guests are stopped with a login prompt; other users confirm in a yes/no
                    // alert before servicesContactLog records the contact and then dials or opens
                    // the contact form.
                    if (view.getId() == R.id.btn_contact) {
                        if (NorviRex.getApp().isGuestUser()) {
                            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                            return;
                        }
                        DialogInterface.OnClickListener yesClick = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button logs the contact; the negative button
                                // just closes the alert.
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        servicesContactLog(item.getServiceId() + "", item.getpMobile(), item.getName());
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        break;
                                }

                            }
                        };

                        // The alert wording depends on type; any other value shows no alert, so
                        // nothing happens.
                        if (type.equalsIgnoreCase("1")) {
                            Utils.showAlert(getActivity(), getString(R.string.title_call_umpire, item.getName()),
                                    getString(R.string.msg_call_umpire), getString(R.string.btn_yes), getString(R.string.btn_no),
                                    yesClick, true);
                        } else if (type.equalsIgnoreCase("2")) {
                            Utils.showAlert(getActivity(), getString(R.string.title_call_scorer, item.getName()),
                                    getString(R.string.msg_call_scorer), getString(R.string.btn_yes), getString(R.string.btn_no),
                                    yesClick, true);
                        } else if (type.equalsIgnoreCase("3")) {
                            Utils.showAlert(getActivity(), getString(R.string.title_call_commentator, item.getName()),
                                    getString(R.string.msg_call_commentator), getString(R.string.btn_yes), getString(R.string.btn_no),
                                    yesClick, true);
                        }
                    } else if (view.getId() == R.id.img_pic) {
                        Utils.showFullImage(getActivity(), item.getProfilePhoto());
                    } else if (view.getId() == R.id.ivBadge) {
                        // The tooltip text always says "Umpire", whatever the type.
                        Utils.showToolTip(getActivity(), view,
                                getString(R.string.norvirex_certified_official, "Umpire"), null);
                    } else if (view.getId() == R.id.ivDm) {
                        // A failure to log the analytics event is printed and ignored, so the chat
                        // still opens.
                        try {
                            FirebaseHelper.getInstance(getActivity()).logEvent("Officials_leaderboard", "source", "dm_click_umpire");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The chat opens on the row's user id, marked as an umpire message from
                        // the listing, with the row's contact message passed as "extra_message".
                        Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
                        chatIntent.putExtra("playerId", item.getUserId());
                        chatIntent.putExtra("isFromSource", DMOpenSources.ECOSYSTEM.getSource());
                        String subType = DMOpenSubType.UMPIRE.getType();
                        chatIntent.putExtra(IntentAndEventKeys.extraDmSubType, subType);
                        chatIntent.putExtra("extra_message", item.getContactMessage());
                        startActivity(chatIntent);
                    } else if (view.getId() == R.id.tvTotalPointsValue) {
                        // The points sheet needs BookingFragmentHome, so taps on the total points
                        // only show it in leaderboard mode; the event is logged either way.
                        if (getParentFragment() != null && (getParentFragment() instanceof BookingFragmentHome) && isAdded()) {
                            Logger.e(item.getRatingCalculation());
                            ((BookingFragmentHome) getParentFragment()).showInfoSheet(false, item.getName(), getString(R.string.total_points, item.getTotalPoint()), item.getRatingCalculation());
                        }
                        try {
                            FirebaseHelper.getInstance(getActivity()).logEvent("Officials_leaderboard", "source", "Rank click");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // Guests keep the default userCity of "1"; for signed-in users the check below can change
        // it to "-1".
        if (!NorviRex.getApp().isGuestUser()) {
            if (NorviRex.getApp().getCurrentUser().getCityId() != -1 || NorviRex.getApp().getCurrentUser().getCityId() != 0) {
                userCity = "-1";
            }
        }

        // cityIds starts from userCity, and each fetch or callFilterCities replaces it later.
        cityIds = userCity;
        // The sort handler is bound here rather than through ButterKnife because it branches on
        // whether sort options are already cached.
        bindWidgetEventHandler();
        layRoot.setBackgroundResource(R.color.grayscale10);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_eco_system_city_id") == 0) {
            if (NorviRex.getApp().getCurrentUser() != null) {
                NorviRex.getApp().getCurrentUser().getCityId();
            } else {
                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
            }
        }
    }

    private void bindWidgetEventHandler() {
        // The first tap loads the options from the server, and that fetch opens the dialog; later
        // taps open it directly from sortByData.
        tvSort.setOnClickListener(v -> {
            if (sortByData.size() > 0) {
                openSortBy();
            } else {
                getSortByFilterData();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A booking list request that onStop cancelled is sent again for the same page.
        if (reloadOnStart) {
            reloadOnStart = false;
            getBookUmpireData(requestedPage, requestedPageDate, requestedRefresh, cityIds);
        }
    }

    @Override
    public void onStop() {
        // servicesContactLog also uses the "get_book_service" tag, so stopping the fragment
        // cancels a pending contact log too. A booking list request still running is sent again
        // in onStart; the leaderboard's own tag is not cancelled here.
        reloadOnStart = loadingData && !(getParentFragment() instanceof BookingFragmentHome);
        ApiCallManager.cancelCall("get_book_service");
        ApiCallManager.cancelCall("getEcosystemSortByList");
        super.onStop();
    }

    @Override
    public void onLoadMoreRequested() {

        // More pages are requested only when no fetch is running, a first response has arrived and
        // the server reports a next page, from the request of the current mode.
        if (!loadingData && loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            // Leaderboard mode reads yearFilter and typeFilter directly, so setData must have run
            // before a further page is requested.
            if (getParentFragment() != null && (getParentFragment() instanceof BookingFragmentHome) && isAdded()) {
                String month = monthFilter != null ? monthFilter.getId() : "-1";
                String county = countyFilter != null ? countyFilter.getId() : "1";
                String city = cityFilter != null ? cityFilter.getId() : "-1";
                // The next page number and the server's datetime both come from the last response,
                // so every page lines up with the listing that page one started.
                getLeaderBoardUmpireData(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, cityIds, yearFilter.getId(), month, county, typeFilter.getId(), stateFilter != null ? stateFilter.getId() : "-1", city);
            } else {
                getBookUmpireData(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, cityIds);
            }


        } else {

            // Otherwise the footer is closed after 1.5 s, but only if loadmore shows that no fetch
            // is running by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore) {
                        bookUmpireAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    @Override
    public void onRefresh() {
        // A swipe during a running fetch is ignored, and the spinner stops when that fetch's
        // response arrives.
        if (!loadingData) {
            if (getParentFragment() != null && (getParentFragment() instanceof BookingFragmentHome) && isAdded()) {
                String month = monthFilter != null ? monthFilter.getId() : "-1";
                String county = countyFilter != null ? countyFilter.getId() : "1";
                String city = cityFilter != null ? cityFilter.getId() : "-1";

                // Page and datetime are null so the server returns page one, and refresh true
                // makes the response replace the rows.
                getLeaderBoardUmpireData(null, null, true, cityIds, yearFilter.getId(), month, county, typeFilter.getId(), stateFilter != null ? stateFilter.getId() : "-1", city);
            } else {
                getBookUmpireData(null, null, true, cityIds);
            }

        }
    }

    /**************************************** Fetch Umpire List from server using API Call **********************************/
    public void getBookUmpireData(final Long page, Long pageDate, final boolean refresh, final String city) {
        // Marks the request as running, stores its page, datetime and refresh for the onStart
        // reload, and enqueues it under "get_book_service". The response resets the progress bar,
        // recycler visibility, refresh spinner, loadmore, loadingData and the empty view, and both
        // success and error take the isAdded guard.
        this.cityIds = city;
        // The full-screen progress bar shows only on the first fetch; later ones rely on the swipe
        // spinner or the load-more footer.
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loadmore = false;
        loadingData = true;
        requestedPage = page;
        requestedPageDate = pageDate;
        requestedRefresh = refresh;
        emptyViewVisibility(false, "");
        // The request sends cityIds, type and selectedSortBy with the page, so changing any of
        // them must be followed by a page-one refresh.
        Call<JsonObject> call = NorviRex.apiClient.getBookServiceData(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                cityIds, type, selectedSortBy, page, pageDate);
        ApiCallManager.enqueue("get_book_service", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, BaseResponse br) {
                // A response that arrives after the fragment is detached is dropped, leaving
                // loadingData true until the next fetch.
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    if (err == null) {
                        baseResponse = br;
                        // The counter and title count only change on page-one responses; further
                        // pages keep them.
                        if (page == null) {
                            setUmpireCount();
                        }

                        ArrayList<BookGroundModel> itemList = new ArrayList<BookGroundModel>();
                        // The data is a Gson array; it is copied into an org.json array so the opt
                        // getters can return 0 or "" for missing keys instead of throwing.
                        JsonArray jsonArray1 = (JsonArray) br.getData();
                        try {
                            // In EcosystemListingActivityKt the action bar title shows the total,
                            // with the bracketed count passed to getSpanTextRegular for styling.
                            if (getActivity() instanceof EcosystemListingActivityKt) {
                                Logger.e("ACTIVITY TRUE");
                                Objects.requireNonNull(((EcosystemListingActivityKt) getActivity()).getSupportActionBar()).setTitle(Utils.getSpanTextRegular(requireContext(),
                                        getString(R.string.booking_title, getString(R.string.umpire), String.valueOf(baseResponse.getTotalCount())), "(" + String.valueOf(baseResponse.getTotalCount()) + ")"));
                            }
                            JSONArray jsonArray = new JSONArray(jsonArray1.toString());
                            Logger.d("getBookServiceData " + br);
                            if (jsonArray.length() > 0) {

                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject bookGroundObject = jsonArray.getJSONObject(j);
                                    BookGroundModel item = new BookGroundModel();
                                    item.setServiceId(bookGroundObject.optInt("service_id"));
                                    item.setName(bookGroundObject.optString("name"));
                                    item.setType(bookGroundObject.optString("type"));
                                    item.setAddress(bookGroundObject.optString("address"));
                                    item.setDescription(bookGroundObject.optString("description"));
                                    item.setpMobile(bookGroundObject.optString("primary_mobile"));
                                    item.setsMobile(bookGroundObject.optString("secondary_mobile"));
                                    item.setPrice(bookGroundObject.optString("price"));
                                    item.setCityId(bookGroundObject.optInt("city_id"));
                                    item.setCityName(bookGroundObject.optString("city_name"));
                                    item.setProfilePhoto(bookGroundObject.optString("profile_photo"));
                                    item.setMatchCount(bookGroundObject.optString("match_count"));
                                    item.setRating((float) bookGroundObject.optDouble("rating"));
                                    item.setTotalRating(bookGroundObject.optInt("total_rating"));
                                    item.setCertifiedUmpire(bookGroundObject.optInt("is_certified"));
                                    itemList.add(item);
                                }

                                // The first non-empty response builds the adapter. The ad row is
                                // inserted into itemArrayList before the adapter is attached, and
                                // load-more ends at once if the response has no page block.
                                if (bookUmpireAdapter == null) {
                                    itemArrayList.addAll(itemList);

                                    bookUmpireAdapter = new BookUmpireAdapter(getActivity(), R.layout.raw_book_scorers_v2, itemArrayList, "1");
                                    bookUmpireAdapter.setEnableLoadMore(true);
                                    addBannerAds();
                                    bookUmpireAdapter.setName("Umpired");
                                    recyclerView.setAdapter(bookUmpireAdapter);

                                    bookUmpireAdapter.setOnLoadMoreListener(BookUmpireFragment.this, recyclerView);
                                    if (baseResponse != null && !baseResponse.hasPage()) {
                                        bookUmpireAdapter.loadMoreEnd(true);
                                    }
                                } else {
                                    // A refresh clears and refills itemArrayList and re-inserts
                                    // the ad; a further page only appends rows and clears the
                                    // footer, so no second ad is added.
                                    if (refresh) {
                                        bookUmpireAdapter.getData().clear();
                                        bookUmpireAdapter.notifyDataSetChanged();

                                        itemArrayList.clear();
                                        itemArrayList.addAll(itemList);
                                        addBannerAds();
                                        bookUmpireAdapter.setNewData(itemArrayList);
                                        bookUmpireAdapter.setEnableLoadMore(true);
                                    } else {
                                        bookUmpireAdapter.addData(itemList);
                                        bookUmpireAdapter.loadMoreComplete();
                                    }
                                    if (baseResponse != null && baseResponse.hasPage()) {
                                        // A next page of 0 marks the last page, so the footer
                                        // switches to its end state and stops asking for more.
                                        if (baseResponse.getPage().getNextPage() == 0) {
                                            bookUmpireAdapter.loadMoreEnd(true);
                                        }
                                    }

                                }
                            } else {
                                // If the adapter was never created, an empty response leaves it
                                // null, and the check below shows the empty view.
                                if (refresh && bookUmpireAdapter != null) {
                                    bookUmpireAdapter.getData().clear();
                                    itemArrayList.clear();
                                    bookUmpireAdapter.notifyDataSetChanged();
                                }

                                // An empty page only closes load-more when the server says there
                                // is no next page. A refresh that returns none clears the rows;
                                // an empty further page leaves them.
                                if (baseResponse != null && baseResponse.hasPage()) {
                                    // The end state is set after 1 s, with a check that the
                                    // adapter exists.
                                    if (baseResponse.getPage().getNextPage() == 0) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (bookUmpireAdapter != null)
                                                    bookUmpireAdapter.loadMoreEnd(true);
                                            }
                                        }, 1000);

                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A parse error skips the rows, but the lines below still stop the
                            // spinner and clear loadingData.
                            e.printStackTrace();
                        }
                        mSwipeRefreshLayout.setRefreshing(false);

                        loadmore = true;

                        // The empty view uses the generic no-results text whenever the adapter is
                        // missing or holds no rows, including when ad rows are absent.
                        if (bookUmpireAdapter == null || bookUmpireAdapter.getData().size() == 0) {
                            // show no record
                            emptyViewVisibility(true, getString(R.string.error_book_ground));
                        } else {
                            emptyViewVisibility(false, "");
                        }
                        loadingData = false;

                    } else {
                        // On error the flags are reset first so pull-to-refresh and load-more can
                        // retry.
                        loadmore = true;
                        loadingData = false;
                        Logger.d("getBookServiceData err " + err);

                        mSwipeRefreshLayout.setRefreshing(false);
                        // A failed refresh drops the old rows, so the user does not see stale rows
                        // from before the refresh.
                        if (refresh && bookUmpireAdapter != null) {
                            bookUmpireAdapter.getData().clear();
                            itemArrayList.clear();
                        }

                        // When rows remain, the footer shows its load-failed state, and the early
                        // return below keeps the list visible.
                        if (bookUmpireAdapter != null && bookUmpireAdapter.getData().size() > 0) {
                            bookUmpireAdapter.loadMoreFail();
                        }

                        if (itemArrayList.size() > 0) {
                            return;
                        }
                        // With no rows left, the server's error message replaces the list.
                        emptyViewVisibility(true, err.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Leaderboard form of getBookUmpireData: it uses the same state flags, parsing and adapter
     * steps, and sends its request under "get_umpire_leaderboard", which onStop leaves running. It
     * does not store the page for an onStart reload, and sort and type are not sent; the umpire
     * role, the filter ids and the ball type are sent instead.
     */
    public final void getLeaderBoardUmpireData(final Long page, Long pageDate, final boolean refresh, final String city, String year, String month, String county, String ballType, String state, String city1) {
        this.cityIds = city;
        // The ball type is kept so a profile opened from this list gets it as "match_type".
        this.ballTypeFilter = ballType;

        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");
        Call<JsonObject> call = NorviRex.apiClient.getLeaderBoardScorrerData(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                "UMPIRE", year, month, county, ballType, state, city1, page, pageDate);
        ApiCallManager.enqueue("get_umpire_leaderboard", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, BaseResponse br) {
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    if (err == null) {
                        baseResponse = br;
                        // As in the booking list, only page-one responses update the count shown
                        // by the parent.
                        if (page == null) {
                            setUmpireCount();
                        }

                        ArrayList<BookGroundModel> itemList = new ArrayList<BookGroundModel>();
                        JsonArray jsonArray1 = (JsonArray) br.getData();
                        try {
                            if (getActivity() instanceof EcosystemListingActivityKt) {
                                Logger.e("ACTIVITY TRUE");

                                // With a zero total the title is just the umpire label, so "(0)"
                                // is never shown.
                                if (baseResponse.getTotalCount() > 0) {
                                    Logger.e(String.valueOf(baseResponse.getTotalCount()));
                                    Objects.requireNonNull(((EcosystemListingActivityKt) getActivity()).getSupportActionBar()).setTitle(Utils.getSpanTextRegular(requireContext(),
                                            getString(R.string.booking_title, getString(R.string.umpire), String.valueOf(baseResponse.getTotalCount())), "(" + String.valueOf(baseResponse.getTotalCount()) + ")"));
                                } else {
                                    Objects.requireNonNull(((EcosystemListingActivityKt) getActivity()).getSupportActionBar()).setTitle(getString(R.string.umpire));
                                }
                            }
                            JSONArray jsonArray = new JSONArray(jsonArray1.toString());
                            Logger.d("get_umpire_leaderboard " + br);
                            if (jsonArray.length() > 0) {

                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject bookGroundObject = jsonArray.getJSONObject(j);
                                    BookGroundModel item = new BookGroundModel();
                                    item.setServiceId(bookGroundObject.optInt("service_id"));
                                    item.setName(bookGroundObject.optString("name"));
                                    item.setType(bookGroundObject.optString("type"));
                                    item.setAddress(bookGroundObject.optString("address"));
                                    item.setDescription(bookGroundObject.optString("description"));
                                    item.setpMobile(bookGroundObject.optString("primary_mobile"));
                                    item.setsMobile(bookGroundObject.optString("secondary_mobile"));
                                    item.setPrice(bookGroundObject.optString("price"));
                                    item.setCityId(bookGroundObject.optInt("city_id"));
                                    item.setCityName(bookGroundObject.optString("city_name"));
                                    item.setProfilePhoto(bookGroundObject.optString("profile_photo"));
                                    item.setMatchCount(bookGroundObject.optString("match_count"));
                                    item.setRating((float) bookGroundObject.optDouble("rating"));
                                    item.setTotalRating(bookGroundObject.optInt("total_rating"));
                                    item.setCertifiedUmpire(bookGroundObject.optInt("is_certified"));
                                    // Beyond the booking fields, leaderboard rows carry rank,
                                    // points, the rating breakdown for the points sheet, the DM
                                    // flag, the prefilled chat message and the user id used by the
                                    // profile and chat taps.
                                    item.setRank(bookGroundObject.optString("rank"));
                                    item.setTotalPoint(bookGroundObject.optString("total_point"));
                                    item.setRatingCalculation(bookGroundObject.optString("rating_calculation"));
                                    item.setContactMessage(bookGroundObject.optString("contact_message"));
                                    item.setIsDmShow(bookGroundObject.optInt("is_dm_enable"));
                                    item.setUserId(bookGroundObject.optInt("user_id"));
                                    itemList.add(item);
                                }

                                if (bookUmpireAdapter == null) {
                                    // The server message and the share text are read only when the
                                    // adapter is first built, so later refreshes neither show a
                                    // new message nor update shareMessage.
                                    if (br.getMessage() != null && !br.getMessage().isEmpty()) {
                                        CommonUtilsKt.showBottomSuccessBar(requireActivity(), br.getMessage());
                                    }
                                    shareMessage = br.getShareMessage();
                                    itemArrayList.addAll(itemList);

                                    bookUmpireAdapter = new BookUmpireAdapter(getActivity(), R.layout.raw_book_scorers_v2, itemArrayList, "1");
                                    bookUmpireAdapter.setEnableLoadMore(true);
                                    addBannerAds();
                                    bookUmpireAdapter.setName("Umpired");
                                    recyclerView.setAdapter(bookUmpireAdapter);

                                    bookUmpireAdapter.setOnLoadMoreListener(BookUmpireFragment.this, recyclerView);
                                    if (baseResponse != null && !baseResponse.hasPage()) {
                                        bookUmpireAdapter.loadMoreEnd(true);
                                    }
                                } else {
                                    if (refresh) {
                                        bookUmpireAdapter.getData().clear();
                                        bookUmpireAdapter.notifyDataSetChanged();

                                        itemArrayList.clear();
                                        itemArrayList.addAll(itemList);

                                        addBannerAds();

                                        bookUmpireAdapter.setNewData(itemArrayList);
                                        bookUmpireAdapter.setEnableLoadMore(true);
                                    } else {
                                        bookUmpireAdapter.addData(itemList);
                                        bookUmpireAdapter.loadMoreComplete();
                                    }
                                    if (baseResponse != null && baseResponse.hasPage()) {
                                        if (baseResponse.getPage().getNextPage() == 0) {
                                            bookUmpireAdapter.loadMoreEnd(true);
                                        }
                                    }

                                }
                            } else {
                                if (refresh && bookUmpireAdapter != null) {
                                    bookUmpireAdapter.getData().clear();
                                    itemArrayList.clear();
                                    bookUmpireAdapter.notifyDataSetChanged();
                                }

                                // As in the booking list, an empty last page ends load-more after
                                // 1 s without touching the rows.
                                if (baseResponse != null && baseResponse.hasPage()) {
                                    if (baseResponse.getPage().getNextPage() == 0) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (bookUmpireAdapter != null)
                                                    bookUmpireAdapter.loadMoreEnd(true);
                                            }
                                        }, 1000);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mSwipeRefreshLayout.setRefreshing(false);

                        loadmore = true;

                        if (bookUmpireAdapter == null || bookUmpireAdapter.getData().size() == 0) {
                            // show no record
                            emptyViewVisibility(true, getString(R.string.error_book_ground));
                        } else {
                            emptyViewVisibility(false, "");
                        }
                        loadingData = false;

                    } else {
                        loadmore = true;
                        loadingData = false;
                        Logger.d("get_umpire_leaderboard err " + err);

                        mSwipeRefreshLayout.setRefreshing(false);
                        if (refresh && bookUmpireAdapter != null) {
                            bookUmpireAdapter.getData().clear();
                            itemArrayList.clear();
                        }

                        if (bookUmpireAdapter != null && bookUmpireAdapter.getData().size() > 0) {
                            bookUmpireAdapter.loadMoreFail();
                        }

                        // A failure keeps any remaining rows on screen; only an empty list
                        // switches to the error view.
                        if (itemArrayList.size() > 0) {
                            return;
                        }
                        emptyViewVisibility(true, err.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Adds one ad row to itemArrayList when ads are allowed and community listing ads are switched
     * on. For example, with an ad position of 5, three rows get the ad appended at index 3, and
     * ten rows get it inserted at index 5, before the sixth row. It is called on first build and
     * on refresh, after the rows are filled.
     */
    private void addBannerAds() {
        if (getActivity() != null) {
            if (CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() == 1) {
                BookGroundModel adsParam = new BookGroundModel();
                adsParam.setItemType(2);
                if (itemArrayList.size() < NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition()) {
                    itemArrayList.add(adsParam);
                } else {
                    itemArrayList.add(NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition(), adsParam);
                }
            }

        }
    }

    /**
     * btnAction is the reset filter button of the empty view. Under BookingActivity it clears the
     * umpire filter and count and refetches page one with city "-1" and refresh false; under
     * BookingFragmentHome the parent resets its own filters.
     */
    @OnClick(R.id.btnAction)
    public void filterClicked() {
        if (getActivity() != null && (getActivity() instanceof BookingActivity) && isAdded()) {
            ((BookingActivity) getActivity()).filterUmpire = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            getBookUmpireData(null, null, false, "-1");
        } else if (getParentFragment() != null && (getParentFragment() instanceof BookingFragmentHome) && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).filterUmpire = "";
            ((BookingFragmentHome) getParentFragment()).resetFilter();
        }
    }

    /**
     * Both register buttons block guests with a login prompt and otherwise open the add-umpire
     * screen.
     */
    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
            return;
        }
        startActivity(new Intent(getActivity(), AddUmpireActivityKt.class));
    }

    @OnClick(R.id.btnActionTwo)
    public void registerClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
            return;
        }
        startActivity(new Intent(getActivity(), AddUmpireActivityKt.class));
    }

    /**
     * Hiding only hides the empty container. Showing it sets a 10-pixel top margin, the
     * blank-state image, the message and the reset filter button, and hides the detail text. The
     * isAdded check avoids touching views after detach.
     */
    private void emptyViewVisibility(boolean show, String msg) {
        if (isAdded()) {
            if (!show) {
                viewEmpty.setVisibility(View.GONE);
            } else {
                // This cast requires viewEmpty's layout params to be RelativeLayout params.
                ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                params.setMargins(0, 10, 0, 0);
                viewEmpty.setLayoutParams(params);

                viewEmpty.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.VISIBLE);
                ivImage.setImageResource(R.drawable.ecosystem_blank_state);
                tvTitle.setText(msg);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(getString(R.string.reset_filter));
            }
        }
    }


    /**
     * The dialog is shown through the child fragment manager. It gets the cached options and the
     * current selectedSortBy, and the choice comes back through onSortByFilter.
     */
    private void openSortBy() {
        FragmentManager ft = getChildFragmentManager();
        SortByDialogFragmentKt sortByDialog = SortByDialogFragmentKt.Companion.newInstance();
        sortByDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle args1 = new Bundle();
        args1.putString("dialog_title", getString(R.string.sort_by));
        args1.putString("filterType", "");
        args1.putParcelableArrayList("filter_data_list", sortByData);
        args1.putString("selectedFilter", selectedSortBy);
        args1.putString("filterExtraNote", "");
        sortByDialog.setArguments(args1);
        sortByDialog.setCancelable(true);
        sortByDialog.show(ft, "fragment_alert");
    }

    /**************** Fetch Sort By Data from server **************/
    public void getSortByFilterData() {
        // Shows a blocking progress dialog, loads the umpire sort options under
        // "getEcosystemSortByList", and opens the sort dialog once they are parsed; onStop cancels
        // this tag.
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        Call<JsonObject> call = NorviRex.apiClient.getEcosystemSortByList(
                Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), "UMPIRE");

        ApiCallManager.enqueue("getEcosystemSortByList", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, BaseResponse br) {
                // A response after detach returns at once, before the dialog is hidden or the
                // options are stored.
                if (!isAdded()) {
                    return;
                }
                Utils.hideProgress(dialog);
                if (err == null) {
                    try {
                        JSONArray jsonArray = br.getJsonArray();
                        Logger.d("", "getEcosystemSortByList: " + jsonArray);

                        // The cache is cleared before filling so a repeated load does not
                        // duplicate options.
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
                } else {
                    Logger.d("err " + err);
                    // On failure no options are cached, so the next tap on sort tries the server
                    // again.
                    CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
                }
            }
        });
    }

    /*********** Service Contact log add in server ************/
    private void servicesContactLog(String serviceId, final String mobile, final String name) {
        // Records the contact with the service id, type, mobile and name, then starts the call or
        // contact flow whatever the result. The request shares the booking list's
        // "get_book_service" tag, so onStop cancels it as well.
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ServicesContactLogRequest getMyServicesRequest = new ServicesContactLogRequest(serviceId, type, mobile, name);
        Call<JsonObject> call = NorviRex.apiClient.servicesContactLog(
                Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), getMyServicesRequest);

        ApiCallManager.enqueue("get_book_service", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, BaseResponse br) {
                Utils.hideProgress(dialog);

                if (err != null) {
                    Logger.d("servicesContactLog err " + err);
                }

                // br may be null on error, so the data is read only for logging.
                JsonObject jsonObject = br != null ? (JsonObject) br.getData() : null;
                Logger.d("servicesContactLog " + jsonObject);

                //Direct call
                if (!Utils.isEmptyString(mobile)) {
                    // With a primary mobile, the dialler opens on "tel:" plus the number; a device
                    // that cannot handle ACTION_DIAL gets a not-supported error bar instead.
                    try {
                        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.error_device_not_supported));
                    }

                } else {
                    // Without a mobile, the contact form opens with a contact type matching type;
                    // any other type value sends no contact type.
                    Intent intent = new Intent(getActivity(), ContactUsActivity.class);
                    if (type.equalsIgnoreCase("1")) {
                        intent.putExtra("extra_contact_type", "UMPIRE");
                    } else if (type.equalsIgnoreCase("2")) {
                        intent.putExtra("extra_contact_type", "SCORER");
                    } else if (type.equalsIgnoreCase("3")) {
                        intent.putExtra("extra_contact_type", "COMMENTATOR");
                    }
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * Stores the six leaderboard filters and, after 500 ms, refreshes the leaderboard from page
     * one using them. year and type must not be null because their ids are read directly, while
     * the other four use the same defaults as onRefresh.
     */
    public void setData(FilterModel yearFilter,
                        FilterModel monthFilter,
                        FilterModel countyFilter,
                        FilterModel typeFilter,
                        FilterModel stateFilter,
                        FilterModel cityFilter
    ) {
        this.yearFilter = yearFilter;
        this.monthFilter = monthFilter;
        this.countyFilter = countyFilter;
        this.typeFilter = typeFilter;
        this.stateFilter = stateFilter;
        this.cityFilter = cityFilter;
        // The fetch is posted rather than run at once, so the call happens 500 ms after setData
        // returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getLeaderBoardUmpireData(null, null, true, cityIds, yearFilter.getId(),
                        monthFilter != null ? monthFilter.getId() : "-1",
                        countyFilter != null ? countyFilter.getId() : "1", typeFilter.getId(),
                        stateFilter != null ? stateFilter.getId() : "-1",
                        cityFilter != null ? cityFilter.getId() : "-1");
            }
        }, 500);
    }

    /**
     * Sets the city ids and reloads page one. An empty id string falls back to userCity, so ""
     * gives "1" for a guest.
     */
    public void callFilterCities(String ecoSystemCityIds) {
        if (Utils.isEmptyString(ecoSystemCityIds)) {
            cityIds = userCity;
        } else {
            cityIds = ecoSystemCityIds;
        }

        // The full-screen progress bar is shown and the list hidden here, because loadmore is
        // usually already true and the fetch itself would not show the bar.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        if (getParentFragment() != null && (getParentFragment() instanceof BookingFragmentHome) && isAdded()) {
            String month = monthFilter != null ? monthFilter.getId() : "-1";
            String county = countyFilter != null ? countyFilter.getId() : "1";
            String city = cityFilter != null ? cityFilter.getId() : "-1";

            // Leaderboard mode passes "-1" as the city, and getLeaderBoardUmpireData stores that
            // in cityIds, replacing the value just set; its city filtering goes through cityFilter
            // instead.
            getLeaderBoardUmpireData(null, null, true, "-1", yearFilter.getId(), month, county, typeFilter.getId(), stateFilter != null ? stateFilter.getId() : "-1", city);
        } else {
            getBookUmpireData(null, null, true, cityIds);
        }
    }

    /**
     * Under BookingFragmentHome the total is handed to the parent. Otherwise the top bar shows the
     * umpire count, and the count view is hidden when there is no response or the total is 0.
     */
    public final void setUmpireCount() {
        if (getParentFragment() != null && (getParentFragment() instanceof BookingFragmentHome) && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).setCountValue(baseResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
            if (baseResponse != null && baseResponse.getTotalCount() > 0) {
                tvCount.setText(getString(R.string.umpire_count, String.valueOf(baseResponse.getTotalCount())));
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSortByFilter(@Nullable TitleValueModel filterData) {
        // Clearing the choice gives a null model, stored as "" so the booking request is sent with
        // no sort.
        selectedSortBy = filterData != null ? filterData.getValue() : "";

        // The sort change reloads page one; in leaderboard mode selectedSortBy is not part of the
        // request, and the city is sent as "-1".
        if (getParentFragment() != null && (getParentFragment() instanceof BookingFragmentHome) && isAdded()) {
            String month = monthFilter != null ? monthFilter.getId() : "-1";
            String county = countyFilter != null ? countyFilter.getId() : "1";
            String city = cityFilter != null ? cityFilter.getId() : "-1";

            getLeaderBoardUmpireData(null, null, true, "-1", yearFilter.getId(), month, county, typeFilter.getId(), stateFilter != null ? stateFilter.getId() : "-1", city);
        } else {
            getBookUmpireData(null, null, true, cityIds);
        }
    }

    /**
     * Draws only the completely visible rows, stacked in order, at the RecyclerView's width, with
     * each row centred horizontally. It adds the logo above and a 30 dp footer with the website
     * text below. For example, a 100-pixel logo, three 200-pixel rows and a 90-pixel footer give
     * 100 + 600 + 90 + 40 = 830 pixels of height. Any exception returns null.
     */
    private Bitmap shareBitmap(RecyclerView recyclerView) {
        try {
            // Returns null when the list has no adapter or layout manager, because no rows can be
            // drawn.
            if (recyclerView == null || recyclerView.getAdapter() == null || recyclerView.getLayoutManager() == null) {
                return null;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Partly visible rows at the top or bottom are left out; if no row is fully visible,
            // there is nothing to share and the method returns null.
            int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
            if (firstVisiblePosition == RecyclerView.NO_POSITION || lastVisiblePosition == RecyclerView.NO_POSITION) {
                return null;
            }
            List<View> visibleViews = new ArrayList<>();
            int totalHeight = 0;
            // A position whose view is not found is skipped, so the height counts only the rows
            // that are drawn.
            for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
                View view = layoutManager.findViewByPosition(position);
                if (view != null) {
                    visibleViews.add(view);
                    totalHeight += view.getHeight();
                }
            }
            if (visibleViews.isEmpty()) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(
                    recyclerView.getWidth(),
                    totalHeight,
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bitmap);
            int currentHeight = 0;
            for (View view : visibleViews) {
                int viewWidth = view.getWidth();
                // A row narrower than the list is centred; for example, a 1000-pixel bitmap and a
                // 960-pixel row give an offset of 20.
                int xOffset = (bitmap.getWidth() - viewWidth) / 2;  // Center horizontally
                canvas.save();
                canvas.translate(xOffset, currentHeight);
                view.draw(canvas);
                canvas.restore();
                currentHeight += view.getHeight();
            }
            // Load watermark image
            Bitmap watermark = BitmapFactory.decodeResource(recyclerView.getResources(), R.drawable.norvirex_logo);
            // Create custom footer message bitmap
            Bitmap footerBitmap = Bitmap.createBitmap(bitmap.getWidth(), Utils.convertDp2Pixels(recyclerView.getContext(), 30), Bitmap.Config.ARGB_8888);
            // The footer is filled with the grey background and carries the website text centred,
            // 14 dp high with its baseline 18 dp down.
            Canvas footerCanvas = new Canvas(footerBitmap);
            Typeface font = ResourcesCompat.getFont(getActivity(), R.font.secondary_regular_400);
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(recyclerView.getContext(), R.color.grayscale40));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(font);
            paint.setTextSize(Utils.convertDp2Pixels(recyclerView.getContext(), 14));
            footerCanvas.drawColor(ContextCompat.getColor(recyclerView.getContext(), R.color.grayscale10));
            footerCanvas.drawText(recyclerView.getContext().getString(R.string.website_link), footerCanvas.getWidth() / 2, Utils.convertDp2Pixels(recyclerView.getContext(), 18), paint);
            // Create final bitmap with watermark at top and footer at bottom
            int verticalPadding = 20;
            // The height adds 20 pixels of padding twice. The logo is drawn at y 10, the rows at
            // logo height + 20, and the footer right under the rows, so in the example above the
            // rows start at 120, the footer at 720, and 20 pixels stay free at the bottom.
            Bitmap combinedBitmap = Bitmap.createBitmap(
                    bitmap.getWidth(),
                    watermark.getHeight() + bitmap.getHeight() + footerBitmap.getHeight() + (2 * verticalPadding),
                    Bitmap.Config.ARGB_8888
            );
            Canvas combinedCanvas = new Canvas(combinedBitmap);
            // Draw a background color
            combinedCanvas.drawColor(ContextCompat.getColor(recyclerView.getContext(), R.color.grayscale10));
            // Draw watermark at top center
            int watermarkXOffset = (bitmap.getWidth() - watermark.getWidth()) / 2;
            combinedCanvas.drawBitmap(watermark, watermarkXOffset, 10, null);
            // Draw the main bitmap below watermark
            combinedCanvas.drawBitmap(bitmap, 0, watermark.getHeight() + verticalPadding, null);
            // Draw footer bitmap below the main bitmap
            combinedCanvas.drawBitmap(footerBitmap, 0, watermark.getHeight() + bitmap.getHeight() + verticalPadding, null);

            return combinedBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shares the rendered image with shareMessage, which is null in booking-list mode, as an image
     * share from the umpire listing. It runs only when the adapter has rows, and the bitmap may
     * still be null when no row is fully visible. Exceptions are printed and ignored.
     */
    public void shareTopList() {
        try {
            if (bookUmpireAdapter != null && !bookUmpireAdapter.getData().isEmpty()) {
                ApiExtensionKt.shareContent(requireActivity(), shareBitmap(recyclerView), ShareSheetSource.UMPIRE_LISTING, "image/*", shareMessage, true, "officials_leaderboard",
                        "Umpire", InAppRedirectionType.UMPIRE_LISTING.getType(), "", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
