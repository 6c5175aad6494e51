/*
 * Shows one tab's filter items in a fast-scroll list with a search box, and keeps the host
 * activity's tab marker in step with whether anything is checked. onCreateView binds the views,
 * and the host then passes the full item list and tab index to setFilterData, which builds the
 * adapter and the item-tap handling. The search watcher swaps the adapter between a name-matched
 * subset and that full list. Both lists hold the same FilterModel objects, and deselectAll clears
 * the check flag on each of them through the full list.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ApplyFilter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.filter.FilterAdapter;
import com.norvirex.norvirex.model.FilterModel;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

public class TournamentDetailsFilterFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.txt_filter_error)
    TextView txt_error;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.filter_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.imgToolCross)
    ImageView imgClear;

    public FilterAdapter filterAdapter;
    /**
     * Holds the complete list last given to setFilterData, never a search result. Both the search
     * and deselectAll read it. It is raw-typed, so its items are cast to FilterModel where they
     * are used.
     */
    public ArrayList filteredModelList = new ArrayList<>();
    public ApplyFilter applyFilter;
    /**
     * Tab index saved by setFilterData. deselectAll uses it to clear this tab's marker.
     */
    public int position;


    public TournamentDetailsFilterFragment() {

    }

    /**
     * With show false only the container is hidden, and the image and title are left as they were.
     * With show true the empty-card image is always used and the detail line is hidden, so
     * messageTitle is the only text shown.
     */
    private void emptyViewVisibility(boolean show, String messageTitle) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
            return;
        }

        viewEmpty.setVisibility(View.VISIBLE);
        ivImage.setVisibility(View.VISIBLE);
        ivImage.setImageResource(R.drawable.tournament_match_empty_card);
        tvTitle.setText(messageTitle);
        tvDetail.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each edit reruns the search against the full list, not against the previous result.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The search uses the trimmed text. One trimmed character behaves like an empty
                // field and shows the full list.
                if (edtSearch.getText().toString().trim().length() >= 2 && filterAdapter != null) {
                    ArrayList<FilterModel> listFilterModel = filter(edtSearch.getText().toString().trim());
                    imgClear.setImageResource(R.drawable.ic_clear_enabled);

                    filterAdapter.setNewData(listFilterModel);
                    filterAdapter.notifyDataSetChanged();
                } else if (filterAdapter != null) {
                    filterAdapter.setNewData(filteredModelList);
                    filterAdapter.notifyDataSetChanged();
                    imgClear.setImageResource(R.drawable.ic_clear_enabled);
                    // Only a field that is empty after trimming, including one holding just
                    // spaces, disables the clear icon. A single real character keeps it enabled.
                    if (edtSearch.getText().toString().trim().length() == 0)
                        imgClear.setImageResource(R.drawable.ic_clear_disabled);
                }
            }

        });
    }

    private ArrayList<FilterModel> filter(String text) {
        // Matches by case-insensitive substring anywhere in the name: "ar" matches both "Arena"
        // and "Park". The result is a new list of the same item objects, kept in full-list order.
        text = text.toLowerCase();
        ArrayList<FilterModel> newList = new ArrayList<>();
        for (FilterModel item : (ArrayList<FilterModel>) filteredModelList) {
            if (item.getName().toLowerCase().contains(text)) {
                newList.add(item);
            }
        }
        return newList;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement ApplyFilter only logs the failed cast and leaves
            // applyFilter null.
            applyFilter = (ApplyFilter) context;
        } catch (ClassCastException e) {
            Log.e("TAG", "must implement ApplyFilter");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_filter, container, false);
        // Binds every @BindView field to the inflated layout. The other methods use these views,
        // so this has to run before them.
        ButterKnife.bind(this, v);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);
        return v;
    }


    @Override
    public void onDetach() {
        // Drops the host reference taken in onAttach.
        applyFilter = null;
        super.onDetach();
    }

    /**
     * Does nothing while the fragment is not added. A non-empty list replaces the adapter and
     * hides the empty view. An empty list hides the index bar and shows the empty card only for
     * tab 0; other tabs keep their views as they were.
     */
    public void setFilterData(final ArrayList filteredModelList, int tabPosition) {
        if (!isAdded()) {
            return;
        }
        this.filteredModelList = filteredModelList;
        this.position = tabPosition;
        if (filteredModelList.size() > 0) {
            emptyViewVisibility(false, "");
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter wraps this same list object, so flag changes made by deselectAll appear
            // after notifyDataSetChanged.
            filterAdapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filteredModelList, true, false);
            recyclerView.setIndexbarHighLightTextColor(R.color.colorAccent);
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(R.color.grayscale40);
            recyclerView.setIndexBarColor(R.color.grayscale10);
            // Fewer than 25 items, for example 24, hides the alphabet index bar. At 25 or more,
            // this code leaves its visibility alone.
            if (filteredModelList.size() < 25) {
                recyclerView.setIndexBarVisibility(false);
            }
            recyclerView.setAdapter(filterAdapter);
            // A tap passes its position to the adapter, then marks the host tab active when the
            // adapter's checked list is non-empty. tabPosition is captured from this call.
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                    filterAdapter.setCheckItem(position);
                    ((TournamentDetailsFilterActivity) getActivity()).setActiveTab(tabPosition, !Utils.isEmptyString(filterAdapter.getCheckedList()));
                }
            });

            ((TournamentDetailsFilterActivity) getActivity()).setActiveTab(tabPosition, !(Utils.isEmptyString(filterAdapter.getCheckedList())));
        } else {
            recyclerView.setIndexBarVisibility(false);
            if (tabPosition == 0) {
                emptyViewVisibility(true, getString(R.string.teams_blank_stat));
            }
        }
    }

    /**
     * Unchecks every item in the full list, even while a search shows a subset, then clears the
     * marker of the tab saved by setFilterData. Without an adapter nothing happens.
     */
    public void deselectAll() {

        if (filterAdapter != null) {
            for (int i = 0; i < filteredModelList.size(); i++) {
                ((FilterModel) filteredModelList.get(i)).setCheck(false);
            }
            filterAdapter.notifyDataSetChanged();
            ((TournamentDetailsFilterActivity) getActivity()).setActiveTab(position, false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgToolCross:
                // Emptying the field fires afterTextChanged, which restores the full list and
                // disables the clear icon when an adapter exists.
                edtSearch.setText("");
                break;
        }
    }
}
