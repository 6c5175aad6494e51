/*
 * Shows a paged list of scorers in one of two modes, chosen on each load by whether the parent
 * fragment is a BookingFragmentHome: a leaderboard fetched with year, month, county, type, state
 * and city filter ids, or a booking listing fetched with city ids, the service type and a sort
 * value. Both loaders feed one BookUmpireAdapter over the shared itemArrayList, keep baseResponse
 * as the source of paging and counts, and use the loadingData and loadmore flags to decide when
 * refresh and load-more may start a request. Row taps open a profile, a chat, an info sheet or a
 * call dialog that logs the contact before dialing or opening a contact form. In leaderboard mode,
 * setData must supply the filters before refresh, load-more, sort or city changes, since those
 * paths read the year and type filters without null checks. The fully visible rows can also be
 * drawn into a framed image for sharing.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own refresh, load-more and sort-choice listener, so each of those events
 * ends in one of the two loaders below.
 */
public class BookScorerFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, SortByDialogFragmentKt.SortByListener {
    /**
     * The views below are injected by ButterKnife.bind in onCreateView, so none of them can be
     * used before that call.
     */
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;

    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;


    /**
     * Last successful response from either loader. Paging (hasPage, next page, datetime) and the
     * count label read it, and it stays null until the first success, which keeps load-more from
     * starting.
     */
    public BaseResponse baseResponse;
    /**
     * Created on the first non-empty successful page and reused afterwards; a refresh replaces its
     * rows and later pages append to them.
     */
    public BookUmpireAdapter bookUmpireAdapter;
    /**
     * True while a list request is in flight; onRefresh and onLoadMoreRequested start nothing
     * while it is set.
     */
    public boolean loadingData = false;
    /**
     * Sort options cached from the server; once filled, the sort label opens the dialog without a
     * new request.
     */
    public ArrayList sortByData = new ArrayList<>();

    /**
     * Default city value used when no cities are given; it starts as "1" and onCreateView changes
     * it to "-1" for signed-in users.
     */
    public String userCity = "1";
    /**
     * cityIds is the city list sent by the listing loader. type is the service type sent with
     * listing and contact-log requests and picks the call dialog and contact form; the code maps
     * "1", "2" and "3" to umpire, scorer and commentator.
     */
    public String cityIds, type = "2";
    /**
     * Sort value chosen in the sort dialog; empty means no sort, and the listing loader sends it
     * as it is.
     */
    public String selectedSortBy = "";
    /**
     * Type id of the last leaderboard request, forwarded to the profile screen as match_type; it
     * stays empty until a leaderboard load has run.
     */
    public String ballTypeFilter = "";
    /**
     * Backing list for the adapter, created in onCreateView; it holds scorer rows plus any banner
     * ad row.
     */
    public ArrayList itemArrayList;


    /**
     * Leaderboard filters set by setData. Year and type ids are read directly, while a null month,
     * state or city falls back to "-1" and a null county to "1".
     */
    public FilterModel yearFilter, monthFilter, countyFilter, typeFilter, stateFilter, cityFilter;

    /**
     * Stores the leaderboard filters and, 500 ms later on the calling thread's looper, loads the
     * first page as a refresh. Example: with month and city null, the request sends month "-1" and
     * city "-1" next to the year, county, type and state ids. Each call posts its own delayed
     * load.
     */
    public void setData(final FilterModel yearFilter, final FilterModel monthFilter, final FilterModel countyFilter, final FilterModel typeFilter, final FilterModel stateFilter, final FilterModel cityFilter) {
        this.yearFilter = yearFilter;
        this.monthFilter = monthFilter;
        this.countyFilter = countyFilter;
        this.typeFilter = typeFilter;
        this.stateFilter = stateFilter;
        this.cityFilter = cityFilter;
        if(typeFilter!=null){
            Logger.e("year -"+typeFilter.getId());
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getLeaderBoardScorrerData(null, null, true, yearFilter.getId(), monthFilter == null ? "-1" : monthFilter.getId(), countyFilter == null ? "1" : countyFilter.getId(), typeFilter.getId(), stateFilter == null ? "-1" : stateFilter.getId(), cityFilter == null ? "-1" : cityFilter.getId());
            }
        }, 500);


    }

    /**
     * Runs from the empty view's reset button. Inside a BookingActivity it clears the activity's
     * scorer filter, zeroes its filter count and loads the listing with cities "-1". Under a
     * BookingFragmentHome it clears the parent's filter and calls its resetFilter; no request
     * starts here in that case.
     */
    @OnClick(R.id.btnAction)
    public void filterClicked() {
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).filterScorer = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            // No page or datetime is passed, so the response also updates the count label.
            getBookScorerData(null, null, false, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).filterScorer = "";
            ((BookingFragmentHome) getParentFragment()).resetFilter();

        }
    }

    /**
     * Inflates the shared list layout, binds the views, sets up the list and its tap handling and
     * picks the default city. No data is requested here.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, view);

        FirebaseHelper.getInstance(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
        // itemArrayList is created here, so the loaders and addBannerAds rely on onCreateView
        // having run first.
        itemArrayList = new ArrayList();
        // The bottom bar and the empty view start hidden; a response decides later whether the
        // empty view appears.
        lnr_btm.setVisibility(View.GONE);
        emptyViewVisibility(false, "");
        // The contact block invites scorers to register, and its button runs contactUsClicked.
        txtContactTitle.setText(getActivity().getString(R.string.are_scorer));
        btnContact.setText(getString(R.string.register));


        // The touch listener is attached before any adapter exists and reads rows through the
        // bookUmpireAdapter field, so it serves whichever adapter the loaders build later.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // Row taps do nothing while there is no adapter or it has no rows.
                if (bookUmpireAdapter != null && !bookUmpireAdapter.getData().isEmpty()) {
                    if (position >= 0) {
                        if (getActivity() == null) return;
                        final BookGroundModel bookGroundModel = bookUmpireAdapter.getData().get(position);
                        // Only item type 1 opens a profile; banner rows added by addBannerAds have
                        // item type 2 and ignore taps.
                        if (bookGroundModel.getItemType() == 1) {
                            Intent i = new Intent(getActivity(), ServicesProfileActivity.class);
                            // The profile receives the service id, the user id and ballTypeFilter,
                            // which is still empty in listing mode unless a leaderboard load has
                            // run.
                            i.putExtra("ecosystemId", bookGroundModel.getServiceId());
                            i.putExtra("extra_user_id", bookGroundModel.getUserId());
                            i.putExtra("match_type", ballTypeFilter);
                            startActivity(i);
                        }
                    }
                }
            }

            // Handles taps on child views inside a row, choosing the action by the tapped view's
            // id.
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                if (bookUmpireAdapter != null) {
                    final BookGroundModel bookGroundModel = bookUmpireAdapter.getData().get(position);


                    // Contact: guests only get a login warning. Others confirm in a dialog whose
                    // texts follow the type field, and confirming runs servicesContactLog, which
                    // then dials or opens the contact form.
                    if (view.getId() == R.id.btn_contact) {
                        if (NorviRex.getApp().isGuestUser()) {
                            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                            return;
                        }
                        // The listener holds this row's model, so the contact log and the call use
                        // the tapped scorer.
                        final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int id) {
                                switch (id) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        servicesContactLog("" + bookGroundModel.getServiceId(), bookGroundModel.getpMobile(), bookGroundModel.getName());

                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        };

                        // With the default type "2" the scorer texts are shown; a type other than
                        // "1", "2" or "3" shows no dialog at all.
                        if (type.equalsIgnoreCase("1")) {
                            //umpire
                            Utils.showAlert(getActivity(), getString(R.string.title_call_umpire, bookGroundModel.getName()), getString(R.string.msg_call_umpire), getString(R.string.btn_yes), getString(R.string.btn_no), listener, true);
                        } else if (type.equalsIgnoreCase("2")) {
                            Utils.showAlert(getActivity(), getString(R.string.title_call_scorer, bookGroundModel.getName()), getString(R.string.msg_call_scorer), getString(R.string.btn_yes), getString(R.string.btn_no), listener, true);
                        } else if (type.equalsIgnoreCase("3")) {
                            Utils.showAlert(getActivity(), getString(R.string.title_call_commentator, bookGroundModel.getName()), getString(R.string.msg_call_commentator), getString(R.string.btn_yes), getString(R.string.btn_no), listener, true);
                        }
                    } else if (view.getId() == R.id.img_pic) {
                        // The profile photo tap opens the full-size image.
                        Utils.showFullImage(getActivity(), bookGroundModel.getProfilePhoto());

                    } else if (view.getId() == R.id.ivBadge) {
                        // The certified badge shows a tooltip that names the Scorer role.
                        Utils.showToolTip(getActivity(), view, getString(R.string.norvirex_certified_official,"Scorer"), null);
                    } else if (view.getId() == R.id.ivDm) {
                        // Analytics failures are caught and printed so the chat still opens.
                        try {
                            FirebaseHelper.getInstance(getActivity()).logEvent("Officials_leaderboard", "source", "dm_click_scorer");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Opens the chat with the row's user, tagged with the ecosystem source and
                        // scorer sub-type and prefilled with the row's contact message.
                        Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
                        chatIntent.putExtra("playerId", bookGroundModel.getUserId());
                        chatIntent.putExtra("isFromSource", DMOpenSources.ECOSYSTEM.getSource());
                        chatIntent.putExtra("extra_dm_sub_type", DMOpenSubType.SCORER.getType());
                        chatIntent.putExtra("extra_message", bookGroundModel.getContactMessage());
                        startActivity(chatIntent);
                    }

                    else if(view.getId()==R.id.tvTotalPointsValue){
                        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
                            Logger.e(bookGroundModel.getRatingCalculation());
                            ((BookingFragmentHome) getParentFragment()).showInfoSheet(false,bookGroundModel.getName(),getString(R.string.total_points, bookGroundModel.getTotalPoint()),bookGroundModel.getRatingCalculation());
                        }

                        try {
                            FirebaseHelper.getInstance(getActivity()).logEvent("Officials_leaderboard", "source", "Rank click");
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }
            }
        });

        // A signed-in user's default city becomes "-1", whatever the user's city id is; a guest
        // keeps "1".
        if (!NorviRex.getApp().isGuestUser() && (NorviRex.getApp().getCurrentUser().getCityId() != -1 || NorviRex.getApp().getCurrentUser().getCityId() != 0)) {     userCity = "-1";
        }
        // cityIds starts from the default, so the listing loader and load-more have a value before
        // any city selection.
        cityIds = userCity;

        bindWidgetEventHandler();

        // The root background is set to the grayscale10 color, which shareBitmap also uses as the
        // image background.
        layRoot.setBackgroundResource(R.color.grayscale10);
        return view;

    }

    /**
     * The sort label fetches options only while the cache is empty, and taps after that open the
     * dialog right away. If the server returns an empty list, every tap fetches again.
     */
    private void bindWidgetEventHandler() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortByData.size() > 0)
                    openSortBy();
                else
                    getSortByFilterData();
            }
        });
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }




    /**
     * Does nothing once the fragment is detached, since getString needs an attached fragment. When
     * shown, the empty view is placed 10 px from the top, shows the blank-state image and the
     * given message, hides the detail line and turns btnAction into the reset-filter button that
     * runs filterClicked.
     */
    private void emptyViewVisibility(boolean isVisible, String msg) {
        if (isAdded()) {
            if (isVisible) {
                // The cast needs viewEmpty's layout params to be RelativeLayout ones, so its
                // parent must be a RelativeLayout.
                ViewGroup.MarginLayoutParams marginLayoutParamsDetail = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                marginLayoutParamsDetail.setMargins(0, 10, 0, 0);
                viewEmpty.setLayoutParams(marginLayoutParamsDetail);
                viewEmpty.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.VISIBLE);
                ivImage.setImageResource(R.drawable.ecosystem_blank_state);
                tvTitle.setText(msg);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(getString(R.string.reset_filter));
            } else
                viewEmpty.setVisibility(View.GONE);
        }

    }
    /**
     * Register button in the contact block: guests get a login warning, and others open the
     * add-scorer screen.
     */
    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
            return;
        }
        startActivity(new Intent(getActivity(), AddScorerActivityKt.class));

    }

    /**
     * Same guard and destination as contactUsClicked, bound through a raw resource id.
     */
    @OnClick(2131428101)
    public void registerClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
            return;
        }
        startActivity(new Intent(getActivity(), AddScorerActivityKt.class));
    }

    /**
     * Logs a contact request with the service type, then reaches the scorer. The next step runs
     * whether the log call succeeded or failed, because an error is only written to the log. A
     * non-empty number opens the dialer; an empty one opens the contact form.
     */
    private void servicesContactLog(String ecosystemId, final String mobileNumber, String name) {
        // The progress dialog is hidden as soon as any response arrives.
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ServicesContactLogRequest request = new ServicesContactLogRequest(ecosystemId, type, mobileNumber, name);

        ApiCallManager.enqueue("get_book_service", NorviRex.apiClient.servicesContactLog(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse successResponse) {
                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    Logger.d("servicesContactLog err " + errorResponse);
                }

                // The success body is only logged; nothing in it changes what happens next.
                JsonObject response = successResponse != null ? (JsonObject) successResponse.getData() : null;
                Logger.d("servicesContactLog " + response);


                if (!Utils.isEmptyString(mobileNumber)) {
                    try {
                        // ACTION_DIAL only fills in the number in the dialer and places no call.
                        // If no app can handle the intent, the exception shows a
                        // device-not-supported error.
                        Intent intent = new Intent(android.content.Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNumber));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.error_device_not_supported));
                    }
                } else {
                    Intent i = new Intent(getActivity(), ContactUsActivity.class);
                    // The contact type extra is UMPIRE, SCORER or COMMENTATOR according to type;
                    // any other type opens the form without it.
                    if (type.equalsIgnoreCase("1")) {
                        i.putExtra("extra_contact_type", "UMPIRE");
                    } else if (type.equalsIgnoreCase("2")) {
                        i.putExtra("extra_contact_type", "SCORER");
                    } else if (type.equalsIgnoreCase("3")) {
                        i.putExtra("extra_contact_type", "COMMENTATOR");
                    }
                    getActivity().startActivity(i);
                }

            }
        });
    }

    /**
     * Applies a city selection, and an empty value falls back to userCity. The progress bar
     * replaces the list until the response shows the list again. Under a BookingFragmentHome the
     * leaderboard reloads with the stored filters and cityIds is not sent; otherwise the listing
     * reloads with the new cities.
     */
    public void callFilterCities(String cities) {
        if (Utils.isEmptyString(cities))
            cityIds = userCity;
        else
            cityIds = cities;
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            getLeaderBoardScorrerData(null, null, true, yearFilter.getId(), monthFilter == null ? "-1" : monthFilter.getId(), countyFilter == null ? "1" : countyFilter.getId(), typeFilter.getId(), stateFilter == null ? "-1" : stateFilter.getId(), cityFilter == null ? "-1" : cityFilter.getId());
        } else getBookScorerData(null, null, true, cityIds);
    }

    /**
     * The listing loader shares the get_book_service tag with the contact log, so cancelling that
     * tag covers both of them.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_book_service");
        ApiCallManager.cancelCall("getEcosystemSortByList");
        ApiCallManager.cancelCall("get_scorers_leaderboard");
        super.onStop();
    }

    /**
     * Loads one page of the booking listing. A null page and datetime mean the first page: the
     * count label updates and, with isRefresh, the shown rows are replaced. A page cursor taken
     * from the last response means load-more, and the rows are appended. The center progress bar
     * appears only while loadmore is false, which holds before the first response arrives and
     * while another request is still pending.
     */
    public void getBookScorerData(final Long page, final Long datetime, final boolean isRefresh, String cities) {
        // The cities are stored so refresh and load-more send the same ones.
        cityIds = cities;

        if (!loadmore)
            progressBar.setVisibility(View.VISIBLE);

        // Both flags mark a request in flight until its callback resets them.
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");


        // The request sends the city list, the service type, the sort value and the paging cursor.
        ApiCallManager.enqueue("get_book_service", NorviRex.apiClient.getBookServiceData(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), cities, type, selectedSortBy, page, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse1) {
                // A response that arrives after detachment is dropped before any view is touched.
                if (!BookScorerFragment.this.isAdded())
                    return;
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (errorResponse == null) {
                    baseResponse = baseResponse1;

                    // Only a first-page response updates the count.
                    if (page == null && isAdded())
                        setScorerCount();


                    // The Gson array is turned into an org.json array through its text so
                    // setScorerData can read each element as a JSONObject. A parse error skips the
                    // rows, but the loading state below is still cleared.
                    JsonArray arrayResponse = (JsonArray) baseResponse1.getData();
                    ArrayList<BookGroundModel> arrayList = new ArrayList<>();
                    try {
                        JSONArray dataArray = new JSONArray(arrayResponse.toString());
                        Logger.d("getBookServiceData " + arrayResponse);
                        if (dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject scorers = dataArray.getJSONObject(i);
                                BookGroundModel scorerData = new BookGroundModel();
                                scorerData.setScorerData(scorers);
                                arrayList.add(scorerData);
                            }


							// When the host is an EcosystemListingActivityKt, the action bar title
							// shows the total count, and the bracketed count is passed to the span
							// helper as well.
							if(getActivity() instanceof EcosystemListingActivityKt) {
                                Logger.e("ACTIVITY TRUE");
                                ActionBar actionBar = ((EcosystemListingActivityKt) getActivity()).getSupportActionBar();
                                Objects.requireNonNull(actionBar).setTitle(Utils.getSpanTextRegular(requireContext(), getString(R.string.booking_title,getString(R.string.scorer),String.valueOf(baseResponse.getTotalCount())), "("+String.valueOf(baseResponse.getTotalCount())+")"));
                            }


                            // First non-empty page: builds the adapter over itemArrayList with the
                            // v2 scorer row layout, adds the banner row, attaches the load-more
                            // listener, and ends paging at once when the response has no page
                            // info.
                            if (bookUmpireAdapter == null) {
                                itemArrayList.addAll(arrayList);
                                bookUmpireAdapter = new BookUmpireAdapter(getActivity(), R.layout.raw_book_scorers_v2, itemArrayList, "2");
                                bookUmpireAdapter.setEnableLoadMore(true);

				                addBannerAds();

                                bookUmpireAdapter.setName("Scored");
                                recyclerView.setAdapter(bookUmpireAdapter);
                                bookUmpireAdapter.setOnLoadMoreListener(BookScorerFragment.this, recyclerView);
                                if (baseResponse != null && !baseResponse.hasPage()) {
                                    bookUmpireAdapter.loadMoreEnd(true);
                                }
                            } else {
                                // Refresh: empties the adapter and the backing list, refills it
                                // with this page plus a new banner row, and turns load-more back
                                // on.
                                if (isRefresh) {
                                    bookUmpireAdapter.getData().clear();
                                    bookUmpireAdapter.notifyDataSetChanged();
                                    itemArrayList.clear();
                                    itemArrayList.addAll(arrayList);
                                    addBannerAds();
                                    bookUmpireAdapter.setNewData(itemArrayList);
                                    bookUmpireAdapter.setEnableLoadMore(true);
                                } else {
                                    // Later pages are appended without a banner, so each refresh
                                    // leaves at most one ad row.
                                    bookUmpireAdapter.addData(arrayList);
                                    bookUmpireAdapter.loadMoreComplete();
                                }

                                // A next page of 0 means the server has no more rows, and the
                                // footer switches to its end state.
                                if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                    bookUmpireAdapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            // An empty page during a refresh removes the rows that were shown.
                            if (isRefresh && bookUmpireAdapter != null) {
                                bookUmpireAdapter.getData().clear();
                                itemArrayList.clear();
                                bookUmpireAdapter.notifyDataSetChanged();
                            }
                            // An empty page closes load-more after 1 s. If the very first response
                            // is empty, no adapter exists yet, and the check below shows the empty
                            // view.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (bookUmpireAdapter != null)
                                        bookUmpireAdapter.loadMoreEnd(true);

                                }
                            }, 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // These steps run after both the filled and the empty case: the swipe spinner
                    // stops, loading is allowed again, and the empty view appears when the adapter
                    // is missing or has no rows.
                    mSwipeRefreshLayout.setRefreshing(false);
                    loadmore = true;
                    if (bookUmpireAdapter == null || bookUmpireAdapter.getData().size() == 0) {
                        emptyViewVisibility(true, getString(R.string.error_book_ground));
                    } else
                        emptyViewVisibility(false, "");

                    loadingData = false;

                } else {
                    // Error: the loading flags are reset first so that refresh and load-more can
                    // start again.
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getBookServiceData err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // A failed refresh clears the old rows instead of keeping them.
                    if (isRefresh && bookUmpireAdapter != null) {
                        bookUmpireAdapter.getData().clear();
                        bookUmpireAdapter.notifyDataSetChanged();
                        itemArrayList.clear();
                    }

                    // When rows are still shown, the footer switches to its failed state; when
                    // none are left, the error message fills the empty view and the list is
                    // hidden.
                    if (bookUmpireAdapter != null && bookUmpireAdapter.getData().size() > 0) {
                        bookUmpireAdapter.loadMoreFail();
                    }

                    if (itemArrayList.size() <= 0) {
                        emptyViewVisibility(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    /**
     * Set false when a list request starts and true when its response arrives. onLoadMoreRequested
     * needs it to be true, and the delayed footer close checks it again.
     */
    public boolean loadmore;

    /**
     * Loads one page of the scorer leaderboard with the role fixed to SCORER. Paging, refresh,
     * empty and error handling match getBookScorerData. It differs in three ways: the type id is
     * also stored in ballTypeFilter, the title falls back to the plain scorer title when the total
     * count is 0, and the first build shows any server message and keeps the share message.
     */
    public final void getLeaderBoardScorrerData(final Long page, final Long datetime, final boolean isRefresh, String year, String month, String county, String type, String state, String city) {
        cityIds = cityIds;
        // Here type is the parameter holding the filter's type id; the service type field keeps
        // its own value.
        ballTypeFilter = type;


        if (!loadmore)
            progressBar.setVisibility(View.VISIBLE);

        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");

        // The request sends the filter ids and the paging cursor, but no sort value and no city
        // list.
        ApiCallManager.enqueue("get_scorers_leaderboard", NorviRex.apiClient.getLeaderBoardScorrerData(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), "SCORER", year, month, county, type, state, city, page, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse1) {
                if (!BookScorerFragment.this.isAdded())
                    return;
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (errorResponse == null) {
                    baseResponse = baseResponse1;

                    if (page == null && isAdded())
                        setScorerCount();


                    JsonArray arrayResponse = (JsonArray) baseResponse1.getData();
                    ArrayList<BookGroundModel> arrayList = new ArrayList<>();
                    try {
                        JSONArray dataArray = new JSONArray(arrayResponse.toString());
                        Logger.d("get_scorers_leaderboard " + arrayResponse);
                        if (dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject scorers = dataArray.getJSONObject(i);
                                BookGroundModel scorerData = new BookGroundModel();
                                scorerData.setScorerData(scorers);
                                arrayList.add(scorerData);
                            }


							if(getActivity() instanceof EcosystemListingActivityKt) {
                                Logger.e("ACTIVITY TRUE");
                                // A positive total goes into the title with the count; otherwise
                                // the title is just the scorer label.
                                if(baseResponse.getTotalCount() > 0) {
                                    Logger.e(String.valueOf(baseResponse.getTotalCount()));
                                    ActionBar actionBar = ((EcosystemListingActivityKt) getActivity()).getSupportActionBar();
                                    Objects.requireNonNull(actionBar).setTitle(Utils.getSpanTextRegular(requireContext(), getString(R.string.booking_title,getString(R.string.scorer),String.valueOf(baseResponse.getTotalCount())), "("+String.valueOf(baseResponse.getTotalCount())+")"));
                                } else {
                                    ActionBar actionBar = ((EcosystemListingActivityKt) getActivity()).getSupportActionBar();
                                    Objects.requireNonNull(actionBar).setTitle(getString(R.string.scorer));
                                }
                            }




                            if (bookUmpireAdapter == null) {
                                // A server message, if present, appears once in a success bar,
                                // when the adapter is first built.
                                if (baseResponse1.getMessage() != null && !baseResponse1.getMessage().isEmpty()) {
                                    CommonUtilsKt.showBottomSuccessBar(requireActivity(), baseResponse1.getMessage());
                                }
                                // shareTopList uses this message; it is read only when the adapter
                                // is first built.
                                shareMessage = baseResponse1.getShareMessage();
                                itemArrayList.addAll(arrayList);
                                bookUmpireAdapter = new BookUmpireAdapter(getActivity(), R.layout.raw_book_scorers_v2, itemArrayList, "2");
                                bookUmpireAdapter.setEnableLoadMore(true);

                                addBannerAds();

                                bookUmpireAdapter.setName("Scored");
                                recyclerView.setAdapter(bookUmpireAdapter);
                                bookUmpireAdapter.setOnLoadMoreListener(BookScorerFragment.this, recyclerView);
                                if (baseResponse != null && !baseResponse.hasPage()) {
                                    bookUmpireAdapter.loadMoreEnd(true);
                                }
                            } else {
                                if (isRefresh) {
                                    bookUmpireAdapter.getData().clear();
                                    bookUmpireAdapter.notifyDataSetChanged();
                                    itemArrayList.clear();
                                    itemArrayList.addAll(arrayList);
                                    addBannerAds();
                                    bookUmpireAdapter.setNewData(itemArrayList);
                                    bookUmpireAdapter.setEnableLoadMore(true);
                                } else {
                                    bookUmpireAdapter.addData(arrayList);
                                    bookUmpireAdapter.loadMoreComplete();
                                }

                                // As in the listing loader, a next page of 0 ends paging after
                                // either a refresh or an append.
                                if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                    bookUmpireAdapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            if (isRefresh && bookUmpireAdapter != null) {
                                bookUmpireAdapter.getData().clear();
                                itemArrayList.clear();
                                bookUmpireAdapter.notifyDataSetChanged();
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (bookUmpireAdapter != null)
                                        bookUmpireAdapter.loadMoreEnd(true);

                                }
                            }, 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    mSwipeRefreshLayout.setRefreshing(false);
                    loadmore = true;
                    // The empty view shows the same no-results text as the listing mode when no
                    // rows are left.
                    if (bookUmpireAdapter == null || bookUmpireAdapter.getData().size() == 0) {
                        emptyViewVisibility(true, getString(R.string.error_book_ground));
                    } else
                        emptyViewVisibility(false, "");

                    loadingData = false;

                } else {
                    loadmore = true;
                    loadingData = false;
                    Logger.d("get_scorers_leaderboard err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (isRefresh && bookUmpireAdapter != null) {
                        bookUmpireAdapter.getData().clear();
                        bookUmpireAdapter.notifyDataSetChanged();
                        itemArrayList.clear();
                    }

                    if (bookUmpireAdapter != null && bookUmpireAdapter.getData().size() > 0) {
                        bookUmpireAdapter.loadMoreFail();
                    }

                    if (itemArrayList.size() <= 0) {
                        emptyViewVisibility(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }

                }
            }
        });

    }

    // Inserts a banner ad placeholder at the configured listing position
    private void addBannerAds() {

        // The banner row is a BookGroundModel of item type 2, which row taps ignore.
        if (getActivity()!=null && CommonUtilsKt.checkAllowToDisplayAds()&&NorviRex.getApp().getAppAdsSetting()!=null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() == 1) {
            BookGroundModel bannerAd = new BookGroundModel();
            bannerAd.setItemType(2);

            // A position past the end of the list appends the row instead of inserting it.
            // Example: with ad position 5, a 3-row page gets the ad at index 3, while a 10-row
            // page gets it at index 5 and rows 5 to 9 move to 6 to 10.
            if(itemArrayList.size() < NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition()) {
                itemArrayList.add(bannerAd);
            } else
                itemArrayList.add(NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition(),bannerAd);
        }

    }
    @Override
    public void onLoadMoreRequested() {
        // Paging happens only when the last response reported a next page. Otherwise, if no
        // request is in flight after 1.5 s, the load-more footer is closed
        // so it does not spin forever.
        if (!loadingData && loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {

            // The next page uses the page number and datetime from the last response, with
            // isRefresh false so the rows are appended. The mode is chosen the same way as in
            // refresh.
            if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
                getLeaderBoardScorrerData(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, yearFilter.getId(), monthFilter == null ? "-1" : monthFilter.getId(), countyFilter == null ? "1" : countyFilter.getId(), typeFilter.getId(), stateFilter == null ? "-1" : stateFilter.getId(), cityFilter == null ? "-1" : cityFilter.getId());
            } else getBookScorerData(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, cityIds);
        } else
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore)
                        bookUmpireAdapter.loadMoreEnd(true);
                }
            }, 1500);
    }

    @Override
    public void onRefresh() {
        // A refresh is ignored while a request is running, and it reloads the list of the current
        // mode.
        if (!loadingData) {
            // A null page and datetime request the first page, so the count updates too. If a
            // request is already running, its own callback stops the swipe spinner.
            if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
                getLeaderBoardScorrerData(null, null, true, yearFilter.getId(), monthFilter == null ? "-1" : monthFilter.getId(), countyFilter == null ? "1" : countyFilter.getId(), typeFilter.getId(), stateFilter == null ? "-1" : stateFilter.getId(), cityFilter == null ? "-1" : cityFilter.getId());
            } else getBookScorerData(null, null, true, cityIds);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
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
     * Called by the sort dialog, and a null choice clears the sort. Both modes reload the first
     * page as a refresh, but only the listing request sends selectedSortBy; the leaderboard
     * request has no sort parameter.
     */
    @Override
    public void onSortByFilter(TitleValueModel value) {
        selectedSortBy = value != null ? value.getValue() : "";

        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            getLeaderBoardScorrerData(null, null, true, yearFilter.getId(), monthFilter == null ? "-1" : monthFilter.getId(), countyFilter == null ? "1" : countyFilter.getId(), typeFilter.getId(), stateFilter == null ? "-1" : stateFilter.getId(), cityFilter == null ? "-1" : cityFilter.getId());
        } else getBookScorerData(null, null, true, cityIds);
    }

    /**
     * Fetches the sort options for the SCORER role, replaces the cache and opens the dialog.
     * optString gives an empty string for a missing title or value. A server error shows its
     * message, and a JSON error opens nothing and leaves the cache cleared or only partly filled.
     */
    public void getSortByFilterData() {
        final Dialog dialog = Utils.showProgress(getActivity(), true);

        ApiCallManager.enqueue("getEcosystemSortByList", NorviRex.apiClient.getEcosystemSortByList(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), "SCORER"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse1) {
                if (!isAdded())
                    return;
                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                } else {
                    try {
                        JSONArray array = baseResponse1.getJsonArray();

                        Logger.d("", "getEcosystemSortByList: " + array);

                        sortByData.clear();
                        for (int i = 0; i < array.length(); i++) {
                            String title = array.getJSONObject(i).optString("title");
                            String value = array.getJSONObject(i).optString("value");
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

    /**
     * Shows the sort dialog through the child fragment manager, so this fragment is its parent.
     * The arguments carry the title, the cached options and the current selectedSortBy, with an
     * empty filter type and extra note.
     */
    private void openSortBy() {
        FragmentManager fragmentManager = getChildFragmentManager();
        SortByDialogFragmentKt dialogFragment =
                SortByDialogFragmentKt.Companion.newInstance();
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putString("dialog_title", getString(R.string.sort_by));
        args.putString("filterType", "");
        args.putParcelableArrayList("filter_data_list", sortByData);
        args.putString("selectedFilter", selectedSortBy);
        args.putString("filterExtraNote", "");
        dialogFragment.setArguments(args);
        dialogFragment.setCancelable(true);
        dialogFragment.show(fragmentManager, "fragment_alert");
    }

    public String shareMessage = null;

    /**
     * In leaderboard mode the total count goes to the parent's count view. Otherwise the top bar
     * shows the scorer count text, or hides the count when the total is 0. The loaders call it
     * only for first pages, after baseResponse has been set.
     */
    public final void setScorerCount() {
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).setCountValue(baseResponse.getTotalCount(),null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);


            tvCount.setVisibility(View.VISIBLE);
            if (baseResponse != null && baseResponse.getTotalCount() > 0)
                tvCount.setText(getString(R.string.scorer_count, String.valueOf(baseResponse.getTotalCount())));
            else
                tvCount.setVisibility(View.GONE);

        }
    }

    /**
     * Shares an image of the rows fully on screen together with shareMessage, which stays null
     * unless a leaderboard load has set it. Nothing happens while the list is empty, and any
     * exception is only printed.
     */
    public void shareTopList() {
        try {
            if (bookUmpireAdapter != null && !bookUmpireAdapter.getData().isEmpty()) {
                ApiExtensionKt.shareContent(requireActivity(), shareBitmap(recyclerView), ShareSheetSource.SCORER_LISTING, "image/*", shareMessage, true, "officials_leaderboard", "scorer", InAppRedirectionType.SCORER_LISTING.getType(), "", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the fully visible rows one below another, then frames them with the logo above and a
     * strip with the website link below. Returns null when the list has no adapter or layout
     * manager, when no row is fully visible, or on any exception.
     */
    private Bitmap shareBitmap(RecyclerView recyclerView) {
        try {
            if (recyclerView == null || recyclerView.getAdapter() == null || recyclerView.getLayoutManager() == null) {
                return null;
            }

            // Rows cut off at either edge are left out, so the image shows only whole rows.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();

            if (firstPosition == RecyclerView.NO_POSITION || lastPosition == RecyclerView.NO_POSITION) {
                return null;
            }

            List<View> viewList = new ArrayList<>();
            int totalHeight = 0;
            // A position without a view is skipped and adds no height.
            for (int i = firstPosition; i <= lastPosition; i++) {
                View view = layoutManager.findViewByPosition(i);
                if (view != null) {
                    viewList.add(view);
                    totalHeight += view.getHeight();
                }
            }

            if (viewList.isEmpty()) {
                return null;
            }

            // Create a Bitmap with the appropriate size for the visible items
            Bitmap bitmap = Bitmap.createBitmap(recyclerView.getWidth(), totalHeight, Bitmap.Config.ARGB_8888);
            // The row image is as wide as the list and as tall as the summed row heights; each row
            // is drawn at its own offset, and the canvas is restored after each one.
            Canvas canvas = new Canvas(bitmap);

            int top = 0;
            for (View view : viewList) {
                // A row narrower than the list is centered; a full-width row gets a left offset of
                // 0.
                int left = (bitmap.getWidth() - view.getWidth()) / 2;
                canvas.save();
                canvas.translate(left, top);
                view.draw(canvas);
                canvas.restore();
                top += view.getHeight(); // Adjust top position for the next view
            }

            // The logo is drawn at its decoded size and centered, without scaling, so a logo wider
            // than the list would be cut on both sides.
            Bitmap logoBitmap = BitmapFactory.decodeResource(recyclerView.getResources(), R.drawable.norvirex_logo);

            // The link strip is 30 dp high, with 14 dp text centered across its width and its
            // baseline 18 dp below the strip's top.
            Bitmap linkBitmap = Bitmap.createBitmap(bitmap.getWidth(), Utils.convertDp2Pixels(recyclerView.getContext(),30), Bitmap.Config.ARGB_8888);
            Canvas linkCanvas = new Canvas(linkBitmap);

            Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.secondary_regular_400);

            Paint paint = new Paint();

            paint.setColor(ContextCompat.getColor(recyclerView.getContext(), R.color.grayscale40));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(typeface);
            paint.setTextSize(Utils.convertDp2Pixels(recyclerView.getContext(), 14));
            linkCanvas.drawColor(ContextCompat.getColor(recyclerView.getContext(), R.color.grayscale10));
            linkCanvas.drawText(recyclerView.getContext().getString(R.string.website_link), linkCanvas.getWidth() / 2, Utils.convertDp2Pixels(recyclerView.getContext(),18), paint);

            // Combine logo and RecyclerView bitmap
            Bitmap combinedBitmap = Bitmap.createBitmap(
                    bitmap.getWidth(),
                    bitmap.getHeight() + logoBitmap.getHeight() + linkBitmap.getHeight() + 40,
                    Bitmap.Config.ARGB_8888
            );

            // The 40 extra pixels are 10 above the logo, 10 between the logo and the rows, and 20
            // below the strip. Example: a 100 px logo, 600 px of rows and a 90 px strip give 830
            // px, with the logo at 10 to 110, the rows at 120 to 720 and the strip at 720 to 810.
            Canvas combinedCanvas = new Canvas(combinedBitmap);
            // The padding is filled with the same grayscale10 color as the strip and the list
            // root.
            combinedCanvas.drawColor(ContextCompat.getColor(recyclerView.getContext(), R.color.grayscale10));
            combinedCanvas.drawBitmap(logoBitmap, (bitmap.getWidth() - logoBitmap.getWidth()) / 2, 10, null);
            combinedCanvas.drawBitmap(bitmap, 0, logoBitmap.getHeight() + 20, null);
            combinedCanvas.drawBitmap(linkBitmap, 0, logoBitmap.getHeight() + bitmap.getHeight() + 20, null);
            return combinedBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
