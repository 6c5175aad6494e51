/*
 * Shows a pageable list of associations, leagues or child associations from the API, plus a
 * debounced search whose results appear in a second list. onCreateView reads the category from the
 * "position" argument and loads the first page right away only when that category is 1.
 * setAssociationCategory, setChildAssociationList and setCricketLeagues switch the mode and
 * reload. Both lists share one progress bar, one empty view and the loadMore flag, and both
 * adapters call onLoadMoreRequested, which uses isSearch to pick searchAssociation or
 * getAssociationList for the next page. Requests are enqueued under tags so that onStop can cancel
 * them.
 */
package com.norvirex.norvirex.association;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.AssociationModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class AssociationFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Rows of the main list. It is handed to the adapter when that adapter is first built and is
     * refilled on refresh. Its size decides whether an error or an empty response shows the empty
     * view.
     */
    public ArrayList itemArrayList = new ArrayList();
    public AssociationAdapter associationAdapter;
    /**
     * Last successful main-list response. Its page info (has page, next page, datetime) drives
     * paging in onLoadMoreRequested.
     */
    public BaseResponse baseResponse;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycleNews)
    RecyclerView rvAssociation;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.viewSearch)
    CardView viewSearch;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    @BindView(R.id.rvSearchResult)
    RecyclerView mRecyclerViewSearch;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    /**
     * Rows of the search list. When it is empty, a search error or an empty result shows the empty
     * view.
     */
    public ArrayList clubDataSetSearch = new ArrayList();
    public AssociationAdapter clubAdapterSearch;
    /**
     * Last successful search response, used for search paging the same way baseResponse is used
     * for the main list.
     */
    public BaseResponse baseResponseSearch;
    public String searchKey;
    /**
     * Set only when the host activity's intent carries a "cityId" extra, and stays 0 otherwise.
     */
    public int cityId;
    /**
     * Picks the list endpoint. isChildAssociation is checked before isLeague, so it wins when both
     * are set.
     */
    public boolean isChildAssociation = false;
    public boolean isLeague = false;
    /**
     * Tab category taken from the "position" argument (the pager puts the tab index plus one
     * there). It is sent to the association and search endpoints and to the adapters.
     */
    public int category = 0;
    public String parentAssociationId = "";
    /**
     * False while a request is in flight and true once one finishes, whether it succeeded or
     * failed. While it is false, a new request also shows the progress bar. It starts false, so
     * the first load shows the spinner and later page loads do not.
     */
    public boolean loadMore;
    /**
     * Used only by search. It is true while a search request runs, so onLoadMoreRequested cannot
     * start an overlapping page request.
     */
    public boolean loadingData = false;
    /**
     * True while search results are shown. It routes onLoadMoreRequested to the search paging
     * branch.
     */
    public boolean isSearch = false;

    public AssociationFragment() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);

        // getIntExtra's fallback of 1 applies only when the extra exists but holds no int.
        if (getActivity().getIntent().hasExtra("cityId")) {
            cityId = getActivity().getIntent().getIntExtra("cityId", 1);
        }

        // With no arguments or no "position" key, category stays 0, and no list loads on creation.
        if (getArguments() != null) {
            if (getArguments().containsKey("position")) {
                category = getArguments().getInt("position", 0);
            }
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);

        rvAssociation.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Resetting the list and the adapter makes the first response take the adapter-building
        // branch, which attaches a new adapter to this view's RecyclerView.
        itemArrayList = new ArrayList();
        associationAdapter = null;

        // Only category 1 loads on creation; other tabs wait for setAssociationCategory. When
        // offline, the spinner is hidden and nothing is requested.
        if (Utils.isNetworkAvailable(getActivity()) && category == 1) {
            getAssociationList(null, null, true);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        bindWidgetEventHandler();

        return view;
    }

    private void bindWidgetEventHandler() {

        edtSearch.addTextChangedListener(new TextWatcher() {
            // Replaced on every edit, because a cancelled Timer cannot schedule again. Only the
            // latest scheduled task survives, which gives the debounce.
            private Timer timer = new Timer();
            private final long DELAY = 1500; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text switches back to the main list and hides the keyboard at once,
                // without waiting for the delay.
                if (s.toString().length() == 0) {
                    isSearch = false;
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setVisibility(View.GONE);
                    Utils.hideKeyboard(getActivity(), edtSearch);
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {

                timer.cancel();
                timer = new Timer();
                // Non-empty text shows the search list with a spinner and wipes stale results
                // right away, before the delayed search runs.
                if (s.toString().length() > 0) {
                    progressBar.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                    if (clubAdapterSearch != null) {
                        clubAdapterSearch.getData().clear();
                        clubAdapterSearch.notifyDataSetChanged();
                    }
                } else {
                    emptyViewVisibility(false, "");
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
                // Debounce: run the search only after typing pauses
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the timer's background thread. It returns early
                        // once the fragment is detached, because getActivity could no longer be
                        // used, and posts all UI work through runOnUiThread.
                        if (!isAdded()) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // s is the live Editable, so this reads the text as it is when the
                                // delay expires. For example, typing "a" and then "b" 300 ms later
                                // cancels the first task, and one search for "ab" runs 1500 ms
                                // after the "b".
                                if (s.toString().length() > 0) {
                                    isSearch = true;
                                    searchKey = edtSearch.getText().toString();

                                    // Resets the search state so this query starts from page one.
                                    // Nulling the adapter makes the response build a fresh one,
                                    // and loadMore false makes searchAssociation show the spinner.
                                    clubDataSetSearch.clear();
                                    if (clubAdapterSearch != null) {
                                        clubAdapterSearch.notifyDataSetChanged();
                                    }
                                    loadingData = false;
                                    loadMore = false;
                                    clubAdapterSearch = null;

                                    searchAssociation(null, null, false);
                                } else {
                                    Utils.hideKeyboard(getActivity(), edtSearch);
                                    emptyViewVisibility(false, "");
                                    isSearch = false;
                                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                    mRecyclerViewSearch.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }, DELAY);
            }
        });

        /*-------------Recycler View Click For Search--------------*/
        mRecyclerViewSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), AssociationDetailActivity.class);
                intent.putExtra("association_id", ((AssociationModel) adapter.getData().get(position)).getAssociationId());
                startActivity(intent);

                Utils.activityChangeAnimationSlide(getActivity(), true);
            }
        });
    }

    /**
     * When flag is true, shows the blank-state image with errorMsg as the title and hides the
     * detail text. When flag is false, hides the whole empty view.
     */
    private void emptyViewVisibility(boolean flag, String errorMsg) {
        if (flag) {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.association_blank_state);
            tvTitle.setText(errorMsg);
            tvDetail.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Null nextPage and datetime request the first page. isRefresh true replaces the existing
     * rows; false appends them as the next page.
     */
    public void getAssociationList(final Long nextPage, final Long datetime, final boolean isRefresh) {

        // The spinner appears only when no earlier request has finished (loadMore still false), so
        // paging loads rely on the adapter's own load-more footer.
        if (!loadMore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loadMore = false;

        emptyViewVisibility(false, "");

        Call<JsonObject> call;

        if (isChildAssociation) {
            call = NorviRex.apiClient.getChildAssociation(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), parentAssociationId, nextPage, datetime);
        } else if (isLeague) {
            call = NorviRex.apiClient.getLeagues(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), nextPage, datetime);
        } else {
            call = NorviRex.apiClient.getAssociation(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), category, nextPage, datetime);
        }
        // The "get_local_news" tag lets onStop cancel this request.
        ApiCallManager.enqueue("get_local_news", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                rvAssociation.setVisibility(View.VISIBLE);
                // Returns once the fragment is detached, because the code below uses getActivity
                // and getString.
                if (!isAdded()) {
                    return;
                }
                // On error, loadMore goes back to true so paging can be retried, and the adapter's
                // footer shows a failure. The error message replaces the list only when there are
                // no rows yet.
                if (err != null) {
                    loadMore = true;
                    Logger.d("err " + err);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (associationAdapter != null) {
                        associationAdapter.loadMoreFail();
                    }
                    if (itemArrayList.size() > 0) {

                    } else {
                        emptyViewVisibility(true, err.getMessage());
                        rvAssociation.setVisibility(View.GONE);
                    }
                    return;
                } else {
                    // Stored on the fragment, not just the callback parameter, so
                    // onLoadMoreRequested can read the page info later.
                    AssociationFragment.this.baseResponse = baseResponse;
                    mRecyclerViewSearch.setVisibility(View.GONE);
                    ArrayList list = new ArrayList();
                    Logger.d("getLocalNewsList " + baseResponse);
                    JSONArray jsonArrayNews;
                    // The response data is read as a Gson array and re-parsed as org.json, because
                    // the models are built from JSONObject.
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    emptyViewVisibility(false, "");
                    if (jsonArray != null) {
                        try {
                            jsonArrayNews = new JSONArray(jsonArray.toString());

                            for (int i = 0; i < jsonArrayNews.length(); i++) {

                                JSONObject jsonObjectTmp = jsonArrayNews.getJSONObject(i);
                                AssociationModel associationModel;
                                // League rows go through setLeagueData on an empty model; every
                                // other mode uses the JSONObject constructor.
                                if (isLeague) {
                                    associationModel = new AssociationModel();
                                    associationModel.setLeagueData(jsonObjectTmp);
                                } else
                                    associationModel = new AssociationModel(jsonObjectTmp);
                                list.add(associationModel);
                            }

                            // The first response builds the adapter, attaches the row click
                            // handler and registers this fragment for load-more. Later responses
                            // only update the data.
                            if (associationAdapter == null) {

                                if (getActivity() != null) {
                                    itemArrayList.clear();
                                    itemArrayList.addAll(list);
                                    associationAdapter = new AssociationAdapter(getActivity(), itemArrayList, false, category);
                                    associationAdapter.setEnableLoadMore(true);
                                    rvAssociation.setAdapter(associationAdapter);

                                    rvAssociation.addOnItemTouchListener(new OnItemClickListener() {
                                        @Override
                                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            Intent intent = new Intent(getActivity(), AssociationDetailActivity.class);
                                            intent.putExtra("association_id", ((AssociationModel) adapter.getData().get(position)).getAssociationId());
                                            startActivity(intent);

                                            Utils.activityChangeAnimationSlide(getActivity(), true);
                                        }
                                    });

                                    associationAdapter.setOnLoadMoreListener(AssociationFragment.this, rvAssociation);

                                    // A response with no page info has nothing more to load, so
                                    // the load-more footer is ended at once.
                                    if (AssociationFragment.this.baseResponse != null && !AssociationFragment.this.baseResponse.hasPage())
                                        associationAdapter.loadMoreEnd(true);
                                }
                            } else {

                                // A refresh replaces the adapter data and re-enables load-more. A
                                // page load appends the new rows and marks the footer complete.
                                if (isRefresh) {
                                    associationAdapter.getData().clear();
                                    itemArrayList.clear();
                                    itemArrayList.addAll(list);

                                    associationAdapter.setNewData(list);
                                    associationAdapter.setEnableLoadMore(true);
                                } else {
                                    associationAdapter.addData(list);
                                    associationAdapter.loadMoreComplete();
                                }

                                // A next page of 0 marks the last page. For example, a response
                                // with next page 0 appends its rows and then ends load-more, so no
                                // further page request is made.
                                if (AssociationFragment.this.baseResponse != null && AssociationFragment.this.baseResponse.hasPage() && AssociationFragment.this.baseResponse.getPage().getNextPage() == 0) {
                                    associationAdapter.loadMoreEnd(true);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Null data shows the no-more-news message, though existing rows stay in
                        // the adapter.
                        emptyViewVisibility(true, getString(R.string.error_no_more_news));
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    loadMore = true;

                    // Covers an empty array: the request succeeded but produced no rows, so the
                    // empty message is shown.
                    if (itemArrayList.size() == 0) {
                        emptyViewVisibility(true, getString(R.string.error_no_more_news));
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {

        Logger.d("LOAD MORE " + loadMore);

        if (isSearch) {
            if (!loadingData && loadMore && baseResponseSearch != null && baseResponseSearch.hasPage() && baseResponseSearch.getPage().hasNextPage()) {
                searchAssociation(baseResponseSearch.getPage().getNextPage(), baseResponseSearch.getPage().getDatetime(), false);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadMore && clubAdapterSearch != null)
                            clubAdapterSearch.loadMoreEnd(true);
                    }
                }, 1500);
            }
            return;
        }

        // For the main list, if any paging condition fails, the footer is ended after a 1.5 s
        // delay instead of requesting more.
        if (!loadMore || baseResponse== null || !baseResponse.hasPage() || !baseResponse.getPage().hasNextPage()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    associationAdapter.loadMoreEnd(true);
                }
            }, 1500);
            return;
        }

        // Reached only when every check above passed. It fetches the next page using the stored
        // page number and datetime, and appends the results.
        if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            getAssociationList(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page and replaces the current rows.
        getAssociationList(null, null, true);
    }

    @Override
    public void onStop() {
        // Cancels both tagged requests, so their callbacks do not touch views after the fragment
        // stops.
        ApiCallManager.cancelCall("get_local_news");
        ApiCallManager.cancelCall("getAssociationQuickSearch");
        super.onStop();
    }

    /**
     * Queries the search endpoint with searchKey and category. searchKey must already be set,
     * which the debounce task does before its first call.
     */
    public final void searchAssociation(final Long nextPage, Long datetime, final boolean isRefresh) {
        if (!loadMore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loadMore = false;
        // Marks a search in flight so onLoadMoreRequested will not issue another page request
        // until this one returns.
        loadingData = true;
        ApiCallManager.enqueue("getAssociationQuickSearch", NorviRex.apiClient.getAssociationQuickSearch(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), searchKey, category, nextPage, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                Utils.hideKeyboard(getActivity(), edtSearch);
                if (err != null) {
                    loadMore = true;
                    loadingData = false;

                    if (clubAdapterSearch != null) {
                        clubAdapterSearch.loadMoreFail();
                    }
                    if (clubDataSetSearch.size() == 0) {
                        emptyViewVisibility(true, err.getMessage());
                    }
                    return;
                } else {
                    // Stored for search paging. The search list replaces the main list on screen.
                    baseResponseSearch = baseResponse;
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);

                    Logger.d("JSON " + baseResponse);
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        ArrayList list = new ArrayList();

                        JSONObject jsonObject;
                        AssociationModel associationModel;
                        // A null or empty array yields an empty list. The adapter is still built,
                        // so the "no team found" state can show.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jsonObject = jsonArray.getJSONObject(i);

                                associationModel = new AssociationModel(jsonObject);
                                list.add(associationModel);
                            }
                        }
                        // A null adapter means a new query (the debounce task nulls it), so the
                        // results become the adapter's initial data.
                        if (clubAdapterSearch == null) {
                            clubDataSetSearch.clear();
                            clubDataSetSearch.addAll(list);
                            clubAdapterSearch = new AssociationAdapter(getActivity(), clubDataSetSearch, false, category);
                            mRecyclerViewSearch.setAdapter(clubAdapterSearch);
                            clubAdapterSearch.setEnableLoadMore(true);
                            clubAdapterSearch.setOnLoadMoreListener(AssociationFragment.this, mRecyclerViewSearch);

                            if (baseResponseSearch != null && !baseResponseSearch.hasPage())
                                clubAdapterSearch.loadMoreEnd(true);
                        } else {

                            if (isRefresh) {
                                clubAdapterSearch.getData().clear();
                                clubDataSetSearch.clear();
                                clubDataSetSearch.addAll(list);

                                clubAdapterSearch.setNewData(list);
                                clubAdapterSearch.setEnableLoadMore(true);
                            } else {
                                clubAdapterSearch.addData(list);
                                clubAdapterSearch.loadMoreComplete();
                            }

                            // A next page of 0 is the last search page, so load-more is ended.
                            if (baseResponseSearch != null && baseResponseSearch.hasPage() && baseResponseSearch.getPage().getNextPage() == 0) {
                                clubAdapterSearch.loadMoreEnd(true);
                            }
                        }

                        mSwipeRefreshLayout.setRefreshing(false);
                        loadMore = true;
                        loadingData = false;

                        if (!isAdded()) {
                            return;
                        }

                        // An empty result set shows the "no team found" message; any rows hide the
                        // empty view.
                        if (clubDataSetSearch.size() == 0) {
                            emptyViewVisibility(true, getString(R.string.no_team_found));
                        } else {
                            emptyViewVisibility(false, "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Called by the host to switch category. It also reveals the search card, then reloads the
     * first page; because isRefresh is true, an existing adapter has its rows replaced.
     */
    public void setAssociationCategory(int category) {
        this.category = category;
        viewSearch.setVisibility(View.VISIBLE);
        getAssociationList(null, null, true);
    }

    /**
     * Switches to the child-association endpoint for the given parent id and reloads the first
     * page. Child mode takes precedence over league mode.
     */
    public void setChildAssociationList(boolean isChildDistrict, String associationId) {
        this.isChildAssociation = isChildDistrict;
        parentAssociationId = associationId;
        getAssociationList(null, null, true);
    }

    /**
     * Switches to the leagues endpoint, where rows are parsed with setLeagueData, and reloads the
     * first page, unless child mode is already set.
     */
    public void setCricketLeagues() {
        isLeague = true;
        getAssociationList(null, null, true);
    }
}
