/*
 * Fills a checkable list with the host's entries for the category named by the tab at this page's
 * position, and keeps that tab's mark in step with the checks. The position comes from the
 * "position" argument; onViewCreated resolves the category through entriesOf and calls the host's
 * setActiveTab once on show and again after each tap. deselectAll clears every check on the page.
 */
package com.norvirex.norvirex.tournament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.databinding.FragmentFilterBinding;
import com.norvirex.norvirex.filter.FilterAdapter;
import com.norvirex.norvirex.model.FilterModel;

import java.util.ArrayList;

/**
 * One page of TournamentFilterActivity: the entries of the category its tab names (status,
 * location, ball type or category), checked in place in the activity's own list, so Apply returns
 * them as they stand. The tab is marked while anything on the page is checked.
 */
public class TournamentFilterFragment extends Fragment {

    /**
     * Stays null when the category list is empty, since onViewCreated returns before creating it.
     */
    public FilterAdapter filterAdapter;
    private FragmentFilterBinding binding;
    private ArrayList<FilterModel> entries = new ArrayList<>();
    /**
     * Tab index of this page; it selects both the category list and the tab that setActiveTab
     * marks.
     */
    private int position;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFilterBinding.inflate(inflater, container, false);
        // requireArguments throws if the fragment was created without arguments; a missing
        // "position" key gives 0, the first tab.
        position = requireArguments().getInt("position");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TournamentFilterActivity host = (TournamentFilterActivity) requireActivity();
        entries = entriesOf(host);
        binding.relTop.setVisibility(View.GONE);
        binding.recycleFilter.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycleFilter.setIndexBarVisibility(false);
        // An empty category shows the empty view with the no-data title and returns, so no adapter
        // or tap listener is created and the tab mark is left untouched.
        boolean empty = entries.isEmpty();
        binding.recycleFilter.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.viewEmpty.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            binding.viewEmpty.tvTitle.setText(getString(R.string.no_data));
            binding.viewEmpty.tvDetail.setVisibility(View.GONE);
            return;
        }
        filterAdapter = new FilterAdapter(getActivity(), R.layout.raw_filter, entries, true, false);
        binding.recycleFilter.setAdapter(filterAdapter);
        binding.recycleFilter.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int row) {
                filterAdapter.setCheckItem(row);
                // setCheckItem runs first, so the checked list read next already includes this
                // tap.
                host.setActiveTab(position, !Utils.isEmptyString(filterAdapter.getCheckedList()));
            }
        });
        // Marks the tab on first show, so entries that are already checked when the page opens
        // light it without a tap.
        host.setActiveTab(position, !Utils.isEmptyString(filterAdapter.getCheckedList()));
    }

    /** The activity's list for the category whose tab stands at this page's position. */
    @SuppressWarnings("unchecked")
    private ArrayList<FilterModel> entriesOf(TournamentFilterActivity host) {
        // getTabAt returns null for an index outside the tab range; that case becomes an empty
        // title here instead of a crash.
        TabLayout.Tab tab = host.tabLayoutMatches.getTabAt(position);
        String title = tab == null || tab.getText() == null ? "" : tab.getText().toString();
        if (title.equals(getString(R.string.tab_title_status))) {
            return host.getStausData();
        } else if (title.equals(getString(R.string.location))) {
            return host.getLocationsData();
        } else if (title.equals(getString(R.string.tab_ball_type))) {
            return host.getBallTypeData();
        }
        return host.getCategoryData();
    }

    /** Unchecks every entry of this page and clears its tab mark. */
    public void deselectAll() {
        for (FilterModel entry : entries) {
            entry.setCheck(false);
        }
        // The adapter's count is reset by hand along with the entry flags, then every row is
        // redrawn unchecked.
        filterAdapter.count = 0;
        filterAdapter.notifyDataSetChanged();
        ((TournamentFilterActivity) requireActivity()).setActiveTab(position, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
