/*
 * Shows a team's overall statistics as a two-column grid of title/value tiles loaded from the
 * server. onCreateView inflates the shared stats-list layout and hides the parts this tab does not
 * use. setDataTeam needs that view to exist: it sends the request and passes the parsed rows to
 * showStats, which picks between the blank state and the grid. A failed request shows its message
 * as a tap-to-retry line, and shareStats draws whatever the view currently shows into a bitmap.
 */
package com.norvirex.norvirex.login;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.databinding.FragmentStatesListBinding;
import com.norvirex.norvirex.model.StatesModel;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Map;

/**
 * The Stats tab of a team profile: the team's overall figures (title and value tiles) for the
 * filters chosen on the profile. With no figures it shows the blank state.
 */
public class TeamStatsFragment extends Fragment {

    public FragmentStatesListBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStatesListBinding.inflate(inflater, container, false);
        // Two tiles per row, so five figures make three rows with one tile in the last.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.lnrOfficialBadgesHeader.setVisibility(View.GONE);
        binding.viewProPrivilege.getRoot().setVisibility(View.GONE);
        binding.viewLock.getRoot().setVisibility(View.GONE);
        binding.txtError.setVisibility(View.GONE);
        return binding.getRoot();
    }

    /** Loads the figures of the team; the filters go to the server as query parameters. */
    public void setDataTeam(String teamId, Map<String, String> filters, boolean isUserPartOfTeam) {
        // A teamId that is not an integer, null included, throws NumberFormatException, and the
        // method returns without a request, leaving the view as it was.
        Integer id;
        try {
            id = Integer.valueOf(teamId);
        } catch (NumberFormatException e) {
            return;
        }
        // The first argument names the call for ApiCallManager, the same kind of name cancelCall
        // takes to stop a call.
        ApiCallManager.enqueue("get_team_stats", NorviRex.apiClient.getTeamStats(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), id, filters), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The answer can arrive after the fragment lost its view or its host, and then
                // nothing is touched.
                if (binding == null || !isAdded()) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                if (err != null) {
                    binding.viewEmpty.getRoot().setVisibility(View.GONE);
                    binding.txtError.setText(err.getMessage());
                    binding.txtError.setVisibility(View.VISIBLE);
                    // Tapping the message hides it, shows the progress bar and repeats the request
                    // with the same team, filters and flag.
                    binding.txtError.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.txtError.setVisibility(View.GONE);
                            binding.progressBar.setVisibility(View.VISIBLE);
                            setDataTeam(teamId, filters, isUserPartOfTeam);
                        }
                    });
                    return;
                }
                ArrayList<StatesModel> stats = new ArrayList<>();
                if (err == null && response != null) {
                    try {
                        JSONArray array = response.getJsonArray();
                        // A null array skips the loop, which leaves an empty list and so the blank
                        // state.
                        for (int i = 0; array != null && i < array.length(); i++) {
                            stats.add(new StatesModel(array.getJSONObject(i)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                showStats(stats);
            }
        });
    }

    private void showStats(ArrayList<StatesModel> stats) {
        if (stats.isEmpty()) {
            binding.viewEmpty.getRoot().setVisibility(View.VISIBLE);
            binding.viewEmpty.tvTitle.setText(getString(R.string.boundary_tracker_blank_stat));
            binding.viewEmpty.tvDetail.setVisibility(View.GONE);
            binding.viewEmpty.btnAction.setVisibility(View.GONE);
            return;
        }
        binding.viewEmpty.getRoot().setVisibility(View.GONE);
        // Each call builds a new adapter, so the rows replace any earlier ones instead of adding
        // to them.
        StatesAdapter adapter = new StatesAdapter(getActivity(), R.layout.raw_player_insights, stats);
        adapter.setSetMargin(true);
        binding.recyclerView.setAdapter(adapter);
    }

    /** The figures as a picture for sharing; the title is drawn by the caller. */
    public Bitmap shareStats(String title) {
        // The whole root is drawn, so the blank state or the error line is captured if that is
        // what shows; without a view the result is null.
        return binding == null ? null : Utils.getBitmapfromView(binding.getRoot());
    }
}
