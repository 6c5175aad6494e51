/*
 * Shows the options for one filter tab in a list with an optional alphabet index bar. onCreateView
 * reads the tab type and index from the arguments, loads that tab's list from the host
 * MatchFilterActivity, and either builds a FilterAdapter over it or shows the empty view. Search
 * text of two or more trimmed characters narrows the adapter to names containing it, ignoring
 * case; shorter text restores the full list. Item taps update the adapter's checks and call
 * setActiveTab on the activity with whether anything is checked. Every activity call casts
 * getActivity() to MatchFilterActivity, so the fragment assumes it runs inside one.
 */
package com.norvirex.norvirex.matches;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
import com.norvirex.norvirex.filter.FilterTabType;
import com.norvirex.norvirex.model.FilterModel;
import com.orhanobut.logger.Logger;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

/**
 * Search wiring happens in onActivityCreated, after onCreateView has bound the views and built the
 * adapter, so the watcher can use both.
 */
public class MatchFilterFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.imgToolCross)
    ImageView imgClear;
    @BindView(R.id.relTop)
    RelativeLayout rtlSearch;
    @BindView(R.id.filter_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt_filter_error)
    TextView txt_error;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    /**
     * Assigned in onAttach only when the context implements ApplyFilter, otherwise left null, and
     * reset to null in onDetach.
     */
    public ApplyFilter applyFilter;
    /**
     * Tab index from the arguments, passed to setActiveTab so the activity updates the right tab.
     */
    public int position;
    /**
     * Holds the tab's complete option list from the activity. filter() searches this list and
     * short queries put it back into the adapter, so it is never replaced by search results.
     */
    public ArrayList filteredModelList = new ArrayList<>();
    /**
     * Stays null when the tab's list is empty, which is why the search watcher and deselectAll
     * check for null first.
     */
    public FilterAdapter filterAdapter;
    public FilterTabType filterType;

    /**
     * Passing false only hides the empty view. Passing true shows it with a fixed image, msg as
     * the title and the detail line hidden.
     */
    private void emptyViewVisibility(boolean visibility, String msg) {
        if (!visibility) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.tournament_match_empty_card);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Lowercases the query and each model name, then keeps the models whose name contains the
     * query, in their original order; for example "mum" keeps "Mumbai" and "Navi Mumbai". Returns
     * a new list and leaves the field unchanged.
     */
    private ArrayList filter(String newText) {
        newText = newText.toLowerCase();

        ArrayList filteredModelList = new ArrayList<>();
        // The local list declared above shadows the field, so this.filteredModelList is needed to
        // read the full list.
        for (FilterModel model : (ArrayList<FilterModel>) this.filteredModelList) {
            final String text = model.getName().toLowerCase();
            if (text.contains(newText)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    /**
     * Makes the first model whose check flag is set the adapter's single checked item and stops
     * there. When no model is checked, the adapter is left as it is.
     */
    private void setCheckedItem() {
        for (int i = 0; i < filteredModelList.size(); i++) {
            if (((FilterModel) filteredModelList.get(i)).isCheck()) {
                filterAdapter.setSingleCheckItem(i);
                filterAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Shows the index bar only when the adapter holds more than 40 items: 41 search results show
     * it, 40 hide it. Runs after each search changes the adapter data.
     */
    private void updateRecyclerFastScroll() {
        if (filterAdapter != null && filterAdapter.getData().size() > 40) {
            recyclerView.setIndexBarVisibility(true);
        } else {
            recyclerView.setIndexBarVisibility(false);
        }
    }

    /**
     * Clears the check flag on every model in the full list, refreshes the list and tells the
     * activity this tab has no selection. Does nothing on a tab with no adapter, that is, one
     * whose list was empty.
     */
    public void deselectAll() {
        if (filterAdapter != null) {
            for (int i = 0; i < filteredModelList.size(); i++) {
                FilterModel mListItem = (FilterModel) filteredModelList.get(i);
                mListItem.setCheck(false);
            }
            filterAdapter.notifyDataSetChanged();
            ((MatchFilterActivity) getActivity()).setActiveTab(position, false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At least 2 non-blank characters start a search with the trimmed text.
                if (edtSearch.getText().toString().trim().length() >= 2) {
                    if (filterAdapter != null) {
                        // A query such as " ab " is trimmed to "ab" before matching.
                        ArrayList filteredModelList = filter(edtSearch.getText().toString().trim());
                        imgClear.setImageResource(R.drawable.ic_clear_enabled);
                        filterAdapter.setNewData(filteredModelList);
                        filterAdapter.notifyDataSetChanged();
                        updateRecyclerFastScroll();
                    }
                } else {
                    if (filterAdapter != null) {
                        // Fewer than two trimmed characters put the full list back, so the list is
                        // unfiltered again after one character is deleted from a two-character
                        // query.
                        filterAdapter.setNewData(MatchFilterFragment.this.filteredModelList);
                        filterAdapter.notifyDataSetChanged();
                        updateRecyclerFastScroll();
                    }
                    // The clear icon is enabled for a single-character query and disabled when the
                    // field is empty or blank.
                    imgClear.setImageResource(R.drawable.ic_clear_enabled);
                    if (edtSearch.getText().toString().trim().length() == 0) {
                        imgClear.setImageResource(R.drawable.ic_clear_disabled);
                    }
                }
            }
        });
    }

    /**
     * A host that does not implement ApplyFilter is only logged. No exception is thrown, and
     * applyFilter stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            applyFilter = (ApplyFilter) context;
        } catch (ClassCastException e) {
            Logger.e("TAG", "must implement ApplyFilter");
        }
    }

    /**
     * Emptying the field runs the watcher's afterTextChanged, which restores the full list and
     * switches to the disabled clear icon.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgToolCross:
                edtSearch.setText("");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        imgClear.setOnClickListener(this);
        // The arguments must carry a serializable FilterTabType under "filterType" and an int
        // under "position". A missing type leaves filterType null, and the switch below fails on
        // it.
        Bundle bundle = getArguments();
        filterType = (FilterTabType) bundle.getSerializable("filterType");
        position = bundle.getInt("position");
        // The search bar starts hidden. Only the LOCATION tab shows it, and only when it has at
        // least one city.
        rtlSearch.setVisibility(View.GONE);
        filteredModelList = new ArrayList<>();
        // Each case loads its list from the activity. An empty list hides the list view and shows
        // the empty view with a message for that tab.
        switch (filterType) {
            case LOCATION:
                filteredModelList = ((MatchFilterActivity) getActivity()).getLocationsData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No cities found");
                    rtlSearch.setVisibility(View.GONE);

                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;
            case TOURNAMENT:
                filteredModelList = ((MatchFilterActivity) getActivity()).getMatchTournamentData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No tournament found");

                }
                break;
            case MATCH_TYPE:
                filteredModelList = ((MatchFilterActivity) getActivity()).getMatchInningData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No match inning found");
                }
                break;
            case BALL_TYPE:
                filteredModelList = ((MatchFilterActivity) getActivity()).getBallTypeData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No ball type found");
                }
                break;
            case STATUS:
                filteredModelList = ((MatchFilterActivity) getActivity()).getStatusTypeData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No match status found");
                }
                break;
            case TEAMS:
                filteredModelList = ((MatchFilterActivity) getActivity()).getTeamsData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No match status found");
                }
                break;
            case OTHERS:
                filteredModelList = ((MatchFilterActivity) getActivity()).getOtherData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No data found");
                }
                break;

            case CHILD_ASSOCIATION:
                filteredModelList = ((MatchFilterActivity) getActivity()).getChildAssociation();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No data found");
                }
                break;
        }
        // The adapter, index bar and click handling are set up only when there is data. An empty
        // tab has no adapter and never reports an active state here.
        if (filteredModelList.size() > 0) {
            emptyViewVisibility(false, "");
            recyclerView.setVisibility(View.VISIBLE);
            // The fourth argument is false only for the STATUS tab. The click handler below
            // branches on the adapter's hasMultiSelection to choose between single and multiple
            // checks.
            filterAdapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filteredModelList, !(filterType.equals(FilterTabType.STATUS)), false);
            recyclerView.setIndexbarHighLightTextColor(R.color.colorAccent);
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(R.color.grayscale40);
            recyclerView.setIndexBarColor(R.color.grayscale10);
            // With fewer than 25 items the index bar is hidden at creation. Otherwise this method
            // leaves its visibility unchanged until a search calls updateRecyclerFastScroll.
            if (filteredModelList.size() < 25) {
                recyclerView.setIndexBarVisibility(false);
            }
            recyclerView.setAdapter(filterAdapter);

            // For STATUS, the previously checked status is restored as the adapter's single
            // selection.
            if (filterType.equals(FilterTabType.STATUS)) {
                setCheckedItem();
            }

            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, int position) {
                    // This position parameter is the tapped row and shadows the field, so the
                    // activity call uses MatchFilterFragment.this.position for the tab index.
                    // After each tap, the tab is marked active when Utils.isEmptyString reports
                    // the checked list as non-empty.
                    if (filterAdapter.hasMultiSelection) {
                        filterAdapter.setCheckItem(position);
                    } else {
                        filterAdapter.setSingleCheckItem(position);
                    }
                    ((MatchFilterActivity) getActivity()).setActiveTab(MatchFilterFragment.this.position, !Utils.isEmptyString(filterAdapter.getCheckedList()));

                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    // The note is read from the adapter's current data, so during a search the row
                    // index refers to the filtered list.
                    if (view.getId() == R.id.ivInfo) {
                        Utils.showToolTip(getActivity(), view, filterAdapter.getData().get(position).getNote(), null);
                    }
                }
            });

            ((MatchFilterActivity) getActivity()).setActiveTab(position, !Utils.isEmptyString(filterAdapter.getCheckedList()));
        }
        return view;
    }

    /**
     * Drops the host callback so the fragment holds no reference to the detached activity.
     */
    @Override
    public void onDetach() {
        applyFilter = null;
        super.onDetach();
    }
}
