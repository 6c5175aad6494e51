/*
 * Shows one tab of a filter screen. It reads the tab type and position from the fragment
 * arguments, takes that tab's list from the hosting LookingForFilterActivity, and shows it in an
 * index-scroll list, or an empty view if the list is empty. Taps toggle items in FilterAdapter,
 * and each tap reports back through setActiveTab whether anything is now checked. The search box,
 * visible only on the LOCATION tab, narrows the list by case-insensitive name match. The full list
 * stays in filteredModelList, so clearing the search or deselecting all works against the same
 * model objects.
 */
package com.norvirex.norvirex.lookingfor;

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
import com.norvirex.norvirex.model.FilterModel;
import com.orhanobut.logger.Logger;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

public class LookingForFilterFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;
    @BindView(R.id.txtNote)
    TextView txtNote;
    @BindView(R.id.txt_filter_error)
    TextView txt_error;
    @BindView(R.id.filter_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgToolCross)
    ImageView imgClear;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.relTop)
    RelativeLayout rtlSearch;

    public ApplyFilter applyFilter;
    public FilterTabType filterType;
    public int position;
    public ArrayList filteredModelList = new ArrayList<>();
    public FilterAdapter filterAdapter;

    /**
     * Decides which activity getter supplies the list, which empty message shows, and whether
     * selection is single (MATCH_TYPE) or multiple (all others).
     */
    public enum FilterTabType {
        TOURNAMENT, LOCATION, MATCH_TYPE, BALL_TYPE
    }

    /**
     * Only the true branch sets the image and title; false just hides the container, leaving the
     * old text in place.
     */
    private void emptyViewVisibility(boolean visibility, String msg) {
        if (visibility) {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.tournament_match_empty_card);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Layout Lifecycle Methods
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement ApplyFilter, the cast failure is only logged and
            // applyFilter stays null.
            applyFilter = (ApplyFilter) context;
        } catch (ClassCastException e) {
            Logger.e("TAG", "must implement ApplyFilter");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);
        Bundle bundle = getArguments();

        // Arguments must carry a FilterTabType under "filterType"; switching on a null enum below
        // would throw a NullPointerException.
        filterType = (FilterTabType) bundle.getSerializable("filterType");
        position = bundle.getInt("position");
        txtNote.setVisibility(View.GONE);
        // Search starts hidden for every tab; only a non-empty LOCATION list turns it back on.
        rtlSearch.setVisibility(View.GONE);
        filteredModelList = new ArrayList<>();
        switch (filterType) {
            case TOURNAMENT:
                // The getActivity() casts mean this fragment only works inside
                // LookingForFilterActivity.
                filteredModelList = ((LookingForFilterActivity) getActivity()).getMatchTournamentData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No tournament found");
                }
                break;
            case MATCH_TYPE:
                filteredModelList = ((LookingForFilterActivity) getActivity()).getMatchInningData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No match inning found");
                }
                break;

            case LOCATION:
                filteredModelList = ((LookingForFilterActivity) getActivity()).getLocationsData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No cities found");
                    rtlSearch.setVisibility(View.GONE);
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;
            case BALL_TYPE:
                filteredModelList = ((LookingForFilterActivity) getActivity()).getBallTypeData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No ball type found");
                }
                break;
        }


        //Setup filter list in RecyclerView.
        if (filteredModelList.size() > 0) {
            emptyViewVisibility(false, "");
            recyclerView.setVisibility(View.VISIBLE);
            // The boolean is true for every tab except MATCH_TYPE, and the click handler below
            // picks multi or single check from the adapter's hasMultiSelection.
            filterAdapter = new FilterAdapter(getActivity(), R.layout.raw_filter,
                    filteredModelList, (filterType != FilterTabType.MATCH_TYPE), false);
            // Gives the adapter the current single selection, or -1 for none.
            filterAdapter.selectionIndex = getSelectedIndex();

            recyclerView.setIndexbarHighLightTextColor(R.color.colorAccent);
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(R.color.grayscale40);
            recyclerView.setIndexBarColor(R.color.grayscale10);
            // Short lists skip the alphabet bar: 24 items hide it, 25 keep it.
            if (filteredModelList.size() < 25) {
                recyclerView.setIndexBarVisibility(false);
            }
            recyclerView.setAdapter(filterAdapter);

            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                    if (filterAdapter.hasMultiSelection) {
                        filterAdapter.setCheckItem(i);
                    } else {
                        filterAdapter.setSingleCheckItem(i);
                    }
                    ((LookingForFilterActivity) getActivity()).setActiveTab(position, !Utils.isEmptyString(filterAdapter.getCheckedList()));
                }
            });

            ((LookingForFilterActivity) getActivity()).setActiveTab(position, !Utils.isEmptyString(filterAdapter.getCheckedList()));

        }

        return view;
    }

    @Override
    public void onDetach() {
        // Drops the reference to the host so it isn't held after detach.
        applyFilter = null;
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgToolCross:
                // Emptying the text fires afterTextChanged, which restores the full list and shows
                // the disabled clear icon.
                edtSearch.setText("");
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Below two trimmed characters no filtering is done. For example, "a" shows the
                // full list with the enabled clear icon, and "" shows the full list with the
                // disabled icon.
                if (edtSearch.getText().toString().trim().length() < 2) {
                    filterAdapter.setNewData(filteredModelList);
                    filterAdapter.notifyDataSetChanged();
                    imgClear.setImageResource(R.drawable.ic_clear_enabled);
                    if (edtSearch.getText().toString().trim().length() == 0) {
                        imgClear.setImageResource(R.drawable.ic_clear_disabled);
                    }
                } else {
                    if (filterAdapter != null) {
                        // filter() always scans the full list, so each keystroke narrows from
                        // scratch rather than from the previous result.
                        ArrayList filteredModel = filter(edtSearch.getText().toString().trim());
                        imgClear.setImageResource(R.drawable.ic_clear_enabled);
                        filterAdapter.setNewData(filteredModel);
                        filterAdapter.notifyDataSetChanged();
                        // After a search the alphabet bar shows only when more than 40 results
                        // remain, which is a different threshold from the 25 used at creation.
                        updateRecyclerFastScroll();
                    }
                }
            }
        });

    }

    private ArrayList filter(String query) {
        query = query.toLowerCase();
        // This local list shadows the field; the loop reads the field through this., so the full
        // list is never changed.
        ArrayList filteredModelList = new ArrayList<>();

        for (Object object : this.filteredModelList) {
            FilterModel model = (FilterModel) object;
            final String text = model.getName().toLowerCase();
            // Substring match on lowercased names: the query "del" matches "New Delhi".
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    private int getSelectedIndex() {
        // Only MATCH_TYPE uses a single index. For models checked [false, true, true] it returns
        // 1, the first checked one; any other tab, or no check at all, gives -1.
        if (filterType == FilterTabType.MATCH_TYPE) {
            for (int i = 0; i < filteredModelList.size(); i++) {
                if (((FilterModel) filteredModelList.get(i)).isCheck())
                    return i;
            }
        }
        return -1;
    }

    private void updateRecyclerFastScroll() {
        // Uses the adapter's current data, meaning the search result, not the full list.
        if (filterAdapter != null && filterAdapter.getData().size() > 40) {
            recyclerView.setIndexBarVisibility(true);
        } else {
            recyclerView.setIndexBarVisibility(false);
        }
    }

    /**
     * Does nothing before the adapter exists, that is, when the list was empty. Otherwise it
     * clears the check flag on every model in the full list, so hidden search results are cleared
     * too.
     */
    public void deselectAll() {
        if (filterAdapter != null) {
            for (int i = 0; i < filteredModelList.size(); i++) {
                ((FilterModel) filteredModelList.get(i)).setCheck(false);
            }
            filterAdapter.selectionIndex = -1;
            filterAdapter.notifyDataSetChanged();
            ((LookingForFilterActivity) getActivity()).setActiveTab(position, false);
        }
    }
}
