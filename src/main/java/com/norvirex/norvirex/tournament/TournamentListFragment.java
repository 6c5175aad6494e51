/*
 * Shows a paged, filterable list of tournaments loaded from the association tournament API, and
 * opens a tournament's matches or its notification settings on tap. getTournamentList sends the
 * request under the tag "get_association". Its callback builds the TournamentAdapter on the first
 * successful response; on later responses it either replaces the data (refresh) or appends a page.
 * onRefresh and setFilterData restart from the first page, while onLoadMoreRequested reads the
 * paging cursor from the stored baseResponse. The loadMore flag links these paths: it is cleared
 * when a request starts and set once its response is handled, and onStop cancels the pending call
 * by its tag.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unchecked warnings come from the raw itemArrayList and from the raw getData() lists read in the
 * click listener; the class is its own swipe-refresh and load-more listener.
 */
@SuppressWarnings({"unused", "unchecked"})
public class TournamentListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    //Butter knife library .....
    @BindView(R.id.recycle_tournament)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    // The no-internet layout, which onCreateView hides.
    @BindView(R.id.layoutNoInternet)
    View vHide;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout mainRel;
    // False from the start of a request until its response is handled, in both the error and the
    // success branch; onLoadMoreRequested asks for another page only while it is true.
    public boolean loadMore;
    // Stays null until the first successful response with data; onCreateView and no other code
    // resets it to null, so the next response builds a new adapter.
    public TournamentAdapter tournamentAdapter;
    // The last successful response; its page object supplies nextPage and datetime for the
    // following load-more request.
    public BaseResponse baseResponse;
    // The list given to the adapter when it is built; whether it is empty decides if the error
    // text appears.
    public ArrayList itemArrayList = new ArrayList<>();
    // Shared by API error messages and the empty-list message.
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.btnRetry)
    Button btnRetry;
    // Filter values sent with each request; setFilterData replaces all four.
    public String associcationId, associationYearIds = null;
    public String categoryIds = null;
    public String statusIds = null;
    // Rebuilt from the response's filter each time a page with data is parsed.
    public JSONObject jsonFilter;


    public void getTournamentList(final Long nextPage, final Long datetime, final boolean isRefresh, final String associcationId) {
        // The spinner appears on the first load and after setFilterData, where loadMore is false,
        // but not for page requests, where it is true.
        if (!loadMore)
            progressBar.setVisibility(View.VISIBLE);
        // Clearing the flag here makes a load-more trigger that fires while this call is pending
        // end paging instead of starting a second call.
        loadMore = false;
        txt_error.setVisibility(View.GONE);


        // The flag before associationYearIds is 1 when Utils.isEmptyString reports the year ids
        // empty or they equal "-1" ignoring case, and 0 otherwise; for example "-1" sends 1 and
        // "7" sends 0. The tag lets onStop cancel the call.
        ApiCallManager.enqueue("get_association", NorviRex.apiClient.getAssociationTournament(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), "" + GlobalConstant.ASSOCIATION_ID, associcationId,
                Utils.isEmptyString(associationYearIds) || associationYearIds.equalsIgnoreCase("-1") ? 1 : 0, associationYearIds, categoryIds, statusIds, nextPage, datetime, "association_tournament_tab"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                mRecycleView.setVisibility(View.VISIBLE);
                // On error, paging is ended so the adapter stops asking for more, and the message
                // replaces the list only when no items are loaded, so rows already shown stay
                // visible.
                if (error != null) {
                    loadMore = true;
                    Logger.d("err " + error);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (tournamentAdapter != null) {
                        tournamentAdapter.loadMoreEnd(true);
                    }
                    if (itemArrayList.size() <= 0) {
                        txt_error.setText(error.getMessage());
                        txt_error.setVisibility(View.VISIBLE);
                        mRecycleView.setVisibility(View.GONE);

                    }
                    return;
                } else {

                    TournamentListFragment.this.baseResponse = baseResponse;

                    ArrayList<TournamentModel> tournamentArray = new ArrayList<>();

                    Logger.d("getAssociationList " + baseResponse);
                    // The data arrives as a Gson JsonArray and is turned into an org.json array
                    // through its string form, so each item can be passed to the TournamentModel
                    // constructor.
                    JsonArray jData = (JsonArray) baseResponse.getData();
                    txt_error.setVisibility(View.GONE);
                    if (jData != null) {


                        try {
                            // A JSONException from the filter or from any item goes to the catch
                            // below, and nothing from that page is added.
                            jsonFilter = new JSONObject(String.valueOf(baseResponse.getFilter()));
                            JSONArray json = new JSONArray(jData.toString());

                            for (int i = 0; i < json.length(); i++) {
                                JSONObject jObjData = json.getJSONObject(i);
                                tournamentArray.add(new TournamentModel(jObjData));
                            }
                            // The first successful response builds the adapter on itemArrayList
                            // and registers the click and load-more listeners; because this
                            // happens only while the adapter is null, the listeners are added once
                            // per adapter.
                            if (tournamentAdapter == null) {
                                itemArrayList.addAll(tournamentArray);
                                tournamentAdapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament, itemArrayList, null);
                                // Notification icons are enabled only when the app config exists
                                // and isHavingNotification() is 1.
                                tournamentAdapter.isNotificationEnable = NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingNotification().intValue() == 1;
                                tournamentAdapter.setEnableLoadMore(true);
                                mRecycleView.setAdapter(tournamentAdapter);
                                mRecycleView.addOnItemTouchListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        super.onItemChildClick(adapter, view, position);
                                        // Only the notification icon is handled here; guest users
                                        // see a login warning and no activity opens.
                                        if (view.getId() == R.id.imgNotification) {
                                            if (NorviRex.getApp().isGuestUser()) {
                                                CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                                                return;
                                            }
                                            // The tapped row is read from the adapter's current
                                            // data at tap time, so it follows any later refresh or
                                            // appended page.
                                            if (tournamentAdapter != null && tournamentAdapter.getData().size() > 0) {
                                                TournamentModel notifyObj = tournamentAdapter.getData().get(position);
                                                Intent intent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                                                intent.putExtra("match_id", -1);
                                                intent.putExtra("tournament_id", notifyObj.getTournamentId());
                                                intent.putExtra("type", "tournaments");
                                                // The flag is false only for tournaments whose type
                                                // is 3.
                                                intent.putExtra("canChagne", notifyObj.getType() != 3);
                                                startActivity(intent);
                                                Utils.activityChangeAnimationSlide(getActivity(), true);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Taps are ignored when there is no data or the position
                                        // is negative.
                                        if (adapter == null || adapter.getData().size() <= 0 || position < 0)
                                            return;

                                        Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                                        intent.putExtra("tournamentId", ((TournamentModel) adapter.getData().get(position)).getTournamentId());
                                        startActivity(intent);


                                    }
                                });
                                // Registers this fragment, so onLoadMoreRequested runs when the
                                // list scrolls to its end.
                                tournamentAdapter.setOnLoadMoreListener(TournamentListFragment.this, mRecycleView);
                                if (TournamentListFragment.this.baseResponse != null) {
                                    // On the first page, a response without page info ends paging
                                    // at once.
                                    if (!TournamentListFragment.this.baseResponse.hasPage()) {
                                        tournamentAdapter.loadMoreEnd(true);
                                    }
                                }
                            } else {
                                // On a refresh, the adapter receives this page's list and
                                // itemArrayList is refilled with the same items.
                                if (isRefresh) {
                                    tournamentAdapter.getData().clear();
                                    itemArrayList.clear();
                                    itemArrayList.addAll(tournamentArray);
                                    tournamentAdapter.setNewData(tournamentArray);
                                    tournamentAdapter.setEnableLoadMore(true);
                                } else {

                                    // Appends the page and clears the adapter's loading state so a
                                    // further page can be requested.
                                    tournamentAdapter.addData(tournamentArray);
                                    tournamentAdapter.loadMoreComplete();
                                }

                                if (baseResponse != null) {
                                    // On later pages, paging ends when the page info reports a
                                    // nextPage of 0.
                                    if (baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                        tournamentAdapter.loadMoreEnd(true);
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A response with no data array shows the empty message.
                        txt_error.setText(getString(R.string.error_no_moments));
                        txt_error.setVisibility(View.VISIBLE);
                    }

                    mSwipeRefreshLayout.setRefreshing(false);
                    loadMore = true;

                    // A successful response that leaves the list empty shows the empty message,
                    // even after a previous error text.
                    if (itemArrayList.size() == 0) {
                        txt_error.setText(getString(R.string.error_no_moments));
                        txt_error.setVisibility(View.VISIBLE);
                    }
                }


            }
        });


    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null. This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}.
     * <p>A default View can be returned by calling {@link #onCreate(Bundle)} in your
     * implementation</p>
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This method starts no request; in this class, loads start from onRefresh, setFilterData
        // or paging.
        View view = inflater.inflate(R.layout.activity_moment, container, false);
        ButterKnife.bind(this, view);
        // The default association filter, used until setFilterData replaces it.
        associcationId = String.valueOf(GlobalConstant.ASSOCIATION_ID);
        vHide.setVisibility(View.GONE);


        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent);

        // Padding is given in pixels, 15 on each side.
        mRecycleView.setPadding(15, 15, 15, 15);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Replaces the list from the field initializer each time the view is created, and drops
        // the adapter so the next response builds one for the new view.
        itemArrayList = new ArrayList<>();
        tournamentAdapter = null;

        return view;
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.d("LOAD MORE " + loadMore);
        if (loadMore) {
            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                getTournamentList(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, associcationId);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tournamentAdapter.loadMoreEnd(true);
                    }
                }, 1500);
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tournamentAdapter.loadMoreEnd(true);
                }
            }, 1500);
        }

    }

    @Override
    public void onRefresh() {
        // A null page and null datetime request the first page, and the refresh flag makes the
        // callback replace the data.
        getTournamentList(null, null, true, associcationId);

    }

    @Override
    public void onStop() {
        // The pending call is cancelled by the same tag that getTournamentList uses, before the
        // fragment finishes stopping.
        ApiCallManager.cancelCall("get_association");
        super.onStop();

    }


    // Does nothing while the fragment is not added. Otherwise it stores the filters, empties the
    // list, clears loadMore so the spinner shows, and reloads the first page as a refresh.
    public void setFilterData(String associcationId, String associationYearIds, String categoryIds, String statusIds) {
        if (!isAdded())
            return;
        this.associcationId = associcationId;
        this.associationYearIds = associationYearIds;
        this.categoryIds = categoryIds;
        this.statusIds = statusIds;
        loadMore = false;
        itemArrayList.clear();
        if (tournamentAdapter != null)
            tournamentAdapter.notifyDataSetChanged();
        getTournamentList(null, null, true, associcationId);
    }
}
