/*
 * Builds one tab of a filter screen. It reads the tab index and type from the arguments, takes
 * that type's FilterModel list from the host AssociationFilterActivity, and shows it in an indexed
 * list, or shows an empty-state view instead. A search box narrows the visible items by
 * case-insensitive name match once at least two non-space characters are typed. Tapping an item or
 * calling deselectAll reports back to the host through setActiveTab with this tab's index.
 * onCreateView must run before onActivityCreated, because the search watcher uses views and the
 * adapter that onCreateView sets up.
 */
package com.norvirex.norvirex.association;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class AssociationFilterFragment extends Fragment implements View.OnClickListener {

    // Host activity as ApplyFilter listener
    public ApplyFilter applyFilter;
    /**
     * Set by ButterKnife.bind in onCreateView; like the other bound views, it is null before that
     * call.
     */
    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;
    /**
     * The full item list for this tab, replaced in onCreateView by the host's list; search results
     * are built from it but never stored back into it.
     */
    public ArrayList filteredModelList = new ArrayList<>();
    @BindView(R.id.txt_filter_error)
    TextView txt_error;
    @BindView(R.id.filter_progressBar)
    ProgressBar progressBar;
    /**
     * Tab index read from the "position" argument and passed to every setActiveTab call.
     */
    public int position;
    public FilterTabType filterTabType;
    /**
     * Created only when the tab's list has items, so each use checks for null and empty tabs skip
     * list updates.
     */
    public FilterAdapter filterAdapter;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.imgToolCross)
    ImageView imgClear;
    @BindView(R.id.relTop)
    RelativeLayout rtlSearch;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    /**
     * With isVisible false only the view is hidden and message is ignored; otherwise a fixed image
     * is shown with message as the title and the detail line hidden.
     */
    private void emptyViewVisibility(boolean isVisible, String message) {
        if (!isVisible) {
            viewEmpty.setVisibility(View.GONE);
            return;
        }

        viewEmpty.setVisibility(View.VISIBLE);
        ivImage.setVisibility(View.VISIBLE);
        ivImage.setImageResource(R.drawable.tournament_match_empty_card);
        tvTitle.setText(message);
        tvDetail.setVisibility(View.GONE);
    }

    /**
     * Lowercases both the query and each name and keeps items whose name contains the query, in
     * list order; for example "cup" matches "City Cup". Each element is cast to FilterModel, and
     * the query is not trimmed here, so spaces take part in the match.
     */
    private ArrayList filter(String text) {
        //new array list that will hold the filtered data
        text = text.toLowerCase();
        ArrayList filterList = new ArrayList();
        for (FilterModel s : (ArrayList<FilterModel>) filteredModelList) {
            //if the existing elements contains the search input
            if (s.getName().toLowerCase().contains(text)) {
                //adding the element to filtered list
                filterList.add(s);
            }
        }
        return filterList;
    }

    /**
     * De-selects all the checkboxes of this tab and marks the tab inactive
     */
    public void deselectAll() {
        // Does nothing on a tab that had no items. Clears the check flag on every item in the full
        // list, including items hidden by a search, then redraws and tells the host this tab is
        // inactive.
        if (filterAdapter != null) {
            for (int i = 0; i < filteredModelList.size(); i++) {
                ((FilterModel) filteredModelList.get(i)).setCheck(false);
            }
            filterAdapter.notifyDataSetChanged();
            ((AssociationFilterActivity) getActivity()).setActiveTab(position, false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attached here rather than in onCreateView, so it relies on edtSearch already being
        // bound.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The threshold uses the trimmed length, but the untrimmed text is filtered, so "
                // ab" passes the check and searches for " ab".
                if (edtSearch.getText().toString().trim().length() >= 2) {
                    if (filterAdapter != null) {
                        ArrayList list = filter(edtSearch.getText().toString());
                        filterAdapter.setNewData(list);
                        filterAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Under two characters the full list comes back. The clear icon is enabled for
                    // one character and disabled for empty or whitespace-only text; with two or
                    // more characters the icon keeps its last state.
                    if (filterAdapter != null) {
                        filterAdapter.setNewData(filteredModelList);
                        filterAdapter.notifyDataSetChanged();
                    }
                    imgClear.setImageResource(R.drawable.ic_clear_enabled);
                    if (edtSearch.getText().toString().trim().length() == 0)
                        imgClear.setImageResource(R.drawable.ic_clear_disabled);
                }
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking if the host activity has implemented the interface or not
        try {
            // If the host does not implement ApplyFilter, the cast fails, the failure is logged,
            // and applyFilter stays null.
            applyFilter = (ApplyFilter) context;
        } catch (ClassCastException e) {
            Logger.e("TAG", "must implement ApplyFilter");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgToolCross:
                // Emptying the text triggers afterTextChanged, which restores the full list and
                // disables the clear icon.
                edtSearch.setText("");
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);
        // Both "position" and "filterType" are read without defaults checks, so the fragment
        // expects to be created with these arguments.
        Bundle bundle = getArguments();

        position = bundle.getInt("position");
        filterTabType = (FilterTabType) bundle.getSerializable("filterType");

        // A tab type with no case below keeps this empty list, so the search bar is hidden at the
        // end and no adapter is created.
        filteredModelList = new ArrayList();
        // Only TOURNAMENT, GROUND, CATEGORY and CHILD_ASSOCIATION show the search bar when they
        // have items; the other types leave its visibility as the layout sets it. Each empty list
        // hides the recycler and shows a type-specific message.
        switch (filterTabType) {
            case TOURNAMENT:
                filteredModelList = ((AssociationFilterActivity) getActivity()).getTournamentsData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No tournament found");
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;
            case YEARS:
                filteredModelList = ((AssociationFilterActivity) getActivity()).getYearsData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No years found");
                }
                break;
            case GROUND:
                filteredModelList = ((AssociationFilterActivity) getActivity()).getGroundData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No ground found");
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;
            case CATEGORY:
                filteredModelList = ((AssociationFilterActivity) getActivity()).getTournamentCategory();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No category found");
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;
            case CHILD_ASSOCIATION:
                filteredModelList = ((AssociationFilterActivity) getActivity()).getChildAssociation();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No data found");
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;
            case BALL_TYPE:
                filteredModelList = ((AssociationFilterActivity) getActivity()).getBallTypeData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No data found");
                }
                break;
            case OVERS:
                filteredModelList = ((AssociationFilterActivity) getActivity()).getOversData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No data found");

                }
                break;

            case WIN_PER:
                filteredModelList = ((AssociationFilterActivity) getActivity()).getWinPerData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No data found");
                }
                break;

            case STATUS:
                filteredModelList = ((AssociationFilterActivity) getActivity()).getStatus();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No data found");
                }
                break;
        }
        // Shared setup for any tab whose list has items; it undoes the empty state in case it was
        // shown.
        if (filteredModelList.size() > 0) {
            emptyViewVisibility(false, "");
            recyclerView.setVisibility(View.VISIBLE);
            filterAdapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filteredModelList, true, false);
            recyclerView.setIndexbarHighLightTextColor(R.color.colorAccent);
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(R.color.grayscale40);
            recyclerView.setIndexBarColor(R.color.grayscale10);
            // The index bar appears only for longer lists: 24 items hide it, 25 keep it.
            if (filteredModelList.size() < 25)
                recyclerView.setIndexBarVisibility(false);
            recyclerView.setAdapter(filterAdapter);

            // Taps check an item and report whether any remain checked; right after this, the same
            // report is sent once for the initial state, so the host's tab marker matches items
            // that were already checked.
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener's position parameter shadows the field, so the tab index is
                    // read as AssociationFilterFragment.this.position.
                    filterAdapter.setCheckItem(position);
                    ((AssociationFilterActivity) getActivity()).setActiveTab(AssociationFilterFragment.this.position, !Utils.isEmptyString(filterAdapter.getCheckedList()));
                }
            });
            ((AssociationFilterActivity) getActivity()).setActiveTab(position, !Utils.isEmptyString(filterAdapter.getCheckedList()));
        } else {
            // An empty list always hides the search bar, even for types that would otherwise show
            // it.
            rtlSearch.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDetach() {
        // Drops the host reference so the fragment holds no activity once detached.
        applyFilter = null;
        super.onDetach();
    }

}
