/*
 * Shows a paged list of commentators, filled from one of two server calls: a booking-service list,
 * or a leaderboard query filtered by year, month, county, type, state and city when the fragment
 * sits inside BookingFragmentHome. Both loaders turn each JSON row into a BookGroundModel. They
 * build BookUmpireAdapter on the first non-empty reply, then either replace rows (refresh) or
 * append them (load-more), adding an ad placeholder row where settings allow. The fields loadmore,
 * loadingData and baseResponse are shared by the loaders, pull-to-refresh and load-more, and the
 * page cursor in baseResponse feeds the next request. The leaderboard paths read yearFilter and
 * typeFilter without a null check, so setData must run first.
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
import androidx.appcompat.app.ActionBar;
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

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's load-more listener, the swipe layout's refresh listener and the receiver
 * of the option picked in SortByDialogFragmentKt.
 */
public class BookCommentatorFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener {

    /**
     * The list of rows; its adapter is only set once a reply with at least one row arrives.
     */
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txtError)
    TextView txt_error;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    /**
     * Top bar holding the count; setCommentatorCount shows it only when the fragment is not hosted
     * by BookingFragmentHome.
     */
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;

    @BindView(R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;

    /**
     * Empty-state container; emptyViewVisibility hides it or shows it with an image, the message
     * and the reset button.
     */
    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tvSort)
    TextView tvSort;

    /**
     * Empty-state button labelled as a filter reset; its click runs filterClicked.
     */
    @BindView(R.id.btnAction)
    Button btnAction;

    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;

    /**
     * Bottom call-to-action, relabelled in onCreateView; its click runs contactUsClicked, which
     * opens the add-commentator screen.
     */
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;

    /**
     * Null until the first reply with rows, so every use in the click handlers, loaders and
     * load-more path checks it first.
     */
    public BookUmpireAdapter bookUmpireAdapter;
    /**
     * Last successful reply; its total count drives the counters and titles, and its page info
     * (hasPage, nextPage, datetime) decides whether and how the next page is requested.
     */
    public BaseResponse baseResponse;
    /**
     * False from the start of a request until its reply arrives. Loaders show the full-screen
     * progress bar only while it is false, which is the first load; later refresh and load-more
     * calls find it true and rely on their own indicators.
     */
    public boolean loadmore;
    /**
     * True between enqueueing a list request and handling its reply; onRefresh and
     * onLoadMoreRequested do nothing while it is set, so two list requests never overlap through
     * them.
     */
    public boolean loadingData = false;
    /**
     * City filter of the latest request; the booking-service loader sends "-1" in its place when
     * it is empty.
     */
    public String cityIds;
    /**
     * The list handed to the adapter; it is raw because it mixes BookGroundModel rows with the ad
     * placeholder that addBannerAds inserts.
     */
    public ArrayList itemArrayList = new ArrayList();
    /**
     * Sort options cached after the first fetch, so later taps open the dialog without another
     * request; passed to the dialog as a parcelable list.
     */
    public ArrayList sortByData = new ArrayList<>();
    /**
     * Default city filter, set to "-1" in onCreateView for non-guest users; callFilterCities falls
     * back to it when given an empty id.
     */
    public String userCity = "1";
    /**
     * Sent to the booking-service and contact-log calls and used to pick the dialog strings and
     * contact type; at its default "3" the commentator texts and "COMMENTATOR" are chosen.
     */
    public String type = "3";
    /**
     * selectedSortBy is sent to the booking-service call and stays empty until a sort option is
     * picked; ballTypeFilter keeps the last leaderboard type filter and is forwarded to the
     * profile screen.
     */
    public String selectedSortBy = "", ballTypeFilter = "";
    /**
     * Filters stored by setData. When a request is built, a null month, state or city becomes "-1"
     * and a null county becomes "1", while year and type are read directly.
     */
    public FilterModel yearFilter = null, monthFilter = null, countyFilter = null, typeFilter = null,
            stateFilter = null, cityFilter = null;
    /**
     * Share text from the leaderboard reply that created the adapter; shareTopList passes it to
     * the share sheet.
     */
    public String shareMessage = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is shared with other list screens; the title text and button labels set below
        // adapt it to commentators.
        View v = inflater.inflate(R.layout.fragment_matches_live, container, false);
        // Binding must happen before any bound view is touched, which includes every line that
        // follows.
        ButterKnife.bind(this, v);
        FirebaseHelper.getInstance(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent);
        // Replaces the field's initial list so each new view starts with no rows.
        itemArrayList = new ArrayList<>();
        lnr_btm.setVisibility(View.GONE);
        // Keeps the empty state hidden until the first reply decides what to show.
        emptyViewVisibility(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.are_commentator));
        btnContact.setText(getString(R.string.register));

        // Listener from the BaseQuickAdapter library attached to the RecyclerView; it reports taps
        // on row children and on whole rows by adapter position.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (bookUmpireAdapter != null) {
                    // The position indexes the adapter data, which can include the ad placeholder
                    // row, not only commentators.
                    BookGroundModel item = bookUmpireAdapter.getData().get(position);
                    if (view.getId() == R.id.btn_contact) {
                        // Guests only get a login warning; the call dialog is never built for
                        // them.
                        if (NorviRex.getApp().isGuestUser()) {
                            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                            return;
                        }
                        // Yes dismisses the dialog and logs the contact, after which
                        // servicesContactLog either dials or opens the contact form; No only
                        // dismisses it.
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        // The service id is turned into a string by concatenating
                                        // it with an empty string.
                                        servicesContactLog("" + item.getServiceId(), item.getpMobile(), item.getName());
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:

                                        dialog.dismiss();
                                        break;
                                }
                            }
                        };
                        // Picks title and message strings by type. With type at "3" the
                        // commentator pair is used, and if none of the three values matches, no
                        // dialog appears.
                        if (type.equalsIgnoreCase("1")) {
                            Utils.showAlert(getActivity(), getString(R.string.title_call_umpire, item.getName()), getString(R.string.msg_call_umpire), getString(R.string.btn_yes), getString(R.string.btn_no), dialogClickListener, true);
                        } else if (type.equalsIgnoreCase("2")) {
                            Utils.showAlert(getActivity(), getString(R.string.title_call_scorer, item.getName()), getString(R.string.msg_call_scorer), getString(R.string.btn_yes), getString(R.string.btn_no), dialogClickListener, true);
                        } else if (type.equalsIgnoreCase("3")) {
                            Utils.showAlert(getActivity(), getString(R.string.title_call_commentator, item.getName()), getString(R.string.msg_call_commentator), getString(R.string.btn_yes), getString(R.string.btn_no), dialogClickListener, true);
                        }


                    } else if (view.getId() == R.id.img_pic) {
                        // Tapping the avatar opens the profile photo full screen.
                        Utils.showFullImage(getActivity(), item.getProfilePhoto());
                    } else if (view.getId() == R.id.ivBadge) {
                        // The certified-official tooltip is filled with the literal word
                        // "Commentator".
                        Utils.showToolTip(getActivity(), view, getString(R.string.norvirex_certified_official, "Commentator"), null);
                    } else if (view.getId() == R.id.ivDm) {
                        // The analytics call is wrapped so that a failure there is only printed
                        // and the chat still opens.
                        try {
                            FirebaseHelper.getInstance(getActivity())
                                    .logEvent("Officials_leaderboard", "source", "dm_click_commentator");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Opens a direct-message chat with the row's user, tagged with the
                        // ecosystem source and commentator subtype, and pre-filled with the row's
                        // contact message.
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("playerId", item.getUserId());
                        intent.putExtra("isFromSource", DMOpenSources.ECOSYSTEM.getSource());
                        intent.putExtra("extra_dm_sub_type", DMOpenSubType.COMMENTATOR.getType());
                        intent.putExtra("extra_message", item.getContactMessage());
                        startActivity(intent);
                    } else if (view.getId() == R.id.tvTotalPointsValue) {
                        // The rating breakdown sheet belongs to BookingFragmentHome, so tapping
                        // the points value does nothing visible when hosted elsewhere; the
                        // analytics event is still logged.
                        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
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

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against taps that arrive with no adapter, an empty list, a negative
                // position or a detached activity.
                if (null != bookUmpireAdapter && !bookUmpireAdapter.getData().isEmpty() && position >= 0 && getActivity() != null) {
                    BookGroundModel item = bookUmpireAdapter.getData().get(position);
                    // Only rows of item type 1 open a profile; the ad placeholder, which
                    // addBannerAds gives item type 2, does not.
                    if (item.getItemType() == 1) {
                        Intent intent = new Intent(getActivity(), ServicesProfileActivity.class);
                        intent.putExtra("ecosystemId", item.getServiceId());
                        intent.putExtra("extra_user_id", item.getUserId());
                        // The current type filter goes along so the profile can use the same match
                        // type.
                        intent.putExtra("match_type", ballTypeFilter);
                        startActivity(intent);
                    }
                }
            }
        });

        // For any non-guest user this switches the default city from "1" to "-1".
        if (!NorviRex.getApp().isGuestUser() && (NorviRex.getApp().getCurrentUser().getCityId() != -1 || NorviRex.getApp().getCurrentUser().getCityId() != 0)) {
            userCity = String.valueOf(-1);
        }

        // Seeds the city filter so the first refresh or load-more has a value before any loader
        // sets one.
        cityIds = userCity;
        // Wires the sort control, which runs outside the ButterKnife click bindings.
        bindWidgetEventHandler();

        layRoot.setBackgroundResource(R.color.grayscale10);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    /**
     * For the bottom register prompt: guests get a login warning, and everyone else is sent to the
     * add-commentator screen.
     */
    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
            return;
        }
        Intent intent = new Intent(getActivity(), AddCommentatorActivityKt.class);
        startActivity(intent);
    }


    /**
     * Handles the empty-state reset button. Inside BookingActivity it clears the commentator
     * filter, zeroes the badge and reloads page one with city "-1" as a non-refresh call. Inside
     * BookingFragmentHome it clears the parent's filter and hands the reset to the parent.
     */
    @OnClick(R.id.btnAction)
    public void filterClicked() {
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).filterComm = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            getBookCommetatorData(null, null, false, "-1");
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
                ((BookingFragmentHome) getParentFragment()).filterComm = "";
                ((BookingFragmentHome) getParentFragment()).resetFilter();
            }
        }
    }


    /**
     * Loads one page from the booking-service endpoint. A null page means the first page, and
     * refresh true replaces the rows instead of appending. For example, (null, null, false, "-1")
     * creates the adapter, and onLoadMoreRequested later passes the reply's nextPage and datetime
     * to append page two.
     */
    public void getBookCommetatorData(Long page, final Long datetime, final boolean refresh, final String cityIds) {
        this.cityIds = cityIds;
        // The full-screen spinner appears only while no earlier reply has arrived, since loadmore
        // turns true after every reply.
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Both flags stay set until the callback, which blocks refresh and load-more while this
        // request is in flight.
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");
        // An empty city becomes "-1". The "get_book_service" tag lets onStop cancel this call.
        ApiCallManager.enqueue("get_book_service", NorviRex.apiClient.getBookServiceData(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), Utils.isEmptyString(cityIds) ? "-1" : cityIds, type, selectedSortBy, page, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // Replies arriving after the fragment is detached are dropped before any view is
                // touched.
                if (!isAdded())
                    return;

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (err == null) {
                    baseResponse = response;
                    // Only first-page requests update the count, so appended pages leave it as it
                    // is.
                    if (page == null) {
                        setCommentatorCount();
                    }

                    if (getActivity() instanceof EcosystemListingActivityKt) {
                        Logger.e("ACTIVITY TRUE");
                        ActionBar actionBar = ((EcosystemListingActivityKt) getActivity()).getSupportActionBar();
                        // When hosted by EcosystemListingActivityKt, the action bar title shows
                        // the total, with the "(n)" part styled through getSpanTextRegular.
                        Objects.requireNonNull(actionBar).setTitle(Utils.getSpanTextRegular(requireContext(), getString(R.string.booking_title, getString(R.string.commentator), String.valueOf(baseResponse.getTotalCount())),
                                "(" + baseResponse.getTotalCount() + ")"));
                    }

                    List<BookGroundModel> templist = new ArrayList<>();

                    // The Gson array is re-parsed as an org.json array because
                    // BookGroundModel.setCommentatorData reads a JSONObject.
                    JsonArray players = ((JsonArray) response.getData());

                    try {
                        JSONArray dataArray = new JSONArray(players.toString());

                        Logger.d("getBookServiceData " + response);
                        if (dataArray.length() > 0) {
                            JSONObject cObj;
                            BookGroundModel bookGroundModel;
                            for (int i = 0; i < dataArray.length(); i++) {
                                cObj = dataArray.getJSONObject(i);
                                bookGroundModel = new BookGroundModel();
                                bookGroundModel.setCommentatorData(cObj);
                                templist.add(bookGroundModel);
                            }

                            // First non-empty reply: the rows are copied into itemArrayList and
                            // the ad placeholder is inserted before the adapter is given that
                            // list, so the ad appears from the start.
                            if (bookUmpireAdapter == null) {
                                itemArrayList.addAll(templist);
                                bookUmpireAdapter = new BookUmpireAdapter(getActivity(), R.layout.raw_book_scorers_v2, itemArrayList, "3");
                                bookUmpireAdapter.setEnableLoadMore(true);
                                addBannerAds();

                                recyclerView.setAdapter(bookUmpireAdapter);

                                bookUmpireAdapter.setName("Commentated");
                                bookUmpireAdapter.setOnLoadMoreListener(BookCommentatorFragment.this, recyclerView);
                                // A reply without page info is treated as the only page, so the
                                // load-more footer is ended at once.
                                if (null != baseResponse && !baseResponse.hasPage()) {
                                    bookUmpireAdapter.loadMoreEnd(true);
                                }
                            } else {
                                // On refresh, both the adapter data and itemArrayList are cleared
                                // before refilling, the ad is inserted again, and load-more is
                                // re-enabled because an earlier last page may have ended it.
                                if (refresh) {
                                    bookUmpireAdapter.getData().clear();
                                    itemArrayList.clear();
                                    itemArrayList.addAll(templist);
                                    addBannerAds();
                                    bookUmpireAdapter.setNewData(itemArrayList);
                                    bookUmpireAdapter.setEnableLoadMore(true);
                                } else {
                                    // Appended pages get no ad; only the first build and refreshes
                                    // call addBannerAds.
                                    bookUmpireAdapter.addData(templist);
                                    bookUmpireAdapter.loadMoreComplete();
                                }

                                // A nextPage of 0 marks the last page and closes the footer for
                                // good.
                                if (null != baseResponse && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                    bookUmpireAdapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            // An empty page clears the list only on refresh; an empty load-more
                            // page leaves the existing rows in place.
                            if (refresh && bookUmpireAdapter != null) {
                                bookUmpireAdapter.getData().clear();
                                itemArrayList.clear();
                                bookUmpireAdapter.notifyDataSetChanged();
                            }
                            if (null != baseResponse && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                // The footer is ended one second later, and only if an adapter
                                // exists by then.
                                android.os.Handler handler = new android.os.Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        if (bookUmpireAdapter != null) bookUmpireAdapter.loadMoreEnd(true);
                                    }
                                }, 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    mSwipeRefreshLayout.setRefreshing(false);

                    // Set again so later load-more and refresh calls are allowed.
                    loadmore = true;

                    // The empty state appears when no adapter exists yet or it holds no rows.
                    if (bookUmpireAdapter == null || bookUmpireAdapter.getData().size() == 0) {
                        emptyViewVisibility(true, getString(R.string.error_book_ground));
                    } else {
                        emptyViewVisibility(false, "");
                    }
                    loadingData = false;
                } else {
                    // Flags are reset on failure too, so the user can retry with a swipe or a
                    // scroll.
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getBookServiceData err " + err);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // A failed refresh drops the old rows rather than keeping stale data.
                    if (refresh && bookUmpireAdapter != null) {
                        bookUmpireAdapter.getData().clear();
                        itemArrayList.clear();
                    }

                    // Finishing the footer lets a later scroll ask for the same page again.
                    if (bookUmpireAdapter != null && bookUmpireAdapter.getData().size() > 0) {
                        bookUmpireAdapter.loadMoreComplete();
                    }

                    // The server's error message and a hidden list are shown only when no rows
                    // remain; otherwise the existing rows stay visible.
                    if (itemArrayList.size() <= 0) {
                        emptyViewVisibility(true, err.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Same flow as getBookCommetatorData, but against the leaderboard endpoint for "COMMENTATOR"
     * with the given filters. Inside this method, type is the parameter (the type filter id), not
     * the field. The differences are the fallback title when the count is 0, and the reply message
     * and share text, which are read only when the adapter is first built.
     */
    public final void getLeaderBoardCommentatorData(Long page, final Long datetime, final boolean refresh, final String cityIds, String year,
                                               String month, String county, String type, String state, String city) {
        this.cityIds = cityIds;
        // Keeps the type filter so row taps can pass it to the profile screen.
        this.ballTypeFilter = type;
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");
        // Shares the "get_book_service" tag, so onStop cancels leaderboard requests as well.
        ApiCallManager.enqueue("get_book_service", NorviRex.apiClient.getLeaderBoardScorrerData(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), "COMMENTATOR", year, month, county, type, state, city, page, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (!isAdded())
                    return;

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (err == null) {
                    baseResponse = response;
                    if (page == null) {
                        setCommentatorCount();
                    }

                    if (getActivity() instanceof EcosystemListingActivityKt) {
                        Logger.e("ACTIVITY TRUE");
                        // A count of 0 drops the "(n)" suffix and leaves only the plain
                        // commentator title.
                        if (baseResponse.getTotalCount() > 0) {
                            ActionBar actionBar = ((EcosystemListingActivityKt) getActivity()).getSupportActionBar();
                            Objects.requireNonNull(actionBar).setTitle(Utils.getSpanTextRegular(requireContext(), getString(R.string.booking_title, getString(R.string.commentator), String.valueOf(baseResponse.getTotalCount())),
                                    "(" + baseResponse.getTotalCount() + ")"));
                        } else {
                            ActionBar actionBar = ((EcosystemListingActivityKt) getActivity()).getSupportActionBar();
                            Objects.requireNonNull(actionBar).setTitle(getString(R.string.commentator));
                        }
                    }

                    List<BookGroundModel> templist = new ArrayList<>();

                    JsonArray players = ((JsonArray) response.getData());

                    try {
                        JSONArray dataArray = new JSONArray(players.toString());

                        Logger.d("getBookServiceData " + response);
                        if (dataArray.length() > 0) {
                            JSONObject cObj;
                            BookGroundModel bookGroundModel;
                            for (int i = 0; i < dataArray.length(); i++) {
                                cObj = dataArray.getJSONObject(i);
                                bookGroundModel = new BookGroundModel();
                                bookGroundModel.setCommentatorData(cObj);
                                templist.add(bookGroundModel);
                            }

                            if (bookUmpireAdapter == null) {

                                // The server message appears only when the adapter is first built,
                                // so load-more pages and refreshes do not show it again.
                                if (response.getMessage() != null && !response.getMessage().isEmpty()) {
                                    CommonUtilsKt.showBottomSuccessBar(requireActivity(), response.getMessage());
                                }
                                // Stored for shareTopList; a reply that only refreshes an existing
                                // adapter does not update it.
                                shareMessage = response.getShareMessage();

                                itemArrayList.addAll(templist);
                                bookUmpireAdapter = new BookUmpireAdapter(getActivity(), R.layout.raw_book_scorers_v2, itemArrayList, "3");
                                bookUmpireAdapter.setEnableLoadMore(true);
                                addBannerAds();

                                recyclerView.setAdapter(bookUmpireAdapter);

                                bookUmpireAdapter.setName("Commentated");
                                bookUmpireAdapter.setOnLoadMoreListener(BookCommentatorFragment.this, recyclerView);
                                if (null != baseResponse && !baseResponse.hasPage()) {
                                    bookUmpireAdapter.loadMoreEnd(true);
                                }
                            } else {
                                // Refresh handling matches the booking-service loader: clear,
                                // refill, insert the ad again and re-enable load-more.
                                if (refresh) {
                                    bookUmpireAdapter.getData().clear();
                                    itemArrayList.clear();
                                    itemArrayList.addAll(templist);
                                    addBannerAds();
                                    bookUmpireAdapter.setNewData(itemArrayList);
                                    bookUmpireAdapter.setEnableLoadMore(true);
                                } else {
                                    bookUmpireAdapter.addData(templist);
                                    bookUmpireAdapter.loadMoreComplete();
                                }

                                // A nextPage of 0 closes the footer after both appends and
                                // refreshes.
                                if (null != baseResponse && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                    bookUmpireAdapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            if (refresh && bookUmpireAdapter != null) {
                                bookUmpireAdapter.getData().clear();
                                itemArrayList.clear();
                                bookUmpireAdapter.notifyDataSetChanged();
                            }
                            // An empty last page closes the footer after one second, if the
                            // adapter exists by then.
                            if (null != baseResponse && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                android.os.Handler handler = new android.os.Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        if (bookUmpireAdapter != null) bookUmpireAdapter.loadMoreEnd(true);
                                    }
                                }, 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    mSwipeRefreshLayout.setRefreshing(false);

                    loadmore = true;

                    // Empty state when no adapter exists or it holds no rows.
                    if (bookUmpireAdapter == null || bookUmpireAdapter.getData().size() == 0) {
                        emptyViewVisibility(true, getString(R.string.error_book_ground));
                    } else {
                        emptyViewVisibility(false, "");
                    }
                    loadingData = false;
                } else {
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getBookServiceData err " + err);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Error handling mirrors the booking-service loader: a refresh clears the rows
                    // and the message shows only if nothing is left.
                    if (refresh && bookUmpireAdapter != null) {
                        bookUmpireAdapter.getData().clear();
                        itemArrayList.clear();
                    }

                    if (bookUmpireAdapter != null && bookUmpireAdapter.getData().size() > 0) {
                        bookUmpireAdapter.loadMoreComplete();
                    }

                    if (itemArrayList.size() <= 0) {
                        emptyViewVisibility(true, err.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Logs a contact attempt with a blocking progress dialog. Whatever the outcome of the call, it
     * then dials the given number, or opens the contact form when there is no number.
     */
    private void servicesContactLog(String id, final String mobile, String jerseyName) {
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        // The request carries the field type, so with "3" the log is recorded as a commentator
        // contact.
        ServicesContactLogRequest servicesContactLogRequest = new ServicesContactLogRequest(id, type, mobile, jerseyName);
        // Uses the same "get_book_service" tag, so onStop also cancels a pending contact log
        // before its follow-up runs.
        ApiCallManager.enqueue("get_book_service", NorviRex.apiClient.servicesContactLog(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), servicesContactLogRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The dialog is hidden first, on success and on error alike.
                Utils.hideProgress(dialog);
                if (err != null) {
                    Logger.d("servicesContactLog err " + err);
                }
                if (response != null) {
                    Logger.d("servicesContactLog " + ((JsonObject) response.getData()));
                }

                // Dialing goes through ACTION_DIAL, which opens the dialer without placing the
                // call. If no activity can handle it, the exception is caught and a
                // device-not-supported bar is shown.
                if (!Utils.isEmptyString(mobile)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.error_device_not_supported));
                    }
                } else {
                    // With no number, the contact form opens with a contact type matching type; a
                    // value outside "1" to "3" adds no type extra.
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
     * When hosted by BookingFragmentHome, the total goes to the parent's counter. Otherwise the
     * top bar is shown and the count text appears only for a total above 0; a total of 0 or no
     * reply hides it.
     */
    private void setCommentatorCount() {
        if (null != getParentFragment() && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).setCountValue(baseResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (null != baseResponse && baseResponse.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.commentator_count, String.valueOf(baseResponse.getTotalCount())));
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the city filter, falling back to userCity when the id is empty. It shows the spinner
     * and hides the list, and only when hosted by BookingFragmentHome does it reload page one of
     * the leaderboard with refresh on.
     */
    public void callFilterCities(String cityIds) {
        if (Utils.isEmptyString(cityIds)) {
            this.cityIds = userCity;
        } else {
            this.cityIds = cityIds;
        }

        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        if (null != getParentFragment() && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            String yearId = yearFilter.getId();
            String monthId = monthFilter == null ? "-1" : monthFilter.getId();
            String county = countyFilter == null ? "1" : countyFilter.getId();
            String dataType = typeFilter.getId();
            String state = stateFilter == null ? "-1" : stateFilter.getId();
            String city = cityFilter == null ? "-1" : cityFilter.getId();

            // The cityIds passed here is the method argument, so an empty id reaches the loader as
            // is, even though the field was set to userCity above.
            getLeaderBoardCommentatorData(null, null, true, cityIds, yearId, monthId, county, dataType, state, city);
        }
    }

    /**
     * Fetches the commentator sort options, replaces the cache with them and opens the dialog; an
     * error shows a bar and opens nothing.
     */
    public void getSortByFilterData() {
        final Dialog progressDialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("getEcosystemSortByList", NorviRex.apiClient.getEcosystemSortByList(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), "COMMENTATOR"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (!isAdded())
                    return;

                Utils.hideProgress(progressDialog);
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
                    return;
                } else {
                    try {
                        JSONArray data = response.getJsonArray();
                        Logger.d("", "getEcosystemSortByList: " + data);
                        // Cleared before filling, so a second fetch replaces the options rather
                        // than adding duplicates.
                        sortByData.clear();

                        for (int i = 0; i < data.length(); i++) {
                            // optString gives "" for a missing title or value instead of throwing.
                            String title = data.getJSONObject(i).optString("title");
                            String value = data.getJSONObject(i).optString("value");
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
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_eco_system_city_id") == 0) {
            if (NorviRex.getApp().getCurrentUser() != null) {
                NorviRex.getApp().getCurrentUser().getCityId();
            } else {
                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
            }
        }
    }

    /**
     * The sort tap reuses cached options when there are any; otherwise getSortByFilterData fetches
     * them and opens the dialog itself.
     */
    private void bindWidgetEventHandler() {
        tvSort.setOnClickListener(view -> {
            if (sortByData.size() > 0) {
                openSortBy();
            } else {
                getSortByFilterData();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // No request is made while one is running, before any response, or when the server reports
        // no next page. The footer is ended 1.5 s later, and only if loadmore is true and no next
        // page is reported then, so a request started in the meantime is left alone.
        if (loadingData || !loadmore || null == baseResponse || !baseResponse.hasPage() || !baseResponse.getPage().hasNextPage()) {
            new android.os.Handler().postDelayed(new Runnable() {
                public void run() {
                    if (loadmore && (null == baseResponse || !baseResponse.hasPage() || !baseResponse.getPage().hasNextPage())) {
                        bookUmpireAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
            return;
        }

        // Inside BookingFragmentHome, the next leaderboard page is requested with the reply's
        // cursor and the current filters, appending because refresh is false. For example,
        // nextPage 2 with datetime d asks for page 2 as of d. Elsewhere the booking-service list
        // is paged the same way.
        if (null != getParentFragment() && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            Long page = baseResponse.getPage().getNextPage();
            Long datetime = baseResponse.getPage().getDatetime();
            String cityIds = this.cityIds;
            String yearId = yearFilter.getId();
            String monthId = monthFilter == null ? "-1" : monthFilter.getId();
            String county = countyFilter == null ? "1" : countyFilter.getId();
            String dataType = typeFilter.getId();
            String state = stateFilter == null ? "-1" : stateFilter.getId();
            String city = cityFilter == null ? "-1" : cityFilter.getId();

            getLeaderBoardCommentatorData(page, datetime, false, cityIds, yearId, monthId, county, dataType, state, city);
        } else {
            getBookCommetatorData(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, this.cityIds);
        }
    }

    /**
     * Pull-to-refresh reloads page one with refresh on, so rows are replaced; it returns early
     * while a list request is running.
     */
    @Override
    public void onRefresh() {
        if (loadingData) {
            return;
        }

        if (null != getParentFragment() && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            String cityIds = this.cityIds;
            String yearId = yearFilter.getId();
            String monthId = monthFilter == null ? "-1" : monthFilter.getId();
            String county = countyFilter == null ? "1" : countyFilter.getId();
            String dataType = typeFilter.getId();
            String state = stateFilter == null ? "-1" : stateFilter.getId();
            String city = cityFilter == null ? "-1" : cityFilter.getId();

            getLeaderBoardCommentatorData(null, null, true, cityIds, yearId, monthId, county, dataType, state, city);
        } else {
            getBookCommetatorData(null, null, true, this.cityIds);
        }
    }

    /**
     * Returns early when the fragment is detached. Otherwise it hides the empty state, or shows it
     * with the blank-state image, the given message as its title, no detail text and the reset
     * button.
     */
    private void emptyViewVisibility(boolean isEmpty, String errorMessage) {
        if (!isAdded()) {
            return;
        }

        if (!isEmpty) {
            viewEmpty.setVisibility(View.GONE);
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
        // setMargins takes pixels, so the top gap is 10 px, not 10 dp.
        layoutParams.setMargins(0, 10, 0, 0);
        viewEmpty.setLayoutParams(layoutParams);
        viewEmpty.setVisibility(View.VISIBLE);
        ivImage.setVisibility(View.VISIBLE);
        ivImage.setImageResource(R.drawable.ecosystem_blank_state);
        tvTitle.setText(errorMessage);
        tvDetail.setVisibility(View.GONE);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(getString(R.string.reset_filter));
    }

    /**
     * Opens the sort dialog with the cached options and the current selection so it can mark it.
     * It is shown through the child fragment manager, which makes this fragment the dialog's
     * parent.
     */
    private void openSortBy() {
        FragmentManager fragmentManager = getChildFragmentManager();
        SortByDialogFragmentKt sortByDialogFragment = SortByDialogFragmentKt.Companion.newInstance();
        sortByDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle options = new Bundle();
        options.putString("dialog_title", getString(R.string.sort_by));
        options.putString("filterType", "");
        options.putParcelableArrayList("filter_data_list", sortByData);
        options.putString("selectedFilter", selectedSortBy);
        options.putString("filterExtraNote", "");
        sortByDialogFragment.setArguments(options);
        sortByDialogFragment.setCancelable(true);
        sortByDialogFragment.show(fragmentManager, "fragment_alert");
    }

    /**
     * A null choice clears the sort. A reload of page one with refresh on follows only when hosted
     * by BookingFragmentHome.
     */
    @Override
    public void onSortByFilter(TitleValueModel filterData) {
        selectedSortBy = filterData != null ? filterData.getValue() : "";
        if (null != getParentFragment() && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            String cityIds = this.cityIds;
            String yearId = yearFilter.getId();
            String monthId = monthFilter == null ? "-1" : monthFilter.getId();
            String county = countyFilter == null ? "1" : countyFilter.getId();
            String dataType = typeFilter.getId();
            String state = stateFilter == null ? "-1" : stateFilter.getId();
            String city = cityFilter == null ? "-1" : cityFilter.getId();

            getLeaderBoardCommentatorData(null, null, true, cityIds, yearId, monthId, county, dataType, state, city);
        }
    }

    /**
     * Adds one ad placeholder (item type 2) when ads are allowed and community listing ads are set
     * to 1. It goes at the configured position, or at the end when the list is shorter. With
     * position 3, a 2-row list gets it at index 2, and a 10-row list gets it at index 3, pushing
     * later rows down.
     */
    private void addBannerAds() {

        if (getActivity() != null && CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() == 1) {
            BookGroundModel bookGroundModel = new BookGroundModel();
            bookGroundModel.setItemType(2);
            if (itemArrayList.size() < (NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition())) {
                itemArrayList.add((bookGroundModel));
            } else {
                itemArrayList.add(NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition(), (bookGroundModel));
            }
        }
    }

    /**
     * Stores the six filters, then 500 ms later loads page one of the leaderboard with refresh on.
     * The delayed block uses the arguments captured here, not the fields, but reads this.cityIds
     * when it runs. year and type must not be null.
     */
    public void setData(FilterModel year, FilterModel month, FilterModel county, FilterModel type, FilterModel state, FilterModel city) {
        yearFilter = year;
        monthFilter = month;
        countyFilter = county;
        typeFilter = type;
        stateFilter = state;
        cityFilter = city;

        new android.os.Handler().postDelayed(() -> {
                    String cityIds = this.cityIds;
                    String yearId = year.getId();
                    String monthId = month == null ? "-1" : month.getId();
                    // A null county becomes "1", while a null month, state or city becomes "-1".
                    String county1 = county == null ? "1" : county.getId();
                    String dataType = type.getId();
                    String state1 = state == null ? "-1" : state.getId();
                    String city1 = city == null ? "-1" : city.getId();

                    getLeaderBoardCommentatorData(null, null, true, cityIds, yearId, monthId, county1, dataType, state1, city1);
                }
                , 500);
    }

    /**
     * Cancels pending list, contact-log and sort-option calls when the fragment stops, so their
     * callbacks do not run against a stopped screen.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_book_service");
        ApiCallManager.cancelCall("getEcosystemSortByList");
        super.onStop();
    }

    /**
     * Register button in the layout; it behaves like contactUsClicked: guests get a warning,
     * others open the add-commentator screen.
     */
    @OnClick(R.id.btnCreateServices)
    public void registerClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
            return;
        }
        Intent intent = new Intent(getActivity(), AddCommentatorActivityKt.class);
        startActivity(intent);
    }

    /**
     * Shares an image of the rows currently on screen, along with shareMessage and
     * commentator-listing tags. Nothing happens when there are no rows, and any exception is only
     * printed.
     */
    public void shareTopList() {
        try {
            if (null == bookUmpireAdapter || bookUmpireAdapter.getData().isEmpty()) {
                return;
            }

            Bitmap bitmap = shareBitmap(recyclerView);
            ApiExtensionKt.shareContent(requireActivity(),
                    bitmap,
                    ShareSheetSource.COMMENTATOR_LISTING,
                    "image/*",
                    shareMessage,
                    true,
                    "officials_leaderboard",
                    "commentator",
                    InAppRedirectionType.COMMENTATOR_LISTING.getType(),
                    "",
                    ""
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Draws the fully visible rows with the logo above and the website link below.
    public final Bitmap shareBitmap(RecyclerView view) {
        try {
            // Returns null when the list has no adapter or layout manager yet.
            if (view == null || view.getAdapter() == null || view.getLayoutManager() == null) return null;

            // The cast matches the LinearLayoutManager set in onCreateView.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) view.getLayoutManager();
            int firstCompletelyVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            int lastCompletelyVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();

            // NO_POSITION means no row is fully on screen, so there is nothing to draw.
            if (firstCompletelyVisibleItem == RecyclerView.NO_POSITION || lastCompletelyVisibleItem == RecyclerView.NO_POSITION) return null;

            List<View> visibleViews = new ArrayList<>();
            int totalHeight = 0;

            // Row heights are summed to size the image; rows of 200, 220 and 200 px give a strip
            // 620 px tall.
            for (int i = firstCompletelyVisibleItem; i <= lastCompletelyVisibleItem; i++) {
                View child = linearLayoutManager.findViewByPosition(i);
                if (child != null) {
                    visibleViews.add(child);
                    totalHeight += child.getHeight();
                }
            }

            if (visibleViews.isEmpty()) return null;

            // The row strip is as wide as the RecyclerView itself.
            Bitmap recyclerViewBitmap = Bitmap.createBitmap(view.getWidth(), totalHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(recyclerViewBitmap);
            int currentHeight = 0;

            for (View child : visibleViews) {
                // A row narrower than the list is centred by half the difference.
                int leftOffset = (recyclerViewBitmap.getWidth() - child.getWidth()) / 2;
                // Saving and restoring around the translate keeps each row's offset from carrying
                // over to the next one.
                canvas.save();
                canvas.translate(leftOffset, currentHeight);
                child.draw(canvas);
                canvas.restore();
                currentHeight += child.getHeight();
            }

            // The logo is decoded at the size Android picks for the resource density.
            Bitmap logoBitmap = BitmapFactory.decodeResource(view.getResources(), R.drawable.norvirex_logo);
            int linkHeight = 30;
            // A 30 dp strip for the website text, converted to pixels.
            Bitmap linkBitmap = Bitmap.createBitmap(recyclerViewBitmap.getWidth(), Utils.convertDp2Pixels(view.getContext(), linkHeight), Bitmap.Config.ARGB_8888);
            Canvas linkCanvas = new Canvas(linkBitmap);
            Typeface typeface = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400);

            Paint linkPaint = new Paint();
            linkPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.grayscale40));
            linkPaint.setTextAlign(Paint.Align.CENTER);
            linkPaint.setTypeface(typeface);
            linkPaint.setTextSize(Utils.convertDp2Pixels(view.getContext(), 14));

            linkCanvas.drawColor(ContextCompat.getColor(view.getContext(), R.color.grayscale10));
            // The text is centred horizontally, with its baseline 18 dp from the top of the strip.
            linkCanvas.drawText(view.getContext().getString(R.string.website_link), linkCanvas.getWidth() / 2, Utils.convertDp2Pixels(view.getContext(), 18), linkPaint);

            // Height is logo + rows + link + 40. With a 100 px logo, 620 px of rows and a 90 px
            // link, that gives 850. The logo sits at y 10, the rows at 120 and the link at 740,
            // ending at 830 and leaving 20 px below.
            Bitmap combinedBitmap = Bitmap.createBitmap(recyclerViewBitmap.getWidth(), logoBitmap.getHeight() + recyclerViewBitmap.getHeight() + linkBitmap.getHeight() + 40, Bitmap.Config.ARGB_8888);

            Canvas combinedCanvas = new Canvas(combinedBitmap);
            combinedCanvas.drawColor(ContextCompat.getColor(view.getContext(), R.color.grayscale10));

            combinedCanvas.drawBitmap(logoBitmap, (recyclerViewBitmap.getWidth() - logoBitmap.getWidth()) / 2, 10, null);
            combinedCanvas.drawBitmap(recyclerViewBitmap, 0, logoBitmap.getHeight() + 20, null);
            combinedCanvas.drawBitmap(linkBitmap, 0, logoBitmap.getHeight() + recyclerViewBitmap.getHeight() + 20, null);
            return combinedBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
