/*
 * Shows a tournament's overall figures as a two-column grid of tiles; the caller supplies the
 * figures. newInstance stores the StateType in the arguments, and onCreateView reads it back into
 * type. setTournamentStats only draws. It returns early until the view exists and after
 * onDestroyView clears the binding. It shows the blank state for a null or empty list; otherwise
 * it fills the grid, adds an optional priming card and passes the layout to setLockView.
 */
package com.norvirex.norvirex.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norvirex.android.util.PaywallConfigManagerKt;
import com.norvirex.android.util.PaywallPlacements;
import com.norvirex.android.view.PaywallPrimingCardView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.databinding.FragmentStatesListBinding;
import com.norvirex.norvirex.model.PaywallConfig;
import com.norvirex.norvirex.model.StatesModel;
import com.norvirex.norvirex.tournament.StateType;

import java.util.ArrayList;

/**
 * The overall figures of a tournament (the first tab of its stats): title and value tiles. With no
 * figures it shows the blank state; a Pro lock covers them when the config says so.
 */
public class TournamentStatsFragment extends Fragment {

    public FragmentStatesListBinding binding;
    public StateType type;

    public static TournamentStatsFragment newInstance(StateType type) {
        TournamentStatsFragment fragment = new TournamentStatsFragment();
        Bundle bundle = new Bundle();
        // Stored under "extra_type", the key onCreateView reads; a fragment created without
        // newInstance leaves type null.
        bundle.putSerializable("extra_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStatesListBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            type = (StateType) getArguments().getSerializable("extra_type");
        }
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.lnrOfficialBadgesHeader.setVisibility(View.GONE);
        binding.viewProPrivilege.getRoot().setVisibility(View.GONE);
        binding.txtError.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a late setTournamentStats call finds no binding and returns.
        binding = null;
    }

    /** Shows the figures; isLocked (not part of the tournament) puts the Pro lock over them. */
    public void setTournamentStats(ArrayList<StatesModel> stats, PaywallConfig config, PaywallPrimingCardView priming, boolean isLocked) {
        if (binding == null || !isAdded()) {
            return;
        }
        binding.progressBar.setVisibility(View.GONE);
        if (stats == null || stats.isEmpty()) {
            binding.viewEmpty.getRoot().setVisibility(View.VISIBLE);
            binding.viewEmpty.tvTitle.setText(getString(R.string.boundary_tracker_blank_stat));
            binding.viewEmpty.tvDetail.setVisibility(View.GONE);
            binding.viewEmpty.btnAction.setVisibility(View.GONE);
            return;
        }
        binding.viewEmpty.getRoot().setVisibility(View.GONE);
        StatesAdapter adapter = new StatesAdapter(getActivity(), R.layout.raw_player_insights, stats);
        adapter.setSetMargin(true);
        binding.recyclerView.setAdapter(adapter);
        // A new card is built from the given view's paywall config, and the container is emptied
        // first so repeated calls keep a single card.
        if (priming != null) {
            PaywallPrimingCardView card = new PaywallPrimingCardView(requireActivity());
            card.bind(priming.getPaywallConfig());
            binding.primingContainer.removeAllViews();
            binding.primingContainer.addView(card, 0);
        }
        // Reached only when there are figures, because the blank state returns earlier and is
        // never passed to setLockView.
        PaywallConfigManagerKt.setLockView(getActivity(), binding.rlMain, binding.viewLock.getRoot(), config, PaywallPlacements.TOURNAMENT_STATS);
    }
}
