/*
 * Lists an association's tours in pages and opens TournamentMatchesActivity for a tapped tour.
 * setToursData stores the association and years, drops the adapter and asks for the first page.
 * The response callback builds the adapter on the first page and appends rows on later pages.
 * onLoadMoreRequested asks for the next page using the page number and datetime kept in
 * baseResponse. The loadMore flag is false while a request is in flight. Callbacks that arrive
 * after the view is gone are ignored.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.databinding.FragmentTournamentNewsBinding;
import com.norvirex.norvirex.model.TournamentModel;
import com.google.gson.JsonElement;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The tours of an association (series played as one tournament each), listed like its
 * tournaments; a tap opens the tour. Pages load as the list is scrolled.
 */
public class AssociationToursFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    public FragmentTournamentNewsBinding binding;
    /**
     * Stays null until the first page arrives. While it is null, a response starts a fresh list
     * instead of appending.
     */
    public TournamentAdapter adapter;
    /**
     * The last successful response; its page data drives the next load-more request.
     */
    public BaseResponse baseResponse;
    public String associationId;
    public String associationYearIds;
    /**
     * Cleared when a request starts and set again when its answer comes, so load-more cannot fire
     * a second request for the same page.
     */
    public boolean loadMore;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTournamentNewsBinding.inflate(inflater, container, false);
        binding.rvTournamentNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvTournamentNews.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The tapped row's TournamentModel supplies the id and the title for the matches
                // screen.
                TournamentModel tour = (TournamentModel) quickAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                intent.putExtra("tournamentId", tour.getTournamentId());
                intent.putExtra("title", tour.getName());
                startActivity(intent);
                Utils.activityChangeAnimationSlide(getActivity(), true);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks check for a null binding, so an answer that arrives after this point touches
        // no views.
        binding = null;
    }

    /** Lists the tours of the association, for the given years (null: all of them). */
    public void setToursData(String associationId, String associationYearIds) {
        this.associationId = associationId;
        this.associationYearIds = associationYearIds;
        // Dropping the adapter makes the next response replace the old rows rather than add to
        // them.
        adapter = null;
        getTours(null, null);
    }

    public void getTours(Long page, Long datetime) {
        if (binding == null) {
            return;
        }
        // Only the first page (page null) shows the full-screen progress bar; later pages rely on
        // the list's load-more footer.
        if (page == null) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        loadMore = false;
        ApiCallManager.enqueue("get_association_tours", NorviRex.apiClient.getAssociationTours(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                String.valueOf(GlobalConstant.ASSOCIATION_ID), associationId,
                Utils.isEmptyString(associationYearIds) || associationYearIds.equalsIgnoreCase("-1") ? 1 : 0, associationYearIds, null, null, page, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
                // The fragment may be detached or its view destroyed before the answer comes.
                if (!isAdded() || binding == null) {
                    return;
                }
                loadMore = true;
                binding.progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    Logger.d("get_association_tours err " + errorResponse);
                    // If rows are already shown, a failed later page is reported to the load-more
                    // footer. Otherwise the error message replaces the list.
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    } else {
                        emptyView(errorResponse.getMessage());
                    }
                    return;
                }
                baseResponse = response;
                ArrayList<TournamentModel> tours = new ArrayList<>();
                try {
                    JsonElement data = response.getData();
                    // Data that is absent or not an array gives no rows. If an element fails to
                    // parse, the rows read before it are kept.
                    JSONArray array = data != null && data.isJsonArray() ? new JSONArray(data.toString()) : new JSONArray();
                    for (int i = 0; i < array.length(); i++) {
                        tours.add(new TournamentModel(array.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (adapter == null) {
                    adapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament, tours, null);
                    adapter.setEnableLoadMore(true);
                    binding.rvTournamentNews.setAdapter(adapter);
                    adapter.setOnLoadMoreListener(AssociationToursFragment.this, binding.rvTournamentNews);
                } else {
                    adapter.addData(tours);
                    adapter.loadMoreComplete();
                }
                // Paging stops when the response has no page data or nextPage is null or 0. For
                // example, nextPage 3 lets one more page load.
                if (!response.hasPage() || response.getPage().getNextPage() == null || response.getPage().getNextPage() == 0) {
                    adapter.loadMoreEnd(true);
                }
                // Tests all rows in the adapter, so an empty later page still leaves earlier tours
                // visible.
                if (adapter.getData().isEmpty()) {
                    emptyView(getString(R.string.error_no_tournament));
                } else {
                    binding.viewEmpty.getRoot().setVisibility(View.GONE);
                }
            }
        });
    }

    private void emptyView(String message) {
        binding.viewEmpty.getRoot().setVisibility(View.VISIBLE);
        binding.viewEmpty.tvTitle.setText(message);
        binding.viewEmpty.tvDetail.setVisibility(View.GONE);
        binding.viewEmpty.btnAction.setVisibility(View.GONE);
        binding.viewEmpty.btnActionSecondary.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMoreRequested() {
        // Page 3, for example, is requested with the datetime of the previous page. When no
        // request may start, load-more is ended so the footer stops asking.
        if (loadMore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() != null && baseResponse.getPage().getNextPage() > 0) {
            getTours(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
        } else if (adapter != null) {
            adapter.loadMoreEnd(true);
        }
    }
}
